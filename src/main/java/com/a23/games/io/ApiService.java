package com.a23.games.io;

import com.a23.games.addcashlimit.model.AddCashLimitRequest;
import com.a23.games.addcashlimit.model.AddCashLimitResponse;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.common.PlayerConsentDetails;
import com.a23.games.footermenu.model.FooterDataModel;
import com.a23.games.giftvouchers.models.ActiveMissionModel;
import com.a23.games.giftvouchers.models.GVScratchcardModel;
import com.a23.games.giftvouchers.models.GiftVoucherReqModel;
import com.a23.games.giftvouchers.models.GiftVouchersModelData;
import com.a23.games.giftvouchers.models.MissionModel;
import com.a23.games.gstWallet.GSTWalletRequest;
import com.a23.games.gstWallet.PartialRedeemCancellationData;
import com.a23.games.gstWallet.UserPendingRedeemInfo;
import com.a23.games.gstWallet.LimitUpdateResponse;
import com.a23.games.hambergermenu.model.ContactUsDataModal;
import com.a23.games.hambergermenu.model.ContactUsSubmitRequestModel;
import com.a23.games.hambergermenu.model.ContactUsSubmitResponseModel;
import com.a23.games.hambergermenu.model.LogoutDataModel;
import com.a23.games.hambergermenu.model.MenuDataModel;
import com.a23.games.hambergermenu.model.NewContactUsDataModel;
import com.a23.games.kyc.model.CancelPanVerificationAck;
import com.a23.games.kyc.model.DigiLockerModel;
import com.a23.games.kyc.model.EmailVerificationResponse;
import com.a23.games.kyc.model.ImageModel;
import com.a23.games.kyc.model.InitKYCResponseModel;
import com.a23.games.kyc.model.KYCMiniSubmit;
import com.a23.games.kyc.model.KYCMobile;
import com.a23.games.kyc.model.KycRequestParams;
import com.a23.games.kyc.model.MobileVerificationResponse;
import com.a23.games.kyc.model.NewStateModel;
import com.a23.games.kyc.model.OnfidoModel;
import com.a23.games.kyc.model.OnfidoPandetails;
import com.a23.games.kyc.model.SocialLinkModel;
import com.a23.games.kyc.model.StatesListModel;
import com.a23.games.kyc.model.UploadProfilePicresponse;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.CancelRedeemReqModel;
import com.a23.games.login.model.ChangePasswordModel;
import com.a23.games.login.model.FooterBannerModel;
import com.a23.games.login.model.GPSCheckRequestModel;
import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.login.model.LBRequestModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.OnBoardingUserData;
import com.a23.games.login.model.PseudoBonusModel;
import com.a23.games.login.model.ResetPasswordModel;
import com.a23.games.login.model.SetPasswordModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.login.model.UserBalance;
import com.a23.games.login.model.UserModel;
import com.a23.games.login.model.ValidTokenResponseModel;
import com.a23.games.login.model.VerifyPwdModel;
import com.a23.games.playermenu.model.PlayerMenuDataModel;
import com.a23.games.refernearn.MyReferralResponseData;
import com.a23.games.userpreferences.models.UserPreferencesResponse;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.OrderStatus;
import com.a23.games.wallet.model.RazorPayModel;
import com.a23.games.wallet.model.VoucherCodeData;
import com.a23.games.wallet.model.WalletPayloads;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.a_2;
import retrofit2.http.f_2;
import retrofit2.http.i_2;
import retrofit2.http.j_2;
import retrofit2.http.k_2;
import retrofit2.http.o;
import retrofit2.http.t;
import retrofit2.http.y;

public interface ApiService {
    @k_2("Content-Type: application/json")
    @o
    Call<LoginAckModel> loginWithEmail(@y String url, @j_2 Map<String, String> headers, @a_2 LoginDetailsModel loginDetailsModel);

    @o
    Call<LoginAckModel> loginWithMobile(@y String url, @j_2 Map<String, String> headers, @a_2 LoginDetailsModel loginDetailsModel);

