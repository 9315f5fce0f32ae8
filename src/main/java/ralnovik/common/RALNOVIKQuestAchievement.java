package ralnovik.common;

import lotr.common.LOTRAchievement;
import lotr.common.LOTRDimension;
import lotr.common.LOTRLevelData;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * An achievement that completes a quest. Quest blocks let through players who have earned theirs,
 * and the client redraws the world the first time it sees one earned.
 */
public class RALNOVIKQuestAchievement extends LOTRAchievement {
    public RALNOVIKQuestAchievement(LOTRAchievement.Category category, int id, ItemStack icon, String name) {
        super(category, id, icon, name);
    }

    /**
     * Whether the player has earned the achievement in Middle-earth. False for a null player or
     * achievement.
     */
    public static boolean hasEarned(EntityPlayer player, LOTRAchievement achievement) {
        return player != null && achievement != null
                && LOTRLevelData.getData(player).getEarnedAchievements(LOTRDimension.MIDDLE_EARTH).contains(achievement);
    }
}
