/*
 * Carries whether the battle has started from server to client as one boolean. process stores it
 * in the static SiegeEvents.isBattleStarted through a task run on the client side.
 */
package garbevex.common.network.siege;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import garbevex.common.SiegeEvents;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.network.PacketBuffer;

public class S2CUpdateGhostBattleStarted implements RALNOVIKNetwork.RALNOVIKMessage
{
	
	public boolean isBattleStarted;
	
	 /**
	  * Lets the receiver create the message before readBuffer sets the flag.
	  */
	 public S2CUpdateGhostBattleStarted()
	 {
	      
	  }

	  public S2CUpdateGhostBattleStarted(boolean isBattleStarted)
	  {
		  this.isBattleStarted = isBattleStarted;
	  }
	  
	  @Override
	  public IMessage process(final MessageContext context) 
	  {
		  // No reply message is sent; the assignment runs inside the task passed to execute.
		  RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> SiegeEvents.isBattleStarted	 = this.isBattleStarted);	
		  return null;
	  }
	
	@Override
	public void readBuffer(PacketBuffer packet) throws IOException 
	{
		 // One boolean, matching writeBuffer.
		 this.isBattleStarted = packet.readBoolean();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException 
	{
		 packet.writeBoolean(this.isBattleStarted);	 
	}


	
}
