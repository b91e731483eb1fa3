// Stand-in for the renamed androidx.fragment FragmentActivity: only the members this app reads.
package androidx.fragment.app;

public class n_2 {
    public y_2 d;
}
