/*
 * Each new instance registers itself on both the FML and the Forge event buses.
 */
package ralnovik.forodwaith.event;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraftforge.common.MinecraftForge;

public class ForodwaithEvents {
	public ForodwaithEvents(){
		FMLCommonHandler.instance().bus().register(this);
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	

	
}
