/*
 * Holds typed references to the views of layout communication_item and offers static factories
 * that either inflate that layout or wrap a view that is already inflated. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward it to the deprecated
 * overloads. Those overloads hand R.layout.communication_item to the base class's inflateInternal
 * or bind. Every field is final and is set once by the constructor, which the concrete subclasses
 * call with the views they collected from the inflated tree. No variables or observable fields are
 * declared, so the binding carries views only.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout communication_item.
 */
public abstract class CommunicationItemBinding extends ViewDataBinding {
  /**
   * Each field below is assigned once in the constructor, from the view that a subclass found
   * under the matching id.
   */
  @NonNull
  public final TextView tvGamePassDescription;

  @NonNull
  public final TextView tvGamePassContent;

  @NonNull
  public final TextView tvExpiresAndRedeem;

  @NonNull
  public final TextView tvGamePassTitle;

  @NonNull
  public final TextView tvGamePassHeadingContent;

  @NonNull
  public final TextView tvGamepassProgressTxt;

  /**
   * btPlaypass is typed as TextView, so only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView btPlaypass;

  /**
   * ccCardParent and, further down, ccBodyDescriptionData are plain View fields, so any method
   * specific to their layout class needs a cast.
   */
  @NonNull
  public final View ccCardParent;

  @NonNull
  public final ImageView ivGamePassUtilizedIcon;

  @NonNull
  public final View ccBodyDescriptionData;

  @NonNull
  public final ImageView ivGamepassTick;

  @NonNull
  public final ImageView ivGamepassTimer;

  @NonNull
  public final ConstraintLayout clBodyProgressbarHolder;

  @NonNull
  public final ImageView ivGamepassBlast;

  @NonNull
  public final ImageView ivProgressIcon;

  @NonNull
  public final ImageView ivGamepassInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout clBodyGamepassHeadingHolder;

  @NonNull
  public final ConstraintLayout clBodyProgressData;

  @NonNull
  public final ConstraintLayout clHeaderTimerHolder;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks,
   * and the subclasses shown pass 0. The remaining arguments are stored in the fields of the same
   * name without checks.
   */
  public CommunicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGamePassDescription, TextView tvGamePassContent, TextView tvExpiresAndRedeem, TextView tvGamePassTitle, TextView tvGamePassHeadingContent, TextView tvGamepassProgressTxt, TextView btPlaypass, View ccCardParent, ImageView ivGamePassUtilizedIcon, View ccBodyDescriptionData, ImageView ivGamepassTick, ImageView ivGamepassTimer, ConstraintLayout clBodyProgressbarHolder, ImageView ivGamepassBlast, ImageView ivProgressIcon, ImageView ivGamepassInfo, ProgressBar progressBar, ConstraintLayout clBodyGamepassHeadingHolder, ConstraintLayout clBodyProgressData, ConstraintLayout clHeaderTimerHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGamePassDescription = tvGamePassDescription;
    this.tvGamePassContent = tvGamePassContent;
    this.tvExpiresAndRedeem = tvExpiresAndRedeem;
    this.tvGamePassTitle = tvGamePassTitle;
    this.tvGamePassHeadingContent = tvGamePassHeadingContent;
    this.tvGamepassProgressTxt = tvGamepassProgressTxt;
    this.btPlaypass = btPlaypass;
    this.ccCardParent = ccCardParent;
    this.ivGamePassUtilizedIcon = ivGamePassUtilizedIcon;
    this.ccBodyDescriptionData = ccBodyDescriptionData;
    this.ivGamepassTick = ivGamepassTick;
    this.ivGamepassTimer = ivGamepassTimer;
    this.clBodyProgressbarHolder = clBodyProgressbarHolder;
    this.ivGamepassBlast = ivGamepassBlast;
    this.ivProgressIcon = ivProgressIcon;
    this.ivGamepassInfo = ivGamepassInfo;
    this.progressBar = progressBar;
    this.clBodyGamepassHeadingHolder = clBodyGamepassHeadingHolder;
    this.clBodyProgressData = clBodyProgressData;
    this.clHeaderTimerHolder = clHeaderTimerHolder;
  }

  /**
   * Uses the default component. With attachToRoot true the new tree is added to root, and a
   * non-null root also supplies layout params, as with LayoutInflater.
   */
  @NonNull
  public static CommunicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding that the data binding library creates for the inflated
    // layout. The concrete class, for example CommunicationItemBindingImpl or
    // CommunicationItemBindingSw600dpImpl, is not chosen in this class.
    return inflateInternal(inflater, R.layout.communication_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached to a container nor given layout
   * params from one.
   */
  @NonNull
  public static CommunicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false gives the detached case that the single-argument overload relies on.
    return inflateInternal(inflater, R.layout.communication_item, null, false, component);
  }

  /**
   * Wraps a view that already exists, such as one inflated elsewhere, instead of inflating a new
   * tree. The default component is filled in.
   */
  public static CommunicationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunicationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (CommunicationItemBinding)bind(component, view, R.layout.communication_item);
  }
}
