/*
 * Builds the app's string tables: login result texts, menu and page titles, and two deep-link
 * lists for the platform and rummy sides, each list stored as one marker-separated string. Callers
 * get a shared instance through getInstance. Its constructor runs initMaps and then publishes the
 * login table to the app data container under "Login". The menu and page tables are pushed to the
 * container by their own fill methods during initMaps. The deep-link methods can be called again
 * later to rebuild their lists, and each fill method catches its own exceptions, so one failing
 * table does not stop the rest from being built.
 */
package com.a23.games.Constants;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;

import java.util.HashMap;

public class StringHashMap {

    /**
     * Left null until the first call to getInstance, which assigns it.
     */
    public static StringHashMap instance;

    /**
     * Holds the same codes and texts that PlatformStringHashMap.loginErrorMessages holds, filled
     * by populateLoginMessages.
     */
    public HashMap<String, String> loginMessages = new HashMap<>();
    public HashMap<String, String> menuTitles = new HashMap<>();
    public HashMap<String, String> pageTitles = new HashMap<>();
    /**
     * Holds one entry, "deepLinkKey", whose value is a single string of action names separated by
     * markers. The rummy map below follows the same shape.
     */
    public HashMap<String, String> plDeepLinkMap = new HashMap<>();
    public HashMap<String, String> rummyDeepLinkMap = new HashMap<>();

    /**
     * Checks for null outside the lock so that later calls skip locking once the instance exists.
     * It checks again inside the lock so that two threads racing past the first check build only
     * one instance between them.
     */
    public static StringHashMap getInstance(){
        if (instance == null) {
            synchronized (StringHashMap.class) {
                // The inner recheck: a thread that waited for the lock keeps the instance the
                // first thread created instead of building a second one.
                instance = instance == null ? new StringHashMap() : instance;
            }
        }
        return instance;
    }

    /**
     * Public, so code can also build instances outside getInstance. Each such instance fills its
     * own maps and publishes them to the container again.
     */
    public StringHashMap(){
        // Runs before publishing, so the "Login" table handed over below is already filled.
        initMaps();
        // Only the login table goes into this outer map. Menu and page titles reach the container
        // through their own setters, called inside initMaps.
        HashMap<String, HashMap<String, String>> maps = new HashMap<>();
        maps.put("Login",loginMessages);
        AppDataContainer.getInstance().setStringMaps(maps);
    }

    /**
     * Fills in this order: login messages, menu titles, page titles, then platform and rummy deep
     * links. Final, so the constructor's call cannot reach a subclass override.
     */
    public final void initMaps(){
        populateLoginMessages();
        populateMenuTitles();
        populatePageTitles();
        createPlDeepLinkRedirectionMap();
        createRummyDeepLinkRedirectionMap();
    }

