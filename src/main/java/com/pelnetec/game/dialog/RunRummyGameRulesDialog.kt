/*
 * Shows the game rules as a web page inside a drawer-style dialog. Everything is built once from
 * init: the layout is inflated with data binding, the close button and the transparent backdrop
 * are wired to dismiss, and the WebView starts loading. Either tap dismisses the dialog. After
 * dismissal, the WebView is torn down on the main thread.
 */
package com.pelnetec.game.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.databinding.DataBindingUtil

import com.a23.fonts.TypefaceManager
import com.pelnetec.R
import com.pelnetec.databinding.GamerulesContainerBinding
import com.pelnetec.game.domain.Table
import com.pelnetec.game.uiutils.PopUpElementType

class RunRummyGameRulesDialog(
    context: Context, themeOptions: Int,
    table: Table, private val clickLocation: String
) : GameImmersiveDialog(context, themeOptions, table, PopUpElementType.Drawers) {
    private lateinit var binding: GamerulesContainerBinding
    /**
     * Context kept so setupContent can inflate the layout while init runs.
     */
    private val context = context
    init {
        setupContent()
    }

    /**
     * Detaches the WebView's children before destroy() ends its use. Nothing afterwards rebuilds
     * the WebView for this instance.
     */
    private fun releaseWebView() {
        // Clear WebView resources
        binding.includeCcContainer.webview.removeAllViews()
        binding.includeCcContainer.webview.destroy()
    }

    private fun setupContent() {
        // The no-title feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gamerules_container, null, false)
        setContentView(binding.root)
        binding.includeCcContainer.ivClose.setOnClickListener { view -> onCloseClicked(view) }
        binding.vTransparent.setOnClickListener { view -> onOutsideClicked(view) }
        TypefaceManager
            .applyTypefaceToViews(binding.includeCcContainer.tvHeaderCc, 2)
        // Loading starts here, and the three settings below are applied to the same WebView after
        // the call.
        binding.includeCcContainer.webview.loadUrl("https://webapp.cardsite.example/howtoplay/index.html")
        binding.includeCcContainer.webview.settings.javaScriptEnabled = true
        binding.includeCcContainer.webview.settings.domStorageEnabled = true
        binding.includeCcContainer.webview.settings.databaseEnabled = true
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onOutsideClicked(view: View?) {
        dismiss()
    }

    override fun onDisconnected() {
    }

    override fun onReconnected() {
    }

    override fun onDialogDismissed() {
        try {
            // Posting to the main looper runs the release on the UI thread after the current
            // dismissal work has finished, as WebView calls require.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                releaseWebView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
