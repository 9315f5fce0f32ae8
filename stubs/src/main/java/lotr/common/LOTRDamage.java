// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

import net.minecraft.util.DamageSource;

public class LOTRDamage {
	public static DamageSource frost = new DamageSource("lotr.frost");
	public static DamageSource plantHurt = new DamageSource("lotr.plantHurt");
}
