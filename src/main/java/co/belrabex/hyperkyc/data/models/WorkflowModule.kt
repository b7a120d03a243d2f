package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import java.io.Serializable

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
) : Serializable {
    /** The module that a form handler sent the run to next, if any. */
    var nextStep: String? = null
        private set

    fun setNext(step: String?) {
        nextStep = step
    }

    @Keep
    data class Properties(
        val sections: List<Section>? = null,
    ) : Serializable {
        /**
         * One statement of a video statement module: whether it is on (a "yes"/"no" or an
         * expression), its duration in ms, the id of the next statement and its checks.
         */
        @Keep
        data class Statement(
            val enable: String? = null,
            val text: String? = null,
            val duration: Long? = null,
            val next: String? = null,
            val checks: Checks? = null,
        ) : Serializable {
            @Keep
            data class Checks(
                val faceDetection: Check? = null,
                val liveness: Check? = null,
                val faceMatch: Check? = null,
                val speechToTextMatching: Check? = null,
            ) : Serializable

            /** A check: whether it runs, whether it runs during the statement (sync) and whether a failure is let through. */
            @Keep
            data class Check(
                val enable: Boolean? = null,
                val isSync: Boolean? = null,
                val allowIfCheckFailed: Boolean? = null,
            ) : Serializable
        }

        @Keep
        data class Section(
            val id: String,
            val components: List<Component>? = null,
            val footer: Footer? = null,
        ) : Serializable {
            /** The components pinned below a form section. */
            @Keep
            data class Footer(val components: List<Component>? = null) : Serializable

            @Keep
            data class Component(
                val id: String,
                val type: String,
                val subType: String? = null,
                val supportedFiles: List<SupportedFile>? = null,
                // Form fields: texts, flags ("yes"/"no" or an expression) and sizes as the config gives them.
                val text: String? = null,
                val title: String? = null,
                val subTitle: String? = null,
                val hint: String? = null,
                val helperText: String? = null,
                val helperTextIdle: String? = null,
                val helperTextActive: String? = null,
                val name: String? = null,
                val content: String? = null,
                val required: String? = null,
                val enabled: String? = null,
                val visible: String? = null,
                val selected: String? = null,
                val secure: String? = null,
                val loading: String? = null,
                val allowMultipleTypes: String? = null,
                val value: Any? = null,
                val data: Any? = null,
                val width: String? = null,
                val height: String? = null,
                val format: String? = null,
                val duration: String? = null,
                val keyboard: String? = null,
                val lines: Int = 1,
                val labels: Map<String, String>? = null,
                val items: List<String>? = null,
                val validation: List<Validation>? = null,
                var errorMessage: String? = null,
                val errorIconVisible: Boolean = true,
                val errorTextFile: String? = null,
                val errorTextSizeMin: String? = null,
                val errorTextSizeMax: String? = null,
                val pickerTitle: String? = null,
                val maxNumberOfFiles: String? = null,
                val numberOfColumns: String? = null,
                val selectionMode: String? = null,
                val blockCount: String? = null,
                val blockLength: String? = null,
                val componentType: String? = null,
                val componentCategory: String? = null,
                val uiComponent: UIComponent? = null,
                val itemsGenerator: Component? = null,
                val subComponents: List<Component>? = null,
                var onClick: Handler? = null,
                val onChange: Handler? = null,
                val onValidated: Handler? = null,
                val dynamicHandlers: Map<String, Handler>? = null,
                val dateRange: DateRange? = null,
            ) : Serializable {
                /** A rule a field's value must meet: its type ("regex" or "rule"), the pattern or expression, the error text. */
                @Keep
                data class Validation(val type: String, val value: String, val errorMsg: String? = null) : Serializable

                /** A date field's range in months from today (min, max); null leaves a side open. */
                @Keep
                data class DateRange(val min: Int? = null, val max: Int? = null) : Serializable

                /** How a list item looks while its image loads. */
                @Keep
                data class UIComponent(val placeholderUrl: String? = null) : Serializable

                /** What an event of a component does: the next module, the components it reloads and with what. */
                @Keep
                data class Handler(
                    val nextStep: String? = null,
                    val reload: Map<String, ReloadProperties>? = null,
                    val reloadComponents: List<String>? = null,
                    val debounce: String? = null,
                ) : Serializable {
                    /** The properties a reload sets on a component; null leaves one as it is. */
                    @Keep
                    data class ReloadProperties(
                        val enabled: String? = null,
                        val visible: String? = null,
                        val selected: String? = null,
                        val required: String? = null,
                        val value: Any? = null,
                        val text: String? = null,
                        val title: String? = null,
                        val subTitle: String? = null,
                        val hint: String? = null,
                        val helperText: String? = null,
                        val loading: String? = null,
                        val error: String? = null,
                        val hidden: Boolean? = null,
                        val disabled: Boolean? = null,
                        val resetValue: String? = null,
                        val labels: Map<String, String>? = null,
                        val items: List<String>? = null,
                        val data: Any? = null,
                    ) : Serializable
                }

                /** A kind of file that a file-upload component accepts: its type name and extensions. */
                @Keep
                data class SupportedFile(
                    val type: String,
                    val extensions: List<String> = emptyList(),
                    val overrideAllowedTypes: List<String>? = null,
                    var enabled: Boolean = true,
                ) : Serializable
            }
        }
    }
}
