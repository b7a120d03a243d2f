/*
 * Shows a full-screen surprise bonus dialog that plays a rewards animation, reveals the bonus
 * amounts and then animates the balance update. The constructor keeps the LoginSdata and runs
 * setUpDialog. That method builds the window, calls setupLayout to pick and place the balance
 * header for the platform, writes the formatted amounts and the current balance, and shows the
 * dialog. Two delayed tasks continue the flow. At 500 ms a presenter call runs and the total
 * scales in. At 2500 ms socket claim messages are sent, followed by either dismissal or a balance
 * animation. userId carries the profile total from setUpDialog into that later task.
 */
package com.games.dialogs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.RawResources;
import com.example.games.StringResources2;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.FontManager;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.AutoClaimGstBonusBinding;
import com.a23.games.gstWallet.LoginSdata;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.socket.SocketApiEncoder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SurpriseBonusDialog extends BaseDialog {

    public AutoClaimGstBonusBinding binding;
    public AppDataContainer app;
    /**
     * Source of the instant and locked bonus amounts. It must be non-null, because setUpDialog
     * reads it before showing.
     */
    public LoginSdata bonus;
    public Context context;
    /**
     * Despite its name, holds the profile's total balance string, which the 2500 ms task parses as
     * a number.
     */
    public String userId;

    public SurpriseBonusDialog(@NonNull Context context, LoginSdata info) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.app = AppDataContainer.getInstance();
        this.bonus = info;
        setUpDialog();
    }

    /**
     * Exactly one of three balance headers is made visible. The APS family uses rootLayout, the
     * fantasy platform uses the toolbar chips, and all others use the GST info header.
     */
    private void setupLayout() {
        try {
            FontManager.getInstance().applyFont(context, binding.secondaryText, 2);
            FontManager.getInstance().applyFont(context, binding.primaryText, 3);
            FontManager.getInstance().applyFont(context, binding.amountText, 2);
            FontManager.getInstance().applyFont(context, binding.subtitleText, 3);
            FontManager.getInstance().applyFont(context, binding.statusText, 2);
            FontManager.getInstance().applyFont(context, binding.valueText, 3);
            if(AppHelper.getInstance().isApsFamily()){
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.gstInfoBinding.rootLayout.setVisibility(View.GONE);
                binding.toolbarBinding.lobbyChipsRel.setVisibility(View.GONE);
            } else if (AppHelper.getInstance().isFantasyPlatform()) {
                binding.rootLayout.setVisibility(View.GONE);
                binding.gstInfoBinding.rootLayout.setVisibility(View.GONE);
                binding.toolbarBinding.lobbyChipsRel.setVisibility(View.VISIBLE);
            } else {
                binding.rootLayout.setVisibility(View.GONE);
                binding.gstInfoBinding.rootLayout.setVisibility(View.VISIBLE);
                binding.toolbarBinding.lobbyChipsRel.setVisibility(View.GONE);
            }
            // The base for the right margins below is the message view's screen location. When
            // that location is null, it falls back to the oriented screen size.
            Point mPoint = AppHelper.getInstance().getViewScreenLocation(CommunicationHandler.getInstance().messageView);
            if (mPoint == null) {
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet"))
                    mPoint = AppHelper.getInstance().getOrientedScreenSize(context, true);
                else
                    mPoint = AppHelper.getInstance().getOrientedScreenSize(context, false);
            }
            // Right margins scale with mPoint.x. For x = 1920, tablets give rootLayout 2 px
            // (0.0015 truncated). Phones give rootLayout 9 px, the GST header 96 px and the chips
            // 61 px.
            try {
                // Tablets and phones differ only in margins. Each header gets ALIGN_PARENT_RIGHT,
                // so whichever one is visible sits at the right edge.
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.gstInfoBinding.rootLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.END_OF);
                    layoutParams.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._15sdp);
                    binding.gstInfoBinding.rootLayout.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
                    lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lParams.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._22sdp);
                    lParams.rightMargin = (int) (mPoint.x * 0.0015F);
                    binding.rootLayout.setLayoutParams(lParams);

                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.toolbarBinding.lobbyChipsRel.getLayoutParams();
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams1.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._32sdp);
                    layoutParams1.rightMargin = context.getResources().getDimensionPixelOffset(DimenIds._10sdp);
                    binding.toolbarBinding.lobbyChipsRel.setLayoutParams(layoutParams1);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.gstInfoBinding.rootLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.END_OF);
                    layoutParams.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._41sdp);
                    layoutParams.rightMargin = (int)(mPoint.x * 0.05F);
                    binding.gstInfoBinding.rootLayout.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
                    lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lParams.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._33sdp);
                    lParams.rightMargin = (int) (mPoint.x * 0.005F);
                    binding.rootLayout.setLayoutParams(lParams);

                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.toolbarBinding.lobbyChipsRel.getLayoutParams();
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams1.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._43sdp);
                    layoutParams1.rightMargin = (int) (mPoint.x * 0.032F);
                    binding.toolbarBinding.lobbyChipsRel.setLayoutParams(layoutParams1);
                }
            } catch (OutOfMemoryError e) {
                // Layout failures, including running out of memory, are only printed, so the
                // dialog still shows with default placement.
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
            // The bottom area is shown unless the balance is hidden.
            binding.bottomLayout.setVisibility(View.VISIBLE);
            if (AppHelper.getInstance().isBalanceHidden())
                binding.bottomLayout.setVisibility(View.GONE);
            // The rewards animation loops for as long as the view lives.
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.setAnimation(RawResources.pf_rewards);
            binding.animationView.loop(true);
            binding.animationView.playAnimation();
        } catch (Exception exception){
            AppHelper.getInstance().logException(null, exception);
        }
    }

    private void setUpDialog() {
        try {
            // Closes the container's stored surprise bonus dialog, if it is showing, before this
            // one is built.
            if (app.getSurpriseBonusDialog() != null && app.getSurpriseBonusDialog().isShowing())
                app.getSurpriseBonusDialog().dismiss();
            // Requested before setContentView, because Android rejects feature requests after
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = AutoClaimGstBonusBinding.inflate(LayoutInflater.from(getContext()));
            setContentView(binding.getRoot());
            getWindow().setBackgroundDrawableResource(ColorResources.pf_GV_bg_color);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            // Back and outside touches do not close it, so only code dismisses it.
            setCancelable(false);
            setupLayout();
            // The total is instant plus locked. For example, 10.25 + 5.5 shows "₹15.75", and the
            // locked and instant parts are shown separately below.
            double reward = bonus.getTotalInstantBonus() + bonus.getTotalLockedBonus();
            binding.secondaryText.setText("You got\nSurprise Bonus");
            // The amount is formatted to at most two decimals, then parsed back to double, so 10.5
            // shows as "10.5" and 10 shows as "10.0". The format always uses a dot as the decimal
            // separator so the parse works in every locale.
            binding.primaryText.setText("₹" + Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(reward)));
            binding.valueText.setText("₹" + Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(bonus.getTotalLockedBonus())));
            binding.subtitleText.setText("₹" + Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(bonus.getTotalInstantBonus())));
            // Clears the stored bonus message.
            AppDataContainer.getInstance().setBonusMessage("");
            // Both Handlers post to the constructing thread's looper, so the tasks run only after
            // setUpDialog returns. By then userId has been assigned further down.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Calls the presenter with the saved token and "login_GV", then scales the
                    // total from zero to full size.
                    LoginPresenterImpl.getInstance().updatePassword(PreferenceHelper.getInstance().getToken(), "login_GV");
                    animateScale(binding.primaryText, 0F, 1F);
                }
            }, 500);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (CommunicationHandler.getInstance() != null) {
                            // The send calls below run only when a socket client is present.
                            if (AppDataContainer.getInstance().getSocketClient() != null) {
                                if (AppHelper.getInstance().shouldClaimGv(AppDataContainer.getInstance().getUserProfile()))
                                    AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getClaimGvProtocol());
                                if (AppHelper.getInstance().shouldRequestGsv())
                                    AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getGsvProtocol());
                            }
                            // When the balance is hidden there is nothing to animate, so the
                            // stored dialog is dismissed instead.
                            if (AppHelper.getInstance().isBalanceHidden()) {
                                if (AppDataContainer.getInstance().getSurpriseBonusDialog() != null && AppDataContainer.getInstance().getSurpriseBonusDialog().isShowing()) {
                                    AppDataContainer.getInstance().getSurpriseBonusDialog().dismiss();
                                }
                            } else {
                                // The new balance is the profile total plus the instant bonus; the
                                // locked bonus is not added. For example, "100" + 10.25 gives
                                // 110.25. If no profile was loaded, userId is null, the parse
                                // throws and the catch logs it.
                                Double currentBal = Double.parseDouble(userId) + bonus.getTotalInstantBonus();
                                // The animation target is the same header view whose text was set
                                // from the profile, chosen by the same platform checks.
                                if(AppHelper.getInstance().isApsFamily()){
                                    CommunicationHandler.getInstance().showLottieAnimation(userId, "" + currentBal, binding.headerBinding.amountText, binding.overlayLayout);
                                } else if (AppHelper.getInstance().isFantasyPlatform()) {
                                    CommunicationHandler.getInstance().showLottieAnimation(userId, "" + currentBal, binding.toolbarBinding.ffRealChipsTv, binding.overlayLayout);
                                } else {
                                    CommunicationHandler.getInstance().showLottieAnimation(userId, "" + currentBal, binding.gstInfoBinding.realChipsTv, binding.overlayLayout);
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            }, 2500);
            // userId and the header balance are set only when a profile exists. The header chosen
            // matches setupLayout, and only the APS family text gets a rupee sign.
            if (AppDataContainer.getInstance().getUserProfile() != null) {
                userId = AppDataContainer.getInstance().getUserProfile().getTotal();
                String balance = CommonMethods.formatBalance(Double.parseDouble(AppDataContainer.getInstance().getUserProfile().getTotal()));
                if(AppHelper.getInstance().isApsFamily()){
                    binding.headerBinding.amountText.setText("₹".concat(balance));
                } else if (AppHelper.getInstance().isFantasyPlatform()) {
                    binding.toolbarBinding.ffRealChipsTv.setText(balance);
                } else {
                    binding.gstInfoBinding.realChipsTv.setText(balance);
                }
            }
            show();
        } catch (Exception exception){
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Scales the view uniformly from start to end, one step per animation frame. It returns the
     * animator, or null if setup throws.
     */
    public ValueAnimator animateScale(View view, float start, float end) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value is a Float, read back through its text form.
                    float mScaleValue = Float.parseFloat(animation.getAnimatedValue().toString());

                    view.setScaleX(mScaleValue);
                    view.setScaleY(mScaleValue);
                }
            });
            valueAnimator.start();
            valueAnimator.setDuration(500);
            return valueAnimator;
        } catch (Exception exception){
            AppHelper.getInstance().logException(null, exception);
            return null;
        }
    }

    /**
     * After the base handling, also closes the container's stored surprise bonus dialog if it is
     * still showing, which may be a different instance.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (app.getSurpriseBonusDialog() != null && app.getSurpriseBonusDialog().isShowing())
            app.getSurpriseBonusDialog().dismiss();
    }
}
