package garbevex.common.commands.siege;

import java.util.ArrayList;
import java.util.List;

import garbevex.common.network.skills.S2CTitlelevelup;

/**
 * Holds the queued on-screen title countdowns. SiegeEvents ticks each one on every server tick
 * (END) and drops those whose ticks have run out.
 */
public class RALNOVIKCommandTitleScreen
{
	public static List<Countdown> countdownlist = new ArrayList<>();

	/**
	 * Counts down like RALNOVIKCommandAddSiegePauze.CountdownPauze, but with the everyday title
	 * (S2CTitlelevelup) and without touching the pause state.
	 */
	public static class Countdown
	{
		public int ticks;
		public String messages;
		private int coloros;

		public Countdown(int totalSeconds, String message, int colors)
		{
			this.ticks = totalSeconds * 20; // 20 ticks = 1 second
			this.messages = message;
			this.coloros = colors;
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
					new S2CTitlelevelup(10, messages, coloros).sendToAll();
				}
				else
				{
					new S2CTitlelevelup(5, String.valueOf(currentSeconds), coloros).sendToAll();
				}
			}
		}
	}
}
