/*
 * Receives Play Billing purchase-query results and ignores them; the empty body reads neither the
 * result code nor the purchase list.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseResponseListener implements PurchasesResponseListener {

    @Override
    public void onQueryPurchasesResponse(final BillingResult billingResult, final List<Purchase> purchases) {
    }
}
