// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.IIcon;

/**
 * A wall made from another block, one metadata per variant (subtypes of them).
 */
public class LOTRBlockWallBase extends Block {
	protected final Block wallBlock;
	protected final int wallTypes;

	public LOTRBlockWallBase(Block block, int subtypes) {
		super(Material.field_151576_e);
		this.wallBlock = block;
		this.wallTypes = subtypes;
	}

	@Override
	public IIcon func_149691_a(int side, int meta) {
		return wallBlock.func_149691_a(side, 0);
	}
}
