/*
 * Server command that hands out a faction's weekly kits. Once the faction name resolves, the
 * second argument picks one of two kits. The shop kit adds 5000 to the faction's money and
 * broadcasts the update; the food kit puts food stacks into the sender's inventory. Each kit is
 * guarded by its own weekly flag in GARBEVEXFactionData, which is set once the kit is given.
 * Nothing here clears these flags.
 */
package garbevex.common.commands.faction;

import java.util.List;

import lotr.common.fac.LOTRFaction;

import garbevex.common.FactionGuiMethods;
import garbevex.common.GARBEVEXFactionData;
import garbevex.common.commands.siege.RALNOVIKCommandAddSiege;
import garbevex.common.network.faction.C2SFactionMoney;
import garbevex.common.network.faction.builds.kits.S2CUpdateFactionKitFood;
import garbevex.common.network.faction.builds.kits.S2CUpdateFactionKitShop;
import garbevex.common.network.skills.S2CTitlelevelup;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class GARBEVEXCommandFactionKit extends CommandBase
{
    public String func_71517_b()
    {
        return "factionkit";
    }

    public String func_71518_a(ICommandSender sender)
    {
        return "/factionkit <faction> <kitname>";
    }


    @Override
    public int func_82362_a() {
        return 1;
    }

    public void func_71515_b(ICommandSender sender, String[] args)
    {

            // A missing or unknown faction name throws the usage error before anything else runs.
            LOTRFaction faction = args.length == 0 ? null : LOTRFaction.forName(args[0]);
            if (faction == null)
                throw new WrongUsageException(func_71518_a(sender), new Object[0]);


            EntityPlayerMP playertwo = func_71521_c(sender);


            GARBEVEXFactionData data = GARBEVEXFactionData.of(faction);

        // Only the exact words 'shop' and 'food' act; any other or missing second argument ends
        // the command silently.
        if(args.length >= 2 && args[1].equals("shop")) {


            if (!data.shopkitweekly) {


                C2SFactionMoney packets;
                // The += updates the stored money first, and the packet carries the new total; for
                // example, 12000 becomes 17000 in both.
                packets = new C2SFactionMoney(data.money += 5000, faction);
                packets.sendToServer();
                FactionGuiMethods.NetworkSenderServer();
                S2CUpdateFactionKitShop shopproduction;
                shopproduction = new S2CUpdateFactionKitShop(true, faction);
                shopproduction.sendToAll();
                // Once set, later runs take the cooldown branch for as long as the flag stays
                // true.
                data.shopkitweekly = true;


                S2CTitlelevelup messagesender = new S2CTitlelevelup(60, EnumChatFormatting.RESET + "You recieved the shop kit for your faction!", 16777215);
                messagesender.sendTo(playertwo);
            } else {
                S2CTitlelevelup messagesender = new S2CTitlelevelup(60, EnumChatFormatting.RESET + "The shop kit is on cooldown for this week!", 16777215);
                messagesender.sendTo(playertwo);
            }
        }
        if(args.length >= 2 && args[1].equals("food")) {


            if (!data.foodkitweekly) {


                // The stacks go into the inventory of playertwo, taken from the sender, and not to
                // other faction members.
                playertwo.field_71071_by.func_70441_a(new ItemStack(Items.field_151025_P, 64));
                playertwo.field_71071_by.func_70441_a(new ItemStack(Items.field_151025_P, 64));
                playertwo.field_71071_by.func_70441_a(new ItemStack(Items.field_151174_bG, 32));
                playertwo.field_71071_by.func_70441_a(new ItemStack(Items.field_151116_aA, 32));

                S2CUpdateFactionKitFood foodproduction;
                foodproduction = new S2CUpdateFactionKitFood(true, faction);
                foodproduction.sendToAll();
                S2CTitlelevelup messagesender = new S2CTitlelevelup(60, EnumChatFormatting.RESET + "You recieved the food kit for your faction!", 16777215);
                messagesender.sendTo(playertwo);
                // The food flag is set only after the items are given, so the cooldown message
                // shows from the next run on.
                data.foodkitweekly = true;

            } else {
                S2CTitlelevelup messagesender = new S2CTitlelevelup(60, EnumChatFormatting.RESET + "The food kit is on cooldown for this week!", 16777215);
                messagesender.sendTo(playertwo);
            }

        }
        }

    public List func_71516_a(ICommandSender sender, String[] args)
    {
        // The first argument completes from the playable faction names plus 'all'.
        if (args.length == 1)
        {	List<String> list = LOTRFaction.getPlayableAlignmentFactionNames();

            list.add("all");
            return func_71530_a(args, list.toArray(new String[0]));
        }
        if(args.length == 2)
           return RALNOVIKCommandAddSiege.func_71530_a(args, new String[] {"shop", "food"});
        else return null;

    }



}
