package ralnovik.server.image;

import java.io.File;

import lotr.common.fac.LOTRFaction;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ScreenShotHelper;

/**
 * Client screenshots of the mod's screens.
 */
public class ScreenshotHandler
{
	/**
	 * Saves a screenshot of a territory claim into the screenshots folder of gameDir (null: the
	 * game directory), named after the territory and the claim, e.g.
	 * "territoryclaim_12_Bree-land_Bree_50.png". Returns the host's message about the saved file.
	 */
	public static IChatComponent processScreenshotTerritoryClaim(File gameDir, int cost, LOTRFaction faction, String territoryDisplayName, int territoryID)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (gameDir == null)
		{
			gameDir = mc.field_71412_D;
		}
		String name = "territoryclaim_" + territoryID + "_" + fileSafe(territoryDisplayName) + "_" + fileSafe(faction.factionName()) + "_" + cost + ".png";
		return ScreenShotHelper.func_148260_a(gameDir, name, mc.field_71443_c, mc.field_71440_d, mc.func_147110_a());
	}

	/** Keeps letters, digits and '-'; anything else becomes '_'. */
	private static String fileSafe(String text)
	{
		return text.replaceAll("[^A-Za-z0-9-]", "_");
	}
}
