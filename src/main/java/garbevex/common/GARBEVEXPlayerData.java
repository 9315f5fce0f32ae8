package garbevex.common;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import lotr.common.fac.LOTRFaction;

import ralnovik.client.util.handler.titles.RALNOVIKFactionTitle;
import ralnovik.client.util.handler.titles.RALNOVIKPlayerTitle;
import ralnovik.common.loading.util.calender.CalenderCore;
import ralnovik.forodwaith.map.ForodwaithObeliskData;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumChatFormatting;

/**
 * One cached instance per player (by UUID), persisted as playerdata/<uuid>.dat under the save
 * root's ralnovik folder: the mod's own pledge copy, titles, rank flags, points, daily-reward time,
 * siege respawn and return points, and Forodwaith obelisks. On the client (no save root)
 * instances only live in the cache.
 */
public class GARBEVEXPlayerData extends RALNOVIKSavedData<UUID> {

	private static final RALNOVIKSavedData.Store<UUID, GARBEVEXPlayerData> store = new RALNOVIKSavedData.Store<UUID, GARBEVEXPlayerData>(GARBEVEXPlayerData::new);

	/**
	 * The data of that player, keyed by the player's UUID, so a respawned or relogged player
	 * object gets the same instance.
	 */
	public static GARBEVEXPlayerData of(EntityPlayer player) {
		return store.of(player.func_110124_au());
	}

	public static void saveAll(){
		store.saveAll();
	}

	public static void quit(){
		store.quit();
	}

	@Override
	protected String fileName(){
		return parent.toString();
	}

	public boolean cart;
	public boolean selectfaction;
	public boolean freeblades;
	/**
	 * Whether faction effects apply to this player. Nothing in the mod turns it off, so it starts
	 * on; a saved value is still read back.
	 */
	public boolean factioneffects = true;
	public boolean staff;
	public boolean donator;
	public boolean builder;
	public boolean asset;
	public boolean newPotionEffects;
	public boolean siegeIsRespawned;
	public boolean registeredInDatabase;
	public boolean registeredSite;

	/**
	 * Alignment with the pledge faction, restored when the host pledge is lost.
	 */
	public float alignmentfaction;
	/**
	 * Seconds spent online in Middle-earth.
	 */
	public long fullonlinetime;
	public int mana;
	public int maxMana = 100;
	public int playerpoints;
	/**
	 * Time of the last daily reward in milliseconds, 0 for never.
	 */
	public long time;
	public int lastchangetime;
	public int siegeRespawnLocation_X;
	public int siegeRespawnLocation_Y;
	public int siegeRespawnLocation_Z;
	/**
	 * Where the player is sent back to after a battle or the arena.
	 */
	public double lastlocationX;
	public double lastlocationY;
	public double lastlocationZ;
	public int SelectedForodwaithObelisk;
	/**
	 * The calendar entries this player has.
	 */
	public final Set<CalenderCore> calender = EnumSet.noneOf(CalenderCore.class);

	private LOTRFaction pledgeFaction;
	private RALNOVIKPlayerTitle.PlayerTitle playerTitle;
	private RALNOVIKFactionTitle.FactionTitle factionTitle;
	private final List<ForodwaithObeliskData> forodwaithObelisks = new ArrayList<ForodwaithObeliskData>();

	protected GARBEVEXPlayerData(UUID parent){
		super(parent, "playerdata");
	}

	/**
	 * The mod's own copy of the pledge faction, or null.
	 */
	public LOTRFaction getPledgeFaction(){return this.pledgeFaction;}
	public void setPledgeFaction(LOTRFaction faction){this.pledgeFaction = faction;}

	/**
	 * The player title shown before the name in chat, or null.
	 */
	public RALNOVIKPlayerTitle.PlayerTitle getPlayerTitle(){return this.playerTitle;}
	public void setPlayerTitle(RALNOVIKPlayerTitle.PlayerTitle title, EntityPlayer player){this.playerTitle = title;}

