// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;

/** A server player; every player here is an operator. */
public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public final ItemInWorldManager field_71134_c;

    public EntityPlayerMP(MinecraftServer server, World world, GameProfile profile) {
        super(world, profile);
        this.field_71134_c = new ItemInWorldManager(world);
    }

    /** Stores the game type in the ItemInWorldManager and sets the capabilities. */
    @Override
    public void func_71033_a(WorldSettings.GameType type) {
        field_71134_c.func_73076_a(type);
        super.func_71033_a(type);
    }

    @Override
    public boolean func_70003_b(int level, String commandName) {
        return level <= 4;
    }
}
