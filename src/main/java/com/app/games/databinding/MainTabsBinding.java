/*
 * Gives typed access to a layout whose root LinearLayout holds an included header binding, a
 * TabLayout, a ViewPager and a FragmentContainerView, and keeps that header in step with this
 * binding. The constructor maps five slots, registers the header as contained, tags the root and
 * schedules a first pass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then forward to the header. A change reported by the header sets
 * bit 0 of the dirty flags.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class MainTabsBinding extends TabsHostBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view in slot 0, and its binding lands in slot 1, which the
        // array constructor casts to AddCashLimitsBinding.
        includes.setIncludes(0
            , new String[] {"a23_common_header_layout"}
            , new int[] {1}
            , new int[] {LayoutResources.a23_common_header_layout});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.tabLayout, 2);
        viewIds.put(ViewIds.viewPager, 3);
        viewIds.put(ViewIds.fragment_container, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public MainTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header is local field 0, the id handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.app.games.databinding.AddCashLimitsBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Makes the header send its rebind requests through this binding, so one scheduled pass
        // covers both.
        setContainedBinding(this.commonHeader);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((com.app.games.databinding.AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(com.app.games.databinding.AddCashLimitsBinding commonHeader, int fieldId) {
        // After invalidateAll the flags are 0x2. A header change under BR.ALL_ID ORs in 0x1 to
        // give 0x3, and executeBindings returns them to 0. Any other field id leaves the flags
        // alone and returns false.
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(commonHeader);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
