// Stand-in for Glide's DownsampleStrategy (n0.n_2): only the constant this app names.
package n0;

public final class n_2 {
    public static final n_2 b = new n_2();
}
