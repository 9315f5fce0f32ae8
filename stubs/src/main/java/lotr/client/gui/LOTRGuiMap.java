// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.client.gui;

import net.minecraft.client.gui.GuiScreen;

/**
 * The host's map screen. The map's view (centre, zoom) and the screen area it is drawn in are
 * kept; drawing does nothing.
 */
public class LOTRGuiMap extends GuiScreen {
    private static int mapWidth = 400;
    private static int mapHeight = 250;
    private static int mapXMin = 0;
    private static int mapXMax = 400;
    private static int mapYMin = 0;
    private static int mapYMax = 250;

    /** World coordinates under the mouse. */
    private int mouseXCoord;
    private int mouseZCoord;

    public float posX;
    public float posY;
    public float zoomScale = 1.0F;
    public float zoomExp;
    public float zoomScaleStable = 1.0F;
    /** How many times the map was rendered. */
    public int renderCount;

    public LOTRGuiMap() {
    }

    /** Sets the map's drawing area; returns the previous {width, height, xMin, xMax, yMin, yMax}. */
    public static int[] setFakeStaticProperties(int width, int height, int xMin, int xMax, int yMin, int yMax) {
        int[] previous = {mapWidth, mapHeight, mapXMin, mapXMax, mapYMin, mapYMax};
        mapWidth = width;
        mapHeight = height;
        mapXMin = xMin;
        mapXMax = xMax;
        mapYMin = yMin;
        mapYMax = yMax;
        return previous;
    }

    public void setFakeMapProperties(float posX, float posY, float zoomScale, float zoomExp, float zoomScaleStable) {
        this.posX = posX;
        this.posY = posY;
        this.zoomScale = zoomScale;
        this.zoomExp = zoomExp;
        this.zoomScaleStable = zoomScaleStable;
    }

    public void renderMapAndOverlay(boolean sepia, float alpha, boolean overlay) {
        renderCount++;
    }
}
