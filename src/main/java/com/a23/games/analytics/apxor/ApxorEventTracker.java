/*
 * Builds analytics events for the app's screens and actions and hands them to the ApxorTracker
 * held by AppDataContainer. The tracking methods put their arguments, plus values read from the
 * shared AppDataContainer such as the channel, the user model and stored bonus or leaderboard
 * fields, into a fresh HashMap under fixed keys. Each then picks an event name and calls
 * trackEvent, setDeviceAttributes or setUserAttributes. Every tracking method runs inside a try
 * block, so a failure while reading shared state or sending is logged or printed, not thrown to
 * the caller. Two methods also change shared state: trackAddCashResult can clear stored bonus and
 * promo codes, and trackUserProfile resets leaderboard fields after sending them.
 */
package com.a23.games.analytics.apxor;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.model.UserModel;

import java.util.HashMap;

public class ApxorEventTracker {

    /**
     * Set by getInstance on first use and returned on every later call.
     */
    public static ApxorEventTracker instance;

    /**
     * Captured once when the singleton is built; trackProfileUpdate and trackRedeemEvent read the
     * user model and config through it, while the other methods call
     * AppDataContainer.getInstance() each time.
     */
    public final AppDataContainer appManager =
            AppDataContainer.getInstance();

    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, and
     * the inner check under the class lock stops two threads that both saw null from each building
     * one.
     */
    public static ApxorEventTracker getInstance() {
        if (instance == null) {
            synchronized (ApxorEventTracker.class) {
                if (instance == null)
                    instance = new ApxorEventTracker();
            }
        }

        return instance;
    }

    /**
     * Sends PF_ActiveOffersClicked with an empty parameter map.
     */
    public void trackActiveOffersClicked(String value){
        try{
            HashMap<String,Object>hashMap = new HashMap<>();
            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_ActiveOffersClicked",hashMap);

        }catch (Exception e){
            AppHelper.getInstance().logException(null,e);

        }

    }

    public void trackAddCashClick(String clickLocation, String currentCashBalance,
                                  String failedReason, String gameType){
        try{
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("channel",AppDataContainer.getInstance().getAppConfig().channel);
            hashMap.put("clicklocation",clickLocation);
            hashMap.put("currentCashBalance",currentCashBalance);
            hashMap.put("Failed Reason",failedReason);
            // UserName comes from the user model when one is loaded, otherwise from the user name
            // stored on the container, so the event still names the user before the model is set.
            if(AppDataContainer.getInstance().getUserModel() != null){
                hashMap.put("UserName" , AppDataContainer.getInstance().getUserModel().getUsername());
            }else{
                hashMap.put("UserName" , AppDataContainer.getInstance().getUserName());
            }
            hashMap.put("Gametype",gameType);
            // acelevel falls back to an empty string when there is no user model, so the lookup
            // does not dereference null.
            hashMap.put("acelevel",( AppDataContainer.getInstance().getUserModel() != null ? AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName() : ""));
            AppDataContainer.getInstance().getApxorTracker().trackEvent("AddCashClick",hashMap);

        }catch (Exception e){
            AppHelper.getInstance().logException(null,e);

        }

    }

