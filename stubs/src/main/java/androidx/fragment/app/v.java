// Stand-in for the renamed androidx.fragment LaunchedFragmentInfo: only the members this app reads.
package androidx.fragment.app;

public final class v {
    public String a;
}
