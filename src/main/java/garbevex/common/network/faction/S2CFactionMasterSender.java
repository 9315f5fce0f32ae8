/*
 * Sends a faction's full set of counters from server to client in one message, and process
 * overwrites fifteen fields of that faction's client-side GARBEVEXFactionData with them. The
 * constructor, readBuffer and writeBuffer all use one fixed order, and the reader must consume
 * exactly what the writer produced: 16 ints, 64 bytes. Unlike the single-value faction messages,
 * this one writes the faction ordinal first.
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
 * Server-to-client copy of a faction's money, resource points, building values, wand colour and
 * ally count. The client copies them into its GARBEVEXFactionData of that faction. On the wire:
 * the faction's ordinal (-1 for none), then the 15 values in constructor order.
 */
public class S2CFactionMasterSender implements RALNOVIKNetwork.RALNOVIKMessage
{
	/**
	 * Null is encoded as -1 and decoded back to null, and then process skips the whole update.
	 */
	public LOTRFaction faction;
	public int money;
	public int resourcepoints;
	public int specialbuilds;
	public int barrack;
	public int cleanwater;
	public int defensivebuilding;
	public int foodproduction;
	public int house;
	public int market;
	public int shop;
	public int throneroom;
	public int warroom;
	public int windmill;
	public int wandColor;
	public int allyamount;

	public S2CFactionMasterSender()
	{
	}

	/**
	 * The parameters are sixteen positional values with no names at the call site, so swapping two
	 * ints, for example house and market, still compiles and stores each value in the other field.
	 */
	public S2CFactionMasterSender(LOTRFaction faction, int money, int resourcepoints, int specialbuilds, int barrack,
			int cleanwater, int defensivebuilding, int foodproduction, int house, int market, int shop,
			int throneroom, int warroom, int windmill, int wandColor, int allyamount)
	{
		this.faction = faction;
		this.money = money;
		this.resourcepoints = resourcepoints;
		this.specialbuilds = specialbuilds;
		this.barrack = barrack;
		this.cleanwater = cleanwater;
		this.defensivebuilding = defensivebuilding;
		this.foodproduction = foodproduction;
		this.house = house;
		this.market = market;
		this.shop = shop;
		this.throneroom = throneroom;
		this.warroom = warroom;
		this.windmill = windmill;
		this.wandColor = wandColor;
		this.allyamount = allyamount;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			// Every field is overwritten, so a value the server sends as 0 also resets the
			// client's copy to 0. boughtresourcepoints and usedresourcepoints are not touched
			// here; S2CFactionResourcePointsBought and S2CFactionResourcePointsUsed set them.
			if (this.faction != null)
			{
				GARBEVEXFactionData data = GARBEVEXFactionData.of(this.faction);
				data.money = this.money;
				data.resourcepoints = this.resourcepoints;
				data.specialbuilds = this.specialbuilds;
				data.barrack = this.barrack;
				data.cleanwater = this.cleanwater;
				data.defensivebuilding = this.defensivebuilding;
				data.foodproduction = this.foodproduction;
				data.house = this.house;
				data.market = this.market;
				data.shop = this.shop;
				data.throneroom = this.throneroom;
				data.warroom = this.warroom;
				data.windmill = this.windmill;
				data.wandColor = this.wandColor;
				data.allyamount = this.allyamount;
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		// Reads in the same order writeBuffer writes. A new field has to go at the same position
		// in both methods, in the constructor and in process.
		int id = packet.readInt();
		this.faction = id < 0 ? null : LOTRFaction.forID(id);
		this.money = packet.readInt();
		this.resourcepoints = packet.readInt();
		this.specialbuilds = packet.readInt();
		this.barrack = packet.readInt();
		this.cleanwater = packet.readInt();
		this.defensivebuilding = packet.readInt();
		this.foodproduction = packet.readInt();
		this.house = packet.readInt();
		this.market = packet.readInt();
		this.shop = packet.readInt();
		this.throneroom = packet.readInt();
		this.warroom = packet.readInt();
		this.windmill = packet.readInt();
		this.wandColor = packet.readInt();
		this.allyamount = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		// ordinal() is written here and LOTRFaction.forID reads it back, so the pair relies on
		// forID accepting an ordinal as its id.
		packet.writeInt(this.faction == null ? -1 : this.faction.ordinal());
		packet.writeInt(this.money);
		packet.writeInt(this.resourcepoints);
		packet.writeInt(this.specialbuilds);
		packet.writeInt(this.barrack);
		packet.writeInt(this.cleanwater);
		packet.writeInt(this.defensivebuilding);
		packet.writeInt(this.foodproduction);
		packet.writeInt(this.house);
		packet.writeInt(this.market);
		packet.writeInt(this.shop);
		packet.writeInt(this.throneroom);
		packet.writeInt(this.warroom);
		packet.writeInt(this.windmill);
		packet.writeInt(this.wandColor);
		packet.writeInt(this.allyamount);
	}
}
