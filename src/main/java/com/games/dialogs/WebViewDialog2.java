/*
 * Shows a full-screen, non-cancelable dialog that loads a URL in a WebView with JavaScript,
 * database and DOM storage enabled. The constructor calls loadWebPage, which closes the dialog the
 * shared AppDataContainer reports as current and sets up the window and views. It then installs
 * the key, click, chrome and view clients, loads the URL and shows itself. The back key only moves
 * through page history, and the close icon dismisses the current dialog.
 */
package com.games.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;

public class WebViewDialog2 extends BaseDialog {

    public WebView webView;
    public ImageView closeIcon;
    public TextView headerTitle;
    public Context context;
    public AppDataContainer appController;
   
    @SuppressLint("SetJavaScriptEnabled")
    public WebViewDialog2(@NonNull Context context, int themeResId, String url) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.appController= AppDataContainer.getInstance();
        loadWebPage(url);
    }
    
    
    @SuppressLint({"DefaultLocale", "SetJavaScriptEnabled"})
    public void loadWebPage(String url){
        if(appController.getCurrentDialog() != null && appController.getCurrentDialog().isShowing()){
            appController.getCurrentDialog().dismiss();
        }
        // 1 is Window.FEATURE_NO_TITLE, 17 is Gravity.CENTER, and -1 is MATCH_PARENT for both
        // window dimensions.
        requestWindowFeature(1);
        setContentView(LayoutResources.webview_dialog);
        getWindow().setBackgroundDrawableResource(ColorResources.pf_scratch_dialog_trans_bg);
        getWindow().setGravity(17);
        getWindow().setLayout(-1,-1);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        webView= findViewById(ViewIds.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        closeIcon=findViewById(ViewIds.web_closeIv);
        headerTitle=findViewById(ViewIds.tv_webviewHeader);
        FontManager.getInstance().applyFont(context, headerTitle, 3);
        // The header title receives its font but stays hidden.
        headerTitle.setVisibility(View.GONE);

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {
                // Back is always consumed: it steps back in history when the WebView has focus and
                // history to return to, and otherwise does nothing, so back never closes the
                // dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.isFocused()
                            && webView
                            .canGoBack()) {
                        webView.goBack();
                    }
                    return true;

                }
                return false;
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses whatever the container reports as current, which is not necessarily
                // this instance.
                if(appController.getCurrentDialog() != null && appController.getCurrentDialog().isShowing()){
                    appController.getCurrentDialog().dismiss();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient()
        {
            // Page progress from 0 to 100 is scaled to the 0 to 10000 range of
            // Activity.setProgress, so 50 becomes 5000; the context must be an Activity.
            @Override
            public void onProgressChanged(WebView view,int progress)
            {
                ((Activity)context).setProgress(progress * 100);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Delegating to the default returns false, so the WebView loads links itself
                // instead of handing them to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // The page starts loading before the dialog is shown.
        webView.loadUrl(url);
        showDialogFullScreen(this, context);
    }


}
