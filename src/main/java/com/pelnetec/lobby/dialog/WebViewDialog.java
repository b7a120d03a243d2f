/*
 * Shows a web page inside a dialog with no title, a transparent background and content from
 * web_layout. The constructor sets up the window and the WebView at once and starts loading the
 * given URL. The back key steps back through the WebView history when the view is focused and can
 * go back, and otherwise closes the dialog, as the close image does. Page-load progress is passed
 * on to the host Activity. The dialog keeps a reference to itself and to its Context, which the
 * anonymous listeners reach through the static accessors at the bottom.
 */
package com.pelnetec.lobby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.pelnetec.R;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class WebViewDialog extends ImmersiveDialog {
    private Dialog webViewDialog;
    private Context context;

    public WebViewDialog(Context context, int themeResId, String url) {
        super(context, themeResId);
        this.context=context;
        // webViewDialog refers to this same instance, so every call made on it in setupWebView
        // configures this dialog.
        this.webViewDialog = this;
        // Setup runs during construction, so requestWindowFeature comes before setContentView, as
        // Android requires.
        setupWebView(url);
    }

    @Override
    public void onFailure2() {

    }


    @Override
    public void onDialogClosed() {

    }


    @Override
    public void onSuccess() {
        // Runs the parent's success handling first, then closes the dialog.
        super.onSuccess();
        dismiss();
    }

    public final void setupWebView(String url) {
        webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        webViewDialog.getWindow().setGravity(Gravity.CENTER);
        webViewDialog.setContentView(R.layout.web_layout);
        webViewDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        // A non-cancelable dialog is not closed by the back key on its own; the key listener below
        // decides what back does.
        webViewDialog.setCancelable(false);
        ImageView closeIv = webViewDialog.findViewById(R.id.closeIv);

        WebView webView = webViewDialog.findViewById(R.id.webview);

        DisplayUtils.getInstance().log("Webview redirecting to URL : " + url);


        webViewDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event) {
                // Back key events are consumed by returning true; every other key returns false
                // and keeps its default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.isFocused() && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        try {
                            // Any exception thrown while dismissing is caught and dropped, so the
                            // key event is still consumed.
                            dialogOf(WebViewDialog.this).dismiss();
                        } catch (Exception ex) {

                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // JavaScript, database and DOM storage are switched on before loadUrl, so the first page
        // loads with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                ((Activity) contextOf(WebViewDialog.this)).setProgress(progress * 100);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps the base behaviour, which returns false so the WebView loads the link
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }


        });


        webView.loadUrl(url);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogOf(WebViewDialog.this).dismiss();
            }
        });
    }

    /**
     * Returns the self reference stored in the constructor, which is the same object that was
     * passed in.
     */
    public static Dialog dialogOf(WebViewDialog webViewDialog) {
        return webViewDialog.webViewDialog;
    }

    public static Context contextOf(WebViewDialog webViewDialog) {
        return webViewDialog.context;
    }


}
