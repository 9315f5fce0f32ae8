// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.item;

public class ItemHoe extends Item {
    public ItemHoe() {
        func_77625_d(1);
    }
}
