// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.fac;

import java.util.HashMap;
import java.util.Map;

/**
 * The standing relation between two factions: symmetric, ALLY with itself, NEUTRAL unless set.
 */
public class LOTRFactionRelations {
	public enum Relation {
		ALLY, FRIEND, NEUTRAL, ENEMY, MORTAL_ENEMY
	}

	private static final Map<LOTRFaction, Map<LOTRFaction, Relation>> relations = new HashMap<LOTRFaction, Map<LOTRFaction, Relation>>();

	static {
		setDefaultRelations(LOTRFaction.GONDOR, LOTRFaction.ROHAN, Relation.ALLY);
		setDefaultRelations(LOTRFaction.GONDOR, LOTRFaction.DALE, Relation.FRIEND);
		setDefaultRelations(LOTRFaction.HIGH_ELF, LOTRFaction.WOOD_ELF, Relation.ALLY);
		setDefaultRelations(LOTRFaction.DURINS_FOLK, LOTRFaction.BLUE_MOUNTAINS, Relation.ALLY);
		setDefaultRelations(LOTRFaction.DALE, LOTRFaction.DURINS_FOLK, Relation.ALLY);
		setDefaultRelations(LOTRFaction.HOBBIT, LOTRFaction.BREE, Relation.ALLY);
		setDefaultRelations(LOTRFaction.MORDOR, LOTRFaction.NEAR_HARAD, Relation.ALLY);
		setDefaultRelations(LOTRFaction.MORDOR, LOTRFaction.RHUDEL, Relation.ALLY);
		setDefaultRelations(LOTRFaction.ANGMAR, LOTRFaction.GUNDABAD, Relation.ALLY);
		setDefaultRelations(LOTRFaction.ISENGARD, LOTRFaction.DUNLAND, Relation.ALLY);
		setDefaultRelations(LOTRFaction.GONDOR, LOTRFaction.MORDOR, Relation.MORTAL_ENEMY);
		setDefaultRelations(LOTRFaction.GONDOR, LOTRFaction.NEAR_HARAD, Relation.MORTAL_ENEMY);
		setDefaultRelations(LOTRFaction.ROHAN, LOTRFaction.ISENGARD, Relation.MORTAL_ENEMY);
		setDefaultRelations(LOTRFaction.ROHAN, LOTRFaction.DUNLAND, Relation.MORTAL_ENEMY);
		setDefaultRelations(LOTRFaction.HIGH_ELF, LOTRFaction.ANGMAR, Relation.MORTAL_ENEMY);
		setDefaultRelations(LOTRFaction.WOOD_ELF, LOTRFaction.MORDOR, Relation.MORTAL_ENEMY);
		setDefaultRelations(LOTRFaction.DURINS_FOLK, LOTRFaction.GUNDABAD, Relation.MORTAL_ENEMY);
		setDefaultRelations(LOTRFaction.DALE, LOTRFaction.RHUDEL, Relation.MORTAL_ENEMY);
		setDefaultRelations(LOTRFaction.RANGER_NORTH, LOTRFaction.ANGMAR, Relation.MORTAL_ENEMY);
		setDefaultRelations(LOTRFaction.GONDOR, LOTRFaction.ISENGARD, Relation.ENEMY);
		setDefaultRelations(LOTRFaction.ROHAN, LOTRFaction.MORDOR, Relation.ENEMY);
	}

	public static synchronized void setDefaultRelations(LOTRFaction a, LOTRFaction b, Relation relation) {
		put(a, b, relation);
		put(b, a, relation);
	}

	private static void put(LOTRFaction a, LOTRFaction b, Relation relation) {
		Map<LOTRFaction, Relation> map = relations.get(a);
		if (map == null) {
			map = new HashMap<LOTRFaction, Relation>();
			relations.put(a, map);
		}
		map.put(b, relation);
	}

	public static synchronized Relation getRelations(LOTRFaction a, LOTRFaction b) {
		if (a == b) {
			return Relation.ALLY;
		}
		Map<LOTRFaction, Relation> map = relations.get(a);
		Relation relation = map == null ? null : map.get(b);
		return relation == null ? Relation.NEUTRAL : relation;
	}
}
