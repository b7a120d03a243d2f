/*
 * Holds typed handles to the root layout and text views of the pf_addcash_limits_details_layout
 * layout, plus static helpers that inflate or bind it. A subclass built from the mapped view array
 * hands fifteen TextViews and one RelativeLayout to the protected constructor, which stores each
 * in a final field by argument position. The fields include daily, weekly and monthly groups, each
 * with a limit, running and consumable text view. Callers read the fields directly. The helpers
 * get the concrete subclass from the data binding runtime through DataBindingUtil's default
 * component.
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
 * Base binding for the pf_addcash_limits_details_layout layout; LimitsDetailBinding fills its views from the mapped bindings.
 */
public abstract class LimitsDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView limitsDescriptionTv;

    /**
     * This is the only handle that is not a TextView, and it must be passed second.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.TextView pfAddcashLimitsInfoTv;

    /**
     * The daily, weekly and monthly groups each hold three TextViews of the same type. If a
     * subclass passes them out of order, the code compiles and runs but writes values into the
     * wrong cells.
     */
    @NonNull
    public final android.widget.TextView pfDailyConsumableAmountTv;

    @NonNull
    public final android.widget.TextView pfDailyLimitTv;

    @NonNull
    public final android.widget.TextView pfDailyRunningAmountTv;

    @NonNull
    public final android.widget.TextView pfKnowmoreTv;

    @NonNull
    public final android.widget.TextView pfLimitTv;

    @NonNull
    public final android.widget.TextView pfMonthlyConsumableAmountTv;

    @NonNull
    public final android.widget.TextView pfMonthlyLimitTv;

    @NonNull
    public final android.widget.TextView pfMonthlyRunningAmountTv;

    @NonNull
    public final android.widget.TextView pfPeriodTv;

    @NonNull
    public final android.widget.TextView pfUsedTv;

    @NonNull
    public final android.widget.TextView pfWeeklyConsumableAmountTv;

    @NonNull
    public final android.widget.TextView pfWeeklyLimitTv;

    @NonNull
    public final android.widget.TextView pfWeeklyRunningAmountTv;

    /**
     * Every view argument except rootLayout is a TextView, so the compiler checks almost nothing
     * about their order. Each argument must line up with the field it is stored in.
     */
    protected LimitsDetailBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView limitsDescriptionTv, android.widget.RelativeLayout rootLayout, android.widget.TextView pfAddcashLimitsInfoTv, android.widget.TextView pfDailyConsumableAmountTv, android.widget.TextView pfDailyLimitTv, android.widget.TextView pfDailyRunningAmountTv, android.widget.TextView pfKnowmoreTv, android.widget.TextView pfLimitTv, android.widget.TextView pfMonthlyConsumableAmountTv, android.widget.TextView pfMonthlyLimitTv, android.widget.TextView pfMonthlyRunningAmountTv, android.widget.TextView pfPeriodTv, android.widget.TextView pfUsedTv, android.widget.TextView pfWeeklyConsumableAmountTv, android.widget.TextView pfWeeklyLimitTv, android.widget.TextView pfWeeklyRunningAmountTv) {
        // localFieldCount comes from the subclass and sizes the base class's table of observed
        // local fields.
        super(bindingComponent, root, localFieldCount);
        this.limitsDescriptionTv = limitsDescriptionTv;
        this.rootLayout = rootLayout;
        this.pfAddcashLimitsInfoTv = pfAddcashLimitsInfoTv;
        this.pfDailyConsumableAmountTv = pfDailyConsumableAmountTv;
        this.pfDailyLimitTv = pfDailyLimitTv;
        this.pfDailyRunningAmountTv = pfDailyRunningAmountTv;
        this.pfKnowmoreTv = pfKnowmoreTv;
        this.pfLimitTv = pfLimitTv;
        this.pfMonthlyConsumableAmountTv = pfMonthlyConsumableAmountTv;
        this.pfMonthlyLimitTv = pfMonthlyLimitTv;
        this.pfMonthlyRunningAmountTv = pfMonthlyRunningAmountTv;
        this.pfPeriodTv = pfPeriodTv;
        this.pfUsedTv = pfUsedTv;
        this.pfWeeklyConsumableAmountTv = pfWeeklyConsumableAmountTv;
        this.pfWeeklyLimitTv = pfWeeklyLimitTv;
        this.pfWeeklyRunningAmountTv = pfWeeklyRunningAmountTv;
    }

    @NonNull
    public static LimitsDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag decides whether the inflated tree is added to root or only takes
        // layout parameters from it.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_limits_details_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LimitsDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the returned root view
        // somewhere itself.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_limits_details_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LimitsDetailBaseBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout. The cast holds only if the runtime maps
        // this layout to a subclass of this type.
        return (LimitsDetailBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_addcash_limits_details_layout);
    }
}
