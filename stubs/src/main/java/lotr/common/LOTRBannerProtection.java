// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

import java.util.ArrayList;
import java.util.List;

import lotr.common.entity.item.LOTREntityBanner;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/**
 * Banner protection: a block is protected when it lies in the protection cube of a banner in the
 * world that the filter does not let through.
 */
public class LOTRBannerProtection {
	public enum ProtectType {
		NONE, FACTION, STRUCTURE
	}

	public interface IFilter {
		ProtectType protects(LOTREntityBanner banner);

		void warnProtection(IChatComponent message);
	}

	public static boolean isProtected(World world, int x, int y, int z, IFilter filter, boolean sendMessage) {
		AxisAlignedBB block = AxisAlignedBB.func_72330_a(x + 0.4D, y + 0.4D, z + 0.4D, x + 0.6D, y + 0.6D, z + 0.6D);
		List<Object> entities = new ArrayList<Object>(world.field_72996_f);
		for (Object obj : entities) {
			if (!(obj instanceof LOTREntityBanner)) {
				continue;
			}
			LOTREntityBanner banner = (LOTREntityBanner) obj;
			if (!banner.func_70089_S() || !banner.isProtectingTerritory()) {
				continue;
			}
			if (!banner.createProtectionCube().func_72326_a(block)) {
				continue;
			}
			ProtectType type = filter.protects(banner);
			if (type != ProtectType.NONE) {
				if (sendMessage) {
					String text = type == ProtectType.STRUCTURE ? "This structure is protected." : "This land is protected by a banner.";
					filter.warnProtection(new ChatComponentText(text));
				}
				return true;
			}
		}
		return false;
	}

	/** Every banner protects, whoever is asking. */
	public static IFilter anyBanner() {
		return new IFilter() {
			@Override
			public ProtectType protects(LOTREntityBanner banner) {
				return banner.isStructureProtection() ? ProtectType.STRUCTURE : ProtectType.FACTION;
			}

			@Override
			public void warnProtection(IChatComponent message) {
			}
		};
	}

	/** A banner protects against the player unless the player is on its whitelist. */
	public static IFilter forPlayer(final EntityPlayer player) {
		return new IFilter() {
			@Override
			public ProtectType protects(LOTREntityBanner banner) {
				if (banner.isPlayerWhitelisted(player)) {
					return ProtectType.NONE;
				}
				return banner.isStructureProtection() ? ProtectType.STRUCTURE : ProtectType.FACTION;
			}

			@Override
			public void warnProtection(IChatComponent message) {
				player.func_145747_a(message);
			}
		};
	}
}
