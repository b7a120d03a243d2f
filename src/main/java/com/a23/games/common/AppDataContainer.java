package com.a23.games.common;

public class AppDataContainer {
    private static AppDataContainer instance;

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
    private __T_aadhaarDialog aadhaarDialog;
    public __T_aadhaarDialog getAadhaarDialog() {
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
    private __T_aadhaarUpload aadhaarUpload;
    public __T_aadhaarUpload getAadhaarUpload() {
        return aadhaarUpload;
    }
    private __T_aadhaarUploadActivity aadhaarUploadActivity;
    public __T_aadhaarUploadActivity getAadhaarUploadActivity() {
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
    private __T_accessConfig accessConfig;
    public __T_accessConfig getAccessConfig() {
        return accessConfig;
    }
    private com.a23.games.common.AccountAlertDialog accountAlertDialog;
    public void setAccountAlertDialog(com.a23.games.common.AccountAlertDialog accountAlertDialog) {
        this.accountAlertDialog = accountAlertDialog;
    }
    private __T_accountAlertState accountAlertState;
    public __T_accountAlertState getAccountAlertState() {
        return accountAlertState;
    }
    private boolean accountPasswordActive;
    public void setAccountPasswordActive(boolean accountPasswordActive) {
        this.accountPasswordActive = accountPasswordActive;
    }
    private __T_accountPasswordDialog accountPasswordDialog;
    public __T_accountPasswordDialog getAccountPasswordDialog() {
        return accountPasswordDialog;
    }
    public void setAccountPasswordDialog(__T_accountPasswordDialog accountPasswordDialog) {
        this.accountPasswordDialog = accountPasswordDialog;
    }
    private __T_aceLevelBadges aceLevelBadges;
    public __T_aceLevelBadges getAceLevelBadges() {
        return aceLevelBadges;
    }
    private __T_aceLevelMap aceLevelMap;
    public __T_aceLevelMap getAceLevelMap() {
        return aceLevelMap;
    }
    private String actionState;
    public void setActionState(String actionState) {
        this.actionState = actionState;
    }
    private __T_activeDialog activeDialog;
    public __T_activeDialog getActiveDialog() {
        return activeDialog;
    }
    public void setActiveDialog(__T_activeDialog activeDialog) {
        this.activeDialog = activeDialog;
    }
    private com.a23.games.playermenu.PlayerMenuFragment activeFragment;
    public com.a23.games.playermenu.PlayerMenuFragment getActiveFragment() {
        return activeFragment;
    }
    public void setActiveFragment(com.a23.games.playermenu.PlayerMenuFragment activeFragment) {
        this.activeFragment = activeFragment;
    }
    private __T_activeMission activeMission;
    public __T_activeMission getActiveMission() {
        return activeMission;
    }
    private __T_activeVerificationScreen activeVerificationScreen;
    public __T_activeVerificationScreen getActiveVerificationScreen() {
        return activeVerificationScreen;
    }
    private __T_activeVouchers activeVouchers;
    public __T_activeVouchers getActiveVouchers() {
        return activeVouchers;
    }
    private __T_activityContext activityContext;
    public __T_activityContext getActivityContext() {
        return activityContext;
    }
    private __T_activityOrNull activityOrNull;
    public __T_activityOrNull getActivityOrNull() {
        return activityOrNull;
    }
    private __T_activityVoucher activityVoucher;
    public __T_activityVoucher getActivityVoucher() {
        return activityVoucher;
    }
    private __T_adGroup adGroup;
    public __T_adGroup getAdGroup() {
        return adGroup;
    }
    private __T_adSet adSet;
    public __T_adSet getAdSet() {
        return adSet;
    }
    private boolean addCashAllowed;
    public boolean isAddCashAllowed() {
        return addCashAllowed;
    }
    private __T_addCashConfig addCashConfig;
    public __T_addCashConfig getAddCashConfig() {
        return addCashConfig;
    }
    private com.a23.games.gstWallet.AddCashDialog addCashDialog;
    public void setAddCashDialog(com.a23.games.gstWallet.AddCashDialog addCashDialog) {
        this.addCashDialog = addCashDialog;
    }
    private int addCashLimit;
    public void setAddCashLimit(int addCashLimit) {
        this.addCashLimit = addCashLimit;
    }
    private __T_addCashLimitActivity addCashLimitActivity;
    public __T_addCashLimitActivity getAddCashLimitActivity() {
        return addCashLimitActivity;
    }
    private __T_addCashLimitDialog addCashLimitDialog;
    public __T_addCashLimitDialog getAddCashLimitDialog() {
        return addCashLimitDialog;
    }
    public void setAddCashLimitDialog(__T_addCashLimitDialog addCashLimitDialog) {
        this.addCashLimitDialog = addCashLimitDialog;
    }
    private com.a23.games.addcashlimit.model.AddCashLimitResponse addCashLimitResponse;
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
    private __T_addCashRequest addCashRequest;
    public void setAddCashRequest(__T_addCashRequest addCashRequest) {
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
    private __T_alertDialog alertDialog;
    public __T_alertDialog getAlertDialog() {
        return alertDialog;
    }
    private __T_analytics analytics;
    public __T_analytics getAnalytics() {
        return analytics;
    }
    private boolean analyticsEnabled;
    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }
    private __T_analyticsHelper analyticsHelper;
    public __T_analyticsHelper getAnalyticsHelper() {
        return analyticsHelper;
    }
    private __T_analyticsManager analyticsManager;
    public __T_analyticsManager getAnalyticsManager() {
        return analyticsManager;
    }
    private __T_analyticsTracker analyticsTracker;
    public __T_analyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }
    private __T_appConfig appConfig;
    public __T_appConfig getAppConfig() {
        return appConfig;
    }
    private __T_appContext appContext;
    public __T_appContext getAppContext() {
        return appContext;
    }
    public void setAppContext(__T_appContext appContext) {
        this.appContext = appContext;
    }
    private __T_appInfo appInfo;
    public __T_appInfo getAppInfo() {
        return appInfo;
    }
    private __T_appOpenList appOpenList;
    public __T_appOpenList getAppOpenList() {
        return appOpenList;
    }
    private long appStartTime;
    public void setAppStartTime(long appStartTime) {
        this.appStartTime = appStartTime;
    }
    private __T_appUserModel appUserModel;
    public __T_appUserModel getAppUserModel() {
        return appUserModel;
    }
    private com.example.games.GamesApplication application;
    public void setApplication(com.example.games.GamesApplication application) {
        this.application = application;
    }
    private __T_apxorStatus apxorStatus;
    public __T_apxorStatus getApxorStatus() {
        return apxorStatus;
    }
    private __T_apxorTracker apxorTracker;
    public __T_apxorTracker getApxorTracker() {
        return apxorTracker;
    }
    private __T_attachedDocPath attachedDocPath;
    public __T_attachedDocPath getAttachedDocPath() {
        return attachedDocPath;
    }
    private __T_authFlow authFlow;
    public __T_authFlow getAuthFlow() {
        return authFlow;
    }
    private __T_authMode authMode;
    public __T_authMode getAuthMode() {
        return authMode;
    }
    private __T_authToken authToken;
    public __T_authToken getAuthToken() {
        return authToken;
    }
    private String autoLogin;
    public String getAutoLogin() {
        return autoLogin;
    }
    public void setAutoLogin(String autoLogin) {
        this.autoLogin = autoLogin;
    }
    private __T_balanceDialog balanceDialog;
    public __T_balanceDialog getBalanceDialog() {
        return balanceDialog;
    }
    private __T_bannerModel bannerModel;
    public __T_bannerModel getBannerModel() {
        return bannerModel;
    }
    private __T_baseActivity baseActivity;
    public __T_baseActivity getBaseActivity() {
        return baseActivity;
    }
    private __T_baseResponse baseResponse;
    public __T_baseResponse getBaseResponse() {
        return baseResponse;
    }
    private String blockMessage;
    public void setBlockMessage(String blockMessage) {
        this.blockMessage = blockMessage;
    }
    private String bonusCode;
    public void setBonusCode(String bonusCode) {
        this.bonusCode = bonusCode;
    }
    private __T_bonusData bonusData;
    public __T_bonusData getBonusData() {
        return bonusData;
    }
    private __T_bonusDetailsDialog bonusDetailsDialog;
    public __T_bonusDetailsDialog getBonusDetailsDialog() {
        return bonusDetailsDialog;
    }
    private __T_bonusFragment bonusFragment;
    public void setBonusFragment(__T_bonusFragment bonusFragment) {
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
    private __T_bottomSheet bottomSheet;
    public __T_bottomSheet getBottomSheet() {
        return bottomSheet;
    }
    private __T_buildModel buildModel;
    public __T_buildModel getBuildModel() {
        return buildModel;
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
    private __T_campaignData campaignData;
    public __T_campaignData getCampaignData() {
        return campaignData;
    }
    private __T_capturedFile capturedFile;
    public __T_capturedFile getCapturedFile() {
        return capturedFile;
    }
    public void setCapturedFile(__T_capturedFile capturedFile) {
        this.capturedFile = capturedFile;
    }
    private __T_capturedImageFile capturedImageFile;
    public __T_capturedImageFile getCapturedImageFile() {
        return capturedImageFile;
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
    private __T_channelInfo channelInfo;
    public __T_channelInfo getChannelInfo() {
        return channelInfo;
    }
    private __T_claimedVouchers claimedVouchers;
    public __T_claimedVouchers getClaimedVouchers() {
        return claimedVouchers;
    }
    private __T_commonConfig commonConfig;
    public __T_commonConfig getCommonConfig() {
        return commonConfig;
    }
    private __T_commonDialog commonDialog;
    public __T_commonDialog getCommonDialog() {
        return commonDialog;
    }
    public void setCommonDialog(__T_commonDialog commonDialog) {
        this.commonDialog = commonDialog;
    }
    private __T_communicationCallback communicationCallback;
    public __T_communicationCallback getCommunicationCallback() {
        return communicationCallback;
    }
    private __T_config config;
    public __T_config getConfig() {
        return config;
    }
    private __T_configList configList;
    public __T_configList getConfigList() {
        return configList;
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
    private __T_context context;
    public __T_context getContext() {
        return context;
    }
    private __T_couponsFragment couponsFragment;
    public void setCouponsFragment(__T_couponsFragment couponsFragment) {
        this.couponsFragment = couponsFragment;
    }
    private __T_currentActivity currentActivity;
    public __T_currentActivity getCurrentActivity() {
        return currentActivity;
    }
    public void setCurrentActivity(__T_currentActivity currentActivity) {
        this.currentActivity = currentActivity;
    }
    private __T_currentContext currentContext;
    public __T_currentContext getCurrentContext() {
        return currentContext;
    }
    private com.games.dialogs.ForgotPasswordDialog currentDialog;
    public com.games.dialogs.ForgotPasswordDialog getCurrentDialog() {
        return currentDialog;
    }
    public void setCurrentDialog(com.games.dialogs.ForgotPasswordDialog currentDialog) {
        this.currentDialog = currentDialog;
    }
    private String currentFlow;
    public void setCurrentFlow(String currentFlow) {
        this.currentFlow = currentFlow;
    }
    private __T_currentFragmentActivity currentFragmentActivity;
    public __T_currentFragmentActivity getCurrentFragmentActivity() {
        return currentFragmentActivity;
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
    private String currentScreen;
    public String getCurrentScreen() {
        return currentScreen;
    }
    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
    }
    private __T_currentScreenName currentScreenName;
    public __T_currentScreenName getCurrentScreenName() {
        return currentScreenName;
    }
    private __T_currentTab currentTab;
    public __T_currentTab getCurrentTab() {
        return currentTab;
    }
    private __T_currentUser currentUser;
    public __T_currentUser getCurrentUser() {
        return currentUser;
    }
    private __T_currentUserModel currentUserModel;
    public __T_currentUserModel getCurrentUserModel() {
        return currentUserModel;
    }
    private __T_dataStore dataStore;
    public __T_dataStore getDataStore() {
        return dataStore;
    }
    private __T_deepLinkHandler deepLinkHandler;
    public __T_deepLinkHandler getDeepLinkHandler() {
        return deepLinkHandler;
    }
    private __T_deepLinkParams deepLinkParams;
    public __T_deepLinkParams getDeepLinkParams() {
        return deepLinkParams;
    }
    private __T_deepLinkSource deepLinkSource;
    public __T_deepLinkSource getDeepLinkSource() {
        return deepLinkSource;
    }
    private java.util.HashMap<String,String> deeplinkMap;
    public void setDeeplinkMap(java.util.HashMap<String,String> deeplinkMap) {
        this.deeplinkMap = deeplinkMap;
    }
    private __T_deeplinkRouter deeplinkRouter;
    public __T_deeplinkRouter getDeeplinkRouter() {
        return deeplinkRouter;
    }
    private __T_deeplinkSource deeplinkSource;
    public __T_deeplinkSource getDeeplinkSource() {
        return deeplinkSource;
    }
    private com.games.dialogs.TwoButtonDialog2 deleteAttachmentDialog;
    public void setDeleteAttachmentDialog(com.games.dialogs.TwoButtonDialog2 deleteAttachmentDialog) {
        this.deleteAttachmentDialog = deleteAttachmentDialog;
    }
    private __T_detectedState detectedState;
    public __T_detectedState getDetectedState() {
        return detectedState;
    }
    private __T_deviceDetails deviceDetails;
    public __T_deviceDetails getDeviceDetails() {
        return deviceDetails;
    }
    private __T_deviceInfo deviceInfo;
    public __T_deviceInfo getDeviceInfo() {
        return deviceInfo;
    }
    private __T_dialogActivity dialogActivity;
    public __T_dialogActivity getDialogActivity() {
        return dialogActivity;
    }
    private __T_dialogListener dialogListener;
    public __T_dialogListener getDialogListener() {
        return dialogListener;
    }
    private String dialogSource;
    public void setDialogSource(String dialogSource) {
        this.dialogSource = dialogSource;
    }
    private com.a23.games.kyc.model.DigiLockerModel digiLockerModel;
    public void setDigiLockerModel(com.a23.games.kyc.model.DigiLockerModel digiLockerModel) {
        this.digiLockerModel = digiLockerModel;
    }
    private __T_digilockerActivity digilockerActivity;
    public __T_digilockerActivity getDigilockerActivity() {
        return digilockerActivity;
    }
    private __T_digilockerHandler digilockerHandler;
    public __T_digilockerHandler getDigilockerHandler() {
        return digilockerHandler;
    }
    private com.games.dialogs.DisconnectionDialog disconnectionDialog;
    public com.games.dialogs.DisconnectionDialog getDisconnectionDialog() {
        return disconnectionDialog;
    }
    public void setDisconnectionDialog(com.games.dialogs.DisconnectionDialog disconnectionDialog) {
        this.disconnectionDialog = disconnectionDialog;
    }
    private String documentName;
    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }
    private __T_emailOtpDialog emailOtpDialog;
    public __T_emailOtpDialog getEmailOtpDialog() {
        return emailOtpDialog;
    }
    private String enteredMobileNumber;
    public void setEnteredMobileNumber(String enteredMobileNumber) {
        this.enteredMobileNumber = enteredMobileNumber;
    }
    private __T_environmentConfig environmentConfig;
    public __T_environmentConfig getEnvironmentConfig() {
        return environmentConfig;
    }
    private __T_errorDialog errorDialog;
    public __T_errorDialog getErrorDialog() {
        return errorDialog;
    }
    private __T_eventListener eventListener;
    public __T_eventListener getEventListener() {
        return eventListener;
    }
    private __T_eventLogger eventLogger;
    public __T_eventLogger getEventLogger() {
        return eventLogger;
    }
    private __T_eventLogs eventLogs;
    public __T_eventLogs getEventLogs() {
        return eventLogs;
    }
    private __T_eventTracker eventTracker;
    public __T_eventTracker getEventTracker() {
        return eventTracker;
    }
    private __T_existingAccountDialog existingAccountDialog;
    public __T_existingAccountDialog getExistingAccountDialog() {
        return existingAccountDialog;
    }
    private __T_experianDialog experianDialog;
    public __T_experianDialog getExperianDialog() {
        return experianDialog;
    }
    private __T_expiredVouchers expiredVouchers;
    public __T_expiredVouchers getExpiredVouchers() {
        return expiredVouchers;
    }
    private __T_expiryUrl expiryUrl;
    public __T_expiryUrl getExpiryUrl() {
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
    private __T_fallbackUsername fallbackUsername;
    public __T_fallbackUsername getFallbackUsername() {
        return fallbackUsername;
    }
    private com.a23.games.login.SocialLogin.FbDataModel fbData;
    public com.a23.games.login.SocialLogin.FbDataModel getFbData() {
        return fbData;
    }
    public void setFbData(com.a23.games.login.SocialLogin.FbDataModel fbData) {
        this.fbData = fbData;
    }
    private __T_featureAccess featureAccess;
    public __T_featureAccess getFeatureAccess() {
        return featureAccess;
    }
    private __T_featureConfig featureConfig;
    public __T_featureConfig getFeatureConfig() {
        return featureConfig;
    }
    private __T_firebaseAppInstanceId firebaseAppInstanceId;
    public __T_firebaseAppInstanceId getFirebaseAppInstanceId() {
        return firebaseAppInstanceId;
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
    private com.a23.games.login.model.BannerModel footerLoginBanner;
    public com.a23.games.login.model.BannerModel getFooterLoginBanner() {
        return footerLoginBanner;
    }
    public void setFooterLoginBanner(com.a23.games.login.model.BannerModel footerLoginBanner) {
        this.footerLoginBanner = footerLoginBanner;
    }
    private __T_footerSignupBanner footerSignupBanner;
    public __T_footerSignupBanner getFooterSignupBanner() {
        return footerSignupBanner;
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
        this.forgotPasswordDialog = forgotPasswordDialog;
    }
    private String forgotPasswordLoginId;
    public void setForgotPasswordLoginId(String forgotPasswordLoginId) {
        this.forgotPasswordLoginId = forgotPasswordLoginId;
    }
    private boolean fromKycSetPassword;
    public void setFromKycSetPassword(boolean fromKycSetPassword) {
        this.fromKycSetPassword = fromKycSetPassword;
    }
    private boolean galleryOpen;
    public void setGalleryOpen(boolean galleryOpen) {
        this.galleryOpen = galleryOpen;
    }
    private __T_gameCallbacks gameCallbacks;
    public __T_gameCallbacks getGameCallbacks() {
        return gameCallbacks;
    }
    private __T_gameHolder gameHolder;
    public __T_gameHolder getGameHolder() {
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
    private __T_gamePassCount gamePassCount;
    public __T_gamePassCount getGamePassCount() {
        return gamePassCount;
    }
    private __T_gameSession gameSession;
    public __T_gameSession getGameSession() {
        return gameSession;
    }
    private String giftVoucherAction;
    public void setGiftVoucherAction(String giftVoucherAction) {
        this.giftVoucherAction = giftVoucherAction;
    }
    private com.games.dialogs.GiftVoucherDialog giftVoucherDialog;
    public com.games.dialogs.GiftVoucherDialog getGiftVoucherDialog() {
        return giftVoucherDialog;
    }
    public void setGiftVoucherDialog(com.games.dialogs.GiftVoucherDialog giftVoucherDialog) {
        this.giftVoucherDialog = giftVoucherDialog;
    }
    private __T_giftVoucherPage giftVoucherPage;
    public void setGiftVoucherPage(__T_giftVoucherPage giftVoucherPage) {
        this.giftVoucherPage = giftVoucherPage;
    }
    private __T_giftVoucherUrl giftVoucherUrl;
    public __T_giftVoucherUrl getGiftVoucherUrl() {
        return giftVoucherUrl;
    }
    private __T_giftVouchersActivity giftVouchersActivity;
    public __T_giftVouchersActivity getGiftVouchersActivity() {
        return giftVouchersActivity;
    }
    public void setGiftVouchersActivity(__T_giftVouchersActivity giftVouchersActivity) {
        this.giftVouchersActivity = giftVouchersActivity;
    }
    private __T_gpsLocation gpsLocation;
    public __T_gpsLocation getGpsLocation() {
        return gpsLocation;
    }
    private String gpsStatus;
    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }
    private __T_gpsStatusListener gpsStatusListener;
    public __T_gpsStatusListener getGpsStatusListener() {
        return gpsStatusListener;
    }
    private Boolean gstEnabled;
    public void setGstEnabled(Boolean gstEnabled) {
        this.gstEnabled = gstEnabled;
    }
    private __T_gstWalletActivity gstWalletActivity;
    public __T_gstWalletActivity getGstWalletActivity() {
        return gstWalletActivity;
    }
    private com.a23.games.gstWallet.GSTWalletRequest gstWalletRequest;
    public void setGstWalletRequest(com.a23.games.gstWallet.GSTWalletRequest gstWalletRequest) {
        this.gstWalletRequest = gstWalletRequest;
    }
    private com.games.dialogs.GuidelinesDialog guidelinesDialog;
    public void setGuidelinesDialog(com.games.dialogs.GuidelinesDialog guidelinesDialog) {
        this.guidelinesDialog = guidelinesDialog;
    }
    private __T_headers headers;
    public __T_headers getHeaders() {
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
    private __T_homeActivity homeActivity;
    public __T_homeActivity getHomeActivity() {
        return homeActivity;
    }
    private __T_homeBanner homeBanner;
    public __T_homeBanner getHomeBanner() {
        return homeBanner;
    }
    private __T_homeContext homeContext;
    public __T_homeContext getHomeContext() {
        return homeContext;
    }
    private __T_homeFragment homeFragment;
    public __T_homeFragment getHomeFragment() {
        return homeFragment;
    }
    private __T_homePageData homePageData;
    public __T_homePageData getHomePageData() {
        return homePageData;
    }
    private __T_hostCallback hostCallback;
    public __T_hostCallback getHostCallback() {
        return hostCallback;
    }
    private __T_hyperKycActivity hyperKycActivity;
    public __T_hyperKycActivity getHyperKycActivity() {
        return hyperKycActivity;
    }
    private __T_infoDialog infoDialog;
    public __T_infoDialog getInfoDialog() {
        return infoDialog;
    }
    public void setInfoDialog(__T_infoDialog infoDialog) {
        this.infoDialog = infoDialog;
    }
    private __T_inputHelper inputHelper;
    public __T_inputHelper getInputHelper() {
        return inputHelper;
    }
    private __T_journeyTracker journeyTracker;
    public __T_journeyTracker getJourneyTracker() {
        return journeyTracker;
    }
    private __T_kycAction kycAction;
    public __T_kycAction getKycAction() {
        return kycAction;
    }
    private com.a23.games.activity.KycActivity kycActivity;
    public com.a23.games.activity.KycActivity getKycActivity() {
        return kycActivity;
    }
    public void setKycActivity(com.a23.games.activity.KycActivity kycActivity) {
        this.kycActivity = kycActivity;
    }
    private __T_kycBannerUrl kycBannerUrl;
    public __T_kycBannerUrl getKycBannerUrl() {
        return kycBannerUrl;
    }
    private __T_kycBottomSheet kycBottomSheet;
    public __T_kycBottomSheet getKycBottomSheet() {
        return kycBottomSheet;
    }
    private String kycCallType;
    public String getKycCallType() {
        return kycCallType;
    }
    public void setKycCallType(String kycCallType) {
        this.kycCallType = kycCallType;
    }
    private __T_kycCallback kycCallback;
    public void setKycCallback(__T_kycCallback kycCallback) {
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
    private __T_kycConsent kycConsent;
    public __T_kycConsent getKycConsent() {
        return kycConsent;
    }
    private com.a23.games.activity.KycActivity kycContext;
    public com.a23.games.activity.KycActivity getKycContext() {
        return kycContext;
    }
    public void setKycContext(com.a23.games.activity.KycActivity kycContext) {
        this.kycContext = kycContext;
    }
    private __T_kycDetails kycDetails;
    public __T_kycDetails getKycDetails() {
        return kycDetails;
    }
    private __T_kycDetailsActivity kycDetailsActivity;
    public __T_kycDetailsActivity getKycDetailsActivity() {
        return kycDetailsActivity;
    }
    private __T_kycDialog kycDialog;
    public __T_kycDialog getKycDialog() {
        return kycDialog;
    }
    public void setKycDialog(__T_kycDialog kycDialog) {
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
    private boolean kycFlowActive;
    public boolean isKycFlowActive() {
        return kycFlowActive;
    }
    private boolean kycFlowStarted;
    public void setKycFlowStarted(boolean kycFlowStarted) {
        this.kycFlowStarted = kycFlowStarted;
    }
    private __T_kycFlowType kycFlowType;
    public __T_kycFlowType getKycFlowType() {
        return kycFlowType;
    }
    private __T_kycFragment kycFragment;
    public __T_kycFragment getKycFragment() {
        return kycFragment;
    }
    private android.os.Handler kycHandler;
    public android.os.Handler getKycHandler() {
        return kycHandler;
    }
    public void setKycHandler(android.os.Handler kycHandler) {
        this.kycHandler = kycHandler;
    }
    private __T_kycManager kycManager;
    public __T_kycManager getKycManager() {
        return kycManager;
    }
    private __T_kycOptionsActivity kycOptionsActivity;
    public __T_kycOptionsActivity getKycOptionsActivity() {
        return kycOptionsActivity;
    }
    private __T_kycStatus kycStatus;
    public __T_kycStatus getKycStatus() {
        return kycStatus;
    }
    private __T_kycUploadActivity kycUploadActivity;
    public __T_kycUploadActivity getKycUploadActivity() {
        return kycUploadActivity;
    }
    private com.games.dialogs.KycUploadDialog kycUploadDialog;
    public com.games.dialogs.KycUploadDialog getKycUploadDialog() {
        return kycUploadDialog;
    }
    public void setKycUploadDialog(com.games.dialogs.KycUploadDialog kycUploadDialog) {
        this.kycUploadDialog = kycUploadDialog;
    }
    private __T_kycVerificationBottomSheet kycVerificationBottomSheet;
    public __T_kycVerificationBottomSheet getKycVerificationBottomSheet() {
        return kycVerificationBottomSheet;
    }
    private __T_kycVerificationContext kycVerificationContext;
    public __T_kycVerificationContext getKycVerificationContext() {
        return kycVerificationContext;
    }
    private __T_kycVerificationData kycVerificationData;
    public __T_kycVerificationData getKycVerificationData() {
        return kycVerificationData;
    }
    private __T_kycVerifyValue kycVerifyValue;
    public __T_kycVerifyValue getKycVerifyValue() {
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
    private String latestVersion;
    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }
    private __T_launchActivity launchActivity;
    public __T_launchActivity getLaunchActivity() {
        return launchActivity;
    }
    public void setLaunchActivity(__T_launchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }
    private __T_launchHelper launchHelper;
    public __T_launchHelper getLaunchHelper() {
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
    private __T_loadTimeTracker loadTimeTracker;
    public __T_loadTimeTracker getLoadTimeTracker() {
        return loadTimeTracker;
    }
    private String loaderState;
    public void setLoaderState(String loaderState) {
        this.loaderState = loaderState;
    }
    private __T_loadingDialog loadingDialog;
    public __T_loadingDialog getLoadingDialog() {
        return loadingDialog;
    }
    public void setLoadingDialog(__T_loadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }
    private __T_lobbyActivity lobbyActivity;
    public __T_lobbyActivity getLobbyActivity() {
        return lobbyActivity;
    }
    private __T_lobbyListener lobbyListener;
    public __T_lobbyListener getLobbyListener() {
        return lobbyListener;
    }
    private __T_lobbyUserProfile lobbyUserProfile;
    public __T_lobbyUserProfile getLobbyUserProfile() {
        return lobbyUserProfile;
    }
    private boolean lobbyVisible;
    public boolean isLobbyVisible() {
        return lobbyVisible;
    }
    private __T_locationConfig locationConfig;
    public __T_locationConfig getLocationConfig() {
        return locationConfig;
    }
    private android.content.Context locationContext;
    public void setLocationContext(android.content.Context locationContext) {
        this.locationContext = locationContext;
    }
    private com.a23.games.permissions.model.LocationData locationData;
    public com.a23.games.permissions.model.LocationData getLocationData() {
        return locationData;
    }
    public void setLocationData(com.a23.games.permissions.model.LocationData locationData) {
        this.locationData = locationData;
    }
    private com.games.dialogs.LocationDenyDialog locationDenyDialog;
    public com.games.dialogs.LocationDenyDialog getLocationDenyDialog() {
        return locationDenyDialog;
    }
    public void setLocationDenyDialog(com.games.dialogs.LocationDenyDialog locationDenyDialog) {
        this.locationDenyDialog = locationDenyDialog;
    }
    private __T_locationDetails locationDetails;
    public __T_locationDetails getLocationDetails() {
        return locationDetails;
    }
    private __T_locationDialog locationDialog;
    public __T_locationDialog getLocationDialog() {
        return locationDialog;
    }
    private boolean locationFailed;
    public void setLocationFailed(boolean locationFailed) {
        this.locationFailed = locationFailed;
    }
    private String locationFlowFlag;
    public void setLocationFlowFlag(String locationFlowFlag) {
        this.locationFlowFlag = locationFlowFlag;
    }
    private __T_locationGpsDialog locationGpsDialog;
    public __T_locationGpsDialog getLocationGpsDialog() {
        return locationGpsDialog;
    }
    private __T_locationInfo locationInfo;
    public __T_locationInfo getLocationInfo() {
        return locationInfo;
    }
    private com.games.dialogs.LocationPermissionDialog locationPermissionDialog;
    public com.games.dialogs.LocationPermissionDialog getLocationPermissionDialog() {
        return locationPermissionDialog;
    }
    public void setLocationPermissionDialog(com.games.dialogs.LocationPermissionDialog locationPermissionDialog) {
        this.locationPermissionDialog = locationPermissionDialog;
    }
    private __T_locationState locationState;
    public __T_locationState getLocationState() {
        return locationState;
    }
    private __T_locationStatusMap locationStatusMap;
    public __T_locationStatusMap getLocationStatusMap() {
        return locationStatusMap;
    }
    private __T_locationUpdatedConfigs locationUpdatedConfigs;
    public __T_locationUpdatedConfigs getLocationUpdatedConfigs() {
        return locationUpdatedConfigs;
    }
    private __T_lockedBonusAmount lockedBonusAmount;
    public __T_lockedBonusAmount getLockedBonusAmount() {
        return lockedBonusAmount;
    }
    private boolean loggedIn;
    public boolean isLoggedIn() {
        return loggedIn;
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
        this.loginAck = loginAck;
    }
    private __T_loginAckInfo loginAckInfo;
    public __T_loginAckInfo getLoginAckInfo() {
        return loginAckInfo;
    }
    private __T_loginAckModel loginAckModel;
    public __T_loginAckModel getLoginAckModel() {
        return loginAckModel;
    }
    private __T_loginActivity loginActivity;
    public __T_loginActivity getLoginActivity() {
        return loginActivity;
    }
    private __T_loginBanner loginBanner;
    public __T_loginBanner getLoginBanner() {
        return loginBanner;
    }
    private __T_loginCallback loginCallback;
    public __T_loginCallback getLoginCallback() {
        return loginCallback;
    }
    private __T_loginContext loginContext;
    public __T_loginContext getLoginContext() {
        return loginContext;
    }
    private com.a23.games.login.model.LoginDetailsModel loginDetails;
    public com.a23.games.login.model.LoginDetailsModel getLoginDetails() {
        return loginDetails;
    }
    public void setLoginDetails(com.a23.games.login.model.LoginDetailsModel loginDetails) {
        this.loginDetails = loginDetails;
    }
    private __T_loginDetailsModel loginDetailsModel;
    public __T_loginDetailsModel getLoginDetailsModel() {
        return loginDetailsModel;
    }
    private __T_loginDialog loginDialog;
    public __T_loginDialog getLoginDialog() {
        return loginDialog;
    }
    private __T_loginErrorDialog loginErrorDialog;
    public __T_loginErrorDialog getLoginErrorDialog() {
        return loginErrorDialog;
    }
    private String loginExtra;
    public void setLoginExtra(String loginExtra) {
        this.loginExtra = loginExtra;
    }
    private String loginFlag;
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
    private __T_loginHandler loginHandler;
    public __T_loginHandler getLoginHandler() {
        return loginHandler;
    }
    private __T_loginId loginId;
    public __T_loginId getLoginId() {
        return loginId;
    }
    private String loginIdentifier;
    public void setLoginIdentifier(String loginIdentifier) {
        this.loginIdentifier = loginIdentifier;
    }
    private __T_loginMobileNumber loginMobileNumber;
    public __T_loginMobileNumber getLoginMobileNumber() {
        return loginMobileNumber;
    }
    private String loginMode;
    public String getLoginMode() {
        return loginMode;
    }
    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }
    private __T_loginOtpDialog loginOtpDialog;
    public __T_loginOtpDialog getLoginOtpDialog() {
        return loginOtpDialog;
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
    private __T_loginScreen loginScreen;
    public __T_loginScreen getLoginScreen() {
        return loginScreen;
    }
    private __T_loginSdata loginSdata;
    public __T_loginSdata getLoginSdata() {
        return loginSdata;
    }
    private String loginSource;
    public String getLoginSource() {
        return loginSource;
    }
    public void setLoginSource(String loginSource) {
        this.loginSource = loginSource;
    }
    private __T_loginSourceData loginSourceData;
    public __T_loginSourceData getLoginSourceData() {
        return loginSourceData;
    }
    private String loginToken;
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
        this.loginUser = loginUser;
    }
    private __T_loginView loginView;
    public __T_loginView getLoginView() {
        return loginView;
    }
    private __T_logoutCallback logoutCallback;
    public __T_logoutCallback getLogoutCallback() {
        return logoutCallback;
    }
    private com.a23.games.hambergermenu.model.LogoutDataModel logoutData;
    public com.a23.games.hambergermenu.model.LogoutDataModel getLogoutData() {
        return logoutData;
    }
    public void setLogoutData(com.a23.games.hambergermenu.model.LogoutDataModel logoutData) {
        this.logoutData = logoutData;
    }
    private __T_lowMemoryListener lowMemoryListener;
    public __T_lowMemoryListener getLowMemoryListener() {
        return lowMemoryListener;
    }
    private com.games.dialogs.MaintenanceDialog maintenanceDialog;
    public com.games.dialogs.MaintenanceDialog getMaintenanceDialog() {
        return maintenanceDialog;
    }
    public void setMaintenanceDialog(com.games.dialogs.MaintenanceDialog maintenanceDialog) {
        this.maintenanceDialog = maintenanceDialog;
    }
    private __T_managePaymentsScreen managePaymentsScreen;
    public __T_managePaymentsScreen getManagePaymentsScreen() {
        return managePaymentsScreen;
    }
    private float maxAddCashAmount;
    public void setMaxAddCashAmount(float maxAddCashAmount) {
        this.maxAddCashAmount = maxAddCashAmount;
    }
    private com.a23.games.hambergermenu.model.MenuDataModel menuData;
    public void setMenuData(com.a23.games.hambergermenu.model.MenuDataModel menuData) {
        this.menuData = menuData;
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
    private __T_missionsFragment missionsFragment;
    public __T_missionsFragment getMissionsFragment() {
        return missionsFragment;
    }
    private String missionsNudge;
    public void setMissionsNudge(String missionsNudge) {
        this.missionsNudge = missionsNudge;
    }
    private __T_mobileDialog mobileDialog;
    public __T_mobileDialog getMobileDialog() {
        return mobileDialog;
    }
    private String mobileForLogin;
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
    private __T_mobileOtpDialog mobileOtpDialog;
    public __T_mobileOtpDialog getMobileOtpDialog() {
        return mobileOtpDialog;
    }
    private boolean mobileOtpFlow;
    public void setMobileOtpFlow(boolean mobileOtpFlow) {
        this.mobileOtpFlow = mobileOtpFlow;
    }
    private __T_mobileVerificationDialog mobileVerificationDialog;
    public __T_mobileVerificationDialog getMobileVerificationDialog() {
        return mobileVerificationDialog;
    }
    private com.games.dialogs.MobileVerifyDialog mobileVerifyDialog;
    public com.games.dialogs.MobileVerifyDialog getMobileVerifyDialog() {
        return mobileVerifyDialog;
    }
    public void setMobileVerifyDialog(com.games.dialogs.MobileVerifyDialog mobileVerifyDialog) {
        this.mobileVerifyDialog = mobileVerifyDialog;
    }
    private __T_navigationHandler navigationHandler;
    public __T_navigationHandler getNavigationHandler() {
        return navigationHandler;
    }
    private __T_navigator navigator;
    public __T_navigator getNavigator() {
        return navigator;
    }
    private __T_networkDialog networkDialog;
    public __T_networkDialog getNetworkDialog() {
        return networkDialog;
    }
    private com.a23.games.hambergermenu.model.NewContactUsDataModel newContactUsData;
    public void setNewContactUsData(com.a23.games.hambergermenu.model.NewContactUsDataModel newContactUsData) {
        this.newContactUsData = newContactUsData;
    }
    private __T_newContactUsListener newContactUsListener;
    public __T_newContactUsListener getNewContactUsListener() {
        return newContactUsListener;
    }
    private String newPassword;
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
    private String nextHeartbeatTime;
    public void setNextHeartbeatTime(String nextHeartbeatTime) {
        this.nextHeartbeatTime = nextHeartbeatTime;
    }
    private __T_notificationBadgeView notificationBadgeView;
    public __T_notificationBadgeView getNotificationBadgeView() {
        return notificationBadgeView;
    }
    private __T_notificationCache notificationCache;
    public __T_notificationCache getNotificationCache() {
        return notificationCache;
    }
    private java.util.ArrayList<com.a23.games.notifications.utils.modal.NotificationDataModal> notificationList;
    public void setNotificationList(java.util.ArrayList<com.a23.games.notifications.utils.modal.NotificationDataModal> notificationList) {
        this.notificationList = notificationList;
    }
    private __T_notificationSettings notificationSettings;
    public __T_notificationSettings getNotificationSettings() {
        return notificationSettings;
    }
    private String offerNudge;
    public void setOfferNudge(String offerNudge) {
        this.offerNudge = offerNudge;
    }
    private String offerShow;
    public void setOfferShow(String offerShow) {
        this.offerShow = offerShow;
    }
    private __T_offersActivity offersActivity;
    public __T_offersActivity getOffersActivity() {
        return offersActivity;
    }
    private __T_offersDialog offersDialog;
    public __T_offersDialog getOffersDialog() {
        return offersDialog;
    }
    public void setOffersDialog(__T_offersDialog offersDialog) {
        this.offersDialog = offersDialog;
    }
    private __T_offersFragment offersFragment;
    public void setOffersFragment(__T_offersFragment offersFragment) {
        this.offersFragment = offersFragment;
    }
    private com.a23.games.kyc.model.OnfidoPandetails onfidoPandetails;
    public com.a23.games.kyc.model.OnfidoPandetails getOnfidoPandetails() {
        return onfidoPandetails;
    }
    public void setOnfidoPandetails(com.a23.games.kyc.model.OnfidoPandetails onfidoPandetails) {
        this.onfidoPandetails = onfidoPandetails;
    }
    private String openedDialog;
    public void setOpenedDialog(String openedDialog) {
        this.openedDialog = openedDialog;
    }
    private String orderId;
    public String getOrderId() {
        return orderId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    private __T_otp otp;
    public __T_otp getOtp() {
        return otp;
    }
    private __T_otpDialog otpDialog;
    public __T_otpDialog getOtpDialog() {
        return otpDialog;
    }
    public void setOtpDialog(__T_otpDialog otpDialog) {
        this.otpDialog = otpDialog;
    }
    private __T_otpHeaderMessage otpHeaderMessage;
    public __T_otpHeaderMessage getOtpHeaderMessage() {
        return otpHeaderMessage;
    }
    private __T_otpLoginId otpLoginId;
    public __T_otpLoginId getOtpLoginId() {
        return otpLoginId;
    }
    private String otpMessage;
    public void setOtpMessage(String otpMessage) {
        this.otpMessage = otpMessage;
    }
    private String otpMobileNumber;
    public void setOtpMobileNumber(String otpMobileNumber) {
        this.otpMobileNumber = otpMobileNumber;
    }
    private __T_otpPasswordDialog otpPasswordDialog;
    public __T_otpPasswordDialog getOtpPasswordDialog() {
        return otpPasswordDialog;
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
    private __T_otpVerifyDialog otpVerifyDialog;
    public __T_otpVerifyDialog getOtpVerifyDialog() {
        return otpVerifyDialog;
    }
    private __T_pageName pageName;
    public __T_pageName getPageName() {
        return pageName;
    }
    private __T_pageParams pageParams;
    public __T_pageParams getPageParams() {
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
    private __T_paymentAggregator paymentAggregator;
    public __T_paymentAggregator getPaymentAggregator() {
        return paymentAggregator;
    }
    private __T_paymentGateway paymentGateway;
    public __T_paymentGateway getPaymentGateway() {
        return paymentGateway;
    }
    private __T_paymentLimitActivity paymentLimitActivity;
    public __T_paymentLimitActivity getPaymentLimitActivity() {
        return paymentLimitActivity;
    }
    public void setPaymentLimitActivity(__T_paymentLimitActivity paymentLimitActivity) {
        this.paymentLimitActivity = paymentLimitActivity;
    }
    private String pendingAction;
    public String getPendingAction() {
        return pendingAction;
    }
    public void setPendingAction(String pendingAction) {
        this.pendingAction = pendingAction;
    }
    private com.a23.games.common.ReactCallbacksRequest pendingCallbackRequest;
    public com.a23.games.common.ReactCallbacksRequest getPendingCallbackRequest() {
        return pendingCallbackRequest;
    }
    public void setPendingCallbackRequest(com.a23.games.common.ReactCallbacksRequest pendingCallbackRequest) {
        this.pendingCallbackRequest = pendingCallbackRequest;
    }
    private __T_pendingCaptureUri pendingCaptureUri;
    public void setPendingCaptureUri(__T_pendingCaptureUri pendingCaptureUri) {
        this.pendingCaptureUri = pendingCaptureUri;
    }
    private __T_pendingDocs pendingDocs;
    public __T_pendingDocs getPendingDocs() {
        return pendingDocs;
    }
    private String pendingEventKey;
    public void setPendingEventKey(String pendingEventKey) {
        this.pendingEventKey = pendingEventKey;
    }
    private __T_pendingEventQueue pendingEventQueue;
    public __T_pendingEventQueue getPendingEventQueue() {
        return pendingEventQueue;
    }
    private __T_pendingLocation pendingLocation;
    public __T_pendingLocation getPendingLocation() {
        return pendingLocation;
    }
    private __T_pendingMap pendingMap;
    public __T_pendingMap getPendingMap() {
        return pendingMap;
    }
    private __T_pendingPanData pendingPanData;
    public __T_pendingPanData getPendingPanData() {
        return pendingPanData;
    }
    public void setPendingPanData(__T_pendingPanData pendingPanData) {
        this.pendingPanData = pendingPanData;
    }
    private String pendingScreen;
    public void setPendingScreen(String pendingScreen) {
        this.pendingScreen = pendingScreen;
    }
    private __T_pendingSocketMessage pendingSocketMessage;
    public __T_pendingSocketMessage getPendingSocketMessage() {
        return pendingSocketMessage;
    }
    public void setPendingSocketMessage(__T_pendingSocketMessage pendingSocketMessage) {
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
    private __T_pgChannel pgChannel;
    public __T_pgChannel getPgChannel() {
        return pgChannel;
    }
    private String pgPriorityOrder;
    public String getPgPriorityOrder() {
        return pgPriorityOrder;
    }
    public void setPgPriorityOrder(String pgPriorityOrder) {
        this.pgPriorityOrder = pgPriorityOrder;
    }
    private __T_phoneKycActivity phoneKycActivity;
    public __T_phoneKycActivity getPhoneKycActivity() {
        return phoneKycActivity;
    }
    private int pickSource;
    public void setPickSource(int pickSource) {
        this.pickSource = pickSource;
    }
    private __T_platformCallback platformCallback;
    public __T_platformCallback getPlatformCallback() {
        return platformCallback;
    }
    private __T_platformConfig platformConfig;
    public __T_platformConfig getPlatformConfig() {
        return platformConfig;
    }
    private __T_platformDetails platformDetails;
    public __T_platformDetails getPlatformDetails() {
        return platformDetails;
    }
    private __T_platformListener platformListener;
    public __T_platformListener getPlatformListener() {
        return platformListener;
    }
    private __T_platformVersionDetails platformVersionDetails;
    public __T_platformVersionDetails getPlatformVersionDetails() {
        return platformVersionDetails;
    }
    private __T_platformVersionJson platformVersionJson;
    public __T_platformVersionJson getPlatformVersionJson() {
        return platformVersionJson;
    }
    private com.a23.games.common.PlayAppConfig playAppConfig;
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
        this.playSocketManager = playSocketManager;
    }
    private __T_playerConfig playerConfig;
    public __T_playerConfig getPlayerConfig() {
        return playerConfig;
    }
    private com.a23.games.playermenu.model.PlayerMenuDataModel playerMenuData;
    public void setPlayerMenuData(com.a23.games.playermenu.model.PlayerMenuDataModel playerMenuData) {
        this.playerMenuData = playerMenuData;
    }
    private __T_playerMobile playerMobile;
    public __T_playerMobile getPlayerMobile() {
        return playerMobile;
    }
    private __T_playerProfile playerProfile;
    public __T_playerProfile getPlayerProfile() {
        return playerProfile;
    }
    private __T_plotlineTracker plotlineTracker;
    public __T_plotlineTracker getPlotlineTracker() {
        return plotlineTracker;
    }
    private String pokerLeaderboardData;
    public void setPokerLeaderboardData(String pokerLeaderboardData) {
        this.pokerLeaderboardData = pokerLeaderboardData;
    }
    private __T_popupDialog popupDialog;
    public __T_popupDialog getPopupDialog() {
        return popupDialog;
    }
    private __T_popupErrorDialog popupErrorDialog;
    public __T_popupErrorDialog getPopupErrorDialog() {
        return popupErrorDialog;
    }
    private __T_preferencesActivity preferencesActivity;
    public __T_preferencesActivity getPreferencesActivity() {
        return preferencesActivity;
    }
    public void setPreferencesActivity(__T_preferencesActivity preferencesActivity) {
        this.preferencesActivity = preferencesActivity;
    }
    private __T_preferencesListener preferencesListener;
    public void setPreferencesListener(__T_preferencesListener preferencesListener) {
        this.preferencesListener = preferencesListener;
    }
    private String premiumAccessSource;
    public void setPremiumAccessSource(String premiumAccessSource) {
        this.premiumAccessSource = premiumAccessSource;
    }
    private __T_previousActivity previousActivity;
    public __T_previousActivity getPreviousActivity() {
        return previousActivity;
    }
    private com.games.dialogs.ProfilePicDialog profileDialog;
    public com.games.dialogs.ProfilePicDialog getProfileDialog() {
        return profileDialog;
    }
    public void setProfileDialog(com.games.dialogs.ProfilePicDialog profileDialog) {
        this.profileDialog = profileDialog;
    }
    private __T_profileFragment profileFragment;
    public __T_profileFragment getProfileFragment() {
        return profileFragment;
    }
    private android.net.Uri profileImageUri;
    public void setProfileImageUri(android.net.Uri profileImageUri) {
        this.profileImageUri = profileImageUri;
    }
    private __T_profileLoader profileLoader;
    public __T_profileLoader getProfileLoader() {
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
    private __T_profileUploadData profileUploadData;
    public __T_profileUploadData getProfileUploadData() {
        return profileUploadData;
    }
    private __T_profileUploadFile profileUploadFile;
    public __T_profileUploadFile getProfileUploadFile() {
        return profileUploadFile;
    }
    private android.app.ProgressDialog progressDialog;
    public android.app.ProgressDialog getProgressDialog() {
        return progressDialog;
    }
    public void setProgressDialog(android.app.ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }
    private __T_progressDialogMessage progressDialogMessage;
    public __T_progressDialogMessage getProgressDialogMessage() {
        return progressDialogMessage;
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
    private __T_pseudoBonusText pseudoBonusText;
    public __T_pseudoBonusText getPseudoBonusText() {
        return pseudoBonusText;
    }
    private __T_purchaseAmount purchaseAmount;
    public __T_purchaseAmount getPurchaseAmount() {
        return purchaseAmount;
    }
    private __T_pushPermissionListener pushPermissionListener;
    public __T_pushPermissionListener getPushPermissionListener() {
        return pushPermissionListener;
    }
    private Boolean pushToKyc;
    public void setPushToKyc(Boolean pushToKyc) {
        this.pushToKyc = pushToKyc;
    }
    private __T_pushToken pushToken;
    public __T_pushToken getPushToken() {
        return pushToken;
    }
    private __T_rafCode rafCode;
    public __T_rafCode getRafCode() {
        return rafCode;
    }
    private __T_rafCodeSource rafCodeSource;
    public __T_rafCodeSource getRafCodeSource() {
        return rafCodeSource;
    }
    private com.a23.games.wallet.model.RazorPayModel razorPayModel;
    public void setRazorPayModel(com.a23.games.wallet.model.RazorPayModel razorPayModel) {
        this.razorPayModel = razorPayModel;
    }
    private __T_reactActivity reactActivity;
    public __T_reactActivity getReactActivity() {
        return reactActivity;
    }
    private __T_reactRequest reactRequest;
    public __T_reactRequest getReactRequest() {
        return reactRequest;
    }
    public void setReactRequest(__T_reactRequest reactRequest) {
        this.reactRequest = reactRequest;
    }
    private __T_reactRequestId reactRequestId;
    public __T_reactRequestId getReactRequestId() {
        return reactRequestId;
    }
    private String redirectDeeplink;
    public void setRedirectDeeplink(String redirectDeeplink) {
        this.redirectDeeplink = redirectDeeplink;
    }
    private __T_redirectDialog redirectDialog;
    public __T_redirectDialog getRedirectDialog() {
        return redirectDialog;
    }
    public void setRedirectDialog(__T_redirectDialog redirectDialog) {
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
    private __T_referralCode referralCode;
    public __T_referralCode getReferralCode() {
        return referralCode;
    }
    public void setReferralCode(__T_referralCode referralCode) {
        this.referralCode = referralCode;
    }
    private __T_referralData referralData;
    public __T_referralData getReferralData() {
        return referralData;
    }
    private __T_referralDialog referralDialog;
    public __T_referralDialog getReferralDialog() {
        return referralDialog;
    }
    private __T_referralInfo referralInfo;
    public void setReferralInfo(__T_referralInfo referralInfo) {
        this.referralInfo = referralInfo;
    }
    private int refreshTokenErrorCount;
    public int getRefreshTokenErrorCount() {
        return refreshTokenErrorCount;
    }
    public void setRefreshTokenErrorCount(int refreshTokenErrorCount) {
        this.refreshTokenErrorCount = refreshTokenErrorCount;
    }
    private __T_registrationFrom registrationFrom;
    public __T_registrationFrom getRegistrationFrom() {
        return registrationFrom;
    }
    private boolean remindDailyShown;
    public void setRemindDailyShown(boolean remindDailyShown) {
        this.remindDailyShown = remindDailyShown;
    }
    private String resetPassword;
    public void setResetPassword(String resetPassword) {
        this.resetPassword = resetPassword;
    }
    private __T_resetPasswordDialog resetPasswordDialog;
    public __T_resetPasswordDialog getResetPasswordDialog() {
        return resetPasswordDialog;
    }
    public void setResetPasswordDialog(__T_resetPasswordDialog resetPasswordDialog) {
        this.resetPasswordDialog = resetPasswordDialog;
    }
    private __T_restrictionManager restrictionManager;
    public __T_restrictionManager getRestrictionManager() {
        return restrictionManager;
    }
    private __T_resumedActivity resumedActivity;
    public __T_resumedActivity getResumedActivity() {
        return resumedActivity;
    }
    private com.a23.games.fragments.RewardsFragment rewardsFragment;
    public void setRewardsFragment(com.a23.games.fragments.RewardsFragment rewardsFragment) {
        this.rewardsFragment = rewardsFragment;
    }
    private __T_rtcDialog rtcDialog;
    public __T_rtcDialog getRtcDialog() {
        return rtcDialog;
    }
    public void setRtcDialog(__T_rtcDialog rtcDialog) {
        this.rtcDialog = rtcDialog;
    }
    private String rtcsData;
    public void setRtcsData(String rtcsData) {
        this.rtcsData = rtcsData;
    }
    private __T_savedPassword savedPassword;
    public __T_savedPassword getSavedPassword() {
        return savedPassword;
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
    private __T_scratchcardModel scratchcardModel;
    public __T_scratchcardModel getScratchcardModel() {
        return scratchcardModel;
    }
    private __T_screenName screenName;
    public __T_screenName getScreenName() {
        return screenName;
    }
    private String screenNameValue;
    public void setScreenNameValue(String screenNameValue) {
        this.screenNameValue = screenNameValue;
    }
    private __T_screenTracker screenTracker;
    public __T_screenTracker getScreenTracker() {
        return screenTracker;
    }
    private __T_selectedApp selectedApp;
    public __T_selectedApp getSelectedApp() {
        return selectedApp;
    }
    private java.io.File selectedFile;
    public java.io.File getSelectedFile() {
        return selectedFile;
    }
    public void setSelectedFile(java.io.File selectedFile) {
        this.selectedFile = selectedFile;
    }
    private __T_selectedMission selectedMission;
    public __T_selectedMission getSelectedMission() {
        return selectedMission;
    }
    private __T_selectedPayment selectedPayment;
    public __T_selectedPayment getSelectedPayment() {
        return selectedPayment;
    }
    private __T_selectedPaymentOption selectedPaymentOption;
    public __T_selectedPaymentOption getSelectedPaymentOption() {
        return selectedPaymentOption;
    }
    private String selectedState;
    public String getSelectedState() {
        return selectedState;
    }
    public void setSelectedState(String selectedState) {
        this.selectedState = selectedState;
    }
    private __T_selectedVoucher selectedVoucher;
    public void setSelectedVoucher(__T_selectedVoucher selectedVoucher) {
        this.selectedVoucher = selectedVoucher;
    }
    private __T_selfExclusionEndDate selfExclusionEndDate;
    public __T_selfExclusionEndDate getSelfExclusionEndDate() {
        return selfExclusionEndDate;
    }
    private __T_selfExclusionEndTime selfExclusionEndTime;
    public __T_selfExclusionEndTime getSelfExclusionEndTime() {
        return selfExclusionEndTime;
    }
    private __T_selfExclusionMessage selfExclusionMessage;
    public __T_selfExclusionMessage getSelfExclusionMessage() {
        return selfExclusionMessage;
    }
    private boolean selfieDialogShown;
    public boolean isSelfieDialogShown() {
        return selfieDialogShown;
    }
    public void setSelfieDialogShown(boolean selfieDialogShown) {
        this.selfieDialogShown = selfieDialogShown;
    }
    private __T_selfieKycConfig selfieKycConfig;
    public __T_selfieKycConfig getSelfieKycConfig() {
        return selfieKycConfig;
    }
    private java.util.HashMap<String,String> serverDataMap;
    public void setServerDataMap(java.util.HashMap<String,String> serverDataMap) {
        this.serverDataMap = serverDataMap;
    }
    private String serverTimestamp;
    public void setServerTimestamp(String serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }
    private __T_sessionData sessionData;
    public __T_sessionData getSessionData() {
        return sessionData;
    }
    private __T_sessionInfo sessionInfo;
    public __T_sessionInfo getSessionInfo() {
        return sessionInfo;
    }
    private __T_sessionManager sessionManager;
    public __T_sessionManager getSessionManager() {
        return sessionManager;
    }
    private String sessionToken;
    public String getSessionToken() {
        return sessionToken;
    }
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
    private __T_setPasswordDialog setPasswordDialog;
    public __T_setPasswordDialog getSetPasswordDialog() {
        return setPasswordDialog;
    }
    public void setSetPasswordDialog(__T_setPasswordDialog setPasswordDialog) {
        this.setPasswordDialog = setPasswordDialog;
    }
    private boolean setPasswordRequested;
    public void setSetPasswordRequested(boolean setPasswordRequested) {
        this.setPasswordRequested = setPasswordRequested;
    }
    private __T_settings settings;
    public __T_settings getSettings() {
        return settings;
    }
    private __T_shieldData shieldData;
    public __T_shieldData getShieldData() {
        return shieldData;
    }
    private __T_shieldEnabled shieldEnabled;
    public __T_shieldEnabled getShieldEnabled() {
        return shieldEnabled;
    }
    private String shieldFlag;
    public void setShieldFlag(String shieldFlag) {
        this.shieldFlag = shieldFlag;
    }
    private __T_shieldId shieldId;
    public __T_shieldId getShieldId() {
        return shieldId;
    }
    private com.a23.games.loginredesign.fragments.SignUpFragment signUpFragment;
    public com.a23.games.loginredesign.fragments.SignUpFragment getSignUpFragment() {
        return signUpFragment;
    }
    public void setSignUpFragment(com.a23.games.loginredesign.fragments.SignUpFragment signUpFragment) {
        this.signUpFragment = signUpFragment;
    }
    private __T_signupAssetUrl signupAssetUrl;
    public __T_signupAssetUrl getSignupAssetUrl() {
        return signupAssetUrl;
    }
    private String signupBannerUrl;
    public String getSignupBannerUrl() {
        return signupBannerUrl;
    }
    public void setSignupBannerUrl(String signupBannerUrl) {
        this.signupBannerUrl = signupBannerUrl;
    }
    private __T_signupFragment signupFragment;
    public __T_signupFragment getSignupFragment() {
        return signupFragment;
    }
    private __T_signupOtpDialog signupOtpDialog;
    public __T_signupOtpDialog getSignupOtpDialog() {
        return signupOtpDialog;
    }
    private __T_signupSecurityDialog signupSecurityDialog;
    public __T_signupSecurityDialog getSignupSecurityDialog() {
        return signupSecurityDialog;
    }
    private String signupType;
    public void setSignupType(String signupType) {
        this.signupType = signupType;
    }
    private __T_snackDialog snackDialog;
    public __T_snackDialog getSnackDialog() {
        return snackDialog;
    }
    private __T_socialAccountDialog socialAccountDialog;
    public __T_socialAccountDialog getSocialAccountDialog() {
        return socialAccountDialog;
    }
    private __T_socialData socialData;
    public __T_socialData getSocialData() {
        return socialData;
    }
    private com.games.dialogs.SocialDisconnectDialog socialDisconnectDialog;
    public com.games.dialogs.SocialDisconnectDialog getSocialDisconnectDialog() {
        return socialDisconnectDialog;
    }
    public void setSocialDisconnectDialog(com.games.dialogs.SocialDisconnectDialog socialDisconnectDialog) {
        this.socialDisconnectDialog = socialDisconnectDialog;
    }
    private __T_socialLoginData socialLoginData;
    public void setSocialLoginData(__T_socialLoginData socialLoginData) {
        this.socialLoginData = socialLoginData;
    }
    private com.games.dialogs.SocialLoginDialog socialLoginDialog;
    public com.games.dialogs.SocialLoginDialog getSocialLoginDialog() {
        return socialLoginDialog;
    }
    public void setSocialLoginDialog(com.games.dialogs.SocialLoginDialog socialLoginDialog) {
        this.socialLoginDialog = socialLoginDialog;
    }
    private __T_socialLoginListener socialLoginListener;
    public __T_socialLoginListener getSocialLoginListener() {
        return socialLoginListener;
    }
    private com.a23.games.login.model.SocialLoginRequestModel socialLoginRequest;
    public com.a23.games.login.model.SocialLoginRequestModel getSocialLoginRequest() {
        return socialLoginRequest;
    }
    public void setSocialLoginRequest(com.a23.games.login.model.SocialLoginRequestModel socialLoginRequest) {
        this.socialLoginRequest = socialLoginRequest;
    }
    private __T_socialLoginRequestModel socialLoginRequestModel;
    public __T_socialLoginRequestModel getSocialLoginRequestModel() {
        return socialLoginRequestModel;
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
    private __T_socialOtpDialog socialOtpDialog;
    public __T_socialOtpDialog getSocialOtpDialog() {
        return socialOtpDialog;
    }
    private __T_socketClient socketClient;
    public __T_socketClient getSocketClient() {
        return socketClient;
    }
    private __T_socketManager socketManager;
    public __T_socketManager getSocketManager() {
        return socketManager;
    }
    private __T_sourceScreen sourceScreen;
    public __T_sourceScreen getSourceScreen() {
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
    private __T_splashController splashController;
    public __T_splashController getSplashController() {
        return splashController;
    }
    private java.util.HashMap<String,String> standaloneLocationMap;
    public java.util.HashMap<String,String> getStandaloneLocationMap() {
        return standaloneLocationMap;
    }
    public void setStandaloneLocationMap(java.util.HashMap<String,String> standaloneLocationMap) {
        this.standaloneLocationMap = standaloneLocationMap;
    }
    private __T_stateList stateList;
    public __T_stateList getStateList() {
        return stateList;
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
    private __T_statesListModel statesListModel;
    public __T_statesListModel getStatesListModel() {
        return statesListModel;
    }
    private __T_storeDialog storeDialog;
    public __T_storeDialog getStoreDialog() {
        return storeDialog;
    }
    public void setStoreDialog(__T_storeDialog storeDialog) {
        this.storeDialog = storeDialog;
    }
    private __T_storedMobile storedMobile;
    public __T_storedMobile getStoredMobile() {
        return storedMobile;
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
    private __T_tableId tableId;
    public __T_tableId getTableId() {
        return tableId;
    }
    private __T_targetedSource targetedSource;
    public __T_targetedSource getTargetedSource() {
        return targetedSource;
    }
    public void setTargetedSource(__T_targetedSource targetedSource) {
        this.targetedSource = targetedSource;
    }
    private __T_ticketDialogHost ticketDialogHost;
    public __T_ticketDialogHost getTicketDialogHost() {
        return ticketDialogHost;
    }
    private String timeOutExpiry;
    public void setTimeOutExpiry(String timeOutExpiry) {
        this.timeOutExpiry = timeOutExpiry;
    }
    private __T_timingLogs timingLogs;
    public __T_timingLogs getTimingLogs() {
        return timingLogs;
    }
    private __T_topActivity topActivity;
    public __T_topActivity getTopActivity() {
        return topActivity;
    }
    public void setTopActivity(__T_topActivity topActivity) {
        this.topActivity = topActivity;
    }
    private __T_tourneyActivity tourneyActivity;
    public __T_tourneyActivity getTourneyActivity() {
        return tourneyActivity;
    }
    private __T_tourneyHandler tourneyHandler;
    public __T_tourneyHandler getTourneyHandler() {
        return tourneyHandler;
    }
    private __T_tourneyTicketDialog tourneyTicketDialog;
    public __T_tourneyTicketDialog getTourneyTicketDialog() {
        return tourneyTicketDialog;
    }
    private __T_tracker tracker;
    public __T_tracker getTracker() {
        return tracker;
    }
    private __T_triggerLocation triggerLocation;
    public __T_triggerLocation getTriggerLocation() {
        return triggerLocation;
    }
    private __T_triggerScreen triggerScreen;
    public __T_triggerScreen getTriggerScreen() {
        return triggerScreen;
    }
    private com.games.dialogs.TwoButtonDialog twoButtonDialog;
    public void setTwoButtonDialog(com.games.dialogs.TwoButtonDialog twoButtonDialog) {
        this.twoButtonDialog = twoButtonDialog;
    }
    private __T_unlockedBonusAmount unlockedBonusAmount;
    public __T_unlockedBonusAmount getUnlockedBonusAmount() {
        return unlockedBonusAmount;
    }
    private boolean updateInProgress;
    public boolean isUpdateInProgress() {
        return updateInProgress;
    }
    private __T_upgradeConfig upgradeConfig;
    public __T_upgradeConfig getUpgradeConfig() {
        return upgradeConfig;
    }
    private com.a23.games.upgrade.dialogs.UpgradeDialog upgradeDialog;
    public com.a23.games.upgrade.dialogs.UpgradeDialog getUpgradeDialog() {
        return upgradeDialog;
    }
    public void setUpgradeDialog(com.a23.games.upgrade.dialogs.UpgradeDialog upgradeDialog) {
        this.upgradeDialog = upgradeDialog;
    }
    private com.a23.games.upgrade.UpgradeInfo upgradeInfo;
    public void setUpgradeInfo(com.a23.games.upgrade.UpgradeInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }
    private boolean upgradeQueued;
    public boolean isUpgradeQueued() {
        return upgradeQueued;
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
        this.upgradeUrl = upgradeUrl;
    }
    private String upgradeVersion;
    public void setUpgradeVersion(String upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }
    private String uploadedFileName;
    public void setUploadedFileName(String uploadedFileName) {
        this.uploadedFileName = uploadedFileName;
    }
    private __T_uploadedFilePaths uploadedFilePaths;
    public __T_uploadedFilePaths getUploadedFilePaths() {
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
    private __T_urlConfig urlConfig;
    public __T_urlConfig getUrlConfig() {
        return urlConfig;
    }
    private __T_user user;
    public __T_user getUser() {
        return user;
    }
    private __T_userData userData;
    public __T_userData getUserData() {
        return userData;
    }
    private __T_userDetails userDetails;
    public __T_userDetails getUserDetails() {
        return userDetails;
    }
    private __T_userId userId;
    public __T_userId getUserId() {
        return userId;
    }
    private __T_userIdentifier userIdentifier;
    public __T_userIdentifier getUserIdentifier() {
        return userIdentifier;
    }
    private __T_userInfo userInfo;
    public __T_userInfo getUserInfo() {
        return userInfo;
    }
    private com.a23.games.login.model.UserModel userModel;
    public com.a23.games.login.model.UserModel getUserModel() {
        return userModel;
    }
    public void setUserModel(com.a23.games.login.model.UserModel userModel) {
        this.userModel = userModel;
    }
    private __T_userName userName;
    public __T_userName getUserName() {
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
    private com.a23.games.login.model.UserModel userProfile;
    public com.a23.games.login.model.UserModel getUserProfile() {
        return userProfile;
    }
    public void setUserProfile(com.a23.games.login.model.UserModel userProfile) {
        this.userProfile = userProfile;
    }
    private __T_userSession userSession;
    public __T_userSession getUserSession() {
        return userSession;
    }
    private String userSetting;
    public void setUserSetting(String userSetting) {
        this.userSetting = userSetting;
    }
    private __T_uuid uuid;
    public __T_uuid getUuid() {
        return uuid;
    }
    private __T_uxCamEnabled uxCamEnabled;
    public __T_uxCamEnabled getUxCamEnabled() {
        return uxCamEnabled;
    }
    private __T_verificationFlow verificationFlow;
    public __T_verificationFlow getVerificationFlow() {
        return verificationFlow;
    }
    private __T_verificationScreen verificationScreen;
    public __T_verificationScreen getVerificationScreen() {
        return verificationScreen;
    }
    private String verificationValue;
    public void setVerificationValue(String verificationValue) {
        this.verificationValue = verificationValue;
    }
    private __T_verifyAccountFlag verifyAccountFlag;
    public __T_verifyAccountFlag getVerifyAccountFlag() {
        return verifyAccountFlag;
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
    private String verifyValue;
    public void setVerifyValue(String verifyValue) {
        this.verifyValue = verifyValue;
    }
    private __T_versionDetailsJson versionDetailsJson;
    public __T_versionDetailsJson getVersionDetailsJson() {
        return versionDetailsJson;
    }
    private __T_versionDetailsMap versionDetailsMap;
    public __T_versionDetailsMap getVersionDetailsMap() {
        return versionDetailsMap;
    }
    private __T_versionDialog versionDialog;
    public __T_versionDialog getVersionDialog() {
        return versionDialog;
    }
    public void setVersionDialog(__T_versionDialog versionDialog) {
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
    private __T_visibleDialog visibleDialog;
    public __T_visibleDialog getVisibleDialog() {
        return visibleDialog;
    }
    private __T_voucherAction voucherAction;
    public __T_voucherAction getVoucherAction() {
        return voucherAction;
    }
    private __T_voucherApplyListener voucherApplyListener;
    public __T_voucherApplyListener getVoucherApplyListener() {
        return voucherApplyListener;
    }
    private String voucherCode;
    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
    private __T_voucherData voucherData;
    public __T_voucherData getVoucherData() {
        return voucherData;
    }
    private __T_voucherDialog voucherDialog;
    public __T_voucherDialog getVoucherDialog() {
        return voucherDialog;
    }
    public void setVoucherDialog(__T_voucherDialog voucherDialog) {
        this.voucherDialog = voucherDialog;
    }
    private __T_voucherFlow voucherFlow;
    public __T_voucherFlow getVoucherFlow() {
        return voucherFlow;
    }
    private __T_voucherModel voucherModel;
    public __T_voucherModel getVoucherModel() {
        return voucherModel;
    }
    private String voucherSource;
    public String getVoucherSource() {
        return voucherSource;
    }
    public void setVoucherSource(String voucherSource) {
        this.voucherSource = voucherSource;
    }
    private __T_walletActivity walletActivity;
    public __T_walletActivity getWalletActivity() {
        return walletActivity;
    }
    private __T_walletData walletData;
    public __T_walletData getWalletData() {
        return walletData;
    }
    private __T_webPageDialog webPageDialog;
    public __T_webPageDialog getWebPageDialog() {
        return webPageDialog;
    }
    private com.games.dialogs.WebTermsDialog webTermsDialog;
    public void setWebTermsDialog(com.games.dialogs.WebTermsDialog webTermsDialog) {
        this.webTermsDialog = webTermsDialog;
    }
    private com.a23.games.activity.WebViewActivity webViewActivity;
    public com.a23.games.activity.WebViewActivity getWebViewActivity() {
        return webViewActivity;
    }
    public void setWebViewActivity(com.a23.games.activity.WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }
    private __T_webViewDialog webViewDialog;
    public __T_webViewDialog getWebViewDialog() {
        return webViewDialog;
    }
    private __T_webViewObserver webViewObserver;
    public __T_webViewObserver getWebViewObserver() {
        return webViewObserver;
    }
    private String webViewPage;
    public void setWebViewPage(String webViewPage) {
        this.webViewPage = webViewPage;
    }
    private String webViewSource;
    public void setWebViewSource(String webViewSource) {
        this.webViewSource = webViewSource;
    }
    private String webViewType;
    public void setWebViewType(String webViewType) {
        this.webViewType = webViewType;
    }
    private __T_welcomeAddCash welcomeAddCash;
    public __T_welcomeAddCash getWelcomeAddCash() {
        return welcomeAddCash;
    }
    private double welcomeAddCashAmount;
    public void setWelcomeAddCashAmount(double welcomeAddCashAmount) {
        this.welcomeAddCashAmount = welcomeAddCashAmount;
    }
    private __T_welcomeAddcashRequest welcomeAddcashRequest;
    public __T_welcomeAddcashRequest getWelcomeAddcashRequest() {
        return welcomeAddcashRequest;
    }
    private double welcomeBonusAmount;
    public void setWelcomeBonusAmount(double welcomeBonusAmount) {
        this.welcomeBonusAmount = welcomeBonusAmount;
    }
    private __T_zoneDetails zoneDetails;
    public __T_zoneDetails getZoneDetails() {
        return zoneDetails;
    }
    public __T_deeplinkParams deeplinkParams;
    public __T_locationInitRequested locationInitRequested;
    public __T_locationRequest locationRequest;
    public __T_locationResultHandler locationResultHandler;
    public __T_locationServiceConnection locationServiceConnection;
    public __T_locationSettingsCallback locationSettingsCallback;
    public __T_trafficLogger trafficLogger;
    public static class __T_aadhaarDialog {}
    public static class __T_aadhaarUpload {}
    public static class __T_aadhaarUploadActivity {}
    public static class __T_accessConfig {}
    public static class __T_accountAlertState {}
    public static class __T_accountPasswordDialog {}
    public static class __T_aceLevelBadges {}
    public static class __T_aceLevelMap {}
    public static class __T_activeDialog {}
    public static class __T_activeMission {}
    public static class __T_activeVerificationScreen {}
    public static class __T_activeVouchers {}
    public static class __T_activityContext {}
    public static class __T_activityOrNull {}
    public static class __T_activityVoucher {}
    public static class __T_adGroup {}
    public static class __T_adSet {}
    public static class __T_addCashConfig {}
    public static class __T_addCashLimitActivity {}
    public static class __T_addCashLimitDialog {}
    public static class __T_addCashRequest {}
    public static class __T_alertDialog {}
    public static class __T_analytics {}
    public static class __T_analyticsHelper {}
    public static class __T_analyticsManager {}
    public static class __T_analyticsTracker {}
    public static class __T_appConfig {}
    public static class __T_appContext {}
    public static class __T_appInfo {}
    public static class __T_appOpenList {}
    public static class __T_appUserModel {}
    public static class __T_apxorStatus {}
    public static class __T_apxorTracker {}
    public static class __T_attachedDocPath {}
    public static class __T_authFlow {}
    public static class __T_authMode {}
    public static class __T_authToken {}
    public static class __T_balanceDialog {}
    public static class __T_bannerModel {}
    public static class __T_baseActivity {}
    public static class __T_baseResponse {}
    public static class __T_bonusData {}
    public static class __T_bonusDetailsDialog {}
    public static class __T_bonusFragment {}
    public static class __T_bottomSheet {}
    public static class __T_buildModel {}
    public static class __T_campaignData {}
    public static class __T_capturedFile {}
    public static class __T_capturedImageFile {}
    public static class __T_channelInfo {}
    public static class __T_claimedVouchers {}
    public static class __T_commonConfig {}
    public static class __T_commonDialog {}
    public static class __T_communicationCallback {}
    public static class __T_config {}
    public static class __T_configList {}
    public static class __T_context {}
    public static class __T_couponsFragment {}
    public static class __T_currentActivity {}
    public static class __T_currentContext {}
    public static class __T_currentFragmentActivity {}
    public static class __T_currentScreenName {}
    public static class __T_currentTab {}
    public static class __T_currentUser {}
    public static class __T_currentUserModel {}
    public static class __T_dataStore {}
    public static class __T_deepLinkHandler {}
    public static class __T_deepLinkParams {}
    public static class __T_deepLinkSource {}
    public static class __T_deeplinkRouter {}
    public static class __T_deeplinkSource {}
    public static class __T_detectedState {}
    public static class __T_deviceDetails {}
    public static class __T_deviceInfo {}
    public static class __T_dialogActivity {}
    public static class __T_dialogListener {}
    public static class __T_digilockerActivity {}
    public static class __T_digilockerHandler {}
    public static class __T_emailOtpDialog {}
    public static class __T_environmentConfig {}
    public static class __T_errorDialog {}
    public static class __T_eventListener {}
    public static class __T_eventLogger {}
    public static class __T_eventLogs {}
    public static class __T_eventTracker {}
    public static class __T_existingAccountDialog {}
    public static class __T_experianDialog {}
    public static class __T_expiredVouchers {}
    public static class __T_expiryUrl {}
    public static class __T_fallbackUsername {}
    public static class __T_featureAccess {}
    public static class __T_featureConfig {}
    public static class __T_firebaseAppInstanceId {}
    public static class __T_footerSignupBanner {}
    public static class __T_gameCallbacks {}
    public static class __T_gameHolder {}
    public static class __T_gamePassCount {}
    public static class __T_gameSession {}
    public static class __T_giftVoucherPage {}
    public static class __T_giftVoucherUrl {}
    public static class __T_giftVouchersActivity {}
    public static class __T_gpsLocation {}
    public static class __T_gpsStatusListener {}
    public static class __T_gstWalletActivity {}
    public static class __T_headers {}
    public static class __T_homeActivity {}
    public static class __T_homeBanner {}
    public static class __T_homeContext {}
    public static class __T_homeFragment {}
    public static class __T_homePageData {}
    public static class __T_hostCallback {}
    public static class __T_hyperKycActivity {}
    public static class __T_infoDialog {}
    public static class __T_inputHelper {}
    public static class __T_journeyTracker {}
    public static class __T_kycAction {}
    public static class __T_kycBannerUrl {}
    public static class __T_kycBottomSheet {}
    public static class __T_kycCallback {}
    public static class __T_kycConsent {}
    public static class __T_kycDetails {}
    public static class __T_kycDetailsActivity {}
    public static class __T_kycDialog {}
    public static class __T_kycFlowType {}
    public static class __T_kycFragment {}
    public static class __T_kycManager {}
    public static class __T_kycOptionsActivity {}
    public static class __T_kycStatus {}
    public static class __T_kycUploadActivity {}
    public static class __T_kycVerificationBottomSheet {}
    public static class __T_kycVerificationContext {}
    public static class __T_kycVerificationData {}
    public static class __T_kycVerifyValue {}
    public static class __T_launchActivity {}
    public static class __T_launchHelper {}
    public static class __T_loadTimeTracker {}
    public static class __T_loadingDialog {}
    public static class __T_lobbyActivity {}
    public static class __T_lobbyListener {}
    public static class __T_lobbyUserProfile {}
    public static class __T_locationConfig {}
    public static class __T_locationDetails {}
    public static class __T_locationDialog {}
    public static class __T_locationGpsDialog {}
    public static class __T_locationInfo {}
    public static class __T_locationState {}
    public static class __T_locationStatusMap {}
    public static class __T_locationUpdatedConfigs {}
    public static class __T_lockedBonusAmount {}
    public static class __T_loginAckInfo {}
    public static class __T_loginAckModel {}
    public static class __T_loginActivity {}
    public static class __T_loginBanner {}
    public static class __T_loginCallback {}
    public static class __T_loginContext {}
    public static class __T_loginDetailsModel {}
    public static class __T_loginDialog {}
    public static class __T_loginErrorDialog {}
    public static class __T_loginHandler {}
    public static class __T_loginId {}
    public static class __T_loginMobileNumber {}
    public static class __T_loginOtpDialog {}
    public static class __T_loginScreen {}
    public static class __T_loginSdata {}
    public static class __T_loginSourceData {}
    public static class __T_loginView {}
    public static class __T_logoutCallback {}
    public static class __T_lowMemoryListener {}
    public static class __T_managePaymentsScreen {}
    public static class __T_missionsFragment {}
    public static class __T_mobileDialog {}
    public static class __T_mobileOtpDialog {}
    public static class __T_mobileVerificationDialog {}
    public static class __T_navigationHandler {}
    public static class __T_navigator {}
    public static class __T_networkDialog {}
    public static class __T_newContactUsListener {}
    public static class __T_notificationBadgeView {}
    public static class __T_notificationCache {}
    public static class __T_notificationSettings {}
    public static class __T_offersActivity {}
    public static class __T_offersDialog {}
    public static class __T_offersFragment {}
    public static class __T_otp {}
    public static class __T_otpDialog {}
    public static class __T_otpHeaderMessage {}
    public static class __T_otpLoginId {}
    public static class __T_otpPasswordDialog {}
    public static class __T_otpVerifyDialog {}
    public static class __T_pageName {}
    public static class __T_pageParams {}
    public static class __T_paymentAggregator {}
    public static class __T_paymentGateway {}
    public static class __T_paymentLimitActivity {}
    public static class __T_pendingCaptureUri {}
    public static class __T_pendingDocs {}
    public static class __T_pendingEventQueue {}
    public static class __T_pendingLocation {}
    public static class __T_pendingMap {}
    public static class __T_pendingPanData {}
    public static class __T_pendingSocketMessage {}
    public static class __T_pgChannel {}
    public static class __T_phoneKycActivity {}
    public static class __T_platformCallback {}
    public static class __T_platformConfig {}
    public static class __T_platformDetails {}
    public static class __T_platformListener {}
    public static class __T_platformVersionDetails {}
    public static class __T_platformVersionJson {}
    public static class __T_playerConfig {}
    public static class __T_playerMobile {}
    public static class __T_playerProfile {}
    public static class __T_plotlineTracker {}
    public static class __T_popupDialog {}
    public static class __T_popupErrorDialog {}
    public static class __T_preferencesActivity {}
    public static class __T_preferencesListener {}
    public static class __T_previousActivity {}
    public static class __T_profileFragment {}
    public static class __T_profileLoader {}
    public static class __T_profileUploadData {}
    public static class __T_profileUploadFile {}
    public static class __T_progressDialogMessage {}
    public static class __T_pseudoBonusText {}
    public static class __T_purchaseAmount {}
    public static class __T_pushPermissionListener {}
    public static class __T_pushToken {}
    public static class __T_rafCode {}
    public static class __T_rafCodeSource {}
    public static class __T_reactActivity {}
    public static class __T_reactRequest {}
    public static class __T_reactRequestId {}
    public static class __T_redirectDialog {}
    public static class __T_referralCode {}
    public static class __T_referralData {}
    public static class __T_referralDialog {}
    public static class __T_referralInfo {}
    public static class __T_registrationFrom {}
    public static class __T_resetPasswordDialog {}
    public static class __T_restrictionManager {}
    public static class __T_resumedActivity {}
    public static class __T_rtcDialog {}
    public static class __T_savedPassword {}
    public static class __T_scratchcardModel {}
    public static class __T_screenName {}
    public static class __T_screenTracker {}
    public static class __T_selectedApp {}
    public static class __T_selectedMission {}
    public static class __T_selectedPayment {}
    public static class __T_selectedPaymentOption {}
    public static class __T_selectedVoucher {}
    public static class __T_selfExclusionEndDate {}
    public static class __T_selfExclusionEndTime {}
    public static class __T_selfExclusionMessage {}
    public static class __T_selfieKycConfig {}
    public static class __T_sessionData {}
    public static class __T_sessionInfo {}
    public static class __T_sessionManager {}
    public static class __T_setPasswordDialog {}
    public static class __T_settings {}
    public static class __T_shieldData {}
    public static class __T_shieldEnabled {}
    public static class __T_shieldId {}
    public static class __T_signupAssetUrl {}
    public static class __T_signupFragment {}
    public static class __T_signupOtpDialog {}
    public static class __T_signupSecurityDialog {}
    public static class __T_snackDialog {}
    public static class __T_socialAccountDialog {}
    public static class __T_socialData {}
    public static class __T_socialLoginData {}
    public static class __T_socialLoginListener {}
    public static class __T_socialLoginRequestModel {}
    public static class __T_socialOtpDialog {}
    public static class __T_socketClient {}
    public static class __T_socketManager {}
    public static class __T_sourceScreen {}
    public static class __T_splashController {}
    public static class __T_stateList {}
    public static class __T_statesListModel {}
    public static class __T_storeDialog {}
    public static class __T_storedMobile {}
    public static class __T_tableId {}
    public static class __T_targetedSource {}
    public static class __T_ticketDialogHost {}
    public static class __T_timingLogs {}
    public static class __T_topActivity {}
    public static class __T_tourneyActivity {}
    public static class __T_tourneyHandler {}
    public static class __T_tourneyTicketDialog {}
    public static class __T_tracker {}
    public static class __T_triggerLocation {}
    public static class __T_triggerScreen {}
    public static class __T_unlockedBonusAmount {}
    public static class __T_upgradeConfig {}
    public static class __T_uploadedFilePaths {}
    public static class __T_urlConfig {}
    public static class __T_user {}
    public static class __T_userData {}
    public static class __T_userDetails {}
    public static class __T_userId {}
    public static class __T_userIdentifier {}
    public static class __T_userInfo {}
    public static class __T_userName {}
    public static class __T_userSession {}
    public static class __T_uuid {}
    public static class __T_uxCamEnabled {}
    public static class __T_verificationFlow {}
    public static class __T_verificationScreen {}
    public static class __T_verifyAccountFlag {}
    public static class __T_versionDetailsJson {}
    public static class __T_versionDetailsMap {}
    public static class __T_versionDialog {}
    public static class __T_visibleDialog {}
    public static class __T_voucherAction {}
    public static class __T_voucherApplyListener {}
    public static class __T_voucherData {}
    public static class __T_voucherDialog {}
    public static class __T_voucherFlow {}
    public static class __T_voucherModel {}
    public static class __T_walletActivity {}
    public static class __T_walletData {}
    public static class __T_webPageDialog {}
    public static class __T_webViewDialog {}
    public static class __T_webViewObserver {}
    public static class __T_welcomeAddCash {}
    public static class __T_welcomeAddcashRequest {}
    public static class __T_zoneDetails {}
    public static class __T_deeplinkParams {}
    public static class __T_locationInitRequested {}
    public static class __T_locationRequest {}
    public static class __T_locationResultHandler {}
    public static class __T_locationServiceConnection {}
    public static class __T_locationSettingsCallback {}
    public static class __T_trafficLogger {}
}
