package ralnovik.common.map.biomes;

import lotr.common.world.biome.LOTRBiome;

/**
 * Staff Island. Players without the staff rank are sent away unless a gamerule allows them.
 */
public class RALNOVIKBiomeStaff extends LOTRBiome {
    public RALNOVIKBiomeStaff(int id) {
        super(id);
    }
}
