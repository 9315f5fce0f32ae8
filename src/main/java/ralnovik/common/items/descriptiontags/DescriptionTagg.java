/*
 * Item that opens the description-writing screen when used and serves as the tag ingredient in the
 * description recipe. It declares subtypes and has no durability, so metadata tells variants
 * apart. Only metadata 0 gets a registered icon and a creative tab entry.
 */
package ralnovik.common.items.descriptiontags;

import java.util.List;

import ralnovik.client.CommonProxy;
import ralnovik.common.RALNOVIK;
import ralnovik.common.items.core.RALNOVIKCreativeTabs;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class DescriptionTagg extends Item {

    public IIcon[] icon = new IIcon[4];

    public DescriptionTagg()
    {
        super();
        this.func_77627_a(true);
        this.func_77656_e(0);
        this.func_77637_a(RALNOVIKCreativeTabs.tabExtra);
    }

    /*
     * Gets an icon index based on an item's damage value
     */
    @Override
    public IIcon func_77617_a(int meta)
    {
        return this.icon[meta];
    }

    /*
     * Registers the item's icons
     */
    @Override
    public void func_94581_a(IIconRegister iconRegister)
    {
        this.icon[0] = iconRegister.func_94245_a("ralnovik:descriptiontag");

    }

    /*
     * Adds the item's variants to the creative tab list
     */
    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List itemList)
    {
        itemList.add(new ItemStack(this, 1, 0));
    }

    @Override
    public boolean func_77614_k()
    {
        return true;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The GUI id and the player's position, truncated to whole blocks, are handed to the mod's
        // GUI handling, and the stack is returned unchanged.
        player.openGui(RALNOVIK.instance, CommonProxy.DESCRIPTION_TAG, world, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
        return stack;
    }
}
