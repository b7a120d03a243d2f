/*
 * Declares an abstract binding over a fragment container, an included AddCashLimitsBinding, a
 * TabLayout and a ViewPager. Its constructor sets up ViewDataBinding with the root and
 * observed-field count, then stores each reference once in a final field.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsHostBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the included layout's binding object rather than a view.
   */
  @NonNull
  public final AddCashLimitsBinding commonHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public TabsHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, AddCashLimitsBinding commonHeader,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.commonHeader = commonHeader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
