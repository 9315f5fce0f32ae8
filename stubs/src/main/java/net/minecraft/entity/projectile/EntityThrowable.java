// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityThrowable extends Entity {
    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }
}
