/*
 * Carries one player UUID and a role flag for one faction from server to client, where process
 * writes the UUID into that faction's leader or officer slot. writeBuffer and readBuffer must keep
 * the same field order. With a UUID the message is 22 bytes: 1 for the flag, 16 for the two longs,
 * 4 for the faction and 1 for the role. Without a UUID it is 6 bytes.
 */
package garbevex.common.network.faction;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.UUID;

import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXFactionData;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client leader (isLeader true) or officer (false) of a faction. The client stores the
 * UUID in GARBEVEXFactionData.leader or .officer. On the wire: a presence flag and the UUID's two
 * longs, the faction's ordinal (-1 for none), then the role flag.
 */
public class S2CFactionLeader implements RALNOVIKNetwork.RALNOVIKMessage
{
	/**
	 * Null means no player. A null uuid sent as leader sets the client's leader to null, the same
	 * result S2CFactionRemoveLeader gives.
	 */
	public UUID uuid;
	public LOTRFaction faction;
	public boolean isLeader;

	public S2CFactionLeader()
	{
	}

	public S2CFactionLeader(UUID uuid, LOTRFaction faction, boolean isLeader)
	{
		this.uuid = uuid;
		this.faction = faction;
		this.isLeader = isLeader;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			// A negative ordinal on the wire comes back as null here, so a message built with no
			// faction changes nothing on the client.
			if (this.faction != null)
			{
				GARBEVEXFactionData data = GARBEVEXFactionData.of(this.faction);
				if (this.isLeader)
				{
					data.leader = this.uuid;
				}
				else
				{
					data.officer = this.uuid;
				}
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		// The presence flag tells whether two longs follow; reading them regardless would shift
		// the faction int and the role flag out of place.
		if (packet.readBoolean())
		{
			long most = packet.readLong();
			long least = packet.readLong();
			this.uuid = new UUID(most, least);
		}
		else
		{
			this.uuid = null;
		}
		int id = packet.readInt();
		this.faction = id < 0 ? null : LOTRFaction.forID(id);
		this.isLeader = packet.readBoolean();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeBoolean(this.uuid != null);
		if (this.uuid != null)
		{
			packet.writeLong(this.uuid.getMostSignificantBits());
			packet.writeLong(this.uuid.getLeastSignificantBits());
		}
		packet.writeInt(this.faction == null ? -1 : this.faction.ordinal());
		packet.writeBoolean(this.isLeader);
	}
}
