/*
 * Catapult entity that keeps the core catapult behaviour and adds only a 3.5 by 3.5 size and 300
 * maximum health.
 */
package ralnovik.common.Catapult.entities;

import ralnovik.common.Catapult.entities.core.EntityCatapultCore;

import net.minecraft.world.World;

public class EntityCatapult extends EntityCatapultCore {
	public EntityCatapult(World world) {
		super(world);
		this.func_70105_a(3.5F, 3.5F);
	}

	@Override
	public float getMaxHealth() {
		// Fixed cap, independent of the world or the catapult's state.
		return 300F;
	}

}
