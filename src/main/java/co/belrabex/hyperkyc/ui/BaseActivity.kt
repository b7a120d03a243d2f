package co.belrabex.hyperkyc.ui

import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import co.belrabex.hyperkyc.core.models.HyperKycConfig
import co.belrabex.hyperkyc.ui.viewmodels.MainVM
import co.belrabex.hyperkyc.utils.extensions.logE
import java.io.File

/**
 * Base of the SDK's activities: the run's view model, the host's config (from the file whose path
 * the "hyperKycConfig_cacheFilePath" extra gives, else from the "hyperKycConfig" extra) and the
 * way a run ends (its result handed back to the caller).
 */
abstract class BaseActivity : AppCompatActivity() {

    internal val mainVM: MainVM by viewModels()

    internal val hyperKycConfig: HyperKycConfig by lazy {
        val config = intent.getStringExtra("hyperKycConfig_cacheFilePath")?.let { path ->
            runCatching { mainVM.gson.fromJson(File(path).readText(), HyperKycConfig::class.java) }
                .onFailure { logE("hyperKycConfig: reading $path failed", it) }
                .getOrNull()
        } ?: (intent.getSerializableExtra("hyperKycConfig") as? HyperKycConfig) ?: HyperKycConfig()
        config.also { mainVM.hyperKycConfig = it }
    }

    /**
     * Ends the run with [status] ("auto_approved", "error", "user_cancelled"…): the caller gets the
     * status, the transaction id, the error code and message (the message shows the code when
     * [errorCodeVisible]) and the API response as JSON.
     */
    internal fun finishWithResult(
        status: String,
        apiResponse: Any? = null,
        errorCode: Int? = null,
        errorMsg: String? = null,
        errorCodeVisible: Boolean = false,
    ) {
        val data = Intent().apply {
            putExtra(KEY_STATUS, status)
            putExtra(KEY_TRANSACTION_ID, hyperKycConfig.transactionId)
            errorCode?.let { putExtra(KEY_ERROR_CODE, it) }
            val message = if (errorCodeVisible && errorCode != null && errorMsg != null) "$errorMsg ($errorCode)" else errorMsg
            message?.let { putExtra(KEY_ERROR_MESSAGE, it) }
            apiResponse?.let { putExtra(KEY_API_RESPONSE, mainVM.gson.toJson(it)) }
        }
        setResult(if (status == "error" || status == "user_cancelled") RESULT_CANCELED else RESULT_OK, data)
        finish()
    }

    companion object {
        const val KEY_STATUS = "status"
        const val KEY_TRANSACTION_ID = "transactionId"
        const val KEY_ERROR_CODE = "errorCode"
        const val KEY_ERROR_MESSAGE = "errorMessage"
        const val KEY_API_RESPONSE = "apiResponse"
    }
}
