/*
 * Inflates one layout and exposes ten of its views: bonus and skip buttons, a bonus title, icon,
 * amount and badge, a description text, and header, content and footer containers. inflate
 * supplies the library's default binding component to inflateWithComponent, which inflates the
 * pf_addcash_bonus_info layout and casts the result to this type.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.games.LayoutResources;

public abstract class BonusDialogBindingBase extends ViewDataBinding {

    @NonNull
    public final Button bonusButton;
    @NonNull
    public final TextView bonusTitle;
    @NonNull
    public final ImageView bonusIcon;
    @NonNull
    public final TextView bonusAmount;
    @NonNull
    public final ImageView bonusBadge;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Calls ViewDataBinding's constructor before storing each view in its final field; nothing is
     * validated, so a null view is kept as passed.
     */
    public BonusDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button bonusButton, TextView bonusTitle, ImageView bonusIcon, TextView bonusAmount, ImageView bonusBadge, Button skipButton, RelativeLayout headerLayout, TextView descriptionText, RelativeLayout contentLayout, RelativeLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusButton = bonusButton;
        this.bonusTitle = bonusTitle;
        this.bonusIcon = bonusIcon;
        this.bonusAmount = bonusAmount;
        this.bonusBadge = bonusBadge;
        this.skipButton = skipButton;
        this.headerLayout = headerLayout;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Takes no parent, so the layout is inflated detached: the caller must attach the root view
     * itself, and the root gets no layout params from a parent.
     */
    @NonNull
    public static BonusDialogBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BonusDialogBindingBase inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Marked deprecated; the component argument is forwarded unchanged and may be null, and a
        // binding of another type makes the cast throw ClassCastException.
        return (BonusDialogBindingBase) inflateInternal(inflater, LayoutResources.pf_addcash_bonus_info, null, false, component);
    }
}
