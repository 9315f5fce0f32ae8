package ralnovik.common.carts.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ralnovik.common.RALNOVIK;
import ralnovik.common.carts.entity.EntityCargoCart;

import net.minecraft.entity.Entity;

/**
 * Server-to-client load of a cargo cart, with the cart's entity id. The client sets the load of
 * that EntityCargoCart. Nothing happens when the cart is not in the client's world.
 */
public class CargoLoadPacket implements IMessage
{
	public int load;
	public int cartEntityId;

	public CargoLoadPacket()
	{
	}

	public CargoLoadPacket(int load, int cartEntityId)
	{
		this.load = load;
		this.cartEntityId = cartEntityId;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.load);
		buf.writeInt(this.cartEntityId);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.load = buf.readInt();
		this.cartEntityId = buf.readInt();
	}

	public static class Handler implements IMessageHandler<CargoLoadPacket, IMessage>
	{
		@Override
		public IMessage onMessage(CargoLoadPacket packet, MessageContext context)
		{
			RALNOVIK.instance.network.execute(Side.CLIENT, () -> () ->
			{
				Entity cart = EntityCartUpdatePacket.findClientEntity(packet.cartEntityId);
				if (cart instanceof EntityCargoCart)
				{
					((EntityCargoCart) cart).setLoad(packet.load);
				}
			});
			return null;
		}
	}
}
