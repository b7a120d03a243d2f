/*
 * Concrete binding for a form layout that contains one included layout with its own binding. The
 * included binding is stored in the superclass and registered as contained, and each lifecycle
 * step here is forwarded to it: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings. The binding declares no variables and handles no field changes, so its own
 * dirty flag only marks whether a pass is due. The public constructor maps the eight slots, and
 * the private one casts each slot to the type the superclass expects.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout variant of the kyc_verification_pan_card layout: the root at slot 0 and the views of ProgressFormBinding at
 * slots 1 to 7.
 */
public class KycPanBinding extends ProgressFormBinding {

    /**
     * Sized to 8 to match the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    static {
        // The include sits inside the view at index 0, the root, and its binding is stored in slot
        // 1.
        sIncludes.setIncludes(0,
            new String[] {"kyc_bottom_guarantees_text"},
            new int[] {1},
            new int[] {com.example.games.LayoutResources.kyc_bottom_guarantees_text});
        // Only two slots are mapped by view id; slots 2, 3, 5 and 7 are not in this map, so
        // mapBindings must fill them from binding tags in the layout.
        sViewsWithIds.put(com.example.games.ViewIds.title_tv, 4);
        sViewsWithIds.put(com.example.games.ViewIds.error_tv, 6);
    }

    public KycPanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the included binding at 1 and six views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private KycPanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included binding, not a view, so it is cast to the binding type. The
        // remaining slots follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (com.app.games.databinding.LeftRightBaseBinding) bindings[1]
            , (com.a23.games.common.ProgressButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
        );
        // Makes this binding the container of the included one, so the included binding runs its
        // passes as part of this binding's pass.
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
        // The included binding is invalidated too, so both rebind on the next pass.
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
        // Pending work in the included binding counts as pending for this binding, even when this
        // binding's own flag is clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes the same lifecycle as this one.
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
        // Runs the included binding's pending bindings within this pass, after this binding's own
        // flag has been cleared.
        executeBindingsOn(toolbarBinding);
    }
}
