// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.fac;

import java.util.ArrayList;
import java.util.List;

import lotr.common.LOTRDimension;

/**
 * The factions of Middle-earth. Constants take no ctor arguments, so EnumHelper.addEnum can add
 * more at runtime; an added faction is playable (no fixed alignment) and has no region until its
 * factionRegion is set.
 */
public enum LOTRFaction {
	UNALIGNED,
	HOSTILE,
	UTUMNO,
	HOBBIT,
	BREE,
	RANGER_NORTH,
	BLUE_MOUNTAINS,
	HIGH_ELF,
	GUNDABAD,
	ANGMAR,
	WOOD_ELF,
	DALE,
	DURINS_FOLK,
	DUNLAND,
	ISENGARD,
	FANGORN,
	ROHAN,
	GONDOR,
	MORDOR,
	DORWINION,
	RHUDEL,
	NEAR_HARAD,
	MORWAITH,
	TAURETHRIM,
	HALF_TROLL,
	DARK_HUORN;

	public LOTRDimension.DimensionRegion factionRegion;
	public boolean hasFixedAlignment;

	LOTRFaction() {
		switch (name()) {
		case "UNALIGNED":
		case "HOSTILE":
		case "UTUMNO":
			factionRegion = null;
			hasFixedAlignment = true;
			break;
		case "DALE":
		case "DURINS_FOLK":
		case "WOOD_ELF":
		case "DORWINION":
		case "RHUDEL":
			factionRegion = LOTRDimension.DimensionRegion.EAST;
			break;
		case "NEAR_HARAD":
		case "MORWAITH":
		case "TAURETHRIM":
		case "HALF_TROLL":
			factionRegion = LOTRDimension.DimensionRegion.SOUTH;
			break;
		default:
			factionRegion = LOTRDimension.DimensionRegion.WEST;
			break;
		}
	}

	public String codeName() {
		return name();
	}

	/** The display name: the code name in words, e.g. DURINS_FOLK gives "Durins Folk". */
	public String factionName() {
		StringBuilder sb = new StringBuilder();
		for (String word : name().split("_")) {
			if (word.isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase());
		}
		return sb.toString();
	}

	/** Case-insensitive, on the code name or the display name; null when none matches. */
	public static LOTRFaction forName(String name) {
		if (name == null) {
			return null;
		}
		for (LOTRFaction faction : values()) {
			if (faction.codeName().equalsIgnoreCase(name) || faction.factionName().equalsIgnoreCase(name)) {
				return faction;
			}
		}
		return null;
	}

	/** The inverse of ordinal(); null out of range. */
	public static LOTRFaction forID(int id) {
		LOTRFaction[] all = values();
		return id >= 0 && id < all.length ? all[id] : null;
	}

	public boolean isPlayableAlignmentFaction() {
		return this != UNALIGNED && this != HOSTILE && this != UTUMNO && !hasFixedAlignment;
	}

	public static List<LOTRFaction> getPlayableAlignmentFactions() {
		List<LOTRFaction> list = new ArrayList<LOTRFaction>();
		for (LOTRFaction faction : values()) {
			if (faction.isPlayableAlignmentFaction()) {
				list.add(faction);
			}
		}
		return list;
	}

	/** The code names of the playable factions, in a new mutable list. */
	public static List<String> getPlayableAlignmentFactionNames() {
		List<String> list = new ArrayList<String>();
		for (LOTRFaction faction : getPlayableAlignmentFactions()) {
			list.add(faction.codeName());
		}
		return list;
	}
}
