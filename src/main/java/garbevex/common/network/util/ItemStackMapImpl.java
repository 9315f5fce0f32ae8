/*
 * Maps ItemStacks to values by item identity and damage value, through a private Key of those two
 * and a LinkedHashMap from Key to the stack-and-value entry last put. put, get, containsKey and
 * remove each turn their argument into a Key through keyOf, so another stack of the same item and
 * damage reaches the same entry. entrySet shows the stored entries in insertion order and reports
 * the stored stack, not the one used for a lookup.
 */
package garbevex.common.network.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A map keyed by ItemStack. ItemStack has no value equality of its own, so keys match by item and
 * damage value: a fresh stack of the same item and damage finds the entry. Stack size and NBT are
 * ignored.
 */
public class ItemStackMapImpl<V> extends AbstractMap<ItemStack, V> {
    /**
     * Each value keeps the stack last put under its key, so entrySet can return real ItemStack
     * keys.
     */
    private final Map<Key, Map.Entry<ItemStack, V>> map = new LinkedHashMap<>();

    /**
     * Returns null for anything that is not an ItemStack, including null; get, containsKey and
     * remove then look up the null key, which put never stores, so they find nothing.
     */
    private static Key keyOf(Object o) {
        if (!(o instanceof ItemStack)) {
            return null;
        }
        ItemStack stack = (ItemStack) o;
        return new Key(stack.func_77973_b(), stack.func_77960_j());
    }

    @Override
    public V put(ItemStack stack, V value) {
        Key key = keyOf(stack);
        if (key == null) {
            throw new NullPointerException("ItemStack key");
        }
        // Replacing stores the new stack as the key: putting a stack of 5 and then a stack of 1 of
        // the same item and damage leaves one entry holding the size-1 stack and returns the first
        // value.
        Map.Entry<ItemStack, V> old = map.put(key, new SimpleEntry<>(stack, value));
        return old == null ? null : old.getValue();
    }

    @Override
    public V get(Object o) {
        Map.Entry<ItemStack, V> entry = map.get(keyOf(o));
        return entry == null ? null : entry.getValue();
    }

    @Override
    public boolean containsKey(Object o) {
        return map.containsKey(keyOf(o));
    }

    @Override
    public V remove(Object o) {
        Map.Entry<ItemStack, V> old = map.remove(keyOf(o));
        return old == null ? null : old.getValue();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<Map.Entry<ItemStack, V>> entrySet() {
        return new AbstractSet<Map.Entry<ItemStack, V>>() {
            @Override
            public Iterator<Map.Entry<ItemStack, V>> iterator() {
                // Removing through this iterator removes from the backing map, so the view and the
                // map stay in step.
                return map.values().iterator();
            }

            @Override
            public int size() {
                return map.size();
            }
        };
    }

    private static final class Key {
        final Item item;
        final int damage;

        Key(Item item, int damage) {
            this.item = item;
            this.damage = damage;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            return item == other.item && damage == other.damage;
        }

        @Override
        public int hashCode() {
            // Identity hash matches the == test in equals, so equal keys always hash alike.
            return System.identityHashCode(item) * 31 + damage;
        }
    }
}
