/*
 * Carries one int from server to client. On the client, the int becomes the mana field of the
 * local player's GARBEVEXPlayerData.
 */
package ralnovik.common.items.sam.commands;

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
 * Server-to-client mana of the receiving player, stored in the local GARBEVEXPlayerData.mana.
 */
public class S2CMana implements RALNOVIKNetwork.RALNOVIKMessage
{
	public int value;

	public S2CMana()
	{
	}

	public S2CMana(int value)
	{
		this.value = value;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		// The update is handed to network.execute for the client side, wrapped as a supplier of
		// the runnable.
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			// Before a client player exists the value is dropped, not queued.
			if (player != null)
			{
				GARBEVEXPlayerData.of(player).mana = this.value;
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		// A single int is read here, matching the single int writeBuffer writes.
		this.value = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeInt(this.value);
	}
}
