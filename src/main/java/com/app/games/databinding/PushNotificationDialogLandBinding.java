/*
 * Wires eleven id'd views and the root of one layout, with no variables, into
 * PushNotificationDialogBinding's fields. viewIdMap gives the views slots 1 to 11, and mapBindings
 * fills a 12-slot array. The array constructor passes every slot to the superclass, including the
 * root in slot 0, then clears rlThird's tag, sets the root tag and calls invalidateAll;
 * pendingFlags only tracks whether a pass is due.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class PushNotificationDialogLandBinding extends PushNotificationDialogBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 is the root, so ids start at slot 1.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.push_main_rel, 1);
        viewIdMap.put(ViewIds.headerRel, 2);
        viewIdMap.put(ViewIds.header_title_tv, 3);
        viewIdMap.put(ViewIds.closeIv, 4);
        viewIdMap.put(ViewIds.lottie_rel, 5);
        viewIdMap.put(ViewIds.notification_lottie, 6);
        viewIdMap.put(ViewIds.imageView, 7);
        viewIdMap.put(ViewIds.tv_enable_notifications, 8);
        viewIdMap.put(ViewIds.tv_skip, 9);
        viewIdMap.put(ViewIds.btn_enable, 10);
        viewIdMap.put(ViewIds.btn_enable_text, 11);
    }

    /**
     * -1 makes hasPendingBindings true before the first executeBindings.
     */
    public long pendingFlags = -1L;

    public PushNotificationDialogLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the 11 mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    /**
     * There is nothing to evaluate; the pass only clears the flags, under the lock
     * hasPendingBindings also takes.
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
     * The flag is set before requestRebind, so hasPendingBindings is true while the rebind is
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        this.requestRebind();
    }

    public PushNotificationDialogLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This class keeps no root field of its own; slot 0 goes to the superclass as a
        // RelativeLayout, alongside the other cast slots.
        super(bindingComponent, root, 0

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]

                , (android.widget.TextView) bindings[11]

                , (android.widget.ImageView) bindings[4]

                , (android.widget.RelativeLayout) bindings[2]

                , (android.widget.TextView) bindings[3]

                , (android.widget.ImageView) bindings[7]

                , (android.widget.RelativeLayout) bindings[5]

                , (com.airbnb.lottie.LottieAnimationView) bindings[6]

                , (android.widget.RelativeLayout) bindings[0]

                , (android.widget.RelativeLayout) bindings[1]

                , (android.widget.TextView) bindings[8]

                , (android.widget.TextView) bindings[9]

        );
        // rlThird is a superclass field; its layout tag is cleared here, since this class holds no
        // root view field to clear.
        this.rlThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
