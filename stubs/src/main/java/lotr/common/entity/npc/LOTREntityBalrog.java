// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.entity.npc;

import net.minecraft.world.World;

public class LOTREntityBalrog extends LOTREntityNPC {
	public LOTREntityBalrog(World world) {
		super(world);
	}
}
