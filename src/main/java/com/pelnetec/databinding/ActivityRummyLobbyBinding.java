/*
 * Holds typed references to the lobby screen's views and to the bindings of its two included
 * layouts, so callers reach them as fields instead of looking them up by id. A subclass
 * constructor assigns every field exactly once. The inflate methods build an instance from
 * R.layout.activity_rummy_lobby and pass the binding component on to inflateInternal.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.footer.FooterView;
import com.rensalia.header.HeaderView;
import com.rensalia.header.databinding.WalletLayoutBinding;
import com.pelnetec.R;

public abstract class ActivityRummyLobbyBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView bodyFragContainer;

  @NonNull
  public final LottieAnimationView claimGVAnim;

  @NonNull
  public final View claimGVParentView;

  @NonNull
  public final FooterView footerView;

  @NonNull
  public final HeaderView headerView;

  /**
   * This is the binding object of an included layout, not a View; its own fields give the views
   * inside the include.
   */
  @NonNull
  public final WalletLayoutBinding includedAddCash;

  @NonNull
  public final ConstraintLayout lobbyParentLayout;

  /**
   * This is also an included layout's binding, with its own views and its own pending bindings.
   */
  @NonNull
  public final LocationLoadingClBinding locationFetchingCL;

  @NonNull
  public final View maskForActiveGame;

  @NonNull
  public final View maskForCashFun;

  @NonNull
  public final ImageView overLayView;

  @NonNull
  public final View vHideNavBar;

  /**
   * Only subclasses can call this, since the class is abstract. Arguments follow field order, not
   * the slot order they are mapped from, and _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  public ActivityRummyLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView bodyFragContainer, LottieAnimationView claimGVAnim,
      View claimGVParentView, FooterView footerView, HeaderView headerView,
      WalletLayoutBinding includedAddCash, ConstraintLayout lobbyParentLayout,
      LocationLoadingClBinding locationFetchingCL, View maskForActiveGame, View maskForCashFun,
      ImageView overLayView, View vHideNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFragContainer = bodyFragContainer;
    this.claimGVAnim = claimGVAnim;
    this.claimGVParentView = claimGVParentView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.includedAddCash = includedAddCash;
    this.lobbyParentLayout = lobbyParentLayout;
    this.locationFetchingCL = locationFetchingCL;
    this.maskForActiveGame = maskForActiveGame;
    this.maskForCashFun = maskForCashFun;
    this.overLayView = overLayView;
    this.vHideNavBar = vHideNavBar;
  }

  @NonNull
  public static ActivityRummyLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRummyLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is not added anywhere; the
    // caller must attach it, for example by passing getRoot() to setContentView.
    return inflateInternal(inflater, R.layout.activity_rummy_lobby, null, false, component);
  }
}
