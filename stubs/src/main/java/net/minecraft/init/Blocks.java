// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

public class Blocks {
    public static final Block field_150350_a = replaceable("air");
    public static final Block field_150349_c = block("grass");
    public static final Block field_150346_d = block("dirt");
    public static final Block field_150357_h = block("bedrock");
    public static final Block field_150355_j = replaceable("water");
    public static final Block field_150364_r = block("log");
    public static final Block field_150363_s = block("log2");
    public static final Block field_150325_L = colored("wool");
    public static final Block field_150335_W = block("tnt");
    public static final Block field_150468_ap = block("ladder");
    public static final Block field_150410_aZ = block("glass_pane");
    public static final Block field_150404_cg = colored("carpet");
    public static final Block field_150407_cf = block("hay_block");
    public static final Block field_150399_cn = colored("stained_glass");
    public static final Block field_150397_co = colored("stained_glass_pane");

    /**
     * Every block here is a plain Block or BlockColored with one shared material. In Minecraft,
     * grass, logs, wool and glass panes each have their own material and class.
     */
    private static Block block(String name) {
        return new Block(Material.field_151576_e).func_149663_c(name);
    }

    private static Block colored(String name) {
        return new BlockColored(Material.field_151576_e).func_149663_c(name);
    }

    /**
     * Here only air and water are replaceable, through this override.
     */
    private static Block replaceable(String name) {
        return new Block(new Material()) {
            @Override
            public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
                return true;
            }
        }.func_149663_c(name);
    }
}
