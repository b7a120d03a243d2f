/*
 * Binds an already inflated edit dialog layout to the typed view fields of its base class and
 * holds no data of its own. The short constructor has mapBindings walk the root into a 28-slot
 * array, with slot 0 for the root and each id in sViewsWithIds at its paired slot. The long
 * constructor then casts those slots into the base constructor. invalidateAll marks work and
 * requests a rebind, and executeBindings clears that mark without touching any view.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.games.ViewIds;

public class AadhaarEditBinding extends AadhaarEditDialogBinding {

    /**
     * Null because no layout is included, so no nested bindings are built.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 27 with 0 left for the root, so the array size passed below must be 28.
        sViewsWithIds = new SparseIntArray();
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
     * All bits are set, so hasPendingBindings is true from construction until executeBindings
     * first runs.
     */
    public long mDirtyFlags = -1;

    public AadhaarEditBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        28,
                        INCLUDES,
                        sViewsWithIds
                )
        );
    }

    public AadhaarEditBinding(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] binding
    ) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 26, the
        // submit button, is the third view argument after the handle, the root and the 0 local
        // fields. A cast that no longer matches the view in its slot throws ClassCastException
        // while the binding is built.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) binding[2],
                (TextView) binding[3],
                (Button) binding[26],
                (ImageView) binding[16],
                (ImageView) binding[25],
                (ImageView) binding[6],
                (TableRow) binding[10],
                (TableRow) binding[21],
                (TableRow) binding[13],
                (TableRow) binding[18],
                (ImageView) binding[27],
                (ImageView) binding[4],
                (RelativeLayout) binding[15],
                (RelativeLayout) binding[8],
                (RelativeLayout) binding[1],
                (RelativeLayout) binding[5],
                (RelativeLayout) binding[23],
                (RelativeLayout) binding[0],
                (TableLayout) binding[9],
                (TextView) binding[14],
                (TextView) binding[17],
                (TextView) binding[7],
                (TextView) binding[22],
                (Spinner) binding[24],
                (EditText) binding[12],
                (TextView) binding[11],
                (TextView) binding[19],
                (EditText) binding[20]
        );
        // Clears the tag on the base's progressLayout view, then setRootTag attaches this binding
        // to root so it can be looked up from the view.
        progressLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // No view is updated; clearing the flags only ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
