/*
 * Exercises LineReader over temporary UTF-8 files. It covers LF and CRLF endings and a line meant
 * to exceed the reader's buffer. It also covers the failures for an unterminated last line, a
 * charset other than UTF-8 and reading after close.
 */
package linereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class LineReaderTest {

    /**
     * Writes the text as UTF-8 into a temp file that is deleted when the JVM exits, and returns an
     * open stream over it that the caller must close.
     */
    private static FileInputStream fileWith(String text) throws IOException {
        File file = File.createTempFile("lines", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return new FileInputStream(file);
    }

    @Test
    public void readsLfAndCrlfLinesThenEndOfFile() throws IOException {
        // CRLF must give "second" with no trailing carriage return, and "third" has no newline
        // after it.
        try (LineReader reader = new LineReader(fileWith("first\nsecond\r\nthird"), StandardCharsets.UTF_8)) {
            assertEquals("first", reader.readLine());
            assertEquals("second", reader.readLine());
            // An unterminated last line is not a line.
            assertThrows(EOFException.class, reader::readLine);
        }
    }

    @Test
    public void readsLineLongerThanBuffer() throws IOException {
        // é takes two bytes in UTF-8, so this 20001-character line is 20002 bytes and its
        // multibyte ending must come back intact.
        String longLine = "x".repeat(20000) + "é";
        try (LineReader reader = new LineReader(fileWith(longLine + "\nnext\n"), StandardCharsets.UTF_8)) {
            assertEquals(longLine, reader.readLine());
            assertEquals("next", reader.readLine());
        }
    }

    @Test
    public void refusesOtherCharsetAndReadingAfterClose() throws IOException {
        // The charset is checked in the constructor, before any read.
        assertThrows(IllegalArgumentException.class, () -> new LineReader(fileWith("a\n"), StandardCharsets.ISO_8859_1));
        LineReader reader = new LineReader(fileWith("a\n"), StandardCharsets.UTF_8);
        reader.close();
        // After close, readLine must fail with IOException instead of returning buffered data.
        assertThrows(IOException.class, reader::readLine);
    }
}
