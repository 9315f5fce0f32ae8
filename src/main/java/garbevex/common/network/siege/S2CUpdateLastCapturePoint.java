/*
 * Sends the coordinates of the last capture point from server to client as three ints, which
 * process copies into ClientSiegeEvents.Capture_X, Capture_Y and Capture_Z. The three fields are
 * written and read in X, Y, Z order, so each message carries 12 bytes.
 */
package garbevex.common.network.siege;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import garbevex.client.util.ClientSiegeEvents;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.network.PacketBuffer;

public class S2CUpdateLastCapturePoint implements RALNOVIKNetwork.RALNOVIKMessage
{
     public int X;
     public int Y;
     public int Z;
 
        
     public S2CUpdateLastCapturePoint()
	 {
	      
	  }

	  public S2CUpdateLastCapturePoint(int x, int y, int z)
	  {
		  this.X = x;
		  this.Y = y;
		  this.Z = z;

	  }
	  
	  @Override
	  public IMessage process(final MessageContext context) 
	  {
		  // All three coordinates are set by the same task rather than by separate packets.
		  RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> 
		  {
		    	  ClientSiegeEvents.Capture_X = this.X;
		    	  ClientSiegeEvents.Capture_Y = this.Y;
		    	  ClientSiegeEvents.Capture_Z = this.Z;
		  });	
		  return null;
	  }
	
	@Override
	public void readBuffer(PacketBuffer packet) throws IOException 
	{
		 // The order must match writeBuffer; swapping two reads would move the point, so (10, 64,
		 // -5) read with Y first would become (64, 10, -5).
		 this.X = packet.readInt();
		 this.Y = packet.readInt();
		 this.Z = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException 
	{
		 packet.writeInt(this.X);	 
		 packet.writeInt(this.Y);	 
		 packet.writeInt(this.Z);	 
	}


	
}
