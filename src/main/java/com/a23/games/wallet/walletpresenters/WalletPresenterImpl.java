/*
 * Acts as the single wallet presenter for the add cash screens. It builds GSTWalletRequest or
 * WalletRequest bodies from method arguments and from session state in AppDataContainer, then
 * hands each one to a new WalletApiClient along with a string tag naming the request. The handle
 * methods take parsed results (add cash data, payment payloads, order statuses, limits, profile)
 * and push them to WalletInteractor2, dialogs stored in appData, or the Razorpay checkout. A
 * typical flow runs requestConsolidatedAddCash, then handleConsolidatedAddCashData, which stores
 * the bonus list. Next a Razorpay or Dortarix payload request reads that list to resolve voucher
 * codes, and a status request leads to the status handlers. Many methods cast the current activity
 * to GSTWalletActivity, so they expect the wallet screen in front, while the welcome page variants
 * take their context as an argument instead.
 */
package com.a23.games.wallet.walletpresenters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.example.games.Utils.ConnectionMonitor;
import com.a23.games.Utils.RazorpayHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AccountAlertDialog;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.PlayAppConfig;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.gstWallet.AddCashDialog;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.gstWallet.GSTWalletRequest;
import com.a23.games.gstWallet.LimitUpdateResponse;
import com.a23.games.gstWallet.LimitsDialog;
import com.a23.games.gstWallet.PartialRedeemCancellationData;
import com.a23.games.gstWallet.PartialRedeemCancellationDialog;
import com.a23.games.io.walletio.WalletApiClient;
import com.a23.games.login.model.UserModel;
import com.example.games.StringResources2;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.OrderStatus;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.a23.games.wallet.model.RazorPayModel;
import com.a23.games.wallet.model.WalletPayloads;
import com.a23.games.wallet.model.WalletRequest;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;
import com.a23.games.wallet.walletinteractors.WalletInteractor2;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WalletPresenterImpl implements WalletPresenter {

    /**
     * Shared instance created lazily by getInstance. It is typed as the WalletPresenter interface,
     * so getInstance casts it back to this class before returning it.
     */
    public static WalletPresenter instance = null;
    /**
     * Simple class name, used as the log tag by the logDebug calls below.
     */
    public final String tag = this.getClass().getSimpleName();

    /**
     * Session state read and written by nearly every method, fetched once when the presenter is
     * built. A few methods call AppDataContainer.getInstance() directly instead of using this
     * field.
     */
    public AppDataContainer appData = AppDataContainer.getInstance();

    /**
     * Checks for an existing instance once without locking, then again inside a lock on the
     * WalletPresenter interface class, so two threads racing on the first call do not both
     * construct a presenter.
     */
    public static WalletPresenterImpl getInstance() {

        if (instance == null) {
            synchronized (WalletPresenter.class) {
                if (instance == null) {
                    instance = new WalletPresenterImpl();
                }
            }
        }
        return (WalletPresenterImpl) instance;
    }

    /** A payment-page event for the wallet screen: "hide_loader" hides its loader. */
    public void onLoaderEvent(Context context, String event) {
        // Does nothing when no wallet activity is registered, or for any event other than
        // hide_loader, which is compared ignoring case.
        com.a23.games.gstWallet.GSTWalletActivity activity = appData.getGstWalletActivity();
        if (activity != null && "hide_loader".equalsIgnoreCase(event)) {
            activity.hideLoader();
        }
    }

    /** The payment page was left ("backpressed"): the wallet screen is back to entering an amount. */
    public void onFlowEvent(Context context, String event) {
        // Passes the event string through unchanged and lets the screen decide how to reset. It is
        // a no-op when no wallet activity is registered.
        com.a23.games.gstWallet.GSTWalletActivity activity = appData.getGstWalletActivity();
        if (activity != null) {
            activity.resetWalletLayout(event);
        }
    }

    /** Forgets the order of the last payment before a new one is processed. */
    public void resetPaymentState() {
        appData.setOrderId(null);
    }

    // Hands the add cash flow over to KYC when the communication handler takes it; returns true in that case.
    public final boolean tryPushKycForAddCash() {
        // The source is "eventsClick" only when a PlayAppConfig exists and reports KYC as enabled.
        // A missing config or disabled KYC passes an empty string.
        PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
        String source = config != null && config.isKyc() ? "eventsClick" : "";
        // When the banner call returns true, both progress indicators are cleared and a
        // restriction event is sent. Then "openAddCash" is recorded as the pending action and the
        // KYC flow flag is set, so the caller can stop before any payment request goes out.
        if (CommunicationHandler.getInstance().displayKYCBanner2(AppDataContainer.getInstance().getCurrentActivity(), "pushTOKYC", source, "addCash")) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            WalletInteractor2.getInstance().hideProgress();
            CleverTapEvents.getInstance().sendKycRestrictedEvent();
            AppDataContainer.getInstance().setPendingAction("openAddCash");
            AppDataContainer.getInstance().setKycFlowStarted(true);
            return true;
        }
        return false;
    }

    /**
     * Casts the context to Activity only to post the work to the UI thread. A null context does
     * nothing, and a non-Activity context throws a ClassCastException that the outer catch prints.
     */
    @Override
    public void handleConsolidatedAddCashData(final AddCashResponseModel addCashResponseModel, Context context) {

        if (context != null) {

            try {

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Stored first, because the payload builders read
                        // getAddCashResponse().getPlayerBonus().getListOfBonus() to resolve
                        // voucher codes, and they need this response's list.
                        appData.setAddCashResponse(addCashResponseModel);

                        // The response feeds three parts into the steps below: bonus details, the
                        // previous transaction status (only logged here), and the amount tile
                        // suggestions.
                        BonusResponse bonusResponse = addCashResponseModel.getPlayerBonus();
                        OrderStatus orderStatus = addCashResponseModel.getPreviousTxncheck();
                        List<AddCashSuggetions> addCashSuggetions = addCashResponseModel.getTileSuggestions();

                        // The top activity decides whether the screen-specific steps run, namely
                        // the bonus list and the init message. Both need GSTWalletActivity to be
                        // in front.
                        FragmentActivity topActivity = AppDataContainer.getInstance().getTopActivity();
                        AppHelper.getInstance().logMessage("jdoe checkfor topActivity in handleConsolidatedAddCashData..." + topActivity);
                        if (topActivity != null && topActivity instanceof GSTWalletActivity) {

                        }

                        AppHelper.getInstance().logDebug(tag, "handleBonus:.." + addCashResponseModel.getPlayerBonus());
                        AppHelper.getInstance().logDebug(tag, "handleBonus:AceList.." + (addCashResponseModel.getPlayerBonus() != null ? addCashResponseModel.getPlayerBonus().getAceRedeemDetails() : null));

                        AppHelper.getInstance().logDebug(tag, "handleSuggestionResponse:.." + addCashResponseModel.getTileSuggestions());

                        // Runs for every response, whether or not bonus data arrived.
                        WalletInteractor2.getInstance().showRetry();

                        // Without bonus data, no bonus screen, suggestions or max amount are set.
                        // Tile suggestions are only applied inside this branch, so a response with
                        // suggestions but no bonus leaves them unused.
                        if (bonusResponse != null) {

                            bonusResponse.getStatusCode();

                            try {

                                if (bonusResponse.getMessage() != null && !bonusResponse.getMessage().equals("")) {

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Kept in appData alongside the full response before the bonus screen
                            // is shown.
                            appData.setBonusResponse(bonusResponse);

                            WalletInteractor2.getInstance().showBonusScreen();

                            if (addCashSuggetions != null) {

                                WalletInteractor2.getInstance().setAddCashSuggestions(addCashSuggetions);
                            }

                            List<ListOfBonus> listOfBonusBeforeCheck = bonusResponse.getListOfBonus();

                            if (bonusResponse.getListOfBonus() != null) {
                                bonusResponse.getListOfBonus().size();
                            }

                            // The bonus list is shown only with the wallet screen on top and a
                            // non-null list. An empty list still passes this check and is handed
                            // to showBonus.
                            if (topActivity != null && topActivity instanceof GSTWalletActivity && listOfBonusBeforeCheck != null) {

                                bonusResponse.setListOfBonus(listOfBonusBeforeCheck);
                                WalletInteractor2.getInstance().showBonus(bonusResponse);
                            }
                            // The max amount is taken from the bonus response even when the wallet
                            // screen is not on top.
                            appData.setMaxAddCashAmount(bonusResponse.getMaxAmountAddCashInput());
                        }

                        AppHelper.getInstance().logDebug(tag, "handleLastTransactionStatus:" + orderStatus);

                        if (topActivity != null && topActivity instanceof GSTWalletActivity) {
                            WalletInteractor2.getInstance().showMessage("init");
                        }

                        // new Handler() binds to the current thread's looper. This code already
                        // runs inside runOnUiThread, so the locale reset is posted to the main
                        // looper and runs about one second later on the activity that is current
                        // at that moment.
                        final Handler handler = new Handler();
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {

                                AppHelper.getInstance().setEnglishLocale(appData.getCurrentActivity());
                            }
                        };

                        handler.postDelayed(runnable, 1000);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends only the user id to the get_profilev2 endpoint, authorised by the given access token
     * and tagged WalletDataRequest. Exceptions are printed and swallowed, so the caller receives
     * no failure signal.
     */
    @Override
    public void requestForWalletData(String userId, String accessToken) {

        try {
            AppHelper.getInstance().logDebug(tag, "requestForWalletData");
            WalletRequest gstWalletRequest = new WalletRequest();

            gstWalletRequest.setUserId(userId);

            String url = appData.getAppConfig().platformBaseUrl + "a23user/get_profilev2/";

            WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, url);
            walletApiClient.attachPresenter(this, "WalletDataRequest");
            walletApiClient.fetchUserDetails(accessToken);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the add cash payment request from the page's choices and session state, then asks the
     * process_pg_payload v2 endpoint for a Razorpay payload. The request is stored in appData
     * before the KYC check. Both the request and the stored copy are replaced on every call.
     */
    @Override
    public void getRazorPayPaymentsPayload(double amount, int apRedeemRequested, boolean acePoints, String bonusCode, String mode,
                  boolean isProvisionalPlayer, PurhcasePRbonus purhcasePRbonus, double depositAmount, double gstAmount,
                  String gstBonusCode, String gstBonusDataOnAddCashPage, String gstSegment, boolean isGstBonusInSegment,
                  String bonusType, boolean isUpsellUsed) {

        try {
            // The loader is hidden before the network check, so it is cleared on both the online
            // and offline branches.
            WalletInteractor2.getInstance().hideLoader();
            // The current activity is cast to GSTWalletActivity. Any other activity throws, and
            // the outer catch rethrows the exception as a RuntimeException.
            if (ConnectionMonitor.isActivityNetworkConnected((GSTWalletActivity) appData.getCurrentActivity())) {
                AppHelper.getInstance().logDebug(tag, "getRazorPayPaymentsPayload");

                Gson json = new Gson();

                GSTWalletRequest gstWalletRequest = new GSTWalletRequest();
                // Provisional players send their purchase margin object. Everyone else sends ppr
                // false with a null margin.
                if (isProvisionalPlayer) {
                    gstWalletRequest.setPpr(true);
                    gstWalletRequest.setPprMargin(purhcasePRbonus);
                } else {
                    gstWalletRequest.setPpr(false);
                    gstWalletRequest.setPprMargin(null);
                }

                gstWalletRequest.setAmount(amount);
                gstWalletRequest.setApRedeemRequested(apRedeemRequested);
                gstWalletRequest.setAcePoints(acePoints);
                gstWalletRequest.setShieldId(appData.getShieldId());

                // The GPS state falls back to the literal "NA" when no location is stored.
                if (appData.getGpsLocation() != null) {

                    gstWalletRequest.setGpsState(appData.getGpsLocation().getState());
                } else {
                    gstWalletRequest.setGpsState("NA");
                }


                gstWalletRequest.setChannel(appData.getAppConfig().channel);

                // A null or empty stored gateway channel falls back to "justPay". The same rule is
                // used in every builder here.
                if (appData.getPgChannel() != null && !"".equalsIgnoreCase(appData.getPgChannel())) {

                    gstWalletRequest.setPgChannel(appData.getPgChannel());
                } else {
                    gstWalletRequest.setPgChannel("justPay");
                }

                // Both start empty and stay empty unless the stored bonus list holds a matching
                // entry. An empty voucher makes the request fall back to "NA" below.
                String voucherCode = "";
                String generatedBonusCode = "";
                // A null or empty code is sent as "NA". A non-empty code is sent as given, but the
                // voucher match below may replace it.
                if (bonusCode != null && !"".equalsIgnoreCase(bonusCode)) {
                    gstWalletRequest.setBonusCode(bonusCode);
                } else {
                    gstWalletRequest.setBonusCode("NA");
                }

                try {

                    try {

                        // Any null along this chain, such as no stored response, no player bonus
                        // or no list, throws into the inner catch. That leaves voucherCode empty,
                        // so the request goes out with voucher "NA" and the caller's bonus code.
                        List<ListOfBonus> listOfBonusBeforeCheck = appData.getAddCashResponse().getPlayerBonus().getListOfBonus();

                        for (int i = 0; i < listOfBonusBeforeCheck.size(); i++) {

                            AppHelper.getInstance().logDebug("tag", "bonusCode:::" + listOfBonusBeforeCheck.get(i).getBonusCode()
                                    + ".." + bonusCode + ".."
                                    + listOfBonusBeforeCheck.get(i).getVoucherCode());

                            // Compares the chosen code, ignoring case, with each entry's voucher
                            // code and bonus code. The loop does not stop at a match, so the last
                            // matching entry wins. Example: bonusCode "abc" matches an entry whose
                            // bonus code is "ABC", and that entry's voucher and bonus codes are
                            // copied out.
                            if (bonusCode != null && !"NA".equalsIgnoreCase(bonusCode)
                                    && (bonusCode.equalsIgnoreCase(listOfBonusBeforeCheck.get(i).getVoucherCode())
                                    || bonusCode.equalsIgnoreCase(listOfBonusBeforeCheck.get(i).getBonusCode()))) {

                                voucherCode = listOfBonusBeforeCheck.get(i).getVoucherCode();
                                generatedBonusCode = listOfBonusBeforeCheck.get(i).getBonusCode();

                            }
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    // A voucher equal to the text "null" counts as absent. Only when a voucher is
                    // found is the bonus code overwritten with the matched entry's bonus code, so
                    // "abc" is sent as the list's "ABC".
                    if (voucherCode != null && !"".equalsIgnoreCase(voucherCode) && !"null".equalsIgnoreCase(voucherCode)) {

                        gstWalletRequest.setVoucherCode(voucherCode);
                        gstWalletRequest.setBonusCode(generatedBonusCode);
                    } else {
                        gstWalletRequest.setVoucherCode("NA");
                    }


                    if (gstAmount != 0 && gstAmount != 0.0) {
                        gstWalletRequest.setGstAmount(null);
                    } else {
                        gstWalletRequest.setGstAmount(null);
                    }

                    if (depositAmount != 0 && depositAmount != 0) {
                        gstWalletRequest.setDepositAmount(null);
                    } else {
                        gstWalletRequest.setDepositAmount(null);
                    }

                    gstWalletRequest.setGstBonusCode(gstBonusCode);
                    gstWalletRequest.setGstSegment(gstSegment);
                    gstWalletRequest.setGstBonusDataOnAddCashPage(gstBonusDataOnAddCashPage);
                    gstWalletRequest.setVersion(appData.getAppConfig().appVersion);
                    // String concatenation sends the boolean as the text "true" or "false".
                    gstWalletRequest.setGstBonusGivenFlag("" + isGstBonusInSegment);
                    // The bonusType argument is sent in the recommended amount field.
                    gstWalletRequest.setRecommendedAmount(bonusType);

                    // Marks this request as coming from the add cash page. The welcome page
                    // builder takes this value from its model instead.
                    gstWalletRequest.setAddCashProcessPath("addCashPage");
                    gstWalletRequest.setFirebaseAppInstanceId(appData.getFirebaseAppInstanceId());
                    // The fraud flag is set only when an add cash response is stored. A null flag
                    // in that response is sent as false, and with no stored response the field is
                    // left unset.
                    if (AppDataContainer.getInstance() != null && appData.getAddCashResponse() != null) {
                        Boolean fraudStatus = appData.getAddCashResponse().getRneFraudFlag();

                        if (fraudStatus != null) {
                            gstWalletRequest.setRneFraudFlag(fraudStatus);
                        } else {
                            gstWalletRequest.setRneFraudFlag(false);
                        }
                    }
                } catch (Exception e) {
                    // A failure while filling these fields is printed, and the request is still
                    // sent with whatever fields were already set.
                    e.printStackTrace();
                }

                // Set outside the guarded block, so the upsell flag is present even if filling the
                // bonus fields failed.
                gstWalletRequest.setUpsellUsed(isUpsellUsed);

                String customUrl = appData.getAppConfig().platformBaseUrl + "platform_pg/process_pg_payload/v2/";

                String token = PreferenceHelper.getInstance().getToken();

                AppHelper.getInstance().logDebug(tag, "customUrl:" + customUrl);
                AppHelper.getInstance().logDebug(tag, "gstWalletRequest:" + gstWalletRequest);
                AppHelper.getInstance().logDebug(tag, "UUID:" + appData.getUuid());

                json.toJson(gstWalletRequest);

                // Stored before the KYC check, so appData keeps this request even when KYC takes
                // over the flow.
                appData.setGstWalletRequest(gstWalletRequest);

                // Stops here when KYC takes over. In that case no payload request is sent and the
                // stored request waits in appData.
                if (tryPushKycForAddCash()) {

                    return;
                }

                // Uses the stored preference token. The RazorPayPaymentsPayload tag is shared with
                // the Razorpay branch of requestQuickPaymentPayload.
                WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);
                walletApiClient.attachPresenter(this, "RazorPayPaymentsPayload");

                walletApiClient.requestRazorPayPayload(token);

            } else {

                // When offline, the progress UI is cleared, an API error event is sent and the
                // failure dialog is stored in appData. Every AccountAlertDialog in this class uses
                // the same consolidatedAddCashApiFailure key.
                WalletInteractor2.getInstance().hideProgress();
                CleverTapEvents.getInstance().sendApiErrorEvent("processPayload", "Sorry, Something went wrong");
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                appData.setAccountAlertDialog(new AccountAlertDialog((appData.getCurrentActivity()), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure"));

            }
        } catch (Exception e) {
            // Unlike the inner catches, anything that escapes to this point is rethrown unchecked,
            // so the failure reaches the caller.
            throw new RuntimeException(e);
        }

    }

    /**
     * Builds the same request as getRazorPayPaymentsPayload, field for field, but sends it through
     * requestPaymentPayload together with the session UUID and the given mode.
     */
    @Override
    public void requestForDortarixPaymentPayload(double amount, int apRedeemRequested, boolean acePoints, String bonusCode, String mode,
                  Boolean isProvisionalPlayer, PurhcasePRbonus purhcasePRbonus, double depositAmount, double gstAmount,
                  String gstBonusCode, String gstBonusDataOnAddCashPage, String gstSegment, boolean isGstBonusInSegment,
                  String bonusType, boolean isUpsellUsed) {

        try {

            WalletInteractor2.getInstance().hideLoader();
            if (ConnectionMonitor.isActivityNetworkConnected((GSTWalletActivity) appData.getCurrentActivity())) {
                AppHelper.getInstance().logDebug(tag, "requestForDortarixPaymentPayload");

                Gson json = new Gson();

                GSTWalletRequest gstWalletRequest = new GSTWalletRequest();
                // isProvisionalPlayer is a Boolean here. A null value fails unboxing, and the
                // outer catch rethrows the resulting exception as a RuntimeException.
                if (isProvisionalPlayer) {
                    gstWalletRequest.setPpr(true);
                    gstWalletRequest.setPprMargin(purhcasePRbonus);
                } else {
                    gstWalletRequest.setPpr(false);
                    gstWalletRequest.setPprMargin(null);
                }

                gstWalletRequest.setAmount(amount);
                gstWalletRequest.setApRedeemRequested(apRedeemRequested);
                gstWalletRequest.setAcePoints(acePoints);
                gstWalletRequest.setShieldId(appData.getShieldId());

                if (appData.getGpsLocation() != null) {

                    gstWalletRequest.setGpsState(appData.getGpsLocation().getState());
                } else {
                    gstWalletRequest.setGpsState("NA");
                }


                gstWalletRequest.setChannel(appData.getAppConfig().channel);

                if (appData.getPgChannel() != null && !"".equalsIgnoreCase(appData.getPgChannel())) {

                    gstWalletRequest.setPgChannel(appData.getPgChannel());
                } else {
                    gstWalletRequest.setPgChannel("justPay");
                }

                String voucherCode = "";
                String generatedBonusCode = "";
                if (bonusCode != null && !"".equalsIgnoreCase(bonusCode)) {
                    gstWalletRequest.setBonusCode(bonusCode);
                } else {
                    gstWalletRequest.setBonusCode("NA");
                }

                try {

                    try {

                        // Same lookup as in the Razorpay builder: the last matching entry wins,
                        // and any null in the chain leaves the voucher as "NA".
                        List<ListOfBonus> listOfBonusBeforeCheck = appData.getAddCashResponse().getPlayerBonus().getListOfBonus();

                        for (int i = 0; i < listOfBonusBeforeCheck.size(); i++) {

                            AppHelper.getInstance().logDebug("tag", "bonusCode:::" + listOfBonusBeforeCheck.get(i).getBonusCode()
                                    + ".." + bonusCode + ".."
                                    + listOfBonusBeforeCheck.get(i).getVoucherCode());

                            if (bonusCode != null && !"NA".equalsIgnoreCase(bonusCode)
                                    && (bonusCode.equalsIgnoreCase(listOfBonusBeforeCheck.get(i).getVoucherCode())
                                    || bonusCode.equalsIgnoreCase(listOfBonusBeforeCheck.get(i).getBonusCode()))) {

                                voucherCode = listOfBonusBeforeCheck.get(i).getVoucherCode();
                                generatedBonusCode = listOfBonusBeforeCheck.get(i).getBonusCode();

                            }
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    if (voucherCode != null && !"".equalsIgnoreCase(voucherCode) && !"null".equalsIgnoreCase(voucherCode)) {

                        gstWalletRequest.setVoucherCode(voucherCode);
                        gstWalletRequest.setBonusCode(generatedBonusCode);
                    } else {
                        gstWalletRequest.setVoucherCode("NA");
                    }


                    if (gstAmount != 0 && gstAmount != 0.0) {
                        gstWalletRequest.setGstAmount(null);
                    } else {
                        gstWalletRequest.setGstAmount(null);
                    }

                    if (depositAmount != 0 && depositAmount != 0) {
                        gstWalletRequest.setDepositAmount(null);
                    } else {
                        gstWalletRequest.setDepositAmount(null);
                    }

                    gstWalletRequest.setGstBonusCode(gstBonusCode);
                    gstWalletRequest.setGstSegment(gstSegment);
                    gstWalletRequest.setGstBonusDataOnAddCashPage(gstBonusDataOnAddCashPage);
                    gstWalletRequest.setVersion(appData.getAppConfig().appVersion);
                    gstWalletRequest.setGstBonusGivenFlag("" + isGstBonusInSegment);
                    gstWalletRequest.setRecommendedAmount(bonusType);
                    gstWalletRequest.setAddCashProcessPath("addCashPage");
                    gstWalletRequest.setFirebaseAppInstanceId(appData.getFirebaseAppInstanceId());
                    if (AppDataContainer.getInstance() != null && appData.getAddCashResponse() != null) {
                        Boolean fraudStatus = appData.getAddCashResponse().getRneFraudFlag();
                        if (fraudStatus != null) {
                            gstWalletRequest.setRneFraudFlag(fraudStatus);
                        } else {
                            gstWalletRequest.setRneFraudFlag(false);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                gstWalletRequest.setUpsellUsed(isUpsellUsed);

                String customUrl = appData.getAppConfig().platformBaseUrl + "platform_pg/process_pg_payload/v2/";

                String token = PreferenceHelper.getInstance().getToken();

                AppHelper.getInstance().logDebug(tag, "customUrl:" + customUrl);
                AppHelper.getInstance().logDebug(tag, "gstWalletRequest:" + gstWalletRequest);
                AppHelper.getInstance().logDebug(tag, "UUID:" + appData.getUuid());
                AppHelper.getInstance().logDebug(tag, "pgChannel:" + appData.getPgChannel());

                json.toJson(gstWalletRequest);

                appData.setGstWalletRequest(gstWalletRequest);

                // The request is already stored in appData at this point, so a KYC takeover keeps
                // it.
                if (tryPushKycForAddCash()) {

                    return;
                }

                // The tag "DortarixPaymentPayloadRequest" routes the response back to this
                // presenter.
                WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);
                walletApiClient.attachPresenter(this, "DortarixPaymentPayloadRequest");

                json.toJson(gstWalletRequest);

                // The mode argument is not set on the body. It goes only into this call, along
                // with the token and the session UUID.
                walletApiClient.requestPaymentPayload(token, appData.getUuid(), mode);

            } else {

                WalletInteractor2.getInstance().hideProgress();
                CleverTapEvents.getInstance().sendApiErrorEvent("processPayload", "Sorry, Something went wrong");
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                appData.setAccountAlertDialog(new AccountAlertDialog((appData.getCurrentActivity()), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure"));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Stores the model in appData and opens Razorpay checkout on the current activity with an
     * empty source, where the welcome variant passes "welcomePage". When offline, nothing happens
     * and no dialog is shown.
     */
    @Override
    public void handleRazorPayPaymentsPayload(final RazorPayModel razorPayModel) {

        try {
            if (ConnectionMonitor.isActivityNetworkConnected((GSTWalletActivity) appData.getCurrentActivity())) {

                AppHelper.getInstance().logDebug(tag, "handleRazorPayPaymentsPayload:" + razorPayModel);

                appData.setRazorPayModel(razorPayModel);

                // The current activity must be a FragmentActivity for the helper. The earlier cast
                // already requires a GSTWalletActivity.
                RazorpayHelper.getInstance((FragmentActivity) AppDataContainer.getInstance().getCurrentActivity()).startRazorpayCheckout(razorPayModel, "");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends a request the caller has already built and chooses the client call from the stored
     * gateway channel. "razorPay", compared ignoring case, goes to the Razorpay payload call. Any
     * other value, including null, goes to requestPaymentPayload with mode quickPay. Exceptions
     * are printed and not rethrown.
     */
    @Override
    public void requestQuickPaymentPayload(final Context appContext, GSTWalletRequest gstWalletRequest) {

        try {

            // A null context, a null request or no network takes the failure branch below instead.
            if (appContext != null && gstWalletRequest != null && ConnectionMonitor.isActivityNetworkConnected((Activity) appContext)) {

                try {

                    // A failure while showing the progress dialog is printed and does not stop the
                    // request.
                    VersionUpdateHelper.getInstance().showProgressDialog(appContext, "" + appContext.getResources().getString(StringResources2.pf_processing));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AppHelper.getInstance().logMessage("jdoe checkfor shieldID in getGSTPaymentsPayloadForWelcomePage.." + appData.getShieldId());

                String customUrl = appData.getAppConfig().platformBaseUrl + "platform_pg/process_pg_payload/v2/";

                String token = PreferenceHelper.getInstance().getToken();

                AppHelper.getInstance().logDebug(tag, "customUrl:" + customUrl);
                AppHelper.getInstance().logDebug(tag, "gstWalletRequest:" + gstWalletRequest);
                AppHelper.getInstance().logDebug(tag, "UUID:" + appData.getUuid());
                AppHelper.getInstance().logDebug(tag, "pgChannel:" + appData.getPgChannel());

                WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);

                if ("razorPay".equalsIgnoreCase(appData.getPgChannel())) {

                    walletApiClient.attachPresenter(this, "RazorPayPaymentsPayload");

                    walletApiClient.requestRazorPayPayload(token);
                } else {

                    walletApiClient.attachPresenter(this, "DortarixPaymentPayloadRequest");

                    new Gson().toJson(gstWalletRequest);

                    walletApiClient.requestPaymentPayload(token, appData.getUuid(), "quickPay");
                }

            } else {

                CleverTapEvents.getInstance().sendApiErrorEvent("processPayload", "Sorry, Something went wrong");
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                appData.setAccountAlertDialog(new AccountAlertDialog(appContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure"));
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh request from the welcome page model: no provisional margin, no redeemed ace
     * points and voucher "NA". The welcome source and screen are saved in appData before anything
     * is sent.
     */
    @Override
    public void requestWelcomePaymentPayload(final Context appContext, WelcomeAddcashRequestModel welcomeAddcashRequestModel) {

        try {

            if (appContext != null && welcomeAddcashRequestModel != null && ConnectionMonitor.isActivityNetworkConnected((Activity) appContext)) {

                AppHelper.getInstance().logMessage("jdoe checkfor shieldID in getGSTPaymentsPayloadForWelcomePage.." + appData.getShieldId());

                GSTWalletRequest gstWalletRequest = new GSTWalletRequest();
                gstWalletRequest.setPpr(false);
                gstWalletRequest.setPprMargin(null);
                gstWalletRequest.setAmount((welcomeAddcashRequestModel.getAmount()));
                gstWalletRequest.setApRedeemRequested(0);
                gstWalletRequest.setAcePoints(false);
                gstWalletRequest.setShieldId(appData.getShieldId());

                // Saved before the request is sent, so these values are set even if the call fails
                // later.
                appData.setWelcomeSource(welcomeAddcashRequestModel.getWelcomeSource());
                appData.setWelcomeScreen(welcomeAddcashRequestModel.getWelcomeScreen());

                if (appData.getGpsLocation() != null) {

                    gstWalletRequest.setGpsState(appData.getGpsLocation().getState());
                } else {
                    gstWalletRequest.setGpsState("NA");
                }

                gstWalletRequest.setChannel(appData.getAppConfig().channel);

                if (appData.getPgChannel() != null && !"".equalsIgnoreCase(appData.getPgChannel())) {

                    gstWalletRequest.setPgChannel(appData.getPgChannel());
                } else {
                    gstWalletRequest.setPgChannel("justPay");
                }

                // A null or empty model bonus code is sent as "NA". There is no voucher lookup on
                // this path.
                if (welcomeAddcashRequestModel.getBonusCode() != null && !"".equalsIgnoreCase(welcomeAddcashRequestModel.getBonusCode())) {
                    gstWalletRequest.setBonusCode(welcomeAddcashRequestModel.getBonusCode());
                } else {
                    gstWalletRequest.setBonusCode("NA");
                }

                try {

                    gstWalletRequest.setVoucherCode("NA");
                    gstWalletRequest.setGstBonusCode(welcomeAddcashRequestModel.getGstBonusCode());
                    gstWalletRequest.setGstSegment(welcomeAddcashRequestModel.getGstSegment());
                    // Concatenating with "" turns a null value into the text "null" rather than
                    // leaving the field null. The same applies to the bonus given flag below.
                    gstWalletRequest.setGstBonusDataOnAddCashPage("" + welcomeAddcashRequestModel.getGstBonusDataOnAddCashPage());
                    gstWalletRequest.setVersion(appData.getAppConfig().appVersion);
                    gstWalletRequest.setGstBonusGivenFlag("" + welcomeAddcashRequestModel.getGstBonusGivenFlag());

                    // The fraud flag and process path come from the model here, whereas the add
                    // cash builders read the flag from the stored add cash response.
                    gstWalletRequest.setRneFraudFlag(welcomeAddcashRequestModel.getRneFraudFlag());
                    gstWalletRequest.setAddCashProcessPath(welcomeAddcashRequestModel.getAddCashProcessPath());
                    gstWalletRequest.setFirebaseAppInstanceId(appData.getFirebaseAppInstanceId());

                } catch (Exception e) {

                    e.printStackTrace();
                }

                String customUrl = appData.getAppConfig().platformBaseUrl + "platform_pg/process_pg_payload/v2/";

                String token = PreferenceHelper.getInstance().getToken();

                AppHelper.getInstance().logDebug(tag, "customUrl:" + customUrl);
                AppHelper.getInstance().logDebug(tag, "gstWalletRequest:" + gstWalletRequest);
                AppHelper.getInstance().logDebug(tag, "UUID:" + appData.getUuid());
                AppHelper.getInstance().logDebug(tag, "pgChannel:" + appData.getPgChannel());

                WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);
                // Both channels share the paymentsPayLoadRequest tag and use the client calls that
                // take a context. requestQuickPaymentPayload instead picks a different tag for
                // each channel.
                walletApiClient.attachPresenter(this, "paymentsPayLoadRequest");

                if ("razorPay".equalsIgnoreCase(appData.getPgChannel())) {

                    walletApiClient.requestRazorPayPayloadWithContext(appContext, token);
                } else {

                    walletApiClient.processPaymentPayload(appContext, token, appData.getUuid(), "quickPay");
                }

            } else {

                CleverTapEvents.getInstance().sendApiErrorEvent("processPayload", "Sorry, Something went wrong");
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                appData.setAccountAlertDialog(new AccountAlertDialog(appContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Welcome page counterpart of handleRazorPayPaymentsPayload. It takes its activity from the
     * argument, which must be a FragmentActivity, and passes "welcomePage" as the checkout source.
     * Errors are printed rather than rethrown.
     */
    @Override
    public void handleWelcomeRazorPayPaymentsPayload(Context appContext, final RazorPayModel razorPayModel) {

        try {

            if (ConnectionMonitor.isActivityNetworkConnected((Activity) appContext)) {

                AppHelper.getInstance().logDebug(tag, "handleRazorPayPaymentsPayload:" + razorPayModel);

                appData.setRazorPayModel(razorPayModel);

                RazorpayHelper.getInstance((FragmentActivity) appContext).startRazorpayCheckout(razorPayModel, "welcomePage");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the transaction status, ignoring case, to an AddCashDialog result. TXN_SUCCESS gives
     * success and PENDING gives pending, while OPEN, TXN_FAILURE and a null status give fail. Any
     * other status shows no dialog. The progress dialog is stopped on every branch before the
     * mapping.
     */
    @Override
    public void handleWelcomeRazorPayPaymentStatus(final Context context, final OrderStatus orderStatus) {

        try {

            AppHelper.getInstance().logDebug(tag, "handleRazorPayPaymentStatus:" + orderStatus);

            // A null order status only shows a long "txn failed" toast, with no dialog.
            if (orderStatus == null) {

                VersionUpdateHelper.getInstance().stopProgressDialog2();
                Toast.makeText(context, "txn failed", Toast.LENGTH_LONG).show();
            } else {

                VersionUpdateHelper.getInstance().stopProgressDialog2();

                if (orderStatus.getTransactionStatus() == null) {

                    appData.setAddCashDialog(new AddCashDialog(context, orderStatus, "fail", "welcomePage"));
                } else {


                    // OPEN is handled as a failure, not as pending.
                    if (orderStatus.getTransactionStatus().equalsIgnoreCase("OPEN")) {

                        appData.setAddCashDialog(new AddCashDialog(context, orderStatus, "fail", "welcomePage"));

                    } else if (orderStatus.getTransactionStatus().equalsIgnoreCase("TXN_SUCCESS")) {

                        appData.setAddCashDialog(new AddCashDialog(context, orderStatus, "success", "welcomePage"));

                    } else if (orderStatus.getTransactionStatus().equalsIgnoreCase("TXN_FAILURE")) {

                        appData.setAddCashDialog(new AddCashDialog(context, orderStatus, "fail", "welcomePage"));

                    } else if (orderStatus.getTransactionStatus().equalsIgnoreCase("PENDING")) {

                        appData.setAddCashDialog(new AddCashDialog(context, orderStatus, "pending", "welcomePage"));

                    }

                }
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wallet screen counterpart: the mapping of the status is left to WalletInteractor2. A null
     * status is reported as "txn failed" with a refresh.
     */
    @Override
    public void handlePaymentStatus(final OrderStatus orderStatus) {

        try {

            AppHelper.getInstance().logDebug(tag, "handelPaymentStatus:" + orderStatus);

            if (orderStatus == null) {
                WalletInteractor2.getInstance().showStatusAndRefresh("txn failed");

            } else {

                WalletInteractor2.getInstance().showOrderStatus(orderStatus);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same status-to-dialog mapping as handleWelcomeRazorPayPaymentStatus. It stops the
     * progress dialog only for a null status, and dialog failures are printed by the inner catch
     * instead of being rethrown.
     */
    @Override
    public void handleWelcomePaymentStatus(final FragmentActivity activity, final OrderStatus orderStatus) {

        try {

            AppHelper.getInstance().logDebug(tag, "handelPaymentStatus:" + orderStatus);

            if (orderStatus == null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                Toast.makeText(activity, "txn failed", Toast.LENGTH_LONG).show();
            } else {

                try {

                    if (orderStatus.getTransactionStatus() == null) {

                        appData.setAddCashDialog(new AddCashDialog(activity, orderStatus, "fail", "welcomePage"));
                    } else {

                        if (orderStatus.getTransactionStatus().equalsIgnoreCase("OPEN")) {

                            appData.setAddCashDialog(new AddCashDialog(activity, orderStatus, "fail", "welcomePage"));

                        } else if (orderStatus.getTransactionStatus().equalsIgnoreCase("TXN_SUCCESS")) {

                            appData.setAddCashDialog(new AddCashDialog(activity, orderStatus, "success", "welcomePage"));

                        } else if (orderStatus.getTransactionStatus().equalsIgnoreCase("TXN_FAILURE")) {

                            appData.setAddCashDialog(new AddCashDialog(activity, orderStatus, "fail", "welcomePage"));

                        } else if (orderStatus.getTransactionStatus().equalsIgnoreCase("PENDING")) {

                            appData.setAddCashDialog(new AddCashDialog(activity, orderStatus, "pending", "welcomePage"));

                        }

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks the transaction_status_check endpoint about orderId and sends the payload string with
     * it, tagged PaymentStatus. When offline, the call is skipped silently.
     */
    @Override
    public void requestPaymentStatus(String orderId, String payload) {

        try {
            if (ConnectionMonitor.isActivityNetworkConnected((GSTWalletActivity) appData.getCurrentActivity())) {
                AppHelper.getInstance().logDebug(tag, "PaymentStatus");

                GSTWalletRequest gstWalletRequest = new GSTWalletRequest();

                gstWalletRequest.setOrderId(orderId);
                gstWalletRequest.setDortarixPaymentPayload(payload);

                String customUrl = appData.getAppConfig().platformBaseUrl + "platform_pg/transaction_status_check/";

                WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);
                walletApiClient.attachPresenter(this, "PaymentStatus");
                walletApiClient.fetchPaymentStatus(PreferenceHelper.getInstance().getToken());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same request and tag as requestPaymentStatus, but the network check uses the given activity
     * and the client's pollPaymentStatus receives that activity.
     */
    @Override
    public void requestPaymentStatusWithActivity(final FragmentActivity fragmentActivity, final String orderId, final String payload) {

        try {
            if (ConnectionMonitor.isActivityNetworkConnected(fragmentActivity)) {
                AppHelper.getInstance().logDebug(tag, "PaymentStatus");

                GSTWalletRequest gstWalletRequest = new GSTWalletRequest();

                gstWalletRequest.setOrderId(orderId);
                gstWalletRequest.setDortarixPaymentPayload(payload);

                String customUrl = appData.getAppConfig().platformBaseUrl + "platform_pg/transaction_status_check/";

                WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);
                walletApiClient.attachPresenter(this, "PaymentStatus");
                walletApiClient.pollPaymentStatus(fragmentActivity, PreferenceHelper.getInstance().getToken());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wraps the payment payload for processSdkResponse in two layers. The outer object holds
     * requestId, service and payload. payload holds the order action, merchant and client ids,
     * merchant key id, the response's process payload and signature, the environment and the
     * product summary.
     */
    @Override
    public void buildDortarixPayload(Context appContext, WalletPayloads walletPayload, String clientAuthToken, String orderId) {

        try {

            JSONObject jbpayloadOBject = new JSONObject();
            // A failure while filling the inner object is printed, and the outer object is still
            // built with whatever keys were already set.
            try {

                // The action key takes the orderId argument, while processSdkResponse below
                // receives walletPayload.getOrderId(). The two values come from different sources.
                jbpayloadOBject.put("action", orderId);
                jbpayloadOBject.put("merchantId", appData.getAppConfig().merchantId);
                jbpayloadOBject.put("clientId", appData.getAppConfig().clientId);
                jbpayloadOBject.put("merchantKeyId", appData.getAppConfig().merchantKeyId);
                jbpayloadOBject.put("orderDetails", walletPayload.getProcessPayload());
                jbpayloadOBject.put("signature", walletPayload.getProcessSign());
                jbpayloadOBject.put("environment", appData.getAppConfig().environment);
                jbpayloadOBject.put("product_summary", walletPayload.getProductSummary());
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject jbpayloadObject = new JSONObject();
            try {
                // clientAuthToken is sent as the requestId of the outer object.
                jbpayloadObject.put("requestId", clientAuthToken);
                jbpayloadObject.put("service", appData.getAppConfig().dortarixService);
                jbpayloadObject.put("payload", jbpayloadOBject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            WalletInteractor2.getInstance().processSdkResponse(appContext, jbpayloadObject, walletPayload.getOrderId());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the add cash page data from consolidated_addcash v3 with the pending redeem tab
     * requested and the consolidated_addcash tag. Only a non-null context does anything.
     */
    @Override
    public void requestConsolidatedAddCash(final Context appContext) {

        if (appContext != null) {

            try {
                GSTWalletRequest gstWalletRequest = new GSTWalletRequest();
                // getUserProfile() must be non-null here, or the outer catch rethrows. A premium
                // player, matched ignoring case, sends the subscription type as player type. Any
                // other type is sent as is, and a null type leaves the field unset.
                if ((appData.getUserProfile().getPlayerType() != null)) {
                    if (appData.getUserProfile().getPlayerType().equalsIgnoreCase("premium")) {
                        gstWalletRequest.setPlayerType(appData.getUserProfile().getSubscriptionType());
                    } else {
                        gstWalletRequest.setPlayerType(appData.getUserProfile().getPlayerType());
                    }
                }

                if (appData.getUserProfile().getPlayerType() != null) {
                    if (appData.getUserProfile().getPlayerType().equalsIgnoreCase("premium")) {
                        gstWalletRequest.setPlayerType(appData.getUserProfile().getSubscriptionType());
                    } else {
                        gstWalletRequest.setPlayerType(appData.getUserProfile().getPlayerType());
                    }
                }
                if (appData.getGpsLocation() != null) {

                    gstWalletRequest.setGpsState(appData.getGpsLocation().getState());
                } else {
                    gstWalletRequest.setGpsState("NA");
                }
                gstWalletRequest.setVersion(appData.getAppConfig().appVersion);

                // With no current activity, nothing is sent and no error is shown.
                if (appData.getCurrentActivity() != null) {

                    // The current activity is cast to GSTWalletActivity for the network check,
                    // while the client itself receives appContext.
                    if (ConnectionMonitor.isActivityNetworkConnected((GSTWalletActivity) appData.getCurrentActivity())) {

                        gstWalletRequest.setChannel(appData.getAppConfig().channel);
                        gstWalletRequest.setShieldId(appData.getShieldId());
                        gstWalletRequest.setShowPendingRedeemTab(true);

                        String customUrl = appData.getAppConfig().platformBaseUrl + "addcash/consolidated_addcash/v3/";

                        WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);
                        walletApiClient.attachPresenter(this, "consolidated_addcash");
                        walletApiClient.requestAddCash(PreferenceHelper.getInstance().getToken(), appContext);

                    } else {

                        // The offline path casts appContext to Activity to post the error to its
                        // UI thread, but the dialog is built on appData's current activity.
                        final Context context = appContext;
                        final Activity activity = (Activity) context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                CleverTapEvents.getInstance().sendApiErrorEvent("consolidatedaddcashapifailure", "Sorry, Something went wrong");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                appData.setAccountAlertDialog(new AccountAlertDialog((appData.getCurrentActivity()), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure"));

                            }
                        });

                    }

                }

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Stops the progress dialog first. Status 100 opens a LimitsDialog for the given screen. Any
     * other status only toasts the message when one is present. A null response throws on toString
     * and is printed.
     */
    @Override
    public void handleAddCashLimits(Context appContext, LimitUpdateResponse limitUpdateResponse, String screenName) {

        try {

            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logDebug("PokerAddCashLimits>>>", limitUpdateResponse.toString());
            if (limitUpdateResponse.getStatus() == 100) {

                appData.setLimitsDialog(new LimitsDialog(appContext, screenName, limitUpdateResponse));

            } else {
                if (limitUpdateResponse.getMessage() != null) {
                    AppHelper.getInstance().showToast(limitUpdateResponse.getMessage());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the URL-only client, so no request body is built. screenName is passed with the token
     * to fetchGstDetails, and the request is tagged getPokerAddCashLimitsData.
     */
    @Override
    public void requestAddCashLimits(final Context activity, String screenName) {

        try {

            String customUrl = appData.getAppConfig().platformBaseUrl + "addcash/directPLIncrease/";

            WalletApiClient walletApiClient = new WalletApiClient(customUrl);
            walletApiClient.attachPresenter(this, "getPokerAddCashLimitsData");
            walletApiClient.fetchGstDetails(activity, PreferenceHelper.getInstance().getToken(), screenName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaves exactly like handlePaymentStatus for the Razorpay flow: a null status becomes "txn
     * failed" with a refresh, and any other status goes to showOrderStatus.
     */
    @Override
    public void handleRazorPayPaymentStatus(final OrderStatus orderStatus) {

        try {

            AppHelper.getInstance().logDebug(tag, "handleRazorPayPaymentStatus:" + orderStatus);

            if (orderStatus == null) {
                WalletInteractor2.getInstance().showStatusAndRefresh("txn failed");

            } else {

                WalletInteractor2.getInstance().showOrderStatus(orderStatus);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes the amount as a String, and only the amount goes into the body. apRedeemRequested and
     * voucherCode go straight to applyVoucher. The URL is built on dynamoBaseUrl rather than
     * platformBaseUrl. On failure the exception is logged and the progress dialog stopped.
     */
    @Override
    public void requestVoucherCodes(String amount, int apRedeemRequested, String voucherCode) {

        try {
            WalletRequest walletRequest = new WalletRequest();
            walletRequest.setAmount(amount);

            String Url = appData.getAppConfig().dynamoBaseUrl + "JavaDynamo/voucherCodes/";

            WalletApiClient getBonusListWithPresenter = new WalletApiClient(walletRequest, Url);
            getBonusListWithPresenter.attachPresenter(this, "voucherCodes");
            getBonusListWithPresenter.applyVoucher(PreferenceHelper.getInstance().getToken(), amount, apRedeemRequested, voucherCode);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            VersionUpdateHelper.getInstance().stopProgressDialog2();
        }
    }

    /**
     * The order status path comes from the app config. If building or sending fails, the loader is
     * hidden, which again needs a GSTWalletActivity as the current activity.
     */
    @Override
    public void requestRazorPayOrderStatus(String orderId) {

        try {

            GSTWalletRequest gstWalletRequest = new GSTWalletRequest();

            gstWalletRequest.setOrderId(orderId);

            String customUrl = appData.getAppConfig().platformBaseUrl + appData.getAppConfig().orderStatusPath;

            WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);

            walletApiClient.attachPresenter(this, "RazorPayOrderStatus");

            walletApiClient.fetchRazorPayStatus(PreferenceHelper.getInstance().getToken());
        } catch (Exception e) {

            AppHelper.getInstance().logException(null, e);
            ((GSTWalletActivity) AppDataContainer.getInstance().getCurrentActivity()).hideLoader();

        }
    }

    /**
     * Same body, URL and RazorPayOrderStatus tag as requestRazorPayOrderStatus, but it goes
     * through fetchRazorPayStatusSilently with the given context. Failures are only logged, with
     * no loader change.
     */
    @Override
    public void checkRazorPayOrderStatus(Context activity, String orderId) {


        try {

            GSTWalletRequest gstWalletRequest = new GSTWalletRequest();

            gstWalletRequest.setOrderId(orderId);

            String customUrl = appData.getAppConfig().platformBaseUrl + appData.getAppConfig().orderStatusPath;

            WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);

            walletApiClient.attachPresenter(this, "RazorPayOrderStatus");

            walletApiClient.fetchRazorPayStatusSilently(activity, PreferenceHelper.getInstance().getToken());
        } catch (Exception e) {

            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The result is shown before progress is hidden. Both calls share one try, so a failure in
     * showPaymentResult skips hideProgress.
     */
    @Override
    public void handlePaymentsPayload(JSONObject jsonObject, String txnid) {

        try {
            AppHelper.getInstance().logDebug(tag, "walletPL.handelPaymentsPayload()" + jsonObject + " orderId:" + txnid);
            WalletInteractor2.getInstance().showPaymentResult(jsonObject, txnid);

            WalletInteractor2.getInstance().hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the amount to partial_redeem_cancellation after hiding the loader. When offline, it
     * only clears progress, with no dialog or error event.
     */
    @Override
    public void requestPartialRedeemCancellation(double amount) {
        try {
            if (ConnectionMonitor.isActivityNetworkConnected((GSTWalletActivity) appData.getCurrentActivity())) {

                WalletInteractor2.getInstance().hideLoader();

                GSTWalletRequest gstWalletRequest = new GSTWalletRequest();

                gstWalletRequest.setAmount(amount);

                String customUrl = appData.getAppConfig().platformBaseUrl + "redeem/partial_redeem_cancellation/";

                WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);
                walletApiClient.attachPresenter(this, "partial_redeem_cancellation");

                walletApiClient.redeemCancellation(PreferenceHelper.getInstance().getToken());
            } else {
                WalletInteractor2.getInstance().hideProgress();
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null data does nothing. The dialog needs the current activity to be a GSTWalletActivity, and
     * a failed cast is printed.
     */
    @Override
    public void showPartialRedeemCancellation(PartialRedeemCancellationData partialRedeemCancellationData) {

        if (partialRedeemCancellationData != null) {

            try {

                appData.setPartialRedeemCancellationDialog(new PartialRedeemCancellationDialog((GSTWalletActivity) appData.getCurrentActivity(), partialRedeemCancellationData));

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the loader, then fetches pending redeem details for the amount from
     * fetch_pending_redeem_v2. On failure the loader is hidden and the exception rethrown. When
     * offline, nothing is shown or sent.
     */
    @Override
    public void requestPendingRedeem(double amount) {
        try {
            if (ConnectionMonitor.isActivityNetworkConnected((GSTWalletActivity) appData.getCurrentActivity())) {
                ((GSTWalletActivity) appData.getCurrentActivity()).showLoader();
                GSTWalletRequest gstWalletRequest = new GSTWalletRequest();
                gstWalletRequest.setAmount(amount);

                String customUrl = appData.getAppConfig().platformBaseUrl + "redeem/fetch_pending_redeem_v2/";

                WalletApiClient walletApiClient = new WalletApiClient(gstWalletRequest, customUrl);
                walletApiClient.attachPresenter(this, "fetchPendingRedeem");
                walletApiClient.fetchRedeemInfo(PreferenceHelper.getInstance().getToken());
            }
        } catch (Exception e) {
            ((GSTWalletActivity) appData.getCurrentActivity()).hideLoader();
            throw new RuntimeException(e);
        }
    }

    /**
     * Has three outcomes. A body with an error shows that message. A body without an error
     * replaces the stored user model and dismisses the wallet dialog. A null body shows a generic
     * message. Either message appears only when GSTWalletActivity is on top.
     */
    @Override
    public void handleProfileResponse(String userId, String accessToken, Response<UserModel> response, String requestTag) {

        try {
            AppHelper.getInstance().logDebug(tag, "Profile API:::" + String.valueOf(response.body()));
            if (response.body() != null) {
                if (response.body().getError() != null) {
                    FragmentActivity topActivity = AppDataContainer.getInstance().getTopActivity();
                    if (topActivity != null && topActivity instanceof GSTWalletActivity) {
                        WalletInteractor2.getInstance().showStatusAndRefresh(response.body().getError().getMessage());
                    }
                } else {
                    // The user model is set and the profile refreshed before getUserProfile() is
                    // read. The lobby balance and balance view are updated only when both the
                    // profile and the lobby activity exist.
                    AppDataContainer.getInstance().setUserModel(response.body());
                    AppDataContainer.getInstance().refreshProfileData();
                    if (AppDataContainer.getInstance().getUserProfile() != null && AppDataContainer.getInstance().getLobbyActivity() != null) {
                        AppDataContainer.getInstance().getLobbyActivity().updateBalance(AppDataContainer.getInstance().getUserProfile().getTotal());
                        AppDataContainer.getInstance().refreshBalanceView();
                    }
                    WalletInteractor2.getInstance().dismissDialog();
                }
            } else {
                FragmentActivity topActivity = AppDataContainer.getInstance().getTopActivity();
                if (topActivity != null && topActivity instanceof GSTWalletActivity) {
                    WalletInteractor2.getInstance().showStatusAndRefresh("Sorry, Something went wrong");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates straight to WalletInteractor2 and holds no state of its own.
     */
    @Override
    public void refreshWalletView() {
        WalletInteractor2.getInstance().refreshWallet();
    }
}
