// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
    public final GuiScreen parent;
    public final GameSettings settings;

    public GuiOptions(GuiScreen parent, GameSettings settings) {
        this.parent = parent;
        this.settings = settings;
    }
}
