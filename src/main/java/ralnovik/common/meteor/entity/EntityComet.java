package ralnovik.common.meteor.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * A comet. Explosions it causes spare banner-protected blocks.
 */
public class EntityComet extends Entity {
    public EntityComet(World world) {
        super(world);
    }
}
