package com.app.games.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps eight id-tagged views and a RelativeLayout root onto the fields of ChipsInfoBinding. After
 * construction it holds no data of its own beyond the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
public class LobbyWalletBindingImpl extends ChipsInfoBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Eight ids in slots 1 to 8, plus the root in slot 0, give the size 9 passed to
        // mapBindings.
        sViewsWithIds.put(com.example.games.ViewIds.lobby_chips_rel, 1);
        sViewsWithIds.put(com.example.games.ViewIds.cash_lock, 2);
        sViewsWithIds.put(com.example.games.ViewIds.wallet_balance, 3);
        sViewsWithIds.put(com.example.games.ViewIds.lobby_header_wallet_iv, 4);
        sViewsWithIds.put(com.example.games.ViewIds.tv_rupee, 5);
        sViewsWithIds.put(com.example.games.ViewIds.ff_real_chips_tv, 6);
        sViewsWithIds.put(com.example.games.ViewIds.add_cash_tv, 7);
        sViewsWithIds.put(com.example.games.ViewIds.add_chips_iv, 8);
    }

    public long mDirtyFlags = -1L;

    public LobbyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LobbyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The root at bindings[0] is the last superclass argument. bindings[3] is cast to
        // RelativeLayout, so the view with that id must be a RelativeLayout or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted while storing nothing, since this layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observables are registered, so no field
        // change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // no data bindings to execute
    }
}
