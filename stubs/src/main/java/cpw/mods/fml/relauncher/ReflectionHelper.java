// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Reads and writes (private) fields by one of several names or by declared-field index. */
public class ReflectionHelper {
    public static class UnableToFindFieldException extends RuntimeException {
        public UnableToFindFieldException(String[] names, Exception cause) {
            super("None of the fields " + Arrays.toString(names) + " was found", cause);
        }
    }

    public static class UnableToAccessFieldException extends RuntimeException {
        public UnableToAccessFieldException(String field, Exception cause) {
            super("Could not access field " + field, cause);
        }
    }

    /** The first declared field of the class with one of the names, made accessible. */
    public static Field findField(Class<?> clazz, String... names) {
        Exception failure = null;
        for (String name : names) {
            try {
                Field f = clazz.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (Exception e) {
                failure = e;
            }
        }
        throw new UnableToFindFieldException(names, failure);
    }

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
        Field f = findField(classToAccess, fieldNames);
        try {
            return (T) f.get(instance);
        } catch (IllegalAccessException e) {
            throw new UnableToAccessFieldException(f.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, int fieldIndex) {
        // An index outside the declared fields throws ArrayIndexOutOfBoundsException here, outside
        // the try, so it reaches the caller unwrapped; FML wraps any failure of either index
        // method in UnableToAccessFieldException.
        Field f = classToAccess.getDeclaredFields()[fieldIndex];
        try {
            f.setAccessible(true);
            return (T) f.get(instance);
        } catch (IllegalAccessException e) {
            throw new UnableToAccessFieldException(f.getName(), e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String... fieldNames) {
        Field f = findField(classToAccess, fieldNames);
        try {
            f.set(instance, value);
        } catch (IllegalAccessException e) {
            throw new UnableToAccessFieldException(f.getName(), e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, int fieldIndex) {
        Field f = classToAccess.getDeclaredFields()[fieldIndex];
        try {
            f.setAccessible(true);
            f.set(instance, value);
        } catch (IllegalAccessException e) {
            throw new UnableToAccessFieldException(f.getName(), e);
        }
    }
}
