/*
 * Holds one public final reference to each of the 32 views of the pf_my_referrals layout and
 * offers static entry points that inflate or bind that layout. The protected constructor only
 * copies the views it is given, so a subclass must look them up and pass them in. inflate and bind
 * go through ViewDataBinding with DataBindingUtil's default component, which creates the concrete
 * binding for the layout id and returns it typed as this base class. Each field is set once in the
 * constructor and not changed here afterwards.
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
 * Base binding for the pf_my_referrals layout; ReferralsBinding fills its views from the mapped bindings.
 */
public abstract class MyReferralsBindingBase extends ViewDataBinding {

    /**
     * Fields are declared in the alphabetical order of their names, the same order as the
     * constructor parameters, not the order of views in the layout.
     */
    @NonNull
    public final android.widget.ImageView depositsIv;

    @NonNull
    public final android.widget.LinearLayout myreferralNodataLl;

    @NonNull
    public final android.widget.Button myreferralReferralBtn;

    @NonNull
    public final android.widget.ImageView myreferralsArrowBackBtn;

    @NonNull
    public final android.widget.TextView myreferralsHeaderTitleTv;

    @NonNull
    public final android.widget.TextView myreferralsTotalEarningsAmountTv;

    @NonNull
    public final android.widget.ImageView myreferralsTsIv;

    @NonNull
    public final android.widget.LinearLayout myrefrralLl;

    @NonNull
    public final android.widget.TextView noReferralsMsgTv;

    @NonNull
    public final android.widget.TextView noReferralsTitleTv;

    @NonNull
    public final android.widget.ProgressBar pfMyreferralProgressbar;

    @NonNull
    public final android.widget.LinearLayout refereeListLL;

    /**
     * Typed as LottieAnimationView rather than ImageView, so the layout element at this slot must
     * be that animation view or the subclass cast fails.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView referralCoinIv;

    @NonNull
    public final android.widget.RelativeLayout referralDetailsRel;

    /**
     * Also a LottieAnimationView, like referralCoinIv.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView referralGvAnim;

    @NonNull
    public final android.widget.ImageView referralInfoIcon;

    @NonNull
    public final android.widget.RelativeLayout referralSignupRel;

    @NonNull
    public final android.widget.TextView referralsDepositTv;

    @NonNull
    public final android.widget.TextView referralsDepositsAmountTv;

    @NonNull
    public final android.widget.RelativeLayout referralsEarningsRel;

    @NonNull
    public final android.widget.RelativeLayout referralsHeaderRel;

    @NonNull
    public final android.widget.TextView referralsRewardsAmountTv;

    @NonNull
    public final android.widget.TextView referralsRewardsTv;

    @NonNull
    public final android.widget.TextView referralsSignupAmountTv;

    @NonNull
    public final android.widget.TextView referralsSignupTv;

    @NonNull
    public final android.widget.TextView referralsTvCount;

    @NonNull
    public final android.widget.ImageView rewardsIv;

    /**
     * A NestedScrollView from androidx.core, not the platform ScrollView.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Typed as a plain View, so callers get no widget-specific methods.
     */
    @NonNull
    public final android.view.View seperator2;

    @NonNull
    public final android.widget.ImageView signupIv;

    @NonNull
    public final android.widget.LinearLayout totalEarningsLl;

    @NonNull
    public final android.widget.TextView totalEarningsTv;

