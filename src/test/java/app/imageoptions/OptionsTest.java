/*
 * Tests that an Option not set in Options yields its own default, and that Options compare and
 * hash by key alone. It also checks that an Option prints its key and refuses an empty key with
 * IllegalArgumentException.
 */
package app.imageoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class OptionsTest {

    @Test
    public void unsetOptionGivesItsDefault() {
        Options options = new Options();
        assertEquals(7, options.get(Option.of(7, "size")));
    }

    @Test
    public void optionsAreEqualByKeyAloneAndNeedAKey() {
        assertEquals(Option.of(1, "k"), Option.of(2, "k"));
        assertEquals(Option.of(1, "k").hashCode(), Option.of(2, "k").hashCode());
        assertNotEquals(Option.of(1, "k"), Option.of(1, "j"));
        assertEquals("Option{key='k'}", Option.of(1, "k").toString());
        assertThrows(IllegalArgumentException.class, () -> Option.of(1, ""));
    }
}