    /**
     * Builds the platform deep-link list. The start, middle and end log lines trace how far it
     * got, through the app helper logger.
     */
    public void createPlDeepLinkRedirectionMap() {
        try {
            AppHelper.getInstance().logMessage("item checkfor createPLDeepLinkRedirectionMap at start::");
            // On a repeat call the map already holds its entry, so it is cleared and the field
            // then points to a new empty map. Clearing first also empties the old object for any
            // code still holding it. On the first call from the constructor the map is empty and
            // is kept as is.
            if (plDeepLinkMap != null && plDeepLinkMap.size() > 0) {
                plDeepLinkMap.clear();
                plDeepLinkMap = new HashMap<>();
            }
            AppHelper.getInstance().logMessage("item checkfor createPLDeepLinkRedirectionMap at middle::");

            // The value starts with a marker and has none after the last name. Splitting on
            // "<STRING_ARRAY_SEPARATOR>" therefore yields an empty first element followed by the
            // names: "", "openActiveOffers", "ActiveOffers" and so on, ending with
            // "openWebviewWithUrl". Names such as "Notification denied" and "Redeem History Page"
            // contain spaces and have to be matched exactly.
            plDeepLinkMap.put("deepLinkKey", "<STRING_ARRAY_SEPARATOR>"
                            + "openActiveOffers" + "<STRING_ARRAY_SEPARATOR>"  + "ActiveOffers" + "<STRING_ARRAY_SEPARATOR>"
                            + "openMyAccount" + "<STRING_ARRAY_SEPARATOR>"  + "Myaccount" + "<STRING_ARRAY_SEPARATOR>"  + "Profile" + "<STRING_ARRAY_SEPARATOR>"
                            + "KYC" + "<STRING_ARRAY_SEPARATOR>"  + "verifyPAN" + "<STRING_ARRAY_SEPARATOR>"
                            + "openRedeemPolicy" + "<STRING_ARRAY_SEPARATOR>"
                            + "openMyWallet" + "<STRING_ARRAY_SEPARATOR>"
                            + "openLogout" + "<STRING_ARRAY_SEPARATOR>" + "Logout" + "<STRING_ARRAY_SEPARATOR>"
                            + "openAddCashLimits" + "<STRING_ARRAY_SEPARATOR>" + "PurchaseLimits" + "<STRING_ARRAY_SEPARATOR>"
                            + "openGiftVouchers" + "<STRING_ARRAY_SEPARATOR>" + "GiftVoucher" + "<STRING_ARRAY_SEPARATOR>"
                            + "openAddCash" + "<STRING_ARRAY_SEPARATOR>" + "BuyChips" + "<STRING_ARRAY_SEPARATOR>" + "RedeemAcePoints" + "<STRING_ARRAY_SEPARATOR>"
                            + "openMissions" + "<STRING_ARRAY_SEPARATOR>" + "Missions" + "<STRING_ARRAY_SEPARATOR>"
                            + "LanguagePreferences" + "<STRING_ARRAY_SEPARATOR>"
                            + "openVIPCorner" + "<STRING_ARRAY_SEPARATOR>"  + "vipCorner" + "<STRING_ARRAY_SEPARATOR>"
                            + "openVIP" + "<STRING_ARRAY_SEPARATOR>"  + "vipClub" + "<STRING_ARRAY_SEPARATOR>"
                            + "Notification denied" + "<STRING_ARRAY_SEPARATOR>"  + "Notification_denied" + "<STRING_ARRAY_SEPARATOR>"
                            + "openaadharverifaction" + "<STRING_ARRAY_SEPARATOR>"
                            + "openHyperKYC" + "<STRING_ARRAY_SEPARATOR>"
                            + "openSecurity" + "<STRING_ARRAY_SEPARATOR>"  + "Security" + "<STRING_ARRAY_SEPARATOR>"
                            + "openT&C" + "<STRING_ARRAY_SEPARATOR>"  + "TermsConditions" + "<STRING_ARRAY_SEPARATOR>"
                            + "openMoreaboutRG" + "<STRING_ARRAY_SEPARATOR>"
                            + "openResponsibleGaming" + "<STRING_ARRAY_SEPARATOR>"  + "ResponsibleGaming" + "<STRING_ARRAY_SEPARATOR>"
                            + "openR&E" + "<STRING_ARRAY_SEPARATOR>"  + "ReferNEarn" + "<STRING_ARRAY_SEPARATOR>"
                            + "openContactUs" + "<STRING_ARRAY_SEPARATOR>"
                            + "openLegality" + "<STRING_ARRAY_SEPARATOR>"  + "Legality" + "<STRING_ARRAY_SEPARATOR>"
                            + "openBonusSummary" + "<STRING_ARRAY_SEPARATOR>"  + "BonusSummary" + "<STRING_ARRAY_SEPARATOR>"
                            + "openLoyalityProgram" + "<STRING_ARRAY_SEPARATOR>"  + "openLoyalty" + "<STRING_ARRAY_SEPARATOR>"
                            + "ChangePassword" + "<STRING_ARRAY_SEPARATOR>"  + "RedeemOptions" + "<STRING_ARRAY_SEPARATOR>"  + "openRakeBack" + "<STRING_ARRAY_SEPARATOR>"
                            + "openUpgradeApp" + "<STRING_ARRAY_SEPARATOR>"
                            + "openUpgradeAppCT" + "<STRING_ARRAY_SEPARATOR>"
                            + "downloadAppFromCT" + "<STRING_ARRAY_SEPARATOR>"  + "ExternalAppRedirection" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPlayContactUs" + "<STRING_ARRAY_SEPARATOR>"
                            + "RummyGamePass" + "<STRING_ARRAY_SEPARATOR>"  + "GamePass" + "<STRING_ARRAY_SEPARATOR>"

                            + "openLeaderboard" + "<STRING_ARRAY_SEPARATOR>"  + "Leaderboard" + "<STRING_ARRAY_SEPARATOR>"  + "SkillPointsLeaderBoard" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPokerLeaderBoard" + "<STRING_ARRAY_SEPARATOR>"
                            + "openLBAllWinnings" + "<STRING_ARRAY_SEPARATOR>"

                            + "openApxorWebView" + "<STRING_ARRAY_SEPARATOR>"
                            + "openTargetedWebView" + "<STRING_ARRAY_SEPARATOR>"
                            + "openGsvVoucher" + "<STRING_ARRAY_SEPARATOR>"  + "A23Vouchers" + "<STRING_ARRAY_SEPARATOR>"
                            + "A23Bonus" + "<STRING_ARRAY_SEPARATOR>"
                            + "A23Missions" + "<STRING_ARRAY_SEPARATOR>"
                            + "A23Achievements" + "<STRING_ARRAY_SEPARATOR>"  + "Achievements" + "<STRING_ARRAY_SEPARATOR>"  + "openAchievements" + "<STRING_ARRAY_SEPARATOR>"

                            + "KycVerificationpage" + "<STRING_ARRAY_SEPARATOR>"  + "Uploaddoc" + "<STRING_ARRAY_SEPARATOR>"

                            + "openPokerRules" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPokerFAQs" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPokerLegality" + "<STRING_ARRAY_SEPARATOR>"  + "PokerLegality" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPokerSecurity" + "<STRING_ARRAY_SEPARATOR>"  + "PokerSecurity" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPokerT&C" + "<STRING_ARRAY_SEPARATOR>"  + "PokerTermsConditions" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPokerTDS" + "<STRING_ARRAY_SEPARATOR>"  + "PokerTDS" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPokerTDSAndDualWallet" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPokerRake" + "<STRING_ARRAY_SEPARATOR>"
                            + "openPokerActiveOffers" + "<STRING_ARRAY_SEPARATOR>"
                            + "openTransactionSummary" + "<STRING_ARRAY_SEPARATOR>"  + "Redeem History Page" + "<STRING_ARRAY_SEPARATOR>"  + "Redeem_History_Page" + "<STRING_ARRAY_SEPARATOR>"
                            + "RedirectionOutsideApp" + "<STRING_ARRAY_SEPARATOR>"
                            + "MyReferrals" + "<STRING_ARRAY_SEPARATOR>"  + "trackMyReferrals" + "<STRING_ARRAY_SEPARATOR>"
                            + "openRedeemHistory" + "<STRING_ARRAY_SEPARATOR>"  + "whatsApp" + "<STRING_ARRAY_SEPARATOR>"  + "shareVia" + "<STRING_ARRAY_SEPARATOR>"
                            + "smartRedeemPolicy" + "<STRING_ARRAY_SEPARATOR>"
                            + "openLBHowItWorks" + "<STRING_ARRAY_SEPARATOR>"
                            + "openChallengeHowItWorks" + "<STRING_ARRAY_SEPARATOR>"  + "openWebviewWithUrl"

            );



            // Reached only when the put succeeds. An exception skips this line and goes to the
            // stack-trace print below.
            AppHelper.getInstance().logMessage("item checkfor createPLDeepLinkRedirectionMap at end::");
        }
        catch (Exception e){
            // Failures in the deep-link builders print a stack trace, unlike the login table,
            // which uses the app helper's exception logger.
            e.printStackTrace();
        }
    }

