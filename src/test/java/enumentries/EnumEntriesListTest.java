/*
 * Checks that EnumEntriesList, built over an enum's values() array, reports its size, checks index
 * bounds, and finds an element only when it is that same constant, not another enum's constant
 * that shares an ordinal.
 */
package enumentries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnumEntriesListTest {
    enum Color { RED, GREEN }
    enum Size { SMALL, LARGE, HUGE }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Test
    public void getContainsAndIndexOfGoByIdentity() {
        EnumEntriesList<Color> colors = new EnumEntriesList<>(Color.values());
        assertEquals(2, colors.size());
        assertEquals(Color.GREEN, colors.get(1));
        // Indexes 2 and -1 lie just outside 0..size-1, so both must throw rather than read past
        // the backing array.
        assertThrows(IndexOutOfBoundsException.class, () -> colors.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> colors.get(-1));
        assertTrue(colors.contains(Color.RED));
        assertEquals(1, colors.indexOf(Color.GREEN));
        assertEquals(1, colors.lastIndexOf(Color.GREEN));
        // A constant of another enum with an ordinal in range is not an entry.
        java.util.List raw = colors;
        // Size.LARGE has ordinal 1, which is inside Color's range 0..1, so a check by ordinal
        // alone would find GREEN; only an identity check gives false.
        assertFalse(raw.contains(Size.LARGE));
        // Size.HUGE has ordinal 2, past Color's last index, so indexOf must answer -1 rather than
        // throw.
        assertEquals(-1, raw.indexOf(Size.HUGE));
    }
}
