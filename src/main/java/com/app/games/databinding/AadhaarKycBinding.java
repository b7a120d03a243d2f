/*
 * Binds an inflated layout to the view fields of AadhaarEditDialogBinding. The static table pairs
 * each view id with a slot, and mapBindings walks the root and fills a 28-slot array by those
 * slots. The second constructor then casts each slot into the superclass's parameter order. No
 * variables or observable fields are bound, so a binding pass only clears the dirty flag.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class AadhaarKycBinding extends AadhaarEditDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 27 come from this table. Slot 0 is not listed and holds the root view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.rl_aadhaar_edit_child, 1);
        sViewsWithIds.put(ViewIds.alert_header_rl, 2);
        sViewsWithIds.put(ViewIds.alert_title_tv, 3);
        sViewsWithIds.put(ViewIds.pf_aadhaar_edit_close_IV, 4);
        sViewsWithIds.put(ViewIds.rl_aadhaar_edit_error_container, 5);
        sViewsWithIds.put(ViewIds.iv_info, 6);
        sViewsWithIds.put(ViewIds.tv_aadhaar_edit_error, 7);
        sViewsWithIds.put(ViewIds.rl_aadhaar_container, 8);
        sViewsWithIds.put(ViewIds.tl_aadhaar_info, 9);
        sViewsWithIds.put(ViewIds.kyc_aadhaar_data_row, 10);
        sViewsWithIds.put(ViewIds.tv_aadhaarNum_heading, 11);
        sViewsWithIds.put(ViewIds.tv_aadhaar_name_value, 12);
        sViewsWithIds.put(ViewIds.kyc_aadhaarName_row, 13);
        sViewsWithIds.put(ViewIds.tv_aadhaar_DOB, 14);
        sViewsWithIds.put(ViewIds.rl_aadhaar_calender_holder, 15);
        sViewsWithIds.put(ViewIds.iv_calender, 16);
        sViewsWithIds.put(ViewIds.tv_aadhaar_DOB_value, 17);
        sViewsWithIds.put(ViewIds.kyc_aadhaar_number_row, 18);
        sViewsWithIds.put(ViewIds.tv_aadhaar_number, 19);
        sViewsWithIds.put(ViewIds.tv_aadhaar_number_value, 20);
        sViewsWithIds.put(ViewIds.kyc_aadhaar_gender_row, 21);
        sViewsWithIds.put(ViewIds.tv_aadhaar_gender, 22);
        sViewsWithIds.put(ViewIds.rl_aadhaar_genderSpinner, 23);
        sViewsWithIds.put(ViewIds.tv_aadhaar_gender_value, 24);
        sViewsWithIds.put(ViewIds.ivDropDown, 25);
        sViewsWithIds.put(ViewIds.bt_kyc_aadhaar_submit, 26);
        sViewsWithIds.put(ViewIds.patteraj_icon, 27);
    }

    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll. After that call it is 1 until executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1;

    public AadhaarKycBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: the highest listed slot, 27, plus the root's slot 0. Adding a view
        // means raising this number and adding its cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public AadhaarKycBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class at that slot. For example,
        // bt_kyc_aadhaar_submit maps to 26, so bindings[26] must be a Button or construction
        // throws ClassCastException. Unlike the other bindings here, slot 0 is passed to the
        // superclass too.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[2],
                (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[26], (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[6], (android.widget.TableRow) bindings[10]
                , (android.widget.TableRow) bindings[21]
                , (android.widget.TableRow) bindings[13]
                , (android.widget.TableRow) bindings[18]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TableLayout) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[22]
                , (android.widget.Spinner) bindings[24], (android.widget.EditText) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (android.widget.EditText) bindings[20]);

        // rootLayout is inherited and set by the super call. Clearing its tag removes the marker
        // data binding used to locate it.
        rootLayout.setTag(null);

        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because a rebind can run on another thread, and Java does
        // not guarantee that writes to a non-volatile long are atomic.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id, so any variable is reported as accepted
        // but changes no view.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
