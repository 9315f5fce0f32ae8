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
 * Server-to-client copy of one siege list, as display names. Each subclass names the client list
 * that every message of its type replaces. On the wire: the count, then each display name.
 */
public abstract class S2CUpdateGhostPlayers implements RALNOVIKNetwork.RALNOVIKMessage
{
	public List<String> names = new ArrayList<>();

	protected abstract List<String> clientList();

	/**
	 * Takes the display names of the given players and returns this message.
	 */
	public S2CUpdateGhostPlayers with(List<EntityPlayer> players)
	{
		this.names = new ArrayList<>();
		for (EntityPlayer player : players)
		{
			this.names.add(player.getDisplayName());
		}
		return this;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			clientList().clear();
			clientList().addAll(this.names);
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
