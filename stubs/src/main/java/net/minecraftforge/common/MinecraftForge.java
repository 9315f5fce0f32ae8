// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

/** Holds the Forge event bus (world, entity, player, chat and client render events). */
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
