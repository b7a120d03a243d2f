/*
 * Holds typed references to the ten views of the pf_contacts_list_item layout and creates bindings
 * for that layout. The static inflate methods build the view tree from the layout resource and
 * bind it in one step, while bind attaches to a view tree that already exists; both go through the
 * default DataBindingComponent. Subclasses pass each view to the protected constructor, which
 * stores it in a final field, so the fields are set once and never change.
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
 * Base binding for the pf_contacts_list_item layout; ReferEarnItemBindingImpl fills its views from the mapped bindings.
 */
public abstract class ReferEarnItemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View pfDividerView;

    @NonNull
    public final android.widget.RelativeLayout pfInviteBtnRel;

    @NonNull
    public final android.widget.LinearLayout pfInviteSentRel;

    @NonNull
    public final android.widget.TextView pfReferContactName;

    @NonNull
    public final android.widget.TextView pfReferContactNum;

    @NonNull
    public final android.widget.LinearLayout pfReferEarnListItem;

    @NonNull
    public final android.widget.TextView pfReferInviteTV;

    @NonNull
    public final android.widget.TextView pfReferInviteTxt;

    @NonNull
    public final android.widget.ImageView pfReferProfileIV;

    @NonNull
    public final android.widget.ImageView pfSuccessTickIV;

    /**
     * Argument order is the contract with subclasses: each view must be passed in the position
     * that matches its field, since the types alone do not tell the two ImageViews, the four
     * TextViews or the two LinearLayouts apart, and a swap compiles but binds the wrong view.
     */
    protected ReferEarnItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.view.View pfDividerView, android.widget.RelativeLayout pfInviteBtnRel, android.widget.LinearLayout pfInviteSentRel, android.widget.TextView pfReferContactName, android.widget.TextView pfReferContactNum, android.widget.LinearLayout pfReferEarnListItem, android.widget.TextView pfReferInviteTV, android.widget.TextView pfReferInviteTxt, android.widget.ImageView pfReferProfileIV, android.widget.ImageView pfSuccessTickIV) {
        super(bindingComponent, root, localFieldCount);
        this.pfDividerView = pfDividerView;
        this.pfInviteBtnRel = pfInviteBtnRel;
        this.pfInviteSentRel = pfInviteSentRel;
        this.pfReferContactName = pfReferContactName;
        this.pfReferContactNum = pfReferContactNum;
        this.pfReferEarnListItem = pfReferEarnListItem;
        this.pfReferInviteTV = pfReferInviteTV;
        this.pfReferInviteTxt = pfReferInviteTxt;
        this.pfReferProfileIV = pfReferProfileIV;
        this.pfSuccessTickIV = pfSuccessTickIV;
    }

    @NonNull
    public static ReferEarnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; with a non-null root and
        // false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_contacts_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReferEarnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_contacts_list_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReferEarnItemBinding bind(@NonNull View view) {
        return (ReferEarnItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_contacts_list_item);
    }
}
