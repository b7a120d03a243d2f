/*
 * Prefetches a web SDK in a hidden WebView. One shared instance builds a WebView, loads asset HTML
 * and, once the page has finished loading, runs a JavaScript prefetch call for the given appId and
 * workflowId. The script's completion callback reaches PrefetchJSInterface, which calls
 * closeWebView; that destroys the view and clears the field, so a later start builds a fresh one.
 * Logging helpers take their tag from the calling class.
 */
package co.belrabex.hyperkyc.data.network

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import co.belrabex.hyperkyc.core.hv.models.HSRemoteConfig
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.forceDestroy
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.loadHtmlFromAssets
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class OffScreenWebView {

    @SuppressLint("StaticFieldLeak")
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("unchecked,")
    internal fun startWebCoreCaching(
        context: Context,
        appId: String,
        workflowId: String,
        remoteConfig: HSRemoteConfig
    ) {
        // While a WebView exists, repeated calls do nothing; only after closeWebView clears the
        // field does a new call build one.
        if (webView == null) {
            // Built on the application context rather than the caller's context.
            webView = WebView(context.applicationContext).apply {
                this.webViewClient = object : WebViewClient() {
                    @SuppressWarnings("unchecked,")
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?
                    ) {
                        super.onPageFinished(view, url)
                        logDebug("prefetchWebSDK(): webCore.min.js fetched successfully")

                        // This callback fires when evaluation returns, not when the prefetch
                        // completes; completion arrives through PrefetchJSInterface.
                        evaluateJavascript(getWebSDKPrefetchJS(appId,workflowId)) {
                            logDebug("prefetchWebSDK(): webSDK's internal prefetch called")
                        }
                    }
                }
                // The name must match window.PrefetchJSInterface in getWebSDKPrefetchJS; renaming
                // one breaks the completion callback.
                addJavascriptInterface(PrefetchJSInterface(), "PrefetchJSInterface")
                with(settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                }
                loadDataWithBaseURL(
                    "https://android_asset/web_core", loadHtmlFromAssets(context.assets, remoteConfig),
                    "text/html", "UTF-8", null
                )
            }
        }
    }

    internal fun closeWebView() {
        logDebug("closeWebView() called")
        // JavascriptInterface methods run off the main thread, while WebView calls must run on it,
        // so destruction is posted to the main scope.
        MainScope().launch {
            // Any exception from destroying is swallowed, and the field is cleared regardless.
            kotlin.runCatching {
                webView?.forceDestroy()
            }
            webView = null
        }
    }

    /**
     * The two ids are inserted inside single-quoted JavaScript string literals.
     */
    private fun getWebSDKPrefetchJS(appId : String , workflowId : String) =
        """
            HyperKYCModule.prefetch(
                '$appId', 
                '$workflowId',
                () => {
                    window.PrefetchJSInterface.onWebSDKPrefetchDone();
                }
            )
        """.trimIndent()

    inner class PrefetchJSInterface {
        @JavascriptInterface
        fun onWebSDKPrefetchDone() {
            logDebug("prefetchWebSDK(): webSDK's internal prefetch done")
            closeWebView()
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: OffScreenWebView? = null

        /**
         * Creates the instance on first call and returns the same one afterwards.
         */
        internal fun getInstance(): OffScreenWebView {
            return instance ?: OffScreenWebView().also {
                instance = it
            }
        }
    }
}

// Inlined so that the tag is taken from the caller's stack frame
@Suppress("NOTHING_TO_INLINE")
private inline fun logTag(fallback: Class<*>): String {
    // Uses the first stack frame's simple class name, or else the fallback's canonical name, or
    // else "N/A".
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: fallback.canonicalName ?: "N/A"
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    // Log tags are limited to 23 characters before API 26
    if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // For example, a 30-character tag on API 25 is cut to its first 23 characters.
        tag = tag.substring(0, 23)
    }
    return tag
}

// Logs to HyperLogger, and to logcat as well in non-release debug builds of the SDK's own apps
@Suppress("NOTHING_TO_INLINE")
private inline fun Any.logDebug(message: String) {
    // Every message goes to the logger; logcat output below depends on the build and the host
    // app's package.
    HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag(javaClass)} - $message ")
    if (!isRelease()) {
        // If the reflective lookup fails, the package name is empty, so the contains check fails
        // and nothing reaches logcat.
        val packageName = runCatching {
            (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                .invoke(null) as Application).packageName
        }.getOrDefault("")
        if (isDebug() && packageName.contains("co.belrabex")) {
            Log.println(Log.DEBUG, logTag(javaClass), "$message ")
        }
    }
}
