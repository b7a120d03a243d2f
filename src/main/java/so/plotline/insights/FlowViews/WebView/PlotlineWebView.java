/*
 * Shows a layout element's value in a WebView, as inline HTML when it contains both html tags and
 * as a URL otherwise. Page JavaScript reports clicks through a bridge registered as Plotline.
 * JsBridge.onClick prepends the hashed flow id and calls the JsClickCallback, which hands the
 * arguments to dispatchAction and on to any listener set with setActionListener. Fullscreen video
 * requests go to a non-cancelable full-screen dialog. The chrome client saves the activity's
 * system UI visibility and requested orientation when it shows the dialog and restores both when
 * it hides it.
 */
package so.plotline.insights.FlowViews.WebView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import so.plotline.insights.ElementViewFinder;
import so.plotline.insights.Models.FlowManager;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.PlotlineStyles;
import so.plotline.insights.Track;

public class PlotlineWebView extends WebView {

  public Activity activity;
  public FullscreenChromeClient chromeClient;

  @SuppressLint("SetJavaScriptEnabled")
  public PlotlineWebView(@NonNull Context context, LayoutElement element) {
    super(context);
    this.activity = Track.findActivity(context);
    this.getSettings().setJavaScriptEnabled(true);
    this.getSettings().setDomStorageEnabled(true);
    // Lets embedded media start playing without a tap.
    this.getSettings().setMediaPlaybackRequiresUserGesture(false);

    chromeClient = new PlotlineWebView.FullscreenChromeClient();
    this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    this.setWebChromeClient(chromeClient);

    // Both literal tags must be present: a value starting with <html lang="en"> does not contain
    // "<html>", so it is loaded as a URL.
    if (element.value.contains("<html>") && element.value.contains("</html>")) { // Html given as String
      this.loadDataWithBaseURL(null, element.value, "text/html", "UTF-8", null);
    } else {
      this.loadUrl(element.value); // Link
    }

    // Call back interface of JS
    this.addJavascriptInterface(new PlotlineWebView.JsBridge(context, new PlotlineWebView.JsClickCallback() {
      @Override
      public void onAction(String objectId, String target,
                           String sourceClass, String sourceId, String textLabel, Boolean longClick, Boolean positiveResult) {
        PlotlineWebView.this.dispatchAction(objectId, target, sourceClass, sourceId, textLabel, longClick, positiveResult);
      }
    }), "Plotline");
  }

  public void dispatchAction(String objectId, String target,
                             String sourceClass, String sourceId, String textLabel, Boolean longClick, Boolean positiveResult) {
    // With no listener set, clicks are dropped.
    if (this.actionListener != null) {
      this.actionListener.onAction(objectId, target, sourceClass, sourceId, textLabel, longClick, positiveResult);
    }
  }

  public ElementViewFinder.ActionCallback actionListener;

  public void setActionListener(ElementViewFinder.ActionCallback listener) {
    this.actionListener = listener;
  }

  public class FullscreenChromeClient extends WebChromeClient {
    public WebChromeClient.CustomViewCallback customViewCallback;
    public AlertDialog fullscreenDialog;
    public int originalOrientation;
    public int originalUiVisibility;
    public View customView;

    public FullscreenChromeClient() {
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
      // New ARGB_8888 bitmaps start cleared, so this 10 by 10 fully transparent bitmap replaces
      // the platform's default video poster.
      return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback viewCallback) {
      try {
        // A second show request while a view is up hides the current one and ignores the new view.
        if (this.customView != null) {
          this.onHideCustomView();
          return;
        }

        this.customView = view;
        // Saved so onHideCustomView can put the activity back as it was.
        this.originalUiVisibility = PlotlineWebView.this.activity.getWindow()
            .getDecorView()
            .getSystemUiVisibility();
        this.originalOrientation = PlotlineWebView.this.activity.getRequestedOrientation();

        this.customViewCallback = viewCallback;
        AlertDialog.Builder builder = new AlertDialog.Builder(PlotlineWebView.this.activity, PlotlineStyles.FullScreenDialogStyle);
        builder.setCancelable(false);

        // The dialog's decor view is cast to FrameLayout so the video view can be added to fill
        // it.
        this.fullscreenDialog = builder.create();
        ((FrameLayout) this.fullscreenDialog.getWindow().getDecorView())
            .addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
        Window window = this.fullscreenDialog.getWindow();
        if (window != null) {
          WindowManager.LayoutParams wlp = window.getAttributes();
          wlp.width = -1;
          wlp.height = -1;
        }
        this.fullscreenDialog.show();
        // Applies a fixed set of system UI flags to the dialog and a fixed requested orientation
        // to the activity; onHideCustomView undoes both.
        this.fullscreenDialog.getWindow().getDecorView().getRootView().setSystemUiVisibility(3846);
        PlotlineWebView.this.activity.setRequestedOrientation(2);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onHideCustomView() {
      try {
        if (this.fullscreenDialog != null) {
          this.fullscreenDialog.dismiss();
          this.fullscreenDialog = null;
        }
        PlotlineWebView.this.activity.getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
        // The saved orientation is restored, and applied again after the callback.
        PlotlineWebView.this.activity.setRequestedOrientation(this.originalOrientation);
        // Tells the WebView that the custom view has been removed.
        this.customViewCallback.onCustomViewHidden();
        PlotlineWebView.this.activity.setRequestedOrientation(this.originalOrientation);
        this.customView = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public class JsBridge {
    public Context context;
    public JsClickCallback callback;

    public JsBridge(Context context, JsClickCallback callback) {
      this.context = context;
      this.callback = callback;
    }

    /**
     * Callable from page script as Plotline.onClick. The WebView invokes such methods on a
     * background thread, so the listener runs off the UI thread, and exceptions are caught so they
     * never reach the bridge call.
     */
    @JavascriptInterface
    public void onClick(String objectId, String target,
                        String sourceClass, String sourceId, boolean longClick, boolean positiveResult) {
      try {
        if (this.callback != null) {
          this.callback.onAction(FlowManager.getHashedFlowId(), objectId, target, sourceClass, sourceId, longClick, positiveResult);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Receives the hashed flow id first, followed by the six values from the page.
   */
  public interface JsClickCallback {
    void onAction(String hashedFlowId, String objectId, String target,
                  String sourceClass, String sourceId, Boolean longClick, Boolean positiveResult);
  }
}
