package ralnovik.server.territory;

import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXFactionData;
import garbevex.common.RALNOVIKSavedData;

import net.minecraft.nbt.NBTTagCompound;

/**
 * One cached instance per territory: the owning faction and the shrine (altar) state, persisted as
 * territorydata/<Territory_Name>.dat under the save root's ralnovik folder. On the client (no save
 * root) and for the null territory (outside every territory) instances only live in the cache.
 */
public class TerritoryData extends RALNOVIKSavedData<LOTRTerritory> {

	private static final RALNOVIKSavedData.Store<LOTRTerritory, TerritoryData> store = new RALNOVIKSavedData.Store<LOTRTerritory, TerritoryData>(TerritoryData::new);

	public static TerritoryData of(LOTRTerritory territory) {
		return store.of(territory);
	}

	public static void saveAll(){
		store.saveAll();
	}

	public static void quit(){
		store.quit();
	}

	@Override
	protected String fileName(){
		return parent.Territory_Name;
	}

	/**
	 * The faction owning the territory, null while it is neutral.
	 */
	public LOTRFaction OwnedFaction;
	public boolean hasShrineBlock;
	public int shrineBlock_PosX;
	public int shrineBlock_PosY;
	public int shrineBlock_PosZ;

	protected TerritoryData(LOTRTerritory parent){
		super(parent, "territorydata");
	}

	/**
	 * The owner of the territory (the same as OwnedFaction).
	 */
	public LOTRFaction getPledgeFaction(){
		return this.OwnedFaction;
	}

	@Override
	public final void writeToNBT(NBTTagCompound nbt){
		// An empty string marks a neutral territory.
		nbt.func_74778_a("OwnedFaction", this.OwnedFaction == null ? "" : this.OwnedFaction.name());
		nbt.func_74757_a("HasShrineBlock", this.hasShrineBlock);
		nbt.func_74768_a("ShrineBlock_PosX", this.shrineBlock_PosX);
		nbt.func_74768_a("ShrineBlock_PosY", this.shrineBlock_PosY);
		nbt.func_74768_a("ShrineBlock_PosZ", this.shrineBlock_PosZ);
	}

	@Override
	public final void readFromNBT(NBTTagCompound nbt){
		this.OwnedFaction = GARBEVEXFactionData.factionByName(nbt.func_74779_i("OwnedFaction"));
		this.hasShrineBlock = nbt.func_74767_n("HasShrineBlock");
		this.shrineBlock_PosX = nbt.func_74762_e("ShrineBlock_PosX");
		this.shrineBlock_PosY = nbt.func_74762_e("ShrineBlock_PosY");
		this.shrineBlock_PosZ = nbt.func_74762_e("ShrineBlock_PosZ");
	}
}
