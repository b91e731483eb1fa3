// Stand-in for kotlinx-coroutines' renamed CoroutineExceptionHandler key: only the members this app uses.
package kotlinx.coroutines;

public final class z_2 {
    public static final z_2 a = new z_2();
}
