// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (boots first). */
public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    /** Selected hotbar slot. */
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    /** Takes up to the amount from the slot (emptying it at none left) and returns what was taken. */
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = func_70301_a(slot);
        if (stack == null) {
            return null;
        }
        ItemStack taken = stack.func_77946_l();
        taken.field_77994_a = Math.min(amount, stack.field_77994_a);
        stack.field_77994_a -= taken.field_77994_a;
        if (stack.field_77994_a <= 0) {
            func_70299_a(slot, null);
        }
        return taken;
    }

    /**
     * Adds the stack: first onto matching stacks (same item and damage, no NBT), then into empty main
     * slots. What fits is taken from the given stack; true when all of it fitted.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0 || stack.func_77973_b() == null) {
            return false;
        }
        int max = stack.func_77976_d();
        if (max > 1 && !stack.func_77942_o()) {
            for (ItemStack slot : field_70462_a) {
                if (stack.field_77994_a <= 0) {
                    break;
                }
                if (slot != null && slot.func_77973_b() == stack.func_77973_b() && slot.func_77960_j() == stack.func_77960_j()
                        && !slot.func_77942_o() && slot.field_77994_a < max) {
                    int moved = Math.min(stack.field_77994_a, max - slot.field_77994_a);
                    slot.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                ItemStack put = stack.func_77946_l();
                put.field_77994_a = Math.min(stack.field_77994_a, max);
                field_70462_a[i] = put;
                stack.field_77994_a -= put.field_77994_a;
            }
        }
        return stack.field_77994_a <= 0;
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot < field_70462_a.length ? field_70462_a[slot] : field_70460_b[slot - field_70462_a.length];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < field_70462_a.length) {
            field_70462_a[slot] = stack;
        } else {
            field_70460_b[slot - field_70462_a.length] = stack;
        }
    }
}
