package com.amazon.android.apay.commonlibrary.interfaces.internal

import android.app.Activity

import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest

/**
 * Contains required methods for fetching payment metadata through
 * amazonpay bridge.
 */
internal interface SDKPaymentMetadataRole {
    /**
     * Returns the payment metadata for the request as a string.
     */
    fun fetchPaymentMetadata(request: AmazonPayTransactionMetadataRequest, activity: Activity): String
}
