package garbevex.common.util;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Collections;

import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.SiegeEvents;
import garbevex.common.items.LOTRRPXPLamp;
import garbevex.common.network.siege.S2CUpdateGhostPlayersDeads;
import garbevex.common.network.siege.S2CUpdateGhostPlayersEvil;
import garbevex.common.network.siege.S2CUpdateGhostPlayersGood;
import garbevex.common.network.siege.S2CUpdateGhostPlayersParticipate;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.world.WorldSettings;

/**
 * Registration helpers for the garbevex content.
 */
public class GARBEVEXReflection {

    public static void registerBlock(Block block, String name) {
        GameRegistry.registerBlock(block, name);
    }

    public static void registerItem(Item item, String name) {
        GameRegistry.registerItem(item, name);
    }

    /**
     * The last argument ("xplam10", "xplam25", "xplam50") is the lamp's texture name.
     */
    public static void registerXPLamp(LOTRRPXPLamp lamp, String name, String texture) {
        lamp.func_111206_d("ralnovik:" + texture);
        GameRegistry.registerItem(lamp, name);
    }

    /**
     * Takes the player out of the battle: off all four siege lists, back to the location stored
     * when they joined, in survival, and the new lists to every client. Used on logout and by
     * "/battle leave".
     */
    public static void resetplayerlogout(EntityPlayer player) {
        // removeAll drops every copy, in case a restart listed the player twice.
        SiegeEvents.PVPFIGHT.removeAll(Collections.singleton(player));
        SiegeEvents.PVPFIGHTGOOD.removeAll(Collections.singleton(player));
        SiegeEvents.PVPFIGHTEVIL.removeAll(Collections.singleton(player));
        SiegeEvents.PVPFIGHTDEATH.removeAll(Collections.singleton(player));
        GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
        EntityPlayerMP playertwo = (EntityPlayerMP)player;
        playertwo.field_71135_a.func_147364_a(data.lastlocationX, data.lastlocationY, data.lastlocationZ, playertwo.field_70177_z, playertwo.field_70125_A);
        player.func_71033_a(WorldSettings.GameType.SURVIVAL);
        new S2CUpdateGhostPlayersDeads().with(SiegeEvents.PVPFIGHTDEATH).sendToAll();
        new S2CUpdateGhostPlayersGood().with(SiegeEvents.PVPFIGHTGOOD).sendToAll();
        new S2CUpdateGhostPlayersEvil().with(SiegeEvents.PVPFIGHTEVIL).sendToAll();
        new S2CUpdateGhostPlayersParticipate().with(SiegeEvents.PVPFIGHT).sendToAll();
    }
}
