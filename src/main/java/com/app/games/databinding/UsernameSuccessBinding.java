package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the username-edit success screen, with a header text, a layout and a Lottie tick
 * animation. It has no variables.
 */
public class UsernameSuccessBinding extends ProgressBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root takes slot 0, so ids fill slots 1 to 3 of the 4 counted in mapBindings.
        sViewsWithIds.put(com.example.games.ViewIds.success_screen_ll, 1);
        sViewsWithIds.put(com.example.games.ViewIds.success_tick, 2);
        sViewsWithIds.put(com.example.games.ViewIds.new_username_header, 3);
    }
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public UsernameSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public UsernameSuccessBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[3] is the header text and goes first, matching the base constructor's parameter
        // order rather than slot order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (LinearLayout) bindings[1],
                (LottieAnimationView) bindings[2]);
        // The root is held here as a ConstraintLayout, and its binding tag is cleared after
        // mapping.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks everything dirty, and requestRebind schedules the next pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, because no variable is declared.
        return true;
    }
}
