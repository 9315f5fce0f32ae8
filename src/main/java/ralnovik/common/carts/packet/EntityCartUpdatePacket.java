package ralnovik.common.carts.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ralnovik.common.RALNOVIK;
import ralnovik.common.carts.entity.EntityCart;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Server-to-client link between a cart and the entity pulling it, both by entity id. The client
 * sets the pulling entity of that EntityCart. Nothing happens when either entity is not in the
 * client's world.
 */
public class EntityCartUpdatePacket implements IMessage
{
	public int pullingEntityId;
	public int cartEntityId;

	public EntityCartUpdatePacket()
	{
	}

	public EntityCartUpdatePacket(int pullingEntityId, int cartEntityId)
	{
		this.pullingEntityId = pullingEntityId;
		this.cartEntityId = cartEntityId;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.pullingEntityId);
		buf.writeInt(this.cartEntityId);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.pullingEntityId = buf.readInt();
		this.cartEntityId = buf.readInt();
	}

	/**
	 * The entity with that id in the client's world (the player's world when none is set), or
	 * null.
	 */
	static Entity findClientEntity(int id)
	{
		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		if (world == null && mc.field_71439_g != null)
		{
			world = mc.field_71439_g.field_70170_p;
		}
		if (world == null)
		{
			return null;
		}
		for (Object object : world.field_72996_f)
		{
			if (object instanceof Entity && ((Entity) object).func_145782_y() == id)
			{
				return (Entity) object;
			}
		}
		return null;
	}

	public static class Handler implements IMessageHandler<EntityCartUpdatePacket, IMessage>
	{
		@Override
		public IMessage onMessage(EntityCartUpdatePacket packet, MessageContext context)
		{
			RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
			{
				Entity cart = findClientEntity(packet.cartEntityId);
				Entity pulling = findClientEntity(packet.pullingEntityId);
				if (cart instanceof EntityCart && pulling != null)
				{
					((EntityCart) cart).setPulling(pulling);
				}
			});
			return null;
		}
	}
}
