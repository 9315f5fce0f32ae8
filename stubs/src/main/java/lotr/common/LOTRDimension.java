// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

public enum LOTRDimension {
	MIDDLE_EARTH("MiddleEarth", 100),
	UTUMNO("Utumno", 101);

	public final String dimensionName;
	public final int dimensionID;

	LOTRDimension(String name, int id) {
		this.dimensionName = name;
		this.dimensionID = id;
	}

	public static LOTRDimension forID(int id) {
		for (LOTRDimension dim : values()) {
			if (dim.dimensionID == id) {
				return dim;
			}
		}
		return null;
	}

	public enum DimensionRegion {
		WEST, EAST, SOUTH
	}
}
