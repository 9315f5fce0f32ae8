// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.client.config;

import java.util.List;

/** One entry of a config screen: a category (with children) or a property. */
public interface IConfigElement {
    String getName();

    boolean isProperty();

    /** The entries of a category; null for a property. */
    List<IConfigElement> getChildElements();
}
