/*
 * Holds final references to the views of a dialog layout so callers reach them without
 * findViewById, and offers entry points that inflate the aadhaarnum_verify_dialog layout resource
 * into a concrete binding. A subclass constructor supplies every view. The inflate overloads pass
 * the resource to the library's inflateInternal and cast the result to this type.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AadhaarVerifyDialogBinding extends ViewDataBinding {
    @NonNull
    public final AddCashLimitsBinding aadhaarInput;
    @NonNull
    public final EditText aadhaarEditText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in a different order than the fields are declared and are matched by name,
     * so a subclass must pass views in this parameter order, not field order.
     */
    public AadhaarVerifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AddCashLimitsBinding aadhaarInput
        , TextView titleText
        , EditText aadhaarEditText
        , ProgressBar progressBar
        , LinearLayout containerLayout
        , RelativeLayout headerLayout
        , RelativeLayout contentLayout
        , RelativeLayout footerLayout
        , TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aadhaarInput = aadhaarInput;
        this.titleText = titleText;
        this.aadhaarEditText = aadhaarEditText;
        this.progressBar = progressBar;
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.submitText = submitText;
    }

    @NonNull
    public static AadhaarVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component, which stays null unless one has been
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AadhaarVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passing no parent with attachToRoot false leaves the returned root outside any view
        // group, so the caller must add it. The cast throws ClassCastException if the resource
        // maps to a different binding class.
        return (AadhaarVerifyDialogBinding) inflateInternal(inflater, com.example.games.LayoutResources.aadhaarnum_verify_dialog, null, false, bindingComponent);
    }
}
