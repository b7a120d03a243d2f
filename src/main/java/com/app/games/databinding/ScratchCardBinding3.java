/*
 * Binds a layout whose root RelativeLayout holds a ScratchCardView, which in turn includes
 * pf_addcash_gstbonus_scratch_hidden, exposed as header. mapBindings fills three slots: 0 is the
 * root, 1 the scratch view and 2 the include. The include is the only observed field (id 0). A
 * change it reports sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears both and
 * forwards to header without setting any view here.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.BR;

public class ScratchCardBinding3 extends ScratchCardBinding2  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; because sViewsWithIds is null, no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view in slot 1 hosts the include, whose binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"pf_addcash_gstbonus_scratch_hidden"},
            new int[] {2},
            new int[] {com.example.games.LayoutResources.pf_addcash_gstbonus_scratch_hidden});
        sViewsWithIds = null;
    }

    public ScratchCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ScratchCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the include. The arguments follow the
        // superclass order: include, scratch view, root.
        super(bindingComponent, root, 1
            , (com.app.games.databinding.BaseScratchBinding) bindings[2]
            , (com.a23.games.scratchcard.ScratchCardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Registers header as contained so that it is rebound through this binding.
        setContainedBinding(this.header);
        // Clears the tags mapBindings used to locate these views.
        this.scratchCardView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the include's change bit 0x1, and header is invalidated as well.
                dirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include also counts as pending, even when this binding's flags are 0.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Holds no variables: any id is accepted and the value is dropped.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScratchHidden((com.app.games.databinding.BaseScratchBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeScratchHidden(com.app.games.databinding.BaseScratchBinding ScratchHidden, int fieldId) {
        // Only a fieldId equal to BR.ALL_ID sets the bit; returning true lets the base class
        // request a rebind.
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before forwarding, so a change that arrives
            // during header's pass sets a fresh bit.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
