package ralnovik.server.icons.block;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of the territory icon block. TerritoryBlockGui edits it and C2SUpdateMapblock
 * writes it on the server; the description packet carries it to the clients.
 */
public class TileEntityBlockIcon extends TileEntity
{
	/** Set once the icon has been added; the screen then offers "Update Icon!" instead of "Add Icon!". */
	public boolean existing = false;
	/** Placeholders: the screen replaces text containing "name" or "lore" with the CLAIMBUILD defaults. */
	public String name = "name";
	public String Lore = "lore";
	public int iconID = 0;

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		existing = nbt.func_74767_n("existing");
		// Keys written before the icon had a name fall back to the placeholders.
		if (nbt.func_74764_b("name")) {
			name = nbt.func_74779_i("name");
		}
		if (nbt.func_74764_b("lore")) {
			Lore = nbt.func_74779_i("lore");
		}
		iconID = nbt.func_74762_e("iconID");
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74757_a("existing", existing);
		nbt.func_74778_a("name", name);
		nbt.func_74778_a("lore", Lore);
		nbt.func_74768_a("iconID", iconID);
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
