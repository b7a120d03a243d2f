package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep

/**
 * One module (step) of a KYC workflow config: its id, its type and its properties; a form module's
 * properties hold its sections and their components.
 * Partial: holds the members that the compiling callers use so far.
 */
@Keep
data class WorkflowModule(
    val id: String,
    val type: String,
    val subType: String? = null,
    val properties: Properties? = null,
) {
    @Keep
    data class Properties(
        val sections: List<Section>? = null,
    ) {
        @Keep
        data class Section(
            val id: String,
            val components: List<Component>? = null,
        ) {
            @Keep
            data class Component(
                val id: String,
                val type: String,
                val subType: String? = null,
                val supportedFiles: List<SupportedFile>? = null,
            ) {
                /** A kind of file that a file-upload component accepts: its type name and extensions. */
                @Keep
                data class SupportedFile(
                    val type: String,
                    val extensions: List<String> = emptyList(),
                    val overrideAllowedTypes: List<String>? = null,
                )
            }
        }
    }
}
