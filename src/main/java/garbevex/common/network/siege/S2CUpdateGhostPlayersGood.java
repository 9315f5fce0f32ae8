package garbevex.common.network.siege;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client list of the good army (SiegeEvents.PVPFIGHTGOOD), kept on the client in
 * PVPFIGHTGOOD.
 * On the wire: the count, then each display name.
 */
public class S2CUpdateGhostPlayersGood implements RALNOVIKNetwork.RALNOVIKMessage
{
	/**
	 * The client's copy of the list, replaced by every message of this type.
	 */
	public static List<String> PVPFIGHTGOOD = new ArrayList<>();

	public List<String> names = new ArrayList<>();

	public S2CUpdateGhostPlayersGood()
	{
	}

	/**
	 * Takes the display names of the given players and returns this message.
	 */
	public S2CUpdateGhostPlayersGood with(List<EntityPlayer> players)
	{
		this.names = new ArrayList<>();
		if (players != null)
		{
			for (EntityPlayer player : players)
			{
				if (player != null)
				{
					this.names.add(player.getDisplayName());
				}
			}
		}
		return this;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			PVPFIGHTGOOD.clear();
			PVPFIGHTGOOD.addAll(this.names);
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		int size = packet.readInt();
		// Each name needs at least one byte, so a count above the remaining bytes is invalid.
		if (size < 0 || size > packet.readableBytes())
		{
			throw new IOException("Invalid player count: " + size);
		}
		this.names = new ArrayList<>();
		for (int i = 0; i < size; i++)
		{
			this.names.add(ByteBufUtils.readUTF8String(packet));
		}
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeInt(this.names.size());
		for (String name : this.names)
		{
			ByteBufUtils.writeUTF8String(packet, name);
		}
	}
}
