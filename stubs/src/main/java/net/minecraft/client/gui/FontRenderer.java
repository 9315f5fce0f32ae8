// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

import java.util.function.Consumer;

/** Measures text (6 px per visible character, formatting codes excluded); drawing does nothing. */
public class FontRenderer {
    public static final int CHAR_WIDTH = 6;

    /** If set, told about every string drawn. */
    public Consumer<String> drawListener;

    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int visible = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
                i++;
            } else {
                visible++;
            }
        }
        return visible * CHAR_WIDTH;
    }

    /** Draws with a shadow; returns the width. */
    public int func_78261_a(String text, int x, int y, int color) {
        return draw(text);
    }

    /** Draws without a shadow; returns the width. */
    public int func_78276_b(String text, int x, int y, int color) {
        return draw(text);
    }

    private int draw(String text) {
        if (drawListener != null && text != null) {
            drawListener.accept(text);
        }
        return func_78256_a(text);
    }
}
