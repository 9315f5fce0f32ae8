package ralnovik.client.util.handler.titles;

import java.util.ArrayList;
import java.util.List;

import lotr.common.LOTRLevelData;
import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXPlayerData;

import ralnovik.common.RALNOVIKFactions;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

/**
 * Faction titles: a title text belonging to one faction, usable by players pledged to it. A head
 * title is the one a player gets on joining the faction. In chat the title goes before the name.
 */
public class RALNOVIKFactionTitle {

	/**
	 * Every faction title, in the order they were made.
	 */
	public static final List<RALNOVIKFactionTitle> allTitles = new ArrayList<RALNOVIKFactionTitle>();

	public static final RALNOVIKFactionTitle MENOFTHEWEST = new RALNOVIKFactionTitle("menofthewest", "Man of the West", LOTRFaction.GONDOR, true);
	public static final RALNOVIKFactionTitle ROHAN = new RALNOVIKFactionTitle("rohan", "Rider of Rohan", LOTRFaction.ROHAN, true);
	public static final RALNOVIKFactionTitle DALE = new RALNOVIKFactionTitle("dale", "Man of Dale", LOTRFaction.DALE, true);
	public static final RALNOVIKFactionTitle ARNOR = new RALNOVIKFactionTitle("arnor", "Arnorian", LOTRFaction.HOBBIT, true);
	public static final RALNOVIKFactionTitle BLUEDWARVES = new RALNOVIKFactionTitle("bluedwarves", "Blue Dwarf", LOTRFaction.BLUE_MOUNTAINS, true);
	public static final RALNOVIKFactionTitle DURINSFOLK = new RALNOVIKFactionTitle("durinsfolk", "Durin's Folk", LOTRFaction.DURINS_FOLK, true);
	public static final RALNOVIKFactionTitle HIGHELVES = new RALNOVIKFactionTitle("highelves", "High Elf", LOTRFaction.HIGH_ELF, true);
	public static final RALNOVIKFactionTitle WOODELVES = new RALNOVIKFactionTitle("woodelves", "Wood Elf", LOTRFaction.WOOD_ELF, true);
	public static final RALNOVIKFactionTitle MORDOR = new RALNOVIKFactionTitle("mordor", "Servant of Mordor", LOTRFaction.MORDOR, true);
	public static final RALNOVIKFactionTitle ANGMAR = new RALNOVIKFactionTitle("angmar", "Servant of Angmar", LOTRFaction.ANGMAR, true);
	public static final RALNOVIKFactionTitle WESTERNORCS = new RALNOVIKFactionTitle("westernorcs", "Western Orc", LOTRFaction.ISENGARD, true);
	public static final RALNOVIKFactionTitle RHUDEL = new RALNOVIKFactionTitle("rhudel", "Easterling", LOTRFaction.RHUDEL, true);
	public static final RALNOVIKFactionTitle NEARHARAD = new RALNOVIKFactionTitle("nearharad", "Haradrim", LOTRFaction.NEAR_HARAD, true);
	public static final RALNOVIKFactionTitle WICKEDDWARVES = new RALNOVIKFactionTitle("wickeddwarves", "Wicked Dwarf", RALNOVIKFactions.wickeddwarfs, true);
	public static final RALNOVIKFactionTitle ISTARI = new RALNOVIKFactionTitle("istari", "Istar", RALNOVIKFactions.Istari, true);
	public static final RALNOVIKFactionTitle NECROMANCER = new RALNOVIKFactionTitle("necromancer", "Necromancer", RALNOVIKFactions.Necromancer, true);

	/**
	 * Id used to save the title.
	 */
	public final String titleName;
	/**
	 * Text shown in chat.
	 */
	public final String titleText;
	public final LOTRFaction faction;
	public final boolean isheadtitle;

	public RALNOVIKFactionTitle(String titleName, String titleText, LOTRFaction faction, boolean isheadtitle) {
		this.titleName = titleName;
		this.titleText = titleText;
		this.faction = faction;
		this.isheadtitle = isheadtitle;
		allTitles.add(this);
	}

	/**
	 * True for a player pledged to the title's faction, by the mod's own pledge copy or the
	 * host's pledge.
	 */
	public boolean canPlayerUse(EntityPlayer player) {
		if (this.faction == null || player == null) return false;
		if (GARBEVEXPlayerData.of(player).getPledgeFaction() == this.faction) return true;
		return LOTRLevelData.getData(player).getPledgeFaction() == this.faction;
	}

	/**
	 * By titleName, or null.
	 */
	public static RALNOVIKFactionTitle forName(String name) {
		for (RALNOVIKFactionTitle title : allTitles) {
			if (title.titleName.equals(name)) return title;
		}
		return null;
	}

	/**
	 * A player's chosen faction title with its colour (null: no colour).
	 */
	public static class FactionTitle {
		public final RALNOVIKFactionTitle title;
		public final EnumChatFormatting colour;

		public FactionTitle(RALNOVIKFactionTitle title, EnumChatFormatting colour) {
			this.title = title;
			this.colour = colour;
		}

		public RALNOVIKFactionTitle getTitle() {
			return this.title;
		}

		public EnumChatFormatting getColour() {
			return this.colour;
		}

		/**
		 * "[title] " in the title's colour, to be put before the player's name.
		 */
		public IChatComponent getFullTitleComponent(EntityPlayer player) {
			return titleComponent(this.title.titleText, this.colour);
		}
	}

	/**
	 * The bracketed title text in the colour, followed by a space that has the default colour.
	 */
	static IChatComponent titleComponent(String text, EnumChatFormatting colour) {
		if (colour == null) {
			return new ChatComponentText("[" + text + "] ");
		}
		return new ChatComponentText(colour + "[" + text + "]" + EnumChatFormatting.RESET + " ");
	}
}
