/*
 * Command that gives or takes a faction's leader or commander role for a player. It runs only when
 * the sender is a player: the first argument names the faction, the second the target, and the
 * third word chooses the action. Granting stores the player's UUID in GARBEVEXFactionData, sets
 * their title, broadcasts S2CFactionLeader with true for leader and false for commander, messages
 * the player and reports the change through GlobalFunctions. Removing undoes whichever roles the
 * target holds.
 */
package garbevex.common.commands.faction;

import java.util.List;

import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXFactionData;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.commands.siege.RALNOVIKCommandAddSiege;
import garbevex.common.network.faction.S2CFactionLeader;
import garbevex.common.network.faction.S2CFactionRemoveLeader;
import garbevex.common.network.skills.S2CTitlelevelup;

import ralnovik.client.util.handler.titles.RALNOVIKPlayerTitle;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;

import website.common.FactionEnum;
import website.common.GlobalFunctions;
import website.common.WebsiteEnumClass;

public class GARBEVEXCommandFactionRole extends CommandBase
{
    public String func_71517_b()
    {
        return "factionrole";
    }

    public String func_71518_a(ICommandSender sender)
    {
        return "/factionrole <faction> <player> <leader/officer>";
    }


    @Override
    public int func_82362_a() {
        return 1;
    }

    public void func_71515_b(ICommandSender sender, String[] args)
    {
        if(sender instanceof EntityPlayer) {
            // Fewer than two arguments gives a null faction and so the usage error, because
            // args[1] is needed next.
            LOTRFaction faction = args.length < 2 ? null : LOTRFaction.forName(args[0]);
            if (faction == null)
                throw new WrongUsageException(func_71518_a(sender), new Object[0]);
            EntityPlayerMP player = CommandBase.func_82359_c(sender, args[1]);

            GARBEVEXFactionData data = GARBEVEXFactionData.of(faction);
            // Both data objects are fetched up front and shared by all three branches.
            GARBEVEXPlayerData playerData = GARBEVEXPlayerData.of(player);



            // The role words are compared with equals, so they are case-sensitive; an unmatched or
            // missing third argument changes nothing.
            if(args.length >= 3 && args[2].equals("leader")) {
                // The same UUID is stored here and sent in the S2CFactionLeader packet below.
                data.setLeader(player.func_110124_au());
                playerData.setPlayerTitle(new RALNOVIKPlayerTitle.PlayerTitle(RALNOVIKPlayerTitle.LEADER, null), player);
                S2CFactionLeader packet;
                packet = new S2CFactionLeader(player.func_110124_au(), faction, true);
                packet.sendToAll();

                S2CTitlelevelup messageplayer = new S2CTitlelevelup(60, EnumChatFormatting.RESET + "You are the faction leader of " + EnumChatFormatting.BOLD + faction.factionName(), 16777215);
                messageplayer.sendTo(player);
                // After the in-game updates, the new role is reported to GlobalFunctions twice:
                // once as a faction update and once as a message marked 'Became'.
                GlobalFunctions.factionUpdate(faction, player.getDisplayName(), WebsiteEnumClass.King);
                GlobalFunctions.discordMessageLeader(faction, player.getDisplayName(), WebsiteEnumClass.King, FactionEnum.GetFac(faction), "Became");

            }

            if(args.length >= 3 && args[2].equals("commander")) {


                // This branch mirrors the leader branch but uses setOfficer, the COMMANDER title
                // and false in the packet.
                data.setOfficer(player.func_110124_au());
                playerData.setPlayerTitle(new RALNOVIKPlayerTitle.PlayerTitle(RALNOVIKPlayerTitle.COMMANDER, null), player);
                S2CFactionLeader packet;
                packet = new S2CFactionLeader(player.func_110124_au(), faction, false);
                packet.sendToAll();

                S2CTitlelevelup messageplayer = new S2CTitlelevelup(60, EnumChatFormatting.RESET + "You are the faction commander of " + EnumChatFormatting.BOLD + faction.factionName(), 16777215);
                messageplayer.sendTo(player);
                GlobalFunctions.factionUpdate(faction, player.getDisplayName(), WebsiteEnumClass.Commander);
                GlobalFunctions.discordMessageLeader(faction, player.getDisplayName(), WebsiteEnumClass.Commander, FactionEnum.GetFac(faction), "Became");

            }
            if(args.length >= 3 && args[2].equals("remove"))
            {



                // wasLeader is read before setLeader(null) clears the role, so the final else-if
                // can still tell that the player was leader.
                boolean wasLeader = data.isLeader(player.func_110124_au());
                if(wasLeader) {
                    data.setLeader(null);
                    S2CFactionRemoveLeader packet;
                    packet = new S2CFactionRemoveLeader(faction, true);
                    packet.sendToAll();

                    S2CTitlelevelup messageplayer = new S2CTitlelevelup(60, EnumChatFormatting.RESET + "You are no longer the faction leader of " + EnumChatFormatting.BOLD + faction.factionName(), 16777215);
                    messageplayer.sendTo(player);

                    // The website is told the slot is now 'None', while the leader message still
                    // names the removed player.
                    GlobalFunctions.factionUpdate(faction, "None", WebsiteEnumClass.King);
                    GlobalFunctions.discordMessageLeader(faction, player.getDisplayName(), WebsiteEnumClass.King, FactionEnum.GetFac(faction), "Removed");
                    playerData.setPlayerTitle(null, player);

                }
                // This check is independent of the leader branch, so a player holding both roles
                // loses both and gets two messages.
                if(data.isOfficer(player.func_110124_au())) {
                    data.setOfficer(null);
                    S2CFactionRemoveLeader packet;
                    packet = new S2CFactionRemoveLeader(faction, false);
                    packet.sendToAll();

                    S2CTitlelevelup messageplayer = new S2CTitlelevelup(60, EnumChatFormatting.RESET + "You are no longer the faction commander of " + EnumChatFormatting.BOLD + faction.factionName(), 16777215);
                    messageplayer.sendTo(player);

                     GlobalFunctions.factionUpdate(faction, "None", WebsiteEnumClass.Commander);
                     GlobalFunctions.discordMessageLeader(faction, player.getDisplayName(), WebsiteEnumClass.Commander, FactionEnum.GetFac(faction), "Removed");
                    playerData.setPlayerTitle(null, player);

                }
                else if(!wasLeader) {
                    // Reached only when the target held neither role; the notice goes to the
                    // sender, not the target.
                    S2CTitlelevelup messageplayer = new S2CTitlelevelup(60, EnumChatFormatting.BOLD + player.getDisplayName() + EnumChatFormatting.RESET + " is not the faction leader of " + EnumChatFormatting.BOLD + faction.factionName(), 16777215);
                    messageplayer.sendTo((EntityPlayerMP) sender);
                }
            }

        }
    }

    public List func_71516_a(ICommandSender sender, String[] args)
    {
     // Completion offers faction names plus 'all' first, then names from the server, then the
     // three role words.
     if (args.length == 1)
        {	List<String> list = LOTRFaction.getPlayableAlignmentFactionNames();

            list.add("all");
            return func_71530_a(args, list.toArray(new String[0]));
        }
     else
        if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
     else
                if (args.length == 3) {

                    return RALNOVIKCommandAddSiege.func_71530_a(args, new String[] {"leader", "commander", "remove"});
                }
     else
                  return null;
    }



}
