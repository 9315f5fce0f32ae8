// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world.biome;

public class LOTRBiomeGenOcean extends LOTRBiome {
	public LOTRBiomeGenOcean(int id) {
		super(id);
	}
}
