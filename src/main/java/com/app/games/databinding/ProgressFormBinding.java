/*
 * Abstract holder for a form layout's views: an included layout's binding, a progress submit
 * button, an input field with title and error text, and two container rows. Subclasses pass the
 * mapped views to the constructor, which stores them for direct access.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a23.games.common.ProgressButton;

public abstract class ProgressFormBinding extends ViewDataBinding {

    /**
     * included layout
     */
    @NonNull
    public final LeftRightBaseBinding toolbarBinding;

    @NonNull
    public final ProgressButton submitButton;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final TextView errorTv;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * The handle and localFieldCount go straight to ViewDataBinding; the remaining arguments are
     * assigned to the fields with matching names.
     */
    public ProgressFormBinding(@Nullable Object handle, @NonNull View root, int localFieldCount, LeftRightBaseBinding toolbarBinding, ProgressButton submitButton, LinearLayout formContainer, TextView titleTv, EditText inputEt, TextView errorTv, LinearLayout buttonRow) {
        super(handle, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.titleTv = titleTv;
        this.inputEt = inputEt;
        this.errorTv = errorTv;
        this.buttonRow = buttonRow;
    }


}
