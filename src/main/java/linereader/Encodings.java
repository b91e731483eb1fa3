/*
 * Holds a single charset constant, and the private constructor prevents instances.
 */
package linereader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets LineReader takes.
 */
public final class Encodings {
  public static final Charset UTF_8 = StandardCharsets.UTF_8;

  private Encodings() {
  }
}
