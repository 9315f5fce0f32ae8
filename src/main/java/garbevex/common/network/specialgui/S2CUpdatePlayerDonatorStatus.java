/*
 * Carries one boolean and a rank number from server to client, and on arrival writes the boolean
 * into one rank flag of the local player's GARBEVEXPlayerData. writeBuffer and readBuffer keep the
 * same field order, boolean then int; changing one without the other shifts the decoded values.
 * process hands the update to the network's client-side execute and then returns null.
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
 * Server-to-client rank flag of the receiving player. The rank picks the flag of the local
 * GARBEVEXPlayerData: 0 donator, 1 asset, 2 builder. Other ranks change nothing.
 */
public class S2CUpdatePlayerDonatorStatus implements RALNOVIKNetwork.RALNOVIKMessage
{
	public boolean value;
	public int rank;

	/**
	 * Empty constructor so the receiving side can build an instance that readBuffer then fills.
	 */
	public S2CUpdatePlayerDonatorStatus()
	{
	}

	public S2CUpdatePlayerDonatorStatus(boolean value, int rank)
	{
		this.value = value;
		this.rank = rank;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			// The client's own player; when there is none, the update is dropped and no flag
			// changes.
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null)
			{
				GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
				// Example: value true with rank 2 sets builder to true; rank 5 matches no case and
				// leaves every flag as it was.
				switch (this.rank)
				{
				case 0:
					data.donator = this.value;
					break;
				case 1:
					data.asset = this.value;
					break;
				case 2:
					data.builder = this.value;
					break;
				default:
					break;
				}
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		// Reads in the order writeBuffer writes: one boolean, then a four-byte int.
		this.value = packet.readBoolean();
		this.rank = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeBoolean(this.value);
		packet.writeInt(this.rank);
	}
}
