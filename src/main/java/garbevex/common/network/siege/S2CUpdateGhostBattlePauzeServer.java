/*
 * Mirrors the server's battle-pause flag on clients. The pause command sends true when it pauses,
 * and CountdownPauze sends false when its countdown reaches zero. process copies the boolean into
 * the static SiegeEvents.isBattlePauzedServer through a client-side task.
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

public class S2CUpdateGhostBattlePauzeServer implements RALNOVIKNetwork.RALNOVIKMessage
{
	
	public boolean isBattlePauzed;
	
	 public S2CUpdateGhostBattlePauzeServer()
	 {
	      
	  }

    /**
     * Callers pass the flag's current server value right after changing it.
     */
    public S2CUpdateGhostBattlePauzeServer(boolean isBattlePauzed)
    {

        this.isBattlePauzed = isBattlePauzed;
    }
	  
	  @Override
	  public IMessage process(final MessageContext context) 
	  {
		  // Writes the same static field the pause command reads, but on the client side; no reply
		  // is sent.
		  RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> SiegeEvents.isBattlePauzedServer	 = this.isBattlePauzed);	
		  return null;
	  }
	
	@Override
	public void readBuffer(PacketBuffer packet) throws IOException 
	{
		 // A single boolean, in the same position where writeBuffer puts it.
		 this.isBattlePauzed = packet.readBoolean();
	}

	@Override
	public void writeBuffer(PacketBuffer packet) throws IOException 
	{
		 packet.writeBoolean(this.isBattlePauzed);
	}
	
	
	
}
