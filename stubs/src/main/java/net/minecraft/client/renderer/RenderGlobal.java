// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.renderer;

public class RenderGlobal {
    /** How many times func_72712_a (reload the world renderers) ran. */
    public int reloadCount;

    public void func_72712_a() {
        reloadCount++;
    }
}
