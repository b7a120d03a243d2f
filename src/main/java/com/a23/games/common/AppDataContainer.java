/*
 * Keeps one lazily created instance of app-wide state that activities, dialogs, presenters and the
 * socket layer read and write through getters and setters. Several getters return the same field
 * under other names (userModel, currentActivity, capturedFile, loginMode and more), and several
 * setters also write other fields (setBuildModel, setLoginAck, setLoginUser, setUserModel,
 * setCommonCallBack), so a value set under one name is often read under another. Some getters
 * build small adapters: those whose lambda reads a field look it up when called, while those
 * capturing a local keep the object present when the getter ran. Parts to reload are flagged in a
 * pending refresh set that consumeRefresh clears, and resetSession clears the session values at
 * logout.
 */
package com.a23.games.common;

import java.util.HashMap;

/**
 * The platform's state hub: one instance holds the configuration, the logged-in session, the
 * socket client and the screens and dialogs that are on display, so that every part of the app can
 * reach them. A getter returns what its setter stored.
 */
public class AppDataContainer {
    /**
     * Null until the first getInstance call; nothing in this class resets it, so the same object
     * lives for the process.
     */
    private static AppDataContainer instance;

    /**
     * Synchronized so that two threads making the first call at once cannot each create an
     * instance; every later call also takes the lock.
     */
    public static synchronized AppDataContainer getInstance() {
        if (instance == null) {
            instance = new AppDataContainer();
        }
        return instance;
    }

    private boolean aadhaarBackSide;

    public boolean isAadhaarBackSide() {
        return aadhaarBackSide;
    }

    private boolean aadhaarBackUploaded;

    public void setAadhaarBackUploaded(boolean aadhaarBackUploaded) {
        this.aadhaarBackUploaded = aadhaarBackUploaded;
    }

    private String aadhaarBackUrl;

    public void setAadhaarBackUrl(String aadhaarBackUrl) {
        this.aadhaarBackUrl = aadhaarBackUrl;
    }

    private android.app.Dialog aadhaarDialog;

    public android.app.Dialog getAadhaarDialog() {
        return aadhaarDialog;
    }

    private boolean aadhaarFrontUploaded;

    public void setAadhaarFrontUploaded(boolean aadhaarFrontUploaded) {
        this.aadhaarFrontUploaded = aadhaarFrontUploaded;
    }

    private String aadhaarFrontUrl;

    public void setAadhaarFrontUrl(String aadhaarFrontUrl) {
        this.aadhaarFrontUrl = aadhaarFrontUrl;
    }

    private AppDataContainer.AadhaarUpload aadhaarUpload;

    public AppDataContainer.AadhaarUpload getAadhaarUpload() {
        return aadhaarUpload;
    }

    private AppDataContainer.AadhaarUploadActivity aadhaarUploadActivity;

    public AppDataContainer.AadhaarUploadActivity getAadhaarUploadActivity() {
        return aadhaarUploadActivity;
    }

    private java.io.File aadharBackFile;

    public void setAadharBackFile(java.io.File aadharBackFile) {
        this.aadharBackFile = aadharBackFile;
    }

    private java.io.File aadharFrontFile;

    public void setAadharFrontFile(java.io.File aadharFrontFile) {
        this.aadharFrontFile = aadharFrontFile;
    }

    /** Access to the rewards' claims: the play app config's rewards switch (no config yet: allowed). */
    public AppDataContainer.AccessConfig getAccessConfig() {
        // The lambda reads playAppConfig when isAccessAllowed is called, not when this getter
        // runs, so a config stored later changes the answer; with no config stored the answer is
        // true.
        return () -> playAppConfig == null || playAppConfig.isRewards();
    }

    private com.a23.games.common.AccountAlertDialog accountAlertDialog;

    public void setAccountAlertDialog(com.a23.games.common.AccountAlertDialog accountAlertDialog) {
        this.accountAlertDialog = accountAlertDialog;
    }

    private AppDataContainer.AccountAlertState accountAlertState;

    public AppDataContainer.AccountAlertState getAccountAlertState() {
        return accountAlertState;
    }

    private boolean accountPasswordActive;

    public void setAccountPasswordActive(boolean accountPasswordActive) {
        this.accountPasswordActive = accountPasswordActive;
    }

    private android.app.Dialog accountPasswordDialog;

    public android.app.Dialog getAccountPasswordDialog() {
        return accountPasswordDialog;
    }

    public void setAccountPasswordDialog(android.app.Dialog accountPasswordDialog) {
        this.accountPasswordDialog = accountPasswordDialog;
    }

    /**
     * The ace levels in rank order (level N is the N-th key), each with its badge and the wreath
     * drawn around it.
     */
    public java.util.HashMap<String,android.util.Pair<Integer,Integer>> getAceLevelBadges() {
        // A LinkedHashMap keeps insertion order, which is the rank order: iterating gives Bronze
        // as level 1 up to Ambassador as level 5. It is returned as a HashMap, so a caller that
        // copies it into a plain HashMap loses that order.
        java.util.LinkedHashMap<String,android.util.Pair<Integer,Integer>> badges = new java.util.LinkedHashMap<>();
        // Each pair holds the badge drawable first and the wreath (fence) drawable second.
        badges.put("Bronze", new android.util.Pair<>(com.example.games.DrawableIds.rc_bronze_badges, com.example.games.DrawableIds.rc_bronze_fence));
        badges.put("Silver", new android.util.Pair<>(com.example.games.DrawableIds.rc_silver_badge, com.example.games.DrawableIds.rc_silver_fence));
        badges.put("Gold", new android.util.Pair<>(com.example.games.DrawableIds.rc_gold_badge, com.example.games.DrawableIds.rc_gold_fence));
        badges.put("Diamond", new android.util.Pair<>(com.example.games.DrawableIds.rc_diamond_badge, com.example.games.DrawableIds.rc_diamond_fence));
        badges.put("Ambassador", new android.util.Pair<>(com.example.games.DrawableIds.rc_ambasador_badge, com.example.games.DrawableIds.rc_ambassador_fence));
        // A new map is built on every call, so changes a caller makes to it stay local to that
        // caller.
        return badges;
    }

    /** The ace-level badges of the player menu: the same map as getAceLevelBadges. */
    public java.util.HashMap<String,android.util.Pair<Integer,Integer>> getAceLevelMap() {
        // Also a freshly built map per call, with the same order and entries.
        return getAceLevelBadges();
    }

    private String actionState;

    public void setActionState(String actionState) {
        this.actionState = actionState;
    }

    private android.app.Dialog activeDialog;

    public android.app.Dialog getActiveDialog() {
        return activeDialog;
    }

    public void setActiveDialog(android.app.Dialog activeDialog) {
        this.activeDialog = activeDialog;
    }

    private com.a23.games.playermenu.PlayerMenuFragment activeFragment;

    public com.a23.games.playermenu.PlayerMenuFragment getActiveFragment() {
        return activeFragment;
    }

    public void setActiveFragment(com.a23.games.playermenu.PlayerMenuFragment activeFragment) {
        this.activeFragment = activeFragment;
    }

    /** The mission voucher tapped (getActivityVoucher) whose scratch card opens: its amount, expiry and voucher code. */
    public AppDataContainer.ActiveMission getActiveMission() {
        // The voucher is read once here; the returned object keeps answering for it even if the
        // selection changes later. Null unless the selected voucher is an ActivityVoucherModel.
        final com.a23.games.giftvouchers.models.ActivityVoucherModel voucher = getActivityVoucher();
        return voucher == null ? null : new AppDataContainer.ActiveMission() {
            public String getExpiryDate() { return voucher.getExpiryDate(); }
            public String getMissionCode() { return voucher.getVoucherCode(); }
            // getMissionTitle answers with the voucher amount string, getMissionCode with the
            // voucher code.
            public String getMissionTitle() { return voucher.getVoucherAmount(); }
        };
    }

    private com.a23.games.activity.KycVerificationActivity activeVerificationScreen;

    /**
     * Also what getKycVerificationContext returns.
     */
    public com.a23.games.activity.KycVerificationActivity getActiveVerificationScreen() {
        return activeVerificationScreen;
    }

    public void setActiveVerificationScreen(com.a23.games.activity.KycVerificationActivity activeVerificationScreen) {
        this.activeVerificationScreen = activeVerificationScreen;
    }

    private java.util.ArrayList<com.a23.games.giftvouchers.models.VoucherDataModel> activeVouchers;

    public java.util.ArrayList<com.a23.games.giftvouchers.models.VoucherDataModel> getActiveVouchers() {
        return activeVouchers;
    }

    /** The activity on screen (setCurrentActivity). */
    public android.content.Context getActivityContext() {
        // Same field as getCurrentActivity, getCurrentFragmentActivity, getDialogActivity and
        // getResumedActivity; separate from the context and activity fields.
        return currentActivity;
    }

    /** The add-cash screen while it is open (walletActivity), else null. */
    public com.a23.games.gstWallet.GSTWalletActivity getActivityOrNull() {
        // Reads walletActivity, a separate slot from gstWalletActivity although both hold the same
        // screen type.
        return walletActivity;
    }

    /** The mission voucher tapped in the missions list: the selected voucher, when it is one. */
    public com.a23.games.giftvouchers.models.ActivityVoucherModel getActivityVoucher() {
        // Any other selection, or none, gives null, so getActiveMission and getSelectedMission
        // then return null too.
        return selectedVoucher instanceof com.a23.games.giftvouchers.models.ActivityVoucherModel
                ? (com.a23.games.giftvouchers.models.ActivityVoucherModel) selectedVoucher : null;
    }

    private String adGroup;

    public String getAdGroup() {
        return adGroup;
    }

    private String adSet;

    public String getAdSet() {
        return adSet;
    }

    /** The player's profile says whether they may add cash ("addCash"). */
    public boolean isAddCashAllowed() {
        // False while no user model is stored.
        return userModel != null && userModel.isAddCash();
    }

    private String addCashConfig;

    public String getAddCashConfig() {
        return addCashConfig;
    }

    public void setAddCashConfig(String addCashConfig) {
        this.addCashConfig = addCashConfig;
    }

    private String addCashData;

    public void setAddCashData(String addCashData) {
        this.addCashData = addCashData;
    }

    private com.a23.games.gstWallet.AddCashDialog addCashDialog;

    public void setAddCashDialog(com.a23.games.gstWallet.AddCashDialog addCashDialog) {
        this.addCashDialog = addCashDialog;
    }

    private String addCashEventName;

    public String getAddCashEventName() {
        return addCashEventName;
    }

    private String addCashFlow;

    public void setAddCashFlow(String addCashFlow) {
        this.addCashFlow = addCashFlow;
    }

    private int addCashLimit;

    public void setAddCashLimit(int addCashLimit) {
        this.addCashLimit = addCashLimit;
    }

    private com.a23.games.activity.PlatformAddcashlimitV2 addCashLimitActivity;

    /**
     * PlatformAddcashlimitV2 stores itself here on create and clears the slot on destroy only
     * while it still holds that instance.
     */
    public com.a23.games.activity.PlatformAddcashlimitV2 getAddCashLimitActivity() {
        return addCashLimitActivity;
    }

    public void setAddCashLimitActivity(com.a23.games.activity.PlatformAddcashlimitV2 addCashLimitActivity) {
        this.addCashLimitActivity = addCashLimitActivity;
    }

    private android.app.Dialog addCashLimitDialog;

    public android.app.Dialog getAddCashLimitDialog() {
        return addCashLimitDialog;
    }

    public void setAddCashLimitDialog(android.app.Dialog addCashLimitDialog) {
        this.addCashLimitDialog = addCashLimitDialog;
    }

    private com.a23.games.addcashlimit.model.AddCashLimitResponse addCashLimitResponse;

    /**
     * Held until replaced; the limits screen keeps its own copy of the answer in its limits field,
     * which this slot does not change.
     */
    public com.a23.games.addcashlimit.model.AddCashLimitResponse getAddCashLimitResponse() {
        return addCashLimitResponse;
    }

    public void setAddCashLimitResponse(com.a23.games.addcashlimit.model.AddCashLimitResponse addCashLimitResponse) {
        this.addCashLimitResponse = addCashLimitResponse;
    }

    private int addCashLimitStatus;

    public void setAddCashLimitStatus(int addCashLimitStatus) {
        this.addCashLimitStatus = addCashLimitStatus;
    }

    private String addCashRedeemFlag;

    public void setAddCashRedeemFlag(String addCashRedeemFlag) {
        this.addCashRedeemFlag = addCashRedeemFlag;
    }

    private String addCashRequest;

    public void setAddCashRequest(String addCashRequest) {
        this.addCashRequest = addCashRequest;
    }

    private com.a23.games.wallet.model.AddCashResponseModel addCashResponse;

    public com.a23.games.wallet.model.AddCashResponseModel getAddCashResponse() {
        return addCashResponse;
    }

    public void setAddCashResponse(com.a23.games.wallet.model.AddCashResponseModel addCashResponse) {
        this.addCashResponse = addCashResponse;
    }

    private String addCashSource;

    public void setAddCashSource(String addCashSource) {
        this.addCashSource = addCashSource;
    }

    private AppDataContainer.AlertDialog alertDialog;

