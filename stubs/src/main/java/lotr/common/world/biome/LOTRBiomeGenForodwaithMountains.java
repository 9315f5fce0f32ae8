// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world.biome;

public class LOTRBiomeGenForodwaithMountains extends LOTRBiome {
	public LOTRBiomeGenForodwaithMountains(int id) {
		super(id);
	}
}
