// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world.map;

import net.minecraft.world.World;

/**
 * Named places on the map of Middle-earth, given in map pixels. One map pixel is MAP_SCALE
 * blocks; map pixel (ORIGIN_X, ORIGIN_Z) is world (0, 0).
 */
public enum LOTRWaypoint implements LOTRAbstractWaypoint {
	HOBBITON(620, 720),
	BREE(690, 730),
	RIVENDELL(890, 710),
	EDORAS(900, 1080),
	MINAS_TIRITH(1050, 1130),
	EREBOR(1160, 640);

	public static final int MAP_SCALE = 128;
	public static final int ORIGIN_X = 810;
	public static final int ORIGIN_Z = 730;

	public final double mapX;
	public final double mapY;

	LOTRWaypoint(double x, double y) {
		this.mapX = x;
		this.mapY = y;
	}

	public static int mapToWorldX(double x) {
		return (int) Math.round((x - ORIGIN_X) * MAP_SCALE);
	}

	public static int mapToWorldZ(double z) {
		return (int) Math.round((z - ORIGIN_Z) * MAP_SCALE);
	}

	public static int worldToMapX(double x) {
		return (int) Math.floor(x / MAP_SCALE) + ORIGIN_X;
	}

	public static int worldToMapZ(double z) {
		return (int) Math.floor(z / MAP_SCALE) + ORIGIN_Z;
	}

	@Override
	public int getXCoord() {
		return mapToWorldX(mapX);
	}

	@Override
	public int getZCoord() {
		return mapToWorldZ(mapY);
	}

	@Override
	public int getYCoord(World world, int x, int z) {
		return world.func_72976_f(x, z);
	}
}
