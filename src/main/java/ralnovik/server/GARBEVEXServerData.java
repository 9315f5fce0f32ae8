/*
 * Keeps one cached, server-wide record of map icons and three capture coordinates, saved as NBT in
 * the world save under ralnovik/serverdata. of() creates and loads the record on first use. A
 * server-tick handler calls tick(), which writes the file when the save counter reaches zero, and
 * markDirty rewinds that counter to schedule a write. The map-icon list is static, so every
 * instance and every load share and replace the same list. saveAll, cleanAllButKeepThese and quit
 * flush the cache to disk.
 */
package ralnovik.server;

import com.google.common.collect.Maps;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import ralnovik.server.icons.GARBEVEXMapIconsData;
import ralnovik.server.packet.S2CMapIconsAdd;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;

public class GARBEVEXServerData {

	public enum Server {
		SERVER("SERVER");

		public String Name;

		Server(String name){this.Name = name;}
	}
	public static File ROOT;
	public static File ROOT_PD;
	public static void setRoots(){
		ROOT = folder(DimensionManager.getCurrentSaveRootDirectory(), "ralnovik");
		ROOT_PD = folder(ROOT, "serverdata");
	}

	private static final Events events = new Events();

	public static final class Events {

		@SubscribeEvent
		public void onServerTick(TickEvent.ServerTickEvent event)
		{
			// Acting only in the END phase runs the counter once per server tick. With the single
			// Server constant, the record is ticked once.
			if (event.phase == TickEvent.Phase.END) {
				for (Server server : Server.values()) {
					if (server != null)
						GARBEVEXServerData.of().tick();
				}
			}
		}
	}

	private static File folder(File parent, String name){
		File ret = new File(parent, name);
		if(!ret.exists()) ret.mkdirs();
		return ret;
	}


	private static final Map<Server, GARBEVEXServerData> server_cache;



	public static GARBEVEXServerData of() {
		// The file is read only when the record first enters the cache; later calls return the
		// cached instance.
		return server_cache.computeIfAbsent(Server.SERVER, key -> new GARBEVEXServerData(key).readFromFile());
	}

	public static void cleanAllButKeepThese(List<Server> factionNames) {
		// Iterates a copy of the keys so that removing entries from the map does not disturb the
		// loop. Each dropped record is written to disk before it is discarded.
		for (Server key : new HashSet<>(server_cache.keySet())) {
			if (!factionNames.contains(key)) {
				GARBEVEXServerData data = server_cache.remove(key);
				if (data == null) throw new RuntimeException("RALNOVIK faction save data cache: Key was null! this should never happen!");
				data.writeToFile();
			}
		}
	}

	public static void saveAll(){
		server_cache.values().forEach(GARBEVEXServerData::writeToFile);
	}

	public static void quit(){
		// Saving before clearing means the next of() rereads the saved file rather than losing
		// changes.
		saveAll();
		server_cache.clear();
	}

	public File file(){
		// With the one constant, this resolves to SERVER.dat.
		return new File(ROOT_PD, parent.Name + ".dat");
	}

	public GARBEVEXServerData readFromFile(){
		File file = file();
		if(file.exists()){
			try(FileInputStream in = new FileInputStream(file)){
				// A failed read prints the error and keeps the instance's current values; the file
				// is moved aside to <Name>.dat.corrupt, so that a later save does not overwrite it.
				NBTTagCompound nbt = CompressedStreamTools.func_74796_a(in);
				this.readFromNBT(nbt);
			}catch(Exception e){e.printStackTrace(); file.renameTo(new File(file.getPath() + ".corrupt"));}
		}else writeToFile();
		return this;
	}

	public GARBEVEXServerData writeToFile(){
		File file = file();
		NBTTagCompound nbt = new NBTTagCompound();
		this.writeToNBT(nbt);
		try {CompressedStreamTools.func_74799_a(nbt, new FileOutputStream(file));}
		catch (Exception e) {e.printStackTrace();}
		return this;
	}

