/*
 * Reads the mod's settings from a Forge Configuration into public static fields, in the general,
 * spawns and website categories. The config field must be set before load() or any setter runs.
 * Each setter writes one property, saves the file, then calls load() again so the static fields
 * match what was written. Every spawn point is an x, y, z int list that defaults to 0, 80, 0.
 */
package ralnovik.common.config;

import net.minecraftforge.common.config.Configuration;

/**
 * The "ralnovik" mod config (ralnovik.cfg in the config directory). The main class sets config
 * before the first load; OnConfigChangedEvent for this mod id loads it again. Every setter saves.
 */
public class GARBEVEXConfig {
	/**
	 * Every method here dereferences this, so leaving it null makes the first load() or setter
	 * throw a NullPointerException.
	 */
	public static Configuration config;

	public static final String GENERAL = "general";
	public static final String SPAWNS = "spawns";
	public static final String WEBSITE = "website";
	/**
	 * LOTRTAURLHelper swaps this prefix for rankListBase, so editing it changes which requested
	 * URLs get redirected.
	 */
	public static final String DEFAULT_RANK_LIST_BASE = "https://ranks.example/specialranks/";

	public static boolean firework;
	public static boolean soulbound;
	public static boolean factionEffectsEnabled;
	public static boolean mysql;
	public static String freeBladeTerritoryName;

	/**
	 * These hold whatever int list the file has for the key, so a hand-edited entry is not forced
	 * to three values.
	 */
	public static int[] MENOFTHEWEST;
	public static int[] ROHAN;
	public static int[] DALE;
	public static int[] ARNOR;
	public static int[] BLUEDWARVES;
	public static int[] DURINSFOLK;
	public static int[] HIGHELVES;
	public static int[] WOODELVES;
	public static int[] MORDOR;
	public static int[] ANGMAR;
	public static int[] WESTERNORCS;
	public static int[] RHUDEL;
	public static int[] NEARHARAD;
	public static int[] WICKEDDWARVES;

	/**
	 * These three are the only spawn entries that have setters below; the faction arrays change
	 * only by editing the file.
	 */
	public static int[] spawngood;
	public static int[] spawnevil;
	public static int[] spawnspectate;

	public static String mysqlUrl;
	public static String mysqlUser;
	public static String mysqlPassword;
	public static String discordWebhook;
	public static String rankListBase;

	/**
	 * Each config.get both reads a key and, when it is absent, creates it with the given default
	 * and comment. Creating a key marks the config as changed. On a first run with an empty file,
	 * every key is added and the file is written once at the end.
	 */
	public static void load() {
		firework = config.get(GENERAL, "firework", true, "Allow the use of fireworks").getBoolean();
		soulbound = config.get(GENERAL, "soulbound", true, "Keep soulbound items through death").getBoolean();
		factionEffectsEnabled = config.get(GENERAL, "factionEffectsEnabled", true, "Faction effects in the world").getBoolean();
		freeBladeTerritoryName = config.get(GENERAL, "freeBladeTerritoryName", "", "Territory where freeblades are hidden on the map").getString();

		MENOFTHEWEST = spawn("MENOFTHEWEST");
		ROHAN = spawn("ROHAN");
		DALE = spawn("DALE");
		ARNOR = spawn("ARNOR");
		BLUEDWARVES = spawn("BLUEDWARVES");
		DURINSFOLK = spawn("DURINSFOLK");
		HIGHELVES = spawn("HIGHELVES");
		WOODELVES = spawn("WOODELVES");
		MORDOR = spawn("MORDOR");
		ANGMAR = spawn("ANGMAR");
		WESTERNORCS = spawn("WESTERNORCS");
		RHUDEL = spawn("RHUDEL");
		NEARHARAD = spawn("NEARHARAD");
		WICKEDDWARVES = spawn("WICKEDDWARVES");
		spawngood = spawn("spawngood");
		spawnevil = spawn("spawnevil");
		spawnspectate = spawn("spawnspectate");

		mysql = config.get(WEBSITE, "mysql", false, "Use the website database").getBoolean();
		mysqlUrl = config.get(WEBSITE, "mysqlUrl", "jdbc:mariadb://localhost:3306/website", "JDBC URL of the website database").getString();
		mysqlUser = config.get(WEBSITE, "mysqlUser", "website", "Database user").getString();
		mysqlPassword = config.get(WEBSITE, "mysqlPassword", "website", "Database password").getString();
		discordWebhook = config.get(WEBSITE, "discordWebhook", "http://localhost:8765/webhook", "Discord webhook for leader messages").getString();
		rankListBase = config.get(WEBSITE, "rankListBase", DEFAULT_RANK_LIST_BASE, "Where the rank lists are read from").getString();

		// Writing only on change stops repeated loads from rewriting an unchanged file.
		if (config.hasChanged()) {
			config.save();
		}
	}

	/**
	 * A missing key is created as {0, 80, 0}, so the caller never receives null for an absent
	 * entry.
	 */
	private static int[] spawn(String name) {
		return config.get(SPAWNS, name, new int[] { 0, 80, 0 }, "Spawn point (x, y, z)").getIntList();
	}

	/**
	 * The get uses the same default as spawn(), so an absent key is created before set()
	 * overwrites it. For example, setSpawn("spawnevil", 10, 64, -5) saves the file and leaves
	 * spawnevil as {10, 64, -5}.
	 */
	private static void setSpawn(String name, int x, int y, int z) {
		config.get(SPAWNS, name, new int[] { 0, 80, 0 }, "Spawn point (x, y, z)").set(new int[] { x, y, z });
		config.save();
		load();
	}

	public static void setFreeBlades(String name) {
		config.get(GENERAL, "freeBladeTerritoryName", "", "Territory where freeblades are hidden on the map").set(name);
		config.save();
		load();
	}

	/**
	 * The new value is the negation of the cached field, so it relies on load() having run; two
	 * calls in a row restore the original value.
	 */
	public static void setFactionEffects() {
		config.get(GENERAL, "factionEffectsEnabled", true, "Faction effects in the world").set(!factionEffectsEnabled);
		config.save();
		load();
	}

	public static void ConfigCoordinatesSpawngood(int x, int y, int z) {
		setSpawn("spawngood", x, y, z);
	}

	public static void ConfigCoordinatesSpawnEvil(int x, int y, int z) {
		setSpawn("spawnevil", x, y, z);
	}

	public static void ConfigCoordinateSpectate(int x, int y, int z) {
		setSpawn("spawnspectate", x, y, z);
	}
}