    /**
     * Also filled by showOtpVerificationDialog2 with the device OTP dialog, replacing whatever
     * setAlertDialog stored.
     */
    public AppDataContainer.AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public void setAlertDialog(AppDataContainer.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    private AppDataContainer.Analytics analytics;

    public AppDataContainer.Analytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(AppDataContainer.Analytics analytics) {
        this.analytics = analytics;
    }

    private boolean analyticsEnabled;

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    private AppDataContainer.AnalyticsHelper analyticsHelper;

    public AppDataContainer.AnalyticsHelper getAnalyticsHelper() {
        return analyticsHelper;
    }

    private AppDataContainer.AnalyticsManager analyticsManager;

    public AppDataContainer.AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    private AppDataContainer.AnalyticsTracker analyticsTracker;

    public AppDataContainer.AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    private boolean apiHitAfterMaintenance;

    public boolean isApiHitAfterMaintenance() {
        return apiHitAfterMaintenance;
    }

    public void setApiHitAfterMaintenance(boolean apiHitAfterMaintenance) {
        this.apiHitAfterMaintenance = apiHitAfterMaintenance;
    }

    private AppDataContainer.AppConfig appConfig = new AppDataContainer.AppConfig();

    /**
     * Created with the container and not reassigned in this class, so this returns the same object
     * each time; setBuildModel fills its channel, version and build fields and
     * getEnvironmentConfig reads its apiBaseUrl.
     */
    public AppDataContainer.AppConfig getAppConfig() {
        return appConfig;
    }

    private com.a23.games.activity.PlatformAddcashlimitV2 appContext;

    /**
     * PlatformAddcashlimitV2 stores itself here on create, alongside its add-cash-limit slot.
     */
    public com.a23.games.activity.PlatformAddcashlimitV2 getAppContext() {
        return appContext;
    }

    public void setAppContext(com.a23.games.activity.PlatformAddcashlimitV2 appContext) {
        this.appContext = appContext;
    }

    private AppDataContainer.AppInfo appInfo = new AppDataContainer.AppInfo();

    /**
     * Created with the container; setBuildModel writes channel and versionName, while versionCode
     * is not written in this class.
     */
    public AppDataContainer.AppInfo getAppInfo() {
        return appInfo;
    }

    private String appInstanceId;

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    /** The app-open entries of the signed-in player's profile (setUserModel). */
    public java.util.List<com.a23.games.login.model.AppOpenModel> getAppOpenList() {
        // Null when no user model is stored; otherwise whatever list the model holds.
        return userModel == null ? null : userModel.getAppOpen();
    }

    private long appStartTime;

    public long getAppStartTime() {
        return appStartTime;
    }

    public void setAppStartTime(long appStartTime) {
        this.appStartTime = appStartTime;
    }

    /** The signed-in player's profile: the user model that getUserModel holds. */
    public com.a23.games.login.model.UserModel getAppUserModel() {
        return userModel;
    }

    private com.example.games.GamesApplication application;

    public void setApplication(com.example.games.GamesApplication application) {
        this.application = application;
    }

    private String apxorStatus;

    public String getApxorStatus() {
        return apxorStatus;
    }

    private com.a23.games.analytics.apxor.ApxorTracker apxorTracker;

    public com.a23.games.analytics.apxor.ApxorTracker getApxorTracker() {
        return apxorTracker;
    }

    private String askGpsForAddCash;

    public String getAskGpsForAddCash() {
        return askGpsForAddCash;
    }

    public void setAskGpsForAddCash(String askGpsForAddCash) {
        this.askGpsForAddCash = askGpsForAddCash;
    }

    private String attachedDocPath;

    public String getAttachedDocPath() {
        return attachedDocPath;
    }

    /** The login flow under way ("signup", "social_signup", "login"): the login mode (setLoginMode). */
    public String getAuthFlow() {
        return loginMode;
    }

    /** The mode of the OTP login under way ("VA" once the login screen asked for it): the login mode (setLoginMode). */
    public String getAuthMode() {
        return loginMode;
    }

    /** The signed-in player's token, as the login stores it. */
    public String getAuthToken() {
        // Read from PreferenceHelper on each call, which is where setLoginAck writes a login's
        // token; the sessionToken and token fields are not consulted.
        return com.a23.games.preferences.PreferenceHelper.getInstance().getToken();
    }

    private android.app.Dialog autoClaimGvDialog;

    public android.app.Dialog getAutoClaimGvDialog() {
        return autoClaimGvDialog;
    }

    public void setAutoClaimGvDialog(android.app.Dialog autoClaimGvDialog) {
        this.autoClaimGvDialog = autoClaimGvDialog;
    }

    private String autoLogin;

    public String getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(String autoLogin) {
        this.autoLogin = autoLogin;
    }

    private boolean autoLoginPending;

    public boolean isAutoLoginPending() {
        return autoLoginPending;
    }

    private AppDataContainer.BalanceDialog balanceDialog;

    public AppDataContainer.BalanceDialog getBalanceDialog() {
        return balanceDialog;
    }

    /** The sign-up screen's banner from the footer banners' answer (setFooterSignupBanner). */
    public com.a23.games.login.model.BannerModel getBannerModel() {
        // Same field as getFooterSignupBanner.
        return footerSignupBanner;
    }

    private AppDataContainer.BaseActivity baseActivity;

    public AppDataContainer.BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public void setBaseActivity(AppDataContainer.BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    // The last base response is the last login-service answer, which registerUser stores as loginAck.
    public com.a23.games.login.model.BaseResponce getBaseResponse() {
        // Returns the stored login answer under its base type; it is null after resetSession,
        // which calls setLoginAck(null).
        return loginAck;
    }

    private String blockMessage;

    public void setBlockMessage(String blockMessage) {
        this.blockMessage = blockMessage;
    }

    private String bonusCode;

    public void setBonusCode(String bonusCode) {
        this.bonusCode = bonusCode;
    }

    /** The bonuses of the wallet's bonus answer (bonusResponse), as it stands when asked. */
    public AppDataContainer.BonusData getBonusData() {
        // The lambda reads bonusResponse at each getBonusList call, so a response stored after
        // this getter ran is still seen; the list is null while none is stored.
        return () -> bonusResponse == null ? null : bonusResponse.getListOfBonus();
    }

    private android.app.Dialog bonusDetailsDialog;

    public android.app.Dialog getBonusDetailsDialog() {
        return bonusDetailsDialog;
    }

    public void setBonusDetailsDialog(android.app.Dialog bonusDetailsDialog) {
        this.bonusDetailsDialog = bonusDetailsDialog;
    }

    private String bonusFragment;

    public void setBonusFragment(String bonusFragment) {
        this.bonusFragment = bonusFragment;
    }

    private String bonusMessage;

    public void setBonusMessage(String bonusMessage) {
        this.bonusMessage = bonusMessage;
    }

    private com.a23.games.wallet.model.BonusResponse bonusResponse;

    public com.a23.games.wallet.model.BonusResponse getBonusResponse() {
        return bonusResponse;
    }

    public void setBonusResponse(com.a23.games.wallet.model.BonusResponse bonusResponse) {
        this.bonusResponse = bonusResponse;
    }

    // The bottom sheet that RSTSUtils.showRsts shows is the one it stores as rstsBottomSheet.
    public com.google.android.material.bottomsheet.BottomSheetDialogFragment getBottomSheet() {
        // Same field as getRstsBottomSheet, returned under its parent type.
        return rstsBottomSheet;
    }

    private com.app.games.communication.BuildModel buildModel;

    public com.app.games.communication.BuildModel getBuildModel() {
        return buildModel;
    }

    /**
     * Stores the build model and copies its channel, version, application id and build type into
     * the configuration views that the screens read.
     */
    public void setBuildModel(com.app.games.communication.BuildModel buildModel) {
        // The model is stored before the null check, so passing null keeps every value copied
        // earlier into the config objects.
        this.buildModel = buildModel;
        if (buildModel == null) {
            return;
        }
        // channelType goes to every channel field: appConfig's channel and brandCode, config,
        // channelData, configData's channelCode, appInfo, channelInfo and platformInfo.
        appConfig.channel = buildModel.channelType;
        appConfig.brandCode = buildModel.channelType;
        // versionName fills appVersion, versionName and version alike, so readers of any of the
        // three see one value.
        appConfig.appVersion = buildModel.versionName;
        appConfig.versionName = buildModel.versionName;
        appConfig.version = buildModel.versionName;
        appConfig.applicationId = buildModel.applicationId;
        // buildType doubles as the environment name in appConfig and environmentConfig, and also
        // reaches upgradeConfig.
        appConfig.buildType = buildModel.buildType;
        appConfig.environment = buildModel.buildType;
        // Every config object written here is created with the container and not reassigned, so no
        // null check is needed for them.
        config.channel = buildModel.channelType;
        channelData.channel = buildModel.channelType;
        channelData.appVersion = buildModel.versionName;
        configData.channelCode = buildModel.channelType;
        configData.version = buildModel.versionName;
        appInfo.channel = buildModel.channelType;
        appInfo.versionName = buildModel.versionName;
        channelInfo.channel = buildModel.channelType;
        platformInfo.channel = buildModel.channelType;
        environmentConfig.environment = buildModel.buildType;
        upgradeConfig.buildType = buildModel.buildType;
    }

    private String callerFragmentName;

    public String getCallerFragmentName() {
        return callerFragmentName;
    }

    public void setCallerFragmentName(String callerFragmentName) {
        this.callerFragmentName = callerFragmentName;
    }

    private boolean cameraOpen;

    public void setCameraOpen(boolean cameraOpen) {
        this.cameraOpen = cameraOpen;
    }

    private java.util.Map<?,?> campaignData;

    public java.util.Map<?,?> getCampaignData() {
        return campaignData;
    }

    private java.io.File capturedFile;

    /**
     * Same file as getCapturedImageFile and getSelectedFile; setSelectedFile and
     * setProfileImageUri overwrite it too, so the last of these writers wins.
     */
    public java.io.File getCapturedFile() {
        return capturedFile;
    }

    public void setCapturedFile(java.io.File capturedFile) {
        this.capturedFile = capturedFile;
    }

    /** The camera's picture file: the captured file that the upload dialogs send (capturedFile). */
    public java.io.File getCapturedImageFile() {
        return capturedFile;
    }

    private boolean cashGame;

    public boolean isCashGame() {
        return cashGame;
    }

    private com.games.dialogs.ChangePasswordDialog changePasswordDialog;

    public com.games.dialogs.ChangePasswordDialog getChangePasswordDialog() {
        return changePasswordDialog;
    }

    public void setChangePasswordDialog(com.games.dialogs.ChangePasswordDialog changePasswordDialog) {
        this.changePasswordDialog = changePasswordDialog;
    }

    private boolean changePasswordPending;

    public void setChangePasswordPending(boolean changePasswordPending) {
        this.changePasswordPending = changePasswordPending;
    }

    private AppDataContainer.ChannelInfo channelInfo = new AppDataContainer.ChannelInfo();

    public AppDataContainer.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    private String checkoutCallback;

    public void setCheckoutCallback(String checkoutCallback) {
        this.checkoutCallback = checkoutCallback;
    }

    private java.util.ArrayList<com.a23.games.giftvouchers.models.VoucherDataModel> claimedVouchers;

    public java.util.ArrayList<com.a23.games.giftvouchers.models.VoucherDataModel> getClaimedVouchers() {
        return claimedVouchers;
    }

    /** The platform checks of AppHelper (fantasy platform, HPS or APS). */
    public AppDataContainer.CommonConfig getCommonConfig() {
        // AppHelper's instance serves as the CommonConfig; nothing is stored in this container for
        // it.
        return AppHelper.getInstance();
    }

    private android.app.Dialog commonDialog;

    public android.app.Dialog getCommonDialog() {
        return commonDialog;
    }

    public void setCommonDialog(android.app.Dialog commonDialog) {
        this.commonDialog = commonDialog;
    }

    private com.app.games.communication.CommunicationCallback communicationCallback;

    /**
     * Set only by setCommonCallBack when the callback object implements CommunicationCallback;
     * getTourneyHandler, getWalletManager and setLocationUpdatedConfigs read it.
     */
    public com.app.games.communication.CommunicationCallback getCommunicationCallback() {
        return communicationCallback;
    }

    private AppDataContainer.Config config = new AppDataContainer.Config();

    /**
     * Created with the container; setBuildModel writes its channel.
     */
    public AppDataContainer.Config getConfig() {
        return config;
    }

    private java.util.ArrayList<java.util.HashMap<String, String>> configList;

    public java.util.ArrayList<java.util.HashMap<String, String>> getConfigList() {
        return configList;
    }

    private com.a23.games.common.ConnectionListener connectionListener;

    public com.a23.games.common.ConnectionListener getConnectionListener() {
        return connectionListener;
    }

    public void setConnectionListener(com.a23.games.common.ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    private boolean consentSkipped;

    public boolean isConsentSkipped() {
        return consentSkipped;
    }

    private com.a23.games.hambergermenu.model.ContactUsDataModal contactUsData;

    public com.a23.games.hambergermenu.model.ContactUsDataModal getContactUsData() {
        return contactUsData;
    }

    public void setContactUsData(com.a23.games.hambergermenu.model.ContactUsDataModal contactUsData) {
        this.contactUsData = contactUsData;
    }

    private String contactUsDocName;

    public void setContactUsDocName(String contactUsDocName) {
        this.contactUsDocName = contactUsDocName;
    }

    private String contactUsDocUrl;

    public void setContactUsDocUrl(String contactUsDocUrl) {
        this.contactUsDocUrl = contactUsDocUrl;
    }

    private android.content.Context context;

    /**
     * A separate slot from currentActivity; setting one does not change the other.
     */
    public android.content.Context getContext() {
        return context;
    }

    public void setContext(android.content.Context context) {
        this.context = context;
    }

    private String couponsFragment;

    public void setCouponsFragment(String couponsFragment) {
        this.couponsFragment = couponsFragment;
    }

    /**
     * Public, so code can also assign it directly instead of calling setCurrentActivity; five
     * getters return it.
     */
    public android.app.Activity currentActivity;

    /** The activity on screen, as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <T extends android.app.Activity> T getCurrentActivity() {
        // The cast is unchecked: a type mismatch surfaces as ClassCastException where the caller
        // assigns the result, and null passes through.
        return (T) currentActivity;
    }

    public void setCurrentActivity(android.app.Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    private android.content.Context currentContext;

    public android.content.Context getCurrentContext() {
        return currentContext;
    }

    private android.app.Dialog currentDialog;

    public android.app.Dialog getCurrentDialog() {
        return currentDialog;
    }

    public void setCurrentDialog(android.app.Dialog currentDialog) {
        this.currentDialog = currentDialog;
    }

    private String currentFlow;

    public void setCurrentFlow(String currentFlow) {
        this.currentFlow = currentFlow;
    }

    /** The current activity, as setCurrentActivity holds it. */
    public android.content.Context getCurrentFragmentActivity() {
        return currentActivity;
    }

    private String currentGame;

    public String getCurrentGame() {
        return currentGame;
    }

    public void setCurrentGame(String currentGame) {
        this.currentGame = currentGame;
    }

    private String currentPage;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /** The screen on display: its name, or the activity itself. */
    private Object currentScreen;

    public Object getCurrentScreen() {
        return currentScreen;
    }

    public void setCurrentScreen(Object currentScreen) {
        this.currentScreen = currentScreen;
    }

    private String currentScreenName;

    /**
     * Also written by setWalletEventName.
     */
    public String getCurrentScreenName() {
        return currentScreenName;
    }

    private String currentTab;

    public String getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(String currentTab) {
        this.currentTab = currentTab;
    }

    /** The one user session (an object). */
    public com.a23.common.UserSession getCurrentUser() {
        // The UserSession INSTANCE object itself; nothing is cached in this container.
        return com.a23.common.UserSession.INSTANCE;
    }

    /** The signed-in player's model, as setUserModel/setUserProfile hold it. */
    public com.a23.games.login.model.UserModel getCurrentUserModel() {
        return userModel;
    }

    private AppDataContainer.DataStore dataStore;

    public AppDataContainer.DataStore getDataStore() {
        return dataStore;
    }

    private AppDataContainer.DeepLinkHandler deepLinkHandler;

    /**
     * Holds a DeepLinkHandler (handleDeepLink); a separate field, deeplinkHandler with a
     * lower-case l, holds the DeeplinkHandler type (openDeeplink).
     */
    public AppDataContainer.DeepLinkHandler getDeepLinkHandler() {
        return deepLinkHandler;
    }

    public void setDeepLinkHandler(AppDataContainer.DeepLinkHandler deepLinkHandler) {
        this.deepLinkHandler = deepLinkHandler;
    }

    /** The deep link's parameters (the notification's deep link map, setDeeplinkMap). */
    public java.util.HashMap<String,String> getDeepLinkParams() {
        // Distinct from getDeeplinkData (deeplinkData) and from the public deeplinkParams string.
        return deeplinkMap;
    }

    /** The web page a deep link opened, as trackApxorWebView records it ("apxorWebView"). */
    public String getDeepLinkSource() {
        // Note the capital L: this reads webViewComponent, while getDeeplinkSource reads the
        // deeplinkSource field.
        return webViewComponent;
    }

    private java.util.HashMap<String,String> deeplinkMap;

    public void setDeeplinkMap(java.util.HashMap<String,String> deeplinkMap) {
        this.deeplinkMap = deeplinkMap;
    }

    private AppDataContainer.DeeplinkRouter deeplinkRouter;

    public AppDataContainer.DeeplinkRouter getDeeplinkRouter() {
        return deeplinkRouter;
    }

    public void setDeeplinkRouter(AppDataContainer.DeeplinkRouter deeplinkRouter) {
        this.deeplinkRouter = deeplinkRouter;
    }

    private String deeplinkSource;

    public String getDeeplinkSource() {
        return deeplinkSource;
    }

    private com.games.dialogs.TwoButtonDialog2 deleteAttachmentDialog;

    public void setDeleteAttachmentDialog(com.games.dialogs.TwoButtonDialog2 deleteAttachmentDialog) {
        this.deleteAttachmentDialog = deleteAttachmentDialog;
    }

    /** The state that the location fetch found (setLocationData). */
    public String getDetectedState() {
        // Null when no location data has been stored.
        return locationData == null ? null : locationData.getState();
    }

    /** The signed-in player's user model, which carries the new-device flag (setUserModel). */
    public com.a23.games.login.model.UserModel getDeviceDetails() {
        return userModel;
    }

    private AppDataContainer.DeviceInfo deviceInfo = new AppDataContainer.DeviceInfo();

    public AppDataContainer.DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /** The activity on screen, where the location dialogs open (setCurrentActivity). */
    public android.content.Context getDialogActivity() {
        return currentActivity;
    }

    private java.util.HashMap<String,String> dialogListener;

    public java.util.HashMap<String,String> getDialogListener() {
        return dialogListener;
    }

    private String dialogSource;

    public void setDialogSource(String dialogSource) {
        this.dialogSource = dialogSource;
    }

    private com.a23.games.kyc.model.DigiLockerModel digiLockerModel;

    public com.a23.games.kyc.model.DigiLockerModel getDigiLockerModel() {
        return digiLockerModel;
    }

    public void setDigiLockerModel(com.a23.games.kyc.model.DigiLockerModel digiLockerModel) {
        this.digiLockerModel = digiLockerModel;
    }

    private android.app.Activity digilockerActivity;

    public android.app.Activity getDigilockerActivity() {
        return digilockerActivity;
    }

    private android.os.Handler digilockerHandler;

    public android.os.Handler getDigilockerHandler() {
        return digilockerHandler;
    }

    private com.games.dialogs.DisconnectionDialog disconnectionDialog;

    /**
     * Also returned by getNetworkDialog.
     */
    public com.games.dialogs.DisconnectionDialog getDisconnectionDialog() {
        return disconnectionDialog;
    }

    public void setDisconnectionDialog(com.games.dialogs.DisconnectionDialog disconnectionDialog) {
        this.disconnectionDialog = disconnectionDialog;
    }

    private AppDataContainer.DnsListener dnsListener;

    public AppDataContainer.DnsListener getDnsListener() {
        return dnsListener;
    }

    private String documentName;

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    private AppDataContainer.EmailOtpDialog emailOtpDialog = new AppDataContainer.EmailOtpDialog();

    /**
     * Created with the container; isShowing reports the public showing flag, which callers have to
     * keep in step with the dialog.
     */
    public AppDataContainer.EmailOtpDialog getEmailOtpDialog() {
        return emailOtpDialog;
    }

    /** The mobile number the player entered: the session's mobile number, which the OTP dialogs read. */
    public void setEnteredMobileNumber(String enteredMobileNumber) {
        // Nothing is stored in the container; the number goes to UserSession.getInstance.
        com.a23.common.UserSession.getInstance().setMobileNumber(enteredMobileNumber);
    }

    private AppDataContainer.EnvironmentConfig environmentConfig = new AppDataContainer.EnvironmentConfig();

    /**
     * apiURL is overwritten from appConfig.apiBaseUrl on every call, so a value assigned directly
     * to environmentConfig lasts only until the next read; environment comes from setBuildModel.
     */
    public AppDataContainer.EnvironmentConfig getEnvironmentConfig() {
        // the environment's API address is the app config's API base URL (the app's own setting)
        environmentConfig.apiURL = appConfig.apiBaseUrl;
        return environmentConfig;
    }

    /** The forgot-password dialog on screen, the one showForgotPasswordDialog keeps. */
    public com.games.dialogs.ForgotPasswordDialog getErrorDialog() {
        // Returns forgotPasswordDialog, the same object as getForgotPasswordDialog.
        return forgotPasswordDialog;
    }

    private AppDataContainer.EventListener eventListener;

    public AppDataContainer.EventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(AppDataContainer.EventListener eventListener) {
        this.eventListener = eventListener;
    }

    private AppDataContainer.PlatformEventLogger eventLogger;

    /**
     * Set only through setCommonCallBack.
     */
    public AppDataContainer.PlatformEventLogger getEventLogger() {
        return eventLogger;
    }

    private java.util.ArrayList<String> eventLogs;

    public java.util.ArrayList<String> getEventLogs() {
        return eventLogs;
    }

    private AppDataContainer.EventTracker eventTracker;

    public AppDataContainer.EventTracker getEventTracker() {
        return eventTracker;
    }

    public void setEventTracker(AppDataContainer.EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    private String exclusionValue;

    public void setExclusionValue(String exclusionValue) {
        this.exclusionValue = exclusionValue;
    }

    private android.app.Dialog existingAccountDialog;

    public android.app.Dialog getExistingAccountDialog() {
        return existingAccountDialog;
    }

    private android.app.Dialog experianDialog;

    public android.app.Dialog getExperianDialog() {
        return experianDialog;
    }

    private java.util.ArrayList<com.a23.games.giftvouchers.models.VoucherDataModel> expiredVouchers;

    public java.util.ArrayList<com.a23.games.giftvouchers.models.VoucherDataModel> getExpiredVouchers() {
        return expiredVouchers;
    }

    private String expiryUrl;

    public String getExpiryUrl() {
        return expiryUrl;
    }

    private String failureFlag;

    public void setFailureFlag(String failureFlag) {
        this.failureFlag = failureFlag;
    }

    private String failureReason;

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    private String fallbackUsername;

    public String getFallbackUsername() {
        return fallbackUsername;
    }

    private com.a23.games.login.SocialLogin.FbDataModel fbData;

    public com.a23.games.login.SocialLogin.FbDataModel getFbData() {
        return fbData;
    }

    public void setFbData(com.a23.games.login.SocialLogin.FbDataModel fbData) {
        this.fbData = fbData;
    }

    private AppDataContainer.FeatureAccess featureAccess;

    public AppDataContainer.FeatureAccess getFeatureAccess() {
        return featureAccess;
    }

    private AppDataContainer.FeatureConfig featureConfig;

    public AppDataContainer.FeatureConfig getFeatureConfig() {
        return featureConfig;
    }

    public void setFeatureConfig(AppDataContainer.FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private String firebaseAppInstanceId;

    public String getFirebaseAppInstanceId() {
        return firebaseAppInstanceId;
    }

    /**
     * Stored as pushToken, which getPushToken returns; there is no separate firebase token field.
     */
    public void setFirebaseToken(String firebaseToken) {
        this.pushToken = firebaseToken;
    }

    private boolean firstLaunch;

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    private boolean firstTimeRegistration;

    public void setFirstTimeRegistration(boolean firstTimeRegistration) {
        this.firstTimeRegistration = firstTimeRegistration;
    }

    private String flowType;

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    private com.a23.games.footermenu.model.FooterDataModel footerData;

    public void setFooterData(com.a23.games.footermenu.model.FooterDataModel footerData) {
        this.footerData = footerData;
    }

    private String footerLeaderboardIndicator;

    public void setFooterLeaderboardIndicator(String footerLeaderboardIndicator) {
        this.footerLeaderboardIndicator = footerLeaderboardIndicator;
    }

    private com.a23.games.login.model.BannerModel footerLoginBanner;

    /**
     * Also returned by getLoginBanner.
     */
    public com.a23.games.login.model.BannerModel getFooterLoginBanner() {
        return footerLoginBanner;
    }

    public void setFooterLoginBanner(com.a23.games.login.model.BannerModel footerLoginBanner) {
        this.footerLoginBanner = footerLoginBanner;
    }

    private com.a23.games.login.model.BannerModel footerSignupBanner;

    /**
     * Also returned by getBannerModel.
     */
    public com.a23.games.login.model.BannerModel getFooterSignupBanner() {
        return footerSignupBanner;
    }

    public void setFooterSignupBanner(com.a23.games.login.model.BannerModel footerSignupBanner) {
        this.footerSignupBanner = footerSignupBanner;
    }

    private boolean forceRefresh;

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    private boolean forceVersionCheck;

    public void setForceVersionCheck(boolean forceVersionCheck) {
        this.forceVersionCheck = forceVersionCheck;
    }

    private com.games.dialogs.ForgotPasswordDialog forgotPasswordDialog;

    public com.games.dialogs.ForgotPasswordDialog getForgotPasswordDialog() {
        return forgotPasswordDialog;
    }

    public void setForgotPasswordDialog(com.games.dialogs.ForgotPasswordDialog forgotPasswordDialog) {
        // The same dialog is also stored as loginDialog, so passing null clears both slots.
        this.forgotPasswordDialog = forgotPasswordDialog;
        // the forgot-password dialog is the login flow's dialog that the presenter's answers reach
        this.loginDialog = forgotPasswordDialog;
    }

    /** The id the player asks a new password for: the number the OTP dialog sends with the OTP. */
    public void setForgotPasswordLoginId(String forgotPasswordLoginId) {
        // Shares mobileNumber with setMobileNumber, so the later of the two calls decides what
        // getMobileNumber returns.
        this.mobileNumber = forgotPasswordLoginId;
    }

    private androidx.fragment.app.FragmentActivity fragmentActivity;

    /**
     * The fragmentActivity field is not read here; the top activity is returned instead.
     */
    public androidx.fragment.app.FragmentActivity getFragmentActivity() {
        // the platform screen on top (the login at login success), as setTopActivity holds it
        return topActivity;
    }

    private boolean fromKycSetPassword;

    public void setFromKycSetPassword(boolean fromKycSetPassword) {
        this.fromKycSetPassword = fromKycSetPassword;
    }

    private boolean galleryOpen;

    public void setGalleryOpen(boolean galleryOpen) {
        this.galleryOpen = galleryOpen;
    }

    /** The game table on screen: the rummy side's visible game activity (ApplicationContainer). */
    public android.app.Activity getGameActivity() {
        // The container is looked up on every call; anything that is not an ApplicationContainer,
        // including null, yields null.
        Object container = com.lordetia.client.context.ApplicationContext.getInstance().getAbstractContainer();
        return container instanceof com.pelnetec.common.ApplicationContainer
                ? ((com.pelnetec.common.ApplicationContainer) container).getCurrentVisibleGameActivity() : null;
    }

    private AppDataContainer.GameCallbacks gameCallbacks;

    /**
     * Set only through setCommonCallBack.
     */
    public AppDataContainer.GameCallbacks getGameCallbacks() {
        return gameCallbacks;
    }

    private String gameHolder;

    public String getGameHolder() {
        return gameHolder;
    }

    private java.util.HashMap<String,String> gameIdMap;

    public java.util.HashMap<String,String> getGameIdMap() {
        return gameIdMap;
    }

    public void setGameIdMap(java.util.HashMap<String,String> gameIdMap) {
        this.gameIdMap = gameIdMap;
    }

    private java.util.HashMap<String,String> gameInfo;

    /**
     * Also replaced by updateGameData, which stores a copy of the given map.
     */
    public java.util.HashMap<String,String> getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(java.util.HashMap<String,String> gameInfo) {
        this.gameInfo = gameInfo;
    }

    private String gameLaunchData;

    public void setGameLaunchData(String gameLaunchData) {
        this.gameLaunchData = gameLaunchData;
    }

    private java.util.HashMap<String,String> gameParams;

    public java.util.HashMap<String,String> getGameParams() {
        return gameParams;
    }

    public void setGameParams(java.util.HashMap<String,String> gameParams) {
        this.gameParams = gameParams;
    }

    private int gamePassCount;

    public int getGamePassCount() {
        return gamePassCount;
    }

    public void setGamePassCount(int gamePassCount) {
        this.gamePassCount = gamePassCount;
    }

    /** A game is on when the game screen the container holds (getGameActivity) is open. */
    private AppDataContainer.GameSession gameSession = new AppDataContainer.GameSession() {
        // Asks getGameActivity afresh on each call; a finishing game activity counts as started
        // but not running.
        public boolean isGameRunning() { android.app.Activity game = getGameActivity(); return game != null && !game.isFinishing(); }
        public boolean isGameStarted() { return getGameActivity() != null; }
    };

    public AppDataContainer.GameSession getGameSession() {
        return gameSession;
    }

    private boolean gapsHandled;

    public boolean isGapsHandled() {
        return gapsHandled;
    }

    public void setGapsHandled(boolean gapsHandled) {
        this.gapsHandled = gapsHandled;
    }

    private String gapsMessage;

    public String getGapsMessage() {
        return gapsMessage;
    }

    private String giftVoucherAction;

    public void setGiftVoucherAction(String giftVoucherAction) {
        this.giftVoucherAction = giftVoucherAction;
    }

    private com.a23.games.common.BaseDialog giftVoucherDialog;

    public com.a23.games.common.BaseDialog getGiftVoucherDialog() {
        return giftVoucherDialog;
    }

    public void setGiftVoucherDialog(com.a23.games.common.BaseDialog giftVoucherDialog) {
        this.giftVoucherDialog = giftVoucherDialog;
    }

    private String giftVoucherPage;

    public void setGiftVoucherPage(String giftVoucherPage) {
        this.giftVoucherPage = giftVoucherPage;
    }

    // The gift voucher's page is the third-party URL that GiftVoucherDialog stores as webViewUrl.
    public String getGiftVoucherUrl() {
        // Returns webViewUrl, the value set through setWebViewUrl.
        return webViewUrl;
    }

    private android.app.Activity giftVouchersActivity;

    public android.app.Activity getGiftVouchersActivity() {
        return giftVouchersActivity;
    }

    public void setGiftVouchersActivity(android.app.Activity giftVouchersActivity) {
        this.giftVouchersActivity = giftVouchersActivity;
    }

    /** The stored location fix (setLocationData). */
    public com.a23.games.permissions.model.LocationData getGpsLocation() {
        return locationData;
    }

    private String gpsStatus;

    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    private AppDataContainer.GpsStatusListener gpsStatusListener;

    public AppDataContainer.GpsStatusListener getGpsStatusListener() {
        return gpsStatusListener;
    }

    public void setGpsStatusListener(AppDataContainer.GpsStatusListener gpsStatusListener) {
        this.gpsStatusListener = gpsStatusListener;
    }

    private Boolean gstEnabled;

    public void setGstEnabled(Boolean gstEnabled) {
        this.gstEnabled = gstEnabled;
    }

    private com.a23.games.gstWallet.GSTWalletActivity gstWalletActivity;

    /**
     * A separate slot from walletActivity, which getActivityOrNull and getWalletActivity read.
     */
    public com.a23.games.gstWallet.GSTWalletActivity getGstWalletActivity() {
        return gstWalletActivity;
    }

    public void setGstWalletActivity(com.a23.games.gstWallet.GSTWalletActivity gstWalletActivity) {
        this.gstWalletActivity = gstWalletActivity;
    }

    private com.a23.games.gstWallet.GSTWalletRequest gstWalletRequest;

    public void setGstWalletRequest(com.a23.games.gstWallet.GSTWalletRequest gstWalletRequest) {
        this.gstWalletRequest = gstWalletRequest;
    }

    private android.app.Dialog gsvDialog;

    public android.app.Dialog getGsvDialog() {
        return gsvDialog;
    }

    public void setGsvDialog(android.app.Dialog gsvDialog) {
        this.gsvDialog = gsvDialog;
    }

    private String gsvLocationDataForCommonFeatures;

    public String getGsvLocationDataForCommonFeatures() {
        return gsvLocationDataForCommonFeatures;
    }

    private com.games.dialogs.GuidelinesDialog guidelinesDialog;

    public void setGuidelinesDialog(com.games.dialogs.GuidelinesDialog guidelinesDialog) {
        this.guidelinesDialog = guidelinesDialog;
    }

    private java.util.Map<String,String> headers;

    public java.util.Map<String,String> getHeaders() {
        return headers;
    }

    private long heartbeatLatency;

    public void setHeartbeatLatency(long heartbeatLatency) {
        this.heartbeatLatency = heartbeatLatency;
    }

    private int heartbeatSentTime;

    public int getHeartbeatSentTime() {
        return heartbeatSentTime;
    }

    public void setHeartbeatSentTime(int heartbeatSentTime) {
        this.heartbeatSentTime = heartbeatSentTime;
    }

    private String heartbeatTimestamp;

    public void setHeartbeatTimestamp(String heartbeatTimestamp) {
        this.heartbeatTimestamp = heartbeatTimestamp;
    }

    private AppDataContainer.HomeActivity homeActivity;

    public AppDataContainer.HomeActivity getHomeActivity() {
        return homeActivity;
    }

    public void setHomeActivity(AppDataContainer.HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    private AppDataContainer.HomeBanner homeBanner = new AppDataContainer.HomeBanner();

    public AppDataContainer.HomeBanner getHomeBanner() {
        return homeBanner;
    }

    private android.content.Context homeContext;

    public android.content.Context getHomeContext() {
        return homeContext;
    }

    private AppDataContainer.HomeFragment homeFragment;

    public AppDataContainer.HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public void setHomeFragment(AppDataContainer.HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    private java.util.HashMap<String,String> homePageData;

    public java.util.HashMap<String,String> getHomePageData() {
        return homePageData;
    }

    private AppDataContainer.HostCallback hostCallback;

    public AppDataContainer.HostCallback getHostCallback() {
        return hostCallback;
    }

    public void setHostCallback(AppDataContainer.HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    private com.a23.games.activity.HyperKYCActivity hyperKycActivity;

    public com.a23.games.activity.HyperKYCActivity getHyperKycActivity() {
        return hyperKycActivity;
    }

    public void setHyperKycActivity(com.a23.games.activity.HyperKYCActivity hyperKycActivity) {
        this.hyperKycActivity = hyperKycActivity;
    }

    private AppDataContainer.InfoDialog infoDialog;

    public AppDataContainer.InfoDialog getInfoDialog() {
        return infoDialog;
    }

    public void setInfoDialog(AppDataContainer.InfoDialog infoDialog) {
        this.infoDialog = infoDialog;
    }

    private AppDataContainer.InputHelper inputHelper;

    public AppDataContainer.InputHelper getInputHelper() {
        return inputHelper;
    }

    private AppDataContainer.JourneyTracker journeyTracker;

    public AppDataContainer.JourneyTracker getJourneyTracker() {
        return journeyTracker;
    }

    /** The KYC verification under way ("kyc_mobile_verify", "kyc_email_verify"): the verify type the KYC screen sets. */
    public String getKycAction() {
        // Returns verifyType, which setVerifyType and setOpenedDialog both write; the later write
        // wins.
        return verifyType;
    }

    private com.a23.games.activity.KycActivity kycActivity;

    /**
     * kycActivity and kycContext are two independent slots of the same screen type.
     */
    public com.a23.games.activity.KycActivity getKycActivity() {
        return kycActivity;
    }

    public void setKycActivity(com.a23.games.activity.KycActivity kycActivity) {
        this.kycActivity = kycActivity;
    }

    private String kycBannerUrl;

    public String getKycBannerUrl() {
        return kycBannerUrl;
    }

    private com.games.dialogs.KYCVerificationBottomSheet kycBottomSheet;

    /**
     * Independent of kycVerificationBottomSheet, which holds the same type.
     */
    public com.games.dialogs.KYCVerificationBottomSheet getKycBottomSheet() {
        return kycBottomSheet;
    }

    public void setKycBottomSheet(com.games.dialogs.KYCVerificationBottomSheet kycBottomSheet) {
        this.kycBottomSheet = kycBottomSheet;
    }

    private String kycCallType;

    public String getKycCallType() {
        return kycCallType;
    }

    public void setKycCallType(String kycCallType) {
        this.kycCallType = kycCallType;
    }

    private String kycCallback;

    public void setKycCallback(String kycCallback) {
        this.kycCallback = kycCallback;
    }

    private com.games.dialogs.TwoButtonDialog2 kycCancelDialog;

    public com.games.dialogs.TwoButtonDialog2 getKycCancelDialog() {
        return kycCancelDialog;
    }

    public void setKycCancelDialog(com.games.dialogs.TwoButtonDialog2 kycCancelDialog) {
        this.kycCancelDialog = kycCancelDialog;
    }

    private boolean kycCompleted;

    public boolean isKycCompleted() {
        return kycCompleted;
    }

    private AppDataContainer.KycConsent kycConsent = new AppDataContainer.KycConsent();

    public AppDataContainer.KycConsent getKycConsent() {
        return kycConsent;
    }

    private com.a23.games.activity.KycActivity kycContext;

    public com.a23.games.activity.KycActivity getKycContext() {
        return kycContext;
    }

    public void setKycContext(com.a23.games.activity.KycActivity kycContext) {
        this.kycContext = kycContext;
    }

    private String kycDetails;

    public String getKycDetails() {
        return kycDetails;
    }

    private android.app.Activity kycDetailsActivity;

    public android.app.Activity getKycDetailsActivity() {
        return kycDetailsActivity;
    }

    private android.app.Dialog kycDialog;

    public android.app.Dialog getKycDialog() {
        return kycDialog;
    }

    public void setKycDialog(android.app.Dialog kycDialog) {
        this.kycDialog = kycDialog;
    }

    private String kycDocType;

    public void setKycDocType(String kycDocType) {
        this.kycDocType = kycDocType;
    }

    private com.games.dialogs.KycExitDialog kycExitDialog;

    public com.games.dialogs.KycExitDialog getKycExitDialog() {
        return kycExitDialog;
    }

    public void setKycExitDialog(com.games.dialogs.KycExitDialog kycExitDialog) {
        this.kycExitDialog = kycExitDialog;
    }

    private boolean kycFlow;

    public boolean isKycFlow() {
        // A separate flag from kycFlowActive and kycFlowStarted.
        return kycFlow;
    }

    public void setKycFlow(boolean kycFlow) {
        this.kycFlow = kycFlow;
    }

    private boolean kycFlowActive;

    public boolean isKycFlowActive() {
        return kycFlowActive;
    }

    private boolean kycFlowStarted;

    public void setKycFlowStarted(boolean kycFlowStarted) {
        this.kycFlowStarted = kycFlowStarted;
    }

    private String kycFlowType;

    public String getKycFlowType() {
        return kycFlowType;
    }

    private String kycFragment;

    public String getKycFragment() {
        return kycFragment;
    }

    private android.os.Handler kycHandler;

    public android.os.Handler getKycHandler() {
        return kycHandler;
    }

    public void setKycHandler(android.os.Handler kycHandler) {
        this.kycHandler = kycHandler;
    }

    private AppDataContainer.KycManager kycManager;

    public AppDataContainer.KycManager getKycManager() {
        return kycManager;
    }

    private android.app.Activity kycOptionsActivity;

    public android.app.Activity getKycOptionsActivity() {
        return kycOptionsActivity;
    }

    private String kycPendingAction;

    public void setKycPendingAction(String kycPendingAction) {
        this.kycPendingAction = kycPendingAction;
    }

    private String kycRedirectAction;

    /**
     * Cleared together with kycRedirectSource by clearKycRedirect.
     */
    public String getKycRedirectAction() {
        return kycRedirectAction;
    }

    public void setKycRedirectAction(String kycRedirectAction) {
        this.kycRedirectAction = kycRedirectAction;
    }

    private String kycRedirectSource;

    public String getKycRedirectSource() {
        return kycRedirectSource;
    }

    public void setKycRedirectSource(String kycRedirectSource) {
        this.kycRedirectSource = kycRedirectSource;
    }

    private boolean kycRestricted;

    public void setKycRestricted(boolean kycRestricted) {
        this.kycRestricted = kycRestricted;
    }

    private AppDataContainer.KycStatus kycStatus;

    public AppDataContainer.KycStatus getKycStatus() {
        return kycStatus;
    }

    private android.app.Activity kycUploadActivity;

    public android.app.Activity getKycUploadActivity() {
        return kycUploadActivity;
    }

    private com.games.dialogs.KycUploadDialog kycUploadDialog;

    public com.games.dialogs.KycUploadDialog getKycUploadDialog() {
        return kycUploadDialog;
    }

    public void setKycUploadDialog(com.games.dialogs.KycUploadDialog kycUploadDialog) {
        this.kycUploadDialog = kycUploadDialog;
    }

    private com.games.dialogs.KYCVerificationBottomSheet kycVerificationBottomSheet;

    public com.games.dialogs.KYCVerificationBottomSheet getKycVerificationBottomSheet() {
        return kycVerificationBottomSheet;
    }

    public void setKycVerificationBottomSheet(com.games.dialogs.KYCVerificationBottomSheet kycVerificationBottomSheet) {
        this.kycVerificationBottomSheet = kycVerificationBottomSheet;
    }

    private android.content.Context kycVerificationContext;

    /**
     * The kycVerificationContext field is not read; the active verification screen is returned
     * instead.
     */
    public android.content.Context getKycVerificationContext() {
        // the verification screen that digiLockerUpdate# finishes or tells is the active one
        return activeVerificationScreen;
    }

    private String kycVerificationData;

    public String getKycVerificationData() {
        return kycVerificationData;
    }

    private String kycVerifyValue;

    /**
     * Both setVerificationValue and setVerifyValue write this field.
     */
    public String getKycVerifyValue() {
        return kycVerifyValue;
    }

    private String lastEnteredValue;

    public void setLastEnteredValue(String lastEnteredValue) {
        this.lastEnteredValue = lastEnteredValue;
    }

    private long lastHeartbeatTime;

    public void setLastHeartbeatTime(long lastHeartbeatTime) {
        this.lastHeartbeatTime = lastHeartbeatTime;
    }

    private String lastKnownLocation;

    public String getLastKnownLocation() {
        return lastKnownLocation;
    }

    private String lastKycSource;

    public void setLastKycSource(String lastKycSource) {
        this.lastKycSource = lastKycSource;
    }

    private String latestVersion;

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    private com.pelnetec.activity.SplashActivity launchActivity;

    public com.pelnetec.activity.SplashActivity getLaunchActivity() {
        return launchActivity;
    }

    public void setLaunchActivity(com.pelnetec.activity.SplashActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    private AppDataContainer.LaunchHelper launchHelper;

    public AppDataContainer.LaunchHelper getLaunchHelper() {
        return launchHelper;
    }

    private java.util.HashMap<String,String> launchParams;

    public java.util.HashMap<String,String> getLaunchParams() {
        return launchParams;
    }

    public void setLaunchParams(java.util.HashMap<String,String> launchParams) {
        this.launchParams = launchParams;
    }

    private com.a23.games.common.LbWinningsDataModel lbWinningsData;

    public void setLbWinningsData(com.a23.games.common.LbWinningsDataModel lbWinningsData) {
        this.lbWinningsData = lbWinningsData;
    }

    private String leaderboardClickLocation;

    public void setLeaderboardClickLocation(String leaderboardClickLocation) {
        this.leaderboardClickLocation = leaderboardClickLocation;
    }

    private String leaderboardEnd;

    public String getLeaderboardEnd() {
        return leaderboardEnd;
    }

    public void setLeaderboardEnd(String leaderboardEnd) {
        this.leaderboardEnd = leaderboardEnd;
    }

    private String leaderboardRankUpdate;

    public String getLeaderboardRankUpdate() {
        return leaderboardRankUpdate;
    }

    public void setLeaderboardRankUpdate(String leaderboardRankUpdate) {
        this.leaderboardRankUpdate = leaderboardRankUpdate;
    }

    private String leaderboardTargeted;

    public String getLeaderboardTargeted() {
        return leaderboardTargeted;
    }

    public void setLeaderboardTargeted(String leaderboardTargeted) {
        this.leaderboardTargeted = leaderboardTargeted;
    }

    private android.net.LinkProperties linkProperties;

    public android.net.LinkProperties getLinkProperties() {
        return linkProperties;
    }

    public void setLinkProperties(android.net.LinkProperties linkProperties) {
        this.linkProperties = linkProperties;
    }

    private AppDataContainer.LoadTimeTracker loadTimeTracker;

    public AppDataContainer.LoadTimeTracker getLoadTimeTracker() {
        return loadTimeTracker;
    }

    private String loaderState;

    public void setLoaderState(String loaderState) {
        this.loaderState = loaderState;
    }

    private com.games.dialogs.LoadingDialog loadingDialog;

    public com.games.dialogs.LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(com.games.dialogs.LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /** The lobby shows (setupLobby): what isLobbyVisible reads. */
    public void setLobbyActive(boolean lobbyActive) {
        // Writes lobbyVisible; there is no separate lobbyActive field.
        this.lobbyVisible = lobbyActive;
    }

    private com.a23.games.gstWallet.LimitsDialog limitsDialog;

    public void setLimitsDialog(com.a23.games.gstWallet.LimitsDialog limitsDialog) {
        this.limitsDialog = limitsDialog;
    }

    private com.a23.games.gstWallet.PartialRedeemCancellationDialog partialRedeemCancellationDialog;

    public void setPartialRedeemCancellationDialog(com.a23.games.gstWallet.PartialRedeemCancellationDialog partialRedeemCancellationDialog) {
        this.partialRedeemCancellationDialog = partialRedeemCancellationDialog;
    }

    /** The lobby's balance lives in its PlayerRepository, as the lobby's own user-details update keeps it. */
    private AppDataContainer.LobbyActivity lobbyActivity = balance -> com.pelnetec.db.PlayerRepository.INSTANCE.setRealBalance(Float.parseFloat(balance));

    /**
     * Each updateBalance parses the text with Float.parseFloat before storing it in
     * PlayerRepository, so "120.50" becomes 120.5; text that is not a number throws
     * NumberFormatException and null throws NullPointerException.
     */
    public AppDataContainer.LobbyActivity getLobbyActivity() {
        return lobbyActivity;
    }

    private AppDataContainer.LobbyFragment lobbyFragment;

    public AppDataContainer.LobbyFragment getLobbyFragment() {
        return lobbyFragment;
    }

    public void setLobbyFragment(AppDataContainer.LobbyFragment lobbyFragment) {
        this.lobbyFragment = lobbyFragment;
    }

    private AppDataContainer.LobbyListener lobbyListener = new AppDataContainer.LobbyListener();

    /**
     * Created with the container; its addCashResultListener and refreshLobby are public fields
     * assigned directly.
     */
    public AppDataContainer.LobbyListener getLobbyListener() {
        return lobbyListener;
    }

    /** The lobby's view, set when the lobby is set up (setLobbyView). */
    public android.view.View getLobbyScreen() {
        return lobbyView;
    }

    /** The signed-in player's profile (setUserModel). */
    public com.a23.games.login.model.UserModel getLobbyUserProfile() {
        return userModel;
    }

    private android.view.View lobbyView;

    public void setLobbyView(android.view.View lobbyView) {
        this.lobbyView = lobbyView;
    }

    private boolean lobbyVisible;

    public boolean isLobbyVisible() {
        return lobbyVisible;
    }

    /** What the login's location check recorded (isAllowLocation, gps_state…): the location map (updateLocationMap). */
    public java.util.HashMap<String,String> getLocationConfig() {
        // Same final map as getLocationMap; updateLocationMap merges into it and clearLocation and
        // resetSession empty it, so a caller holding it sees those changes.
        return locationMap;
    }

    private String locationConfigs;

    public String getLocationConfigs() {
        return locationConfigs;
    }

    private android.content.Context locationContext;

    public void setLocationContext(android.content.Context locationContext) {
        this.locationContext = locationContext;
    }

    private com.a23.games.permissions.model.LocationData locationData;

    /**
     * Also read by getGpsLocation, getUserLocation, getDetectedState and getSelectedPayment.
     */
    public com.a23.games.permissions.model.LocationData getLocationData() {
        return locationData;
    }

    public void setLocationData(com.a23.games.permissions.model.LocationData locationData) {
        this.locationData = locationData;
    }

    // "" until a location check for cash features has run; "true" once its screen is opened
    private String locationDataForCommonFeatures = "";

    /**
     * Written through setLocationFlowFlag; starts as an empty string, not null.
     */
    public String getLocationDataForCommonFeatures() {
        return locationDataForCommonFeatures;
    }

    private com.games.dialogs.LocationDenyDialog locationDenyDialog;

    public com.games.dialogs.LocationDenyDialog getLocationDenyDialog() {
        return locationDenyDialog;
    }

    public void setLocationDenyDialog(com.games.dialogs.LocationDenyDialog locationDenyDialog) {
        this.locationDenyDialog = locationDenyDialog;
    }

    private String locationDetails;

    public String getLocationDetails() {
        return locationDetails;
    }

    // The location dialog is the location-denied dialog, whose Allow opens the app's settings (result 154).
    public android.app.Dialog getLocationDialog() {
        // Same object as getLocationDenyDialog, returned as a plain Dialog.
        return locationDenyDialog;
    }

    private boolean locationFailed;

    public void setLocationFailed(boolean locationFailed) {
        this.locationFailed = locationFailed;
    }

    public void setLocationFlowFlag(String locationFlowFlag) {
        this.locationDataForCommonFeatures = locationFlowFlag;
    }

    private com.games.dialogs.LocationGpsDialog locationGpsDialog;

    public com.games.dialogs.LocationGpsDialog getLocationGpsDialog() {
        return locationGpsDialog;
    }

    public void setLocationGpsDialog(com.games.dialogs.LocationGpsDialog locationGpsDialog) {
        this.locationGpsDialog = locationGpsDialog;
    }

    /** The signed-in player's user model, which carries the GPS state (setUserModel). */
    public com.a23.games.login.model.UserModel getLocationInfo() {
        return userModel;
    }

    private com.games.dialogs.LocationPermissionDialog locationPermissionDialog;

    public com.games.dialogs.LocationPermissionDialog getLocationPermissionDialog() {
        return locationPermissionDialog;
    }

    public void setLocationPermissionDialog(com.games.dialogs.LocationPermissionDialog locationPermissionDialog) {
        this.locationPermissionDialog = locationPermissionDialog;
    }

    private AppDataContainer.LocationPreferences locationPreferences;

    public AppDataContainer.LocationPreferences getLocationPreferences() {
        return locationPreferences;
    }

    public void setLocationPreferences(AppDataContainer.LocationPreferences locationPreferences) {
        this.locationPreferences = locationPreferences;
    }

    private String locationResponse;

    public String getLocationResponse() {
        return locationResponse;
    }

    private java.util.HashMap<String, String> locationState;

    public java.util.HashMap<String, String> getLocationState() {
        return locationState;
    }

    private java.util.HashMap<String, String> locationStatusMap;

    public java.util.HashMap<String, String> getLocationStatusMap() {
        return locationStatusMap;
    }

    private String locationString;

    public String getLocationString() {
        return locationString;
    }

    private com.rensalia.models.LocationUpdatedConfigs locationUpdatedConfigs;

    /**
     * Written by setLocationUpdatedConfigs, which saveLocationUpdatedConfigs and saveGpsState
     * call.
     */
    public com.rensalia.models.LocationUpdatedConfigs getLocationUpdatedConfigs() {
        return locationUpdatedConfigs;
    }

    private String lockedBonusAmount;

    public String getLockedBonusAmount() {
        return lockedBonusAmount;
    }

    private boolean loggedIn;

    /**
     * resetSession sets this back to false.
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    private boolean loggingOut;

    public void setLoggingOut(boolean loggingOut) {
        this.loggingOut = loggingOut;
    }

    private com.a23.games.login.model.LoginAckModel loginAck;

    public com.a23.games.login.model.LoginAckModel getLoginAck() {
        return loginAck;
    }

    public void setLoginAck(com.a23.games.login.model.LoginAckModel loginAck) {
        // Stored first, so passing null clears the answer; the token branch is then skipped and
        // the stored tokens keep their values.
        this.loginAck = loginAck;
        // A login answer's token is the session that later calls send (PreferenceHelper.getToken).
        if (loginAck != null && loginAck.getToken() != null) {
            // The token goes both to sessionToken and to PreferenceHelper, which getAuthToken and
            // refreshBalance read.
            setSessionToken(loginAck.getToken());
            com.a23.games.preferences.PreferenceHelper.getInstance().setToken(loginAck.getToken());
        }
    }

    private AppDataContainer.LoginAckInfo loginAckInfo;

    /**
     * Written by setLoginUser with the user model.
     */
    public AppDataContainer.LoginAckInfo getLoginAckInfo() {
        return loginAckInfo;
    }

    /** The login (or sign-up) answer, the one setLoginAck keeps. */
    public com.a23.games.login.model.LoginAckModel getLoginAckModel() {
        return loginAck;
    }

    private androidx.fragment.app.FragmentActivity loginActivity;

    public com.a23.games.loginredesign.A23GamesLoginActivity getLoginActivity() {
        // Stored as any FragmentActivity but returned only when it is the login screen; any other
        // activity gives null.
        return loginActivity instanceof com.a23.games.loginredesign.A23GamesLoginActivity ? (com.a23.games.loginredesign.A23GamesLoginActivity) loginActivity : null;
    }

    public void setLoginActivity(androidx.fragment.app.FragmentActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /** The login screen's banner from the footer banners' answer (setFooterLoginBanner). */
    public com.a23.games.login.model.BannerModel getLoginBanner() {
        return footerLoginBanner;
    }

    private boolean loginBypassed;

    public void setLoginBypassed(boolean loginBypassed) {
        this.loginBypassed = loginBypassed;
    }

    private AppDataContainer.LoginCallback loginCallback;

    public AppDataContainer.LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setLoginCallback(AppDataContainer.LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    /** The login type under way ("autoLogin", "manualLogin", "signup", "social_login"): setLoginType. */
    public AppDataContainer.LoginContext getLoginContext() {
        // The method reference reads loginType on each getLoginType call, so it follows later
        // setLoginType calls.
        return this::getLoginType;
    }

    private com.a23.games.login.model.LoginDetailsModel loginDetails;

    /**
     * Also read by getLoginDetailsModel and, through getReferralData, for its referral code.
     */
    public com.a23.games.login.model.LoginDetailsModel getLoginDetails() {
        return loginDetails;
    }

    public void setLoginDetails(com.a23.games.login.model.LoginDetailsModel loginDetails) {
        this.loginDetails = loginDetails;
    }

    /** The login or sign-up request last sent, the one setLoginDetails keeps. */
    public com.a23.games.login.model.LoginDetailsModel getLoginDetailsModel() {
        return loginDetails;
    }

    private AppDataContainer.LoginDialog loginDialog;

    public AppDataContainer.LoginDialog getLoginDialog() {
        // Written only by setForgotPasswordDialog in this class.
        return loginDialog;
    }

    private AppDataContainer.LoginErrorDialog loginErrorDialog;

    public AppDataContainer.LoginErrorDialog getLoginErrorDialog() {
        return loginErrorDialog;
    }

    private String loginExtra;

    public void setLoginExtra(String loginExtra) {
        this.loginExtra = loginExtra;
    }

    private String loginFlag;

    public String getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    private String loginFlow;

    public void setLoginFlow(String loginFlow) {
        this.loginFlow = loginFlow;
    }

    private com.a23.games.loginredesign.fragments.LoginFragment loginFragment;

    public com.a23.games.loginredesign.fragments.LoginFragment getLoginFragment() {
        return loginFragment;
    }

    public void setLoginFragment(com.a23.games.loginredesign.fragments.LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    private com.a23.games.giftvouchers.models.LoginGVDataModel loginGVDataModel;

    public void setLoginGVDataModel(com.a23.games.giftvouchers.models.LoginGVDataModel loginGVDataModel) {
        this.loginGVDataModel = loginGVDataModel;
    }

    private AppDataContainer.LoginHandler loginHandler;

    public AppDataContainer.LoginHandler getLoginHandler() {
        return loginHandler;
    }

    private String loginId;

    public String getLoginId() {
        return loginId;
    }

    private String loginIdentifier;

    public void setLoginIdentifier(String loginIdentifier) {
        this.loginIdentifier = loginIdentifier;
    }

    /** The mobile number the login screen took for an OTP login (setMobileForLogin), as the device-verification OTP dialog resends and submits it. */
    public String getLoginMobileNumber() {
        return mobileForLogin;
    }

    private String loginMode;

    public String getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    /** The OTP dialog that the login or sign-up opened (setOtpDialog), when it is one. */
    public com.games.dialogs.OtpDialog getLoginOtpDialog() {
        // otpDialog may hold other dialog kinds (setOtpDialog, showOtpDialog,
        // showOtpVerificationDialog2); those give null here.
        return otpDialog instanceof com.games.dialogs.OtpDialog ? (com.games.dialogs.OtpDialog) otpDialog : null;
    }

    public void setLoginOtpDialog(com.games.dialogs.OtpDialog loginOtpDialog) {
        // Writes the shared otpDialog slot, so it replaces whatever setOtpDialog, showOtpDialog or
        // showOtpVerificationDialog2 stored.
        this.otpDialog = loginOtpDialog;
    }

    private String loginPassword;

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    private String loginRequest;

    public void setLoginRequest(String loginRequest) {
        this.loginRequest = loginRequest;
    }

    private String loginResponse;

    public String getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(String loginResponse) {
        this.loginResponse = loginResponse;
    }

    private AppDataContainer.LoginScreen loginScreen = new AppDataContainer.LoginScreen();

    public AppDataContainer.LoginScreen getLoginScreen() {
        return loginScreen;
    }

    // The login's sdata is the payload of the platform socket's LoginS# line, stored as loginResponse
    // ("" until one came: the lobby then asks for the claim and GSV lines).
    public String getLoginSdata() {
        // Gives an empty string rather than null while no login line has been stored.
        return loginResponse != null ? loginResponse : "";
    }

    private String loginSource;

    public String getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(String loginSource) {
        this.loginSource = loginSource;
    }

    /** The login type under way ("autoLogin", "manualLogin", "signup", "social_login"): setLoginType. */
    public AppDataContainer.LoginSourceData getLoginSourceData() {
        // Same live read of loginType as getLoginContext, under another interface.
        return this::getLoginType;
    }

    private String loginToken;

    /**
     * Also returned by getSignupAssetUrl.
     */
    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    private String loginType;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    private com.a23.games.login.model.UserModel loginUser;

    public void setLoginUser(com.a23.games.login.model.UserModel loginUser) {
        // Besides this field it sets userModel through setUserModel, which copies the ids into
        // userDetails, and stores the same model as loginAckInfo.
        this.loginUser = loginUser;
        // the signed-in user is the user model the screens read, the login's GPS info, and the user data others read
        setUserModel(loginUser);
        loginAckInfo = loginUser;
        // A new UserData replaces the old one each time, so holders of the previous object keep
        // old values; with a null user the old UserData stays.
        if (loginUser != null) {
            userData = new AppDataContainer.UserData();
            userData.userId = loginUser.getUserId();
            userData.state = loginUser.getState();
            userData.avatarUrl = loginUser.getAvatar();
        }
    }

    private AppDataContainer.LoginView loginView;

    public AppDataContainer.LoginView getLoginView() {
        return loginView;
    }

    public void setLoginView(AppDataContainer.LoginView loginView) {
        this.loginView = loginView;
    }

    private AppDataContainer.LogoutCallback logoutCallback;

    public AppDataContainer.LogoutCallback getLogoutCallback() {
        return logoutCallback;
    }

    private com.a23.games.hambergermenu.model.LogoutDataModel logoutData;

    public com.a23.games.hambergermenu.model.LogoutDataModel getLogoutData() {
        return logoutData;
    }

    public void setLogoutData(com.a23.games.hambergermenu.model.LogoutDataModel logoutData) {
        this.logoutData = logoutData;
    }

    private AppDataContainer.LowMemoryListener lowMemoryListener;

    public AppDataContainer.LowMemoryListener getLowMemoryListener() {
        return lowMemoryListener;
    }

    private com.games.dialogs.MaintenanceDialog maintenanceDialog;

    public com.games.dialogs.MaintenanceDialog getMaintenanceDialog() {
        return maintenanceDialog;
    }

    public void setMaintenanceDialog(com.games.dialogs.MaintenanceDialog maintenanceDialog) {
        this.maintenanceDialog = maintenanceDialog;
    }

    private AppDataContainer.ManagePaymentsScreen managePaymentsScreen;

    public AppDataContainer.ManagePaymentsScreen getManagePaymentsScreen() {
        return managePaymentsScreen;
    }

    private String mappedUrl;

    public String getMappedUrl() {
        return mappedUrl;
    }

    public void setMappedUrl(String mappedUrl) {
        this.mappedUrl = mappedUrl;
    }

    private float maxAddCashAmount;

    public void setMaxAddCashAmount(float maxAddCashAmount) {
        this.maxAddCashAmount = maxAddCashAmount;
    }

    private com.a23.games.hambergermenu.model.MenuDataModel menuData;

    public void setMenuData(com.a23.games.hambergermenu.model.MenuDataModel menuData) {
        this.menuData = menuData;
    }

    private String menuLeaderboardIndicator;

    public void setMenuLeaderboardIndicator(String menuLeaderboardIndicator) {
        this.menuLeaderboardIndicator = menuLeaderboardIndicator;
    }

    private java.util.HashMap<String,String> menuTitles;

    public void setMenuTitles(java.util.HashMap<String,String> menuTitles) {
        this.menuTitles = menuTitles;
    }

    private boolean mergedModuleAllowed;

    public void setMergedModuleAllowed(boolean mergedModuleAllowed) {
        this.mergedModuleAllowed = mergedModuleAllowed;
    }

    private com.games.dialogs.MessageDialog messageDialog;

    public com.games.dialogs.MessageDialog getMessageDialog() {
        return messageDialog;
    }

    public void setMessageDialog(com.games.dialogs.MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    private java.util.HashMap missionAndLbData;

    public void setMissionAndLbData(java.util.HashMap missionAndLbData) {
        this.missionAndLbData = missionAndLbData;
    }

    /** The vouchers screen registers itself as the rewards fragment. */
    public AppDataContainer.MissionsFragment getMissionsFragment() {
        // Returns the rewardsFragment slot under the MissionsFragment interface, the same object
        // as getRewardsScreen.
        return rewardsFragment;
    }

    private String missionsNudge;

    public void setMissionsNudge(String missionsNudge) {
        this.missionsNudge = missionsNudge;
    }

    private AppDataContainer.MobileDialog mobileDialog;

    public AppDataContainer.MobileDialog getMobileDialog() {
        return mobileDialog;
    }

    private String mobileForLogin;

    /**
     * Read back through getLoginMobileNumber and getStoredMobile.
     */
    public void setMobileForLogin(String mobileForLogin) {
        this.mobileForLogin = mobileForLogin;
    }

    private String mobileNumber;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    private AppDataContainer.MobileOtpDialog mobileOtpDialog;

    public AppDataContainer.MobileOtpDialog getMobileOtpDialog() {
        return mobileOtpDialog;
    }

    private boolean mobileOtpFlow;

    public void setMobileOtpFlow(boolean mobileOtpFlow) {
        this.mobileOtpFlow = mobileOtpFlow;
    }

    /** The mobile number dialog of a verification: the one held as mobileVerifyDialog. */
    public com.a23.games.common.BaseDialog getMobileVerificationDialog() {
        // Same field as getMobileVerifyDialog.
        return mobileVerifyDialog;
    }

    private com.a23.games.common.BaseDialog mobileVerifyDialog;

    public com.a23.games.common.BaseDialog getMobileVerifyDialog() {
        return mobileVerifyDialog;
    }

    public void setMobileVerifyDialog(com.a23.games.common.BaseDialog mobileVerifyDialog) {
        this.mobileVerifyDialog = mobileVerifyDialog;
    }

    private AppDataContainer.NavigationHandler navigationHandler;

    public AppDataContainer.NavigationHandler getNavigationHandler() {
        return navigationHandler;
    }

    public void setNavigationHandler(AppDataContainer.NavigationHandler navigationHandler) {
        this.navigationHandler = navigationHandler;
    }

    private AppDataContainer.Navigator navigator;

    public AppDataContainer.Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(AppDataContainer.Navigator navigator) {
        this.navigator = navigator;
    }

    // The network dialog is the disconnection dialog that KycActivity shows again on resume.
    public android.app.Dialog getNetworkDialog() {
        // Same object as getDisconnectionDialog.
        return disconnectionDialog;
    }

    private com.a23.games.hambergermenu.model.NewContactUsDataModel newContactUsData;

    public com.a23.games.hambergermenu.model.NewContactUsDataModel getNewContactUsData() {
        return newContactUsData;
    }

    public void setNewContactUsData(com.a23.games.hambergermenu.model.NewContactUsDataModel newContactUsData) {
        this.newContactUsData = newContactUsData;
    }

    private AppDataContainer.NewContactUsListener newContactUsListener;

    public AppDataContainer.NewContactUsListener getNewContactUsListener() {
        return newContactUsListener;
    }

    public void setNewContactUsListener(AppDataContainer.NewContactUsListener newContactUsListener) {
        this.newContactUsListener = newContactUsListener;
    }

    private String newPassword;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    private String nextHeartbeatTime;

    public void setNextHeartbeatTime(String nextHeartbeatTime) {
        this.nextHeartbeatTime = nextHeartbeatTime;
    }

    private android.view.View notificationBadgeView;

    public android.view.View getNotificationBadgeView() {
        return notificationBadgeView;
    }

    private AppDataContainer.NotificationCache notificationCache = new AppDataContainer.NotificationCache();

    public AppDataContainer.NotificationCache getNotificationCache() {
        return notificationCache;
    }

    private java.util.ArrayList<com.a23.games.notifications.utils.modal.NotificationDataModal> notificationList;

    public java.util.ArrayList<com.a23.games.notifications.utils.modal.NotificationDataModal> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(java.util.ArrayList<com.a23.games.notifications.utils.modal.NotificationDataModal> notificationList) {
        this.notificationList = notificationList;
    }

    private AppDataContainer.NotificationSettings notificationSettings;

    public AppDataContainer.NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(AppDataContainer.NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    private String offerNudge;

    public void setOfferNudge(String offerNudge) {
        this.offerNudge = offerNudge;
    }

    private String offerShow;

    public void setOfferShow(String offerShow) {
        this.offerShow = offerShow;
    }

    /** The offers screen, when it is the top screen (it registers itself with setTopActivity). */
    public com.a23.games.activity.A23OffersActivity getOffersActivity() {
        // Null whenever the top activity is any other screen or none.
        return topActivity instanceof com.a23.games.activity.A23OffersActivity ? (com.a23.games.activity.A23OffersActivity) topActivity : null;
    }

    private com.games.dialogs.AddCashOffersDialog offersDialog;

    public com.games.dialogs.AddCashOffersDialog getOffersDialog() {
        return offersDialog;
    }

    public void setOffersDialog(com.games.dialogs.AddCashOffersDialog offersDialog) {
        this.offersDialog = offersDialog;
    }

    private String offersFragment;

    public void setOffersFragment(String offersFragment) {
        this.offersFragment = offersFragment;
    }

    private com.a23.games.kyc.model.OnfidoPandetails onfidoPandetails;

    public com.a23.games.kyc.model.OnfidoPandetails getOnfidoPandetails() {
        return onfidoPandetails;
    }

    public void setOnfidoPandetails(com.a23.games.kyc.model.OnfidoPandetails onfidoPandetails) {
        this.onfidoPandetails = onfidoPandetails;
    }

    public void setOpenedDialog(String openedDialog) {
        // Writes verifyType, the field behind getVerifyType and getKycAction.
        this.verifyType = openedDialog;
    }

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String otp;

    public String getOtp() {
        return otp;
    }

    private com.a23.games.common.BaseDialog otpDialog;

    public com.a23.games.common.BaseDialog getOtpDialog() {
        return otpDialog;
    }

    public void setOtpDialog(com.a23.games.common.BaseDialog otpDialog) {
        this.otpDialog = otpDialog;
    }

    private String otpHeaderMessage;

    public String getOtpHeaderMessage() {
        return otpHeaderMessage;
    }

    /** The login id of a username OTP login: the username the login screen took (setUserNameForLogin). */
    public String getOtpLoginId() {
        return userNameForLogin;
    }

    private String otpMessage;

    public void setOtpMessage(String otpMessage) {
        this.otpMessage = otpMessage;
    }

    /** The number the last OTP went to: the session's OTP number, which the OTP dialogs read. */
    public void setOtpMobileNumber(String otpMobileNumber) {
        // Nothing is stored here; the number goes to the UserSession instance.
        com.a23.common.UserSession.getInstance().setOtpMobileNumber(otpMobileNumber);
    }

    private com.games.dialogs.OtpPasswordDialog otpPasswordDialog;

    public com.games.dialogs.OtpPasswordDialog getOtpPasswordDialog() {
        return otpPasswordDialog;
    }

    public void setOtpPasswordDialog(com.games.dialogs.OtpPasswordDialog otpPasswordDialog) {
        this.otpPasswordDialog = otpPasswordDialog;
    }

    private String otpReference;

    public void setOtpReference(String otpReference) {
        this.otpReference = otpReference;
    }

    private String otpRequestType;

    public String getOtpRequestType() {
        return otpRequestType;
    }

    public void setOtpRequestType(String otpRequestType) {
        this.otpRequestType = otpRequestType;
    }

    private String otpSource;

    public void setOtpSource(String otpSource) {
        this.otpSource = otpSource;
    }

    private String otpSourceScreen;

    public void setOtpSourceScreen(String otpSourceScreen) {
        this.otpSourceScreen = otpSourceScreen;
    }

    private String otpTarget;

    public void setOtpTarget(String otpTarget) {
        this.otpTarget = otpTarget;
    }

    private com.games.dialogs.OtpTimerDialog otpTimerDialog;

    public void setOtpTimerDialog(com.games.dialogs.OtpTimerDialog otpTimerDialog) {
        this.otpTimerDialog = otpTimerDialog;
    }

    private String otpToken;

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    /** The OTP dialog of a mobile verification: the timer dialog that the OTP-sent step opens (otpTimerDialog). */
    public AppDataContainer.OtpVerifyDialog getOtpVerifyDialog() {
        // The dialog is captured now; the wrapper stays bound to it even if otpTimerDialog is
        // replaced later, and null comes back while none is stored.
        final com.games.dialogs.OtpTimerDialog dialog = otpTimerDialog;
        return dialog == null ? null : new AppDataContainer.OtpVerifyDialog() {
            @Override
            public void dismiss() {
                dialog.dismiss();
            }

            @Override
            public boolean isShowing() {
                return dialog.isShowing();
            }

            @Override
            public void showOtpError(String message) {
                // showOtpError is passed on to the timer dialog's showError.
                dialog.showError(message);
            }
        };
    }

    /** The page a WebViewActivity shows: the screen name that its opener sets (setScreenName). */
    public String getPageName() {
        // Returns screenName, which both setScreenName and setWebViewSource write.
        return screenName;
    }

    /** What the platform pages' URL takes after the page name (WebViewActivity.buildUrl): none; the page asks the app for the player's data over its bridge. */
    private String pageParams = "";

    public String getPageParams() {
        return pageParams;
    }

    private java.util.HashMap<String,String> pageTitles;

    public void setPageTitles(java.util.HashMap<String,String> pageTitles) {
        this.pageTitles = pageTitles;
    }

    private String panDataSource;

    public void setPanDataSource(String panDataSource) {
        this.panDataSource = panDataSource;
    }

    private com.games.dialogs.PanReviewDialog panReviewDialog;

    public com.games.dialogs.PanReviewDialog getPanReviewDialog() {
        return panReviewDialog;
    }

    public void setPanReviewDialog(com.games.dialogs.PanReviewDialog panReviewDialog) {
        this.panReviewDialog = panReviewDialog;
    }

    private boolean panToastShown;

    public boolean isPanToastShown() {
        return panToastShown;
    }

    public void setPanToastShown(boolean panToastShown) {
        this.panToastShown = panToastShown;
    }

    private String passwordChangeSource;

    public void setPasswordChangeSource(String passwordChangeSource) {
        this.passwordChangeSource = passwordChangeSource;
    }

    private boolean passwordChangeSuccess;

    public void setPasswordChangeSuccess(boolean passwordChangeSuccess) {
        this.passwordChangeSuccess = passwordChangeSuccess;
    }

    private boolean passwordChanged;

    public boolean isPasswordChanged() {
        return passwordChanged;
    }

    public void setPasswordChanged(boolean passwordChanged) {
        this.passwordChanged = passwordChanged;
    }

    private String passwordForLogin;

    public void setPasswordForLogin(String passwordForLogin) {
        this.passwordForLogin = passwordForLogin;
    }

    private boolean passwordSetupRequested;

    public void setPasswordSetupRequested(boolean passwordSetupRequested) {
        this.passwordSetupRequested = passwordSetupRequested;
    }

    private boolean passwordUpdated;

    public void setPasswordUpdated(boolean passwordUpdated) {
        this.passwordUpdated = passwordUpdated;
    }

    private String paymentAggregator;

    public String getPaymentAggregator() {
        return paymentAggregator;
    }

    /** The payment gateway ("razorPay", else the payment SDK): the wallet's payment channel (pgChannel). */
    public String getPaymentGateway() {
        return pgChannel;
    }

    private androidx.fragment.app.FragmentActivity paymentLimitActivity;

    public androidx.fragment.app.FragmentActivity getPaymentLimitActivity() {
        return paymentLimitActivity;
    }

    public void setPaymentLimitActivity(androidx.fragment.app.FragmentActivity paymentLimitActivity) {
        this.paymentLimitActivity = paymentLimitActivity;
    }

    /** The payment order that the checkout was opened for: the razorpay order (razorPayModel). */
    public AppDataContainer.PaymentOrderData getPaymentOrderData() {
        // The order is captured when this getter runs, and its getOrderId is read each time the
        // result is asked; null while no razorpay model is stored.
        final com.a23.games.wallet.model.RazorPayModel order = razorPayModel;
        return order == null ? null : order::getOrderId;
    }

    private String pendingAction;

    /**
     * PreferencesActivity sets "lang" here just before saving preferences.
     */
    public String getPendingAction() {
        return pendingAction;
    }

    public void setPendingAction(String pendingAction) {
        this.pendingAction = pendingAction;
    }

    private com.a23.games.common.ReactCallbacksRequest pendingCallbackRequest;

    /**
     * pendingCallbackRequest, reactCallbacksRequest, reactRequest and ctEventSource are four
     * independent slots of the same request type.
     */
    public com.a23.games.common.ReactCallbacksRequest getPendingCallbackRequest() {
        return pendingCallbackRequest;
    }

    public void setPendingCallbackRequest(com.a23.games.common.ReactCallbacksRequest pendingCallbackRequest) {
        this.pendingCallbackRequest = pendingCallbackRequest;
    }

    private String pendingCaptureUri;

    public void setPendingCaptureUri(String pendingCaptureUri) {
        this.pendingCaptureUri = pendingCaptureUri;
    }

    private android.app.Dialog pendingDialog;

    public void setPendingDialog(android.app.Dialog pendingDialog) {
        this.pendingDialog = pendingDialog;
    }

    private java.util.ArrayList<String> pendingDocs;

    public java.util.ArrayList<String> getPendingDocs() {
        return pendingDocs;
    }

    private String pendingEventKey;

    public void setPendingEventKey(String pendingEventKey) {
        this.pendingEventKey = pendingEventKey;
    }

    private java.util.ArrayList<String> pendingEventQueue;

    public java.util.ArrayList<String> getPendingEventQueue() {
        return pendingEventQueue;
    }

    private String pendingLocation;

    public String getPendingLocation() {
        return pendingLocation;
    }

    private java.util.HashMap<String, String> pendingMap;

    public java.util.HashMap<String, String> getPendingMap() {
        return pendingMap;
    }

    private String pendingPanData;

    public String getPendingPanData() {
        return pendingPanData;
    }

    public void setPendingPanData(String pendingPanData) {
        this.pendingPanData = pendingPanData;
    }

    private android.app.Dialog pendingPopup;

    public void setPendingPopup(android.app.Dialog pendingPopup) {
        this.pendingPopup = pendingPopup;
    }

    private boolean pendingRedirect;

    /**
     * resetSession sets this back to false.
     */
    public boolean hasPendingRedirect() {
        return pendingRedirect;
    }

    /** Set when the login hands on to the lobby: the lobby then shows its mandatory alerts. */
    public void setPendingRedirect(boolean pendingRedirect) {
        this.pendingRedirect = pendingRedirect;
    }

    private String pendingScreen;

    public void setPendingScreen(String pendingScreen) {
        this.pendingScreen = pendingScreen;
    }

    private String pendingSocketMessage;

    public String getPendingSocketMessage() {
        return pendingSocketMessage;
    }

    public void setPendingSocketMessage(String pendingSocketMessage) {
        this.pendingSocketMessage = pendingSocketMessage;
    }

    private com.a23.games.upgrade.UpgradeInfo pendingUpgrade;

    public void setPendingUpgrade(com.a23.games.upgrade.UpgradeInfo pendingUpgrade) {
        this.pendingUpgrade = pendingUpgrade;
    }

    private String pendingVersion;

    public void setPendingVersion(String pendingVersion) {
        this.pendingVersion = pendingVersion;
    }

    private String permissionRequestType;

    public String getPermissionRequestType() {
        return permissionRequestType;
    }

    public void setPermissionRequestType(String permissionRequestType) {
        this.permissionRequestType = permissionRequestType;
    }

    private String permissionSource;

    public String getPermissionSource() {
        return permissionSource;
    }

    public void setPermissionSource(String permissionSource) {
        this.permissionSource = permissionSource;
    }

    private String pgChannel;

    public String getPgChannel() {
        return pgChannel;
    }

    private String pgPriorityOrder;

    public String getPgPriorityOrder() {
        return pgPriorityOrder;
    }

    public void setPgPriorityOrder(String pgPriorityOrder) {
        this.pgPriorityOrder = pgPriorityOrder;
    }

    private android.app.Activity phoneKycActivity;

    public android.app.Activity getPhoneKycActivity() {
        return phoneKycActivity;
    }

    private int pickSource;

    public void setPickSource(int pickSource) {
        this.pickSource = pickSource;
    }

    private AppDataContainer.PlatformCallback platformCallback;

    public AppDataContainer.PlatformCallback getPlatformCallback() {
        return platformCallback;
    }

    public void setPlatformCallback(AppDataContainer.PlatformCallback platformCallback) {
        this.platformCallback = platformCallback;
    }

    private AppDataContainer.PlatformConfig platformConfig = new AppDataContainer.PlatformConfig();

    public AppDataContainer.PlatformConfig getPlatformConfig() {
        return platformConfig;
    }

    private AppDataContainer.PlatformDetails platformDetails;

    public AppDataContainer.PlatformDetails getPlatformDetails() {
        return platformDetails;
    }

    private AppDataContainer.PlatformInfo platformInfo = new AppDataContainer.PlatformInfo();

    public AppDataContainer.PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    private AppDataContainer.PlatformListener platformListener;

    public AppDataContainer.PlatformListener getPlatformListener() {
        return platformListener;
    }

    private String platformVersionDetails;

    /**
     * Written by setUpgradeUrl; getPlatformVersionJson returns the same value.
     */
    public String getPlatformVersionDetails() {
        return platformVersionDetails;
    }

    /** The platform's version details JSON that the upgrade check stored (setUpgradeUrl). */
    public String getPlatformVersionJson() {
        return platformVersionDetails;
    }

    private com.a23.games.common.PlayAppConfig playAppConfig;

    /**
     * Read live by getAccessConfig's lambda.
     */
    public com.a23.games.common.PlayAppConfig getPlayAppConfig() {
        return playAppConfig;
    }

    public void setPlayAppConfig(com.a23.games.common.PlayAppConfig playAppConfig) {
        this.playAppConfig = playAppConfig;
    }

    private boolean playCoreDialogVisible;

    public void setPlayCoreDialogVisible(boolean playCoreDialogVisible) {
        this.playCoreDialogVisible = playCoreDialogVisible;
    }

    private com.a23.games.socket.PlaySocketManager playSocketManager;

    public void setPlaySocketManager(com.a23.games.socket.PlaySocketManager playSocketManager) {
        // The same manager also goes to socketManager; a later setSocketManager changes only that
        // slot, so the two can then hold different managers.
        this.playSocketManager = playSocketManager;
        // the platform socket's listener and the app read it as the socket manager
        this.socketManager = playSocketManager;
    }

    /** The signed-in player's settings, as his profile (setUserModel) gives them: a selfie is pending while required and not approved. */
    private AppDataContainer.PlayerConfig playerConfig = new AppDataContainer.PlayerConfig() {
        @Override
        public String getShieldOnAutoLogin() {
            // the profile names no shield setting for auto-login
            return null;
        }

        @Override
        public boolean isSelfiePending() {
            // Reads userModel on each call: a required selfie with selfieApproved null or "false"
            // is pending, with "TRUE" it is not; no user model means not pending.
            return userModel != null && userModel.isSelfieRequired() && !"true".equalsIgnoreCase(userModel.getSelfieApproved());
        }
    };

    public AppDataContainer.PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    private String playerLoginType;

    public String getPlayerLoginType() {
        return playerLoginType;
    }

    public void setPlayerLoginType(String playerLoginType) {
        this.playerLoginType = playerLoginType;
    }

    private com.a23.games.playermenu.model.PlayerMenuDataModel playerMenuData;

    public void setPlayerMenuData(com.a23.games.playermenu.model.PlayerMenuDataModel playerMenuData) {
        this.playerMenuData = playerMenuData;
    }

    /** The signed-in player's mobile number, from the user model. */
    public String getPlayerMobile() {
        // Null when no user model is stored.
        return userModel == null ? null : userModel.getMobile();
    }

    /** The signed-in player's profile: the user model that getUserModel holds. */
    public com.a23.games.login.model.UserModel getPlayerProfile() {
        return userModel;
    }

    private AppDataContainer.PlotlineTracker plotlineTracker;

    public AppDataContainer.PlotlineTracker getPlotlineTracker() {
        return plotlineTracker;
    }

    public void setPlotlineTracker(AppDataContainer.PlotlineTracker plotlineTracker) {
        this.plotlineTracker = plotlineTracker;
    }

    private String pokerLeaderboardData;

    public void setPokerLeaderboardData(String pokerLeaderboardData) {
        this.pokerLeaderboardData = pokerLeaderboardData;
    }

    private android.app.Dialog popupDialog;

    public android.app.Dialog getPopupDialog() {
        return popupDialog;
    }

    public void setPopupDialog(android.app.Dialog popupDialog) {
        this.popupDialog = popupDialog;
    }

    private AppDataContainer.PopupErrorDialog popupErrorDialog;

    public AppDataContainer.PopupErrorDialog getPopupErrorDialog() {
        return popupErrorDialog;
    }

    private com.a23.games.activity.PreferencesActivity preferencesActivity;

    /**
     * PreferencesActivity stores itself here on create and clears it on destroy only while it
     * still holds that instance.
     */
    public com.a23.games.activity.PreferencesActivity getPreferencesActivity() {
        return preferencesActivity;
    }

    public void setPreferencesActivity(com.a23.games.activity.PreferencesActivity preferencesActivity) {
        this.preferencesActivity = preferencesActivity;
    }

    private String preferencesListener;

    public void setPreferencesListener(String preferencesListener) {
        this.preferencesListener = preferencesListener;
    }

    private AppDataContainer.PreferencesManager preferencesManager;

    public AppDataContainer.PreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public void setPreferencesManager(AppDataContainer.PreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    private String premiumAccessSource;

    public void setPremiumAccessSource(String premiumAccessSource) {
        this.premiumAccessSource = premiumAccessSource;
    }

    private android.app.Activity previousActivity;

    public android.app.Activity getPreviousActivity() {
        return previousActivity;
    }

    private com.games.dialogs.ProfilePicDialog profileDialog;

    /**
     * profileDialog and profilePicDialog are separate slots of the same dialog type.
     */
    public com.games.dialogs.ProfilePicDialog getProfileDialog() {
        return profileDialog;
    }

    public void setProfileDialog(com.games.dialogs.ProfilePicDialog profileDialog) {
        this.profileDialog = profileDialog;
    }

    private AppDataContainer.ProfileFragment profileFragment;

    public AppDataContainer.ProfileFragment getProfileFragment() {
        return profileFragment;
    }

    private android.net.Uri profileImageUri;

    /**
     * Also replaces capturedFile with a File on the URI's path, so getCapturedFile,
     * getCapturedImageFile and getSelectedFile return the photo; a null URI clears that file too.
     */
    public void setProfileImageUri(android.net.Uri profileImageUri) {
        this.profileImageUri = profileImageUri;
        this.capturedFile = profileImageUri == null ? null : new java.io.File(profileImageUri.getPath()); // the camera's photo: the captured file the photo dialog uploads
    }

    private AppDataContainer.ProfileLoader profileLoader;

    public AppDataContainer.ProfileLoader getProfileLoader() {
        return profileLoader;
    }

    private com.games.dialogs.ProfilePicDialog profilePicDialog;

    public com.games.dialogs.ProfilePicDialog getProfilePicDialog() {
        return profilePicDialog;
    }

    public void setProfilePicDialog(com.games.dialogs.ProfilePicDialog profilePicDialog) {
        this.profilePicDialog = profilePicDialog;
    }

    private int profilePicSource;

    public void setProfilePicSource(int profilePicSource) {
        this.profilePicSource = profilePicSource;
    }

    /** The uploaded document's address: the image URL the upload stores. */
    public String getProfileUploadData() {
        // Returns uploadedImageUrl, written by setUploadedImageUrl.
        return uploadedImageUrl;
    }

    private android.app.ProgressDialog progressDialog;

    /**
     * clearProgressDialog dismisses and nulls this slot.
     */
    public android.app.ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(android.app.ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /** The message of the progress dialog last shown (setProgressMessage). */
    public String getProgressDialogMessage() {
        // Returns progressMessage; storing the message does not change the progress dialog itself.
        return progressMessage;
    }

    private String progressMessage;

    public void setProgressMessage(String progressMessage) {
        this.progressMessage = progressMessage;
    }

    private String promoCode;

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    private com.games.dialogs.PseudoBonusDialog pseudoBonusDialog;

    public void setPseudoBonusDialog(com.games.dialogs.PseudoBonusDialog pseudoBonusDialog) {
        this.pseudoBonusDialog = pseudoBonusDialog;
    }

    private String pseudoBonusText;

    public String getPseudoBonusText() {
        return pseudoBonusText;
    }

    private float purchaseAmount;

    public float getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(float purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    private HashMap<String, Object> purchaseBonusDetails;

    public HashMap<String, Object> getPurchaseBonusDetails() {
        return purchaseBonusDetails;
    }

    private AppDataContainer.PushPermissionListener pushPermissionListener;

    public AppDataContainer.PushPermissionListener getPushPermissionListener() {
        return pushPermissionListener;
    }

    public void setPushPermissionListener(AppDataContainer.PushPermissionListener pushPermissionListener) {
        this.pushPermissionListener = pushPermissionListener;
    }

    private Boolean pushToKyc;

    public void setPushToKyc(Boolean pushToKyc) {
        this.pushToKyc = pushToKyc;
    }

    private String pushToken;

    /**
     * Written by setFirebaseToken.
     */
    public String getPushToken() {
        return pushToken;
    }

    private String quickMenuLeaderboardIndicator;

    public void setQuickMenuLeaderboardIndicator(String quickMenuLeaderboardIndicator) {
        this.quickMenuLeaderboardIndicator = quickMenuLeaderboardIndicator;
    }

    private String rafCode;

    public String getRafCode() {
        return rafCode;
    }

    private String rafCodeSource;

    public String getRafCodeSource() {
        return rafCodeSource;
    }

    private com.a23.games.wallet.model.RazorPayModel razorPayModel;

    public void setRazorPayModel(com.a23.games.wallet.model.RazorPayModel razorPayModel) {
        this.razorPayModel = razorPayModel;
    }

    private android.app.Activity reactActivity;

    public android.app.Activity getReactActivity() {
        return reactActivity;
    }

    private com.a23.games.common.ReactCallbacksRequest reactCallbacksRequest;

    public com.a23.games.common.ReactCallbacksRequest getReactCallbacksRequest() {
        return reactCallbacksRequest;
    }

    public void setReactCallbacksRequest(com.a23.games.common.ReactCallbacksRequest reactCallbacksRequest) {
        this.reactCallbacksRequest = reactCallbacksRequest;
    }

    private com.a23.games.common.ReactCallbacksRequest reactRequest;

    public com.a23.games.common.ReactCallbacksRequest getReactRequest() {
        return reactRequest;
    }

    public void setReactRequest(com.a23.games.common.ReactCallbacksRequest reactRequest) {
        this.reactRequest = reactRequest;
    }

    private String reactRequestId;

    public String getReactRequestId() {
        return reactRequestId;
    }

    private String redirectDeeplink;

    public void setRedirectDeeplink(String redirectDeeplink) {
        this.redirectDeeplink = redirectDeeplink;
    }

    private android.app.Dialog redirectDialog;

    public android.app.Dialog getRedirectDialog() {
        return redirectDialog;
    }

    public void setRedirectDialog(android.app.Dialog redirectDialog) {
        this.redirectDialog = redirectDialog;
    }

    private String redirectPage;

    public void setRedirectPage(String redirectPage) {
        this.redirectPage = redirectPage;
    }

    private String redirectUrl;

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    private String referBy;

    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    private boolean referralApplied;

    public void setReferralApplied(boolean referralApplied) {
        this.referralApplied = referralApplied;
    }

    private String referralCode;

    /**
     * Separate from getReferralData, which reads the referral code from the stored login details.
     */
    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /** The referral code of the sign-up request last sent (the sign-up screen's code, as referBy of setLoginDetails). */
    public AppDataContainer.ReferralData getReferralData() {
        // The lambda reads loginDetails at each getReferralCode call; null while no login details
        // are stored.
        return () -> loginDetails == null ? null : loginDetails.getReferBy();
    }

    private AppDataContainer.ReferralDialog referralDialog = new AppDataContainer.ReferralDialog();

    /**
     * Created with the container together with its binding holder, so binding is set from the
     * start.
     */
    public AppDataContainer.ReferralDialog getReferralDialog() {
        return referralDialog;
    }

    private String referralInfo;

    public void setReferralInfo(String referralInfo) {
        this.referralInfo = referralInfo;
    }

    private int refreshTokenErrorCount;

    public int getRefreshTokenErrorCount() {
        return refreshTokenErrorCount;
    }

    public void setRefreshTokenErrorCount(int refreshTokenErrorCount) {
        this.refreshTokenErrorCount = refreshTokenErrorCount;
    }

    /** Where the registration started: the sign-up type the OTP dialog sets. */
    public String getRegistrationFrom() {
        // Returns signupType, set by setSignupType.
        return signupType;
    }

    private boolean remindDailyShown;

    public void setRemindDailyShown(boolean remindDailyShown) {
        this.remindDailyShown = remindDailyShown;
    }

    private String resetPassword;

    public void setResetPassword(String resetPassword) {
        this.resetPassword = resetPassword;
    }

    private android.app.Dialog resetPasswordDialog;

    public android.app.Dialog getResetPasswordDialog() {
        return resetPasswordDialog;
    }

    public void setResetPasswordDialog(android.app.Dialog resetPasswordDialog) {
        this.resetPasswordDialog = resetPasswordDialog;
    }

    private AppDataContainer.RestrictionManager restrictionManager;

    public AppDataContainer.RestrictionManager getRestrictionManager() {
        return restrictionManager;
    }

    public android.app.Activity getResumedActivity() {
        // the activity on screen: the app's lifecycle callbacks hold it on resume (setCurrentActivity)
        return currentActivity;
    }

    private com.a23.games.fragments.RewardsFragment rewardsFragment;

    public void setRewardsFragment(com.a23.games.fragments.RewardsFragment rewardsFragment) {
        this.rewardsFragment = rewardsFragment;
    }

    /** The rewards screen on show, the one that registers itself (setRewardsFragment). */
    public com.a23.games.fragments.RewardsFragment getRewardsScreen() {
        // Same slot that getMissionsFragment returns under another interface.
        return rewardsFragment;
    }

    private android.app.Dialog rtcDialog;

    public android.app.Dialog getRtcDialog() {
        return rtcDialog;
    }

    public void setRtcDialog(android.app.Dialog rtcDialog) {
        this.rtcDialog = rtcDialog;
    }

    private String rtcsData;

    public String getRtcsData() {
        return rtcsData;
    }

    public void setRtcsData(String rtcsData) {
        this.rtcsData = rtcsData;
    }

    // The password a login stored (storeCredentials sets loginPassword); this read a field that
    // nothing set, so remember-me kept no password (mended).
    public String getSavedPassword() {
        return loginPassword;
    }

    private com.a23.games.giftvouchers.models.GVScratchcardModel scratchCard;

    public void setScratchCard(com.a23.games.giftvouchers.models.GVScratchcardModel scratchCard) {
        this.scratchCard = scratchCard;
    }

    private com.games.dialogs.ScratchCardDialog scratchCardDialog;

    public com.games.dialogs.ScratchCardDialog getScratchCardDialog() {
        return scratchCardDialog;
    }

    public void setScratchCardDialog(com.games.dialogs.ScratchCardDialog scratchCardDialog) {
        this.scratchCardDialog = scratchCardDialog;
    }

    /** The scratch card last claimed: the one the voucher presenter stores (scratchCard). */
    public com.a23.games.giftvouchers.models.GVScratchcardModel getScratchcardModel() {
        // Returns scratchCard, set by setScratchCard.
        return scratchCard;
    }

    private String screenName;

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    private String screenNameValue;

    public void setScreenNameValue(String screenNameValue) {
        this.screenNameValue = screenNameValue;
    }

    /** Screens are tracked with the app's Plotline helper (the one screen tracker it carries). */
    private AppDataContainer.ScreenTracker screenTracker = name -> com.example.pendo_plotline.PlotlineHelper.getInstance().trackScreen(name);

    /**
     * Each trackScreen call goes to PlotlineHelper.getInstance() at that moment; nothing is cached
     * here.
     */
    public AppDataContainer.ScreenTracker getScreenTracker() {
        return screenTracker;
    }

    private java.util.HashMap<String,String> selectedApp;

    public java.util.HashMap<String,String> getSelectedApp() {
        return selectedApp;
    }

    /** The cropped document: the captured file that the upload dialogs send (capturedFile). */
    public java.io.File getSelectedFile() {
        return capturedFile;
    }

    public void setSelectedFile(java.io.File selectedFile) {
        // Writes the shared capturedFile slot, replacing any camera or profile photo file.
        this.capturedFile = selectedFile;
    }

    /** The mission whose reward is being scratched: the mission voucher tapped (getActivityVoucher), its amount. */
    public AppDataContainer.SelectedMission getSelectedMission() {
        // The voucher is captured now and its amount is read when getAmount is called; null unless
        // the selection is an ActivityVoucherModel.
        final com.a23.games.giftvouchers.models.ActivityVoucherModel voucher = getActivityVoucher();
        return voucher == null ? null : voucher::getVoucherAmount;
    }

    /** What the pay event sends as client state, latitude and longitude: the player's location data. */
    public AppDataContainer.SelectedPayment getSelectedPayment() {
        // With no stored location an empty LocationData is used, so the getters below answer from
        // an empty object.
        final com.a23.games.permissions.model.LocationData here = getLocationData() != null ? getLocationData() : new com.a23.games.permissions.model.LocationData();
        return new AppDataContainer.SelectedPayment() {
            // getGateway answers with the longitude, getMode with the state and getType with the
            // latitude.
            public String getGateway() { return here.getLongitude(); }
            public String getMode() { return here.getState(); }
            public String getType() { return here.getLatitude(); }
        };
    }

    private AppDataContainer.SelectedPaymentOption selectedPaymentOption = new AppDataContainer.SelectedPaymentOption();

    public AppDataContainer.SelectedPaymentOption getSelectedPaymentOption() {
        return selectedPaymentOption;
    }

    private String selectedState;

    public String getSelectedState() {
        return selectedState;
    }

    public void setSelectedState(String selectedState) {
        this.selectedState = selectedState;
    }

    private Object selectedVoucher;

    public void setSelectedVoucher(Object selectedVoucher) {
        // Every selection is kept here; only a VoucherDataModel also updates voucherData and
        // voucherModel, so any other type leaves those two at their earlier values.
        this.selectedVoucher = selectedVoucher;
        // the voucher dialogs read the tapped voucher as getVoucherData / getVoucherModel
        if (selectedVoucher instanceof com.a23.games.giftvouchers.models.VoucherDataModel) {
            this.voucherData = (com.a23.games.giftvouchers.models.VoucherDataModel) selectedVoucher;
            this.voucherModel = (com.a23.games.giftvouchers.models.VoucherDataModel) selectedVoucher;
        }
    }

    /** The end of the player's time-out that the login answer carried (setTimeOutExpiry), for the "Time Out" alert. */
    public String getSelfExclusionEndDate() {
        return timeOutExpiry;
    }

    /** The end of the player's time-out that the login answer carried (setTimeOutExpiry). */
    public long getSelfExclusionEndTime() {
        // Parses the stored text as a long: null gives 0, "5000" gives 5000, and non-numeric text
        // throws NumberFormatException.
        return timeOutExpiry == null ? 0L : Long.parseLong(timeOutExpiry);
    }

    /** The message of the player's block that the login answer carried (setBlockMessage). */
    public String getSelfExclusionMessage() {
        return blockMessage;
    }

    private boolean selfieDialogShown;

    public boolean isSelfieDialogShown() {
        return selfieDialogShown;
    }

    public void setSelfieDialogShown(boolean selfieDialogShown) {
        this.selfieDialogShown = selfieDialogShown;
    }

    private com.a23.games.kyc.model.OnfidoModel selfieKycConfig;

    public com.a23.games.kyc.model.OnfidoModel getSelfieKycConfig() {
        return selfieKycConfig;
    }

    public void setSelfieKycConfig(com.a23.games.kyc.model.OnfidoModel selfieKycConfig) {
        this.selfieKycConfig = selfieKycConfig;
    }

    private java.util.HashMap<String,String> serverDataMap;

    public void setServerDataMap(java.util.HashMap<String,String> serverDataMap) {
        this.serverDataMap = serverDataMap;
    }

    private String serverTimestamp;

    public void setServerTimestamp(String serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    private AppDataContainer.SessionData sessionData = new AppDataContainer.SessionData();

    public AppDataContainer.SessionData getSessionData() {
        return sessionData;
    }

    private AppDataContainer.SessionInfo sessionInfo = new AppDataContainer.SessionInfo();

    public AppDataContainer.SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    private AppDataContainer.SessionManager sessionManager;

    public AppDataContainer.SessionManager getSessionManager() {
        return sessionManager;
    }

    private String sessionToken;

    public String getSessionToken() {
        // Written by setLoginAck with a login's token; independent of getAuthToken and of the
        // token field.
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        // setLoginAck calls this with each login answer that carries a token.
        this.sessionToken = sessionToken;
    }

    private android.app.Dialog setPasswordDialog;

    public android.app.Dialog getSetPasswordDialog() {
        return setPasswordDialog;
    }

    public void setSetPasswordDialog(android.app.Dialog setPasswordDialog) {
        this.setPasswordDialog = setPasswordDialog;
    }

    private boolean setPasswordRequested;

    public void setSetPasswordRequested(boolean setPasswordRequested) {
        this.setPasswordRequested = setPasswordRequested;
    }

    private AppDataContainer.Settings settings = new AppDataContainer.Settings();

    public AppDataContainer.Settings getSettings() {
        return settings;
    }

    private String shieldData;

    /**
     * Written by setShieldData; shieldEnabled is written by setUserSetting and shieldId by
     * setShieldId.
     */
    public String getShieldData() {
        return shieldData;
    }

    private String shieldEnabled;

    public String getShieldEnabled() {
        return shieldEnabled;
    }

    private String shieldFlag;

    public void setShieldFlag(String shieldFlag) {
        this.shieldFlag = shieldFlag;
    }

    private String shieldId;

    public String getShieldId() {
        return shieldId;
    }

    private com.a23.games.loginredesign.fragments.SignUpFragment signUpFragment;

    public com.a23.games.loginredesign.fragments.SignUpFragment getSignUpFragment() {
        return signUpFragment;
    }

    public void setSignUpFragment(com.a23.games.loginredesign.fragments.SignUpFragment signUpFragment) {
        this.signUpFragment = signUpFragment;
    }

    /** The sign-up asset the campaign on-boarding answer names (LoginService.saveSessionToken, sent as its load event). */
    public String getSignupAssetUrl() {
        return loginToken;
    }

    private String signupBannerUrl;

    public String getSignupBannerUrl() {
        return signupBannerUrl;
    }

    public void setSignupBannerUrl(String signupBannerUrl) {
        this.signupBannerUrl = signupBannerUrl;
    }

    /** The sign-up screen (setSignUpFragment). */
    public com.a23.games.loginredesign.fragments.SignUpFragment getSignupFragment() {
        // Delegates to getSignUpFragment, the same field.
        return getSignUpFragment();
    }

    private AppDataContainer.SignupOtpDialog signupOtpDialog;

    public AppDataContainer.SignupOtpDialog getSignupOtpDialog() {
        return signupOtpDialog;
    }

    private android.app.Dialog signupSecurityDialog;

    public android.app.Dialog getSignupSecurityDialog() {
        return signupSecurityDialog;
    }

    private String signupType;

    public void setSignupType(String signupType) {
        this.signupType = signupType;
    }

    private boolean silentLoginInProgress;

    public void setSilentLoginInProgress(boolean silentLoginInProgress) {
        this.silentLoginInProgress = silentLoginInProgress;
    }

    private AppDataContainer.SnackDialog snackDialog;

    public AppDataContainer.SnackDialog getSnackDialog() {
        return snackDialog;
    }

    /** The social account dialog that the login opened (setSocialLoginDialog). */
    public android.app.Dialog getSocialAccountDialog() {
        // Same object as getSocialLoginDialog, returned as a plain Dialog.
        return socialLoginDialog;
    }

    private AppDataContainer.SocialData socialData;

    public AppDataContainer.SocialData getSocialData() {
        return socialData;
    }

    private com.games.dialogs.SocialDisconnectDialog socialDisconnectDialog;

    public com.games.dialogs.SocialDisconnectDialog getSocialDisconnectDialog() {
        return socialDisconnectDialog;
    }

    public void setSocialDisconnectDialog(com.games.dialogs.SocialDisconnectDialog socialDisconnectDialog) {
        this.socialDisconnectDialog = socialDisconnectDialog;
    }

    private String socialLoginData;

    public void setSocialLoginData(String socialLoginData) {
        this.socialLoginData = socialLoginData;
    }

    private com.games.dialogs.SocialLoginDialog socialLoginDialog;

    public com.games.dialogs.SocialLoginDialog getSocialLoginDialog() {
        return socialLoginDialog;
    }

    public void setSocialLoginDialog(com.games.dialogs.SocialLoginDialog socialLoginDialog) {
        this.socialLoginDialog = socialLoginDialog;
    }

    private AppDataContainer.SocialLoginListener socialLoginListener;

    public AppDataContainer.SocialLoginListener getSocialLoginListener() {
        return socialLoginListener;
    }

    public void setSocialLoginListener(AppDataContainer.SocialLoginListener socialLoginListener) {
        this.socialLoginListener = socialLoginListener;
    }

    private com.a23.games.login.model.SocialLoginRequestModel socialLoginRequest;

    public com.a23.games.login.model.SocialLoginRequestModel getSocialLoginRequest() {
        return socialLoginRequest;
    }

    public void setSocialLoginRequest(com.a23.games.login.model.SocialLoginRequestModel socialLoginRequest) {
        this.socialLoginRequest = socialLoginRequest;
    }

    /** The social sign-in request the login sent (setSocialLoginRequest). */
    public com.a23.games.login.model.SocialLoginRequestModel getSocialLoginRequestModel() {
        return socialLoginRequest;
    }

    private String socialLoginSource;

    public void setSocialLoginSource(String socialLoginSource) {
        this.socialLoginSource = socialLoginSource;
    }

    private String socialLoginType;

    public String getSocialLoginType() {
        return socialLoginType;
    }

    public void setSocialLoginType(String socialLoginType) {
        this.socialLoginType = socialLoginType;
    }

    private android.app.Dialog socialOtpDialog;

    public android.app.Dialog getSocialOtpDialog() {
        // Written by showSocialOtpDialog.
        return socialOtpDialog;
    }

    /** The platform socket's connection (SocketConnectionManager's "Lobby" entry), null before it connects. */
    public com.a23.games.socket.SocketClient getSocketClient() {
        // Looked up on each call in the "Lobby" entry; a value that is not a SocketClient throws
        // ClassCastException here.
        return (com.a23.games.socket.SocketClient) com.a23.games.socket.SocketConnectionManager.INSTANCE.getConnections().get("Lobby");
    }

    private com.a23.games.socket.PlaySocketManager socketManager;

    public com.a23.games.socket.PlaySocketManager getSocketManager() {
        return socketManager;
    }

    public void setSocketManager(com.a23.games.socket.PlaySocketManager socketManager) {
        this.socketManager = socketManager;
    }

    /** The platform socket's session, which takes the lines a screen reports (the socket manager's sendMessage2). */
    public AppDataContainer.SocketSession getSocketSession() {
        // The manager is captured now; setSocketSessionId on the result calls its sendMessage2,
        // and null comes back while no manager is stored.
        final com.a23.games.socket.PlaySocketManager manager = socketManager;
        return manager == null ? null : manager::sendMessage2;
    }

    private String sourceScreen;

    public String getSourceScreen() {
        return sourceScreen;
    }

    private String sourceType;

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    private int splashAnimationComplete;

    public int getSplashAnimationComplete() {
        return splashAnimationComplete;
    }

    public void setSplashAnimationComplete(int splashAnimationComplete) {
        this.splashAnimationComplete = splashAnimationComplete;
    }

    private AppDataContainer.SplashController splashController;

    public AppDataContainer.SplashController getSplashController() {
        return splashController;
    }

    private java.util.HashMap<String,String> standaloneLocationMap;

    public java.util.HashMap<String,String> getStandaloneLocationMap() {
        return standaloneLocationMap;
    }

    public void setStandaloneLocationMap(java.util.HashMap<String,String> standaloneLocationMap) {
        this.standaloneLocationMap = standaloneLocationMap;
    }

    /** The names of the states that the states answer listed (statesList), or null before it came. */
    public java.util.ArrayList<String> getStateList() {
        // Null, not an empty list, when either the answer or its list is missing.
        if (statesList == null || statesList.getStateList() == null) {
            return null;
        }
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        for (Object state : statesList.getStateList()) {
            // Each entry is cast to StateList; names keep the answer's order and include a null
            // where an entry has no state.
            names.add(((com.a23.games.kyc.model.StateList) state).getState());
        }
        return names;
    }

    private String stateName;

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    private com.games.dialogs.StateSelectDialog stateSelectDialog;

    public com.games.dialogs.StateSelectDialog getStateSelectDialog() {
        return stateSelectDialog;
    }

    public void setStateSelectDialog(com.games.dialogs.StateSelectDialog stateSelectDialog) {
        this.stateSelectDialog = stateSelectDialog;
    }

    private com.a23.games.kyc.model.StatesListModel statesList;

    public void setStatesList(com.a23.games.kyc.model.StatesListModel statesList) {
        this.statesList = statesList;
    }

    /** The states answer: the one the KYC presenter stores (statesList). */
    public com.a23.games.kyc.model.StatesListModel getStatesListModel() {
        return statesList;
    }

    private android.app.Dialog storeDialog;

    public android.app.Dialog getStoreDialog() {
        return storeDialog;
    }

    public void setStoreDialog(android.app.Dialog storeDialog) {
        this.storeDialog = storeDialog;
    }

    /** The mobile number the login screen took for an OTP login (setMobileForLogin). */
    public String getStoredMobile() {
        return mobileForLogin;
    }

    private java.util.HashMap<String,java.util.HashMap<String,String>> stringMaps;

    public java.util.HashMap<String,java.util.HashMap<String,String>> getStringMaps() {
        return stringMaps;
    }

    public void setStringMaps(java.util.HashMap<String,java.util.HashMap<String,String>> stringMaps) {
        this.stringMaps = stringMaps;
    }

    private com.games.dialogs.SurpriseBonusDialog surpriseBonusDialog;

    public com.games.dialogs.SurpriseBonusDialog getSurpriseBonusDialog() {
        return surpriseBonusDialog;
    }

    public void setSurpriseBonusDialog(com.games.dialogs.SurpriseBonusDialog surpriseBonusDialog) {
        this.surpriseBonusDialog = surpriseBonusDialog;
    }

    private String tableId;

    public String getTableId() {
        return tableId;
    }

    private String targetedSource;

    public String getTargetedSource() {
        return targetedSource;
    }

    public void setTargetedSource(String targetedSource) {
        this.targetedSource = targetedSource;
    }

    private AppDataContainer.TicketDialogHost ticketDialogHost;

    public AppDataContainer.TicketDialogHost getTicketDialogHost() {
        return ticketDialogHost;
    }

    private String timeOutExpiry;

    public void setTimeOutExpiry(String timeOutExpiry) {
        this.timeOutExpiry = timeOutExpiry;
    }

    private java.util.ArrayList<String> timingLogs;

    public java.util.ArrayList<String> getTimingLogs() {
        return timingLogs;
    }

    private androidx.fragment.app.FragmentActivity topActivity;

    /**
     * The limits, preferences and responsible gaming screens set themselves here on create;
     * getFragmentActivity and getOffersActivity read it.
     */
    public androidx.fragment.app.FragmentActivity getTopActivity() {
        return topActivity;
    }

    public void setTopActivity(androidx.fragment.app.FragmentActivity topActivity) {
        this.topActivity = topActivity;
    }

    private android.app.Activity tourneyActivity;

    public android.app.Activity getTourneyActivity() {
        return tourneyActivity;
    }

    /**
     * Opens the tourney that a gift voucher was applied to: the host's callback that relaunches
     * rummy at its tourney (CommonCallBackImpl.sendAdjustEvent).
     */
    public AppDataContainer.TourneyHandler getTourneyHandler() {
        // The callback is captured now; onTourneyGiftVoucherApplied forwards its map to
        // sendAdjustEvent, and null comes back while no communication callback is stored.
        final com.app.games.communication.CommunicationCallback host = communicationCallback;
        return host == null ? null : host::sendAdjustEvent;
    }

    private AppDataContainer.TourneyTicketDialog tourneyTicketDialog;

    public AppDataContainer.TourneyTicketDialog getTourneyTicketDialog() {
        return tourneyTicketDialog;
    }

    public void setTourneyTicketDialog(AppDataContainer.TourneyTicketDialog tourneyTicketDialog) {
        this.tourneyTicketDialog = tourneyTicketDialog;
    }

    private AppDataContainer.Tracker tracker;

    public AppDataContainer.Tracker getTracker() {
        return tracker;
    }

    public void setTracker(AppDataContainer.Tracker tracker) {
        this.tracker = tracker;
    }

    /** Where the app-update flow was triggered from ("wrench_menu"…): the upgrade source (logUpgradeSource). */
    public String getTriggerLocation() {
        // Returns upgradeSource, written by logUpgradeSource and also returned by
        // getUpgradeSource.
        return upgradeSource;
    }

    private String triggerScreen;

    public String getTriggerScreen() {
        // Written by setUpgradeDialog from the dialog it stores.
        return triggerScreen;
    }

    private com.games.dialogs.TwoButtonDialog twoButtonDialog;

    public void setTwoButtonDialog(com.games.dialogs.TwoButtonDialog twoButtonDialog) {
        this.twoButtonDialog = twoButtonDialog;
    }

    private String unlockedBonusAmount;

    public String getUnlockedBonusAmount() {
        return unlockedBonusAmount;
    }

    private boolean updateInProgress;

    public boolean isUpdateInProgress() {
        return updateInProgress;
    }

    private AppDataContainer.UpgradeConfig upgradeConfig = new AppDataContainer.UpgradeConfig();

    public AppDataContainer.UpgradeConfig getUpgradeConfig() {
        return upgradeConfig;
    }

    private com.a23.games.upgrade.PlatformVersionDetailsModel upgradeDetails;

    public void setUpgradeDetails(com.a23.games.upgrade.PlatformVersionDetailsModel upgradeDetails) {
        this.upgradeDetails = upgradeDetails;
    }

    private com.a23.games.upgrade.dialogs.UpgradeDialog upgradeDialog;

    public com.a23.games.upgrade.dialogs.UpgradeDialog getUpgradeDialog() {
        return upgradeDialog;
    }

    public void setUpgradeDialog(com.a23.games.upgrade.dialogs.UpgradeDialog upgradeDialog) {
        // Storing null also clears triggerScreen.
        this.upgradeDialog = upgradeDialog;
        // the screen that triggered the upgrade offer is the one the dialog was opened for
        this.triggerScreen = upgradeDialog != null ? upgradeDialog.triggerScreen : null;
    }

    private com.a23.games.upgrade.UpgradeInfo upgradeInfo;

    public void setUpgradeInfo(com.a23.games.upgrade.UpgradeInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    private AppDataContainer.UpgradeManager upgradeManager;

    public AppDataContainer.UpgradeManager getUpgradeManager() {
        return upgradeManager;
    }

    public void setUpgradeManager(AppDataContainer.UpgradeManager upgradeManager) {
        this.upgradeManager = upgradeManager;
    }

    /** A deferrable upgrade is queued once UpgradeDialog has stored it (setPendingUpgrade). */
    public boolean isUpgradeQueued() {
        // True once setPendingUpgrade has stored a non-null value; storing null makes it false
        // again.
        return pendingUpgrade != null;
    }

    private boolean upgradeShown;

    public void setUpgradeShown(boolean upgradeShown) {
        this.upgradeShown = upgradeShown;
    }

    private String upgradeUrl;

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        // The same string also becomes versionDetailsJson and platformVersionDetails, so
        // getUpgradeUrl, getVersionDetailsJson, getPlatformVersionDetails and
        // getPlatformVersionJson all return it.
        this.upgradeUrl = upgradeUrl;
        // the version details the upgrade check fetched are the stored ones that the version
        // check and the loggers read
        this.versionDetailsJson = upgradeUrl;
        this.platformVersionDetails = upgradeUrl;
    }

    private String upgradeVersion;

    public void setUpgradeVersion(String upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }

    private String uploadedFileName;

    public void setUploadedFileName(String uploadedFileName) {
        this.uploadedFileName = uploadedFileName;
    }

    private java.util.List<String> uploadedFilePaths;

    public java.util.List<String> getUploadedFilePaths() {
        return uploadedFilePaths;
    }

    private String uploadedImageName;

    public void setUploadedImageName(String uploadedImageName) {
        this.uploadedImageName = uploadedImageName;
    }

    private String uploadedImageUrl;

    public void setUploadedImageUrl(String uploadedImageUrl) {
        this.uploadedImageUrl = uploadedImageUrl;
    }

    private AppDataContainer.UrlConfig urlConfig = new AppDataContainer.UrlConfig();

    public AppDataContainer.UrlConfig getUrlConfig() {
        return urlConfig;
    }

    /** The signed-in player (the user model): player id is its document id, as getPlayerId gives it. */
    public AppDataContainer.User getUser() {
        // The model is captured now; the returned User keeps reading that model even after
        // setUserModel changes the slot.
        final com.a23.games.login.model.UserModel model = userModel;
        if (model == null) {
            return null;
        }
        return new AppDataContainer.User() {
            @Override
            public String getPlayerId() {
                // Player id is the model's document id, the same value getPlayerId returns.
                return model.getDocumentId();
            }

            @Override
            public String getUserId() {
                return model.getUserId();
            }
        };
    }

    private AppDataContainer.UserData userData = new AppDataContainer.UserData();

    /**
     * setLoginUser swaps in a new object, so a reference taken before a login may hold old values.
     */
    public AppDataContainer.UserData getUserData() {
        return userData;
    }

    private AppDataContainer.UserDetails userDetails = new AppDataContainer.UserDetails();

    /**
     * Created with the container and updated in place by setUserModel; loginId is not written in
     * this class.
     */
    public AppDataContainer.UserDetails getUserDetails() {
        return userDetails;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    /** What identifies the player to the profile call: the signed-in session's token (getAuthToken). */
    public String getUserIdentifier() {
        // Same token as getAuthToken, read from PreferenceHelper.
        return getAuthToken();
    }

    private AppDataContainer.UserInfo userInfo = new AppDataContainer.UserInfo();

    public AppDataContainer.UserInfo getUserInfo() {
        return userInfo;
    }

    /** The player's location: the location data that the location fetch stores. */
    public com.a23.games.permissions.model.LocationData getUserLocation() {
        return locationData;
    }

    private com.a23.games.login.model.UserModel userModel;

    public com.a23.games.login.model.UserModel getUserModel() {
        // Also returned by getAppUserModel, getCurrentUserModel, getDeviceDetails,
        // getLobbyUserProfile, getLocationInfo, getPlayerProfile, getUserProfile and
        // getUserSession.
        return userModel;
    }

    public void setUserModel(com.a23.games.login.model.UserModel userModel) {
        // Copies userId and screenName into userDetails only for a non-null model; null leaves the
        // previous ids there.
        this.userModel = userModel;
        // the signed-in player's ids, which the platform socket's lines carry (getUserDetails)
        if (userModel != null) {
            userDetails.userId = userModel.getUserId();
            userDetails.screenName = userModel.getScreenName();
        }
    }

    private String userName;

    public String getUserName() {
        return userName;
    }

    private String userNameForLogin;

    public void setUserNameForLogin(String userNameForLogin) {
        this.userNameForLogin = userNameForLogin;
    }

    private String userPreference;

    public void setUserPreference(String userPreference) {
        this.userPreference = userPreference;
    }

    private java.util.HashMap userPreferences;

    public void setUserPreferences(java.util.HashMap userPreferences) {
        this.userPreferences = userPreferences;
    }

    /** The profile is the same user model that getUserModel holds. */
    public com.a23.games.login.model.UserModel getUserProfile() {
        return userModel;
    }

    public void setUserProfile(com.a23.games.login.model.UserModel userProfile) {
        // Writes userModel directly, so unlike setUserModel it does not refresh userDetails.
        this.userModel = userProfile;
    }

    /** The signed-in player's profile: the user model that getUserModel holds. */
    public com.a23.games.login.model.UserModel getUserSession() {
        return userModel;
    }

    private String userSetting;

    public void setUserSetting(String userSetting) {
        // Writes shieldEnabled, read by getShieldEnabled; there is no userSetting field.
        this.shieldEnabled = userSetting;
    }

    /** The request id of the payment SDK's initiate (DortarixInitUtil), which the process call repeats. */
    public String getUuid() {
        // Returns dortarixRequestId, the same field as getDortarixRequestId.
        return dortarixRequestId;
    }

    private String uxCamEnabled;

    public String getUxCamEnabled() {
        return uxCamEnabled;
    }

    private String verificationFlow;

    public String getVerificationFlow() {
        return verificationFlow;
    }

    private AppDataContainer.VerificationScreen verificationScreen;

    public AppDataContainer.VerificationScreen getVerificationScreen() {
        return verificationScreen;
    }

    public void setVerificationScreen(AppDataContainer.VerificationScreen verificationScreen) {
        this.verificationScreen = verificationScreen;
    }

    public void setVerificationValue(String verificationValue) {
        // Shares kycVerifyValue with setVerifyValue.
        this.kycVerifyValue = verificationValue;
    }

    /** The login answer's device verification (deviceVerificationFlag, "true"/"false"), which the OTP request sends as verifyAccount; null while none. */
    public Boolean getVerifyAccountFlag() {
        // Boolean.valueOf ignores case: "TRUE" gives true, "false" or any other text gives false,
        // and a null flag gives null.
        return deviceVerificationFlag == null ? null : Boolean.valueOf(deviceVerificationFlag);
    }

    private com.games.dialogs.OtpDialog2 verifyPwdDialog;

    public com.games.dialogs.OtpDialog2 getVerifyPwdDialog() {
        return verifyPwdDialog;
    }

    public void setVerifyPwdDialog(com.games.dialogs.OtpDialog2 verifyPwdDialog) {
        this.verifyPwdDialog = verifyPwdDialog;
    }

    private String verifySource;

    public void setVerifySource(String verifySource) {
        this.verifySource = verifySource;
    }

    private String verifyType;

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public void setVerifyValue(String verifyValue) {
        this.kycVerifyValue = verifyValue;
    }

    private String versionDetailsJson;

    public String getVersionDetailsJson() {
        return versionDetailsJson;
    }

    private java.util.HashMap<String,com.a23.games.upgrade.PlatformVersionDetailsModel> versionDetailsMap = new java.util.HashMap<>();

    public java.util.HashMap<String,com.a23.games.upgrade.PlatformVersionDetailsModel> getVersionDetailsMap() {
        // Starts as an empty map, but setVersionDetailsMap and saveVersionDetailsMap replace it,
        // possibly with null.
        return versionDetailsMap;
    }

    public void setVersionDetailsMap(java.util.HashMap<String,com.a23.games.upgrade.PlatformVersionDetailsModel> versionDetailsMap) {
        this.versionDetailsMap = versionDetailsMap;
    }

    private android.app.Dialog versionDialog;

    public android.app.Dialog getVersionDialog() {
        return versionDialog;
    }

    public void setVersionDialog(android.app.Dialog versionDialog) {
        this.versionDialog = versionDialog;
    }

    private com.google.gson.JsonObject versionInfo;

    public void setVersionInfo(com.google.gson.JsonObject versionInfo) {
        this.versionInfo = versionInfo;
    }

    private com.a23.games.upgrade.dialogs.VersionInfoDialog versionInfoDialog;

    public com.a23.games.upgrade.dialogs.VersionInfoDialog getVersionInfoDialog() {
        return versionInfoDialog;
    }

    public void setVersionInfoDialog(com.a23.games.upgrade.dialogs.VersionInfoDialog versionInfoDialog) {
        this.versionInfoDialog = versionInfoDialog;
    }

    private android.app.Dialog visibleDialog;

    public android.app.Dialog getVisibleDialog() {
        // showDialog stores each dialog here just before showing it.
        return visibleDialog;
    }

    public void setVisibleDialog(android.app.Dialog visibleDialog) {
        this.visibleDialog = visibleDialog;
    }

    /** The last voucher action, as setGiftVoucherAction holds it. */
    public String getVoucherAction() {
        return giftVoucherAction;
    }

    private AppDataContainer.VoucherApplyListener voucherApplyListener;

    public AppDataContainer.VoucherApplyListener getVoucherApplyListener() {
        return voucherApplyListener;
    }

    public void setVoucherApplyListener(AppDataContainer.VoucherApplyListener voucherApplyListener) {
        this.voucherApplyListener = voucherApplyListener;
    }

    private String voucherCode;

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    private com.a23.games.giftvouchers.models.VoucherDataModel voucherData;

    public com.a23.games.giftvouchers.models.VoucherDataModel getVoucherData() {
        // Written by setSelectedVoucher for VoucherDataModel selections and by
        // setVoucherDataModel.
        return voucherData;
    }

    private com.a23.games.giftvouchers.models.VoucherDataModel voucherDataModel;

    public void setVoucherDataModel(com.a23.games.giftvouchers.models.VoucherDataModel voucherDataModel) {
        // Also copied to voucherData; voucherModel is left as it was.
        this.voucherDataModel = voucherDataModel;
        this.voucherData = voucherDataModel;
    }

    private android.app.Dialog voucherDialog;

    public android.app.Dialog getVoucherDialog() {
        // Also written by showGiftVoucherDialog.
        return voucherDialog;
    }

    public void setVoucherDialog(android.app.Dialog voucherDialog) {
        this.voucherDialog = voucherDialog;
    }

    private String voucherFlow;

    public String getVoucherFlow() {
        return voucherFlow;
    }

    private com.a23.games.giftvouchers.models.VoucherDataModel voucherModel;

    public com.a23.games.giftvouchers.models.VoucherDataModel getVoucherModel() {
        // Only setSelectedVoucher writes this.
        return voucherModel;
    }

    private String voucherSource;

    public String getVoucherSource() {
        return voucherSource;
    }

    public void setVoucherSource(String voucherSource) {
        this.voucherSource = voucherSource;
    }

    private com.a23.games.gstWallet.GSTWalletActivity walletActivity;

    public com.a23.games.gstWallet.GSTWalletActivity getWalletActivity() {
        // Also returned by getActivityOrNull.
        return walletActivity;
    }

    public void setWalletActivity(com.a23.games.gstWallet.GSTWalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }

    private com.a23.games.wallet.model.WalletData walletData = new com.a23.games.wallet.model.WalletData();

    /**
     * Created with the container and not replaced in this class.
     */
    public com.a23.games.wallet.model.WalletData getWalletData() {
        return walletData;
    }

    private android.app.Dialog webPageDialog;

    public android.app.Dialog getWebPageDialog() {
        return webPageDialog;
    }

    public void setWebTermsDialog(com.games.dialogs.WebTermsDialog webTermsDialog) {
        // Stored as webViewDialog, the same slot showWebTermsDialog writes and getWebViewDialog
        // reads.
        this.webViewDialog = webTermsDialog;
    }

    private com.a23.games.activity.WebViewActivity webViewActivity;

    public com.a23.games.activity.WebViewActivity getWebViewActivity() {
        return webViewActivity;
    }

    public void setWebViewActivity(com.a23.games.activity.WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    private android.app.Dialog webViewDialog;

    public android.app.Dialog getWebViewDialog() {
        return webViewDialog;
    }

    private AppDataContainer.WebViewObserver webViewObserver;

    public AppDataContainer.WebViewObserver getWebViewObserver() {
        return webViewObserver;
    }

    public void setWebViewObserver(AppDataContainer.WebViewObserver webViewObserver) {
        this.webViewObserver = webViewObserver;
    }

    private String webViewPage;

    public void setWebViewPage(String webViewPage) {
        this.webViewPage = webViewPage;
    }

    private String webViewSource;

    public void setWebViewSource(String webViewSource) {
        // Also copied to screenName, so getPageName and getScreenName return the source.
        this.webViewSource = webViewSource;
        // WebViewActivity reads its source as the page name (getPageName: screenName)
        this.screenName = webViewSource;
    }

    private String webViewType;

    public void setWebViewType(String webViewType) {
        this.webViewType = webViewType;
    }

    /** The pending welcome add-cash request (welcomeAddcashRequest), as the add-cash events read it. */
    public AppDataContainer.WelcomeAddCash getWelcomeAddCash() {
        // The request is captured now; the returned object keeps reading it, and null comes back
        // while no request is stored.
        final com.a23.games.wallet.model.WelcomeAddcashRequestModel request = welcomeAddcashRequest;
        if (request == null) {
            return null;
        }
        return new AppDataContainer.WelcomeAddCash() {
            @Override
            public String getBonusCode() {
                return request.getBonusCode();
            }

            @Override
            public GstBonus getGstBonus() {
                // Gives null when the request has no GST bonus code, else a wrapper reading that
                // code.
                return request.getGstBonusCode() == null ? null : request::getGstBonusCode;
            }

            @Override
            public String getSource() {
                return request.getWelcomeSource();
            }
        };
    }

    private double welcomeAddCashAmount;

    public void setWelcomeAddCashAmount(double welcomeAddCashAmount) {
        this.welcomeAddCashAmount = welcomeAddCashAmount;
    }

    private String welcomeSource;

    public void setWelcomeSource(String welcomeSource) {
        this.welcomeSource = welcomeSource;
    }

    private String welcomeScreen;

    public void setWelcomeScreen(String welcomeScreen) {
        this.welcomeScreen = welcomeScreen;
    }

    private com.a23.games.wallet.model.WelcomeAddcashRequestModel welcomeAddcashRequest;

    public com.a23.games.wallet.model.WelcomeAddcashRequestModel getWelcomeAddcashRequest() {
        // Same field as getWelcomeAddCashRequest and setWelcomeAddCashRequest, which differ only
        // in the case of the C.
        return welcomeAddcashRequest;
    }

    public void setWelcomeAddcashRequest(com.a23.games.wallet.model.WelcomeAddcashRequestModel welcomeAddcashRequest) {
        this.welcomeAddcashRequest = welcomeAddcashRequest;
    }

    private double welcomeBonusAmount;

    public void setWelcomeBonusAmount(double welcomeBonusAmount) {
        this.welcomeBonusAmount = welcomeBonusAmount;
    }

    private AppDataContainer.ZoneDetails zoneDetails = new AppDataContainer.ZoneDetails();

    public AppDataContainer.ZoneDetails getZoneDetails() {
        return zoneDetails;
    }

    /**
     * The public fields below are read and written directly; no getters or setters stand between
     * them and callers.
     */
    public AppDataContainer.ActivityResultHandler activityResultHandler;
    public String deeplinkParams;
    public boolean isLocationDialogShown;
    public boolean locationFetchInProgress;
    public boolean locationInitRequested;
    public AppDataContainer.LocationRequest locationRequest;
    public AppDataContainer.LocationResultHandler locationResultHandler;
    public AppDataContainer.LocationServiceConnection locationServiceConnection;
    public AppDataContainer.LocationSettingsCallback locationSettingsCallback;
    public AppDataContainer.TrafficLogger trafficLogger;

    // Members read and written from the Kotlin screens and the socket layer.
    private String claimSource;
    /**
     * Created with the container and returned live by getConfigMapData; updateGameData records the
     * data's source under "gameDataSource".
     */
    private HashMap<String, String> configMapData = new HashMap<>();
    private long connectEndTime;
    private long channelConnectTime;
    private long heartbeatTime;
    private long lastProtocolTime;
    private long socketEventTime;
    private String latestProtocol;
    private int socketConnectCounter;
    private boolean socketConnected;
    private boolean dortarixInitiated;
    private String dortarixRequestId;
    /**
     * Created empty and returned live, so callers add entries to this same list.
     */
    private java.util.List<HashMap<String, String>> activeOffersCTData = new java.util.ArrayList<>();
    private Boolean channelCheckForRedeem;
    private HashMap<String, String> deeplinkData;
    private HashMap<String, Object> mltJourneyMap = new HashMap<>();
    private HashMap<String, Object> mltJourneyBreakUpMap = new HashMap<>();
    private android.app.Dialog redeemInfoDialog;
    private android.app.Dialog referralInfoDialog;
    private com.a23.games.refernearn.model.ReferNEarnModelV2 referrerData;
    /**
     * Written by setWebViewComponent, trackApxorWebView and trackTargetedWebView;
     * getDeepLinkSource also reads it.
     */
    private String webViewComponent;
    private String walletEventName;
    private HashMap<String, Object> walletEventProperties = new HashMap<>();
    private String webViewUrl;
    private Object activeRstsDialog;
    private android.app.Activity activity;
    private String addCashFlag;
    private String redeemFlag;
    /**
     * getVerifyAccountFlag turns this text into a Boolean; resetSession clears it.
     */
    private String deviceVerificationFlag;
    private Object statusList;
    private Object blankHoursDialog;
    private Object commonCallBack;
    private Object platformApxorCallbacks;
    private com.a23.games.common.ReactCallbacksRequest ctEventSource;
    private android.webkit.WebView currentWebView;
    private String loginTimestamp;
    private com.a23.games.mlt_db.MLTDatabase mltDatabase;
    private Object myReferralResponseData;
    private android.app.Dialog playerDetailsDialog;
    private com.rensalia.models.ResultCallback resultCallback;
    private com.games.dialogs.RstsBottomSheetDialog rstsBottomSheet;
    private String signupSource;
    private String userMobile;

    public String getClaimSource() {
        return claimSource;
    }

    public void setClaimSource(String claimSource) {
        this.claimSource = claimSource;
    }

    public HashMap<String, String> getConfigMapData() {
        return configMapData;
    }

    public long getConnectEndTime() {
        return connectEndTime;
    }

    private long connectStartTime;

    public long getConnectStartTime() {
        return connectStartTime;
    }

    public void setConnectEndTime(long connectEndTime) {
        this.connectEndTime = connectEndTime;
    }

    public long getChannelConnectTime() {
        return channelConnectTime;
    }

    public void setChannelConnectTime(long channelConnectTime) {
        this.channelConnectTime = channelConnectTime;
    }

    public long getHeartbeatTime() {
        return heartbeatTime;
    }

    public void setHeartbeatTime(long heartbeatTime) {
        this.heartbeatTime = heartbeatTime;
    }

    /** Time between the last two heartbeats, in milliseconds. */
    public long getHbLatency() {
        // Zero while either time is unset; otherwise the absolute gap, so heartbeat 5000 and
        // socket event 4200 give 800 whichever came first.
        return heartbeatTime == 0 || socketEventTime == 0 ? 0 : Math.abs(heartbeatTime - socketEventTime);
    }

    public long getLastProtocolTime() {
        return lastProtocolTime;
    }

    public void setLastProtocolTime(long lastProtocolTime) {
        this.lastProtocolTime = lastProtocolTime;
    }

    /**
     * Same value as getLastProtocolTime.
     */
    public long getPlLatestProtocolTime() {
        return lastProtocolTime;
    }

    public long getSocketEventTime() {
        return socketEventTime;
    }

    public void setSocketEventTime(long socketEventTime) {
        this.socketEventTime = socketEventTime;
    }

    public String getLatestProtocol() {
        return latestProtocol;
    }

    public void setLatestProtocol(String latestProtocol) {
        this.latestProtocol = latestProtocol;
    }

    public int getSocketConnectCounter() {
        return socketConnectCounter;
    }

    public void setSocketConnectCounter(int socketConnectCounter) {
        this.socketConnectCounter = socketConnectCounter;
    }

    public boolean getSocketConnected() {
        return socketConnected;
    }

    public void setSocketConnected(boolean socketConnected) {
        this.socketConnected = socketConnected;
    }

    public boolean getDortarixInitiated() {
        return dortarixInitiated;
    }

    public void setDortarixInitiated(boolean dortarixInitiated) {
        this.dortarixInitiated = dortarixInitiated;
    }

    /**
     * Also returned by getUuid.
     */
    public String getDortarixRequestId() {
        return dortarixRequestId;
    }

    public void setDortarixRequestId(String dortarixRequestId) {
        this.dortarixRequestId = dortarixRequestId;
    }

    public java.util.List<HashMap<String, String>> getActiveOffersCTData() {
        return activeOffersCTData;
    }

    public Boolean getChannelCheckForRedeem() {
        return channelCheckForRedeem;
    }

    public void setChannelCheckForRedeem(Boolean channelCheckForRedeem) {
        this.channelCheckForRedeem = channelCheckForRedeem;
    }

    /** Player id of the logged-in user (the user model's document id). */
    public String getPlayerId() {
        // Null while no user model is stored.
        return userModel == null ? null : userModel.getDocumentId();
    }

    public com.app.games.communication.CommunicationHandler getCommunicationHandler() {
        // Returns CommunicationHandler's own instance; nothing is stored here.
        return com.app.games.communication.CommunicationHandler.getInstance();
    }

    public HashMap<String, String> getDeeplinkData() {
        // Separate from deeplinkMap (getDeepLinkParams) and the public deeplinkParams field.
        return deeplinkData;
    }

    public void setDeeplinkData(HashMap<String, String> deeplinkData) {
        this.deeplinkData = deeplinkData;
    }

    public HashMap<String, Object> getMltJourneyMap() {
        return mltJourneyMap;
    }

    public HashMap<String, Object> getMltJourneyBreakUpMap() {
        return mltJourneyBreakUpMap;
    }

    public android.app.Dialog getRedeemInfoDialog() {
        return redeemInfoDialog;
    }

    public void setRedeemInfoDialog(android.app.Dialog redeemInfoDialog) {
        this.redeemInfoDialog = redeemInfoDialog;
    }

    public android.app.Dialog getReferralInfoDialog() {
        return referralInfoDialog;
    }

    public void setReferralInfoDialog(android.app.Dialog referralInfoDialog) {
        this.referralInfoDialog = referralInfoDialog;
    }

    public com.a23.games.refernearn.model.ReferNEarnModelV2 getReferrerData() {
        return referrerData;
    }

    public void setReferrerData(com.a23.games.refernearn.model.ReferNEarnModelV2 referrerData) {
        this.referrerData = referrerData;
    }

    /**
     * Also returned by getDeepLinkSource.
     */
    public String getWebViewComponent() {
        return webViewComponent;
    }

    public void setWebViewComponent(String webViewComponent) {
        this.webViewComponent = webViewComponent;
    }

    public String getWalletEventName() {
        return walletEventName;
    }

    public void setWalletEventName(String walletEventName) {
        // Also becomes currentScreenName.
        this.walletEventName = walletEventName;
        // the wallet page's pageview names the screen the player is on (the socket's
        // purchaseBonusDetails# is for that screen)
        this.currentScreenName = walletEventName;
    }

    public HashMap<String, Object> getWalletEventProperties() {
        return walletEventProperties;
    }

    public void setWalletEventProperties(HashMap<String, Object> walletEventProperties) {
        // Replaces the map, which may then be null although it starts as an empty map.
        this.walletEventProperties = walletEventProperties;
    }

    public String getWebViewUrl() {
        // Also returned by getGiftVoucherUrl.
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public Object getActiveRstsDialog() {
        return activeRstsDialog;
    }

    public void setActiveRstsDialog(Object activeRstsDialog) {
        this.activeRstsDialog = activeRstsDialog;
    }

    public android.app.Activity getActivity() {
        return activity;
    }

    public void setActivity(android.app.Activity activity) {
        this.activity = activity;
    }

    public String getAddCashFlag() {
        return addCashFlag;
    }

    public void setAddCashFlag(String addCashFlag) {
        this.addCashFlag = addCashFlag;
    }

    public String getRedeemFlag() {
        return redeemFlag;
    }

    public void setRedeemFlag(String redeemFlag) {
        this.redeemFlag = redeemFlag;
    }

    public String getDeviceVerificationFlag() {
        return deviceVerificationFlag;
    }

    public void setDeviceVerificationFlag(String deviceVerificationFlag) {
        this.deviceVerificationFlag = deviceVerificationFlag;
    }

    public Object getStatusList() {
        return statusList;
    }

    public void setStatusList(Object statusList) {
        this.statusList = statusList;
    }

    public Object getBlankHoursDialog() {
        return blankHoursDialog;
    }

    public void setBlankHoursDialog(Object blankHoursDialog) {
        this.blankHoursDialog = blankHoursDialog;
    }

    public Object getCommonCallBack() {
        return commonCallBack;
    }

    public void setCommonCallBack(Object commonCallBack) {
        // One callback object can fill several roles: each instanceof check that matches
        // overwrites its slot, and roles the object does not implement keep whatever was stored
        // before.
        if (commonCallBack instanceof AppDataContainer.JourneyTracker) {
            this.journeyTracker = (AppDataContainer.JourneyTracker) commonCallBack;
        }
        // The raw object is kept whichever interfaces it implements.
        this.commonCallBack = commonCallBack;
        if (commonCallBack instanceof com.app.games.communication.CommunicationCallback) {
            this.communicationCallback = (com.app.games.communication.CommunicationCallback) commonCallBack;
        }
        if (commonCallBack instanceof AppDataContainer.SessionManager) {
            this.sessionManager = (AppDataContainer.SessionManager) commonCallBack;
        }
        if (commonCallBack instanceof AppDataContainer.AnalyticsTracker) {
            this.analyticsTracker = (AppDataContainer.AnalyticsTracker) commonCallBack;
        }
        if (commonCallBack instanceof AppDataContainer.AnalyticsManager) {
            this.analyticsManager = (AppDataContainer.AnalyticsManager) commonCallBack;
        }
        if (commonCallBack instanceof AppDataContainer.PlatformEventLogger) {
            this.eventLogger = (AppDataContainer.PlatformEventLogger) commonCallBack;
        }
        if (commonCallBack instanceof AppDataContainer.GameCallbacks) {
            this.gameCallbacks = (AppDataContainer.GameCallbacks) commonCallBack;
        }
        if (commonCallBack instanceof AppDataContainer.DataStore) {
            this.dataStore = (AppDataContainer.DataStore) commonCallBack;
        }
        if (commonCallBack instanceof AppDataContainer.LaunchHelper) {
            this.launchHelper = (AppDataContainer.LaunchHelper) commonCallBack;
        }
        if (commonCallBack instanceof AppDataContainer.PlatformListener) {
            this.platformListener = (AppDataContainer.PlatformListener) commonCallBack;
        }
        if (commonCallBack instanceof AppDataContainer.LogoutCallback) {
            this.logoutCallback = (AppDataContainer.LogoutCallback) commonCallBack;
        }
    }

    public Object getPlatformApxorCallbacks() {
        return platformApxorCallbacks;
    }

    public void setPlatformApxorCallbacks(Object platformApxorCallbacks) {
        this.platformApxorCallbacks = platformApxorCallbacks;
        // Only an ApxorTracker also updates apxorTracker; otherwise the earlier tracker stays.
        if (platformApxorCallbacks instanceof com.a23.games.analytics.apxor.ApxorTracker) {
            this.apxorTracker = (com.a23.games.analytics.apxor.ApxorTracker) platformApxorCallbacks;
        }
    }

    public com.a23.games.common.ReactCallbacksRequest getCtEventSource() {
        return ctEventSource;
    }

    public void setCtEventSource(com.a23.games.common.ReactCallbacksRequest ctEventSource) {
        this.ctEventSource = ctEventSource;
    }

    public android.webkit.WebView getCurrentWebView() {
        return currentWebView;
    }

    public void setCurrentWebView(android.webkit.WebView currentWebView) {
        this.currentWebView = currentWebView;
    }

    public String getLoginTimestamp() {
        return loginTimestamp;
    }

    public void setLoginTimestamp(String loginTimestamp) {
        this.loginTimestamp = loginTimestamp;
    }

    public com.a23.games.mlt_db.MLTDatabase getMltDatabase() {
        return mltDatabase;
    }

    public void setMltDatabase(com.a23.games.mlt_db.MLTDatabase mltDatabase) {
        this.mltDatabase = mltDatabase;
    }

    public Object getMyReferralResponseData() {
        return myReferralResponseData;
    }

    public void setMyReferralResponseData(Object myReferralResponseData) {
        this.myReferralResponseData = myReferralResponseData;
    }

    public android.app.Dialog getPlayerDetailsDialog() {
        return playerDetailsDialog;
    }

    public void setPlayerDetailsDialog(android.app.Dialog playerDetailsDialog) {
        this.playerDetailsDialog = playerDetailsDialog;
    }

    public com.rensalia.models.ResultCallback getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(com.rensalia.models.ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public com.games.dialogs.RstsBottomSheetDialog getRstsBottomSheet() {
        // Also returned by getBottomSheet.
        return rstsBottomSheet;
    }

    public void setRstsBottomSheet(com.games.dialogs.RstsBottomSheetDialog rstsBottomSheet) {
        this.rstsBottomSheet = rstsBottomSheet;
    }

    public String getSignupSource() {
        return signupSource;
    }

    public void setSignupSource(String signupSource) {
        this.signupSource = signupSource;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /** Clears the progress dialog after dismissing it. */
    public void clearProgressDialog() {
        // Dismisses only a dialog that is showing and drops the reference either way; with nothing
        // stored it just sets null again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Stores the location configs that came with a login or status answer, tagged with their source. */
    public void saveLocationUpdatedConfigs(com.rensalia.models.LocationUpdatedConfigs configs, String source) {
        setLocationUpdatedConfigs(configs, source);
    }

    public void setLocationUpdatedConfigs(com.rensalia.models.LocationUpdatedConfigs configs, String source) {
        // Stores the configs, then records the source in locationStatusMap, creating the map on
        // first use; the communication callback hears about it only when both it and the configs
        // are non-null.
        this.locationUpdatedConfigs = configs;
        if (locationStatusMap == null) {
            locationStatusMap = new HashMap<>();
        }
        locationStatusMap.put("source", source);
        if (communicationCallback != null && configs != null) communicationCallback.onLocationConfigUpdated(configs);
    }

    public void saveGpsState(com.rensalia.models.LocationUpdatedConfigs configs, String source) {
        // Same as saveLocationUpdatedConfigs.
        saveLocationUpdatedConfigs(configs, source);
    }

    /** Keeps the game data of the first allowed game; the source says where it came from. */
    public void updateGameData(HashMap<String, String> gameData, String source) {
        // Null data is ignored, and the source is recorded only along with data; the map is
        // copied, so later changes to the caller's map do not show in getGameInfo.
        if (gameData != null) {
            setGameInfo(new HashMap<>(gameData));
            configMapData.put("gameDataSource", source);
        }
    }

    // Configuration and handlers read by the Kotlin screens.
    private final ChannelData channelData = new ChannelData();
    /**
     * The config holders here are final and created with the container; setBuildModel writes
     * channelData and configData, while dortarixConfig and serverConfig have public fields for
     * direct assignment.
     */
    private final ConfigData configData = new ConfigData();
    private final DortarixConfig dortarixConfig = new DortarixConfig();
    private final ServerConfig serverConfig = new ServerConfig();
    private final EventStore eventStore = new EventStore();
    /**
     * Holds a DeeplinkHandler (openDeeplink), separate from deepLinkHandler, which holds a
     * DeepLinkHandler (handleDeepLink).
     */
    private DeeplinkHandler deeplinkHandler;
    private RedirectionHandler redirectionHandler;
    private ReferralConfig referralConfig;
    private LoginConfig loginConfig;
    private java.util.List<HashMap<String, String>> redirectBanners;
    private RummyProfile rummyProfile;
    /**
     * A separate token slot from sessionToken and from PreferenceHelper's token that getAuthToken
     * reads.
     */
    private String token;

    public ChannelData getChannelData() {
        return channelData;
    }

    public ConfigData getConfigData() {
        return configData;
    }

    public DortarixConfig getDortarixConfig() {
        return dortarixConfig;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public EventStore getEventStore() {
        return eventStore;
    }

    public DeeplinkHandler getDeeplinkHandler() {
        return deeplinkHandler;
    }

    public void setDeeplinkHandler(DeeplinkHandler deeplinkHandler) {
        this.deeplinkHandler = deeplinkHandler;
    }

    public RedirectionHandler getRedirectionHandler() {
        return redirectionHandler;
    }

    public void setRedirectionHandler(RedirectionHandler redirectionHandler) {
        this.redirectionHandler = redirectionHandler;
    }

    public ReferralConfig getReferralConfig() {
        return referralConfig;
    }

    public void setReferralConfig(ReferralConfig referralConfig) {
        this.referralConfig = referralConfig;
    }

    public LoginConfig getLoginConfig() {
        return loginConfig;
    }

    public void setLoginConfig(LoginConfig loginConfig) {
        this.loginConfig = loginConfig;
    }

    public java.util.List<HashMap<String, String>> getRedirectBanners() {
        return redirectBanners;
    }

    public void setRedirectBanners(java.util.List<HashMap<String, String>> redirectBanners) {
        this.redirectBanners = redirectBanners;
    }

    public RummyProfile getRummyProfile() {
        return rummyProfile;
    }

    public void setRummyProfile(RummyProfile rummyProfile) {
        this.rummyProfile = rummyProfile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The pending welcome add-cash request: the one setWelcomeAddcashRequest keeps. */
    public com.a23.games.wallet.model.WelcomeAddcashRequestModel getWelcomeAddCashRequest() {
        // Same field as getWelcomeAddcashRequest.
        return welcomeAddcashRequest;
    }

    public void setWelcomeAddCashRequest(com.a23.games.wallet.model.WelcomeAddcashRequestModel welcomeAddCashRequest) {
        this.welcomeAddcashRequest = welcomeAddCashRequest;
    }

    /** The login's gift-voucher data: the model that the login's voucher answer stores (loginGVDataModel). */
    public com.a23.games.giftvouchers.models.LoginGVDataModel getLoginGvData() {
        // Same field that setLoginGVDataModel writes.
        return loginGVDataModel;
    }

    public void setLoginGvData(com.a23.games.giftvouchers.models.LoginGVDataModel loginGvData) {
        this.loginGVDataModel = loginGvData;
    }

    /** The wallet's refresh: the host's communication callback (CommonCallBackImpl.refreshWallet). */
    public WalletManager getWalletManager() {
        // Captures the communication callback now; refreshWallet on the result calls its
        // refreshWallet, and null comes back while none is stored.
        final com.app.games.communication.CommunicationCallback host = communicationCallback;
        return host == null ? null : host::refreshWallet;
    }

    /** The wallet's presenter: the one WalletPresenterImpl hands out. */
    public com.a23.games.wallet.walletpresenters.WalletPresenterImpl getWalletPresenter() {
        return com.a23.games.wallet.walletpresenters.WalletPresenterImpl.getInstance();
    }

    // Screen and dialog helpers.

    /** Shows the dialog when its screen can still show it and keeps it as the visible dialog. */
    public void showDialog(android.app.Dialog dialog) {
        // A null dialog is ignored.
        if (dialog == null) {
            return;
        }
        android.content.Context context = dialog.getContext();
        // Unwraps ContextWrapper layers until an Activity is reached or none remains, so a dialog
        // built on a themed wrapper is traced to its screen.
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // A dialog of a finishing activity is neither shown nor recorded; one with no activity
        // behind it is still shown.
        if (context instanceof android.app.Activity && ((android.app.Activity) context).isFinishing()) {
            return;
        }
        // Recorded as visible even when it is already showing, in which case show is not called
        // again.
        setVisibleDialog(dialog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Keeps a popup that shows itself at its anchor as the one on screen. */
    public void showDialog(android.widget.PopupWindow popup) {
        // Only stores the popup; nothing here shows or dismisses it.
        visiblePopup = popup;
    }

    private android.widget.PopupWindow visiblePopup;

    public android.widget.PopupWindow getVisiblePopup() {
        return visiblePopup;
    }

    public void showAlertDialog(com.games.dialogs.MessageDialog dialog) {
        // showAlertDialog and showMessageDialog do the same: keep the dialog as messageDialog,
        // then show it.
        setMessageDialog(dialog);
        showDialog(dialog);
    }

    public void showMessageDialog(com.games.dialogs.MessageDialog dialog) {
        setMessageDialog(dialog);
        showDialog(dialog);
    }

    public void showChangePasswordDialog(android.app.Dialog dialog) {
        showDialog(dialog);
    }

    public void showDialogWhenReady(android.app.Dialog dialog) {
        showDialog(dialog);
    }

    public void showExistingAccountDialog(android.app.Dialog dialog) {
        // Kept as existingAccountDialog before showing, even when showDialog then skips it for a
        // finishing screen.
        existingAccountDialog = dialog;
        showDialog(dialog);
    }

    public void showForgotPasswordDialog(android.app.Dialog dialog) {
        // Only a ForgotPasswordDialog is stored, which also fills loginDialog; other dialogs are
        // just shown.
        if (dialog instanceof com.games.dialogs.ForgotPasswordDialog) {
            setForgotPasswordDialog((com.games.dialogs.ForgotPasswordDialog) dialog);
        }
        showDialog(dialog);
    }

    public void showGiftVoucherDialog(android.app.Dialog dialog) {
        // the voucher dialog: its own close buttons dismiss it as the voucher dialog, and the answer
        // to its claim reaches it as the ticket dialog while it shows
        setVoucherDialog(dialog);
        // Stored as the ticket dialog only when it implements TourneyTicketDialog; the voucher
        // dialog slot takes it either way.
        if (dialog instanceof AppDataContainer.TourneyTicketDialog) {
            this.setTourneyTicketDialog((AppDataContainer.TourneyTicketDialog) dialog);
        }
        showDialog(dialog);
    }

    public void showGpsDialog(android.app.Dialog dialog) {
        showDialog(dialog);
    }

    public void showLoadingDialog(android.app.Dialog dialog) {
        showDialog(dialog);
    }

    public void showOtpDialog(android.app.Dialog dialog) {
        // the OTP dialog shown is the one the login's answers write into (getOtpDialog)
        if (dialog instanceof com.a23.games.common.BaseDialog) {
            // Only BaseDialog instances replace otpDialog; other dialogs are just shown.
            otpDialog = (com.a23.games.common.BaseDialog) dialog;
        }
        showDialog(dialog);
    }

    public void showOtpVerificationDialog2(android.app.Dialog dialog) {
        // the device OTP dialog is the OTP dialog that its close button and the login's answers (setMessage) reach
        if (dialog instanceof com.games.dialogs.OtpVerificationDialog2) {
            // Both slots get this dialog only when it is an OtpVerificationDialog2; otherwise it
            // is just shown.
            otpDialog = (com.a23.games.common.BaseDialog) dialog;
            alertDialog = (AlertDialog) dialog;
        }
        showDialog(dialog);
    }

    public void showPermissionDialog(android.app.Dialog dialog) {
        showDialog(dialog);
    }

    public void showRedirectConfirmDialog(android.app.Dialog dialog) {
        showDialog(dialog);
    }

    public void showScratchCardDialog(android.app.Dialog dialog) {
        showDialog(dialog);
    }

    public void showSocialOtpDialog(android.app.Dialog dialog) {
        // Stored before showing, so getSocialOtpDialog returns it even if showDialog skipped it.
        socialOtpDialog = dialog;
        showDialog(dialog);
    }

    public void showSocialSignupDialog(android.app.Dialog dialog) {
        // Kept as signupSecurityDialog, read by getSignupSecurityDialog.
        signupSecurityDialog = dialog;
        showDialog(dialog);
    }

    public void showTwoButtonDialog(android.app.Dialog dialog) {
        showDialog(dialog);
    }

    public void showWebTermsDialog(android.app.Dialog dialog) {
        // Also the slot setWebTermsDialog writes.
        webViewDialog = dialog;
        showDialog(dialog);
    }

    /** Shows the upgrade dialog that was stored for later, if any. */
    public void showUpgradeDialog() {
        // With no upgrade dialog stored, showDialog ignores the null.
        showDialog(getUpgradeDialog());
    }

    /** The server-side switch that says whether the user-consent screen is to be shown. */
    private boolean showUserConsent;

    /**
     * False until setShowUserConsent stores true.
     */
    public boolean showUserConsent() {
        return showUserConsent;
    }

    public void setShowUserConsent(boolean showUserConsent) {
        this.showUserConsent = showUserConsent;
    }

    // Session state.

    private final java.util.Set<String> pendingRefreshes = new java.util.HashSet<>();
    /**
     * handledSources records one-time events: markSourceHandled adds, isSourceHandled checks, and
     * resetSession empties it.
     */
    private final java.util.Set<String> handledSources = new java.util.HashSet<>();
    /**
     * Marker name to the milliseconds when it was last logged; a repeated marker keeps only its
     * latest time.
     */
    private final HashMap<String, Long> timingMarkers = new HashMap<>();
    /**
     * locationMap and ipapsMap are merged into by their update methods and emptied by
     * resetSession.
     */
    private final HashMap<String, String> locationMap = new HashMap<>();
    private final HashMap<String, String> ipapsMap = new HashMap<>();
    /**
     * Last location status: "closed", "error", whatever updateLocationStatus stored, or null after
     * clearLocation.
     */
    private String locationStatus;
    private String upgradeSource;
    private String versionData;
    private String loginFlowSource;
    /**
     * Counted up by updateNotificationCount and reset to 0 by resetSession.
     */
    private int notificationCount;

    /** Marks a part of the screens as out of date; the screen asks with the matching should/refresh call. */
    private void requestRefresh(String what) {
        // Guarded by the set's own lock, as consumeRefresh, resetSession and clearPendingState
        // also are; a set collapses repeated requests for one part into one entry.
        synchronized (pendingRefreshes) {
            pendingRefreshes.add(what);
        }
    }

    /** Tells whether a refresh of that part was asked for, and clears the request. */
    public boolean consumeRefresh(String what) {
        synchronized (pendingRefreshes) {
            // remove returns true only when the part was pending, so two readers of the same part
            // get true once between them.
            return pendingRefreshes.remove(what);
        }
    }

    /**
     * Each refresh method below only flags a part name; several share one name, so
     * refreshProfileData, refreshProfileState and refreshProfileView are all answered by a single
     * consumeRefresh("profile").
     */
    public void refreshActivityState() {
        requestRefresh("activity");
    }

    /** Fetches the player's balances; the answer reaches the rummy side's user details (JourneyTracker.onBalanceUpdated). */
    public void refreshBalance() {
        // Sends the token stored in PreferenceHelper to saveToken, tagged "refreshBalance".
        com.a23.games.login.loginpresenters.LoginPresenterImpl.getInstance().saveToken(com.a23.games.preferences.PreferenceHelper.getInstance().getToken(), "refreshBalance");
    }

    public void refreshBalanceView() {
        requestRefresh("balance");
    }

    public void refreshFooter() {
        requestRefresh("footer");
    }

    public void refreshKycState() {
        requestRefresh("kyc");
    }

    public void refreshLobby() {
        requestRefresh("home");
    }

    public void refreshMaintenanceData() {
        requestRefresh("maintenance");
    }

    public void refreshProfileData() {
        requestRefresh("profile");
    }

    public void refreshProfileState() {
        requestRefresh("profile");
    }

    public void refreshProfileView() {
        requestRefresh("profile");
    }

    public void refreshUserCache() {
        // refreshUserCache, requestUserDataRefresh, onSessionUpdated and saveUserSession all flag
        // "user".
        requestRefresh("user");
    }

    public void requestUserDataRefresh() {
        requestRefresh("user");
    }

    public void updateNotificationCount() {
        // Counts every call, while the "notifications" flag stays a single entry until consumed.
        notificationCount++;
        requestRefresh("notifications");
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    /** True once when the home screen has to reload its data. */
    public boolean shouldRefreshHome() {
        // Consumes the "home" flag that refreshLobby sets.
        return consumeRefresh("home");
    }

    public void applyPlayStoreConfig() {
        requestRefresh("menu");
    }

    public void prepareIncreaseLimits() {
        requestRefresh("limits");
    }

    public void prepareLoginScreen() {
        // prepareLoginScreen and onSavedPasswordFound both flag "login".
        requestRefresh("login");
    }

    public void onSessionUpdated() {
        requestRefresh("user");
    }

    public void saveUserSession() {
        requestRefresh("user");
    }

    public void onSavedPasswordFound() {
        requestRefresh("login");
    }

    /** Drops what the last login left behind, so that the next login starts clean (and the last logout's in-progress flag, AppHelper's). */
    public void resetLoginState(String source) {
        // Records the source, forgets every timing marker and then lets AppHelper reset its own
        // login state.
        loginFlowSource = source;
        timingMarkers.clear();
        AppHelper.getInstance().resetLoginState();
    }

    /** Clears the session values of the logged-out player. */
    public void resetSession() {
        // Runs resetLoginState first, which clears timing markers, then clears the session's
        // fields and sets.
        resetLoginState("logout");
        setLoggedIn(false);
        setPendingRedirect(false);
        // setUserModel(null) leaves userDetails holding the previous ids, and setLoginAck(null)
        // leaves sessionToken and PreferenceHelper's token as they were.
        setUserModel(null);
        setLoginAck(null);
        setDeviceVerificationFlag(null);
        setReferrerData(null);
        // Pending refresh flags, handled sources, the location and IPAPS maps and the notification
        // count all start over.
        synchronized (pendingRefreshes) {
            pendingRefreshes.clear();
        }
        handledSources.clear();
        locationMap.clear();
        ipapsMap.clear();
        notificationCount = 0;
    }

    /**
     * The argument is not read; every pending refresh flag is dropped.
     */
    public void clearPendingState(Object state) {
        synchronized (pendingRefreshes) {
            pendingRefreshes.clear();
        }
    }

    public void clearKycRedirect() {
        setKycRedirectAction(null);
        setKycRedirectSource(null);
    }

    public void clearLocation() {
        // Empties locationMap, which getLocationConfig shares, and clears the status.
        locationMap.clear();
        locationStatus = null;
    }

    public void closeLocationFlow() {
        locationStatus = "closed";
    }

    public void handleGameLocationError() {
        locationStatus = "error";
    }

    /**
     * startLoginFlow records "login_start" and stopLoginProgress "login_stop"; a second call
     * replaces the first time.
     */
    public void startLoginFlow(String source) {
        loginFlowSource = source;
        timingMarkers.put("login_start", System.currentTimeMillis());
    }

    public void stopLoginProgress(String source) {
        loginFlowSource = source;
        timingMarkers.put("login_stop", System.currentTimeMillis());
    }

    public String getLoginFlowSource() {
        return loginFlowSource;
    }

    /**
     * Also used by trackLoginEvent and trackSamplingEvent, which log the event name as a marker.
     */
    public void logTimingMarker(String marker) {
        timingMarkers.put(marker, System.currentTimeMillis());
    }

    public HashMap<String, Long> getTimingMarkers() {
        // Returns the live map, which resetLoginState clears.
        return timingMarkers;
    }

    public void trackLoginEvent(String event) {
        logTimingMarker(event);
    }

    public void trackSamplingEvent(String event) {
        logTimingMarker(event);
    }

    /**
     * trackApxorWebView and trackTargetedWebView both write webViewComponent, so the later call
     * wins.
     */
    public void trackApxorWebView(String page) {
        setWebViewComponent(page);
    }

    public void trackTargetedWebView(String page) {
        setWebViewComponent(page);
    }

    public void logUpgradeSource(String source) {
        upgradeSource = source;
    }

    public String getUpgradeSource() {
        return upgradeSource;
    }

    public void storeVersionData(String data) {
        versionData = data;
    }

    public String getVersionData() {
        return versionData;
    }

    /** Records that a source was handled; a second call with the same source is a no-op. */
    public void markSourceHandled(String source) {
        // The set ignores a source already present.
        handledSources.add(source);
    }

    public boolean isSourceHandled(String source) {
        return handledSources.contains(source);
    }

    /**
     * onNotificationPermissionRequested and onPushPermissionDialogRequested record fixed source
     * names without reading the context.
     */
    public void onNotificationPermissionRequested(android.content.Context context) {
        markSourceHandled("notification_permission");
    }

    public void onPushPermissionDialogRequested(android.content.Context context) {
        markSourceHandled("push_permission_dialog");
    }

    public void openPokerLeaderboard() {
        requestRefresh("poker_leaderboard");
    }

    /**
     * Same as setNewStateModel.
     */
    public void saveNewState(Object state) {
        setNewStateModel(state);
    }

    private Object newStateModel;

    public Object getNewStateModel() {
        return newStateModel;
    }

    public void setNewStateModel(Object newStateModel) {
        this.newStateModel = newStateModel;
    }

    public void saveVersionDetailsMap(HashMap<String, com.a23.games.upgrade.PlatformVersionDetailsModel> map) {
        setVersionDetailsMap(map);
    }

    /**
     * Merges the map in: a key present in both takes the new value, and a null map changes
     * nothing.
     */
    public void updateIpapsMap(HashMap<String, String> map) {
        if (map != null) {
            ipapsMap.putAll(map);
        }
    }

    public HashMap<String, String> getIpapsMap() {
        return ipapsMap;
    }

    /**
     * Same merge rule as updateIpapsMap.
     */
    public void updateLocationMap(HashMap<String, String> map) {
        if (map != null) {
            locationMap.putAll(map);
        }
    }

    public HashMap<String, String> getLocationMap() {
        return locationMap;
    }

    public void updateLocationStatus(String status) {
        locationStatus = status;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    // Logs of the app's journeys (login, home page, carnival) and app events for the host.

    private final java.util.ArrayList<String> userLoginLogs = new java.util.ArrayList<>();
    /**
     * These log lists grow with each add call; resetSession does not empty them, and their getters
     * return the lists themselves.
     */
    private final java.util.ArrayList<String> homepageLogs = new java.util.ArrayList<>();
    private final java.util.ArrayList<String> carnivalLogs = new java.util.ArrayList<>();
    private final java.util.ArrayList<String> appEvents = new java.util.ArrayList<>();

    public void addUserLoginLog(String message) {
        userLoginLogs.add(message);
    }

    public java.util.ArrayList<String> getUserLoginLogs() {
        return userLoginLogs;
    }

    public void addHomepageLog(String message) {
        homepageLogs.add(message);
    }

    public java.util.ArrayList<String> getHomepageLogs() {
        return homepageLogs;
    }

    public void addCarnivalLog(String message) {
        carnivalLogs.add(message);
    }

    public java.util.ArrayList<String> getCarnivalLogs() {
        return carnivalLogs;
    }

    /** Records an app event (for example "addCashSuccess") and marks the screens that show its result for refresh. */
    public void notifyEvent(String event) {
        // Every event flags "balance" for refresh, whatever its name.
        appEvents.add(event);
        requestRefresh("balance");
    }

    public java.util.ArrayList<String> getAppEvents() {
        return appEvents;
    }

    public void setShieldId(String shieldId) {
        this.shieldId = shieldId;
    }

    public void setShieldData(String shieldData) {
        this.shieldData = shieldData;
    }

    public interface AadhaarUpload {
        String getWorkflowId();
    }

    public interface AadhaarUploadActivity {
        void closeScreen();
    }

    /**
     * getAccessConfig supplies this as a lambda over playAppConfig.
     */
    public interface AccessConfig {
        boolean isAccessAllowed();
    }

    public interface AccountAlertState {
        void show(android.app.Activity arg0, String arg1);
    }

    /**
     * getActiveMission builds one around the selected mission voucher.
     */
    public interface ActiveMission {
        String getExpiryDate();
        String getMissionCode();
        String getMissionTitle();
    }

    public interface ActivityResultHandler {
        void handleResult(androidx.activity.result.ActivityResult arg0);
    }

    /**
     * showOtpVerificationDialog2 casts the device OTP dialog to this type and stores it.
     */
    public interface AlertDialog {
        void dismiss();
        boolean isShowing();
        void setMessage(String arg0);
    }

    public interface Analytics {
        void sendSocialLoginEvent(String arg0, String arg1, String arg2);
    }

    public interface AnalyticsHelper {
        void trackScreen(androidx.fragment.app.FragmentActivity activity, String screenName);
        void resetScreenTracking();
    }

    public interface AnalyticsManager {
        void logApiFailure(String arg0, String arg1, String arg2);
    }

    public interface AnalyticsTracker {
        void logApiError(String arg0, String arg1, String arg2);
        void setScreenName(String arg0);
        void setScreenTag(String arg0);
    }

    /**
     * All fields are public; setBuildModel writes the channel, version and build ones and
     * getEnvironmentConfig reads apiBaseUrl.
     */
    public static class AppConfig {
        public String apiBaseUrl;
        public String appType;
        public String appVariant;
        public String appVersion;
        public String applicationId;
        public String baseUrl;
        public String brandCode;
        public String buildType;
        public String channel;
        public String clientCode;
        public String clientId;
        public String countryId;
        public String dortarixService;
        public String dynamoBaseUrl;
        public String environment;
        public String leaderboardBaseUrl;
        public String lobbyBaseUrl;
        public String merchantId;
        public String merchantKeyId;
        public String mixpanelToken;
        public String orderStatusPath;
        public String platform;
        public String platformBaseUrl;
        public String platformType;
        public String playerMenuParam;
        public String razorpayKey;
        public String rummySchoolBaseUrl;
        public String services;
        public String tncUrl;
        public String uxCamKey;
        public String version;
        public String versionName;
        public String plotlineApiKey;
        public String getPlotlineApiKey() {
            return plotlineApiKey;
        }
    }

    public static class AppInfo {
        public String channel;
        public String versionCode;
        public String versionName;
    }

    public interface BalanceDialog {
        boolean isShowing();
        void refreshBalance(String arg0, String arg1);
    }

    public interface BaseActivity {
        void hideLoader();
        void updateProfileData(java.util.HashMap<String,String> arg0);
    }

    /**
     * getBonusData supplies this as a lambda reading bonusResponse.
     */
    public interface BonusData {
        java.util.List<com.a23.games.wallet.model.ListOfBonus> getBonusList();
    }

    public static class ChannelInfo {
        public String channel;
    }

    /**
     * AppHelper implements this; getCommonConfig returns its instance.
     */
    public interface CommonConfig {
        boolean isFantasyPlatform();
        boolean isHpsOrAps();
    }

    public static class Config {
        public String mltLogsBaseUrl;
        public String apiBaseUrl;
        public String authToken;
        public String baseUrl;
        public String channel;
        public String channelId;
        public String contactUsUrl;
        public String kycBaseUrl;
        public String leaderboardBaseUrl;
        public String legacyWebBaseUrl;
        public String paymentClientId;
        public String paymentEnvironment;
        public String paymentMerchantKeyId;
        public String paymentService;
        public String platform;
        public String platformBaseUrl;
        public String pokerApsLeaderboardUrl;
        public String pokerLeaderboardUrl;
        public String pokerPagesBaseUrl;
        public String rakeBackUrl;
        public String reactAppBaseUrl;
        public String rewardsUrl;
        public String staticPagesBaseUrl;
        public String termsUrl;
        public String webBaseUrl;
    }

    public interface DataStore {
        void saveRummySchoolConfig(com.rensalia.models.rummySchool.RummySchoolConfig arg0);
        void saveUserProfile(com.a23.games.activity.PlatformAddcashlimitV2 arg0, com.google.gson.JsonObject arg1, String arg2);
    }

    public interface DeepLinkHandler {
        void handleDeepLink(android.content.Context arg0, java.util.HashMap<String,String> arg1);
    }

    public interface DeeplinkRouter {
        void openDeeplink(java.util.HashMap<String,String> arg0);
        void openLobby();
    }

    public static class DeviceInfo {
        public String channel;
    }

    public interface DnsListener {
        void onDnsUpdated(String arg0);
    }

    /**
     * isShowing reports the showing flag, which is only as current as its callers keep it.
     */
    public static class EmailOtpDialog {
        public android.view.View mCkdialog;
        public boolean showing;
        public boolean isShowing() {
            return showing;
        }
    }

    public static class EnvironmentConfig {
        public String apiURL;
        public String environment;
    }

    public interface EventListener {
        void handleDeeplink(android.content.Context arg0, java.util.HashMap<String,String> arg1);
        void recordEvent(java.util.HashMap<String,String> arg0);
        void setDeeplinkData(java.util.HashMap<String,String> arg0);
    }

    public interface EventTracker {
        void trackEvent(String arg0, java.util.HashMap<String,Object> arg1);
    }

    public interface FeatureAccess {
        boolean isAllowed();
    }

    public interface FeatureConfig {
        boolean isDebugBuild();
        boolean isGiftVoucherEnabled();
        boolean isKycVerified();
        boolean isManagePaymentsEnabled();
        boolean isMissionsEnabled();
    }

    public interface GameCallbacks {
        void handleServerMessage(org.json.JSONObject arg0, String arg1, String arg2);
        boolean isNetworkAvailable(android.content.Context arg0);
        void logAppEvent(String arg0, java.util.HashMap<String,Object> arg1);
        void openCashierScreen(android.content.Context arg0, String arg1);
        void saveStringPreference(String arg0, String arg1);
    }

    /**
     * The container's own gameSession implements this from getGameActivity.
     */
    public interface GameSession {
        boolean isGameRunning();
        boolean isGameStarted();
    }

    public interface HomeActivity {
        void openTourney(java.util.HashMap<String,String> arg0);
    }

    public static class HomeBanner {
        public android.widget.TextView errorText;
    }

    public interface HomeFragment {
        void refresh();
    }

    public interface HostCallback {
        void onContextUpdated(android.content.Context arg0);
        void onEvent(String arg0, int arg1, String arg2);
        void onLocationRewardsDisabled();
        void onPlayerEvent(String arg0, String arg1);
        void onScreenEvent(String arg0, String arg1);
        void onStatusEvent(String arg0, String arg1);
        void onTrackingEvent(String arg0, String arg1, String arg2);
    }

    public interface InfoDialog {
        void dismiss();
        boolean isShowing();
        void showError(String arg0, String arg1);
    }

    public interface InputHelper {
        void applyAutofill(android.widget.EditText arg0);
    }

    /**
     * Filled through setCommonCallBack when the callback object implements it.
     */
    public interface JourneyTracker {
        void onBalanceUpdated(String status, java.util.Map<String, ?> balanceMap, String source);
        void updateFunBalance(java.util.Map<String, ?> balanceMap, String journeyKey);
        void handleTokenError(android.content.Context arg0, String arg1);
        boolean hasPendingNavigation(androidx.fragment.app.FragmentActivity arg0);
        boolean isSignupLocked();
        void logGpsStatus(String arg0, String arg1, String arg2, boolean arg3);
        void navigateToScreen(androidx.fragment.app.FragmentActivity arg0, String arg1);
        void saveVersionInfo(android.content.Context arg0, com.google.gson.JsonObject arg1, String arg2);
        void setKycFlag(boolean arg0);
        void showRestrictionMessage(String arg0);
        void updateProfileMap(java.util.HashMap<String,String> arg0);
        void updateWalletBalance(String arg0);
    }

    public static class KycConsent {
        public String consentFlag;
    }

    public interface KycManager {
        void finishKyc();
        void onKycEvent(String arg0, String arg1);
        void refreshKycStatus();
        void resumeKyc();
        void submitOnfidoPanDetails(com.a23.games.kyc.model.OnfidoPandetails arg0);
        void initKyc(com.a23.games.kyc.model.InitKYCResponseModel model, String workflowId);
        void saveKycData(String message, String statusCode);
    }

    public interface KycStatus {
        String getDocumentSubmitted();
    }

    public interface LaunchHelper {
        androidx.activity.result.ActivityResultLauncher getIntentSenderLauncher(androidx.fragment.app.FragmentActivity arg0);
        boolean isLaunchScreen(androidx.fragment.app.FragmentActivity arg0);
        void logLaunchEvent(String arg0, String arg1);
    }

    public interface LoadTimeTracker {
        void addLoadTime(String arg0);
    }

    public interface LobbyFragment {
        void refresh();
    }

    /** The lobby screen, told the new wallet balance after a profile refresh. */
    public interface LobbyActivity {
        void updateBalance(String balance);
    }

    /**
     * Public fields let callers attach the add-cash listener and set refreshLobby directly.
     */
    public static class LobbyListener {
        public AddCashResultListener addCashResultListener;

        public void onAddCashResult(int requestId, String result) {
            // With no listener attached the result is dropped.
            if (addCashResultListener != null) {
                addCashResultListener.onAddCashResult(requestId, result);
            }
        }

        public boolean refreshLobby;
    }

    public interface LocationPreferences {
        boolean isGpsPromptShown();
        boolean isPermissionPromptShown();
    }

    public interface LocationRequest {
        void cancel();
        java.lang.ref.WeakReference<android.app.Activity> getActivityRef();
    }

    public interface LocationResultHandler {
        void handleResult(androidx.activity.result.ActivityResult arg0);
    }

    public interface LocationServiceConnection {
        void disconnect();
        void fetchLocation();
        void removeLocationUpdates();
        void resolveLocationSettings(com.google.android.gms.common.api.ResolvableApiException arg0, androidx.activity.result.ActivityResultLauncher arg1);
    }

    public interface LocationSettingsCallback {
        void onResult(androidx.activity.result.ActivityResult arg0);
    }

    /**
     * setLoginUser stores the user model under this type.
     */
    public interface LoginAckInfo {
        java.util.List<com.a23.games.login.model.GamesAllowed> getGamesAllowed();
        String getLatitude();
        String getLongitude();
        String getState();
        boolean isCheckGPS();
        boolean isGpsChecked();
    }

    public interface LoginCallback {
        void onForgotPasswordDone();
        void openScreen(String arg0);
        void openSignup();
    }

    /**
     * getLoginContext and getLoginSourceData supply method references to getLoginType for this
     * interface and LoginSourceData.
     */
    public interface LoginContext {
        String getLoginType();
    }

    public interface LoginDialog {
        void closeLoginFlow();
        void dismiss();
        boolean isShowing();
        void showError(String arg0, String arg1);
        void showPopupMessage(String arg0, String arg1);
    }

    public interface LoginErrorDialog {
        boolean isShowing();
        void setErrorText(String arg0);
    }

    public interface LoginHandler {
        void navigateBack();
    }

    public static class LoginScreen {
        public android.app.Activity activity;
    }

    public interface LoginSourceData {
        String getLoginType();
    }

    public interface LoginView {
        void refreshView();
        void showLoginDialog(String arg0);
        void showLoginError(String arg0, String arg1);
        void showLoginErrorDialog(String arg0, String arg1, Object arg2, String arg3);
        void showLoginErrorDialog(String arg0, String arg1, com.a23.games.login.model.ErrorModel arg2, String arg3);
        void showLoginOtp(String arg0);
        void showScreen(String arg0);
    }

    public interface LogoutCallback {
        void onLogout();
        void onLogoutComplete(String arg0);
    }

    public interface LowMemoryListener {
        void onLowMemory();
    }

    public interface ManagePaymentsScreen {
        void onMobileVerified();
    }

    public interface MissionsFragment {
        void onScratchCardRedeemed(com.a23.games.giftvouchers.models.GVScratchcardModel arg0);
        void showRedeemError(String arg0);
        void showRedeemSuccess(String arg0);
        void showScratchCardDialog(com.a23.games.giftvouchers.models.GVScratchcardModel arg0);
        void updateVouchers(com.a23.games.giftvouchers.models.GiftVouchersModelData arg0);
    }

    public interface MobileDialog {
        boolean isShowing();
        void showMessage(String arg0);
    }

    public interface MobileOtpDialog {
        boolean isShowing();
        void submitOtp();
    }

    public interface MobileVerificationDialog {
        void dismiss();
        boolean isShowing();
        void showError(String arg0);
    }

    public interface NavigationHandler {
        void navigate(android.content.Context arg0, java.util.HashMap<String,String> arg1);
    }

    public interface Navigator {
        void navigate(android.content.Context arg0, java.util.HashMap<String,String> arg1);
    }

    public static class NotificationCache {
        public java.util.ArrayList<Object> items = new java.util.ArrayList<>();
    }

    public interface NotificationSettings {
        boolean isEnabled();
    }

    /**
     * getOtpVerifyDialog wraps the timer dialog in this interface.
     */
    public interface OtpVerifyDialog {
        void dismiss();
        boolean isShowing();
        void showOtpError(String arg0);
    }

    /**
     * getPaymentOrderData supplies this as a method reference to the razorpay order.
     */
    public interface PaymentOrderData {
        String getOrderId();
    }

    public interface PlatformCallback {
        void handleMissingUser(com.a23.games.activity.WebViewActivity arg0);
        void onLocationDeepLink(android.content.Context arg0, java.util.HashMap arg1);
        void onPageOpened(String arg0);
        void onWebViewReady(android.webkit.WebView arg0);
        void openSection(String arg0);
        void updateMissionState(boolean arg0, String arg1);
        void shareContent(android.content.Context context, HashMap<String, Object> payload);
        void showFragment(androidx.fragment.app.FragmentActivity activity, HashMap<String, Object> deepLinkMap);
        void trackUserProperties(HashMap<String, Object> properties);
        void showRewardPopup(HashMap<String, Object> eventProperties);
        void showPromoBanner(String source);
        void resetGame();
        boolean isFeatureEnabled(com.app.location.LocationFeature feature);
    }

    public static class PlatformConfig {
        public String platform;
        public boolean homeLobbyEnabled;
        public boolean isHomeLobbyEnabled() {
            return homeLobbyEnabled;
        }
        public boolean homeLobbySupported;
        public boolean isHomeLobbySupported() {
            return homeLobbySupported;
        }
    }

    public interface PlatformDetails {
        boolean isAccessAllowed();
        boolean isComplianceAllowed();
    }

    public static class PlatformInfo {
        public String channel;
        public String platformId;
        public String platformName;
    }

    public interface PlatformListener {
        boolean isLocationCheckRequired(com.app.location.LocationFeature feature);
        void onGamePassesReceived(com.google.gson.JsonArray passes);
        void exitGame();
        void hideLoader();
        boolean isLocationCheckPending();
        void logEvent(String arg0, android.os.Bundle arg1);
        void logScreenEvent(String arg0, String arg1);
        void onAceLevelNameUpdated(String arg0);
        void onAceLevelUpdated(java.util.HashMap<String,String> arg0);
        void onKycStatusChanged(boolean arg0);
        void onLoginGiftVoucherUnavailable();
        void onLoginResponse(String arg0, java.util.HashMap<String,String> arg1, String arg2);
        void onLogout(String arg0, String arg1, String arg2);
        void onMissionsNudge(boolean arg0, String arg1);
        void onNoGiftVoucher();
        void onOfferNudge(boolean arg0);
        void onPgOrderUpdated();
        void onPokerLeaderboardInsert(String arg0);
        void onRummyLeaderboardUpdate(String arg0);
        void onSocketResponse(String arg0);
        void onUapUpdated(int arg0);
        void onVersionUpdate(String arg0);
        void openAddTable(android.content.Context arg0);
        void openGamePass(androidx.fragment.app.FragmentActivity arg0, java.util.HashMap<String,String> arg1);
        void openRummy(java.util.HashMap<String,String> arg0);
        void showMandatoryUpgrade(com.a23.games.loginredesign.A23GamesLoginActivity arg0, String arg1);
        void trackPlotlineEvent(String arg0, java.util.HashMap arg1);
    }

    /**
     * The container's playerConfig implements this from the stored user model.
     */
    public interface PlayerConfig {
        String getShieldOnAutoLogin();
        boolean isSelfiePending();
    }

    public interface PlotlineTracker {
        void setPushToken(String arg0);
        void trackEvent(String arg0, java.util.HashMap<String,Object> arg1);
    }

    public interface PopupErrorDialog {
        boolean isShowing();
        void showError(String arg0, String arg1);
    }

    public interface PreferencesManager {
        void refreshUserPreferences(android.content.Context arg0);
    }

    public interface ProfileFragment {
        void setDisplayNameEditable(boolean arg0);
        void updateUserData(java.util.HashMap<String,String> arg0);
    }

    public interface ProfileLoader {
        void dismissLoader();
        void fetchProfile(com.a23.games.activity.KycActivity arg0);
    }

    public interface PushPermissionListener {
        void onPushPermissionGranted();
    }

    /**
     * getReferralData supplies this as a lambda over loginDetails.
     */
    public interface ReferralData {
        String getReferralCode();
    }

    public static class ReferralDialog {
        public ReferralDialogViews binding = new ReferralDialogViews();

        /** The referral dialog's views that other screens act on. */
        public static class ReferralDialogViews {
            public android.view.View cancelReferalDialog;
        }

        /**
         * isShowing reports the showing flag, which callers set.
         */
        public boolean showing;
        public boolean isShowing() {
            return showing;
        }
    }

    public interface RestrictionManager {
        boolean isPendingCheck();
        boolean shouldShow(android.content.Context arg0);
        void showRestrictionDialog(android.content.Context arg0, String arg1);
    }

    /**
     * The container's screenTracker sends each name to the Plotline helper.
     */
    public interface ScreenTracker {
        void trackScreen(String arg0);
    }

    /**
     * getSelectedMission supplies this from the selected voucher's amount.
     */
    public interface SelectedMission {
        String getAmount();
    }

    /**
     * getSelectedPayment fills this from the stored location data.
     */
    public interface SelectedPayment {
        String getGateway();
        String getMode();
        String getType();
    }

    public static class SelectedPaymentOption {
        public String paymentType;
    }

    public static class SessionData {
        public String accessToken;
        public String baseUrl;
        public String sessionId;
        public String tag;
    }

    public static class SessionInfo {
        public String claimSource;
    }

    public interface SessionManager {
        void logLoginEvent(org.json.JSONObject arg0, String arg1, String arg2);
        void logTokenError(String arg0, String arg1, String arg2);
        void openLaunchLogin(android.content.Context arg0, String arg1);
        void sendLobbyEvent(android.content.Context arg0);
        void setScreenName(String arg0);
        void stopLoginTimer();
    }

    public static class Settings {
        public String notificationTag;
        public String loginAlertFlag;
        public void setLoginAlertFlag(String loginAlertFlag) {
            this.loginAlertFlag = loginAlertFlag;
        }
    }

    public interface SignupOtpDialog {
        boolean isShowing();
        void submitOtp(String arg0);
    }

    public interface SnackDialog {
        void dismiss();
        boolean isShowing();
        void showSnack(String arg0);
    }

    public interface SocialData {
        String getLinkFlag();
        String getLinkedMobile();
        String getMobileNumber();
    }

    public interface SocialLoginListener {
        void onFacebookLoginSuccess(String arg0);
    }

    /**
     * getSocketSession supplies this as a reference to the socket manager's sendMessage2.
     */
    public interface SocketSession {
        void setSocketSessionId(String arg0);
    }

    public interface SplashController {
        void refreshStatus();
    }

    /**
     * getTourneyHandler supplies this as a reference to the host's sendAdjustEvent.
     */
    public interface TourneyHandler {
        void onTourneyGiftVoucherApplied(java.util.HashMap<String,String> arg0);
    }

    public interface TourneyTicketDialog {
        void handleTicketResult(com.a23.games.giftvouchers.models.GVScratchcardModel arg0);
        boolean isShowing();
        void showError(String arg0);
    }

    public interface Tracker {
        HashMap<String, String> getDeeplinkParams();
        void setUserId(String arg0);
        void trackEvent(String arg0, java.util.HashMap<String,Object> arg1);
        void trackLoginEvent(String arg0, java.util.HashMap<String,Object> arg1);
        void trackTimeEvent(String arg0, String arg1);
    }

    public interface TrafficLogger {
        void reset();
    }

    public static class UpgradeConfig {
        public String buildType;
        public String carromUpgradeUrl;
        public String cashUpgradeUrl;
        public String loginUpgradeUrl;
        public String poolUpgradeUrl;
    }

    public interface UpgradeManager {
        void launchUpgrade(android.content.Context arg0, String arg1);
    }

    public static class UrlConfig {
        public String baseUrl;
        public String termsUrl;
    }

    /**
     * getUser wraps the stored user model in this interface.
     */
    public interface User {
        String getPlayerId();
        String getUserId();
    }

    /**
     * setLoginUser builds a new one from the user model's id, state and avatar; stateCode and the
     * Facebook fields are not written in this class.
     */
    public static class UserData {
        public String avatarUrl;
        public String state;
        public String stateCode;
        public String facebookEnabled;
        public String getFacebookEnabled() {
            return facebookEnabled;
        }
        public String facebookId;
        public String getFacebookId() {
            return facebookId;
        }
        public String userId;
        public String getUserId() {
            return userId;
        }
    }

    /**
     * setUserModel copies userId and screenName into the container's single instance.
     */
    public static class UserDetails {
        public String loginId;
        public String userId;
        public String screenName;
        public String getScreenName() {
            return screenName;
        }
        public String getUserId() {
            return userId;
        }
    }

    public static class UserInfo {
        public String gameType;
        public String accountStatus;
        public String getAccountStatus() {
            return accountStatus;
        }
        public String balance;
        public String getBalance() {
            return balance;
        }
        public String lastDepositedAmount;
        public String getLastDepositedAmount() {
            return lastDepositedAmount;
        }
        public String playerId;
        public String getPlayerId() {
            return playerId;
        }
        public String playerName;
        public String getPlayerName() {
            return playerName;
        }
        public String playerTier;
        public String getPlayerTier() {
            return playerTier;
        }
        public String totalBalance;
        public String getTotalBalance() {
            return totalBalance;
        }
        public String username;
        public String getUsername() {
            return username;
        }
        public boolean cashPlayer;
        public boolean isCashPlayer() {
            return cashPlayer;
        }
    }

    public interface VerificationScreen {
        void showDigilockerError(String arg0, String arg1);
    }

    public interface WebViewObserver {
        void onWebViewCreated(android.webkit.WebView arg0);
    }

    /**
     * getWelcomeAddCash wraps the stored welcome request in this interface.
     */
    public interface WelcomeAddCash {
        String getBonusCode();
        GstBonus getGstBonus();
        String getSource();

        interface GstBonus {
            String getBonusCode();
        }
    }

    public static class ZoneDetails {
        public String zoneCode;
    }

    public interface TicketDialogHost {
        void showTicketDialog(String voucherAmount);
    }

    public interface VoucherApplyListener {
        void onVoucherApplied(String voucherAmount);
    }

    public interface GpsStatusListener {
        void onGpsStatusChanged(boolean allowed);
    }

    /**
     * setBuildModel writes both fields of the container's instance.
     */
    public static class ChannelData {
        public String channel;
        public String appVersion;
    }

    /**
     * setBuildModel writes channelCode and version.
     */
    public static class ConfigData {
        public String channelCode;
        public String version;
    }

    public static class DortarixConfig {
        public String merchantId;
        public String clientId;
        public String environment;
        public String service;
    }

    public static class ServerConfig {
        public String url;
    }

    /** Keeps the socket logs posted to it until they are taken. */

    public static class EventStore {
        /**
         * Guarded by the store's own lock through its two synchronized methods.
         */
        private final java.util.ArrayList<String> logs = new java.util.ArrayList<>();

        public synchronized void post(java.util.List<String> newLogs, Boolean flush) {
            // A null list adds nothing.
            if (newLogs != null) {
                logs.addAll(newLogs);
            }
            // Flush runs after the add, so with flush true the new logs are discarded together
            // with the old ones.
            if (Boolean.TRUE.equals(flush)) {
                logs.clear();
            }
        }

        public synchronized java.util.List<String> take() {
            // Returns a copy and empties the store, so each log is handed out once; an empty store
            // gives an empty list.
            java.util.List<String> taken = new java.util.ArrayList<>(logs);
            logs.clear();
            return taken;
        }
    }

    /**
     * Held in deeplinkHandler, separate from the DeepLinkHandler slot.
     */
    public interface DeeplinkHandler {
        void openDeeplink(android.content.Context context, Object deeplinkData);
    }

    public interface RedirectionHandler {
        void handleRedirection(android.content.Context context, java.util.Map<String, String> data);
    }

    public static class ReferralConfig {
        public String referralAmount;

        public String getReferralAmount() {
            return referralAmount;
        }
    }

    public static class LoginConfig {
        public boolean facebookEnabled;

        public boolean isFacebookEnabled() {
            return facebookEnabled;
        }
    }

    public static class RummyProfile {
        public String balance;
        public String subscriptionType;
        public String userId;
        public String recordId;
        public String kycStatus;
        public String panStatus;
        public String kycDocNumber;
        public String name;
        public String loginId;
        public String profileData;
        public boolean hyperKycEnabled;

        public String getRecordId() {
            return recordId;
        }

        public String getKycStatus() {
            return kycStatus;
        }

        public String getPanStatus() {
            return panStatus;
        }

        public String getKycDocNumber() {
            return kycDocNumber;
        }

        public String getName() {
            return name;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getProfileData() {
            return profileData;
        }

        public boolean isHyperKycEnabled() {
            return hyperKycEnabled;
        }

        public String getBalance() {
            return balance;
        }

        public String getSubscriptionType() {
            return subscriptionType;
        }
    }

    /** The host's analytics sink for platform events (an event name, or a timestamp, type and detail). */
    public interface PlatformEventLogger {
        void logEvent(String eventName);

        void logEvent(String timeStamp, String type, String data);
    }

    /**
     * getWalletManager supplies this as a reference to the host's refreshWallet.
     */
    public interface WalletManager {
        void refreshWallet();
    }

    public interface NewContactUsListener {
        void updateNewContactUsData(com.a23.games.hambergermenu.model.NewContactUsDataModel data);
    }

    /**
     * LobbyListener forwards add-cash results to this when one is attached.
     */
    public interface AddCashResultListener {
        void onAddCashResult(int requestId, String result);
    }
}
