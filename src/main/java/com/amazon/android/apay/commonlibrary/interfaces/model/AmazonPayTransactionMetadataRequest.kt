/*
 * Wraps an optional map of transaction metadata; the no-argument constructor leaves it null.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

import java.util.HashMap

class AmazonPayTransactionMetadataRequest (
    val data: HashMap<String, Any>?
) {
    constructor() : this(null)
}
