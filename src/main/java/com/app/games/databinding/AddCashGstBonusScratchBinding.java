/*
 * Binds a scratch-card layout whose ScratchCardView at slot 1 hosts one included layout,
 * pf_addcash_gstbonus_scratch_hidden, held as the child binding header. The constructor maps three
 * slots, passes them to the base class, registers header and marks everything dirty. Invalidation,
 * pending checks, the lifecycle owner and executeBindings are each passed on to header as well.
 * mDirtyFlags uses bit 0x1 for a child change and bit 0x2 for a full invalidation.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.a23.games.scratchcard.ScratchCardView;

public class AddCashGstBonusScratchBinding extends ScratchCardBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[] {"pf_addcash_gstbonus_scratch_hidden"}, new int[] {2}, new int[] {com.example.games.LayoutResources.pf_addcash_gstbonus_scratch_hidden});
        // No view is located by id, so the three slots hold only the root, the include host and
        // the included binding.
        sViewsWithIds = null;
    }

    public AddCashGstBonusScratchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AddCashGstBonusScratchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the included binding, slot 1 the ScratchCardView and slot 0 the
        // RelativeLayout; fieldCount 1 covers the one observed child.
        super(bindingComponent, root, 1, (BaseScratchBinding) bindings[2], (ScratchCardView) bindings[1], (RelativeLayout) bindings[0]);

        this.setContainedBinding(this.header);
        this.scratchCardView.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 0x2, distinct from the 0x1 bit that onChangeViewModel sets.
            mDirtyFlags = 2;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BaseScratchBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BaseScratchBinding ViewModel, int fieldId) {
        // The object is the included BaseScratchBinding reported as local field 0; only a
        // BR.ALL_ID change sets bit 0x1, and other ids return false.
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing first means a change the child reports while its bindings run is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
}
