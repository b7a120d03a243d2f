/*
 * Abstract data-binding base for a bonus dialog made of an animation view, two text views, a done
 * button and a parent container. A concrete subclass maps the layout and passes these five views
 * to the protected constructor, which stores them in final fields. Callers obtain an instance
 * through the static inflate or bind methods, which pass this layout id to ViewDataBinding so it
 * can create or find the matching concrete binding.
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
 * Base binding for the gst_bonus_apply_anim_dialog layout; BonusDialogBindingImpl fills its views from the mapped bindings.
 */
public abstract class GstBonusApplyDialogBinding extends ViewDataBinding {

    /**
     * A Lottie animation view; this binding holds only the reference, and the animation is started
     * or stopped by whoever owns the dialog.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animView;

    @NonNull
    public final android.widget.TextView bonusAppiedTv;

    @NonNull
    public final android.widget.TextView bonusTxt;

    @NonNull
    public final android.widget.Button doneBtn;

    @NonNull
    public final android.widget.RelativeLayout parentRL;

    /**
     * The arguments are stored in the order given, so the subclass must pass the mapped views in
     * this parameter order or the fields swap views.
     */
    protected GstBonusApplyDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, com.airbnb.lottie.LottieAnimationView animView, android.widget.TextView bonusAppiedTv, android.widget.TextView bonusTxt, android.widget.Button doneBtn, android.widget.RelativeLayout parentRL) {
        super(bindingComponent, root, localFieldCount);
        this.animView = animView;
        this.bonusAppiedTv = bonusAppiedTv;
        this.bonusTxt = bonusTxt;
        this.doneBtn = doneBtn;
        this.parentRL = parentRL;
    }

    @NonNull
    public static GstBonusApplyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root; when root is null
        // nothing is attached, whatever the flag.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.gst_bonus_apply_anim_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GstBonusApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, which suits a dialog whose content view is set by the caller
        // afterwards.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.gst_bonus_apply_anim_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static GstBonusApplyDialogBinding bind(@NonNull View view) {
        // Returns the binding for an existing view of this layout instead of inflating a new one.
        return (GstBonusApplyDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.gst_bonus_apply_anim_dialog);
    }
}
