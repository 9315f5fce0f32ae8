// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.shader;

/** The client's frame buffer; nothing is rendered into it here. */
public class Framebuffer {
}
