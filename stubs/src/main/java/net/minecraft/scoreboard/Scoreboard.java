// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

/** Team membership by player name. */
public class Scoreboard {
    private final Map<String, String> teams = new HashMap<String, String>();

    /** Puts the player in the team. */
    public boolean func_151392_a(String player, String team) {
        teams.put(player, team);
        return true;
    }

    /** Stand-in hook: the player's team name, or null. */
    public String getTeam(String player) {
        return teams.get(player);
    }
}
