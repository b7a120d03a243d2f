/*
 * Binds an offers screen with tabs to typed views without data expressions. mapBindings fills a
 * 10-slot array, with the root at slot 0 and the ids in sViewsWithIds at slots 1 to 9, and the
 * second constructor passes those views, cast, to the base class. mDirtyFlags is set to 1 by
 * invalidateAll and back to 0 by executeBindings, under this object's lock.
 */
package com.app.games.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OffersBinding extends OffersTabsBinding {
    /**
     * Null means mapBindings has no included layouts to handle.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are array slots; the highest, 9, must fit the size 10 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.example.games.ViewIds.a23_offers_parent_ll, 1);
        sViewsWithIds.put(com.example.games.ViewIds.offers_lottie_animation, 2);
        sViewsWithIds.put(com.example.games.ViewIds.a23_header_title_tv, 3);
        sViewsWithIds.put(com.example.games.ViewIds.a23_close_tv, 4);
        sViewsWithIds.put(com.example.games.ViewIds.tabLayout, 5);
        sViewsWithIds.put(com.example.games.ViewIds.tab, 6);
        sViewsWithIds.put(com.example.games.ViewIds.tab1, 7);
        sViewsWithIds.put(com.example.games.ViewIds.tab2, 8);
        sViewsWithIds.put(com.example.games.ViewIds.viewPager, 9);
    }

    @NonNull
    public final android.widget.RelativeLayout mRoot;
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public OffersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public OffersBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's order. bindings[4], the a23_close_tv view, goes
        // in as an ImageView, so that id must name an ImageView in the layout or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (com.google.android.material.tabs.TabItem) bindings[6]
                , (com.google.android.material.tabs.TabItem) bindings[7]
                , (com.google.android.material.tabs.TabItem) bindings[8]
                , (com.google.android.material.tabs.TabLayout) bindings[5]
                , (com.a23.games.fragments.A23OffersViewPager) bindings[9]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared, then setRootTag links this binding to root.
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
