/*
 * Reads and writes an item's description lines as NBT string lists and opens the mod's client
 * screens by GUI id. getInfoOnItem and setInfoOnItem pick one of two lists with the lore flag:
 * display.Lore, or the top-level AdvancedTooltipInfo. getClientGuiElement opens the territory
 * screen for BlockIcon's id and the tag-writing screen for DESCRIPTION_TAG; the server side
 * returns null for every id.
 */
package ralnovik.client;

import cpw.mods.fml.common.network.IGuiHandler;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.world.World;
import ralnovik.common.items.descriptiontags.GuiWriteTag;
import ralnovik.server.icons.block.BlockIcon;
import ralnovik.server.icons.block.TileEntityBlockIcon;
import ralnovik.server.territory.TerritoryBlockGui;

/**
 * Description lines of an item and the mod's GUI handler. Lore lines live in display.Lore,
 * the others in the AdvancedTooltipInfo string list, as DescriptionTagRecipe copies them.
 */
public class CommonProxy implements IGuiHandler {
	public static final int DESCRIPTION_TAG = 164;

	/**
	 * An item without NBT yields a fresh empty list that is not attached to the stack.
	 */
	private static NBTTagList getList(ItemStack stack, boolean lore) {
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null) {
			return new NBTTagList();
		}
		return lore ? tag.func_74775_l("display").func_150295_c("Lore", 8) : tag.func_150295_c("AdvancedTooltipInfo", 8);
	}

	public static String[] getInfoOnItem(ItemStack stack, boolean lore) {
		if (stack == null) {
			return new String[0];
		}
		NBTTagList list = getList(stack, lore);
		// Example: a stored list of three strings gives a three-element array in stored order; a
		// null stack or no NBT gives an empty array.
		String[] lines = new String[list.func_74745_c()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = list.func_150307_f(i);
		}
		return lines;
	}

	public static void setInfoOnItem(ItemStack stack, boolean lore, String[] lines) {
		// Adds an empty compound first so func_77978_p below returns a tag to write into.
		if (!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		// The new list replaces any old one whole; an empty array stores an empty list rather than
		// removing the tag.
		NBTTagList list = new NBTTagList();
		for (String line : lines) {
			list.func_74742_a(new NBTTagString(line));
		}
		NBTTagCompound tag = stack.func_77978_p();
		if (lore) {
			// Creates display only when absent, so other keys already in it are kept.
			if (!tag.func_74764_b("display")) {
				tag.func_74782_a("display", new NBTTagCompound());
			}
			tag.func_74775_l("display").func_74782_a("Lore", list);
		} else {
			tag.func_74782_a("AdvancedTooltipInfo", list);
		}
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		if (id == BlockIcon.GUI_ID) {
			// Precondition: the tile entity at x, y, z is a TileEntityBlockIcon, or the cast
			// throws.
			return new TerritoryBlockGui((TileEntityBlockIcon) world.func_147438_o(x, y, z));
		}
		// The held item's damage picks the mode: 0 opens GuiWriteTag with true, 1 with false; any
		// other damage or an empty hand opens nothing.
		if (id == DESCRIPTION_TAG && player.func_71045_bC() != null) {
			int damage = player.func_71045_bC().func_77960_j();
			if (damage == 0 || damage == 1) {
				return new GuiWriteTag(player, damage == 0);
			}
		}
		return null;
	}
}
