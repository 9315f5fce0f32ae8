package ralnovik.server.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.server.GARBEVEXServerData;
import ralnovik.server.icons.GARBEVEXMapIconsData;
import ralnovik.server.territory.gui.RALNOVIKGuiMapWithTerritory;

import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client list of the server's map icons. The client replaces
 * RALNOVIKGuiMapWithTerritory.mapIconsClient with it. On the wire: the count, then per icon its
 * name, lore, icon id, x and z.
 */
public class S2CMapIconsAdd implements RALNOVIKNetwork.RALNOVIKMessage
{
	/**
	 * The icons sent. Null on the sending side means GARBEVEXServerData.mapIcons as it is when the
	 * message is written.
	 */
	public List<GARBEVEXMapIconsData> icons;

	public S2CMapIconsAdd()
	{
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			RALNOVIKGuiMapWithTerritory.mapIconsClient.clear();
			if (this.icons != null)
			{
				RALNOVIKGuiMapWithTerritory.mapIconsClient.addAll(this.icons);
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		int size = packet.readInt();
		// Each icon takes more than one byte, so a count above the remaining bytes is invalid.
		if (size < 0 || size > packet.readableBytes())
		{
			throw new IOException("Invalid map icon count: " + size);
		}
		this.icons = new ArrayList<>();
		for (int i = 0; i < size; i++)
		{
			String name = ByteBufUtils.readUTF8String(packet);
			String lore = ByteBufUtils.readUTF8String(packet);
			int icon = packet.readInt();
			int posX = packet.readInt();
			int posZ = packet.readInt();
			this.icons.add(new GARBEVEXMapIconsData(name, lore, icon, posX, posZ));
		}
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		List<GARBEVEXMapIconsData> list = new ArrayList<>();
		List<GARBEVEXMapIconsData> source = this.icons != null ? this.icons : GARBEVEXServerData.mapIcons;
		if (source != null)
		{
			for (GARBEVEXMapIconsData data : source)
			{
				if (data != null)
				{
					list.add(data);
				}
			}
		}
		packet.writeInt(list.size());
		for (GARBEVEXMapIconsData data : list)
		{
			ByteBufUtils.writeUTF8String(packet, data.Name == null ? "" : data.Name);
			ByteBufUtils.writeUTF8String(packet, data.Lore == null ? "" : data.Lore);
			packet.writeInt(data.icon);
			packet.writeInt(data.PosX);
			packet.writeInt(data.PosZ);
		}
	}
}
