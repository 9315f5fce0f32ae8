// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common.world.structure2;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/**
 * Base of a structure built in local coordinates: x to the side, y up, z forward from an origin,
 * turned by a rotation of 0 to 3 quarter turns.
 */
public abstract class LOTRWorldGenStructureBase2 {
	public EntityPlayer usingPlayer = null;
	private final boolean notifyChanges;
	private StructureBoundingBox sbb = null;
	private int originX;
	private int originY;
	private int originZ;
	private int rotationMode;

	public LOTRWorldGenStructureBase2(boolean flag) {
		this.notifyChanges = flag;
	}

	public abstract boolean generateWithSetRotation(World world, Random random, int i, int j, int k, int rotation);

	/** Sets the origin and rotation; shift moves the origin that many blocks forward (local z). */
	public void setOriginAndRotation(World world, int i, int j, int k, int rotation, int shift) {
		this.originX = i;
		this.originY = j;
		this.originZ = k;
		this.rotationMode = ((rotation % 4) + 4) % 4;
		int x = getX(0, shift);
		int z = getZ(0, shift);
		this.originX = x;
		this.originZ = z;
	}

	public void setupRandomBlocks(Random random) {
	}

	public int getX(int x, int z) {
		switch (rotationMode) {
		case 1:
			return originX - z;
		case 2:
			return originX - x;
		case 3:
			return originX + z;
		default:
			return originX + x;
		}
	}

	public int getY(int y) {
		return originY + y;
	}

	public int getZ(int x, int z) {
		switch (rotationMode) {
		case 1:
			return originZ + x;
		case 2:
			return originZ - z;
		case 3:
			return originZ - x;
		default:
			return originZ + z;
		}
	}

	public void setBlockAndMetadata(World world, int i, int j, int k, Block block, int meta) {
		int x = getX(i, k);
		int y = getY(j);
		int z = getZ(i, k);
		if (sbb != null && !sbb.func_78890_b(x, y, z)) {
			return;
		}
		world.func_147465_d(x, y, z, block, meta, notifyChanges ? 3 : 2);
	}

	public void setAir(World world, int i, int j, int k) {
		setBlockAndMetadata(world, i, j, k, Blocks.field_150350_a, 0);
	}
}
