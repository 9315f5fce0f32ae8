// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.item;

import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Tool and armour materials. Each has its own ItemArmor.ArmorMaterial, made on first use.
 */
public enum LOTRMaterial {
	FUR, MITHRIL, GALVORN;

	private ItemArmor.ArmorMaterial armorMaterial;

	public synchronized ItemArmor.ArmorMaterial toArmorMaterial() {
		if (armorMaterial == null) {
			armorMaterial = EnumHelper.addEnum(ItemArmor.ArmorMaterial.class, "LOTR_" + name(), new Class[0], new Object[0]);
		}
		return armorMaterial;
	}
}
