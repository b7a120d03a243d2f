/*
 * Holds final references to the nine views of the pf_gst_addcash_edit_dialog resource, including
 * an EditText, and provides two inflate overloads plus bind. The protected constructor stores the
 * views a subclass passes in, and each factory passes this layout id and DataBindingUtil's default
 * component to ViewDataBinding and returns the binding it creates as this type.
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
 * Base binding for the pf_gst_addcash_edit_dialog layout; GstAlertBinding fills its views from the mapped bindings.
 */
public abstract class DialogActionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeIv;

    @NonNull
    public final android.widget.Button gstA23AlertBtn;

    @NonNull
    public final android.widget.RelativeLayout headerRel;

    @NonNull
    public final android.widget.TextView headerTitleTv;

    /**
     * Set from its own constructor argument, not from root, so it is the root only if the subclass
     * passes that view.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.RelativeLayout pfEditTextParent;

    /**
     * Typed as EditText, so callers can read the entered text through it without a cast.
     */
    @NonNull
    public final android.widget.EditText pfGstEnterAmount;

    @NonNull
    public final android.widget.TextView pfGstTvminmax;

    @NonNull
    public final android.widget.TextView pfTotalpayableTv;

    /**
     * Order is the contract with subclasses; three TextView and three RelativeLayout parameters
     * mean a swap within one type compiles and quietly exchanges two fields.
     */
    protected DialogActionsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView closeIv, android.widget.Button gstA23AlertBtn, android.widget.RelativeLayout headerRel, android.widget.TextView headerTitleTv, android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout pfEditTextParent, android.widget.EditText pfGstEnterAmount, android.widget.TextView pfGstTvminmax, android.widget.TextView pfTotalpayableTv) {
        // localFieldCount sizes the base class's table of observed fields and must come before the
        // field stores.
        super(bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.gstA23AlertBtn = gstA23AlertBtn;
        this.headerRel = headerRel;
        this.headerTitleTv = headerTitleTv;
        this.rootLayout = rootLayout;
        this.pfEditTextParent = pfEditTextParent;
        this.pfGstEnterAmount = pfGstEnterAmount;
        this.pfGstTvminmax = pfGstTvminmax;
        this.pfTotalpayableTv = pfTotalpayableTv;
    }

    @NonNull
    public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated dialog layout to root; false uses root only for
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_gst_addcash_edit_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and the caller must attach it.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_gst_addcash_edit_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogActionsBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding created for this view is of another
        // type.
        return (DialogActionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_gst_addcash_edit_dialog);
    }
}