    @o
    Call<LoginAckModel> socialLogin(@y String url, @j_2 Map<String, String> headers, @a_2 SocialLoginRequestModel socialLoginRequestModel);

    @k_2("Content-Type: application/json")
    @o
    Call<OnBoardingUserData> onboardUser(@y String url, @j_2 Map<String, String> headers, @a_2 LoginDetailsModel onboardRequestModel);

    @f_2
    @k_2("doRetry:true")
    Call<UserModel> getUserProfile(@y String url, @i_2("Authorization") String token);

    @o
    Call<PseudoBonusModel> getPseudoBonus(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    /**
     * loginWithDetails sends no Authorization header, unlike the token-bearing calls below. Adding
     * one would change the request this login path makes.
     */
    @o
    Call<LoginAckModel> loginWithDetails(@y String url, @a_2 LoginDetailsModel loginDetailsModel);

    @o
    Call<JsonObject> submitPlayerConsent(@y String url, @i_2("Authorization") String token, @a_2 PlayerConsentDetails playerConsentDetails);

    @o
    Call<LoginAckModel> resetPassword(@y String url, @i_2("Authorization") String token, @a_2 ResetPasswordModel resetPasswordModel);

    @o
    Call<JsonObject> submitLeaderboardRequest(@y String url, @i_2("Authorization") String token, @a_2 LBRequestModel lbRequestModel);

    /**
     * Used by ApiRetryHelper, which clones it for each attempt. gameId is sent as a query
     * parameter, so an int default of 0 would still be sent.
     */
    @f_2
    Call<ValidTokenResponseModel> validateToken(@y String url, @i_2("Authorization") String token, @t("gameId") int gameId);

    @o
    Call<BaseResponce> setPassword(@y String url, @i_2("Authorization") String token, @a_2 SetPasswordModel ackModel);

    /**
     * The body is a plain String map, so every value reaches the server as a JSON string, numbers
     * included. submitFormData below takes Object values to send other types.
     */
    @k_2("Content-Type: application/json")
    @o
    Call<JsonObject> submitDataMap(@y String url, @i_2("Authorization") String token, @a_2 HashMap<String, String> kycRequest);

    @o
    Call<JsonObject> submitFormData(@y String url, @i_2("Authorization") String token, @a_2 HashMap<String, Object> map);

    @o
    Call<BaseResponce> changePassword(@y String url, @i_2("Authorization") String token, @a_2 ChangePasswordModel ackModel);

    @o
    Call<BaseResponce> updatePassword(@y String url, @i_2("Authorization") String token, @a_2 ChangePasswordModel changePasswordModel);

    @o
    Call<BaseResponce> verifyPassword(@y String url, @i_2("Authorization") String token, @a_2 VerifyPwdModel verifyPwdModel);

    @o
    Call<ContactUsSubmitResponseModel> submitContactUs(@y String url, @i_2("Authorization") String token, @a_2 ContactUsSubmitRequestModel contactUsSubmitRequestModel);

    /**
     * Sends a raw RequestBody with no Authorization header and returns an unconverted
     * ResponseBody. The caller must close that body to release the connection.
     */
    @retrofit2.http.p
    Call<ResponseBody> uploadRawFile(@y String url, @a_2 RequestBody rawFiles);

    /**
     * The response converts to an ImageModel array while the request sends a single ImageModel.
     * Keep both types in step with the server's reply shape.
     */
    @o
    Call<ImageModel[]> uploadImages(@y String url, @i_2("Authorization") String token, @a_2 ImageModel uploadImageJsonData);

    @k_2("doRetry:true")
    @o
    Call<StatesListModel> getStatesList(@y String url, @i_2("Authorization") String token);

    @o
    Call<MobileVerificationResponse> submitMobileVerification(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);


    @o
    Call<EmailVerificationResponse> verifyEmail(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams emailRequestParams);

    @o
    Call<UploadProfilePicresponse> uploadProfilePic(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams uploadProfilePicRequestParams);

    @o
    Call<OnfidoPandetails> fetchOnfidoPanDetails(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    @o
    Call<OnfidoPandetails> fetchOnfidoDetails(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    @o
    Call<SocialLinkModel> submitSocialLink(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    @o
    Call<SocialLinkModel> getSocialLinks(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams socialLinkRequestParams);

    @o
    Call<KYCMobile> submitKycDetails(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    @o
    Call<NewStateModel> getNewState(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    @o
    Call<CancelPanVerificationAck> cancelPanVerification(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    @o
    Call<OnfidoPandetails> checkOnfidoPan(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    @k_2("doRetry:true")
    @o
    Call<KYCMobile> submitKycMobile(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    @o
    Call<OnfidoPandetails> fetchOnfidoVerification(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    @o
    Call<OnfidoModel> getOnfidoData(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams kycRequestParams);

    /**
     * getDigiLocker has no body parameter, so the request goes out with the token header only.
     */
    @o
    Call<DigiLockerModel> getDigiLocker(@y String url, @i_2("Authorization") String token);

    @o
    Call<GPSCheckResponseModel> checkGpsLocation(@y String url, @i_2("Authorization") String token, @a_2 GPSCheckRequestModel gpsCheckRequestModel);

    /**
     * getFooterBanner and getMenuData take type before channel, but getFooterData takes channel
     * before type. Callers must pass arguments in each method's own order.
     */
    @f_2
    Call<FooterBannerModel> getFooterBanner(@y String url, @t("type") String type, @t("channel") String channel);

    @f_2
    Call<FooterDataModel> getFooterData(@y String url, @t("channel") String channel, @t("type") String type);

    @f_2
    Call<MenuDataModel> getMenuData(@y String url, @t("type") String type, @t("channel") String channel);

    @f_2
    Call<PlayAppConfig> getPlayAppConfig(@y String url, @i_2("Authorization") String token, @t("channel") String channel);

    @f_2
    Call<UserPreferencesResponse> getUserPreferences(@y String url, @i_2("Authorization") String token);

    @k_2("Content-Type: application/json")
    @o
    Call<UserPreferencesResponse> updateUserPreferences(@y String url, @i_2("Authorization") String token, @a_2 UserPreferencesResponse userPreferencesResponse);

    @k_2("doRetry:true")
    @o
    Call<KYCMobile> submitKycMini(@y String url, @i_2("Authorization") String token, @a_2 KYCMiniSubmit kycMiniSubmitData);

    /**
     * submitKycMiniRetry has the same signature and headers as submitKycMini. The two are kept
     * apart only by method name, so callers choose between them explicitly.
     */
    @k_2("doRetry:true")
    @o
    Call<KYCMobile> submitKycMiniRetry(@y String url, @i_2("Authorization") String token, @a_2 KYCMiniSubmit kycMiniSubmitData);

    @f_2
    Call<NewContactUsDataModel> getNewContactUs(@y String url, @i_2("Authorization") String token, @t("channel") String channel);

    @f_2
    Call<ContactUsDataModal> getContactUs(@y String url, @i_2("Authorization") String token, @t("appVersion") String appVersion, @t("aceLevel") String aceLevel);

    @f_2
    Call<PlayerMenuDataModel> getPlayerMenu(@y String url, @t("type") String type, @t("channel") String channel, @t("appVersion") String appVersion);

    @f_2
    Call<MyReferralResponseData> getMyReferral(@y String url, @i_2("Authorization") String token);

    /**
     * appVersion travels as a query parameter alongside the JSON body. submitGstWallet does the
     * same, while getOrderStatus sends no version.
     */
    @k_2("Content-Type: application/json")
    @o
    Call<RazorPayModel> createRazorPayOrder(@y String url, @i_2("Authorization") String token, @a_2 GSTWalletRequest gstWalletRequest, @t("appVersion") String appVersion);

    @k_2("Content-Type: application/json")
    @o
    Call<OrderStatus> getOrderStatus(@y String url, @i_2("Authorization") String token, @a_2 GSTWalletRequest gstWalletRequest);

    /**
     * getWalletInfo and getWalletPayloads send only the token, with no body parameter.
     */
    @o
    Call<LimitUpdateResponse> getWalletInfo(@y String url, @i_2("Authorization") String token);

    @o
    Call<WalletPayloads> submitGstWallet(@y String url, @i_2("Authorization") String token, @a_2 GSTWalletRequest gstWalletRequest, @t("appVersion") String appVersion);


    @k_2("doRetry:true")
    @o
    Call<OrderStatus> fetchOrderStatus(@y String url, @i_2("Authorization") String token, @a_2 GSTWalletRequest gstWalletRequest);



    @o
    Call<WalletPayloads> getWalletPayloads(@y String url, @i_2("Authorization") String token);

    /**
     * This call names its header authToken, not Authorization like the rest. Renaming it changes
     * the header the server receives.
     */
    @k_2("doRetry:true")
    @o
    Call<UserBalance> getUserBalance(@y String url, @i_2("authToken") String authToken, @a_2 UserBalance userDetails);

    @o
    Call<JsonObject> cancelRedeem(@y String url, @i_2("Authorization") String token, @a_2 CancelRedeemReqModel cancelRedeemReqModel);

    @k_2("doRetry:true")
    @o
    Call<GiftVouchersModelData> getGiftVouchers(@y String url, @i_2("Authorization") String token, @a_2 GiftVoucherReqModel giftVoucherReqModel);

    /**
     * The lowercase content-type name still matches, since HTTP header names are case-insensitive.
     * Both lines in this array are sent.
     */
    @k_2({"content-type: application/json",
            "doRetry:true"})
    @o
    Call<UserBalance> updateUserBalance(@y String url, @i_2("Authorization") String token, @a_2 UserBalance body);

    @o
    Call<GVScratchcardModel> getScratchCard(@y String url, @i_2("Authorization") String token, @a_2 GiftVoucherReqModel giftVoucherReqModel);

    @o
    Call<ActiveMissionModel> getActiveMissions(@y String url, @i_2("Authorization") String token, @a_2 GiftVoucherReqModel giftVoucherReqModel);

    @o
    Call<MissionModel> getMission(@y String url, @i_2("Authorization") String token, @a_2 GiftVoucherReqModel giftVoucherReqModel);

    @k_2("doRetry:true")
    @o
    Call<AddCashResponseModel> addCash(@y String url, @i_2("Authorization") String token, @a_2 GSTWalletRequest body);

    @o
    Call<LogoutDataModel> getLogoutData(@y String url, @i_2("Authorization") String token);

    @k_2("doRetry:true")
    @o
    Call<InitKYCResponseModel> initKyc(@y String url, @i_2("Authorization") String token, @a_2 KycRequestParams body);

    @o
    Call<AddCashLimitResponse> addCashLimit(@y String url, @i_2("Authorization") String token, @a_2 AddCashLimitRequest addCashLimitRequest);

    /**
     * Declares an explicit UTF-8 charset along with doRetry. It is the only call whose
     * content-type names a charset.
     */
    @f_2
    @k_2({"Content-Type: application/json;charset=UTF-8","doRetry:true"})
    Call<AddCashLimitResponse> getAddCashLimit(@y String url, @i_2("Authorization") String token, @t("appVersion") String appVersion);

    @o
    Call<UserPendingRedeemInfo> requestWalletOperation(@y String url, @i_2("Authorization") String token, @a_2 GSTWalletRequest gstWalletRequest);

    @o
    Call<PartialRedeemCancellationData> partialRedeemCancel(@y String url, @i_2("Authorization") String token, @a_2 GSTWalletRequest body);

    /**
     * With the Gson converter, a String body is written as a quoted JSON string literal, not as
     * raw text.
     */
    @o
    Call<VoucherCodeData> redeemVoucher(@y String url, @i_2("Authorization") String token, @a_2 String body);

}
