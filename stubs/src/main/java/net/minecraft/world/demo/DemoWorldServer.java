// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.world.demo;

import net.minecraft.world.WorldSettings;

public class DemoWorldServer {
    /** Settings of the demo world. */
    public static final WorldSettings field_73071_a = new WorldSettings();
}
