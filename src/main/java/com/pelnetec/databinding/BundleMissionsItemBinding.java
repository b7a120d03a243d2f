/*
 * Holds typed references to one mission item's views, among them guidelines, ConstraintLayout
 * groups, a progress bar and a nested loader binding. The inflate methods create it from
 * R.layout.bundle_missions_item under an optional parent. A subclass constructor then assigns
 * every field once.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

public abstract class BundleMissionsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout BMissionItemParent;

  @NonNull
  public final Button btBMissionPlay;

  /**
   * This is a ConstraintLayout Group; setting its visibility sets it on every view it references.
   */
  @NonNull
  public final Group claimedGroup;

  @NonNull
  public final View dView;

  @NonNull
  public final View divider;

  /**
   * Guidelines only position other views and are not drawn.
   */
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final ImageView ivBmissionVoucherType;

  @NonNull
  public final ImageView ivBundleMissionBodyBg;

  /**
   * This is the binding of an included loader layout, not a View; its own fields give the loader's
   * views.
   */
  @NonNull
  public final BundleLoaderBinding loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TextView tvBMissionPrizeInfo;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Arguments follow field order, and every field is final, so these references never change after
   * construction.
   */
  public BundleMissionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout BMissionItemParent, Button btBMissionPlay, Group claimedGroup, View dView,
      View divider, Guideline guideline50, Guideline guideline75, ImageView ivBmissionVoucherType,
      ImageView ivBundleMissionBodyBg, BundleLoaderBinding loader, ProgressBar progressBar,
      Group progressGroup, TextView tvBMissionPrizeInfo, TextView tvProgressInfo, TextView tvTitle1,
      TextView tvTitle2, TextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BMissionItemParent = BMissionItemParent;
    this.btBMissionPlay = btBMissionPlay;
    this.claimedGroup = claimedGroup;
    this.dView = dView;
    this.divider = divider;
    this.guideline50 = guideline50;
    this.guideline75 = guideline75;
    this.ivBmissionVoucherType = ivBmissionVoucherType;
    this.ivBundleMissionBodyBg = ivBundleMissionBodyBg;
    this.loader = loader;
    this.progressBar = progressBar;
    this.progressGroup = progressGroup;
    this.tvBMissionPrizeInfo = tvBMissionPrizeInfo;
    this.tvProgressInfo = tvProgressInfo;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @NonNull
  public static BundleMissionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @Deprecated
  @NonNull
  public static BundleMissionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the item is added to root. When it is false, root only supplies
    // layout parameters, which is the usual choice for list items the caller adds later.
    return inflateInternal(inflater, R.layout.bundle_missions_item, root, attachToRoot, component);
  }
}
