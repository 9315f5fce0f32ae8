// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** GUI size: the display divided by the largest factor that keeps at least 320x240. */
public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc, int width, int height) {
        int factor = 1;
        while (width / (factor + 1) >= 320 && height / (factor + 1) >= 240) {
            factor++;
        }
        this.scaleFactor = factor;
        this.scaledWidth = width / factor;
        this.scaledHeight = height / factor;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }
}
