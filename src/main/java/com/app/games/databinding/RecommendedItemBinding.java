/*
 * Wraps the recommended item layout, passing its seven views with ids to ConstraintHeaderBinding
 * and keeping the root ConstraintLayout in a field of its own. mapBindings fills an eight-slot
 * array in which slot 0 is the root, and sViewsWithIds decides where every other view lands. With
 * no variables or observables, dirtyFlags only tracks whether a rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecommendedItemBinding extends ConstraintHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null, so the layout has no included bindings to resolve.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are used; slot 0 stays for the root.
        sViewsWithIds.put(com.example.games.ViewIds.clRecommendedTitle, 1);
        sViewsWithIds.put(com.example.games.ViewIds.tvAddValue, 2);
        sViewsWithIds.put(com.example.games.ViewIds.viewBrokenLine, 3);
        sViewsWithIds.put(com.example.games.ViewIds.clFlatOff, 4);
        sViewsWithIds.put(com.example.games.ViewIds.ivFlatOff, 5);
        sViewsWithIds.put(com.example.games.ViewIds.tvFlatValue, 6);
        sViewsWithIds.put(com.example.games.ViewIds.ivCorrect, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendedItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the seven mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    public RecommendedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order, which is
        // why the indices jump around (4, 1, 7, 5, 2, 6, 3).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // A final field can only be assigned after super(), so the root is cast here and not
        // passed up.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules the first rebind.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any variable id without storing it.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
