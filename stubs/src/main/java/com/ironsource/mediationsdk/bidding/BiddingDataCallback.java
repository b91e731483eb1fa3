// Stand-in for the IronSource SDK class com.ironsource.mediationsdk.bidding.BiddingDataCallback: only the members this app calls.
package com.ironsource.mediationsdk.bidding;

public interface BiddingDataCallback {
}
