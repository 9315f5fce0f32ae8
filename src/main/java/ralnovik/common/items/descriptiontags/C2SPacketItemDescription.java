/*
 * Carries edited item-description lines from client to server and applies them there. writeBuffer
 * sends a lore flag, a line count and UTF-8 strings. readBuffer restores them on the server, and
 * process then writes them onto the sender's held item through CommonProxy.setInfoOnItem.
 */
package ralnovik.common.items.descriptiontags;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import ralnovik.client.CommonProxy;
import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKLastVersionItems;
import ralnovik.common.RALNOVIKNetwork;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class C2SPacketItemDescription implements RALNOVIKNetwork.RALNOVIKMessage {

    public C2SPacketItemDescription() {
    }
    public C2SPacketItemDescription(boolean lore, String[] desc) {
        this.lore = lore;
        this.desc = desc;
    }

    public boolean lore;
    public String[] desc;

    @Override
    public IMessage process(MessageContext context) {
        C2SPacketItemDescription packet = this;
        RALNOVIK.instance.network.execute(Side.SERVER, () -> () -> {
            EntityPlayerMP player = context.getServerHandler().field_147369_b;
            // The change is applied only if the sender is holding a description tag when the task
            // runs; otherwise the packet is dropped without effect.
            if (player.func_71045_bC() != null && player.func_71045_bC().func_77973_b().equals(RALNOVIKLastVersionItems.ItemDescTag))
            {
                CommonProxy.setInfoOnItem(player.func_71045_bC(), packet.lore, packet.desc);
            }
        });
        return null;
    }

    @Override
    public void readBuffer(PacketBuffer packet) throws IOException {
        lore = packet.readBoolean();
        int length = packet.readInt();
        // Each UTF-8 string takes at least one byte for its length prefix. A negative count, or
        // one larger than the remaining bytes, cannot be valid and is rejected before the array is
        // allocated.
        if (length < 0 || length > packet.readableBytes())
            throw new IOException("Invalid line count: " + length);
        desc = new String[length];
        for(int i = 0; i < length; i++)
            desc[i] = ByteBufUtils.readUTF8String(packet);
    }

    @Override
    public void writeBuffer(PacketBuffer packet) throws IOException {
        packet.writeBoolean(lore);
        int count;
        // Trailing null or empty lines are not sent: for {"a", "", null} the loop stops at a count
        // of 1, and a null line inside that range is written as an empty string.
        for(count = desc.length; count > 0 && (desc[count-1] == null || desc[count-1].isEmpty()); count--);
        packet.writeInt(count);
        for(int i = 0; i < count; i++)
            ByteBufUtils.writeUTF8String(packet,desc[i] != null ? desc[i] : "");
    }
}
