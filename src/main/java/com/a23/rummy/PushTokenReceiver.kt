/*
 * Passes each non-empty push token to CTUtil.pushFcmRegistrationId and ignores empty ones.
 */
package com.a23.rummy

import com.a23.clevertap.util.CTUtil

object PushTokenReceiver : (String) -> Unit {
    override fun invoke(token: String) {
        if (token.isNotEmpty()) {
            CTUtil.pushFcmRegistrationId(token)
        }
    }
}
