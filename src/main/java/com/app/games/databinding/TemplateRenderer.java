/*
 * Binds a scrolling layout of thirty-five views to typed fields. mapBindings fills a 35-slot
 * array, with slot 0 as the NestedScrollView root kept in scrollView and slots 1 to 34 taken from
 * viewIndexMap. The array constructor casts those thirty-four slots and passes them to the
 * superclass in its parameter order. invalidateAll marks one pending rebind and executeBindings
 * only clears it, so the views are never written after setup.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class TemplateRenderer extends MenuDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers are positions in the bindings array, not the order in which the superclass
     * receives views; the array size passed to mapBindings must stay one more than the highest
     * slot, now 34.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.pf_menu_details_main_rel, 1);
        viewIndexMap.put(ViewIds.pf_personal_details_main_rel, 2);
        viewIndexMap.put(ViewIds.pf_personal_details_rel, 3);
        viewIndexMap.put(ViewIds.pf_personal_details_tv, 4);
        viewIndexMap.put(ViewIds.pf_edit_tv, 5);
        viewIndexMap.put(ViewIds.pf_edit_iv, 6);
        viewIndexMap.put(ViewIds.pf_view_tv, 7);
        viewIndexMap.put(ViewIds.pf_menu_user_avatar, 8);
        viewIndexMap.put(ViewIds.pf_username_tv, 9);
        viewIndexMap.put(ViewIds.pf_menu_rating_rel, 10);
        viewIndexMap.put(ViewIds.dummyView12, 11);
        viewIndexMap.put(ViewIds.pf_mail_rel, 12);
        viewIndexMap.put(ViewIds.pf_mail_iv, 13);
        viewIndexMap.put(ViewIds.pf_mail_tv, 14);
        viewIndexMap.put(ViewIds.pf_mobile_rel, 15);
        viewIndexMap.put(ViewIds.pf_mobile_iv, 16);
        viewIndexMap.put(ViewIds.pf_mobile_tv, 17);
        viewIndexMap.put(ViewIds.pf_location_rel, 18);
        viewIndexMap.put(ViewIds.pf_location_iv, 19);
        viewIndexMap.put(ViewIds.pf_location_tv, 20);
        viewIndexMap.put(ViewIds.pf_menu_kyc_rel, 21);
        viewIndexMap.put(ViewIds.pf_menu_kyc_iv, 22);
        viewIndexMap.put(ViewIds.pf_menu_kyc_tv, 23);
        viewIndexMap.put(ViewIds.plotlineWidget, 24);
        viewIndexMap.put(ViewIds.profile_progress_bar, 25);
        viewIndexMap.put(ViewIds.pf_recycler_view_ll, 26);
        viewIndexMap.put(ViewIds.pf_rl_header, 27);
        viewIndexMap.put(ViewIds.pf_menu_view, 28);
        viewIndexMap.put(ViewIds.pf_recycler_view, 29);
        viewIndexMap.put(ViewIds.pf_appVersion_rel, 30);
        viewIndexMap.put(ViewIds.pf_appVersion_tv, 31);
        viewIndexMap.put(ViewIds.pf_checkForupdate_tv, 32);
        viewIndexMap.put(ViewIds.pf_tandc_rel, 33);
        viewIndexMap.put(ViewIds.pf_tandc_inner_rel, 34);
    }
    /**
     * The root view at slot 0, held by this class because the superclass takes only slots 1 to 34.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    public long dirtyFlags = -1;
    public TemplateRenderer(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers slots 0 to 34 inclusive.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewIndexMap));
    }
    public TemplateRenderer(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's position must match a superclass parameter, while its index must match
        // viewIndexMap: slot 11 from dummyView12 comes first as a plain View, slot 10 from
        // pf_menu_rating_rel is cast to LinearLayout, and slot 8 from pf_menu_user_avatar to
        // CircularImageView. Slot 34 from pf_tandc_inner_rel is a LinearLayout while slot 33 is a
        // RelativeLayout. A mismatch with the layout's real view type throws ClassCastException
        // when the binding is built, and two same-typed views swapped would bind silently to the
        // wrong fields.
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
        // The root's mapping tag is cleared and setRootTag links the root to this binding before
        // invalidateAll schedules the first rebind.
        this.scrollView.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
