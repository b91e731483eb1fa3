package app.imageoptions;

import java.io.File;

/**
 * Writes data to a file.
 */
public interface FileEncoder {
  /**
   * Writes data into file under the given options. The boolean reports whether it succeeded.
   */
  boolean encode(Object data, File file, Options options);
}
