// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    /** Max health, 20 by default. */
    public static final IAttribute field_111267_a = new IAttribute() {
        @Override
        public String func_111108_a() {
            return "generic.maxHealth";
        }

        @Override
        public double func_111110_b() {
            return 20.0D;
        }
    };
}
