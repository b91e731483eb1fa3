package linereader;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes of a line that runs past LineReader's buffer. A CR kept at the end, from a
 * CRLF split between two reads, is dropped when the line is built.
 */
public final class LineBuffer extends ByteArrayOutputStream {
  public final LineReader reader;

  public LineBuffer(LineReader reader, int initialSize) {
    super(initialSize);
    this.reader = reader;
  }

  @Override
  public String toString() {
    // Only one trailing CR is dropped: bytes "ab\r" (count 3) decode as "ab". An empty buffer
    // gives length 0 and reads nothing.
    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
    return new String(buf, 0, length, reader.charset);
  }
}
