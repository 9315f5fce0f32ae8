// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

/** An explosion: every non-air block within its radius is destroyed. */
public class Explosion {
    public Entity field_77283_e;
    /** Blocks the explosion will destroy. */
    public List<ChunkPosition> field_77281_g = new ArrayList<ChunkPosition>();
    private final World world;
    private final double x;
    private final double y;
    private final double z;
    private final float size;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        this.world = world;
        this.field_77283_e = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
    }

    /** Collects the blocks within the radius, then posts ExplosionEvent.Detonate (handlers may drop blocks). */
    @SuppressWarnings("unchecked")
    public void func_77278_a() {
        int r = (int) Math.ceil(size);
        int cx = (int) Math.floor(x);
        int cy = (int) Math.floor(y);
        int cz = (int) Math.floor(z);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Unlike Minecraft's resistance-weakened rays, every non-air block inside the
                    // sphere is taken.
                    if (dx * dx + dy * dy + dz * dz <= size * size
                            && world.func_147439_a(cx + dx, cy + dy, cz + dz) != Blocks.field_150350_a) {
                        field_77281_g.add(new ChunkPosition(cx + dx, cy + dy, cz + dz));
                    }
                }
            }
        }
        double reach = size * 2.0D;
        List<Entity> affected = world.func_72872_a(Entity.class,
                AxisAlignedBB.func_72330_a(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach));
        // Affected entities are neither damaged nor pushed afterwards, as Minecraft does.
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, this, affected));
    }

    /** Destroys the collected blocks. */
    public void func_77279_a(boolean particles) {
        // Unlike Minecraft, no sound, particles, drops or fire; the flag is ignored.
        for (ChunkPosition pos : field_77281_g) {
            world.func_147468_f(pos.field_151329_a, pos.field_151327_b, pos.field_151328_c);
        }
    }
}
