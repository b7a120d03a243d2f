/*
 * Concrete binding for the FAQ layout. It walks the inflated view tree once, places each view into
 * a 21-slot array, and passes the slots to the abstract parent in the parent's parameter order. It
 * has no variables of its own, so its only rebinding work is the nested header binding, which it
 * registers as a contained binding and observes as local field 0. A long of dirty bits, guarded by
 * locking on the instance, tracks pending work. invalidateAll and header change notices set bits,
 * hasPendingBindings reads them together with the header's state, and executeBindings clears them
 * and runs the header's bindings.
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

public class FaqsBinding extends AbstractFaqsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    static {
        // The size 21 matches the slot count passed to mapBindings. setIncludes records that the
        // view in slot 1 contains one included layout, built from the common header layout
        // resource, whose binding goes into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(21);
        includes.setIncludes(1, new String[] { "a23_common_header_layout" }, new int[] { 2 }, new int[] { LayoutResources.a23_common_header_layout });
    }
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    static {
        // Assigns view ids to slots 3 through 20. Slots 0 (clRoot) and 1 (clContent) have no
        // entry, so they are not found by id. Those are the two views whose tags the constructor
        // resets.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.clChild, 3);
        viewIdToIndex.put(ViewIds.tvFaqsTitle, 4);
        viewIdToIndex.put(ViewIds.etSearchKeywords, 5);
        viewIdToIndex.put(ViewIds.ivBtnSearch, 6);
        viewIdToIndex.put(ViewIds.tvNoResults, 7);
        viewIdToIndex.put(ViewIds.tvDifferentKeywords, 8);
        viewIdToIndex.put(ViewIds.expandableListView, 9);
        viewIdToIndex.put(ViewIds.clChatWithUs, 10);
        viewIdToIndex.put(ViewIds.ivChatWithUs, 11);
        viewIdToIndex.put(ViewIds.tvChatWithUs, 12);
        viewIdToIndex.put(ViewIds.llMailOrCall, 13);
        viewIdToIndex.put(ViewIds.clWriteToUs, 14);
        viewIdToIndex.put(ViewIds.ivWriteToUs, 15);
        viewIdToIndex.put(ViewIds.tvWriteToUs, 16);
        viewIdToIndex.put(ViewIds.viewSpace, 17);
        viewIdToIndex.put(ViewIds.clCallUs, 18);
        viewIdToIndex.put(ViewIds.ivCallUs, 19);
        viewIdToIndex.put(ViewIds.tvCallUs, 20);
    }
    public FaqsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the other constructor runs, so every cast there reads
        // either a found view or the included header binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIdToIndex));
    }
    public FaqsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field: the header, with local id 0. Each cast reads the slot
        // that viewIdToIndex assigned. For example, ViewIds.clCallUs was placed at 18, so
        // bindings[18] becomes clCallUs, the first parent parameter. Slot 2 holds the header
        // binding from the includes table, not a view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ExpandableListView) bindings[9]
            , (com.app.games.databinding.AddCashLimitsBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Only the two slots filled without an id entry have their tags reset. By this point the
        // field initializer has already set mDirtyFlags to all ones, and invalidateAll below
        // narrows it to 0x2.
        this.clRoot.setTag(null);
        this.clContent.setTag(null);
        // Links the header to this binding before invalidateAll runs. invalidateAll also
        // invalidates the header, and executeBindings later drives its bindings.
        setContainedBinding(this.commonHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones start value with bit 0x2. The
                // header is invalidated and requestRebind is called outside the lock.
                mDirtyFlags = 0x2L;
        }
        commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending work, so callers waiting on this binding also wait for the
        // header's bindings.
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any id and value are accepted without being stored,
        // and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes the same lifecycle owner as this binding.
        commonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((com.app.games.databinding.AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(com.app.games.databinding.AddCashLimitsBinding Header, int fieldId) {
        switch (fieldId) {
            // A notice for all of the header's fields (BR.ALL_ID) sets bit 0x1 and returns true,
            // which schedules a rebind. Any other field id returns false and changes no flag.
            case BR.ALL_ID: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the header runs, so a change that arrives
            // during executeBindingsOn sets fresh bits instead of being wiped out.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings. This layout has no expressions of its own to
        // evaluate.
        executeBindingsOn(commonHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): commonHeader
        flag 1 (0x2L): null
	flag mapping end*/
}
