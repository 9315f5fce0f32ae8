// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * A message channel inside one JVM. Sending encodes the message with toBytes, decodes a new instance
 * (no-arg constructor) with fromBytes and calls the handler registered for the receiving side with a
 * MessageContext of that side; while it runs, FMLCommonHandler's effective side is that side. A
 * non-null reply goes back the other way.
 */
public class SimpleNetworkWrapper {
    /** Called for every client-bound delivery (player, message as sent), e.g. to print it. */
    public static BiConsumer<EntityPlayerMP, IMessage> sentListener;

    private final String channel;
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);
    private final Map<Side, Map<Integer, Class<?>>> discriminators = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
        for (Side side : Side.values()) {
            handlers.put(side, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
            discriminators.put(side, new HashMap<Integer, Class<?>>());
        }
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        registerMessage(newInstance(messageHandler), requestMessageType, discriminator, side);
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        Class<?> old = discriminators.get(side).get(discriminator);
        if (old != null && old != requestMessageType) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " on " + channel + " is already used by " + old.getName());
        }
        discriminators.get(side).put(discriminator, requestMessageType);
        handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) messageHandler);
    }

    /** Delivers the message to that player's client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (sentListener != null) {
            sentListener.accept(player, message);
        }
        IMessage reply = deliver(message, Side.CLIENT, player);
        if (reply != null) {
            deliver(reply, Side.SERVER, player);
        }
    }

    /** Delivers the message to every online player's client, once each. */
    public void sendToAll(IMessage message) {
        for (EntityPlayerMP player : onlinePlayers()) {
            sendTo(message, player);
        }
    }

    /**
     * Delivers the message to the server, as sent by the online player named like the client player
     * (else the first online player). Without online players nothing is delivered.
     */
    public void sendToServer(IMessage message) {
        List<EntityPlayerMP> players = onlinePlayers();
        if (players.isEmpty()) {
            return;
        }
        EntityPlayerMP sender = players.get(0);
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        if (client != null) {
            for (EntityPlayerMP p : players) {
                if (p.getDisplayName().equals(client.getDisplayName())) {
                    sender = p;
                    break;
                }
            }
        }
        IMessage reply = deliver(message, Side.SERVER, sender);
        if (reply != null) {
            sendTo(reply, sender);
        }
    }

    private IMessage deliver(IMessage message, Side side, EntityPlayerMP player) {
        IMessageHandler<IMessage, IMessage> handler = handlers.get(side).get(message.getClass());
        if (handler == null) {
            throw new IllegalStateException("No " + side + " handler on channel " + channel + " for " + message.getClass().getName());
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage received = newInstance(message.getClass());
        received.fromBytes(buf);
        Side previous = FMLCommonHandler.instance().setEffectiveSide(side);
        try {
            return handler.onMessage(received, new MessageContext(side, player == null ? null : player.field_71135_a));
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(previous);
        }
    }

    private static List<EntityPlayerMP> onlinePlayers() {
        List<EntityPlayerMP> players = new ArrayList<>();
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null) {
            for (Object o : server.func_71203_ab().field_72404_b) {
                players.add((EntityPlayerMP) o);
            }
        }
        return players;
    }

    private static <T> T newInstance(Class<? extends T> cls) {
        try {
            Constructor<? extends T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + cls.getName() + " with its no-arg constructor", e);
        }
    }
}
