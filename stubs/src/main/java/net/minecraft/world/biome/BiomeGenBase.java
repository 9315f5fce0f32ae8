// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.world.biome;

public class BiomeGenBase {
    public final int field_76756_M;
    /** Temperature. */
    public float field_76750_F = 0.5F;
    /** Rainfall. */
    public float field_76751_G = 0.5F;
    /** Water colour multiplier (RGB). */
    public int field_76759_H = 0xFFFFFF;

    public BiomeGenBase(int id) {
        this.field_76756_M = id;
    }
}
