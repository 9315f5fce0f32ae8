package ralnovik.common.Catapult.entities.core;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Base of the catapult entity: its own health, capped by getMaxHealth, and a rotation that is also
 * the entity's yaw.
 */
public class EntityCatapultCore extends Entity {
    private float rotation;
    private float health;

    public EntityCatapultCore(World world) {
        super(world);
        this.health = getMaxHealth();
    }

    public float getMaxHealth() {
        return 100F;
    }

    /**
     * Sets the rotation and turns the entity to it.
     */
    public void setCatapultRotation(float rotation) {
        this.rotation = rotation;
        this.field_70177_z = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    /**
     * Damage lowers the health on the server; at 0 the catapult is removed.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || amount <= 0F) {
            return false;
        }
        health -= amount;
        if (health <= 0F) {
            this.func_70106_y();
        }
        return true;
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74776_a("Rotation", rotation);
        nbt.func_74776_a("Health", health);
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        if (nbt.func_74764_b("Rotation")) {
            setCatapultRotation(nbt.func_74760_g("Rotation"));
        }
        if (nbt.func_74764_b("Health")) {
            health = nbt.func_74760_g("Health");
        }
    }
}
