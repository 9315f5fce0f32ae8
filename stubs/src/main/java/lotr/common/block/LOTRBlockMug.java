// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A placed mug: a block with a tile entity holding the drink.
 */
public class LOTRBlockMug extends BlockContainer {
	public LOTRBlockMug() {
		super(Material.field_151576_e);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileEntity();
	}
}
