/*
 * Holds the faction a library block is bound to and the time of its last token claim, and saves
 * both to NBT. The update packet is built by the same write method and read back by the same read
 * method, so server and client carry identical fields.
 */
package garbevex.common.biomes.blocks.kits;

import lotr.common.fac.LOTRFaction;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityLibraryBlock extends TileEntity
{
	public LOTRFaction faction;
	public long time = 0;


	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		byte facID = nbt.func_74771_c("faction");
		// A stored -1 marks an unbound block and turns back into null.
		faction = facID == -1 ? null : LOTRFaction.forID(facID);

		time = nbt.func_74763_f("time");


	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		int facID = faction == null ? -1 : faction.ordinal();
		nbt.func_74774_a("faction", (byte) facID);
		nbt.func_74772_a("time", time);

	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound data = new NBTTagCompound();
		func_145841_b(data);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, data);
	}

	@Override
	public void onDataPacket(NetworkManager manager, S35PacketUpdateTileEntity packet) {
		NBTTagCompound data = packet.func_148857_g();
		func_145839_a(data);
	}
}
