/*
 * Holds client settings that Gson reads from JSON. Each @SerializedName gives the JSON key, which
 * often differs from the field name, and fields without the annotation are matched by their own
 * names. Gson builds the object through the implicit no-argument constructor, so field
 * initializers act as defaults whenever a key is missing. Fields with no initializer stay null,
 * false or zero. Most getters return a field unchanged; a few derive a value, turning position
 * strings into booleans, parsing numeric strings with fallbacks, wrapping an array as a list or
 * lowering a repeat count to a last index. The class has no setters.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class ClientConfigsModel implements UIModel {
    /**
     * Public fields such as these two, and a few numeric ones further down, can be read or
     * assigned directly as well as through any getter.
     */
    @SerializedName("defaultGameDefPractice")
    public String defaultGameDefPractice;
    @SerializedName("defaultGameDefCash")
    public String defaultGameDefCash;
    /**
     * The four booleans from here to showProgressAnimation have no initializer, so each is false
     * unless the JSON sets it.
     */
    @SerializedName("show_Avatar_Animation")
    private boolean showAvatarAnimation;
    @SerializedName("hide_Reg_Count")
    private boolean isHideGridLobbyRegCount;
    @SerializedName("open_discard_open_checks_enabled")
    private boolean openDiscardOpenCollisionFlag;
    @SerializedName("showProgressAnimation")
    private boolean showProgressAnimation;
    @SerializedName("enableCustomScroll")
    private boolean enableCustomScroll = true;
    @SerializedName("enableLandingPagePlotLineWidget")
    private boolean enableLandingPagePlotLineWidget = true;
    /**
     * A default such as 1000 applies only when the key is missing; an explicit JSON value,
     * including 0, replaces it.
     */
    @SerializedName("tourneyPageCount")
    private int tourneyPageCount = 1000;
    /**
     * The lt_ values are plain ints with defaults of 10, 4, 10, 4 and 3, each returned unchanged
     * by its matching getLt getter.
     */
    @SerializedName("lt_disable_pool_stime")
    private int lt_disable_pool_stime = 10;
    @SerializedName("lt_disable_pool_result")
    private int lt_disable_pool_result = 4;
    @SerializedName("lt_disable_stake_stime")
    private int lt_disable_stake_stime = 10;
    @SerializedName("lt_disable_stake_result")
    private int lt_disable_stake_result = 4;
    @SerializedName("lt_disable_practice_stime")
    private int lt_disable_practice_stime = 3;

    @SerializedName("playerProfileFeedbackTrigger")
    private int playerProfileFeedbackTrigger = 5;

    /**
     * Has no initializer, so getChannelOpenWaitTimeAtDrop returns null when the key is absent. The
     * value stays a string for callers to interpret.
     */
    @SerializedName("channelOpenWaitTimeAtDrop")
    private String channelOpenWaitTimeAtDrop;
    @SerializedName("shouldShowWonLabelOnPlayerProfile")
    private boolean shouldShowWonLabelOnPlayerProfile = true;
    /**
     * Both validator switches are strings defaulting to "0". Their getters hand them out raw, with
     * no conversion to boolean.
     */
    @SerializedName("enableMinScoreValidatorForTourney")
    private String minScoreValidateEnabled = "0";
    @SerializedName("enableWrongShowValidatorForTourney")
    private String wrongShowValidateEnabled = "0";
    @SerializedName("sortConfigForRunRummy")
    private String sortConfigForRunRummy = "NA";
    @SerializedName("slideMessageTimer")
    private int slideMessageTimerSeconds = 10;
    /**
     * The field name differs from its key: enable_score is what drives shouldShowScore().
     */
    @SerializedName("enable_score")
    private boolean shouldShowScore = false;
    @SerializedName("defaultGamesLobby")
    private String defaultGamesLobby = "Cash";
    /**
     * Kept as strings. The int getters further down turn null or empty into fallbacks of 1 and 10
     * and parse anything else.
     */
    @SerializedName("gameWarningAutoDismissThreshold")
    private String gameWarningAutoDismissThreshold = "";
    @SerializedName("gameWarningDisplayThreshold")
    private String gameWarningDisplayThreshold = "";
    @SerializedName("playGamesValidInvalidFlag")
    private boolean playGamesValidateGroupsFlag = false;
    @SerializedName("playGamesScoreFlag")
    private boolean playGamesScoreFlag = false;
    @SerializedName("playGamesJokerFlag")
    private boolean playGamesHighlightJokerFlag = false;
    @SerializedName("enableDropandGoSR")
    private boolean dropAndGoForSpinGames = false;
    private boolean spinDropTextEnabled = false;
    private boolean showCardsTipOnTable = true;
    /**
     * The key isMiddleDropEnabledForGunshot is read into this field and returned by
     * isMiddleDropEnabledForBO1.
     */
    @SerializedName("isMiddleDropEnabledForGunshot")
    private boolean isMiddleDropEnabledForBO1 = false;
    @SerializedName("isAddCutJokerToJokerGroup")
    private boolean isAddCutJokerToJokerGroup = false;
    @SerializedName("isAllowedSixGroups")
    private boolean isSixGroupsAllowed = false;
    /** Ace levels whose players get the lobby's last-played eligibility. */
    @SerializedName("allowedLevels")
    private List<Integer> allowedLevels;
    @SerializedName("enableResetCardPositions")
    private boolean enableResetCardPositions = true;
    @SerializedName("stopLoggingCardPositions")
    private boolean stopLoggingCardPositions = false;
    @SerializedName("isDropWrongShowOnAvatar")
    private boolean isDropWrongShowOnAvatar = true;
    @SerializedName("showPlayerCount")
    private boolean showPlayerCount = true;
    @SerializedName("isResultHeaderScrollable")
    private boolean isResultHeaderScrollable = true;
    @SerializedName("playReshuffleFlag")
    private boolean shouldReshufflePlayGames = false;
    /**
     * The five wallet-deduction switches all default to true, and each is read through its own
     * shouldShowWalletDeductionMsgFor getter.
     */
    @SerializedName("walletDeductionMsgPR")
    private boolean shouldShowWalletDeductionMsgForPR = true;
    @SerializedName("walletDeductionMsgBO1")
    private boolean shouldShowWalletDeductionMsgForBO1 = true;
    @SerializedName("walletDeductionMsgSpin")
    private boolean shouldShowWalletDeductionMsgForSpin = true;
    @SerializedName("LobbyReconnectionTIme")
    private int lobbyReconnectionTime = 500;
    @SerializedName("walletDeductionMsgPool")
    private boolean shouldShowWalletDeductionMsgForPool = true;
    @SerializedName("walletDeductionMsgBOX")
    private boolean shouldShowWalletDeductionMsgForBOX = true;
    @SerializedName("toShowGPIconsAndStrip")
    private boolean toShowGPIconsAndStrip = false;
    @SerializedName("maxCTCountLimit")
    private int maxCTCountLimit = 20;
    @SerializedName("runrummyCutJokertoolTip")
    private int runrummyCutJokertoolTipCount = 5;
    @SerializedName("lcaLogResponseThreshold")
    public long lcaLogResponseThreshold = 1000;
    @SerializedName("thresholdForSocketDNSErrors")
    public int thresholdForSocketDNSErrors = 3;
    @SerializedName("RTCShimmerAnimationRepeatCount")
    public int RTCShimmerAnimationRepeatCount = 5;
    @SerializedName("webViewInitTime")
    private long webViewInitTime = 100;
    @SerializedName("shouldAutoRedirectToGameWindow")
    private boolean shouldAutoRedirectToGameWindow = true;
    /**
     * The isAtTop getters compare these strings against "top", ignoring case. Only the non-premium
     * default starts as "top", so only isNonPremiumPracticeGameAtTop is true by default.
     */
    @SerializedName("nonPremiumPracticeGamePosition")
    private String nonPremiumPracticeGamePosition = "top";
    @SerializedName("premiumPracticeGamePosition")
    private String premiumPracticeGamePosition = "bottom";
    @SerializedName("noGpsNonPremiumPracticeGamePosition")
    private String noGpsNonPremiumPracticeGamePosition = "bottom";
    @SerializedName("noGpsPremiumPracticeGamePosition")
    private String noGpsPremiumPracticeGamePosition = "bottom";
    @SerializedName("showLoyaltyOnPlayerAvatar")
    public boolean showLoyaltyOnPlayerAvatar = false;

    /**
     * Defaults to an empty array, so getLastPlayedVisibility gives an empty list when the key is
     * missing.
     */
    @SerializedName("lastPlayedVisiblity")
    private Integer[] lastPlayedVisibility = new Integer[0];
    @SerializedName("gameAssistToggle")
    private boolean showGameAssistToggle = false;
    @SerializedName("lt_enable_stake_game_start")
    private int lt_enable_stake_game_start = 10;
    @SerializedName("lt_enable_pool_game_start")
    private int lt_enable_pool_game_start = 10;
    @SerializedName("lt_enable_tourney_start")
    private int lt_enable_tourney_start = 10;
    @SerializedName("tourneyHomeInfoUpdateTimer")
    private int tourneyHomeInfoUpdateTimer = 15;
    @SerializedName("rippleTime")
    private int rippleTime = 5;
    @SerializedName("rippleEnabledForOpponents")
    private boolean rippleEnabledForOpponents = false;
    @SerializedName("showDynamicLocationLoaderAlways")
    private boolean showDynamicLocationLoaderAlways = true;
    @SerializedName("sendGSDPostShow")
    private boolean sendGSDPostShow = true;
    @SerializedName("matchMakingAPIRetryLimit")
    private int matchMakingAPIRetryLimit = 3;
    @SerializedName("shouldTryOldConOnMMFail")
    private boolean shouldTryOldConOnMMFail = false;
    @SerializedName("doContinuousMatchMakingAPIRetryOnNetworkException")
    private boolean doContinuousRetryOnNetworkException = true;
    /**
     * A JSON null leaves a primitive field at its default, but this boxed Long and
     * iplScoreApiPollingInternalTime become null, and their getters pass that null on.
     */
    @SerializedName("matchMakingAPITimeOut")
    private Long matchMakingAPITimeOut = 5000L;
    @SerializedName("isTimerBankChangesDeployed")
    private boolean isTimerBankChangesDeployed = false;
    @SerializedName("isPlayerProfileChangesEnabled")
    private boolean isPlayerProfileChangesEnabled = false;
    @SerializedName("showScoreWidget")
    private boolean showScoreWidget = false;
    @SerializedName("isPlayerStatusEnabled")
    private boolean playerStatusEnabled = false;
    @SerializedName("isHideNonPlayersEnabled")
    private boolean hideNonPlayersEnabled = false;
    @SerializedName("isScoreCapEnabled")
    private boolean scoreCapEnabled = false;
    @SerializedName("cricketButtonDraggable")
    private boolean cricketButtonDraggable = false;
    @SerializedName("iplScoreApiPollingInternalTime")
    private Long iplScoreApiPollingInternalTime = 10000L;

    @SerializedName("gameTableChangesFTUECount")
    private int gameTableChangesFTUECount = 3;

    /**
     * Stored as a double, so a fractional threshold such as 4.5 survives parsing.
     */
    @SerializedName("practiceWinnerBalanceThreshold")
    private double practiceWinnerBalanceThreshold = 4;

    @SerializedName("hasAutoDropChangesDeployed")
    private boolean hasAutoDropChangesDeployed = false;


    /**
     * Four separate switches cover writing logs to MLT: a general one defaulting to false and
     * cash, fun and tourney ones defaulting to true. This class does not combine them.
     */
    @SerializedName("shouldWriteGameLogsToMLT")
    private boolean shouldWriteGameLogsToMLT = false;

    @SerializedName("autoCloseTourneyRegistrationStatusPopupTimer")
    private int autoCloseTourneyRegisterTimer = 5;

    @SerializedName("oldActiveGameFlow")
    private boolean isOldActiveGameFlow = false;

    @SerializedName("shouldWriteCashGameLogsToMLT")
    private boolean shouldWriteCashGameLogsToMLT = true;

    @SerializedName("shouldWriteFunGameLogsToMLT")
    private boolean shouldWriteFunGameLogsToMLT = true;

    @SerializedName("shouldWriteTourneyLogsToMLT")
    private boolean shouldWriteTourneyLogsToMLT = true;

    @SerializedName("gameAlertDialogWithParentStyle")
    private boolean gameAlertDialogWithParentStyle = true;

    @SerializedName("gameAlertDialogMeasureInOnStart")
    private boolean gameAlertDialogMeasureInOnStart = true;

    @SerializedName("sendingDeviceDetails")
    private boolean sendingDeviceDetails = true;

    public int getSlideMessageTimerSeconds() {
        return slideMessageTimerSeconds;
    }

    public boolean isSixGroupsAllowed() {
        return isSixGroupsAllowed;
    }

    /**
     * Returns the parsed list itself, or null when allowedLevels is absent, since the field has no
     * initializer.
     */
    public List<Integer> getAllowedLevels() {
        return allowedLevels;
    }

    public String getSortConfigForRunRummy() {
        return sortConfigForRunRummy;
    }

    public boolean isStopLoggingCardPositions() {
        return stopLoggingCardPositions;
    }

    public int getThresholdForSocketDNSErrors() {
        return thresholdForSocketDNSErrors;
    }

    public boolean isTimerBankChangesDeployed() {
        return isTimerBankChangesDeployed;
    }

    public int getTourneyHomeInfoUpdateTimer() {
        return tourneyHomeInfoUpdateTimer;
    }

    public int getTourneyPageCount() {
        return tourneyPageCount;
    }

    public long getWebViewInitTime() {
        return webViewInitTime;
    }

    public String getWrongShowValidateEnabled() {
        return wrongShowValidateEnabled;
    }

    public boolean hasAutoDropChangesDeployed() {
        return hasAutoDropChangesDeployed;
    }

    public boolean isAddCutJokerToJokerGroup() {
        return isAddCutJokerToJokerGroup;
    }

    public String getChannelOpenWaitTimeAtDrop() {
        return channelOpenWaitTimeAtDrop;
    }


    public boolean isCricketButtonDraggable() {
        return cricketButtonDraggable;
    }

    public boolean isDoContinuousRetryOnNetworkException() {
        return doContinuousRetryOnNetworkException;
    }

    public boolean isDropAndGoForSpinGames() {
        return dropAndGoForSpinGames;
    }

    public boolean isSpinDropTextEnabled() {
        return spinDropTextEnabled;
    }

    public boolean isDropWrongShowOnAvatar() {
        return isDropWrongShowOnAvatar;
    }

    public boolean isEnableLandingPagePlotLineWidget() {
        return enableLandingPagePlotLineWidget;
    }

    public boolean isEnableResetCardPositions() {
        return enableResetCardPositions;
    }

    public boolean isGameAlertDialogMeasureInOnStart() {
        return gameAlertDialogMeasureInOnStart;
    }

    public boolean isGameAlertDialogWithParentStyle() {
        return gameAlertDialogWithParentStyle;
    }

    public boolean isHideGridLobbyRegCount() {
        return isHideGridLobbyRegCount;
    }

    public boolean isMiddleDropEnabledForBO1() {
        return isMiddleDropEnabledForBO1;
    }

    public boolean isNonPremiumPracticeGameAtTop() {
        // Only a case-insensitive "top" gives true, so "TOP" gives true and "bottom" or any other
        // text gives false. A JSON null for the field would make this call throw.
        return nonPremiumPracticeGamePosition.equalsIgnoreCase("top");
    }

    public boolean isOldActiveGameFlow() {
        return isOldActiveGameFlow;
    }

    public boolean isOpenDiscardOpenCollisionFlag() {
        return openDiscardOpenCollisionFlag;
    }

    public boolean isPlayGamesHighlightJokerFlag() {
        return playGamesHighlightJokerFlag;
    }

    public boolean isPlayGamesScoreFlag() {
        return playGamesScoreFlag;
    }

    public boolean isPlayerProfileChangesEnabled() {
        return isPlayerProfileChangesEnabled;
    }

    public int getAutoCloseTourneyRegisterTimer() {
        return autoCloseTourneyRegisterTimer;
    }

    public boolean isPremiumPracticeGameAtTop() {
        return premiumPracticeGamePosition.equalsIgnoreCase("top");
    }

    public String getDefaultGameDefCash() {
        return defaultGameDefCash;
    }

    public boolean isResultHeaderScrollable() {
        return isResultHeaderScrollable;
    }

    public boolean isEnableCustomScroll() {
        return enableCustomScroll;
    }

    public boolean isRippleEnabledForOpponents() {
        return rippleEnabledForOpponents;
    }

    public int getGameTableChangesFTUECount() {
        return gameTableChangesFTUECount;
    }

    public boolean isSendGSDPostShow() {
        return sendGSDPostShow;
    }

    public int getGameWarningAutoDismissThreshold() {
        // Null or empty falls back to 1; anything else is parsed, so "3" gives 3 and a non-numeric
        // value throws NumberFormatException.
        return gameWarningAutoDismissThreshold == null || gameWarningAutoDismissThreshold.isEmpty() ? 1 : Integer.parseInt(gameWarningAutoDismissThreshold);
    }

    public boolean isSendingDeviceDetails() {
        return sendingDeviceDetails;
    }

    public int getGameWarningDisplayThreshold() {
        // Uses the same scheme as the auto-dismiss threshold but falls back to 10, so the field's
        // default "" yields 10.
        return gameWarningDisplayThreshold == null || gameWarningDisplayThreshold.isEmpty() ? 10 : Integer.parseInt(gameWarningDisplayThreshold);
    }

    public boolean shouldAutoRedirectToGameWindow() {
        return shouldAutoRedirectToGameWindow;
    }

    public Long getIplScoreApiPollingInternalTime() {
        return iplScoreApiPollingInternalTime;
    }

    public boolean shouldReshufflePlayGames() {
        return shouldReshufflePlayGames;
    }

    public List<Integer> getLastPlayedVisibility() {
        // Arrays.asList wraps the array as a fixed-size view: set writes through to the field,
        // while add or remove throw UnsupportedOperationException.
        return Arrays.asList(lastPlayedVisibility);
    }

    public boolean shouldShowScore() {
        return shouldShowScore;
    }

    public long getLcaLogResponseThreshold() {
        return lcaLogResponseThreshold;
    }

    public boolean shouldShowWalletDeductionMsgForBO1() {
        return shouldShowWalletDeductionMsgForBO1;
    }

    public int getLobbyReconnectionTime() {
        return lobbyReconnectionTime;
    }

    public boolean shouldShowWalletDeductionMsgForBOX() {
        return shouldShowWalletDeductionMsgForBOX;
    }public int getLtDisablePoolResult() {
        return lt_disable_pool_result;
    }
    public boolean shouldShowWalletDeductionMsgForPR() {
        return shouldShowWalletDeductionMsgForPR;
    }

    public int getLtDisablePoolStime() {
        return lt_disable_pool_stime;
    }

    public boolean shouldShowWalletDeductionMsgForPool() {
        return shouldShowWalletDeductionMsgForPool;
    }
    public int getLtDisablePracticeStime() {
        return lt_disable_practice_stime;
    }

    public boolean shouldShowWalletDeductionMsgForSpin() {
        return shouldShowWalletDeductionMsgForSpin;
    }

    public int getLtDisableStakeResult() {
        return lt_disable_stake_result;
    }

    public boolean shouldShowWonLabelOnPlayerProfile() {
        return shouldShowWonLabelOnPlayerProfile;
    }

    public int getLtDisableStakeStime() {
        return lt_disable_stake_stime;
    }

    public boolean shouldTryOldConOnMMFail() {
        return shouldTryOldConOnMMFail;
    }


    public int getMatchMakingAPIRetryLimit() {
        return matchMakingAPIRetryLimit;
    }

    public boolean shouldWriteCashGameLogsToMLT() {
        return shouldWriteCashGameLogsToMLT;
    }

    /**
     * Declared among the getters but parsed like every other annotated field; defaults to false.
     */
    @SerializedName("isGameSwitchDisabled")
    private boolean gameSwitchDisabled = false;

    public boolean isGameSwitchDisabled() {
        return gameSwitchDisabled;
    }

    public Long getMatchMakingAPITimeOut() {
        return matchMakingAPITimeOut;
    }

    public boolean shouldWriteFunGameLogsToMLT() {
        return shouldWriteFunGameLogsToMLT;
    }

    public int getMaxCTCountLimit() {
        return maxCTCountLimit;
    }

    public boolean shouldWriteGameLogsToMLT() {
        return shouldWriteGameLogsToMLT;
    }

    public String getMinScoreValidateEnabled() {
        return minScoreValidateEnabled;
    }

    public boolean shouldWriteTourneyLogsToMLT() {
        return shouldWriteTourneyLogsToMLT;
    }

    public boolean isNoGpsNonPremiumPracticeGameAtTop() {
        return noGpsNonPremiumPracticeGamePosition.equalsIgnoreCase("top");
    }
    public boolean isShowAvatarAnimation() {
        return showAvatarAnimation;
    }

    public boolean isNoGpsPremiumPracticeGameAtTop() {
        return noGpsPremiumPracticeGamePosition.equalsIgnoreCase("top");
    }

    public boolean isShowCardsTipOnTable() {
        return showCardsTipOnTable;
    }

    public int getPlayerProfileFeedbackTrigger() {
        return playerProfileFeedbackTrigger;
    }

    public boolean isShowDynamicLocationLoaderAlways() {
        return showDynamicLocationLoaderAlways;
    }

    public double getPracticeWinnerBalanceThreshold() {
        return practiceWinnerBalanceThreshold;
    }

    public boolean isShowGameAssistToggle() {
        return showGameAssistToggle;
    }

    public int getRtcShimmerLastRepeatIndex() {
        // Turns a repeat count into the last zero-based index: 5 gives 4 and 1 gives 0, while 0
        // and negative counts come back unchanged.
        return RTCShimmerAnimationRepeatCount > 0 ? RTCShimmerAnimationRepeatCount -1: RTCShimmerAnimationRepeatCount;
    }

    public boolean isShowPlayerCount() {
        return showPlayerCount;
    }

    public int getRippleTime() {
        return rippleTime;
    }

    public boolean isShowProgressAnimation() {
        return showProgressAnimation;
    }

    public int getRunrummyCutJokertoolTipCount() {
        return runrummyCutJokertoolTipCount;
    }

    public boolean isShowScoreWidget() {
        return showScoreWidget;
    }

    /** Seat status texts at the table (client config "isPlayerStatusEnabled"). */
    public boolean isPlayerStatusEnabled() {
        return playerStatusEnabled;
    }

    /** Hides seats of non-players at practice tables (client config "isHideNonPlayersEnabled"). */
    public boolean isHideNonPlayersEnabled() {
        return hideNonPlayersEnabled;
    }

    /** Caps a non-show player's shown score at 80 (client config "isScoreCapEnabled"). */
    public boolean isScoreCapEnabled() {
        return scoreCapEnabled;
    }

    /** When true the game timers show the server's count without the 2-second offset. */
    @SerializedName("isTimerOffsetDisabled")
    private boolean isTimerOffsetDisabled = false;

    public boolean isTimerOffsetDisabled() {
        return isTimerOffsetDisabled;
    }

    /** Whether spin-deal tables offer the "last game" option. */
    @SerializedName("isSpinDealLastGameEnabled")
    private boolean isSpinDealLastGameEnabled = false;

    public boolean isSpinDealLastGameEnabled() {
        return isSpinDealLastGameEnabled;
    }

    /** Milliseconds before a stake join is retried after a drop; zero or less means no retry. */
    @SerializedName("dropDelay")
    private String dropDelay = "0";

    public String getDropDelay() {
        // Returned as the raw string, so callers parse it themselves; the default is "0".
        return dropDelay;
    }

    /** Milliseconds after the lobby's first resume before its hidden card-validation web view is added. */
    @SerializedName("cardsValidationDelay")
    private long cardsValidationDelay = 0;

    public long getCardsValidationDelay() {
        return cardsValidationDelay;
    }

    /** Whether pool tourney tables take the start countdown from the server's player data. */
    @SerializedName("isPoolTimerEnabled")
    private boolean isPoolTimerEnabled = true;

    public boolean isPoolTimerEnabled() {
        return isPoolTimerEnabled;
    }

    /** Whether stake tourney tables take the start countdown from the server's player data. */
    @SerializedName("isTourneyTimerEnabled")
    private boolean isTourneyEnabled = true;

    /**
     * The key isTourneyTimerEnabled fills the field isTourneyEnabled, so the key name and the
     * getter name differ.
     */
    public boolean isTourneyEnabled() {
        return isTourneyEnabled;
    }

    /** When true a player may not throw back the card that was just discarded. */
    @SerializedName("isSameCardDiscardBlocked")
    private boolean isSameCardDiscardBlocked = false;

    public boolean isSameCardDiscardBlocked() {
        return isSameCardDiscardBlocked;
    }
}
