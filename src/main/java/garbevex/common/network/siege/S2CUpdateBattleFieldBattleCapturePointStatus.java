/*
 * Sends the capture point owner's name to clients as a length-prefixed UTF-8 string and stores it
 * in ClientSiegeEvents.capturePointOwner on the client side. The constructor's owner argument
 * becomes the message field. writeBuffer and readBuffer agree on an int byte count followed by
 * that many bytes.
 */
package garbevex.common.network.siege;

import com.google.common.base.Charsets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import garbevex.client.util.ClientSiegeEvents;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.network.PacketBuffer;

public class S2CUpdateBattleFieldBattleCapturePointStatus implements RALNOVIKNetwork.RALNOVIKMessage
{
	
	private String message;
	
	public S2CUpdateBattleFieldBattleCapturePointStatus()
	{
		
	}

	/**
	 * owner must be non-null for sending, since writeBuffer calls getBytes on it and a null would
	 * throw a NullPointerException.
	 */
	public S2CUpdateBattleFieldBattleCapturePointStatus(String owner)
	{
		this.message = owner;
	}
	
	@Override
	public IMessage process(final MessageContext context) 
	{
		RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> 
		{
			 // A null message clears the stored owner; otherwise the text replaces it.
			 if(this.message == null)
	        	{
				 ClientSiegeEvents.capturePointOwner = null;
	        	}
	        	else
	        	{
	        		ClientSiegeEvents.capturePointOwner = this.message;
	        	}
		});	
		return null;
	}

	@Override
	public void readBuffer(PacketBuffer packet) throws IOException 
	{
		  // The prefix counts bytes, not characters: "abc" is written as 3 followed by three
		  // bytes, while each character outside ASCII takes two or more bytes and raises the count
		  // to match.
		  int length = packet.readInt();
		  byte[] messageBytes = new byte[length];
		  packet.readBytes(messageBytes);
		  // Decoding must use UTF-8 as writeBuffer does, or non-ASCII names come out altered.
		  this.message = new String(messageBytes, Charsets.UTF_8);
	}
	
	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException 
	{

        final byte[] messageBytes = this.message.getBytes(Charsets.UTF_8);
        packet.writeInt(messageBytes.length);
        packet.writeBytes(messageBytes);
	}
	
}
