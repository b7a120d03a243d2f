/*
 * Keeps final typed references to the views of the fragment_rewards layout and exposes static
 * methods that either inflate that layout or bind an existing view of it through ViewDataBinding.
 * Every entry point passes the same layout id and the default binding component, so the library
 * decides which concrete binding comes back. The protected constructor takes the looked-up views
 * from a subclass and stores them once; nothing here reads or changes them afterwards.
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
 * Base binding for the fragment_rewards layout; GiftVoucherBinding fills its views from the mapped bindings.
 */
public abstract class BaseGiftVoucherBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancelTv;

    @NonNull
    public final androidx.cardview.widget.CardView etGvParent;

    @NonNull
    public final android.widget.TextView giftsBannerHeading;

    @NonNull
    public final android.widget.TextView giftsEarnedAmount;

    @NonNull
    public final android.widget.RelativeLayout gvDetailsRel;

    @NonNull
    public final android.widget.RelativeLayout gvEditTextParent;

    @NonNull
    public final android.widget.TextView gvErrorTv;

    @NonNull
    public final android.widget.TextView gvMoredetailsTv;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gvRecyclerView;

    @NonNull
    public final android.widget.LinearLayout llVocherInfo;

    @NonNull
    public final android.widget.LinearLayout pfEmptyGvRel;

    @NonNull
    public final android.widget.EditText pfEnterAmount;

    @NonNull
    public final android.widget.Button pfGvApplyBtn;

    @NonNull
    public final android.widget.TextView pfGvNoVouchers;

    @NonNull
    public final android.widget.TextView totalGiftsEarnedTv;

    @NonNull
    public final android.widget.TextView tvGiftsEarned;

    @NonNull
    public final android.widget.TextView tvGvAmountEarned;

    /**
     * Arguments after localFieldCount map to fields by position, so a subclass that swaps two
     * views of the same type, such as two of the many TextView parameters, still compiles but
     * fills the wrong fields.
     */
    protected BaseGiftVoucherBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView cancelTv, Object unused1, androidx.cardview.widget.CardView etGvParent, android.widget.TextView giftsBannerHeading, android.widget.TextView giftsEarnedAmount, android.widget.RelativeLayout gvDetailsRel, android.widget.RelativeLayout gvEditTextParent, android.widget.TextView gvErrorTv, android.widget.TextView gvMoredetailsTv, android.widget.RelativeLayout rootLayout, androidx.recyclerview.widget.RecyclerView gvRecyclerView, android.widget.LinearLayout llVocherInfo, android.widget.LinearLayout pfEmptyGvRel, android.widget.EditText pfEnterAmount, android.widget.Button pfGvApplyBtn, android.widget.TextView pfGvNoVouchers, android.widget.TextView totalGiftsEarnedTv, android.widget.TextView tvGiftsEarned, android.widget.TextView tvGvAmountEarned) {
        // Java requires super to come first; it sizes the base class's table of observed fields
        // before any field here is set.
        super(bindingComponent, root, localFieldCount);
        // Each final field gets exactly one assignment, which the compiler enforces; the NonNull
        // marks add no runtime check.
        this.cancelTv = cancelTv;
        this.etGvParent = etGvParent;
        this.giftsBannerHeading = giftsBannerHeading;
        this.giftsEarnedAmount = giftsEarnedAmount;
        this.gvDetailsRel = gvDetailsRel;
        this.gvEditTextParent = gvEditTextParent;
        this.gvErrorTv = gvErrorTv;
        this.gvMoredetailsTv = gvMoredetailsTv;
        this.rootLayout = rootLayout;
        this.gvRecyclerView = gvRecyclerView;
        this.llVocherInfo = llVocherInfo;
        this.pfEmptyGvRel = pfEmptyGvRel;
        this.pfEnterAmount = pfEnterAmount;
        this.pfGvApplyBtn = pfGvApplyBtn;
        this.pfGvNoVouchers = pfGvNoVouchers;
        this.totalGiftsEarnedTv = totalGiftsEarnedTv;
        this.tvGiftsEarned = tvGiftsEarned;
        this.tvGvAmountEarned = tvGvAmountEarned;
    }

    /**
     * With attachToRoot true the inflated fragment_rewards tree is added to root; with it false, a
     * non-null root only lends layout parameters to the top view.
     */
    @NonNull
    public static BaseGiftVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.fragment_rewards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and no attach mean the top view gets no parent-derived layout parameters until
     * it is added somewhere.
     */
    @NonNull
    public static BaseGiftVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.fragment_rewards, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit cast narrows the base type that ViewDataBinding.bind returns; the view passed
     * in should be the root of an inflated fragment_rewards layout.
     */
    public static BaseGiftVoucherBinding bind(@NonNull View view) {
        return (BaseGiftVoucherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.fragment_rewards);
    }
}
