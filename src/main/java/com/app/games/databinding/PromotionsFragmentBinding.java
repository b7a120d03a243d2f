/*
 * Holds the root layout and web view of a promotions screen and inflates the concrete binding from
 * the fragment_promotions layout resource. The parent and the binding component can each be given
 * or left to defaults.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PromotionsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final WebView webView;

    public PromotionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    @NonNull
    public static PromotionsFragmentBinding inflatePromotions(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflatePromotions(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PromotionsFragmentBinding inflatePromotions(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false it is left for the
        // caller to add. The cast throws ClassCastException if the resource maps to another
        // binding class.
        return (PromotionsFragmentBinding) inflateInternal(inflater, com.example.games.LayoutResources.fragment_promotions, root, attachToRoot, bindingComponent);
    }
}
