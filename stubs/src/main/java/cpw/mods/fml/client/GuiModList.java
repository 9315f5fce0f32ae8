// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.client;

import net.minecraft.client.gui.GuiScreen;

/** The mod list screen; remembers the screen it was opened from. */
public class GuiModList extends GuiScreen {
    public final GuiScreen parent;

    public GuiModList(GuiScreen parent) {
        this.parent = parent;
    }
}
