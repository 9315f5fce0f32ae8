package ralnovik.common.items;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Holds the NEW_MORGUL armour material and its armour set.
 */
public class RALNOVIKItemLoader {
    public static FactionMaterial NEW_MORGUL;

    public static void init() {
        if (NEW_MORGUL != null) {
            return;
        }
        NEW_MORGUL = new FactionMaterial("NEW_MORGUL");
        NEW_MORGUL.registerArmour("newmorgul");
    }

    /**
     * An armour material of the mod: an ArmorMaterial constant added to the vanilla enum.
     */
    public static class FactionMaterial {
        private final ItemArmor.ArmorMaterial material;

        public FactionMaterial(String name) {
            this.material = EnumHelper.addEnum(ItemArmor.ArmorMaterial.class, name, new Class[0], new Object[0]);
        }

        public ItemArmor.ArmorMaterial toArmorMaterial() {
            return material;
        }

        /**
         * Registers a helmet, body, legs and boots of this material as name_helmet, name_body,
         * name_legs and name_boots.
         */
        public void registerArmour(String name) {
            String[] parts = { "helmet", "body", "legs", "boots" };
            for (int slot = 0; slot < parts.length; slot++) {
                GameRegistry.registerItem(new ItemArmor(material, 0, slot), name + "_" + parts[slot]);
            }
        }
    }
}
