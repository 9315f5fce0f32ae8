// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A named group of properties, in the order they were added. */
public class ConfigCategory {
    private final String name;
    /**
     * Properties keep insertion order here, while Forge's category sorts them by key unless an
     * explicit order has been set.
     */
    private final Map<String, Property> properties = new LinkedHashMap<>();
    public String comment;
    boolean changed;

    public ConfigCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    public Property get(String key) {
        return properties.get(key);
    }

    public void put(String key, Property property) {
        changed = true;
        properties.put(key, property);
    }

    public Property remove(String key) {
        changed = true;
        return properties.remove(key);
    }

    public List<Property> getOrderedValues() {
        return new ArrayList<>(properties.values());
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (Property p : properties.values()) {
            if (p.hasChanged()) {
                return true;
            }
        }
        return false;
    }

    void resetChangedState() {
        changed = false;
        for (Property p : properties.values()) {
            p.resetChangedState();
        }
    }
}
