// Stand-in for Glide's BaseRequestOptions (v0.a_2): only the members this app calls; the options are taken and not used
// (an ImageView fits its image to the centre by default).
package v0;

public class a_2 {

    public a_2 i(n0.n_2 strategy, n0.u_2 transformation, boolean required) {
        return this;
    }

    public a_2 d(g0.m_2 cacheStrategy) {
        return this;
    }
}
