/*
 * Holds optional workflow, text and UI config strings; constructor and fields are module-internal.
 */
package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep

@Keep // To avoid obfuscation
data class JSONConfigStore internal constructor(
    internal var workflowConfig: String? = null,
    internal var textConfig: String? = null,
    internal var uiConfig: String? = null
)
