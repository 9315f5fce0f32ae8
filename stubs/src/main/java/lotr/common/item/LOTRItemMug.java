// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemFood;

/**
 * A drink in a mug. Its brew effects are kept by name (e.g. "moveSpeed") with their amount.
 */
public class LOTRItemMug extends ItemFood {
	public final float alcoholicity;
	public final Map<String, Float> brewEffects = new LinkedHashMap<String, Float>();

	public LOTRItemMug(float alcoholicity) {
		super(0, 0.0F, false);
		this.alcoholicity = alcoholicity;
	}
}
