/*
 * Carries a single int from server to client, and process stores it as playerpoints on a player's
 * GARBEVEXPlayerData. No faction or player id is sent. The target is whichever player
 * Minecraft.func_71410_x().field_71439_g holds when process runs.
 */
package garbevex.common.network.items;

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
 * Server-to-client total of the receiving player's player points, stored in the local
 * GARBEVEXPlayerData.playerpoints.
 */
public class S2CPlayerPoints implements RALNOVIKNetwork.RALNOVIKMessage
{
	public int value;

	public S2CPlayerPoints()
	{
	}

	public S2CPlayerPoints(int value)
	{
		this.value = value;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			// When that field is null, the value is dropped, not kept for later.
			if (player != null)
			{
				GARBEVEXPlayerData.of(player).playerpoints = this.value;
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		this.value = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		// The message is 4 bytes, which readBuffer reads back as one int.
		packet.writeInt(this.value);
	}
}
