package garbevex.common.items;

import garbevex.common.skills.Skill;

import net.minecraft.item.Item;

/**
 * An XP lamp item for one skill, worth a fixed amount of XP.
 */
public class LOTRRPXPLamp extends Item {
    public final Skill skill;
    public final int xp;
    public final String displayName;
    public final String skillName;

    public LOTRRPXPLamp(Skill skill, int xp, String displayName, String skillName) {
        super();
        this.skill = skill;
        this.xp = xp;
        this.displayName = displayName;
        this.skillName = skillName;
    }
}
