// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.event;

/** Lifecycle event passed to the mod's @Mod.EventHandler methods by Loader. */
public class FMLServerStoppingEvent {
}
