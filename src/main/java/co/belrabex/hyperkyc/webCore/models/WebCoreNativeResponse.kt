/*
 * Sealed base that fixes the four result fields every native response subtype must supply.
 */
package co.belrabex.hyperkyc.webCore.models

import androidx.annotation.Keep

@Keep
sealed class WebCoreNativeResponse {
    abstract val response: String?
    abstract val errorMessage: String?
    abstract val errorCode: Int?
    abstract val isBackPressed: Boolean
}
