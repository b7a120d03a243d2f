/*
 * Builds the intent that opens AuthActivity. startAuth packs its arguments into an
 * AmazonPayAuthorizationRequest and launches that intent for a result, while
 * getAuthorizationIntent returns the same kind of intent for the caller to launch.
 */
package com.amazon.identity.auth.apay.role

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKAuthRole
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayAuthorizationRequest
import com.amazon.identity.auth.apay.activity.AuthActivity
import java.util.UUID
import state.AuthState

/**
 * The auth role AmazonPay loads by the name in the ApaySDKAuthRole string: it opens [AuthActivity]
 * with the auth state (stitching id, extra scopes, code challenge) under "AuthRequest".
 */
internal class SDKAuthRoleImpl : SDKAuthRole {

    override fun startAuth(
        authScopes: List<String>?,
        clientId: String,
        codeChallenge: String,
        activity: Activity,
        requestCode: Int
    ) {
        // The result comes back to the activity under requestCode.
        activity.startActivityForResult(
            authIntent(activity, AmazonPayAuthorizationRequest(clientId, codeChallenge, authScopes)),
            requestCode
        )
    }

    override fun getAuthorizationIntent(
        amazonPayAuthorizationRequest: AmazonPayAuthorizationRequest,
        context: Context
    ): Intent = authIntent(context, amazonPayAuthorizationRequest)

    private fun authIntent(context: Context, request: AmazonPayAuthorizationRequest): Intent {
        // Makes a new random id for each intent and puts it both in the "stitchingId" extra and
        // inside the AuthState, so the two agree and each attempt gets its own id.
        val stitchingId = UUID.randomUUID().toString()
        return Intent(context, AuthActivity::class.java)
            .putExtra("stitchingId", stitchingId)
            .putExtra("AuthRequest", AuthState(stitchingId, request.additionalAuthScopes, request.codeChallenge))
    }
}
