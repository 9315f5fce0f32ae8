package ralnovik.server.icons;

/**
 * Map icon kinds with the default name and lore a new icon of that kind gets.
 */
public enum EnumMapIcons {
	CLAIMBUILD("Claimed Building", "Claimed by");

	public final String name;
	public final String lore;

	EnumMapIcons(String name, String lore) {
		this.name = name;
		this.lore = lore;
	}
}
