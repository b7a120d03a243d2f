package com.a23.common

object UserSession {
    /**
     * Empty string, not null, means no user is set.
     */
    var userId: String = ""
    var userName: String = ""
}
