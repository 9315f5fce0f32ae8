// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.item.EntityFireworkRocket;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.world.World;

/** Entity classes by name; creates entities by name through their (World) constructor. */
public class EntityList {
    private static final Map<String, Class<? extends Entity>> BY_NAME = new HashMap<String, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, String> BY_CLASS = new HashMap<Class<? extends Entity>, String>();

    static {
        addMapping(EntityItem.class, "Item", 1);
        addMapping(EntityFireworkRocket.class, "FireworksRocketEntity", 22);
        addMapping(EntityPig.class, "Pig", 90);
        addMapping(EntityHorse.class, "EntityHorse", 100);
    }

    public static void addMapping(Class<? extends Entity> cls, String name, int id) {
        // The numeric id is ignored in this stub, unlike Minecraft, which also maps ids to and
        // from classes.
        BY_NAME.put(name, cls);
        BY_CLASS.put(cls, name);
    }

    public static String func_75621_b(Entity entity) {
        return BY_CLASS.get(entity.getClass());
    }

    public static Entity func_75620_a(String name, World world) {
        Class<? extends Entity> cls = BY_NAME.get(name);
        if (cls == null) {
            return null;
        }
        try {
            return cls.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
