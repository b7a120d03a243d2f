/*
 * Holds typed references to six views of one layout and carries no data expressions. Its public
 * constructor asks mapBindings for a six-slot array built from the view tree. The private
 * constructor casts those slots into the base constructor's parameters, tags the root with this
 * binding and requests a first pass. mDirtyFlags is the only mutable state: invalidateAll raises
 * it, executeBindings lowers it and hasPendingBindings reads it.
 */
package com.pelnetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * Root is index 0 and the id'd views 1 to 5.
 */
public class FragmentIconDescriptionDialogBindingLandImpl extends FragmentIconDescriptionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put pairs a view id with the slot that mapBindings will fill; ids not listed here
        // are never captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_rv_parent, 1);
        sViewsWithIds.put(R.id.tv_game_rules_bg, 2);
        sViewsWithIds.put(R.id.tv_game_rules, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }

    public FragmentIconDescriptionDialogBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentIconDescriptionDialogBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The view arguments follow the base's parameter order,
        // so slot 0, the root, is passed third.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (WebView) bindings[5]
            );
        // Clears the tag of the inherited root view; setRootTag next attaches this binding to root
        // for later lookups.
        this.root.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * After construction only 1 and 0 occur: 1 until executeBindings runs, then 0 until the next
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
