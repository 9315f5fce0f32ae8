// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.entity.item;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import lotr.common.item.LOTRItemBanner;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A placed banner. It protects the cube of its range around its block from everyone but the
 * players on its whitelist.
 */
public class LOTREntityBanner extends Entity {
	public static final int DEFAULT_RANGE = 16;

	private LOTRItemBanner.BannerType bannerType = LOTRItemBanner.BannerType.GONDOR;
	private final Map<Integer, GameProfile> whitelist = new TreeMap<Integer, GameProfile>();
	private boolean playerSpecificProtection;
	private boolean structureProtection;
	private boolean protectingTerritory = true;
	private int customRange = -1;

	public LOTREntityBanner(World world) {
		super(world);
		this.func_70105_a(1.0F, 3.0F);
	}

	public LOTRItemBanner.BannerType getBannerType() {
		return bannerType;
	}

	public void setBannerType(LOTRItemBanner.BannerType type) {
		this.bannerType = type;
	}

	public void whitelistPlayer(int slot, GameProfile profile) {
		if (profile == null) {
			whitelist.remove(slot);
		} else {
			whitelist.put(slot, profile);
		}
	}

	public GameProfile getWhitelistedPlayer(int slot) {
		return whitelist.get(slot);
	}

	public boolean isPlayerWhitelisted(EntityPlayer player) {
		UUID id = player.func_110124_au();
		for (GameProfile profile : whitelist.values()) {
			if (profile.getId() != null && profile.getId().equals(id)) {
				return true;
			}
		}
		return false;
	}

	public boolean isPlayerSpecificProtection() {
		return playerSpecificProtection;
	}

	public void setPlayerSpecificProtection(boolean flag) {
		this.playerSpecificProtection = flag;
	}

	public boolean isStructureProtection() {
		return structureProtection;
	}

	public boolean isProtectingTerritory() {
		return protectingTerritory;
	}

	public void setCustomRange(int range) {
		this.customRange = range;
	}

	public int getProtectionRange() {
		return customRange > 0 ? customRange : DEFAULT_RANGE;
	}

	/** The banner's block position, widened by the range on every side. */
	public AxisAlignedBB createProtectionCube() {
		int i = MathHelper.func_76128_c(this.field_70165_t);
		int j = MathHelper.func_76128_c(this.field_70163_u);
		int k = MathHelper.func_76128_c(this.field_70161_v);
		int r = getProtectionRange();
		return AxisAlignedBB.func_72330_a(i - r, j - r, k - r, i + r + 1, j + r + 1, k + r + 1);
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
		nbt.func_74768_a("BannerType", bannerType == null ? -1 : bannerType.ordinal());
		nbt.func_74757_a("PlayerProtection", playerSpecificProtection);
		nbt.func_74757_a("StructureProtection", structureProtection);
		nbt.func_74757_a("ProtectingTerritory", protectingTerritory);
		nbt.func_74768_a("CustomRange", customRange);
		NBTTagList list = new NBTTagList();
		for (Map.Entry<Integer, GameProfile> entry : whitelist.entrySet()) {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74768_a("Slot", entry.getKey());
			GameProfile profile = entry.getValue();
			if (profile.getId() != null) {
				tag.func_74778_a("UUID", profile.getId().toString());
			}
			if (profile.getName() != null) {
				tag.func_74778_a("Name", profile.getName());
			}
			list.func_74742_a(tag);
		}
		nbt.func_74782_a("Whitelist", list);
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
		int type = nbt.func_74762_e("BannerType");
		LOTRItemBanner.BannerType[] types = LOTRItemBanner.BannerType.values();
		bannerType = type >= 0 && type < types.length ? types[type] : null;
		playerSpecificProtection = nbt.func_74767_n("PlayerProtection");
		structureProtection = nbt.func_74767_n("StructureProtection");
		protectingTerritory = nbt.func_74767_n("ProtectingTerritory");
		customRange = nbt.func_74762_e("CustomRange");
		whitelist.clear();
		NBTTagList list = nbt.func_150295_c("Whitelist", 10);
		for (int n = 0; n < list.func_74745_c(); n++) {
			NBTTagCompound tag = list.func_150305_b(n);
			String id = tag.func_74779_i("UUID");
			String name = tag.func_74764_b("Name") ? tag.func_74779_i("Name") : null;
			whitelist.put(tag.func_74762_e("Slot"), new GameProfile(id.isEmpty() ? null : UUID.fromString(id), name));
		}
	}
}
