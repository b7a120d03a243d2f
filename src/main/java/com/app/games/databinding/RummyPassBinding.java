/*
 * Binds a layout holding an included header layout, a container and a WebView, and forwards
 * lifecycle and rebind work to the header's own binding. mapBindings fills a 5-slot array: slot 0
 * is the root, slot 1 the content container, slot 2 the included header's binding, and slots 3 and
 * 4 come from viewIndexMap. The header binding is the one observed field; a change to it sets a
 * dirty bit, and executeBindings clears the flags and then runs the header's pending bindings.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class RummyPassBinding extends WebViewDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Five slots, with slot 1 holding an include: the a23_common_header_layout it contains is
        // bound into slot 2, which is why the constructor casts slot 2 to a binding rather than a
        // view.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(1
                , new String[] {"a23_common_header_layout"}
                , new int[] {2}
                , new int[] {LayoutResources.a23_common_header_layout});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ViewIds.a23_rummygame_pass_parent_ll, 3);
        viewIndexMap.put(ViewIds.pf_rummygamepass_webview, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    // bit 0: the included header changed, bit 1: full rebind requested
    public long dirtyFlags = -1;
    public RummyPassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIndexMap));
    }
    public RummyPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count: the included binding is watched as local field 0, the
        // id onFieldChange switches on.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (com.app.games.databinding.AddCashLimitsBinding) bindings[2]
                , (android.webkit.WebView) bindings[4]
        );
        // Registers the included binding, stored by the superclass from slot 2, so its changes
        // reach onFieldChange.
        setContainedBinding(includedBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, then invalidates the header binding too so both
                // rebind in the next pass.
                dirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work left in the header even when this binding's own flags are
        // clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header binding observes the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((com.app.games.databinding.AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to BR.FIRST_ID marks the header dirty; other field ids return false and trigger no
     * rebind.
     */
    private boolean onDataChanged(AddCashLimitsBinding HeaderData, int fieldId) {
        switch (fieldId) {
            case BR.FIRST_ID: {
                synchronized(this) {
                    // OR keeps a pending full rebind: flags of 0x2 become 0x3.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Flushes the header's pending bindings in the same pass as this binding's.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

}
