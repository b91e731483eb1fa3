// Stand-in for androidx.fragment's FragmentActivity: only the members this app reads (its fragments
// field here is the manager itself, not a FragmentController).
package androidx.fragment.app;

public class FragmentActivity {
    public FragmentManager fragments;
}
