/*
 * Holds final typed references to the views of the pf_addcash_gstbonus_scratch_hidden layout and
 * offers static methods that inflate that layout or bind an existing one through ViewDataBinding
 * with the default binding component. A subclass finds the views and passes them to the protected
 * constructor, which sets each field once; nothing here reads them later.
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
 * Base binding for the pf_addcash_gstbonus_scratch_hidden layout; ScratchBonusBinding fills its views from the mapped bindings.
 */
public abstract class BaseScratchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bonusReleaseRatioLL;

    @NonNull
    public final android.widget.TextView bonusReleaseRatioTV;

    @NonNull
    public final android.view.View dummyView;

    @NonNull
    public final android.widget.RelativeLayout gstInfoRel;

    @NonNull
    public final android.widget.TextView instantAmountTV;

    @NonNull
    public final android.widget.LinearLayout instantLl;

    @NonNull
    public final android.widget.TextView instantTv;

    @NonNull
    public final android.widget.TextView lockedAmountTV;

    @NonNull
    public final android.widget.RelativeLayout lockedInstantBonusInfoRel;

    @NonNull
    public final android.widget.LinearLayout lockedLl;

    @NonNull
    public final android.widget.TextView lockedTv;

    @NonNull
    public final android.widget.ImageView pfAddcashBonusInfoIv;

    @NonNull
    public final android.widget.Button pfAddcashClaimNowTv;

    @NonNull
    public final android.widget.ImageView pfAddcashCloseIv;

    /**
     * The only field typed from outside the Android and AndroidX packages; its class comes from
     * the Lottie library.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView pfGstbonusScratchConfetti;

    @NonNull
    public final android.widget.TextView surprisebonusAmountTV;

    @NonNull
    public final android.widget.TextView surprisebonusTV;

    /**
     * Arguments after localFieldCount fill fields by position, so swapping two of the same type,
     * such as among the seven TextView or three LinearLayout parameters, compiles yet wires the
     * wrong view.
     */
    protected BaseScratchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.LinearLayout bonusReleaseRatioLL, android.widget.TextView bonusReleaseRatioTV, android.view.View dummyView, android.widget.RelativeLayout gstInfoRel, android.widget.TextView instantAmountTV, android.widget.LinearLayout instantLl, android.widget.TextView instantTv, android.widget.TextView lockedAmountTV, android.widget.RelativeLayout lockedInstantBonusInfoRel, android.widget.LinearLayout lockedLl, android.widget.TextView lockedTv, android.widget.ImageView pfAddcashBonusInfoIv, android.widget.Button pfAddcashClaimNowTv, android.widget.ImageView pfAddcashCloseIv, com.airbnb.lottie.LottieAnimationView pfGstbonusScratchConfetti, android.widget.TextView surprisebonusAmountTV, android.widget.TextView surprisebonusTV) {
        // Java requires super to run first; it sizes the observed-field table from localFieldCount
        // before any view field is set.
        super(bindingComponent, root, localFieldCount);
        // Each final field is written exactly once; the NonNull marks are annotations only and add
        // no runtime check.
        this.bonusReleaseRatioLL = bonusReleaseRatioLL;
        this.bonusReleaseRatioTV = bonusReleaseRatioTV;
        this.dummyView = dummyView;
        this.gstInfoRel = gstInfoRel;
        this.instantAmountTV = instantAmountTV;
        this.instantLl = instantLl;
        this.instantTv = instantTv;
        this.lockedAmountTV = lockedAmountTV;
        this.lockedInstantBonusInfoRel = lockedInstantBonusInfoRel;
        this.lockedLl = lockedLl;
        this.lockedTv = lockedTv;
        this.pfAddcashBonusInfoIv = pfAddcashBonusInfoIv;
        this.pfAddcashClaimNowTv = pfAddcashClaimNowTv;
        this.pfAddcashCloseIv = pfAddcashCloseIv;
        this.pfGstbonusScratchConfetti = pfGstbonusScratchConfetti;
        this.surprisebonusAmountTV = surprisebonusAmountTV;
        this.surprisebonusTV = surprisebonusTV;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with it false, a non-null root is
     * used only for the top view's layout parameters.
     */
    @NonNull
    public static BaseScratchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_gstbonus_scratch_hidden, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and no attach leave the top view without parent-derived layout parameters
     * until it is added.
     */
    @NonNull
    public static BaseScratchBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_gstbonus_scratch_hidden, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit cast narrows what ViewDataBinding.bind returns; the view should be the root of
     * an inflated pf_addcash_gstbonus_scratch_hidden layout.
     */
    public static BaseScratchBinding bind(@NonNull View view) {
        return (BaseScratchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_addcash_gstbonus_scratch_hidden);
    }
}
