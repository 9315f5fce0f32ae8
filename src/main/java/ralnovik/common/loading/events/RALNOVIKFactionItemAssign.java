package ralnovik.common.loading.events;

import net.minecraft.item.ItemStack;

/**
 * Tells which stacks are soulbound, that is kept through death when soulbound is enabled.
 */
public class RALNOVIKFactionItemAssign {
    /**
     * NBT key of the soulbound flag on a stack.
     */
    public static final String SOULBOUND = "Soulbound";

    public static boolean isSoulbound(ItemStack stack) {
        return stack != null && stack.func_77942_o() && stack.func_77978_p().func_74767_n(SOULBOUND);
    }
}
