// Stand-in for Glide's FitCenter transformation (n0.u_2): only the constructor this app calls.
package n0;

public final class u_2 {
}
