// Stand-in for the InMobi SDK's ad load response data, here under the short name data.LoadResponseData: only the members this app calls.
package data;

public class LoadResponseData {
}
