// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The client: one lazily created instance holding the player, world, controller, open screen and
 * the settings/render services. Nothing is drawn.
 */
public class Minecraft {
    private static Minecraft instance;

    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiScreen field_71462_r;
    public GameSettings field_71474_y = new GameSettings();
    public File field_71412_D = new File(".");
    private final Framebuffer framebuffer = new Framebuffer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public RenderGlobal field_71438_f = new RenderGlobal();
    public TextureManager field_71446_o = new TextureManager();
    private final LanguageManager languageManager = new LanguageManager();

    /** Cleared by func_71400_g (shutdown). */
    public volatile boolean running = true;
    /** Saves known to the save loader, by folder name. */
    public final Map<String, WorldInfo> saves = new HashMap<>();
    /** What the last func_71371_a (launch integrated server) asked for; null until then. */
    public String launchedWorldFolder;
    public String launchedWorldName;
    public WorldSettings launchedWorldSettings;

    private final ISaveFormat saveLoader = new ISaveFormat() {
        @Override
        public WorldInfo func_75803_c(String folder) {
            return saves.get(folder);
        }
    };

    public static synchronized Minecraft func_71410_x() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public static boolean func_71382_s() {
        return true;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public LanguageManager func_135016_M() {
        return languageManager;
    }

    /**
     * Displays a screen (null closes the current one). A GuiOpenEvent on the Forge bus may replace
     * the screen or cancel the change; otherwise the old screen is closed and the new one set up
     * at the scaled size of the display.
     */
    public void func_147108_a(GuiScreen screen) {
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        screen = event.gui;
        GuiScreen old = field_71462_r;
        if (old != null && old != screen) {
            old.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, res.func_78326_a(), res.getScaledHeight());
        }
    }

    public void func_71400_g() {
        running = false;
    }

    public void func_71371_a(String folder, String worldName, WorldSettings settings) {
        launchedWorldFolder = folder;
        launchedWorldName = worldName;
        launchedWorldSettings = settings;
    }

    public ISaveFormat func_71359_d() {
        return saveLoader;
    }

    public Framebuffer func_147110_a() {
        return framebuffer;
    }
}
