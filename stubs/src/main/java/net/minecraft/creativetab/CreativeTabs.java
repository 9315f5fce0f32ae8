// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.creativetab;

public class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }
}
