/*
 * Binds a layout of two image views inside a container to typed fields. mapBindings fills a 4-slot
 * array with the root at slot 0, and the array constructor casts slots 3, 2, 1 and 0 in that order
 * for the superclass. invalidateAll marks one pending rebind and executeBindings only clears the
 * flag, so nothing is written to the views after setup.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class ScratchCardBinding extends IconCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.pf_gst_scratch_rel, 1);
        viewIndexMap.put(ViewIds.pf_addcash_scratch_blast_iv, 2);
        viewIndexMap.put(ViewIds.pf_addcash_scratch_and_win_iv, 3);
    }
    public long dirtyFlags = -1;
    public ScratchCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIndexMap));
    }
    public ScratchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // secondaryContainer is the superclass field given slot 0, the root; clearing its tag and
        // calling setRootTag link the root view to this binding.
        this.secondaryContainer.setTag(null);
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
