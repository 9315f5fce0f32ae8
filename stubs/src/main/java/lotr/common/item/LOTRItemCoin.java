// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.item;

import net.minecraft.item.Item;

/**
 * Silver coins; the metadata selects the denomination in values.
 */
public class LOTRItemCoin extends Item {
	public static int[] values = { 1, 10, 100, 1000 };

	public LOTRItemCoin() {
		super();
		this.func_77627_a(true);
	}
}
