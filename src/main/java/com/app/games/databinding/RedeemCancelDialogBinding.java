/*
 * Abstract binding that exposes the views of a dialog layout as final fields and inflates the
 * pf_addcash_redeem_cancel_dialog layout. The views arrive through the constructor from a concrete
 * subclass that maps them out of the inflated tree.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.games.LayoutResources;

public abstract class RedeemCancelDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RelativeLayout buttonContainer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final RelativeLayout infoContainer;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final TextView leftAmountText;
    @NonNull
    public final TextView rightAmountText;
    @NonNull
    public final RelativeLayout footerContainer;
    @NonNull
    public final LinearLayout footerRow;

    /**
     * Each argument is stored unchanged in the field of the same name, and n is passed to
     * ViewDataBinding as the number of observed local fields. A subclass must pass the views in
     * this exact parameter order. Several parameters share a type, so a swapped pair would still
     * compile but point the fields at the wrong views.
     */
    public RedeemCancelDialogBinding(final Object bindingComponent, final View view, final int n, final ImageView closeIcon, final View dividerView, final RelativeLayout contentContainer, final TextView titleText, final LottieAnimationView animationView, final RelativeLayout buttonContainer, final TextView subtitleText, final TextView messageText, final LinearLayout actionRow, final TextView actionText, final Button confirmButton, final TextView cancelText, final RelativeLayout infoContainer, final TextView infoText, final ImageView infoIcon, final TextView leftAmountText, final TextView rightAmountText, final RelativeLayout footerContainer, final LinearLayout footerRow) {
        super(bindingComponent, view, n);
        this.closeIcon = closeIcon;
        this.dividerView = dividerView;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.animationView = animationView;
        this.buttonContainer = buttonContainer;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.actionRow = actionRow;
        this.actionText = actionText;
        this.confirmButton = confirmButton;
        this.cancelText = cancelText;
        this.infoContainer = infoContainer;
        this.infoText = infoText;
        this.infoIcon = infoIcon;
        this.leftAmountText = leftAmountText;
        this.rightAmountText = rightAmountText;
        this.footerContainer = footerContainer;
        this.footerRow = footerRow;
    }

    @NonNull
    public static RedeemCancelDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Convenience overload that uses the default component from DataBindingUtil, which is null
        // when none has been set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RedeemCancelDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Inflates with no parent and with attachToParent false, so the returned root is not yet
        // in any hierarchy and the caller must add it, for example as a dialog's content view. The
        // cast holds only if the layout's binding class extends this type.
        return (RedeemCancelDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.pf_addcash_redeem_cancel_dialog, null, false, o);
    }
}
