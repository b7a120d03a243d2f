/*
 * Answers each metadata fetch by handing the request and activity to a PaymentMetaDataManager and
 * returning its string as is.
 */
package com.amazon.android.apay.commonlibrary.commonlib.role

import android.app.Activity
import com.amazon.android.apay.commonlibrary.commonlib.manager.PaymentMetaDataManager
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKPaymentMetadataRole
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest

/**
 * The payment metadata role AmazonPay loads by the name in the ApaySDKPaymentMetadataRole string.
 */
internal class SDKPaymentMetadataRoleImpl : SDKPaymentMetadataRole {

    /**
     * Builds a new manager on each call, so no manager instance is kept between requests.
     */
    override fun fetchPaymentMetadata(request: AmazonPayTransactionMetadataRequest, activity: Activity): String =
        PaymentMetaDataManager().getPaymentMetaData(request, activity)
}
