/*
 * Gives callers typed access to ten views of one layout: a header with title and icon, an
 * empty-state text, a RecyclerView, bottom and footer areas, a content container and an action
 * text. The class is abstract, so it is only created through a subclass, which hands the views it
 * found to the constructor; nothing is bound here.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddCashBonusBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView actionText;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding first,
     * then stores each view in the final field of the same name; a null argument is stored as is.
     */
    public AddCashBonusBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerLayout, TextView headerTitle, ImageView headerIcon, TextView emptyText, RecyclerView recyclerView, LinearLayout bottomLayout, RelativeLayout footerLayout, TextView footerText, ConstraintLayout contentLayout, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerIcon = headerIcon;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
    }
}
