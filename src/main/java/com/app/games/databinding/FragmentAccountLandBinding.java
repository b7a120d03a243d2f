/*
 * Wires fifteen id'd views and the root of one layout, with no variables or observed fields, into
 * AccountSettingsBaseBinding's fields. viewIdMap assigns slots 1 to 15, mapBindings fills a
 * 16-slot array, and the array constructor casts those slots into the superclass's parameter
 * order, keeps slot 0 as rootLayout and calls invalidateAll.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class FragmentAccountLandBinding extends AccountSettingsBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids, values are indexes into the array mapBindings returns; slot 0 is kept for
     * the root, so indexes start at 1.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.ll_fb_holder, 1);
        viewIdMap.put(ViewIds.iv_fb_icon, 2);
        viewIdMap.put(ViewIds.fb_toggle_icon, 3);
        viewIdMap.put(ViewIds.ll_google_holder, 4);
        viewIdMap.put(ViewIds.iv_google_icon, 5);
        viewIdMap.put(ViewIds.google_toggle_icon, 6);
        viewIdMap.put(ViewIds.tv_pwd_heading, 7);
        viewIdMap.put(ViewIds.bt_change_pwd, 8);
        viewIdMap.put(ViewIds.preference_ll, 9);
        viewIdMap.put(ViewIds.tv_preference_heading, 10);
        viewIdMap.put(ViewIds.btn_preference, 11);
        viewIdMap.put(ViewIds.manage_payment_ll, 12);
        viewIdMap.put(ViewIds.tv_payment_heading, 13);
        viewIdMap.put(ViewIds.btn_payment, 14);
        viewIdMap.put(ViewIds.tv_tds_view, 15);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All bits are set, so hasPendingBindings reports true until the first executeBindings clears
     * them.
     */
    public long pendingFlags = -1L;

    public FragmentAccountLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus slots 1 to 15 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    /**
     * There is nothing to evaluate, so a pass only clears the flags, under the same lock
     * hasPendingBindings reads.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is set before requestRebind, so hasPendingBindings stays true until the scheduled
     * pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        this.requestRebind();
    }

    public FragmentAccountLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. Slots are cast in the superclass's parameter order, not slot
        // order: slot 8 (bt_change_pwd) comes first as the Button.
        super(bindingComponent, root, 0

                , (android.widget.Button) bindings[8]

                , (android.widget.ImageView) bindings[14]

                , (android.widget.ImageView) bindings[11]

                , (android.widget.ImageView) bindings[3]

                , (android.widget.ImageView) bindings[6]

                , (android.widget.ImageView) bindings[2]

                , (android.widget.ImageView) bindings[5]

                , (android.widget.LinearLayout) bindings[1]

                , (android.widget.LinearLayout) bindings[4]

                , (android.widget.LinearLayout) bindings[12]

                , (android.widget.LinearLayout) bindings[9]

                , (android.widget.TextView) bindings[13]

                , (android.widget.TextView) bindings[10]

                , (android.widget.TextView) bindings[7]

                , (android.widget.TextView) bindings[15]

        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that let mapBindings find this view; the view is now held in a
        // field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
