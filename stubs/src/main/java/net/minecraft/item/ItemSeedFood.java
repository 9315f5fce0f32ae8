// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.item;

public class ItemSeedFood extends ItemFood {
    public ItemSeedFood(int healAmount, float saturation) {
        super(healAmount, saturation, false);
    }
}
