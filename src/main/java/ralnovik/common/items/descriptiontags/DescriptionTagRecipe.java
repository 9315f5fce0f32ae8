/*
 * Crafting rule that combines one description tag with one other item to copy or clear tooltip
 * data on that item. func_77569_a accepts a grid holding exactly those two stacks in any slots.
 * func_77572_b scans the grid again, copies the other stack down to a single item, and lets the
 * tag's metadata choose which NBT entries are changed.
 */
package ralnovik.common.items.descriptiontags;

import ralnovik.common.RALNOVIKLastVersionItems;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public class DescriptionTagRecipe implements IRecipe {

    /**
     * Fails as soon as a second tag or a second non-tag stack is seen, so the grid must contain
     * exactly one of each and nothing else.
     */
    public boolean func_77569_a(InventoryCrafting inventory, World world)
    {
        ItemStack descTag = null;
        ItemStack toName = null;
        for (int i = 0; i < inventory.func_70302_i_(); ++i)
        {
            ItemStack stackInSlot = inventory.func_70301_a(i);

            if (stackInSlot != null)
            {
                if (stackInSlot.func_77973_b().equals(RALNOVIKLastVersionItems.ItemDescTag))
                {
                    if (descTag != null)
                    {
                        return false;
                    }

                    descTag = stackInSlot;
                }
                else
                {
                    if (toName != null)
                    {
                        return false;
                    }

                    toName = stackInSlot;
                }
            }
        }

        return descTag != null && toName != null;
    }

    public ItemStack func_77572_b(InventoryCrafting inventory)
    {
        ItemStack descTag = null;
        ItemStack output = null;
        for (int k = 0; k < inventory.func_70302_i_(); ++k)
        {
            ItemStack stackInSlot = inventory.func_70301_a(k);

            if (stackInSlot != null)
            {
                if (stackInSlot.func_77973_b().equals(RALNOVIKLastVersionItems.ItemDescTag))
                {
                    // Copies are taken so the edits below do not touch the stacks still in the
                    // grid.
                    descTag = stackInSlot.func_77946_l();
                }
                else
                {
                    output = stackInSlot.func_77946_l();
                    // The result is one item even when the source slot held a larger stack.
                    output.field_77994_a = 1;
                }
            }
        }

        if (output == null)
        {
            return null;
        }
        else {
            NBTTagList descList;

            // descTag is non-null here because func_77569_a already required one tag. Metadata 0
            // and 1 transfer text lists, 2 and 3 reset kill counters, and any other value returns
            // the plain copy.
            switch (descTag.func_77960_j()) {
                case 0:
                    // A tag without NBT acts as an eraser: it removes existing Lore from the
                    // output instead of copying any.
                    if (descTag.func_77942_o()) {
                        if (output.func_77978_p() == null) {
                            output.func_77982_d(new NBTTagCompound());
                        }
                        // Type 8 asks for a list of string entries.
                        descList = descTag.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8);
                        // The output may lack a display compound, so one is created before Lore is
                        // set inside it.
                        if(descList != null && !output.func_77978_p().func_74764_b("display")) output.func_77978_p().func_74782_a("display",new NBTTagCompound());
                        output.func_77978_p().func_74775_l("display").func_74782_a("Lore", descList);
                    } else if(output.func_77942_o()) {
                        if (output.func_77978_p().func_74764_b("display")) {
                            output.func_77978_p().func_74775_l("display").func_82580_o("Lore");
                        }
                    }
                    break;
                case 1:
                    if(descTag.func_77942_o()) {
                        if (output.func_77978_p() == null) {
                            output.func_77982_d(new NBTTagCompound());
                        }
                        // Works like case 0, except that the list is stored at the top level of
                        // the NBT under AdvancedTooltipInfo.
                        descList = descTag.func_77978_p().func_150295_c("AdvancedTooltipInfo", 8);
                        output.func_77978_p().func_74782_a("AdvancedTooltipInfo", descList);
                    } else if(output.func_77942_o()) {
                        output.func_77978_p().func_82580_o("AdvancedTooltipInfo");
                    }
                    break;
                case 2:
                    if (output.func_77978_p() == null) {
                        output.func_77982_d(new NBTTagCompound());
                    }
                    // Cases 2 and 3 set a counter to zero, overwriting any previous count, whether
                    // or not the tag carries NBT.
                    output.func_77978_p().func_74768_a("AdvancedTooltipMonsterKills", 0);
                    break;
                case 3:
                    if (output.func_77978_p() == null) {
                        output.func_77982_d(new NBTTagCompound());
                    }
                    output.func_77978_p().func_74768_a("AdvancedTooltipCreatureKills", 0);
                    break;
            }
            return output;
        }
    }

    public int func_77570_a()
    {
        return 10;
    }

    @Override
    public ItemStack func_77571_b() {
        // No fixed output is reported; the actual result is built from the grid in func_77572_b.
        return null;
    }
}
