// Stand-in for the Play Billing library's BillingClient, which no registry reached here serves.
// MainActivity only declares a field of this type; no billing is done.
package com.android.billingclient.api;

/**
 * Has no members, unlike the library's class.
 */
public abstract class BillingClient {
}
