// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

/**
 * Registries of blocks, items and tile entities (by "modid:name", the mod id being the mod whose
 * lifecycle handler is running, "minecraft" otherwise) and the list of added recipes.
 */
public class GameRegistry {
    public static final Map<String, Block> blocks = new LinkedHashMap<>();
    public static final Map<String, Item> items = new LinkedHashMap<>();
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<>();
    public static final List<IRecipe> recipes = new ArrayList<>();
    /** Item names that hold a block's item form; registerItem may take them over. */
    private static final Set<String> blockItemNames = new HashSet<>();

    private static String key(String name) {
        String modId = Loader.activeModId();
        return (modId == null ? "minecraft" : modId) + ":" + name;
    }

    /**
     * Registers the block, and its item form (Item.func_150898_a) under the same name unless an item
     * was registered under it. Registering a name again replaces the entry.
     */
    public static Block registerBlock(Block block, String name) {
        String key = key(name);
        blocks.put(key, block);
        if (!items.containsKey(key) || blockItemNames.contains(key)) {
            items.put(key, Item.func_150898_a(block));
            blockItemNames.add(key);
        }
        return block;
    }

    public static Item registerItem(Item item, String name) {
        String key = key(name);
        blockItemNames.remove(key);
        items.put(key, item);
        return item;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        tileEntities.put(id, tileEntityClass);
    }

    public static void addRecipe(IRecipe recipe) {
        recipes.add(recipe);
    }

    public static Block findBlock(String modId, String name) {
        return blocks.get(modId + ":" + name);
    }

    public static Item findItem(String modId, String name) {
        return items.get(modId + ":" + name);
    }
}
