// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

/**
 * Title screen with the buttons Singleplayer (1), Multiplayer (2), Online (14), Mods (6),
 * Options (0), Language (5) and Quit (4). It answers confirm screens by coming back.
 */
public class GuiMainMenu extends GuiScreen implements GuiYesNoCallback {
    @Override
    public void func_73866_w_() {
        int x = field_146294_l / 2 - 100;
        int y = field_146295_m / 4 + 48;
        field_146292_n.add(new GuiButton(1, x, y, 200, 20, "Singleplayer"));
        field_146292_n.add(new GuiButton(2, x, y + 24, 200, 20, "Multiplayer"));
        field_146292_n.add(new GuiButton(14, x, y + 48, 200, 20, "Online"));
        field_146292_n.add(new GuiButton(6, x, y + 72, 200, 20, "Mods"));
        field_146292_n.add(new GuiButton(0, x, y + 96, 98, 20, "Options..."));
        field_146292_n.add(new GuiButton(4, x + 102, y + 96, 98, 20, "Quit Game"));
        field_146292_n.add(new GuiButton(5, x - 24, y + 96, 20, 20, "Language"));
    }

    @Override
    public void func_73878_a(boolean result, int id) {
        if (field_146297_k != null) {
            field_146297_k.func_147108_a(this);
        }
    }
}
