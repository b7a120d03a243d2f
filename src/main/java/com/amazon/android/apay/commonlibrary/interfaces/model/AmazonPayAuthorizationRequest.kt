/*
 * Carries the client id and code challenge for authorization; the two-argument constructor leaves
 * additionalAuthScopes null.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

class AmazonPayAuthorizationRequest (
    val clientId: String,
    val codeChallenge: String,
    val additionalAuthScopes: List<String>?
) {
    constructor(
        clientId: String,
        codeChallenge: String
    ) : this(clientId, codeChallenge, null)
}
