/*
 * Builds analytics events for login, signup, KYC, add-cash, rewards, referral, redeem and session
 * flows, and hands each one to sendAsyncEvent. That method pushes the event through CTUtil on a
 * background task, forwards it to MixPanelHelper when its lowercased name is in the
 * MixpanelEventNames list, and then passes it to CommunicationHandler's callback. Each public send
 * method reads shared state from the AppDataContainer singleton (config channel, user model,
 * add-cash response, the open GSTWalletActivity, the welcome add-cash request, the bonus list) to
 * fill a new HashMap. Many methods also send the same map to the container's tracker,
 * MixPanelHelper, a Plotline tracker or the MLTLoggerHelper journey log. Most methods wrap their
 * work in try/catch, so missing state logs or prints an exception and drops the event instead of
 * reaching the caller. The object is reached through the lazily built static instance from
 * getInstance, and reset clears it.
 */
package com.a23.games.analytics.clevertap;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.a23.clevertap.util.CTUtil;
import com.example.games.GamesApplication;
import com.example.games.StringResources2;
import com.example.games.Utils.AppsFlyerHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.mixpanel.MixPanelHelper;
import com.a23.games.analytics.mixpanel.MixpanelEventNames;
import com.a23.games.analytics.plotline.PlotlineEventTracker;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.DBLoggerHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.common.ReactCallbacksRequest;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.gstWallet.LimitUpdateResponse;
import com.a23.games.gstWallet.PartialRedeemCancellationData;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.refernearn.MyReferralResponseData;
import com.a23.games.refernearn.model.RefereeData;
import com.a23.games.refernearn.model.RefereeTransactionDetails;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.LimitsBreachModel;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.OrderStatus;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;
import com.example.pendo_plotline.PlotlineHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps no per-event state of its own beyond the static instance and the session handle; every
 * send method builds a new properties map on each call, so two calls never write into one shared
 * map.
 */
public class CleverTapEvents implements AppDataContainer.Analytics {

    /**
     * Set lazily by getInstance and set back to null by reset. It is public, so other code can
     * also read or replace it directly, and whatever it holds is what every getInstance() call
     * inside the send methods uses.
     */
    public static CleverTapEvents instance;
    /**
     * Taken from AppDataContainer.getInstance() once, when this object is constructed. Several
     * methods read the user model through this stored handle while reading the rest of their data
     * through fresh getInstance() calls, so both must refer to the same container for the values
     * to match.
     */
    public final AppDataContainer session = AppDataContainer.getInstance();

