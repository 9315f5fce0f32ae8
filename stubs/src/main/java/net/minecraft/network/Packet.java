// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.network;

/** A game packet (only the tile-entity description packet exists here). */
public abstract class Packet {
}
