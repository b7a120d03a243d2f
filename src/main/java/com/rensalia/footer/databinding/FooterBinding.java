/*
 * Abstract data binding for the footer layout: it exposes the background ImageView and five
 * FooterItemBinding slots as final fields that are set once in the constructor. Its static inflate
 * methods build a concrete binding from LayoutIds.footer, with the two-argument-plus-flag form
 * filling in the default component.
 */
package com.rensalia.footer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.footer.LayoutIds;

public abstract class FooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final FooterItemBinding fifthItem;

  @NonNull
  public final FooterItemBinding firstItem;

  @NonNull
  public final FooterItemBinding fourthItem;

  @NonNull
  public final FooterItemBinding secondItem;

  @NonNull
  public final FooterItemBinding thirdItem;

  /**
   * Arguments arrive in slot order, first to fifth, which differs from the field declaration
   * order; FooterBindingImpl supplies them from mapped binding indexes 6 and 1 through 5.
   */
  public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage, FooterItemBinding firstItem, FooterItemBinding secondItem,
      FooterItemBinding thirdItem, FooterItemBinding fourthItem, FooterItemBinding fifthItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers that need no custom component
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the footer layout and returns its binding, attaching the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FooterBinding>inflateInternal(inflater, LayoutIds.footer, root, attachToRoot, component);
  }
}
