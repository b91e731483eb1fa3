// Stand-in for the InMobi SDK's ad load result callback, here under the short name ads.LoadResultCallback: only the members this app calls.
package ads;

public interface LoadResultCallback {
}
