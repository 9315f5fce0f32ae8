/*
 * A message with no payload. When it is processed it empties two static collections on
 * RALNOVIKGuiMapWithTerritory: the client map icons and the obelisk list.
 */
package ralnovik.server.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.server.territory.gui.RALNOVIKGuiMapWithTerritory;

import net.minecraft.network.PacketBuffer;

public class S2CMapIconsClear implements RALNOVIKNetwork.RALNOVIKMessage {
    /**
     * Both buffer methods do nothing, so the message has no bytes. process returns null, so no
     * reply is sent.
     */
    @Override
    public void readBuffer(PacketBuffer packet) {}

    @Override
    public void writeBuffer(PacketBuffer packet) {}

	@Override
	public IMessage process(MessageContext ctx) {
		
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> {
			RALNOVIKGuiMapWithTerritory.mapIconsClient.clear();
			
			RALNOVIKGuiMapWithTerritory.forodwaithObelisks.clear();
		});
		
		return null;
	}
}
