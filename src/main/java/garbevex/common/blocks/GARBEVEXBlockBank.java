package garbevex.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * The bank block. Called as (7, "furnace_top"): the hardness and the texture name.
 */
public class GARBEVEXBlockBank extends Block {
    public GARBEVEXBlockBank(int hardness, String texture) {
        super(Material.field_151576_e);
        this.func_149711_c((float) hardness);
        this.func_149658_d(texture);
    }
}
