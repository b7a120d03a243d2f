/*
 * Shows a full-screen, non-cancellable result dialog for one add-cash payment, and the whole
 * dialog is built from the constructor. initView inflates the layout and styles the text, then
 * picks the animation, visibility and amounts for the status ("success", "pending" or "fail"), and
 * finally calls populateStatus and trackResult before show. The status and source strings steer
 * almost every branch: source "welcomePage" keeps navigation inside this dialog, while any other
 * source casts the app's current activity to GSTWalletActivity to close, reset or re-drive the
 * wallet. Shared state comes from the AppDataContainer singleton, which supplies user info,
 * channel, callbacks and the welcome request. Status re-checks are throttled through canRefresh
 * with an 8-second delay.
 */
package com.a23.games.gstWallet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.RawResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.DateTime;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BannerModel;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.WebViewRedirectionInterface;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.GstAddCashSuccessBinding;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.tooltip.Tooltip;
import com.a23.games.wallet.model.OrderStatus;
import com.a23.games.wallet.model.UserPurchaseLimitsInfo;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Result dialog whose construction both builds and displays it, because the constructor ends in
 * initView, which ends in show().
 */
public class AddCashDialog extends BaseDialog {
    /**
     * walletRef is set in initView from the welcome request's or wallet activity's bonus code and
     * then passed to populateStatus as its tracking source. bonusAmount is only read by the
     * "lobbyPresenter" branch of updateFooterBalance and is not assigned in this class.
     */
    public String walletRef, bonusAmount;
    /**
     * The constructor's context, which some paths cast to FragmentActivity or test against
     * GSTWalletActivity, so the type of host decides which of those steps can run.
     */
    public Context context;
    /**
     * Payment result that drives the amounts, texts and analytics; it may be null, and most
     * readers check for that before use.
     */
    public OrderStatus orderStatus;
    /**
     * Compared case-insensitively against "success", "pending" and "fail"; any other value matches
     * no branch, so the status-specific views keep their layout defaults.
     */
    public String status;
    public AppDataContainer dataManager;
    /**
     * Created in initView; every other method writes views through it, so none of them may run
     * before initView has inflated the layout.
     */
    public GstAddCashSuccessBinding binding;
    /**
     * "welcomePage" means the dialog was opened outside the wallet activity; any other value makes
     * the handlers cast the current activity to GSTWalletActivity.
     */
    public String source;
    public List<BannerModel> banners = new ArrayList<>();
    public int pendingCount = 0;
    /**
     * Throttle flag for retryPayment: false while a status request and its 8-second cool-down are
     * in progress.
     */
    public boolean canRefresh = true;

    /**
     * Fields are assigned before initView because initView reads status, source, orderStatus and
     * dataManager immediately; creating the object therefore shows the dialog with no separate
     * show() call.
     */
    public AddCashDialog(@NonNull Context context, OrderStatus orderStatus, String status, String source) {
        // The translucent, fullscreen, no-title theme lets the dialog cover the whole screen over
        // the host activity.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.orderStatus = orderStatus;
        this.status = status;
        this.dataManager = AppDataContainer.getInstance();
        this.source = source;
        pendingCount = 0;
        canRefresh = true;
        initView();
    }

