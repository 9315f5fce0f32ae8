// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
    public final GuiScreen parent;

    public GuiSelectWorld(GuiScreen parent) {
        this.parent = parent;
    }

    /** The "delete this world?" confirm screen; the answer goes to the callback with the id. */
    public static GuiYesNo func_152129_a(GuiYesNoCallback callback, String worldName, int id) {
        GuiYesNo screen = new GuiYesNo();
        screen.callback = callback;
        screen.message = "Are you sure you want to delete this world?";
        screen.detail = "'" + worldName + "' will be lost forever!";
        screen.id = id;
        return screen;
    }
}
