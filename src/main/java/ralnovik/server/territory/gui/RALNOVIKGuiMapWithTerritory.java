package ralnovik.server.territory.gui;

import java.util.ArrayList;
import java.util.List;

import lotr.client.gui.LOTRGuiMap;

import ralnovik.forodwaith.map.ForodwaithObeliskData;
import ralnovik.server.icons.GARBEVEXMapIconsData;

/**
 * The host's map screen with the server's map icons and the player's Forodwaith obelisks.
 * S2CMapIconsAdd fills mapIconsClient on the client and S2CMapIconsClear empties both lists.
 */
public class RALNOVIKGuiMapWithTerritory extends LOTRGuiMap
{
	public static List<GARBEVEXMapIconsData> mapIconsClient = new ArrayList<>();
	public static List<ForodwaithObeliskData> forodwaithObelisks = new ArrayList<>();
}
