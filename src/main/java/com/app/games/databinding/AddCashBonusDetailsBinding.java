/*
 * Exposes the views of the bonus-details dialog layout as final, typed fields and builds instances
 * by inflating that layout. The one-argument inflate takes the default binding component and
 * delegates to the two-argument form. That form inflates the layout resource without a parent and
 * returns the result cast to this type. Callers get a root view that is not attached to anything
 * and must add it to a window or container themselves.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.LayoutResources;

/**
 * Has no view lookup of its own. Instances come from inflate, which hands back whatever concrete
 * subclass the binding library creates for this layout.
 */
public abstract class AddCashBonusDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final AddCashLimitsBinding headerInclude;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final RelativeLayout rlDetails;
    @NonNull
    public final TextView tvBonusLabel;
    @NonNull
    public final TextView tvBonusValue;
    @NonNull
    public final TextView tvExpiry;
    @NonNull
    public final LinearLayout llItems;
    @NonNull
    public final RecyclerView rvBonuses;
    @NonNull
    public final LinearLayout llFooter;
    @NonNull
    public final RelativeLayout rlActions;
    @NonNull
    public final RelativeLayout rlClose;

    public AddCashBonusDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , RelativeLayout rlHeader
        , Button btnConfirm
        , AddCashLimitsBinding headerInclude
        , TextView tvAmount
        , ImageView ivBanner
        , View viewDivider
        , RelativeLayout rlDetails
        , TextView tvBonusLabel
        , TextView tvBonusValue
        , TextView tvExpiry
        , LinearLayout llItems
        , RecyclerView rvBonuses
        , LinearLayout llFooter
        , RelativeLayout rlActions
        , RelativeLayout rlClose) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvTitle = tvTitle;
        this.rlHeader = rlHeader;
        this.btnConfirm = btnConfirm;
        this.headerInclude = headerInclude;
        this.tvAmount = tvAmount;
        this.ivBanner = ivBanner;
        this.viewDivider = viewDivider;
        this.rlDetails = rlDetails;
        this.tvBonusLabel = tvBonusLabel;
        this.tvBonusValue = tvBonusValue;
        this.tvExpiry = tvExpiry;
        this.llItems = llItems;
        this.rvBonuses = rvBonuses;
        this.llFooter = llFooter;
        this.rlActions = rlActions;
        this.rlClose = rlClose;
    }

    @NonNull
    public static AddCashBonusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Whatever default component has been registered, or null if none has, is passed through
        // unchanged.
        return (AddCashBonusDetailsBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddCashBonusDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root comes back detached and gets no
        // layout parameters from a parent. The cast assumes this layout resource is bound to this
        // class; if the resource were tied to another binding type, it would throw
        // ClassCastException.
        return (AddCashBonusDetailsBinding) ViewDataBinding.inflateInternal(inflater, (LayoutResources.pf_addcash_bonus_details_dialog_v2), null, false, component);
    }
}
