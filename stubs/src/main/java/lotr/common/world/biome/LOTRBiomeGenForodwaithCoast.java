// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world.biome;

public class LOTRBiomeGenForodwaithCoast extends LOTRBiome {
	public LOTRBiomeGenForodwaithCoast(int id) {
		super(id);
	}
}
