/*
 * Callback that writes an option's key bytes and its value into a MessageDigest.
 */
package app.imageoptions;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] key, Object value, MessageDigest messageDigest);
}
