/*
 * Holds a faction's money, resource-point and building counters, weekly-kit and joinable flags,
 * and leader and officer ids, one instance per faction through a shared store. The first of() call
 * for a faction reads its file, or writes one with the defaults at once if none exists. Cached
 * instances are written back by saveAll or quit and by the base class's tick schedule. writeToNBT
 * and readFromNBT use the same keys; ids travel as strings, empty for vacant, and come back
 * through readUUID.
 */
package garbevex.common;

import java.util.UUID;

import lotr.common.fac.LOTRFaction;

import ralnovik.common.RALNOVIKFactions;

import net.minecraft.nbt.NBTTagCompound;

/**
 * One cached instance per faction, persisted as factiondata/<faction>.dat under the save root's
 * ralnovik folder. On the client (no save root) instances only live in the cache.
 */
public class GARBEVEXFactionData extends RALNOVIKSavedData<LOTRFaction> {

	/**
	 * The store is keyed by the faction constant itself and registers for server ticks when this
	 * class loads.
	 */
	private static final RALNOVIKSavedData.Store<LOTRFaction, GARBEVEXFactionData> store = new RALNOVIKSavedData.Store<LOTRFaction, GARBEVEXFactionData>(GARBEVEXFactionData::new);

	public static GARBEVEXFactionData of(LOTRFaction faction) {
		return store.of(faction);
	}

	public static void saveAll(){
		store.saveAll();
	}

	/**
	 * Saves every cached faction and empties the cache, so the next of() reads the file again.
	 */
	public static void quit(){
		store.quit();
	}

	/**
	 * The faction constant with that enum name (as written by the save files), or null (also for
	 * null or an empty string).
	 */
	public static LOTRFaction factionByName(String name){
		// Returns before RALNOVIKFactions.init() runs, so an empty saved pledge does not trigger
		// it.
		if(name == null || name.isEmpty()) return null;
		// Loading RALNOVIKFactions adds the mod's own factions, so saved ones are found too.
		RALNOVIKFactions.init();
		// Compares enum names exactly and returns the first match; a null constant in values() is
		// skipped.
		for (LOTRFaction faction : LOTRFaction.values()) {
			if (faction != null && faction.name().equals(name)) return faction;
		}
		return null;
	}

	@Override
	protected String fileName(){
		// The file is named after the enum constant, so the constant's name must stay stable for
		// the file to be found again.
		return parent.name();
	}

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

	/**
	 * A new faction saves true here at once, because a missing file is written with these
	 * defaults; a file that lacks the key reads back false.
	 */
	public boolean factionJoinable = true;
	public boolean foodkitweekly;
	public boolean shopkitweekly;

	/**
	 * Player ids of the faction leader and officer, null when the role is vacant.
	 */
	public UUID leader;
	public UUID officer;

	protected GARBEVEXFactionData(LOTRFaction parent){
		super(parent, "factiondata");
	}

	public void setLeader(UUID leader){this.leader = leader;}
	public void setOfficer(UUID officer){this.officer = officer;}
	/**
	 * Both checks return false for a null id and for a vacant role, since a null id is rejected
	 * before the comparison.
	 */
	public boolean isLeader(UUID id){return id != null && id.equals(this.leader);}
	public boolean isOfficer(UUID id){return id != null && id.equals(this.officer);}

	@Override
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

	@Override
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
		// Leader and officer strings go through readUUID, so a missing or bad entry leaves the
		// role vacant.
		this.leader = readUUID(nbt.func_74779_i("Leader"));
		this.officer = readUUID(nbt.func_74779_i("Officer"));
	}

	/**
	 * An empty string gives null; text that is not a UUID is logged and also gives null, so one
	 * bad id vacates that role without aborting the rest of the load.
	 */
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
