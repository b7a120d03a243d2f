/*
 * Holds final references to the fifteen views of the fragment_account layout and offers static
 * inflate and bind methods that go through ViewDataBinding with DataBindingUtil's default
 * component. The constructor stores only what a subclass hands it, so the views come from whatever
 * that subclass maps. Callers get the concrete binding through these factories and then use the
 * fields.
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
 * Base binding for the fragment_account layout; FragmentAccountBinding fills its views from the mapped bindings.
 */
public abstract class AccountSettingsBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btChangePwd;

    @NonNull
    public final android.widget.ImageView btnPayment;

    @NonNull
    public final android.widget.ImageView btnPreference;

    @NonNull
    public final android.widget.ImageView fbToggleIcon;

    @NonNull
    public final android.widget.ImageView googleToggleIcon;

    @NonNull
    public final android.widget.ImageView ivFbIcon;

    @NonNull
    public final android.widget.ImageView ivGoogleIcon;

    @NonNull
    public final android.widget.LinearLayout llFbHolder;

    @NonNull
    public final android.widget.LinearLayout llGoogleHolder;

    @NonNull
    public final android.widget.LinearLayout managePaymentLl;

    @NonNull
    public final android.widget.LinearLayout preferenceLl;

    @NonNull
    public final android.widget.TextView tvPaymentHeading;

    @NonNull
    public final android.widget.TextView tvPreferenceHeading;

    @NonNull
    public final android.widget.TextView tvPwdHeading;

    @NonNull
    public final android.widget.TextView tvTdsView;

    /**
     * Arguments are matched by position, so a subclass that swaps two views of the same type still
     * compiles but binds the wrong view.
     */
    protected AccountSettingsBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.Button btChangePwd, android.widget.ImageView btnPayment, android.widget.ImageView btnPreference, android.widget.ImageView fbToggleIcon, android.widget.ImageView googleToggleIcon, android.widget.ImageView ivFbIcon, android.widget.ImageView ivGoogleIcon, android.widget.LinearLayout llFbHolder, android.widget.LinearLayout llGoogleHolder, android.widget.LinearLayout managePaymentLl, android.widget.LinearLayout preferenceLl, android.widget.TextView tvPaymentHeading, android.widget.TextView tvPreferenceHeading, android.widget.TextView tvPwdHeading, android.widget.TextView tvTdsView) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.btChangePwd = btChangePwd;
        this.btnPayment = btnPayment;
        this.btnPreference = btnPreference;
        this.fbToggleIcon = fbToggleIcon;
        this.googleToggleIcon = googleToggleIcon;
        this.ivFbIcon = ivFbIcon;
        this.ivGoogleIcon = ivGoogleIcon;
        this.llFbHolder = llFbHolder;
        this.llGoogleHolder = llGoogleHolder;
        this.managePaymentLl = managePaymentLl;
        this.preferenceLl = preferenceLl;
        this.tvPaymentHeading = tvPaymentHeading;
        this.tvPreferenceHeading = tvPreferenceHeading;
        this.tvPwdHeading = tvPwdHeading;
        this.tvTdsView = tvTdsView;
    }

    /**
     * With attachToRoot false, a non-null root only supplies layout parameters and the new view is
     * not added to it.
     */
    @NonNull
    public static AccountSettingsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.fragment_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountSettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from one.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.fragment_account, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AccountSettingsBaseBinding bind(@NonNull View view) {
        // The result is cast to this type, so a view whose layout maps to another binding class
        // throws ClassCastException.
        return (AccountSettingsBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.fragment_account);
    }
}
