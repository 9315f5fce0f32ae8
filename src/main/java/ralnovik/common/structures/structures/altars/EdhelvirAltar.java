/*
 * Builds a territory altar by looking up the territory at the target column. If a faction owns it
 * and it has no shrine yet, the altar places a storage block with the territory shrine on top, and
 * beside it a pedestal carrying that faction's banner. Otherwise the using player is told the
 * existing shrine's coordinates or that the territory has no faction, and an unclaimed spot gets
 * nothing. setOriginAndRotation must run first, since every later local position becomes a world
 * position through the origin and rotation it sets. bannerForFaction is static and is also used by
 * GuldurilAltar.
 */
package ralnovik.common.structures.structures.altars;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.util.Random;
import java.util.UUID;

import lotr.common.LOTRMod;
import lotr.common.entity.item.LOTREntityBanner;
import lotr.common.fac.LOTRFaction;
import lotr.common.item.LOTRItemBanner;
import lotr.common.world.structure2.LOTRWorldGenStructureBase2;

import garbevex.common.GARBEVEXFactionData;

import ralnovik.common.RALNOVIKFactions;
import ralnovik.common.RALNOVIKLastVersionItems;
import ralnovik.common.items.RALNOVIKBanner;
import ralnovik.common.items.core.RALNOVIKRegisterItem;
import ralnovik.common.structures.structures.mainload.RALNOVIKWorldGenStructureBase;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraftforge.common.UsernameCache;

public class EdhelvirAltar extends RALNOVIKWorldGenStructureBase {
	public EdhelvirAltar(boolean flag) {
		super(flag);
	}

	@Override
	public boolean generateWithSetRotation(World world, Random random, int i, int j, int k, int rotation) {
		this.setOriginAndRotation(world, i, j, k, rotation, 0);

		this.setupRandomBlocks(random);

		// The territory is looked up from the raw world coordinates i and k, so rotation never
		// changes which territory is chosen.
		LOTRTerritory territory = LOTRTerritory.getTerritory(i, k);
		if (territory != null) {
			TerritoryData data = TerritoryData.of(territory);
			if (data.OwnedFaction != null) {
				// This method only reads hasShrineBlock and never sets it.
				if (data.hasShrineBlock == false) {
					// Positions are local to the origin: (0,1,0) is directly above it, and the
					// banner stands at (1,1,0), one step along the rotated x axis.
					this.setBlockAndMetadata(world, 0, 1, 0, LOTRMod.blockOreStorage, 6);
					this.setBlockAndMetadata(world, 0, 2, 0, RALNOVIKLastVersionItems.TERRITORY_SHRINE, 0);
					this.placePyramidBanner(world, 1, 1, 0, data.OwnedFaction);

				} else {
					this.usingPlayer.func_145747_a(new ChatComponentText(
							"Shrine location: " + data.shrineBlock_PosX + " " + data.shrineBlock_PosY + " " + data.shrineBlock_PosZ));
				}
			} else {
				this.usingPlayer.func_145747_a(new ChatComponentText("This territory has no faction!"));
			}
		}

		// Returns true in every branch, including when no territory is found.
		return true;
	}

	private void placePyramidBanner(World world, int i, int j, int k, LOTRFaction faction) {
		// For example, a call with (1,1,0) puts the pedestal at local (1,0,0) and clears local y 1
		// to 4 before the banner is placed at (1,1,0) with range 8.
		this.setBlockAndMetadata(world, i, j - 1, k, LOTRMod.blockOreStorage, 2);
		for (int j1 = 0; j1 <= 3; ++j1) {
			this.setAir(world, i, j + j1, k);
		}
		this.placeBanner(world, i, j, k, faction, 0, true, 8);
	}

