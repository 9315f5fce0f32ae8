package ralnovik.client.util.handler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import lotr.common.LOTRDimension;

import garbevex.common.SiegeEvents;
import garbevex.common.network.siege.S2CUpdateBattleTimer;

import ralnovik.common.RALNOVIKAchievement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class RALNOVIKTickHandlerServer
{
    public boolean cancelItemHighlight = false;
    public static float renderTick = 0;

    public static int GlobalWar = 0;
    public static int capturePointTimer = 0;

    /**
     * TickEvent subclasses are posted on the FML bus, so the tick handlers below run only because
     * of the second registration.
     */
    public RALNOVIKTickHandlerServer()
    {

        MinecraftForge.EVENT_BUS.register(this);
        FMLCommonHandler.instance().bus().register(this);

    }






    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event){

       EntityPlayer player = event.player;
        World world = player.field_70170_p;
        if (!world.field_72995_K && player.func_70089_S()) {
            // Player ticks fire in both the START and END phases. Checking only in END runs the
            // achievement checks once per tick.
            if (event.phase == TickEvent.Phase.END) {
                RALNOVIKAchievement.runAchievementCheck(player);
                RALNOVIKAchievement.runAchievementChecks(player);
                return;
            }
        }
    }



public static int WORLDTICK=0;


	@SubscribeEvent
	public void onSiegeTicks(cpw.mods.fml.common.gameevent.TickEvent.WorldTickEvent event){
    World world = event.world;
	// This fires for every loaded server world, and WORLDTICK is shared, so only the Middle-earth
	// world advances it: once per game tick however many dimensions are loaded.
	if (event.phase == TickEvent.Phase.START && !world.field_72995_K && world.field_73011_w.field_76574_g == LOTRDimension.MIDDLE_EARTH.dimensionID){  

		if (SiegeEvents.isBattleActive&&!SiegeEvents.isBattlePauzedServer&& SiegeEvents.isBattleStarted) {
			// Counting stops while the battle is paused or not started. For example, at WORLDTICK
			// 2500 GlobalWar reaches 25, and that value is sent.
			WORLDTICK++;

			// Advance the battle timer every 100 ticks and sync it to clients every 2500 ticks
			if(WORLDTICK%100==0){
				GlobalWar++;
				if(WORLDTICK%2500==0){
				new S2CUpdateBattleTimer(GlobalWar).sendToAll();
		}
			}
}
	}   


}





















}
