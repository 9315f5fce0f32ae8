// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.common.config;

/** One typed config entry: a single value or a list, with a comment. */
public class Property {
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        public final char id;

        Type(char id) {
            this.id = id;
        }

        public static Type byId(char id) {
            for (Type t : values()) {
                if (t.id == id) {
                    return t;
                }
            }
            return STRING;
        }
    }

    private final String name;
    private final Type type;
    private final boolean isList;
    private String value;
    private String[] values;
    private boolean changed;
    public String comment;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.type = type;
        this.isList = false;
        this.value = value;
    }

    public Property(String name, String[] values, Type type) {
        this.name = name;
        this.type = type;
        this.isList = true;
        this.values = values.clone();
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isList() {
        return isList;
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }

    public String getString() {
        return value;
    }

    /** The value as an int, or 0 when it is not one. */
    public int getInt() {
        return isIntValue() ? Integer.parseInt(value.trim()) : 0;
    }

    public boolean isIntValue() {
        try {
            Integer.parseInt(value.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(value == null ? null : value.trim());
    }

    public boolean isBooleanValue() {
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "false".equalsIgnoreCase(value.trim()));
    }

    public String[] getStringList() {
        return values.clone();
    }

    /** The list entries that are ints (others are skipped). */
    public int[] getIntList() {
        int[] out = new int[values.length];
        int n = 0;
        for (String v : values) {
            try {
                out[n] = Integer.parseInt(v.trim());
                n++;
            } catch (RuntimeException ignored) {
                // not an int
            }
        }
        return java.util.Arrays.copyOf(out, n);
    }

    public boolean isIntList() {
        return getIntList().length == values.length;
    }

    public void set(String v) {
        // Only a differing value marks the property changed here, whereas Forge's setter marks it
        // changed on every call, so hasChanged can differ after setting the same value again.
        if (!v.equals(value)) {
            changed = true;
        }
        value = v;
    }

    public void set(int v) {
        set(Integer.toString(v));
    }

    public void set(boolean v) {
        set(Boolean.toString(v));
    }

    public void set(String[] v) {
        if (!java.util.Arrays.equals(v, values)) {
            changed = true;
        }
        values = v.clone();
    }

    public void set(int[] v) {
        String[] s = new String[v.length];
        for (int i = 0; i < v.length; i++) {
            s[i] = Integer.toString(v[i]);
        }
        set(s);
    }

    @Override
    public String toString() {
        return isList ? java.util.Arrays.toString(values) : value;
    }
}
