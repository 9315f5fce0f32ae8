package ralnovik.common.items;

import lotr.common.item.LOTRItemBanner;

import net.minecraftforge.common.util.EnumHelper;

/**
 * Extra banner types. BANNERCOLOR_RED is the altar banner of factions with no banner of their own.
 */
public class RALNOVIKBanner {
    public static LOTRItemBanner.BannerType BANNERCOLOR_RED;

    public static void init() {
        if (BANNERCOLOR_RED == null) {
            BANNERCOLOR_RED = addBanner("BANNERCOLOR_RED");
        }
    }

    /**
     * Adds a banner type to the host enum. Also used for the faction bundles' banners.
     */
    public static LOTRItemBanner.BannerType addBanner(String name) {
        return EnumHelper.addEnum(LOTRItemBanner.BannerType.class, name, new Class[0], new Object[0]);
    }
}
