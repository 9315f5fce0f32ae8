// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A crafting grid, width x height slots, row by row. */
public class InventoryCrafting implements IInventory {
    private final ItemStack[] stacks;

    public InventoryCrafting(int width, int height) {
        this.stacks = new ItemStack[width * height];
    }

    @Override
    public int func_70302_i_() {
        return stacks.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < stacks.length ? stacks[slot] : null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }
}
