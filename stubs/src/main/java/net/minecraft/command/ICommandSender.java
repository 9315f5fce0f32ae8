// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.command;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    /** Sends a chat line to the sender. */
    void func_145747_a(IChatComponent message);

    /** Block position of the sender. */
    ChunkCoordinates func_82114_b();

    /** Whether the sender has the given permission level for the named command. */
    boolean func_70003_b(int level, String commandName);
}
