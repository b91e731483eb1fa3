// Stand-in for the InMobi SDK's ad load result callback, here under the short name loading.LoadResultCallback: only the members this app calls.
package loading;

public interface LoadResultCallback {
}
