// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world.biome;

import java.awt.Color;

import net.minecraft.world.biome.BiomeGenBase;

/**
 * A biome of Middle-earth, with a display name and its own colours.
 */
public class LOTRBiome extends BiomeGenBase {
	public static LOTRBiome ocean;
	public static LOTRBiome gondor;
	public static LOTRBiome entwashMouth;
	public static LOTRBiome forodwaith;
	public static LOTRBiome forodwaithCoast;
	public static LOTRBiome forodwaithGlacier;
	public static LOTRBiome forodwaithMountains;

	static {
		ocean = new LOTRBiomeGenOcean(150).setDisplayName("Sea").setTemperatureRainfall(0.8F, 0.7F);
		gondor = new LOTRBiome(151).setDisplayName("Gondor").setTemperatureRainfall(0.8F, 0.7F);
		entwashMouth = new LOTRBiome(152).setDisplayName("Mouths of Entwash").setTemperatureRainfall(0.8F, 0.9F);
		entwashMouth.biomeColors.setWater(0x4D6B5E);
		forodwaith = new LOTRBiomeGenForodwaith(153).setDisplayName("Forodwaith").setTemperatureRainfall(0.0F, 0.2F);
		forodwaith.biomeColors.setSky(0x8FA3BA);
		forodwaith.biomeColors.setFog(0xD6DFE8);
		forodwaith.biomeColors.setFoggy(true);
		forodwaithCoast = new LOTRBiomeGenForodwaithCoast(154).setDisplayName("Forodwaith Coast").setTemperatureRainfall(0.0F, 0.4F);
		forodwaithGlacier = new LOTRBiomeGenForodwaithGlacier(155).setDisplayName("Forodwaith Glacier").setTemperatureRainfall(-0.5F, 0.1F);
		forodwaithMountains = new LOTRBiomeGenForodwaithMountains(156).setDisplayName("Forodwaith Mountains").setTemperatureRainfall(-0.3F, 0.3F);
	}

	public final BiomeColors biomeColors = new BiomeColors(this);
	private String displayName;

	public LOTRBiome(int id) {
		super(id);
	}

	public LOTRBiome setDisplayName(String name) {
		this.displayName = name;
		return this;
	}

	public LOTRBiome setTemperatureRainfall(float temperature, float rainfall) {
		this.field_76750_F = temperature;
		this.field_76751_G = rainfall;
		return this;
	}

	public String getBiomeDisplayName() {
		return displayName != null ? displayName : getClass().getSimpleName();
	}

	public int getWaterColorMultiplier() {
		return this.field_76759_H;
	}

	/** Colours that replace the computed ones when set; null (or false) means not set. */
	public static class BiomeColors {
		private final LOTRBiome theBiome;
		private Color grass;
		private Color foliage;
		private Color sky;
		private Color clouds;
		private Color fog;
		private boolean foggy;
		private boolean hasCustomWater;

		public BiomeColors(LOTRBiome biome) {
			this.theBiome = biome;
		}

		public void setSky(int rgb) {
			sky = new Color(rgb);
		}

		public void setFog(int rgb) {
			fog = new Color(rgb);
		}

		public void setFoggy(boolean flag) {
			foggy = flag;
		}

		public void setWater(int rgb) {
			theBiome.field_76759_H = rgb;
			hasCustomWater = true;
		}

		public boolean hasCustomWater() {
			return hasCustomWater;
		}
	}
}
