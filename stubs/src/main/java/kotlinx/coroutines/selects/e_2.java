// Stand-in for kotlinx-coroutines' renamed select markers: only the members this app reads.
package kotlinx.coroutines.selects;

public final class e_2 {
    public static final Object b = new Object();
}
