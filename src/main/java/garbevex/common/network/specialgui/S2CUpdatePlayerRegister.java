/*
 * Sends one boolean from server to client and stores it as registeredSite in the local player's
 * GARBEVEXPlayerData. The write runs inside the network's client-side execute and is skipped when
 * there is no local player. The wire form is a single boolean, read and written the same way.
 */
package garbevex.common.network.specialgui;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import garbevex.common.GARBEVEXPlayerData;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client flag telling whether the receiving player is registered on the website, stored
 * in the local GARBEVEXPlayerData.registeredSite.
 */
public class S2CUpdatePlayerRegister implements RALNOVIKNetwork.RALNOVIKMessage
{
	public boolean value;

	/**
	 * Empty constructor for the receiving side, which fills value through readBuffer.
	 */
	public S2CUpdatePlayerRegister()
	{
	}

	public S2CUpdatePlayerRegister(boolean value)
	{
		this.value = value;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			// Without a local player there is nowhere to store the flag, so the message has no
			// effect.
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null)
			{
				GARBEVEXPlayerData.of(player).registeredSite = this.value;
			}
		});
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
