/*
 * Builds the same territory altar as EdhelvirAltar, except that the storage block under the shrine
 * uses metadata 11, and it takes the banner type from EdhelvirAltar.bannerForFaction. A claimed
 * territory without a shrine gets the storage block, the shrine above it and a faction banner on a
 * pedestal beside it. Otherwise the using player is told the shrine's coordinates or that the
 * territory has no faction.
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

import ralnovik.common.RALNOVIKLastVersionItems;
import ralnovik.common.structures.structures.mainload.RALNOVIKWorldGenStructureBase;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraftforge.common.UsernameCache;

public class GuldurilAltar extends RALNOVIKWorldGenStructureBase {
	public GuldurilAltar(boolean flag) {
		super(flag);
	}

	@Override
	public boolean generateWithSetRotation(World world, Random random, int i, int j, int k, int rotation) {
		this.setOriginAndRotation(world, i, j, k, rotation, 0);

		this.setupRandomBlocks(random);

		// The lookup uses the unrotated world column, so the chosen territory does not depend on
		// rotation.
		LOTRTerritory territory = LOTRTerritory.getTerritory(i, k);
		if (territory != null) {
			TerritoryData data = TerritoryData.of(territory);
			if (data.OwnedFaction != null) {
				// hasShrineBlock is only read here, and whichever branch runs, the method still
				// returns true.
				if (data.hasShrineBlock == false) {
					this.setBlockAndMetadata(world, 0, 1, 0, LOTRMod.blockOreStorage, 11);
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

		return true;
	}

	private void placePyramidBanner(World world, int i, int j, int k, LOTRFaction faction) {
		this.setBlockAndMetadata(world, i, j - 1, k, LOTRMod.blockOreStorage, 2);
		// Clears local heights j to j+3 above the pedestal, the column the banner entity is
		// spawned into.
		for (int j1 = 0; j1 <= 3; ++j1) {
			this.setAir(world, i, j + j1, k);
		}
		this.placeBanner(world, i, j, k, faction, 0, true, 8);
	}

	protected void placeBanner(World world, int i, int j, int k, LOTRFaction faction, int direction, boolean protection,
			int r) {
		LOTRItemBanner.BannerType bt = EdhelvirAltar.bannerForFaction(faction);

		GARBEVEXFactionData data = GARBEVEXFactionData.of(faction);
		// Default owner when the faction has no leader
		UUID owner = UUID.fromString("00000000-0000-4000-8000-000000000000");

		String name = "DefaultSteward";

		if (data.leader != null) {
			owner = data.leader;
			name = UsernameCache.getLastKnownUsername(data.leader);
		}

		// i must be saved before getX overwrites it, because getZ needs the original pair to apply
		// the rotation.
		int i1 = i;
		int k1 = k;
		i = this.getX(i1, k1);
		k = this.getZ(i1, k1);
		j = this.getY(j);
		if (!this.isInSBB(i, j, k)) {
			return;
		}
		LOTREntityBanner banner = new LOTREntityBanner(world);
		banner.func_70012_b(i + 0.5, j, k + 0.5, direction * 90.0f, 0.0f);
		banner.setBannerType(bt);
		banner.whitelistPlayer(0, new GameProfile(owner, name));
		banner.setPlayerSpecificProtection(true);
		// Ranges above 64 throw before any banner is spawned, and zero or negative keeps the
		// default range.
		if (r > 0) {
			if (r > 64) {
				throw new RuntimeException("WARNING: Banner protection range " + r + " is too large!");
			}
			banner.setCustomRange(r);
		}
		world.func_72838_d(banner);
	}

	private boolean isInSBB(int i, int j, int k) {
		// A null bounding box from the reflected sbb field means every position counts as inside.
		StructureBoundingBox sbb = (StructureBoundingBox) ReflectionHelper.getPrivateValue(LOTRWorldGenStructureBase2.class, this, new String[] { "sbb" });
		return sbb == null ? true : sbb.func_78890_b(i, j, k);
	}

}
