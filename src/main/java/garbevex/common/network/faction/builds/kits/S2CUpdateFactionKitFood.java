package garbevex.common.network.faction.builds.kits;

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
 * Server-to-client weekly food kit flag of a faction (true once the kit is taken this week), stored
 * in the client's GARBEVEXFactionData.foodkitweekly.
 * On the wire: the value, then the faction's ordinal (-1 for none).
 */
public class S2CUpdateFactionKitFood implements RALNOVIKNetwork.RALNOVIKMessage
{
	public boolean value;
	public LOTRFaction faction;

	public S2CUpdateFactionKitFood()
	{
	}

	public S2CUpdateFactionKitFood(boolean value, LOTRFaction faction)
	{
		this.value = value;
		this.faction = faction;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			if (this.faction != null)
			{
				GARBEVEXFactionData.of(this.faction).foodkitweekly = this.value;
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		this.value = packet.readBoolean();
		int id = packet.readInt();
		this.faction = id < 0 ? null : LOTRFaction.forID(id);
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeBoolean(this.value);
		packet.writeInt(this.faction == null ? -1 : this.faction.ordinal());
	}
}
