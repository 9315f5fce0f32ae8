/*
 * Defines a rock-material obelisk block that owns a TileEntityObelisk, needs a pickaxe to harvest,
 * and refuses a spot where another obelisk is directly below or two blocks above.
 */
package ralnovik.forodwaith.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class StandardObelisk extends BlockContainer
{
	public StandardObelisk()
	{
		super(Material.field_151576_e);
		func_149658_d("minecraft:stone");
		func_149711_c(3f);
		func_149752_b(10f);
		func_149713_g(0); //Light opacity
		// Under Forge's harvest rule, only a pickaxe of harvest level 2 or better harvests this
		// block.
		setHarvestLevel("pickaxe", 2);
		func_149672_a(field_149769_e); //Sound
	}
	
	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
    {
		// Rejects the spot when the same block is directly underneath or two blocks up. The final
		// check also requires the block two above to be replaceable.
		if(world.func_147439_a(x, y - 1, z) == this) return false;
		if(world.func_147439_a(x, y + 2, z) == this) return false;
		
        return super.func_149742_c(world, x, y, z) && world.func_147439_a(x, y + 2, z).isReplaceable(world, x, y + 2, z);
    }

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack){}

	@Override
	public TileEntity func_149915_a(World world, int meta){return new TileEntityObelisk();}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){return true;}

	@Override
	public void func_149734_b(World world, int x, int y, int z, Random random){}

}
