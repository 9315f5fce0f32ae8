/*
 * process assigns the received boolean straight to the static field with no condition, so the last
 * message to arrive wins. The whole message is one byte, written by writeBuffer and read by
 * readBuffer.
 */
package garbevex.common.network.siege;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import garbevex.common.SiegeEvents;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client message with one boolean, stored in SiegeEvents.isBattlePauzed on the client.
 */
public class S2CUpdateBattlePauze implements RALNOVIKNetwork.RALNOVIKMessage
{
	public boolean value;

	public S2CUpdateBattlePauze()
	{
	}

	public S2CUpdateBattlePauze(boolean value)
	{
		this.value = value;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		// The inner lambda's body is the assignment itself. Because isBattlePauzed is static,
		// every client reader of SiegeEvents sees the new value.
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> SiegeEvents.isBattlePauzed = this.value);
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		this.value = packet.readBoolean();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeBoolean(this.value);
	}
}
