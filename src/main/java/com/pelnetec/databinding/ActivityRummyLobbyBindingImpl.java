/*
 * Builds the lobby binding from an inflated view tree. Static tables tell mapBindings which slot
 * each view or included layout fills, and the constructor casts the twelve slots into the base
 * fields. A dirty-flag word records pending work: 0x1 for a change in the add-cash include, 0x2
 * for the location include, and 0x4 for a full invalidation. requestRebind leads to
 * executeBindings, which clears the flags and rebinds both includes, location first.
 */
package com.pelnetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.app.footer.FooterView;
import com.rensalia.header.HeaderView;
import com.rensalia.header.databinding.WalletLayoutBinding;
import com.pelnetec.BR;
import com.pelnetec.R;

public class ActivityRummyLobbyBindingImpl extends ActivityRummyLobbyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twelve slots: 0 is the root, 1 and 2 are the includes, and 3 to 11 are the
        // id-mapped views below. The includes hang off slot 0, so location_loading_cl fills slot 1
        // and add_cash fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"location_loading_cl", "add_cash"},
            new int[] {1, 2},
            new int[] {R.layout.location_loading_cl,
                R.layout.add_cash});
        // Maps a view id to its slot; for example, R.id.claimGVAnim lands in slot 10, which the
        // constructor casts to LottieAnimationView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 3);
        sViewsWithIds.put(R.id.body_frag_container, 4);
        sViewsWithIds.put(R.id.footer_view, 5);
        sViewsWithIds.put(R.id.v_hide_nav_bar, 6);
        sViewsWithIds.put(R.id.mask_for_cash_fun, 7);
        sViewsWithIds.put(R.id.mask_for_active_game, 8);
        sViewsWithIds.put(R.id.claimGVParentView, 9);
        sViewsWithIds.put(R.id.claimGVAnim, 10);
        sViewsWithIds.put(R.id.overLayView, 11);
    }

    public ActivityRummyLobbyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityRummyLobbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids onFieldChange
        // handles. Each slot is cast to its field's type, so a view of another class throws
        // ClassCastException here.
        super(bindingComponent, root, 2
            , (FragmentContainerView) bindings[4]
            , (LottieAnimationView) bindings[10]
            , (View) bindings[9]
            , (FooterView) bindings[5]
            , (HeaderView) bindings[3]
            , (WalletLayoutBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (LocationLoadingClBinding) bindings[1]
            , (View) bindings[8]
            , (View) bindings[7]
            , (ImageView) bindings[11]
            , (View) bindings[6]
            );
        this.setContainedBinding(this.includedAddCash);
        // Clears the tag that marked the root for mapBindings.
        this.lobbyParentLayout.setTag(null);
        this.setContainedBinding(this.locationFetchingCL);
        // Lets a later lookup on root find this binding; invalidateAll then schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the full-invalidation bit stays set.
                mDirtyFlags = 0x4L;
        }
        locationFetchingCL.invalidateAll();
        includedAddCash.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with every bit set, so this returns true until the first
            // executeBindings. The binding's own flags are read under the lock before the includes
            // are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationFetchingCL.hasPendingBindings()) {
            return true;
        }
        if (includedAddCash.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set and stores nothing, since this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so their observers follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        locationFetchingCL.setLifecycleOwner(lifecycleOwner);
        includedAddCash.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the add-cash include and 1 is the location include; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onAddCashChanged((WalletLayoutBinding) object, fieldId);
            case 1 :
                return onLocationLoadingChanged((LocationLoadingClBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAddCashChanged(WalletLayoutBinding AddCash, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the binding dirty; a single property id
            // is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    public final boolean onLocationLoadingChanged(LocationLoadingClBinding LocationLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the includes run, so a change reported while they bind sets a
        // bit again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(locationFetchingCL);
        executeBindingsOn(includedAddCash);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
