/*
 * Binds a screen layout's views. Ten ids map to slots 1 to 10 of an 11-slot array filled by
 * mapBindings. Slot 0 is the root ConstraintLayout, kept in rootLayout, and the other slots go to
 * the superclass constructor. Nothing is observed and no variable is kept, so mDirtyFlags only
 * records whether the full bind pass scheduled by invalidateAll has run.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.ViewIds;

public class PfUsernameEditScreenBinding extends EditScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.old_username_rl, 1);
        viewIdsMap.put(ViewIds.old_username_tv, 2);
        viewIdsMap.put(ViewIds.old_username_sub_tv, 3);
        viewIdsMap.put(ViewIds.change_username_rl, 4);
        viewIdsMap.put(ViewIds.change_username_et, 5);
        viewIdsMap.put(ViewIds.change_username_error, 6);
        viewIdsMap.put(ViewIds.username_note_tv, 7);
        viewIdsMap.put(ViewIds.suggestions_ll, 8);
        viewIdsMap.put(ViewIds.suggested_tv, 9);
        viewIdsMap.put(ViewIds.suggested_names_rv, 10);
    }

    /**
     * Both -1 at construction and 0x1 after invalidateAll read as pending; executeBindings resets
     * the value to 0.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PfUsernameEditScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten mapped ids. includedLayouts is null because nothing is
        // included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
    }

    public PfUsernameEditScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Each cast must match the view type in its slot, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (EditText) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[7]
                );
        // Clears the root's lookup tag, after which setRootTag ties this binding to the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding defines; requestRebind schedules the pass
                // that clears it.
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
        // Returns true for any id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
