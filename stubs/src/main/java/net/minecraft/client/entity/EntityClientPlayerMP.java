// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.world.World;

/**
 * Sends no movement or chat packets, unlike Minecraft's client player.
 */
public class EntityClientPlayerMP extends EntityPlayerSP {
    public final NetHandlerPlayClient field_71174_a;

    public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile, NetHandlerPlayClient handler) {
        super(mc, world, profile);
        this.field_71174_a = handler;
    }
}
