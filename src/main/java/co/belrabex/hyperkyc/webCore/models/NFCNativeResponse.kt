/*
 * Holds one result as a response string, an optional error message and code, and a back-press
 * flag, all defaulting to empty.
 */
package co.belrabex.hyperkyc.webCore.models

import androidx.annotation.Keep

@Keep
data class NFCNativeResponse(
    override val response: String? = null,
    override val errorMessage: String? = null,
    override val errorCode: Int? = null,
    override val isBackPressed: Boolean = false,
) : WebCoreNativeResponse()
