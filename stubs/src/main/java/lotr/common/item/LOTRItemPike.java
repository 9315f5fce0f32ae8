// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.item;

import net.minecraft.item.Item;

public class LOTRItemPike extends Item {
	public LOTRItemPike() {
		super();
	}
}
