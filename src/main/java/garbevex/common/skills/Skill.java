package garbevex.common.skills;

/**
 * The skills that blocks and XP lamps are tied to.
 */
public enum Skill {
    WOODCUTTING,
    MINING
}
