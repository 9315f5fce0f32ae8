// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    /** Stone sound. */
    public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);

    public SoundType field_149762_H = field_149769_e;
    private final Material material;
    private float hardness;
    private float resistance;
    private int lightOpacity = 255;
    private CreativeTabs tab;
    private String textureName;
    private String name = "unnamed";
    private String harvestTool;
    private int harvestLevel = -1;

    public Block(Material material) {
        this.material = material;
    }

    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        return this;
    }

    /** Hardness of the block at a position. */
    public float func_149712_f(World world, int x, int y, int z) {
        return hardness;
    }

    public Block func_149752_b(float resistance) {
        this.resistance = resistance * 3.0F;
        return this;
    }

    public Block func_149713_g(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public Block func_149658_d(String textureName) {
        this.textureName = textureName;
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    /** Sets the block's name. */
    public Block func_149663_c(String name) {
        this.name = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + name;
    }

    /** Display name (no translation here: the plain name). */
    public String func_149732_F() {
        return name;
    }

    public void setHarvestLevel(String toolClass, int level) {
        this.harvestTool = toolClass;
        this.harvestLevel = level;
    }

    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
        return false;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** Can the block be placed here: the block there now must be replaceable. */
    public boolean func_149742_c(World world, int x, int y, int z) {
        return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z);
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    /** Called by the world after this block is set at x, y, z. */
    public void func_149726_b(World world, int x, int y, int z) {
    }

    /** Called by the world when this block (with that metadata) is replaced at x, y, z. */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
    }

    public void func_149734_b(World world, int x, int y, int z, Random random) {
    }

    public IIcon func_149691_a(int side, int meta) {
        return null;
    }

    @Override
    public String toString() {
        return "Block{" + name + "}";
    }

    public static class SoundType {
        private final String name;
        private final float volume;
        private final float pitch;

        public SoundType(String name, float volume, float pitch) {
            this.name = name;
            this.volume = volume;
            this.pitch = pitch;
        }

        /** Sound played when the block is placed or broken. */
        public String func_150496_b() {
            return "dig." + name;
        }

        public float func_150497_c() {
            return volume;
        }

        public float func_150494_d() {
            return pitch;
        }
    }
}
