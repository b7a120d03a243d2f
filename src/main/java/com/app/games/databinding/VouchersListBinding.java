/*
 * Wraps a vouchers layout's RecyclerView, its LinearLayout container and a header text as final
 * fields. Unlike the parameterless inflate helpers elsewhere, these take a parent and an attach
 * flag, so the layout can be inflated for a given ViewGroup. The short overload adds the default
 * binding component and forwards to the deprecated one.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.LayoutResources;

public abstract class VouchersListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vouchersList;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView headerText;

  public VouchersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vouchersList, LinearLayout containerLayout, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vouchersList = vouchersList;
    this.containerLayout = containerLayout;
    this.headerText = headerText;
  }

  @NonNull
  public static VouchersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VouchersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params and the
    // returned view stays unattached; when attachToRoot is true, the view is added to root.
    return ViewDataBinding.<VouchersListBinding>inflateInternal(inflater, LayoutResources.pf_gv_vouchers_list, root, attachToRoot, component);
  }
}
