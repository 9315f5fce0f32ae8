package ralnovik.common.blocks.craftingtable;

import ralnovik.common.items.core.RALNOVIKCreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

/**
 * A faction crafting table. Using it opens an AllContainer with the table's keyname, which is the
 * KEYNAME of the faction bundle the table belongs to.
 */
public class RALNOVIKCraftingTableHelper extends Block {
    public final String keyname;

    public RALNOVIKCraftingTableHelper(String keyname) {
        super(Material.field_151576_e);
        this.keyname = keyname;
        this.func_149647_a(RALNOVIKCreativeTabs.tabExtra);
        this.func_149711_c(2.5F);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            player.field_71070_bA = new AllContainer(keyname);
        }
        return true;
    }

    /**
     * The crafting container of a faction table, named by the table's keyname.
     */
    public static class AllContainer extends Container {
        public final String keyname;

        public AllContainer(String keyname) {
            this.keyname = keyname;
        }
    }
}
