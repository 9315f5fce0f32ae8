// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.util;

/** A texture icon (type only here). */
public interface IIcon {
}
