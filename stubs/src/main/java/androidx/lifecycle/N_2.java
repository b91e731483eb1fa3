// Stand-in for a renamed androidx.lifecycle ViewModel subclass: only the members this app calls.
package androidx.lifecycle;

public class N_2 extends S_2 {
}
