// Stand-in for Glide's DiskCacheStrategy (g0.m_2): only the constant this app names.
package g0;

public final class m_2 {
    public static final m_2 c = new m_2();
}
