// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.util;

/** Colour and boldness of a chat component (null = not set). */
public class ChatStyle {
    private EnumChatFormatting color;
    private Boolean bold;

    public boolean func_150223_b() {
        return bold != null && bold;
    }

    public ChatStyle func_150227_a(Boolean bold) {
        this.bold = bold;
        return this;
    }

    /** A copy with the same settings. */
    public ChatStyle func_150232_l() {
        ChatStyle copy = new ChatStyle();
        copy.color = color;
        copy.bold = bold;
        return copy;
    }
}
