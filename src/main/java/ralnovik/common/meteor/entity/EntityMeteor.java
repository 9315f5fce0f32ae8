package ralnovik.common.meteor.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * A meteor. Explosions it causes spare banner-protected blocks.
 */
public class EntityMeteor extends Entity {
    public EntityMeteor(World world) {
        super(world);
    }
}
