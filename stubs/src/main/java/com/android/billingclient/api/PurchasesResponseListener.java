// Stand-in for the Google Play Billing library class com.android.billingclient.api.PurchasesResponseListener: only the members this app calls.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
