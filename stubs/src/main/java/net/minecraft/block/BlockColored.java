// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** A block whose metadata (0-15) is its colour. */
public class BlockColored extends Block {
    public BlockColored(Material material) {
        super(material);
    }

    /** Block colour metadata for a dye damage value: the two scales run in opposite directions. */
    public static int func_150032_b(int dyeDamage) {
        return ~dyeDamage & 15;
    }
}
