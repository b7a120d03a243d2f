/*
 * Builds the location_loading_cl binding: mapBindings fills a four-slot array from the id table,
 * and the constructor casts the slots into the four fields, using the root itself as the parent
 * layout. One long flag under the object's lock tracks rebinding; invalidateAll sets it,
 * hasPendingBindings checks it and executeBindings clears it without updating any view.
 */
package com.pelnetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * Root is index 0 and the id'd views 1 to 3.
 */
public class LocationLoadingClBindingImpl extends LocationLoadingClBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not field order: the animation is 1, the image 2 and the
        // text 3.
        sViewsWithIds.put(R.id.location_loading_lottie_view, 1);
        sViewsWithIds.put(R.id.location_fetching_IV, 2);
        sViewsWithIds.put(R.id.location_fetching_tv, 3);
    }

    public LocationLoadingClBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LocationLoadingClBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to match the superclass parameters: 2, 3, 1, then the root slot
        // 0 as the parent ConstraintLayout, so the root must be a ConstraintLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // locationLoadingParentView is the root, slot 0, so this clears the root's tag before
        // setRootTag stores the binding on it.
        this.locationLoadingParentView.setTag(null);
        setRootTag(root);
        // Lowers the flags from all-ones to 1 and requests the first rebind.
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
