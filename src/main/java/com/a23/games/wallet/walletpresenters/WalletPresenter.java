/*
 * Contract for the wallet presenter. Some methods request payment payloads, order status, add-cash
 * limits, wallet data, voucher codes and pending or partial redeem actions. Callbacks take the
 * resulting limits, profile, payloads and order status back in. Several steps come in plain,
 * welcome and RazorPay variants, which differ in the model they accept:
 * WelcomeAddcashRequestModel, RazorPayModel or a raw JSONObject.
 */
package com.a23.games.wallet.walletpresenters;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.gstWallet.GSTWalletRequest;
import com.a23.games.gstWallet.LimitUpdateResponse;
import com.a23.games.gstWallet.PartialRedeemCancellationData;
import com.a23.games.login.model.UserModel;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.OrderStatus;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.a23.games.wallet.model.RazorPayModel;
import com.a23.games.wallet.model.WalletPayloads;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;

import org.json.JSONObject;

import retrofit2.Response;

public interface WalletPresenter {
    void requestConsolidatedAddCash(Context context);

    void buildDortarixPayload(Context context, WalletPayloads payload, String choosenPayOption, String orderIdForPaytm);

    void handleAddCashLimits(Context context, LimitUpdateResponse payload, String orderIdForRazorpay);

    /**
     * Takes the Retrofit response itself, so an implementation can read the HTTP status and error
     * body as well as the UserModel.
     */
    void handleProfileResponse(String baseUrl, String playerId, Response<UserModel> callback, String shieldId);

    void requestQuickPaymentPayload(Context context, GSTWalletRequest walletRequest);

    void requestVoucherCodes(
            String error,
            int amount,
            String  str1
    );

    void requestRazorPayOrderStatus(String orderId);

    /**
     * Entry point for the welcome flow; it takes the whole request model instead of separate
     * amount and bonus arguments.
     */
    void requestWelcomePaymentPayload(Context context, WelcomeAddcashRequestModel requestModel);


    void handleWelcomeRazorPayPaymentsPayload(Context context, RazorPayModel razorPayModel);

    void handleRazorPayPaymentsPayload(RazorPayModel razorPayModel);


    /**
     * Unlike requestPaymentStatus, this variant receives the source activity and the process
     * payload together with the order id.
     */
    void requestPaymentStatusWithActivity(
            FragmentActivity sourceActivity,
            String processPayload,
            String orderId
    );


    void requestPaymentStatus(String orderId, String msg);

    void handlePaymentStatus(OrderStatus orderStatus);

    void handleWelcomePaymentStatus(FragmentActivity sourceActivity, OrderStatus orderStatus);

    void handleWelcomeRazorPayPaymentStatus(
            Context context,
            OrderStatus orderStatus
    );

    void showPartialRedeemCancellation(PartialRedeemCancellationData data);

    void requestForWalletData(String msg, String shade);

    void requestAddCashLimits(Context context, String msg);

    void handleRazorPayPaymentStatus(OrderStatus orderStatus);

    void handlePaymentsPayload(JSONObject razorData, String orderId);

 void checkRazorPayOrderStatus(Context context,String orderId);

 void handleConsolidatedAddCashData(AddCashResponseModel response, Context activity);

    /**
     * Takes the same fifteen parameters in the same order as getRazorPayPaymentsPayload, with one
     * difference. bonusType is a boxed Boolean here, so null can be passed, while the RazorPay
     * variant takes a primitive boolean.
     */
    void requestForDortarixPaymentPayload(double amount,
                          int lockedBonus,
                          boolean instantBonus,
                          String bonusCode,
                          String codeType,
                          Boolean bonusType,
                          PurhcasePRbonus purhcasePRbonus,
                          double wagerPoints,
                          double amountPts,
                          String bonusStartDate,
                          String pointsToCheck,
                          String amoutToCheck,
                          boolean isShowPts, String ptsEarned, boolean isSperatePointsEvent
    );
    /**
     * bonusType is primitive here, so a literal null does not compile, and a null Boolean unboxed
     * into it throws NullPointerException at the call site.
     */
    void getRazorPayPaymentsPayload(double amount,
                          int lockedBonus,
                          boolean instantBonus,
                          String bonusCode,
                          String codeType,
                          boolean bonusType,
                          PurhcasePRbonus purhcasePRbonus,
                          double wagerPoints,
                          double amountPts,
                          String bonusStartDate,
                          String pointsToCheck,
                          String amoutToCheck,
                          boolean isShowPts, String ptsEarned, boolean isSperatePointsEvent
    );

    void requestPartialRedeemCancellation(double amount);

    void refreshWalletView();

    void requestPendingRedeem(double addCashAmount);
}
