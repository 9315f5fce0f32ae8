package ralnovik.common.carts.entity;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A cart pulled by another entity. Each tick it follows the puller, staying a few blocks behind.
 * The puller is saved by its UUID, so a cart rebuilt from its saved data (as fast travel does)
 * finds the same puller again once that entity is in its world.
 */
public class EntityCart extends Entity {
    private static final double DISTANCE = 3.0D;

    private Entity pulling;
    private UUID pullingUUID;

    public EntityCart(World world) {
        super(world);
        this.func_70105_a(1.5F, 1.0F);
    }

    /**
     * The entity pulling this cart, or null.
     */
    public Entity getPulling() {
        if (pulling == null && pullingUUID != null && field_70170_p != null) {
            for (Object o : field_70170_p.field_72996_f) {
                if (o instanceof Entity && pullingUUID.equals(((Entity) o).func_110124_au())) {
                    pulling = (Entity) o;
                    break;
                }
            }
        }
        return pulling;
    }

    /**
     * Links the cart to the entity pulling it; null unlinks it.
     */
    public void setPulling(Entity entity) {
        this.pulling = entity;
        this.pullingUUID = entity == null ? null : entity.func_110124_au();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Entity puller = getPulling();
        if (puller == null) {
            return;
        }
        double dx = puller.field_70165_t - field_70165_t;
        double dz = puller.field_70161_v - field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist > DISTANCE) {
            // Moves along the line to the puller until DISTANCE blocks are left, facing it.
            double f = (dist - DISTANCE) / dist;
            float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            this.func_70012_b(field_70165_t + dx * f, puller.field_70163_u, field_70161_v + dz * f, yaw, field_70125_A);
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        if (pullingUUID != null) {
            nbt.func_74772_a("PullingMost", pullingUUID.getMostSignificantBits());
            nbt.func_74772_a("PullingLeast", pullingUUID.getLeastSignificantBits());
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        pulling = null;
        pullingUUID = nbt.func_74764_b("PullingMost") ? new UUID(nbt.func_74763_f("PullingMost"), nbt.func_74763_f("PullingLeast")) : null;
    }
}
