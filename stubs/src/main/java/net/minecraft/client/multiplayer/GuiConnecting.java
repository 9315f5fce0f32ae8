// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** Connecting screen; keeps where it was asked to connect (no network here). */
public class GuiConnecting extends GuiScreen {
    public final GuiScreen parent;
    public final String host;
    public final int port;

    public GuiConnecting(GuiScreen parent, Minecraft mc, String host, int port) {
        this.parent = parent;
        this.field_146297_k = mc;
        this.host = host;
        this.port = port;
    }
}
