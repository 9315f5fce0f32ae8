// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A firework rocket; it is gone after its flight (about 30 ticks). */
public class EntityFireworkRocket extends Entity {
    private ItemStack stack;

    public EntityFireworkRocket(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityFireworkRocket(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        func_70012_b(x, y, z, 0.0F, 0.0F);
        this.stack = stack;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70173_aa > 30) {
            func_70106_y();
        }
    }
}
