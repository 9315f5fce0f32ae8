// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityHorse extends EntityLivingBase {
    private boolean tame;
    private int growingAge;

    public EntityHorse(World world) {
        super(world);
        func_70105_a(1.4F, 1.6F);
    }

    public boolean func_110248_bS() {
        return tame;
    }

    public void func_110234_j(boolean tame) {
        this.tame = tame;
    }

    /** Age below 0 is a foal. */
    public void func_70873_a(int age) {
        this.growingAge = age;
    }

    @Override
    public boolean func_70631_g_() {
        return growingAge < 0;
    }

    public boolean func_110228_bR() {
        return !func_70631_g_();
    }
}