    /**
     * Sends eventName with user details, a readable click location and the channel. clickLocation
     * codes are matched case-insensitively against ApxorTapConstants, so for example "PLHEADER" is
     * sent as "Platform header". A null code, or one that matches none of the constants, leaves
     * the clicklocation key out, and the raw value is never sent.
     */
    public void trackClickLocation(String eventName, String clickLocation,String page) {

        try {

              UserModel user = AppDataContainer.getInstance().getUserModel();
              HashMap<String, Object> event = new HashMap<>();
               // User keys are added only when a user model is loaded; otherwise the event goes
               // out without them.
               if(user != null) {
                   event.put("AceLevel", user.getCurrentAceLevelName());
                   event.put("userID", user.getUsername());
                   event.put("subscription_type",user.getSubscriptionType());
               }

               AppHelper.getInstance().log("Apxor checkfor clickLocation value::"+clickLocation);

               if(clickLocation != null) {
                   if (clickLocation.toLowerCase().equalsIgnoreCase(ApxorTapConstants.PLATFORM_HEADER))
                       event.put("clicklocation", ApxorTapConstants.PLATFORM_HEADER_TEXT);
                   else if (clickLocation.toLowerCase().equalsIgnoreCase(ApxorTapConstants.RUMMY_HEADER))
                       event.put("clicklocation", ApxorTapConstants.RUMMY_HEADER_TEXT);
                   else if (clickLocation.toLowerCase().equalsIgnoreCase(ApxorTapConstants.WRENCH_MENU))
                       event.put("clicklocation", ApxorTapConstants.WRENCH_MENU_TEXT);
                   else if (clickLocation.toLowerCase().equalsIgnoreCase(ApxorTapConstants.SIDE_MENU))
                       event.put("clicklocation", ApxorTapConstants.SIDE_MENU_TEXT);
                   else if(clickLocation.toLowerCase().equalsIgnoreCase(ApxorTapConstants.MY_A23)) {
                       event.put("clicklocation", ApxorTapConstants.MY_A23_TEXT);

                       // Page is reported only for the myA23 location: A23Vouchers becomes Reward,
                       // A23Bonus becomes Myoffers, and any other page, including null, adds
                       // nothing.
                       if(ApxorTapConstants.A23_VOUCHERS.equalsIgnoreCase(page))
                           event.put("Page", ApxorTapConstants.A23_VOUCHERS_TEXT);
                       else if(ApxorTapConstants.A23_BONUS.equalsIgnoreCase(page))
                           event.put("Page", ApxorTapConstants.A23_BONUS_TEXT);
                   }
               }
                // Channel is added whatever the click location was; a null app config throws here
                // and the event is not sent.
                event.put("channel",AppDataContainer.getInstance().getAppConfig().channel );

                AppDataContainer.getInstance().getApxorTracker().trackEvent(eventName,event);

        } catch (Exception e) {
            // Failures here are printed to the stack trace instead of going through logException
            // as in most methods.
            e.printStackTrace();
        }

    }
    /**
     * Needs a loaded user model, because UserName is read from it without a null check; without
     * one, the exception is logged and no ProfileUpdate event is sent. updated_by is always
     * "user".
     */
    public void trackProfileUpdate(String action , String profileField , String timestamp) {
        try {
            AppHelper.getInstance().log("apxor:" + appManager.getApxorStatus());
            HashMap<String, Object> event = new HashMap<>();
            event.put("action", action);
            event.put("channel",AppDataContainer.getInstance().getAppConfig().channel);
            event.put("Profile field", profileField);
            event.put("timestamp", timestamp);
            event.put("updated_by", "user");
            event.put("UserName", appManager.getUserModel().getUsername());
            AppDataContainer.getInstance().getApxorTracker().trackEvent("ProfileUpdate",event);

        } catch (Exception e) {
           AppHelper.getInstance().logException(null,e);

        }
    }
    /**
     * Adds base keys for the known redeem event names, matched case-insensitively, then merges the
     * caller's param on top. An unknown event name is still sent, carrying only param.
     */
    public void trackRedeemEvent(String eventName, HashMap<String, Object> param) {

        try {

             HashMap<String, Object> eventMap = new HashMap<>();
             // These branches read the user name without a null check, so they need a loaded user
             // model or the event is dropped when the exception is printed.
             if ("RedeemChange".equalsIgnoreCase(eventName)) {
                 eventMap.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
                 eventMap.put("UserName", appManager.getUserModel().getUsername());
             }else if("RedeemCancelled".equalsIgnoreCase(eventName)){
                 eventMap.put("channel", appManager.getAppConfig().channel);
                 eventMap.put("clickLocation", "Cancel Redeem page");
                 eventMap.put("UserName", appManager.getUserModel().getUsername());
             }else if("RedeemRequest".equalsIgnoreCase(eventName)){
                 eventMap.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
                 eventMap.put("UserName", appManager.getUserModel().getUsername());
             }else if("PF_RedeemPageLoad".equalsIgnoreCase(eventName)) {
                 eventMap.put("timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
                 eventMap.put("UserName", appManager.getUserModel().getUsername());
             }else if("PF_AddBankAccountLoad".equalsIgnoreCase(eventName)) {
                 // no extra parameters for this event
             }

            // A null or empty param leaves eventMap as built; putAll runs after the base keys, so
            // a caller key with the same name, such as timestamp, replaces the base value.
            if (param != null && param.size() > 0) {
                eventMap.putAll(param);
            }
            AppDataContainer.getInstance().getApxorTracker().trackEvent(eventName, eventMap);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void trackAboutUsOption(String option) {

        try {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("Option", option);

            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_AboutUsOptionsClicked", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    public void trackAddCashLimitsLoad(String walletBal) {

        try {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("wallet_balance", walletBal);

            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_AddCashLimitsLoad", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    public void trackAddCashPageLoad(String isBonusAvailabe, int bonusCodesAvailabe, String acePointsAvailabe, String walletBal) {

        try {
            HashMap<String, Object> param = new HashMap<String, Object>();

            param.put("channel",AppDataContainer.getInstance().getAppConfig().channel);
            param.put("Is_bonus_available", isBonusAvailabe);
            param.put("bonuscodes_available", bonusCodesAvailabe);
            param.put("acepoints_available", acePointsAvailabe);
            param.put("wallet_balance", walletBal);
            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_AddCashPageLoad", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    /**
     * Reports the result page of an add-cash attempt: which_result "success", "fail" or "pending",
     * in any case, picks the event. Any other value sends nothing, although the stored bonus and
     * promo codes may already have been cleared.
     */
    public void trackAddCashResult(String amtAdded, String bonusCodes, String walletBalance, String which_result) {
        try {
            String amount = "NA";

            // Absent, "NA" or empty bonus codes clear the stored bonus and promo codes.
            if (bonusCodes == null || "NA".equalsIgnoreCase(bonusCodes) || "".equalsIgnoreCase(bonusCodes)) {
                AppDataContainer.getInstance().setBonusCode("");
                AppDataContainer.getInstance().setPromoCode("");
            }
            // Locked and unlocked bonus amounts become "NA" when they are null, the text "null",
            // "0" or empty.
            String lockedAmount = AppDataContainer.getInstance().getLockedBonusAmount();
            if (lockedAmount == null || "null".equalsIgnoreCase(lockedAmount) || "0".equalsIgnoreCase(lockedAmount) ||
                    "".equalsIgnoreCase(lockedAmount))
                lockedAmount = "NA";

            String unlockedAmount = AppDataContainer.getInstance().getUnlockedBonusAmount();
            if (unlockedAmount == null || "null".equalsIgnoreCase(unlockedAmount) || "0".equalsIgnoreCase(unlockedAmount) ||
                    "".equalsIgnoreCase(unlockedAmount))
                unlockedAmount = "NA";

            // The combined bonus is computed only when both amounts survive that step; for example
            // locked "50" and unlocked "25" give "75", while "0" on either side keeps amount at
            // "NA". A non-integer amount makes parseInt throw, so the exception is logged and no
            // event is sent.
            if (lockedAmount != null && !"NA".equalsIgnoreCase(lockedAmount) &&
                    unlockedAmount != null && !"NA".equalsIgnoreCase(unlockedAmount)) {
                amount = "" + (Integer.parseInt(lockedAmount) + Integer.parseInt(unlockedAmount));
            }

            HashMap<String, Object> param = new HashMap<String, Object>();

            param.put("amount", amtAdded);
            param.put("bonuscode", bonusCodes);
            param.put("channel",AppDataContainer.getInstance().getAppConfig().channel);

            // Success reports the two bonus parts and the wallet balance separately; fail and
            // pending report only the combined bonus_amount.
            if ("success".equalsIgnoreCase(which_result)) {
                param.put("locked_bonus_amount", lockedAmount);
                param.put("unlocked_bonus", unlockedAmount);
                param.put("wallet_balance", walletBalance);
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_AddCash_SuccessPage_Load", param);
            } else if ("fail".equalsIgnoreCase(which_result)) {
                param.put("bonus_amount", amount);
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_AddCash_FailurePage_Load", param);
            } else if ("pending".equalsIgnoreCase(which_result)) {
                param.put("bonus_amount", amount);
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_AddCash_PendingPage_Load", param);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    /**
     * The second argument is sent under Software_version. signUpOrLogin must be "login" or
     * "signup", in any case; anything else sends no event.
     */
    public void trackLoginPageLoad(String deviceName, String eventName, String signUpOrLogin) {

        try {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("Device", deviceName);
            param.put("Software_version", eventName);
            if ("login".equalsIgnoreCase(signUpOrLogin)) {
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_LoginPageLoad", param);
            } else if ("signup".equalsIgnoreCase(signUpOrLogin)) {
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_SignUpPageLoad", param);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    public void trackLogout(String username, String gps) {

        try {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("GPS_State", gps);

            String appVer = "";
            // App_version is added only when the app config is loaded, so the logout is tracked
            // without it otherwise.
            if (AppDataContainer.getInstance().getAppConfig() != null) {
                appVer = AppDataContainer.getInstance().getAppConfig().appVersion;
                param.put("App_version", appVer);
            }
            param.put("UserName", username);
            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_LogoutClicked", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    public void trackMissionsPageLoad(String activeMissionCodes) {

        try {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("active_mission_codes", activeMissionCodes);

            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_MissionsPageLoad", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    public void trackMissionClicked(String walletBal, String aceLevel, String userType) {
        try {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("wallet_balance", walletBal);
            param.put("Acelevel", aceLevel);
            param.put("UserType", userType);

            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_MissionClicked", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    public void trackMyAccountPageLoad(String totalVerifiedAccounts,
                                       String emailVerificationStatus, String phoneNumberVerificationStatus, String panVerificationStatus) {
        try {

            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("social_media_connected",
                    totalVerifiedAccounts);
            param.put("emailID_verification_status",
                    emailVerificationStatus);
            param.put("Phone_number_status",
                    phoneNumberVerificationStatus);
            param.put("PAN_status", panVerificationStatus);

            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_MyAccountPageLoad", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    public void trackPasswordSet(String errorCode, String errorDesc) {

        try {

            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("Error", errorCode);
            param.put("Status", errorDesc);

            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_PasswordSet", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    public void trackRewardPageLoad(String dt, String cur) {

        try {

            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("gift", dt);
            param.put("cash", cur);

            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_RewardPageLoad", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    /**
     * Sets device attributes instead of sending an event. The app config is read without a null
     * check, so when it is missing the exception is logged and nothing is set; GPSState is left
     * out when no location info exists.
     */
    public void trackAppStatus() {

        try {

            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("Software_version", AppDataContainer.getInstance().getAppConfig().appVersion);
            if (AppDataContainer.getInstance().getLocationInfo() != null)
                data.put("GPSState", AppDataContainer.getInstance().getLocationInfo().getGpsState());
            AppDataContainer.getInstance().getApxorTracker().setDeviceAttributes(data);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    /**
     * Maps a menu code, matched case-insensitively, to its event name and sends it with no
     * parameters; for example "hm" sends PF_WrenchMenuLoad. An unknown code sends nothing.
     */
    public void trackMenuClick(String menu) {

        try {
            HashMap<String, Object> param = new HashMap<String, Object>();

            if ("HM".equalsIgnoreCase(menu)) {
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_WrenchMenuLoad", param);
            } else if ("aboutus".equalsIgnoreCase(menu)) {
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_AboutUsClicked", param);
            } else if ("RG".equalsIgnoreCase(menu)) {
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_RGClicked", param);
            } else if ("moreRG".equalsIgnoreCase(menu)) {
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_MoreRGViewed", param);
            }else if ("footerMore".equalsIgnoreCase(menu)) {
                AppDataContainer.getInstance().getApxorTracker().trackEvent("Carrom_MoreMenuClicked", param);
            }else if ("bonussummary".equalsIgnoreCase(menu)) {
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_BonusSummaryClicked", param);
            }else if ("kyc_profile".equalsIgnoreCase(menu)) {
                AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_ProfileClicked", param);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * The update type is reported under the App_version key.
     */
    public void trackUpgradeAppClicked(String updateType) {

        try {

            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("App_version", updateType);

            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_UpgradeAppClicked", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    /**
     * Pushes the current user's profile as Apxor user attributes and copies most of them to
     * CommunicationHandler. With no user model loaded, setUserAttributes is still called, with an
     * empty map.
     */
    public void trackUserProfile() {

        try {

            HashMap<String, Object> param = new HashMap<String, Object>();

            UserModel userModel = AppDataContainer.getInstance().getUserModel();

            if (userModel != null) {
                String phoneNumber = userModel.getMobile();
                String userName = userModel.getUsername();
                String walletBalance = userModel.getTotal();
                String gps = userModel.getGpsState();
                boolean gPlayLoyaltyTier = userModel.isPasswordSet();
                String emailIdVerifyStatus = userModel.emailVerified;
                String phoneNumberVerifyStatus = userModel.mobileVerified;
                String kycProfileStatus=userModel.getKycStatus();
                String userSubscription=userModel.getSubscriptionType();
                String aceLevel = userModel.getCurrentAceLevelName();
                int acePoints = userModel.getCurrentTotalAcePoints();
                String email = userModel.getEmail();


                param.put("UserName", userName);
                // FirstName also carries the user name.
                param.put("FirstName", userName);
                param.put("phonenumber", phoneNumber);
                param.put("wallet_balance", walletBalance);
                param.put("GPSState", gps);
                param.put("AcePoints", acePoints);
                param.put("Phone_Verification_Status",
                        phoneNumberVerifyStatus);
                param.put("Email_Verification_Status",
                        emailIdVerifyStatus);
                param.put("PasswordStatus", (gPlayLoyaltyTier));
                param.put("Ace_Level", aceLevel);
                param.put("EmailAddress", email);
                param.put("UserSubscription", userSubscription);
                param.put("KYC_Status", kycProfileStatus);
                // Leaderboard values are sent once: each non-empty value is added and then reset
                // to "", so the next profile push leaves it out until it is set again.
                if(!"".equalsIgnoreCase(AppDataContainer.getInstance().getLeaderboardTargeted())){
                    param.put("LB_targeted" , AppDataContainer.getInstance().getLeaderboardTargeted());
                    AppDataContainer.getInstance().setLeaderboardTargeted("");
                }
                if(!"".equalsIgnoreCase(AppDataContainer.getInstance().getLeaderboardEnd())){
                    param.put("LB_end" , AppDataContainer.getInstance().getLeaderboardEnd());
                    AppDataContainer.getInstance().setLeaderboardEnd("");
                }
                if(!"".equalsIgnoreCase(AppDataContainer.getInstance().getLeaderboardRankUpdate())){
                    param.put("LB_rank_update" , AppDataContainer.getInstance().getLeaderboardRankUpdate());
                    AppDataContainer.getInstance().setLeaderboardRankUpdate("");
                }
                // The same profile values go to the communication layer; PasswordStatus is sent as
                // a boolean event, not an attribute, and the phone number, user name and wallet
                // balance are not copied.
                CommunicationHandler.getInstance().setStringAttribute("Phone_Verification_Status", phoneNumberVerifyStatus);
                CommunicationHandler.getInstance().setStringAttribute("Email_Verification_Status", emailIdVerifyStatus);
                CommunicationHandler.getInstance().setStringAttribute("Ace_Level", aceLevel);
                CommunicationHandler.getInstance().setStringAttribute("EmailAddress", email);
                CommunicationHandler.getInstance().setStringAttribute("UserSubscription", userSubscription);
                CommunicationHandler.getInstance().setStringAttribute("KYC_Status", kycProfileStatus);
                CommunicationHandler.getInstance().setIntAttribute("AcePoints", acePoints);
                CommunicationHandler.getInstance().setStringAttribute("GPSState", gps);
                CommunicationHandler.getInstance().sendBooleanEvent("PasswordStatus", gPlayLoyaltyTier);
            }

            AppDataContainer.getInstance().getApxorTracker().setUserAttributes(param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    /**
     * Sends PF_VipCornerClicked with an empty parameter map.
     */
    public void trackVipCornerClicked(String clickAction) {

        try {

            HashMap<String, Object> param = new HashMap<String, Object>();
            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_VipCornerClicked", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

    /**
     * accountVerification is sent under the timestamp key and paidAmount under amount.
     */
    public void trackCheckoutLoad(String accountVerification, String paidAmount, String couponApplied) {

        try {

            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("timestamp", accountVerification);
            param.put("amount", paidAmount);
            param.put("Coupon_Applied", couponApplied);

            AppDataContainer.getInstance().getApxorTracker().trackEvent("PF_DortarixCheckoutLoad", param);

        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);

        }
    }

}
