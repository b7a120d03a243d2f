/*
 * Carries the same four result fields as the NFC response, plus an extra data string and a flag
 * marking the last trigger.
 */
package co.belrabex.hyperkyc.webCore.models

import androidx.annotation.Keep

@Keep
data class WebViewNativeResponse(
    override val response: String? = null,
    override val errorMessage: String? = null,
    override val errorCode: Int? = null,
    override val isBackPressed: Boolean = false,
    val data: String? = null,
    val isLastTrigger: Boolean = false,
) : WebCoreNativeResponse()