    /**
     * Re-queries the order status at most once per 8-second window. Example: a tap at 0 s sends
     * the request and pauses the animation; a tap at 3 s is ignored because canRefresh is false;
     * at 8 s the animation resumes and taps work again.
     */
    public void retryPayment(OrderStatus orderStatus, LottieAnimationView animationView) {
        try {
            if (canRefresh) {
                // Cleared before the request is sent, so taps that arrive while the request is in
                // flight are dropped as well.
                canRefresh = false;
                if (animationView != null) {
                    animationView.cancelAnimation();
                }
                // The status call depends on the gateway name stored in AppDataContainer: one
                // matching name uses the order-status check by id, and every other gateway uses
                // the activity-based payment-status request.
                if ("razorPay".equalsIgnoreCase(AppDataContainer.getInstance().getPaymentGateway())) {
                    WalletPresenterImpl.getInstance().checkRazorPayOrderStatus(context, orderStatus.getOrderId());
                } else {
                    // This cast requires the dialog's context to be a FragmentActivity; if it is
                    // not, the exception lands in the catch below.
                    WalletPresenterImpl.getInstance().requestPaymentStatusWithActivity((FragmentActivity) context, orderStatus.getOrderId(), null);
                }
                // A Handler built without a looper posts to the current thread's looper, which for
                // a click handler is the UI thread, so the animation can be restarted here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (animationView != null) {
                            animationView.playAnimation();
                        }
                        canRefresh = true;
                    }
                }, 8000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the entire dialog in a fixed order: it closes any progress dialog, sets the window,
     * binds the layout and styles the text, fills the limit and upgrade panels, wires the
     * listeners, applies the status visuals and amounts, runs populateStatus and trackResult, and
     * only then calls show(). Any exception goes to handleException, and the dialog is then never
     * shown.
     */
    public void initView() {
        try {
            // Closes a progress dialog left open by the payment flow so it does not sit on top of
            // the result.
            if (dataManager.getProgressDialog() != null && dataManager.getProgressDialog().isShowing()) {
                dataManager.getProgressDialog().dismiss();
            }
            // Android requires requestWindowFeature before setContentView; reversing these two
            // calls would throw.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = GstAddCashSuccessBinding.inflate(LayoutInflater.from(getContext()));
            setContentView(binding.getRoot());
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Back-press and outside taps are disabled, so the user leaves only through the close
            // or action buttons, whose handlers do the state resets and navigation.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            CommunicationHandler.getInstance().sendTrackingEvent("Add cash success close dialog", "stop");
            CommunicationHandler.getInstance().logApiCall("Add cash success close dialog false");
            FontManager.getInstance().applyFont(context, binding.includedBinding2.a23HeaderTitleTv, 3);
            FontManager.getInstance().applyFont(context, binding.subtitleText, 2);
            FontManager.getInstance().applyFont(context, binding.detailText, 3);
            FontManager.getInstance().applyFont(context, binding.transactionText, 3);
            FontManager.getInstance().applyFont(context, binding.bankValue, 3);
            FontManager.getInstance().applyFont(context, binding.statusNote, 2);
            FontManager.getInstance().applyFont(context, binding.statusTitle, 3);
            FontManager.getInstance().applyFont(context, binding.timeText, 3);
            FontManager.getInstance().applyFont(context, binding.bankText, 2);
            FontManager.getInstance().applyFont(context, binding.balanceValue, 3);
            FontManager.getInstance().applyFont(context, binding.extraText, 3);
            FontManager.getInstance().applyFont(context, binding.extraValue, 2);
            FontManager.getInstance().applyFont(context, binding.amountText, 2);
            FontManager.getInstance().applyFont(context, binding.successTitle, 2);
            FontManager.getInstance().applyFont(context, binding.actionButton, 2);
            FontManager.getInstance().applyFont(context, binding.titleText, 1);
            FontManager.getInstance().applyFont(context, binding.scrollText, 3);
            FontManager.getInstance().applyFont(context, binding.feeText, 2);
            FontManager.getInstance().applyFont(context, binding.referenceText, 2);
            FontManager.getInstance().applyFont(context, binding.dateText, 3);
            FontManager.getInstance().applyFont(context, binding.statusValue, 3);
            FontManager.getInstance().applyFont(context, binding.statusDetail, 2);
            FontManager.getInstance().applyFont(context, binding.statusValue, 3);
            FontManager.getInstance().applyFont(context, binding.balanceText, 2);
            FontManager.getInstance().applyFont(context, binding.footerNote, 3);
            FontManager.getInstance().applyFont(context, binding.footerTitle, 2);
            FontManager.getInstance().applyFont(context, binding.footerValue, 2);
            FontManager.getInstance().applyFont(context, binding.successMessage, 2);
            // Fills the purchase-limit panel first; it only affects views inside contentBinding.
            setupBonusTooltip();
            // Wrapped in its own try so a missing upgrade text map or channel info cannot stop the
            // rest of the dialog from being built.
            try {
                // The upgrade panel appears only when the channel is "IPAPS" and the order asks
                // for it; in every other case both contentFrame and transactionRow are hidden.
                if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)) {
                    if (orderStatus.isShowPLUpgrade()) {
                        binding.contentFrame.setVisibility(View.VISIBLE);
                        binding.transactionRow.setVisibility(View.VISIBLE);
                        String headerInfo = orderStatus.getPLUpgardeTexts().get("headerInfo");
                        String messageInfo = orderStatus.getPLUpgardeTexts().get("messageInfo");
                        String buttonInfo = orderStatus.getPLUpgardeTexts().get("buttonInfo");
                        FontManager.getInstance().applyFont(context, binding.secondaryValue, 3);
                        FontManager.getInstance().applyFont(context, binding.secondaryNote, 2);
                        FontManager.getInstance().applyFont(context, binding.doneButton, 2);

                        // Each upgrade text replaces the layout default only when it is non-null
                        // and non-empty, so missing keys leave the default text in place.
                        if (headerInfo != null && !"".equalsIgnoreCase(headerInfo)) {
                            binding.secondaryValue.setText(headerInfo);
                        }
                        if (messageInfo != null && !"".equalsIgnoreCase(messageInfo)) {
                            binding.secondaryNote.setText(messageInfo);
                        }
                        if (buttonInfo != null && !"".equalsIgnoreCase(buttonInfo)) {
                            binding.doneButton.setText(buttonInfo);
                        }

                        // This looping animation runs until the dialog is dismissed, when
                        // onDismiss clears it.
                        binding.successAnimation.setAnimation(RawResources.increase_limits);
                        binding.successAnimation.loop(true);
                        binding.successAnimation.playAnimation();
                        AppHelper.getInstance().logDebug("orderStatus >>", headerInfo + messageInfo + buttonInfo);

                    } else {
                        binding.contentFrame.setVisibility(View.GONE);
                        binding.transactionRow.setVisibility(View.GONE);
                    }
                } else {
                    binding.contentFrame.setVisibility(View.GONE);
                    binding.transactionRow.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.includedBinding2.a23HeaderTitleTv.setText(context.getResources().getString(StringResources2.pf_footer_addcash_tv));
            // On tablets, detected through a string resource, the detail panel is narrowed to 60%
            // of the screen width; for example, a 1200 px wide screen gives 720 px.
            if ("tablet".equalsIgnoreCase(context.getResources().getString(StringResources2.isTablet))) {
                Point point = AppHelper.getInstance().getScreenSize(context, true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.detailLayout.getLayoutParams();
                params.width = (int) (point.x * 0.6F);
                binding.detailLayout.setLayoutParams(params);
            }

            // Resets the wallet activity's applied bonus to null when that activity hosts the
            // dialog.
            if (context instanceof GSTWalletActivity) {
                ((GSTWalletActivity) context).appliedBonus = null;
            }

            // The back arrow is hidden, leaving the close button as the header's only exit.
            binding.includedBinding2.a23ArrowBackBtn.setVisibility(View.GONE);
            if ("success".equalsIgnoreCase(status)) {
                CommunicationHandler.getInstance().reportScreenEvent("addCashSuccessPage");
            }

            // Starts the limit-increase flow: it resets limit state, shows a processing dialog and
            // requests add-cash limits tagged "addCashSuccess". It does not dismiss this dialog.
            binding.doneButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    AppDataContainer.getInstance().prepareIncreaseLimits();
                    VersionUpdateHelper.getInstance().showProgressDialog(context, context.getResources().getString(StringResources2.pf_processing) + "");
                    WalletPresenterImpl.getInstance().requestAddCashLimits(context, "addCashSuccess");
                    CleverTapEvents.getInstance().sendUserEvent("AddCashSuccessIncreaseLimitClicked");
                }
            });

