package co.belrabex.hyperkyc.core.models

import androidx.annotation.Keep
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import java.io.Serializable

/**
 * What the host app starts a KYC run with: its credentials (appId + appKey, or an accessToken),
 * the workflow and transaction ids, the language to start in, and the workflow's config (as JSON
 * from the host, and once it is loaded).
 */
@Keep
data class HyperKycConfig @JvmOverloads constructor(
    val appId: String? = null,
    val appKey: String? = null,
    val accessToken: String? = null,
    val workflowId: String = "",
    val transactionId: String = "",
    val defaultLangCode: String? = null,
    /** True when the run was started with appId and appKey rather than an accessToken. */
    val isAppIdAppKeyInit: Boolean = accessToken == null,
    /** The workflow's config as JSON, when the host has it (else it is loaded). */
    val workflowConfigJson: String? = null,
) : Serializable {
    var workflowConfig: WorkflowConfig = WorkflowConfig()
}
