/*
 * Builds the loader binding from an inflated tree. mapBindings fills six slots, the root at 0 and
 * five id-mapped views at 1 to 5, and the constructor casts them into the base fields. With no
 * includes and no observed fields, binding only sets and clears one dirty bit.
 */
package com.pelnetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;

public class BundleLoaderBindingImpl extends BundleLoaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout declares no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.loader_lottie goes to slot 3, which is cast below to
        // LottieAnimationView.
        sViewsWithIds.put(R.id.rl_error_container, 1);
        sViewsWithIds.put(R.id.iv_bmission_start_loading_icon, 2);
        sViewsWithIds.put(R.id.loader_lottie, 3);
        sViewsWithIds.put(R.id.tv_bmission_start_loader_text, 4);
        sViewsWithIds.put(R.id.congratz_lottie, 5);
    }

    public BundleLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BundleLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed local fields, onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (LottieAnimationView) bindings[5]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the root's binding tag after mapping.
        this.clBodyLoadaer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it means rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with every bit set, so this is true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind, since no views take bound values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
