package app.ads;

/** Holds a single boolean flag. */
public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(int identifier, String name, boolean value) {
        this.enabled = value;
    }
}
