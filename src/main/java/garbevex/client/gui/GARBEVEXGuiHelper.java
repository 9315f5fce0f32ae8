package garbevex.client.gui;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.gui.FontRenderer;

/**
 * Small drawing helpers for the mod's screens.
 */
public class GARBEVEXGuiHelper
{
	/**
	 * Draws the text at half size with its top-left corner at x, y in screen coordinates.
	 */
	public static void drawHalfSizeString(String text, int x, int y, FontRenderer font, int colour)
	{
		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 1.0F);
		// The matrix halves everything, so the position is doubled to land on x, y.
		font.func_78276_b(text, x * 2, y * 2, colour);
		GL11.glPopMatrix();
	}
}
