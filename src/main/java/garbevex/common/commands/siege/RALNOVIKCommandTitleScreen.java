package garbevex.common.commands.siege;

import java.util.ArrayList;
import java.util.List;

import garbevex.common.network.skills.S2CTitlelevelup;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;

/**
 * Server command "titlescreen <seconds> <text...>": queues an on-screen title countdown for every
 * player. SiegeEvents ticks each queued one on every server tick (END) and drops those whose ticks
 * have run out.
 */
public class RALNOVIKCommandTitleScreen extends CommandBase
{
	public static List<Countdown> countdownlist = new ArrayList<>();

	@Override
	public String func_71517_b()
	{
		return "titlescreen";
	}

	@Override
	public int func_82362_a()
	{
		return 1;
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/titlescreen <seconds> <text...>";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		if (args.length < 2)
		{
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		}
		countdownlist.add(new Countdown(func_71526_a(sender, args[0]), func_82360_a(sender, args, 1), 3124895));
	}

	/**
	 * Counts down like RALNOVIKCommandAddSiegePauze.CountdownPauze, but with the everyday title
	 * (S2CTitlelevelup) and without touching the pause state.
	 */
	public static class Countdown
	{
		public int ticks;
		public String messages;
		private int color;

		public Countdown(int totalSeconds, String message, int color)
		{
			this.ticks = totalSeconds * 20; // 20 ticks = 1 second
			this.messages = message;
			this.color = color;
		}

		public void tick()
		{
			ticks--;

			// Every second: the seconds left, and the message when none are left.
			if (ticks % 20 == 0)
			{
				int currentSeconds = ticks / 20;
				if (currentSeconds == 0)
				{
					new S2CTitlelevelup(10, messages, color).sendToAll();
				}
				else
				{
					new S2CTitlelevelup(5, String.valueOf(currentSeconds), color).sendToAll();
				}
			}
		}
	}
}
