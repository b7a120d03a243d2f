/*
 * Declares the typed view references for a success screen layout and the factory methods that
 * inflate that layout into a binding. A subclass supplies every view through the constructor; each
 * reference is stored once in a final field, so the set of views is fixed for the binding's life.
 * Three of the fields hold nested bindings rather than views, and their views are reached through
 * those objects. Callers normally use inflate, which passes the default binding component on to
 * inflateWithComponent. That method inflates the layout resource and casts the result to this
 * type.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract, so instances come only from a concrete subclass, such as the one inflateInternal
 * returns for this layout resource.
 */
public abstract class GstAddCashSuccessBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    /**
     * Holds a nested binding object, not a view, so the views of that part of the screen are
     * reached through this binding's own fields.
     */
    @NonNull
    public final LimitsDetailBaseBinding contentBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    /**
     * One of two LottieAnimationView fields, alongside successAnimation; each is a separate view
     * in the tree and can be driven on its own.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final RelativeLayout detailLayout;
    @NonNull
    public final LinearLayout detailRow;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout amountRow;
    @NonNull
    public final RelativeLayout summaryLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerTitle;
    @NonNull
    public final TextView footerValue;
    @NonNull
    public final TextView footerNote;
    /**
     * Another nested binding rather than a view, stored as passed; its views belong to that
     * binding.
     */
    @NonNull
    public final ScratchCardBinding2 includedBinding;
    @NonNull
    public final LinearLayout feeRow;
    @NonNull
    public final TextView feeText;
    /**
     * A third nested binding; like the other two, it is kept as given and is not unwrapped here.
     */
    @NonNull
    public final AddCashLimitsBinding includedBinding2;
    @NonNull
    public final LinearLayout bonusRow;
    @NonNull
    public final RelativeLayout bonusLayout;
    @NonNull
    public final LottieAnimationView successAnimation;
    @NonNull
    public final RelativeLayout successLayout;
    @NonNull
    public final LinearLayout successRow;
    @NonNull
    public final TextView successTitle;
    @NonNull
    public final TextView successMessage;
    @NonNull
    public final LinearLayout statusRow;
    @NonNull
    public final TextView statusTitle;
    @NonNull
    public final TextView statusValue;
    @NonNull
    public final TextView statusNote;
    @NonNull
    public final TextView statusDetail;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final TextView referenceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView balanceValue;
    @NonNull
    public final ImageView balanceIcon;
    @NonNull
    public final TextView bankText;
    @NonNull
    public final ImageView bankIcon;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final RelativeLayout bankLayout;
    @NonNull
    public final TextView bankValue;
    @NonNull
    public final RelativeLayout transactionLayout;
    @NonNull
    public final TextView transactionText;
    @NonNull
    public final LinearLayout transactionRow;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout scrollContentRow;
    @NonNull
    public final TextView scrollText;
    /**
     * The NestedScrollView is kept as its own reference apart from the rows inside it, so code can
     * scroll the container without walking the view tree.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final LinearLayout secondaryRow;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView secondaryValue;
    @NonNull
    public final TextView secondaryNote;
    @NonNull
    public final LinearLayout extraRow;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView extraValue;

    public GstAddCashSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout topLayout
        , ImageView leftIcon
        , ImageView rightIcon
        , LimitsDetailBaseBinding contentBinding
        , TextView titleText
        , Button actionButton
        , LottieAnimationView animationView
        , TextView subtitleText
        , TextView detailText
        , RelativeLayout detailLayout
        , LinearLayout detailRow
        , TextView amountText
        , LinearLayout amountRow
        , RelativeLayout summaryLayout
        , RelativeLayout footerLayout
        , LinearLayout footerRow
        , View divider
        , TextView footerTitle
        , TextView footerValue
        , TextView footerNote
        , ScratchCardBinding2 includedBinding
        , LinearLayout feeRow
        , TextView feeText
        , AddCashLimitsBinding includedBinding2
        , LinearLayout bonusRow
        , RelativeLayout bonusLayout
        , LottieAnimationView successAnimation
        , RelativeLayout successLayout
        , LinearLayout successRow
        , TextView successTitle
        , TextView successMessage
        , LinearLayout statusRow
        , TextView statusTitle
        , TextView statusValue
        , TextView statusNote
        , TextView statusDetail
        , RelativeLayout statusLayout
        , TextView referenceText
        , TextView dateText
        , TextView timeText
        , ImageView statusIcon
        , TextView balanceText
        , TextView balanceValue
        , ImageView balanceIcon
        , TextView bankText
        , ImageView bankIcon
        , ImageView checkIcon
        , RelativeLayout bankLayout
        , TextView bankValue
        , RelativeLayout transactionLayout
        , TextView transactionText
        , LinearLayout transactionRow
        , FrameLayout contentFrame
        , LinearLayout scrollContentRow
        , TextView scrollText
        , NestedScrollView scrollView
        , Button doneButton
        , LinearLayout buttonRow
        , TextView buttonText
        , LinearLayout secondaryRow
        , TextView secondaryText
        , TextView secondaryValue
        , TextView secondaryNote
        , LinearLayout extraRow
        , TextView extraText
        , TextView extraValue
    ) {
        // Must run first. It hands the component, root and number of observed local fields to the
        // base binding before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // Stored as passed; nothing here links the nested binding to this one, so any such link is
        // left to the subclass.
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.detailLayout = detailLayout;
        this.detailRow = detailRow;
        this.amountText = amountText;
        this.amountRow = amountRow;
        this.summaryLayout = summaryLayout;
        this.footerLayout = footerLayout;
        this.footerRow = footerRow;
        this.divider = divider;
        this.footerTitle = footerTitle;
        this.footerValue = footerValue;
        this.footerNote = footerNote;
        this.includedBinding = includedBinding;
        this.feeRow = feeRow;
        this.feeText = feeText;
        this.includedBinding2 = includedBinding2;
        this.bonusRow = bonusRow;
        this.bonusLayout = bonusLayout;
        this.successAnimation = successAnimation;
        this.successLayout = successLayout;
        this.successRow = successRow;
        this.successTitle = successTitle;
        this.successMessage = successMessage;
        this.statusRow = statusRow;
        this.statusTitle = statusTitle;
        this.statusValue = statusValue;
        this.statusNote = statusNote;
        this.statusDetail = statusDetail;
        this.statusLayout = statusLayout;
        this.referenceText = referenceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusIcon = statusIcon;
        this.balanceText = balanceText;
        this.balanceValue = balanceValue;
        this.balanceIcon = balanceIcon;
        this.bankText = bankText;
        this.bankIcon = bankIcon;
        this.checkIcon = checkIcon;
        this.bankLayout = bankLayout;
        this.bankValue = bankValue;
        this.transactionLayout = transactionLayout;
        this.transactionText = transactionText;
        this.transactionRow = transactionRow;
        this.contentFrame = contentFrame;
        this.scrollContentRow = scrollContentRow;
        this.scrollText = scrollText;
        this.scrollView = scrollView;
        this.doneButton = doneButton;
        this.buttonRow = buttonRow;
        this.buttonText = buttonText;
        this.secondaryRow = secondaryRow;
        this.secondaryText = secondaryText;
        this.secondaryValue = secondaryValue;
        this.secondaryNote = secondaryNote;
        this.extraRow = extraRow;
        this.extraText = extraText;
        // All fields are final, so after construction these references can never change;
        // re-inflating yields a new binding with new views.
        this.extraValue = extraValue;
    }

    /**
     * Entry point for callers; the result is a fresh binding whose root has no parent yet.
     */
    @NonNull
    public static GstAddCashSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component DataBindingUtil holds as the default, which is null unless one
        // was registered, and passes it through unchanged.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    /**
     * Kept for callers that supply their own component; inflate is the route that uses the default
     * one.
     */
    @Deprecated
    @NonNull
    public static GstAddCashSuccessBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToParent false. The root's layout parameters are
        // therefore not resolved against a container, and the caller must add the root view to a
        // hierarchy. The cast holds only if this layout resource maps to a
        // GstAddCashSuccessBinding subclass.
        return (GstAddCashSuccessBinding)inflateInternal(inflater, com.example.games.LayoutResources.a23_gstaddcash_success_layout, null, false, component);
    }
}
