/*
 * Abstract data-binding base for an account-linking dialog with a header, a close icon, several
 * message texts, a button holder and a divider row. Its sixteen view references are set once by
 * the protected constructor, which a concrete subclass calls after it has mapped the layout's
 * views. The static inflate and bind methods give ViewDataBinding this layout's id so it can build
 * or find the concrete binding, which is returned typed as this base. The fields are final, so a
 * binding never changes which views it refers to.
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
 * Base binding for the pf_social_link_account_dialog layout; LinkAccountBindingImpl fills its views from the mapped bindings.
 */
public abstract class ExistingAccountBinding extends ViewDataBinding {

    /**
     * Declared as a plain View rather than a widget subtype, so only generic View operations are
     * available on it.
     */
    @NonNull
    public final android.view.View leftDividerView;

    @NonNull
    public final android.widget.LinearLayout linkAccBtnsHolder;

    @NonNull
    public final android.widget.LinearLayout linkAccContentRl;

    @NonNull
    public final android.widget.RelativeLayout linkAccRlChild;

    /**
     * Separate from the root passed to the superclass; the subclass decides which mapped view goes
     * here.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.TextView linkAccTv;

    @NonNull
    public final android.widget.TextView linkAccUserMsgTv;

    @NonNull
    public final android.widget.TextView linkAccUserNoteTv;

    @NonNull
    public final android.widget.TextView linkAccWelcomeTv;

    /**
     * The only ImageView among the fields; any click handling is attached by the code that owns
     * the binding.
     */
    @NonNull
    public final android.widget.ImageView linkDialogCloseIV;

    @NonNull
    public final android.widget.RelativeLayout linkHeaderRl;

    @NonNull
    public final android.widget.TextView linkHeaderTitleTv;

    @NonNull
    public final android.widget.RelativeLayout orDividerRel;

    @NonNull
    public final android.widget.TextView orTvSocial;

    @NonNull
    public final android.view.View rightDividerView;

    @NonNull
    public final android.widget.TextView socialSignupTv;

    /**
     * Sixteen views are passed by position, so the subclass must keep exactly this parameter
     * order. Swapping two arguments of the same type, such as two TextViews, still compiles but
     * makes those fields refer to the wrong views.
     */
    protected ExistingAccountBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.view.View leftDividerView, android.widget.LinearLayout linkAccBtnsHolder, android.widget.LinearLayout linkAccContentRl, android.widget.RelativeLayout linkAccRlChild, android.widget.RelativeLayout rootLayout, android.widget.TextView linkAccTv, android.widget.TextView linkAccUserMsgTv, android.widget.TextView linkAccUserNoteTv, android.widget.TextView linkAccWelcomeTv, android.widget.ImageView linkDialogCloseIV, android.widget.RelativeLayout linkHeaderRl, android.widget.TextView linkHeaderTitleTv, android.widget.RelativeLayout orDividerRel, android.widget.TextView orTvSocial, android.view.View rightDividerView, android.widget.TextView socialSignupTv) {
        super(bindingComponent, root, localFieldCount);
        this.leftDividerView = leftDividerView;
        this.linkAccBtnsHolder = linkAccBtnsHolder;
        this.linkAccContentRl = linkAccContentRl;
        this.linkAccRlChild = linkAccRlChild;
        this.rootLayout = rootLayout;
        this.linkAccTv = linkAccTv;
        this.linkAccUserMsgTv = linkAccUserMsgTv;
        this.linkAccUserNoteTv = linkAccUserNoteTv;
        this.linkAccWelcomeTv = linkAccWelcomeTv;
        this.linkDialogCloseIV = linkDialogCloseIV;
        this.linkHeaderRl = linkHeaderRl;
        this.linkHeaderTitleTv = linkHeaderTitleTv;
        this.orDividerRel = orDividerRel;
        this.orTvSocial = orTvSocial;
        this.rightDividerView = rightDividerView;
        this.socialSignupTv = socialSignupTv;
    }

    @NonNull
    public static ExistingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Data binding matches the layout id to the generated concrete binding; the result is
        // typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_social_link_account_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExistingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root view is created detached, and the caller adds it to a
        // window or container.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_social_link_account_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ExistingAccountBinding bind(@NonNull View view) {
        // For a view that is already inflated, this gets its binding instead of building a new
        // hierarchy.
        return (ExistingAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_social_link_account_dialog);
    }
}
