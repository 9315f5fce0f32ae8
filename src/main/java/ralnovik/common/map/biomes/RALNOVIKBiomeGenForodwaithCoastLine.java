package ralnovik.common.map.biomes;

import lotr.common.world.biome.LOTRBiome;

/**
 * The Forodwaith coastline. Entering it is banned (players are sent back).
 */
public class RALNOVIKBiomeGenForodwaithCoastLine extends LOTRBiome {
    public RALNOVIKBiomeGenForodwaithCoastLine(int id) {
        super(id);
    }
}
