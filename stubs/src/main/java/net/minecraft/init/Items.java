// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSeedFood;

public class Items {
    public static final Item field_151034_e = new ItemFood(4, 0.3F, false).func_77655_b("apple");
    public static final Item field_151032_g = new Item().func_77655_b("arrow");
    public static final Item field_151025_P = new ItemFood(5, 0.6F, false).func_77655_b("bread");
    public static final Item field_151116_aA = new Item().func_77655_b("leather");
    public static final Item field_151100_aR = new ItemDye().func_77655_b("dyePowder");
    /**
     * Shears here have no max damage, so they never wear out. Minecraft's shears are damageable.
     */
    public static final Item field_151097_aZ = new Item().func_77625_d(1).func_77655_b("shears");
    public static final Item field_151174_bG = new ItemSeedFood(1, 0.3F).func_77655_b("potato");
    public static final Item field_151168_bH = new ItemFood(5, 0.6F, false).func_77655_b("potatoBaked");
    public static final Item field_151152_bP = new Item().func_77655_b("fireworks");
}
