/*
 * Shows a full-screen, non-cancelable dialog whose WebView loads a given URL, headed as privacy
 * policy or terms and conditions depending on pageType. The constructor stores the context and
 * page type, then calls setupWebView. That method dismisses any showing web dialog held by the
 * shared container, wires the back key, close button and web clients, loads the URL and shows the
 * dialog.
 */
package com.games.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.app.games.communication.CommunicationHandler;

public class WebTermsDialog extends BaseDialog {
    public AppDataContainer app;
    public String pageType;
    public WebView webView;
    public Context context;
    public ImageView closeButton;
    public TextView headerText;

    /**
     * The style passed to super is always the translucent full-screen theme.
     */
    public WebTermsDialog(@NonNull Context context, int themeResId, String url, String pageType) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.pageType = pageType;
        app = AppDataContainer.getInstance();
        setupWebView(url);
    }

    public void setupWebView(String url) {
        // A showing web dialog registered in the shared container is closed first, so it is not
        // left under this one.
        if (app.getWebViewDialog() != null && app.getWebViewDialog().isShowing())
            app.getWebViewDialog().dismiss();
        // Must precede setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.webview_dialog);
        getWindow().setBackgroundDrawableResource(ColorResources.pf_scratch_dialog_trans_bg);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        webView = (WebView) findViewById(ViewIds.webview);
        // JavaScript, database and DOM storage are enabled so pages that rely on script and web
        // storage can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        closeButton = (ImageView) findViewById(ViewIds.web_closeIv);
        headerText = findViewById(ViewIds.tv_webviewHeader);
        CommunicationHandler.getInstance().logApiCall("Terms_And_Conditions_Page");
        FontManager.getInstance().applyFont(context, headerText, 3);
        // "kyc", compared case-insensitively, shows the privacy policy header; any other value,
        // including null, shows the terms header.
        if ("kyc".equalsIgnoreCase(pageType)) {
            headerText.setText(context.getResources().getString(StringResources2.privacy_policy_tv));
        } else {
            headerText.setText(context.getResources().getString(StringResources2.pf_terms_and_conditions_tv));
        }
        // Back moves through the page history only while the WebView has focus and history;
        // otherwise it dismisses. Returning true consumes the back key, and other keys pass
        // through.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (getWebView(WebTermsDialog.this).isFocused() && getWebView(WebTermsDialog.this).canGoBack()) {
                    getWebView(WebTermsDialog.this).goBack();
                } else {
                    try {
                        dismiss();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            return false;
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog held by the shared container, not this instance; if the
                // container holds none, the click does nothing.
                if (getApp(WebTermsDialog.this).getWebViewDialog() != null && getApp(WebTermsDialog.this).getWebViewDialog().isShowing()) {
                    getApp(WebTermsDialog.this).getWebViewDialog().dismiss();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // Progress arrives as 0–100 and Activity.setProgress expects 0–10000, so it is scaled
            // by 100; for example, 50 becomes 5000. The cast fails if the context is not an
            // Activity.
            public void onProgressChanged(WebView view, int progress) {
                ((Activity) getContext(WebTermsDialog.this)).setProgress(progress * 100);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Load errors are received here but cause no action, so the dialog stays open on a
            // failed page.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        webView.loadUrl(url);
        // The dialog is shown through the base class helper before the constructor returns.
        showDialog(this, context);

    }
    /**
     * Static accessors let the lambda and the anonymous handlers reach the outer fields through an
     * explicit instance.
     */
    public static AppDataContainer getApp(WebTermsDialog webTermsDialog) {
        return webTermsDialog.app;
    }
    public static WebView getWebView(WebTermsDialog webTermsDialog) {
        return webTermsDialog.webView;
    }
    public static Context getContext(WebTermsDialog webTermsDialog) {
        return webTermsDialog.context;
    }
}
