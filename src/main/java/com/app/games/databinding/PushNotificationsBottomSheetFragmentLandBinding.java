/*
 * Wires ten id'd views and the root of one layout, with no variables or observed fields, into
 * PushNotificationsBottomSheetBinding's fields. viewIdMap assigns slots 1 to 10, and mapBindings
 * fills an 11-slot array. The array constructor casts those slots in the superclass's parameter
 * order, keeps slot 0 as rootLayout, sets the root tag and calls invalidateAll.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class PushNotificationsBottomSheetFragmentLandBinding extends PushNotificationsBottomSheetBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 belongs to the root view, so ids begin at 1.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.cl_parent, 1);
        viewIdMap.put(ViewIds.tv_favourites, 2);
        viewIdMap.put(ViewIds.iv_close, 3);
        viewIdMap.put(ViewIds.notification_lottie, 4);
        viewIdMap.put(ViewIds.tv_stay_to_update, 5);
        viewIdMap.put(ViewIds.tv_enable_notifications, 6);
        viewIdMap.put(ViewIds.tv_skip, 7);
        viewIdMap.put(ViewIds.btn_enable, 8);
        viewIdMap.put(ViewIds.btn_play_text, 9);
        viewIdMap.put(ViewIds.skip_enable_flow, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 leaves hasPendingBindings true until executeBindings first runs.
     */
    public long pendingFlags = -1L;

    public PushNotificationsBottomSheetFragmentLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the 10 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    /**
     * No expressions exist, so a pass only zeroes the flags.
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

    /**
     * Reports any id as handled without storing a value.
     */
    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is made nonzero before requestRebind, so the binding reads as pending until the
     * rebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        this.requestRebind();
    }

    public PushNotificationsBottomSheetFragmentLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 (skip_enable_flow) is a ConstraintLayout Flow helper and is cast like the views;
        // order follows the superclass parameters, so slot 8 (btn_enable) comes first.
        super(bindingComponent, root, 0

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]

                , (android.widget.TextView) bindings[9]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]

                , (android.widget.ImageView) bindings[3]

                , (com.airbnb.lottie.LottieAnimationView) bindings[4]

                , (androidx.constraintlayout.helper.widget.Flow) bindings[10]

                , (android.widget.TextView) bindings[6]

                , (android.widget.TextView) bindings[2]

                , (android.widget.TextView) bindings[7]

                , (android.widget.TextView) bindings[5]

        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