    /**
     * Follows the same rebuild pattern as the platform list, but with the rummy action names.
     */
    public void createRummyDeepLinkRedirectionMap(){
        try {
            AppHelper.getInstance().logMessage("item checkfor createRummyDeepLinkRedirectionMap at start::");
            // As in the platform builder, the map is replaced only when it already has an entry,
            // so a later rebuild starts from an empty map.
            if (rummyDeepLinkMap != null && rummyDeepLinkMap.size() > 0) {
                rummyDeepLinkMap.clear();
                rummyDeepLinkMap = new HashMap<>();
            }
            AppHelper.getInstance().logMessage("item checkfor createRummyDeepLinkRedirectionMap at middle::");
            // Starts with a marker and ends with "openTrackProgress", with no marker after it.
            // Names such as "openT&C", "openLegality", "openSecurity" and "openUpgradeApp" also
            // appear in the platform list, but the two maps are separate, so each keeps its own
            // copy.
            rummyDeepLinkMap.put("deepLinkKey", "<STRING_ARRAY_SEPARATOR>"
                            + "logout" + "<STRING_ARRAY_SEPARATOR>" + "openDownloadA23Games" + "<STRING_ARRAY_SEPARATOR>"
                            + "openDownloadA23Poker" + "<STRING_ARRAY_SEPARATOR>"  + "openDownload" + "<STRING_ARRAY_SEPARATOR>"
                            + "RummyTargetedUpgrade" + "<STRING_ARRAY_SEPARATOR>"
                            + "openRummySchool" + "<STRING_ARRAY_SEPARATOR>"
                            + "openT&C" + "<STRING_ARRAY_SEPARATOR>"
                            + "openLegality" + "<STRING_ARRAY_SEPARATOR>"
                            + "openSecurity" + "<STRING_ARRAY_SEPARATOR>"
                            + "openAboutRummy" + "<STRING_ARRAY_SEPARATOR>"
                            + "openRummyRules" + "<STRING_ARRAY_SEPARATOR>"
                            + "openRummyVariants" + "<STRING_ARRAY_SEPARATOR>"
                            + "openTourneyInfo" + "<STRING_ARRAY_SEPARATOR>"
                            + "openGameSettings" + "<STRING_ARRAY_SEPARATOR>"
                            + "openUpgradeApp" + "<STRING_ARRAY_SEPARATOR>"
                            + "PracticeGameTable" + "<STRING_ARRAY_SEPARATOR>"
                            + "Homepage" + "<STRING_ARRAY_SEPARATOR>"
                            + "RummyGames" + "<STRING_ARRAY_SEPARATOR>"
                            + "Tourney" + "<STRING_ARRAY_SEPARATOR>"
                            + "QuickGames" + "<STRING_ARRAY_SEPARATOR>"
                            + "AdvancedGames" + "<STRING_ARRAY_SEPARATOR>"
                            + "EasyLobbyTileReal" + "<STRING_ARRAY_SEPARATOR>"
                            + "GameTabs" + "<STRING_ARRAY_SEPARATOR>"
                            + "ShowValidator" + "<STRING_ARRAY_SEPARATOR>"
                            + "GameSettings" + "<STRING_ARRAY_SEPARATOR>"
                            + "AboutRummy" + "<STRING_ARRAY_SEPARATOR>"
                            + "RedirectionOutsideApp" + "<STRING_ARRAY_SEPARATOR>"
                            + "RummySchool" + "<STRING_ARRAY_SEPARATOR>"
                            + "RedirectionInsideApp" + "<STRING_ARRAY_SEPARATOR>"
                            + "TourneyInfo" + "<STRING_ARRAY_SEPARATOR>"
                            + "RummyVariants" + "<STRING_ARRAY_SEPARATOR>"
                            + "RummyRules" + "<STRING_ARRAY_SEPARATOR>"
                            + "GridLobbyForGV" + "<STRING_ARRAY_SEPARATOR>"
                            + "RummyWrench" + "<STRING_ARRAY_SEPARATOR>"
                            + "GetMinimum" + "<STRING_ARRAY_SEPARATOR>"
                            + "RummyBasics" + "<STRING_ARRAY_SEPARATOR>"
                            + "LearnRummy" + "<STRING_ARRAY_SEPARATOR>"
                            + "PastWinners" + "<STRING_ARRAY_SEPARATOR>"
                            + "openCarnivalPage" + "<STRING_ARRAY_SEPARATOR>"
                            + "openTrackProgress");

            // Logged only after a successful put, so a missing end line points to a failure while
            // building the list.
            AppHelper.getInstance().logMessage("item checkfor createRummyDeepLinkRedirectionMap at end::");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Codes run from 1110 to 1148 in order, then 1154, and each appears once. Lookups of 1149 to
     * 1153 return null from the map.
     */
    public void populateLoginMessages()
    {
        try {
            loginMessages.put("1110", "Something went wrong.");
            loginMessages.put("1111", "Email-id not registered. Kindly register first.");
            loginMessages.put("1112", "Mobile number you are trying to link does not exist. Please register Account.");
            loginMessages.put("1113", "Incorrect Password. Please Retry OR Reset Password.");
            loginMessages.put("1114", "Invalid Email Format.");
            loginMessages.put("1115", "Invalid Email Address.");
            loginMessages.put("1116", "Disposable Email Address.");
            loginMessages.put("1117", "Email-id already registered. Please change or Login.");
            loginMessages.put("1118", "User Account Is Blocked or Invalid.");
            loginMessages.put("1119", "Mobile number already registered. Please change or Login.");
            loginMessages.put("1120", "Mobile device already registered. Please change or Login.");
            loginMessages.put("1121", "Invalid gift Code. Please enter valid gift code.");
            loginMessages.put("1122", "You are already logged-in on other device. Please use one device at a time or contact support team: contact@fantasy.example");
            loginMessages.put("1123", "Invalid OTP. Please enter valid OTP or click Resend OTP.");
            loginMessages.put("1124", "Please provide valid mobile number.");
            loginMessages.put("1125", "User not found.");
            loginMessages.put("1126", "Your account password is not set, please login by using your Mobile and OTP.");
            loginMessages.put("1127", "Email type not found.");
            loginMessages.put("1128", "Email service is down.");
            loginMessages.put("1129", "Invalid referral code.");
            loginMessages.put("1130", "If logged in from multiple devices, please logout from all devices and login.");
            loginMessages.put("1131", "Provided password and confirm password does not match.");
            loginMessages.put("1132", "Disposable Email addresses are not allowed, Please use correct Email address.");
            loginMessages.put("1133", "Email masking is not allowed, Please use correct Email address.");
            loginMessages.put("1134", "Email check Failed, please try again.");
            loginMessages.put("1135", "You have multiple failed login attempts to keep your account secure your account is temporarily blocked, please reset you password to login again.");
            loginMessages.put("1136", "Please enter valid email or mobile number.");
            loginMessages.put("1137", "An OTP has been sent to your Email.");
            loginMessages.put("1138", "An OTP has been sent to your registered mobile number.");
            loginMessages.put("1139", "Token provided is invalid.");
            loginMessages.put("1140", "Password updated successfully.");
            loginMessages.put("1141", "OTP Verified.");
            loginMessages.put("1142", "User name already exists, please select another user name..");
            // Shares the general text of 1110, so these two codes show the same message.
            loginMessages.put("1143", "Something went wrong.");
            loginMessages.put("1144", "User name not provided.");
            loginMessages.put("1145", "Referral code not found.");
            loginMessages.put("1146", "An account with this (socialType) id already exists, please login with your credentials..");
            loginMessages.put("1147", "You are not allowed to link two (socialType) accounts to one Acme games account. Please login using your Acme games credentials.");
            loginMessages.put("1148", "Password length must be 6 characters long.");
            loginMessages.put("1154", "Identity is not allowed to be empty.");

        } catch (Exception e) {
            // An exception partway through leaves the entries put so far in the map. It is logged
            // with a null first argument, and initMaps moves on to the menu titles.
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Each title maps to itself, so a lookup returns the key text unchanged. For example, "T&C"
     * gives "T&C".
     */
    public void populatePageTitles(){
        try {
            pageTitles.put("Add Cash Limits", "Add Cash Limits");
            pageTitles.put("R&E", "R&E");
            pageTitles.put("Active Offers", "Active Offers");
            pageTitles.put("T&C", "T&C");
            pageTitles.put("Legality", "Legality");
            pageTitles.put("Security", "Security");

            // Passed to the container only after all six puts. An exception before this line skips
            // it, and the container gets no page titles from this call.
            AppDataContainer.getInstance().setPageTitles(pageTitles);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds eight entries, each with a key equal to its value, as with the page titles.
     */
    public void populateMenuTitles(){
        try {
            menuTitles.put("My Account", "My Account");
            menuTitles.put("Responsible Gaming", "Responsible Gaming");
            menuTitles.put("My Wallet", "My Wallet");
            menuTitles.put("Gift Vouchers", "Gift Vouchers");
            menuTitles.put("Missions", "Missions");
            menuTitles.put("Promotions", "Promotions");
            menuTitles.put("Upgrade App", "Upgrade App");
            menuTitles.put("Log out", "Log out");

            // Runs before populatePageTitles in initMaps, so the container receives menu titles
            // first.
            AppDataContainer.getInstance().setMenuTitles(menuTitles);
        }
        catch (Exception e){
            // As with page titles, a failure here prints a stack trace and skips the setter above,
            // and initMaps continues with the page titles.
            e.printStackTrace();
        }
    }
}
