// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.eventhandler;

/** Handler order on a bus: HIGHEST runs first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
