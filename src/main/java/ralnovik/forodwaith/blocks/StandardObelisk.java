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
		setHarvestLevel("pickaxe", 2);
		func_149672_a(field_149769_e); //Sound
	}
	
	/**
	 * Placement is refused when the block below is already this block or the block two above is
	 * this block. The block two above must also be replaceable, on top of the superclass check.
	 */
	@Override
	public boolean func_149742_c(World par1World, int par2, int par3, int par4)
    {
		if(par1World.func_147439_a(par2, par3 - 1, par4) == this) return false;
		if(par1World.func_147439_a(par2, par3 + 2, par4) == this) return false;
		
        return super.func_149742_c(par1World, par2, par3, par4) && par1World.func_147439_a(par2, par3 + 2, par4).isReplaceable(par1World, par2, par3 + 2, par4);
    }

	/**
	 * Empty on purpose: placing the block runs no extra logic.
	 */
	@Override
	public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLivingBase, ItemStack par6ItemStack){}

	@Override
	public TileEntity func_149915_a(World p_149915_1_, int p_149915_2_){return new TileEntityObelisk();}

	/**
	 * Every activation reports as handled, though nothing is done here.
	 */
	@Override
	public boolean func_149727_a(World p_149727_1_, int p_149727_2_, int p_149727_3_, int p_149727_4_, EntityPlayer p_149727_5_, int p_149727_6_, float p_149727_7_, float p_149727_8_, float p_149727_9_){return true;}

	/**
	 * Empty, so the block shows no random display effects.
	 */
	@Override
	public void func_149734_b(World p_149734_1_, int p_149734_2_, int p_149734_3_, int p_149734_4_, Random p_149734_5_){}

}
