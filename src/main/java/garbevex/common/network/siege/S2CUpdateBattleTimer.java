/*
 * Carries one int from server to client and stores it in ClientSiegeEvents.GlobalWar through a
 * client-side task queued by process.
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

public class S2CUpdateBattleTimer implements RALNOVIKNetwork.RALNOVIKMessage
{
	
	public int timer;
	
	 public S2CUpdateBattleTimer()
	 {
	      
	  }

	  /**
	   * timer is the only payload; the empty constructor above serves the receiving side before
	   * readBuffer runs.
	   */
	  public S2CUpdateBattleTimer(int timer)
	  {
		  this.timer = timer;
	  }
	  
	  @Override
	  public IMessage process(final MessageContext context) 
	  {
		  // The assignment happens inside the task passed to execute for Side.CLIENT; the null
		  // return means no reply.
		  RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> ClientSiegeEvents.GlobalWar	 = this.timer);	
		  return null;
	  }
	
	@Override
	public void readBuffer(PacketBuffer packet) throws IOException 
	{
		 // Reads four bytes, from the same position where writeBuffer writes them.
		 this.timer = packet.readInt();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException 
	{
		 packet.writeInt(this.timer);	 
	}


	
}
