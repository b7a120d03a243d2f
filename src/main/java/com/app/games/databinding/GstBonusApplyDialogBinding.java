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

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView view2;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.TextView view4;

    @NonNull
    public final android.widget.Button view5;

    @NonNull
    public final android.widget.RelativeLayout view1;

    protected GstBonusApplyDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, com.airbnb.lottie.LottieAnimationView view2, android.widget.TextView view3, android.widget.TextView view4, android.widget.Button view5, android.widget.RelativeLayout view1) {
        super(bindingComponent, root, localFieldCount);
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view1 = view1;
    }

    @NonNull
    public static GstBonusApplyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.gst_bonus_apply_anim_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GstBonusApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.gst_bonus_apply_anim_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static GstBonusApplyDialogBinding bind(@NonNull View view) {
        return (GstBonusApplyDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.gst_bonus_apply_anim_dialog);
    }
}
