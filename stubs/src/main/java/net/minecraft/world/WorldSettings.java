// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.world;

public class WorldSettings {
    public enum GameType {
        NOT_SET, SURVIVAL, CREATIVE, ADVENTURE;

        /** Adventure mode. */
        public boolean func_82752_c() {
            return this == ADVENTURE;
        }
    }
}
