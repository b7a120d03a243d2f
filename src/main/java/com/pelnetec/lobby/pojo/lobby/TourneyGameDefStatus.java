/*
 * Describes one tournament row in the lobby. Gson fills the annotated fields from the server's
 * JSON keys, and setters let other code overwrite them or set the fields that carry no annotation.
 * Sorting goes through compareTo. It normalizes both statuses, ranks them by their position in the
 * container's tourney status list, and falls back to compareStartDate, which turns the start date
 * text into a Date through parseStartDate. Two getters write as well as read: getTourneyEntry
 * turns "Free" into "0", and getTourneyStatus can store "reg". Because of that, a sort can change
 * the status a row keeps.
 */
package com.pelnetec.lobby.pojo.lobby;

import com.lordetia.client.context.ApplicationContext;
import com.google.gson.annotations.SerializedName;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.handlers.EntryTypesInfo;
import com.pelnetec.lobby.handlers.PrizeStructureInfo;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TourneyGameDefStatus implements Comparable<TourneyGameDefStatus> {

    /**
     * Fetched from the ApplicationContext singleton each time an instance is built, including when
     * Gson builds it through the implicit no-argument constructor. getTourneyStatus reads the
     * player's registered tourneys from it, and compareTo reads the status order list from it.
     */
    private final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

    /**
     * Filled from the JSON "tourneyID" key. getTourneyStatus looks this value up in the player's
     * registered tourneys. It stays an empty string when the key is absent.
     */
    @SerializedName("tourneyID")
    private String tourneyName = "";
    @SerializedName("tabType")
    private String tourneyTabType;
    @SerializedName("tourneyDescType")
    private String tourneyType;
    @SerializedName("tourneyDescription")
    private String tourneyDesc;
    @SerializedName("description")
    private String tourneyDescNA;
    /**
     * Raw status text as received. normalizeStatus accepts either the short codes or the long
     * words, and getTourneyStatus may overwrite this field with "reg".
     */
    @SerializedName("status")
    private String tourneyStatus;
    /**
     * Must have the shape parseStartDate expects: a date part, one space, then an HH:mm time. The
     * date part must split on dashes into at least four pieces.
     */
    @SerializedName("startDate")
    private String tourneyStartDate;
    @SerializedName("totalPrizeAmount")
    private String tourneyPrize;
    private String tourneyRegisterValue = "0";
    @SerializedName("qualifierType")
    private String tourneyQualifierType;
    @SerializedName("regCount")
    private String tourneyCurentRegCount;
    @SerializedName("maxCount")
    private String tourneyMaxCount;
    /**
     * A value of "Free" in any letter case is replaced by "0" the first time getTourneyEntry runs.
     * Other values pass through unchanged.
     */
    @SerializedName("entry")
    private String tourneyEntry;
    private String giftVoucherEnabled = "0";
    @SerializedName("winnersCount")
    private String tourneyWinners = "";
    private int ViewType;
    @SerializedName("pinnedType")
    private String pinnedTourneyStatus = "NA";
    /**
     * Carries no annotation and starts false. Once it is set true, getTourneyStatus reports a
     * tourney the player has not joined as "reg".
     */
    private boolean lateRegisterEnabled = false;
    @SerializedName("lateRegistrationEndTime")
    private String lateRegistrationEndTime = "";
    @SerializedName("lateRegisterEntryAmount")
    private String LateregisterEntryAmount = "0";
    @SerializedName("lateRegisterStartingStack")
    private String lateRegisterStartingStack = "0";
    @SerializedName("lateRegistrationStartTime")
    private String lateRegStartingTime = "";
    @SerializedName("offlineGiftURL")
    private String offlineGiftURL = "";
    @SerializedName("isOfflineTournament")
    private boolean isOfflineTourney = false;
    @SerializedName("detailsPageURL")
    private String offlineTrnyUrl = "";
    private boolean isReRegistrationEnabled = false;
    private int reRegistrationEntry = 0;
    private int requiredAmount;
    private boolean hasLessBalance = false;
    private int lateEntry = 0;
    /**
     * Starts as an empty list, so the getter returns a list when the JSON has no prizeStructure
     * key. setPrizeStructureInfos stores the caller's list reference itself.
     */
    @SerializedName("prizeStructure")
    private List<PrizeStructureInfo> prizeStructureInfos = new ArrayList<>();
    private ArrayList<String> priceInfoDescription = new ArrayList<>();
    @SerializedName("maxRebuyCount")
    private int rebuyCount = 0;
    @SerializedName("aceLevels")
    private String tourneyAllowedLevels;
    @SerializedName("aceLevelFlag")
    private String aceLevelTag;
    private String acePoints = "0";
    @SerializedName("registrationType")
    private String registrationType;
    @SerializedName("entryTypes")
    private List<EntryTypesInfo> entryType = new ArrayList<>();
    @SerializedName("announcedToRegDate")
    private String announcedToRegDate;
    @SerializedName("currentLevel")
    private String currentLevel;
    @SerializedName("isTurbo")
    private boolean isTourneyTurboEnabled;
    @SerializedName("mobileTourney")
    private String isMobileTourney;
    @SerializedName("minPlayerParticipationCount")
    private String minPlayerCount = "0";
    @SerializedName("lateRegistrationLevel")
    private String lateRegistrationLevel;
    /**
     * Log tag taken from the runtime class name. compareTo prints the two status indexes under it
     * on every comparison.
     */
    String TAG = getClass().getSimpleName();

    public int getReRegistrationEntry() {
        return reRegistrationEntry;
    }

    public void setTourneyRegCount(String tourneyCurentRegCount){
        this.tourneyCurentRegCount = tourneyCurentRegCount;
    }


    public int getRebuyCount() {
        return rebuyCount;
    }

    public void setTourneyDesc(String tourneyDesc) {
        this.tourneyDesc = tourneyDesc;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public void setTourneyDescNA(String tourneyDescNA) {
        this.tourneyDescNA = tourneyDescNA;
    }

    public int getRequiredAmount() {
        return requiredAmount;
    }

    public void setTourneyEntry(String tourneyEntry) {
        this.tourneyEntry = tourneyEntry;
    }

    public String getTourneyAllowedLevels() {
        return tourneyAllowedLevels;
    }

    public void setTourneyMaxCount(String tourneyMaxCount) {
        this.tourneyMaxCount = tourneyMaxCount;
    }

    public String getTourneyRegCount() {
        return tourneyCurentRegCount;
    }

    public void setTourneyName(String tourneyName) {
        this.tourneyName = tourneyName;
    }

    public String getTourneyDesc() {
        return tourneyDesc;
    }

    public void setTourneyPrize(String tourneyPrize) {
        this.tourneyPrize = tourneyPrize;
    }

    public String getTourneyDescNA() {
        return tourneyDescNA;
    }

    public void setTourneyQualifierType(String tourneyQualifierType){
        this.tourneyQualifierType = tourneyQualifierType;
    }

    /**
     * Rewrites the stored entry, not only the returned value. After this runs, the field, toString
     * and every later call show "0" for a free tourney. tourneyEntry must be non-null here because
     * equalsIgnoreCase is called on it.
     */
    public String getTourneyEntry() {
        if(tourneyEntry.equalsIgnoreCase("Free"))
            tourneyEntry = "0";
        return tourneyEntry;
    }

    public void setTourneyStartDate(String tourneyStartDate){
        this.tourneyStartDate = tourneyStartDate;
    }

    public String getTourneyMaxCount() {
        return tourneyMaxCount;
    }

    public void setTourneyStatus(String tourneyStatus){
        this.tourneyStatus = tourneyStatus;
    }

    public String getTourneyName() {
        return tourneyName;
    }

    public void setTourneyTabType(String tourneyTabType) {
        this.tourneyTabType = tourneyTabType;
    }

    public String getTourneyPrize() {
            return tourneyPrize;
    }

    public void setTourneyType(String tourneyType) {
        this.tourneyType = tourneyType;
    }

    public String getTourneyQualifierType() {
        return tourneyQualifierType;
    }

    public void setTourneyWinners(String tourneyWinners) {
        this.tourneyWinners = tourneyWinners;
    }

    public String getTourneyRegisterValue() {
        return tourneyRegisterValue;
    }

    public void setViewType(int viewType) {
        ViewType = viewType;
    }

    public String getTourneyStartDate() {
        return tourneyStartDate;
    }

    /*** a tourney the player is not registered in shows as registering while late registration is open */
    public String getTourneyStatus() {
        // Example: with late registration on and this tourney's id absent from the player's list,
        // a stored "run" comes back as "reg". Because the field is overwritten, later calls keep
        // returning "reg". When the player is registered or late registration is off, the stored
        // status is returned untouched.
        if(!container.getPlayer().getRegisteredTourneys().contains(tourneyName)){
            if(isLateRegisterEnabled())
                tourneyStatus = "reg";
        }
        return tourneyStatus;
    }

    public String getTourneyTabType() {
        return tourneyTabType;
    }

    public String getTourneyType() {
        return tourneyType;
    }

    public String getTourneyWinners() {
        return tourneyWinners;
    }

    public int getViewType() {
        return ViewType;
    }

    public boolean isLateRegisterEnabled() {
        return lateRegisterEnabled;
    }

    public boolean isOfflineTourney() {
        return isOfflineTourney;
    }

    public boolean isReRegistrationEnabled() {
        return isReRegistrationEnabled;
    }

    public boolean isTourneyTurboEnabled() {
        return isTourneyTurboEnabled;
    }

    public void setAceLevelTag(String aceLevelTag){
        this.aceLevelTag = aceLevelTag;
    }

    public void setAcePoints(String acePoints){
        this.acePoints = acePoints;
    }

    public boolean hasLessBalance() {
        return hasLessBalance;
    }

    public void setAnnouncedToRegDate(String announcedToRegDate) {
        this.announcedToRegDate = announcedToRegDate;
    }

    /*** converting different code of same status to uniform when comparing status */
    public final String normalizeStatus(String status){
        // Matching ignores case, so "REG", "Reg" and "Registering" all give "reg". Text that
        // matches no branch gives "". A null argument throws, because equalsIgnoreCase is called
        // on it.
        if(status.equalsIgnoreCase("Registering") ||status.equalsIgnoreCase("reg") )
            return "reg";
        else if(status.equalsIgnoreCase("full") ||status.equalsIgnoreCase("Full"))
            return "full";
        else if(status.equalsIgnoreCase("run") ||status.equalsIgnoreCase("Running"))
            return "run";
        else if(status.equalsIgnoreCase("break") ||status.equalsIgnoreCase("Break"))
            return "break";
        else if(status.equalsIgnoreCase("announced") ||status.equalsIgnoreCase("Announced"))
            return "announced";
        else if(status.equalsIgnoreCase("close") ||status.equalsIgnoreCase("Completed"))
            return "close";
        else if(status.equalsIgnoreCase("cancel") ||status.equalsIgnoreCase("Cancelled"))
            return "cancel";
        else
            return "";
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    @Override
    public int compareTo(TourneyGameDefStatus other) {
        // A null other returns 0 without reading the status list.
        if (other!=null) {
            /*The below code used when arranging full, announced, reg using status***/
            String other_status = normalizeStatus(other.getTourneyStatus());
            // Both statuses are read through getTourneyStatus, so sorting can rewrite either row's
            // stored status to "reg" before it is compared.
            String tourney_status = normalizeStatus(getTourneyStatus());
            // indexOf returns -1 for a normalized status the container list does not hold, such as
            // the "" that unknown text maps to when the list lacks it. Such rows sort ahead of
            // every listed status.
            int index1 = container.getTourneyStatusList().indexOf(other_status);
            int index2 = container.getTourneyStatusList().indexOf(tourney_status);
            DisplayUtils.getInstance().printLog(TAG,"index1 : "+index1+" | index2 : "+index2+" : "+other_status+" : "+tourney_status);
            // Lower index sorts first. Example: if the list held "reg" at 0 and "full" at 1, a reg
            // row compared with a full row sees the other's index 1 against its own 0. That is not
            // less, so it returns -1 and the reg row comes first.
            if (container.getTourneyStatusList().indexOf(other_status) != container.getTourneyStatusList().indexOf(tourney_status)) {
                if (container.getTourneyStatusList().indexOf(other_status) < container.getTourneyStatusList().indexOf(tourney_status))
                    return 1;
                else
                    return -1;
            } else {
                // Two rows with the same normalized status, or with two statuses both missing from
                // the list, fall through to start-date order.
                return compareStartDate(other);
            }
        }
        else
            return 0;
    }

    public void setEntryType(List<EntryTypesInfo> entryType) {
        this.entryType = entryType;
    }

    public void setGiftVoucherEnabled(String giftVoucherEnabled) {
        this.giftVoucherEnabled = giftVoucherEnabled;
    }

    /*** Comparing startdate for same status**/
    public final int compareStartDate(TourneyGameDefStatus other){
        // Both dates go through parseStartDate, so both texts must match its expected shape. An
        // unparsable date becomes the current time and sorts as if it starts now.
        Date otherDate = parseStartDate(other.getTourneyStartDate());
        Date date = parseStartDate(getTourneyStartDate());
        // Earlier start sorts first. When the other row starts before this one, 1 is returned and
        // this row goes after it. Equal instants give 0.
        if (otherDate.compareTo(date) < 0)
            return 1;
        else if (otherDate.compareTo(date) > 0)
            return -1;
        else
            return 0;
    }

    public void setHasLessBalance(boolean hasLessBalance) {
        this.hasLessBalance = hasLessBalance;
    }

    public String getAceLevelTag() {
        return aceLevelTag;
    }

    public void setIsMobileTourney(String isMobileTourney){
        this.isMobileTourney = isMobileTourney;
    }

    public String getAcePoints() {
        return acePoints;
    }

    public void setTourneyTurboEnabled(boolean tourneyTurboEnabled) {
        isTourneyTurboEnabled = tourneyTurboEnabled;
    }

    public String getAnnouncedToRegDate() {
        return announcedToRegDate;
    }

    public void setLateEntry(int lateEntry) {
        this.lateEntry = lateEntry;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public void setLateRegStartingTime(String lateRegStartingTime) {
        this.lateRegStartingTime = lateRegStartingTime;
    }

    /**
     * Rebuilds the date text before parsing. The text is split on spaces, and its first piece is
     * split on dashes. Dash pieces 0, 3 and 2 are then joined for the pattern yyyy-MMM-dd HH:mm in
     * US locale. Example: a date part Y-x-D-Mon becomes Y-Mon-D, so piece 3 must be an English
     * month name and piece 1 is dropped. Input with no space, or with fewer than four dash pieces,
     * throws ArrayIndexOutOfBoundsException.
     */
    public final Date parseStartDate(String dateTime){
        DateFormat df = new SimpleDateFormat("yyyy-MMM-dd HH:mm", Locale.US);
        // Default result is the moment of the call. It is returned unchanged when parsing fails,
        // after the stack trace is printed.
        Date startDate = new Date();
        String[] str = dateTime.split(" ");
        String date = str[0];
        String time = str[1];
        String[] splitDate = date.split("-");
        String format_date = splitDate[0]+"-"+splitDate[3]+"-"+splitDate[2]+" "+time;
        try {
            startDate = df.parse(format_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDate;
    }

    public void setLateRegisterEnabled(boolean lateRegisterEnabled){
        this.lateRegisterEnabled = lateRegisterEnabled;
    }

    /** Whether this tourney's details dialog is open (cleared when the stake dialog closes). */
    private boolean dialogShown;

    public boolean isDialogShown() {
        return dialogShown;
    }

    public void setDialogShown(boolean dialogShown) {
        this.dialogShown = dialogShown;
    }


    public List<EntryTypesInfo> getEntryType() {
        return entryType;
    }

    public void setLateRegisterStartingStack(String lateRegisterStartingStack) {
        this.lateRegisterStartingStack = lateRegisterStartingStack;
    }

    public String getGiftVoucherEnabled() {
        return giftVoucherEnabled;
    }

    public void setLateRegistrationEndTime(String lateRegistrationEndTime) {
        this.lateRegistrationEndTime = lateRegistrationEndTime;
    }

    public String getIsMobileTourney(){
        return isMobileTourney;
    }

    public void setLateRegistrationLevel(String lateRegistrationLevel) {
        this.lateRegistrationLevel = lateRegistrationLevel;
    }

    public void setLateRegisterEntryAmount(String lateRegisterEntryAmount) {
        LateregisterEntryAmount = lateRegisterEntryAmount;
    }

    public void setMinPlayerCount(String minPlayerCount) {
        this.minPlayerCount = minPlayerCount;
    }

    public int getLateEntry() {
        return lateEntry;
    }

    public void setOfflineGiftURL(String offlineGiftURL) {
        this.offlineGiftURL = offlineGiftURL;
    }

    public String getLateRegStartingTime() {
        return lateRegStartingTime;
    }

    public void setOfflineTourney(boolean offlineTourney) {
        isOfflineTourney = offlineTourney;
    }

    public String getLateRegisterStartingStack() {
        return lateRegisterStartingStack;
    }

    public void setOfflineTrnyUrl(String offlineTrnyUrl) {
        this.offlineTrnyUrl = offlineTrnyUrl;
    }

    public String getLateRegistrationEndTime(){
        return lateRegistrationEndTime;
    }

    public void setPinnedTourneyStatus(String pinnedTourneyStatus) {
        this.pinnedTourneyStatus = pinnedTourneyStatus;
    }

    public String getLateRegistrationLevel() {
        return lateRegistrationLevel;
    }

    public void setPrizeStructureInfos(List<PrizeStructureInfo> prizeStructureInfo) {
        this.prizeStructureInfos = prizeStructureInfo;
    }

    @Override
    public String toString() {
        // Includes the container's own toString and the TAG. It omits some fields, among them the
        // late registration amount, the prize list and the entry types.
        return "TourneyGameDefStatus{" +
                "container=" + container +
                ", tourneyName='" + tourneyName + '\'' +
                ", tourneyEntry='" + tourneyEntry + '\'' +
                ", tourneyPrize='" + tourneyPrize + '\'' +
                ", tourneyStartDate='" + tourneyStartDate + '\'' +
                ", tourneyDescNA='" + tourneyDescNA + '\'' +
                ", tourneyStatus='" + tourneyStatus + '\'' +
                ", tourneyCurentRegCount='" + tourneyCurentRegCount + '\'' +
                ", tourneyMaxCount='" + tourneyMaxCount + '\'' +
                ", tourneyAllowedLevels='" + tourneyAllowedLevels + '\'' +
                ", tourneyTabType='" + tourneyTabType + '\'' +
                ", tourneyDesc='" + tourneyDesc + '\'' +
                ", tourneyType='" + tourneyType + '\'' +
                ", tourneyQualifierType='" + tourneyQualifierType + '\'' +
                ", giftVoucherEnabled='" + giftVoucherEnabled + '\'' +
                ", announcedToRegDate='" + announcedToRegDate + '\'' +
                ", TAG='" + TAG + '\'' +
                ", LateRegistrationEnabled= " + lateRegisterEnabled +
                ", LateRegistrationLevel= " + lateRegistrationLevel +
                ", aceLevelTag= " + aceLevelTag +
                ", isOfflineTourney= " + isOfflineTourney +
                ", offlineTrnyUrl= " + offlineTrnyUrl +
                '}';
    }

    public String getLateRegisterEntryAmount() {
        return LateregisterEntryAmount;
    }

    public void setReRegistrationEnabled(boolean reRegistrationEnabled) {
        isReRegistrationEnabled = reRegistrationEnabled;
    }

    public String getMinPlayerCount() {
        return minPlayerCount;
    }

    public void setReRegistrationEntry(int reRegistrationEntry) {
        this.reRegistrationEntry = reRegistrationEntry;
    }

    public String getOfflineGiftURL() {
        return offlineGiftURL;
    }

    public void setRebuyCount(int rebuyCount) {
        this.rebuyCount = rebuyCount;
    }

    public String getOfflineTrnyUrl() {
        return offlineTrnyUrl;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public String getPinnedTourneyStatus() {
        return pinnedTourneyStatus;
    }

    public void setRequiredAmount(int requiredAmount) {
        this.requiredAmount = requiredAmount;
    }

    public List<PrizeStructureInfo> getPrizeStructureInfos() {
        return prizeStructureInfos;
    }

    public void setTourneyAllowedLevels(String tourneyAllowedLevels) {
        this.tourneyAllowedLevels = tourneyAllowedLevels;
    }
}
