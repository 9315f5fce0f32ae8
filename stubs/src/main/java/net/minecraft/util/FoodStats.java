// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.util;

/** A player's food level (0..20) and saturation (at most the food level). */
public class FoodStats {
    public int field_75127_a = 20;
    public float field_75125_b = 5.0F;

    /** Adds food and saturation (food * saturationModifier * 2). */
    public void func_75122_a(int food, float saturationModifier) {
        field_75127_a = Math.min(food + field_75127_a, 20);
        field_75125_b = Math.min(field_75125_b + food * saturationModifier * 2.0F, (float) field_75127_a);
    }
}
