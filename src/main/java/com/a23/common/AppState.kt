/*
 * Shared language and region codes, both empty until something assigns them.
 */
package com.a23.common

object AppState {
    var languageCode: String = ""
    var regionCode: String = ""
}
