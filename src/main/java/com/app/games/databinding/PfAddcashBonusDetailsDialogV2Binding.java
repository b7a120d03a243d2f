/*
 * Binds a dialog layout that contains one included child layout. The static block says the view in
 * slot 1 holds the include, whose binding goes to slot 2, and maps thirteen more ids to slots 3 to
 * 15. The constructor casts the 16 slots into the superclass fields, links the included binding as
 * a contained child and starts a full bind. Invalidation, pending checks, the lifecycle owner and
 * bind passes are each passed on to that child. Bit 0x1 of mDirtyFlags marks a change on observed
 * field 0, and 0x2 marks a full invalidation.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class PfAddcashBonusDetailsDialogV2Binding extends AddCashBonusDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        // Sized to the same 16 slots as mapBindings. setIncludes(1, ...) places the include inside
        // the view at slot 1 and puts its binding in slot 2, so slot 2 needs no entry in
        // viewIdsMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(1,
                new String[]{"a23_common_header_layout"},
                new int[]{2}, new int[]{LayoutResources.a23_common_header_layout});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.add_cash_not_allowed_child, 3);
        viewIdsMap.put(ViewIds.headerRel, 4);
        viewIdsMap.put(ViewIds.header_title_tv, 5);
        viewIdsMap.put(ViewIds.dummyView, 6);
        viewIdsMap.put(ViewIds.closeIv, 7);
        viewIdsMap.put(ViewIds.rl_acepoints_holder, 8);
        viewIdsMap.put(ViewIds.add_cash_header, 9);
        viewIdsMap.put(ViewIds.bonus_percent, 10);
        viewIdsMap.put(ViewIds.maxbonus, 11);
        viewIdsMap.put(ViewIds.locked_bonus, 12);
        viewIdsMap.put(ViewIds.recyclerViewBonusList, 13);
        viewIdsMap.put(ViewIds.pl_bonus_info, 14);
        viewIdsMap.put(ViewIds.bonus_apply_btn, 15);
    }

    /**
     * Keeps every bit set until the first pass. After that, 0x1 means the header field changed and
     * 0x2 means everything is stale.
     */
    public long mDirtyFlags = -1;

    public PfAddcashBonusDetailsDialogV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsMap));
    }

    public PfAddcashBonusDetailsDialogV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which onFieldChange receives as localFieldId 0.
        // Slot 2 is cast to the included binding type rather than to a view.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[3]
                , (Button) bindings[15]
                , (AddCashLimitsBinding) bindings[2]
                , (TextView) bindings[10]
                , (ImageView) bindings[7]
                , (View) bindings[6]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[13]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                );
        // Once linked, the child's rebind requests are routed through this binding, which
        // invalidateAll relies on when it invalidates the child.
        setContainedBinding(this.headerInclude);
        // Clears the lookup tags on the two tagged containers now that mapBindings has found them.
        this.rlClose.setTag(null);
        this.rlHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, because a full invalidation covers every
                // narrower bit. The child is invalidated as well, so its views rebind in the same
                // pass.
                mDirtyFlags = 0x2L;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first. A pending bind in the included layout still
        // counts, so a caller that flushes this binding also flushes the child.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; no pass here reads variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included layout observes LiveData against the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists (the count passed to the superclass). Any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonHeader((AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonHeader(AddCashLimitsBinding CommonHeader, int fieldId) {
        // ALL_ID means any property may have changed. Setting 0x1 and returning true makes
        // ViewDataBinding request a rebind; narrower field ids are ignored.
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared inside the lock before the child runs, so a change reported during
        // the child's pass sets a fresh bit that survives until the next pass. For example, 0x2
        // left by invalidateAll becomes 0, and then executeBindingsOn runs the header's own
        // pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }
}
