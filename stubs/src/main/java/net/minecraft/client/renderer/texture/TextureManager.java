// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** The texture bound last; binding draws nothing. */
    public ResourceLocation boundTexture;

    public void func_110577_a(ResourceLocation location) {
        boundTexture = location;
    }
}
