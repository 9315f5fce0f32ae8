package ralnovik.common;

import lotr.common.LOTRAchievement;
import lotr.common.LOTRMod;

import ralnovik.common.items.RALNOVIKItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The mod's achievements. The faction bundles' table and ingot achievements live in
 * RALNOVIKRegisterItem.AddAll.
 */
public class RALNOVIKAchievement {
    public static LOTRAchievement craftCatapult;
    /** Opens RALNOVIKQuestBlock and RALNOVIKQuestBlockStair. */
    public static RALNOVIKQuestAchievement quest;
    /** Opens the Bree quest blocks. */
    public static RALNOVIKQuestAchievement questBree;

    /**
     * Needs the items first: RALNOVIKLastVersionItems.init() and RALNOVIKItems.init().
     */
    public static void init() {
        if (craftCatapult != null) {
            return;
        }
        craftCatapult = new LOTRAchievement(LOTRAchievement.Category.GENERAL, 3000, new ItemStack(RALNOVIKLastVersionItems.catapult), "craftCatapult");
        quest = new RALNOVIKQuestAchievement(LOTRAchievement.Category.GENERAL, 3001, new ItemStack(LOTRMod.redBook), "quest");
        questBree = new RALNOVIKQuestAchievement(LOTRAchievement.Category.GENERAL, 3002, new ItemStack(RALNOVIKItems.strangemap), "questBree");
    }

    /**
     * Runs on every server tick of a living player. No achievement of the mod is earned by a
     * condition checked here: crafting, smelting and table use grant theirs in
     * RALNOVIKEventLoader. So nothing is granted.
     */
    public static void runAchievementCheck(EntityPlayer player) {
    }

    /**
     * Runs right after runAchievementCheck. Nothing is granted here either.
     */
    public static void runAchievementChecks(EntityPlayer player) {
    }
}
