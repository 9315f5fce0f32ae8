/*
 * Implements the "battleconf" server command that drives a siege battle whose state lives in the
 * shared static SiegeEvents instance. The first argument picks an action: enabling or disabling
 * the battle, opening or closing joining, switching between field and siege mode, sending players
 * back to spawn for a restart, storing spawn coordinates in GARBEVEXConfig, or zeroing the timers
 * held in RALNOVIKTickHandlerServer. Each branch changes a flag or list on the event first and
 * then broadcasts the new value to every client with S2C packets, so clients mirror the server
 * state. Requests whose state precondition fails fall through to the usage errors at the end of
 * the method.
 */
package garbevex.common.commands.siege;

import java.util.List;

import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.SiegeEvents;
import garbevex.common.network.siege.S2CUpdateBattleCapturePointTimer;
import garbevex.common.network.siege.S2CUpdateBattleFieldBattle;
import garbevex.common.network.siege.S2CUpdateBattlePauze;
import garbevex.common.network.siege.S2CUpdateBattleTimer;
import garbevex.common.network.siege.S2CUpdateGhostBattleActive;
import garbevex.common.network.siege.S2CUpdateGhostBattlePauzeServer;
import garbevex.common.network.siege.S2CUpdateGhostBattleStarted;
import garbevex.common.network.siege.S2CUpdateGhostPlayersDeads;
import garbevex.common.network.siege.S2CUpdateGhostPlayersEvil;
import garbevex.common.network.siege.S2CUpdateGhostPlayersGood;
import garbevex.common.network.siege.S2CUpdateGhostPlayersParticipate;

import ralnovik.client.util.handler.RALNOVIKTickHandlerServer;
import ralnovik.common.config.GARBEVEXConfig;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.WorldSettings;

public class RALNOVIKCommandAddSiegeConfiguration extends CommandBase
{	
	/**
	 * Shared battle state that every action reads and writes; it must be assigned before an
	 * instance of this command is built, because the field below reads it during construction.
	 */
	public static SiegeEvents event;

	/**
	 * Copied once when the command object is created, so later changes to event.isBattleActive do
	 * not show up here.
	 */
	private boolean battleactive = event.isBattleActive;
	@Override
	public String func_71517_b() 
	{
		 // The name players type, as in /battleconf enable.
		 return "battleconf";  
	}

	public int func_82362_a()
    {
        // Permission level the sender needs before the command runs.
        return 1;
    }
	
	public String func_71518_a(ICommandSender sender) 
    {
		return "commands.ralnovik.loreadds.usage";
    }

