/*
 * Holds the result of an authorization flow, with Gson names for its fields, and builds it from
 * the extras of the result Intent. Only status must be present; the auth code, client id and
 * redirect value may be null.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

import android.content.Intent

import com.google.gson.annotations.SerializedName

internal class AmazonAuthorizationResponse (
    @SerializedName("status")
    val status: String,
    @SerializedName("authCode")
    val authCode: String?,
    @SerializedName("lwaClientId")
    val lwaClientId: String?,
    @SerializedName("redirectUrl")
    val redirectUrl: String?
) {
    companion object {
        /**
         * Converts intent containing authorization result to
         * AmazonAuthorizationResponse object
         */
        fun fromIntent(
            data: Intent?
        ): AmazonAuthorizationResponse {
            try {
                // A null Intent, or extras without AUTH_STATUS, falls through to the second error;
                // missing extras or a null status trip a !!, and that exception is turned into the
                // first error.
                if (data != null && data.extras!!.containsKey("AUTH_STATUS")) {
                    val status = data.extras!!.getString("AUTH_STATUS")!!
                    val authCode = data.extras!!.getString("authCode")
                    val lwaClientId = data.extras!!.getString("lwaClientId")
                    // The redirectUrl field is filled from the extra keyed redirectUri.
                    val redirectUri = data.extras!!.getString("redirectUri")
                    return AmazonAuthorizationResponse(status, authCode, lwaClientId, redirectUri)
                }
            } catch (exception: Exception) {
                throw AmazonPayError("AUTH_ERROR",
                    "Error while reading authorization result")
            }
            throw AmazonPayError("AUTH_ERROR",
                "Intent passed is null or intent does not contain status extra")
        }
    }
}
