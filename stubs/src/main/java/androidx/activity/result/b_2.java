// Stand-in for the renamed androidx.activity ActivityResultCallback: only the members this app overrides.
package androidx.activity.result;

public interface b_2<O> {
    void e(O result);
}
