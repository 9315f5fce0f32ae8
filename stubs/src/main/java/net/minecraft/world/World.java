// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.profiler.Profiler;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world kept in maps: block and metadata per position (air where unset), tile entities per
 * position, loaded entities, game rules, a scoreboard and a biome per column.
 */
public class World implements IBlockAccess {
    /** True on a client world. */
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    /** Loaded entities. */
    public List<Entity> field_72996_f = new ArrayList<Entity>();
    public final Profiler field_72984_F = new Profiler();
    /** Biome of every column without one of its own. */
    public BiomeGenBase defaultBiome;
    /** Names of the sounds played, in order. */
    public final List<String> playedSounds = new ArrayList<String>();
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
    private final Map<Long, BiomeGenBase> biomes = new HashMap<Long, BiomeGenBase>();
    private final GameRules gameRules = new GameRules();
    private final Scoreboard scoreboard = new Scoreboard();

    public World(WorldProvider provider, boolean remote) {
        this.field_73011_w = provider;
        this.field_72995_K = remote;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | ((long) z & 0x3FFFFFFL);
    }

    private static long column(int x, int z) {
        return (long) x << 32 | (z & 0xFFFFFFFFL);
    }

    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = metas.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    /** Sets block and metadata. A different block drops the old tile entity; a BlockContainer gets a new one. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        long key = key(x, y, z);
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (block == Blocks.field_150350_a || block == null) {
            blocks.remove(key);
            metas.remove(key);
        } else {
            blocks.put(key, block);
            metas.put(key, meta & 15);
        }
        if (old != block) {
            old.func_149749_a(this, x, y, z, old, oldMeta);
            func_147475_p(x, y, z);
            if (block instanceof BlockContainer) {
                TileEntity tile = ((BlockContainer) block).func_149915_a(this, meta);
                if (tile != null) {
                    func_147455_a(x, y, z, tile);
                }
            }
            if (block != null) {
                block.func_149726_b(this, x, y, z);
            }
        }
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147449_b(x, y, z, Blocks.field_150350_a);
    }

    /** Sets the metadata of a (non-air) block. */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        long key = key(x, y, z);
        if (!blocks.containsKey(key)) {
            return false;
        }
        metas.put(key, meta & 15);
        return true;
    }

    /** Height of the column: one above its highest non-air block (0 when empty). */
    public int func_72976_f(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (blocks.containsKey(key(x, y, z))) {
                return y + 1;
            }
        }
        return 0;
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(key(x, y, z));
    }

    /** Puts a tile entity at the position, setting its world and coordinates. */
    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        tile.field_145850_b = this;
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tileEntities.put(key(x, y, z), tile);
    }

    /**
     * Marks the block for update: on a server world, the tile entity's description packet goes to
     * the tile at the same position in the client's world (in one JVM that may be this world).
     */
    public void func_147471_g(int x, int y, int z) {
        TileEntity tile = func_147438_o(x, y, z);
        Packet packet = tile == null || field_72995_K ? null : tile.func_145844_m();
        World client = Minecraft.func_71410_x().field_71441_e;
        TileEntity target = client == null ? null : client.func_147438_o(x, y, z);
        if (packet instanceof S35PacketUpdateTileEntity && target != null) {
            target.onDataPacket(null, (S35PacketUpdateTileEntity) packet);
        }
    }

    public void func_147475_p(int x, int y, int z) {
        tileEntities.remove(key(x, y, z));
    }

    /** Adds the entity unless an EntityJoinWorldEvent handler cancels it. */
    public boolean func_72838_d(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        field_72996_f.add(entity);
        return true;
    }

    /** Kills the entity and takes it out of the world. */
    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        field_72996_f.remove(entity);
    }

    /** Updates a loaded entity once. */
    public void func_72866_a(Entity entity, boolean force) {
        if (field_72996_f.contains(entity) && !entity.field_70128_L) {
            entity.func_70071_h_();
        }
    }

    /** Loaded entities of the class whose bounding box meets the box. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List func_72872_a(Class cls, AxisAlignedBB box) {
        List result = new ArrayList();
        for (Entity entity : field_72996_f) {
            if (cls.isInstance(entity) && entity.field_70121_D.func_72326_a(box)) {
                result.add(entity);
            }
        }
        return result;
    }

    /** The closest player within the distance (any distance when negative), or null. */
    public EntityPlayer func_72977_a(double x, double y, double z, double distance) {
        EntityPlayer closest = null;
        double best = -1.0D;
        for (Entity entity : field_72996_f) {
            if (entity instanceof EntityPlayer) {
                double dx = entity.field_70165_t - x;
                double dy = entity.field_70163_u - y;
                double dz = entity.field_70161_v - z;
                double d = dx * dx + dy * dy + dz * dz;
                if ((distance < 0.0D || d < distance * distance) && (best < 0.0D || d < best)) {
                    best = d;
                    closest = (EntityPlayer) entity;
                }
            }
        }
        return closest;
    }

    /** Plays a sound (recorded in playedSounds). */
    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
        playedSounds.add(sound);
    }

    /** Makes an explosion of the given radius: its Detonate event runs, then its blocks are destroyed. */
    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean smoke) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size);
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    public BiomeGenBase func_72807_a(int x, int z) {
        BiomeGenBase biome = biomes.get(column(x, z));
        return biome == null ? defaultBiome : biome;
    }

    public void setBiome(int x, int z, BiomeGenBase biome) {
        biomes.put(column(x, z), biome);
    }

    public GameRules func_82736_K() {
        return gameRules;
    }

    public Scoreboard func_96441_U() {
        return scoreboard;
    }

    /** One tick: updates every entity (dropping dead ones), then every tile entity. */
    public void tick() {
        for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
            if (entity.field_70128_L) {
                field_72996_f.remove(entity);
            }
        }
        for (TileEntity tile : new ArrayList<TileEntity>(tileEntities.values())) {
            tile.func_145845_h();
        }
    }
}
