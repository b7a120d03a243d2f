package com.a23.common

import android.app.Dialog

object UserSession {
    /**
     * Empty string, not null, means no user is set.
     */
    var userId: String = ""
    var userName: String = ""

    /** Mobile number the player entered, and the number the last OTP went to. */
    var mobileNumber: String = ""
    var otpMobileNumber: String = ""

    /** The OTP dialog that the session has on screen, if any. */
    var currentDialog: Dialog? = null

    @JvmStatic
    fun getInstance(): UserSession = this
}
