// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.util;

import java.util.List;

/** A chat message part with a style and following sibling parts. */
public interface IChatComponent {
    /** Appends a sibling; returns this. */
    IChatComponent func_150257_a(IChatComponent component);

    ChatStyle func_150256_b();

    IChatComponent func_150255_a(ChatStyle style);

    List<IChatComponent> func_150253_a();

    /** This part's own text, without siblings. */
    String func_150261_e();

    /** The text of this part and all its siblings, without formatting. */
    String func_150260_c();
}
