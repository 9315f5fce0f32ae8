/*
 * Sends one faction's bought resource points to the client, where process writes them into
 * boughtresourcepoints of that faction's GARBEVEXFactionData. S2CFactionMasterSender does not
 * carry this value, so the client's copy is updated through this separate message. The layout is
 * the value int, then the faction ordinal, 8 bytes in all.
 */
package garbevex.common.network.faction;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXFactionData;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client bought resource points of a faction, stored in the client's
 * GARBEVEXFactionData.boughtresourcepoints.
 * On the wire: the value, then the faction's ordinal (-1 for none).
 */
public class S2CFactionResourcePointsBought implements RALNOVIKNetwork.RALNOVIKMessage
{
	public int value;
	public LOTRFaction faction;

	public S2CFactionResourcePointsBought()
	{
	}

	public S2CFactionResourcePointsBought(int value, LOTRFaction faction)
	{
		this.value = value;
		this.faction = faction;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			// If the faction came through as -1, it is null here and the value is discarded.
			if (this.faction != null)
			{
				GARBEVEXFactionData.of(this.faction).boughtresourcepoints = this.value;
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		// Value first, ordinal second, mirroring writeBuffer. Swapping the two reads would take
		// the value as a faction id.
		this.value = packet.readInt();
		int id = packet.readInt();
		this.faction = id < 0 ? null : LOTRFaction.forID(id);
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeInt(this.value);
		packet.writeInt(this.faction == null ? -1 : this.faction.ordinal());
	}
}
