// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.command;

/** A command failure shown to the sender: the message is a format with %s for the arguments. */
public class CommandException extends RuntimeException {
    private final Object[] args;

    public CommandException(String message, Object... args) {
        super(message);
        this.args = args;
    }

    public Object[] func_74844_a() {
        return args;
    }
}
