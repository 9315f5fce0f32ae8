package ralnovik.common.items.core;

import net.minecraft.creativetab.CreativeTabs;

/**
 * The mod's creative tabs. They are made when this class loads, so blocks and items built in any
 * order find them set.
 */
public class RALNOVIKCreativeTabs {
    public static CreativeTabs tabSkills = new CreativeTabs("ralnovik_skills");
    public static CreativeTabs tabExtra = new CreativeTabs("ralnovik_extra");
}
