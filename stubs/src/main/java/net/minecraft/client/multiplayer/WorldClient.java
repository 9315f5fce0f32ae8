// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

/** The client's world: a World that is remote. */
public class WorldClient extends World {
    public WorldClient(WorldProvider provider) {
        super(provider, true);
    }
}
