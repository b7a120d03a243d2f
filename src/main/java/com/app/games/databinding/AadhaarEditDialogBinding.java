/*
 * Abstract holder for the views of the pf_aadhaar_edit_dialog layout, each kept in a public final
 * field that the constructor fills once, leaving the binding logic to subclasses. The static
 * inflate methods create a binding by inflating that layout through
 * ViewDataBinding.inflateInternal with no parent and without attaching, so the caller must add the
 * root view to a container itself. inflate is the usual entry point and delegates to the
 * deprecated inflateWithComponent, using the default binding component.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AadhaarEditDialogBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TableRow firstRow;
    @NonNull
    public final TableRow secondRow;
    @NonNull
    public final TableRow thirdRow;
    @NonNull
    public final TableRow fourthRow;
    @NonNull
    public final ImageView flagIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout sideLayout;
    @NonNull
    public final RelativeLayout buttonLayout;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final TableLayout formTable;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final Spinner stateSpinner;
    @NonNull
    public final EditText numberInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText inputText;

    public AadhaarEditDialogBinding(Object bindingComponent, View root, int fieldCount, RelativeLayout rootLayout, TextView titleText, Button submitButton, ImageView closeIcon, ImageView helpIcon, ImageView backIcon, TableRow firstRow, TableRow secondRow, TableRow thirdRow, TableRow fourthRow, ImageView flagIcon, ImageView arrowIcon, RelativeLayout headerLayout, RelativeLayout contentLayout, RelativeLayout footerLayout, RelativeLayout sideLayout, RelativeLayout buttonLayout, RelativeLayout progressLayout, TableLayout formTable, TextView label1, TextView label2, TextView label3, TextView label4, Spinner stateSpinner, EditText numberInput, TextView errorText, TextView subtitleText, EditText inputText) {
        super(bindingComponent, root, fieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.backIcon = backIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.flagIcon = flagIcon;
        this.arrowIcon = arrowIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.sideLayout = sideLayout;
        this.buttonLayout = buttonLayout;
        this.progressLayout = progressLayout;
        this.formTable = formTable;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.stateSpinner = stateSpinner;
        this.numberInput = numberInput;
        this.errorText = errorText;
        this.subtitleText = subtitleText;
        this.inputText = inputText;
    }

    @NonNull
    public static AadhaarEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent() returns null when no default component has been
        // set, and the bindingComponent parameter accepts null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AadhaarEditDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout is an
        // AadhaarEditDialogBinding; otherwise it throws ClassCastException. With a null parent and
        // attachToParent false, the root's layout params are not resolved against any parent.
        return (AadhaarEditDialogBinding) ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_aadhaar_edit_dialog, null, false, bindingComponent);
    }
}
