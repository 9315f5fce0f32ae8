// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.common.config;

import cpw.mods.fml.client.config.IConfigElement;
import java.util.ArrayList;
import java.util.List;

/** Config-screen entry for a category (children: its properties) or for one property. */
public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    @Override
    public String getName() {
        return category != null ? category.getName() : property.getName();
    }

    @Override
    public boolean isProperty() {
        return property != null;
    }

    @Override
    public List<IConfigElement> getChildElements() {
        if (category == null) {
            return null;
        }
        // Only properties become children here; Forge also adds child categories and skips
        // properties hidden from the GUI.
        List<IConfigElement> children = new ArrayList<>();
        for (Property p : category.getOrderedValues()) {
            children.add(new ConfigElement(p));
        }
        return children;
    }
}
