package co.belrabex.hyperkyc.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import co.belrabex.hyperkyc.utils.extensions.logD

/**
 * Shows the page of a web module (the "url" extra) in a WebView; when the page redirects back to
 * the app (HKRedirectionActivity brings the redirect here), the redirect's data is the result.
 */
internal class HKBrowserActivity : BaseActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        if (intent.data != null) onRedirect(intent) else intent.getStringExtra(KEY_URL)?.let { webView.loadUrl(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onRedirect(intent)
    }

    private fun onRedirect(redirect: Intent) {
        logD("onRedirect() called with: data = ${redirect.data}")
        setResult(RESULT_OK, Intent().setData(redirect.data))
        finish()
    }

    companion object {
        const val KEY_URL = "url"
    }
}
