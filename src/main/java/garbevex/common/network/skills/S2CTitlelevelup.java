/*
 * Sends a general on-screen title's display time, text and colour, and process writes them into
 * the non-siege fields of ClientSiegeEvents: ticksToShow, collor and ce.currentMessageData. It
 * shares its wire layout with S2CTitlePauze (ticks int, UTF-8 text, rgb int) but writes to
 * separate fields, so the two titles do not overwrite each other.
 */
package garbevex.common.network.skills;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import garbevex.client.util.ClientSiegeEvents;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client on-screen title: how many ticks it stays, its text and its colour. The client
 * stores them in the fields ClientSiegeEvents.renderBar draws.
 */
public class S2CTitlelevelup implements RALNOVIKNetwork.RALNOVIKMessage
{
	public int ticks;
	public String text;
	public int rgb;

	public S2CTitlelevelup()
	{
	}

	public S2CTitlelevelup(int ticks, String text, int rgb)
	{
		this.ticks = ticks;
		this.text = text;
		this.rgb = rgb;
	}

	@Override
	public IMessage process(final MessageContext context)
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
		{
			ClientSiegeEvents.ticksToShow = this.ticks;
			ClientSiegeEvents.collor = this.rgb;
			// When ce is null, only the ticks and colour change, and the text is lost.
			if (ClientSiegeEvents.ce != null)
			{
				ClientSiegeEvents.ce.currentMessageData = this.text;
			}
		});
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException
	{
		this.ticks = packet.readInt();
		this.text = ByteBufUtils.readUTF8String(packet);
		this.rgb = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException
	{
		packet.writeInt(this.ticks);
		// A null text goes out as an empty string, since the reader reads a string at this
		// position in every message.
		ByteBufUtils.writeUTF8String(packet, this.text == null ? "" : this.text);
		packet.writeInt(this.rgb);
	}
}
