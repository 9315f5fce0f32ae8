/*
 * Command that names a territory for the freeblades: the first argument must match a territory,
 * the sender is told that territory's biome display name, and the typed string is then passed to
 * the config setter. Tab completion offers the name of each non-null entry in the territory list.
 */
package ralnovik.common.loading.commands;

import java.util.ArrayList;
import java.util.List;

import ralnovik.common.config.GARBEVEXConfig;
import ralnovik.server.territory.LOTRTerritory;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class LOTRTRPCommandBiomeFreebladesFaction extends CommandBase
{

	@Override
	public String func_71517_b()
	{
		return "freebladeterritory";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/freebladeterritory [player]";
	}

	@Override
	public int func_82362_a()
	{
		return 1;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		// The cast assumes a player sender; any other sender fails here before the arguments are
		// read.
		EntityPlayerMP hunter = (EntityPlayerMP)sender;
		// args[0] is looked up as a territory only for the message. The config stores the raw
		// typed string; a missing or unknown name gives the usage.
		LOTRTerritory territory = args.length == 0 ? null : LOTRTerritory.forName(args[0]);
		if (territory == null)
		{
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		}
		// The confirmation goes out before the config is written.
		sender.func_145747_a(new ChatComponentText("You set " + territory.getBiomeDisplayName() + "  for the freeblades!"));
		GARBEVEXConfig.setFreeBlades(args[0]);
	}



	@Override
    public List func_71516_a(ICommandSender sender, String[] args)
    {
		if (args.length == 1)
		{
        ArrayList<String> names = new ArrayList<String>();
        
        for (LOTRTerritory biome : LOTRTerritory.territoryList)
        {
            // Null slots in the territory list are skipped so no null name reaches completion.
            if (biome != null)
            {
                names.add(biome.Territory_Name);
            }
        }
        return func_71530_a(args, names.toArray(new String[0]));
		}
        return null;
    }
}
