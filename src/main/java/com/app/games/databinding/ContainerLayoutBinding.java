/*
 * Abstract binding base that holds three non-null view references: a content LinearLayout, a
 * FragmentContainerView and the binding object of an included toolbar layout.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final AddCashLimitsBinding toolbar;

    public ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, FragmentContainerView fragmentContainer, AddCashLimitsBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
