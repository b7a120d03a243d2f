/*
 * Binds one titled row of the add-cash limit list: the model's title goes into itemText, and the
 * row's image, layout and text views reach the base's fields. Two dirty bits drive it. Bit 0 (1)
 * is set by setModel and bit 1 (2) by invalidateAll. executeBindings takes both bits under the
 * lock, clears them, and rewrites the text when either is set.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.games.BR;
import com.a23.games.addcashlimit.model.TitledClickAction;

public class AddCashLimitBinding extends AddCashLimitBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only arrow_img is looked up by id, into slot 2. mapBindings fills slots 0 and 1 without
        // an id entry.
        sViewsWithIds.put(com.example.games.ViewIds.arrow_img, 2);
    }
    public long mDirtyFlags = -1L;

    public AddCashLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AddCashLimitBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        itemLayout.setTag(null);
        itemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable TitledClickAction model) {
        this.model = model;
        synchronized (this) {
            // Bit 0 marks the model as changed. It is ORed in, so a pending invalidateAll bit
            // survives.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.FIRST_ID);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setModel arriving
            // during the rest of this method sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TitledClickAction model = this.model;
        // Example: after setModel with title "Daily", the flags are 1 and 1 & 3 = 1, so the text
        // becomes "Daily". With a null model the text is set to null.
        String modelGetTitle = ((dirtyFlags & 3L) == 0L || model == null) ? null : model.getTitle();
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(itemText, modelGetTitle);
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
            // This sets bit 1 alone. executeBindings tests the mask 3, so the text is still
            // rewritten from the current model.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.FIRST_ID == variableId) {
            setModel((TitledClickAction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
