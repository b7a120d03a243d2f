/*
 * Binds the myreferral_info_dialog layout, whose views come from RecyclerScreenBinding, and nests
 * a child binding for an included header layout. Construction maps the view tree into a 12-slot
 * array, hands slots 1 to 11 to the parent, registers the included binding and schedules a first
 * rebind. The calls invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then forward to the included binding, so the two stay in step.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout variant of the myreferral_info_dialog layout: the root at slot 0 and the views of RecyclerScreenBinding at
 * slots 1 to 11.
 */
public class ReferralInfoBinding extends RecyclerScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    static {
        // Layout index 0 includes a23_common_header_layout, and its binding is placed at slot 4,
        // which the constructor casts to AddCashLimitsBinding.
        sIncludes.setIncludes(0,
            new String[] {"a23_common_header_layout"},
            new int[] {4},
            new int[] {com.example.games.LayoutResources.a23_common_header_layout});
        // Only slots 1, 5 and 11 are looked up by view id here; each number is the array index the
        // constructor reads for that view.
        sViewsWithIds.put(com.example.games.ViewIds.titleText, 1);
        sViewsWithIds.put(com.example.games.ViewIds.messageText, 5);
        sViewsWithIds.put(com.example.games.ViewIds.rootLayout, 11);
    }

    public ReferralInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReferralInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.app.games.databinding.AddCashLimitsBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
        );
        setContainedBinding(this.toolbarBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, otherwise its views would keep their old values
        // after this rebind.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported even when only the included header is dirty and this binding's
        // own flag is clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flag is cleared; this
        // binding has no expressions of its own.
        executeBindingsOn(toolbarBinding);
    }
}
