package ralnovik.client.util.structureScan;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

/**
 * World-space highlight drawing. Callers have already translated the matrix by minus the player
 * position and switched texturing (3553) off.
 */
public class LOTRFARenderHelper
{
	/**
	 * Draws a translucent box in the given colour over the block at x, y, z. With throughWalls the
	 * depth test is off while drawing, so the box shows through other blocks.
	 */
	public static void highlightBlock(int x, int y, int z, Color color, boolean throughWalls)
	{
		// Slightly larger than the block so the faces do not flicker against it.
		double e = 0.002D;
		double x0 = x - e, y0 = y - e, z0 = z - e;
		double x1 = x + 1 + e, y1 = y + 1 + e, z1 = z + 1 + e;

		GL11.glEnable(3042); // blend
		GL11.glBlendFunc(770, 771); // source alpha, one minus source alpha
		if (throughWalls)
		{
			GL11.glDisable(2929); // depth test
		}
		GL11.glColor4f(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, color.getAlpha() / 255.0F);

		GL11.glBegin(7); // quads
		// bottom
		GL11.glVertex3d(x0, y0, z0); GL11.glVertex3d(x1, y0, z0); GL11.glVertex3d(x1, y0, z1); GL11.glVertex3d(x0, y0, z1);
		// top
		GL11.glVertex3d(x0, y1, z0); GL11.glVertex3d(x0, y1, z1); GL11.glVertex3d(x1, y1, z1); GL11.glVertex3d(x1, y1, z0);
		// north
		GL11.glVertex3d(x0, y0, z0); GL11.glVertex3d(x0, y1, z0); GL11.glVertex3d(x1, y1, z0); GL11.glVertex3d(x1, y0, z0);
		// south
		GL11.glVertex3d(x0, y0, z1); GL11.glVertex3d(x1, y0, z1); GL11.glVertex3d(x1, y1, z1); GL11.glVertex3d(x0, y1, z1);
		// west
		GL11.glVertex3d(x0, y0, z0); GL11.glVertex3d(x0, y0, z1); GL11.glVertex3d(x0, y1, z1); GL11.glVertex3d(x0, y1, z0);
		// east
		GL11.glVertex3d(x1, y0, z0); GL11.glVertex3d(x1, y1, z0); GL11.glVertex3d(x1, y1, z1); GL11.glVertex3d(x1, y0, z1);
		GL11.glEnd();

		if (throughWalls)
		{
			GL11.glEnable(2929);
		}
		GL11.glDisable(3042);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
}
