// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.world.storage;

public class WorldInfo {
    private String worldName = "";

    public WorldInfo() {
    }

    public WorldInfo(String worldName) {
        this.worldName = worldName;
    }

    public String func_76065_j() {
        return worldName;
    }
}
