/*
 * Holds final references to the eleven views of the a23_common_header_layout layout. Static
 * inflate and bind methods reach the concrete binding through ViewDataBinding and
 * DataBindingUtil's default component. The constructor only stores the views a subclass hands it.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the a23_common_header_layout layout; AddCashLayoutBindingImpl fills its views from the mapped bindings.
 */
public abstract class AddCashLimitsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView a23ArrowBackBtn;

    @NonNull
    public final android.widget.ImageView a23CloseTv;

    @NonNull
    public final android.widget.TextView a23HeaderTitleTv;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View dummyBackBtn;

    @NonNull
    public final android.view.View dummyCloseView;

    @NonNull
    public final android.widget.ImageView ivAddcashCashLock;

    @NonNull
    public final android.widget.ImageView ivAddcashWalletIcon;

    /**
     * rootLayout is set from its own argument, separate from the root view handed to
     * ViewDataBinding.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.RelativeLayout rlWalletDataHolder;

    @NonNull
    public final android.widget.TextView tvTotalAmt;

    @NonNull
    public final android.widget.FrameLayout upLayout;

    /**
     * Each field is assigned once here from the argument of the same name. Order matters:
     * a23CloseTv and a23ArrowBackBtn share a type, so a swap would still compile.
     */
    protected AddCashLimitsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView a23ArrowBackBtn, android.widget.ImageView a23CloseTv, android.widget.TextView a23HeaderTitleTv, android.view.View dummyBackBtn, android.view.View dummyCloseView, android.widget.ImageView ivAddcashCashLock, android.widget.ImageView ivAddcashWalletIcon, android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout rlWalletDataHolder, android.widget.TextView tvTotalAmt, android.widget.FrameLayout upLayout) {
        super(bindingComponent, root, localFieldCount);
        this.a23ArrowBackBtn = a23ArrowBackBtn;
        this.a23CloseTv = a23CloseTv;
        this.a23HeaderTitleTv = a23HeaderTitleTv;
        this.dummyBackBtn = dummyBackBtn;
        this.dummyCloseView = dummyCloseView;
        this.ivAddcashCashLock = ivAddcashCashLock;
        this.ivAddcashWalletIcon = ivAddcashWalletIcon;
        this.rootLayout = rootLayout;
        this.rlWalletDataHolder = rlWalletDataHolder;
        this.tvTotalAmt = tvTotalAmt;
        this.upLayout = upLayout;
    }

    @NonNull
    public static AddCashLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only lends layout parameters, and the view is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.a23_common_header_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCashLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.a23_common_header_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AddCashLimitsBinding bind(@NonNull View view) {
        // Casts to this type, so a view whose layout maps to another binding class throws
        // ClassCastException.
        return (AddCashLimitsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.a23_common_header_layout);
    }
}