            // The close action depends on status and source. On success it flags a lobby refresh,
            // then either refreshes the balance and dismisses (welcome page) or closes and
            // finishes the wallet activity. On fail or pending it dismisses, and outside the
            // welcome page it also resets the wallet layout.
            binding.includedBinding2.a23CloseTv.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        CommunicationHandler.getInstance().sendTrackingEvent("Add cash success close dialog", "stop");
                        CommunicationHandler.getInstance().logApiCall("Add cash success close dialog false");
                        // Stays empty for an unrecognised status, and the back event is still sent
                        // with that empty name.
                        String eventName = "";
                        // The welcome page's stored amounts are zeroed on exit so a later welcome
                        // flow does not reuse them.
                        if ("welcomePage".equalsIgnoreCase(source)) {
                            AppDataContainer.getInstance().setWelcomeAddCashAmount(0.0);
                            AppDataContainer.getInstance().setWelcomeBonusAmount(0.0);
                        }

                        if ("success".equalsIgnoreCase(status)) {
                            eventName = "Addcash success";
                            if (AppDataContainer.getInstance().getLobbyListener() != null) {
                                AppDataContainer.getInstance().getLobbyListener().refreshLobby = true;
                            }
                            if ("welcomePage".equalsIgnoreCase(source)) {
                                AppDataContainer.getInstance().refreshBalance();
                                dismiss();
                            } else {
                                ((GSTWalletActivity) dataManager.getCurrentActivity()).closeWallet();
                                ((GSTWalletActivity) dataManager.getCurrentActivity()).finish();
                            }
                        } else if ("fail".equalsIgnoreCase(status)) {

                            eventName = "Addcash failure";

                            if ("welcomePage".equalsIgnoreCase(source)) {
                                dismiss();
                            } else {
                                dismiss();
                                ((GSTWalletActivity) dataManager.getCurrentActivity()).resetWalletLayout(status);
                            }


                        } else if ("pending".equalsIgnoreCase(status)) {
                            eventName = "Addcash pending";

                            if ("welcomePage".equalsIgnoreCase(source)) {
                                dismiss();
                            } else {
                                dismiss();
                                ((GSTWalletActivity) dataManager.getCurrentActivity()).resetWalletLayout(status);
                            }
                        }

                        // Sent for every status after the navigation above has already started.
                        CleverTapEvents.getInstance().sendAddCashBackEvent(orderStatus, eventName);

