// Stand-in for the Play Billing library's BillingResult, which no registry reached here serves.
// It only types the first argument of PurchasesUpdatedListener.onPurchasesUpdated.
package com.android.billingclient.api;

/**
 * Has no members, unlike the library's class.
 */
public final class BillingResult {
}
