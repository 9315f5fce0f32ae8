package garbevex.common.skills.types;

import java.util.ArrayList;
import java.util.List;

import garbevex.common.skills.Skill;

import net.minecraft.block.Block;

/**
 * Records, per block and set of metadata values, the skill level needed to break it and the XP it
 * gives.
 */
public class Breaking {
    public static final Breaking INSTANCE = new Breaking();

    /**
     * Every registration, in call order.
     */
    public final List<Entry> entries = new ArrayList<>();

    /**
     * Adds one registration and returns it, so uniqueMetas can be chained onto it.
     */
    public Entry register(Block block, int level, Skill skill, int[] metas, int xp) {
        Entry entry = new Entry(block, level, skill, metas, xp);
        entries.add(entry);
        return entry;
    }

    public static class Entry {
        public final Block block;
        public final int level;
        public final Skill skill;
        public final int[] metas;
        public final int xp;
        /**
         * Metadata values of this registration marked as special. Empty unless uniqueMetas is called.
         */
        public int[] uniqueMetas = new int[0];

        public Entry(Block block, int level, Skill skill, int[] metas, int xp) {
            this.block = block;
            this.level = level;
            this.skill = skill;
            this.metas = metas;
            this.xp = xp;
        }

        public Entry uniqueMetas(int... metas) {
            this.uniqueMetas = metas;
            return this;
        }
    }
}
