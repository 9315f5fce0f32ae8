// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An item stack lying in the world. */
public class EntityItem extends Entity {
    private ItemStack stack;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        func_70012_b(x, y, z, 0.0F, 0.0F);
        this.stack = stack;
    }

    public ItemStack func_92059_d() {
        return stack;
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        if (stack != null) {
            nbt.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        // Unlike Minecraft, which kills an item entity whose loaded stack is missing or empty,
        // this stub keeps it alive; it also never ages, despawns or merges.
        stack = ItemStack.func_77949_a(nbt.func_74775_l("Item"));
    }
}
