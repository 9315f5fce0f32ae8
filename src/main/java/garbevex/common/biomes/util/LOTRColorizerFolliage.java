package garbevex.common.biomes.util;

/**
 * Foliage colour from a biome's temperature and rainfall, computed the same way as
 * LOTRColorizerGrass with foliage corner colours.
 */
public class LOTRColorizerFolliage {
    private static final int COLD = 0x60A17B;
    private static final int DRY = 0xAEA42A;
    private static final int WET = 0x1ABF00;

    public static int getFoliageColor(double temperature, double rainfall) {
        return LOTRColorizerGrass.blend(COLD, DRY, WET, temperature, rainfall);
    }
}
