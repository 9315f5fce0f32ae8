// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world.map;

import net.minecraft.world.World;

/**
 * A fast-travel target: its world x and z, and the height to arrive at.
 */
public interface LOTRAbstractWaypoint {
	int getXCoord();

	int getZCoord();

	int getYCoord(World world, int x, int z);
}
