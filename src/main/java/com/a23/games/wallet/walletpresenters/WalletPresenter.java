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

/**
 * Contract between the wallet screens and the payment flow. It fixes method signatures only and
 * cannot enforce any order between calls.
 */
public interface WalletPresenter {
    void showWalletLoader(Context context);

    /**
     * orderIdForPaytm is passed separately from the payload's own order id.
     */
    void startPayloadProcess(Context context, WalletPayloads payload, String choosenPayOption, String orderIdForPaytm);

    void startPaymentSdk(Context context, LimitUpdateResponse payload, String orderIdForRazorpay);

    void fetchUserProfile(String baseUrl, String playerId, Response<UserModel> callback, String shieldId);

    void startGstWalletRequest(Context context, GSTWalletRequest walletRequest);

    /**
     * The amount here is an int, while the add-cash methods take double amounts, so callers must
     * convert.
     */
    void onPaymentFailed(
            String error,
            int amount,
            String  str1
    );

    void showAmountError(String msg);

    void startWelcomeAddCash(Context context, WelcomeAddcashRequestModel requestModel);


    void startRazorpayCheckout(Context context, RazorPayModel razorPayModel);

    void openRazorpay(RazorPayModel razorPayModel);


    void openPaymentPage(
            FragmentActivity sourceActivity,
            String processPayload,
            String orderId
    );


    void onOrderError(String orderId, String msg);

    void showOrderStatus(OrderStatus orderStatus);

    void openOrderStatus(FragmentActivity sourceActivity, OrderStatus orderStatus);

    void navigateOrderStatus(
            Context context,
            OrderStatus orderStatus
    );

    void showPartialRedeemCancellation(PartialRedeemCancellationData data);

    void showError(String msg, String shade);

    void showWalletMessage(Context context, String msg);

    void onRedeemOrder(OrderStatus orderStatus);

    void onPaymentResponse(JSONObject razorData, String orderId);

 void showCancelMessage(Context context,String msg);

 void handleAddCashResponse(AddCashResponseModel response, Context activity);

    /**
     * lockedBonus is an int and instantBonus a boolean, although the request model stores both as
     * double. bonusType is a boxed Boolean and may be null.
     */
    void addCashWithBonus(double amount,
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
     * Same parameters as addCashWithBonus, except that bonusType is a primitive boolean and cannot
     * be null.
     */
    void addCashWithPrBonus(double amount,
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

    void showDepositAmount(double amount);

    void refreshWalletData();

    void showAddCashAmount(double addCashAmount);
}
