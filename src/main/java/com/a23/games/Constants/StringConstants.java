/*
 * Gathers static texts for validation messages, account linking, referrals and mission guidelines,
 * together with lookup keys, a retry limit, package names and a fixed list of navigation action
 * names. Several texts contain markers in angle brackets, such as "<STRING_ARRAY_SEPARATOR>", that
 * nothing in this class replaces or splits, so code that reads these values has to handle them.
 * Most fields are public static but not final, so any code can reassign them at run time.
 */
package com.a23.games.Constants;

public class StringConstants {

    /** Validation and status messages **/
    public static String usernameTakenMessage = "Username Already Taken";
    public static String blankMobileOrUsernameMessage = "Mobile Number / Username cannot be blank";
    public static String invalidMobileMessage = "Invalid Mobile Number";
    public static String blankPasswordMessage = "Password cannot be blank";
    public static String FIELD_REQUIRED = "This field is required";
    public static String aadhaarNumberMessage = "Please enter a valid 12-digit Aadhaar number";
    public static String aadhaarNameMessage = "Please enter your full name as per Aadhaar";
    public static String aadhaarUploadMessage = "Please upload the front and backside of your Aadhaar card.";
    public static String ageConfirmationMessage = "Please select the checkbox to confirm age";
    public static String assetsDownloadSuccessMessage = "Assets Download Successful";

    /* Account linking and referral strings */
    public static String linkAccountMessage = "An account with this mobile number <SUPPORT_MOBILE> already exists. Please request OTP to link your Acme Games and <STRING_SOCIAL_LOGIN> accounts.";
    /**
     * Three lines joined by the separator marker. Splitting on "<STRING_ARRAY_SEPARATOR>" gives
     * three parts, and every part except the last ends in a newline.
     */
    public static String referralShareMessage = "Ask your friend to sign up with your referral code\n" + "<STRING_ARRAY_SEPARATOR>" +  "You will get referral bonus every time your friend plays on Acme Games(T&C apply)\n" + "<STRING_ARRAY_SEPARATOR>" +  "Share your referral code and maximize your rewards.";

    /* Emails Strings */
    public static String emailAlreadyVerifiedMessage = "This <STRING_EMAIL> is already verified in your account. Please enter another <STRING_EMAIL>";

    /** The rules shown on the missions guidelines screen, one line per rule. */
    public static String MISSION_GUIDELINES = "Complete the tasks of a mission before it expires to claim its reward\n" + "<STRING_ARRAY_SEPARATOR>" + "Each reward can be claimed once per mission\n" + "<STRING_ARRAY_SEPARATOR>" + "Rewards are credited to your account after the mission is completed\n" + "<STRING_ARRAY_SEPARATOR>" + "T&C apply";
    /**
     * An empty text rather than null, for callers that need a blank value.
     */
    public static String emptyText = "";
    public static String loadingMessage = "loading...";
    /**
     * The reference is final, but its six elements can still be overwritten by any code that holds
     * the array.
     */
    public static final String[] navigationActions = {
            "openAddCashLimits",
            "openMyWallet",
            "openBonusSummary",
            "openActiveOffers",
            "openAddCash",
            "ResponsibleGaming"
    };
    public static String versionKey = "version";
    public static String versionNumberKey = "versionNumber";
    public static String locationKey = "location";
    public static String itemsKey = "items";
    public static String supportedVersionsKey = "supportedVersions";
    public static String shieldKey = "shield";
    public static String uxCamEnabledKey = "isUXCamEnable";
    /**
     * Defaults to 3 and, because it is not final, any caller can change it.
     */
    public static int maxRetries = 3;
    public static String appPackageName = "com.a23.games";
    public static String legacyPackageName = "air.com.lordetia.mobile.cash";

    /**
     * A non-static inner class, so an instance needs an enclosing StringConstants. Its static
     * field can be read as StringConstants.SamplingPermissions.samplingPermissionAllow without
     * creating either.
     */
    public class SamplingPermissions{
        public static String samplingPermissionAllow = "SamplingAppsPermissionAllow";
    }
}
