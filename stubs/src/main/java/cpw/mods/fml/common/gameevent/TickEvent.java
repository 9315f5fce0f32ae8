// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Tick events (FML bus), each posted at the START and at the END of its tick. */
public class TickEvent extends Event {
    public enum Phase { START, END }

    /**
     * No Type field is kept, unlike FML's TickEvent, where each event also records its Type
     * (WORLD, PLAYER, CLIENT, SERVER or RENDER).
     */
    public final Side side;
    public final Phase phase;

    public TickEvent(Phase phase) {
        this(null, phase);
    }

    protected TickEvent(Side side, Phase phase) {
        this.side = side;
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) {
            super(Side.SERVER, phase);
        }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(Side.CLIENT, phase);
        }
    }

    public static class RenderTickEvent extends TickEvent {
        public final float renderTickTime;

        public RenderTickEvent(Phase phase, float renderTickTime) {
            super(Side.CLIENT, phase);
            this.renderTickTime = renderTickTime;
        }
    }

    public static class WorldTickEvent extends TickEvent {
        public final World world;

        public WorldTickEvent(Side side, Phase phase, World world) {
            super(side, phase);
            this.world = world;
        }
    }

    public static class PlayerTickEvent extends TickEvent {
        public final EntityPlayer player;

        public PlayerTickEvent(Side side, Phase phase, EntityPlayer player) {
            super(side, phase);
            this.player = player;
        }
    }
}