	/**
	 * The faction title shown before the name in chat, or null.
	 */
	public RALNOVIKFactionTitle.FactionTitle getFactionTitle(){return this.factionTitle;}
	public void setFactionTitle(RALNOVIKFactionTitle.FactionTitle title, EntityPlayer player){this.factionTitle = title;}

	/**
	 * The Forodwaith obelisks this player can travel to (mutable).
	 */
	public List<ForodwaithObeliskData> getForodwaithObelisks(){return this.forodwaithObelisks;}

	@Override
	public final void writeToNBT(NBTTagCompound nbt){
		nbt.func_74757_a("Cart", this.cart);
		nbt.func_74757_a("SelectFaction", this.selectfaction);
		nbt.func_74757_a("Freeblades", this.freeblades);
		nbt.func_74757_a("FactionEffects", this.factioneffects);
		nbt.func_74757_a("Staff", this.staff);
		nbt.func_74757_a("Donator", this.donator);
		nbt.func_74757_a("Builder", this.builder);
		nbt.func_74757_a("Asset", this.asset);
		nbt.func_74757_a("NewPotionEffects", this.newPotionEffects);
		nbt.func_74757_a("SiegeIsRespawned", this.siegeIsRespawned);
		nbt.func_74757_a("NewLoginDataBase", this.registeredInDatabase);
		nbt.func_74757_a("RegisteredSite", this.registeredSite);

		nbt.func_74776_a("AlignmentFaction", this.alignmentfaction);
		nbt.func_74772_a("FullOnlineTime", this.fullonlinetime);
		nbt.func_74768_a("Mana", this.mana);
		nbt.func_74768_a("MaxMana", this.maxMana);
		nbt.func_74768_a("PlayerPoints", this.playerpoints);
		nbt.func_74772_a("Time", this.time);
		nbt.func_74768_a("LastChangeTime", this.lastchangetime);
		nbt.func_74768_a("SiegeRespawnLocation_X", this.siegeRespawnLocation_X);
		nbt.func_74768_a("SiegeRespawnLocation_Y", this.siegeRespawnLocation_Y);
		nbt.func_74768_a("SiegeRespawnLocation_Z", this.siegeRespawnLocation_Z);
		nbt.func_74780_a("LastLocationX", this.lastlocationX);
		nbt.func_74780_a("LastLocationY", this.lastlocationY);
		nbt.func_74780_a("LastLocationZ", this.lastlocationZ);
		nbt.func_74768_a("SelectedForodwaithObelisk", this.SelectedForodwaithObelisk);

		// Empty strings mark an unset pledge, title or colour.
		nbt.func_74778_a("PledgeFaction", this.pledgeFaction == null ? "" : this.pledgeFaction.name());
		nbt.func_74778_a("PlayerTitle", this.playerTitle == null || this.playerTitle.title == null ? "" : this.playerTitle.title.titleName);
		nbt.func_74778_a("PlayerTitleColour", this.playerTitle == null || this.playerTitle.colour == null ? "" : this.playerTitle.colour.name());
		nbt.func_74778_a("FactionTitle", this.factionTitle == null || this.factionTitle.title == null ? "" : this.factionTitle.title.titleName);
		nbt.func_74778_a("FactionTitleColour", this.factionTitle == null || this.factionTitle.colour == null ? "" : this.factionTitle.colour.name());

		NBTTagList calenderTag = new NBTTagList();
		for (CalenderCore core : this.calender) {
			NBTTagCompound coreTag = new NBTTagCompound();
			coreTag.func_74768_a("ID", core.id);
			calenderTag.func_74742_a(coreTag);
		}
		nbt.func_74782_a("Calender", calenderTag);

		NBTTagList obeliskTag = new NBTTagList();
		for (ForodwaithObeliskData obelisk : this.forodwaithObelisks) {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74768_a("ID", obelisk.uniqueID);
			tag.func_74768_a("PosX", obelisk.PosX);
			tag.func_74768_a("PosY", obelisk.PosY);
			tag.func_74768_a("PosZ", obelisk.PosZ);
			obeliskTag.func_74742_a(tag);
		}
		nbt.func_74782_a("ForodwaithObelisks", obeliskTag);
	}

