// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Base of the Forge events about a player. */
public class PlayerEvent extends LivingEvent {
    public final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player) {
        super(player);
        this.entityPlayer = player;
    }

    /** Asks how fast the player breaks a block; handlers may set newSpeed. */
    @Cancelable
    public static class BreakSpeed extends PlayerEvent {
        public final Block block;
        public final int metadata;
        public final float originalSpeed;
        public float newSpeed;

        public BreakSpeed(EntityPlayer player, Block block, int metadata, float originalSpeed) {
            super(player);
            this.block = block;
            this.metadata = metadata;
            this.originalSpeed = originalSpeed;
            this.newSpeed = originalSpeed;
        }
    }

    /** Posted when an entity comes into the player's view (its updates start being sent). */
    public static class StartTracking extends PlayerEvent {
        public final Entity target;

        public StartTracking(EntityPlayer player, Entity target) {
            super(player);
            this.target = target;
        }
    }
}
