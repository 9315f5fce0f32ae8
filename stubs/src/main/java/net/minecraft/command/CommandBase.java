// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {
    /** Permission level needed; 4 unless overridden. */
    public int func_82362_a() {
        return 4;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List func_71516_a(ICommandSender sender, String[] args) {
        return null;
    }

    @Override
    public int compareTo(Object other) {
        return func_71517_b().compareTo(((ICommand) other).func_71517_b());
    }

    /** The options that start with the last argument, ignoring case. */
    public static List<String> func_71530_a(String[] args, String... options) {
        String last = args.length == 0 ? "" : args[args.length - 1];
        List<String> matches = new ArrayList<String>();
        for (String option : options) {
            if (option.regionMatches(true, 0, last, 0, last.length())) {
                matches.add(option);
            }
        }
        return matches;
    }

    /** The sender as a player; any other sender is refused. */
    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP) {
            return (EntityPlayerMP) sender;
        }
        throw new PlayerNotFoundException("Only a player can run this command");
    }

    /** The online player with that name (any case). */
    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null) {
            for (EntityPlayerMP player : server.func_71203_ab().field_72404_b) {
                if (player.getDisplayName().equalsIgnoreCase(name)) {
                    return player;
                }
            }
        }
        throw new PlayerNotFoundException("Player %s cannot be found", name);
    }

    /** Parses a whole number. */
    public static int func_71526_a(ICommandSender sender, String text) {
        return func_71532_a(sender, text, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /** The arguments from index start on, joined with spaces. */
    public static String func_82360_a(ICommandSender sender, String[] args, int start) {
        return String.join(" ", java.util.Arrays.copyOfRange(args, start, args.length));
    }

    /** Parses a whole number within min..max (inclusive). */
    public static int func_71532_a(ICommandSender sender, String text, int min, int max) {
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException("%s is not a valid number", text);
        }
        if (value < min) {
            throw new NumberInvalidException("The number %s is too small, it must be at least %s", value, min);
        }
        if (value > max) {
            throw new NumberInvalidException("The number %s is too big, it must be at most %s", value, max);
        }
        return value;
    }
}
