/*
 * Gives typed access to a header layout, a content layout and a WebView from the redeem-pending
 * dialog layout, and inflates that layout on request. The inflate without a component fetches
 * DataBindingUtil's default component and forwards it to the deprecated overload, which does the
 * inflation.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.games.LayoutResources;

public abstract class RedeemPendingWebviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final WebView webView;

  public RedeemPendingWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, RelativeLayout contentLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @NonNull
  public static RedeemPendingWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedeemPendingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is returned unattached and the caller decides where
    // it is shown.
    return ViewDataBinding.<RedeemPendingWebviewBinding>inflateInternal(inflater, LayoutResources.pf_redeem_pending_cancel_webview_dialog, null, false, component);
  }
}
