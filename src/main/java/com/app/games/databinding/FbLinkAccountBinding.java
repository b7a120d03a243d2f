/*
 * Binds an account-linking form: a header with a close icon, message and error texts, a username
 * row and a send button. The layout binds no data, so the class only resolves views and tracks a
 * one-bit dirty state. mapBindings fills sixteen slots. The constructor hands fifteen of them to
 * SocialLinkAccountBinding and keeps slot 0 as the root. invalidateAll then schedules one pass of
 * executeBindings that only resets the flag.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class FbLinkAccountBinding extends SocialLinkAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        // Slots follow the listed order, from the outer container at 1 to the button at 15. Slot 0
        // is the root, which needs no entry here.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.parent_rl, 1);
        viewIds.put(ViewIds.fb_link_acct_header_rl, 2);
        viewIds.put(ViewIds.link_header_tv, 3);
        viewIds.put(ViewIds.close_iv, 4);
        viewIds.put(ViewIds.fb_link_act_content_ll, 5);
        viewIds.put(ViewIds.tv_link_user_msg, 6);
        viewIds.put(ViewIds.social_user_tv_error, 7);
        viewIds.put(ViewIds.social_link_username_rl, 8);
        viewIds.put(ViewIds.link_username_tv, 9);
        viewIds.put(ViewIds.social_link_username_ll, 10);
        viewIds.put(ViewIds.user_name_tv, 11);
        viewIds.put(ViewIds.prefilled_username_tv, 12);
        viewIds.put(ViewIds.forgot_username_rl, 13);
        viewIds.put(ViewIds.forgot_username_tv, 14);
        viewIds.put(ViewIds.sendOTP_btn, 15);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public FbLinkAccountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    public FbLinkAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments use the superclass's order, so the close icon from slot 4 comes first. The
        // view at slot 9 is cast to EditText, so that id must name an EditText in the layout or
        // construction stops with ClassCastException.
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
        // The tag that mapBindings read from the root is cleared, and setRootTag then links the
        // root view back to this binding so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 marks the one full-refresh bit; with a single flag, assigning and
                // OR-ing give the same value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * The local field count passed up is 0, so nothing is observed. Every field change is ignored
     * and false is returned.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
