// Stand-in for LWJGL 2: plain replacement written from the mod's calls.
package org.lwjgl.opengl;

/** No renderer here: every call does nothing. */
public class GL11 {
    public static final int GL_TEXTURE_2D = 3553;

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glDisable(int cap) {
    }

    public static void glEnable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glVertex3d(double x, double y, double z) {
    }
}
