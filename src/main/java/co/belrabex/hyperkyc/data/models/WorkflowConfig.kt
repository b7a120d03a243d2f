package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import java.io.Serializable

/** A KYC workflow as its config gives it: its id and its modules (steps), in order. */
@Keep
data class WorkflowConfig(
    val id: String? = null,
    val modules: List<WorkflowModule>? = null,
) : Serializable
