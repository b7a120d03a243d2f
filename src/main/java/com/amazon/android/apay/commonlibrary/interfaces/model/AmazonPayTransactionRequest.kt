/*
 * Holds a payment URL with optional extra data; the one-argument constructor leaves data null.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

import java.util.HashMap

class AmazonPayTransactionRequest(
    val paymentUrl: String,
    val data: HashMap<String, Any>?
) {
    constructor(paymentUrl: String) : this(paymentUrl, null)
}
