package ralnovik.common.blocks.quest;

import ralnovik.common.RALNOVIKAchievement;
import ralnovik.common.RALNOVIKQuestAchievement;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The Bree quest fire block, meant to be passable for players who have earned RALNOVIKAchievement.questBree.
 * updatePlayerPass records whether the local player has.
 */
public class RALNOVIKQuestBlockFireBree extends Block {
    /**
     * Whether the local player may pass, refreshed every client tick.
     */
    public static boolean playerPass;

    public RALNOVIKQuestBlockFireBree() {
        super(Material.field_151576_e);
        this.func_149711_c(-1.0F);
        this.func_149752_b(6000000.0F);
    }

    public static void updatePlayerPass(EntityPlayer player) {
        playerPass = RALNOVIKQuestAchievement.hasEarned(player, RALNOVIKAchievement.questBree);
    }
}
