/*
 * An option is identified only by its non-empty key: equals and hashCode ignore the default value
 * and the updater. It carries a default value, a KeyUpdater used when Options writes its values
 * into a digest, and key bytes that Options encodes once and caches.
 */
package app.imageoptions;

import android.text.TextUtils;

import support.ProfileInstallDiagnostics;
import shared.Texts;

/**
 * Defines a single option identified by a string key.
 */
public final class Option {
    /**
     * Updater shared by every option made through of.
     */
    public static final ProfileInstallDiagnostics EMPTY_UPDATER = new ProfileInstallDiagnostics(27);
    public final String key;
    public final Object value;
    public final KeyUpdater updater;
    /**
     * volatile, so bytes written by one thread are seen by others; threads that race to fill it
     * store equal arrays.
     */
    public volatile byte[] cachedKeyBytes;

    public Option(final String key, final Object value, final KeyUpdater updater) {
        super();
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.value = value;
            this.updater = updater;
        }
    }

    /**
     * Takes the value first and the key second, the reverse of the constructor.
     */
    public static Option of(final Object value, final String key) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    public final boolean equals(final Object other) {
        if (other instanceof Option) {
            final Option option = (Option) other;
            return this.key.equals(option.key);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return Texts.appendAndBuild(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
