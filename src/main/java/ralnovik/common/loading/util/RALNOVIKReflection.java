package ralnovik.common.loading.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import lotr.common.LOTRShields;
import lotr.common.fac.LOTRFaction;
import lotr.common.item.LOTRItemMug;

import ralnovik.common.entities.RALNOVIKShields;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Reflection helpers: static field scans, potions by name, shields and brews.
 */
public class RALNOVIKReflection {

    /**
     * The values of the holder's static fields whose type is the given type (or a subtype), in
     * declaration order. Null values are left out.
     */
    public static <T> Iterable<T> getObjectFieldsOfType(Class<?> holder, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Field field : holder.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || !type.isAssignableFrom(field.getType())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(null);
                if (value != null) {
                    list.add(type.cast(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Applies the potion to the player for the given ticks and amplifier.
     */
    public static void brewsystem(EntityPlayer player, Potion potion, int duration, int amplifier) {
        player.func_70690_d(new PotionEffect(potion.field_76415_H, duration, amplifier));
    }

    /**
     * The registered potion with that name, given with or without the "potion." prefix (for
     * example "moveSpeed"), or null when there is none.
     */
    public static Potion getPotionName(String name) {
        for (Potion potion : Potion.field_76425_a) {
            if (potion != null && (name.equals(potion.func_76393_a()) || ("potion." + name).equals(potion.func_76393_a()))) {
                return potion;
            }
        }
        return null;
    }

    /**
     * Hides the host's alignment shields. It runs before the mod adds its own alignment shield,
     * which therefore stays shown.
     */
    public static void hideAlignmentShieldExcluding() {
        for (LOTRShields shield : LOTRShields.values()) {
            if (shield.shieldType == LOTRShields.ShieldType.ALIGNMENT) {
                shield.isHidden = true;
            }
        }
    }

    /**
     * Adds an alignment shield of the faction to the host shield enum.
     */
    public static LOTRShields addShield(String name, LOTRFaction faction) {
        LOTRShields shield = EnumHelper.addEnum(LOTRShields.class, name, new Class[0], new Object[0]);
        shield.shieldType = LOTRShields.ShieldType.ALIGNMENT;
        shield.alignmentFaction = faction;
        return shield;
    }

    /**
     * Adds a shield of the exclusive type (RALNOVIKShields.EXLUSIVE_HOME, which must be added
     * first). Who may wear it is decided by RALNOVIKShields.canWear.
     */
    public static LOTRShields addShieldExclusive(String name) {
        LOTRShields shield = EnumHelper.addEnum(LOTRShields.class, name, new Class[0], new Object[0]);
        shield.shieldType = RALNOVIKShields.EXLUSIVE_HOME;
        return shield;
    }

    /**
     * Replaces the mug's brew effects with the "name:amount" entries, for example "moveSpeed:40".
     * Entries not of that form are skipped with a message.
     */
    public static void setBrewEffect(LOTRItemMug mug, String[] effects) {
        mug.brewEffects.clear();
        for (String entry : effects) {
            String[] parts = entry.split(":");
            try {
                if (parts.length != 2) {
                    throw new NumberFormatException();
                }
                mug.brewEffects.put(parts[0].trim(), Float.parseFloat(parts[1].trim()));
            } catch (NumberFormatException e) {
                System.err.println("Invalid brew effect: " + entry);
            }
        }
    }
}
