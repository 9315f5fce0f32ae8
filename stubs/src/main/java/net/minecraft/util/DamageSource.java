// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** The kind of a damage and, for attacks, the entity behind it. */
public class DamageSource {
    public final String field_76373_n;
    private final Entity entity;

    public DamageSource(String type) {
        this(type, null);
    }

    public DamageSource(String type, Entity entity) {
        this.field_76373_n = type;
        this.entity = entity;
    }

    /** The entity responsible (null for environmental damage). */
    public Entity func_76346_g() {
        return entity;
    }

    /** The entity that dealt the damage directly (here the same as the responsible one). */
    public Entity func_76364_f() {
        return entity;
    }
}
