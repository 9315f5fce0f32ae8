// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lotr.common.fac.LOTRFaction;
import lotr.common.world.map.LOTRAbstractWaypoint;

/**
 * The host's per-player data: alignment per faction, pledge, pledge break cooldown, hidden map
 * location, the fast-travel target with its countdown, and earned achievements.
 */
public class LOTRPlayerData {
	private final UUID playerUUID;
	private final Map<LOTRFaction, Float> alignments = new HashMap<LOTRFaction, Float>();
	private LOTRFaction pledgeFaction;
	private int pledgeBreakCooldown;
	private boolean hideMapLocation;
	private LOTRAbstractWaypoint targetFTWaypoint;
	private int ticksUntilFT;
	private final List<LOTRAchievement> achievements = new ArrayList<LOTRAchievement>();

	public LOTRPlayerData(UUID uuid) {
		this.playerUUID = uuid;
	}

	public float getAlignment(LOTRFaction faction) {
		Float value = alignments.get(faction);
		return value == null ? 0.0F : value;
	}

	public void setAlignment(LOTRFaction faction, float alignment) {
		if (faction != null) {
			alignments.put(faction, alignment);
		}
	}

	public LOTRFaction getPledgeFaction() {
		return pledgeFaction;
	}

	public void setPledgeFaction(LOTRFaction faction) {
		this.pledgeFaction = faction;
	}

	public int getPledgeBreakCooldown() {
		return pledgeBreakCooldown;
	}

	public void setPledgeBreakCooldown(int cooldown) {
		this.pledgeBreakCooldown = Math.max(0, cooldown);
	}

	public boolean getHideMapLocation() {
		return hideMapLocation;
	}

	public void setHideMapLocation(boolean hide) {
		this.hideMapLocation = hide;
	}

	public LOTRAbstractWaypoint getTargetFTWaypoint() {
		return targetFTWaypoint;
	}

	/** Setting a target (re)starts no countdown by itself; clearing it also clears the countdown. */
	public void setTargetFTWaypoint(LOTRAbstractWaypoint waypoint) {
		this.targetFTWaypoint = waypoint;
		if (waypoint == null) {
			this.ticksUntilFT = 0;
		}
	}

	public int getTicksUntilFT() {
		return ticksUntilFT;
	}

	/** Adds the achievement once; an achievement already earned is not added again. */
	public void addAchievement(LOTRAchievement achievement) {
		if (achievement != null && !hasAchievement(achievement)) {
			achievements.add(achievement);
		}
	}

	public boolean hasAchievement(LOTRAchievement achievement) {
		for (LOTRAchievement earned : achievements) {
			if (earned == achievement) {
				return true;
			}
		}
		return false;
	}

	/** The achievements earned in that dimension, in the order earned (a new list). */
	public List<LOTRAchievement> getEarnedAchievements(LOTRDimension dimension) {
		List<LOTRAchievement> list = new ArrayList<LOTRAchievement>();
		for (LOTRAchievement achievement : achievements) {
			if (achievement.getDimension() == dimension) {
				list.add(achievement);
			}
		}
		return list;
	}
}
