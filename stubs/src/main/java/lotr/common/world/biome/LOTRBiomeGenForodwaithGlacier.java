// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world.biome;

public class LOTRBiomeGenForodwaithGlacier extends LOTRBiome {
	public LOTRBiomeGenForodwaithGlacier(int id) {
		super(id);
	}
}
