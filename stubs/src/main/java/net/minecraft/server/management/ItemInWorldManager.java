// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.server.management;

import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;

/** Holds a server player's game type. */
public class ItemInWorldManager {
    public World field_73092_a;
    private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;

    public ItemInWorldManager(World world) {
        this.field_73092_a = world;
    }

    public WorldSettings.GameType func_73081_b() {
        return gameType;
    }

    public void func_73076_a(WorldSettings.GameType type) {
        this.gameType = type;
    }
}
