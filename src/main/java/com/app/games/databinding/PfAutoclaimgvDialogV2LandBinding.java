/*
 * Collects the 18 views of a layout that embeds three other layouts, one wallet layout and two
 * copies of the same chips-info layout, and passes them cast to their types to the
 * AutoClaimGvBinding superclass. The static tables decide which array slot each view and included
 * binding lands in. The three included bindings are registered as contained bindings and are
 * invalidated, polled, given the lifecycle owner and executed together with this one. dirtyFlags
 * keeps one bit per observed local field (0x1, 0x2, 0x4) plus 0x8 for full invalidation. A pass
 * clears it and runs the three included bindings, binding nothing to this layout's own views.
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

public class PfAutoclaimgvDialogV2LandBinding extends AutoClaimGvBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * All bits are set at first, and every access in this class is guarded by synchronized(this).
     */
    public long dirtyFlags = -1;

    static {
        // 18 slots: 0 is the root; 1, 2 and 3 are the parents of the three includes; 4, 5 and 6
        // hold the included bindings; 7 to 17 come from the id table.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(18);
        // The wallet layout sits inside slot 1 and is stored at slot 4, which the constructor
        // casts to WalletLayoutBinding.
        includedLayouts.setIncludes(1,
                new String[]{"add_cash"},
                new int[]{4},
                new int[]{LayoutResources.add_cash});
        // Same form as the call above, with the arrays held in locals: the chips-info layout
        // inside slot 2 is stored at slot 5.
        String[] itemTwoSubItems = {"lobby_real_chips_info"};
        int[] itemTwoInclude = {5};
        int[] itemTwoLayouts = {LayoutResources.lobby_real_chips_info};
        includedLayouts.setIncludes(2,
                itemTwoSubItems,
                itemTwoInclude,
                itemTwoLayouts);
        // A second copy of the same chips-info layout, placed inside slot 3 and stored at slot 6.
        // The separate slot keeps the two copies as separate bindings.
        includedLayouts.setIncludes(3,
                new String[]{"lobby_real_chips_info"},
                new int[]{6},
                new int[]{LayoutResources.lobby_real_chips_info});
        // Slots 7 to 17 are for the plain views, and the constructor's casts read these same
        // indices.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.rl_gv_parent, 7);
        viewIds.put(ViewIds.claimGVParentView, 8);
        viewIds.put(ViewIds.claimGVAnim, 9);
        viewIds.put(ViewIds.overlay_coin_view, 10);
        viewIds.put(ViewIds.chunks_banner, 11);
        viewIds.put(ViewIds.banner_lottie, 12);
        viewIds.put(ViewIds.banner_title, 13);
        viewIds.put(ViewIds.banner_subtitle, 14);
        viewIds.put(ViewIds.overlay_progress_button, 15);
        viewIds.put(ViewIds.overlay_button, 16);
        viewIds.put(ViewIds.overlay_progress_bar, 17);
    }


    /**
     * Fills the 18-slot array in one walk of root, then delegates to the array constructor.
     */
    public PfAutoclaimgvDialogV2LandBinding(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                includedLayouts, viewIds));
    }

    public PfAutoclaimgvDialogV2LandBinding(DataBindingComponent bindingComponent,
                                            View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the three cases in onFieldChange.
        // Arguments follow the superclass's parameter order. Slots 6 and 5 are both
        // ChipsInfoBinding, so swapping them would still compile, and only this order puts each
        // copy on its field.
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
        // Tagged views have their tags cleared, and the three included bindings are registered in
        // between so their rebinds run through this binding.
        this.rlTop.setTag(null);
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.headerInclude);
        this.clFooter.setTag(null);
        this.rlBottom.setTag(null);
        this.rlExtra.setTag(null);
        setRootTag(root);
        // Must follow registration, since invalidateAll calls into all three included bindings.
        invalidateAll();
    }

    /**
     * Sets the word to 8, the full-invalidation bit, replacing bits 0x1 to 0x4. It then
     * invalidates each included binding before making one rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        headerInclude.invalidateAll();
        itemTwo.invalidateAll();
        itemOne.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags first, under the lock, then each included binding in the order header,
     * itemTwo, itemOne. The first one found with work ends the check.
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
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is kept; every id is answered as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner to all three included bindings after the superclass has stored it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes by local field id: 0 and 2 are ChipsInfoBinding, and 1 is WalletLayoutBinding. An
     * unknown id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRealChipsInfo((ChipsInfoBinding) object, fieldId);
            case 1:
                return onChangeAddCashInfo((WalletLayoutBinding) object, fieldId);
            case 2:
                return onChangeBannerChipsInfo((ChipsInfoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change on local field 0 sets bit 0x1 and returns true; other field ids are
     * ignored.
     */
    private boolean onChangeRealChipsInfo(ChipsInfoBinding realChipsInfo, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 sets bit 0x2 the same way. For example, right after an invalidation the word
     * is 8, and this change makes it 10.
     */
    private boolean onChangeAddCashInfo(WalletLayoutBinding addCashInfo, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 sets bit 0x4. If all three fire after an invalidation, the word reads 15
     * (8|1|2|4) until the next pass.
     */
    private boolean onChangeBannerChipsInfo(ChipsInfoBinding bannerChipsInfo, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Zeroes every bit before running the included bindings, so notifications raised mid-pass
     * survive as new bits. Each included binding is executed at once, in the same order
     * invalidateAll uses.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(itemTwo);
        ViewDataBinding.executeBindingsOn(itemOne);
    }
}
