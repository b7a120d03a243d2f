/*
 * Holds typed references to the views of the kyc_age_state_form_card layout, namely two spinner
 * rows with heading and arrow, an error row, a confirm button and an included header, and creates
 * bindings for that layout. inflate builds the tree from the layout resource and binds it; bind
 * wraps an existing tree; both use the default DataBindingComponent. A subclass passes each view
 * to the protected constructor, which keeps it in a final field.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the kyc_age_state_form_card layout; KycAgeStateBinding fills its views from the mapped bindings.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ageArrowIv;

    @NonNull
    public final android.widget.TextView ageHeadingTv;

    @NonNull
    public final android.widget.Spinner ageSpinner;

    @NonNull
    public final com.a23.games.common.ProgressButton confirmBtn;

    @NonNull
    public final android.widget.LinearLayout errorLl;

    /**
     * A child binding for an included layout rather than a view; the included layout's own views
     * are reached through it.
     */
    @NonNull
    public final com.app.games.databinding.LeftRightBaseBinding headerInclude;

    @NonNull
    public final android.widget.TextView kycAadharErrorTv;

    @NonNull
    public final android.widget.ImageView stateArrowIv;

    @NonNull
    public final android.widget.TextView stateHeadingTv;

    @NonNull
    public final android.widget.Spinner stateSpinner;

    /**
     * The age and state fields share types pairwise, so the order of the spinner, arrow and
     * heading arguments must match the field each is meant for; a swap still compiles.
     */
    protected SpinnerFormBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView ageArrowIv, android.widget.TextView ageHeadingTv, android.widget.Spinner ageSpinner, com.a23.games.common.ProgressButton confirmBtn, android.widget.LinearLayout errorLl, com.app.games.databinding.LeftRightBaseBinding headerInclude, android.widget.TextView kycAadharErrorTv, android.widget.ImageView stateArrowIv, android.widget.TextView stateHeadingTv, android.widget.Spinner stateSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.ageArrowIv = ageArrowIv;
        this.ageHeadingTv = ageHeadingTv;
        this.ageSpinner = ageSpinner;
        this.confirmBtn = confirmBtn;
        this.errorLl = errorLl;
        this.headerInclude = headerInclude;
        this.kycAadharErrorTv = kycAadharErrorTv;
        this.stateArrowIv = stateArrowIv;
        this.stateHeadingTv = stateHeadingTv;
        this.stateSpinner = stateSpinner;
    }

    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_age_state_form_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_age_state_form_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerFormBinding bind(@NonNull View view) {
        // The cast assumes the binding returned for this layout id is a SpinnerFormBinding.
        return (SpinnerFormBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.kyc_age_state_form_card);
    }
}
