// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

/** Game rules as strings by name; a rule not set reads as false. */
public class GameRules {
    private final Map<String, String> rules = new HashMap<String, String>();

    public boolean func_82766_b(String name) {
        return Boolean.parseBoolean(rules.get(name));
    }

    /** Sets a rule, creating it if needed. */
    public void func_82764_b(String name, String value) {
        rules.put(name, value);
    }
}
