/*
 * Holds the references of a dialog that places a WebView in a LinearLayout alongside an included
 * layout typed as AddCashLimitsBinding. Subclasses pass these references in, and the constructor
 * only stores them.
 */
package com.app.games.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * A child binding of the included layout rather than a view, so the included views are reached
   * through it.
   */
  @NonNull
  public final AddCashLimitsBinding includedBinding;

  @NonNull
  public final WebView webView;

  public WebViewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AddCashLimitsBinding includedBinding, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includedBinding = includedBinding;
    this.webView = webView;
  }
}
