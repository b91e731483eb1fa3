package linereader;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * reads lines
 */
public final class LineReader implements Closeable {

  public final FileInputStream input;
  public final Charset charset;

  public byte[] buffer;
  public int pos;
  public int limit;

  public LineReader(FileInputStream in, Charset charset) {
    if (charset == null) {
      throw new NullPointerException();
    } else if (!charset.equals(Encodings.UTF_8)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    input = in;
    this.charset = charset;
    this.buffer = new byte[8192];
  }

  public final String readLine() throws IOException {
    synchronized (input) {
      if (buffer == null) {
        throw new IOException("LineReader is closed");
      }

      // Read more data if we are at the end of the buffered data.
      if (pos >= limit) {
        int numBytesRead = input.read(this.buffer, 0, buffer.length);
        if (numBytesRead == -1) {
          throw new EOFException();
        }
        this.pos = 0;
        this.limit = numBytesRead;
      }

      // Try to find LF in the buffered data and return the line if successful.
      for (int i = this.pos; i != this.limit; i++) {
        if (buffer[i] == '\n') {
          int lineEnd = (i != this.pos && buffer[i - 1] == '\r') ? i - 1 : i;
          String res = new String(this.buffer, this.pos, lineEnd - this.pos, charset.name());
          this.pos = i + 1;
          return res;
        }
      }

      // Let's anticipate up to 80 characters on top of those already read.
      LineBuffer out = new LineBuffer(this, this.limit - this.pos + 80);
      while (true) {
        out.write(this.buffer, this.pos, this.limit - this.pos);
        // Mark unterminated line in case the read below throws EOFException or IOException.
        limit = -1;

        int numBytesRead = input.read(this.buffer, 0, buffer.length);
        if (numBytesRead == -1) {
          throw new EOFException();
        }
        this.pos = 0;
        this.limit = numBytesRead;
        for (int i = pos; i != this.limit; ++i) {
          if (buffer[i] == '\n') {
            if (i != this.pos) {
              out.write(this.buffer, this.pos, i - this.pos);
            }
            this.pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }

  @Override
  public final void close() throws IOException {
    synchronized (input) {
      if (buffer != null) {
        buffer = null;
        input.close();
      }
    }
  }
}