	/**
	 * This is the save counter; a write happens on the tick when it equals 0. Starting at 1, it
	 * climbs to 72001 (one hour at 20 ticks per second), is reset to -40 and reaches 0 forty ticks
	 * later. That makes periodic saves about 72041 ticks apart.
	 */
	private int ticksSinceSave = 1;
	public final Server parent;
	public static List<GARBEVEXMapIconsData> mapIcons;


	public int Capture_X;
	public int Capture_Y;
	public int Capture_Z;


	public final void tick(){
		if(this.ticksSinceSave == 0){
			writeToFile();
		}
		this.ticksSinceSave++;
		if(this.ticksSinceSave > 3600 * 20){
			this.ticksSinceSave = -40;
		}
	}
	protected GARBEVEXServerData(Server parent){
		super();
		this.parent = parent;
	}

	public final void writeToNBT(NBTTagCompound nbt){
		NBTTagList iconListTag = new NBTTagList();
		// Each icon becomes one compound in the MapIcons list. readFromNBT reads this layout back
		// as a list of type id 10, the compound tag.
		for (GARBEVEXMapIconsData icon : mapIcons) {
			NBTTagCompound iconTag = new NBTTagCompound();
			iconTag.func_74778_a("Name", icon.Name);
			iconTag.func_74778_a("Lore", icon.Lore);

			iconTag.func_74768_a("ICON", icon.icon);
			iconTag.func_74768_a("PosX", icon.PosX);
			iconTag.func_74768_a("PosZ", icon.PosZ);

			iconListTag.func_74742_a(iconTag);
		}

		nbt.func_74782_a("MapIcons", iconListTag);
		nbt.func_74768_a("Capture_X", this.Capture_X);
		nbt.func_74768_a("Capture_Y", this.Capture_Y);
		nbt.func_74768_a("Capture_Z", this.Capture_Z);

	}

	public final void readFromNBT(NBTTagCompound nbt){
		NBTTagList iconListTag = nbt.func_150295_c("MapIcons", 10);

		// Clearing first makes a load replace the shared static icon list instead of appending to
		// it. Missing coordinate keys read as 0.
		mapIcons.clear();

		for (int i = 0; i < iconListTag.func_74745_c(); i++) {
			NBTTagCompound iconTag = iconListTag.func_150305_b(i);

			String Name = iconTag.func_74779_i("Name");
			String Lore = iconTag.func_74779_i("Lore");
			int ICON = iconTag.func_74762_e("ICON");
			int PosX = iconTag.func_74762_e("PosX");
			int PosZ = iconTag.func_74762_e("PosZ");

			this.getMapIcon().add(new GARBEVEXMapIconsData(Name, Lore, ICON, PosX, PosZ));
		}
		this.Capture_X = nbt.func_74762_e("Capture_X");
		this.Capture_Y = nbt.func_74762_e("Capture_Y");
		this.Capture_Z = nbt.func_74762_e("Capture_Z");
	}

	public GARBEVEXMapIconsData getIconData(String Name){
		GARBEVEXMapIconsData data = null;
		for(GARBEVEXMapIconsData icon:mapIcons){
			// Matches by substring, so searching "Gon" finds an icon named "Gondor". The last
			// match wins, and no match returns null.
			if(icon != null)if(icon.Name.contains(Name)){
				data=icon;
			}
		}
		return data;
	}
	public List<GARBEVEXMapIconsData> getMapIcon(){return mapIcons;}

	static {
		// The roots are resolved from the save directory once, when the class loads, and the tick
		// handler is registered on both event buses.
		setRoots();
		FMLCommonHandler.instance().bus().register(events);
		MinecraftForge.EVENT_BUS.register(events);
		server_cache = Maps.newHashMap();
		mapIcons = new ArrayList<GARBEVEXMapIconsData>();
	}
	public void updateFactionData(NBTTagCompound nbt){
		// Schedules a save, then broadcasts an S2CMapIconsAdd packet.
		this.markDirty();

		S2CMapIconsAdd packet = new S2CMapIconsAdd();
		packet.sendToAll();

	}
	public void markDirty(){
		// Only a counter above 0 is rewound to -40, so a save that is already pending is not
		// postponed further. The write comes 41 ticks later.
		if(this.ticksSinceSave > 0) this.ticksSinceSave = -40;
	}

}
