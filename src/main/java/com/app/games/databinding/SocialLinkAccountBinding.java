/*
 * Abstract base binding for a layout with fifteen views, exposed as final non-null fields that a
 * subclass fills through the constructor. The two static inflate methods build a detached instance
 * from a LayoutInflater. The one-argument form looks up the default DataBindingComponent and
 * delegates to the deprecated two-argument form, which inflates the pf_social_link_account_layout
 * resource.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.games.LayoutResources;

public abstract class SocialLinkAccountBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountEdit;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final RelativeLayout rlFooter;
    @NonNull
    public final RelativeLayout rlPanel;
    @NonNull
    public final RelativeLayout rlHolder;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final LinearLayout linearPanel;


    public SocialLinkAccountBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, EditText editText, RelativeLayout relativeLayout3, TextView textView3, Button button, LinearLayout linearLayout2, RelativeLayout relativeLayout4, TextView textView4, TextView textView5, TextView textView6) {
        // Views arrive in a fixed positional order that mixes types and differs from the field
        // order. Swapping two views of the same type would still compile but would store the wrong
        // view in a field.
        super(obj, view, i);
        this.iconImage = imageView;
        this.containerLayout = relativeLayout;
        this.linearContainer = linearLayout;
        this.rlHolder = relativeLayout2;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.amountEdit = editText;
        this.rlPanel = relativeLayout3;
        this.titleText = textView3;
        this.actionButton = button;
        this.linearPanel = linearLayout2;
        this.rlFooter = relativeLayout4;
        this.labelText = textView4;
        this.valueText = textView5;
        this.footerText = textView6;
    }

    @NonNull
    public static SocialLinkAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // getDefaultComponent returns whatever component was set globally, possibly null, and the
        // result is passed on unchanged as the component argument.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialLinkAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false returns a root that is not in any hierarchy, so
        // the caller must add binding.getRoot() to a parent itself.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.pf_social_link_account_layout, null, false, obj);
    }
}
