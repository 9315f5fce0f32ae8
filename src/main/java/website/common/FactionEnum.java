/*
 * Turns a host faction into the fixed set of faction values that the website and the leader
 * messages use; GlobalFunctions puts displayName into the Discord text, as in "of Rohan".
 */
package website.common;

import lotr.common.fac.LOTRFaction;

import ralnovik.common.RALNOVIKFactions;

/** The website's faction values, named as in the mod config. */
public enum FactionEnum {
	MENOFTHEWEST("Men of the West"),
	ROHAN("Rohan"),
	DALE("Dale"),
	ARNOR("Arnor"),
	BLUEDWARVES("Blue Dwarves"),
	DURINSFOLK("Durin's Folk"),
	HIGHELVES("High Elves"),
	WOODELVES("Wood Elves"),
	MORDOR("Mordor"),
	ANGMAR("Angmar"),
	WESTERNORCS("Western Orcs"),
	RHUDEL("Rhudel"),
	NEARHARAD("Near Harad"),
	WICKEDDWARVES("Wicked Dwarves"),
	NECROMANCER("Necromancer"),
	ISTARI("Istari"),
	/**
	 * NONE is the fallback of GetFac, not a faction of the host.
	 */
	NONE("None");

	public final String displayName;

	FactionEnum(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Compares by identity, one faction at a time, and returns on the first match; the hobbit
	 * faction reports as ARNOR and Gondor as MENOFTHEWEST, and null or any faction not listed
	 * yields NONE.
	 */
	public static FactionEnum GetFac(LOTRFaction faction) {
		if (faction == LOTRFaction.GONDOR) return MENOFTHEWEST;
		if (faction == LOTRFaction.ROHAN) return ROHAN;
		if (faction == LOTRFaction.DALE) return DALE;
		if (faction == LOTRFaction.HOBBIT) return ARNOR;
		if (faction == LOTRFaction.BLUE_MOUNTAINS) return BLUEDWARVES;
		if (faction == LOTRFaction.DURINS_FOLK) return DURINSFOLK;
		if (faction == LOTRFaction.HIGH_ELF) return HIGHELVES;
		if (faction == LOTRFaction.WOOD_ELF) return WOODELVES;
		if (faction == LOTRFaction.MORDOR) return MORDOR;
		if (faction == LOTRFaction.ANGMAR) return ANGMAR;
		if (faction == LOTRFaction.ISENGARD) return WESTERNORCS;
		if (faction == LOTRFaction.RHUDEL) return RHUDEL;
		if (faction == LOTRFaction.NEAR_HARAD) return NEARHARAD;
		if (faction == RALNOVIKFactions.wickeddwarfs) return WICKEDDWARVES;
		if (faction == RALNOVIKFactions.Necromancer) return NECROMANCER;
		if (faction == RALNOVIKFactions.Istari) return ISTARI;
		return NONE;
	}
}
