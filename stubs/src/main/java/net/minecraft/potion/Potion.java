// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.potion;

/** A potion type, by id (1-31). */
public class Potion {
    /** Potion types by id. */
    public static final Potion[] field_76425_a = new Potion[32];

    static {
        String[] names = {null, "moveSpeed", "moveSlowdown", "digSpeed", "digSlowDown", "damageBoost", "heal", "harm",
            "jump", "confusion", "regeneration", "resistance", "fireResistance", "waterBreathing", "invisibility",
            "blindness", "nightVision", "hunger", "weakness", "poison", "wither", "healthBoost", "absorption", "saturation"};
        for (int id = 1; id < names.length; id++) {
            new Potion(id, names[id]);
        }
    }

    public static final Potion field_76436_u = field_76425_a[19];
    public static final Potion field_82731_v = field_76425_a[20];

    public final int field_76415_H;
    private final String name;

    public Potion(int id, String name) {
        this.field_76415_H = id;
        this.name = name;
        field_76425_a[id] = this;
    }

    /** "potion." + the name. */
    public String func_76393_a() {
        return "potion." + name;
    }
}
