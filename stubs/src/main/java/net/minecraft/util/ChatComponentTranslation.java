// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A translated chat text: the format for the key (from {@link #LANG}, else the key itself) with its
 * %s / %n$s / %d placeholders filled by the arguments' text. When the arguments don't fit the
 * format, the text is the key.
 */
public class ChatComponentTranslation extends ChatComponentStyle {
    /** Known formats by key (there are no language files here). */
    public static final Map<String, String> LANG = new HashMap<>();
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

    static {
        LANG.put("chat.type.text", "<%s> %s");
        LANG.put("screenshot.success", "Saved screenshot as %s");
        LANG.put("screenshot.failure", "Couldn't save screenshot: %s");
    }

    private final String key;
    private final Object[] formatArgs;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_150271_j() {
        return formatArgs;
    }

    @Override
    public String func_150261_e() {
        String format = LANG.containsKey(key) ? LANG.get(key) : key;
        Matcher m = PLACEHOLDER.matcher(format);
        StringBuilder out = new StringBuilder();
        int last = 0;
        int next = 0;
        while (m.find()) {
            out.append(format, last, m.start());
            last = m.end();
            String conversion = m.group(2);
            if (conversion.equals("%")) {
                out.append('%');
                continue;
            }
            if (!conversion.equals("s") && !conversion.equals("d")) {
                return key;
            }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index < 0 || index >= formatArgs.length) {
                return key;
            }
            Object arg = formatArgs[index];
            out.append(arg instanceof IChatComponent ? ((IChatComponent) arg).func_150260_c() : String.valueOf(arg));
        }
        out.append(format.substring(last));
        return out.toString();
    }
}
