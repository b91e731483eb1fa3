// Stand-in for androidx.activity's ActivityResultCallback: only the members this app overrides.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
