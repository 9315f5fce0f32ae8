// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.world.storage;

public interface ISaveFormat {
    /** Info of the saved world with that folder name, or null. */
    WorldInfo func_75803_c(String folderName);
}
