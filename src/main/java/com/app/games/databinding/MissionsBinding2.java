/*
 * Gives typed access to a layout whose root LinearLayout holds an included header binding, a
 * LinearLayout and a FragmentContainerView, and keeps that header in step with this binding. The
 * two-argument constructor maps four slots. The array constructor registers the header as
 * contained, tags the root and schedules a first pass. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding's own state and then the
 * header's, and onChangeHeader marks bit 0 when the header reports a change.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class MissionsBinding2 extends ContainerLayoutBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains the include, whose binding is stored in slot 1. The table
        // size 4 matches the count passed to mapBindings.
        INCLUDES.setIncludes(
                0,
                new String[]{"a23_common_header_layout"},
                new int[]{1},
                new int[]{LayoutResources.a23_common_header_layout}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.a23_missions_parent_ll, 2);
        sViewsWithIds.put(ViewIds.fragment_container, 3);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1;

    public MissionsBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        4,
                        INCLUDES,
                        sViewsWithIds
                )
        );
    }

    public MissionsBinding2(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] binding
    ) {
        // The count 1 declares one local field, the header at id 0, which onFieldChange routes to
        // onChangeHeader.
        super(bindingComponent, root, 1
                , (LinearLayout) binding[2],
                (FragmentContainerView) binding[3],
                (AddCashLimitsBinding) binding[1]
        );
        setContainedBinding(toolbar);
        // views
        rootLayout = (LinearLayout) binding[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 only. Bit 0 is left for onChangeHeader, so after a header change the
            // flags read 3 until executeBindings clears them.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending pass now, after this binding's flags are cleared, instead of
        // waiting for its own schedule.
        executeBindingsOn(toolbar);
    }

    public final boolean onChangeHeader(AddCashLimitsBinding HeaderBinding, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
