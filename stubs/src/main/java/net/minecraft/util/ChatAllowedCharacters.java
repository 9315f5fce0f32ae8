// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.util;

/** Which characters may be typed into chat and text fields. */
public class ChatAllowedCharacters {
    /** Everything but control characters, DEL and the section sign. */
    public static boolean func_71566_a(char c) {
        return c != '\u00a7' && c >= ' ' && c != 127;
    }
}
