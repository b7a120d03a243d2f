/*
 * Contract for the add-cash limit flow. The request methods start network calls. The methods that
 * take a retrofit Response or a reply object receive the results of those calls.
 * getPurchaseLimitsConfig is the only synchronous lookup: it maps an amount to a slab before an
 * update is sent.
 */
package com.a23.games.addcashlimit.addcashpresenter;

import com.a23.games.addcashlimit.model.AddCashLimitResponse;
import com.a23.games.addcashlimit.model.PurchaseLimitsConfig;
import com.a23.games.kyc.model.MobileVerificationResponse;
import com.a23.games.login.model.UserModel;

import java.io.File;

import retrofit2.Response;

public interface AddCashPresenter
{
    void fetchProfile(String jwtToken, String loginId, Response<UserModel> response);
    void handleMobileVerification(String tag, String requestType, MobileVerificationResponse mobileVerificationResponse);
    void submitWalletData(String tag, String visibility, String panNum, String bank_name);
    void requestProfile(String tag);
    void requestMobileVerification(String mobile, String otp);
    void requestMobileOtp(String mobile);
    void fetchAddCashLimit(String jwtToken, String loginId, Response<AddCashLimitResponse> response);
    /**
     * In the shown implementation this returns null when no slab's range holds the amount or when
     * no limits response is cached.
     */
    PurchaseLimitsConfig getPurchaseLimitsConfig(String amount);
    void uploadDocument(File file, String s, String value);
    void updateAddCashLimit(String jwtToken, String loginId, Response<AddCashLimitResponse> response);
    void fetchPurchaseLimits();
    void updateLimitRequest(String amount, boolean b,String monthlyIncomeSlabId);
}
