package ralnovik.server.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.server.GARBEVEXServerData;
import ralnovik.server.icons.GARBEVEXMapIconsData;
import ralnovik.server.icons.block.TileEntityBlockIcon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;

/**
 * Client-to-server edit of a territory icon block. The server writes the name, lore and icon id
 * into the TileEntityBlockIcon at x, y, z, marks the block for update so its description packet
 * reaches the players, puts the matching icon into GARBEVEXServerData.mapIcons
 * (replacing one at the same x and z), then saves and broadcasts the icons through
 * updateFactionData. Without an icon tile at that position nothing changes.
 */
public class C2SUpdateMapblock implements RALNOVIKNetwork.RALNOVIKMessage
{
	public int x;
	public int y;
	public int z;
	public String name;
	public String lore;
	public int iconId;

	public C2SUpdateMapblock()
	{
	}

	public C2SUpdateMapblock(int x, int y, int z, String name, String lore, int iconId)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.name = name;
		this.lore = lore;
		this.iconId = iconId;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.SERVER, () -> () ->
		{
			EntityPlayerMP player = context.getServerHandler().field_147369_b;
			if (player == null || player.field_70170_p == null)
			{
				return;
			}
			TileEntity tile = player.field_70170_p.func_147438_o(this.x, this.y, this.z);
			if (!(tile instanceof TileEntityBlockIcon))
			{
				return;
			}
			TileEntityBlockIcon icon = (TileEntityBlockIcon) tile;
			icon.name = this.name;
			icon.Lore = this.lore;
			icon.iconID = this.iconId;
			icon.existing = true;
			player.field_70170_p.func_147471_g(this.x, this.y, this.z);

			GARBEVEXServerData.mapIcons.removeIf(
					data -> data != null && data.PosX == this.x && data.PosZ == this.z);
			GARBEVEXServerData.mapIcons.add(
					new GARBEVEXMapIconsData(this.name, this.lore, this.iconId, this.x, this.z));
			GARBEVEXServerData.of().updateFactionData(new NBTTagCompound());
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		this.x = packet.readInt();
		this.y = packet.readInt();
		this.z = packet.readInt();
		this.name = ByteBufUtils.readUTF8String(packet);
		this.lore = ByteBufUtils.readUTF8String(packet);
		this.iconId = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeInt(this.x);
		packet.writeInt(this.y);
		packet.writeInt(this.z);
		ByteBufUtils.writeUTF8String(packet, this.name == null ? "" : this.name);
		ByteBufUtils.writeUTF8String(packet, this.lore == null ? "" : this.lore);
		packet.writeInt(this.iconId);
	}
}
