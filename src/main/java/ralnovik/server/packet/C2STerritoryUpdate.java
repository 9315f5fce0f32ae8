package ralnovik.server.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import lotr.common.fac.LOTRFaction;

import garbevex.common.FactionGuiMethods;
import garbevex.common.GARBEVEXFactionData;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

import net.minecraft.network.PacketBuffer;

/**
 * Client-to-server claim of a territory. A null faction makes the territory neutral. Otherwise the
 * faction becomes the owner and pays cost resource points (the screen checks that it has them).
 * Every client then gets the new owner, and after a claim the faction counters.
 * On the wire: the faction's ordinal (-1 for none),
 * the territory's ID (-1 for none), then the cost.
 */
public class C2STerritoryUpdate implements RALNOVIKNetwork.RALNOVIKMessage
{
	public LOTRFaction faction;
	public LOTRTerritory territory;
	public int cost;

	public C2STerritoryUpdate()
	{
	}

	public C2STerritoryUpdate(LOTRFaction faction, LOTRTerritory territory, int cost)
	{
		this.faction = faction;
		this.territory = territory;
		this.cost = cost;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.SERVER, () -> () ->
		{
			if (this.territory == null)
			{
				return;
			}
			TerritoryData.of(this.territory).OwnedFaction = this.faction;
			new S2CTerritoryOwner(this.territory, this.faction).sendToAll();
			if (this.faction != null)
			{
				GARBEVEXFactionData.of(this.faction).resourcepoints -= this.cost;
				FactionGuiMethods.NetworkSenderServer();
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		int factionId = packet.readInt();
		this.faction = factionId < 0 ? null : LOTRFaction.forID(factionId);
		int territoryId = packet.readInt();
		this.territory = territoryId < 0 ? null : LOTRTerritory.forID(territoryId);
		this.cost = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeInt(this.faction == null ? -1 : this.faction.ordinal());
		packet.writeInt(this.territory == null ? -1 : this.territory.TerritoryID);
		packet.writeInt(this.cost);
	}
}
