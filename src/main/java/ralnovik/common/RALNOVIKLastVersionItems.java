package ralnovik.common;

import cpw.mods.fml.common.registry.GameRegistry;

import ralnovik.common.Catapult.entities.EntityCatapult;
import ralnovik.common.items.RALNOVIKItems;
import ralnovik.common.items.core.RALNOVIKCreativeTabs;
import ralnovik.common.items.descriptiontags.DescriptionTagg;
import ralnovik.server.packet.S2CTerritoryAltarHidden;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Holds the catapult, the description tag, the elk skull, the territory shrine and the gravestone.
 */
public class RALNOVIKLastVersionItems {
    public static Item catapult;
    public static Item ItemDescTag;
    public static Block elkSkull;
    public static Block TERRITORY_SHRINE;
    public static Block GRAVESTONE_BLOCK;

    public static void init() {
        if (catapult != null) {
            return;
        }
        catapult = new ItemCatapult().func_77637_a(RALNOVIKCreativeTabs.tabExtra);
        GameRegistry.registerItem(catapult, "catapult");
        ItemDescTag = new DescriptionTagg();
        GameRegistry.registerItem(ItemDescTag, "descriptiontag");
        elkSkull = new RALNOVIKItems.PlainBlock(1.0F).func_149663_c("elkskull");
        GameRegistry.registerBlock(elkSkull, "elkskull");
        TERRITORY_SHRINE = new TerritoryShrine().func_149663_c("territoryshrine");
        GameRegistry.registerBlock(TERRITORY_SHRINE, "territoryshrine");
        GRAVESTONE_BLOCK = new RALNOVIKItems.PlainBlock(2.0F).func_149663_c("gravestone");
        GameRegistry.registerBlock(GRAVESTONE_BLOCK, "gravestone");
    }

    /**
     * The shrine the altars place. Setting it records the shrine in its territory's data, which the
     * altars read; replacing it clears that. Clients are told either way.
     */
    static class TerritoryShrine extends RALNOVIKItems.PlainBlock {
        TerritoryShrine() {
            super(-1.0F);
        }

        @Override
        public void func_149726_b(World world, int x, int y, int z) {
            setShrine(world, x, y, z, true);
        }

        @Override
        public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
            setShrine(world, x, y, z, false);
        }

        private static void setShrine(World world, int x, int y, int z, boolean placed) {
            LOTRTerritory territory = LOTRTerritory.getTerritory(x, z);
            if (world.field_72995_K || territory == null) {
                return;
            }
            TerritoryData data = TerritoryData.of(territory);
            data.hasShrineBlock = placed;
            data.shrineBlock_PosX = x;
            data.shrineBlock_PosY = y;
            data.shrineBlock_PosZ = z;
            new S2CTerritoryAltarHidden(territory, placed).sendToAll();
        }
    }

    /**
     * Using the catapult item sets up a catapult where the player stands, facing the player's way.
     * One item is used up unless the player is in creative mode.
     */
    static class ItemCatapult extends Item {
        @Override
        public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
            if (!world.field_72995_K) {
                EntityCatapult entity = new EntityCatapult(world);
                entity.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
                entity.setCatapultRotation(player.field_70177_z);
                world.func_72838_d(entity);
                if (!player.field_71075_bZ.field_75098_d) {
                    --stack.field_77994_a;
                }
            }
            return stack;
        }
    }
}
