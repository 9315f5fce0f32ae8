// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.common;

import java.io.File;
import net.minecraft.server.MinecraftServer;

/** Where the running server keeps its save. */
public class DimensionManager {
    /** The save folder of the running server, or null when no server runs (e.g. on a client). */
    public static File getCurrentSaveRootDirectory() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        return server == null ? null : server.saveDir;
    }
}
