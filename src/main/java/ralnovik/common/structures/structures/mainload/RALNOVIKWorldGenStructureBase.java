package ralnovik.common.structures.structures.mainload;

import lotr.common.world.structure2.LOTRWorldGenStructureBase2;

/**
 * Base of the mod's structures. The altars use only what the host structure base provides.
 */
public abstract class RALNOVIKWorldGenStructureBase extends LOTRWorldGenStructureBase2 {
    public RALNOVIKWorldGenStructureBase(boolean notifyChanges) {
        super(notifyChanges);
    }
}
