/*
 * Command that resolves a faction from its first argument and fetches that faction's record from
 * the faction data class, with no chat reply on success. Completion offers playable faction names
 * plus "all" for the first word and "poison" or "wither" for the second.
 */
package ralnovik.common.loading.commands.faction;

import java.util.List;

import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXFactionData;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;

public class GARBEVEXCommandFactionEffectsConfiguration extends CommandBase
{

	@Override
	public String func_71517_b()
	{
		return "factioneffectconfig";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/factioneffectconfig";
	}

	@Override
	public int func_82362_a()
	{
		return 1;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		// Only args[0] is read. It is resolved by name before the faction data lookup; a missing or
		// unknown name gives the usage.
		LOTRFaction faction = args.length == 0 ? null : LOTRFaction.forName(args[0]);
		if (faction == null)
		{
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		}
		// The record returned here is not kept or changed by this command.
		GARBEVEXFactionData.of(faction);
		
	}



	@Override
    public List func_71516_a(ICommandSender sender, String[] args)
    {
		if (args.length == 1)
		{
			List<String> list = LOTRFaction.getPlayableAlignmentFactionNames();
			list.add("all");
			return func_71530_a(args, list.toArray(new String[0]));
		}
		else if (args.length == 2)
		{
			// Second-word suggestions are fixed; execution never reads args[1].
			return func_71530_a(args, new String[] {"poison", "wither"});
		}
        return null;
    }
}
