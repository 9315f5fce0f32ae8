// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.client.gui;

import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.network.NetHandlerPlayClient;

/** The host's terrain loading screen for its own dimensions. */
public class LOTRGuiDownloadTerrain extends GuiDownloadTerrain {
    public final NetHandlerPlayClient netHandler;

    public LOTRGuiDownloadTerrain(NetHandlerPlayClient netHandler) {
        this.netHandler = netHandler;
    }
}
