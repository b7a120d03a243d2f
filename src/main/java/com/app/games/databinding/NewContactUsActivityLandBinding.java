/*
 * Finds every view of a layout that embeds one shared header layout, casts each to its declared
 * type and passes them to the AbstractFaqsBinding superclass, which holds them as fields. The
 * static tables tell mapBindings which array slot each view goes into. The constructor then clears
 * lookup tags, registers the header as a contained binding and schedules a first pass. A single
 * dirtyFlags word records pending work: bit 0x1 for a change reported by the header and bit 0x2
 * for a full invalidation. A pass binds nothing to this layout's own views and only forwards the
 * work to the header binding.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class NewContactUsActivityLandBinding extends AbstractFaqsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set and is read and written only inside synchronized(this) blocks in
     * this class.
     */
    public long dirtyFlags = -1;

    static {
        // 21 slots: index 0 is the root, 1 is the header's parent, 2 is the header binding, and 3
        // to 20 come from the view-id table below.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(21);
        // The header layout sits inside the view at slot 1, and its binding lands in slot 2. That
        // is why bindings[2] is cast to AddCashLimitsBinding.
        includedLayouts.setIncludes(1,
                new String[]{"a23_common_header_layout"},
                new int[]{2},
                new int[]{LayoutResources.a23_common_header_layout});
        // Maps each view id to a fixed index in the bindings array. The constructor's casts read
        // these same indices, so renumbering an entry here means changing the matching cast.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.clChild, 3);
        viewIds.put(ViewIds.tvFaqsTitle, 4);
        viewIds.put(ViewIds.etSearchKeywords, 5);
        viewIds.put(ViewIds.ivBtnSearch, 6);
        viewIds.put(ViewIds.tvNoResults, 7);
        viewIds.put(ViewIds.tvDifferentKeywords, 8);
        viewIds.put(ViewIds.expandableListView, 9);
        viewIds.put(ViewIds.clChatWithUs, 10);
        viewIds.put(ViewIds.ivChatWithUs, 11);
        viewIds.put(ViewIds.tvChatWithUs, 12);
        viewIds.put(ViewIds.llMailOrCall, 13);
        viewIds.put(ViewIds.clWriteToUs, 14);
        viewIds.put(ViewIds.ivWriteToUs, 15);
        viewIds.put(ViewIds.tvWriteToUs, 16);
        viewIds.put(ViewIds.viewSpace, 17);
        viewIds.put(ViewIds.clCallUs, 18);
        viewIds.put(ViewIds.ivCallUs, 19);
        viewIds.put(ViewIds.tvCallUs, 20);
    }


    /**
     * Fills the bindings array in one walk of root using the two static tables, then delegates to
     * the array constructor. The size 21 has to cover index 20, the highest slot used.
     */
    public NewContactUsActivityLandBinding(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21,
                includedLayouts, viewIds));
    }

    public NewContactUsActivityLandBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the header. The other
        // arguments follow the superclass's parameter order, not slot order, so each cast must
        // line up with the type declared at that position.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[14]
                , (AppCompatEditText) bindings[5]
                , (ExpandableListView) bindings[9]
                , (AddCashLimitsBinding) bindings[2]
                , (AppCompatImageButton) bindings[6]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[15]
                , (LinearLayoutCompat) bindings[13]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[16]
                , (View) bindings[17]
        );
        // mapBindings finds these two containers by tag, and the tags are cleared once they have
        // been found.
        this.clRoot.setTag(null);
        this.clContent.setTag(null);
        // Links the header binding to this one, so its rebinds run through this binding instead of
        // being scheduled on their own.
        setContainedBinding(this.commonHeader);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // This has to come after setContainedBinding, because invalidateAll calls into
        // commonHeader.
        invalidateAll();
    }

    /**
     * Sets the word to exactly 2, the full-invalidation bit, replacing any earlier bits instead of
     * OR-ing into them. It then invalidates the header before requesting one rebind, so both are
     * refreshed in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        commonHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then the header's. Either one having work
     * makes the whole binding pending, so flags of 0 with a busy header still return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored: every id is reported as accepted and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Hands the same owner to the header after the superclass has stored it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header binding; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommonHeader((AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object notification (BR.ALL_ID) counts. It ORs in bit 0x1 and returns true so a
     * rebind follows, while narrower field ids are ignored. For example, flags of 0 become 1, and
     * 2 become 3.
     */
    private boolean onChangeCommonHeader(AddCashLimitsBinding commonHeader, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every bit before running the header's bindings, so a change the header reports during
     * the run sets a fresh bit instead of being wiped.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Runs the header's pending bindings right away instead of waiting for a separately
        // scheduled pass.
        ViewDataBinding.executeBindingsOn(commonHeader);
    }
}
