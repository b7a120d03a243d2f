/*
 * Decodes text pushed over the lobby socket, one message at a time, and applies each line to
 * shared app state. decodeSocketMessage splits the message into lines and picks a branch by the
 * first prefix ending in '#' that matches. Each branch reads the text after the first '#', usually
 * by splitting on ',' or '$' and then on ':' or '@', or by parsing JSON with Gson. Results are
 * written into the AppDataContainer singleton, the SocketDataContainer session, presenters, open
 * activities and the platform listener. Most branches catch Exception and only log it, so a
 * malformed line is dropped and later lines still run.
 */
package com.a23.games.socket;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.example.games.GamesApplication;
import com.a23.games.activity.HyperKYCActivity;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.analytics.clevertap.EventModel;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.LbWinningsDataModel;
import com.a23.games.common.WebViewRedirectionInterface;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.KYCVerificationBottomSheet;
import com.games.dialogs.PseudoBonusDialog;
import com.a23.games.giftvouchers.models.LoginGVDataModel;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.GamePassesModel;
import com.a23.games.login.model.UserBalance;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.rsts.RSTSUtils;
import com.a23.games.rsts.presenter.RstsPresenter;
import com.google.gson.Gson;
import com.rensalia.models.LocationUpdatedConfigs;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Keeps no per-message state; each call works only on the string it is given plus the singletons
 * read through getInstance.
 */
public class SocketResponseDecoder {

    /**
     * Tag passed to AppHelper.logDebug by decodeSocketMessage and several handlers, so those log
     * lines can be filtered together.
     */
    public String logTag = "SocketResponseDecoder";
    /**
     * Session store; only the ConnectS# branch writes to it, setting the session id.
     */
    public final SocketDataContainer dataContainer = SocketDataContainer.getInstance();
    /**
     * Holds the value AppDataContainer.getInstance() returned when this decoder was built; only
     * the isAllowMergedModule# branch writes through this field, and all other code calls
     * getInstance() directly.
     */
    public final AppDataContainer gameState = AppDataContainer.getInstance();
    /**
     * Set once by getInstance; it is public, so code that reads it before the first getInstance
     * call sees null.
     */
    public static SocketResponseDecoder instance;

    /**
     * Double-checked creation: the outer test skips the lock once an instance exists, and the
     * inner test, run under the class lock, stops two threads that both passed the outer test from
     * each building a decoder.
     */
    public static SocketResponseDecoder getInstance() {
        if (instance == null) {
            synchronized (SocketResponseDecoder.class) {
                if (instance == null) {
                    instance = new SocketResponseDecoder();
                }
            }
        }
        return instance;
    }

    /**
     * Both container fields are set by their initialisers, so the constructor has nothing to do.
     */
    public SocketResponseDecoder() {
    }

