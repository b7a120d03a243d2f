/*
 * Holds typed references to a ConstraintLayout parent and its three identified children, a
 * LottieAnimationView, an ImageView and a TextView, for layout location_loading_cl. The
 * three-argument inflate takes DataBindingUtil's default component and forwards to the overload
 * that calls inflateInternal with the layout id. The subclass passes in the views, so each final
 * field is assigned once.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * Views of the location loading strip: the loader animation, the fetched icon and the status text.
 */
public abstract class LocationLoadingClBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locationFetchingIV;

  @NonNull
  public final TextView locationFetchingTv;

  @NonNull
  public final LottieAnimationView locationLoadingLottieView;

  @NonNull
  public final ConstraintLayout locationLoadingParentView;

  /**
   * The arguments are positional: image, text, animation, then parent; the subclass must keep this
   * order even though its array slots are ordered differently.
   */
  public LocationLoadingClBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView locationFetchingIV,
      TextView locationFetchingTv,
      LottieAnimationView locationLoadingLottieView,
      ConstraintLayout locationLoadingParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationFetchingIV = locationFetchingIV;
    this.locationFetchingTv = locationFetchingTv;
    this.locationLoadingLottieView = locationLoadingLottieView;
    this.locationLoadingParentView = locationLoadingParentView;
  }

  @NonNull
  public static LocationLoadingClBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationLoadingClBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflateInternal(inflater, R.layout.location_loading_cl, root, attachToRoot, component);
  }
}
