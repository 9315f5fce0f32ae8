/*
 * Keeps a static registry of per-biome color snapshots. addBiomeStats builds a
 * BiomeColorDataHolder that reads each color from private fields of the biome's biomeColors
 * through ReflectionHelper, and computes a value from the biome itself when a color is null.
 * getData then returns the first registered snapshot whose biome is the same object. A biome must
 * be added before getData can find it, and each add appends a new entry, so duplicates stay in the
 * list.
 */
package garbevex.common.biomes.util;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import lotr.common.world.biome.LOTRBiome;

import net.minecraft.util.MathHelper;

public class BiomeDataHolder
{
	public static List<BiomeColorDataHolder> biomeDataHolder = new ArrayList<BiomeColorDataHolder>();


	public static void addBiomeStats(LOTRBiome biome){
		biomeDataHolder.add(new BiomeColorDataHolder(biome));
	}


	/**
	 * Linear scan by reference; a null biome or an unregistered one yields null.
	 */
	public static BiomeColorDataHolder getData(LOTRBiome biome) {
			if(biome != null) {
				for(BiomeColorDataHolder data : biomeDataHolder){
					if(data != null && data.biome == biome){
						return data;
					}
				}
			}

		return null;
	}


	public static class BiomeColorDataHolder {
		public LOTRBiome biome;
		public int grass;
		public int foliage;
		public int sky;
		public int clouds;
		public int fog;
		public boolean foggy;
		public int water;
		public boolean standard_water;


		public BiomeColorDataHolder(LOTRBiome biome) {

			this.biome = biome;
			// Every field is filled once here, so later changes to the biome are not reflected in
			// the snapshot.
			grass = getBiomeColor(biome);
			foliage = getBiomeFoliage(biome);
			sky = getBiomeSky(biome);
			clouds = getBiomeClouds(biome);
			fog = getBiomeFog(biome);
			foggy = getBiomeFoggy(biome);
			water = getBiomeWater(biome);
			standard_water = getBiomeCustomWater(biome);

		}

	private int getBiomeColor(LOTRBiome biome) {

		Color grass = (Color)ReflectionHelper.getPrivateValue(LOTRBiome.BiomeColors.class, biome.biomeColors, new String[] { "grass" });
		if(grass != null){
			return grass.getRGB();
		}else{
			// The fallback derives the color from the biome's temperature and rainfall fields,
			// each clamped to 0..1.
			return getBiomeGrassColorServer(biome);

		}

	}


	private int getBiomeFoliage(LOTRBiome biome) {
		Color foliage = (Color)ReflectionHelper.getPrivateValue(LOTRBiome.BiomeColors.class, biome.biomeColors, new String[] { "foliage" });

		if(foliage != null){
			return foliage.getRGB();
		}else{
			return getBiomeFoliageColorServer(biome);

		}
	}

	private int getBiomeSky(LOTRBiome biome) {
		Color sky = (Color) ReflectionHelper.getPrivateValue(LOTRBiome.BiomeColors.class, biome.biomeColors, new String[]{"sky"});

		if(sky != null){
			return sky.getRGB();
		}else{
			return getSkyColorByTemp(biome);
		}
	}
	private int getBiomeClouds(LOTRBiome biome) {
		Color clouds = (Color) ReflectionHelper.getPrivateValue(LOTRBiome.BiomeColors.class, biome.biomeColors, new String[]{"clouds"});
		if(clouds != null){
			return clouds.getRGB();
		}else{
			// Clouds without a set color get the fixed value 16777215, and getBiomeFog does the
			// same for fog.
			return 16777215;

		}
	}
	private int getBiomeFog(LOTRBiome biome) {
		Color fog = (Color)ReflectionHelper.getPrivateValue(LOTRBiome.BiomeColors.class, biome.biomeColors, new String[] { "fog" });

		if(fog != null){
			return fog.getRGB();
		}else{
			return 16777215;

		}
	}
	public int getBiomeWater(LOTRBiome biome){

		// When the biome has no custom water, this also overwrites the water field with the
		// biome's field_76759_H before returning it.
		if(!biome.biomeColors.hasCustomWater()){
			water = biome.field_76759_H;
		}
		if(biome.biomeColors.hasCustomWater()){
			return biome.getWaterColorMultiplier();
		}
		return water;
	}


	private boolean getBiomeFoggy(LOTRBiome biome) {
		// The reflected Boolean is unboxed, so the field must hold a value; getBiomeCustomWater
		// relies on the same.
		boolean foggy = (Boolean)ReflectionHelper.getPrivateValue(LOTRBiome.BiomeColors.class, biome.biomeColors, new String[] { "foggy" });
		return foggy;
	}

	private boolean getBiomeCustomWater(LOTRBiome biome) {
		boolean hasWaterColor = (Boolean)ReflectionHelper.getPrivateValue(LOTRBiome.BiomeColors.class, biome.biomeColors, new String[] { "hasCustomWater" });


		return hasWaterColor;
	}

	public static int getBiomeGrassColorServer(LOTRBiome biome)
	{	double temperature = MathHelper.func_76131_a(biome.field_76750_F, 0.0F, 1.0F);
		double rainfall = MathHelper.func_76131_a(biome.field_76751_G, 0.0F, 1.0F);
		return LOTRColorizerGrass.getGrassColor(temperature, rainfall);
	}

	public static int getBiomeFoliageColorServer(LOTRBiome biome)
	{	double temperature = MathHelper.func_76131_a(biome.field_76750_F, 0.0F, 1.0F);
		double rainfall = MathHelper.func_76131_a(biome.field_76751_G, 0.0F, 1.0F);
		return LOTRColorizerFolliage.getFoliageColor(temperature, rainfall);
	}

		public static int getSkyColorByTemp(LOTRBiome biome)
		{	float biomeTemp = biome.field_76750_F;
			// Temperature is divided by 3 and clamped to -1..1, so values beyond ±3 give the same
			// sky. For example, 0.8 becomes 0.267, which gives a hue of about 0.609 and a
			// saturation of about 0.527 at full brightness.
			biomeTemp /= 3.0F;
			if(biomeTemp < -1.0F) {
				biomeTemp = -1.0F;
			}
			if (biomeTemp > 1.0F) {
				biomeTemp = 1.0F;
			}
			return Color.getHSBColor(0.62222224F - biomeTemp * 0.05F, 0.5F + biomeTemp * 0.1F, 1.0F).getRGB();
		}
	}
}
