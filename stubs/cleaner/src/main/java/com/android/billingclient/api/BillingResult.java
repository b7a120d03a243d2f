/*
 * Stand-in for Google Play Billing (no registry serves it here): only the members the cleaner
 * screens call. It always answers "unpaid": billing is unavailable, there are no products and no
 * purchases. Only a test may set purchases, through BillingClient.setTestPurchases.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
