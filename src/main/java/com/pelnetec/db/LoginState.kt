/*
 * Four login states, from NONE to SILENT_LOGIN, with no behaviour attached.
 */
package com.pelnetec.db

enum class LoginState {
    NONE, PLATFORM, FULL, SILENT_LOGIN
}
