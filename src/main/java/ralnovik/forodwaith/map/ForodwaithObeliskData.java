package ralnovik.forodwaith.map;

/**
 * A Forodwaith obelisk fast-travel point, kept per player: its id and block position.
 */
public class ForodwaithObeliskData {

	public int uniqueID;
	public int PosX;
	public int PosY;
	public int PosZ;

	public ForodwaithObeliskData(int uniqueID, int PosX, int PosY, int PosZ) {
		this.uniqueID = uniqueID;
		this.PosX = PosX;
		this.PosY = PosY;
		this.PosZ = PosZ;
	}
}
