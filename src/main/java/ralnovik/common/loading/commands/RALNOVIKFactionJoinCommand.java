/*
 * Server command that pledges a named player to a faction once. It resolves the player and
 * faction, then picks a destination from per-faction config coordinates or from the typed x, y, z.
 * If the mod's own player data shows no earlier choice, it teleports the player, sets alignment,
 * records the pledge in both the host mod's and this mod's data, notifies the client and may grant
 * a head title. Later runs only name the faction already stored.
 */
package ralnovik.common.loading.commands;

import java.util.List;

import lotr.common.LOTRLevelData;
import lotr.common.LOTRPlayerData;
import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.network.skills.S2CPlayerHasFaction;

import ralnovik.client.util.handler.FactionColors;
import ralnovik.client.util.handler.titles.RALNOVIKFactionTitle;
import ralnovik.common.RALNOVIKFactions;
import ralnovik.common.config.GARBEVEXConfig;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class RALNOVIKFactionJoinCommand extends CommandBase
{

	@Override
	public String func_71517_b()
	{
		return "factionjoin";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/factionjoin [player] <skill> <amount>";
	}

	@Override
	public int func_82362_a()
	{
		return 1;
	}

	/**
	 * Arguments by position: 0 is the player, 1 the faction name, 2 a number bounded 0 to 50000,
	 * and 3 to 5 fallback x, y, z. All are parsed before the one-time join check, so even a
	 * refused repeat needs all six, and an unknown faction name is refused too.
	 */
	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		if (args.length < 6)
		{
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		}
		// Resolves an online player by the typed name; an unknown name ends the command with an
		// error before anything changes.
		EntityPlayerMP player = func_82359_c(sender, args[0]);
		LOTRPlayerData data = LOTRLevelData.getData(player);
		LOTRFaction faction = LOTRFaction.forName(args[1]);
		if (faction == null)
		{
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		}
		// The typed coordinates are parsed and bounded to plus or minus 500000000 for every
		// faction, so bad numbers fail the command even when a config entry below replaces them.
		int locationx = func_71532_a(sender, args[3], -500000000, 500000000);
		int locationy = func_71532_a(sender, args[4], -500000000, 500000000);
		int locationz = func_71532_a(sender, args[5], -500000000, 500000000);
		// Each check compares the faction by identity and copies indexes 0 to 2 of its config
		// array, so each array needs at least three entries. HOBBIT, for example, takes the ARNOR
		// entry, and a faction with no check keeps the typed x, y, z.
		if (faction == LOTRFaction.GONDOR)
		{
			locationx = GARBEVEXConfig.MENOFTHEWEST[0];
			locationy = GARBEVEXConfig.MENOFTHEWEST[1];
			locationz = GARBEVEXConfig.MENOFTHEWEST[2];
		}
		if (faction == LOTRFaction.ROHAN)
		{
			locationx = GARBEVEXConfig.ROHAN[0];
			locationy = GARBEVEXConfig.ROHAN[1];
			locationz = GARBEVEXConfig.ROHAN[2];
		}
		if (faction == LOTRFaction.DALE)
		{
			locationx = GARBEVEXConfig.DALE[0];
			locationy = GARBEVEXConfig.DALE[1];
			locationz = GARBEVEXConfig.DALE[2];
		}
		if (faction == LOTRFaction.HOBBIT)
		{
			locationx = GARBEVEXConfig.ARNOR[0];
			locationy = GARBEVEXConfig.ARNOR[1];
			locationz = GARBEVEXConfig.ARNOR[2];
		}
		if (faction == LOTRFaction.BLUE_MOUNTAINS)
		{
			locationx = GARBEVEXConfig.BLUEDWARVES[0];
			locationy = GARBEVEXConfig.BLUEDWARVES[1];
			locationz = GARBEVEXConfig.BLUEDWARVES[2];
		}
		if (faction == LOTRFaction.DURINS_FOLK)
		{
			locationx = GARBEVEXConfig.DURINSFOLK[0];
			locationy = GARBEVEXConfig.DURINSFOLK[1];
			locationz = GARBEVEXConfig.DURINSFOLK[2];
		}
		if (faction == LOTRFaction.HIGH_ELF)
		{
			locationx = GARBEVEXConfig.HIGHELVES[0];
			locationy = GARBEVEXConfig.HIGHELVES[1];
			locationz = GARBEVEXConfig.HIGHELVES[2];
		}
		if (faction == LOTRFaction.WOOD_ELF)
		{
			locationx = GARBEVEXConfig.WOODELVES[0];
			locationy = GARBEVEXConfig.WOODELVES[1];
			locationz = GARBEVEXConfig.WOODELVES[2];
		}
		if (faction == LOTRFaction.MORDOR)
		{
			locationx = GARBEVEXConfig.MORDOR[0];
			locationy = GARBEVEXConfig.MORDOR[1];
			locationz = GARBEVEXConfig.MORDOR[2];
		}
		if (faction == LOTRFaction.ANGMAR)
		{
			locationx = GARBEVEXConfig.ANGMAR[0];
			locationy = GARBEVEXConfig.ANGMAR[1];
			locationz = GARBEVEXConfig.ANGMAR[2];
		}
		if (faction == LOTRFaction.ISENGARD)
		{
			locationx = GARBEVEXConfig.WESTERNORCS[0];
			locationy = GARBEVEXConfig.WESTERNORCS[1];
			locationz = GARBEVEXConfig.WESTERNORCS[2];
		}
		if (faction == LOTRFaction.RHUDEL)
		{
			locationx = GARBEVEXConfig.RHUDEL[0];
			locationy = GARBEVEXConfig.RHUDEL[1];
			locationz = GARBEVEXConfig.RHUDEL[2];
		}
		if (faction == LOTRFaction.NEAR_HARAD)
		{
			locationx = GARBEVEXConfig.NEARHARAD[0];
			locationy = GARBEVEXConfig.NEARHARAD[1];
			locationz = GARBEVEXConfig.NEARHARAD[2];
		}
		if (faction == RALNOVIKFactions.wickeddwarfs)
		{
			locationx = GARBEVEXConfig.WICKEDDWARVES[0];
			locationy = GARBEVEXConfig.WICKEDDWARVES[1];
			locationz = GARBEVEXConfig.WICKEDDWARVES[2];
		}
		// This flag in the mod's own player data gates the whole join and is set true below, which
		// makes the command one-shot per player.
		boolean selectedfaction = (GARBEVEXPlayerData.of(player).selectfaction);
		if (!selectedfaction)
		{
			// The amount is parsed only here, so on a repeat run args[2] is never checked; 70000
			// would fail with a range error on a first join.
			int amount = func_71532_a(sender, args[2], 0, 50000);
			// Moves the player to the chosen point through its network connection, with yaw and
			// pitch of 0.
			player.field_71135_a.func_147364_a(locationx, locationy, locationz, 0, 0);
			// Alignment with the chosen faction is set to the amount outright rather than added.
			data.setAlignment(faction, (float) amount);
			// Adds the typed player name to the world scoreboard team whose name is the typed
			// faction argument.
			player.field_70170_p.func_96441_U().func_151392_a(args[0], args[1]);
			LOTRPlayerData clientPD = LOTRLevelData.getData(player);
			// The pledge break cooldown is cleared before the pledge is set.
			clientPD.setPledgeBreakCooldown(0);
			clientPD.setPledgeFaction(faction);
			GARBEVEXPlayerData playerData = GARBEVEXPlayerData.of(player);
			playerData.selectfaction = true;
			sender.func_145747_a(new ChatComponentText("You joined " + faction.factionName() + " succesfull!"));
			// Tells the player's client that a faction is now held.
			S2CPlayerHasFaction packets = new S2CPlayerHasFaction(true);
			packets.sendTo(player);
			// This mod's own pledge record is what the repeat message reads later.
			playerData.setPledgeFaction(faction);
			// A title is only assigned when the player has none yet.
			if ((playerData.getFactionTitle() == null))
			{
				LOTRPlayerData lotrData = LOTRLevelData.getData(player);
				if (lotrData.getPledgeFaction() != null)
				{
					EnumChatFormatting color = null;
					// Every faction color entry with a color, allcolor false and the pledged
					// faction is checked in order, so the last match wins; with no match the color
					// stays null.
					for (FactionColors ecf : FactionColors.values())
					{
						if (ecf.colorcijfer != null)
						{
							if (ecf.allcolor == false)
							{
								if (lotrData.getPledgeFaction() != null)
								{
									if (lotrData.getPledgeFaction() == ecf.fac)
									{
										color = ecf.colorcijfer;
									}
								}
							}
						}
					}
					// Each usable head title is passed to setFactionTitle in list order, so the
					// final call uses the last usable one in allTitles.
					for (RALNOVIKFactionTitle titles : RALNOVIKFactionTitle.allTitles)
					{
						if (titles.isheadtitle == true)
						{
							if (titles.canPlayerUse(player) == true)
							{
								playerData.setFactionTitle(new RALNOVIKFactionTitle.FactionTitle(titles, color), player);
							}
						}
					}
				}
			}
		}
		else
		{
			// The faction joined here, which stays named after the host pledge is broken.
			GARBEVEXPlayerData clientPD = GARBEVEXPlayerData.of(player);
			sender.func_145747_a(new ChatComponentText("You already joined the faction " + clientPD.getPledgeFaction().factionName()));
		}
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		if (args.length == 1)
		{
			// The first word completes against the names of online players.
			return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
		}
		else if (args.length == 2)
		{
			List<String> list = LOTRFaction.getPlayableAlignmentFactionNames();
			// Completion adds "all" to the faction names offered for the second word.
			list.add("all");
			return func_71530_a(args, list.toArray(new String[0]));
		}
		return null;
	}
}