                        // The settings page follows a fail or pending result only when the
                        // dialog's own context is the wallet activity and a communication callback
                        // is registered.
                        if ("fail".equalsIgnoreCase(status) || "pending".equalsIgnoreCase(status)) {
                            if (context instanceof GSTWalletActivity) {
                                if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                                    AppDataContainer.getInstance().getCommunicationCallback().showSettingsPage((FragmentActivity) context, status);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Main button, labelled by populateStatus: "play now" on success and "try again" on
            // fail or pending. On success it logs, flags a lobby refresh and leaves; on fail or
            // pending it restarts payment.
            binding.actionButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if ("welcomePage".equalsIgnoreCase(source)) {
                            AppDataContainer.getInstance().setWelcomeAddCashAmount(0.0);
                            AppDataContainer.getInstance().setWelcomeBonusAmount(0.0);
                        }
                        if ("success".equalsIgnoreCase(status)) {
                            CommunicationHandler.getInstance().sendTrackingEvent("Add cash success dialog", "stop");
                            CommunicationHandler.getInstance().logApiCall("Add cash success dialog false");
                            CleverTapEvents.getInstance().sendAddCashSuccessEvent(orderStatus, "addcash_success_playnowClick");
                            if (AppDataContainer.getInstance().getLobbyListener() != null) {
                                AppDataContainer.getInstance().getLobbyListener().refreshLobby = true;
                            }
                            if ("welcomePage".equalsIgnoreCase(source)) {
                                AppDataContainer.getInstance().refreshBalance();
                            }
                            // When the launch origin is "AddCash", a success tap neither dismisses
                            // the dialog nor closes the wallet; only the events above are sent.
                            if (!CommunicationHandler.getInstance().isLaunchedFrom("AddCash")) {
                                if ("welcomePage".equalsIgnoreCase(source)) {
                                    dismiss();
                                } else {
                                    ((GSTWalletActivity) dataManager.getCurrentActivity()).closeWallet();
                                    ((GSTWalletActivity) dataManager.getCurrentActivity()).finish();
                                }
                            }

                        } else if ("fail".equalsIgnoreCase(status)) {

                            // On the welcome page a retry opens a fresh add-cash screen with the
                            // stored config; otherwise the order is passed back to the wallet
                            // activity's onPaymentResult with the "dialog" origin.
                            if ("welcomePage".equalsIgnoreCase(source)) {
                                CommunicationHandler.getInstance().openAddCash(context, AppDataContainer.getInstance().getAddCashConfig());
                                dismiss();
                            } else {
                                dismiss();
                                ((GSTWalletActivity) dataManager.getCurrentActivity()).onPaymentResult(orderStatus, "dialog");
                            }

                        } else if ("pending".equalsIgnoreCase(status)) {

                            if ("welcomePage".equalsIgnoreCase(source)) {
                                CommunicationHandler.getInstance().openAddCash(context, AppDataContainer.getInstance().getAddCashConfig());
                                dismiss();
                            } else {
                                dismiss();
                                ((GSTWalletActivity) dataManager.getCurrentActivity()).onPaymentResult(orderStatus, "dialog");
                            }
                            // The pending retry event is sent after navigation; a failed order
                            // sends the retry-payment event in the check below instead.
                            CleverTapEvents.getInstance().sendAddCashSuccessEvent(orderStatus, "addcash_pending_addcashagain");
                        }
                        if ("fail".equalsIgnoreCase(status)) {
                            CleverTapEvents.getInstance().sendRetryPaymentEvent(orderStatus, status);
                        }

                    } catch (Exception e) {
                        // Printing the trace is itself guarded so that nothing escapes the click
                        // handler.
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            AppHelper.getInstance().handleException(context, ex);
                        }
                    }
                }
            });
            // Expands or collapses extraRow, and only on success. The arrow's rotation shows the
            // state: 180 when collapsed (the initial success state set below) and 360 when
            // expanded.
            binding.secondaryRow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if ("success".equalsIgnoreCase(status)) {
                        if (binding.extraRow.getVisibility() == View.VISIBLE) {
                            binding.leftIcon.setRotation(180);
                            binding.extraRow.setVisibility(View.GONE);
                        } else {
                            binding.leftIcon.setRotation(360);
                            binding.extraRow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            // This row is only made visible for pending orders by populateStatus. The wallet
            // activity re-checks the order through showOrderStatus, while the welcome page uses
            // the throttled retryPayment.
            binding.scrollContentRow.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    CleverTapEvents.getInstance().sendAddCashSuccessOnlyEvent(orderStatus, "PF_c_addcashpending_refresh");
                    if (!"welcomePage".equalsIgnoreCase(source)) {
                        ((GSTWalletActivity) dataManager.getCurrentActivity()).showOrderStatus(orderStatus, binding.animationView);
                    } else {
                        retryPayment(orderStatus, binding.animationView);
                    }
                }
            });

            // Success shows the footer, collapses the extra row behind the arrow and fills the
            // bonus info. Pending and fail hide the footer, show the extra row expanded without
            // the arrow, and pin the action button to the bottom.
            if ("success".equalsIgnoreCase(status)) {
                binding.animationView.setAnimation(RawResources.pf_successful_payment);
                binding.animationView.loop(true);
                binding.includedBinding2.a23CloseTv.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.successRow.setVisibility(View.VISIBLE);
                binding.extraRow.setVisibility(View.GONE);
                binding.leftIcon.setVisibility(View.VISIBLE);
                binding.leftIcon.setRotation(180);
                showBonusInfo();
                CommunicationHandler.getInstance().trackScreenView("Add Cash Success");
            } else if ("pending".equalsIgnoreCase(status)) {
                binding.animationView.setAnimation(RawResources.pf_pending_payment);
                binding.animationView.loop(true);
                binding.includedBinding2.a23CloseTv.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.successRow.setVisibility(View.VISIBLE);
                binding.extraRow.setVisibility(View.VISIBLE);
                binding.leftIcon.setVisibility(View.GONE);
                showPrimaryButton();
                CommunicationHandler.getInstance().trackScreenView("Add Cash Pending");
            } else if ("fail".equalsIgnoreCase(status)) {
                binding.animationView.setAnimation(RawResources.pf_unsuccessful_payment);
                binding.animationView.loop(true);
                binding.includedBinding2.a23CloseTv.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.successRow.setVisibility(View.VISIBLE);
                binding.extraRow.setVisibility(View.VISIBLE);
                binding.leftIcon.setVisibility(View.GONE);
                // The failure reason is shown only when it is non-null, non-empty and not the "NA"
                // placeholder.
                if (orderStatus != null && orderStatus.getFailureReason() != null && !"".equalsIgnoreCase(orderStatus.getFailureReason()) && !"NA".equalsIgnoreCase(orderStatus.getFailureReason())) {
                    binding.statusRow.setVisibility(View.VISIBLE);
                    binding.successMessage.setText(orderStatus.getFailureReason());
                }
                showPrimaryButton();
                CommunicationHandler.getInstance().trackScreenView("Add Cash Failure");
            }
            if (AppHelper.getInstance().isRupeeIconEnabled()) {
                binding.statusIcon.setImageResource(DrawableIds.tooltip_rupee);
            }

            // Runs whatever animation the status branch set; with an unrecognised status no
            // animation was assigned here.
            binding.animationView.playAnimation();
            // Read for every source but dereferenced only for the welcome page; the wallet path
            // takes the bonus code from the current activity instead.
            WelcomeAddcashRequestModel request = AppDataContainer.getInstance().getWelcomeAddcashRequest();
            if ("welcomePage".equalsIgnoreCase(source)) {
                walletRef = request.getBonusCode();
            } else {
                walletRef = ((GSTWalletActivity) dataManager.getCurrentActivity()).getBonusCode2();
            }
            if (AppDataContainer.getInstance().getUserInfo() != null) {
                // The "GSTAddCashDialog" tag skips the balance-increase animation branch in
                // updateFooterBalance.
                updateFooterBalance(AppDataContainer.getInstance().getUserInfo().getBalance(), "GSTAddCashDialog");
            }
            if ("success".equalsIgnoreCase(status)) {
                binding.feeRow.setVisibility(View.VISIBLE);
                if (orderStatus != null) {
                    // Each amount is rounded to two decimals as round(x·100)/100; for example,
                    // 18.456 → 1845.6 → 1846 → 18.46, shown as "₹18.46".
                    double feeAmount = Math.round(orderStatus.getGstAmount() * Math.pow(10.0, 2.0)) / Math.pow(10.0, 2.0);
                    binding.feeText.setText("\u20b9" + String.format("%.2f", Double.valueOf(feeAmount)));
                    double creditedAmount = Math.round(orderStatus.getDepositToWallet() * Math.pow(10.0, 2.0)) / Math.pow(10.0, 2.0);
                    binding.statusTitle.setText("\u20b9" + String.format("%.2f", Double.valueOf(creditedAmount)));
                    binding.statusValue.setText("\u20b9" + String.format("%.2f", Double.valueOf(creditedAmount)));
                    double rewardAmount = Math.round(orderStatus.getYouGet() * Math.pow(10.0, 2.0)) / Math.pow(10.0, 2.0);
                    // This value is rounded again to whole rupees for display, so 150.6 is shown
                    // as "₹151".
                    binding.bankValue.setText("\u20b9" + Math.round(rewardAmount));
                    //pa Bonus info
                    double paAmount = Math.round(orderStatus.getPaBonusAmount() * Math.pow(10.0, 2.0)) / Math.pow(10.0, 2.0);
                    double instantBonus = Math.round(orderStatus.getInstantBonusAmount() * Math.pow(10.0, 2.0)) / Math.pow(10.0, 2.0);
                    // The instant-bonus row appears only when the rounded amount is non-zero; an
                    // amount such as 0.004 rounds to 0 and hides the row.
                    if (instantBonus != 0.0 && instantBonus != 0.0 && instantBonus != 0.0) {
                        binding.bonusRow.setVisibility(View.VISIBLE);
                        binding.timeText.setText("\u20b9" + String.format("%.2f", Double.valueOf(instantBonus)) + " Instant Bonus");
                        binding.balanceText.setText(" added to the wallet");
                    } else {
                        binding.bonusRow.setVisibility(View.GONE);
                    }
                    // With no pa bonus, the bonus layout and footer row are hidden and the summary
                    // layout is shown in their place.
                    if (paAmount != 0.0 && paAmount != 0.0 && paAmount != 0.0) {
                        binding.bonusLayout.setVisibility(View.VISIBLE);
                        binding.balanceValue.setText("\u20b9" + String.format("%.2f", Double.valueOf(paAmount)));
                    } else {
                        binding.bonusLayout.setVisibility(View.GONE);
                        binding.footerRow.setVisibility(View.GONE);
                        binding.summaryLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // walletRef is the bonus code here and reaches populateStatus as its source parameter,
            // where it is reported to the tracker, or "NA" when it is empty.
            populateStatus(walletRef, request);
            trackResult(request);

            // Called last so the dialog appears only after every view has been filled; an
            // exception earlier in the method skips it.
            show();
        } catch (Exception e) {
            AppHelper.getInstance().handleException(context, e);
        }
    }

    /**
     * Sends analytics for the result. A failure logs the failure events; pending and success also
     * clear the stored add-cash request; success additionally logs first-purchase revenue, updates
     * the notification setting and refreshes the balance. Outside the welcome page each status
     * also reports a TXN_ code through the wallet activity.
     */
    public void trackResult(WelcomeAddcashRequestModel request) {
        try {
            if ("fail".equalsIgnoreCase(status)) {
                try {
                    CleverTapEvents.getInstance().sendAddCashSuccessEvent(orderStatus, "addcash_failure");

                    // The event name takes the FS_ prefix when either FS mode is active.
                    if (AppHelper.getInstance().isFsMode() || AppHelper.getInstance().isFsLiteMode()) {
                        dataManager.getEventLogger().logEvent("FS_P_AddcashFailure");
                    } else {
                        dataManager.getEventLogger().logEvent("P_AddcashFailure");
                    }
                    if (orderStatus != null) {
                        if (!"welcomePage".equalsIgnoreCase(source)) {
                            ((GSTWalletActivity) dataManager.getCurrentActivity()).trackAddCashEvent("PF_c_Addcash_Status", "TXN_Failed", orderStatus.getTransactionAmount(), dataManager.getUserInfo().getBalance());
                        }
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        AppHelper.getInstance().handleException(context, ex);
                    }
                }
            } else if ("pending".equalsIgnoreCase(status)) {
                // Cleared for pending and success but not for failure, so a failed request stays
                // stored.
                dataManager.setAddCashRequest(null);
                if (orderStatus != null) {
                    CleverTapEvents.getInstance().sendPendingPageEvent(orderStatus, orderStatus.getTransactionAmount());

                    if (!"welcomePage".equalsIgnoreCase(source)) {
                        ((GSTWalletActivity) dataManager.getCurrentActivity()).trackAddCashEvent("PF_c_Addcash_Status", "TXN_Pending", orderStatus.getTransactionAmount(), dataManager.getUserInfo().getBalance());
                    }
                }
            } else if ("success".equalsIgnoreCase(status)) {
                dataManager.setAddCashRequest(null);
                // Base event map with the username, when user info exists, and the channel; it is
                // reused by every first-purchase event below.
                HashMap<String, Object> events = new HashMap<>();
                if (dataManager.getUserInfo() != null) {
                    events.put("Username", dataManager.getUserInfo().getUsername());
                }
                events.put("channel", dataManager.getChannelInfo().channel);

                if (orderStatus != null) {
                    // Only a first purchase sends revenue: the copied map gains the amount and
                    // "INR" for the callback's "purchase" event, while both CommunicationHandler
                    // events get the base map without revenue.
                    if (orderStatus.isFirstPurchase()) {
                        HashMap<String, Object> eventValuesAppsFlyer = new HashMap<>();
                        if (eventValuesAppsFlyer.size() > 0) {
                            eventValuesAppsFlyer.clear();
                        }
                        eventValuesAppsFlyer.putAll(events);
                        if ("welcomePage".equalsIgnoreCase(source)) {
                            // The welcome page takes revenue from the stored request; otherwise it
                            // reads the wallet activity's amount field as typed, which requires
                            // the dialog's context to be that activity.
                            eventValuesAppsFlyer.put("af_revenue", request.getAmount());
                        } else {
                            eventValuesAppsFlyer.put("af_revenue", ((GSTWalletActivity) context).binding.amountInput.getText().toString());
                        }
                        eventValuesAppsFlyer.put("af_currency", "INR");

                        dataManager.getCommunicationCallback().logAppEvent("purchase", eventValuesAppsFlyer);
                        CommunicationHandler.getInstance().logEvent("purchase", events);
                        CommunicationHandler.getInstance().logEvent("FirstPurchase", events);
                    }
                }

                try {
                    CleverTapEvents.getInstance().sendAddCashSuccessEvent(orderStatus, "addcash_success");

                    if (AppHelper.getInstance().isFsMode() || AppHelper.getInstance().isFsLiteMode()) {
                        dataManager.getEventLogger().logEvent("FS_P_Addcashsuccessful");
                    } else {
                        dataManager.getEventLogger().logEvent("P_Addcashsuccessful");
                    }
                    if (orderStatus != null) {
                        if (!"welcomePage".equalsIgnoreCase(source)) {
                            ((GSTWalletActivity) dataManager.getCurrentActivity()).trackAddCashEvent("PF_c_Addcash_Status", "TXN_Successful", orderStatus.getTransactionAmount(), dataManager.getUserInfo().getBalance());
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                    AppHelper.getInstance().logInfo("homepage jdoe checkfor subscriptionStatus in sendEventsAndData()..." + CommunicationHandler.getInstance().subscriptionStatus);
                    // Passes the current subscription status to the app callback so notification
                    // settings follow it after a successful payment.
                    AppDataContainer.getInstance().getCommunicationCallback().setNotificationsEnabled(CommunicationHandler.getInstance().subscriptionStatus);
                }

                // The balance refresh runs last, after the success events above have been sent.
                AppDataContainer.getInstance().refreshBalance();
            }
        } catch (Exception e) {
            AppHelper.getInstance().handleException(context, e);
        }
    }

    /**
     * Styles the purchase-limit panel's texts; it is called only from setupBonusTooltip, just
     * before setLimitsText fills them.
     */
    public final void applyLimitStyles() {
        try {
            FontManager.getInstance().applyFont(context, binding.contentBinding.limitsDescriptionTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfPeriodTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfLimitTv, 3);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfUsedTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfDailyLimitTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfDailyConsumableAmountTv, 3);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfDailyRunningAmountTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfWeeklyLimitTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfWeeklyConsumableAmountTv, 3);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfWeeklyRunningAmountTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfMonthlyLimitTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfMonthlyConsumableAmountTv, 3);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfMonthlyRunningAmountTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfAddcashLimitsInfoTv, 2);
            FontManager.getInstance().applyFont(context, binding.contentBinding.pfKnowmoreTv, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Pins the action button to the bottom of its parent and shows it
    public void showPrimaryButton() {
        try {
            // The cast holds only while the button's parent is a RelativeLayout; otherwise the
            // exception is printed and the button keeps its current layout and visibility.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.actionButton.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.actionButton.setLayoutParams(layoutParams);
            binding.actionButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the purchase-limit panel only when the order requests it and carries limit data, fills
     * it, and wires the "know more" link to show a tooltip. In every other case the panel keeps
     * its layout visibility.
     */
    public void setupBonusTooltip() {
        try {
            if (orderStatus != null && orderStatus.isShowPurchaseLimitData()) {
                if (orderStatus.getUserPurchaseLimitData() != null) {
                    binding.contentBinding.rootLayout.setVisibility(View.VISIBLE);
                    applyLimitStyles();
                    setLimitsText(orderStatus.getUserPurchaseLimitData());
                    binding.contentBinding.pfKnowmoreTv.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // A new tooltip is built on each tap, anchored to the link and using
                            // the second bottom-description tooltip text. It closes on an outside
                            // touch but not on a touch inside it, and nothing is shown without a
                            // text config.
                            if (orderStatus.getUserPurchaseLimitData().getTextConfig() != null) {
                                (new Tooltip.TooltipBuilder(context, "addCash")).setAnchorView(binding.contentBinding.pfKnowmoreTv).setText(orderStatus.getUserPurchaseLimitData().getTextConfig().getBottomDescription2Tooltip()).setGravity(48).setDismissOnOutsideTouch(true).setDismissOnInsideTouch(false).setBackgroundResource(DrawableIds.pf_knowmore_bg).setBackgroundColor(context.getResources().getColor(ColorResources.pf_suggestions_bonus_tv_color)).setTextColor(context.getResources().getColor(ColorResources.pf_addcash_bonus_apply_tv)).build().show();
                            }

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the header balance with a lock icon and lock colour for "plocked" accounts, and the
     * wallet icon otherwise. Only className "lobbyPresenter" animates: with balance "100" and
     * bonusAmount "25" it animates from "100" to "125.0". A null or non-numeric balance throws
     * inside parseDouble and goes to handleException.
     */
    public void updateFooterBalance(String balance, String className) {
        try {
            if (AppDataContainer.getInstance().getUserInfo() != null && AppDataContainer.getInstance().getUserInfo().getAccountStatus() != null && AppDataContainer.getInstance().getUserInfo().getAccountStatus().equalsIgnoreCase("plocked")) {
                binding.includedBinding2.ivAddcashCashLock.setVisibility(View.VISIBLE);
                binding.includedBinding2.ivAddcashWalletIcon.setVisibility(View.GONE);
                binding.includedBinding2.tvTotalAmt.setTextColor(context.getResources().getColor(ColorResources.lh_pseudo_lock_text_color));
            } else {
                binding.includedBinding2.ivAddcashCashLock.setVisibility(View.GONE);
                binding.includedBinding2.ivAddcashWalletIcon.setVisibility(View.VISIBLE);
                binding.includedBinding2.tvTotalAmt.setTextColor(context.getResources().getColor(ColorResources.lobby_footer_active_txt));
            }

            binding.includedBinding2.tvTotalAmt.setText(context.getResources().getString(StringResources2.rupeeSymbol) + CommonMethods.formatAmount(Double.parseDouble(balance)));
            if ("lobbyPresenter".equalsIgnoreCase(className)) {
                String data2 = AppDataContainer.getInstance().getUserInfo().getBalance();
                Double tmp = Double.parseDouble(data2) + Double.parseDouble(bonusAmount);

                AppHelper.getInstance().animateBalance(data2, "" + tmp, binding.includedBinding2.tvTotalAmt);
                AppHelper.getInstance().logDebug("playBalanceIncAnimation", "balance..." + data2 + " double..." + tmp);
            }
        } catch (Exception e) {
            AppHelper.getInstance().handleException(context, e);
        }

    }

    /**
     * When bonus info is enabled and its message map is non-empty, the upper and lower messages
     * and a tappable email line are filled, and the success layout and action button are shown.
     * When bonus info is disabled, the layout is hidden and the button is pinned. When it is
     * enabled with an empty map, nothing changes.
     */
    public void showBonusInfo() {
        try {
            if (orderStatus != null && orderStatus.isBonusInfoEnabled()) {
                if (orderStatus.getBonusInfoMsgObj() != null && !orderStatus.getBonusInfoMsgObj().isEmpty()) {
                    //upr msg
                    binding.footerNote.setText((CharSequence) orderStatus.getBonusInfoMsgObj().get("bonusInfoUprMsg"));
                    //lwr msg
                    binding.footerTitle.setText((CharSequence) orderStatus.getBonusInfoMsgObj().get("bonusInfoLwrMsg"));
                    //email
                    String emailMessage = orderStatus.getBonusInfoMsgObj().get("bonusInfoEmailMsg");
                    // Tapping the email text builds a send intent addressed to that text and
                    // restricted to the package named below; if that app is missing, startActivity
                    // throws and the catch only prints the error.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        public void onClick(@NonNull View view) {
                            try {
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setData(Uri.parse("mailto:"));
                                intent.setType("application/mailto");
                                intent.setPackage("com.google.android.gm");
                                intent.putExtra("android.intent.extra.EMAIL", new String[]{emailMessage});
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Clears the background and sets the link colour, and removes
                        // footerValue's highlight colour so a tap shows no highlight box.
                        public void updateDrawState(@NonNull TextPaint paint) {
                            super.updateDrawState(paint);
                            paint.bgColor = 0;
                            super.updateDrawState(paint);
                            paint.setColor(context.getResources().getColor(ColorResources.pf_addcash_transaction_dialog_info_color_tv));
                            binding.footerValue.setHighlightColor(0);
                        }
                    };
                    SpannableString spannableString = new SpannableString(emailMessage);
                    int ln = emailMessage.length();
                    // Both the click span and the underline cover the whole email text, from 0 to
                    // its length.
                    spannableString.setSpan(clickableSpan, 0, ln, 0x21);
                    spannableString.setSpan(new UnderlineSpan(), 0, ln, 0x21);
                    binding.footerValue.setText(spannableString);
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // ClickableSpan.
                    binding.footerValue.setMovementMethod(LinkMovementMethod.getInstance());

                    binding.successLayout.setVisibility(View.VISIBLE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                }
            } else {
                binding.successLayout.setVisibility(View.GONE);
                showPrimaryButton();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the limit table section by section; a null section leaves its views with the layout
     * text. Amounts are prefixed with the rupee symbol resource exactly as received, with no
     * number formatting. The top description is parsed as HTML, and the know-more text is
     * underlined by OR-ing the flag into the existing paint flags.
     */
    public final void setLimitsText(UserPurchaseLimitsInfo response) {
        try {
            if (response.getLeftHeaders() != null) {
                binding.contentBinding.pfPeriodTv.setText(response.getLeftHeaders().getPeriod());
                binding.contentBinding.pfLimitTv.setText(response.getLeftHeaders().getLimit());
                binding.contentBinding.pfUsedTv.setText(response.getLeftHeaders().getUsed());
            }
            if (response.getDailyLimit() != null) {
                binding.contentBinding.pfDailyLimitTv.setText(response.getDailyLimit().getHeader());
                binding.contentBinding.pfDailyConsumableAmountTv.setText(context.getResources().getString(StringResources2.rupeeSymbol) + response.getDailyLimit().getTotalDailyLimit());
                binding.contentBinding.pfDailyRunningAmountTv.setText(context.getResources().getString(StringResources2.rupeeSymbol) + response.getDailyLimit().getRunningDailyLimit());
            }
            if (response.getWeeklyLimit() != null) {
                binding.contentBinding.pfWeeklyLimitTv.setText(response.getWeeklyLimit().getHeader());
                binding.contentBinding.pfWeeklyConsumableAmountTv.setText(context.getResources().getString(StringResources2.rupeeSymbol) + response.getWeeklyLimit().getTotalWeeklyLimit());
                binding.contentBinding.pfWeeklyRunningAmountTv.setText(context.getResources().getString(StringResources2.rupeeSymbol) + response.getWeeklyLimit().getRunningWeeklyLimit());

            }
            if (response.getMonthlyLimit() != null) {
                binding.contentBinding.pfMonthlyLimitTv.setText(response.getMonthlyLimit().getHeader());
                binding.contentBinding.pfMonthlyConsumableAmountTv.setText(context.getResources().getString(StringResources2.rupeeSymbol) + response.getMonthlyLimit().getTotalMonthlyLimit());
                binding.contentBinding.pfMonthlyRunningAmountTv.setText(context.getResources().getString(StringResources2.rupeeSymbol) + response.getMonthlyLimit().getRunningMonthlyLimit());
            }
            if (response.getTextConfig() != null) {
                binding.contentBinding.limitsDescriptionTv.setText(Html.fromHtml(response.getTextConfig().getTopDescription()));
                binding.contentBinding.pfAddcashLimitsInfoTv.setText(response.getTextConfig().getBottomDescription1());
                binding.contentBinding.pfKnowmoreTv.setText(response.getTextConfig().getBottomDescription2());
                binding.contentBinding.pfKnowmoreTv.setPaintFlags(binding.contentBinding.pfKnowmoreTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills status texts, colours and order details, reports the result to ApxorEventTracker, and
     * after one second notifies web-view and app callbacks. The source parameter is the bonus code
     * passed by initView and shadows the field, so the welcome-page check below uses this.source.
     */
    public void populateStatus(String source, WelcomeAddcashRequestModel request) {
        try {
            binding.includedBinding2.rlWalletDataHolder.setVisibility(View.VISIBLE);
            // A server-supplied title replaces the layout default unless it is empty or the "NA"
            // placeholder.
            if (orderStatus != null && orderStatus.getStatusTitle() != null && !"".equalsIgnoreCase(orderStatus.getStatusTitle()) && !"NA".equalsIgnoreCase(orderStatus.getStatusTitle())) {
                binding.titleText.setText(orderStatus.getStatusTitle());
            }

            if ("success".equalsIgnoreCase(status)) {
                binding.subtitleText.setText(context.getResources().getString(StringResources2.a23_gstaddcash_successful_tv));
                binding.subtitleText.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_enter_amount_tv_color));
                binding.detailText.setTextColor(context.getResources().getColor(ColorResources.pf_suggestions_bonus_tv_color));
                binding.actionButton.setText(context.getResources().getString(StringResources2.pf_play_now_txt));
            } else if ("pending".equalsIgnoreCase(status)) {
                binding.subtitleText.setText(context.getResources().getString(StringResources2.a23_gstaddcash_pending_tv));
                binding.subtitleText.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_pending_enter_amount_tv_color));
                binding.detailText.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_pending_enter_amount_tv_color));
                binding.titleText.setVisibility(View.VISIBLE);
                binding.actionButton.setText(context.getResources().getString(StringResources2.pf_try_again_txt));
                // The refresh row is shown only for pending orders, which is the only case where
                // re-checking the status makes sense.
                binding.scrollContentRow.setVisibility(View.VISIBLE);
            } else if ("fail".equalsIgnoreCase(status)) {
                binding.subtitleText.setText(context.getResources().getString(StringResources2.a23_gstaddcash_failed_tv));
                binding.subtitleText.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_failure_enter_amount_tv_color));
                binding.detailText.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_failure_enter_amount_tv_color));
                binding.titleText.setVisibility(View.VISIBLE);
                binding.actionButton.setText(context.getResources().getString(StringResources2.pf_try_again_txt));
            }

            // Key handed to the delayed callbacks: "html" for the welcome page with a request,
            // otherwise the wallet activity's getGstCode value. A null key skips all of the
            // delayed work.
            final String videoUrlKey;
            if ("welcomePage".equalsIgnoreCase(this.source) && request != null) {
                videoUrlKey = "html";
            } else {
                videoUrlKey = ((GSTWalletActivity) dataManager.getCurrentActivity()).getGstCode();
            }

            if (orderStatus != null) {
                // The amount is floored to whole rupees: "499.75" → 499.0 → "%.0f" → "₹499". A
                // non-numeric amount throws and is handled by the outer catch.
                String val = String.format("%.0f", Double.valueOf(Math.floor(Double.parseDouble(orderStatus.getTransactionAmount()))));
                binding.detailText.setText("\u20b9" + val);
                binding.extraValue.setText(orderStatus.getOrderId());

                if (orderStatus.getTransactionTimeStamp() != null) {
                    // The epoch-millisecond timestamp string is parsed as a long and formatted
                    // with "|" as the separator; without a timestamp the whole detail row is
                    // hidden.
                    binding.amountText.setText(DateTime.formatUpperDateTime(Long.parseLong(orderStatus.getTransactionTimeStamp()), "|"));
                } else {
                    binding.detailRow.setVisibility(View.GONE);
                }

                String upped = "";
                // The payment mode is title-cased by upper-casing the first character and
                // lower-casing the rest, so "NETBANKING" becomes "Netbanking"; card mode appends "
                // Card " to that text.
                if (orderStatus.getMode() != null && orderStatus.getMode().equalsIgnoreCase("card")) {
                    upped = orderStatus.getMode();
                    upped = upped.substring(0, 1).toUpperCase() + upped.substring(1).toLowerCase();
                    binding.successTitle.setText(upped + " Card ");
                } else if (orderStatus.getMode() != null) {
                    upped = upped + orderStatus.getMode();
                    upped = upped.substring(0, 1).toUpperCase() + upped.substring(1).toLowerCase();
                    binding.successTitle.setText(upped);
                }
                if ("success".equalsIgnoreCase(status)) {
                    // Notifies the communication layer of the success with the stored user name.
                    CommunicationHandler.getInstance().onAddCashSuccess(PreferenceHelper.getInstance().getUserName(), "");
                }
            }
            // Missing or empty value is reported as NA
            if (source == null || "NA".equalsIgnoreCase(source) || "".equalsIgnoreCase(source)) {
                source = "NA";
            }

            try {
                // Kept in its own try so that missing user info or order data cannot prevent the
                // delayed callback below from being scheduled.
                ApxorEventTracker.getInstance().trackAddCashResult(orderStatus.getTransactionAmount(), source, AppDataContainer.getInstance().getUserInfo().getBalance(), status);
            } catch (Exception e) {
                AppHelper.getInstance().handleException(context, e);
            }

            // After one second, and only for success or pending on the listed channels with a
            // "react" or "acepointsredeem" key and a non-empty request id, it reports "success"
            // both to the web-view bridge and to the lobby listener. Then, with a callback and a
            // non-empty amount, it calls showErrorDialog with "success" on success and "fail" for
            // any other status, including pending.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoUrlKey != null) {
                        try {
                            if ("success".equalsIgnoreCase(status) || "pending".equalsIgnoreCase(status)) {
                                if ("APS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) ||
                                        "HPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) ||
                                        "GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) ||
                                        "OEMAPS1".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)) {
                                    if ("react".equalsIgnoreCase(videoUrlKey) || "acepointsredeem".equalsIgnoreCase(videoUrlKey)) {
                                        if (AppDataContainer.getInstance().getReactRequestId() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getReactRequestId())) {
                                            WebViewRedirectionInterface.Companion.getInstance().sendAddCashResponse(Integer.parseInt(AppDataContainer.getInstance().getReactRequestId()), "success");
                                        }
                                    }
                                    if ("react".equalsIgnoreCase(videoUrlKey) || "acepointsredeem".equalsIgnoreCase(videoUrlKey)) {
                                        if (AppDataContainer.getInstance().getLobbyListener() != null && AppDataContainer.getInstance().getReactRequestId() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getReactRequestId())) {
                                            AppDataContainer.getInstance().getLobbyListener().onAddCashResult(Integer.parseInt(AppDataContainer.getInstance().getReactRequestId()), "success");
                                        }
                                    }
                                }
                            }

                            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                                String amount = "";
                                if (orderStatus != null) {
                                    amount = orderStatus.getTransactionAmount();
                                }
                                if (amount != null && !"".equalsIgnoreCase(amount)) {
                                    String result;
                                    if (!"success".equalsIgnoreCase(status)) {
                                        result = "fail";
                                    } else {
                                        result = "success";
                                    }
                                    // The amount must be a plain integer string such as "500"; a
                                    // value like "500.50" makes parseInt throw, and the catch
                                    // below skips the call.
                                    AppDataContainer.getInstance().getCommunicationCallback().showErrorDialog(Integer.parseInt(amount), result, videoUrlKey);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 1000);
        } catch (Exception e) {
            AppHelper.getInstance().handleException(context, e);
        }
    }

    /**
     * After the superclass dismiss handling, it stops the looping upgrade animation if it is still
     * running.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            if (binding.successAnimation != null && binding.successAnimation.isAnimating()) {
                binding.successAnimation.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is shown first; the callback's bottom sheet request then runs against the current
     * screen, and a missing callback or a screen that is not a FragmentActivity only prints the
     * error, so the dialog stays visible.
     */
    @Override
    public void show() {
        super.show();
        try {
            dataManager.getCommunicationCallback().showBottomSheet((FragmentActivity) dataManager.getCurrentScreen(), "GSTAddCashTransetionDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
