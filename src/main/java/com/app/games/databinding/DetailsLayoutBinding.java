/*
 * Declares final, typed references to the views of a details layout: one nested header binding,
 * four labelled rows and four value text views. A subclass fills them through the single
 * constructor. There is no inflate method here, so instances only come from a concrete subclass.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because it neither finds nor inflates views itself. It only keeps what the subclass
 * hands over.
 */
public abstract class DetailsLayoutBinding extends ViewDataBinding {


    @NonNull
    public final AddCashLimitsBinding headerInclude;
    @NonNull
    public final LinearLayout llFirst;
    @NonNull
    public final LinearLayout llSecond;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final Button btnAction;
    @NonNull
    public final RelativeLayout rlFirst;
    @NonNull
    public final LinearLayout llThird;
    @NonNull
    public final RelativeLayout rlSecond;
    @NonNull
    public final RelativeLayout rlThird;
    @NonNull
    public final RelativeLayout rlFourth;
    @NonNull
    public final TextView tvFirstValue;
    @NonNull
    public final TextView tvSecondValue;
    @NonNull
    public final TextView tvThirdValue;
    @NonNull
    public final TextView tvFourthValue;

    /**
     * Takes the references positionally and stores them unchanged. Four RelativeLayouts, three
     * LinearLayouts and five TextViews share types, so an argument out of order compiles and
     * silently binds the wrong view to a field.
     */
    public DetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AddCashLimitsBinding headerInclude
        , LinearLayout llFirst
        , LinearLayout llSecond
        , TextView tvFirst
        , Button btnAction
        , RelativeLayout rlFirst
        , LinearLayout llThird
        , RelativeLayout rlSecond
        , RelativeLayout rlThird
        , RelativeLayout rlFourth
        , TextView tvFirstValue
        , TextView tvSecondValue
        , TextView tvThirdValue
        , TextView tvFourthValue) {
        // Must come first, so the base class holds the root and component before any reference is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.headerInclude = headerInclude;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.tvFirst = tvFirst;
        this.btnAction = btnAction;
        this.rlFirst = rlFirst;
        this.llThird = llThird;
        this.rlSecond = rlSecond;
        this.rlThird = rlThird;
        this.rlFourth = rlFourth;
        this.tvFirstValue = tvFirstValue;
        this.tvSecondValue = tvSecondValue;
        this.tvThirdValue = tvThirdValue;
        this.tvFourthValue = tvFourthValue;
    }
}
