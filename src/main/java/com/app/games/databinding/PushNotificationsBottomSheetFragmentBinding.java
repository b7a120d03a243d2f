/*
 * Binds a bottom-sheet layout's views. Ten ids map to slots 1 to 10 of an 11-slot array from
 * mapBindings. Slot 0, the root ConstraintLayout, is kept in rootLayout, and the rest go to the
 * superclass, including a constraint Flow helper at slot 10. No fields are observed and no
 * variables kept, so mDirtyFlags only tracks whether the first full pass has run.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;
import com.airbnb.lottie.LottieAnimationView;

public class PushNotificationsBottomSheetFragmentBinding extends PushNotificationsBottomSheetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.cl_parent, 1);
        viewIdsMap.put(ViewIds.tv_favourites, 2);
        viewIdsMap.put(ViewIds.iv_close, 3);
        viewIdsMap.put(ViewIds.notification_lottie, 4);
        viewIdsMap.put(ViewIds.tv_stay_to_update, 5);
        viewIdsMap.put(ViewIds.tv_enable_notifications, 6);
        viewIdsMap.put(ViewIds.tv_skip, 7);
        viewIdsMap.put(ViewIds.btn_enable, 8);
        viewIdsMap.put(ViewIds.btn_play_text, 9);
        viewIdsMap.put(ViewIds.skip_enable_flow, 10);
    }

    /**
     * Starts at -1, which is pending; invalidateAll sets 0x1 and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PushNotificationsBottomSheetFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten mapped ids; includedLayouts is null because nothing is
        // included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
    }

    public PushNotificationsBottomSheetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields. Several slots share the ConstraintLayout and TextView
        // types, so their order must follow the superclass parameters rather than rely on the
        // casts to catch mistakes.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (Flow) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                );
        // Clears the root's lookup tag, and setRootTag then stores this binding on the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag, meaning rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit, including the initial -1, is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and drops the value, always returning true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registered fields, so changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass just resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
