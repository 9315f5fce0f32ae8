/*
 * Replaces the LOTR main menu's waypoint route through reflection and sends each menu button click
 * to its screen or action. setupWaypoints swaps the parent's static route for two waypoints. The
 * button handler picks its action by button ID alone.
 */
package ralnovik.client.util.handler;

import cpw.mods.fml.client.GuiModList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lotr.client.gui.LOTRGuiMainMenu;
import lotr.common.world.map.LOTRWaypoint;

import ralnovik.common.map.util.RALNOVIKWaypoints;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiLanguage;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.world.demo.DemoWorldServer;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.WorldInfo;

public class RALNOVIKGuiMainMenu extends LOTRGuiMainMenu implements GuiYesNoCallback {
	
	private static int tickCounter = 0;
	private static Random rand;
	private boolean fadeIn;
	private static boolean isFirstMenu;
	private long firstRenderTime;
	private static List<LOTRWaypoint> waypointRoute;
	private static int currentWPIndex;
	private static boolean randomWPStart;
	private static float mapSpeed;
	private static float mapVelX;
	private static float mapVelY;
	private static final float wpChangeDistance = 12F;
	private static final float mapSpeedMax = 0.8F;
	private static final float mapSpeedIncr = 0.01F;
	private static final float mapAccel = 0.02F;
	private static final float zoomBase = -0.1F;
	private static final float zoomOscilSpeed = 0.003F;
	private static final float zoomOscilMax = 0.8F;
	
	// Replaces the route of the parent menu's private static waypoint list via reflection
	public static void setupWaypoints(){


      // A failure while finding or reading the field is caught and printed, and the route is left
      // as it was.
      try{
          Field waypointRouteField = LOTRGuiMainMenu.class.getDeclaredField("waypointRoute");

          waypointRouteField.setAccessible(true);

          // get(null) works because the field is static. The list is then changed in place, so the
          // parent sees the new route through its own field.
          ArrayList<LOTRWaypoint> waypointRoute = (ArrayList<LOTRWaypoint>)waypointRouteField.get(null);

          waypointRouteField.set(LOTRGuiMainMenu.class, waypointRoute); 

          // Clearing first leaves exactly these two waypoints, so calling this method again does
          // not add them twice.
          waypointRoute.clear();

          waypointRoute.add(RALNOVIKWaypoints.angmarcitysea);
    	  waypointRoute.add(LOTRWaypoint.EREBOR);
  } catch (Exception e) {
          e.printStackTrace();
      }
    }
 
	

	@Override
	public void func_146280_a(Minecraft mc, int width, int height) {
		super.func_146280_a(mc, width, height);
	}


	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
	}

	@Override
	protected void func_146284_a(GuiButton button) {

		// Button 14 connects straight to this fixed host and port, without going through the
		// server list.
		String ip = "play.server.example" ;
		int port = 25750;

		// Each ID has its own if, and the IDs differ, so one click runs at most one branch. An ID
		// not listed here does nothing, because super is never called.
		if (button.field_146127_k == 0) {
			this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
		}

		if (button.field_146127_k == 5) {
			field_146297_k.func_147108_a(new GuiLanguage(this, field_146297_k.field_71474_y, field_146297_k.func_135016_M()));
		}

		if (button.field_146127_k == 1) {
			field_146297_k.func_147108_a(new GuiSelectWorld(this));
		}

		if (button.field_146127_k == 2) {
			field_146297_k.func_147108_a(new GuiMultiplayer(this));
		}		 


			if (button.field_146127_k == 14) {				 
				field_146297_k.func_147108_a(new GuiConnecting(this, field_146297_k, ip, port));

		}

		if (button.field_146127_k == 4) {
			field_146297_k.func_71400_g();
		}

		if (button.field_146127_k == 6) {
			field_146297_k.func_147108_a(new GuiModList(this));
		}

		if (button.field_146127_k == 11) {
			// Starts the demo world under the fixed name "Demo_World" with the demo world
			// settings.
			field_146297_k.func_71371_a("Demo_World", "Demo_World", DemoWorldServer.field_73071_a);
		}

		if (button.field_146127_k == 12) {
			ISaveFormat saveFormat = this.field_146297_k.func_71359_d();
			WorldInfo worldInfo = saveFormat.func_75803_c("Demo_World");

			// The prompt is shown only when a save named "Demo_World" exists. The 12 passed on is
			// the ID sent back to this screen's yes/no callback with the answer.
			if (worldInfo != null) {
				GuiYesNo confirmScreen = GuiSelectWorld.func_152129_a(this, worldInfo.func_76065_j(), 12);
				this.field_146297_k.func_147108_a(confirmScreen);
			}
		}
	}

}
