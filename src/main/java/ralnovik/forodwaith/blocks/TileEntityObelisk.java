/*
 * Tile entity created for each StandardObelisk block; it holds no data.
 */
package ralnovik.forodwaith.blocks;

import net.minecraft.tileentity.TileEntity;

public class TileEntityObelisk extends TileEntity
{

	public TileEntityObelisk(){
		
	}

}
