/*
 * Carries an item and a list of effect strings from the server to the client. The client applies
 * them to that item through RALNOVIKReflection.setBrewEffect. On the wire the item stack comes
 * first, then an int count, then that many strings; readBuffer and writeBuffer must keep this
 * order.
 */
package ralnovik.server.packet.config;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import lotr.common.item.LOTRItemMug;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.common.loading.util.RALNOVIKReflection;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class S2CFactionBrewsUpdate implements RALNOVIKNetwork.RALNOVIKMessage {
    public String[] factionEffects;
    public ItemStack stack;

    public S2CFactionBrewsUpdate() {
    }

    /**
     * The item is wrapped in a new ItemStack with the default size. The array is kept by
     * reference, not copied.
     */
    public S2CFactionBrewsUpdate(Item stack, String[] factionEffects) {
        this.factionEffects = factionEffects;
        this.stack = new ItemStack(stack);

    }

    @Override
    public void readBuffer(PacketBuffer packet) throws IOException {
        this.stack = packet.func_150791_c();
        int size = packet.readInt();
        // Each string takes at least one byte for its length prefix, so the count can never exceed
        // the bytes left. A count of 1,000,000 with 50 bytes left throws before the array is
        // allocated, and so does a negative count.
        if (size < 0 || size > packet.readableBytes()) {
            throw new IOException("Invalid faction effect count: " + size);
        }
        factionEffects = new String[size];
        for(int i = 0; i < size; i++) {
            // Each string is capped at Short.MAX_VALUE, which is 32767 characters.
            factionEffects[i] = packet.func_150789_c(Short.MAX_VALUE);
        }
    }

    @Override
    public void writeBuffer(PacketBuffer packet) throws IOException {
        packet.func_150788_a(this.stack);
        packet.writeInt(factionEffects.length);
        for(String effect : factionEffects) {
            packet.func_150785_a(effect);
        }
    }

    @Override
    public IMessage process(MessageContext ctx) {

        RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> {
            // The cast to LOTRItemMug throws ClassCastException if the item is not that type.
            RALNOVIKReflection.setBrewEffect((LOTRItemMug) this.stack.func_77973_b(), this.factionEffects);
        });

        return null;
    }
}
