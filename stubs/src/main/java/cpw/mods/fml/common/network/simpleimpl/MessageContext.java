// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.NetHandlerPlayServer;

/** Where a message is handled: the receiving side and the server-side connection of the player. */
public class MessageContext {
    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    public MessageContext(Side side, NetHandlerPlayServer serverHandler) {
        this.side = side;
        this.serverHandler = serverHandler;
    }

    /** The sending player's connection (for a server-bound message), or the receiving player's. */
    public NetHandlerPlayServer getServerHandler() {
        return serverHandler;
    }
}
