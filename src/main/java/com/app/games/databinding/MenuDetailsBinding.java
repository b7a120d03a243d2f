/*
 * Holds typed references to every widget of the menu details layout and offers static factories
 * that inflate that layout into a binding. The concrete binding produced by
 * ViewDataBinding.inflateInternal calls the constructor with the views already resolved. This
 * class only stores them in final fields, so the set of views never changes after construction.
 * inflate picks up the default binding component and delegates to inflateWithComponent, which
 * inflates the layout detached from any parent and casts the result to this type.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.LayoutResources;
import com.pelnetec.game.uiutils.CircularImageView;
import com.example.pendo_plotline.A23PlotlineWidget;

public abstract class MenuDetailsBinding extends ViewDataBinding {

    /**
     * Every view field is NonNull and assigned once in the constructor. Callers may use them
     * without null checks as long as each subclass passes real views.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView chevronImage;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final RelativeLayout balanceLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Typed as CircularImageView rather than ImageView, so callers reach that class's own methods
     * without casting.
     */
    @NonNull
    public final CircularImageView avatarImage;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView bottomText;

    /**
     * This class sets no adapter or layout manager on the list; callers must attach them before it
     * shows rows.
     */
    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final LinearLayout menuHeader;

    @NonNull
    public final TextView menuHeaderText;

    @NonNull
    public final LinearLayout progressRow;

    @NonNull
    public final RelativeLayout promoLayout;

    @NonNull
    public final TextView promoText;

    @NonNull
    public final View bottomDivider;

    /**
     * Typed as A23PlotlineWidget, so the layout must use that class for the subclass's cast to
     * succeed.
     */
    @NonNull
    public final A23PlotlineWidget plotlineWidget;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Parameters arrive in the order the subclass passes them and are stored one-to-one. Many
     * share a type, such as TextView, so swapping two would still compile but bind the wrong view.
     * localFieldCount tells the base how many observable fields to track.
     */
    public MenuDetailsBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,

                              View divider,
                              RelativeLayout headerLayout,
                              TextView titleText,
                              TextView subtitleText,
                              ImageView iconImage,
                              TextView valueText,
                              ImageView arrowImage,
                              RelativeLayout itemLayout,
                              TextView labelText,
                              ImageView chevronImage,
                              RelativeLayout actionLayout,
                              TextView actionText,
                              RelativeLayout footerLayout,
                              ImageView footerImage,
                              RelativeLayout balanceLayout,
                              TextView balanceText,
                              LinearLayout buttonRow,
                              CircularImageView avatarImage,
                              View separator,
                              ImageView closeImage,
                              RelativeLayout bannerLayout,
                              TextView bannerText,
                              RelativeLayout contentLayout,
                              RelativeLayout bottomLayout,
                              TextView bottomText,
                              RecyclerView menuList,
                              LinearLayout menuHeader,
                              TextView menuHeaderText,
                              LinearLayout progressRow,
                              RelativeLayout promoLayout,
                              TextView promoText,
                              View bottomDivider,
                              A23PlotlineWidget plotlineWidget,
                              ProgressBar loadingBar) {

        // Hands the component, the root and the observable-field count to ViewDataBinding before
        // any view field is set.
        super(bindingComponent, root, localFieldCount);

        // The assignments below mirror the parameter list in order, one field per parameter.
        this.divider = divider;

        this.headerLayout = headerLayout;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.iconImage = iconImage;

        this.valueText = valueText;

        this.arrowImage = arrowImage;

        this.itemLayout = itemLayout;

        this.labelText = labelText;

        this.chevronImage = chevronImage;

        this.actionLayout = actionLayout;

        this.actionText = actionText;

        this.footerLayout = footerLayout;

        this.footerImage = footerImage;

        this.balanceLayout = balanceLayout;

        this.balanceText = balanceText;

        this.buttonRow = buttonRow;

        this.avatarImage = avatarImage;

        this.separator = separator;

        this.closeImage = closeImage;

        this.bannerLayout = bannerLayout;

        this.bannerText = bannerText;

        this.contentLayout = contentLayout;

        this.bottomLayout = bottomLayout;

        this.bottomText = bottomText;

        this.menuList = menuList;

        this.menuHeader = menuHeader;

        this.menuHeaderText = menuHeaderText;

        this.progressRow = progressRow;

        this.promoLayout = promoLayout;

        this.promoText = promoText;

        this.bottomDivider = bottomDivider;

        this.plotlineWidget = plotlineWidget;

        this.loadingBar = loadingBar;
    }

    /**
     * Fetches the default binding component from DataBindingUtil and passes it on. If none was
     * set, that is null, which inflateWithComponent accepts.
     */
    @NonNull
    public static MenuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet inflate still routes through it.
     */
    @Deprecated
    @NonNull
    public static MenuDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        // Inflates a23_menu_details_layout with a null parent and attachToParent false, so the
        // caller must add the returned root to a container. The result is cast to
        // MenuDetailsBinding, which throws ClassCastException if the layout maps to a different
        // binding type.
        return (MenuDetailsBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutResources.a23_menu_details_layout,
                null,
                false,
                bindingComponent
        );
    }
}
