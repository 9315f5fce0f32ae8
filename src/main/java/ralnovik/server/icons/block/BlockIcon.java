package ralnovik.server.icons.block;

import ralnovik.common.RALNOVIK;
import ralnovik.common.items.core.RALNOVIKCreativeTabs;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Territory icon block. Its tile entity is a TileEntityBlockIcon, and right-clicking it opens
 * TerritoryBlockGui for that tile on the client.
 */
public class BlockIcon extends BlockContainer
{
	/** GUI id of TerritoryBlockGui in the mod's GUI handler (the description tag uses 164). */
	public static final int GUI_ID = 165;

	public BlockIcon()
	{
		super(Material.field_151576_e);
		func_149647_a(RALNOVIKCreativeTabs.tabExtra);
		func_149658_d("minecraft:stone");
		func_149711_c(3.0F);
		func_149752_b(10.0F);
		func_149672_a(field_149769_e);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The screen is client only; the server side has nothing to open.
		if (world.field_72995_K)
		{
			player.openGui(RALNOVIK.instance, GUI_ID, world, x, y, z);
		}
		return true;
	}

	//Creates the tile entity
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityBlockIcon();
	}
}
