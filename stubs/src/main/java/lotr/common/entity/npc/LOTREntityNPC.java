// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A Middle-earth NPC. It carries a pouch of drops (read and changed by reflection) and may be
 * chilly (a cold-dwelling NPC).
 */
public class LOTREntityNPC extends EntityLivingBase {
	private List<ItemStack> enpouchedDrops = new ArrayList<ItemStack>();
	private boolean isChilly;

	public LOTREntityNPC(World world) {
		super(world);
	}
}
