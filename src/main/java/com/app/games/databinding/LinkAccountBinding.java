/*
 * Gives typed access to a layout of fifteen views found by id plus its root, and tracks one
 * pending-pass flag. The two-argument constructor maps all sixteen into an array. The array
 * constructor passes every slot, root included, to the base type, then tags the root with this
 * binding and schedules a first pass. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock. With no
 * variables or observed fields, a pass changes no view.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LinkAccountBinding extends ExistingAccountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15 must each match the cast given to that slot in the array constructor; slot
        // 0 is the root.
        sViewsWithIds.put(com.example.games.ViewIds.link_acc_rl_child, 1);
        sViewsWithIds.put(com.example.games.ViewIds.link_header_rl, 2);
        sViewsWithIds.put(com.example.games.ViewIds.link_header_title_tv, 3);
        sViewsWithIds.put(com.example.games.ViewIds.link_dialog_close_IV, 4);
        sViewsWithIds.put(com.example.games.ViewIds.link_acc_content_rl, 5);
        sViewsWithIds.put(com.example.games.ViewIds.link_acc_welcome_tv, 6);
        sViewsWithIds.put(com.example.games.ViewIds.link_acc_user_msg_tv, 7);
        sViewsWithIds.put(com.example.games.ViewIds.link_acc_user_note_tv, 8);
        sViewsWithIds.put(com.example.games.ViewIds.link_acc_btns_holder, 9);
        sViewsWithIds.put(com.example.games.ViewIds.link_acc_tv, 10);
        sViewsWithIds.put(com.example.games.ViewIds.or_divider_rel, 11);
        sViewsWithIds.put(com.example.games.ViewIds.left_divider_view, 12);
        sViewsWithIds.put(com.example.games.ViewIds.or_tv_social, 13);
        sViewsWithIds.put(com.example.games.ViewIds.right_divider_view, 14);
        sViewsWithIds.put(com.example.games.ViewIds.social_signup_tv, 15);
    }

    public LinkAccountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LinkAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots appear out of
        // sequence. Slot 0 is the fifth argument, cast to RelativeLayout, and the cast fails if
        // the root element is another type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field was declared (the count passed to super is 0), so nothing reaches a case
        // and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
