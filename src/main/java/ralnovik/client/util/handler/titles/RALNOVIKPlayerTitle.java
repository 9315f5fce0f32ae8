package ralnovik.client.util.handler.titles;

import java.util.ArrayList;
import java.util.List;

import lotr.common.LOTRLevelData;
import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXFactionData;
import garbevex.common.GARBEVEXPlayerData;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

/**
 * Player titles: the faction roles (leader, commander) a player holds in their pledge faction. In
 * chat the title goes before the name (and after the faction title). /factionrole remove takes it
 * away again.
 */
public class RALNOVIKPlayerTitle {

	/**
	 * Every player title, in the order they were made.
	 */
	public static final List<RALNOVIKPlayerTitle> allTitles = new ArrayList<RALNOVIKPlayerTitle>();

	public static final RALNOVIKPlayerTitle LEADER = new RALNOVIKPlayerTitle("leader", "Leader", true);
	public static final RALNOVIKPlayerTitle COMMANDER = new RALNOVIKPlayerTitle("commander", "Commander", false);

	/**
	 * Id used to save the title.
	 */
	public final String titleName;
	/**
	 * Text shown in chat.
	 */
	public final String titleText;
	/**
	 * True for the leader role, false for the officer (commander) role.
	 */
	public final boolean isleadertitle;

	public RALNOVIKPlayerTitle(String titleName, String titleText, boolean isleadertitle) {
		this.titleName = titleName;
		this.titleText = titleText;
		this.isleadertitle = isleadertitle;
		allTitles.add(this);
	}

	/**
	 * True for a player holding this role in the faction they are pledged to (the mod's own
	 * pledge copy, else the host's pledge).
	 */
	public boolean canPlayerUse(EntityPlayer player) {
		if (player == null) return false;
		LOTRFaction faction = GARBEVEXPlayerData.of(player).getPledgeFaction();
		if (faction == null) faction = LOTRLevelData.getData(player).getPledgeFaction();
		if (faction == null) return false;
		GARBEVEXFactionData data = GARBEVEXFactionData.of(faction);
		return this.isleadertitle ? data.isLeader(player.func_110124_au()) : data.isOfficer(player.func_110124_au());
	}

	/**
	 * By titleName, or null.
	 */
	public static RALNOVIKPlayerTitle forName(String name) {
		for (RALNOVIKPlayerTitle title : allTitles) {
			if (title.titleName.equals(name)) return title;
		}
		return null;
	}

	/**
	 * A player's chosen player title with its colour (null: no colour).
	 */
	public static class PlayerTitle {
		public final RALNOVIKPlayerTitle title;
		public final EnumChatFormatting colour;

		public PlayerTitle(RALNOVIKPlayerTitle title, EnumChatFormatting colour) {
			this.title = title;
			this.colour = colour;
		}

		public RALNOVIKPlayerTitle getTitle() {
			return this.title;
		}

		public EnumChatFormatting getColour() {
			return this.colour;
		}

		/**
		 * "[title] " in the title's colour, to be put before the player's name.
		 */
		public IChatComponent getFullTitleComponent(EntityPlayer player) {
			return RALNOVIKFactionTitle.titleComponent(this.title.titleText, this.colour);
		}
	}
}
