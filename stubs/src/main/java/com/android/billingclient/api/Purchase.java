// Stand-in for the Google Play Billing library class com.android.billingclient.api.Purchase: only the members this app calls.
package com.android.billingclient.api;

public class Purchase {
}
