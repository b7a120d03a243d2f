package co.belrabex.hyperkyc.core.hv.models

import androidx.annotation.Keep

/**
 * The UI config of a workflow: branding colour and background image (for all modules or per
 * module id), and the UI config of each form component (keyed by module id, then component id).
 */
@Keep
data class HSUIConfig(
    val brandingColor: String? = null,
    val backgroundImageUrl: String? = null,
    val moduleBrandingColors: Map<String, String>? = null,
    val moduleBackgroundImageUrls: Map<String, String>? = null,
    val dynamicFormUIConfigs: Map<String, Map<String, DynamicFormUIConfig>>? = null,
) {
    fun getModuleBrandingColor(moduleId: String): String? = moduleBrandingColors?.get(moduleId)

    fun getModuleBackgroundImageUrl(moduleId: String): String? =
        moduleBackgroundImageUrls?.get(moduleId) ?: backgroundImageUrl

    fun getDynamicFormUIConfig(moduleId: String, componentId: String): DynamicFormUIConfig? =
        dynamicFormUIConfigs?.get(moduleId)?.get(componentId)
}
