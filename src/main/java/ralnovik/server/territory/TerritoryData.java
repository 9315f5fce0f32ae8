package ralnovik.server.territory;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXFactionData;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.DimensionManager;

/**
 * One cached instance per territory: the owning faction and the shrine (altar) state, persisted as
 * territorydata/<Territory_Name>.dat under the save root's ralnovik folder. On the client (no save
 * root) and for the null territory (outside every territory) instances only live in the cache.
 */
public class TerritoryData {

	public static File ROOT;
	public static File ROOT_TD;

	/**
	 * Points the roots at the current save and makes the folders. Returns false when there is no
	 * save root (client side), in which case no file is touched.
	 */
	public static boolean setRoots(){
		File save = DimensionManager.getCurrentSaveRootDirectory();
		if(save == null) return false;
		ROOT = folder(save, "ralnovik");
		ROOT_TD = folder(ROOT, "territorydata");
		return true;
	}

	private static File folder(File parent, String name){
		File ret = new File(parent, name);
		if(!ret.exists()) ret.mkdirs();
		return ret;
	}

	private static final Map<LOTRTerritory, TerritoryData> cache = new HashMap<LOTRTerritory, TerritoryData>();

	private static final Events events = new Events();

	public static final class Events {

		@SubscribeEvent
		public void onServerTick(TickEvent.ServerTickEvent event)
		{
			if (event.phase == TickEvent.Phase.END) {
				for (TerritoryData data : new ArrayList<TerritoryData>(cache.values())) {
					data.tick();
				}
			}
		}
	}

	static {
		FMLCommonHandler.instance().bus().register(events);
	}

	public static TerritoryData of(LOTRTerritory territory) {
		// First access loads from file. If no file exists, one is written at once with default
		// values.
		return cache.computeIfAbsent(territory, key -> new TerritoryData(key).readFromFile());
	}

	public static void saveAll(){
		for (TerritoryData data : new ArrayList<TerritoryData>(cache.values())) {
			data.writeToFile();
		}
	}

	public static void quit(){
		// Saving must come before clear, or unsaved instances are dropped.
		saveAll();
		cache.clear();
	}

	/**
	 * The save file, or null when there is no save root or no territory.
	 */
	public File file(){
		if(this.parent == null || !setRoots()) return null;
		return new File(ROOT_TD, parent.Territory_Name + ".dat");
	}

	public TerritoryData readFromFile(){
		File file = file();
		if(file == null) return this;
		if(file.exists()){
			try{
				FileInputStream in = new FileInputStream(file);
				try{
					NBTTagCompound nbt = CompressedStreamTools.func_74796_a(in);
					this.readFromNBT(nbt);
				}finally{in.close();}
			}catch(Exception e){e.printStackTrace();}
		}else writeToFile();
		return this;
	}

	public TerritoryData writeToFile(){
		File file = file();
		if(file == null) return this;
		NBTTagCompound nbt = new NBTTagCompound();
		this.writeToNBT(nbt);
		try{
			FileOutputStream out = new FileOutputStream(file);
			try{CompressedStreamTools.func_74799_a(nbt, out);}
			finally{out.close();}
		}catch(Exception e){e.printStackTrace();}
		return this;
	}

	private int ticksSinceSave = 1;
	public final LOTRTerritory parent;

	/**
	 * The faction owning the territory, null while it is neutral.
	 */
	public LOTRFaction OwnedFaction;
	public boolean hasShrineBlock;
	public int shrineBlock_PosX;
	public int shrineBlock_PosY;
	public int shrineBlock_PosZ;

	protected TerritoryData(LOTRTerritory parent){
		super();
		this.parent = parent;
	}

	/**
	 * The owner of the territory (the same as OwnedFaction).
	 */
	public LOTRFaction getPledgeFaction(){
		return this.OwnedFaction;
	}

	/**
	 * Saves when the counter reaches 0. It starts at 1, jumps to -40 after 72000 ticks, and saves
	 * 40 ticks later, so about hourly. markDirty shortens this to 40 ticks.
	 */
	public final void tick(){
		if(this.ticksSinceSave == 0){
			writeToFile();
		}
		this.ticksSinceSave++;
		if(this.ticksSinceSave > 3600 * 20){
			this.ticksSinceSave = -40;
		}
	}

	public void markDirty(){
		// A save already pending (counter 0 or below) keeps its schedule.
		if(this.ticksSinceSave > 0) this.ticksSinceSave = -40;
	}

	public final void writeToNBT(NBTTagCompound nbt){
		// An empty string marks a neutral territory.
		nbt.func_74778_a("OwnedFaction", this.OwnedFaction == null ? "" : this.OwnedFaction.name());
		nbt.func_74757_a("HasShrineBlock", this.hasShrineBlock);
		nbt.func_74768_a("ShrineBlock_PosX", this.shrineBlock_PosX);
		nbt.func_74768_a("ShrineBlock_PosY", this.shrineBlock_PosY);
		nbt.func_74768_a("ShrineBlock_PosZ", this.shrineBlock_PosZ);
	}

	public final void readFromNBT(NBTTagCompound nbt){
		this.OwnedFaction = GARBEVEXFactionData.factionByName(nbt.func_74779_i("OwnedFaction"));
		this.hasShrineBlock = nbt.func_74767_n("HasShrineBlock");
		this.shrineBlock_PosX = nbt.func_74762_e("ShrineBlock_PosX");
		this.shrineBlock_PosY = nbt.func_74762_e("ShrineBlock_PosY");
		this.shrineBlock_PosZ = nbt.func_74762_e("ShrineBlock_PosZ");
	}
}
