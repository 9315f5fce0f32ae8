// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.item;

public class ItemArmor extends Item {
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        this.material = material;
        func_77625_d(1);
    }

    public ArmorMaterial func_82812_d() {
        return material;
    }

    /** Armour materials, compared by identity. None are built in: they are added with EnumHelper.addEnum (no ctor arguments). */
    public enum ArmorMaterial {
    }
}
