/*
 * Maps the views of a RelativeLayout-rooted tree into typed references for the parent binding and
 * tracks a single dirty bit. mapBindings fills a sixteen-slot array from the id table, and the
 * constructor casts and forwards the slots, keeps the root and invalidates. Because nothing is
 * bound, executeBindings only clears the flag that invalidateAll sets.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FbLinkAccountBinding2 extends SocialLinkAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // Slot 0 is left for the root, so the fifteen ids here occupy slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.parent_rl, 1);
        sViewsWithIds.put(com.example.games.ViewIds.fb_link_acct_header_rl, 2);
        sViewsWithIds.put(com.example.games.ViewIds.link_header_tv, 3);
        sViewsWithIds.put(com.example.games.ViewIds.close_iv, 4);
        sViewsWithIds.put(com.example.games.ViewIds.fb_link_act_content_ll, 5);
        sViewsWithIds.put(com.example.games.ViewIds.tv_link_user_msg, 6);
        sViewsWithIds.put(com.example.games.ViewIds.social_user_tv_error, 7);
        sViewsWithIds.put(com.example.games.ViewIds.social_link_username_rl, 8);
        sViewsWithIds.put(com.example.games.ViewIds.link_username_tv, 9);
        sViewsWithIds.put(com.example.games.ViewIds.social_link_username_ll, 10);
        sViewsWithIds.put(com.example.games.ViewIds.user_name_tv, 11);
        sViewsWithIds.put(com.example.games.ViewIds.prefilled_username_tv, 12);
        sViewsWithIds.put(com.example.games.ViewIds.forgot_username_rl, 13);
        sViewsWithIds.put(com.example.games.ViewIds.forgot_username_tv, 14);
        sViewsWithIds.put(com.example.games.ViewIds.sendOTP_btn, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FbLinkAccountBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }
    public FbLinkAccountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides which slot goes where. For example, close_iv is
        // slot 4 and is passed first as an ImageView, and sendOTP_btn is slot 15 and is passed
        // tenth as a Button. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then attaches this binding to the
        // root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this reports true from construction until
            // executeBindings runs.
            if (dirtyFlags != 0) {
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
        // Always false, since no fields are observed and no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, as no expressions are bound.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
