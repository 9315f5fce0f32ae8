// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe {
    /** Whether the grid matches. */
    boolean func_77569_a(InventoryCrafting inventory, World world);

    /** The result for the grid. */
    ItemStack func_77572_b(InventoryCrafting inventory);

    /** Number of grid slots the recipe uses. */
    int func_77570_a();

    ItemStack func_77571_b();
}
