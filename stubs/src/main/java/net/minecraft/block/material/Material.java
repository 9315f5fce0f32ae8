// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.block.material;

public class Material {
    /** Rock. */
    public static final Material field_151576_e = new Material();
}
