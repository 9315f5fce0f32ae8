/*
 * Adds one waypoint constant to the host's LOTRWaypoint enum at init time.
 */
package ralnovik.common.map.util;

import lotr.common.world.map.LOTRWaypoint;

import net.minecraftforge.common.util.EnumHelper;

/**
 * Extra waypoints, added to the host waypoint enum.
 */
public class RALNOVIKWaypoints {
    public static LOTRWaypoint angmarcitysea;

    /**
     * The null guard keeps repeated calls from adding a duplicate enum constant.
     */
    public static void init() {
        if (angmarcitysea == null) {
            angmarcitysea = EnumHelper.addEnum(LOTRWaypoint.class, "ANGMAR_CITY_SEA", new Class[0], new Object[0]);
        }
    }
}
