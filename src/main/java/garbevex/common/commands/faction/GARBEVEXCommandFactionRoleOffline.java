/*
 * Command that clears a faction's leader or commander slot by faction alone, so the holder need
 * not be online. It only changes GARBEVEXFactionData and sends 'None' through
 * GlobalFunctions.factionUpdate. Unlike GARBEVEXCommandFactionRole, it broadcasts no packets and
 * leaves the holder's title untouched.
 */
package garbevex.common.commands.faction;

import java.util.List;

import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXFactionData;
import garbevex.common.commands.siege.RALNOVIKCommandAddSiege;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;

import website.common.GlobalFunctions;
import website.common.WebsiteEnumClass;

public class GARBEVEXCommandFactionRoleOffline extends CommandBase
{
    public String func_71517_b()
    {
        return "factionroleoffline";
    }

    public String func_71518_a(ICommandSender sender)
    {
        return "/factionroleoffline <faction> <leader/officer/remove>";
    }


    @Override
    public int func_82362_a() {
        return 1;
    }

    public void func_71515_b(ICommandSender sender, String[] args)
    {
        // Senders that are not players are ignored without a message.
        if(sender instanceof EntityPlayer) {
            LOTRFaction faction = LOTRFaction.forName(args[0]);

            GARBEVEXFactionData data = GARBEVEXFactionData.of(faction);



            // Both 'leader' and 'commander' clear the slot rather than assign it; any other second
            // word, including 'remove', does nothing.
            if(args.length >= 2 && args[1].equals("leader")) {
                data.setLeader(null);

                GlobalFunctions.factionUpdate(faction, "None", WebsiteEnumClass.King);

            }

            if(args.length >= 2 && args[1].equals("commander")) {


                data.setOfficer(null);

                GlobalFunctions.factionUpdate(faction, "None", WebsiteEnumClass.Commander);


            }


        }
    }

    public List func_71516_a(ICommandSender sender, String[] args)
    {
        if (args.length == 1)
        {	List<String> list = LOTRFaction.getPlayableAlignmentFactionNames();

            list.add("all");
            return func_71530_a(args, list.toArray(new String[0]));
        }
           else
                if (args.length == 2) {

                    // Completion offers the same three words as the online command.
                    return RALNOVIKCommandAddSiege.func_71530_a(args, new String[] {"leader", "commander", "remove"});
                }

                else{
                    return null;
                }
    }



}
