/*
 * Declares the Retrofit HTTP endpoints for login, profile, KYC, wallet, gift vouchers, menus,
 * contact and preferences. Every method takes its full target address as a @Url argument, which
 * Retrofit resolves against the instance's base URL only when the address is relative.
 * Authenticated methods pass the token in an Authorization header, except getUserBalance, which
 * uses authToken. Request bodies go through the converter factory of the Retrofit instance that
 * creates this interface, and each method returns an unexecuted Call that the caller must enqueue
 * or execute.
 */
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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The static header fixes the content type; with the Gson converter from ApiClient the model
     * is written as a JSON object.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<LoginAckModel> loginWithEmail(@Url String url, @HeaderMap Map<String, String> headers, @Body LoginDetailsModel loginDetailsModel);

    /**
     * Same body type as the email login but with no static Content-Type header, so the converter's
     * own media type is used.
     */
    @POST
    Call<LoginAckModel> loginWithMobile(@Url String url, @HeaderMap Map<String, String> headers, @Body LoginDetailsModel loginDetailsModel);

    /**
     * The caller's header map supplies every header; no Authorization parameter is declared.
     */
    @POST
    Call<LoginAckModel> socialLogin(@Url String url, @HeaderMap Map<String, String> headers, @Body SocialLoginRequestModel socialLoginRequestModel);

    /**
     * Onboarding reuses LoginDetailsModel as its request body but returns OnBoardingUserData.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<OnBoardingUserData> onboardUser(@Url String url, @HeaderMap Map<String, String> headers, @Body LoginDetailsModel onboardRequestModel);

    /**
     * Retrofit gives the doRetry header no meaning of its own; it is sent with the request as
     * written.
     */
    @GET
    @Headers("doRetry:true")
    Call<UserModel> getUserProfile(@Url String url, @Header("Authorization") String token);

    /** The player's refer-and-earn summary (my referrals). */
    @GET
    Call<com.a23.games.refernearn.MyReferralResponseData> getMyReferrals(@Url String url, @Header("Authorization") String token);

    /**
     * Takes the same KycRequestParams body as the KYC endpoints below.
     */
    @POST
    Call<PseudoBonusModel> getPseudoBonus(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    /**
     * The only login variant with neither a header map nor an Authorization header.
     */
    @POST
    Call<LoginAckModel> loginWithDetails(@Url String url, @Body LoginDetailsModel loginDetailsModel);

    /**
     * A JsonObject response leaves all field parsing to the caller.
     */
    @POST
    Call<JsonObject> submitPlayerConsent(@Url String url, @Header("Authorization") String token, @Body PlayerConsentDetails playerConsentDetails);

    /**
     * Despite the token header, the response is the same LoginAckModel the login calls return.
     */
    @POST
    Call<LoginAckModel> resetPassword(@Url String url, @Header("Authorization") String token, @Body ResetPasswordModel resetPasswordModel);

    @POST
    Call<JsonObject> submitLeaderboardRequest(@Url String url, @Header("Authorization") String token, @Body LBRequestModel lbRequestModel);

    /**
     * gameId is appended as a query parameter, so a value of 5 adds gameId=5 to the URL.
     */
    @GET
    Call<ValidTokenResponseModel> validateToken(@Url String url, @Header("Authorization") String token, @Query("gameId") int gameId);

    @POST
    Call<BaseResponce> setPassword(@Url String url, @Header("Authorization") String token, @Body SetPasswordModel ackModel);

    /**
     * A HashMap of strings is written by Gson as a flat JSON object whose values are all strings.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<JsonObject> submitDataMap(@Url String url, @Header("Authorization") String token, @Body HashMap<String, String> kycRequest);

    /**
     * Object values allow nested or non-string JSON values; unlike submitDataMap there is no
     * static Content-Type header.
     */
    @POST
    Call<JsonObject> submitFormData(@Url String url, @Header("Authorization") String token, @Body HashMap<String, Object> map);

    /**
     * changePassword and updatePassword share body and response types and differ only in the URL
     * the caller passes.
     */
    @POST
    Call<BaseResponce> changePassword(@Url String url, @Header("Authorization") String token, @Body ChangePasswordModel ackModel);

    @POST
    Call<BaseResponce> updatePassword(@Url String url, @Header("Authorization") String token, @Body ChangePasswordModel changePasswordModel);

    /**
     * Checks a password and reads the result from a BaseResponce.
     */
    @POST
    Call<BaseResponce> verifyPassword(@Url String url, @Header("Authorization") String token, @Body VerifyPwdModel verifyPwdModel);

    @POST
    Call<ContactUsSubmitResponseModel> submitContactUs(@Url String url, @Header("Authorization") String token, @Body ContactUsSubmitRequestModel contactUsSubmitRequestModel);

    /**
     * A PUT with a raw OkHttp RequestBody, which skips the converter and sends no Authorization
     * header; the raw ResponseBody holds its connection until it is read fully or closed.
     */
    @retrofit2.http.PUT
    Call<ResponseBody> uploadRawFile(@Url String url, @Body RequestBody rawFiles);

    /**
     * One ImageModel is sent and an array of them comes back.
     */
    @POST
    Call<ImageModel[]> uploadImages(@Url String url, @Header("Authorization") String token, @Body ImageModel uploadImageJsonData);

    /**
     * A POST with no body; the token header and the URL carry the whole request.
     */
    @Headers("doRetry:true")
    @POST
    Call<StatesListModel> getStatesList(@Url String url, @Header("Authorization") String token);

    /**
     * Most KYC calls below share the KycRequestParams body and differ in URL and response type.
     */
    @POST
    Call<MobileVerificationResponse> submitMobileVerification(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);


    @POST
    Call<EmailVerificationResponse> verifyEmail(@Url String url, @Header("Authorization") String token, @Body KycRequestParams emailRequestParams);

    @POST
    Call<UploadProfilePicresponse> uploadProfilePic(@Url String url, @Header("Authorization") String token, @Body KycRequestParams uploadProfilePicRequestParams);

    /**
     * fetchOnfidoPanDetails, fetchOnfidoDetails, checkOnfidoPan and fetchOnfidoVerification share
     * signature and response type and differ only in the URL passed.
     */
    @POST
    Call<OnfidoPandetails> fetchOnfidoPanDetails(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    @POST
    Call<OnfidoPandetails> fetchOnfidoDetails(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    /**
     * Submitting and fetching social links are both POSTs with the same body type and response.
     */
    @POST
    Call<SocialLinkModel> submitSocialLink(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    @POST
    Call<SocialLinkModel> getSocialLinks(@Url String url, @Header("Authorization") String token, @Body KycRequestParams socialLinkRequestParams);

    /**
     * Same signature as submitKycMobile below except for the doRetry header.
     */
    @POST
    Call<KYCMobile> submitKycDetails(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    @POST
    Call<NewStateModel> getNewState(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    /**
     * Sends KYC params and reads the result as a CancelPanVerificationAck.
     */
    @POST
    Call<CancelPanVerificationAck> cancelPanVerification(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    @POST
    Call<OnfidoPandetails> checkOnfidoPan(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    @Headers("doRetry:true")
    @POST
    Call<KYCMobile> submitKycMobile(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    @POST
    Call<OnfidoPandetails> fetchOnfidoVerification(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    @POST
    Call<OnfidoModel> getOnfidoData(@Url String url, @Header("Authorization") String token, @Body KycRequestParams kycRequestParams);

    /**
     * Takes no body, like getStatesList.
     */
    @POST
    Call<DigiLockerModel> getDigiLocker(@Url String url, @Header("Authorization") String token);

    /**
     * Posts a GPS check model and reads the result from a GPSCheckResponseModel.
     */
    @POST
    Call<GPSCheckResponseModel> checkGpsLocation(@Url String url, @Header("Authorization") String token, @Body GPSCheckRequestModel gpsCheckRequestModel);

    /**
     * The menu and footer GETs send no token; type and channel go as query parameters.
     */
    @GET
    Call<FooterBannerModel> getFooterBanner(@Url String url, @Query("type") String type, @Query("channel") String channel);

    /**
     * Unlike getFooterBanner and getMenuData, channel comes before type here, so arguments must be
     * passed in this order.
     */
    @GET
    Call<FooterDataModel> getFooterData(@Url String url, @Query("channel") String channel, @Query("type") String type);

    @GET
    Call<MenuDataModel> getMenuData(@Url String url, @Query("type") String type, @Query("channel") String channel);

    /**
     * The channel query travels with the token header.
     */
    @GET
    Call<PlayAppConfig> getPlayAppConfig(@Url String url, @Header("Authorization") String token, @Query("channel") String channel);

    @GET
    Call<UserPreferencesResponse> getUserPreferences(@Url String url, @Header("Authorization") String token);

    /**
     * The same model type serves as both request and response.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<UserPreferencesResponse> updateUserPreferences(@Url String url, @Header("Authorization") String token, @Body UserPreferencesResponse userPreferencesResponse);

    /**
     * submitKycMini and submitKycMiniRetry have identical signatures and headers and differ only
     * by name and the URL passed.
     */
    @Headers("doRetry:true")
    @POST
    Call<KYCMobile> submitKycMini(@Url String url, @Header("Authorization") String token, @Body KYCMiniSubmit kycMiniSubmitData);

    @Headers("doRetry:true")
    @POST
    Call<KYCMobile> submitKycMiniRetry(@Url String url, @Header("Authorization") String token, @Body KYCMiniSubmit kycMiniSubmitData);

    /**
     * Sends only the channel query, while getContactUs below sends appVersion and aceLevel.
     */
    @GET
    Call<NewContactUsDataModel> getNewContactUs(@Url String url, @Header("Authorization") String token, @Query("channel") String channel);

    @GET
    Call<ContactUsDataModal> getContactUs(@Url String url, @Header("Authorization") String token, @Query("appVersion") String appVersion, @Query("aceLevel") String aceLevel);

    /**
     * No token; three query parameters are appended in the declared order.
     */
    @GET
    Call<PlayerMenuDataModel> getPlayerMenu(@Url String url, @Query("type") String type, @Query("channel") String channel, @Query("appVersion") String appVersion);

    /**
     * Same response type and parameters as getMyReferrals above.
     */
    @GET
    Call<MyReferralResponseData> getMyReferral(@Url String url, @Header("Authorization") String token);

    /**
     * appVersion is appended as a query parameter alongside the JSON wallet-request body.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<RazorPayModel> createRazorPayOrder(@Url String url, @Header("Authorization") String token, @Body GSTWalletRequest gstWalletRequest, @Query("appVersion") String appVersion);

    /**
     * getOrderStatus and fetchOrderStatus take the same body; this one sends a static Content-Type
     * header, the other the doRetry header.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<OrderStatus> getOrderStatus(@Url String url, @Header("Authorization") String token, @Body GSTWalletRequest gstWalletRequest);

    /**
     * A POST with no body; the reply is read as a LimitUpdateResponse.
     */
    @POST
    Call<LimitUpdateResponse> getWalletInfo(@Url String url, @Header("Authorization") String token);

    /**
     * Posts the wallet request with appVersion as a query parameter and returns WalletPayloads.
     */
    @POST
    Call<WalletPayloads> submitGstWallet(@Url String url, @Header("Authorization") String token, @Body GSTWalletRequest gstWalletRequest, @Query("appVersion") String appVersion);


    @Headers("doRetry:true")
    @POST
    Call<OrderStatus> fetchOrderStatus(@Url String url, @Header("Authorization") String token, @Body GSTWalletRequest gstWalletRequest);



    /**
     * Same response type as submitGstWallet but with no body or query.
     */
    @POST
    Call<WalletPayloads> getWalletPayloads(@Url String url, @Header("Authorization") String token);

    /**
     * The token goes in an authToken header rather than Authorization, and UserBalance serves as
     * both body and response.
     */
    @Headers("doRetry:true")
    @POST
    Call<UserBalance> getUserBalance(@Url String url, @Header("authToken") String authToken, @Body UserBalance userDetails);

    /**
     * Posts a CancelRedeemReqModel and leaves the JsonObject reply to the caller to parse.
     */
    @POST
    Call<JsonObject> cancelRedeem(@Url String url, @Header("Authorization") String token, @Body CancelRedeemReqModel cancelRedeemReqModel);

    /**
     * The gift voucher, scratch card and mission calls all post the same GiftVoucherReqModel body.
     */
    @Headers("doRetry:true")
    @POST
    Call<GiftVouchersModelData> getGiftVouchers(@Url String url, @Header("Authorization") String token, @Body GiftVoucherReqModel giftVoucherReqModel);

    /**
     * Two static headers in one annotation; HTTP header names are case-insensitive, so lowercase
     * content-type is the same header.
     */
    @Headers({"content-type: application/json",
            "doRetry:true"})
    @POST
    Call<UserBalance> updateUserBalance(@Url String url, @Header("Authorization") String token, @Body UserBalance body);

    @POST
    Call<GVScratchcardModel> getScratchCard(@Url String url, @Header("Authorization") String token, @Body GiftVoucherReqModel giftVoucherReqModel);

    @POST
    Call<ActiveMissionModel> getActiveMissions(@Url String url, @Header("Authorization") String token, @Body GiftVoucherReqModel giftVoucherReqModel);

    @POST
    Call<MissionModel> getMission(@Url String url, @Header("Authorization") String token, @Body GiftVoucherReqModel giftVoucherReqModel);

    /**
     * The add-cash POST carries the wallet request and the doRetry header.
     */
    @Headers("doRetry:true")
    @POST
    Call<AddCashResponseModel> addCash(@Url String url, @Header("Authorization") String token, @Body GSTWalletRequest body);

    /**
     * A POST with no body that returns logout data.
     */
    @POST
    Call<LogoutDataModel> getLogoutData(@Url String url, @Header("Authorization") String token);

    /**
     * Posts KYC params with the doRetry header and returns InitKYCResponseModel.
     */
    @Headers("doRetry:true")
    @POST
    Call<InitKYCResponseModel> initKyc(@Url String url, @Header("Authorization") String token, @Body KycRequestParams body);

    /**
     * The limit is set by POST here and read by the GET below, which adds appVersion as a query.
     */
    @POST
    Call<AddCashLimitResponse> addCashLimit(@Url String url, @Header("Authorization") String token, @Body AddCashLimitRequest addCashLimitRequest);

    @GET
    @Headers({"Content-Type: application/json;charset=UTF-8","doRetry:true"})
    Call<AddCashLimitResponse> getAddCashLimit(@Url String url, @Header("Authorization") String token, @Query("appVersion") String appVersion);

    /**
     * requestWalletOperation and partialRedeemCancel share the wallet-request body and differ in
     * response type.
     */
    @POST
    Call<UserPendingRedeemInfo> requestWalletOperation(@Url String url, @Header("Authorization") String token, @Body GSTWalletRequest gstWalletRequest);

    @POST
    Call<PartialRedeemCancellationData> partialRedeemCancel(@Url String url, @Header("Authorization") String token, @Body GSTWalletRequest body);

    /**
     * With the Gson converter from ApiClient a String body is written as a JSON string, so ABC is
     * sent with its quotes.
     */
    @POST
    Call<VoucherCodeData> redeemVoucher(@Url String url, @Header("Authorization") String token, @Body String body);

}
