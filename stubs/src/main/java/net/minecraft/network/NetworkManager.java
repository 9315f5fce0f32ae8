// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.network;

/** A connection (type only here: packets are handed over in the JVM). */
public class NetworkManager {
}
