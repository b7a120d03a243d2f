/*
 * Declares two text view handles for the kyc_bottom_guarantees_text layout, plus static inflate
 * and bind helpers for it. A subclass passes both views to the protected constructor, which keeps
 * them in final fields. KycVerificationPanCardLandBinding casts its slot 1 to this type, so an
 * instance of it serves there as a nested binding.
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
 * Base binding for the kyc_bottom_guarantees_text layout; LeftRightTextBinding fills its views from the mapped bindings.
 */
public abstract class LeftRightBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView leftTv;

    @NonNull
    public final android.widget.TextView rightTv;

    /**
     * Both views are TextViews. A subclass that swaps the arguments compiles and runs, but leftTv
     * and rightTv end up reversed.
     */
    protected LeftRightBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView leftTv, android.widget.TextView rightTv) {
        super(bindingComponent, root, localFieldCount);
        this.leftTv = leftTv;
        this.rightTv = rightTv;
    }

    @NonNull
    public static LeftRightBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the new tree is not added to root, and root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_bottom_guarantees_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeftRightBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_bottom_guarantees_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view already inflated from this layout. The cast assumes the runtime maps this
     * layout to a subclass of this type.
     */
    public static LeftRightBaseBinding bind(@NonNull View view) {
        return (LeftRightBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.kyc_bottom_guarantees_text);
    }
}
