package ralnovik.server.territory.gui;

import lotr.client.gui.LOTRGuiMap;

import net.minecraft.client.gui.GuiScreen;

/**
 * The host's map, drawn as the mini map inside TerritoryBlockGui around the icon block. The owner
 * sets its view with setFakeMapProperties, its area with setFakeStaticProperties, draws it with
 * renderMapAndOverlay, then hands the values setFakeStaticProperties returned back to it (the
 * static is the host's, inherited, so that call restores the host map's area).
 */
public class RALNOVIKGuiTerritoryMapResourcePointCalculate extends LOTRGuiMap
{
	/** The screen the map is drawn inside; null when the owner does not say. */
	public GuiScreen parentScreen;

	public RALNOVIKGuiTerritoryMapResourcePointCalculate(GuiScreen parentScreen)
	{
		this.parentScreen = parentScreen;
	}
}
