package com.amazon.android.apay.commonlibrary.interfaces.internal

import android.app.Activity
import android.content.Context

import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest

/**
 * Contains required methods for opening the payment page through
 * amazonpay bridge.
 */
internal interface SDKBrowsingRole {
    /**
     * Returns the intent that opens the payment page ("Intent") and its launch options
     * ("Options", may be null).
     */
    fun getBrowsingIntent(payRequest: AmazonPayTransactionRequest, context: Context): Map<String, Any>

    /**
     * Opens the payment page from the activity, with reqId as the request code.
     */
    fun startBrowsing(payRequest: AmazonPayTransactionRequest, activity: Activity, reqId: Int)
}
