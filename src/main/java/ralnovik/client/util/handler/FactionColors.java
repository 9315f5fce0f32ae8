package ralnovik.client.util.handler;

import lotr.common.fac.LOTRFaction;

import ralnovik.common.RALNOVIKFactions;

import net.minecraft.util.EnumChatFormatting;

/**
 * The colour of each joinable faction's titles, one entry per faction (the territory screen makes
 * one button per entry and finds the entry again by its faction name). colorcijfer may be null
 * (no colour); allcolor marks an entry whose faction may use every colour, which is then not used
 * as the head-title colour.
 */
public enum FactionColors {
	MENOFTHEWEST(LOTRFaction.GONDOR, EnumChatFormatting.WHITE, false),
	ROHAN(LOTRFaction.ROHAN, EnumChatFormatting.DARK_GREEN, false),
	DALE(LOTRFaction.DALE, EnumChatFormatting.AQUA, false),
	ARNOR(LOTRFaction.HOBBIT, EnumChatFormatting.DARK_AQUA, false),
	BLUEDWARVES(LOTRFaction.BLUE_MOUNTAINS, EnumChatFormatting.BLUE, false),
	DURINSFOLK(LOTRFaction.DURINS_FOLK, EnumChatFormatting.GOLD, false),
	HIGHELVES(LOTRFaction.HIGH_ELF, EnumChatFormatting.YELLOW, false),
	WOODELVES(LOTRFaction.WOOD_ELF, EnumChatFormatting.GREEN, false),
	MORDOR(LOTRFaction.MORDOR, EnumChatFormatting.DARK_RED, false),
	ANGMAR(LOTRFaction.ANGMAR, EnumChatFormatting.DARK_BLUE, false),
	WESTERNORCS(LOTRFaction.ISENGARD, EnumChatFormatting.DARK_GRAY, false),
	RHUDEL(LOTRFaction.RHUDEL, EnumChatFormatting.LIGHT_PURPLE, false),
	NEARHARAD(LOTRFaction.NEAR_HARAD, EnumChatFormatting.RED, false),
	WICKEDDWARVES(RALNOVIKFactions.wickeddwarfs, EnumChatFormatting.DARK_PURPLE, false),
	ISTARI(RALNOVIKFactions.Istari, EnumChatFormatting.GRAY, false),
	NECROMANCER(RALNOVIKFactions.Necromancer, EnumChatFormatting.BLACK, false);

	public final LOTRFaction fac;
	public final EnumChatFormatting colorcijfer;
	public final boolean allcolor;

	FactionColors(LOTRFaction fac, EnumChatFormatting colorcijfer, boolean allcolor) {
		this.fac = fac;
		this.colorcijfer = colorcijfer;
		this.allcolor = allcolor;
	}
}
