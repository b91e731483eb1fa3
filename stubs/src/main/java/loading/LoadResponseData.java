// Stand-in for the InMobi SDK's ad load response data, here under the short name loading.LoadResponseData: only the members this app calls.
package loading;

public class LoadResponseData {
}
