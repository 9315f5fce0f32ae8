package ralnovik.common.items.core;

import cpw.mods.fml.common.registry.GameRegistry;

import lotr.common.LOTRAchievement;
import lotr.common.item.LOTRItemBanner;

import ralnovik.common.blocks.craftingtable.RALNOVIKCraftingTableHelper;
import ralnovik.common.items.RALNOVIKBanner;
import ralnovik.common.items.RALNOVIKItemLoader;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The per-faction content bundles.
 */
public class RALNOVIKRegisterItem {

    public static void init() {
        AddAll.init();
        ArmorExtraArmorFaction.init();
    }

    /**
     * One faction bundle: a crafting table whose container carries KEYNAME, the achievement for
     * using that table, a steel ingot and the achievement for smelting it, an armour material
     * with its armour set, and a banner type. Every static AddAll field is found by reflection
     * when players craft or smelt, so each bundle needs only its field here.
     */
    public static class AddAll {
        public static AddAll arthedain;
        public static AddAll wicked_dwarf;
        public static AddAll unknown;
        public static AddAll laketown;

        public final String KEYNAME;
        public final RALNOVIKCraftingTableHelper table;
        public final LOTRAchievement usetable;
        public final Item Steel;
        public final LOTRAchievement craftingot;
        public final RALNOVIKItemLoader.FactionMaterial facmaterial;
        public final LOTRItemBanner.BannerType banner;

        static void init() {
            if (arthedain != null) {
                return;
            }
            arthedain = new AddAll("arthedain", 3100);
            wicked_dwarf = new AddAll("wicked_dwarf", 3102);
            unknown = new AddAll("unknown", 3104);
            laketown = new AddAll("laketown", 3106);
        }

        /**
         * Registers the table as keyname_table, the ingot as keyname_steel and the armour as
         * keyname_helmet/_body/_legs/_boots. The two achievements take ids achievementId and
         * achievementId + 1.
         */
        public AddAll(String keyname, int achievementId) {
            this.KEYNAME = keyname;
            this.table = new RALNOVIKCraftingTableHelper(keyname);
            GameRegistry.registerBlock(table, keyname + "_table");
            this.Steel = new Item().func_77637_a(RALNOVIKCreativeTabs.tabExtra);
            GameRegistry.registerItem(Steel, keyname + "_steel");
            this.usetable = new LOTRAchievement(LOTRAchievement.Category.GENERAL, achievementId, new ItemStack(table), "useTable_" + keyname);
            this.craftingot = new LOTRAchievement(LOTRAchievement.Category.GENERAL, achievementId + 1, new ItemStack(Steel), "craftIngot_" + keyname);
            this.facmaterial = new RALNOVIKItemLoader.FactionMaterial(keyname.toUpperCase());
            facmaterial.registerArmour(keyname);
            this.banner = RALNOVIKBanner.addBanner(keyname.toUpperCase());
        }
    }

    /**
     * An extra armour set of a faction, made of a silver material.
     */
    public static class ArmorExtraArmorFaction {
        public static ArmorExtraArmorFaction laketownofficer;

        public final RALNOVIKItemLoader.FactionMaterial factionmaterialsilver;

        static void init() {
            if (laketownofficer == null) {
                laketownofficer = new ArmorExtraArmorFaction("laketownofficer");
            }
        }

        /**
         * The material is NAME_SILVER; the armour registers as name_silver_helmet and so on.
         */
        public ArmorExtraArmorFaction(String name) {
            this.factionmaterialsilver = new RALNOVIKItemLoader.FactionMaterial(name.toUpperCase() + "_SILVER");
            factionmaterialsilver.registerArmour(name + "_silver");
        }
    }
}
