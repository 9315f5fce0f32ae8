// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.settings;

public class GameSettings {
    /** Debug screen (F3) shown. */
    public boolean field_74330_P;
}
