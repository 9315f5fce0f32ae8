/*
 * Static helpers that send a tile entity's update packet to players standing in one territory,
 * check banner protection at a block, and build banner-protection filters for meteors and comets.
 * They also keep a list of hidden-biome map entries, the only shared state: addHiddenBiome appends
 * to it and any caller can read it.
 */
package ralnovik.common.loading.util;

import java.util.ArrayList;
import java.util.List;

import lotr.common.LOTRAchievement;
import lotr.common.LOTRBannerProtection;
import lotr.common.entity.item.LOTREntityBanner;
import lotr.common.world.map.LOTRWaypoint;

import ralnovik.common.meteor.entity.EntityComet;
import ralnovik.common.meteor.entity.EntityMeteor;
import ralnovik.server.territory.LOTRTerritory;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.network.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class RALNOVIKHelperClass {
	/**
	 * Sends the tile entity's update packet only to players in the given world standing in the given
	 * territory. Every player on the server list is checked, each time this is called.
	 */
	public static void updateTileEntityNearPlayer(World world, TileEntity entity, int radius, LOTRTerritory territory) {
		for (Object playertje : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
			EntityPlayerMP player = (EntityPlayerMP) playertje;
			double XPlayer = player.field_70165_t;
			double ZPlayer = player.field_70161_v;
			// The position is floored, so a player at x = -0.5 is looked up at column -1.
			LOTRTerritory playerTerritory = LOTRTerritory.getTerritory(XPlayer, ZPlayer);
			// World and territory are both compared by reference, so a player in another world at
			// the same coordinates is skipped. A null territory matches only players whose own
			// lookup also returned null.
			if (player.field_70170_p == world && playerTerritory == territory) {
				updateTileEntity(entity, player);
			}
		}
	}

	// TileEntity commands
	private static void updateTileEntity(TileEntity tileEntity, EntityPlayerMP player) {
		// A null tile entity or a null update packet means nothing is sent and no error is raised.
		if (tileEntity != null) {
			Packet packet = tileEntity.func_145844_m();
			if (packet != null) {
				player.field_71135_a.func_147359_a(packet);
			}
		}
	}

	/**
	 * Passes straight to the banner-protection check with a filter that accepts any banner, and
	 * hands sendMessage through unchanged.
	 */
	public static boolean isProtected(World w, int x, int y, int z, EntityThrowable entity, boolean sendMessage) {
		boolean isProtected = LOTRBannerProtection.isProtected(w, x, y, z, LOTRBannerProtection.anyBanner(),
				sendMessage);
		return isProtected;
	}

	// Needed for TA Comet and meteors
	public static LOTRBannerProtection.IFilter forEntityMeteor(EntityMeteor meteor) {
		// Structure-protection banners report STRUCTURE and every other banner reports FACTION, so
		// the filter never treats a banner as not protecting. Warnings passed to warnProtection
		// are dropped.
		return new LOTRBannerProtection.IFilter() {
			@Override
			public LOTRBannerProtection.ProtectType protects(LOTREntityBanner banner) {
				if (banner.isStructureProtection()) {
					return LOTRBannerProtection.ProtectType.STRUCTURE;
				}
				return LOTRBannerProtection.ProtectType.FACTION;
			}

			public void warnProtection(IChatComponent message) {

			}
		};
	}

	public static LOTRBannerProtection.IFilter forEntityComet(EntityComet comet) {
		// Gives the same answers as the meteor filter: STRUCTURE for structure-protection banners,
		// FACTION otherwise, with warnings dropped.
		return new LOTRBannerProtection.IFilter() {
			@Override
			public LOTRBannerProtection.ProtectType protects(LOTREntityBanner banner) {
				if (banner.isStructureProtection()) {
					return LOTRBannerProtection.ProtectType.STRUCTURE;
				}
				return LOTRBannerProtection.ProtectType.FACTION;
			}

			public void warnProtection(IChatComponent message) {

			}
		};
	}

	// Map code
	public static List<MapHiddenDataHolder> hiddenbiomes = new ArrayList<>();

	public static void addHiddenBiome(Boolean isStaff, LOTRAchievement LOTRAchievement, LOTRWaypoint waypoint, int R,
			int biomeColo) {
		// Entries are appended in call order, duplicates are kept, and nothing here ever removes
		// one.
		hiddenbiomes.add(new MapHiddenDataHolder(isStaff, LOTRAchievement, waypoint, R, biomeColo));
	}

	public static class MapHiddenDataHolder {

		public boolean isStaff;
		public LOTRAchievement LOTRAchievement;
		public LOTRWaypoint waypoint;
		public int R;
		public int biomeColor;

		public MapHiddenDataHolder(Boolean isStaff, LOTRAchievement LOTRAchievement, LOTRWaypoint waypoint, int R,
				int biomeColor) {
			// isStaff is unboxed here, so a null Boolean throws NullPointerException.
			this.isStaff = isStaff;
			this.LOTRAchievement = LOTRAchievement;
			this.waypoint = waypoint;
			this.R = R;
			this.biomeColor = biomeColor;
		}
	}
}
