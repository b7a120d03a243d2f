/*
 * Turns a layout's views into typed fields of a base binding class. The static block maps fifteen
 * view ids to slots 1 to 15. The first constructor has ViewDataBinding.mapBindings fill a 16-slot
 * array from the root view, and the second casts each slot and passes it to the superclass.
 * Nothing is observed and variables are ignored, so mDirtyFlags only records whether a bind pass
 * is still owed; invalidateAll, hasPendingBindings and executeBindings read and write it under a
 * lock on this object.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class FragmentAccountBinding extends AccountSettingsBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.ll_fb_holder, 1);
        viewIdsMap.put(ViewIds.iv_fb_icon, 2);
        viewIdsMap.put(ViewIds.fb_toggle_icon, 3);
        viewIdsMap.put(ViewIds.ll_google_holder, 4);
        viewIdsMap.put(ViewIds.iv_google_icon, 5);
        viewIdsMap.put(ViewIds.google_toggle_icon, 6);
        viewIdsMap.put(ViewIds.tv_pwd_heading, 7);
        viewIdsMap.put(ViewIds.bt_change_pwd, 8);
        viewIdsMap.put(ViewIds.preference_ll, 9);
        viewIdsMap.put(ViewIds.tv_preference_heading, 10);
        viewIdsMap.put(ViewIds.btn_preference, 11);
        viewIdsMap.put(ViewIds.manage_payment_ll, 12);
        viewIdsMap.put(ViewIds.tv_payment_heading, 13);
        viewIdsMap.put(ViewIds.btn_payment, 14);
        viewIdsMap.put(ViewIds.tv_tds_view, 15);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     * Afterwards only 0x1 is ever set, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public FragmentAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are slot 0 for the root plus the fifteen mapped ids. Passing null
        // includedLayouts means no child layout is expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsMap));
    }

    public FragmentAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that this binding observes no local fields. Each cast must
        // match the view type found in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                );
        // Slot 0 is the root LinearLayout. Its lookup tag is cleared, then setRootTag records this
        // binding on the root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag this binding defines and means rebind everything. requestRebind
        // then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value; executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are registered (the count is 0), so no change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags, after which
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
