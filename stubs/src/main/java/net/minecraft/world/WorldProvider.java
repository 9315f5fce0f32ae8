// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.world;

public class WorldProvider {
    /** Dimension id; entities made in the world take it as their dimension. */
    public int field_76574_g;
}
