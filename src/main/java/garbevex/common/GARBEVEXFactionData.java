package garbevex.common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lotr.common.fac.LOTRFaction;

import ralnovik.common.RALNOVIKFactions;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.DimensionManager;

/**
 * One cached instance per faction, persisted as factiondata/<faction>.dat under the save root's
 * ralnovik folder. On the client (no save root) instances only live in the cache.
 */
public class GARBEVEXFactionData {

	public static File ROOT;
	public static File ROOT_FD;

	/**
	 * Points the roots at the current save and makes the folders. Returns false when there is no
	 * save root (client side), in which case no file is touched.
	 */
	public static boolean setRoots(){
		File save = DimensionManager.getCurrentSaveRootDirectory();
		if(save == null) return false;
		ROOT = folder(save, "ralnovik");
		ROOT_FD = folder(ROOT, "factiondata");
		return true;
	}

	private static File folder(File parent, String name){
		File ret = new File(parent, name);
		if(!ret.exists()) ret.mkdirs();
		return ret;
	}

	private static final Map<LOTRFaction, GARBEVEXFactionData> cache = new HashMap<LOTRFaction, GARBEVEXFactionData>();

	private static final Events events = new Events();

	public static final class Events {

		@SubscribeEvent
		public void onServerTick(TickEvent.ServerTickEvent event)
		{
			if (event.phase == TickEvent.Phase.END) {
				for (GARBEVEXFactionData data : new ArrayList<GARBEVEXFactionData>(cache.values())) {
					data.tick();
				}
			}
		}
	}

	static {
		FMLCommonHandler.instance().bus().register(events);
	}

	public static GARBEVEXFactionData of(LOTRFaction faction) {
		// First access loads from file. If no file exists, one is written at once with default
		// values.
		return cache.computeIfAbsent(faction, key -> new GARBEVEXFactionData(key).readFromFile());
	}

	public static void saveAll(){
		for (GARBEVEXFactionData data : new ArrayList<GARBEVEXFactionData>(cache.values())) {
			data.writeToFile();
		}
	}

	public static void quit(){
		// Saving must come before clear, or unsaved instances are dropped.
		saveAll();
		cache.clear();
	}

	/**
	 * The faction constant with that enum name (as written by the save files), or null (also for
	 * null or an empty string).
	 */
	public static LOTRFaction factionByName(String name){
		if(name == null || name.isEmpty()) return null;
		// Loading RALNOVIKFactions adds the mod's own factions, so saved ones are found too.
		RALNOVIKFactions.init();
		for (LOTRFaction faction : LOTRFaction.values()) {
			if (faction != null && faction.name().equals(name)) return faction;
		}
		return null;
	}

	/**
	 * The save file, or null when there is no save root or no faction.
	 */
	public File file(){
		if(this.parent == null || !setRoots()) return null;
		return new File(ROOT_FD, parent.name() + ".dat");
	}

	public GARBEVEXFactionData readFromFile(){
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

	public GARBEVEXFactionData writeToFile(){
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
	public final LOTRFaction parent;

	public int money;
	public int resourcepoints;
	public int boughtresourcepoints;
	public int usedresourcepoints;
	public int allyamount;
	public int wandColor;
	public int specialbuilds;
	public int barrack;
	public int cleanwater;
	public int defensivebuilding;
	public int foodproduction;
	public int house;
	public int market;
	public int shop;
	public int throneroom;
	public int warroom;
	public int windmill;

	public boolean factionJoinable = true;
	public boolean foodkitweekly;
	public boolean shopkitweekly;

	/**
	 * Player ids of the faction leader and officer, null when the role is vacant.
	 */
	public UUID leader;
	public UUID officer;

	protected GARBEVEXFactionData(LOTRFaction parent){
		super();
		this.parent = parent;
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

	public void setLeader(UUID leader){this.leader = leader;}
	public void setOfficer(UUID officer){this.officer = officer;}
	public boolean isLeader(UUID id){return id != null && id.equals(this.leader);}
	public boolean isOfficer(UUID id){return id != null && id.equals(this.officer);}

	public final void writeToNBT(NBTTagCompound nbt){
		nbt.func_74768_a("Money", this.money);
		nbt.func_74768_a("ResourcePoints", this.resourcepoints);
		nbt.func_74768_a("BoughtResourcePoints", this.boughtresourcepoints);
		nbt.func_74768_a("UsedResourcePoints", this.usedresourcepoints);
		nbt.func_74768_a("AllyAmount", this.allyamount);
		nbt.func_74768_a("WandColor", this.wandColor);
		nbt.func_74768_a("SpecialBuilds", this.specialbuilds);
		nbt.func_74768_a("Barrack", this.barrack);
		nbt.func_74768_a("CleanWater", this.cleanwater);
		nbt.func_74768_a("DefensiveBuilding", this.defensivebuilding);
		nbt.func_74768_a("FoodProduction", this.foodproduction);
		nbt.func_74768_a("House", this.house);
		nbt.func_74768_a("Market", this.market);
		nbt.func_74768_a("Shop", this.shop);
		nbt.func_74768_a("ThroneRoom", this.throneroom);
		nbt.func_74768_a("WarRoom", this.warroom);
		nbt.func_74768_a("Windmill", this.windmill);
		nbt.func_74757_a("FactionJoinable", this.factionJoinable);
		nbt.func_74757_a("FoodKitWeekly", this.foodkitweekly);
		nbt.func_74757_a("ShopKitWeekly", this.shopkitweekly);
		// An empty string marks a vacant role.
		nbt.func_74778_a("Leader", this.leader == null ? "" : this.leader.toString());
		nbt.func_74778_a("Officer", this.officer == null ? "" : this.officer.toString());
	}

	public final void readFromNBT(NBTTagCompound nbt){
		this.money = nbt.func_74762_e("Money");
		this.resourcepoints = nbt.func_74762_e("ResourcePoints");
		this.boughtresourcepoints = nbt.func_74762_e("BoughtResourcePoints");
		this.usedresourcepoints = nbt.func_74762_e("UsedResourcePoints");
		this.allyamount = nbt.func_74762_e("AllyAmount");
		this.wandColor = nbt.func_74762_e("WandColor");
		this.specialbuilds = nbt.func_74762_e("SpecialBuilds");
		this.barrack = nbt.func_74762_e("Barrack");
		this.cleanwater = nbt.func_74762_e("CleanWater");
		this.defensivebuilding = nbt.func_74762_e("DefensiveBuilding");
		this.foodproduction = nbt.func_74762_e("FoodProduction");
		this.house = nbt.func_74762_e("House");
		this.market = nbt.func_74762_e("Market");
		this.shop = nbt.func_74762_e("Shop");
		this.throneroom = nbt.func_74762_e("ThroneRoom");
		this.warroom = nbt.func_74762_e("WarRoom");
		this.windmill = nbt.func_74762_e("Windmill");
		this.factionJoinable = nbt.func_74767_n("FactionJoinable");
		this.foodkitweekly = nbt.func_74767_n("FoodKitWeekly");
		this.shopkitweekly = nbt.func_74767_n("ShopKitWeekly");
		this.leader = readUUID(nbt.func_74779_i("Leader"));
		this.officer = readUUID(nbt.func_74779_i("Officer"));
	}

	private static UUID readUUID(String text){
		if(text == null || text.isEmpty()) return null;
		try{
			return UUID.fromString(text);
		}catch(IllegalArgumentException e){
			e.printStackTrace();
			return null;
		}
	}
}
