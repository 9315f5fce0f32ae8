/*
 * Wall block whose faces copy the vanilla wool block, so each metadata value from 0 to 15 shows
 * the wool colour with that same value.
 */
package ralnovik.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lotr.common.block.LOTRBlockWallBase;

import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;

public class LOTRBlockWoolWall extends LOTRBlockWallBase {
	
	/**
	 * Vanilla wool is passed to the base wall as its source block, together with 16, which matches
	 * the sixteen metadata cases the icon lookup handles.
	 */
	public LOTRBlockWoolWall() {
		super(Blocks.field_150325_L, 16);
	}
	
	/**
	 * The texture for side i and metadata j is looked up in wool with the same side and metadata,
	 * so j = 14 gives wool's icon for metadata 14.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int i, int j) {
		if (j == 0) return Blocks.field_150325_L.func_149691_a(i, 0);
		if (j == 1) return Blocks.field_150325_L.func_149691_a(i, 1);
		if (j == 2) return Blocks.field_150325_L.func_149691_a(i, 2);
		if (j == 3) return Blocks.field_150325_L.func_149691_a(i, 3);
		if (j == 4) return Blocks.field_150325_L.func_149691_a(i, 4);
		if (j == 5) return Blocks.field_150325_L.func_149691_a(i, 5);
		if (j == 6) return Blocks.field_150325_L.func_149691_a(i, 6);
		if (j == 7) return Blocks.field_150325_L.func_149691_a(i, 7);
		if (j == 8) return Blocks.field_150325_L.func_149691_a(i, 8);
		if (j == 9) return Blocks.field_150325_L.func_149691_a(i, 9);
		if (j == 10) return Blocks.field_150325_L.func_149691_a(i, 10);
		if (j == 11) return Blocks.field_150325_L.func_149691_a(i, 11);
		if (j == 12) return Blocks.field_150325_L.func_149691_a(i, 12);
		if (j == 13) return Blocks.field_150325_L.func_149691_a(i, 13);
		if (j == 14) return Blocks.field_150325_L.func_149691_a(i, 14);
		if (j == 15) return Blocks.field_150325_L.func_149691_a(i, 15);
		// Metadata outside 0 to 15, such as 16 or -1, skips every wool branch and falls back to
		// the base wall's icon.
		return super.func_149691_a(i, j);
	}
}
