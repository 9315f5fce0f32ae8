// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.util;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import net.minecraft.client.shader.Framebuffer;

/** Saves screenshots into {@code <gameDir>/screenshots}; nothing is rendered, so the image is blank. */
public class ScreenShotHelper {
    /** Writes a blank width x height PNG with that name; returns a chat line naming the file or the failure. */
    public static IChatComponent func_148260_a(File gameDir, String name, int width, int height, Framebuffer buffer) {
        try {
            File dir = new File(gameDir, "screenshots");
            dir.mkdirs();
            File file = new File(dir, name);
            BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
            if (!ImageIO.write(image, "png", file)) {
                throw new IOException("No PNG writer");
            }
            return new ChatComponentTranslation("screenshot.success", new ChatComponentText(file.getName()));
        } catch (IOException e) {
            return new ChatComponentTranslation("screenshot.failure", e.getMessage());
        }
    }
}
