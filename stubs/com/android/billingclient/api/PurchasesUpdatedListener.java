// Stand-in for the Play Billing library's PurchasesUpdatedListener, which no registry reached
// here serves. Nothing calls it: without a billing service no purchase is ever reported.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
