package ralnovik.common;

import lotr.common.LOTRDimension;
import lotr.common.fac.LOTRFaction;

import net.minecraftforge.common.util.EnumHelper;

/**
 * The mod's extra factions. They are real LOTRFaction constants, added to the host enum when this
 * class loads (other classes read them in their own static initialisers), so they compare with the
 * host pledge and LOTRFaction.forName finds them.
 */
public class RALNOVIKFactions {
    public static LOTRFaction Istari = addFaction("ISTARI");
    public static LOTRFaction Necromancer = addFaction("NECROMANCER");
    public static LOTRFaction wickeddwarfs = addFaction("WICKED_DWARF");

    /**
     * Loads this class, adding the factions. Call it before anything reads faction names
     * (configs, commands, saved data).
     */
    public static void init() {
    }

    /**
     * Adds a playable faction of the western region, with no fixed alignment.
     */
    private static LOTRFaction addFaction(String name) {
        LOTRFaction faction = EnumHelper.addEnum(LOTRFaction.class, name, new Class[0], new Object[0]);
        faction.factionRegion = LOTRDimension.DimensionRegion.WEST;
        faction.hasFixedAlignment = false;
        return faction;
    }
}
