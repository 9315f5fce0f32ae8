// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world.biome;

public class LOTRBiomeGenForodwaith extends LOTRBiome {
	public LOTRBiomeGenForodwaith(int id) {
		super(id);
	}
}
