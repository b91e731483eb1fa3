package app.imageoptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key whose contents can be written into a message digest.
 */
public interface CacheKey {
  Charset CHARSET = Charset.forName("UTF-8");

  boolean equals(Object other);

  int hashCode();

  /**
   * Equal keys must write identical bytes so that digests agree with equals.
   */
  void updateDigest(MessageDigest messageDigest);
}