	public void func_71515_b(ICommandSender sender, String[] args) 
    {
		// Only player senders with at least one argument reach the actions; anything else drops to
		// the checks after this block.
		if(args.length >= 1 && sender instanceof EntityPlayer)
        {
			// Argument matching is exact and case-sensitive, so "start" does not match "Start".
			// Enabling sends the capture point timer as 300 and the battle timer as 0 to all
			// clients.
			if(args[0].equals("enable") && !event.isBattleActive)
			{
				event.isBattleActive = true;
				new S2CUpdateGhostBattleActive(true).sendToAll();
				new S2CUpdateBattleCapturePointTimer(300).sendToAll();
				new S2CUpdateBattleTimer(0).sendToAll();
				sender.func_145747_a(new ChatComponentText("You started the battle"));
				return;
			}
			// Closing entry is only possible after the battle was enabled and while it is still
			// open.
			if(args[0].equals("Start") && event.isBattleActive && !event.isBattleStarted)
			{
				event.isBattleStarted = true;
				sender.func_145747_a(new ChatComponentText("Players can no longer join the battle!"));
				new S2CUpdateGhostBattleStarted(true).sendToAll();

				return;
			}
			// The two FieldBattle branches are exclusive through the flag, so each call flips the
			// mode once and sends the new value.
			if(args[0].equals("FieldBattle") && event.isFieldBattle)
			{
				event.isFieldBattle = false;
				sender.func_145747_a(new ChatComponentText("The battle is now a siege battle!"));
				new S2CUpdateBattleFieldBattle(event.isFieldBattle).sendToAll();

				return;
			}
			else if(args[0].equals("FieldBattle") && !event.isFieldBattle)
			{
				event.isFieldBattle= true;
				sender.func_145747_a(new ChatComponentText("The battle is now a field battle!"));
				new S2CUpdateBattleFieldBattle(event.isFieldBattle).sendToAll();

				return;
			}
			// Reopens joining without touching the player lists.
			if(args[0].equals("Stop") && event.isBattleActive && event.isBattleStarted)
			{
				event.isBattleStarted = false;
				new S2CUpdateGhostBattleStarted(false).sendToAll();

				sender.func_145747_a(new ChatComponentText("Players can join the battle!"));
				return;
			}
			if(args[0].equals("disable") && event.isBattleActive)
			{
				// Walks every online player; a player found in the participant list is removed
				// from all four lists, returned to the location stored in their player data and
				// set to survival. That removal also takes them out of the dead list, so the
				// second check does not handle the same player twice.
				for(Object playertje : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
				{
				    EntityPlayer player = (EntityPlayer)playertje;
					if(event.PVPFIGHT.contains(player))			
					 {	
				    	event.PVPFIGHT.remove(player);
						event.PVPFIGHTDEATH.remove(player);
						event.PVPFIGHTGOOD.remove(player);
						event.PVPFIGHTEVIL.remove(player);
						GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
						EntityPlayerMP playertwo = (EntityPlayerMP)player;
						// Teleports while keeping the player's current yaw and pitch.
						playertwo.field_71135_a.func_147364_a(data.lastlocationX, data.lastlocationY, data.lastlocationZ, playertwo.field_70177_z, playertwo.field_70125_A);
						player.func_145747_a(new ChatComponentText("You left the event! "));  
						player.func_71033_a(WorldSettings.GameType.SURVIVAL);
					 }
					if(event.PVPFIGHTDEATH.contains(player))
					 {	
				    	event.PVPFIGHT.remove(player);
						event.PVPFIGHTDEATH.remove(player);
						event.PVPFIGHTGOOD.remove(player);
						event.PVPFIGHTEVIL.remove(player);
						GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
						EntityPlayerMP playertwo = (EntityPlayerMP)player;
						playertwo.field_71135_a.func_147364_a(data.lastlocationX, data.lastlocationY, data.lastlocationZ, playertwo.field_70177_z, playertwo.field_70125_A);
						player.func_145747_a(new ChatComponentText("You left the event! "));  
						player.func_71033_a(WorldSettings.GameType.SURVIVAL);
					 }
				}
				// After the loop all flags are reset and the lists cleared, then the empty lists
				// and false flags are broadcast so clients drop their copies too.
				event.isBattleActive = false;
				event.isBattleStarted = false;
				event.isBattlePauzedServer = false;
				event.isBattlePauzed = false;
				event.PVPFIGHT.clear();
				event.PVPFIGHTDEATH.clear();
				event.PVPFIGHTGOOD.clear();
				event.PVPFIGHTEVIL.clear();
				new S2CUpdateGhostPlayersDeads().with(event.PVPFIGHTDEATH).sendToAll();
				new S2CUpdateGhostPlayersGood().with(event.PVPFIGHTGOOD).sendToAll();
				new S2CUpdateGhostPlayersEvil().with(event.PVPFIGHTEVIL).sendToAll();
				new S2CUpdateGhostPlayersParticipate().with(event.PVPFIGHT).sendToAll();
				sender.func_145747_a(new ChatComponentText("You ended the battle"));  
				new S2CUpdateGhostBattleActive(false).sendToAll();
				new S2CUpdateGhostBattleStarted(event.isBattleStarted).sendToAll();
				new S2CUpdateGhostBattlePauzeServer(event.isBattlePauzedServer).sendToAll();
				new S2CUpdateBattlePauze(event.isBattlePauzed).sendToAll();
				for(int i =0; i <event.PVPFIGHT.size();i++)   
		    	{
		    		final EntityPlayer entry = event.PVPFIGHT.get(i);
					entry.func_71033_a(WorldSettings.GameType.SURVIVAL);
		    	}
				return;
			}
			if(args[0].equals("restart") && event.isBattleActive)
			{
				// Restart runs four independent checks per online player, so a player matching
				// several is teleported by each in turn and ends at the spawn of the last match.
				// The sender gets one chat line per matching block.
				for(Object playertje : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
				{
				    EntityPlayer player = (EntityPlayer)playertje;
					if(event.PVPFIGHT.contains(player) || event.PVPFIGHTGOOD.contains(player))
					{
						sender.func_145747_a(new ChatComponentText("Battle is going to restart!"));  
						EntityPlayerMP playertwo = (EntityPlayerMP)player;
						playertwo.field_71135_a.func_147364_a(GARBEVEXConfig.spawngood[0], GARBEVEXConfig.spawngood[1], GARBEVEXConfig.spawngood[2], playertwo.field_70177_z, playertwo.field_70125_A);    				
					}

					if(event.PVPFIGHT.contains(player) || event.PVPFIGHTEVIL.contains(player))
					{
						sender.func_145747_a(new ChatComponentText("Battle is going to restart!"));  
						EntityPlayerMP playertwo = (EntityPlayerMP)player;
						playertwo.field_71135_a.func_147364_a(GARBEVEXConfig.spawnevil[0], GARBEVEXConfig.spawnevil[1], GARBEVEXConfig.spawnevil[2], playertwo.field_70177_z, playertwo.field_70125_A);    				
					}

					if(event.PVPFIGHTDEATH.contains(player) || event.PVPFIGHTGOOD.contains(player))
					{
						sender.func_145747_a(new ChatComponentText("Battle is going to restart!"));  
						EntityPlayerMP playertwo = (EntityPlayerMP)player;
						playertwo.field_71135_a.func_147364_a(GARBEVEXConfig.spawngood[0], GARBEVEXConfig.spawngood[1], GARBEVEXConfig.spawngood[2], playertwo.field_70177_z, playertwo.field_70125_A);   
				    	// The contains check keeps a revived player from being added to the
				    	// participant list twice.
				    	if(!event.PVPFIGHT.contains(player)) event.PVPFIGHT.add(player);
				    	event.PVPFIGHTDEATH.remove(player);
						player.func_71033_a(WorldSettings.GameType.SURVIVAL);
					}

					if(event.PVPFIGHTDEATH.contains(player) || event.PVPFIGHTEVIL.contains(player))
					{
						sender.func_145747_a(new ChatComponentText("Battle is going to restart!"));  
						EntityPlayerMP playertwo = (EntityPlayerMP)player;
						playertwo.field_71135_a.func_147364_a(GARBEVEXConfig.spawnevil[0], GARBEVEXConfig.spawnevil[1], GARBEVEXConfig.spawnevil[2], playertwo.field_70177_z, playertwo.field_70125_A);   
				    	if(!event.PVPFIGHT.contains(player)) event.PVPFIGHT.add(player);
				    	event.PVPFIGHTDEATH.remove(player);
						player.func_71033_a(WorldSettings.GameType.SURVIVAL);
					}
				}
				// Any dead entries still left are dropped, and all four lists are then rebroadcast
				// so clients see the revived players as participants.
				event.PVPFIGHTDEATH.clear();
				new S2CUpdateGhostPlayersDeads().with(event.PVPFIGHTDEATH).sendToAll();
				new S2CUpdateGhostPlayersGood().with(event.PVPFIGHTGOOD).sendToAll();
				new S2CUpdateGhostPlayersEvil().with(event.PVPFIGHTEVIL).sendToAll();
				new S2CUpdateGhostPlayersParticipate().with(event.PVPFIGHT).sendToAll();
				sender.func_145747_a(new ChatComponentText("You restarted the battle!"));  
		    	for(int i =0; i <event.PVPFIGHT.size();i++)   
				{
		    			final EntityPlayer entry = event.PVPFIGHT.get(i);
		    			entry.func_71033_a(WorldSettings.GameType.SURVIVAL);
				}

				return;
			}
			if(args[0].equals("setspawngood"))
			{
				// Spawn setters need no battle state; they take the sender's block coordinates, so
				// standing at 10, 64, -5 stores exactly (10, 64, -5) through the config method.
				int senderX = sender.func_82114_b().field_71574_a;
				int senderY = sender.func_82114_b().field_71572_b;
				int senderZ = sender.func_82114_b().field_71573_c;
				GARBEVEXConfig.ConfigCoordinatesSpawngood(senderX, senderY, senderZ);
				sender.func_145747_a(new ChatComponentText("spawnpoint good on: X: "+ senderX +", Y:" +senderY +", Z:" +senderZ));  	

				return;
			}
			if(args[0].equals("setspawnevil"))
			{
				// Same coordinate capture as above, stored as the evil spawn used by restart.
				int senderX = sender.func_82114_b().field_71574_a;
				int senderY = sender.func_82114_b().field_71572_b;
				int senderZ = sender.func_82114_b().field_71573_c;
				GARBEVEXConfig.ConfigCoordinatesSpawnEvil(senderX, senderY, senderZ);
				sender.func_145747_a(new ChatComponentText("spawnpoint evil on: X: "+ senderX +", Y:" +senderY +", Z:" +senderZ));  
				
				return;
			}
			if(args[0].equals("setspawnspectate"))
			{
				// Same coordinate capture, stored as the spectate spawn.
				int senderX = sender.func_82114_b().field_71574_a;
				int senderY = sender.func_82114_b().field_71572_b;
				int senderZ = sender.func_82114_b().field_71573_c;
				GARBEVEXConfig.ConfigCoordinateSpectate(senderX, senderY, senderZ);
				sender.func_145747_a(new ChatComponentText("spawnpoint spectate on: X: "+ senderX +", Y:" +senderY +", Z:" +senderZ));  
				
				return;
			}
			if(args[0].equals("resettimer"))
			{
				// Zeroes both server-side counters and then sends 0 for both timers so client
				// displays match.
				RALNOVIKTickHandlerServer.GlobalWar = 0;			
				RALNOVIKTickHandlerServer.capturePointTimer = 0;
				new S2CUpdateBattleTimer(0).sendToAll();
				new S2CUpdateBattleCapturePointTimer(0).sendToAll();
				sender.func_145747_a(new ChatComponentText("War timer is now resetted!"));  
				
				return;
			}
        }
		// These checks are reached only when no branch above returned. Each turns a request that
		// does not fit the current battle state into a usage error, as is a missing argument.
		if(args.length == 0)
		{
			throw new WrongUsageException(func_71518_a(sender), new Object[] {});
		}
		// An enable request lands here while a battle is active, because the enable branch above
		// only runs when none is.
		if(args[0].equals("enable") && event.isBattleActive)
		{
			throw new WrongUsageException("You already started a battle!", new Object[] {});
		}
		if(args[0].equals("disable") && !event.isBattleActive)
		{
			throw new WrongUsageException("There is no battle right now!", new Object[] {});
		}
		// This argument has no action branch above, so when a battle is active the command ends
		// silently.
		if(args[0].equals("setspawnpointleave") && !event.isBattleActive)
		{
			throw new WrongUsageException("There is no battle right now!", new Object[] {});
		}
    }

	/**
	 * Offers the first-argument actions that match what has been typed so far; for later argument
	 * positions it returns null.
	 */
	public List func_71516_a(ICommandSender sender, String[] args)
    {
		if(args.length == 1)
        {
            return func_71530_a(args, new String[] { "enable", "disable", "Start", "Stop", "setspawngood", "setspawnevil","setspawnspectate","resettimer","FieldBattle"});
        }
		
		return null;
    }
}
