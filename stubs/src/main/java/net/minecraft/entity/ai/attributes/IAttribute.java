// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    /** Attribute name. */
    String func_111108_a();

    /** Default value. */
    double func_111110_b();
}
