/*
 * Binds a row with left and right material text views and two line views, and binds no data. The
 * constructor passes the root in slot 0 and four id-mapped views to HeaderRowBinding. It then tags
 * the root and schedules one pass whose only effect is clearing the dirty flag.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class TextItemBinding extends HeaderRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        // Slot numbers: left text 1, right text 2, line segment 3, line view 4.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.txtItemLeft, 1);
        viewIds.put(ViewIds.txtItemRight, 2);
        viewIds.put(ViewIds.lineSegment, 3);
        viewIds.put(ViewIds.lineView, 4);
    }
    public TextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes up as the first argument, typed ConstraintLayout. The two
        // lines at slots 3 and 4 are typed as plain View, so any view class fits there.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // rootLayout is inherited from HeaderRowBinding. super runs first, so whatever that
        // constructor stores there is in place here.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // dirtyFlags starts at all ones and the constructor sets it to 0x1. Only executeBindings
        // brings it to 0, so this returns true until that pass has run.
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
