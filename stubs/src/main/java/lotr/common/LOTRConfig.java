// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

public class LOTRConfig {
	public static boolean alwaysShowAlignment = false;
	public static boolean compassExtraInfo = true;
	public static boolean dropMutton = true;
	public static boolean enableFastTravel = true;
	public static boolean enableOnscreenCompass = true;
}
