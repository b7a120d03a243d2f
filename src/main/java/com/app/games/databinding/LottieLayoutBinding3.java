/*
 * Binds a layout holding a Lottie animation view inside a ConstraintLayout. mapBindings fills a
 * 3-slot array: slot 0 is the root, kept here in rootLayout, and slots 1 and 2 come from
 * viewIndexMap and go to the superclass. invalidateAll marks one pending rebind and
 * executeBindings only clears the flag.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class LottieLayoutBinding3 extends LottieBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.lottie_layout, 1);
        viewIndexMap.put(ViewIds.lottie_anim, 2);
    }
    /**
     * Unlike the two child views, the root is held by this class, assigned from slot 0 after the
     * superclass constructor returns.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1;
    public LottieLayoutBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIndexMap));
    }
    public LottieLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts slot 2, the LottieAnimationView from lottie_anim, before slot 1,
        // the ConstraintLayout from lottie_layout.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // Nothing is written to the animation view here; rebinding only clears the pending flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
