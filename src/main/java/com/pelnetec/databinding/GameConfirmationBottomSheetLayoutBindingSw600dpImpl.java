/*
 * Wires the confirmation sheet's views and its included play-pass binding into one object.
 * mapBindings builds a 30-entry array from the id table and the include table. The private
 * constructor casts each entry into the base's parameter order and makes this binding the
 * container of the included one. Invalidation, pending checks, rebinding and lifecycle ownership
 * are each applied to this binding and then passed to includeDefault. The binding's own state is
 * one dirty flag, which a pass resets to 0.
 */
package com.pelnetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * Root is index 0, the id'd views 1 to 28 and the included play-pass strip 29.
 */
public class GameConfirmationBottomSheetLayoutBindingSw600dpImpl extends GameConfirmationBottomSheetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirty slots. The single include is registered under parent slot 0 as
        // play_pass_default_item, with its binding placed in slot 29 and created from
        // R.layout.play_pass_default_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0,
            new String[] {"play_pass_default_item"},
            new int[] {29},
            new int[] {R.layout.play_pass_default_item});
        // Maps view ids to slots; a view whose id matches a key is stored at that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_parent, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_confirmation, 3);
        sViewsWithIds.put(R.id.tv_status_alert, 4);
        sViewsWithIds.put(R.id.new_cl_game_pass, 5);
        sViewsWithIds.put(R.id.tv_gp_available_text, 6);
        sViewsWithIds.put(R.id.game_pass_viewpager, 7);
        sViewsWithIds.put(R.id.dots_layout, 8);
        sViewsWithIds.put(R.id.cl_arrow, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.cl_game_rules, 11);
        sViewsWithIds.put(R.id.dialog_rule1, 12);
        sViewsWithIds.put(R.id.dialog_rule2, 13);
        sViewsWithIds.put(R.id.dialog_rule3, 14);
        sViewsWithIds.put(R.id.dialog_rule4, 15);
        sViewsWithIds.put(R.id.dialog_rule5, 16);
        sViewsWithIds.put(R.id.dialog_rule6, 17);
        sViewsWithIds.put(R.id.dialog_rule7, 18);
        sViewsWithIds.put(R.id.dialog_rule8, 19);
        sViewsWithIds.put(R.id.tv_drop_rule, 20);
        sViewsWithIds.put(R.id.sng_rule, 21);
        sViewsWithIds.put(R.id.no_cut_joker_TV, 22);
        sViewsWithIds.put(R.id.v_gap, 23);
        sViewsWithIds.put(R.id.tv_note_text, 24);
        sViewsWithIds.put(R.id.tv_error_text, 25);
        sViewsWithIds.put(R.id.cl_btn_next, 26);
        sViewsWithIds.put(R.id.iv_play_icon, 27);
        sViewsWithIds.put(R.id.btn_play_text, 28);
    }

    /**
     * The root, held so that its layout tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public GameConfirmationBottomSheetLayoutBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count below 30 would leave no room for the include at slot 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private GameConfirmationBottomSheetLayoutBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order rather than numerically; for example,
        // slot 29 becomes the includeDefault argument and slot 23 the last, vGap.
        super(bindingComponent, root, 0
            , (TextView) bindings[28]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (PlayPassDefaultItemBinding) bindings[29]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[27]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            , (TextView) bindings[24]
            , (TextView) bindings[4]
            , (View) bindings[23]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Needs includeDefault, so it follows super. The child's rebind requests are routed
        // through this container from now on, including those caused by the invalidateAll two
        // lines down.
        setContainedBinding(this.includeDefault);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so both report pending work until the next pass.
        includeDefault.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only consulted when this binding's own flag is 0; the child's pending work alone is
        // enough to return true.
        if (includeDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are 0 observed fields, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child rebinds after the parent flag is reset, so a single call updates both.
        executeBindingsOn(includeDefault);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner goes to the child, so its observers start and stop with this
        // binding's.
        includeDefault.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The constructor sets this to 1 via invalidateAll, and each executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