	protected void placeBanner(World world, int i, int j, int k, LOTRFaction faction, int direction, boolean protection,
			int r) {
		LOTRItemBanner.BannerType bt = bannerForFaction(faction);

		GARBEVEXFactionData data = GARBEVEXFactionData.of(faction);
		// Default owner when the faction has no leader
		UUID owner = UUID.fromString("00000000-0000-4000-8000-000000000000");

		String name = "DefaultSteward";

		// Without a leader the banner is whitelisted to the default profile. With a leader, that
		// UUID is used and the name comes from Forge's username cache.
		if (data.leader != null) {
			owner = data.leader;
			name = UsernameCache.getLastKnownUsername(data.leader);
		}

		// The unrotated i and k are saved first because getX overwrites i before getZ still needs
		// the original value. Both getters take i and k because a rotation can swap the axes.
		int i1 = i;
		int k1 = k;
		i = this.getX(i1, k1);
		k = this.getZ(i1, k1);
		j = this.getY(j);
		// A banner outside the structure's bounding box is skipped without any message.
		if (!this.isInSBB(i, j, k)) {
			return;
		}
		LOTREntityBanner banner = new LOTREntityBanner(world);
		// The banner is centred on the block, and direction counts quarter turns: 0 gives yaw 0
		// and 1 gives 90.
		banner.func_70012_b(i + 0.5, j, k + 0.5, direction * 90.0f, 0.0f);
		banner.setBannerType(bt);
		banner.whitelistPlayer(0, new GameProfile(owner, name));
		banner.setPlayerSpecificProtection(true);
		// An r of zero or less keeps the banner's default range. An r from 1 to 64 sets a custom
		// range, and anything above 64 throws before the banner is spawned.
		if (r > 0) {
			if (r > 64) {
				throw new RuntimeException("WARNING: Banner protection range " + r + " is too large!");
			}
			banner.setCustomRange(r);
		}
		world.func_72838_d(banner);
	}

	private boolean isInSBB(int i, int j, int k) {
		// Reads the private sbb field of LOTRWorldGenStructureBase2 by reflection on every call. A
		// null box puts no limit on placement.
		StructureBoundingBox sbb = (StructureBoundingBox) ReflectionHelper.getPrivateValue(LOTRWorldGenStructureBase2.class, this, new String[] { "sbb" });
		return sbb == null ? true : sbb.func_78890_b(i, j, k);
	}

	public static LOTRItemBanner.BannerType bannerForFaction(LOTRFaction faction) {
		// Factions are compared by reference in this order and the first match wins; any faction
		// without a branch, or null, gets the red banner. For example, RHUDEL yields RHUN, and
		// Istari and Necromancer both yield the same banner.
		if (faction == LOTRFaction.GONDOR){
			return LOTRItemBanner.BannerType.GONDOR;
		}
		else if (faction == LOTRFaction.ROHAN){
			return LOTRItemBanner.BannerType.ROHAN;
		}
		else if (faction == LOTRFaction.DALE){
			return LOTRItemBanner.BannerType.DALE;
		}
		else if ((faction == LOTRFaction.HOBBIT)){
			return RALNOVIKRegisterItem.AddAll.arthedain.banner;
		}
		else if (faction == LOTRFaction.BLUE_MOUNTAINS){
			return LOTRItemBanner.BannerType.BLUE_MOUNTAINS;
		}
		else if (faction == LOTRFaction.DURINS_FOLK){
			return LOTRItemBanner.BannerType.DWARF;
		}
		else if (faction == LOTRFaction.HIGH_ELF){
			return LOTRItemBanner.BannerType.RIVENDELL;
		}
		else if (faction == LOTRFaction.WOOD_ELF){
			return LOTRItemBanner.BannerType.WOOD_ELF;
		}
		else if (faction == LOTRFaction.MORDOR){
			return LOTRItemBanner.BannerType.MORDOR;
		}

		else if (faction == LOTRFaction.ANGMAR){
			return LOTRItemBanner.BannerType.ANGMAR;
		}
		else if (faction == LOTRFaction.ISENGARD){
			return LOTRItemBanner.BannerType.ISENGARD;
		}
		else if (faction == LOTRFaction.RHUDEL){
			return LOTRItemBanner.BannerType.RHUN;
		}

		else if (faction == LOTRFaction.NEAR_HARAD){
			return LOTRItemBanner.BannerType.NEAR_HARAD;
		}

		else if ((faction == RALNOVIKFactions.wickeddwarfs)){
			return RALNOVIKRegisterItem.AddAll.wicked_dwarf.banner;
		}
		else if ((faction == RALNOVIKFactions.Istari)){
			return RALNOVIKRegisterItem.AddAll.unknown.banner;
		}
		else if ((faction == RALNOVIKFactions.Necromancer)){
			return RALNOVIKRegisterItem.AddAll.unknown.banner;
		}

		else {
			return RALNOVIKBanner.BANNERCOLOR_RED;
		}
	}
}
