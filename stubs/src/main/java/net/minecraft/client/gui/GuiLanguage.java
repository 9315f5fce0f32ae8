// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.settings.GameSettings;

public class GuiLanguage extends GuiScreen {
    public final GuiScreen parent;
    public final GameSettings settings;
    public final LanguageManager languages;

    public GuiLanguage(GuiScreen parent, GameSettings settings, LanguageManager languages) {
        this.parent = parent;
        this.settings = settings;
        this.languages = languages;
    }
}