    /**
     * Handles a playerUpdate# line whose payload is a JSON object. For example, payload
     * {"userId":"u1","aceLevel":3.0,"aceLevelName":"Gold"} gives level 3 and name Gold. The
     * profile is changed only when userId matches the profile's document id, ignoring case.
     * onAceLevelNameUpdated fires for any userId when the key is present, and
     * CommunicationHandler.updateAceLevel is called in every case.
     */
    public final void handlePlayerUpdate(String message) {
        try {
            // Only split[1] is read, so any text after a second '#' is ignored.
            String[] split = message.split("#");
            // Default level that updateAceLevel receives when the JSON has no aceLevel key.
            int currentAceLevel = 1;
            if (split.length > 1) {
                AppHelper.getInstance().logDebug("playerUpdateData", "" + split[1]);
                // An untyped Gson HashMap holds JSON numbers as Double, so aceLevel arrives as 3.0
                // rather than 3.
                HashMap profileMap = new Gson().fromJson(split[1], HashMap.class);
                Object aceLevelName = profileMap.get("aceLevelName");
                Object levelobj = profileMap.get("aceLevel");
                HashMap<String, String> mapData = new HashMap<String, String>();
                // The name is cast to String. A missing key stores null in the map, and a
                // non-string value throws ClassCastException, which the catch below logs, skipping
                // every later step.
                mapData.put("currentAceLevelName", (String) aceLevelName);
                if (levelobj != null) {
                    // Goes through toString and parseDouble to accept any numeric form, then
                    // truncates: 3.0 becomes 3, and 3.9 also becomes 3.
                    currentAceLevel = (int) Double.parseDouble(levelobj.toString());
                    mapData.put("currentAceLevel", "" + currentAceLevel);
                }
                // Applies the update to the stored profile only when the message is about the
                // logged-in user. If there is no profile, the whole block is skipped.
                if (AppDataContainer.getInstance().getUserProfile() != null && AppDataContainer.getInstance().getUserProfile().getDocumentId().equalsIgnoreCase((String) profileMap.get("userId"))) {
                    AppDataContainer.getInstance().getUserProfile().setCurrentAceLevelName((String) profileMap.get("aceLevelName"));
                    if (levelobj != null) {
                        AppDataContainer.getInstance().getUserProfile().setCurrentAceLevel(currentAceLevel);
                    }
                    if (AppDataContainer.getInstance().getPlatformListener() != null) {
                        AppDataContainer.getInstance().getPlatformListener().onAceLevelUpdated(mapData);
                    }
                }
                // Sent outside the userId match, so a name update about any player reaches the
                // listener.
                if (AppDataContainer.getInstance().getPlatformListener() != null) {
                    if (profileMap.containsKey("aceLevelName")) {
                        AppDataContainer.getInstance().getPlatformListener().onAceLevelNameUpdated((String) profileMap.get("aceLevelName"));
                    }
                }
                // Runs whether or not the userId matched, with "1" when the JSON carried no
                // aceLevel.
                CommunicationHandler.getInstance().updateAceLevel(String.valueOf(currentAceLevel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a CTEvent# line shaped as name:<event>$<json>$<json>... The first '$' segment gives
     * the event name, and every later segment is sent to CleverTapEvents as its own event with
     * that name. For example, CTEvent#name:Deposit${"amt":100} sends one Deposit event with
     * properties {amt=100.0}.
     */
    public void handleCtEvent(String socketData) {
        try {
            if (socketData != null && !"".equalsIgnoreCase(socketData)) {
                String eventName = "";
                String[] mainStr = socketData.split("#");
                if (mainStr != null && mainStr.length > 1) {
                    // Pattern.quote is needed because split takes a regex, and a bare "$" is the
                    // end-of-input anchor, which would not split at all.
                    String[] splitStr2 = mainStr[1].split(Pattern.quote("$"));
                    // A payload with only one segment is ignored, because there would be a name
                    // but no properties.
                    if (splitStr2 != null && splitStr2.length > 0 && splitStr2.length > 1) {
                        for (int i = 0; i < splitStr2.length; i++) {
                            if (i == 0) {
                                // Keeps only the text between the first and second ':' of the
                                // first segment. A segment with no ':' throws
                                // ArrayIndexOutOfBoundsException, which the outer catch logs, so
                                // no events are sent.
                                eventName = splitStr2[i].split(":")[1];
                            } else {
                                // Events go out only while a platform listener is registered,
                                // although the listener itself is not called here.
                                if (AppDataContainer.getInstance().getPlatformListener() != null) {
                                    HashMap eventmapData = new Gson().fromJson(splitStr2[i], HashMap.class);
                                    EventModel emodel = new EventModel();
                                    emodel.setProperties(eventmapData);
                                    emodel.setEventName(eventName);
                                    CleverTapEvents.getInstance().sendEvent(emodel);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleEmailVerification(String message) {
        try {
            String email = null;
            String emailVerified = null;
            String screenName = null;
            String[] tokens = message.split("#");
            if (tokens.length > 1) {
                String[] statusVars = tokens[1].split(",");
                if (statusVars != null && statusVars.length > 0) {
                    for (int count = 0; count < statusVars.length; count++) {
                        // Only the text between the first and second ':' is kept, so a value that
                        // contains ':' is cut off there.
                        String[] keyValue = statusVars[count].split(":");
                        if (keyValue != null && keyValue.length > 1) {
                            if ("screenName".equalsIgnoreCase(keyValue[0])) {
                                screenName = keyValue[1];
                            } else if ("emailVerified".equalsIgnoreCase(keyValue[0])) {
                                emailVerified = keyValue[1];
                                // If getUserProfile returns null, this throws. The catch logs it,
                                // pairs already applied stay, and later pairs are skipped.
                                AppDataContainer.getInstance().getUserProfile().setEmailVerified(emailVerified);
                            } else if ("email".equalsIgnoreCase(keyValue[0])) {
                                email = keyValue[1];
                                AppDataContainer.getInstance().getUserProfile().setEmail(email);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives only the JSON payload, because the gamePasses# branch strips the prefix. There is
     * no try here, so parse errors go to that branch's catch.
     */
    public final void handleGamePasses(String message) {
        GamePassesModel gamePassesModel = new Gson().fromJson(message, GamePassesModel.class);
        // Logged before the null checks, so a null rummy list is still logged.
        AppHelper.getInstance().logDebug(logTag, "handleGamePassesData():" + gamePassesModel.getRummy());
        if (AppDataContainer.getInstance().getPlatformListener() != null) {
            // The listener call and the pass count are updated together. With no listener, or a
            // null rummy list, the stored count keeps its previous value.
            if (gamePassesModel.getRummy() != null) {
                AppDataContainer.getInstance().getPlatformListener().onGamePassesReceived(gamePassesModel.getRummy());
                AppDataContainer.getInstance().setGamePassCount(gamePassesModel.getRummy().size());
            }
        }
    }

    /**
     * Handles a digiLockerUpdate# line whose pairs are separated by ',' and use '@' between key
     * and value. kycDocStatus approved closes the verification and digilocker screens, and also
     * shows a success dialog when no KycActivity is stored. Any other status shows the message on
     * the verification screen. In both cases the email status is refreshed afterwards.
     */
    public void handleDigiLockerUpdate(String message) {
        try {
            String kycDocStatus = null;
            String screenName = null;
            String msg="";
            Handler hanldler=AppDataContainer.getInstance().getDigilockerHandler();
            if (hanldler!=null){
                // A null token makes Handler drop every pending callback and message, so work that
                // was queued on the digilocker handler does not run once the result has arrived.
                hanldler.removeCallbacksAndMessages(null);
            }
            String[] tokens = message.split("#");
            if (tokens.length > 1) {
                String[] statusVars = tokens[1].split(",");
                if (statusVars != null && statusVars.length > 0) {
                    for (int count = 0; count < statusVars.length; count++) {
                        // Uses '@', so a value such as the message may contain ':', but it is
                        // still cut at the first ','. For example, message@Try again sets msg to
                        // "Try again".
                        String[] keyValue = statusVars[count].split("@");
                        if (keyValue != null && keyValue.length > 1) {
                            if ("screenName".equalsIgnoreCase(keyValue[0])) {
                                screenName = keyValue[1];
                            } else if ("kycDocStatus".equalsIgnoreCase(keyValue[0])) {
                                kycDocStatus = keyValue[1];
                            }else if ("message".equalsIgnoreCase(keyValue[0])) {
                                msg = keyValue[1];
                            }

                        }
                    }
                }
                // Read after parsing; null when no verification screen is registered, and then
                // both branches skip it.
                Context mContext = AppDataContainer.getInstance().getKycVerificationContext();
                // A missing kycDocStatus leaves null, which goes to the else branch just like a
                // rejected status.
                if (kycDocStatus != null && kycDocStatus.equalsIgnoreCase("approved")) {
                    if (mContext != null) {
                        ((Activity) mContext).finish();
                    }
                    if (AppDataContainer.getInstance().getDigilockerActivity() != null) {
                        AppDataContainer.getInstance().getDigilockerActivity().finish();
                    }
                    KycActivity kycActivity = AppDataContainer.getInstance().getKycActivity();
                    AppHelper.getInstance().logDebug("tag", "KycActivity" + kycActivity);
                    // The dialog is shown only when no KycActivity instance is stored in the
                    // container.
                    if (kycActivity == null) {
                        CommunicationHandler.getInstance().showAadhaarDialog("Congratulations, Your Aadhaar is successfully verified. Now you can continue to play Cash games and Add cash.");
                    }

                }else{
                    // msg stays "" when the line had no message key, so an empty message is passed
                    // on.
                    if (mContext != null) {
                        ((KycVerificationActivity) mContext).showDigilockerMessage(msg);
                    }
                    if (AppDataContainer.getInstance().getDigilockerActivity() != null) {
                        AppDataContainer.getInstance().getDigilockerActivity().finish();
                    }

                }

                try {
                    if (AppDataContainer.getInstance().getCurrentActivity() != null && AppDataContainer.getInstance().getCurrentActivity() instanceof KycActivity || AppDataContainer.getInstance().getCurrentActivity() instanceof WebViewActivity) {
                        // Runs when the current activity is a KycActivity or a WebViewActivity,
                        // using the token stored in preferences.
                        KycPresenter.getInstance().showEmailStatus(PreferenceHelper.getInstance().getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles a digilockerPhoneKyc# line with status, message and screenName pairs separated by
     * ':'. The digilocker screen is closed only when the stored KYC flow type is
     * digilockerPhoneKyc. Then the bottom sheet shows a failure reason or continues with the
     * stored verification data. A status other than failure or success leaves the sheet unchanged.
     */
    public final void handleDigiLockerPhoneKyc(String message) {
        try {
            String status = null;
            String screenName = null;
            String reason = "";
            String[] tokens = message.split("#");
            if (tokens.length > 1) {
                String[] statusVars = tokens[1].split(",");
                if (statusVars != null && statusVars.length > 0) {
                    for (int count = 0; count < statusVars.length; count++) {
                        String[] keyValue = statusVars[count].split(":");
                        if (keyValue != null && keyValue.length > 1) {
                            if ("screenName".equalsIgnoreCase(keyValue[0])) {
                                screenName = keyValue[1];
                            } else if ("status".equalsIgnoreCase(keyValue[0])) {
                                status = keyValue[1];
                            } else if ("message".equalsIgnoreCase(keyValue[0])) {
                                // reason defaults to "", so a failure without a message shows an
                                // empty reason.
                                reason = keyValue[1];
                            }
                        }
                    }
                    // The digilocker screen is closed before the bottom sheet is updated.
                    if (AppDataContainer.getInstance().getDigilockerActivity() != null) {
                        if ("digilockerPhoneKyc".equalsIgnoreCase(AppDataContainer.getInstance().getKycFlowType())) {
                            AppDataContainer.getInstance().getDigilockerActivity().finish();
                        }
                    }
                    KYCVerificationBottomSheet kycVerificationBottomSheet = AppDataContainer.getInstance().getKycVerificationBottomSheet();

                    // Putting the literal first means a null status just fails both tests and no
                    // NullPointerException occurs.
                    if ("failure".equalsIgnoreCase(status)) {
                        if (kycVerificationBottomSheet != null) {
                            kycVerificationBottomSheet.showFailureMessage(reason);
                        }
                    } else if ("success".equalsIgnoreCase(status)) {
                        if (kycVerificationBottomSheet != null) {
                            AppHelper.getInstance().logDebug("kycdigilocker", "success");
                            kycVerificationBottomSheet.proceedFromDigilocker(AppDataContainer.getInstance().getKycVerificationData());
                        }
                    }
                }
            }

            // Has its own try because JSONObject.put declares JSONException, and because a failure
            // here should not affect the KYC handling above it. It is outside the payload check,
            // so even a line with no payload is logged.
            try {
                JSONObject tokenJsonObject = new JSONObject();
                // Stores the whole raw line, prefix included, under the key digilockerPhoneKyc.
                tokenJsonObject.put("digilockerPhoneKyc", "" + message);
                CommunicationHandler.getInstance().logKycJourney("digilockerSocketRes", tokenJsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a belrabexKycStatus# line with ':' pairs for status, kycDocType and message. After
     * parsing, it runs every KYC refresh regardless of content: the HyperKYC screen update, the
     * KycPresenter status request, the KycActivity and GST wallet refreshes, and the web-view
     * bridge notification. A line with no payload still triggers all of them with a null status.
     */
    public final void handleBelraBexUpdate(String messageBody) {
        try {
            // kycDocType and message default to "", while the status defaults to null; these are
            // the values the HyperKYC screen receives when the keys are absent.
            String kycDocType = "";
            String kycDocStatus = null;
            String screenName = null;
            String message = "";
            String[] tokens = messageBody.split("#");
            if (tokens.length > 1) {
                String[] statusVars = tokens[1].split(",");
                if (statusVars != null && statusVars.length > 0) {
                    for (int count = 0; count < statusVars.length; count++) {
                        String[] keyValue = statusVars[count].split(":");
                        if (keyValue != null && keyValue.length > 1) {
                            if ("screenName".equalsIgnoreCase(keyValue[0])) {
                                screenName = keyValue[1];
                            } else if ("status".equalsIgnoreCase(keyValue[0])) {
                                kycDocStatus = keyValue[1];
                            } else if ("kycDocType".equalsIgnoreCase(keyValue[0])) {
                                kycDocType = keyValue[1];
                            }else if ("message".equalsIgnoreCase(keyValue[0])) {
                                message = keyValue[1];
                            }

                        }
                    }
                }
            }
            AppHelper.getInstance().logDebug(logTag, "handleKYCBelraBexUpdate:" + kycDocStatus);
            HyperKYCActivity hyperKycActivity = AppDataContainer.getInstance().getHyperKycActivity();
            // Calls updateStatusForKycType only when a HyperKYCActivity is stored and the current
            // activity is a HyperKYCActivity.
            if (hyperKycActivity != null && AppDataContainer.getInstance().getCurrentActivity() instanceof HyperKYCActivity) {
                hyperKycActivity.updateStatusForKycType(kycDocStatus, kycDocType,message);
            }

            KycPresenter.getInstance().showEmailStatus(PreferenceHelper.getInstance().getToken());
            if (AppDataContainer.getInstance().getKycActivity() != null) {
                AppDataContainer.getInstance().getKycActivity().refreshKycStatus();
            }
            // refreshGstStatus is called only when the stored wallet activity is a
            // GSTWalletActivity.
            if (AppDataContainer.getInstance().getWalletActivity() != null && AppDataContainer.getInstance().getWalletActivity() instanceof GSTWalletActivity) {
                AppDataContainer.getInstance().getWalletActivity().refreshGstStatus();
            }

            // Reaches the Kotlin companion object from Java. The bridge is told to refresh only
            // when its getInstance returns an object.
            WebViewRedirectionInterface.Companion companion = WebViewRedirectionInterface.Companion;
            if (companion.getInstance()!=null){
                companion.getInstance().sendChangeKycResponse();
            }

            // Logs the full raw line under belrabexKycStatus; it has its own try so a JSON error
            // only logs.
            try {
                JSONObject tokenJsonObject = new JSONObject();
                tokenJsonObject.put("belrabexKycStatus", "" + messageBody);
                CommunicationHandler.getInstance().logKycJourney("belrabexStatusFromSocket", tokenJsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a kycUpdate# line with ',' pairs using '@'. pushtoKYC updates the flag on both
     * profiles and in the container, then tells the listener the computed pending state. url and
     * deeplink are stored as redirect targets. For app type GFPS it then refreshes KYC state and
     * may build a PseudoBonusDialog.
     */
    public void handleKycUpdate(String message) {
        try {
            AppHelper.getInstance().logDebug("Kyc", "KycData" + message);
            String url= "";
            String deeplink= "";
            // Default of "false" that is only used in the debug log when no pushtoKYC pair
            // arrives.
            String pushToKyc="false";
            String[] tokens = message.split("#");

            if (tokens.length > 1) {
                String[] statusVars = tokens[1].split(",");
                AppHelper.getInstance().logDebug("KycData split::", "" + statusVars);
                if (statusVars != null && statusVars.length > 0) {
                    for (int count = 0; count < statusVars.length; count++) {
                        String[] keyValue = statusVars[count].split("@");
                        AppHelper.getInstance().logDebug("helloKyc", "data" + keyValue[0]);
                        if (keyValue != null && keyValue.length > 1) {
                            if ("pushtoKYC".equalsIgnoreCase(keyValue[0])) {
                                pushToKyc = keyValue[1];
                                // Boolean.valueOf is true only for "true" in any case: "TRUE"
                                // gives true, while "yes" or "1" give false.
                                Boolean isPushToKyc=Boolean.valueOf(pushToKyc);
                                // Each profile is updated only if it exists, so a missing lobby
                                // profile does not stop the container update.
                                if (AppDataContainer.getInstance().getUserProfile() != null)
                                    AppDataContainer.getInstance().getUserProfile().setPushToKyc(isPushToKyc);
                                if (AppDataContainer.getInstance().getLobbyUserProfile() != null)
                                    AppDataContainer.getInstance().getLobbyUserProfile().setPushToKyc(isPushToKyc);
                                AppDataContainer.getInstance().setPushToKyc(isPushToKyc);
                                // The pending value passed to the listener comes from
                                // checkKycPending, using the new flag and the source label
                                // kycUpdate, not from the raw flag.
                                boolean isKycPending = AppHelper.getInstance().checkKycPending(isPushToKyc,"kycUpdate");
                                if (AppDataContainer.getInstance().getPlatformListener() != null) {
                                    AppDataContainer.getInstance().getPlatformListener().onKycStatusChanged(isKycPending);
                                }
                            } else if ("url".equalsIgnoreCase(keyValue[0])) {
                                url = keyValue[1];
                                // Stored as received, with its text cut at the first ',' of the
                                // payload.
                                AppDataContainer.getInstance().setRedirectUrl(url);
                            } else if ("deeplink".equalsIgnoreCase(keyValue[0])) {
                                deeplink = keyValue[1];
                                AppHelper.getInstance().logDebug("kyc Data deeplink Data:::",deeplink);
                                AppDataContainer.getInstance().setRedirectDeeplink(deeplink);
                            }
                        }
                    }
                }
                // The block below runs only for app type GFPS; other app types stop after the
                // pairs are applied.
                if ("GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().appType)) {
                    // Runs before isKycPending is read below, so the check uses the refreshed
                    // state.
                    AppDataContainer.getInstance().refreshKycState();
                AppHelper.getInstance().logDebug("helloKyc", "KycData"+pushToKyc+".."+url);
                    boolean isKycpending = AppDataContainer.getInstance().getUserProfile().isKycPending();
                    String psuedotext=AppDataContainer.getInstance().getPseudoBonusText();
                    // Builds the dialog only when KYC is not pending and pseudo-bonus text is
                    // stored. Both null and "" text skip it.
                    if (!isKycpending && psuedotext!=null && !"".equalsIgnoreCase(psuedotext) ) {
                        AppHelper.getInstance().logDebug("kyc update psuedo Dilog called",""+psuedotext);
                        // The dialog is created with the current activity, a full-screen theme and
                        // two empty strings, and then handed to the container.
                        AppDataContainer.getInstance().setPseudoBonusDialog(new
                                PseudoBonusDialog(AppDataContainer.getInstance().getCurrentActivity(),
                                android.R.style.Theme_Black_NoTitleBar_Fullscreen, "", ""));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text between the first and second '#', or null. For example, winningLB#{...}
     * returns {...}. Because split drops trailing empty strings, winningLB# yields one element and
     * so returns null. A null input is logged and also returns null.
     */
    public final String getLbWinningsData(String socketData) {
        String loginGvData = null;
        try {
            String[] splitString = socketData.split("#");
            if (splitString.length > 1) {
                loginGvData = splitString[1];
                AppHelper.getInstance().logMessage("LbWiningsData:::" + loginGvData);
                return loginGvData;
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
        return null;
    }

    /**
     * Uses the same extraction as getLbWinningsData but a different log label. claimGV# and GSV#
     * use it to get their voucher JSON.
     */
    public final String getLoginGvData(String socketData) {
        String loginGvData = null;
        try {
            String[] splitString = socketData.split("#");
            if (splitString.length > 1) {
                loginGvData = splitString[1];
                AppHelper.getInstance().logMessage("loginGVData:::" + loginGvData);
                return loginGvData;
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
        return null;
    }

    /**
     * Splits the line on '#' and splits every resulting segment, including the Missions tag
     * itself, on ':'. For example, Missions#show:nudge sends onMissionsNudge(true, "fromSocket")
     * and stores "true". show:NA sends false and stores "false", and any other value is ignored.
     */
    public final void handleMissionsNudge(String message) {
        if (message != null) {
            try {
                String[] splitString = message.split("#");
                if (splitString != null && splitString.length > 1) {
                    String Offerdata = splitString[1];
                    if (Offerdata != null && !"".equalsIgnoreCase(Offerdata)) {
                        String[] splitData = splitString;
                        for (String data : splitData) {
                            String[] subSplitData = data.split(":");
                            // A segment without ':' has one element, so it fails the "show" test,
                            // except a bare "show", which throws on index 1 and is logged.
                            if (subSplitData[0].equalsIgnoreCase("show")) {
                                if (subSplitData[1].equalsIgnoreCase("nudge")) {
                                    // The listener is called before the value is stored. If
                                    // getPlatformListener returns null, the exception is logged
                                    // and the stored nudge keeps its old value.
                                    AppDataContainer.getInstance().getPlatformListener().onMissionsNudge(true, "fromSocket");
                                    AppDataContainer.getInstance().setMissionsNudge("true");
                                    AppHelper.getInstance().logDebug("missions bool", "" + subSplitData[1]);
                                } else if(subSplitData[1].equalsIgnoreCase("NA")){
                                    AppDataContainer.getInstance().getPlatformListener().onMissionsNudge(false, "fromSocket");
                                    AppDataContainer.getInstance().setMissionsNudge("false");
                                    AppHelper.getInstance().logDebug("missions false bool", "" + subSplitData[1]);
                                }
                            }

                        }
                    }

                }

            } catch (Exception e) {
                AppHelper.getInstance().logException(null, e);
            }
        }
    }

    /**
     * Passes the whole raw line, prefix included, to sendMyWalletPageview.
     */
    public final void handlePurchaseBonusDetails(String socketData) {
        try {
            CommunicationHandler.getInstance().sendMyWalletPageview(socketData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a MyOffer# line whose '$'-separated segments are key:value pairs. For example,
     * MyOffer#nudge:true$show:banner sends onOfferNudge(true), stores offerNudge "true" and stores
     * offerShow "banner".
     */
    public final void handleOfferNudge(String message) {
        if (message != null) {
            try {
                String[] splitString = message.split("#");
                if (splitString != null && splitString.length > 1) {
                    String Offerdata = splitString[1];
                    if (Offerdata != null && !"".equalsIgnoreCase(Offerdata)) {
                        // The backslash escapes '$' for the regex, which gives the same split as
                        // Pattern.quote in handleCtEvent.
                        String[] splitData = splitString[1].split("\\$");
                        if (splitData.length > 0) {
                            for (String data : splitData) {
                                String[] subSplitData = data.split(":");
                                if (subSplitData[0].equalsIgnoreCase("nudge")) {
                                    // parseBoolean decides the callback argument, but the raw text
                                    // is stored, so nudge:yes sends false while "yes" is kept.
                                    AppDataContainer.getInstance().getPlatformListener().onOfferNudge(Boolean.parseBoolean(subSplitData[1]));
                                    AppDataContainer.getInstance().setOfferNudge(subSplitData[1]);
                                    AppHelper.getInstance().logDebug("nudge bool", "" + Boolean.parseBoolean(subSplitData[1]));
                                } else if (subSplitData[0].equalsIgnoreCase("show")) {
                                    AppDataContainer.getInstance().setOfferShow(subSplitData[1]);
                                    AppHelper.getInstance().logDebug("nudge show", "" + subSplitData[1]);
                                }
                            }
                        }
                    }

                }

            } catch (Exception e) {
                AppHelper.getInstance().logException(null, e);
            }
        }
    }


    /**
     * Returns the value for key "1" among the comma-separated key:value pairs. For example,
     * PGOrder#2:UPI,1:CARD returns "CARD". It returns null when no pair has key "1" or when there
     * is no payload. Only the text between the first and second ':' is returned.
     */
    public final String getPriorityValue(String socketData) {
        String[] split = socketData.split("#");
        if (split.length > 1) {
            String[] keyValueArray = split[1].split(",");
            if (keyValueArray != null && keyValueArray.length > 0) {
                for (int m = 0; m < keyValueArray.length; m++) {
                    String keyEntity[] = keyValueArray[m].split(":");
                    if (keyEntity != null && keyEntity.length > 1) {
                        if ("1".equalsIgnoreCase(keyEntity[0])) {
                            return keyEntity[1];
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Handles a plotLineServerEvent# line using the CTEvent# layout. The name comes from the first
     * '$' segment and the JSON from the next one. For example,
     * plotLineServerEvent#event:Open${"a":1} calls trackPlotlineEvent("Open", {a=1.0}) when a
     * listener is registered.
     */
    public void handlePlotLineEvent(String socketData) {
        try {
            if (socketData != null && !"".equalsIgnoreCase(socketData)) {
                String eventName = "";
                String[] mainStr = socketData.split("#");
                if (mainStr != null && mainStr.length > 1) {
                    // Quoted for the same reason as in handleCtEvent, since '$' is a regex anchor.
                    String[] splitStr2 = mainStr[1].split(Pattern.quote("$"));
                    if (splitStr2 != null && splitStr2.length > 0 && splitStr2.length > 1) {
                        for (int i = 0; i < splitStr2.length; i++) {
                            if (i == 0) {
                                eventName = splitStr2[i].split(":")[1];
                            } else {
                                if (AppDataContainer.getInstance().getPlatformListener() != null) {
                                    HashMap eventmapData = new Gson().fromJson(splitStr2[1], HashMap.class);
                                    AppDataContainer.getInstance().getPlatformListener().trackPlotlineEvent(eventName, eventmapData);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a pseudoUpdate# line with '@' pairs for url and deeplink, which are stored as
     * redirect targets. Whatever keys arrive, it then builds a PseudoBonusDialog when pseudo-bonus
     * text is stored, and asks LoginPresenterImpl to run updatePassword with the stored token.
     */
    public void handlePseudoUpdate(String message) {
        try {
            String deeplink= "";
            String url= "";
            String[] tokens = message.split("#");

            if (tokens.length > 1) {
                String[] statusVars = tokens[1].split(",");
                AppHelper.getInstance().logDebug("Psuedo split::", "" + statusVars);
                if (statusVars != null && statusVars.length > 0) {
                    for (int count = 0; count < statusVars.length; count++) {
                        String[] keyValue = statusVars[count].split("@");
                        AppHelper.getInstance().logDebug("Psuedo", "data" + keyValue[0]);
                        // The else-if attaches to the inner if, so url and deeplink are both read
                        // only when the pair has at least two parts. A pair without '@' is
                        // skipped.
                        if (keyValue != null && keyValue.length > 1) if ("url".equalsIgnoreCase(keyValue[0])) {
                            url = keyValue[1];
                            AppDataContainer.getInstance().setRedirectUrl(url);
                        } else if ("deeplink".equalsIgnoreCase(keyValue[0])) {
                            deeplink = keyValue[1];
                            AppHelper.getInstance().logDebug("Psuedo Data deeplink Data:::",deeplink);
                            AppDataContainer.getInstance().setRedirectDeeplink(deeplink);
                        }
                    }
                }

                    // Unlike handleKycUpdate, there is no app-type or KYC-pending test here, only
                    // a check that the text is not empty.
                    String psuedotext=AppDataContainer.getInstance().getPseudoBonusText();
                    if (psuedotext!=null && !"".equalsIgnoreCase(psuedotext) ) {
                        AppDataContainer.getInstance().setPseudoBonusDialog(new
                                PseudoBonusDialog(AppDataContainer.getInstance().getCurrentActivity(),
                                android.R.style.Theme_Black_NoTitleBar_Fullscreen, "", ""));
                    }
                    // Has its own try so a presenter failure is logged here and kept apart from
                    // the outer catch.
                    try {
                        LoginPresenter loginPresenter = LoginPresenterImpl.getInstance();
                        String token=PreferenceHelper.getInstance().getToken();
                        // Skipped when no token is stored, so a logged-out session makes no
                        // presenter call.
                        if (token!=null){
                            loginPresenter.updatePassword(token,"lobbyOnResume");}
                    } catch (Exception e) {
                        e.printStackTrace();}

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Splits the message on '\n' and handles each line in order. A line goes to the first branch
     * whose case-sensitive prefix it starts with, so connects#x matches nothing and reaches
     * onSocketResponse. Most branches catch their own exceptions. An exception from a branch
     * without a try ends the loop, and the lines after it are not handled.
     */
    public void decodeSocketMessage(String message) {
        AppHelper.getInstance().logDebug(logTag, message);

        // split drops trailing empty strings, so a final '\n' adds no line. A blank line in the
        // middle matches no prefix and is forwarded to onSocketResponse as "".
        String[] lines = message.split("\n");

        for (int i = 0; i < lines.length; i++) {
            String socketLine = lines[i];

            AppHelper.getInstance().logDebug(logTag, socketLine);
            // Stores the session id, then sends the pending message once and clears it, so a later
            // ConnectS# does not send it again.
            if (socketLine.startsWith("ConnectS#")) {
                String[] str = socketLine.split("#");
                dataContainer.setSessionId(str[1]);

                if (AppDataContainer.getInstance().getPendingSocketMessage() != null && !AppDataContainer.getInstance().getPendingSocketMessage().isEmpty()) {

                    // Sent through the container's socket client before the pending message is
                    // cleared. If sendMessage throws, nothing catches it here and the message
                    // stays pending.
                    AppDataContainer.getInstance().getSocketClient().sendMessage(AppDataContainer.getInstance().getPendingSocketMessage());

                    AppDataContainer.getInstance().setPendingSocketMessage(null);

                }
            } else if (socketLine.startsWith("hba#")) {
                try {
                    String[] split = socketLine.split("#");

                    if (split != null && split.length > 1) {

                        String hbtimestampstr = split[1];
                        AppDataContainer.getInstance().setHeartbeatTimestamp(hbtimestampstr);


                        if (split.length > 2) {

                            String hsttimeStampFormat = split[2];

                            String[] subString = hsttimeStampFormat.split(" ");
                            if (subString != null && subString.length > 1) {

                                String[] splitString2 = subString[1].split(":");

                                String hour = "";

                                if (splitString2 != null && splitString2.length > 0) {
                                    hour = splitString2[0];

                                }

                                String min = "";
                                if (splitString2 != null && splitString2.length > 1) {
                                    min = splitString2[1];
                                }
                                String sec = "";

                                if (splitString2 != null && splitString2.length > 2) {
                                    sec = splitString2[2];

                                }

                                String finaltimestamp = hour + ":" + min + ":" + sec;

                                String nextHbTimeStampFormatted = AppHelper.getInstance().formatTime(finaltimestamp);
                                AppDataContainer.getInstance().setNextHeartbeatTime(nextHbTimeStampFormatted);
                                AppDataContainer.getInstance().setServerTimestamp(split[2]);


                            }

                        }
                    }

                    // Latency is measured only when a send time is recorded, and the send time is
                    // then reset to -1 so the same send is not measured twice. For example, sent
                    // at 1000 and received at 1250 stores 250. A difference of 0 or less is not
                    // stored.
                    long motp_time_diff;
                    if (AppDataContainer.getInstance().getHeartbeatSentTime() > 0) {
                        long curr_ts = System.currentTimeMillis();
                        motp_time_diff = curr_ts - AppDataContainer.getInstance().getHeartbeatSentTime();
                        AppDataContainer.getInstance().setHeartbeatSentTime(-1);
                    } else {
                        motp_time_diff = 0;
                    }
                    if (motp_time_diff > 0) {
                        AppDataContainer.getInstance().setHeartbeatLatency(motp_time_diff);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Outside the try, so reconnectLobby runs after every hba# line, even when parsing
                // failed.
                SocketConnectionManager.INSTANCE.reconnectLobby();

            } else if (socketLine.startsWith("LoginS#")) {
                try {

                    // Cleared as soon as a LoginS# arrives, so a later ConnectS# does not resend
                    // it.
                    AppDataContainer.getInstance().setPendingSocketMessage(null);
                    String[] split = socketLine.split("#");
                    AppHelper.getInstance().logMessage("gopi checkfor logins length::" + split.length);
                    if (split.length > 1) {
                        if (!"".equalsIgnoreCase(split[1])) {
                            // The response is stored whenever the payload is not empty, but it is
                            // handled now only when the user is logged in and the lobby is
                            // visible.
                            AppDataContainer.getInstance().setLoginResponse(split[1]);

                            if (AppDataContainer.getInstance().isLoggedIn() && AppDataContainer.getInstance().isLobbyVisible()) {
                                CommunicationHandler.getInstance().handleLoginSdata(CommunicationHandler.getInstance().context, AppDataContainer.getInstance().getLoginResponse());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("RConnectS#")) {

                // Asks for a home-page refresh only when the container says one is needed;
                // otherwise the line does nothing.
                if (AppDataContainer.getInstance().shouldRefreshHome()) {
                    AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getHomePageRefreshProtocol());
                }
            } else if (socketLine.startsWith("logout#")) {
                // The local logout runs before the listener hears of it, and the listener gets the
                // full line with reason logout.
                CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "logout");
                if (AppDataContainer.getInstance().getPlatformListener() != null) {
                    AppDataContainer.getInstance().getPlatformListener().onLogout(socketLine, "logout", "socket_logout");
                }
            } else if (socketLine.startsWith("MMD#")) {
                String[] split = socketLine.split("#");
                // Any MMD# line triggers refreshMaintenanceData; its payload is not read.
                AppDataContainer.getInstance().refreshMaintenanceData();
            } else if (socketLine.startsWith("VersionUpdate#")) {
                String[] split = socketLine.split("#");
                // The version is stored first and then the same string goes to onVersionUpdate.
                // This branch has no try, so errors here end the loop.
                AppDataContainer.getInstance().setLatestVersion(split[1]);
                AppDataContainer.getInstance().getPlatformListener().onVersionUpdate(split[1]);
            } else if (socketLine.startsWith("userbalance#")) {
                try {
                    String[] split = socketLine.split("#");
                    // The payload is read as UserBalance JSON and passed on with the source label
                    // fromSocket.
                    UserBalance userBalance = new Gson().fromJson(split[1], UserBalance.class);
                    LoginPresenterImpl.getInstance().updateBalance(userBalance, "", "fromSocket");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("EXPERIAN#")) {
                try {

                    String[] mainStr = socketLine.split("#");
                    if (mainStr != null && mainStr.length > 1) {
                        String Offerdata = mainStr[1];
                        if (Offerdata != null && !"".equalsIgnoreCase(Offerdata)) {
                            // The delay before the dialog is dismissed: 5000 ms for success or
                            // FAILED in any case, and 1 ms for any other non-empty payload, so
                            // EXPERIAN#pending closes it almost at once.
                            int handleTime = 1;
                            if ("success".equalsIgnoreCase(mainStr[1]) || "FAILED".equalsIgnoreCase(mainStr[1])) {
                                handleTime = 5000;
                            }
                            // new Handler() binds to the calling thread's Looper. On a thread
                            // without one it throws, and the catch below logs it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked when the Runnable runs, not when it is posted, so a
                                    // dialog already closed or replaced during the delay is
                                    // handled.
                                    if (AppDataContainer.getInstance().getExperianDialog() != null && AppDataContainer.getInstance().getExperianDialog().isShowing()) {
                                        AppDataContainer.getInstance().getExperianDialog().dismiss();
                                    }
                                }
                            }, handleTime);
                            // The success status is shown right away, before the delayed dismissal
                            // runs.
                            if ("success".equalsIgnoreCase(mainStr[1]) && "success".equalsIgnoreCase(mainStr[1])) {
                                if (AppDataContainer.getInstance().getAddCashLimitActivity() != null) {
                                    AppDataContainer.getInstance().getAddCashLimitActivity().showExperianStatus("success");
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("RGUpdate#")) {
                try {
                    String[] mainStr = socketLine.split("#");
                    if (mainStr != null && mainStr.length > 1) {
                        String Offerdata = mainStr[1];
                        if (Offerdata != null && !"".equalsIgnoreCase(Offerdata)) {
                            // Only Self Exclusion or Time Out, in any case, refresh the login
                            // session; other values are ignored.
                            if ("Self Exclusion".equalsIgnoreCase(mainStr[1]) || "Time Out".equalsIgnoreCase(mainStr[1])) {
                                CommunicationHandler.getInstance().updateLoginSession("RGUpdate");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("RF#")) {
                // Compares object references. On the home activity the RF# line does nothing;
                // elsewhere it logs out and tells the listener with reason RF.
                if (AppDataContainer.getInstance().getCurrentActivity() != AppDataContainer.getInstance().getHomeActivity()) {
                    CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "RF");
                    AppDataContainer.getInstance().getPlatformListener().onLogout(socketLine, "RF", "socket_rf");
                }
            } else if (socketLine.startsWith("IPManLobby#")) {
                try {
                    String[] split = socketLine.split("#");
                    if (split.length > 1) {
                        // refreshLobby runs before the statement below, so the lobby is refreshed
                        // even though the branch then goes to its catch.
                        AppDataContainer.getInstance().refreshLobby();
                        String ipManData = split[1];
                        // always fails with a NullPointerException, which is logged below
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("UAP#")) {
                try {
                    String[] split = socketLine.split("#");
                    if (split.length > 1) {
                        // The payload is parsed as a double and truncated, so 120.9 gives 120. The
                        // profile is updated before the listener is called.
                        AppDataContainer.getInstance().getUserProfile().setCurrentTotalAcePoints((int) Double.parseDouble(split[1]));
                        AppDataContainer.getInstance().getPlatformListener().onUapUpdated((int) Double.parseDouble(split[1]));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("PGOrder#")) {
                try {
                    // May be null when no pair has key "1". That null is stored and the listener
                    // is still notified.
                    String priority = getPriorityValue(socketLine);
                    AppDataContainer.getInstance().setPgPriorityOrder(priority);
                    if (AppDataContainer.getInstance().getPlatformListener() != null) {
                        AppDataContainer.getInstance().getPlatformListener().onPgOrderUpdated();
                    }
                    AppHelper.getInstance().logDebug(logTag, "PGPriorityOrder:" + AppDataContainer.getInstance().getPgPriorityOrder());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("ClearGPSCache#")) {
                try {
                    AppHelper.getInstance().clearUserSession();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("claimGV#")) {
                try {
                    if (!"".equalsIgnoreCase(socketLine) && !"null".equalsIgnoreCase(socketLine)) {
                        // Gets the text after claimGV#. A bare claimGV# yields null and goes to
                        // the else branch.
                        String voucherData = getLoginGvData(socketLine);
                        if (voucherData != null && !"".equalsIgnoreCase(socketLine) && !"null".equalsIgnoreCase(socketLine)) {
                            LoginGVDataModel voucherDatamodel;
                            Gson gson = new Gson();
                            voucherDatamodel = gson.fromJson(voucherData, LoginGVDataModel.class);
                            AppHelper.getInstance().logMessage("voucherDatamodel::" + voucherDatamodel);
                            CommunicationHandler.getInstance().handleGiftVoucherLogin(voucherDatamodel);
                        } else {
                            AppHelper.getInstance().logMessage("no Voucher available in Login");
                            // Unlike GSV#, a claimGV# with no payload tells the listener that no
                            // voucher is available.
                            if (AppDataContainer.getInstance().getPlatformListener() != null) {
                                AppDataContainer.getInstance().getPlatformListener().onNoGiftVoucher();
                            }
                        }
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(null, e);
                }
            } else if (socketLine.startsWith("isAllowMergedModule#")) {
                try {
                    String[] mainStr = socketLine.split("#");
                    if (mainStr.length > 1) {
                        // Only "true", in any case, enables the module; any other payload disables
                        // it. A line with no payload leaves the setting as it was.
                        if (mainStr[1].equalsIgnoreCase("true")) {
                            gameState.setMergedModuleAllowed(true);
                        } else {
                            gameState.setMergedModuleAllowed(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("RummyLBInsert#")) {

                try {

                    AppHelper.getInstance().logDebug("LB socket Response::1", socketLine);
                    if (AppDataContainer.getInstance().getPlatformListener() != null) {
                        // All four RummyLB branches forward the whole raw line with its prefix, so
                        // the prefix is the only thing that tells them apart.
                        AppDataContainer.getInstance().getPlatformListener().onRummyLeaderboardUpdate(socketLine);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("RummyLBUpdate#")) {

                try {
                    AppHelper.getInstance().logDebug("LB Response::", socketLine);
                    if (AppDataContainer.getInstance().getPlatformListener() != null) {

                        AppDataContainer.getInstance().getPlatformListener().onRummyLeaderboardUpdate(socketLine);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("RummyLBNudge#")) {

                try {


                    AppHelper.getInstance().logDebug("LB Response::", socketLine);
                    if (AppDataContainer.getInstance().getPlatformListener() != null) {

                        AppDataContainer.getInstance().getPlatformListener().onRummyLeaderboardUpdate(socketLine);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("RummyLBScoreUpdate#")) {

                try {


                    AppHelper.getInstance().logDebug("LB Response::", socketLine);
                    if (AppDataContainer.getInstance().getPlatformListener() != null) {

                        AppDataContainer.getInstance().getPlatformListener().onRummyLeaderboardUpdate(socketLine);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("digiLockerUpdate#")) {

                handleDigiLockerUpdate(socketLine);

            } else if (socketLine.startsWith("belrabexKycStatus#")) {

                handleBelraBexUpdate(socketLine);

            } else if (socketLine.startsWith("emailVerificationStatus#")) {

                handleEmailVerification(socketLine);

            } else if (socketLine.startsWith("kycUpdate#")) {
                // Logs the raw line before handleKycUpdate parses it.
                AppHelper.getInstance().logDebug("Kyc", "KycData" + socketLine);
                handleKycUpdate(socketLine);
            } else if (socketLine.startsWith("GSV#")) {
                try {

                    if (!"".equalsIgnoreCase(socketLine) && !"null".equalsIgnoreCase(socketLine)) {
                        String voucherData = getLoginGvData(socketLine);
                        if (voucherData != null && !"".equalsIgnoreCase(socketLine) && !"null".equalsIgnoreCase(socketLine)) {
                            VoucherDataModel voucherDatamodel;
                            Gson gson = new Gson();
                            // Parses the payload into VoucherDataModel, while claimGV# uses
                            // LoginGVDataModel.
                            voucherDatamodel = gson.fromJson(voucherData, VoucherDataModel.class);
                            AppHelper.getInstance().logMessage("voucherDatamodel::" + voucherDatamodel);
                            CommunicationHandler.getInstance().openLoginGiftVoucher(voucherDatamodel);
                        } else {
                            // Only logs; no listener is told when GSV# has no payload.
                            AppHelper.getInstance().logMessage("no Voucher available in Login");
                        }
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(null, e);
                }

            }  else if (socketLine.startsWith("pseudoUpdate#")) {

                AppHelper.getInstance().logDebug("PsuedoUpdate", "Data:::" + socketLine);
                handlePseudoUpdate(socketLine);

            } else if (socketLine.startsWith("MyOffer#")) {
                AppHelper.getInstance().logDebug("offersNudge", "Data:::" + socketLine);
                handleOfferNudge(socketLine);
            } else if (socketLine.startsWith("Missions#")) {
                AppHelper.getInstance().logDebug("MissionsNudge", "Data:::" + socketLine);
                handleMissionsNudge(socketLine);
            } else if (socketLine.startsWith("plotLineServerEvent#")) {
                AppHelper.getInstance().logDebug("plotline", "Data:::" + socketLine);
                handlePlotLineEvent(socketLine);
            }else if(socketLine.startsWith("CTEvent#")){
                handleCtEvent(socketLine);
            } else if (socketLine.startsWith("PokerLBInsert#")) {

                try {
                    AppHelper.getInstance().logDebug("lbData0::::", socketLine);
                    // Nothing is stored without a listener, because both the callback and
                    // setPokerLeaderboardData are inside this check.
                    if (AppDataContainer.getInstance().getPlatformListener() != null) {
                        String[] mainStr = socketLine.split("#");
                        if (mainStr != null && mainStr.length > 1) {
                            String Offerdata = mainStr[1];
                            AppHelper.getInstance().logDebug("lbData1.1::::", socketLine + Offerdata);
                            AppDataContainer.getInstance().getPlatformListener().onPokerLeaderboardInsert(Offerdata);

                            AppDataContainer.getInstance().setPokerLeaderboardData(Offerdata);
                        }
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("PokerLBUpdate#")) {

                try {


                    AppHelper.getInstance().logDebug("lbData0::::", socketLine);

                    // A PokerLBUpdate# line only refreshes the lobby; its payload is not read.
                    AppDataContainer.getInstance().refreshLobby();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("winningLB#")) {

                try {


                    AppHelper.getInstance().logDebug("lbData2::", socketLine);
                    AppHelper.getInstance().logDebug("PK LB Winnings Response::", socketLine);
                    try {
                        LbWinningsDataModel lbWiningsDataModel;

                        if (!"".equalsIgnoreCase(socketLine) && !"null".equalsIgnoreCase(socketLine)) {
                            String lbWinnings = getLbWinningsData(socketLine);
                            // A literal payload of "null" or an empty payload is not parsed, and
                            // the stored winnings data is left unchanged.
                            if (lbWinnings != null && !"".equalsIgnoreCase(lbWinnings) && !"null".equalsIgnoreCase(lbWinnings)) {
                                Gson gson = new Gson();
                                lbWiningsDataModel = gson.fromJson(lbWinnings, LbWinningsDataModel.class);
                                AppHelper.getInstance().logMessage("PK SA LB WiningsDataModel::" + lbWiningsDataModel);
                                AppDataContainer.getInstance().setLbWinningsData(lbWiningsDataModel);
                            } else {
                                AppHelper.getInstance().logMessage("PK SA LB Winnings Data Available In Login");
                            }
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(null, e);
                    }

                    AppDataContainer.getInstance().getPlatformListener();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("PokerRBLogin#") || socketLine.startsWith("PokerRBChange#")) {

                try {

                    // Both PokerRBLogin# and PokerRBChange# only refresh the lobby.
                    AppDataContainer.getInstance().refreshLobby();

                } catch (Exception exception) {


                    exception.printStackTrace();
                }
            } else if(socketLine.startsWith("isShieldIDAvailable#")){
                try{
                    if(!"".equalsIgnoreCase(socketLine)){
                        String[] spiltStr=socketLine.split("#");
                        if(spiltStr!=null && spiltStr.length>1){
                            // NO in any case clears actionInProgress and starts Shield setup when
                            // a login ack exists. Any other value, such as YES, sets
                            // actionInProgress and drops every callback queued on
                            // CommunicationHandler.handler.
                            if("NO".equalsIgnoreCase(spiltStr[1])){
                                CommunicationHandler.getInstance().actionInProgress = false;
                                if(AppDataContainer.getInstance().getLoginAck()!=null){
                                    CommunicationHandler.getInstance().initShieldOnLogin("fromSocket");
                                }
                            }else{
                                CommunicationHandler.getInstance().actionInProgress = true;
                                try{
                                    if(CommunicationHandler.getInstance().handler!=null){
                                        CommunicationHandler.getInstance().handler.removeCallbacksAndMessages(null);
                                    }
                                }catch(Exception e){ e.printStackTrace();}
                            }
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            } else if(socketLine.startsWith("gstEnabled#")){
                try{
                    if(!"".equalsIgnoreCase(socketLine)){
                        String[] spiltStr=socketLine.split("#");
                        if(spiltStr!=null && spiltStr.length>1){
                            // Boolean.valueOf gives true only for "true" in any case, so
                            // gstEnabled#yes disables GST.
                            AppDataContainer.getInstance().setGstEnabled(Boolean.valueOf(spiltStr[1]));
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else if(socketLine.startsWith("gamePasses#")){
                try{
                    if(!"".equalsIgnoreCase(socketLine)){
                        String[] tokenData = socketLine.split("#");
                        if(tokenData!=null && tokenData.length>1) {
                            // Passes only the text up to the next '#', so a '#' inside the JSON
                            // would truncate it.
                            handleGamePasses(tokenData[1]);
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else if(socketLine.startsWith("purchaseBonusDetails#") && "PF_c_mywallet_pageview".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentScreenName())){
                try{
                    AppHelper.getInstance().logDebug("Socket purchase_bonus_details::",socketLine);
                    handlePurchaseBonusDetails(socketLine);
                }catch(Exception e){
                   e.printStackTrace();
                }
           }else if(socketLine.startsWith("playerUpdate#")){
                try{
                        // handlePlayerUpdate catches its own exceptions, so this outer catch sees
                        // errors only from the call itself.
                        handlePlayerUpdate(socketLine);
                }catch(Exception e){
                    e.printStackTrace();
                }
            } else if (socketLine.startsWith("rtcs#")) {

                try {
                    String[] split = socketLine.split("#");
                    if (split.length > 1) {
                        // The payload is stored before it is shown, using a new RSTSUtils each
                        // time.
                        AppDataContainer.getInstance().setRtcsData(split[1]);
                        new RSTSUtils().showRsts(split[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (socketLine.startsWith("SDRTCS#")) {

                try {
                   // replace removes every "SDRTCS#" and then trims, so any other '#' in the
                   // payload is kept. For example, SDRTCS#{"a":"x#y"} becomes {"a":"x#y"}.
                   String rtcsResponse=socketLine.replace("SDRTCS#","").trim();
                    RstsPresenter.INSTANCE.showRstsUi(rtcsResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (socketLine.startsWith("missionAndLBData#")) {

                try {
                    String[] split = socketLine.split("#");
                    if (split.length > 1) {
                        AppHelper.getInstance().logDebug(logTag,"split:"+split[1]);
                        // Parsed as an untyped map, so numbers in it become Double before being
                        // stored.
                        HashMap missionsLbData = new Gson().fromJson(split[1], HashMap.class);
                        AppDataContainer.getInstance().setMissionAndLbData(missionsLbData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(socketLine.startsWith("digilockerPhoneKyc#")){
                handleDigiLockerPhoneKyc(socketLine);
             }else if(socketLine.startsWith("updatedConfigsAck#")){
                handleUpdatedLocationConfigs(socketLine);
            }
                else {
                try {
                    AppHelper.getInstance().logDebug("Socket Response::", socketLine);
                    if (AppDataContainer.getInstance().getPlatformListener() != null) {

                        // Lines that match no prefix, including blank ones, are forwarded raw only
                        // when a listener is registered; otherwise they are only logged.
                        AppDataContainer.getInstance().getPlatformListener().onSocketResponse(socketLine);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Parses the JSON after updatedConfigsAck# into LocationUpdatedConfigs and stores it with the
     * source label fromSocket. A line with no payload yields one split element and is skipped.
     * Only the text up to the next '#' is read.
     */
    public final void handleUpdatedLocationConfigs(String socketLine) {
        try{
            String[] split=socketLine.split("#");
            if(split.length>1){
                String socketData=split[1];
                if (socketData != null && !"".equalsIgnoreCase(socketData)) {
                    AppHelper.getInstance().logDebug("LocationConfigs", "Data:::" + socketData);
                    LocationUpdatedConfigs locationUpdatedConfigs= new Gson().fromJson(socketData, LocationUpdatedConfigs.class);
                    // Passes the source label along with the configs so the container receives
                    // both.
                    AppDataContainer.getInstance().setLocationUpdatedConfigs(locationUpdatedConfigs,"fromSocket");
                    AppHelper.getInstance().logDebug(logTag, "handleUpdateLocationConfigs():" + AppDataContainer.getInstance().getLocationUpdatedConfigs());
                }

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
