/*
 * Round-trips a ProfileHeader through a file and checks that a file too short for a header is
 * rejected.
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class ProfileHeaderTest {

    @Test
    public void writeThenReadGivesEqualHeader() throws IOException {
        File file = File.createTempFile("profile", ".hdr");
        file.deleteOnExit();
        ProfileHeader header = new ProfileHeader(31, 2, 1234567890123L, 42L);
        header.write(file);
        // The written header is exactly 24 bytes for these values.
        assertEquals(24, file.length());
        assertEquals(header, ProfileHeader.read(file));
        // read returns a new object, so equal headers must also give equal hash codes.
        assertEquals(header.hashCode(), ProfileHeader.read(file).hashCode());

        // A 10-byte file is shorter than the 24-byte header, so read must throw EOFException
        // instead of returning a partial header.
        Files.write(file.toPath(), new byte[10]);
        assertThrows(EOFException.class, () -> ProfileHeader.read(file));
    }
}
