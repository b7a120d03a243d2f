/*
 * Pairs a form component id with its supported-file settings; @Keep shields it from code
 * shrinking.
 */
package co.belrabex.hyperkyc.ui.form.models

import androidx.annotation.Keep

import co.belrabex.hyperkyc.data.models.WorkflowModule

@Keep
data class FormFilePickUIEvent(
    val componentId : String,
    val supportedFile : WorkflowModule.Properties.Section.Component.SupportedFile
)
