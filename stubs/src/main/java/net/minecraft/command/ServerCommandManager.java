// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.command;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;

/** Registered commands by name; runs a typed line for a sender. */
public class ServerCommandManager {
    private final Map<String, ICommand> commands = new LinkedHashMap<String, ICommand>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** Registered commands by name. */
    public Map<String, ICommand> func_71555_a() {
        return commands;
    }

    /** Runs a command line (leading slash optional). Returns 1 when the command ran without error, else 0. */
    public int func_71556_a(ICommandSender sender, String line) {
        String text = line.trim();
        if (text.startsWith("/")) {
            text = text.substring(1);
        }
        String[] parts = text.split(" ");
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        ICommand command = commands.get(parts[0]);
        if (command == null) {
            error(sender, "Unknown command");
            return 0;
        }
        if (!command.func_71519_b(sender)) {
            error(sender, "You do not have permission to use this command");
            return 0;
        }
        try {
            command.func_71515_b(sender, args);
            return 1;
        } catch (WrongUsageException e) {
            error(sender, "Usage: " + new ChatComponentTranslation(e.getMessage(), e.func_74844_a()).func_150260_c());
        } catch (CommandException e) {
            error(sender, new ChatComponentTranslation(e.getMessage(), e.func_74844_a()).func_150260_c());
        } catch (RuntimeException e) {
            error(sender, "An unknown error occurred while running this command");
            e.printStackTrace();
        }
        return 0;
    }

    private static void error(ICommandSender sender, String text) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + text));
    }
}
