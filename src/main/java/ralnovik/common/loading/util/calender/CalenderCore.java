package ralnovik.common.loading.util.calender;

/**
 * Calendar entries a player can have unlocked. A player's own entries are kept in
 * GARBEVEXPlayerData.calender and sent to the client at login by id.
 */
public enum CalenderCore {
	WINTER_FEAST(0),
	SPRING_FEAST(1),
	MIDSUMMER(2),
	HARVEST_FEAST(3),
	YEAR_END(4);

	public final int id;

	CalenderCore(int id) {
		this.id = id;
	}

	/**
	 * The entry with that id, or null.
	 */
	public static CalenderCore forID(int id) {
		for (CalenderCore core : values()) {
			if (core.id == id) return core;
		}
		return null;
	}
}
