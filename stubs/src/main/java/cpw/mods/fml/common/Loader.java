// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.relauncher.Side;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

/**
 * Does the host's part of mod loading: builds the @Mod class, fills its @Mod.Instance fields and
 * calls its @Mod.EventHandler methods with the lifecycle events.
 */
public class Loader {
    private static final Map<Class<?>, Object> mods = new LinkedHashMap<>();
    private static String activeModId;

    /** Constructs the mod and runs pre-init, init and post-init. Loading a class again replaces it. */
    public static Object loadMod(Class<?> modClass, Side side, File configDir) {
        // The caller hands in each mod class, unlike FML, whose Loader finds @Mod classes itself
        // by scanning the mods directory.
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalArgumentException(modClass.getName() + " has no @Mod annotation");
        }
        FMLCommonHandler.instance().setSide(side);
        String previous = activeModId;
        activeModId = mod.modid();
        try {
            Constructor<?> ctor = modClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object instance = ctor.newInstance();
            for (Class<?> c = modClass; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    Mod.Instance inject = f.getAnnotation(Mod.Instance.class);
                    if (inject != null && (inject.value().isEmpty() || inject.value().equals(mod.modid()))) {
                        f.setAccessible(true);
                        f.set(Modifier.isStatic(f.getModifiers()) ? null : instance, instance);
                    }
                }
            }
            mods.put(modClass, instance);
            fire(instance, new FMLPreInitializationEvent(configDir));
            fire(instance, new FMLInitializationEvent());
            fire(instance, new FMLPostInitializationEvent());
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not construct mod " + modClass.getName(), e);
        } finally {
            activeModId = previous;
        }
    }

    public static void serverStarting(MinecraftServer server) {
        fireAll(new FMLServerStartingEvent(server));
    }

    public static void serverStopping() {
        fireAll(new FMLServerStoppingEvent());
    }

    /** Id of the mod whose lifecycle handler is running, or null. GameRegistry files entries under it. */
    public static String activeModId() {
        // This is static and gives only the mod id, unlike FML, where
        // Loader.instance().activeModContainer() returns a ModContainer.
        return activeModId;
    }

    private static void fireAll(Object event) {
        for (Object instance : new ArrayList<>(mods.values())) {
            String previous = activeModId;
            activeModId = instance.getClass().getAnnotation(Mod.class).modid();
            try {
                fire(instance, event);
            } finally {
                activeModId = previous;
            }
        }
    }

    private static void fire(Object instance, Object event) {
        List<String> seen = new ArrayList<>();
        for (Class<?> c = instance.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Class<?>[] params = m.getParameterTypes();
                if (m.getAnnotation(Mod.EventHandler.class) == null || params.length != 1
                        || !params[0].isInstance(event) || seen.contains(m.getName())) {
                    continue;
                }
                seen.add(m.getName());
                try {
                    m.setAccessible(true);
                    m.invoke(Modifier.isStatic(m.getModifiers()) ? null : instance, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
