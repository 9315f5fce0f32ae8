/*
 * Builds the mod's six biome objects with fixed ids 200 to 205. Each biome gets a display name and
 * a temperature and rainfall pair.
 */
package ralnovik.common.map;

import lotr.common.world.biome.LOTRBiome;

import ralnovik.common.map.biomes.RALNOVIKBiomeGenForodwaithCoastLine;
import ralnovik.common.map.biomes.RALNOVIKBiomeGenForodwaithSea;
import ralnovik.common.map.biomes.RALNOVIKBiomeGenLakeTown;
import ralnovik.common.map.biomes.RALNOVIKBiomeStaff;

/**
 * The mod's biomes. Their ids (200 to 205) sit above the host's.
 */
public class RALNOVIKBiomes {
    public static LOTRBiome forodwaithborder;
    public static LOTRBiome ForodwaithCoastline;
    public static LOTRBiome forodwaithsea;
    public static LOTRBiome anduinmen;
    public static LOTRBiome laketown;
    public static LOTRBiome staffisland;

    /**
     * A second call returns at once, so the same ids are never used to build biome objects twice.
     */
    public static void init() {
        if (forodwaithborder != null) {
            return;
        }
        // The first float of setTemperatureRainfall is temperature, the second rainfall. The two
        // Forodwaith variants that follow are the coldest of the set at 0.0.
        forodwaithborder = new LOTRBiome(200).setDisplayName("Forodwaith Border").setTemperatureRainfall(0.1F, 0.3F);
        ForodwaithCoastline = new RALNOVIKBiomeGenForodwaithCoastLine(201).setDisplayName("Forodwaith Coastline").setTemperatureRainfall(0.0F, 0.4F);
        forodwaithsea = new RALNOVIKBiomeGenForodwaithSea(202).setDisplayName("Forodwaith Sea").setTemperatureRainfall(0.0F, 0.5F);
        anduinmen = new LOTRBiome(203).setDisplayName("Anduin Men").setTemperatureRainfall(0.8F, 0.8F);
        laketown = new RALNOVIKBiomeGenLakeTown(204).setDisplayName("Lake-town").setTemperatureRainfall(0.3F, 0.6F);
        staffisland = new RALNOVIKBiomeStaff(205).setDisplayName("Staff Island").setTemperatureRainfall(0.8F, 0.7F);
    }
}
