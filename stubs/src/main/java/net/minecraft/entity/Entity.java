// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * An entity: id from a counter (equality goes by id), position, bounding box, riding, fire, and
 * NBT save/load with hooks for subclasses.
 */
public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private int entityId;
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public AxisAlignedBB field_70121_D;
    public Entity field_70154_o;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70143_R;
    public boolean field_70145_X;
    public int field_70173_aa;
    public int field_70176_ah;
    public int field_70162_ai;
    public int field_70164_aj;
    public int field_71093_bK;
    /** Set when the entity is dead or removed; the world drops it on its next tick. */
    public boolean field_70128_L;
    protected UUID entityUniqueID = UUID.randomUUID();
    private float width = 0.6F;
    private float height = 1.8F;
    private int fireTicks;

    public Entity(World world) {
        this.entityId = NEXT_ID.getAndIncrement();
        this.field_70170_p = world;
        if (world != null && world.field_73011_w != null) {
            this.field_71093_bK = world.field_73011_w.field_76574_g;
        }
        func_70107_b(0.0D, 0.0D, 0.0D);
    }

    public int func_145782_y() {
        return entityId;
    }

    public void func_145769_d(int id) {
        this.entityId = id;
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public UUID getPersistentID() {
        return entityUniqueID;
    }

    protected void func_70105_a(float width, float height) {
        this.width = width;
        this.height = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    /** Sets the position and the bounding box around it. */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float half = width / 2.0F;
        field_70121_D = AxisAlignedBB.func_72330_a(x - half, y, z - half, x + half, y + height, z + half);
        field_70176_ah = MathHelper.func_76128_c(x) >> 4;
        field_70162_ai = MathHelper.func_76128_c(y) >> 4;
        field_70164_aj = MathHelper.func_76128_c(z) >> 4;
    }

    /** Sets position and angles; the previous position becomes the same. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70142_S = x;
        field_70137_T = y;
        field_70136_U = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    /** One update. */
    public void func_70071_h_() {
        field_70142_S = field_70165_t;
        field_70137_T = field_70163_u;
        field_70136_U = field_70161_v;
        field_70173_aa++;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public boolean func_70115_ae() {
        return field_70154_o != null;
    }

    /** Rides the entity, or dismounts with null. */
    public void func_70078_a(Entity mount) {
        field_70154_o = mount;
    }

    /** Whether the block at the entity's position is water. */
    public boolean func_70090_H() {
        return field_70170_p != null && field_70170_p.func_147439_a(MathHelper.func_76128_c(field_70165_t),
                MathHelper.func_76128_c(field_70163_u), MathHelper.func_76128_c(field_70161_v)) == Blocks.field_150355_j;
    }

    /** Plain entities take no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** Sets the entity on fire for that many seconds (keeps a longer fire). */
    public void func_70015_d(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public boolean func_70027_ad() {
        return fireTicks > 0;
    }

    /** Drops a stack of the item at the entity's position. */
    public EntityItem func_145779_a(Item item, int count) {
        EntityItem drop = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, new ItemStack(item, count, 0));
        if (field_70170_p != null) {
            field_70170_p.func_72838_d(drop);
        }
        return drop;
    }

    public void func_85030_a(String sound, float volume, float pitch) {
        if (field_70170_p != null) {
            field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, sound, volume, pitch);
        }
    }

    /** Saves the entity: its EntityList name as "id", position, angles, fire, UUID, then the subclass data. */
    public void func_70109_d(NBTTagCompound nbt) {
        String id = EntityList.func_75621_b(this);
        if (id != null) {
            nbt.func_74778_a("id", id);
        }
        nbt.func_74772_a("PosX", Double.doubleToLongBits(field_70165_t));
        nbt.func_74772_a("PosY", Double.doubleToLongBits(field_70163_u));
        nbt.func_74772_a("PosZ", Double.doubleToLongBits(field_70161_v));
        nbt.func_74768_a("Yaw", Float.floatToIntBits(field_70177_z));
        nbt.func_74768_a("Pitch", Float.floatToIntBits(field_70125_A));
        nbt.func_74768_a("Fire", fireTicks);
        nbt.func_74772_a("UUIDMost", entityUniqueID.getMostSignificantBits());
        nbt.func_74772_a("UUIDLeast", entityUniqueID.getLeastSignificantBits());
        func_70014_b(nbt);
    }

    /** Loads what func_70109_d saved. */
    public void func_70020_e(NBTTagCompound nbt) {
        func_70012_b(Double.longBitsToDouble(nbt.func_74763_f("PosX")), Double.longBitsToDouble(nbt.func_74763_f("PosY")),
                Double.longBitsToDouble(nbt.func_74763_f("PosZ")), Float.intBitsToFloat(nbt.func_74762_e("Yaw")),
                Float.intBitsToFloat(nbt.func_74762_e("Pitch")));
        fireTicks = nbt.func_74762_e("Fire");
        if (nbt.func_74764_b("UUIDMost")) {
            entityUniqueID = new UUID(nbt.func_74763_f("UUIDMost"), nbt.func_74763_f("UUIDLeast"));
        }
        func_70037_a(nbt);
    }

    protected void func_70014_b(NBTTagCompound nbt) {
    }

    protected void func_70037_a(NBTTagCompound nbt) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Entity && ((Entity) o).entityId == entityId;
    }

    @Override
    public int hashCode() {
        return entityId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + entityId + "]";
    }
}
