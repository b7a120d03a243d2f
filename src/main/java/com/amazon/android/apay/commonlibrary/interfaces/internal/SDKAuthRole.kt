package com.amazon.android.apay.commonlibrary.interfaces.internal

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayAuthorizationRequest

/**
 * Contains required methods for authorization through
 * amazonpay bridge.
 */
internal interface SDKAuthRole {
    /**
     * Initiate authorization process in the background
     * @param authScopes auth scopes to be passed in auth call
     * @param clientId merchant Lwa Id.
     * @param codeChallenge server generated code challenge
     * @param activity Activity required to call auth
     */
    fun startAuth(
        authScopes: List<String>?,
        clientId: String,
        codeChallenge: String,
        activity: Activity,
        requestCode: Int
    )

    /**
     * Returns intent which can be used to start
     * amazonPay authorization in an activity.
     *
     * @param amazonPayAuthorizationRequest model object containing configuration for authorization
     * @param context context of the activity through which authorization call is made
     * @return [Intent]
     */
    fun getAuthorizationIntent(
        amazonPayAuthorizationRequest: AmazonPayAuthorizationRequest,
        context: Context
    ): Intent
}
