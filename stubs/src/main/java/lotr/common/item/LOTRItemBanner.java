// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.item;

import net.minecraft.item.Item;

public class LOTRItemBanner extends Item {
	public LOTRItemBanner() {
		super();
		this.func_77627_a(true);
	}

	/** Banner designs; the metadata of a banner item is the ordinal. No ctor arguments, so more can be added. */
	public enum BannerType {
		GONDOR, ROHAN, DALE, BLUE_MOUNTAINS, DWARF, RIVENDELL, WOOD_ELF, MORDOR, ANGMAR, ISENGARD, RHUN, NEAR_HARAD
	}
}
