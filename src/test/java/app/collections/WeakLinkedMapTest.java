/*
 * Tests WeakLinkedMap's ordered iteration, its removal while an iterator is open, and its
 * equality. Because the map has no put, mapOf appends LinkedEntry nodes at the tail and keeps
 * head, tail and size consistent. The keys helper drains any iterator into a list of keys for
 * comparison.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class WeakLinkedMapTest {

    /** The map has no put: entries are linked through its public fields, as its users do. */
    private static WeakLinkedMap mapOf(String... keysAndValues) {
        WeakLinkedMap map = new WeakLinkedMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            LinkedEntry entry = new LinkedEntry(keysAndValues[i], keysAndValues[i + 1]);
            // For an empty map the first entry becomes head; each later entry is chained after
            // tail in both directions.
            if (map.tail == null) {
                map.head = entry;
            } else {
                map.tail.next = entry;
                entry.previous = map.tail;
            }
            map.tail = entry;
            // size is kept by hand here; removeEntry lowers it, so four entries less two removals
            // leave 2.
            map.size++;
        }
        return map;
    }

    /**
     * Consumes the iterator, casting each element to Map.Entry.
     */
    private static List<Object> keys(Iterator<?> iterator) {
        List<Object> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            keys.add(((Map.Entry<?, ?>) iterator.next()).getKey());
        }
        return keys;
    }

    @Test
    public void iteratesInOrder() {
        assertEquals(List.of("a", "b", "c"), keys(mapOf("a", "1", "b", "2", "c", "3").iterator()));
    }

    @Test
    public void openIteratorGoesOnAfterRemoval() {
        WeakLinkedMap map = mapOf("a", "1", "b", "2", "c", "3", "d", "4");
        Iterator<?> iterator = map.iterator();
        assertEquals("a", ((Map.Entry<?, ?>) iterator.next()).getKey());
        // The entry the iterator would give next goes away: it skips to the one after.
        assertEquals("2", map.removeEntry("b"));
        assertEquals(List.of("c", "d"), keys(iterator));

        // After two calls to next this iterator stands after c, with d next.
        Iterator<?> atEnd = map.iterator();
        atEnd.next();
        atEnd.next();
        // Removing the last entry ends an iterator that stands before it.
        map.removeEntry("d");
        assertEquals(List.of(), keys(atEnd));
        assertEquals(List.of("a", "c"), keys(map.iterator()));
        assertEquals(2, map.size);
    }

    @Test
    public void equalsHashCodeAndToStringFollowEntries() {
        WeakLinkedMap map = mapOf("a", "1", "b", "2");
        // Equality and hash code follow keys, values and order: the same pairs in another order
        // differ, and so does a shorter map.
        assertEquals(mapOf("a", "1", "b", "2"), map);
        assertEquals(mapOf("a", "1", "b", "2").hashCode(), map.hashCode());
        assertNotEquals(mapOf("b", "2", "a", "1"), map);
        assertFalse(map.equals(mapOf("a", "1")));
        // toString lists the entries in order as key=value inside brackets.
        assertEquals("[a=1, b=2]", map.toString());
        assertTrue(map.equals(map));
    }
}
