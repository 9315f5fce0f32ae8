// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A .cfg text file of categories holding typed properties:
 * <pre>
 * main {
 *     # comment
 *     S:KEY &lt;
 *         first
 *         second
 *      &gt;
 *     I:COUNT=3
 * }
 * </pre>
 * Each get returns the stored property, or adds one with the default (a stored value of the wrong
 * shape or type is reset to the default). hasChanged tells whether save has something new to write.
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private static final Pattern PLAIN_NAME = Pattern.compile("[A-Za-z0-9_.\\-]+");

    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    /** (Re)reads the file; a missing file gives an empty configuration. */
    public void load() {
        categories.clear();
        changed = false;
        // A missing file leaves the configuration empty and is not created; Forge's load first
        // makes the parent folders and an empty file.
        if (file == null || !file.exists()) {
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error throws here, where Forge prints the stack trace and goes on.
            throw new RuntimeException("Could not read config " + file, e);
        }
        Deque<String> open = new ArrayDeque<>();
        Property.Type listType = null;
        String listName = null;
        List<String> listValues = null;
        for (String line : lines) {
            String t = line.trim();
            if (listValues != null) {
                if (t.equals(">")) {
                    category(open).put(listName, new Property(listName, listValues.toArray(new String[0]), listType));
                    listValues = null;
                } else {
                    listValues.add(t);
                }
                continue;
            }
            if (t.isEmpty() || t.startsWith("#")) {
                continue;
            }
            if (t.endsWith("{")) {
                String name = unquote(t.substring(0, t.length() - 1).trim());
                // A nested category is stored flat under its dotted path, which also becomes its
                // getName; in Forge it is a child of the outer category, and getName gives only
                // its own part.
                open.push(open.isEmpty() ? name : open.peek() + "." + name);
                category(open);
            } else if (t.equals("}")) {
                if (!open.isEmpty()) {
                    open.pop();
                }
            } else if (t.length() > 2 && t.charAt(1) == ':') {
                Property.Type type = Property.Type.byId(t.charAt(0));
                String rest = t.substring(2);
                if (rest.endsWith("<")) {
                    listType = type;
                    listName = unquote(rest.substring(0, rest.length() - 1).trim());
                    listValues = new ArrayList<>();
                } else {
                    int eq = rest.startsWith("\"") ? rest.indexOf('=', rest.indexOf('"', 1)) : rest.indexOf('=');
                    if (eq > 0) {
                        String name = unquote(rest.substring(0, eq).trim());
                        category(open).put(name, new Property(name, rest.substring(eq + 1), type));
                    }
                }
            }
        }
        for (ConfigCategory c : categories.values()) {
            c.resetChangedState();
        }
    }

    private ConfigCategory category(Deque<String> open) {
        String name = open.isEmpty() ? CATEGORY_GENERAL : open.peek();
        ConfigCategory c = categories.get(name);
        if (c == null) {
            c = new ConfigCategory(name);
            categories.put(name, c);
        }
        return c;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static String quote(String s) {
        return PLAIN_NAME.matcher(s).matches() ? s : "\"" + s + "\"";
    }

    /** The category with that name, created (and the config marked changed) when missing. */
    public ConfigCategory getCategory(String name) {
        // A dotted name makes one flat category here; Forge splits it on the dots and builds a
        // parent and child category for each part.
        ConfigCategory c = categories.get(name);
        if (c == null) {
            c = new ConfigCategory(name);
            categories.put(name, c);
            changed = true;
        }
        return c;
    }

    public Property get(String category, String key, String[] defaultValues, String comment) {
        return get(category, key, null, defaultValues, comment, Property.Type.STRING);
    }

    public Property get(String category, String key, int[] defaultValues, String comment) {
        String[] defaults = new String[defaultValues.length];
        for (int i = 0; i < defaultValues.length; i++) {
            defaults[i] = Integer.toString(defaultValues[i]);
        }
        return get(category, key, null, defaults, comment, Property.Type.INTEGER);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, Boolean.toString(defaultValue), null, comment, Property.Type.BOOLEAN);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, Integer.toString(defaultValue), null, comment, Property.Type.INTEGER);
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, defaultValue, null, comment, Property.Type.STRING);
    }

    private Property get(String category, String key, String defaultValue, String[] defaultValues, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        boolean list = defaultValues != null;
        Property prop = cat.get(key);
        if (prop == null || prop.isList() != list || prop.getType() != type) {
            prop = list ? new Property(key, defaultValues, type) : new Property(key, defaultValue, type);
            cat.put(key, prop);
        } else if (list && type == Property.Type.INTEGER && !prop.isIntList()) {
            prop.set(defaultValues);
        } else if (!list && type == Property.Type.INTEGER && !prop.isIntValue()) {
            prop.set(defaultValue);
        } else if (!list && type == Property.Type.BOOLEAN && !prop.isBooleanValue()) {
            prop.set(defaultValue);
        }
        prop.comment = comment;
        return prop;
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (ConfigCategory c : categories.values()) {
            if (c.hasChanged()) {
                return true;
            }
        }
        return false;
    }

    /** Writes every category to the file and clears the changed state. */
    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        for (ConfigCategory c : categories.values()) {
            if (c.comment != null) {
                for (String line : c.comment.split("\n")) {
                    out.append("# ").append(line).append('\n');
                }
            }
            // Every category is written at the top level under its full name, where Forge writes
            // child categories inside their parent's block.
            out.append(quote(c.getName())).append(" {\n");
            for (Property p : c.getOrderedValues()) {
                if (p.comment != null && !p.comment.isEmpty()) {
                    for (String line : p.comment.split("\n")) {
                        out.append("    # ").append(line).append('\n');
                    }
                }
                out.append("    ").append(p.getType().id).append(':').append(quote(p.getName()));
                if (p.isList()) {
                    out.append(" <\n");
                    for (String v : p.getStringList()) {
                        out.append("        ").append(v).append('\n');
                    }
                    out.append("     >\n\n");
                } else {
                    out.append('=').append(p.getString()).append("\n\n");
                }
            }
            out.append("}\n\n\n");
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A write error throws here; Forge catches it and prints the stack trace.
            throw new RuntimeException("Could not write config " + file, e);
        }
        changed = false;
        for (ConfigCategory c : categories.values()) {
            c.resetChangedState();
        }
    }
}
