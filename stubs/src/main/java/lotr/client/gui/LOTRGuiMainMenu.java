// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.client.gui;

import java.util.ArrayList;

import lotr.common.world.map.LOTRWaypoint;

import net.minecraft.client.gui.GuiMainMenu;

/** The host's title screen, which pans its map along a route of waypoints. */
public class LOTRGuiMainMenu extends GuiMainMenu {
    private static ArrayList<LOTRWaypoint> waypointRoute = new ArrayList<>();

    static {
        waypointRoute.add(LOTRWaypoint.EREBOR);
    }

    public LOTRGuiMainMenu() {
    }
}
