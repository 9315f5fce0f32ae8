// Stand-in for LWJGL 2: plain replacement written from the mod's calls.
package org.lwjgl.input;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** No keyboard device here: a key is down only while setKeyDown says so. */
public class Keyboard {
    private static final Set<Integer> keysDown = ConcurrentHashMap.newKeySet();
    private static volatile boolean repeatEvents;

    public static boolean isKeyDown(int key) {
        return keysDown.contains(key);
    }

    public static void setKeyDown(int key, boolean down) {
        if (down) {
            keysDown.add(key);
        } else {
            keysDown.remove(key);
        }
    }

    public static void enableRepeatEvents(boolean enable) {
        repeatEvents = enable;
    }
}
