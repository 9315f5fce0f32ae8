// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** A screen: keeps its size and buttons and runs the input callbacks; drawing does nothing. */
public class GuiScreen extends Gui {
    private static String clipboard = "";

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public List<GuiButton> field_146292_n = new ArrayList<>();
    public FontRenderer field_146289_q;

    /** Sets the client, font and size, clears the buttons and runs func_73866_w_ (init). */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_146276_q_() {
    }

    public void func_146281_b() {
    }

    public boolean func_73868_f() {
        return true;
    }

    /** A left click presses the first enabled, visible button under the mouse. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) {
            return;
        }
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                func_146284_a(button);
                return;
            }
        }
    }

    /** Escape (key 1) closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1 && field_146297_k != null) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_146284_a(GuiButton button) {
    }

    /** Input entry points for the stand-in client (a mouse click, a key typed). */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        func_73864_a(mouseX, mouseY, mouseButton);
    }

    public void keyTyped(char typedChar, int keyCode) {
        func_73869_a(typedChar, keyCode);
    }

    public static void func_146275_d(String text) {
        clipboard = text == null ? "" : text;
    }

    public static String getClipboardString() {
        return clipboard;
    }
}
