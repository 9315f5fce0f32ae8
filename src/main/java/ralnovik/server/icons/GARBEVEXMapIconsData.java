package ralnovik.server.icons;

/**
 * One server-wide map icon: its name, lore, icon id and block column.
 */
public class GARBEVEXMapIconsData {

	public String Name;
	public String Lore;
	public int icon;
	public int PosX;
	public int PosZ;

	public GARBEVEXMapIconsData(String Name, String Lore, int icon, int PosX, int PosZ) {
		this.Name = Name;
		this.Lore = Lore;
		this.icon = icon;
		this.PosX = PosX;
		this.PosZ = PosZ;
	}
}
