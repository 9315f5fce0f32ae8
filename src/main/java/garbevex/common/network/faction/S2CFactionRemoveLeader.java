/*
 * Tells the client to clear a faction's leader or officer slot. process sets whichever slot the
 * role flag picks to null and leaves the other one alone. The message is 5 bytes: the faction
 * ordinal as an int, then the role flag as one byte, read back in that order.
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
 * Server-to-client removal of a faction's leader (isLeader true) or officer (false). The client
 * clears GARBEVEXFactionData.leader or .officer. On the wire: the faction's ordinal (-1 for none),
 * then the role flag.
 */
public class S2CFactionRemoveLeader implements RALNOVIKNetwork.RALNOVIKMessage
{
	public LOTRFaction faction;
	/**
	 * True clears leader and false clears officer; one message cannot clear both.
	 */
	public boolean isLeader;

	public S2CFactionRemoveLeader()
	{
	}

	public S2CFactionRemoveLeader(LOTRFaction faction, boolean isLeader)
	{
		this.faction = faction;
		this.isLeader = isLeader;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			// With no faction (sent as -1, read back as null) nothing is cleared.
			if (this.faction != null)
			{
				GARBEVEXFactionData data = GARBEVEXFactionData.of(this.faction);
				if (this.isLeader)
				{
					data.leader = null;
				}
				else
				{
					data.officer = null;
				}
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		int id = packet.readInt();
		this.faction = id < 0 ? null : LOTRFaction.forID(id);
		this.isLeader = packet.readBoolean();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeInt(this.faction == null ? -1 : this.faction.ordinal());
		packet.writeBoolean(this.isLeader);
	}
}
