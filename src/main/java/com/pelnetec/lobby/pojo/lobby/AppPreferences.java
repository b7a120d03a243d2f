/*
 * Gson-mapped store of per-user app settings: sound and vibration switches, user and session
 * identifiers, many tooltip and tutorial display counters with two step limits, tourney filter
 * states, string version maps and cached lists. Each annotated field is written and read under its
 * @SerializedName key. A key missing from the JSON leaves that field at its initializer, because
 * Gson builds the object through the implicit no-arg constructor. getTourneyFilterModelHashMap is
 * the only accessor with logic: it lazily creates the filter map and back-fills one category on
 * every call; all other members plainly get or set one field.
 */
package com.pelnetec.lobby.pojo.lobby;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.pelnetec.lobby.filters.TourneyFilterModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AppPreferences {
    private String stringF;

    public void setStringF(String stringF) {
        this.stringF = stringF;
    }
    private boolean flagS;

    public void setFlagS(boolean flagS) {
        this.flagS = flagS;
    }


    /**
     * On reading, either "userName" or "a" fills this field, and if both appear the value Gson
     * processes last wins; on writing, the key is always "userName".
     */
    @SerializedName(alternate = "a", value = "userName")
    private String userName;

    /**
     * Defaults to true, so sound is on for a new object and for stored JSON that lacks this key;
     * vibration below behaves the same.
     */
    @SerializedName("gameSound")
    private boolean gameSound = true;

    @SerializedName("gameVibration")
    private boolean gameVibration = true;

    /**
     * Starts null, so getUcid returns null until a value is loaded or set; no setter exists in
     * this class.
     */
    @SerializedName("ucid")
    private String ucid = null;

    /**
     * Has no initializer and stays null until getTourneyFilterModelHashMap builds it, so read it
     * through that getter rather than the field.
     */
    @SerializedName("tourneyFilterModelHashMap")
    private HashMap<String, TourneyFilterModel> tourneyFilterModelHashMap;

    @SerializedName("tourneyInfoAutoOpenCount")
    private int tourneyInfoAutoOpenCount = 0;

    /**
     * Starts at 1, unlike the other counters here, which start at 0.
     */
    @SerializedName("turboTourneyCounter")
    private int turboTourneyCounter = 1;

    @SerializedName("isTurboTourneyTooltipShown")
    private boolean isTurboTourneyToolTipShown;

    /**
     * An unset date reads as the literal "nodate" rather than null, and serverVersion below reads
     * as "noversion" in the same way.
     */
    @SerializedName("lastLaunchDate")
    private String lastLaunchDate = "nodate";

    @SerializedName("serverVersion")
    private String serverVersion = "noversion";

    @SerializedName("isShowLobbyConfirmation")
    private boolean isShowLobbyConfirmation;

    /**
     * Kept as a String whose default is the text "0", not as an int.
     */
    @SerializedName("addAnotherTableString")
    private String addAnotherTableString = "0";

    @SerializedName("themenumber")
    private int themenumber;

    /**
     * The JSON key differs from the field name. Renaming the field keeps stored data readable, but
     * changing the key string would drop previously saved counts. The same holds for the other
     * keys that differ from their fields, such as PickCardAnimationCount.
     */
    @SerializedName("ActiveTurnToolTipCount")
    private int activeTurnToolTip = 0;

    @SerializedName("PickCardAnimationCount")
    private int pickCardAnimationCount = 0;

    @SerializedName("pickCardGlowCount")
    private int pickCardGlowCount = 0;

    @SerializedName("groupButtonHighlightCount")
    private int groupButtonHighlightCount = 0;

    @SerializedName("bonusTimeCount")
    private int bonusTimeCount = 0;

    @SerializedName("disCardCTACount")
    private int disCardCTACount = 0;

    @SerializedName("disCardMessageCount")
    private int disCardMessageCount = 0;

    @SerializedName("isToolTipsOn")
    private boolean isToolTipsOn = true;

    @SerializedName("checkListIconCount")
    private int checkListIconCount = 0;

    /**
     * Each of the two step counters is paired with a limit below.
     */
    @SerializedName("bgFtueStep2count")
    private int bgFtueStep2count = 0;

    @SerializedName("bgFtueStep3count")
    private int bgFtueStep3count = 0;

    /**
     * Both limits start at 1 and have no setter in this class, so they differ from 1 only when the
     * deserialized JSON supplies another number.
     */
    @SerializedName("bgFtueStep2limit")
    private int bgFtueStep2limit = 1;

    @SerializedName("bgFtueStep3limit")
    private int bgFtueStep3limit = 1;

    @SerializedName("discardExecutedCount")
    private int discardExecutedCount = 0;

    @SerializedName("tipsIconShownToUser")
    private boolean tipsIconShownToUser = false;

    @SerializedName("isPlayerProfileFeedbackGiven")
    private boolean isPlayerProfileFeedbackGiven = false;

    @SerializedName("playerProfileClickCount")
    private int playerProfileClickCount = 0;

    @SerializedName("rummyGameStartCfsCount")
    private int rummyGameStartCfsCount = 0;

    @SerializedName("showOwnJokerToolTipCount")
    private int showOwnJokerToolTipCount = 0;
    @SerializedName("gamesPlayed")
    private int gamesPlayed = 0;

    @SerializedName("showButtonHighlightCount")
    private int showButtonHighlightCount = 0;

    @SerializedName("submitButtonHighlightCount")
    private int submitButtonHighlightCount = 0;

    @SerializedName("tipIconNudgeCount")
    private int tipIconNudgeCount = 0;

    /**
     * Has no initializer, so it is 0 unless the JSON key supplies a value.
     */
    @SerializedName("LateReg_Tooltip_Show_Count")
    private int lateRegisterToolTipShowCount;

    @SerializedName("missedTurnsFTUECount")
    private int missedTurnsFTUECount = 0;

    @SerializedName("playerProfileFTUECount")
    private int playerProfileFTUECount = 0;

    @SerializedName("wrongShowAlertPopUpCount")
    private int wrongShowAlertPopUpCount;

    @SerializedName("showAvailableNudgeShown")
    private boolean showAvailableNudgeShown = false;

    /**
     * Defaults to the string "yes", not a boolean.
     */
    @SerializedName("videoToPlayForCarnival")
    private String videoToPlayForCarnival = "yes";

    /**
     * Starts as an empty map, while ChangedStringsDataHM below starts null, so only the latter
     * needs a null check after construction.
     */
    @SerializedName("stringsVersion")
    private HashMap<String, String> stringsVersion = new HashMap<>();

    @SerializedName("ChangedStringsDataHM")
    private HashMap<String, HashMap<String, String>> ChangedStringsDataHM = null;

    /**
     * Both session IDs are null until they are set or loaded.
     */
    @SerializedName("lastKnownSessionID")
    private String lastKnownSessionID;

    @SerializedName("lastKnownOldSessionID")
    private String lastKnownOldSessionID;

    /**
     * Stored under the key "CalendarEvents". Each entry is a string-to-string map, and the list
     * starts empty.
     */
    @SerializedName("CalendarEvents")
    private ArrayList<HashMap<String,String>> calendarEventsForTourneys = new ArrayList<>();

    @SerializedName("Sit&Go_Tooltip_Show_Count")
    private int sitNGoToolTipShowCount;


    /**
     * Has no annotation and no accessor here, and it starts false.
     */
    private boolean gameIconOverLapWithMyA23 =false;

    /**
     * Public, so callers may replace it directly as well as through setLrVideoAssetsList; each
     * entry pairs a string with an Integer.
     */
    @SerializedName("lr_videoAssetsList")
    public ArrayList<Pair<String, Integer>> lr_videoAssetsList = new ArrayList<>();

    /**
     * Public and unannotated; it starts as an empty list.
     */
    public ArrayList<String> deviceDetailsChangedInfo = new ArrayList<>();

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public void setGamesPlayed(int gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public int getShowOwnJokerToolTipCount() {
        return showOwnJokerToolTipCount;
    }

    public void setThemenumber(int themenumber) {
        this.themenumber = themenumber;
    }

    /**
     * Returns the held map itself, so edits made by the caller stay in this object.
     */
    public HashMap<String, String> getStringsVersion() {
        return stringsVersion;
    }

    public void setTipIconNudgeCount(int tipIconNudgeCount) {
        this.tipIconNudgeCount = tipIconNudgeCount;
    }

    public int getSubmitButtonHighlightCount() {
        return submitButtonHighlightCount;
    }

    public void setTipsIconShownToUser(boolean tipsIconShownToUser) {
        this.tipsIconShownToUser = tipsIconShownToUser;
    }

    public int getThemenumber(){
        return themenumber;
    }

    public void setIsToolTipsOn(boolean isToolTipsOn) {
        this.isToolTipsOn = isToolTipsOn;
    }

    public int getTipIconNudgeCount() {
        return tipIconNudgeCount;
    }

    public void setTourneyInfoAutoOpenCount(int tourneyInfoAutoOpenCount) {
        this.tourneyInfoAutoOpenCount = tourneyInfoAutoOpenCount;
    }

    /**
     * Called on every read of the filter states. It builds the default map on first use and makes
     * sure a "Sit&Go" entry exists.
     */
    public HashMap<String, TourneyFilterModel> getTourneyFilterModelHashMap() {
        // Null on a new object, or when the loaded JSON lacked this key or held null for it.
        if(tourneyFilterModelHashMap==null){
            tourneyFilterModelHashMap=new HashMap<>();
            // Nine categories each get a TourneyFilterModel built with its no-arg constructor.
            tourneyFilterModelHashMap.put("Cash", new TourneyFilterModel());
            tourneyFilterModelHashMap.put("Freeroll", new TourneyFilterModel());
            tourneyFilterModelHashMap.put("Special", new TourneyFilterModel());
            tourneyFilterModelHashMap.put("Knockout", new TourneyFilterModel());
            tourneyFilterModelHashMap.put("Acepoint", new TourneyFilterModel());
            tourneyFilterModelHashMap.put("Beginner", new TourneyFilterModel());
            tourneyFilterModelHashMap.put("MyTourneys", new TourneyFilterModel());
            tourneyFilterModelHashMap.put("Registering", new TourneyFilterModel());
            tourneyFilterModelHashMap.put("Rally", new TourneyFilterModel());
            DisplayUtils.getInstance().log("Filter Model Map a : "+tourneyFilterModelHashMap);
        }
        // Runs on every call, including for a map loaded from JSON. For example, a stored map
        // holding only "Cash" and "Rally" comes back with "Cash", "Rally" and "Sit&Go". Other
        // missing categories are not added to an existing map.
        if(tourneyFilterModelHashMap.get("Sit&Go")==null){
            TourneyFilterModel tourneyFilterModel = new TourneyFilterModel();
            // Only the Sit&Go default is built with both sort flags turned on.
            tourneyFilterModel.setSortHighToLow(true);
            tourneyFilterModel.setSortRegplayers(true);
            tourneyFilterModelHashMap.put("Sit&Go", tourneyFilterModel);
        }
        // Logs the whole map on every call, not only when it is first built.
        DisplayUtils.getInstance().log("Filter Model Map b : "+tourneyFilterModelHashMap);
        // Returns the held map, not a copy, so filter changes made by callers remain in this
        // object.
        return tourneyFilterModelHashMap;
    }

    public void setTurboTourneyCounter(int turboTourneyCounter) {
        this.turboTourneyCounter = turboTourneyCounter;
    }

    public int getTourneyInfoAutoOpenCount() {
        return tourneyInfoAutoOpenCount;
    }

    public void setIsTurboTourneyToolTipShown(boolean isTurboTourneyToolTipShown) {
        this.isTurboTourneyToolTipShown = isTurboTourneyToolTipShown;
    }

    public int getTurboTourneyCounter() {
        return turboTourneyCounter;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUcid() {
        return ucid;
    }

    public void setVideoToPlayForCarnival(String VideoToPlayForCarnival) {
        videoToPlayForCarnival = VideoToPlayForCarnival;
    }

    public String getUserName() {
        return userName;
    }

    public void setWrongShowAlertPopUpCount(int wrongShowAlertPopUpCount) {
        this.wrongShowAlertPopUpCount = wrongShowAlertPopUpCount;
    }

    public int getWrongShowAlertPopUpCount(){return wrongShowAlertPopUpCount;}
    public boolean isGameSound() {
        return gameSound;
    }
    public boolean isGameVibration() {
        return gameVibration;
    }
    public boolean isPlayerProfileFeedbackGiven() {
        return isPlayerProfileFeedbackGiven;
    }
    public boolean isShowAvailableNudgeShown() {
        return showAvailableNudgeShown;
    }
    public boolean isShowLobbyConfirmation() {
        return isShowLobbyConfirmation;
    }
    public boolean isTipsIconShownToUser() {
        return tipsIconShownToUser;
    }
    public boolean isToolTipsOn() {
        return isToolTipsOn;
    }
    public boolean isTurboTourneyToolTipShown() {
        return isTurboTourneyToolTipShown;
    }

    public String getVideoToPlayForCarnival(){
        return videoToPlayForCarnival;
    }

    public void setActiveTurnToolTip(int activeTurnToolTip) {
        this.activeTurnToolTip = activeTurnToolTip;
    }

    public void setAddAnotherTableString(String addAnotherTableString) {
        this.addAnotherTableString = addAnotherTableString;
    }

    public void setBgFtueStep2count(int bgFtueStep2count) {
        this.bgFtueStep2count = bgFtueStep2count;
    }

    public void setBgFtueStep3count(int bgFtueStep3count) {
        this.bgFtueStep3count = bgFtueStep3count;
    }
    /**
     * Stores the given reference as is; passing null makes getCalendarEventsForTourneys return
     * null.
     */
    public void setCalendarEventsForTourneys(ArrayList<HashMap<String, String>> calendarEventsForTourneys) {
        this.calendarEventsForTourneys = calendarEventsForTourneys;
    }
    /**
     * Accepts null, which puts the field back in its default state.
     */
    public void setChangedStringsDataHM(HashMap<String, HashMap<String, String>> changedStringsDataHM) {
        ChangedStringsDataHM = changedStringsDataHM;
    }

    public int getActiveTurnToolTip() {
        return activeTurnToolTip;
    }
    public void setCheckListIconCount(int checkListIconCount) {
        this.checkListIconCount = checkListIconCount;
    }
    public int getBgFtueStep2count() {
        return bgFtueStep2count;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are shared.
     */
    public void setDeviceDetailsChangedInfo(ArrayList<String> deviceDetailsChangedInfo) {
        this.deviceDetailsChangedInfo = deviceDetailsChangedInfo;
    }

    public int getBgFtueStep2limit() {
        return bgFtueStep2limit;
    }

    public void setDisCardCTACount(int disCardCTACount) {
        this.disCardCTACount = disCardCTACount;
    }

    public int getBgFtueStep3count() {
        return bgFtueStep3count;
    }

    public void setDisCardMessageCount(int disCardMessageCount) {
        this.disCardMessageCount = disCardMessageCount;
    }

    public int getBgFtueStep3limit() {
        return bgFtueStep3limit;
    }
    public void setDiscardExecutedCount(int discardExecutedCount) {
        this.discardExecutedCount = discardExecutedCount;
    }

    public int getBonusTimeCount() {
        return bonusTimeCount;
    }
    public void setGameSound(boolean gameSound) {
        this.gameSound = gameSound;
    }

    /**
     * Returns the live list.
     */
    public ArrayList<HashMap<String, String>> getCalendarEventsForTourneys() {
        return calendarEventsForTourneys;
    }

    public void setGameVibration(boolean gameVibration) {
        this.gameVibration = gameVibration;
    }
    /**
     * Returns null until a map has been set or loaded.
     */
    public HashMap<String, HashMap<String, String>> getChangedStringsDataHM() {
        return ChangedStringsDataHM;
    }
    public void setGroupButtonHighlightCount(int groupButtonHighlightCount) {
        this.groupButtonHighlightCount = groupButtonHighlightCount;
    }
    public int getCheckListIconCount() {
        return checkListIconCount;
    }
    public void setLastKnownOldSessionID(String lastKnownOldSessionID) {
        this.lastKnownOldSessionID = lastKnownOldSessionID;
    }

    public ArrayList<String> getDeviceDetailsChangedInfo() {
        return deviceDetailsChangedInfo;
    }
    public void setLastKnownSessionID(String lastKnownSessionID) {
        this.lastKnownSessionID = lastKnownSessionID;
    }

    public int getDisCardCTACount() {
        return disCardCTACount;
    }
    public void setLastLaunchDate(String lastLaunchDate) {
        this.lastLaunchDate = lastLaunchDate;
    }
    public int getDisCardMessageCount() {
        return disCardMessageCount;
    }
    /**
     * Replaces the public field with the caller's list reference.
     */
    public void setLrVideoAssetsList(ArrayList<Pair<String, Integer>> lrVideoAssetsList) {
        this.lr_videoAssetsList = lrVideoAssetsList;
    }

    public int getDiscardExecutedCount() {
        return discardExecutedCount;
    }
    public void setMissedTurnsFTUECount(int missedTurnsFTUECount) {
        this.missedTurnsFTUECount = missedTurnsFTUECount;
    }
    public int getGroupButtonHighlightCount() {
        return groupButtonHighlightCount;
    }
    public void setPickCardAnimationCount(int pickCardAnimationCount) {
        this.pickCardAnimationCount = pickCardAnimationCount;
    }
    public String getLastKnownOldSessionID() {
        return lastKnownOldSessionID;
    }
    public void setPickCardGlowCount(int pickCardGlowCount) {
        this.pickCardGlowCount = pickCardGlowCount;
    }
    public String getLastKnownSessionID() {
        return lastKnownSessionID;
    }

    public void setPlayerProfileClickCount(int playerProfileClickCount) {
        this.playerProfileClickCount = playerProfileClickCount;
    }
    public String getLastLaunchDate() {
        return lastLaunchDate;
    }
    public void setPlayerProfileFTUECount(int playerProfileFTUECount) {
        this.playerProfileFTUECount = playerProfileFTUECount;
    }
    public ArrayList<Pair<String, Integer>> getLrVideoAssetsList() {
        return lr_videoAssetsList;
    }

    public void setIsPlayerProfileFeedbackGiven(boolean isPlayerProfileFeedbackGiven) {
        this.isPlayerProfileFeedbackGiven = isPlayerProfileFeedbackGiven;
    }
    public int getMissedTurnsFTUECount() {
        return missedTurnsFTUECount;
    }
    public void setRummyGameStartCfsCount(int rummyGameStartCfsCount) {
        this.rummyGameStartCfsCount = rummyGameStartCfsCount;
    }
    public int getPickCardAnimationCount() {
        return pickCardAnimationCount;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    @Override
    public String toString() {
        // Prints only identity, sound, vibration, date, version, confirmation, table-string and
        // theme fields. Counters, maps and lists are left out, and themenumber appears in quotes
        // even though it is an int.
        return "AppPreferences{" +
                "userName='" + userName + '\'' +
                ", gameSound=" + gameSound +
                ", gameVibration=" + gameVibration +
                ", ucid='" + ucid + '\'' +
                ", lastLaunchDate='" + lastLaunchDate + '\'' +
                ", serverVersion='" + serverVersion + '\'' +
                ", isShowLobbyConfirmation=" + isShowLobbyConfirmation +
                ", addAnotherTableString='" + addAnotherTableString + '\'' +
                ", themenumber='" + themenumber + '\'' +
                '}';
    }

    public int getPickCardGlowCount() {
        return pickCardGlowCount;
    }

    public void setShowAvailableNudgeShown(boolean showAvailableNudgeShown) {
        this.showAvailableNudgeShown = showAvailableNudgeShown;
    }

    public int getPlayerProfileClickCount() {
        return playerProfileClickCount;
    }

    public void setShowButtonHighlightCount(int showButtonHighlightCount) {
        this.showButtonHighlightCount = showButtonHighlightCount;
    }

    public int getPlayerProfileFTUECount() {
        return playerProfileFTUECount;
    }

    public void setIsShowLobbyConfirmation(boolean isShowLobbyConfirmation) {
        this.isShowLobbyConfirmation = isShowLobbyConfirmation;
    }

    public int getRummyGameStartCfsCount() {
        return rummyGameStartCfsCount;
    }

    public void setShowOwnJokerToolTipCount(int showOwnJokerToolTipCount) {
        this.showOwnJokerToolTipCount = showOwnJokerToolTipCount;
    }

    public String getServerVersion() {
        return serverVersion;
    }
    /**
     * Replaces the map. Passing null makes getStringsVersion return null instead of the empty
     * default.
     */
    public void setStringsVersion(HashMap<String, String> stringsVersion) {
        this.stringsVersion = stringsVersion;
    }

    public int getShowButtonHighlightCount() {
        return showButtonHighlightCount;
    }

    public void setSubmitButtonHighlightCount(int submitButtonHighlightCount) {
        this.submitButtonHighlightCount = submitButtonHighlightCount;
    }
}
