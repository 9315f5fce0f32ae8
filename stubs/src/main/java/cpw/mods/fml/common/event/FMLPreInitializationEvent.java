// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import java.io.File;

/**
 * First lifecycle event. Its third declared field is the config directory: the mod reads it by
 * position (keep the field order).
 */
public class FMLPreInitializationEvent {
    private final String modId;
    private final Side side;
    private final File configurationDir;

    public FMLPreInitializationEvent(File configDirectory) {
        this.modId = Loader.activeModId();
        this.side = FMLCommonHandler.instance().getSide();
        this.configurationDir = configDirectory;
    }

    public File getModConfigurationDirectory() {
        return configurationDir;
    }

    public Side getSide() {
        return side;
    }
}