    /** A signup page event carrying the channel the user signed up through. */
    public void sendSignupPageDetails(String eventName, String signupChannel) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            // The channel comes from the container's app config; if getAppConfig() returns null
            // this line throws, the catch logs it, and no event is queued. The same holds in every
            // method below that reads the channel first.
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("signupChannel", signupChannel);
            // Sends through the singleton rather than through this object; the two are the same
            // whenever the caller got this instance from getInstance and reset has not run since.
            getInstance().sendAsyncEvent(eventName, properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /** The signup-details event: the channel the user signed up through. */
    public void sendSignupDetailsEvent(String signupChannel) {
        // Reuses the shared builder so both signup events carry the same channel and signupChannel
        // pair and differ only in the event name.
        sendSignupPageDetails("Signup_details", signupChannel);
    }

    /**
     * Sends a page-view event for the signup or login screen, chosen by a case-insensitive match
     * on type; any other type builds the map and sends nothing. On signup it also records referral
     * autofill: for example a stored rafCode "X1" with source "S" gives AutoFill_RAF_Code Y,
     * AutoFill_RAF_Code_SRC S and AutoFill_RAF_Code_VALUE X1, while a null code gives N and a null
     * VALUE.
     */
    public void sendSignupPageView(String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            if ("signup".equalsIgnoreCase(type)) {
                // Null and empty both count as no code; the null test comes first so length() is
                // never called on null.
                if (AppDataContainer.getInstance().getRafCode() != null && AppDataContainer.getInstance().getRafCode().length() > 0) {
                    properties.put("AutoFill_RAF_Code", "Y");
                } else {
                    properties.put("AutoFill_RAF_Code", "N");
                }

                // When there is no source the key is left out entirely instead of being sent
                // empty.
                if (AppDataContainer.getInstance().getRafCodeSource() != null && AppDataContainer.getInstance().getRafCodeSource().length() > 0) {
                    properties.put("AutoFill_RAF_Code_SRC", AppDataContainer.getInstance().getRafCodeSource());
                }

                // Written even when the code is null or empty, so every signup page view carries
                // this key.
                properties.put("AutoFill_RAF_Code_VALUE", AppDataContainer.getInstance().getRafCode());
            }

            // The type is tested a second time so the referral keys stay on the signup branch
            // only; a login page view carries just the channel.
            if ("signup".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_signup_pageview", properties);
            } else if ("login".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_login_pageview", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Reports one of four login OTP screen actions, picked by a case-insensitive match on type:
     * close, view, resend or confirm; any other type sends nothing. All four share channel,
     * Username, Mobile and timestamp, close adds the buttonName argument, and confirm adds the
     * error text and records a timing mark.
     */
    public void sendLoginOtpViewEvent(final String username, final String mobileNo,
                                      final String timestamp, final String buttonName, final String error, final String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Username", username);
            properties.put("Mobile", mobileNo);
            properties.put("timestamp", timestamp);

            if ("login_otp_close".equalsIgnoreCase(type)) {
                // The buttonName argument is stored under the Player_type key on the close event
                // only.
                properties.put("Player_type", buttonName);
                getInstance().sendAsyncEvent("PF_c_login_otpClose", properties);
            } else if ("login_otp_view".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_login_Otp_pageview", properties);
            } else if ("login_otp_resend".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_login_otpResend", properties);
            } else if ("login_otp_confirm".equalsIgnoreCase(type)) {
                properties.put("Error", error);
                getInstance().sendAsyncEvent("PF_c_login_otpConfirm", properties);
                // Only the confirm step records timing: AppHelper logs the mark, and the
                // container's tracker records a time event in the userLogin group. The tracker is
                // not null-checked here, so a null tracker throws after the event has already been
                // queued and the catch only logs it.
                AppHelper.getInstance().logTrackTime("login_otp_confirm");
                AppDataContainer.getInstance().getTracker().trackTimeEvent("TRACK_TIME - login_otp_confirm", "userLogin");
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the login submit event for OTP or password login, picked by type; any other type sends
     * nothing. The Error key is included on both branches, so a successful submit is expected to
     * pass a null or empty error.
     */
    public void sendLoginOtpEvent(final String username, final String mobileNo, final String error,
                                  final String timestamp, final String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Username", username);
            properties.put("Mobile", mobileNo);
            properties.put("Error", error);
            properties.put("timestamp", timestamp);

            if ("otp_login".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_login_loginWithOtp", properties);
            } else if ("pwd_login".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_login_loginWithPassword", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Covers the signup OTP screen: view, close, resend and confirm, chosen by a case-insensitive
     * match on type. Every branch carries channel, Username, Mobile, timestamp and Referral code.
     * Only confirm adds the error text and the OTP submit type and also hands a string-only copy
     * of the map, tagged with the event name, to MLTLoggerHelper's login log.
     */
    public void sendSignupOtpEvent(final String username,
                                   final String mobileNo,
                                   final String refCode,
                                   final String timestamp,
                                   final String error,
                                   final String type,
                                   String otpSubmitType) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Username", username);
            properties.put("Mobile", mobileNo);
            properties.put("timestamp", timestamp);
            properties.put("Referral code", refCode);

            if ("signup_otpView".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_signup_Otp_pageview", properties);
                // The debug log marks only the view step; the other branches send without a log
                // line.
                AppHelper.getInstance().logDebug("event", "PF_c_signup_Otp_pageview");
            } else if ("signup_otp_close".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_signup_OtpClose", properties);
            } else if ("signup_otp_resend".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_signup_OtpResend", properties);
            } else if ("signup_otp_confirm".equalsIgnoreCase(type)) {
                // This branch uses a lowercase error key, unlike the capitalised Error key in the
                // login methods, so reports must read the two separately.
                properties.put("error", error);
                properties.put("OTP Submit Type", otpSubmitType);
                getInstance().sendAsyncEvent("PF_c_signup_OtpConfirm", properties);

                try {
                    // The event name is stored inside the map because logUserLoginEvent receives
                    // only the properties and no separate name.
                    properties.put("eventName", "PF_c_signup_OtpConfirm");
                    // logUserLoginEvent takes a String-to-String map, so only entries whose value
                    // is a String are copied. A null value fails instanceof and is dropped; for
                    // example a null refCode means the logged copy has no Referral code key, while
                    // the queued event still holds it with a null value.
                    HashMap<String, String> propertiesUpdated = new HashMap<String, String>();
                    for (Map.Entry<String, Object> entry : properties.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof String) {
                            propertiesUpdated.put(key, (String) value);
                        }
                    }
                    MLTLoggerHelper.INSTANCE.logUserLoginEvent(propertiesUpdated);
                } catch (Exception e) {
                    // A failure in the login log is printed here and does not undo the event
                    // already queued above.
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the signup continue click with the mobile number, referral code, timestamp and the
     * caller's device id. The first argument is stored under the Error key, so callers pass
     * whatever they want reported as the error in that position.
     */
    public void sendSignupContinueClick(final String username,
                                        final String mobileNo,
                                        final String refCode,
                                        final String timestamp, final String deviceId) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Mobile", mobileNo);
            properties.put("Referral code", refCode);
            properties.put("Error", username);
            properties.put("timestamp", timestamp);
            properties.put("device_id", deviceId);
            getInstance().sendAsyncEvent("PF_c_Signup_ContinueClick", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The channel argument is the social login provider and goes under social_channel, while the
     * channel key keeps the app's own channel. type social_signup or social_login picks the event
     * name; anything else sends nothing.
     */
    public void sendSocialLoginEvent(final String channel, String timestamp, String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("timestamp", timestamp);
            properties.put("social_channel", channel);

            if ("social_signup".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_signup_social", properties);
            } else if ("social_login".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_login_social", properties);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Carries only the caller's timestamp; unlike most events here it has no channel or user
     * fields.
     */
    public void sendSignupReferClick(final String timestamp) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("timestamp", timestamp);
            getInstance().sendAsyncEvent("PF_c_Signup_referClick", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the payment section expand click from the add-cash screen to the event pipeline and
     * Mixpanel, then logs a timestamp to the addCashJourney. The buttonName argument is stored as
     * amount. Bonus and amount fields are read from the GSTWalletActivity the container currently
     * holds and are left out when there is none.
     */
    public void sendPaymentExpandEvent(String buttonName) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            // User fields are added only when a user model is present; without one the event still
            // goes out with the other keys.
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
            }
            properties.put("amount", buttonName);
            if (AppDataContainer.getInstance().getAddCashResponse() != null) {
                // Purchase Count is taken as the add-cash response returns it, without parsing,
                // and is omitted when no response is stored.
                properties.put("Purchase Count", AppDataContainer.getInstance().getAddCashResponse().getTotalDepositsCount());
            }
            if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                // Each bonus is reported as not applicable when it is zero, and the total is sent
                // whenever either bonus is non-zero. For example instant 50 with locked 0 sends
                // the string form of 50 plus 0, while both zero sends not applicable.
                String instantVal = "not applicable";
                if (gstWalletActivity.instantBonus != 0)
                    instantVal = String.valueOf(gstWalletActivity.instantBonus);
                String lockedVal = "not applicable";
                if (gstWalletActivity.lockedBonus != 0)
                    lockedVal = String.valueOf(gstWalletActivity.lockedBonus);
                if (!"not applicable".equalsIgnoreCase(instantVal) || !"not applicable".equalsIgnoreCase(lockedVal)) {
                    String totalBonusValue = String.valueOf((gstWalletActivity.instantBonus) + (gstWalletActivity.lockedBonus));
                    properties.put("totalPurchaseBonusValue", totalBonusValue);
                } else {
                    properties.put("totalPurchaseBonusValue", "not applicable");
                }

                boolean isBonusApplied = false;
                String bonusType = "NA";
                // A bonus counts as applied only when the code is non-null, not NA in any case,
                // and not empty; "na" is not applied, while any other code sets isBonusApplied
                // true and BonusType Normal.
                if (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode)) {
                    isBonusApplied = true;
                    bonusType = "Normal";
                }
                properties.put("BonusCode", gstWalletActivity.bonusCode);
                properties.put("isBonusApplied", isBonusApplied);
                properties.put("BonusType", bonusType);
                // Reads the live text of the activity's amount input view at the moment of the
                // call.
                properties.put("amountEntered", gstWalletActivity.binding.amountInput.getText().toString());
            }
            getInstance().sendAsyncEvent("PF_c_addcash_paymentexpand_click", properties);
            // Mixpanel is called directly in addition to sendAsyncEvent, which also forwards to
            // Mixpanel when the name is on its list.
            MixPanelHelper.getInstance().sendEvent("PF_c_addcash_paymentexpand_click", properties);

            try {
                // The journey entry carries only the current time in milliseconds; the properties
                // map is not included.
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_paymentexpand_click", "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Failures in this method are printed with printStackTrace rather than passed to
            // AppHelper.logException.
            e.printStackTrace();
        }
    }

    /**
     * Sends the GSV voucher claim click, then the same map to the container's tracker when one is
     * set; a missing tracker skips only that second send.
     */
    public void sendGsvClaimEvent(String claimFrom, String voucherType, String timestamp) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }

            properties.put("Voucher_type", voucherType);
            properties.put("claim_from", claimFrom);
            properties.put("timestamp", timestamp);

            getInstance().sendAsyncEvent("PF_c_RTN_GSV_ClaimClick", properties);

            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_RTN_GSV_ClaimClick", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the rewards voucher-code apply click. Voucher_type falls back to NA for null, empty or
     * the literal text null in any case; for example null or "NULL" gives NA, and any other string
     * is sent as given.
     */
    public void sendVoucherApplyEvent(String voucherCode, String isApplied, String voucherType) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Player_type", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }
            properties.put("voucher_code", voucherCode);
            properties.put("Voucher applied status", isApplied);

            if (voucherType != null && !"".equalsIgnoreCase(voucherType) && !"null".equalsIgnoreCase(voucherType)) {
                properties.put("Voucher_type", voucherType);
            } else {
                properties.put("Voucher_type", "NA");
            }
            getInstance().sendAsyncEvent("PF_c_RTN_Rewards_VoucherCode_ApplyClick", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_RTN_Rewards_VoucherCode_ApplyClick", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the rewards claim click; claimType is stored as Voucher_use_type and type as
     * Voucher_type, and the tracker gets the same map when set.
     */
    public void sendVoucherClaimEvent(String type, String claimType) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Player_type", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }

            properties.put("Voucher_use_type", claimType);
            properties.put("Voucher_type", type);

            getInstance().sendAsyncEvent("PF_c_RTN_Rewards_ClaimClick", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_RTN_Rewards_ClaimClick", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the rewards entry click with where it was clicked and the caller's balance string,
     * plus user fields when logged in.
     */
    public void sendRewardsClickEvent(String type, String balance) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("clicklocation", type);
            properties.put("currentCashBalance", balance);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Player_type", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }

            getInstance().sendAsyncEvent("PF_c_RTN_RewardsClick", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_RTN_RewardsClick", properties);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Key names differ from parameter names: totalRewards goes to active_rewards, activeRewards to
     * Rewards_targeted, redeemedGifts to gifts_received, redeemedCash to Cash_received,
     * inactiveRewards to Expired_rewards and lockedRewards to Locked_rewards. The int counts are
     * boxed as Integer in the map while the others stay strings.
     */
    public void sendRewardsPageView(String totalRewards, int activeRewards, String redeemedGifts, String redeemedCash, int inactiveRewards, int lockedRewards) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Player_type", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }
            properties.put("active_rewards", totalRewards);
            properties.put("Rewards_targeted", activeRewards);
            properties.put("gifts_received", redeemedGifts);
            properties.put("Cash_received", redeemedCash);
            properties.put("Expired_rewards", inactiveRewards);
            properties.put("Locked_rewards", lockedRewards);

            getInstance().sendAsyncEvent("PF_c_RTN_Rewards_pageview", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_RTN_Rewards_pageview", properties);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends a caller-named bonus event for the add-cash screen to the pipeline, the tracker,
     * Mixpanel and the addCashJourney log. The Context must be a GSTWalletActivity because it is
     * cast to read the amount and bonus code; any other context throws ClassCastException, which
     * is printed, and nothing is sent.
     */
    public void sendBonusAddCashEvent(Context gstWalletActivityMain, String name, String totalPurchaseBonusValueVal, String actionType) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            if (AppDataContainer.getInstance().getAddCashResponse() != null) {
                properties.put("Purchase Count", AppDataContainer.getInstance().getAddCashResponse().getTotalDepositsCount());
            }
            properties.put("totalPurchaseBonusValue", totalPurchaseBonusValueVal);
            properties.put("amountEntered", ((GSTWalletActivity) gstWalletActivityMain).binding.amountInput.getText().toString());

            // BonusType follows the same applied rule as elsewhere: Normal for a non-null code
            // that is neither NA nor empty, otherwise NA.
            properties.put("BonusType", (((GSTWalletActivity) gstWalletActivityMain).bonusCode != null && !"NA".equalsIgnoreCase((((GSTWalletActivity) gstWalletActivityMain).bonusCode)) && !"".equalsIgnoreCase((((GSTWalletActivity) gstWalletActivityMain).bonusCode)) ? "Normal" : "NA"));

            properties.put("BonusCode", ((GSTWalletActivity) gstWalletActivityMain).bonusCode);
            // actionType is skipped only when it is the empty string; a null actionType is still
            // added, because equalsIgnoreCase(null) returns false.
            if (!"".equalsIgnoreCase(actionType)) {
                properties.put("actionType", actionType);
            }
            getInstance().sendAsyncEvent(name, properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent(name, properties);
            }

            MixPanelHelper.getInstance().sendEvent(name, properties);
            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, name, "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sends a caller-named event with a fresh timestamp from VersionUpdateHelper and the click
     * location. It sends through this rather than getInstance(), so it uses whichever instance the
     * caller holds.
     */
    public void sendClickLocationEvent(String name, String location) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                properties.put("Username", userModel.getScreenName());
                properties.put("AceLevel", userModel.getCurrentAceLevelName());
            }
            properties.put("clicklocation", location);
            this.sendAsyncEvent(name, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps raw menu location codes to display labels and sends the event to both the pipeline and
     * PlotlineEventTracker. A null location, or one not in the list, leaves clicklocation out.
     */
    public void sendPlotlineClickEvent(String name, String location) {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            if (userModel != null) {
                properties.put("AceLevel", userModel.getCurrentAceLevelName());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("subscription_type", userModel.getSubscriptionType());
            }
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            AppHelper.getInstance().logMessage("clevertap checkfor clickLocation value::" + location);
            if (location != null) {
                // Lowercasing before equalsIgnoreCase does not change the outcome, since the
                // comparison ignores case anyway; "PLHEADER" and "plheader" both map to Platform
                // header.
                if (location.toLowerCase().equalsIgnoreCase("plHeader")) {
                    properties.put("clicklocation", "Platform header");
                } else if (location.toLowerCase().equalsIgnoreCase("rummyHeader")) {
                    properties.put("clicklocation", "Rummy header");
                } else if (location.toLowerCase().equalsIgnoreCase("Wrench Menu")) {
                    properties.put("clicklocation", "Platform hamburger");
                } else if (location.toLowerCase().equalsIgnoreCase("sideMenu")) {
                    properties.put("clicklocation", "Rummy Hamburger");
                } else if (location.toLowerCase().equalsIgnoreCase("myA23")) {
                    properties.put("clicklocation", "myA23");
                } else if (location.equalsIgnoreCase("Quick menu")) {
                    properties.put("clicklocation", location);
                }
            }
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            getInstance().sendAsyncEvent(name, properties);
            PlotlineEventTracker.getInstance().sendEvent(name, properties);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a caller-named event with s_-prefixed identity fields plus the trigger. The user id
     * falls back to the screen name saved in PreferenceHelper when there is no user model, or when
     * its screen name is null, empty or the literal text null.
     */
    public void sendShieldUserEvent(String name, String trigger) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            String userId = null;
            if (AppDataContainer.getInstance().getUserModel() != null) {
                userId = AppDataContainer.getInstance().getUserModel().getScreenName();
            }
            if (userId == null || "null".equalsIgnoreCase(userId) || "".equalsIgnoreCase(userId)) {
                userId = PreferenceHelper.getInstance().getScreenName();
            }
            properties.put("s_userid", userId);
            // The device id is read through the application context held by GamesApplication, so
            // no activity is needed.
            properties.put("s_udid", CommonMethods.getDeviceId(GamesApplication.appContext));

            properties.put("s_timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("s_channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("s_app_version", VersionUpdateHelper.getInstance().getAppVersion());
            properties.put("trigger", trigger);

            getInstance().sendAsyncEvent(name, properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the gamepass click. The enum_value argument becomes gamepass_available, and the
     * timestamp comes from getFormattedDate rather than the getCurrentDateTime used by most other
     * methods.
     */
    public void sendGamepassClickEvent(String type, String enum_value, String clickedFrom) {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            if (userModel != null) {
                properties.put("AceLevel", userModel.getCurrentAceLevelName());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }
            properties.put("clicklocation", clickedFrom);
            properties.put("gamepass_available", enum_value);
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("timestamp", VersionUpdateHelper.getInstance().getFormattedDate());
            getInstance().sendAsyncEvent("Rummy_c_Gamepass_click", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("Rummy_c_Gamepass_click", properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only subscription_type is behind the null check; the next three lines read the user model
     * directly, so with no user model the call throws, the catch logs, and no event is sent.
     */
    public void sendInviteNowEvent(String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                properties.put("subscription_type", userModel.getSubscriptionType());
            }
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Invitation Channel", type);
            properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());

            getInstance().sendAsyncEvent("InviteNowRnE", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends a referral screen event whose properties depend on fromWhere. transactionSummaryClick
     * and infoIconClick add user and summary counts, cardClick and remindButtonClick describe one
     * friend from refereeData, and any other source sends the overall referral summary. The same
     * map goes to the pipeline and to PlotlineEventTracker.
     */
    public void sendReferralEvent(String name, MyReferralResponseData myReferralResponseData, String fromWhere, RefereeData refereeData, RefereeTransactionDetails refereeTransactionDetails) {

        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            // Card and remind clicks are sent without the channel key; every other source includes
            // it.
            if (!"cardClick".equalsIgnoreCase(fromWhere) && !"remindButtonClick".equalsIgnoreCase(fromWhere)) {
                properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            }

            UserModel userModel = AppDataContainer.getInstance().getUserModel();

            if (userModel != null) {
                properties.put("AceLevel", userModel.getCurrentAceLevelName());
                // Username and Wallet_balance are added here only for the two summary sources;
                // card and remind clicks add the user under Username_User further down.
                if ("transactionSummaryClick".equalsIgnoreCase(fromWhere) || "infoIconClick".equalsIgnoreCase(fromWhere)) {
                    properties.put("Username", userModel.getScreenName());
                    properties.put("Wallet_balance", userModel.getTotal());
                }
            }
            // Without referral data, only channel (when included) and AceLevel are sent.
            if (myReferralResponseData != null) {
                if ("transactionSummaryClick".equalsIgnoreCase(fromWhere)) {
                    properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
                    properties.put("Total non expired Friends", myReferralResponseData.getNonExpiredFriends());
                    properties.put("Max Referral Friend Limit", myReferralResponseData.getMaxReferralFriendsLimit());
                    properties.put("Total Earnings", myReferralResponseData.getTotalEarnings());
                } else if ("infoIconClick".equalsIgnoreCase(fromWhere)) {
                    properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
                    properties.put("FriendsSignedUp", myReferralResponseData.getSignupCount());
                    properties.put("FriendsAddedCash", myReferralResponseData.getDepositCount());
                    properties.put("FriendPlayingGame", myReferralResponseData.getGamePlayRewardsCount());
                    properties.put("Total Earnings", myReferralResponseData.getTotalEarnings());
                } else if ("cardClick".equalsIgnoreCase(fromWhere)) {
                    // refereeData is read only when the response's referee list is non-empty, and
                    // must then be non-null; a null one throws, the catch prints it, and nothing
                    // is sent.
                    if (myReferralResponseData.getRefereeList() != null && myReferralResponseData.getRefereeList().size() > 0) {
                        properties.put("Total Earnings_Friend", refereeData.getTotalEarningsFromReferee());
                        properties.put("Total Potential Remaining Earnings_Friend", refereeData.getRemainingPotentialEarningsPerFriend());
                        // A zero remaining potential sends 0 instead of dividing; otherwise the
                        // quotient of total earnings over remaining potential is cast to float.
                        properties.put("Total Earnings_Friend/Total Potential Remaining Earnings_Friend", refereeData.getRemainingPotentialEarningsPerFriend() != 0 ? (float) (refereeData.getTotalEarningsFromReferee() / refereeData.getRemainingPotentialEarningsPerFriend()) : 0);
                        properties.put("status", refereeData.getStatus());

                        if (userModel != null) {
                            properties.put("Username_User", userModel.getScreenName());
                            properties.put("Wallet_balance", userModel.getTotal());
                        }
                        properties.put("Username_Friend", refereeData.getUserName());
                        properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
                    }
                } else if ("remindButtonClick".equalsIgnoreCase(fromWhere)) {
                    if (myReferralResponseData.getRefereeList() != null && myReferralResponseData.getRefereeList().size() > 0) {
                        properties.put("Total Earnings_Friend", refereeData.getTotalEarningsFromReferee());
                        properties.put("Total Potential Remaining Earnings_Friend", refereeData.getRemainingPotentialEarningsPerFriend());
                        properties.put("Total Earnings_Friend/Total Potential Remaining Earnings_Friend", refereeData.getRemainingPotentialEarningsPerFriend() != 0 ? (float) (refereeData.getTotalEarningsFromReferee() / refereeData.getRemainingPotentialEarningsPerFriend()) : 0);
                        properties.put("status", refereeData.getStatus());
                        if (userModel != null) {
                            properties.put("Username_User", userModel.getScreenName());
                            properties.put("Wallet_balance", userModel.getTotal());
                        }
                        // The remind click also needs refereeTransactionDetails to be non-null,
                        // since its button message is read unconditionally on this branch.
                        properties.put("ButtonType", refereeTransactionDetails.getButtonMsg());
                        properties.put("Username_Friend", refereeData.getUserName());
                        properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
                    }
                } else {
                    properties.put("Total Friends", myReferralResponseData.getSignupCount());
                    properties.put("Total Earnings", myReferralResponseData.getTotalEarnings());
                    properties.put("Total Expired Friends", myReferralResponseData.getExpiredFriends());
                    properties.put("Referrals Available", myReferralResponseData.getReferralsAvailable());
                    properties.put("Total Potential Remaining Earnings", myReferralResponseData.getRemainingPotentialEarnings());
                    properties.put("Total non expired Friends", myReferralResponseData.getNonExpiredFriends());
                    properties.put("Max Referral Friend Limit", myReferralResponseData.getMaxReferralFriendsLimit());
                }
            }

            // Sent through this rather than getInstance(), so it uses whichever instance the
            // caller holds.
            this.sendAsyncEvent(name, properties);
            PlotlineEventTracker.getInstance().sendEvent(name, properties);

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a referral earnings event with the caller's totals and status. It calls
     * PlotlineEventTracker.trackEvent, whereas the referral methods above use its sendEvent.
     */
    public void sendEarningsEvent(String name, int totalEarnings, float earningsFromReferee, String status) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            UserModel userModel = AppDataContainer.getInstance().getUserModel();

            if (userModel != null) {
                properties.put("Username", userModel.getScreenName());
                properties.put("Wallet_balance", userModel.getTotal());
                properties.put("acelevel", userModel.getCurrentAceLevelName());
            }
            properties.put("Total Earnings", totalEarnings);
            properties.put("Earnings_(C/P)", earningsFromReferee);
            properties.put("status", status);
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            getInstance().sendAsyncEvent(name, properties);

            PlotlineEventTracker.getInstance().trackEvent(name, properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Uses capitalised Channel, Click_timestamp and Click_Location keys, unlike the lowercase keys
     * elsewhere. The null check goes through getInstance() while the screen name is read through
     * session.
     */
    public void sendLeaderboardIconEvent(String source, String clickTime) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Click_timestamp", clickTime);
            properties.put("Click_Location", source);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Username", session.getUserModel().getScreenName());
            }
            getInstance().sendAsyncEvent("LB_c_lbicon_click", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("LB_c_lbicon_click", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Starts from channel, userID and acelevel, then merges the caller's map over them, so a
     * caller key with the same name wins; for example properties holding channel X send channel X.
     * Null or empty properties send only the defaults.
     */
    public void sendCustomEvent(String name, HashMap<String, Object> properties) {
        try {
            final HashMap<String, Object> events = new HashMap<String, Object>();
            events.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                events.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                events.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }

            if (properties != null && properties.size() > 0) {
                events.putAll(properties);
            }
            getInstance().sendAsyncEvent(name, events);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The Boolean argument is stored as partial_cancellation_involved and may be null. The
     * purchase amount is stored as its string form, while the pending-redeem figures keep the
     * getters' own types.
     */
    public void sendCancelRedeemEvent(Boolean requestId) {

        try {
            final HashMap<String, Object> events = new HashMap<String, Object>();
            events.put("PurchaseAmountEntered", String.valueOf(AppDataContainer.getInstance().getPurchaseAmount()));

            if (AppDataContainer.getInstance().getUserModel() != null) {
                events.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                events.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                events.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                events.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());

            }
            events.put("partial_cancellation_involved", requestId);

            AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();
            if (addCashResponseModel != null && addCashResponseModel.getPartialRedeemInfo() != null) {
                events.put("pending_redeem_amount", addCashResponseModel.getPartialRedeemInfo().getPendingRedeemAmount());
                events.put("numberOfPendingRedeems", addCashResponseModel.getPartialRedeemInfo().getNoOfPendingRedeems());
                // For example a purchase of 500 against 1000 pending gives
                // RemainingPendingRedeemAmount 500, and the ratio is 500 divided by 1000 in the
                // getters' numeric type. These four keys appear only when the add-cash response
                // has partial-redeem info.
                events.put("ratio_purchaseAmount_to_PendingRedeem", AppDataContainer.getInstance().getPurchaseAmount() / addCashResponseModel.getPartialRedeemInfo().getPendingRedeemAmount());
                events.put("RemainingPendingRedeemAmount", addCashResponseModel.getPartialRedeemInfo().getPendingRedeemAmount() - AppDataContainer.getInstance().getPurchaseAmount());
            }
            events.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            getInstance().sendAsyncEvent("pf_c_click_i_onCancelRedeem_AddCash", events);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same payload as the cancel-redeem click without the partial_cancellation_involved flag, sent
     * under the page-view event name.
     */
    public void sendRedeemCancellationPageView() {
        try {
            final HashMap<String, Object> events = new HashMap<String, Object>();
            events.put("PurchaseAmountEntered", String.valueOf(AppDataContainer.getInstance().getPurchaseAmount()));

            if (AppDataContainer.getInstance().getUserModel() != null) {
                events.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                events.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                events.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                events.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
            }

            AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();
            if (addCashResponseModel != null && addCashResponseModel.getPartialRedeemInfo() != null) {
                events.put("pending_redeem_amount", addCashResponseModel.getPartialRedeemInfo().getPendingRedeemAmount());
                events.put("numberOfPendingRedeems", addCashResponseModel.getPartialRedeemInfo().getNoOfPendingRedeems());
                events.put("ratio_purchaseAmount_to_PendingRedeem", AppDataContainer.getInstance().getPurchaseAmount() / addCashResponseModel.getPartialRedeemInfo().getPendingRedeemAmount());
                events.put("RemainingPendingRedeemAmount", addCashResponseModel.getPartialRedeemInfo().getPendingRedeemAmount() - AppDataContainer.getInstance().getPurchaseAmount());
            }

            events.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            getInstance().sendAsyncEvent("PF_c_view_RedeemCancellation_onAddCash", events);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty buttonClicked marks a result report and adds the cancelled and failed amounts; any
     * other value, including null, is recorded as the clicked button. data must be non-null on
     * both paths, because its status is read unconditionally.
     */
    public void sendPartialRedeemCancellationEvent(String eventName, PartialRedeemCancellationData data, String buttonClicked) {
        try {
            final HashMap<String, Object> events = new HashMap<String, Object>();
            if ("".equalsIgnoreCase(buttonClicked)) {
                events.put("Cancelled_amount", data.getTotalCancelledRedeemAmt());
                events.put("cancellation_failed_amount", data.getRemainingAmount());
            } else {
                events.put("button_clicked", buttonClicked);
            }

            events.put("result", data.getStatus());

            if (AppDataContainer.getInstance().getUserModel() != null) {
                events.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                events.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                events.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }

            events.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            getInstance().sendAsyncEvent(eventName, events);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the add-cash input page view to the pipeline, the tracker and Mixpanel. Most values
     * come straight from the caller, while the GST and pending-redeem flags come from the stored
     * add-cash response. acelevel is sent as an empty string when there is no user model.
     */
    public void sendAddCashInputPageView(double prefillAmount, String activeBonusCode, int activeBonusCount, String PPRavailable, String recommendedValue1, String recommendedValue2, String recommendedValue3, String bonusAutoApplied, String bonusComponent, String gstLockedBonusValue, String gstInstantBonusValue, String lockedBonusVal, String instantBonusVal, String clickLoc) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("bonuscodes_available", activeBonusCount);
            properties.put("PPRavailable", PPRavailable);
            String acelevel = "";
            if (AppDataContainer.getInstance().getUserModel() != null) {
                acelevel = AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName();
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
            }

            properties.put("acelevel", acelevel);
            properties.put("recommendationValue1", recommendedValue1);
            properties.put("recommendationValue2", recommendedValue2);
            properties.put("recommendationValue3", recommendedValue3);
            properties.put("PreSelectedAmount", prefillAmount);
            properties.put("Bonus_Codes", activeBonusCode);
            AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();

            if (addCashResponseModel != null) {
                properties.put("GSTBonusAvailable", addCashResponseModel.getGstBonusFlag());
                // GSTBonusFlow and GSTBonusCode need both the GST bonus flag set and GST data
                // present; isUpfront chooses Upfront, otherwise Scratch.
                if (addCashResponseModel.getGstBonusFlag()) {
                    if (addCashResponseModel.getGstData() != null) {
                        properties.put("GSTBonusFlow", addCashResponseModel.getGstData().isUpfront() ? "Upfront" : "Scratch");
                        properties.put("GSTBonusCode", addCashResponseModel.getGstData().getGstBonusCode());
                    }
                }
                if (addCashResponseModel.getGstData() != null) {
                    // PayableAmountEdit depends only on GST data being present, not on the GST
                    // bonus flag.
                    properties.put("PayableAmountEdit", addCashResponseModel.getGstData().getPurchaseAmountEditFlag());
                }
                properties.put("available_pending_redeem", addCashResponseModel.getPartialRedeemCancellationFlag());
            }
            properties.put("Bonus_Codes", activeBonusCode);

            properties.put("bonus_autoapplied", bonusAutoApplied);
            properties.put("bonus_components", bonusComponent);
            properties.put("GST_instant_value", gstInstantBonusValue);
            properties.put("GST_locked_value", gstLockedBonusValue);
            properties.put("locked_bonus_value", lockedBonusVal);
            properties.put("instant_bonus_value", instantBonusVal);
            properties.put("clickLocation", clickLoc);

            getInstance().sendAsyncEvent("PF_c_addcash_inputpageview", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_addcash_inputpageview", properties);
            }

            MixPanelHelper.getInstance().sendEvent("PF_c_addcash_inputpageview", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends a caller-named event with channel and, when logged in, acelevel and Username, then
     * mirrors it to the tracker when one is set.
     */
    public void sendUserEvent(String eventName) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Username", session.getUserModel().getScreenName());
            }
            getInstance().sendAsyncEvent(eventName, properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent(eventName, properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends AddCashClick to the pipeline, the tracker and Mixpanel, then notifies
     * CommunicationHandler. A pending React request for the same event adds its properties,
     * replacing keys with the same name, and is consumed so it applies only once. The Username
     * falls back to the container's fallback name when there is no user model.
     */
    public void sendAddCashClickEvent(String clickedFrom, String value, String failedReason, String fromPageLabel) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("clicklocation", clickedFrom);
            properties.put("currentCashBalance", value);
            properties.put("Failed Reason", failedReason);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            } else {
                properties.put("Username", AppDataContainer.getInstance().getFallbackUsername());
            }
            properties.put("Gametype", fromPageLabel);
            String acelevel = "";
            String subscriptionType = "";
            if (AppDataContainer.getInstance().getUserModel() != null) {
                acelevel = AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName();
                subscriptionType = AppDataContainer.getInstance().getUserModel().getSubscriptionType();
                properties.put("acepoints_available", AppDataContainer.getInstance().getUserModel().getCurrentTotalAcePoints());
            }
            properties.put("acelevel", acelevel);
            properties.put("subscription_type", subscriptionType);

            try {
                if (AppDataContainer.getInstance().getReactRequest() != null) {
                    ReactCallbacksRequest reactRequest = AppDataContainer.getInstance().getReactRequest();
                    // getEventName() is used without a null check; a null name throws into the
                    // inner catch, which prints it and leaves the request stored, and the event is
                    // still sent.
                    if (reactRequest.getEventName().equalsIgnoreCase("AddCashClick")) {
                        if (reactRequest.getEventProperties() != null && reactRequest.getEventProperties().size() > 0) {
                            for (String key : reactRequest.getEventProperties().keySet()) {
                                properties.put(key, reactRequest.getEventProperties().get(key));
                            }
                        }
                        // The request is cleared only when its name matched, so a request meant
                        // for another event stays for its own handler.
                        AppDataContainer.getInstance().setReactRequest(null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            getInstance().sendAsyncEvent("AddCashClick", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("AddCashClick", properties);
            }

            MixPanelHelper.getInstance().sendEvent("AddCashClick", properties);

            // The CommunicationHandler notice runs last, after all three analytics sends have been
            // issued.
            CommunicationHandler.getInstance().sendAddCashClickEvent();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * There is no user model guard; with no user the first line throws, the catch logs, and
     * nothing is sent. Unlike most events it carries no channel.
     */
    public void sendCancelKycEvent(String fromTab) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            properties.put("Type", fromTab);
            getInstance().sendAsyncEvent("PF_c_cancelkyc", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Fixed click location and restriction reason; only the user id varies.
     */
    public void sendKycRestrictedEvent() {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
            }
            properties.put("clicklocation", "addcash_paynowclick");
            properties.put("restricted_reason", "KYC unverified");
            getInstance().sendAsyncEvent("pf_c_nonkyc_accessrestricted", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The fromTab argument is stored as timestamp. pageName is tested with separate ifs, but the
     * names are distinct, so at most one branch sends. clickLoc means Type for cancel and
     * reupload, status for upload, and documentside for camera and document, and the last two also
     * add channel.
     */
    public void sendAadhaarEvent(String fromTab, String pageName, String clickLoc) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("timestamp", fromTab);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            if ("aadhaar_cancel".equalsIgnoreCase(pageName)) {
                properties.put("Type", clickLoc);
                getInstance().sendAsyncEvent("pf_c_kyc_Aadhaar_exitpopup_cancelclick", properties);
            }
            if ("aadhaar_upload".equalsIgnoreCase(pageName)) {
                properties.put("status", clickLoc);
                getInstance().sendAsyncEvent("pf_c_kyc_uploadAadhaar_uploadclick", properties);
            }
            if ("aadhaar_confirm".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent("pf_c_kyc_Aadhaarupload_confirmclick", properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_Aadhaarupload_confirmclick", properties);
                }
            }
            if ("aadhaar_edit".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent("pf_c_edit", properties);
            }
            if ("aadhaar_reupload".equalsIgnoreCase(pageName)) {
                properties.put("Type", clickLoc);
                getInstance().sendAsyncEvent("pf_c_kyc_Aadhaarupload_reuploadclick", properties);
            }
            if ("aadhaar_camera".equalsIgnoreCase(pageName)) {
                properties.put("documentside", clickLoc);
                properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
                getInstance().sendAsyncEvent("pf_c_kyc_Aadhaar_choosemode_camera", properties);
            }
            if ("aadhaar_Doc".equalsIgnoreCase(pageName)) {

                properties.put("documentside", clickLoc);
                properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
                getInstance().sendAsyncEvent("pf_c_kyc_Aadhaar_choosemode_docupload", properties);
            }


        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * fromTab is stored as timestamp. The camera, document and upload pages add Username by
     * reading the user model without a null check, so with no user they throw, the catch logs, and
     * nothing is sent; delete and close need no user.
     */
    public void sendPanKycEvent(String fromTab, String pageName) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("timestamp", fromTab);
            if ("kyccamera".equalsIgnoreCase(pageName)) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("documentside", "frontside");
                getInstance().sendAsyncEvent("pf_c_kyc_Pan_choosemode_camera", properties);
            } else if ("kycdoc".equalsIgnoreCase(pageName)) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("documentside", "frontside");
                getInstance().sendAsyncEvent("pf_c_kyc_Pan_choosemode_docupload", properties);
            } else if ("kycupload".equalsIgnoreCase(pageName)) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                getInstance().sendAsyncEvent("pf_c_kyc_pan_submitclick", properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_pan_submitclick", properties);
                }
            } else if ("kyc_del".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent("pf_c_kyc_Pan_deletedoc_click", properties);
            } else if ("kyc_dlg_close".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent("pf_c_closesubmit", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }


    /**
     * aceLevel and timestamp come from the caller. Username is added only on close and proceed,
     * and only when a screen name is present; failurereason only on kycinit. An unknown type sends
     * nothing.
     */
    public void sendSelfieKycEvent(String aceLevel, String timestamp, String failureReason, String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("timestamp", timestamp);
            properties.put("acelevel", aceLevel);


            if ("selfieclose".equalsIgnoreCase(type)) {

                if ((AppDataContainer.getInstance().getUserModel() != null) && (AppDataContainer.getInstance().getUserModel().getScreenName() != null)) {
                    properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                }
                getInstance().sendAsyncEvent("pf_c_kyc_Pan_selfie_closeclick", properties);
            } else if ("selfieproceed".equalsIgnoreCase(type)) {
                if ((AppDataContainer.getInstance().getUserModel() != null) && (AppDataContainer.getInstance().getUserModel().getScreenName() != null)) {
                    properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                }
                getInstance().sendAsyncEvent("pf_c_kyc_Pan_selfie_proceedclick", properties);
            } else if ("selfieverify".equalsIgnoreCase(type)) {

                getInstance().sendAsyncEvent("pf_c_kyc_pan_clickaselfie_verifyclick", properties);
            } else if ("selfiereclick".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("pf_c_kyc_pan_reclick", properties);
            } else if ("kycinit".equalsIgnoreCase(type)) {
                properties.put("failurereason", failureReason);
                getInstance().sendAsyncEvent("pf_c_kyc_verifyclick", properties);
            } else if ("docreverify".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("pf_c_kyc_pan_reverifyclick", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * pageName is itself the event name and only three names are sent; any other does nothing.
     * User fields are read without a guard, so a missing user drops the event. documentType is
     * added only for the exit popup continue click, and the two page views also go to the tracker.
     */
    public void sendAadhaarUploadPageEvent(String documentType, String fromTab, String pageName) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            properties.put("timestamp", fromTab);
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());

            if ("pf_c_kyc_uploadAadhaar_pageview".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent(pageName, properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_uploadAadhaar_pageview", properties);
                }
            } else if ("pf_c_kyc_uploadAadhaar_confirmdetails_pageview".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent(pageName, properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_uploadAadhaar_confirmdetails_pageview", properties);
                }
            } else if ("pf_c_kyc_Aadhaar_exitpopup_continueclick".equalsIgnoreCase(pageName)) {
                properties.put("doctype", documentType);
                getInstance().sendAsyncEvent(pageName, properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Maps a dialog step code to its KYC event name; view, submit and back steps also go to the
     * tracker, while close does not. User fields are read without a guard, so a missing user sends
     * nothing.
     */
    public void sendAadhaarDialogEvent(String pageName) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());

            if ("kycpageview".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent("pf_c_kyc_selectAadhaaroptions_pageview", properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_selectAadhaaroptions_pageview", properties);
                }
            } else if ("dialogVisible".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent("pf_c_kyc_enterAadhaar_pageview", properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_enterAadhaar_pageview", properties);
                }
            } else if ("dialogclose".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent("pf_c_kyc_enterAadhaar_closeclick", properties);
            } else if ("aadhaarsubmit".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent("pf_c_kyc_enterAadhaar_submitclick", properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_enterAadhaar_submitclick", properties);
                }
            } else if ("aadhaarpagecancel".equalsIgnoreCase(pageName)) {
                getInstance().sendAsyncEvent("pf_c_kyc_selectAadhaaroptions_backclick", properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_selectAadhaaroptions_backclick", properties);
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the Aadhaar options proceed click with the chosen type, and mirrors it to the tracker
     * when set; it needs a user model.
     */
    public void sendAadhaarProceedEvent(String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            properties.put("Type", type);
            getInstance().sendAsyncEvent("pf_c_kyc_selectAadhaaroptions_proceedclick", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_selectAadhaaroptions_proceedclick", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * DigiLocker date-of-birth step; the same three keys as the PIN and OTP steps below, differing
     * only in event name.
     */
    public void sendDigilockerDobProceedEvent() {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            getInstance().sendAsyncEvent("pf_c_kyc_digilocker_enterdobproceed", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * DigiLocker PIN step; with no user model it throws into the catch and sends nothing.
     */
    public void sendDigilockerPinProceedEvent() {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            getInstance().sendAsyncEvent("pf_c_kyc_digilocker_enterpinproceed", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * DigiLocker OTP step, with the same payload and user requirement as the two steps above.
     */
    public void sendDigilockerOtpProceedEvent() {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            getInstance().sendAsyncEvent("pf_c_kyc_digilocker_enterotpproceed", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the KYC banner action chosen by the player; the user model is required here.
     */
    public void sendKycBannerAction(String type) {
        try {
            final HashMap<String, Object> events = new HashMap<String, Object>();
            events.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            events.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            events.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            events.put("action", type);
            getInstance().sendAsyncEvent("pf_c_kycbanner_playeraction", events);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the KYC banner page view; the user model is required here.
     */
    public void sendKycBannerPageView() {
        try {
            final HashMap<String, Object> events = new HashMap<String, Object>();
            events.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            events.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            events.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            getInstance().sendAsyncEvent("pf_c_kycbanner_pageview", events);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * DigiLocker consent success, sent to the pipeline and to the tracker when one is set.
     */
    public void sendDigilockerConsentSuccessEvent() {
        try {
            final HashMap<String, Object> events = new HashMap<String, Object>();
            events.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            events.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            events.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            getInstance().sendAsyncEvent("pf_c_kyc_digilocker_provideconsentsuccess", events);

            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_digilocker_provideconsentsuccess", events);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * DigiLocker Aadhaar step, also sent to the tracker when one is set.
     */
    public void sendDigilockerAadhaarProceedEvent() {
        try {
            final HashMap<String, Object> events = new HashMap<String, Object>();
            events.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            events.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            events.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());

            getInstance().sendAsyncEvent("pf_c_kyc_digilocker_enteraadharproceed", events);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("pf_c_kyc_digilocker_enteraadharproceed", events);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * DigiLocker generate-PIN step; pipeline only, with no tracker call.
     */
    public void sendDigilockerGeneratePinEvent() {
        try {
            final HashMap<String, Object> events = new HashMap<String, Object>();
            events.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            events.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            events.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            getInstance().sendAsyncEvent("pf_c_kyc_digilocker_generatepinproceed", events);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the proceed-to-pay click to the pipeline, the tracker and Mixpanel, then stamps the
     * pay-click time on the open GSTWalletActivity and logs the time since the input page view to
     * the addCashJourney. Most arguments are copied straight in. The inner block adds tiles,
     * limits, the active bonus list and bonus totals only while the container holds a
     * GSTWalletActivity.
     */
    public void sendProceedToPayOptionsEvent(String RecommendedAmount, String acceptedValue, String RecommendedBonus, String BonusType, String amountEntered, String BonusCode, String record, boolean optionCancelRedeemAvailable, String bonusComponent, String gstLockedBonusValue, String gstInstantBonusValue, String lockedBonusVal, String instantBonusVal, boolean isUpsellAvailed, double percentage, int upsellEligibilityPercentage) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            String acelevel = "";
            if (AppDataContainer.getInstance().getUserModel() != null) {
                acelevel = AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName();
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
            }
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("acelevel", acelevel);
            properties.put("RecommendedAmount", RecommendedAmount);
            properties.put("AcceptedValue", acceptedValue);
            properties.put("RecommendedBonus", RecommendedBonus);
            properties.put("BonusType", BonusType);
            properties.put("amountEntered", amountEntered);
            properties.put("BonusCode", BonusCode);
            AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();
            if (addCashResponseModel != null) {
                properties.put("available_pending_redeem", addCashResponseModel.getPartialRedeemCancellationFlag());
            }
            // Click_type and option_cancelRedeem_available are added only when the current
            // activity is a GSTWalletActivity.
            if ((AppDataContainer.getInstance().getCurrentActivity() != null) && (AppDataContainer.getInstance().getCurrentActivity() instanceof GSTWalletActivity)) {
                properties.put("Click_type", record);
                properties.put("option_cancelRedeem_available", optionCancelRedeemAvailable);
            }

            properties.put("bonus_components", bonusComponent);
            properties.put("GST_instant_value", gstInstantBonusValue);
            properties.put("GST_locked_value", gstLockedBonusValue);
            properties.put("locked_bonus_value", lockedBonusVal);
            properties.put("instant_bonus_value", instantBonusVal);

            // Failures in the optional add-cash details are printed, and the event is still sent
            // with whatever keys were filled before the failure.
            try {
                // percentage is a fraction scaled to a percent; 0.75 becomes 75.0.
                properties.put("slabPercentageReached", (100 * percentage));
                properties.put("upsellEligibilityPercentage", upsellEligibilityPercentage);
                // Several keys in this block end in a space (isupsellAvailed, shieldID,
                // isFirstPurchase), and that space is part of the key that reaches the analytics
                // tools.
                properties.put("isupsellAvailed ", isUpsellAvailed);


                if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                    GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();

                    properties.put("isBonusApplied", gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode));
                    if (addCashResponseModel != null && addCashResponseModel.getTileSuggestions() != null) {
                        // Only the first three tile suggestions are copied, to recommendedValue1
                        // to 3; extra tiles are ignored and fewer tiles leave the later keys
                        // unset.
                        for (int i = 0; i < addCashResponseModel.getTileSuggestions().size(); i++) {
                            if (i == 0) {
                                properties.put("recommendedValue1", addCashResponseModel.getTileSuggestions().get(i).getValue());
                            } else if (i == 1) {
                                properties.put("recommendedValue2", addCashResponseModel.getTileSuggestions().get(i).getValue());
                            } else if (i == 2) {
                                properties.put("recommendedValue3", addCashResponseModel.getTileSuggestions().get(i).getValue());
                            }
                        }
                    }
                    if (addCashResponseModel != null && addCashResponseModel.getGstData() != null) {
                        properties.put("GSTBonusCode", addCashResponseModel.getGstData().getGstBonusCode());
                    }

                    if (addCashResponseModel != null) {
                        properties.put("available_pending_redeem", addCashResponseModel.getPartialRedeemCancellationFlag());
                        properties.put("GSTBonusAvailable", addCashResponseModel.getGstBonusFlag());
                        properties.put("Purchase Count", addCashResponseModel.getTotalDepositsCount());
                    }

                    if (addCashResponseModel != null && addCashResponseModel.getPlayerBonus() != null) {
                        properties.put("minTransactionAmount", addCashResponseModel.getPlayerBonus().getMinAmountAddCashInput());
                        properties.put("maxTransactionAmount", addCashResponseModel.getPlayerBonus().getMaxAmountAddCashInput());
                    }
                    String activeBonusCodes = "";
                    int totalActiveBonuses = 0;
                    // Joins every bonus code with a trailing comma and counts them; codes A and B
                    // give "A,B," and 2.
                    if (AppDataContainer.getInstance().getBonusResponse() != null && AppDataContainer.getInstance().getBonusResponse().getListOfBonus() != null) {
                        List<ListOfBonus> activeBonuses = AppDataContainer.getInstance().getBonusResponse().getListOfBonus();
                        if (activeBonuses != null) {
                            activeBonusCodes = "";
                            for (int i = 0; i < activeBonuses.size(); i++) {
                                activeBonusCodes = activeBonusCodes + activeBonuses.get(i).getBonusCode() + ",";
                                totalActiveBonuses++;
                            }
                        }
                    }

                    // No active bonuses, or no bonus response at all, sends NA with a count of 0.
                    if ("".equalsIgnoreCase(activeBonusCodes)) {
                        activeBonusCodes = "NA";
                    } else if (activeBonusCodes.length() > 0) {
                        // indexOf(0) looks for the character with code 0 and returns -1 when none
                        // is present, making the start 0, while the end drops the final comma:
                        // "A,B," becomes "A,B".
                        activeBonusCodes = activeBonusCodes.substring(activeBonusCodes.indexOf(0) + 1, activeBonusCodes.length() - 1);
                    }
                    properties.put("Bonus_Codes", activeBonusCodes);
                    properties.put("no.of_Bonuses", totalActiveBonuses);
                    String valueInstant = "not applicable";
                    if (gstWalletActivity.instantBonus != 0)
                        valueInstant = String.valueOf(gstWalletActivity.instantBonus);
                    String valueLocked = "not applicable";
                    if (gstWalletActivity.lockedBonus != 0)
                        valueLocked = String.valueOf(gstWalletActivity.lockedBonus);
                    if ("not applicable".equalsIgnoreCase(valueInstant) && "not applicable".equalsIgnoreCase(valueLocked)) {
                        properties.put("totalPurchaseBonusValue", "not applicable");
                    } else {
                        String totalBonusValue = String.valueOf((gstWalletActivity.instantBonus)
                                + (gstWalletActivity.lockedBonus));
                        properties.put("totalPurchaseBonusValue", totalBonusValue);
                    }
                    properties.put("shieldID ", AppDataContainer.getInstance().getShieldId());
                    // Sends whether the deposit count is above zero, so 3 deposits gives true and
                    // 0 gives false. A null add-cash response throws here, after the other keys
                    // are set, and the inner catch prints it.
                    properties.put("isFirstPurchase ", (addCashResponseModel.getTotalDepositsCount() > 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            getInstance().sendAsyncEvent("PF_c_addcash_proceedtopayoptions_click", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_addcash_proceedtopayoptions_click", properties);
            }

            MixPanelHelper.getInstance().sendEvent("PF_c_addcash_proceedtopayoptions_click", properties);

            try {
                if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                    JSONObject obj = new JSONObject();
                    // payClickTime is stored on the activity first, so the elapsed time below can
                    // be taken from it.
                    AppDataContainer.getInstance().getGstWalletActivity().payClickTime = System.currentTimeMillis();
                    obj.put("time", AppDataContainer.getInstance().getGstWalletActivity().payClickTime);
                    // The payment aggregator is read from the container and sent only in the
                    // journey entry, not in the analytics event.
                    obj.put("paymentAggregator", AppDataContainer.getInstance().getPaymentAggregator());
                    (AppDataContainer.getInstance().getGstWalletActivity().inputPageViewTime) = (AppDataContainer.getInstance().getGstWalletActivity().payClickTime) - (AppDataContainer.getInstance().getGstWalletActivity().inputPageViewTime);
                    // The preceding statement replaced inputPageViewTime with payClickTime minus
                    // its old value, so it now holds elapsed milliseconds; a view at 1000 and a
                    // click at 4500 give 3500. After this call the field no longer holds the view
                    // time.
                    obj.put("inputPageview To payBtnClick", AppDataContainer.getInstance().getGstWalletActivity().inputPageViewTime);
                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_proceedtopayoptions_click", "addCashJourney");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends one of six add-cash outcome events, chosen by from: success view, success play-now,
     * failure view, failure try-again, failure back-to-lobby and pending add-again; other values
     * send nothing. Bonus details come from the welcome add-cash request when present, otherwise
     * from the open GSTWalletActivity. Outcome pages also go to Mixpanel and, unless a welcome
     * request is set, log a time to the addCashJourney.
     */
    public void sendAddCashSuccessEvent(OrderStatus response, String from) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }

            // The success page view, the fullest outcome event, adds balance, subscription type,
            // bonus breakdown, tiles and limits.
            if ("addcash_success".equalsIgnoreCase(from)) {
                if (AppDataContainer.getInstance().getUserModel() != null) {
                    properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                    properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                }

                // The welcome add-cash request takes priority over the activity, so a stored
                // welcome request decides the bonus code even while GSTWalletActivity is open.
                if (AppDataContainer.getInstance().getWelcomeAddCash() != null) {
                    properties.put("BonusCode", AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode());
                    boolean isBonusApplied = false;
                    String bonusType = "NA";
                    // A code counts as applied when it is non-null, not NA in any case and not
                    // empty; for example "na" gives false and NA, and any other code gives true
                    // and Normal.
                    if (AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode() != null && !"NA".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode()) && !"".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode())) {
                        isBonusApplied = true;
                        bonusType = "Normal";
                    }
                    properties.put("isBonusApplied", isBonusApplied);
                    properties.put("BonusType", bonusType);

                    // The GST bonus code is sent only when the welcome request carries a GST
                    // bonus.
                    if(AppDataContainer.getInstance().getWelcomeAddCash().getGstBonus()!=null){
                        properties.put("GSTBonusCode",AppDataContainer.getInstance().getWelcomeAddCash().getGstBonus().getBonusCode());
                    }

                    properties.put("Source", AppDataContainer.getInstance().getWelcomeAddCash().getSource());

                    if (response != null) {
                        double instant = response.getInstantBonusAmount();

                        double locked = response.getLockedBonusAmount();

                        double gstInstant = response.getTotalInstantBonusAmount();
                        double gstlocked = response.getTotalLockedBonusAmount();

                        // GST parts are found by removing the base bonus from the response totals;
                        // locked 100 with a total locked of 150 sends locked_bonus_value "100.0"
                        // and GST_locked_value "50.0". A total equal to the base gives GST not
                        // applicable, and a zero base sends not applicable for both, whatever the
                        // total.
                        if (locked != 0) {
                            properties.put("locked_bonus_value", String.valueOf(locked));
                            gstlocked = gstlocked - locked;
                            if (gstlocked != 0) {
                                properties.put("GST_locked_value", String.valueOf(gstlocked));
                            } else {
                                properties.put("GST_locked_value", "not applicable");
                            }
                        } else {
                            properties.put("locked_bonus_value", "not applicable");
                            properties.put("GST_locked_value", "not applicable");
                        }

                        // Same rule for instant bonuses: instant 20 with a total instant of 20
                        // sends "20.0" and GST not applicable.
                        if (instant != 0) {
                            properties.put("instant_bonus_value", String.valueOf(instant));
                            gstInstant = gstInstant - instant;
                            if (gstInstant != 0) {
                                properties.put("GST_instant_value", String.valueOf(gstInstant));
                            } else {
                                properties.put("GST_instant_value", "not applicable");
                            }
                        } else {
                            properties.put("instant_bonus_value", "not applicable");
                            properties.put("GST_instant_value", "not applicable");
                        }
                    }


                } else if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                    // Without a welcome request, bonus details and tiles come from the open
                    // add-cash screen and the stored add-cash response.
                    GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                    properties.put("BonusCode", gstWalletActivity.bonusCode);
                    boolean isBonusApplied = false;
                    String bonusType = "NA";
                    if (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode)) {
                        isBonusApplied = true;
                        bonusType = "Normal";
                    }
                    properties.put("isBonusApplied", isBonusApplied);
                    properties.put("BonusType", bonusType);
                    AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();
                    if (addCashResponseModel != null && addCashResponseModel.getTileSuggestions() != null) {
                        String recommendedAmount = "No";
                        String acceptedValue = "0";
                        // Finds the first tile whose value equals the typed amount in a
                        // case-insensitive string comparison; AcceptedValue is its zero-based
                        // index, so typing "500" that matches the second tile gives Yes and "1".
                        // No match leaves No and "0".
                        for (int j = 0; j < addCashResponseModel.getTileSuggestions().size(); j++) {
                            if (gstWalletActivity.binding.amountInput.getText().toString().equalsIgnoreCase(addCashResponseModel.getTileSuggestions().get(j).getValue())) {
                                recommendedAmount = "Yes";
                                acceptedValue = String.valueOf(j);
                                break;
                            }
                        }
                        properties.put("RecommendedAmount", recommendedAmount);
                        properties.put("AcceptedValue", acceptedValue);
                        for (int i = 0; i < addCashResponseModel.getTileSuggestions().size(); i++) {
                            if (i == 0) {
                                properties.put("recommendedValue1", addCashResponseModel.getTileSuggestions().get(i).getValue());
                            } else if (i == 1) {
                                properties.put("recommendedValue2", addCashResponseModel.getTileSuggestions().get(i).getValue());
                            } else if (i == 2) {
                                properties.put("recommendedValue3", addCashResponseModel.getTileSuggestions().get(i).getValue());
                            }
                        }
                    }
                    if (addCashResponseModel != null && addCashResponseModel.getGstData() != null) {
                        properties.put("GSTBonusCode", addCashResponseModel.getGstData().getGstBonusCode());
                    }
                    if (addCashResponseModel != null) {
                        properties.put("available_pending_redeem", addCashResponseModel.getPartialRedeemCancellationFlag());
                        properties.put("GSTBonusAvailable", addCashResponseModel.getGstBonusFlag());
                    }

                    if (addCashResponseModel != null && addCashResponseModel.getPlayerBonus() != null) {
                        properties.put("minTransactionAmount", addCashResponseModel.getPlayerBonus().getMinAmountAddCashInput());
                        properties.put("maxTransactionAmount", addCashResponseModel.getPlayerBonus().getMaxAmountAddCashInput());
                    }
                    String activeBonusCodes = "";
                    int totalActiveBonuses = 0;
                    if (AppDataContainer.getInstance().getBonusResponse() != null && AppDataContainer.getInstance().getBonusResponse().getListOfBonus() != null) {
                        List<ListOfBonus> activeBonuses = AppDataContainer.getInstance().getBonusResponse().getListOfBonus();
                        if (activeBonuses != null) {
                            activeBonusCodes = "";
                            for (int i = 0; i < activeBonuses.size(); i++) {
                                activeBonusCodes = activeBonusCodes + activeBonuses.get(i).getBonusCode() + ",";
                                totalActiveBonuses++;
                            }
                        }
                    }

                    if ("".equalsIgnoreCase(activeBonusCodes)) {
                        activeBonusCodes = "NA";
                    } else if (activeBonusCodes.length() > 0) {
                        activeBonusCodes = activeBonusCodes.substring(activeBonusCodes.indexOf(0) + 1, activeBonusCodes.length() - 1);
                    }

                    properties.put("no.of_Bonuses", totalActiveBonuses);
                    properties.put("Bonus_Codes", activeBonusCodes);
                    // Source is fixed to addCashPage on this path, whereas the welcome path takes
                    // it from the request.
                    properties.put("Source", "addCashPage");
                    // The GST and bonus values here are the preformatted strings the activity
                    // keeps, not figures recomputed from the response.
                    properties.put("bonus_components", gstWalletActivity.getBonusComponents());
                    properties.put("GST_instant_value", gstWalletActivity.gstInstantValue);
                    properties.put("GST_locked_value", gstWalletActivity.gstLockedValue);
                    properties.put("locked_bonus_value", gstWalletActivity.lockedBonusValue);
                    properties.put("instant_bonus_value", gstWalletActivity.instantBonusValue);
                }
                // The deposit count arrives as a string and is parsed; null or no response gives
                // 0, and a non-numeric count throws, is logged by the outer catch, and stops the
                // event.
                properties.put("Purchase Count", (response != null) && (response.getTotalDepositsCount() != null) ? Integer.parseInt(response.getTotalDepositsCount()) : 0);
                if (response != null) {
                    properties.put("amountEntered", response.getTransactionAmount());
                    double valueInstant = response.getInstantBonusAmount();
                    double valueLocked = response.getLockedBonusAmount();
                    double total = valueInstant + valueLocked;
                    // The sum decides: a total of zero sends not applicable, otherwise the
                    // double's string such as "150.0"; for example instant 100 and locked 50 give
                    // "150.0".
                    if (total == 0 || total == 0) {
                        properties.put("totalPurchaseBonusValue", "not applicable");
                    } else {
                        properties.put("totalPurchaseBonusValue", String.valueOf(total));
                    }

                    // limit_upgrade_popup_seen is added only for the IPAPS channel.
                    if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)){
                        properties.put("limit_upgrade_popup_seen", response.isShowPLUpgrade());
                    }

                }
                getInstance().sendAsyncEvent("PF_c_addcash_successpage_view", properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("PF_c_addcash_successpage_view", properties);
                }

                MixPanelHelper.getInstance().sendEvent("PF_c_addcash_successpage_view", properties);
                // Only the success page view is also passed to CommunicationHandler.logEvent.
                CommunicationHandler.getInstance().logEvent("PF_c_addcash_successpage_view", properties);

                try {
                    // Journey logging is skipped when a welcome add-cash request is stored, so
                    // that flow does not appear in the addCashJourney.
                    if (AppDataContainer.getInstance().getWelcomeAddCash() == null) {
                        JSONObject obj = new JSONObject();
                        obj.put("time", System.currentTimeMillis());
                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_successpage_view", "addCashJourney");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("addcash_success_playnowClick".equalsIgnoreCase(from)) {
                if (AppDataContainer.getInstance().getWelcomeAddCash() != null) {
                    properties.put("BonusCode", AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode());
                    boolean isBonusApplied = false;
                    String bonusType = "NA";

                    if (AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode() != null && !"NA".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode()) && !"".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode())) {
                        isBonusApplied = true;
                        bonusType = "Normal";
                    }
                    properties.put("isBonusApplied", isBonusApplied);
                    properties.put("BonusType", bonusType);
                } else if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                    GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                    properties.put("BonusCode", gstWalletActivity.bonusCode);
                    boolean isBonusApplied = false;
                    String bonusType = "NA";
                    if (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode)) {
                        isBonusApplied = true;
                        bonusType = "Normal";
                    }
                    properties.put("isBonusApplied", isBonusApplied);
                    properties.put("BonusType", bonusType);
                }

                // count stays 0 without a response; a non-numeric count throws and drops the
                // event.
                int count = 0;
                if (response != null) {
                    count = (response.getTotalDepositsCount() != null ? Integer.parseInt(response.getTotalDepositsCount()) : 0);
                }
                properties.put("Purchase Count", count);
                if (AppDataContainer.getInstance().getUserModel() != null) {
                    properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                }

                if (response != null) {
                    properties.put("amountEntered", response.getTransactionAmount());
                    double valueInstant = response.getInstantBonusAmount();
                    double valueLocked = response.getLockedBonusAmount();
                    double total = valueInstant + valueLocked;
                    if (total == 0 || total == 0) {
                        properties.put("totalPurchaseBonusValue", "not applicable");
                    } else {
                        properties.put("totalPurchaseBonusValue", String.valueOf(total));
                    }
                }
                getInstance().sendAsyncEvent("PF_c_addcash_success_playnowclick", properties);

                MixPanelHelper.getInstance().sendEvent("PF_c_addcash_success_playnowclick", properties);

                try {
                    if (AppDataContainer.getInstance().getWelcomeAddCash() == null) {
                        JSONObject obj = new JSONObject();
                        obj.put("time", System.currentTimeMillis());
                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_success_playnowclick", "addCashJourney");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("addcash_failure".equalsIgnoreCase(from)) {
                if (AppDataContainer.getInstance().getWelcomeAddCash() != null) {
                    properties.put("BonusCode", AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode());
                    boolean isBonusApplied = false;
                    String bonusType = "NA";
                    if (AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode() != null && !"NA".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode()) && !"".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode())) {
                        isBonusApplied = true;
                        bonusType = "Normal";
                    }
                    properties.put("isBonusApplied", isBonusApplied);
                    properties.put("BonusType", bonusType);
                } else if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                    GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                    properties.put("BonusCode", gstWalletActivity.bonusCode);
                    boolean isBonusApplied = false;
                    String bonusType = "NA";
                    if (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode)) {
                        isBonusApplied = true;
                        bonusType = "Normal";
                    }
                    properties.put("isBonusApplied", isBonusApplied);
                    properties.put("BonusType", bonusType);
                }

                int count = 0;
                if (response != null) {
                    count = (response.getTotalDepositsCount() != null ? Integer.parseInt(response.getTotalDepositsCount()) : 0);
                }
                properties.put("Purchase Count", count);

                if (AppDataContainer.getInstance().getUserModel() != null) {
                    properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                }

                if (response != null) {
                    properties.put("amountEntered", response.getTransactionAmount());
                    properties.put("amount", response.getTransactionAmount());
                    double valueInstant = response.getInstantBonusAmount();
                    double valueLocked = response.getLockedBonusAmount();
                    double total = valueInstant + valueLocked;
                    if (total == 0 || total == 0) {
                        properties.put("totalPurchaseBonusValue", "not applicable");
                    } else {
                        properties.put("totalPurchaseBonusValue", String.valueOf(total));
                    }
                    properties.put("transactionID", response.getOrderId());
                    properties.put("failureReason", response.getFailureReason());

                    if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)){
                        properties.put("limit_upgrade_popup_seen", response.isShowPLUpgrade());
                    }
                }

                getInstance().sendAsyncEvent("PF_c_addcash_failurepage_view", properties);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("PF_c_addcash_failurepage_view", properties);
                }

                MixPanelHelper.getInstance().sendEvent("PF_c_addcash_failurepage_view", properties);

                try {
                    if (AppDataContainer.getInstance().getWelcomeAddCash() == null) {
                        JSONObject obj = new JSONObject();
                        obj.put("time", System.currentTimeMillis());
                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_failurepage_view", "addCashJourney");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("addcash_failure_tryagainClick".equalsIgnoreCase(from)) {
                getInstance().sendAsyncEvent("PF_c_addcash_failure_TryAgainClick", properties);
                try {
                    if (AppDataContainer.getInstance().getWelcomeAddCash() == null) {
                        JSONObject obj = new JSONObject();
                        obj.put("time", System.currentTimeMillis());
                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_failure_TryAgainClick", "addCashJourney");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("addcash_failure_backtolobby_Click".equalsIgnoreCase(from)) {
                // The back-to-lobby click carries the same minimal fields and is neither sent to
                // Mixpanel nor logged to the journey.
                getInstance().sendAsyncEvent("PF_c_addcash_failure_BacktoLobbyClick", properties);
            } else if ("addcash_pending_addcashagain".equalsIgnoreCase(from)) {
                if (AppDataContainer.getInstance().getWelcomeAddCash() != null) {
                    properties.put("BonusCode", AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode());
                    boolean isBonusApplied = false;
                    String bonusType = "NA";
                    if (AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode() != null && !"NA".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode()) && !"".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode())) {
                        isBonusApplied = true;
                        bonusType = "Normal";
                    }
                    properties.put("isBonusApplied", isBonusApplied);
                    properties.put("BonusType", bonusType);
                } else if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                    GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                    properties.put("BonusCode", gstWalletActivity.bonusCode);
                    boolean isBonusApplied = false;
                    String bonusType = "NA";
                    if (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode)) {
                        isBonusApplied = true;
                        bonusType = "Normal";
                    }
                    properties.put("isBonusApplied", isBonusApplied);
                    properties.put("BonusType", bonusType);
                }

                int count = 0;
                if (response != null) {
                    count = (response.getTotalDepositsCount() != null ? Integer.parseInt(response.getTotalDepositsCount()) : 0);
                }
                properties.put("Purchase Count", count);

                if (response != null) {
                    properties.put("amountEntered", response.getTransactionAmount());
                    double valueInstant = response.getInstantBonusAmount();
                    double valueLocked = response.getLockedBonusAmount();
                    double total = valueInstant + valueLocked;
                    if (total == 0 || total == 0) {
                        properties.put("totalPurchaseBonusValue", "not applicable");
                    } else {
                        properties.put("totalPurchaseBonusValue", String.valueOf(total));
                    }
                    properties.put("transactionID", response.getOrderId());
                    if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)){
                        properties.put("limit_upgrade_popup_seen", response.isShowPLUpgrade());
                    }
                }

                getInstance().sendAsyncEvent("PF_c_addcash_pendingpage_addcashagain", properties);

                MixPanelHelper.getInstance().sendEvent("PF_c_addcash_pendingpage_addcashagain", properties);

                try {
                    if (AppDataContainer.getInstance().getWelcomeAddCash() == null) {
                        JSONObject obj = new JSONObject();
                        obj.put("time", System.currentTimeMillis());
                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_pendingpage_addcashagain", "addCashJourney");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the amount-error event with the entered text, the error text and the player's purchase
     * limits from the stored add-cash response, then logs it to the addCashJourney.
     */
    public void sendAddCashAmountErrorEvent(String value, String errorText) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("errortype", errorText);

            String acelevel = "";
            if (AppDataContainer.getInstance().getUserModel() != null) {
                acelevel = AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName();
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }
            properties.put("acelevel", acelevel);
            properties.put("entered_amount", value);
            AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();
            if (addCashResponseModel != null && addCashResponseModel.getPlayerBonus() != null) {
                if (addCashResponseModel.getPlayerBonus().getPlayerRunningPurchaseLimits() != null) {
                    properties.put("daily_limit_amount", addCashResponseModel.getPlayerBonus().getPlayerRunningPurchaseLimits().getDailyRunLimits());
                    properties.put("monthly_limit_amount", addCashResponseModel.getPlayerBonus().getPlayerRunningPurchaseLimits().getMonthRunLimits());
                }
                properties.put("maxaddcash_limit_amount", addCashResponseModel.getPlayerBonus().getMaxAmountAddCashInput());
                // The per-transaction limit is stored as a string and parsed; null sends 0, and
                // non-numeric text throws and drops the event.
                properties.put("pertransaction_limit_amount", (addCashResponseModel.getPlayerBonus().getPerTransactionLimit() != null) ? Integer.parseInt(addCashResponseModel.getPlayerBonus().getPerTransactionLimit()) : 0);
            }

            getInstance().sendAsyncEvent("PF_c_addcash_amount_error_seen", properties);

            MixPanelHelper.getInstance().sendEvent("PF_c_addcash_amount_error_seen", properties);

            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_amount_error_seen", "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * errortype depends only on whether a limits model was passed: present gives the limit text,
     * which begins with a space, and null gives the KYC text. The Context must be a
     * GSTWalletActivity for the amount cast. action records what the player chose on the popup.
     */
    public void sendAddCashInvalidAmountEvent(Context gstWalletActivityObj, LimitsBreachModel limitsBreachModel, String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (limitsBreachModel != null) {
                properties.put("errortype", " Add cash limit exceeded");
            } else {
                properties.put("errortype", "KYC verification needed");
            }

            String acelevel = "";
            if (AppDataContainer.getInstance().getUserModel() != null) {
                acelevel = AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName();
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }
            properties.put("acelevel", acelevel);
            properties.put("entered_amount", ((GSTWalletActivity) gstWalletActivityObj).binding.amountInput.getText().toString());
            AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();
            if (addCashResponseModel != null && addCashResponseModel.getPlayerBonus() != null) {
                if (addCashResponseModel.getPlayerBonus().getPlayerRunningPurchaseLimits() != null) {
                    properties.put("daily_limit_amount", addCashResponseModel.getPlayerBonus().getPlayerRunningPurchaseLimits().getDailyRunLimits());
                    properties.put("monthly_limit_amount", addCashResponseModel.getPlayerBonus().getPlayerRunningPurchaseLimits().getMonthRunLimits());
                }
                properties.put("maxaddcash_limit_amount", addCashResponseModel.getPlayerBonus().getMaxAmountAddCashInput());
                properties.put("pertransaction_limit_amount", (addCashResponseModel.getPlayerBonus().getPerTransactionLimit() != null) ? Integer.parseInt(addCashResponseModel.getPlayerBonus().getPerTransactionLimit()) : 0);
            }

            properties.put("action", type);

            getInstance().sendAsyncEvent("AddCashInvalidAmountPopupAction", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("AddCashInvalidAmountPopupAction", properties);
            }
            MixPanelHelper.getInstance().sendEvent("AddCashInvalidAmountPopupAction", properties);

            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "AddCashInvalidAmountPopupAction", "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the add-cash back click. Bonus details come from the welcome request or the open
     * activity, and amount and bonus totals come from the order response when given, otherwise
     * from the live amount field.
     */
    public void sendAddCashBackEvent(OrderStatus response, String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Clicksource", type);

            String acelevel = "";
            if (AppDataContainer.getInstance().getUserModel() != null) {
                acelevel = AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName();
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
            }
            properties.put("acelevel", acelevel);

            if (AppDataContainer.getInstance().getWelcomeAddCash() != null) {
                properties.put("BonusCode", AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode());
                boolean isBonusApplied = false;
                String bonusType = "NA";
                if (AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode() != null && !"NA".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode()) && !"".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode())) {
                    isBonusApplied = true;
                    bonusType = "Normal";
                }
                properties.put("isBonusApplied", isBonusApplied);
                properties.put("BonusType", bonusType);

                if (AppDataContainer.getInstance().getWelcomeAddCash().getGstBonus()!=null){
                    properties.put("GSTBonusCode",AppDataContainer.getInstance().getWelcomeAddCash().getGstBonus().getBonusCode());
                }

            } else if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                properties.put("BonusCode", gstWalletActivity.bonusCode);
                boolean isBonusApplied = false;
                String bonusType = "NA";
                if (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode)) {
                    isBonusApplied = true;
                    bonusType = "Normal";
                }
                properties.put("isBonusApplied", isBonusApplied);
                properties.put("BonusType", bonusType);

                AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();
                if (addCashResponseModel != null && addCashResponseModel.getTileSuggestions() != null) {
                    String recommendedAmount = "No";
                    String acceptedValue = "0";
                    for (int j = 0; j < addCashResponseModel.getTileSuggestions().size(); j++) {
                        if (gstWalletActivity.binding.amountInput.getText().toString().equalsIgnoreCase(addCashResponseModel.getTileSuggestions().get(j).getValue())) {
                            recommendedAmount = "Yes";
                            acceptedValue = String.valueOf(j);
                            break;
                        }
                    }
                    properties.put("RecommendedAmount", recommendedAmount);
                    properties.put("AcceptedValue", acceptedValue);
                    for (int i = 0; i < addCashResponseModel.getTileSuggestions().size(); i++) {
                        if (i == 0) {
                            properties.put("recommendedValue1", addCashResponseModel.getTileSuggestions().get(i).getValue());
                        } else if (i == 1) {
                            properties.put("recommendedValue2", addCashResponseModel.getTileSuggestions().get(i).getValue());
                        } else if (i == 2) {
                            properties.put("recommendedValue3", addCashResponseModel.getTileSuggestions().get(i).getValue());
                        }
                    }
                }

                // Here GSTBonusAvailable is sent only alongside GST data, unlike the success
                // event, which sends it whenever a response exists.
                if (addCashResponseModel != null && addCashResponseModel.getGstData() != null) {
                    properties.put("GSTBonusCode", addCashResponseModel.getGstData().getGstBonusCode());
                    properties.put("GSTBonusAvailable", addCashResponseModel.getGstBonusFlag());
                }
                if (addCashResponseModel != null) {
                    properties.put("available_pending_redeem", addCashResponseModel.getPartialRedeemCancellationFlag());
                }

                if (addCashResponseModel != null && addCashResponseModel.getPlayerBonus() != null) {
                    properties.put("minTransactionAmount", addCashResponseModel.getPlayerBonus().getMinAmountAddCashInput());
                    properties.put("maxTransactionAmount", addCashResponseModel.getPlayerBonus().getMaxAmountAddCashInput());
                }
                properties.put("bonus_components", gstWalletActivity.getBonusComponents());
                properties.put("GST_instant_value", gstWalletActivity.gstInstantValue);
                properties.put("GST_locked_value", gstWalletActivity.gstLockedValue);
                properties.put("locked_bonus_value", gstWalletActivity.lockedBonusValue);
                properties.put("instant_bonus_value", gstWalletActivity.instantBonusValue);
                String activeBonusCodes = "";
                int totalActiveBonuses = 0;
                if (AppDataContainer.getInstance().getBonusResponse() != null && AppDataContainer.getInstance().getBonusResponse().getListOfBonus() != null) {
                    List<ListOfBonus> activeBonuses = AppDataContainer.getInstance().getBonusResponse().getListOfBonus();
                    if (activeBonuses != null) {
                        activeBonusCodes = "";
                        for (int i = 0; i < activeBonuses.size(); i++) {
                            activeBonusCodes = activeBonusCodes + activeBonuses.get(i).getBonusCode() + ",";
                            totalActiveBonuses++;
                        }
                    }
                }

                if ("".equalsIgnoreCase(activeBonusCodes)) {
                    activeBonusCodes = "NA";
                } else if (activeBonusCodes.length() > 0) {
                    activeBonusCodes = activeBonusCodes.substring(activeBonusCodes.indexOf(0) + 1, activeBonusCodes.length() - 1);
                }
                properties.put("Bonus_Codes", activeBonusCodes);
                properties.put("no.of_Bonuses", totalActiveBonuses);
            }

            // A null response or null count sends 0; a non-numeric count throws and drops the
            // event.
            int count = 0;
            if (response != null && response.getTotalDepositsCount() != null) {
                count = Integer.parseInt(response.getTotalDepositsCount());
            }
            properties.put("Purchase Count", count);

            if (response != null) {
                properties.put("amountEntered", response.getTransactionAmount());
                double valueInstant = response.getInstantBonusAmount();
                double valueLocked = response.getLockedBonusAmount();
                double total = valueInstant + valueLocked;
                if (total == 0 || total == 0) {
                    properties.put("totalPurchaseBonusValue", "not applicable");
                } else {
                    properties.put("totalPurchaseBonusValue", String.valueOf(total));
                }
            } else if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                // An empty amount field is sent as "0" rather than an empty string.
                properties.put("amountEntered", "".equalsIgnoreCase(AppDataContainer.getInstance().getGstWalletActivity().binding.amountInput.getText().toString()) ? "0" : AppDataContainer.getInstance().getGstWalletActivity().binding.amountInput.getText().toString());
                GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                String instantVal = "not applicable";
                if (gstWalletActivity.instantBonus != 0)
                    instantVal = String.valueOf(gstWalletActivity.instantBonus);
                String lockedVal = "not applicable";
                if (gstWalletActivity.lockedBonus != 0)
                    lockedVal = String.valueOf(gstWalletActivity.lockedBonus);
                if (!"not applicable".equalsIgnoreCase(instantVal) || !"not applicable".equalsIgnoreCase(lockedVal)) {
                    String totalBonusValue = String.valueOf((gstWalletActivity.instantBonus) + (gstWalletActivity.lockedBonus));
                    properties.put("totalPurchaseBonusValue", totalBonusValue);
                } else {
                    properties.put("totalPurchaseBonusValue", "not applicable");
                }
            }

            getInstance().sendAsyncEvent("PF_c_backclick", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_backclick", properties);
            }
            MixPanelHelper.getInstance().sendEvent("PF_c_backclick", properties);
            try {
                if (AppDataContainer.getInstance().getWelcomeAddCash() == null) {
                    JSONObject obj = new JSONObject();
                    obj.put("time", System.currentTimeMillis());
                    // The journey status is the order's transaction status, or
                    // addCashBackButtonClick when there was no order.
                    if (response != null)
                        obj.put("status", response.getTransactionStatus());
                    else
                        obj.put("status", "addCashBackButtonClick");
                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_backclick", "addCashJourney");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends a caller-named limit event with old and new daily and monthly limits from
     * updateResponse. Without a response only channel and user fields are sent.
     */
    public void sendDailyLimitEvent(Context mContext, String eventName, String type, LimitUpdateResponse updateResponse) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Username", session.getUserModel().getScreenName());
            }

            if (updateResponse != null) {
                properties.put("new daily limit", updateResponse.getNewDailyLimit());
                properties.put("old daily limit", updateResponse.getOldDailyLimit());
                properties.put("new monthly limit", updateResponse.getNewMonthlyLimit());
                properties.put("old monthly limit", updateResponse.getOldMonthlyLimit());

                // action is added only when a response exists and type is neither null nor empty.
                if (type != null && !"".equalsIgnoreCase(type)) {
                    properties.put("action", type);
                }
            }

            getInstance().sendAsyncEvent(eventName, properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent(eventName, properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends LoginStatus after a login, then registers the user with the tracker and
     * CommunicationHandler. It writes defaults back into the shared session: autoLogin N when
     * unset, and loginMode Normal when unset or when it is login or signup, after which a
     * non-empty login-context type overrides it. Pseudo users also get an extra login event.
     */
    public void sendLoginStatusEvent() {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            // The default is stored in the session, not just in this map, so later readers also
            // see N.
            if (session.getAutoLogin() == null) {
                session.setAutoLogin("N");
            }
            properties.put("autoLogin", session.getAutoLogin());
            AppHelper.getInstance().logMessage("cleverTap:" + session.getAutoLogin());

            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("status", "success");

            if (session.getLoginMode() == null) {
                session.setLoginMode("Normal");
            } else if (session.getLoginMode() != null && session.getLoginMode().equalsIgnoreCase("login") || session.getLoginMode().equalsIgnoreCase("signup")) {
                session.setLoginMode("Normal");
            }

            // A non-empty login type from the login context replaces whatever mode was set above,
            // and this is stored in the session too.
            if (AppDataContainer.getInstance().getLoginContext() != null && AppDataContainer.getInstance().getLoginContext().getLoginType() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getLoginContext().getLoginType())) {
                session.setLoginMode(AppDataContainer.getInstance().getLoginContext().getLoginType());
            }
            properties.put("Type", session.getLoginMode());

            if (session.getUserModel() != null) {
                properties.put("Username", session.getUserModel().getScreenName());
                properties.put("subscription_type", session.getUserModel().getSubscriptionType());
                properties.put("AceLevel", session.getUserModel().getCurrentAceLevelName());
            }

            if (AppDataContainer.getInstance().getUserProfile() != null) {
                String newDevice = "";
                // Boolean.parseBoolean is true only for "true" in any case; null or other text
                // gives N.
                if (Boolean.parseBoolean(AppDataContainer.getInstance().getUserProfile().getNewDevice())) {
                    newDevice = "Y";
                } else {
                    newDevice = "N";
                }
                properties.put("NewDevice", newDevice);
            }

            if (AppHelper.getInstance().isApsPokerLudo()) {
                if (session.getLocationState() != null) {
                    // A missing isAllowLocation value parses as false and is reported as blocked.
                    properties.put("state_status", Boolean.parseBoolean(session.getLocationState().get("isAllowLocation")) ? "not_blocked" : "blocked");
                    if (session.getLocationState().containsKey("gps_state")) {
                        properties.put("state_name", session.getLocationState().get("gps_state"));
                    }
                }
            }

            properties.put("Notification_permission_status", NotificationUtils.getInstance().getPushPermissionStatus());

            try {
                // The tracker is used without a null check; a null tracker throws into the inner
                // catch, and the deeplink flags are left out.
                AppHelper.getInstance().logDebug("deeplinkMapget", AppDataContainer.getInstance().getTracker().getDeeplinkParams() + ".." + AppDataContainer.getInstance().getDeeplinkSource());

                HashMap<String, String> deeplinkMap = AppDataContainer.getInstance().getTracker().getDeeplinkParams();
                if (deeplinkMap != null) {
                    // Both deeplink flags are Y only when the tracker has at least one deeplink
                    // parameter; a null or empty map gives N for both.
                    if (!AppDataContainer.getInstance().getTracker().getDeeplinkParams().isEmpty()) {
                        properties.put("is_deeplink_true", "Y");
                        properties.put("is_deeplink_redirection_true", "Y");
                    } else {
                        properties.put("is_deeplink_true", "N");
                        properties.put("is_deeplink_redirection_true", "N");
                    }
                } else {
                    properties.put("is_deeplink_true", "N");
                    properties.put("is_deeplink_redirection_true", "N");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            getInstance().sendAsyncEvent("LoginStatus", properties);
            MixPanelHelper.getInstance().sendEvent("LoginStatus", properties);
            // These steps need a tracker and a user model; if either is null the call throws after
            // LoginStatus has already been queued, and the remaining registration steps are
            // skipped.
            AppDataContainer.getInstance().getTracker().setUserId(session.getUserModel().getScreenName());
            AppDataContainer.getInstance().getTracker().trackLoginEvent("login", properties);
            CommunicationHandler.getInstance().logEvent("login", properties);
            CommunicationHandler.getInstance().logScreenEvent(session.getUserModel().getScreenName());

            // Pseudo users get a second login event, named Pseudo for HPS or APS builds and pseudo
            // otherwise.
            if ("pseudo".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSubscriptionType())) {
                if (AppHelper.getInstance().isHpsOrAps()) {
                    AppDataContainer.getInstance().getTracker().trackLoginEvent("Pseudo", properties);
                    CommunicationHandler.getInstance().logEvent("Pseudo", properties);
                } else {
                    AppDataContainer.getInstance().getTracker().trackLoginEvent("pseudo", properties);
                    CommunicationHandler.getInstance().logEvent("pseudo", properties);
                }
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Reports a silent login under the same LoginStatus name, with Type Silent Login. It does not
     * touch the login mode, the tracker or CommunicationHandler, and sends no deeplink flags or
     * state name.
     */
    public void sendSilentLoginEvent() {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            String autoLoginValue = session.getAutoLogin();
            if (autoLoginValue == null) {
                session.setAutoLogin("N");
            }
            properties.put("autoLogin", session.getAutoLogin());

            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("status", "success");

            properties.put("Type", "Silent Login");

            if (session.getUserModel() != null) {
                properties.put("Username", session.getUserModel().getScreenName());
                properties.put("subscription_type", session.getUserModel().getSubscriptionType());
                properties.put("AceLevel", session.getUserModel().getCurrentAceLevelName());
            }
            if (AppDataContainer.getInstance().getUserProfile() != null) {
                // isUserExist holds the parsed NewDevice flag, so "true" sends Y.
                boolean isUserExist = Boolean.parseBoolean(AppDataContainer.getInstance().getUserProfile().getNewDevice());
                properties.put("NewDevice", (isUserExist ? "Y" : "N"));
            }

            if (AppHelper.getInstance().isApsPokerLudo()) {
                if (session.getLocationState() != null) {
                    properties.put("state_status", Boolean.parseBoolean(session.getLocationState().get("isAllowLocation")) ? "not_blocked" : "blocked");
                }
            }
            properties.put("Notification_permission_status", NotificationUtils.getInstance().getPushPermissionStatus());
            getInstance().sendAsyncEvent("LoginStatus", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the signup completion event, then registers the user with the tracker,
     * CommunicationHandler and AppsFlyer. The arguments land under keys that differ from their
     * names: mobilePrefix under referral, refCode under referrerAcelevel and deviceId under
     * referrerUsername.
     */
    public void sendRegistrationEvent(String mobilePrefix, String refCode, String deviceId) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("referral", mobilePrefix);
            properties.put("referrerAcelevel", refCode);
            properties.put("referrerUsername", deviceId);
            properties.put("status", "success");

            // Unlike the login status, only a null mode is replaced here; a stored login or signup
            // mode is kept unless the login context overrides it.
            if (session.getLoginMode() == null) {
                session.setLoginMode("Normal");
            }


            if (AppDataContainer.getInstance().getLoginContext() != null && AppDataContainer.getInstance().getLoginContext().getLoginType() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getLoginContext().getLoginType())) {
                session.setLoginMode(AppDataContainer.getInstance().getLoginContext().getLoginType());
            }
            properties.put("Type", session.getLoginMode());

            if (session.getUserModel() != null) {
                properties.put("Username", session.getUserModel().getScreenName());
                properties.put("subscription_type", session.getUserModel().getSubscriptionType());
                properties.put("AceLevel", session.getUserModel().getCurrentAceLevelName());
                if (session.getLoginAck() != null) {
                    // The player preferences and the WhatsApp opt-in are read without null checks;
                    // a null Boolean fails on unboxing, the catch logs it, and nothing is sent.
                    properties.put("WhatsApp_preference", session.getLoginAck().getPlayerPreferences().getWhatsappOptIn().booleanValue() ? "OptIn" : "OptOut");
                }
            }

            String channel = AppDataContainer.getInstance().getAppConfig().channel;

            LocationData locationData = AppDataContainer.getInstance().getLocationData();
            // The location state is added only for the GAPS and GFPS channels and only when it is
            // non-empty.
            if (("GAPS".equalsIgnoreCase(channel) || "GFPS".equalsIgnoreCase(channel)) && locationData != null && locationData.getState() != null && !"".equalsIgnoreCase(locationData.getState())) {
                properties.put("state", locationData.getState());
            }
            if (AppHelper.getInstance().isApsPokerLudo()) {
                if (session.getLocationState() != null) {
                    properties.put("state_status", Boolean.parseBoolean(session.getLocationState().get("isAllowLocation")) ? "not_blocked" : "blocked");
                    if (session.getLocationState().containsKey("gps_state")) {
                        properties.put("state_name", session.getLocationState().get("gps_state"));
                    }
                }
            }


            String newEventName = "SignupStatus";
            // A qa build sends SignupStatus3; sendAsyncEvent reports that name to the
            // CommunicationHandler callback as SignupStatus.
            String buildType = AppDataContainer.getInstance().getAppConfig().buildType;
            if (buildType != null && !"".equalsIgnoreCase(buildType) && "qa".equalsIgnoreCase(buildType)) {
                newEventName = "SignupStatus3";
            }


            // Both possible names pass this test, so campaign and AppsFlyer fields are added on
            // every registration.
            if (newEventName.equalsIgnoreCase("SignupStatus") || newEventName.equalsIgnoreCase("SignupStatus3")) {
                addCampaignData(properties);
                addAppsFlyerAttributes(properties);
            }

            getInstance().sendAsyncEvent(newEventName, properties);
            // A null tracker or user model throws here after the signup event was queued, skipping
            // the remaining steps, including the Pseudonoteligible check.
            AppDataContainer.getInstance().getTracker().setUserId(session.getUserModel().getScreenName());
            CommunicationHandler.getInstance().logScreenEvent(session.getUserModel().getScreenName());

            if (AppHelper.getInstance().isHpsOrAps()) {
                AppDataContainer.getInstance().getTracker().trackLoginEvent("registration", properties);
                CommunicationHandler.getInstance().logEvent("registration", properties);
            } else {
                AppDataContainer.getInstance().getTracker().trackLoginEvent("Registration", properties);
                CommunicationHandler.getInstance().logEvent("Registration", properties);

            }

            try {
                // AppsFlyer failures are printed and do not stop the pseudo and bonus steps that
                // follow.
                AppsFlyerHelper.getInstance().pushAppsFlyerEvent2(GamesApplication.appContext,
                        "a23_registration",
                        properties);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if ("pseudo".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSubscriptionType())) {
                if (AppHelper.getInstance().isHpsOrAps()) {
                    AppDataContainer.getInstance().getTracker().trackLoginEvent("Pseudo", properties);
                    CommunicationHandler.getInstance().logEvent("Pseudo", properties);
                } else {
                    AppDataContainer.getInstance().getTracker().trackLoginEvent("pseudo", properties);
                    CommunicationHandler.getInstance().logEvent("pseudo", properties);

                }
            }

            LoginAckModel loginAckModel = AppDataContainer.getInstance().getLoginAck();
            // Pseudonoteligible is sent when the bonus is shown and the pseudo bonus was not
            // given, is missing, or has an amount that is not above zero; an amount of "0" sends
            // it. A non-numeric amount throws and is logged by the outer catch.
            if (loginAckModel != null && loginAckModel.isShowBonus()) {
                if ((!loginAckModel.isPseudoGiven()) || loginAckModel.getPseudoBonus() == null
                        || !(Double.parseDouble(loginAckModel.getPseudoBonus().amount) > 0)) {

                    final HashMap<String, Object> props = new HashMap<String, Object>();
                    props.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
                    props.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                    getInstance().sendAsyncEvent("Pseudonoteligible", props);
                }

            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the logout confirmation click with the button chosen and the user's balance and level,
     * and mirrors it to the tracker when set.
     */
    public void sendLogoutConfirmEvent(String type) {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("button_clicked", type);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("AceLevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("subscription_type", userModel.getSubscriptionType());
            }


            getInstance().sendAsyncEvent("PF_c_click_logout_confirmation", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_click_logout_confirmation", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * timestamp is epoch milliseconds here rather than a formatted date, and AppsFlyer ad group
     * and ad set are attached.
     */
    public void sendSignupAssetLoadEvent(String imageUrl) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("timestamp", System.currentTimeMillis());
            properties.put("signup_image_url", imageUrl);
            addAppsFlyerAttributes(properties);
            getInstance().sendAsyncEvent("PF_c_signup_asset_load", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_signup_asset_load", properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries only channel and the force-logout source.
     */
    public void sendForceLogoutEvent(String mType) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("from", mType);


            getInstance().sendAsyncEvent("PF_c_forceLogout", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Location failures share the generic Rummy_Generic_Event name; Reason is fixed to Location
     * and Extra holds the caller's source.
     */
    public void sendLocationErrorEvent(String from) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Reason", "Location");
            properties.put("Extra", from);
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }
            getInstance().sendAsyncEvent("Rummy_Generic_Event", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the vault page view to the pipeline and also through PlotlineHelper.logEventWithData.
     */
    public void sendGamesVaultPageView(String from) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            properties.put("Source", from);
            getInstance().sendAsyncEvent("GV_PageView", properties);

            PlotlineHelper.getInstance().logEventWithData("GV_PageView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preference is set only for the signup and preferences pages, as OptIn or OptOut with a page
     * prefix; other locations send no Preference.
     */
    public void sendWhatsappPreferenceClick(String location, boolean isCheck) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                properties.put("AceLevel", userModel.getCurrentAceLevelName());
                properties.put("Username", userModel.getScreenName());
                properties.put("subscription_type", userModel.getSubscriptionType());
            }
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("clicklocation", location);
            if ("Signup_page".equalsIgnoreCase(location)) {
                properties.put("Preference", isCheck ? "Signup_OptIn" : "Signup_OptOut");
            } else if ("Preferences_page".equalsIgnoreCase(location)) {
                properties.put("Preference", isCheck ? "Preferencepage_OptIn" : "Preferencepage_OptOut");
            }

            sendAsyncEvent("PF_c_WhatsApp_preference", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The user model is read without a guard, so a reconnect before login throws, is logged, and
     * sends nothing.
     */
    public void sendSocketReconnectEvent(String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("connection_from", type);
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            getInstance().sendAsyncEvent("pl_socket_reconnection", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * User_id is added only once a login acknowledgement exists; the channel is sent under
     * client_name.
     */
    public void sendDeviceOtpEvent(String userId, String timestamp, String status) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            if (session.getLoginAck() != null) {
                properties.put("User_id", userId);
            }

            properties.put("device_id", CommonMethods.getDeviceId(GamesApplication.appContext));
            properties.put("timestamp", timestamp);
            properties.put("client_name", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("otp_status", status);
            getInstance().sendAsyncEvent("PF_c_DeviceOtpCONFIRM", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Uses the same s_-prefixed identity fallback as the shield events, with stateid sent as the
     * session id.
     */
    public void sendSocketSessionEvent(String eventName, String stateid, String from) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            String userId = null;
            if (AppDataContainer.getInstance().getUserModel() != null) {
                userId = AppDataContainer.getInstance().getUserModel().getScreenName();
            }
            if (userId == null || "null".equalsIgnoreCase(userId) || "".equalsIgnoreCase(userId)) {
                userId = PreferenceHelper.getInstance().getScreenName();

            }
            properties.put("s_userid", userId);
            properties.put("s_channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("s_sessionid", stateid);
            properties.put("trigger", from);

            getInstance().sendAsyncEvent(eventName, properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * processPayload errors get their own event name; every other caller shares the consolidated
     * API error event.
     */
    public void sendApiErrorEvent(String calledFrom, String sendResponse) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("message", sendResponse);
            if ("processPayload".equalsIgnoreCase(calledFrom)) {
                sendAsyncEvent("PF_C_Process_Payload_Error", properties);
            } else {
                sendAsyncEvent("PF_C_Consolidated_Api_Error", properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * status is Pending only when from is pending and Failure otherwise. Purchase Count is passed
     * as the raw string here, and bonus details come from the welcome request or the open
     * activity.
     */
    public void sendRetryPaymentEvent(OrderStatus response, String from) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Current Balance", AppDataContainer.getInstance().getUserModel().getTotal());
            }
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            String transactionStatus = "Failure";
            if ("pending".equalsIgnoreCase(from)) {
                transactionStatus = "Pending";
            }
            properties.put("status", transactionStatus);

            if (response != null) {
                properties.put("Bonus Autoapplied", response.isBonusAutoapplied());
                properties.put("Failure Reason", response.getFailureReason());
                properties.put("TXID", response.getOrderId());
                properties.put("Purchase Count", response.getTotalDepositsCount());
                properties.put("amount", response.getTransactionAmount());
            }

            if (AppDataContainer.getInstance().getWelcomeAddCash() != null) {
                properties.put("BonusCode", AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode());
                boolean isBonusApplied = false;
                String bonusType = "NA";
                if (AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode() != null && !"NA".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode()) && !"".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode())) {
                    isBonusApplied = true;
                    bonusType = "Normal";
                }
                properties.put("isBonusApplied", isBonusApplied);
                properties.put("BonusType", bonusType);
            } else if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                properties.put("BonusCode", gstWalletActivity.bonusCode);
                boolean isBonusApplied = false;
                String bonusType = "NA";
                if (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode)) {
                    isBonusApplied = true;
                    bonusType = "Normal";
                }
                properties.put("isBonusApplied", isBonusApplied);
                properties.put("BonusType", bonusType);
            }

            if (response != null) {
                properties.put("amountEntered", response.getTransactionAmount());
                double valueInstant = response.getInstantBonusAmount();
                double valueLocked = response.getLockedBonusAmount();
                double total = valueInstant + valueLocked;
                if (total == 0 || total == 0) {
                    properties.put("totalPurchaseBonusValue", "not applicable");
                } else {
                    properties.put("totalPurchaseBonusValue", String.valueOf(total));
                }
            }

            sendAsyncEvent("PF_C_RetryPayment", properties);
            MixPanelHelper.getInstance().sendEvent("PF_C_RetryPayment", properties);

            try {
                if (AppDataContainer.getInstance().getWelcomeAddCash() == null) {
                    JSONObject obj = new JSONObject();
                    obj.put("time", System.currentTimeMillis());
                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_C_RetryPayment", "addCashJourney");
                }
            } catch (Exception r) {
                r.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked creation under the class lock: the outer test skips locking once an instance
     * exists, and the inner test stops a thread that waited on the lock from replacing an instance
     * another thread just built.
     */
    public static CleverTapEvents getInstance() {
        if (CleverTapEvents.instance == null) {
            synchronized (CleverTapEvents.class) {
                CleverTapEvents.instance = ((CleverTapEvents.instance == null) ? new CleverTapEvents() : CleverTapEvents.instance);
            }
        }
        return CleverTapEvents.instance;
    }

    /** Drops the shared instance so the next getInstance() builds a fresh one. */
    public void reset() {
        CleverTapEvents.instance = null;
    }

    /**
     * from is the activity's simple class name; a null activity sends only the channel.
     */
    public void sendDortarixSdkInitEvent(FragmentActivity activity) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (activity != null) {
                properties.put("from", activity.getClass().getSimpleName());
                AppHelper.getInstance().logDebug("pushDortarixSDKInitEvent", "init class name:" + activity.getClass().getSimpleName());
            }

            getInstance().sendAsyncEvent("dortarix_sdk_init", properties);
        } catch (Exception r) {
            AppHelper.getInstance().logException(null, r);
        }
    }

    /**
     * Sends the app version from the config alongside the channel, just before the shield SDK
     * starts.
     */
    public void sendShieldSdkInitEvent() {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("App version", AppDataContainer.getInstance().getAppConfig().appVersion);
            getInstance().sendAsyncEvent("PF_c_shield_sdk_init_before", properties);
        } catch (Exception r) {
            r.printStackTrace();
        }
    }

    /**
     * Sends the socket source and error text with a fresh formatted timestamp.
     */
    public void sendSocketInfoEvent(String socketEventFrom, String errorText) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("socket_event_from", socketEventFrom);
            properties.put("socket_error", errorText);
            getInstance().sendAsyncEvent("PF_c_socket_info_event", properties);
        } catch (final Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The username is added only for the second step; the first click sends just channel and
     * timestamp, and an unknown type sends nothing.
     */
    public void sendTroubleLoginEvent(String timestamp, String userName, String type) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("timestamp", timestamp);
            if ("troubleLogin".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_login_TroubleloginClick", properties);
            } else if ("troubleLoginnxt".equalsIgnoreCase(type)) {
                properties.put("Username", userName);
                getInstance().sendAsyncEvent("PF_c_login_Troublelogin_loginClick", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The from argument is the event name and the journey entry name. Bonus details come from the
     * welcome request or the open activity, and order fields appear only when a response is given.
     */
    public void sendAddCashSuccessOnlyEvent(OrderStatus response, String from) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }

            if (AppDataContainer.getInstance().getWelcomeAddCash() != null) {
                properties.put("BonusCode", AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode());
                boolean isBonusApplied = false;
                String bonusType = "NA";
                if (AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode() != null && !"NA".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode()) && !"".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode())) {
                    isBonusApplied = true;
                    bonusType = "Normal";
                }
                properties.put("isBonusApplied", isBonusApplied);
                properties.put("BonusType", bonusType);
            } else if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                properties.put("BonusCode", gstWalletActivity.bonusCode);
                boolean isBonusApplied = false;
                String bonusType = "NA";
                if (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode)) {
                    isBonusApplied = true;
                    bonusType = "Normal";
                }
                properties.put("isBonusApplied", isBonusApplied);
                properties.put("BonusType", bonusType);
            }

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
            }

            if (response != null) {
                properties.put("amountEntered", response.getTransactionAmount());
                double valueInstant = response.getInstantBonusAmount();
                double valueLocked = response.getLockedBonusAmount();
                double total = valueInstant + valueLocked;
                if (total == 0 || total == 0) {
                    properties.put("totalPurchaseBonusValue", "not applicable");
                } else {
                    properties.put("totalPurchaseBonusValue", String.valueOf(total));
                }
                properties.put("transactionID", response.getOrderId());
                properties.put("Purchase Count", response.getTotalDepositsCount() != null ? Integer.parseInt(response.getTotalDepositsCount()) : 0);
            }

            getInstance().sendAsyncEvent(from, properties);

            MixPanelHelper.getInstance().sendEvent(from, properties);

            try {
                if (AppDataContainer.getInstance().getWelcomeAddCash() == null) {
                    JSONObject obj = new JSONObject();
                    obj.put("time", System.currentTimeMillis());
                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, from, "addCashJourney");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bonus details click; bonus totals and the applied flag come from the open add-cash
     * activity when there is one.
     */
    public void sendBonusMoreDetailsEvent(String name, String source) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("bonus_code_choosen", name);

            String acelevel = "";
            if (AppDataContainer.getInstance().getUserModel() != null) {
                acelevel = AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName();
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            }
            properties.put("acelevel", acelevel);
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Source", source);
            if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                String instantVal = "not applicable";
                if (gstWalletActivity.instantBonus != 0)
                    instantVal = String.valueOf(gstWalletActivity.instantBonus);
                String lockedVal = "not applicable";
                if (gstWalletActivity.lockedBonus != 0)
                    lockedVal = String.valueOf(gstWalletActivity.lockedBonus);
                if (!"not applicable".equalsIgnoreCase(instantVal) || !"not applicable".equalsIgnoreCase(lockedVal)) {
                    String totalBonusValue = String.valueOf((gstWalletActivity.instantBonus) + (gstWalletActivity.lockedBonus));
                    properties.put("totalPurchaseBonusValue", totalBonusValue);
                } else {
                    properties.put("totalPurchaseBonusValue", "not applicable");
                }
                if (AppDataContainer.getInstance().getAddCashResponse() != null) {
                    properties.put("Purchase Count", AppDataContainer.getInstance().getAddCashResponse().getTotalDepositsCount());
                }
                properties.put("isBonusApplied", gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode) );
                properties.put("BonusCode", gstWalletActivity.bonusCode);
            }

            getInstance().sendAsyncEvent("PF_c_addcash_bonus_more_details_click", properties);
            MixPanelHelper.getInstance().sendEvent("PF_c_addcash_bonus_more_details_click", properties);
            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_bonus_more_details_click", "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Only a non-empty queue is sent. Afterwards the container's pending queue is cleared and its
     * key set to empty, whether or not queueEvents is that same queue.
     */
    public void sendPendingEventsFlush(String key, HashMap<String, Object> queueEvents) {
        try {
            if (queueEvents != null && !queueEvents.isEmpty()) {
                getInstance().sendAsyncEvent(key, queueEvents);
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent(key, queueEvents);
                }

                AppDataContainer.getInstance().getPendingEventQueue().clear();
                AppDataContainer.getInstance().setPendingEventKey("");
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The JSON argument is only logged; the call resumes in-app notifications through CTUtil.
     */
    public void sendPlpBannerResumeEvent(String notificationJson) {
        try {
            AppHelper.getInstance().logDebug("PlP Banner Resume Notification::", notificationJson);
            CTUtil.INSTANCE.resumeInAppNotifications();
        } catch (Exception r) {
            r.printStackTrace();
        }
    }

    /**
     * from is stored under amount. status is fixed to Pending, and bonus and order fields follow
     * the same rules as the success event.
     */
    public void sendPendingPageEvent(OrderStatus response, String from) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("amount", from);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }

            if (AppDataContainer.getInstance().getWelcomeAddCash() != null) {
                properties.put("BonusCode", AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode());
                boolean isBonusApplied = false;
                String bonusType = "NA";
                if (AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode() != null && !"NA".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode()) && !"".equalsIgnoreCase(AppDataContainer.getInstance().getWelcomeAddCash().getBonusCode())) {
                    isBonusApplied = true;
                    bonusType = "Normal";
                }
                properties.put("isBonusApplied", isBonusApplied);
                properties.put("BonusType", bonusType);
            } else if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                properties.put("BonusCode", gstWalletActivity.bonusCode);
                boolean isBonusApplied = false;
                String bonusType = "NA";
                if (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode)) {
                    isBonusApplied = true;
                    bonusType = "Normal";
                }
                properties.put("isBonusApplied", isBonusApplied);
                properties.put("BonusType", bonusType);
            }
            properties.put("Purchase Count", response != null && response.getTotalDepositsCount() != null ? Integer.parseInt(response.getTotalDepositsCount()) : 0);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
            }
            if (response != null) {
                properties.put("amountEntered", response.getTransactionAmount());
                double valueInstant = response.getInstantBonusAmount();
                double valueLocked = response.getLockedBonusAmount();
                double total = valueInstant + valueLocked;
                if (total == 0 || total == 0) {
                    properties.put("totalPurchaseBonusValue", "not applicable");
                } else {
                    properties.put("totalPurchaseBonusValue", String.valueOf(total));
                }
                properties.put("transactionID", response.getOrderId());
            }

            properties.put("status", "Pending");
            getInstance().sendAsyncEvent("PF_c_addcash_pendingpage_view", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_addcash_pendingpage_view", properties);
            }
            MixPanelHelper.getInstance().sendEvent("PF_c_addcash_pendingpage_view", properties);
            try {
                if (AppDataContainer.getInstance().getWelcomeAddCash() == null) {
                    JSONObject obj = new JSONObject();
                    obj.put("time", System.currentTimeMillis());
                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_pendingpage_view", "addCashJourney");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception r) {
            AppHelper.getInstance().logException(null, r);
        }
    }

    /**
     * queueEvents is merged after Channel and App version, so same-named caller keys replace them.
     */
    public void sendAppEvent(String eventName, HashMap<String, Object> queueEvents) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();

            properties.put("Channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("App version", AppDataContainer.getInstance().getAppConfig().appVersion);

            if (queueEvents != null) {
                properties.putAll(queueEvents);
            }

            getInstance().sendAsyncEvent(eventName, properties);
        } catch (Exception r) {
            AppHelper.getInstance().logException(null, r);
        }
    }

    /**
     * source is used as the event name, and the bonus code is the only event-specific key.
     */
    public void sendBonusCodeEvent(String source, String bonusCode) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            properties.put("bonuscode", bonusCode);
            getInstance().sendAsyncEvent(source, properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * no.of_Bonuses is the caller's count, while Bonus_Codes is rebuilt from the stored bonus
     * list, so the two may disagree.
     */
    public void sendBonusCodesCountEvent(String name, int val) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            properties.put("no.of_Bonuses", val);
            String activeBonusCodes = "";
            if (AppDataContainer.getInstance().getBonusResponse() != null && AppDataContainer.getInstance().getBonusResponse().getListOfBonus() != null) {
                List<ListOfBonus> activeBonuses = AppDataContainer.getInstance().getBonusResponse().getListOfBonus();
                if (activeBonuses != null) {
                    activeBonusCodes = "";
                    for (int i = 0; i < activeBonuses.size(); i++) {
                        activeBonusCodes = activeBonusCodes + activeBonuses.get(i).getBonusCode() + ",";
                    }
                }
            }

            if ("".equalsIgnoreCase(activeBonusCodes)) {
                activeBonusCodes = "NA";
            } else if (activeBonusCodes.length() > 0) {
                activeBonusCodes = activeBonusCodes.substring(activeBonusCodes.indexOf(0) + 1, activeBonusCodes.length() - 1);
            }
            properties.put("Bonus_Codes", activeBonusCodes);
            getInstance().sendAsyncEvent(name, properties);

            MixPanelHelper.getInstance().sendEvent(name, properties);

            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, name, "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * value is the event name. The count and code list come from the stored bonus list, and the
     * amount and bonus totals from the open activity.
     */
    public void sendBonusApplyEvent(String value, String bonusCode, int pos, String source) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            properties.put("bonuscode", bonusCode);
            properties.put("position", pos);
            properties.put("Source", source);

            int val = 0;
            String activeBonusCodes = "";
            if (AppDataContainer.getInstance().getBonusResponse() != null && AppDataContainer.getInstance().getBonusResponse().getListOfBonus() != null) {
                List<ListOfBonus> activeBonuses = AppDataContainer.getInstance().getBonusResponse().getListOfBonus();
                if (activeBonuses != null) {
                    activeBonusCodes = "";
                    for (int i = 0; i < activeBonuses.size(); i++) {
                        activeBonusCodes = activeBonusCodes + activeBonuses.get(i).getBonusCode() + ",";
                        val++;
                    }
                }
            }

            if ("".equalsIgnoreCase(activeBonusCodes)) {
                activeBonusCodes = "NA";
            } else if (activeBonusCodes.length() > 0) {
                activeBonusCodes = activeBonusCodes.substring(activeBonusCodes.indexOf(0) + 1, activeBonusCodes.length() - 1);
            }
            properties.put("no.of_Bonuses", val);
            properties.put("Bonus_Codes", activeBonusCodes);

            if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                String instantVal = "not applicable";
                if (gstWalletActivity.instantBonus != 0)
                    instantVal = String.valueOf(gstWalletActivity.instantBonus);
                String lockedVal = "not applicable";
                if (gstWalletActivity.lockedBonus != 0)
                    lockedVal = String.valueOf(gstWalletActivity.lockedBonus);
                if (!"not applicable".equalsIgnoreCase(instantVal) || !"not applicable".equalsIgnoreCase(lockedVal)) {
                    String totalBonusValue = String.valueOf((gstWalletActivity.instantBonus) + (gstWalletActivity.lockedBonus));
                    properties.put("totalPurchaseBonusValue", totalBonusValue);
                } else {
                    properties.put("totalPurchaseBonusValue", "not applicable");
                }
                properties.put("BonusType", (gstWalletActivity.bonusCode != null && !"NA".equalsIgnoreCase(gstWalletActivity.bonusCode) && !"".equalsIgnoreCase(gstWalletActivity.bonusCode) ? "Normal" : "NA"));
                properties.put("amountEntered", gstWalletActivity.binding.amountInput.getText().toString());
            }

            getInstance().sendAsyncEvent(value, properties);
            MixPanelHelper.getInstance().sendEvent(value, properties);
            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, value, "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * userID here is the user model's document id, not the screen name used by most other events.
     */
    public void sendUserIdEvent(String eventName) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getDocumentId());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Username", session.getUserModel().getScreenName());
            }

            getInstance().sendAsyncEvent(eventName, properties);

            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent(eventName, properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Reports shield SDK start-up with the s_ identity fields, the shield app id and version, the
     * init type and the trigger.
     */
    public void sendShieldInitEvent(String name, String appId, String sdkVersion, String initType, String trigger) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            String userId = null;
            if (AppDataContainer.getInstance().getUserModel() != null) {
                userId = AppDataContainer.getInstance().getUserModel().getScreenName();
            }
            if (userId == null || "null".equalsIgnoreCase(userId) || "".equalsIgnoreCase(userId)) {
                userId = PreferenceHelper.getInstance().getScreenName();

            }
            properties.put("s_userid", userId);
            properties.put("s_udid", CommonMethods.getDeviceId(GamesApplication.appContext));

            properties.put("s_timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("s_channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("s_shield_id", appId);
            properties.put("s_shield_version", sdkVersion);
            properties.put("s_app_version", VersionUpdateHelper.getInstance().getAppVersion());
            properties.put("SHIELD_SDK_INIT_TYPE", initType);
            properties.put("trigger", trigger);

            getInstance().sendAsyncEvent(name, properties);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Carries only the error text and the trigger; there is no channel or user.
     */
    public void sendShieldErrorEvent(String eventName, String errorMessage, String trigger) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("shield_error", errorMessage);
            properties.put("trigger", trigger);
            getInstance().sendAsyncEvent(eventName, properties);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Pushes a profile property, not an event; last_launched holds the channel name.
     */
    public void sendLastLaunchEvent() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final HashMap<String, Object> properties = new HashMap<String, Object>();
                    properties.put("last_launched", AppDataContainer.getInstance().getAppConfig().channel);
                    CTUtil.INSTANCE.pushProfile(properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs the user in with CTUtil on a background task. The visible name joins screen name and
     * channel, so player1 on APS gives player1_APS. A23APS counts as both rummy and poker, so it
     * sets both last-active keys.
     */
    public void sendIdentityEvent() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final HashMap<String, Object> properties = new HashMap<String, Object>();
                    properties.put("Identity", AppDataContainer.getInstance().getUserModel().getScreenName());
                    properties.put("last_login_channel", AppDataContainer.getInstance().getAppConfig().channel);

                    if (isRummyChannel(AppDataContainer.getInstance().getAppConfig().channel)) {
                        properties.put("LastActiveRummyChannel", AppDataContainer.getInstance().getAppConfig().channel);
                    }

                    if (isPokerChannel(AppDataContainer.getInstance().getAppConfig().channel)) {
                        properties.put("LastActivePokerChannel", AppDataContainer.getInstance().getAppConfig().channel);
                    }

                    String visibleName = AppDataContainer.getInstance().getUserModel().getScreenName() + "_" + AppDataContainer.getInstance().getAppConfig().channel;
                    CTUtil.INSTANCE.onUserLogin(properties, visibleName);
                    MixPanelHelper.getInstance().setUserIdentity(AppDataContainer.getInstance().getUserModel().getScreenName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * A null channel throws NullPointerException, since equalsIgnoreCase is called on it.
     */
    public final boolean isRummyChannel(String channel) {
        return (channel.equalsIgnoreCase("APS") || channel.equalsIgnoreCase("GAPS") || channel.equalsIgnoreCase("A23APS")
                || channel.equalsIgnoreCase("OEMAPS1"));
    }

    /**
     * A23APS appears in both channel lists.
     */
    public final boolean isPokerChannel(String channel) {
        return (channel.equalsIgnoreCase("PKAPS") || channel.equalsIgnoreCase("A23APS") || channel.equalsIgnoreCase("IPAPS"));
    }

    /**
     * Pushes the WhatsApp opt-in as a profile property on a background task; the outer catch
     * discards any failure in scheduling.
     */
    public void sendWhatsappPreferenceEvent(boolean isOptedIn) {
        try {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final HashMap<String, Object> properties = new HashMap<String, Object>();
                        properties.put("MSG-whatsapp", isOptedIn);
                        CTUtil.INSTANCE.pushProfile(properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Pushes the last notification permission choice as a profile property.
     */
    public void sendNotificationPermissionEvent(boolean allow) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final HashMap<String, Object> properties = new HashMap<String, Object>();
                    properties.put("Notificationpermission_lastaction", allow ? "Allow" : "DontAllow");
                    CTUtil.INSTANCE.pushProfile(properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The user model is read without a guard, so with no user nothing is sent.
     */
    public void sendActiveOffersEvent(String name) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Click Location", name);
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            getInstance().sendAsyncEvent("ActiveOffers", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Adds adgroup and adset to the caller's map, each NA when the session has none. It tests the
     * stored session but reads the values through AppDataContainer.getInstance().
     */
    public void addAppsFlyerAttributes(HashMap<String, Object> properties) {
        try {

            String dgroup = "NA";
            if (session != null && session.getAdGroup() != null) {
                AppHelper.getInstance().logDebug("Appsflyer>>", "method called");
                dgroup = AppDataContainer.getInstance().getAdGroup();
                AppHelper.getInstance().logDebug("Appsflyer>>", "method called DGROUP" + dgroup);
            }
            String adset = "NA";
            if (session != null && session.getAdSet() != null) {
                adset = AppDataContainer.getInstance().getAdSet();
                AppHelper.getInstance().logDebug("Appsflyer>>", "method called ADSET" + adset);
            }
            properties.put("adgroup", dgroup);
            properties.put("adset", adset);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Adds four AppsFlyer campaign keys, each NA when absent. A null campaign map throws at
     * toString, the catch prints it, and none of the keys is added.
     */
    public void addCampaignData(HashMap<String, Object> properties) {
        try {
            Map<?, ?> campaignData = session.getCampaignData();
            AppHelper.getInstance().logDebug("AppsFlyerLib", "addCampaignDataInProps():" + campaignData.toString());
            String mediaSource = "NA";
            String campaign = "NA";
            String adName = "NA";
            String afStatus = "NA";
            if (campaignData.size() > 0) {
                // String concatenation turns any value into text, so a present key with a null
                // value is sent as "null".
                mediaSource = campaignData.containsKey("media_source") ? "" + campaignData.get("media_source") : "NA";
                campaign = campaignData.containsKey("campaign") ? "" + campaignData.get("campaign") : "NA";
                adName = campaignData.containsKey("af_ad") ? "" + campaignData.get("af_ad") : "NA";
                if (campaignData.containsKey("af_status")) {
                    afStatus = "" + campaignData.get("af_status");
                }
            }
            properties.put("media_source", mediaSource);
            properties.put("campaign", campaign);
            properties.put("ad_name", adName);
            properties.put("af_source", afStatus);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a caller-named upsell event to the pipeline, the tracker, Mixpanel and the journey
     * log. mContext must be a GSTWalletActivity; it is cast to read the amount, the bonuses and
     * the bonus code.
     */
    public void sendUpsellEvent(Context mContext, String name, double slabPercentage, int upsellGstPercentage, int upsellEligibilityAmount, int minAmountAvailable, int maxAmountAvailable, String upsellGstAmount, String from) {
        try {

            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            properties.put("amountEntered", ((GSTWalletActivity) mContext).binding.amountInput.getText().toString());

            // Slab limits and the rounded bonus total are added only when from is empty; a sum of
            // 150.4 gives "150".
            if ("".equalsIgnoreCase(from)) {
                properties.put("slabMin", minAmountAvailable);
                properties.put("slabMax", maxAmountAvailable);

                properties.put("totalPurchaseBonusValue", String.format("%.0f", (((GSTWalletActivity) mContext).lockedBonus) + (((GSTWalletActivity) mContext).instantBonus)));
            }

            properties.put("slabPercentageReached", (100 * slabPercentage));
            properties.put("upsellEligibilityPercentage", upsellGstPercentage);
            // The rupee-symbol string resource is removed from the bonus amount text, so only the
            // number remains.
            properties.put("upsellBonusAmount", upsellGstAmount.replace(mContext.getResources().getString(StringResources2.rupeeSymbol),""));
            properties.put("upsellDifferentialAmount", upsellEligibilityAmount);
            properties.put("BonusCode", ((GSTWalletActivity) mContext).bonusCode);
            properties.put("BonusType", (((GSTWalletActivity) mContext).bonusCode != null && !"NA".equalsIgnoreCase(((GSTWalletActivity) mContext).bonusCode) && !"".equalsIgnoreCase(((GSTWalletActivity) mContext).bonusCode) ? "Normal" : "NA"));

            sendAsyncEvent(name, properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent(name, properties);
            }
            MixPanelHelper.getInstance().sendEvent(name, properties);
            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, name, "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries channel and App version only, under the caller's event name.
     */
    public void sendAppVersionEvent(String eventName) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("App version", AppDataContainer.getInstance().getAppConfig().appVersion);
            getInstance().sendAsyncEvent(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the language saved from the communication preferences page.
     */
    public void sendCommunicationPreferenceSaveEvent(String language) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            properties.put("Language_selected", language);
            getInstance().sendAsyncEvent("PF_c_Communication_preference_save_click", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Goes only to the userLogin journey log, not to the analytics pipeline.
     */
    public void sendApiCallInitEvent(String from, String username, String source) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("from", from);
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("Username", username);
            properties.put("Source", source);
            JSONObject obj = new JSONObject(properties);
            MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_api_call_init", "userLogin");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * extras must be non-null; null throws at putAll and nothing is logged. The same map also goes
     * to DBLoggerHelper with a DB# prefix.
     */
    public void sendApiCallSuccessEvent(String from, String username, HashMap<String, String> extras) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("from", from);
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("Username", username);
            properties.putAll(extras);
            JSONObject obj = new JSONObject(properties);
            MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_api_call_success", "userLogin");
            DBLoggerHelper.getInstance().log("DB#" + properties.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position is converted from zero-based to one-based, so 0 is sent as 1. The bonus count comes
     * from the stored list, and the totals from the open activity.
     */
    public void sendBonusCodeAppliedEvent(String isManual, String bonusCode, int position, boolean isQuickApplied) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("Is_manual", isManual);
            properties.put("bonus_code_choosen", bonusCode);
            properties.put("position", position + 1);
            String acelevel = "";
            if (AppDataContainer.getInstance().getUserModel() != null) {
                acelevel = AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName();
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
            }
            properties.put("acelevel", acelevel);
            properties.put("is_quickapplied?", isQuickApplied);
            // The count is 0 when there is no bonus response, no list or an empty list.
            properties.put("no.of_Bonuses", AppDataContainer.getInstance().getBonusResponse() != null && AppDataContainer.getInstance().getBonusResponse().getListOfBonus() != null && AppDataContainer.getInstance().getBonusResponse().getListOfBonus().size() > 0 ? AppDataContainer.getInstance().getBonusResponse().getListOfBonus().size() : 0);
            if (AppDataContainer.getInstance().getAddCashResponse() != null) {
                properties.put("Purchase Count", AppDataContainer.getInstance().getAddCashResponse().getTotalDepositsCount());
            }
            if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                GSTWalletActivity gstWalletActivity = AppDataContainer.getInstance().getGstWalletActivity();
                String instantVal = "not applicable";
                if (gstWalletActivity.instantBonus != 0)
                    instantVal = String.valueOf(gstWalletActivity.instantBonus);
                String lockedVal = "not applicable";
                if (gstWalletActivity.lockedBonus != 0)
                    lockedVal = String.valueOf(gstWalletActivity.lockedBonus);
                String totalBonusValue = "not applicable";
                if (!"not applicable".equalsIgnoreCase(instantVal) || !"not applicable".equalsIgnoreCase(lockedVal)) {
                    totalBonusValue = String.valueOf((gstWalletActivity.instantBonus) + (gstWalletActivity.lockedBonus));
                }
                properties.put("instant_bonus_value", instantVal);
                properties.put("locked_bonus_value", lockedVal);
                properties.put("totalPurchaseBonusValue", totalBonusValue);
            }
            String activeBonusCodes = "";
            if (AppDataContainer.getInstance().getBonusResponse() != null && AppDataContainer.getInstance().getBonusResponse().getListOfBonus() != null) {
                List<ListOfBonus> activeBonuses = AppDataContainer.getInstance().getBonusResponse().getListOfBonus();
                if (activeBonuses != null) {
                    for (int i = 0; i < activeBonuses.size(); i++) {
                        activeBonusCodes = activeBonusCodes + activeBonuses.get(i).getBonusCode() + ",";
                    }
                }
            }
            if ("".equalsIgnoreCase(activeBonusCodes)) {
                activeBonusCodes = "NA";
            } else if (activeBonusCodes.length() > 0) {
                activeBonusCodes = activeBonusCodes.substring(activeBonusCodes.indexOf(0) + 1, activeBonusCodes.length() - 1);
            }
            properties.put("Bonus_Codes", activeBonusCodes);
            getInstance().sendAsyncEvent("PF_c_addcash_bonus_code_applied", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_addcash_bonus_code_applied", properties);
            }
            MixPanelHelper.getInstance().sendEvent("PF_c_addcash_bonus_code_applied", properties);
            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_addcash_bonus_code_applied", "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends PF_c_forceLogout with an Error key added, then logs the same map to the generic
     * Journey log.
     */
    public void sendForceLogoutErrorEvent(String error, String from) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("from", from);
            properties.put("Error", error);
            getInstance().sendAsyncEvent("PF_c_forceLogout", properties);
            JSONObject obj = new JSONObject(properties);
            MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, "PF_c_forceLogout", "Journey");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * status is added only for CS_SearchKeyword; device is fixed to Android.
     */
    public void sendSupportEvent(String eventName, String timestamp, String status) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            properties.put("timestamp", timestamp);
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("device", "Android");
            if ("CS_SearchKeyword".equalsIgnoreCase(eventName)) {
                properties.put("status", status);
            }
            getInstance().sendAsyncEvent(eventName, properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The caller's map is sent unchanged; Mixpanel gets it directly only for the named start, end
     * and timeout events.
     */
    public void sendKycSdkEvent(String eventName, HashMap<String, Object> properties) {
        try {
            getInstance().sendAsyncEvent(eventName, properties);
            if ("pf_c_BelrabexAadhaar_inititated".equalsIgnoreCase(eventName)
                    || "pf_c_BelrabexAadhaar_ended".equalsIgnoreCase(eventName)
                    || "pf_c_BelrabexPAN_inititated".equalsIgnoreCase(eventName)
                    || "pf_c_BelrabexPAN_ended".equalsIgnoreCase(eventName) || "Hyper_KYC_timeout".equalsIgnoreCase(eventName)) {
                MixPanelHelper.getInstance().sendEvent(eventName, properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The screen name is read without a guard even though acelevel is guarded, so with no user the
     * first line throws and nothing is sent.
     */
    public void sendPermissionClickEvent(String eventName, boolean allowed) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Username", AppDataContainer.getInstance().getUserModel().getScreenName());
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("OS_version", AppHelper.getOsVersion());
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel() != null ? AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName() : "");
            properties.put("ClickAction", allowed ? "Allow" : "DontAllow");
            getInstance().sendAsyncEvent(eventName, properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent(eventName, properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * A name click sends PF_c_EditName_Click without a location; any other type sends
     * PF_c_MyAccount_Click with it. The user model is required.
     */
    public void sendMyAccountClickEvent(String type, String clickLocation) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            if ("name_click".equalsIgnoreCase(type)) {
                getInstance().sendAsyncEvent("PF_c_EditName_Click", properties);
            } else {
                properties.put("clicklocation", clickLocation);
                getInstance().sendAsyncEvent("PF_c_MyAccount_Click", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    // Intentionally does nothing.
    public void ignoreEvent(String eventName) {}

    /**
     * Maps raw menu codes to display labels and, for some, adds the page label. Only the logout,
     * missions, offers, refer-and-earn and responsible-gaming names are also sent to the tracker.
     */
    public void sendMenuClickEvent(String name, String location, String page) {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            if (userModel != null) {
                properties.put("AceLevel", userModel.getCurrentAceLevelName());
                properties.put("userID", userModel.getScreenName());
                properties.put("subscription_type", userModel.getSubscriptionType());
            }
            AppHelper.getInstance().logMessage("clevertap checkfor clickLocation value::" + location);
            if (location != null) {
                if (location.toLowerCase().equalsIgnoreCase("plHeader")) {
                    properties.put("clicklocation", "Platform header");
                } else if (location.toLowerCase().equalsIgnoreCase("rummyHeader")) {
                    properties.put("clicklocation", "Rummy header");
                } else if (location.toLowerCase().equalsIgnoreCase("Wrench Menu")) {
                    properties.put("clicklocation", "Platform hamburger");
                    // Page is added only when the target page matches; Myoffers for A23Bonus here.
                    if ("A23Bonus".equalsIgnoreCase(page)) {
                        properties.put("Page", "Myoffers");
                    }
                } else if (location.toLowerCase().equalsIgnoreCase("sideMenu")) {
                    properties.put("clicklocation", "Rummy Hamburger");
                } else if (location.toLowerCase().equalsIgnoreCase("myA23")) {
                    properties.put("clicklocation", "myA23");
                    if ("A23Vouchers".equalsIgnoreCase(page)) {
                        properties.put("Page", "Reward");
                    } else if ("A23Bonus".equalsIgnoreCase(page)) {
                        properties.put("Page", "Myoffers");
                    }
                } else if (location.equalsIgnoreCase("Quick menu")) {
                    properties.put("clicklocation", location);
                    properties.put("Page", "Myoffers");
                } else if (location.equalsIgnoreCase("Practice Lobby Header")) {
                    properties.put("clicklocation", "Practice Lobby header");
                }
            }
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            getInstance().sendAsyncEvent(name, properties);
            if ("PF_c_Logout_click".equalsIgnoreCase(name)) {
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("PF_c_Logout_click", properties);
                }
            } else if ("PF_c_missions_click".equalsIgnoreCase(name)) {
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("PF_c_missions_click", properties);
                }
            } else if ("PF_c_Offers_click".equalsIgnoreCase(name)) {
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("PF_c_Offers_click", properties);
                }
            } else if ("PF_c_ReferAndEarn_click".equalsIgnoreCase(name)) {
                if (AppDataContainer.getInstance().getTracker() != null) {
                    AppDataContainer.getInstance().getTracker().trackEvent("PF_c_ReferAndEarn_click", properties);
                }
            } else if ("PF_c_RG_click".equalsIgnoreCase(name) && AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_RG_click", properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the preference page view with the selected language and sub-view.
     */
    public void sendPreferencePageView(String language, String subview) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            properties.put("Language_selected", language);
            properties.put("Subview", subview);
            getInstance().sendAsyncEvent("PF_c_preference_page_view", properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Adds the client location to the caller's map in place and sends it. There is no try here, so
     * a null map throws to the caller.
     */
    public void sendProcessPayEvent(HashMap<String, Object> properties, String clientState, String clientLat, String clientLang) {
        properties.put("clientState", clientState);
        properties.put("clientLat", clientLat);
        properties.put("clientLang", clientLang);
        AppHelper.getInstance().logDebug("CT_Helper", properties.toString());
        getInstance().sendAsyncEvent("Process_pay", properties);
    }

    /**
     * type picks one of four add-cash limit events, each with its own extra keys; an unknown type
     * sends nothing.
     */
    public void sendAddCashLimitEvent(String clickType, String dailyLimitSelected, String action, String type, String existingDailyLimit) {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (userModel != null) {
                properties.put("AceLevel", userModel.getCurrentAceLevelName());
                properties.put("Username", userModel.getScreenName());
                properties.put("Wallet_balance", userModel.getTotal());
                properties.put("subscription_type", userModel.getSubscriptionType());
            }
            if ("pageClick".equalsIgnoreCase(type)) {
                properties.put("action", action);
                getInstance().sendAsyncEvent("PF_c_clickin_ACLpage", properties);
            } else if ("setLimit".equalsIgnoreCase(type)) {
                properties.put("click_type", clickType);
                properties.put("daily_limit_selected", dailyLimitSelected);
                properties.put("Existing_daily_limit", existingDailyLimit);
                getInstance().sendAsyncEvent("PF_c_ClickSetLimit_ACL", properties);
            } else if ("cfmpopup".equalsIgnoreCase(type)) {
                properties.put("action", action);
                getInstance().sendAsyncEvent("PF_c_clickin_ConfirmationPopUp_ACL", properties);
            } else if ("cooloff".equalsIgnoreCase(type)) {
                properties.put("click_type", clickType);
                getInstance().sendAsyncEvent("PF_c_View_CoolOffPopUp_ACL", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Three redeem names get base keys, and extras are merged over them, so same-named extras win.
     * PF_c_mywallet_pageview is never sent, because it is also absent from the tracker list;
     * listed names go to the tracker as well.
     */
    public void sendRedeemEvent(String eventName, HashMap<String, Object> extras) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            if ("RedeemChange".equalsIgnoreCase(eventName)) {
                properties.put("channel", session.getAppConfig().channel);
                properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
                properties.put("Username", session.getUserModel().getScreenName());
            } else if ("RedeemCancelled".equalsIgnoreCase(eventName)) {
                properties.put("channel", session.getAppConfig().channel);
                properties.put("clickLocation", "Cancel Redeem page");
                properties.put("Username", session.getUserModel().getScreenName());
            } else if ("RedeemRequest".equalsIgnoreCase(eventName)) {
                properties.put("channel", session.getAppConfig().channel);
                properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
                properties.put("Username", session.getUserModel().getScreenName());
            }
            if (extras != null && extras.size() > 0) {
                properties.putAll(extras);
            }
            if (!"PF_c_mywallet_pageview".equalsIgnoreCase(eventName)) {
                getInstance().sendAsyncEvent(eventName, properties);
            }
            if (("LB_c_bet_playnow_click".equalsIgnoreCase(eventName) || "LB_s_userregistered".equalsIgnoreCase(eventName)
                    || "PF_c_Click_mywallet_winningswithdraw".equalsIgnoreCase(eventName)
                    || "pf_c_redeemcancelclick".equalsIgnoreCase(eventName) || "pf_c_redeemrequest".equalsIgnoreCase(eventName)
                    || "PF_C_RTN_offerspageview".equalsIgnoreCase(eventName) || "PF_RedeemPageLoad".equalsIgnoreCase(eventName)
                    || "RedeemCancelled".equalsIgnoreCase(eventName) || "RedeemRequest".equalsIgnoreCase(eventName)
                    || "PF_c_transummary_pageload".equalsIgnoreCase(eventName) || "Rummy_c_lb_main_pageload".equalsIgnoreCase(eventName)
                    || "PF_c_redeem_pageload".equalsIgnoreCase(eventName) || "PF_c_bonussummary_pageload".equalsIgnoreCase(eventName)
                    || "PF_c_RedeemPlacement_clickRedeem".equalsIgnoreCase(eventName) || "Rummy_rushLand".equalsIgnoreCase(eventName)
                    || "PF_c_RedeemPlacement_PageLoad".equalsIgnoreCase(eventName) || "PF_c_LBactive_click".equalsIgnoreCase(eventName)
                    || "PF_c_LBcompleted_click".equalsIgnoreCase(eventName) || "Rummy_c_welcomepageview".equalsIgnoreCase(eventName)
                    || "Rummy_c_welcomepage_click".equalsIgnoreCase(eventName)
                    || "Rummy_c_welcomenudge_click".equalsIgnoreCase(eventName) || "Rummy_c_bottomsheetview".equalsIgnoreCase(eventName)
                    || "RNE_Redirect".equalsIgnoreCase(eventName) || "RNE_Home_Pageview".equalsIgnoreCase(eventName)
                    || "RNE_Acelevel_icon_click".equalsIgnoreCase(eventName) || "RNE_Copy_Code".equalsIgnoreCase(eventName)
                    || "RNE_Share_Click".equalsIgnoreCase(eventName) || "RNE_video_click".equalsIgnoreCase(eventName)
                    || "RNE_My_Referrals_click".equalsIgnoreCase(eventName) || "RNE_My_Referrals_PageView".equalsIgnoreCase(eventName)
                    || "RNE_FAQ_Click".equalsIgnoreCase(eventName) || "RNE_HomePage_BackClick".equalsIgnoreCase(eventName))
                    && AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent(eventName, properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the logout confirmation popup view, and mirrors it to the tracker when set.
     */
    public void sendLogoutConfirmationPopupView() {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("AceLevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
                properties.put("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                properties.put("subscription_type", userModel.getSubscriptionType());
            }
            getInstance().sendAsyncEvent("PF_c_logout_confirmation_popupview", properties);
            if (AppDataContainer.getInstance().getTracker() != null) {
                AppDataContainer.getInstance().getTracker().trackEvent("PF_c_logout_confirmation_popupview", properties);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * session's user model is read without a guard, so with no user nothing is sent.
     */
    public void sendRedeemCancelClickEvent(String eventName, String requestId, String redeemAmount, String redeemOption) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            properties.put("clickLocation", "Cancel Redeem page");
            properties.put("redeemAmount", redeemAmount);
            properties.put("redeemOption", redeemOption);
            properties.put("requestId", requestId);
            properties.put("Username", session.getUserModel().getScreenName());
            getInstance().sendAsyncEvent(eventName, properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends a redeem action outcome with the message and a formatted timestamp; a user model is
     * required.
     */
    public void sendRedeemActionEvent(String eventName, String action, String redeemOption, String message) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("action", action);
            properties.put("redeemOption", redeemOption);
            properties.put("message", message);
            properties.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            properties.put("Username", session.getUserModel().getScreenName());
            getInstance().sendAsyncEvent(eventName, properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * No try here; a null model or null properties is skipped without a log, and the map is sent
     * as given.
     */
    public void sendEvent(EventModel eventModel) {
        if (eventModel != null && eventModel.getProperties() != null) {
            AppHelper.getInstance().logMessage("CleverTapEvent:" + eventModel.getEventName());
            sendAsyncEvent(eventModel.getEventName(), eventModel.getProperties());
        }
    }

    /**
     * timestamp is epoch milliseconds here, unlike the formatted dates in the other redeem events.
     */
    public void sendRedeemRequestEvent(String eventName, String requestId, String amount, String redeemOption) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("amount", amount);
            properties.put("redeemOption", redeemOption);
            properties.put("Request_ID", requestId);
            properties.put("timestamp", System.currentTimeMillis());
            properties.put("Username", session.getUserModel().getScreenName());
            getInstance().sendAsyncEvent(eventName, properties);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the validation result for an entered code, with the stored bonus list joined as "A,B"
     * or NA and its count.
     */
    public void sendBonusCodeValidateEvent(String eventName, String result, String codeEntered, String location) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            properties.put("result", result);
            properties.put("code_entered", codeEntered);
            properties.put("Location", location);
            int val = 0;
            String activeBonusCodes = "";
            if (AppDataContainer.getInstance().getBonusResponse() != null && AppDataContainer.getInstance().getBonusResponse().getListOfBonus() != null) {
                List<ListOfBonus> activeBonuses = AppDataContainer.getInstance().getBonusResponse().getListOfBonus();
                if (activeBonuses != null) {
                    for (int i = 0; i < activeBonuses.size(); i++) {
                        activeBonusCodes = activeBonusCodes + activeBonuses.get(i).getBonusCode() + ",";
                        val++;
                    }
                }
            }
            if ("".equalsIgnoreCase(activeBonusCodes)) {
                activeBonusCodes = "NA";
            } else if (activeBonusCodes.length() > 0) {
                activeBonusCodes = activeBonusCodes.substring(activeBonusCodes.indexOf(0) + 1, activeBonusCodes.length() - 1);
            }
            properties.put("no.of_Bonuses", val);
            properties.put("Bonus_Codes", activeBonusCodes);
            getInstance().sendAsyncEvent(eventName, properties);
            MixPanelHelper.getInstance().sendEvent(eventName, properties);
            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, eventName, "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * amountEntered comes from the open activity's input field and is left out when no activity is
     * held.
     */
    public void sendAddCashActionEvent(String eventName, String action) {
        try {
            final HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                properties.put("subscription_type", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                properties.put("userID", AppDataContainer.getInstance().getUserModel().getScreenName());
                properties.put("acelevel", AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
            }
            if (AppDataContainer.getInstance().getGstWalletActivity() != null) {
                properties.put("amountEntered", AppDataContainer.getInstance().getGstWalletActivity().binding.amountInput.getText().toString());
            }
            properties.put("action_clicked", action);
            getInstance().sendAsyncEvent(eventName, properties);
            MixPanelHelper.getInstance().sendEvent(eventName, properties);
            try {
                JSONObject obj = new JSONObject();
                obj.put("time", System.currentTimeMillis());
                MLTLoggerHelper.INSTANCE.logJsonWithJourney(obj, eventName, "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every event ends here. The push runs on AsyncTask's shared executor, so the caller returns
     * at once and failures are printed on that thread. For a name on the Mixpanel list, callers
     * that also call MixPanelHelper directly send it to Mixpanel twice.
     */
    public void sendAsyncEvent(final String eventName, final HashMap<String, Object> properties) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppHelper.getInstance().logMessage("CleverTapEvent:" + eventName + "," + properties);
                    CTUtil.INSTANCE.pushEvent(eventName, properties);
                    // The list is compared in lowercase; a null event name throws at toLowerCase,
                    // and the callback below is then skipped.
                    if (MixpanelEventNames.getEventNames().contains(eventName.toLowerCase())) {
                        MixPanelHelper.getInstance().sendEvent(eventName, properties);
                    }

                    // The QA-only signup event is reported to the callback under its regular name.
                    String callbackEventName = eventName;
                    if (eventName != null && !"".equalsIgnoreCase(eventName) && "SignupStatus3".equalsIgnoreCase(eventName)) {
                        callbackEventName = "SignupStatus";
                    }
                    // The callback runs after the CleverTap push and the Mixpanel check, on the
                    // same background thread.
                    CommunicationHandler.getInstance().sendCallbackWithMap(callbackEventName, properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
