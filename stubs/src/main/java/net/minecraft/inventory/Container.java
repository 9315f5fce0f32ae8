// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.inventory;

/** An open inventory screen on the server side. */
public class Container {
}
