/*
 * Binds the views of one contacts list item, rooted in a LinearLayout, with no data expressions.
 * mapBindings fills an 11-slot array, with the root at slot 0 and the ids of sViewsWithIds at 1 to
 * 10. The second constructor casts each slot for the base class. mDirtyFlags is set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings, all under the
 * object's lock.
 */
package com.app.games.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PfContactsListItemBinding extends ReferEarnItemBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 10; the size 11 given to mapBindings leaves room for the root at 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.example.games.ViewIds.pf_refer_earn_list_item, 1);
        sViewsWithIds.put(com.example.games.ViewIds.pf_refer_profile_IV, 2);
        sViewsWithIds.put(com.example.games.ViewIds.pf_refer_contact_name, 3);
        sViewsWithIds.put(com.example.games.ViewIds.pf_refer_contact_num, 4);
        sViewsWithIds.put(com.example.games.ViewIds.pf_invite_btn_rel, 5);
        sViewsWithIds.put(com.example.games.ViewIds.pf_refer_invite_TV, 6);
        sViewsWithIds.put(com.example.games.ViewIds.pf_invite_sent_rel, 7);
        sViewsWithIds.put(com.example.games.ViewIds.pf_success_tick_IV, 8);
        sViewsWithIds.put(com.example.games.ViewIds.pf_refer_invite_txt, 9);
        sViewsWithIds.put(com.example.games.ViewIds.pf_divider_view, 10);
    }

    @NonNull
    public final android.widget.LinearLayout mRoot;
    /**
     * Stays -1 until the constructor calls invalidateAll, which narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public PfContactsListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public PfContactsListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The divider at slot 10 leads the argument list, as the base constructor's order
        // requires; it is cast only to View, so any view type is accepted there.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[10]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Removes the root tag before setRootTag stores this binding on the root view.
        this.mRoot.setTag(null);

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
        // Nothing is stored; true is returned for any variable id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind.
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
