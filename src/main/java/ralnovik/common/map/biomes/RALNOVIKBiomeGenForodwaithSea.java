package ralnovik.common.map.biomes;

import lotr.common.world.biome.LOTRBiome;

/**
 * The sea off Forodwaith. Entering it is banned (players are sent back).
 */
public class RALNOVIKBiomeGenForodwaithSea extends LOTRBiome {
    public RALNOVIKBiomeGenForodwaithSea(int id) {
        super(id);
    }
}
