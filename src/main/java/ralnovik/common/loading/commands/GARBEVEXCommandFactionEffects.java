/*
 * Chat command that calls the config's faction effects setter and then tells the sender whether
 * the effects flag now reads enabled or disabled. Running it ignores every argument; only tab
 * completion looks at them, offering playable faction names for the first word.
 */
package ralnovik.common.loading.commands;

import java.util.List;

import lotr.common.fac.LOTRFaction;

import ralnovik.common.config.GARBEVEXConfig;
import ralnovik.common.loading.events.RALNOVIKEventLoader;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class GARBEVEXCommandFactionEffects extends CommandBase
{
	public static RALNOVIKEventLoader event;

	EnumChatFormatting Green = EnumChatFormatting.GREEN;

	EnumChatFormatting Gray = EnumChatFormatting.GRAY;

	@Override
	public String func_71517_b()
	{
		return "factioneffects";
	}

	@Override
	public int func_82362_a()
	{
		return 1;
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "factioneffects (faction)";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		GARBEVEXConfig.setFactionEffects();
		// The flag is read after the setter runs, so the message reports the state the call left
		// behind, not the one before it.
		boolean data = (GARBEVEXConfig.factionEffectsEnabled);
		String dataVal = "disabled";
		if (data)
		{
		dataVal = "enabled";
		}
		sender.func_145747_a(new ChatComponentText("You " + dataVal + " all the faction effects in the world!"));
		
	}
	
	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		if (args.length == 1)
		{
			List<String> list = LOTRFaction.getPlayableAlignmentFactionNames();
			// The candidates are filtered by the prefix typed so far in the last word.
			return func_71530_a(args, list.toArray(new String[0]));
		}
		return null;
	}
}
