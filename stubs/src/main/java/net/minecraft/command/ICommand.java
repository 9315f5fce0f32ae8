// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.command;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface ICommand extends Comparable {
    /** Name typed after the slash. */
    String func_71517_b();

    /** Usage line. */
    String func_71518_a(ICommandSender sender);

    /** Runs the command. */
    void func_71515_b(ICommandSender sender, String[] args);

    /** May the sender use it. */
    boolean func_71519_b(ICommandSender sender);

    /** Tab completions for the last argument, or null. */
    List func_71516_a(ICommandSender sender, String[] args);
}
