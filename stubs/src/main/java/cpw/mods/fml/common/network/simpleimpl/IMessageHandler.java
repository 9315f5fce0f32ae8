// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.network.simpleimpl;

/** Handles a received message; a non-null reply is sent back to the sender. */
public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
