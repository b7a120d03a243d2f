package co.belrabex.hyperkyc.core.hv.models

import androidx.annotation.Keep

/** The UI config of one form component: its margins and paddings as raw strings from the config. */
@Keep
data class DynamicFormUIConfig(
    val marginTop: String? = null,
    val marginBottom: String? = null,
    val marginLeft: String? = null,
    val marginRight: String? = null,
    val paddingTop: String? = null,
    val paddingBottom: String? = null,
    val paddingLeft: String? = null,
    val paddingRight: String? = null,
    // the component's text and box styling (DynamicFormUtils)
    val color: String? = null,
    val fontSize: String? = null,
    val font: String? = null,
    val fontWeight: String? = null,
    val borderColor: String? = null,
    val backgroundColor: String? = null,
    val alignment: String? = null,
)
