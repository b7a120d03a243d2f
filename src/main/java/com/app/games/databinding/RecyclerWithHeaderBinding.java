/*
 * Binds a vertical LinearLayout that holds an included header layout above a RecyclerView, and
 * keeps the header's binding in step with its own. The static block tells mapBindings that slot 1
 * is an included layout inside the root and that the RecyclerView goes to slot 2. The header
 * binding is registered as this binding's only observable (local field 0), so invalidation,
 * pending checks, lifecycle owner and execution are each passed on to it. Changes the header
 * reports through onFieldChange set bit 0x1 of dirtyFlags.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class RecyclerWithHeaderBinding extends RecyclerContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 3 to match the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view in slot 0 (the root) contains one include, named by the string,
        // whose binding is placed in slot 1 and inflated from the matching layout resource.
        RecyclerWithHeaderBinding.sIncludes.setIncludes(0,
                new String[] {"a23_common_header_layout"},
                new int[] {1}, new int[] {
                        LayoutResources.a23_common_header_layout});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is the only view without an include that is looked up by id.
        RecyclerWithHeaderBinding.sViewsWithIds.put(ViewIds.responsible_recycler_view, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 0x1 is set by header changes and 0x2 by invalidateAll; any nonzero value means a rebind
     * is pending.
     */
    public long dirtyFlags;

    public RecyclerWithHeaderBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, RecyclerWithHeaderBinding.sIncludes, RecyclerWithHeaderBinding.sViewsWithIds));
    }

    public RecyclerWithHeaderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The local field count of 1 gives the header binding one observable slot, numbered 0 in
        // onFieldChange; slot 1 is cast to AddCashLimitsBinding, so the included layout must yield
        // that binding type.
        super(bindingComponent, view, 1, (AddCashLimitsBinding) array[1], (RecyclerView) array[2]);
        this.dirtyFlags = -1L;
        // Links the header as a contained binding of this one, so it is run as part of this
        // binding.
        this.setContainedBinding(this.headerBinding);
        (this.rootLayout = (LinearLayout) array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock because the header binding guards its own state.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidates the header too, so a full rebind also refreshes the included layout.
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the header, is observed; any other id returns false.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeCommonHeader((AddCashLimitsBinding) o, n2);
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the header binding use the same lifecycle as this one.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;

        }
        // Running the header's pending bindings here keeps its views updated whenever this binding
        // executes.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    private boolean onChangeCommonHeader(final AddCashLimitsBinding commonHeaderBinding, final int n) {
        // Only a change reported with BR.ALL_ID marks this binding dirty and returns true; a
        // change to a single property returns false.
        if (n == BR.ALL_ID) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
