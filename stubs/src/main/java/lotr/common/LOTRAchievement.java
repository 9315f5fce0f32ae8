// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

import net.minecraft.item.ItemStack;

/**
 * An achievement of a category (and through it, a dimension). Compared by identity.
 */
public class LOTRAchievement {
	public final Category category;
	public final int ID;
	public final ItemStack icon;
	public final String name;

	public LOTRAchievement(Category category, int id, ItemStack icon, String name) {
		this.category = category;
		this.ID = id;
		this.icon = icon;
		this.name = name;
	}

	public LOTRDimension getDimension() {
		return category == null ? LOTRDimension.MIDDLE_EARTH : category.getDimension();
	}

	@Override
	public String toString() {
		return "LOTRAchievement[" + (category == null ? "?" : category.name()) + ":" + ID + ":" + name + "]";
	}

	/** Constants take no ctor arguments, so more can be added at runtime; all belong to Middle-earth. */
	public enum Category {
		GENERAL, EXPLORATION, COMBAT, FACTIONS, CRAFTING, QUESTS;

		public LOTRDimension getDimension() {
			return LOTRDimension.MIDDLE_EARTH;
		}
	}
}
