package co.belrabex.hyperkyc.webCore.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import co.belrabex.hyperkyc.core.hv.models.HSRemoteConfig
import co.belrabex.hyperkyc.databinding.HkActivityWebCoreBinding
import co.belrabex.hyperkyc.ui.BaseActivity
import co.belrabex.hyperkyc.ui.models.WorkflowUIState
import co.belrabex.hyperkyc.utils.extensions.loadHtmlFromAssets
import co.belrabex.hyperkyc.utils.extensions.logD
import co.belrabex.hyperkyc.webCore.models.NFCNativeResponse
import co.belrabex.hyperkyc.webCore.models.WebCoreNativeResponse
import co.belrabex.hyperkyc.webCore.models.WebViewNativeResponse
import co.belrabex.hyperkyc.webCore.viewmodels.WebCoreVM
import kotlinx.coroutines.launch

/**
 * Runs a workflow in the web core: a WebView that loads the web core page and runs the web SDK,
 * which asks this activity for the native modules (capture, NFC, web views) and hands back the
 * run's result.
 */
class HKWebCoreActivity : BaseActivity() {

    internal val binding: HkActivityWebCoreBinding by lazy { HkActivityWebCoreBinding.inflate(layoutInflater) }

    internal val webCoreVM: WebCoreVM by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        webCoreVM.hyperKycConfig = hyperKycConfig
        val remoteConfig = intent.getSerializableExtra("remoteConfig") as? HSRemoteConfig ?: HSRemoteConfig()
        with(binding.webCoreWebView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            addJavascriptInterface(WebCoreJSInterface(), "WebCoreJSInterface")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.lavLoader.visibility = View.GONE
                    lifecycleScope.launch { evaluateJavascript(initJs(), null) }
                }
            }
            loadDataWithBaseURL(
                "https://android_asset/web_core", loadHtmlFromAssets(assets, remoteConfig),
                "text/html", "UTF-8", null
            )
        }
    }

    /** Ends the run with the web SDK's result: status, error, the results of its modules and the transaction id. */
    internal fun finish(
        status: String,
        errorCode: Int?,
        errorMessage: String?,
        resultsMap: Map<String, String>,
        transactionId: String,
    ) {
        val data = Intent().apply {
            putExtra(KEY_STATUS, status)
            putExtra(KEY_TRANSACTION_ID, transactionId)
            errorCode?.let { putExtra(KEY_ERROR_CODE, it) }
            errorMessage?.let { putExtra(KEY_ERROR_MESSAGE, it) }
            putExtra(KEY_RESULTS, HashMap(resultsMap))
        }
        setResult(if (status == "error" || status == "user_cancelled") RESULT_CANCELED else RESULT_OK, data)
        finish()
    }

    /** Hands a native module's response to the web SDK. */
    internal fun sendNativeModuleData(response: WebCoreNativeResponse) {
        val json = mainVM.gson.toJson(response)
        binding.webCoreWebView.evaluateJavascript("window.onNativeModuleResponse($json);", null)
    }

    private fun unavailable(module: String) = WebViewNativeResponse(
        errorMessage = "$module is not available on this device",
        errorCode = MODULE_UNAVAILABLE,
    )

    internal suspend fun startDocFlow(capture: WorkflowUIState.DocCapture) {
        logD("startDocFlow() called with: capture = $capture")
        sendNativeModuleData(unavailable("document capture"))
    }

    internal suspend fun startFaceFlow(capture: WorkflowUIState.FaceCapture) {
        logD("startFaceFlow() called with: capture = $capture")
        sendNativeModuleData(unavailable("face capture"))
    }

    internal suspend fun startBarcodeFlow(capture: WorkflowUIState.BarcodeCapture) {
        logD("startBarcodeFlow() called with: capture = $capture")
        sendNativeModuleData(unavailable("barcode capture"))
    }

    internal fun startNFCFlow(reader: WorkflowUIState.NFCReader) {
        logD("startNFCFlow() called with: reader = $reader")
        sendNativeModuleData(NFCNativeResponse(errorMessage = "NFC is not available on this device", errorCode = MODULE_UNAVAILABLE))
    }

    /** Opens the module's page in the browser; the web SDK hears back when it is left. */
    internal fun startWebViewModule(view: WorkflowUIState.WebView) {
        logD("startWebViewModule() called with: view = $view")
        view.url?.let { startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
            ?: sendBrowserCompletion()
    }

    /** What the web SDK calls back: the run's end with its status and results. */
    inner class WebCoreJSInterface {
        @JavascriptInterface
        fun onResult(json: String) {
            @Suppress("UNCHECKED_CAST")
            val result = runCatching { mainVM.gson.fromJson(json, Map::class.java) as Map<String, Any?> }.getOrNull().orEmpty()
            runOnUiThread {
                finishWithResultAndLog(
                    status = result["status"]?.toString() ?: "error",
                    errorCode = (result["errorCode"] as? Number)?.toInt(),
                    errorMessage = result["errorMessage"]?.toString(),
                    resultsMap = result.filterKeys { it != "status" }.mapValues { it.value.toString() },
                )
            }
        }
    }

    companion object {
        const val KEY_RESULTS = "results"
        const val MODULE_UNAVAILABLE = 106
    }
}
