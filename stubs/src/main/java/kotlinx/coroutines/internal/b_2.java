// Stand-in for kotlinx-coroutines' renamed atomic-operation markers: only the members this app reads.
package kotlinx.coroutines.internal;

public final class b_2 {
    public static final Object b = new Object();
}