    /**
     * Parameters come in the alphabetical order of the field names, not in the layout's slot
     * order. A subclass must pass each looked-up view at the position of the field it belongs to;
     * two views of the same type passed in swapped positions compile and run but land in each
     * other's fields.
     */
    protected MyReferralsBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView depositsIv, android.widget.LinearLayout myreferralNodataLl, android.widget.Button myreferralReferralBtn, android.widget.ImageView myreferralsArrowBackBtn, android.widget.TextView myreferralsHeaderTitleTv, android.widget.TextView myreferralsTotalEarningsAmountTv, android.widget.ImageView myreferralsTsIv, android.widget.LinearLayout myrefrralLl, android.widget.TextView noReferralsMsgTv, android.widget.TextView noReferralsTitleTv, android.widget.ProgressBar pfMyreferralProgressbar, android.widget.LinearLayout refereeListLL, com.airbnb.lottie.LottieAnimationView referralCoinIv, android.widget.RelativeLayout referralDetailsRel, com.airbnb.lottie.LottieAnimationView referralGvAnim, android.widget.ImageView referralInfoIcon, android.widget.RelativeLayout referralSignupRel, android.widget.TextView referralsDepositTv, android.widget.TextView referralsDepositsAmountTv, android.widget.RelativeLayout referralsEarningsRel, android.widget.RelativeLayout referralsHeaderRel, android.widget.TextView referralsRewardsAmountTv, android.widget.TextView referralsRewardsTv, android.widget.TextView referralsSignupAmountTv, android.widget.TextView referralsSignupTv, android.widget.TextView referralsTvCount, android.widget.ImageView rewardsIv, androidx.core.widget.NestedScrollView scrollView, android.view.View seperator2, android.widget.ImageView signupIv, android.widget.LinearLayout totalEarningsLl, android.widget.TextView totalEarningsTv) {
        // The base constructor must run first; localFieldCount tells it how many observable local
        // fields the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.depositsIv = depositsIv;
        this.myreferralNodataLl = myreferralNodataLl;
        this.myreferralReferralBtn = myreferralReferralBtn;
        this.myreferralsArrowBackBtn = myreferralsArrowBackBtn;
        this.myreferralsHeaderTitleTv = myreferralsHeaderTitleTv;
        this.myreferralsTotalEarningsAmountTv = myreferralsTotalEarningsAmountTv;
        this.myreferralsTsIv = myreferralsTsIv;
        this.myrefrralLl = myrefrralLl;
        this.noReferralsMsgTv = noReferralsMsgTv;
        this.noReferralsTitleTv = noReferralsTitleTv;
        this.pfMyreferralProgressbar = pfMyreferralProgressbar;
        this.refereeListLL = refereeListLL;
        this.referralCoinIv = referralCoinIv;
        this.referralDetailsRel = referralDetailsRel;
        this.referralGvAnim = referralGvAnim;
        this.referralInfoIcon = referralInfoIcon;
        this.referralSignupRel = referralSignupRel;
        this.referralsDepositTv = referralsDepositTv;
        this.referralsDepositsAmountTv = referralsDepositsAmountTv;
        this.referralsEarningsRel = referralsEarningsRel;
        this.referralsHeaderRel = referralsHeaderRel;
        this.referralsRewardsAmountTv = referralsRewardsAmountTv;
        this.referralsRewardsTv = referralsRewardsTv;
        this.referralsSignupAmountTv = referralsSignupAmountTv;
        this.referralsSignupTv = referralsSignupTv;
        this.referralsTvCount = referralsTvCount;
        this.rewardsIv = rewardsIv;
        this.scrollView = scrollView;
        this.seperator2 = seperator2;
        this.signupIv = signupIv;
        this.totalEarningsLl = totalEarningsLl;
        this.totalEarningsTv = totalEarningsTv;
    }

    /**
     * Inflates pf_my_referrals with the default binding component; as with LayoutInflater, root
     * supplies layout parameters and becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static MyReferralsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_my_referrals, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false, so the root view
     * stays detached and gets no layout parameters from a parent.
     */
    @NonNull
    public static MyReferralsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_my_referrals, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree already inflated from pf_my_referrals instead of inflating a new one; the
     * result of ViewDataBinding.bind is cast down to this base class.
     */
    public static MyReferralsBindingBase bind(@NonNull View view) {
        return (MyReferralsBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_my_referrals);
    }
}
