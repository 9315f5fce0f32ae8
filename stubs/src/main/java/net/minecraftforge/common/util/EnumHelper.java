// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.common.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import sun.misc.Unsafe;

/**
 * Adds constants to an enum at runtime: a new instance with the given name and the next ordinal is
 * appended to the enum's values array, and the Class caches of values()/valueOf are reset.
 */
public class EnumHelper {
    private static final Unsafe UNSAFE;

    static {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Adds and returns a constant. Only constants without extra constructor arguments are supported
     * (paramTypes and paramValues empty).
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object[] paramValues) {
        // Any constructor argument is refused here, while Forge's EnumHelper passes paramTypes and
        // paramValues to the enum's constructor.
        if ((paramTypes != null && paramTypes.length > 0) || (paramValues != null && paramValues.length > 0)) {
            throw new UnsupportedOperationException("Enum constants with constructor arguments are not supported");
        }
        synchronized (enumType) {
            try {
                Class.forName(enumType.getName(), true, enumType.getClassLoader());
                Field valuesField = null;
                for (Field f : enumType.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType().isArray()
                            && f.getType().getComponentType() == enumType
                            && (f.isSynthetic() || f.getName().equals("$VALUES") || f.getName().equals("ENUM$VALUES"))) {
                        valuesField = f;
                        break;
                    }
                }
                if (valuesField == null) {
                    throw new IllegalStateException("No values array in " + enumType.getName());
                }
                Object base = UNSAFE.staticFieldBase(valuesField);
                long offset = UNSAFE.staticFieldOffset(valuesField);
                T[] previous = (T[]) UNSAFE.getObject(base, offset);

                // The constant is allocated without running any constructor, so its own fields
                // keep zero or null values; Forge builds it through the enum's constructor.
                T constant = (T) UNSAFE.allocateInstance(enumType);
                UNSAFE.putObject(constant, UNSAFE.objectFieldOffset(Enum.class.getDeclaredField("name")), enumName);
                UNSAFE.putInt(constant, UNSAFE.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), previous.length);

                T[] values = (T[]) Array.newInstance(enumType, previous.length + 1);
                System.arraycopy(previous, 0, values, 0, previous.length);
                values[previous.length] = constant;
                UNSAFE.putObjectVolatile(base, offset, values);

                for (String cache : new String[] {"enumConstants", "enumConstantDirectory"}) {
                    Field f = Class.class.getDeclaredField(cache);
                    UNSAFE.putObjectVolatile(enumType, UNSAFE.objectFieldOffset(f), null);
                }
                return constant;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not add " + enumName + " to " + enumType.getName(), e);
            }
        }
    }
}
