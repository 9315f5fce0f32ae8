/*
 * Carries an obelisk ID from client to server, where the handler teleports the sending player to
 * the matching obelisk in that player's GARBEVEX data. The ID is the only payload and is written
 * and read as one int, so toBytes and fromBytes must stay in step.
 */
package ralnovik.forodwaith.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import lotr.common.LOTRConfig;
import lotr.common.LOTRLevelData;

import garbevex.common.GARBEVEXPlayerData;

import ralnovik.forodwaith.map.ForodwaithObeliskData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentTranslation;

public class ForodwaithFastTravel implements IMessage
{
	private int wpID;

	/**
	 * The empty constructor lets the network code build the message before fromBytes fills in the
	 * ID.
	 */
	public ForodwaithFastTravel() {}

	public ForodwaithFastTravel(ForodwaithObeliskData selectedObeliskIcon)
	{
		wpID = selectedObeliskIcon.uniqueID;

	}

	@Override
	public void toBytes(ByteBuf data)
	{
		data.writeInt(wpID);

	}

	@Override
	public void fromBytes(ByteBuf data)
	{
		wpID = data.readInt();

	}

	public static class Handler implements IMessageHandler<ForodwaithFastTravel, IMessage>
	{
		@Override
		public IMessage onMessage(ForodwaithFastTravel packet, MessageContext context)
		{
			// If fast travel is disabled in the LOTR config, the player only gets a chat notice
			// and is not moved.
			EntityPlayerMP entityplayer = context.getServerHandler().field_147369_b;

			if (!LOTRConfig.enableFastTravel)
			{
				entityplayer.func_145747_a(new ChatComponentTranslation("chat.lotr.ftDisabled"));
			}
			else
			{
				LOTRLevelData.getData(entityplayer);
				int waypointID = packet.wpID;
				double XPlayer;
				double YPlayer;
				double ZPlayer;
				double XWaypoint;
				double YWaypoint;
				double ZWaypoint;
				double checkDistance;
				double newDistance;
				GARBEVEXPlayerData data = GARBEVEXPlayerData.of(entityplayer);
				ForodwaithObeliskData waypoint = null;
				// The last obelisk with a matching uniqueID wins. An unknown ID leaves the player
				// in place and sends no reply.
				for (ForodwaithObeliskData obelisk : data.getForodwaithObelisks())
				{
					if (obelisk.uniqueID == waypointID)
					{
						waypoint = obelisk;
					}
				}

				if (waypoint != null)
				{
					EntityPlayerMP playertwo = entityplayer;

					XPlayer = playertwo.field_70165_t;
					YPlayer = playertwo.field_70163_u;
					ZPlayer = playertwo.field_70161_v;
					XWaypoint = waypoint.PosX;
					YWaypoint = waypoint.PosY;
					ZWaypoint = waypoint.PosZ;
					checkDistance = (Math.sqrt(Math.pow(XPlayer - XWaypoint, 2) + Math.pow(YPlayer - YWaypoint, 2) + Math.pow(ZPlayer - ZWaypoint, 2)));
					// A third of the straight-line distance is only printed and does not affect
					// the teleport; for example, 30 blocks gives 10.0.
					newDistance = (checkDistance / 3d);

					System.out.println(newDistance);

					// Moves the player to the obelisk while keeping the current rotation, then
					// records that obelisk as the selected one.
					playertwo.field_71135_a.func_147364_a(waypoint.PosX, waypoint.PosY, waypoint.PosZ, playertwo.field_70177_z, playertwo.field_70125_A);
					data.SelectedForodwaithObelisk = waypointID;
				}

			}
			return null;
		}
	}
}
