// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** A player's connection on the server: teleports, kicks and the packets sent to the client. */
public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;
    private final MinecraftServer server;
    /** Packets sent to this player's client, in order. */
    public final List<Packet> sentPackets = new ArrayList<>();
    /** Why the player was kicked, or null. */
    public String kickReason;

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        this.server = server;
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    /** Moves the player to the position with that yaw and pitch. */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        field_147369_b.func_70012_b(x, y, z, yaw, pitch);
    }

    /** Kicks the player: records the reason and logs the player out. */
    public void func_147360_c(String reason) {
        kickReason = reason;
        MinecraftServer s = server != null ? server : MinecraftServer.func_71276_C();
        if (s != null) {
            s.logoutPlayer(field_147369_b);
        }
    }

    /** Sends a packet to the player's client (recorded in sentPackets). */
    public void func_147359_a(Packet packet) {
        sentPackets.add(packet);
    }
}
