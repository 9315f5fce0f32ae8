// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

/** A network message: writes itself to a buffer and reads a fresh instance back. */
public interface IMessage {
    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}
