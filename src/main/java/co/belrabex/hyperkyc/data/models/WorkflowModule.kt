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
        ) : Serializable {
            @Keep
            data class Component(
                val id: String,
                val type: String,
                val subType: String? = null,
                val supportedFiles: List<SupportedFile>? = null,
            ) : Serializable {
                /** A kind of file that a file-upload component accepts: its type name and extensions. */
                @Keep
                data class SupportedFile(
                    val type: String,
                    val extensions: List<String> = emptyList(),
                    val overrideAllowedTypes: List<String>? = null,
                ) : Serializable
            }
        }
    }
}
