/*
 * Gathers the 16 views of a layout that embeds one shared header layout and hands them, cast to
 * their declared types, to the AddCashBonusDetailsBinding superclass. Static tables fix each
 * view's slot in the array that mapBindings fills. The constructor clears lookup tags, adopts the
 * header as a contained binding and requests a first pass. dirtyFlags uses bit 0x1 for a header
 * change and 0x2 for full invalidation. Each pass just clears it and runs the header's bindings,
 * since no values are bound to this layout's own views.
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

public class PfAddcashBonusDetailsDialogV2LandBinding extends AddCashBonusDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Every bit is set at construction, and each read and write in this class happens under
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    static {
        // 16 slots: 0 is the root, 1 is the header's parent, 2 is the header binding, and 3 to 15
        // come from the id table.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(16);
        // The header is included inside slot 1 and stored at slot 2, matching the
        // AddCashLimitsBinding cast below.
        includedLayouts.setIncludes(1,
                new String[]{"a23_common_header_layout"},
                new int[]{2},
                new int[]{LayoutResources.a23_common_header_layout});
        // Gives each id a fixed slot. The constructor's casts read the same slots, so both must
        // change together.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.add_cash_not_allowed_child, 3);
        viewIds.put(ViewIds.headerRel, 4);
        viewIds.put(ViewIds.header_title_tv, 5);
        viewIds.put(ViewIds.dummyView, 6);
        viewIds.put(ViewIds.closeIv, 7);
        viewIds.put(ViewIds.rl_acepoints_holder, 8);
        viewIds.put(ViewIds.add_cash_header, 9);
        viewIds.put(ViewIds.bonus_percent, 10);
        viewIds.put(ViewIds.maxbonus, 11);
        viewIds.put(ViewIds.locked_bonus, 12);
        viewIds.put(ViewIds.recyclerViewBonusList, 13);
        viewIds.put(ViewIds.pl_bonus_info, 14);
        viewIds.put(ViewIds.bonus_apply_btn, 15);
    }


    /**
     * Walks root once through mapBindings to fill a 16-slot array, then hands off to the array
     * constructor.
     */
    public PfAddcashBonusDetailsDialogV2LandBinding(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16,
                includedLayouts, viewIds));
    }

    public PfAddcashBonusDetailsDialogV2LandBinding(DataBindingComponent bindingComponent,
                                                    View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 9 comes first
        // and slot 0 comes second to last. The 1 is the count of observed local fields, which is
        // the header alone.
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
        // Makes the header defer its rebinds to this binding.
        setContainedBinding(this.headerInclude);
        // These two views were located by tag, and their tags are cleared once found.
        this.rlActions.setTag(null);
        this.rlClose.setTag(null);
        setRootTag(root);
        // Runs after the header is registered, because it calls invalidateAll on headerInclude.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 2, dropping any header bit, and cascades to the header so a single
     * pass refreshes both.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this word is non-zero or the header still has work. The header is asked only
     * after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores the value and reports every variable id as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header, is observed; other ids report false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderInclude((AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object notification sets bit 0x1 and returns true to trigger a rebind. Any specific
     * field id returns false and leaves the flags alone.
     */
    private boolean onChangeHeaderInclude(AddCashLimitsBinding headerInclude, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are zeroed first so a header change raised during this pass survives as a new bit. The
     * header's bindings then run immediately.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(headerInclude);
    }
}
