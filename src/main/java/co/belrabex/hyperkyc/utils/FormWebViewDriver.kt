package co.belrabex.hyperkyc.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import co.belrabex.hyperkyc.data.models.JSONConfigStore
import co.belrabex.hyperkyc.ui.viewmodels.MainVM
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Drives the WebView that renders web forms (the web form page from the assets), for the run of
 * [mainVM]. The raw JSON configs of the run are kept in [jsonConfigStore] for the page.
 */
internal class FormWebViewDriver(
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val mainVM: MainVM,
) {
    internal var webView: WebView? = null
        private set

    /** Creates the WebView and loads the web form page; true once it has loaded. */
    @SuppressLint("SetJavaScriptEnabled")
    suspend fun initWebView(): Boolean = suspendCancellableCoroutine { cont ->
        webView = WebView(activity).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    if (cont.isActive) cont.resume(true)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    if (request?.isForMainFrame != false && cont.isActive) cont.resume(false)
                }
            }
            loadUrl(WEB_FORM_URL)
        }
    }

    companion object {
        const val WEB_FORM_URL = "file:///android_asset/web_form/index.html"

        /** The raw JSON of the run's workflow, text and UI configs. */
        internal val jsonConfigStore = JSONConfigStore()
    }
}
