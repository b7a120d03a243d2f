package co.belrabex.hyperkyc.core.models

import android.util.Base64
import androidx.annotation.Keep
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import java.io.Serializable
import org.json.JSONObject

/**
 * What the host app starts a KYC run with: its credentials (appId + appKey, or an accessToken),
 * the workflow and transaction ids, the language to start in, and the workflow's config (as JSON
 * from the host, and once it is loaded).
 */
@Keep
data class HyperKycConfig(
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

    /** A run started with an access token (a JWT), whose payload carries the appId. */
    constructor(accessToken: String, workflowId: String, transactionId: String) :
        this(appIdOf(accessToken), null, accessToken, workflowId, transactionId)

    companion object {
        private fun appIdOf(accessToken: String): String? = runCatching {
            JSONObject(String(Base64.decode(accessToken.split(".")[1], Base64.URL_SAFE))).optString("appId").ifBlank { null }
        }.getOrNull()
    }
}
