package com.app.games.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds five id-tagged views and a ConstraintLayout root to the fields of
 * GstBonusApplyDialogBinding. It uses a static id-to-slot table and a dirty flag that only tracks
 * whether a bind pass is pending.
 */
public class BonusLayoutBindingImpl extends GstBonusApplyDialogBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Five ids in slots 1 to 5, plus the root in slot 0, give the array size of 6 passed to
        // mapBindings.
        sViewsWithIds.put(com.example.games.ViewIds.parentRL, 1);
        sViewsWithIds.put(com.example.games.ViewIds.animView, 2);
        sViewsWithIds.put(com.example.games.ViewIds.bonusAppiedTv, 3);
        sViewsWithIds.put(com.example.games.ViewIds.bonusTxt, 4);
        sViewsWithIds.put(com.example.games.ViewIds.doneBtn, 5);
    }

    /**
     * Kept in this class because the superclass constructor takes only the five non-root views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    public long mDirtyFlags = -1L;

    public BonusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BonusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's own tag on the root. setRootTag then attaches this binding to the
        // root view so that DataBindingUtil.getBinding(root) can find it. invalidateAll runs last,
        // so the first bind is queued only after every field is set.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // no data bindings to execute
    }
}
