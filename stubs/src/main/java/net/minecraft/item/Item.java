// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/** An item type. Every item gets a numeric id when made (used to save stacks). */
public class Item {
    private static final List<Item> BY_ID = new ArrayList<Item>();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();

    static {
        BY_ID.add(null);
    }

    private final int id;
    private int maxStackSize = 64;
    private int maxDamage;
    private boolean hasSubtypes;
    private CreativeTabs tab;
    private String textureName;
    private String name = "unnamed";
    /** The block this is the item form of, or null. */
    private Block block;

    public Item() {
        synchronized (BY_ID) {
            id = BY_ID.size();
            BY_ID.add(this);
        }
    }

    /** Numeric id of an item (0 for null). */
    public static int func_150891_b(Item item) {
        return item == null ? 0 : item.id;
    }

    /** The item with that id, or null. */
    public static Item func_150899_d(int id) {
        synchronized (BY_ID) {
            return id > 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
        }
    }

    /** The item form of a block (one per block). */
    public static Item func_150898_a(Block block) {
        if (block == null) {
            return null;
        }
        synchronized (BLOCK_ITEMS) {
            Item item = BLOCK_ITEMS.get(block);
            if (item == null) {
                item = new Item();
                item.block = block;
                BLOCK_ITEMS.put(block, item);
            }
            return item;
        }
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public Item func_111206_d(String textureName) {
        this.textureName = textureName;
        return this;
    }

    /** Sets the item's name. */
    public Item func_77655_b(String name) {
        this.name = name;
        return this;
    }

    /** Name shown for a stack of this item (no translation here: the plain name). */
    public String func_77653_i(ItemStack stack) {
        return block != null ? block.func_149732_F() : name;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public boolean func_77614_k() {
        return hasSubtypes;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public int getDamage(ItemStack stack) {
        return stack.func_77960_j();
    }

    public IIcon func_77617_a(int meta) {
        return null;
    }

    public void func_94581_a(IIconRegister register) {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** Right click with the item; returns the stack left in hand. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    @Override
    public String toString() {
        return "Item{" + func_77653_i(null) + "}";
    }
}
