// Stand-in for the Play Billing library's Purchase, which no registry reached here serves.
// It only types the list that PurchasesUpdatedListener.onPurchasesUpdated receives.
package com.android.billingclient.api;

/**
 * Has no members, unlike the library's class.
 */
public class Purchase {
}
