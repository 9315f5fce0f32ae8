// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world;

import lotr.common.LOTRDimension;

import net.minecraft.world.WorldProvider;

/**
 * The provider of the Middle-earth dimension.
 */
public class LOTRWorldProvider extends WorldProvider {
	public LOTRWorldProvider() {
		super();
		this.field_76574_g = LOTRDimension.MIDDLE_EARTH.dimensionID;
	}
}
