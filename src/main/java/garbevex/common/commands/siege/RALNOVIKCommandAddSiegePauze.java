/*
 * Runs the battlepauze command, which pauses or resumes an active siege battle through flags on a
 * shared SiegeEvents object and broadcasts each change to all clients. "enable" sets
 * isBattlePauzedServer at once and sends the pause packets. "disable" only broadcasts a resume
 * title and queues a CountdownPauze in countdownlistpauze. Each tick of that countdown sends one
 * title per second and, at zero, clears the flag and broadcasts it, so the pause lasts until the
 * countdown finishes. The event field must be set before the command or a countdown runs.
 */
package garbevex.common.commands.siege;

import java.util.ArrayList;
import java.util.List;

import garbevex.common.SiegeEvents;
import garbevex.common.network.siege.S2CTitlePauze;
import garbevex.common.network.siege.S2CUpdateBattlePauze;
import garbevex.common.network.siege.S2CUpdateGhostBattlePauzeServer;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class RALNOVIKCommandAddSiegePauze extends CommandBase
{
	/**
	 * Shared with CountdownPauze, which clears the pause flag through it when its countdown ends.
	 */
	public static SiegeEvents event;
	/**
	 * Holds queued resume countdowns; nothing in this class removes them, and "disable" queues one
	 * only while the list is empty.
	 */
	public static List<CountdownPauze>countdownlistpauze = new ArrayList<>();

	@Override
	public String func_71517_b() {
		return "battlepauze";
	}

	@Override
	public int func_82362_a()
	{
		return 1;
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.ralnovik.loreadds.usage";
	}
	
	@Override
	public void func_71515_b(ICommandSender sender, String[] args) 
    {
        if (args.length > 0)
        {
        		// Only players reach the pause and resume steps; any other sender falls through to
        		// the already-paused checks below.
        		if(sender instanceof EntityPlayer)
        		{
        			if (args[0].equals("enable"))
        			{
        				// Pausing is skipped when the battle is already paused or is not active,
        				// so no packets are sent in those cases. After pausing it returns, so the
        				// refusal below only answers a battle that was already paused.
        				if(!RALNOVIKCommandAddSiegePauze.event.isBattlePauzedServer)
            				if(RALNOVIKCommandAddSiegePauze.event.isBattleActive)
            				{
                			 	new S2CUpdateBattlePauze(true).sendToAll();
                             	sender.func_145747_a(new ChatComponentText("You paused the battle!"));
                             	RALNOVIKCommandAddSiegePauze.event.isBattlePauzedServer = true;
                 				// Sends the flag's new value, true, so clients hold the same
                 				// SiegeEvents.isBattlePauzedServer value as the server.
                 				new S2CUpdateGhostBattlePauzeServer(RALNOVIKCommandAddSiegePauze.event.isBattlePauzedServer).sendToAll();
                 				return;
                			}
        			}
        			
        			if (args.length > 0 && args[0].equals("disable"))
        			{
        				// "disable" leaves the pause flag set. It is cleared only when the
        				// countdown reaches zero in CountdownPauze.tick; while one runs, no
        				// second one is queued.
        				if(RALNOVIKCommandAddSiegePauze.event.isBattlePauzedServer && countdownlistpauze.isEmpty())
            				if(RALNOVIKCommandAddSiegePauze.event.isBattleActive)
            				{
                			 	new S2CUpdateBattlePauze(false).sendToAll();
                             	sender.func_145747_a(new ChatComponentText("You resumed the battle!"));
                    			EntityPlayerMP player = (EntityPlayerMP)sender;
                 				S2CTitlePauze packet = new S2CTitlePauze(20, "The siege will resume in:", 3124895);
                 				packet.sendToAll();                    				
                 				// 21 seconds becomes 420 ticks; with one tick call per game tick
                 				// the titles count from 20 down to 1, then "Goodluck!" shows and
                 				// the pause ends.
                 				CountdownPauze countdown = new CountdownPauze(21, "Goodluck!", 3124895);
            					countdownlistpauze.add(countdown);
                 				
                			}
        			}
        		}

			
        }
    
		// Reached by non-player senders and by any case the branches above did not return from;
		// "disable" after queuing a countdown passes this check because the flag is still true.
		if(args.length > 0 && args[0].equals("enable"))
		{
			if(RALNOVIKCommandAddSiegePauze.event.isBattlePauzedServer)
				throw new WrongUsageException("Siege is already pauzed!", new Object[0]);
		}
		if(args.length > 0 && args[0].equals("disable"))
		{
			if(!RALNOVIKCommandAddSiegePauze.event.isBattlePauzedServer)
				throw new WrongUsageException("Sieged is not on pauze mode!!", new Object[0]);
		}
    }
	
    /**
     * A resume countdown measured in ticks; tick must be called once per game tick for the numbers
     * it shows to be real seconds.
     */
    public static class CountdownPauze 
    {
    	
        public int ticks;
        public String messages;
        private int color;

        public CountdownPauze(int totalSeconds, String message, int color) 
        {
            this.ticks = totalSeconds * 20; // 20 ticks = 1 second
            this.messages = message;
            this.color = color;
        }

        public void tick() 
        {
            ticks--;

            // Checked after the decrement: starting from 420, the first title comes on the 20th
            // call, at 400 ticks, showing "20", and the last comes on the 420th call, at 0.
            if (ticks % 20 == 0) // Every second
            {
                    int currentSeconds = ticks / 20;
                    // At zero the final message replaces the number, and the pause ends on the
                    // server and, through the packet, on clients.
                    if(currentSeconds == 0)
                    {
 	                   S2CTitlePauze packet = new S2CTitlePauze(10, messages, color);
 	                   packet.sendToAll();
 					   RALNOVIKCommandAddSiegePauze.event.isBattlePauzedServer = false;
 					   new S2CUpdateGhostBattlePauzeServer(RALNOVIKCommandAddSiegePauze.event.isBattlePauzedServer).sendToAll();
                    }
                    else
                    {
 	                   S2CTitlePauze packet2 = new S2CTitlePauze(5, String.valueOf(currentSeconds), color);                   	
 	                   packet2.sendToAll();
                    }
            }
            
            
        }
    }
    
	@Override
    public List func_71516_a(ICommandSender sender, String[] args)
    {
        // Suggests enable or disable for the first argument only; later arguments get no
        // completions.
        if(args.length == 1)
            return func_71530_a(args, new String[] {"enable", "disable"});
        else
        return null;
    }
}
