// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.server.MinecraftServer;

/**
 * The FML bus (ticks, FML player events, config changes) and the side the mod was loaded on. The
 * effective side is the side of the network delivery running on this thread, if any.
 */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final EventBus bus = new EventBus();
    private final ThreadLocal<Side> effectiveSide = new ThreadLocal<>();
    private volatile Side side = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    public Side getSide() {
        return side;
    }

    /** Set by Loader.loadMod. */
    public void setSide(Side side) {
        this.side = side;
    }

    public Side getEffectiveSide() {
        Side s = effectiveSide.get();
        return s != null ? s : side;
    }

    /** Sets this thread's effective side (null clears it) and returns the previous value. */
    public Side setEffectiveSide(Side s) {
        Side previous = effectiveSide.get();
        if (s == null) {
            effectiveSide.remove();
        } else {
            effectiveSide.set(s);
        }
        return previous;
    }
}
