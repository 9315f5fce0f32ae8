/*
 * Defines a block that a staff member in creative mode right-clicks to make it the current main
 * capture point of a field battle. The click stores the block's coordinates in the shared server
 * data. It also resets the attached tile entity's timer and owner, and broadcasts the new status,
 * timer and coordinates to every client. From then on, the tile entity runs the capture logic each
 * tick.
 */
package ralnovik.common.blocks.siege;

import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.network.siege.S2CUpdateBattleCapturePointTimer;
import garbevex.common.network.siege.S2CUpdateBattleFieldBattleCapturePointStatus;
import garbevex.common.network.siege.S2CUpdateLastCapturePoint;

import ralnovik.common.items.core.RALNOVIKCreativeTabs;
import ralnovik.server.GARBEVEXServerData;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class CapturePoint extends BlockContainer {


	public CapturePoint() {
		super(Material.field_151576_e);
		this.func_149647_a(RALNOVIKCreativeTabs.tabSkills);
		this.func_149658_d("minecraft:stone");
		this.func_149711_c(3F);
		this.func_149752_b(10F);
		this.func_149713_g(0);
		this.setHarvestLevel("pickaxe", 2);
		this.func_149672_a(field_149769_e);
	}

	@Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // Runs only on the server, so the shared data is changed once and the packets are sent
        // from one place.
        if (!world.field_72995_K)
        {
            GARBEVEXPlayerData playerdata = GARBEVEXPlayerData.of(player);


            // Both creative mode and the staff flag are required. For anyone else the click does
            // nothing, though it is still consumed because the method returns true.
            if (player.field_71075_bZ.field_75098_d && (playerdata.staff))
            {
            	GARBEVEXServerData data = GARBEVEXServerData.of();

            	data.Capture_X = x;
            	data.Capture_Y = y;
            	data.Capture_Z = z;

            	// The chat confirmation below is sent even when no tile entity is present. In that
            	// case only the stored coordinates change.
            	if (world.func_147438_o(x, y, z) != null)
                {
                TileEntityCapturePoint tile = ((TileEntityCapturePoint) world.func_147438_o(x, y, z));

                // Resets the point to its starting state: a full 300-step countdown, no finish
                // phase and no owner, so the next nearby player can claim it.
                tile.timer = 300;
                tile.ended = false;
                tile.finishtimer = 0;
                tile.side = "none";

                new S2CUpdateBattleFieldBattleCapturePointStatus(tile.side).sendToAll();
                new S2CUpdateBattleCapturePointTimer(tile.timer).sendToAll();
                new S2CUpdateLastCapturePoint(data.Capture_X, data.Capture_Y, data.Capture_Z).sendToAll();
                }

                player.func_145747_a(new ChatComponentText("This capture point is now the main point"));
            }
        }
        return true;
    }


	//Creates the tile entity
	@Override
	public TileEntity func_149915_a(World world, int meta) 
	{
		return new TileEntityCapturePoint();
	}
	
}
