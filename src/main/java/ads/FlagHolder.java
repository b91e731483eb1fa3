/*
 * Holds one enabled flag; the int and String constructor arguments are not stored.
 */
package ads;

public final class FlagHolder {

    public FlagHolder(int lhs, String rhs, boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean enabled;

}
