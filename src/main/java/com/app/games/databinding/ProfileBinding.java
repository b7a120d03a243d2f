/*
 * Collects the profile layout's views into typed fields. The short constructor has mapBindings
 * walk the view tree into a 35-slot array, using the id-to-slot table built in the static block.
 * The long constructor casts 34 of those slots into the superclass constructor and keeps slot 0,
 * the NestedScrollView root, here. Slot numbers follow the table, but the superclass takes the
 * views in a different order, so the table and the cast list must change together. There are no
 * variables; the dirty flag only records that a pass is pending, and executeBindings clears it.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class ProfileBinding extends MenuDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots run from 1 to 34 with no gaps or repeats, which is what lets the array of 35
        // built below hold every mapped view.
        sViewsWithIds.put(ViewIds.pf_menu_details_main_rel, 1);
        sViewsWithIds.put(ViewIds.pf_personal_details_main_rel, 2);
        sViewsWithIds.put(ViewIds.pf_personal_details_rel, 3);
        sViewsWithIds.put(ViewIds.pf_personal_details_tv, 4);
        sViewsWithIds.put(ViewIds.pf_edit_tv, 5);
        sViewsWithIds.put(ViewIds.pf_edit_iv, 6);
        sViewsWithIds.put(ViewIds.pf_view_tv, 7);
        sViewsWithIds.put(ViewIds.pf_menu_user_avatar, 8);
        sViewsWithIds.put(ViewIds.pf_username_tv, 9);
        sViewsWithIds.put(ViewIds.pf_menu_rating_rel, 10);
        sViewsWithIds.put(ViewIds.dummyView12, 11);
        sViewsWithIds.put(ViewIds.pf_mail_rel, 12);
        sViewsWithIds.put(ViewIds.pf_mail_iv, 13);
        sViewsWithIds.put(ViewIds.pf_mail_tv, 14);
        sViewsWithIds.put(ViewIds.pf_mobile_rel, 15);
        sViewsWithIds.put(ViewIds.pf_mobile_iv, 16);
        sViewsWithIds.put(ViewIds.pf_mobile_tv, 17);
        sViewsWithIds.put(ViewIds.pf_location_rel, 18);
        sViewsWithIds.put(ViewIds.pf_location_iv, 19);
        sViewsWithIds.put(ViewIds.pf_location_tv, 20);
        sViewsWithIds.put(ViewIds.pf_menu_kyc_rel, 21);
        sViewsWithIds.put(ViewIds.pf_menu_kyc_iv, 22);
        sViewsWithIds.put(ViewIds.pf_menu_kyc_tv, 23);
        sViewsWithIds.put(ViewIds.plotlineWidget, 24);
        sViewsWithIds.put(ViewIds.profile_progress_bar, 25);
        sViewsWithIds.put(ViewIds.pf_recycler_view_ll, 26);
        sViewsWithIds.put(ViewIds.pf_rl_header, 27);
        sViewsWithIds.put(ViewIds.pf_menu_view, 28);
        sViewsWithIds.put(ViewIds.pf_recycler_view, 29);
        sViewsWithIds.put(ViewIds.pf_appVersion_rel, 30);
        sViewsWithIds.put(ViewIds.pf_appVersion_tv, 31);
        sViewsWithIds.put(ViewIds.pf_checkForupdate_tv, 32);
        sViewsWithIds.put(ViewIds.pf_tandc_rel, 33);
        sViewsWithIds.put(ViewIds.pf_tandc_inner_rel, 34);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the 34 mapped ids plus slot 0 for the scroll view root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // dummyView12 in slot 11 comes first as a plain View, then pf_appVersion_rel (30),
        // pf_appVersion_tv (31) and pf_checkForupdate_tv (32). A cast that names the wrong type
        // for a slot throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (com.pelnetec.game.uiutils.CircularImageView) bindings[8]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (com.example.pendo_plotline.A23PlotlineWidget) bindings[24]
            , (android.widget.ProgressBar) bindings[25]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the scroll view's tag before setRootTag stores this binding on the root view,
        // which ties that view to this instance.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with a single bit and schedules the first pass; until
        // executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use; no
        // view is updated because the binding tracks no data.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
