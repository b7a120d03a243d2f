/*
 * Binds a dialog layout with three included layouts: one add-cash layout and two separate
 * instances of a chips-info layout. The static block puts their bindings in slots 4, 5 and 6,
 * inside container views at slots 1, 2 and 3, and maps eleven more ids to slots 7 to 17. The
 * constructor casts the 18 slots, links the three includes as children and invalidates everything.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings then act on the
 * includes in the order itemOne, itemTwo, headerInclude. Changes on the three observed fields set
 * bits 0x1, 0x2 and 0x4, and a full invalidation sets 0x8.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import com.rensalia.header.databinding.WalletLayoutBinding;

public class PfAutoclaimgvDialogV2Binding extends AutoClaimGvBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        // Sized 18 to match mapBindings. Each setIncludes ties one container slot to one include
        // and to the slot its binding fills. Because the chips-info layout appears twice, slots 5
        // and 6 each get their own ChipsInfoBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(1,
                new String[]{"add_cash"},
                new int[]{4}, new int[]{LayoutResources.add_cash});
        includedLayouts.setIncludes(2,
                new String[]{"lobby_real_chips_info"},
                new int[]{5}, new int[]{LayoutResources.lobby_real_chips_info});
        includedLayouts.setIncludes(3,
                new String[]{"lobby_real_chips_info"},
                new int[]{6}, new int[]{LayoutResources.lobby_real_chips_info});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.rl_gv_parent, 7);
        viewIdsMap.put(ViewIds.claimGVParentView, 8);
        viewIdsMap.put(ViewIds.claimGVAnim, 9);
        viewIdsMap.put(ViewIds.overlay_coin_view, 10);
        viewIdsMap.put(ViewIds.chunks_banner, 11);
        viewIdsMap.put(ViewIds.banner_lottie, 12);
        viewIdsMap.put(ViewIds.banner_title, 13);
        viewIdsMap.put(ViewIds.banner_subtitle, 14);
        viewIdsMap.put(ViewIds.overlay_progress_button, 15);
        viewIdsMap.put(ViewIds.overlay_button, 16);
        viewIdsMap.put(ViewIds.overlay_progress_bar, 17);
    }

    /**
     * 0x1 marks field 0, 0x2 field 1, 0x4 field 2 and 0x8 a full invalidation. The initial -1 sets
     * all of them before the first pass.
     */
    public long mDirtyFlags = -1;

    public PfAutoclaimgvDialogV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0, three containers, three includes and eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdsMap));
    }

    public PfAutoclaimgvDialogV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observed-field slots, matching localFieldId 0 to 2 in
        // onFieldChange. Slots 4 to 6 are cast to binding types rather than views, so each cast
        // must match the layout included at that position.
        super(bindingComponent, root, 3
                , (LottieAnimationView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[11]
                , (LottieAnimationView) bindings[9]
                , (View) bindings[8]
                , (RelativeLayout) bindings[3]
                , (ChipsInfoBinding) bindings[6]
                , (ChipsInfoBinding) bindings[5]
                , (WalletLayoutBinding) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[16]
                , (ImageView) bindings[10]
                , (ProgressBar) bindings[17]
                , (ConstraintLayout) bindings[15]
                , (RelativeLayout) bindings[2]
                , (ConstraintLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                );
        // Clears the lookup tags on the tagged containers and links all three includes, so their
        // rebind requests go through this binding before invalidateAll touches them.
        this.rlExtra.setTag(null);
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemOne);
        this.rlBottom.setTag(null);
        this.rlTop.setTag(null);
        this.clActions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three field bits, so it never collides with a per-field
                // change. For example, after this call the flags are 0x8; if field 1 then reports
                // ALL_ID they become 0xA, and executeBindings resets them to 0.
                mDirtyFlags = 0x8L;
        }
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns at the first source of pending work found, checking this binding's flags, then
        // itemOne, itemTwo and headerInclude.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemOne.hasPendingBindings()) {
            return true;
        }
        if (this.itemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and dropped, and true is returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so each included layout observes LiveData against the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemOne.setLifecycleOwner(lifecycleOwner);
        this.itemTwo.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 and 2 are both chips-info bindings but have separate bits, so a change in one
        // can be told apart from the other. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRealChipsInfo((ChipsInfoBinding) object, fieldId);
            case 1 :
                return onChangeAddCash((WalletLayoutBinding) object, fieldId);
            case 2 :
                return onChangeRealChipsInfoSecond((ChipsInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers works the same way: ALL_ID ORs in its own bit and returns true so
     * a rebind is requested, and narrower field ids are ignored.
     */
    public final boolean onChangeRealChipsInfo(ChipsInfoBinding RealChipsInfo, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAddCash(WalletLayoutBinding AddCash, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRealChipsInfoSecond(ChipsInfoBinding RealChipsInfoSecond, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are zeroed under the lock first, and then the three includes run their pending
        // work outside it. A change arriving mid-pass sets a new bit and is handled on the next
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.itemOne);
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }
}
