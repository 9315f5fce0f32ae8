// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.entity.animal;

import net.minecraft.world.World;

public class LOTREntityElk extends LOTREntityHorse {
	public LOTREntityElk(World world) {
		super(world);
	}
}
