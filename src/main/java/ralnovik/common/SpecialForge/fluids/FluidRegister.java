package ralnovik.common.SpecialForge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * The mod's fluids, each with the bucket that picks it up. The sources name no fluid, so the list
 * starts empty.
 */
public class FluidRegister {
    public static List<FluidDataHolder> fluidMap = new ArrayList<>();

    public static class FluidDataHolder {
        public Block blockfluid;
        public Item bucket;

        public FluidDataHolder(Block blockfluid, Item bucket) {
            this.blockfluid = blockfluid;
            this.bucket = bucket;
        }
    }
}
