// Stand-in for Glide's Util character table (renamed): only the members this app reads.
package util;

public final class CharTables {
    public static final char[] chars = new char[64];
}
