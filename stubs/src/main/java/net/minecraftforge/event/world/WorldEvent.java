// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

/** Base of the events about a world. */
public class WorldEvent extends Event {
    public final World world;

    public WorldEvent(World world) {
        this.world = world;
    }

    /** Posted when a world is loaded. */
    public static class Load extends WorldEvent {
        public Load(World world) {
            super(world);
        }
    }
}
