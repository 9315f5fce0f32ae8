// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
    public final GuiScreen parent;

    public GuiMultiplayer(GuiScreen parent) {
        this.parent = parent;
    }
}
