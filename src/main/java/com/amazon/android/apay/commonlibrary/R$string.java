/*
 * Integer string resource identifiers; the cancel message takes its value from the host
 * application's R.string class.
 */
package com.amazon.android.apay.commonlibrary;

public final class R$string {
    public static final int ApaySDKBrowsingRole = 2132017153;
    public static final int ApaySDKPaymentMetadataRole = 2132017154;
    public static final int canceling_your_amazon_pay_transaction = air.com.ace2three.mobile.cash.R.string.canceling_your_amazon_pay_transaction;
}
