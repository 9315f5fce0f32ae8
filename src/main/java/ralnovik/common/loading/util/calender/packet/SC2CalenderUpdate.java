/*
 * Carries one calendar entry id from server to client. On the client, each CalenderCore whose id
 * matches and is not yet held is added to the local player's GARBEVEXPlayerData.calender.
 */
package ralnovik.common.loading.util.calender.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import garbevex.common.GARBEVEXPlayerData;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.common.loading.util.calender.CalenderCore;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client calendar entry id that the receiving player has. The client adds the entry
 * with that id to the local GARBEVEXPlayerData.calender. An unknown id changes nothing.
 */
public class SC2CalenderUpdate implements RALNOVIKNetwork.RALNOVIKMessage
{
	public int id;

	public SC2CalenderUpdate()
	{
	}

	public SC2CalenderUpdate(int id)
	{
		this.id = id;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		// The update runs through network.execute for the client side; it does nothing when no
		// client player exists yet.
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null)
			{
				GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
				// The contains check keeps the list free of repeats. For example, id 2 sent twice
				// adds MIDSUMMER only once. An id that matches no constant leaves the list
				// unchanged.
				for (CalenderCore core : CalenderCore.values())
				{
					if (core.id == this.id && !data.calender.contains(core))
					{
						data.calender.add(core);
					}
				}
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		// Reads back exactly the one int that writeBuffer writes.
		this.id = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeInt(this.id);
	}
}
