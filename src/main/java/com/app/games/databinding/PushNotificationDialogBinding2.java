/*
 * Binds a dialog layout's views. Eleven ids map to slots 1 to 11 of a 12-slot array filled by
 * mapBindings. Slot 0 is the root RelativeLayout, and all twelve slots are cast and passed to the
 * superclass constructor in its parameter order. Nothing is observed and variables are ignored, so
 * mDirtyFlags only marks whether a bind pass is still owed.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;
import com.airbnb.lottie.LottieAnimationView;

public class PushNotificationDialogBinding2 extends PushNotificationDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.push_main_rel, 1);
        viewIdsMap.put(ViewIds.headerRel, 2);
        viewIdsMap.put(ViewIds.header_title_tv, 3);
        viewIdsMap.put(ViewIds.closeIv, 4);
        viewIdsMap.put(ViewIds.lottie_rel, 5);
        viewIdsMap.put(ViewIds.notification_lottie, 6);
        viewIdsMap.put(ViewIds.imageView, 7);
        viewIdsMap.put(ViewIds.tv_enable_notifications, 8);
        viewIdsMap.put(ViewIds.tv_skip, 9);
        viewIdsMap.put(ViewIds.btn_enable, 10);
        viewIdsMap.put(ViewIds.btn_enable_text, 11);
    }

    /**
     * -1 before the first pass and 0x1 after invalidateAll both count as pending; executeBindings
     * sets 0.
     */
    public long mDirtyFlags = -1;

    public PushNotificationDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus eleven mapped ids, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap));
    }

    public PushNotificationDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slots 0 and 1 are both RelativeLayouts, so swapping
        // their casts would not fail at runtime but would bind the wrong views.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[5]
                , (LottieAnimationView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                );
        // Clears the lookup tag that mapBindings used on this container, then records the binding
        // on the root.
        this.rlThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this binding uses; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value means a pass is owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
