// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** Takes no damage. */
    public boolean field_75102_a;
    /** Is flying. */
    public boolean field_75100_b;
    /** May fly. */
    public boolean field_75101_c;
    /** Creative mode. */
    public boolean field_75098_d;
}
