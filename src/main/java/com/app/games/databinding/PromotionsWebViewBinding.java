/*
 * Concrete binding for the promotions layout: maps the root and one web view into two slots, hands
 * them to the base class and schedules a rebind. It has no variables or observed fields, so its
 * rebind cycle only sets and clears one dirty flag and never touches the web view.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PromotionsWebViewBinding extends PromotionsFragmentBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The web view lands in slot 1. Slot 0 is the root, giving the two slots requested below.
        viewIds.put(com.example.games.ViewIds.promotions_webView, 1);
    }

    public long dirtyFlags = -1L;

    public PromotionsWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public PromotionsWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (WebView) bindings[1]
            );
        // Clears the tag that mapping used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This lock, shared with hasPendingBindings and executeBindings, guards the 64-bit
                // flag.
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
        // Reports success for any id without storing anything.
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id is refused because none were registered.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
