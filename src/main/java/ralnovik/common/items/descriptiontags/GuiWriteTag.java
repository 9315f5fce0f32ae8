/*
 * Client screen for editing up to five lines of text on the held description tag. func_73866_w_
 * reads the item's current lines and builds five text fields with custom insertion, key filtering
 * and right-click clearing. func_73869_a moves focus between lines. After every key press, and
 * once more on close, the leading non-empty lines are sent in a C2SPacketItemDescription along
 * with the lore flag.
 */
package ralnovik.common.items.descriptiontags;

import ralnovik.client.CommonProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatAllowedCharacters;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class GuiWriteTag extends GuiScreen{

    public GuiWriteTag(EntityPlayer player, boolean lore)
    {
        this.player = player;
        this.lore = lore;
        // The stack is captured once here, while the server applies each packet to whatever tag
        // the player holds when that packet arrives.
        stack = player.func_71045_bC();
    }
    static ResourceLocation texture = new ResourceLocation("ralnovik","textures/gui/container/desctag.png");

    EntityPlayer player;
    GuiTextField[] lines;
    boolean lore;
    ItemStack stack;

    public void func_73863_a(int mX, int mY, float partialTicks)
    {
        super.func_73863_a(mX, mY, partialTicks);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        // k and l center a 256 by 96 box on screen, and the background is drawn as a 256 by 128
        // region from that corner.
        int k = (this.field_146294_l - 256) / 2;
        int l = (this.field_146295_m - 96) / 2;
        this.func_73729_b(k, l, 0, 0, 256, 128);
        for(GuiTextField field: this.lines) {
            field.func_146194_f();
        }

    }

    public void func_73866_w_()
    {
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
        int k = (this.field_146294_l - 256) / 2;
        int l = (this.field_146295_m - 96) / 2;

        String[] info = CommonProxy.getInfoOnItem(stack,lore);
        lines = new GuiTextField[5];
        for(int i = 0; i < lines.length; i++)
        {
            final int i2 = i;
            // Fields sit 16 pixels apart, starting 14 pixels inside the box, and each is 210 wide
            // and 12 high.
            lines[i] = new GuiTextField(this.field_146289_q, k + 14, l + 14 + i * 16, 210, 12) {
                // Inserts text at the cursor, replacing any selection and cutting the text to the
                // room left under the maximum length; no character filtering is applied here. For
                // "abc" with the cursor after "a", no selection and a maximum of 35: i = j = 1 and
                // k = 35 - 3 = 32, so the result is "a" + text + "bc" and the cursor moves past
                // the inserted text.
                public void func_146191_b(String text) {
                    String s1 = "";
                    String s2 = text;
                    int i = this.func_146198_h() < this.func_146186_n() ? this.func_146198_h() : this.func_146186_n();
                    int j = this.func_146198_h() < this.func_146186_n() ? this.func_146186_n() : this.func_146198_h();
                    int k = this.func_146208_g() - this.func_146179_b().length() - (i - this.func_146186_n());
                    int l = 0;

                    if (this.func_146179_b().length() > 0) {
                        s1 = s1 + this.func_146179_b().substring(0, i);
                    }

                    if (k < s2.length()) {
                        s1 = s1 + s2.substring(0, k);
                        l = k;
                    } else {
                        s1 = s1 + s2;
                        l = s2.length();
                    }

                    if (this.func_146179_b().length() > 0 && j < this.func_146179_b().length()) {
                        s1 = s1 + this.func_146179_b().substring(j);
                    }

                    this.func_146180_a(s1);
                    this.func_146182_d(i - this.func_146186_n() + l);
                }

                // Position and size copies kept in this subclass for the right-click hit test.
                public int xPos = k + 14;
                public int yPos = l + 14 + i2 * 16;
                public int field_146218_h = 210;
                public int field_146219_i = 12;

                public boolean func_146201_a(char typedChar, int keyCode) {

                    if (!this.func_146206_l()) {
                        return false;
                    } else {
                        // Control codes for select-all, copy, paste and cut go to the base
                        // handler, whose paste inserts through the overridden func_146191_b.
                        switch (typedChar) {
                            case 1:
                            case 3:
                            case 22:
                            case 24:
                                return super.func_146201_a(typedChar, keyCode);
                            default:
                                switch (keyCode) {

                                    // LWJGL codes for backspace, home, left, right, end and delete
                                    // keep their standard editing behavior.
                                    case 14:
                                    case 199:
                                    case 203:
                                    case 205:
                                    case 207:
                                    case 211:
                                        return super.func_146201_a(typedChar, keyCode);
                                    default:

                                        // Other characters accepted by ChatAllowedCharacters are
                                        // inserted one at a time; anything else is refused.
                                        if (ChatAllowedCharacters.func_71566_a(typedChar) || Character.valueOf(typedChar).equals("\u00ef\u00bf\u00bd") && !lore) {
                                            this.func_146191_b(Character.toString(typedChar));
                                            return true;
                                        } else {
                                            return false;
                                        }
                                }
                        }
                    }
                }

                public void func_146192_a(int mX, int mY, int button) {
                    super.func_146192_a(mX, mY, button);

                    boolean inside = mX >= xPos && mX < xPos + field_146218_h && mY >= yPos && mY < yPos + field_146219_i;

                    // Right-clicking a line clears it
                    if (inside)
                    {
                        // Button 1 is the right mouse button; focus and cursor handling still come
                        // from the base call above.
                        if (button == 1)
                        {
                            this.func_146180_a("");
                        }
                    }
                }

            };
            // Each line holds at most 35 characters and is drawn without the default box
            // background, in white.
            lines[i].func_146203_f(35);
            lines[i].func_146185_a(false);
            lines[i].func_146193_g(16777215);

            if(i < info.length) lines[i].func_146180_a(info[i]);
        }

    }

    protected void func_73864_a(int mX, int mY, int button) {
        for(GuiTextField field: this.lines)
        {
            field.func_146192_a(mX, mY, button);
        }
        super.func_73864_a(mX, mY, button);
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
        // Enter on the focused line, or typing that fills it to the maximum length, unfocuses that
        // line and sets next, so the following field gets focus on the next iteration. On the last
        // line there is no following field, and focus is simply dropped.
        boolean next = false;
        for(GuiTextField field: lines)
        {
            if(next){
                field.func_146195_b(true);
                next = false;
                break;
            } else if (keyCode == 28 && field.func_146206_l()){
                next = true;
                field.func_146195_b(false);
            } else if (field.func_146201_a(typedChar, keyCode) && field.func_146206_l() && field.func_146198_h() >= field.func_146208_g()) {
                field.func_146195_b(false);
                next = true;
            }

        }
        // An update packet goes out on every key press, whether or not the text changed.
        sendItemUpdate();
        // The base handler runs last so Escape can still close the screen.
        super.func_73869_a(typedChar, keyCode);
    }

    private void sendItemUpdate()
    {
        String[] text = new String[lines.length];
        int j;
        // j counts lines up to the last non-empty one: for "a", "", "b", "", "" j is 3, and slots
        // 3 and 4 stay null, which the packet's writer trims again.
        for(j = lines.length; j > 0 && (lines[j-1].func_146179_b().isEmpty()); j--);
        for(int i = 0; i < j; i++)
        {
            text[i] = lines[i].func_146179_b();
        }
        new C2SPacketItemDescription(lore, text).sendToServer();
    }

    public void func_146281_b()
    {
        // Closing sends a final update so the last edit reaches the server, then turns key repeat
        // back off.
        sendItemUpdate();
        Keyboard.enableRepeatEvents(false);
    }

    public boolean func_73868_f()
    {
        return false;
    }
}
