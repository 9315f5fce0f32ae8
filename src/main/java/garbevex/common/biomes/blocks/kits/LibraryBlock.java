/*
 * Container block that hands out scroll tokens to one faction's members. On the server, the first
 * pledged player to use it binds its TileEntityLibraryBlock to their pledge faction. From then on,
 * players of that faction get a token whenever the tile's time is 0 or at least 48 hours old, and
 * everyone else is refused. The cooldown is stored in the tile, so all players of the faction
 * share it at each block.
 */
package garbevex.common.biomes.blocks.kits;

import lotr.common.LOTRLevelData;
import lotr.common.LOTRPlayerData;

import garbevex.common.items.GARBEVEXJewelry;

import ralnovik.common.items.core.RALNOVIKCreativeTabs;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class LibraryBlock extends BlockContainer
{


	public LibraryBlock()
	{
		super(Material.field_151576_e);
		func_149647_a(RALNOVIKCreativeTabs.tabSkills);
		func_149711_c(3.0F);
		func_149752_b(10.0F);
		func_149713_g(0);
		// Only a pickaxe of harvest level 2 or higher can harvest it.
		setHarvestLevel("pickaxe", 2);
		func_149672_a(field_149769_e);
	}


	@Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The server decides and tells the client; the client world does nothing of its own.
		if (world.field_72995_K) {
			return true;
		}
		LOTRPlayerData lotrdata = LOTRLevelData.getData(player);

		if (lotrdata.getPledgeFaction() != null) {

			// The tile found here is cast to TileEntityLibraryBlock, which func_149915_a creates
			// for this block.
			if (world.func_147438_o(x, y, z) != null) {
				TileEntityLibraryBlock tile = (TileEntityLibraryBlock) world.func_147438_o(x, y, z);

				if (tile.faction == null){
					// Binding leaves time at 0, so the next use by the same faction pays out a
					// token at once.
					tile.faction = lotrdata.getPledgeFaction();
					player.func_145747_a(new ChatComponentText("This capture point is now the main point"));
					System.out.println(lotrdata.getPledgeFaction().ordinal());

				} else {
					if (tile.faction == lotrdata.getPledgeFaction()) {

						// A time of 0 means nothing has been claimed at this block yet.
						if(tile.time == 0){
							player.field_71071_by.func_70441_a(new ItemStack(GARBEVEXJewelry.scrolltoken));
							player.func_145747_a(new ChatComponentText("You claimed your Library token"));
							tile.time = System.currentTimeMillis();

						}else{
							if(System.currentTimeMillis() - tile.time >= 172800000){
								player.field_71071_by.func_70441_a(new ItemStack(GARBEVEXJewelry.scrolltoken));
								player.func_145747_a(new ChatComponentText("You claimed your Library token"));
								tile.time = System.currentTimeMillis();

							}else {
								// Counts down from the same 48 hours (172800000 ms) as the check above.
								long left = 172800000L - (System.currentTimeMillis() - tile.time);
								// Hours are not wrapped at 24. For example, one hour after a claim
								// left is 169200000, which gives 47, 0 and 0, so the text reads
								// 47:00:00.
								String timeLeft = String.format("%02d:%02d:%02d", left / 3600000L, left / 60000L % 60, left / 1000L % 60);
								player.func_145747_a(new ChatComponentText("You still need to wait " + EnumChatFormatting.BOLD + timeLeft + EnumChatFormatting.WHITE + " for your library token!"));
							}
						}

					}else{
						player.func_145747_a(new ChatComponentText("You can only access your own faction library block! (current one is from: " + tile.faction.factionName() + ")"));
					}
				}
				// Saves the claim and shows it to the clients.
				tile.func_70296_d();
				world.func_147471_g(x, y, z);
			}

		}else{
			player.func_145747_a(new ChatComponentText("Not pledged"));

		}

		return true;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileEntityLibraryBlock();
	}
}