	@Override
	public final void readFromNBT(NBTTagCompound nbt){
		this.cart = nbt.func_74767_n("Cart");
		this.selectfaction = nbt.func_74767_n("SelectFaction");
		this.freeblades = nbt.func_74767_n("Freeblades");
		this.factioneffects = nbt.func_74767_n("FactionEffects");
		this.staff = nbt.func_74767_n("Staff");
		this.donator = nbt.func_74767_n("Donator");
		this.builder = nbt.func_74767_n("Builder");
		this.asset = nbt.func_74767_n("Asset");
		this.newPotionEffects = nbt.func_74767_n("NewPotionEffects");
		this.siegeIsRespawned = nbt.func_74767_n("SiegeIsRespawned");
		this.registeredInDatabase = nbt.func_74767_n("NewLoginDataBase");
		this.registeredSite = nbt.func_74767_n("RegisteredSite");

		this.alignmentfaction = nbt.func_74760_g("AlignmentFaction");
		this.fullonlinetime = nbt.func_74763_f("FullOnlineTime");
		this.mana = nbt.func_74762_e("Mana");
		this.maxMana = nbt.func_74762_e("MaxMana");
		this.playerpoints = nbt.func_74762_e("PlayerPoints");
		this.time = nbt.func_74763_f("Time");
		this.lastchangetime = nbt.func_74762_e("LastChangeTime");
		this.siegeRespawnLocation_X = nbt.func_74762_e("SiegeRespawnLocation_X");
		this.siegeRespawnLocation_Y = nbt.func_74762_e("SiegeRespawnLocation_Y");
		this.siegeRespawnLocation_Z = nbt.func_74762_e("SiegeRespawnLocation_Z");
		this.lastlocationX = nbt.func_74769_h("LastLocationX");
		this.lastlocationY = nbt.func_74769_h("LastLocationY");
		this.lastlocationZ = nbt.func_74769_h("LastLocationZ");
		this.SelectedForodwaithObelisk = nbt.func_74762_e("SelectedForodwaithObelisk");

		this.pledgeFaction = GARBEVEXFactionData.factionByName(nbt.func_74779_i("PledgeFaction"));

		RALNOVIKPlayerTitle playerTitleType = RALNOVIKPlayerTitle.forName(nbt.func_74779_i("PlayerTitle"));
		this.playerTitle = playerTitleType == null ? null
				: new RALNOVIKPlayerTitle.PlayerTitle(playerTitleType, colourByName(nbt.func_74779_i("PlayerTitleColour")));
		RALNOVIKFactionTitle factionTitleType = RALNOVIKFactionTitle.forName(nbt.func_74779_i("FactionTitle"));
		this.factionTitle = factionTitleType == null ? null
				: new RALNOVIKFactionTitle.FactionTitle(factionTitleType, colourByName(nbt.func_74779_i("FactionTitleColour")));

		this.calender.clear();
		// 10 selects compound entries.
		NBTTagList calenderTag = nbt.func_150295_c("Calender", 10);
		for (int i = 0; i < calenderTag.func_74745_c(); i++) {
			CalenderCore core = CalenderCore.forID(calenderTag.func_150305_b(i).func_74762_e("ID"));
			if (core != null) this.calender.add(core);
		}

		this.forodwaithObelisks.clear();
		NBTTagList obeliskTag = nbt.func_150295_c("ForodwaithObelisks", 10);
		for (int i = 0; i < obeliskTag.func_74745_c(); i++) {
			NBTTagCompound tag = obeliskTag.func_150305_b(i);
			this.forodwaithObelisks.add(new ForodwaithObeliskData(tag.func_74762_e("ID"),
					tag.func_74762_e("PosX"), tag.func_74762_e("PosY"), tag.func_74762_e("PosZ")));
		}
	}

	private static EnumChatFormatting colourByName(String name){
		if(name == null || name.isEmpty()) return null;
		for (EnumChatFormatting colour : EnumChatFormatting.values()) {
			if (colour.name().equals(name)) return colour;
		}
		return null;
	}
}
