package co.belrabex.hyperkyc.webCore.viewmodels

import androidx.lifecycle.ViewModel
import co.belrabex.hyperkyc.core.models.HyperKycConfig
import com.google.gson.Gson

/** The web core's side of a run: the script that starts the web SDK in the web core page. */
internal class WebCoreVM : ViewModel() {

    lateinit var hyperKycConfig: HyperKycConfig

    private val gson = Gson()

    /** The script that starts the web SDK with the run's config (its credentials and ids). */
    suspend fun initWebSDKJS(): String {
        val config = gson.toJson(
            mapOf(
                "appId" to hyperKycConfig.appId,
                "accessToken" to hyperKycConfig.accessToken,
                "workflowId" to hyperKycConfig.workflowId,
                "transactionId" to hyperKycConfig.transactionId,
                "defaultLangCode" to hyperKycConfig.defaultLangCode,
            )
        )
        return "HyperKYCModule.init($config, (result) => window.WebCoreJSInterface.onResult(JSON.stringify(result)));"
    }
}
