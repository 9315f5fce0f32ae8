// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.util.ChatAllowedCharacters;

/**
 * One-line text box: text, maximum length (32 by default), focus, cursor and selection end.
 * Typing and clicks edit it; drawing does nothing.
 */
public class GuiTextField extends Gui {
    private final FontRenderer font;
    private final int xPosition;
    private final int yPosition;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    private boolean focused;
    private boolean enabled = true;
    private boolean backgroundDrawing = true;
    private int textColor = 14737632;
    private int cursorPosition;
    private int selectionEnd;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    public String func_146179_b() {
        return text;
    }

    /** Sets the text, cut to the maximum length; the cursor goes to the end. */
    public void func_146180_a(String newText) {
        if (newText == null) {
            newText = "";
        }
        text = newText.length() > maxStringLength ? newText.substring(0, maxStringLength) : newText;
        setCursorPosition(text.length());
    }

    public int func_146198_h() {
        return cursorPosition;
    }

    public int func_146186_n() {
        return selectionEnd;
    }

    public int func_146208_g() {
        return maxStringLength;
    }

    public void func_146203_f(int length) {
        maxStringLength = length;
        if (text.length() > length) {
            text = text.substring(0, length);
            setCursorPosition(Math.min(cursorPosition, length));
        }
    }

    public boolean func_146206_l() {
        return focused;
    }

    public void func_146195_b(boolean focus) {
        focused = focus;
    }

    public void func_146185_a(boolean drawBackground) {
        backgroundDrawing = drawBackground;
    }

    public void func_146193_g(int color) {
        textColor = color;
    }

    /** Moves the cursor to the selection end plus offset; the selection collapses. */
    public void func_146182_d(int offset) {
        setCursorPosition(selectionEnd + offset);
    }

    public void setCursorPosition(int position) {
        cursorPosition = Math.max(0, Math.min(position, text.length()));
        selectionEnd = cursorPosition;
    }

    public String getSelectedText() {
        int start = Math.min(cursorPosition, selectionEnd);
        int end = Math.max(cursorPosition, selectionEnd);
        return text.substring(start, end);
    }

    /** Replaces the selection with the allowed characters of the string, as far as room allows. */
    public void func_146191_b(String insert) {
        StringBuilder allowed = new StringBuilder();
        for (char c : insert.toCharArray()) {
            if (ChatAllowedCharacters.func_71566_a(c)) {
                allowed.append(c);
            }
        }
        int start = Math.min(cursorPosition, selectionEnd);
        int end = Math.max(cursorPosition, selectionEnd);
        int room = maxStringLength - text.length() + (end - start);
        String added = allowed.length() > room ? allowed.substring(0, Math.max(room, 0)) : allowed.toString();
        text = text.substring(0, start) + added + text.substring(end);
        setCursorPosition(start + added.length());
    }

    /** Deletes the selection, or count characters after (positive) or before (negative) the cursor. */
    private void deleteFromCursor(int count) {
        if (cursorPosition != selectionEnd) {
            func_146191_b("");
            return;
        }
        int start = Math.max(0, Math.min(cursorPosition, cursorPosition + count));
        int end = Math.min(text.length(), Math.max(cursorPosition, cursorPosition + count));
        text = text.substring(0, start) + text.substring(end);
        setCursorPosition(start);
    }

    /**
     * A key typed while focused: ctrl-A/C/V/X (chars 1, 3, 22, 24), backspace (14), delete (211),
     * home (199), end (207), left (203), right (205), or an allowed character. Returns whether it
     * was used.
     */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        switch (typedChar) {
            case 1:
                cursorPosition = text.length();
                selectionEnd = 0;
                return true;
            case 3:
                GuiScreen.func_146275_d(getSelectedText());
                return true;
            case 22:
                if (enabled) {
                    func_146191_b(GuiScreen.getClipboardString());
                }
                return true;
            case 24:
                GuiScreen.func_146275_d(getSelectedText());
                if (enabled) {
                    func_146191_b("");
                }
                return true;
            default:
                break;
        }
        // Shift and ctrl are ignored here, unlike Minecraft, where they extend the selection or
        // move and delete by whole words.
        switch (keyCode) {
            case 14:
                if (enabled) {
                    deleteFromCursor(-1);
                }
                return true;
            case 211:
                if (enabled) {
                    deleteFromCursor(1);
                }
                return true;
            case 199:
                setCursorPosition(0);
                return true;
            case 207:
                setCursorPosition(text.length());
                return true;
            case 203:
                func_146182_d(-1);
                return true;
            case 205:
                func_146182_d(1);
                return true;
            default:
                if (ChatAllowedCharacters.func_71566_a(typedChar)) {
                    if (enabled) {
                        func_146191_b(Character.toString(typedChar));
                    }
                    return true;
                }
                return false;
        }
    }

    /** A click focuses the box when inside it (and unfocuses it otherwise); a left click places the cursor. */
    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= xPosition && mouseX < xPosition + width
                && mouseY >= yPosition && mouseY < yPosition + height;
        // Every click sets focus from the hit test, and the cursor is placed by measuring from the
        // start of the text, unlike Minecraft, which honours a can-lose-focus flag and measures
        // from the scrolled line offset.
        focused = inside;
        if (focused && mouseButton == 0) {
            int offset = mouseX - xPosition - (backgroundDrawing ? 4 : 0);
            int position = 0;
            while (position < text.length() && widthOf(text.substring(0, position + 1)) <= offset) {
                position++;
            }
            setCursorPosition(position);
        }
    }

    private int widthOf(String s) {
        // With no font, each character counts as 6 pixels, where Minecraft's text box needs its
        // font.
        return font != null ? font.func_78256_a(s) : s.length() * FontRenderer.CHAR_WIDTH;
    }

    /**
     * Draws nothing, unlike Minecraft, which draws the box, text, cursor and selection.
     */
    public void func_146194_f() {
    }
}
