package garbevex.common.biomes.util;

/**
 * Grass colour from a biome's temperature and rainfall, computed without a colour map image, so it
 * also works on the server.
 */
public class LOTRColorizerGrass {
    private static final int COLD = 0x80B497;
    private static final int DRY = 0xBFB755;
    private static final int WET = 0x47CD33;

    /**
     * Both arguments are in 0..1. Rainfall counts only as far as it is warm, so the colour is a
     * blend of the cold, dry and wet corner colours.
     */
    public static int getGrassColor(double temperature, double rainfall) {
        return blend(COLD, DRY, WET, temperature, rainfall);
    }

    static int blend(int cold, int dry, int wet, double temperature, double rainfall) {
        double wetWeight = rainfall * temperature;
        double dryWeight = temperature - wetWeight;
        double coldWeight = 1.0D - temperature;
        int r = channel(cold, dry, wet, 16, coldWeight, dryWeight, wetWeight);
        int g = channel(cold, dry, wet, 8, coldWeight, dryWeight, wetWeight);
        int b = channel(cold, dry, wet, 0, coldWeight, dryWeight, wetWeight);
        return r << 16 | g << 8 | b;
    }

    private static int channel(int cold, int dry, int wet, int shift, double coldWeight, double dryWeight, double wetWeight) {
        double value = ((cold >> shift) & 255) * coldWeight + ((dry >> shift) & 255) * dryWeight + ((wet >> shift) & 255) * wetWeight;
        return Math.max(0, Math.min(255, (int) Math.round(value)));
    }
}
