// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.profiler;

/** Section timing is not measured here. */
public class Profiler {
    public void func_76320_a(String section) {
    }

    public void func_76319_b() {
    }
}
