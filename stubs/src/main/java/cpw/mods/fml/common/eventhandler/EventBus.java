// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Dispatches events to the {@link SubscribeEvent} methods of registered objects. A handler gets every
 * event its parameter type is assignable from, in priority order (registration order within one
 * priority); cancelled events reach only handlers with receiveCanceled.
 */
public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final EventPriority priority;
        final boolean receiveCanceled;

        Listener(Object target, Method method, SubscribeEvent sub) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
        }
    }

    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Scans the object's class and its superclasses for handlers. A method overridden in a subclass
     * is taken once (and called virtually). Registering the same object again does nothing.
     */
    public synchronized void register(Object target) {
        if (!registered.add(target)) {
            return;
        }
        Set<String> seen = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                String key = m.getName() + Arrays.toString(m.getParameterTypes());
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) || !seen.add(key)) {
                    continue;
                }
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
                }
                m.setAccessible(true);
                listeners.add(new Listener(target, m, sub));
            }
        }
    }

    /** Calls the matching handlers; returns whether the event ends up cancelled. */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        synchronized (this) {
            for (EventPriority priority : EventPriority.values()) {
                for (Listener l : listeners) {
                    if (l.priority == priority && l.eventType.isInstance(event)) {
                        matching.add(l);
                    }
                }
            }
        }
        for (Listener l : matching) {
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            try {
                l.method.invoke(l.target, event);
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
        return event.isCanceled();
    }
}
