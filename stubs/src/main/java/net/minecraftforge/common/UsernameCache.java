// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.common;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The last name each player UUID logged in with. */
public class UsernameCache {
    private static final Map<UUID, String> names = new ConcurrentHashMap<>();

    /** Called by the server when a player logs in. */
    public static void setUsername(UUID id, String username) {
        names.put(id, username);
    }

    /** The last known name, or null for an unknown (or null) id. */
    public static String getLastKnownUsername(UUID id) {
        return id == null ? null : names.get(id);
    }
}
