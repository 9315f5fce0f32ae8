package ralnovik.server.territory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The territories: named rectangular areas of the world, found by block x and z. They are read
 * once from assets/ralnovik/territories.txt on the classpath. getTerritory returns the same
 * instance for a territory every time, so callers compare them with ==.
 */
public class LOTRTerritory {

	public static final String FILE = "/assets/ralnovik/territories.txt";

	/**
	 * Indexed by TerritoryID; IDs that the file does not use stay null.
	 */
	public static final LOTRTerritory[] territoryList;

	public final int TerritoryID;
	public final String Territory_Name;
	public final String displayName;
	public final int minX;
	public final int minZ;
	public final int maxX;
	public final int maxZ;

	public LOTRTerritory(int id, String name, String displayName, int minX, int minZ, int maxX, int maxZ) {
		this.TerritoryID = id;
		this.Territory_Name = name;
		this.displayName = displayName;
		this.minX = Math.min(minX, maxX);
		this.minZ = Math.min(minZ, maxZ);
		this.maxX = Math.max(minX, maxX);
		this.maxZ = Math.max(minZ, maxZ);
	}

	public String getBiomeDisplayName() {
		return this.displayName;
	}

	/**
	 * True when the block column x, z lies in this territory (both corners included).
	 */
	public boolean contains(int x, int z) {
		return x >= this.minX && x <= this.maxX && z >= this.minZ && z <= this.maxZ;
	}

	/**
	 * The territory holding the block column x, z, or null outside every territory. If areas
	 * overlap, the lowest ID wins.
	 */
	public static LOTRTerritory getTerritory(int x, int z) {
		for (LOTRTerritory territory : territoryList) {
			if (territory != null && territory.contains(x, z)) {
				return territory;
			}
		}
		return null;
	}

	/**
	 * The territory at a world position: the block column is the floor of x and z.
	 */
	public static LOTRTerritory getTerritory(double x, double z) {
		return getTerritory((int) Math.floor(x), (int) Math.floor(z));
	}

	/**
	 * By Territory_Name, ignoring case; null if no territory has that name.
	 */
	public static LOTRTerritory forName(String name) {
		if (name == null) return null;
		for (LOTRTerritory territory : territoryList) {
			if (territory != null && territory.Territory_Name.equalsIgnoreCase(name)) {
				return territory;
			}
		}
		return null;
	}

	/**
	 * By TerritoryID; null if no territory has that ID.
	 */
	public static LOTRTerritory forID(int id) {
		if (id < 0 || id >= territoryList.length) return null;
		return territoryList[id];
	}

	@Override
	public String toString() {
		return this.Territory_Name;
	}

	/**
	 * Reads the file: one territory a line, "id;name;display name;minX;minZ;maxX;maxZ". Empty
	 * lines and lines starting with # are skipped.
	 */
	private static LOTRTerritory[] load() {
		List<LOTRTerritory> read = new ArrayList<LOTRTerritory>();
		int maxID = -1;
		InputStream in = LOTRTerritory.class.getResourceAsStream(FILE);
		if (in == null) {
			throw new IllegalStateException("Territory file " + FILE + " is missing from the classpath");
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			try {
				String line;
				int lineNumber = 0;
				while ((line = reader.readLine()) != null) {
					lineNumber++;
					line = line.trim();
					if (line.isEmpty() || line.startsWith("#")) continue;
					String[] parts = line.split(";");
					if (parts.length != 7) {
						throw new IllegalStateException(FILE + " line " + lineNumber + ": expected 7 fields, found " + parts.length);
					}
					try {
						LOTRTerritory territory = new LOTRTerritory(Integer.parseInt(parts[0].trim()), parts[1].trim(), parts[2].trim(),
								Integer.parseInt(parts[3].trim()), Integer.parseInt(parts[4].trim()),
								Integer.parseInt(parts[5].trim()), Integer.parseInt(parts[6].trim()));
						if (territory.TerritoryID < 0) {
							throw new IllegalStateException(FILE + " line " + lineNumber + ": negative id");
						}
						read.add(territory);
						maxID = Math.max(maxID, territory.TerritoryID);
					} catch (NumberFormatException e) {
						throw new IllegalStateException(FILE + " line " + lineNumber + ": " + e.getMessage());
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Could not read " + FILE, e);
		}
		LOTRTerritory[] list = new LOTRTerritory[maxID + 1];
		for (LOTRTerritory territory : read) {
			if (list[territory.TerritoryID] != null) {
				throw new IllegalStateException(FILE + ": id " + territory.TerritoryID + " is used twice");
			}
			list[territory.TerritoryID] = territory;
		}
		return list;
	}

	static {
		territoryList = load();
	}
}
