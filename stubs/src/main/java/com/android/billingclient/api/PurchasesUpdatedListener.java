// Stand-in for the Google Play Billing library class com.android.billingclient.api.PurchasesUpdatedListener: only the members this app calls.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
