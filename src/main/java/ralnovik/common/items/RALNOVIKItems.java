package ralnovik.common.items;

import cpw.mods.fml.common.registry.GameRegistry;

import ralnovik.common.blocks.quest.RALNOVIKQuestBlock;
import ralnovik.common.blocks.quest.RALNOVIKQuestBlockBree;
import ralnovik.common.blocks.quest.RALNOVIKQuestBlockFireBree;
import ralnovik.common.blocks.quest.RALNOVIKQuestBlockStair;
import ralnovik.common.blocks.quest.RALNOVIKQuestBlockStairBree;
import ralnovik.common.items.core.RALNOVIKCreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;

/**
 * Holds the wooden rails (and the powered-off rails a mechanism turns them into), the Bree fire,
 * the siege fortification, bacon and the Bree quest's strange map. init() also registers the
 * quest blocks.
 */
public class RALNOVIKItems {
    public static Block woodenrails;
    public static Block woodenrailspoweredoff;
    public static Block BREE_fire;
    public static Block fortification;
    public static Item bacon;
    public static Item rawbacon;
    public static Item strangemap;

    public static void init() {
        if (woodenrails != null) {
            return;
        }
        woodenrails = block(0.7F, "woodenrails");
        // The mechanism swaps woodenrails for this block, keeping the metadata with bit 8 set.
        woodenrailspoweredoff = block(0.7F, "woodenrailspoweredoff");
        BREE_fire = block(0.0F, "breefire");
        fortification = block(2.0F, "fortification");
        bacon = new ItemFood(8, 0.8F, true).func_77637_a(RALNOVIKCreativeTabs.tabExtra);
        GameRegistry.registerItem(bacon, "bacon");
        rawbacon = new ItemFood(3, 0.3F, true).func_77637_a(RALNOVIKCreativeTabs.tabExtra);
        GameRegistry.registerItem(rawbacon, "rawbacon");
        strangemap = new Item().func_77637_a(RALNOVIKCreativeTabs.tabExtra);
        GameRegistry.registerItem(strangemap, "strangemap");

        GameRegistry.registerBlock(new RALNOVIKQuestBlock(), "questblock");
        GameRegistry.registerBlock(new RALNOVIKQuestBlockStair(), "questblockstair");
        GameRegistry.registerBlock(new RALNOVIKQuestBlockBree(), "questblockbree");
        GameRegistry.registerBlock(new RALNOVIKQuestBlockStairBree(), "questblockstairbree");
        GameRegistry.registerBlock(new RALNOVIKQuestBlockFireBree(), "questblockfirebree");
    }

    private static Block block(float hardness, String name) {
        Block block = new PlainBlock(hardness).func_149663_c(name);
        GameRegistry.registerBlock(block, name);
        return block;
    }

    /**
     * A block with no behaviour of its own: the given hardness, a sound, the extra tab.
     */
    public static class PlainBlock extends Block {
        public PlainBlock(float hardness) {
            super(Material.field_151576_e);
            this.func_149711_c(hardness);
            this.func_149672_a(field_149769_e);
            this.func_149647_a(RALNOVIKCreativeTabs.tabExtra);
        }
    }
}
