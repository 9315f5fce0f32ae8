package ralnovik.common.map.biomes;

import lotr.common.world.biome.LOTRBiome;

/**
 * Lake-town. Its water is cold: players in it take frost damage unless dressed for it.
 */
public class RALNOVIKBiomeGenLakeTown extends LOTRBiome {
    public RALNOVIKBiomeGenLakeTown(int id) {
        super(id);
    }
}
