// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.client.event;

import cpw.mods.fml.common.eventhandler.Event;

/** Posted on the FML bus after a mod's config was edited in game. */
public class ConfigChangedEvent extends Event {
    public final String modID;

    public ConfigChangedEvent(String modID) {
        this.modID = modID;
    }

    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        public OnConfigChangedEvent(String modID) {
            super(modID);
        }
    }
}
