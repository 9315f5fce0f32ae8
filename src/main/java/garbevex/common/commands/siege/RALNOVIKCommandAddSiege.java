package garbevex.common.commands.siege;

import java.util.List;

import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.SiegeEvents;
import garbevex.common.network.siege.S2CUpdateGhostPlayersDeads;
import garbevex.common.network.siege.S2CUpdateGhostPlayersEvil;
import garbevex.common.network.siege.S2CUpdateGhostPlayersGood;
import garbevex.common.network.siege.S2CUpdateGhostPlayersParticipate;
import garbevex.common.util.GARBEVEXReflection;

import ralnovik.common.config.GARBEVEXConfig;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

/**
 * Server command "battle": "good" or "evil" joins the sender to the active battle on that side
 * while joining is open, and "leave" takes the sender out again. This is the "/battle leave" that
 * dead players are told to use.
 */
public class RALNOVIKCommandAddSiege extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "battle";
	}

	@Override
	public int func_82362_a()
	{
		// Every player may join or leave a battle.
		return 0;
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/battle <good|evil|leave>";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		if (args.length >= 1 && sender instanceof EntityPlayer)
		{
			EntityPlayerMP player = (EntityPlayerMP)sender;
			boolean good = args[0].equals("good");

			// Joining needs an active battle that has not been started ("/battleconf Start"
			// closes joining) and a player who is on none of the siege lists yet.
			if ((good || args[0].equals("evil")) && SiegeEvents.isBattleActive && !SiegeEvents.isBattleStarted && !isInBattle(player))
			{
				// Where the player stood: leaving, a logout or "/battleconf disable" sends them back.
				GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
				data.lastlocationX = player.field_70165_t;
				data.lastlocationY = player.field_70163_u;
				data.lastlocationZ = player.field_70161_v;

				int[] spawn = good ? GARBEVEXConfig.spawngood : GARBEVEXConfig.spawnevil;
				SiegeEvents.PVPFIGHT.add(player);
				(good ? SiegeEvents.PVPFIGHTGOOD : SiegeEvents.PVPFIGHTEVIL).add(player);
				player.field_71135_a.func_147364_a(spawn[0], spawn[1], spawn[2], player.field_70177_z, player.field_70125_A);

				new S2CUpdateGhostPlayersDeads().with(SiegeEvents.PVPFIGHTDEATH).sendToAll();
				new S2CUpdateGhostPlayersGood().with(SiegeEvents.PVPFIGHTGOOD).sendToAll();
				new S2CUpdateGhostPlayersEvil().with(SiegeEvents.PVPFIGHTEVIL).sendToAll();
				new S2CUpdateGhostPlayersParticipate().with(SiegeEvents.PVPFIGHT).sendToAll();
				sender.func_145747_a(new ChatComponentText("You joined the battle on the " + args[0] + " side!"));
				return;
			}
			if (args[0].equals("leave") && isInBattle(player))
			{
				GARBEVEXReflection.resetplayerlogout(player);
				sender.func_145747_a(new ChatComponentText("You left the battle!"));
				return;
			}
		}
		// Reached only when no action above returned: each refusal names the state that
		// blocked the request.
		if (args.length >= 1 && (args[0].equals("good") || args[0].equals("evil")))
		{
			if (!SiegeEvents.isBattleActive)
			{
				throw new WrongUsageException("There is no battle right now!", new Object[] {});
			}
			if (SiegeEvents.isBattleStarted)
			{
				throw new WrongUsageException("Players can no longer join the battle!", new Object[] {});
			}
			if (sender instanceof EntityPlayer)
			{
				throw new WrongUsageException("You already joined the battle!", new Object[] {});
			}
		}
		if (args.length >= 1 && args[0].equals("leave") && sender instanceof EntityPlayer)
		{
			throw new WrongUsageException("You are not in the battle!", new Object[] {});
		}
		throw new WrongUsageException(func_71518_a(sender), new Object[] {});
	}

	/** On any of the four siege lists, the way SiegeEvents' logout check looks. */
	private static boolean isInBattle(EntityPlayer player)
	{
		return SiegeEvents.PVPFIGHT.contains(player) || SiegeEvents.PVPFIGHTGOOD.contains(player)
				|| SiegeEvents.PVPFIGHTEVIL.contains(player) || SiegeEvents.PVPFIGHTDEATH.contains(player);
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		if (args.length == 1)
		{
			return func_71530_a(args, new String[] {"good", "evil", "leave"});
		}
		return null;
	}
}
