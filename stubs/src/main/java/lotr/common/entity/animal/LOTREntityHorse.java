// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.entity.animal;

import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.world.World;

public class LOTREntityHorse extends EntityHorse {
	public LOTREntityHorse(World world) {
		super(world);
	}
}
