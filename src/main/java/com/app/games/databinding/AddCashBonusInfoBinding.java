/*
 * Maps an inflated layout into 24 binding slots, casts each slot to its view or included-binding
 * type, and hands them to the AutoClaimGstBonusBinding constructor. Three included layouts sit at
 * slots 5, 7 and 8, and the constructor registers their bindings as contained. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to all three.
 * With no variables or observed fields of its own, the binding uses a single refresh bit as its
 * only dirty bit.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout variant of the pf_autoclaim_gst_bonus layout: the root at slot 0 and the views of AutoClaimGstBonusBinding at
 * slots 1 to 23.
 */
public class AddCashBonusInfoBinding extends AutoClaimGstBonusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the single refresh bit.
     */
    private long mDirtyFlags = -1;

    static {
        // The includes sit under the root (index 0). The three arrays are parallel, so
        // "pf_chips_info" goes to slot 7 together with its layout resource.
        sIncludes.setIncludes(0,
            new String[] {"lobby_real_chips_info", "pf_chips_info", "add_cash"},
            new int[] {5, 7, 8},
            new int[] {com.example.games.LayoutResources.lobby_real_chips_info, com.example.games.LayoutResources.pf_chips_info, com.example.games.LayoutResources.add_cash});
        // Slots named neither here nor in sIncludes, such as 2 and 6, are found by mapBindings
        // through binding tags.
        sViewsWithIds.put(com.example.games.ViewIds.rootLayout, 1);
        sViewsWithIds.put(com.example.games.ViewIds.titleText, 3);
        sViewsWithIds.put(com.example.games.ViewIds.divider_view, 4);
        sViewsWithIds.put(com.example.games.ViewIds.bottom_layout, 12);
        sViewsWithIds.put(com.example.games.ViewIds.status_text, 16);
        sViewsWithIds.put(com.example.games.ViewIds.confirm_button, 18);
        sViewsWithIds.put(com.example.games.ViewIds.animationView, 20);
    }

    public AddCashBonusInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AddCashBonusInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view does not match its cast throws ClassCastException here. Slots 5, 7 and
        // 8 hold bindings rather than views because sIncludes put them there.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.app.games.databinding.ChipsInfoBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.app.games.databinding.CashHeaderBindingBase) bindings[7]
            , (com.rensalia.header.databinding.WalletLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
        );
        // Links each included binding to this one, so their rebind requests go through it.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.gstInfoBinding);
        setContainedBinding(this.headerBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included bindings are marked dirty before the rebind is requested, so the pass that
        // follows refreshes them too.
        toolbarBinding.invalidateAll();
        gstInfoBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are read under the lock, while the included bindings are asked
        // outside it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (gstInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        gstInfoBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing of its own to bind, clearing the flags is all the local work.
            // executeBindingsOn then runs each included binding's pending work in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(gstInfoBinding);
        executeBindingsOn(headerBinding);
    }
}
