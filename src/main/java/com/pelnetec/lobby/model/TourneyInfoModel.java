/*
 * Holds one tournament's details as Gson parses them from lobby JSON, with each @SerializedName
 * giving the payload key. Alongside these sit fields the client fills through setters, such as
 * late and re-registration amounts, stacks, times and the attached lobby update model. The
 * per-level list levelsList feeds three derived views: getLevelsWithBreaks inserts Break entries,
 * and getLateRegistrationLevels and getReRegistrationLevels pick the levels that allow each kind
 * of entry. The two registration getters refill lists owned by the instance on each call, and
 * getLevelsWithBreaks resets a static counter on Break, so their results depend on call order and
 * are not independent snapshots.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelnetec.lobby.handlers.EntryTypesInfo;
import com.pelnetec.lobby.pojo.tourney.LateAndReRegistrationLevel;
import com.pelnetec.lobby.pojo.tourney.Level;
import com.pelnetec.lobby.pojo.tourney.Prize;

import java.util.ArrayList;
import java.util.List;

public class TourneyInfoModel implements UIModel {

    /**
     * Stays null when the payload lacks this key, and each method that walks it checks for null
     * first. The registration getters use a level's index plus one as its level number.
     */
    @SerializedName("touneyLevelDefList")
    @Expose
    private ArrayList<Level> levelsList = null;
    private ArrayList<Prize> prizeList = new ArrayList<>();
    @SerializedName("tourneyID")
    @Expose
    private String tourneyID;
    @SerializedName("buyInType")
    @Expose
    private String buyInType;
    @SerializedName("tourneyType")
    @Expose
    private String tourneyType;
    @SerializedName("winningType")
    @Expose
    private String winningType;
    /**
     * Kept as an int, so a missing key leaves it at 0. setCurrentLevel takes an Integer and
     * unboxes it, so passing null throws NullPointerException.
     */
    @SerializedName("currentLevel")
    @Expose
    private int currentLevel;
    @SerializedName("tourneyPort")
    @Expose
    private int tourneyPortNo;
    @SerializedName("tourneyServerIp")
    @Expose
    private String tourneyServerIp;
    @SerializedName("cashPrize")
    @Expose
    private String totalPrize;
    @SerializedName("tourneyScrollText")
    @Expose
    private String tourneyDescription;
    @SerializedName("registrationCount")
    @Expose
    private int registeredPlayerCount;
    @SerializedName("maxPlayerCount")
    @Expose
    private int maximumAllowedCount;
    @SerializedName("status")
    @Expose
    private String tourneyStatus;
    @SerializedName("entry")
    @Expose
    private String tourneyEntry;
    @SerializedName("rank")
    @Expose
    private int playerRank;
    @SerializedName("entryChips")
    @Expose
    private int startingStack;
    @SerializedName("link")
    @Expose
    private String herfLink;
    @SerializedName("tourneyStartDateString")
    @Expose
    private String startedDate;
    @SerializedName("allowedAceLevels")
    @Expose
    private List<String> aceLevel = null;
    @SerializedName("tLobbyDisplayName")
    @Expose
    private String tLobbyStatus;
    @SerializedName("prizeListString")
    @Expose
    private String prizeListString;
    @SerializedName("tabType")
    @Expose
    private String subType;
    @SerializedName("registeredLevelNo")
    @Expose
    private int registeredLevelNo;
    @SerializedName("registeredType")
    @Expose
    private String registeredType;
    @SerializedName("reRegLevelNo")
    @Expose
    private int reRegLevelNo;
    @SerializedName("lateRegLevelNo")
    @Expose
    private int lateRegLevelNo;
    /**
     * Holds a raw status string from the server, as does the reRegStatus field below.
     * isLateRegisterOpen and isReRegisterOpen compare them to LROPEN and RROPEN, apart from the
     * boolean allowed flags that callers set.
     */
    @SerializedName("lateRegStatus")
    @Expose
    private String IsLateRegisterEnabled;
    @SerializedName("reRegStatus")
    @Expose
    private String IsReRegistrationEnabled;
    /**
     * isTourneyTurbo compares this to Y, ignoring case. Any other value, including null, reads as
     * not turbo.
     */
    @SerializedName("isTurbo")
    @Expose
    private String isTourneyTurboEnabled;
    @SerializedName("rebuyCounter")
    @Expose
    private int rebuyAllowedCount;
    @SerializedName("ltpDays")
    @Expose
    private int linkToPurchaseDays;
    @SerializedName("parentTourneyId")
    @Expose
    private String parentId;

    @SerializedName("registrationType")
    @Expose
    private String registrationType;

    @SerializedName("parentTourneyDesc")
    @Expose
    private String parentDesc;

    @SerializedName("parentTourneyPrize")
    @Expose
    private String parentTourneyPrize;

    @SerializedName("parentTourneyStartDate")
    @Expose
    private String parentTourneyStartDate;

    public String getSubType() {
        return subType;
    }

    public String getTLobbyStatus() {
        return tLobbyStatus;
    }

    public String getTotalPrize() {
        return totalPrize;
    }

    public String getTourneyEntry() {
        return tourneyEntry;
    }

    public TourneyLobbyUpdateModel getTourneyLobbyUpdateModel() {
        return tourneyLobbyUpdateModel;
    }

    public String getTourneyID() {
        return tourneyID;
    }

    public int getTourneyPortNo() {
        return tourneyPortNo;
    }

    public String getTourneyServerIp() {
        return tourneyServerIp;
    }

    public String getTourneyStatus() {
        return tourneyStatus;
    }

    public String getTourneyType() {
        return tourneyType;
    }

    public String getWinningType() {
        return winningType;
    }

    /**
     * True only for LROPEN in any letter case; null or any other status returns false.
     * setLateRegisterEnabled writes the same field, so a caller can replace the server's value.
     */
    public boolean isLateRegisterOpen() {
        String s = this.IsLateRegisterEnabled;
        if (s != null && s.equalsIgnoreCase("LROPEN")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the flag set by setLateRegistrationAllowed, not the server's lateRegStatus. It stays
     * false until that setter runs.
     */
    public boolean isLateRegistrationAllowed() {
        return isLateRegistrationAllowed;
    }

    public boolean isReRegistrationAllowed() {
        return isReRegistrationAllowed;
    }

     /**
      * Follows the same rule as isLateRegisterOpen for the re-registration status, matching RROPEN
      * in any letter case.
      */
     public boolean isReRegisterOpen() {
        String s = this.IsReRegistrationEnabled;
        if (s != null && s.equalsIgnoreCase("RROPEN")) {
            return true;
        }
        return false;
    }

    public boolean isTourneyTurbo() {
        return isTourneyTurboEnabled != null && isTourneyTurboEnabled.equalsIgnoreCase("Y");
    }

    public void setCurrentLevel(Integer currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setLateRegisterEnabled(String isLateRegisterEnabled) {
        this.IsLateRegisterEnabled = isLateRegisterEnabled;
    }

    public void setLateRegAvailableLevel(int lateRegAvailableLevel) {
        this.lateRegAvailableLevel = lateRegAvailableLevel;
    }

    public void setLateRegLevelNo(Integer lateRegLevelNo) {
        this.lateRegLevelNo = lateRegLevelNo;
    }

    public void setLateRegStartTime(String lateRegStartTime) {
        this.lateRegStartTime = lateRegStartTime;
    }

    public void setLateRegisterEntryAmount(int lateRegisterEntryAmount) {
        this.lateRegisterEntryAmount = lateRegisterEntryAmount;
    }

    public void setLateRegisterStartingStack(int lateRegisterStartingStack) {
        this.lateRegisterStartingStack = lateRegisterStartingStack;
    }

    public void setLateRegistrationAllowed(boolean lateRegistrationAllowed) {
        isLateRegistrationAllowed = lateRegistrationAllowed;
    }

    public void setReRegAvailableLevel(int reRegAvailableLevel) {
        this.reRegAvailableLevel = reRegAvailableLevel;
    }

    public void setReRegEndTime(String reRegEndTime) {
        this.reRegEndTime = reRegEndTime;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setReRegLevelNo(int reRegLevelNo) {
        this.reRegLevelNo = reRegLevelNo;
    }

    public void setReRegStartTime(String reRegStartTime) {
        this.reRegStartTime = reRegStartTime;
    }

    public ArrayList<EntryTypesInfo> getEntryTypes() {
        return entryTypes;
    }


    public void setReRegistrationAllowed(boolean reRegistrationAllowed) {
        isReRegistrationAllowed = reRegistrationAllowed;
    }

    public int getLateRegAvailableLevel() {
        return lateRegAvailableLevel;
    }

    public void setReRegistrationEntryAmount(int reRegistrationEntryAmount) {
        this.reRegistrationEntryAmount = reRegistrationEntryAmount;
    }

    /**
     * Boxes the int field, so the result is never null; if the field was never set, it is 0.
     */
    public Integer getLateRegLevelNo() {
        return lateRegLevelNo;
    }

    public void setReRegistrationStack(int reRegistrationStack) {
        this.reRegistrationStack = reRegistrationStack;
    }

    public String getLateRegStartTime() {
        return lateRegStartTime;
    }

    public void setTLobbyStatus(String tLobbyStatus) {
        this.tLobbyStatus = tLobbyStatus;
    }

    public int getLateRegisterEntryAmount() {
        return lateRegisterEntryAmount;
    }

    public void setTourneyEntry(String tourneyEntry) {
        this.tourneyEntry = tourneyEntry;
    }

    public int getLateRegisterStartingStack() {
        return lateRegisterStartingStack;
    }

    /**
     * Stores the reference as given. This model is not part of the JSON mapping and stays null
     * until this setter is called.
     */
    public void setTourneyLobbyUpdateModel(TourneyLobbyUpdateModel tourneyLobbyUpdateModel) {
        this.tourneyLobbyUpdateModel = tourneyLobbyUpdateModel;
    }

    /**
     * Walks levelsList in order and adds a LateAndReRegistrationLevel for each level whose
     * isLateRegAllowed is true. Each entry takes the level's 1-based position as its number, that
     * level's late-registration amount and stack, and its late/re-reg start and end times.
     * Example: if only the first and third levels allow it, the result holds levels 1 and 3. A
     * null or empty levelsList yields an empty list.
     */
    public List<LateAndReRegistrationLevel> getLateRegistrationLevels() {
        // Clearing first keeps repeated calls from stacking duplicate entries, but it also empties
        // any list this method returned earlier, since it is the same object.
        lateRegistrationLevels.clear();
        if(levelsList != null && levelsList.size() > 0) {
            try {
                for (int i = 0; i < levelsList.size(); i++){
                    if(levelsList.get(i).isLateRegAllowed()) {
                        int amt = levelsList.get(i).getLateRegEntryAmount();
                        int stack = levelsList.get(i).getLateRegStartingStack();
                        String startTime = levelsList.get(i).getLateOrReRegStartTime();
                        String endTime = levelsList.get(i).getLateOrReRegEndTime();
                        LateAndReRegistrationLevel lateAndReRegistrationLevel =
                                new LateAndReRegistrationLevel(i + 1, amt, stack, startTime, endTime);
                        lateRegistrationLevels.add(lateAndReRegistrationLevel);
                    }
                }
            }catch (Exception e) {
                // An exception while reading any level makes the whole call return null instead of
                // a partial list, so callers must handle null as well as empty. Entries added
                // before the failure stay in the field's list.
                e.printStackTrace();
                return null;
            }
        }
        return lateRegistrationLevels;
    }

    public void setTourneyStatus(String tourneyStatus) {
        this.tourneyStatus = tourneyStatus;
    }

    /**
     * The client attaches this through setTourneyLobbyUpdateModel; it has no JSON annotation.
     */
    private TourneyLobbyUpdateModel tourneyLobbyUpdateModel;

    @SerializedName("entryTypes")
    private ArrayList<EntryTypesInfo> entryTypes = null;

 
    /**
     * Client-side registration data with plain defaults. None of these fields has a JSON
     * annotation, so each keeps its initializer until its setter runs.
     */
    private int reRegistrationEntryAmount = 0;
    private int lateRegisterEntryAmount = 0;
    private int reRegistrationStack = 0;
    private int lateRegisterStartingStack = 0;
    private int reRegAvailableLevel = 0;
    private int lateRegAvailableLevel = 0;
    private boolean isReRegistrationAllowed = false;
    private boolean isLateRegistrationAllowed = false;
    private String lateRegStartTime = "";
    private String reRegStartTime = "";
    private int registeredAmount = 0;
    private String reRegEndTime = "";

    // Builds the level list with a Break entry inserted after every level that has a break time
    public ArrayList<Level> getLevelsWithBreaks() {
        ArrayList<Level> levels = new ArrayList<>();
        // Break.breakIndex is static, so every model shares it. Resetting it here makes break
        // numbers start at 1 for this call, and a concurrent call on any model would advance the
        // same counter.
        com.pelnetec.lobby.pojo.tourney.Break.breakIndex = 0;
        // Returns an empty list when the payload had no level list, like the registration
        // level getters, which check for null.
        for(int i = 0;levelsList != null && i < levelsList.size();i++)
        {
            Level level = levelsList.get(i);
            levels.add(level);
            // Only a positive break time adds a Break, placed right after its level. Example:
            // break times 0, 10 and 5 give [L1, L2, Break 1 of 10, L3, Break 2 of 5]. Adding a
            // Break to a List<Level> requires Break to be a Level subtype.
            if(level.getBreakTime() > 0)
            {
                com.pelnetec.lobby.pojo.tourney.Break b = new com.pelnetec.lobby.pojo.tourney.Break();
                b.setBreakDuration(level.getBreakTime());
                // Pre-increment stores the counter's new value, so the first break gets number 1.
                b.setBreakNumber(++com.pelnetec.lobby.pojo.tourney.Break.breakIndex);
                levels.add(b);
            }
        }
        return levels;
    }

    public int getMaxPrizes() {
        return maxPrizes;
    }

    public int getMaximumAllowedCount() {
        return maximumAllowedCount;
    }

    public String getParentDesc() {
        return parentDesc;
    }

    public int getReRegAvailableLevel() {
        return reRegAvailableLevel;
    }

    public String getReRegEndTime() {
        return reRegEndTime;
    }

    public Integer getReRegLevelNo() {
        return reRegLevelNo;
    }

    public String getReRegStartTime() {
        return reRegStartTime;
    }

    public int getReRegistrationEntryAmount() {
        return reRegistrationEntryAmount;
    }

    /**
     * Mirrors getLateRegistrationLevels but filters on isReRegAllowed and takes the
     * re-registration amount and stack. Level numbers are again position plus one, and the times
     * come from the same start and end getters. It clears and refills reRegistrationLevels on each
     * call, returns an empty list when levelsList is null or empty, and returns null on any
     * exception.
     */
    public List<LateAndReRegistrationLevel> getReRegistrationLevels() {
        reRegistrationLevels.clear();
        if(levelsList != null && levelsList.size() > 0) {
            try {
                for (int i = 0; i < levelsList.size(); i++){
                    if(levelsList.get(i).isReRegAllowed()) {
                        int amt = levelsList.get(i).getReRegEntryAmount();
                        int stack = levelsList.get(i).getReRegStartingStack();
                        String startTime = levelsList.get(i).getLateOrReRegStartTime();
                        String endTime = levelsList.get(i).getLateOrReRegEndTime();
                        LateAndReRegistrationLevel lateAndReRegistrationLevel =
                                new LateAndReRegistrationLevel(i + 1, amt, stack, startTime, endTime);
                        reRegistrationLevels.add(lateAndReRegistrationLevel);
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return reRegistrationLevels;
    }

    /**
     * Owned by this instance and returned directly by the registration getters, so callers share
     * these lists and see each refill.
     */
    private List<LateAndReRegistrationLevel> lateRegistrationLevels = new ArrayList<>();
    private List<LateAndReRegistrationLevel> reRegistrationLevels = new ArrayList<>();

    public int getReRegistrationStack() {
        return reRegistrationStack;
    }

    public int getRebuyAllowedCount() {
        return rebuyAllowedCount;
    }

    /**
     * Lists most JSON fields, the attached update model and entryTypes. The client-side
     * registration values and the server status strings are not included.
     */
    @Override
    public String toString() {
        return "TourneyInfoModel{" +
                "levelsList=" + levelsList +
                ", prizeList=" + prizeList +
                ", tourneyName='" + tourneyID + '\'' +
                ", buyInType='" + buyInType + '\'' +
                ", tourneyType='" + tourneyType + '\'' +
                ", currentLevel='" + currentLevel + '\'' +
                ", totalPrize='" + totalPrize + '\'' +
                ", tourneyDescription='" + tourneyDescription + '\'' +
                ", registeredPlayerCount='" + registeredPlayerCount + '\'' +
                ", maximumAllowedCount='" + maximumAllowedCount + '\'' +
                ", tourneyStatus='" + tourneyStatus + '\'' +
                ", tourneyEntry='" + tourneyEntry + '\'' +
                ", playerRank='" + playerRank + '\'' +
                ", startingStack='" + startingStack + '\'' +
                ", herfLink='" + herfLink + '\'' +
                ", startedDate='" + startedDate + '\'' +
                ", aceLevel='" + aceLevel + '\'' +
                ", subType='" + subType + '\'' +
                ", regOpensAt='" + regOpensAt + '\'' +
                ", tourneyLobbyUpdateModel='" + tourneyLobbyUpdateModel + '\'' +
                ", entryTypes='" + entryTypes + '\'' +
                '}';
    }

    /**
     * Mapped from JSON like the fields at the top of the class. maxPrizes comes from prizeListSize
     * and is not derived from prizeList.
     */
    @SerializedName("announcedToRegDate")
    @Expose
    private String regOpensAt;
    @SerializedName("prizeListSize")
    @Expose
    private int maxPrizes;

    public String getRegOpensAt() {
        return regOpensAt;
    }

    public int getRegisteredLevelNo() {
        return registeredLevelNo;
    }

    public int getRegisteredPlayerCount() {
        return registeredPlayerCount;
    }

    public String getRegisteredType() {
        return registeredType;
    }
    public String getRegistrationType() {
        return registrationType;
    }

    public int getStartingStack() {
        return startingStack;
    }
}
