/*
 * Holds final references to an offers screen's views: a logo, a title, a container, a Lottie
 * loading animation, three tab items, a TabLayout and an A23OffersViewPager. A subclass passes
 * each view to the single constructor, which hands the base arguments to ViewDataBinding before
 * storing the views. There is no inflate method, so instances come only from a subclass.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.a23.games.fragments.A23OffersViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

abstract public class OffersTabsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TabItem thirdTab;

  @NonNull
  public final TabLayout offersTabLayout;

  @NonNull
  public final A23OffersViewPager offersViewPager;

  /**
   * Parameters follow field order. The three TabItem arguments share a type, so reordering them
   * compiles but silently swaps tabs.
   */
  public OffersTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView titleText, LinearLayout containerLayout,
      LottieAnimationView loadingAnimation, TabItem firstTab, TabItem secondTab, TabItem thirdTab,
      TabLayout offersTabLayout, A23OffersViewPager offersViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.loadingAnimation = loadingAnimation;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.offersTabLayout = offersTabLayout;
    this.offersViewPager = offersViewPager;
  }
}
