// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.WorldSettings;

public class PlayerControllerMP {
    /** The local player's game type; the mod finds this field by its type. */
    private WorldSettings.GameType currentGameType = WorldSettings.GameType.SURVIVAL;

    public WorldSettings.GameType getGameType() {
        return currentGameType;
    }

    public void setGameType(WorldSettings.GameType type) {
        currentGameType = type;
    }
}
