/*
 * Decides whether the current player may register for a tourney. For each rule that fails, it
 * fills a shared message model and shows a rejection dialog. validateJoin is the entry point: it
 * stores the tourney status, normalises the allowed ace levels and works out the entry fee and the
 * player's real balance into fields. It then runs the checks in a fixed order chosen by tourney
 * type, stopping at the first false. Each check writes header, message, button text and flags into
 * tourneyinvalidRegModel, then calls showInvalidRegisterDialog, which builds the dialog from that
 * model and routes its taps. Most checks read fields that only validateJoin sets, so it must run
 * first on the same instance.
 */
package com.pelnetec.lobby.validation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnetec.ClientApplication;
import com.pelnetec.GVHelper;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.AceLevel;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.dialog.LowBalRedeemCancelDialog;
import com.pelnetec.lobby.handlers.EntryTypesInfo;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.model.TourneyinvalidRegModel;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.pojo.lobby.UserRedeemRequests;
import com.pelnetec.lobby.uidialogs.GameJoinPlayCloseDialog;
import com.pelnetec.lobby.uidialogs.InvalidTourneyRegisterDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.startup.ConfigRummy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TourneyJoinValidations {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Shared by every check and read by showInvalidRegisterDialog; this code never resets it, so a
     * value set for an earlier dialog on the same instance, such as purpose "Redeem" or a GV-link
     * flag, stays until a later check overwrites it.
     */
    protected TourneyinvalidRegModel tourneyinvalidRegModel = new TourneyinvalidRegModel();
    /**
     * Filled by validateJoin from the colon-separated allowed levels as upper-case names;
     * checkAceLevelAccess removes "PSEUDO" from this same list for non-pseudo players, so later
     * reads on this instance see it without that entry.
     */
    private ArrayList<String> tourneyAceLevels;
    /**
     * The player's ace level name as given by the player object; compared upper-cased against
     * tourneyAceLevels.
     */
    private String playerAceLevel;
    /**
     * Second player status that can also grant access when its upper-cased value is in
     * tourneyAceLevels.
     */
    private String playerAhpStatus;
    /**
     * Entry fee used by the balance checks: the cash entry amount, replaced by the re-registration
     * or late-registration fee when those modes are on.
     */
    private Double tourneyEntry;
    /**
     * Player's real balance parsed from the player object in validateJoin; compared with
     * tourneyEntry to decide funds and the shortfall.
     */
    private Double playerChipsReal;
    /**
     * Context used for resources, dialogs and navigation callbacks; fixed once in the constructor.
     */
    private Context context;
    /**
     * Tourney being validated; null until validateJoin runs, which the check methods other than
     * the null-guarded helpers do not guard against.
     */
    private TourneyGameDefStatus tourneyGameDefStatus;
    protected ApplicationContainer applicationContainer;


    /**
     * Prefers the tourneys fragment's context when that fragment exists, so dialogs attach to the
     * lobby screen; otherwise falls back to the context held by ConfigRummy.
     */
    public TourneyJoinValidations(ApplicationContainer applicationContainer) {
        this.applicationContainer = applicationContainer;
        if (applicationContainer.getLobbyTourneysComposeFragment() != null)
            context = applicationContainer.getLobbyTourneysComposeFragment().getContext();
        else context = ConfigRummy.getInstance().getContext();
    }

    /**
     * Returns true when the player's level may enter, otherwise shows a "Tourney Access" dialog
     * listing the allowed levels and returns false. Regular players and tourneys open to
     * "TARGETED" or "ALL" always pass before any level is compared.
     */
    public final boolean checkAceLevelAccess() {
        boolean statusOfLevel = true;
        /*Access for all*/
        if (tourneyAceLevels.contains("TARGETED") || tourneyAceLevels.contains("ALL")) {
            return true;
        }

        ArrayList<String> individualAceLevels;
        StringBuilder message;

        // Regular players are let through here; for them checkPlayerType is where entry is
        // decided.
        if (applicationContainer.getPlayer().getpType().equalsIgnoreCase("Regular"))
            return true;

        // Pseudo players qualify only when "PSEUDO" is in the allowed list, whatever their own
        // level is.
        if (applicationContainer.getPlayer().ispPseudo()) {
            if (!tourneyAceLevels.contains("PSEUDO")) {
                // With several levels, names are joined with ", " and the last separator is
                // swapped for " & ": [GOLD, VIP, SILVER] gives "Gold, VIP & Silver".
                if (tourneyAceLevels.size() > 1) {
                    message = new StringBuilder("This tourney is available only for " + joinAceLevels(", ", tourneyAceLevels) + " players. Please register for another tourney");
                    int index = message.lastIndexOf(", ");
                    message.replace(index, index + 2, " & ");
                    tourneyinvalidRegModel.setStatusMsg(message.toString());
                } else {
                    // A single level needs no separator, so joining with " & " just yields that
                    // one name, for example "Gold".
                    tourneyinvalidRegModel.setStatusMsg("This tourney is available only for " + joinAceLevels(" & ", tourneyAceLevels) + " players. Please register for another tourney");
                }
                tourneyinvalidRegModel.setBtnText("Ok");
                tourneyinvalidRegModel.setHeaderText("Tourney Access");
                showInvalidRegisterDialog();
                statusOfLevel = false;
            }
        } else {
            /*remove PSEUDO if currently player is excluded from pseudo*/
            tourneyAceLevels.remove("PSEUDO");
            // Same list object as tourneyAceLevels, not a copy.
            individualAceLevels = tourneyAceLevels;
            // Either the player's ace level or the other status may match; both values are
            // upper-cased because the list holds upper-case names.
            if (!individualAceLevels.contains(playerAceLevel.toUpperCase()) && !individualAceLevels.contains(playerAhpStatus.toUpperCase())) {
                // Same ", " then " & " join as the pseudo branch, so [GOLD, SILVER] reads "Gold &
                // Silver".
                if (individualAceLevels.size() > 1) {
                    message = new StringBuilder("This tourney is available only for " + joinAceLevels(", ", tourneyAceLevels) + " players. Please register for another tourney");
                    int index = message.lastIndexOf(", ");
                    message.replace(index, index + 2, " & ");
                    tourneyinvalidRegModel.setStatusMsg(message.toString());
                } else if (individualAceLevels.size() == 1) {
                    tourneyinvalidRegModel.setStatusMsg("This tourney is available only for " + joinAceLevels(" & ", tourneyAceLevels) + " players. Please register for another tourney");
                } else {
                    tourneyinvalidRegModel.setStatusMsg(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_NOT_AVAILABLE_FOR_ACELEVEL));
                }
                tourneyinvalidRegModel.setBtnText("Ok");
                tourneyinvalidRegModel.setHeaderText("Tourney Access");
                showInvalidRegisterDialog();
                statusOfLevel = false;
            }
        }
        return statusOfLevel;
    }

    /**
     * Returns false and shows a dialog when the player cannot pay the entry. Ace-point tourneys
     * compare ace points; other tourneys pass when GVHelper reports the tourney name, and
     * otherwise fall to the real-money check in hasSufficientEntryFunds.
     */
    public final boolean checkBalance() {
        // "Acepoint".toUpperCase() is compared ignoring case, so this matches the same tab names
        // as the plain "Acepoint" tests elsewhere.
        if (tourneyGameDefStatus.getTourneyTabType().equalsIgnoreCase("Acepoint".toUpperCase()))
        {

            // Both ace-point values are strings; a value that does not parse throws
            // NumberFormatException, which this method does not catch.
            double eligibleApAmt = Double.parseDouble(applicationContainer.getPlayer().getAceLevel().getAcePoints());
            if (eligibleApAmt < Double.parseDouble(tourneyGameDefStatus.getAcePoints())) {
                String header_text = context.getResources().getString(R.string.Insufficient_Acepoints);

                // The isOEM flag picks the wording put into the message: "BP" and "Black Points
                // (BP)" when set, "AP" and "Ace Points (AP)" otherwise.
                boolean isOEM = ConfigRummy.getInstance().getRummyModel().getAppType().isOEM;
                String apAbrvName;
                if (isOEM) {
                    apAbrvName = "BP";
                } else
                    apAbrvName = "AP";

                String ace_desc = (isOEM) ? "Black Points (BP)" : "Ace Points (AP)";
                String msgNotEnoughAcepoints = StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ENOUGH_ACEPOINTS_TOURNEY);
                msgNotEnoughAcepoints = msgNotEnoughAcepoints.replace("<ACE_OR_BLACK_POINTS>", ace_desc);
                msgNotEnoughAcepoints = msgNotEnoughAcepoints.replace("<AP&BP>", apAbrvName);
                tourneyinvalidRegModel.setStatusMsg(msgNotEnoughAcepoints);
                tourneyinvalidRegModel.setHeaderText(header_text);
                tourneyinvalidRegModel.setBtnText(context.getResources().getString(R.string.play_now_string));
                // Only the close image is offered, so the dialog's single button reads the
                // play-now text, which the click handler maps to returning to the games lobby.
                tourneyinvalidRegModel.setCancelVisible(false);
                tourneyinvalidRegModel.setShowCancelImage(true);
                // The insufficient-balance event is sent here for the ace-point case; validateJoin
                // sends none when this check fails.
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "insufficient balance"));
                showInvalidRegisterDialog();
                return false;
            }
        } else {
            // When GVHelper reports this tourney name, the funds check is skipped entirely and the
            // player passes.
            if (GVHelper.INSTANCE.hasTourney(tourneyGameDefStatus.getTourneyName())) {
                return true;

            } else {
                boolean hasSufficientRealFunds = hasSufficientEntryFunds();
                String balanceAlert = "Insufficient Balance";

                if (!hasSufficientRealFunds) {
                    // All pending redeem amounts are summed; a non-zero total switches the dialog
                    // to the cancel-redeem flow instead of the plain add-cash one. An amount that
                    // does not parse throws out of this method.
                    ArrayList<UserRedeemRequests> redeemRequests = PlayerRepository.INSTANCE.getRedeemRequests();
                    float pendingApprovedAmount = 0;
                    for (int i = 0; i < redeemRequests.size(); i++) {
                        pendingApprovedAmount += Float.parseFloat(redeemRequests.get(i).getAmount());
                    }
                    if (pendingApprovedAmount != 0) {
                        // Shortfall rounded up to whole units: entry 100.0 and balance 37.5 give
                        // ceil(62.5) = 63, which replaces the entry placeholder in the message.
                        int tourneyentry = (int) Math.ceil(tourneyEntry - playerChipsReal);
                        tourneyinvalidRegModel.setStatusMsg(StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ENOUGHCASH_CANCEL_REDEEM_TOURNEY_REGISTER).replace("<TOURNEYENTRY>", String.valueOf(tourneyentry)));
                        tourneyinvalidRegModel.setBtnText("Add cash");
                        // Purpose "Redeem" makes showInvalidRegisterDialog show
                        // LowBalRedeemCancelDialog instead of the built dialog.
                        tourneyinvalidRegModel.setPurpose("Redeem");
                        tourneyinvalidRegModel.setShowCancelImage(true);
                        showInvalidRegisterDialog();
                        return false;
                    }

                    // Same rounded-up shortfall as above, used in the message and stored on the
                    // tourney status below.
                    int tourneyEntryLoad = (int) Math.ceil(tourneyEntry - playerChipsReal);
                    // Re-registration is tested before late registration, so a tourney with both
                    // uses the re-registration wording; only the plain-registration message allows
                    // the GV link.
                    if (tourneyGameDefStatus.isReRegistrationEnabled()) {
                        String notSufficientFundAlert = StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ENOUGH_CASH_TOURNEY_RE_REG);
                        tourneyinvalidRegModel.setStatusMsg(notSufficientFundAlert.replace("<VALUE>", String.valueOf(tourneyEntryLoad)));
                        tourneyinvalidRegModel.setCanShowGVLink(false);

                    } else if (tourneyGameDefStatus.isLateRegisterEnabled()) {
                        String notSufficientFundAlert = StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ENOUGH_CASH_TOURNEY_LATE_REG);
                        tourneyinvalidRegModel.setStatusMsg(notSufficientFundAlert.replace("<VALUE>", String.valueOf(tourneyEntryLoad)));
                        tourneyinvalidRegModel.setCanShowGVLink(false);

                    } else {
                        String notSufficientFundAlert = StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ENOUGHCASH_CANCEL_REDEEM_TOURNEY_REGISTER);
                        tourneyinvalidRegModel.setStatusMsg(notSufficientFundAlert.replace("<TOURNEYENTRY>", String.valueOf(tourneyEntryLoad)));
                        tourneyinvalidRegModel.setCanShowGVLink(true);
                    }

                    // The header "Insufficient Balance" is matched exactly in
                    // showInvalidRegisterDialog to send the trigger event and record the last
                    // screen.
                    tourneyinvalidRegModel.setHeaderText(balanceAlert);
                    tourneyinvalidRegModel.setBtnText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                    tourneyinvalidRegModel.setCancelVisible(false);
                    tourneyinvalidRegModel.setShowCancelImage(true);

                    // Only Regular or pseudo players get the low-balance flag and required amount
                    // written back to the tourney status.
                    if (applicationContainer.getPlayer().getpType().equalsIgnoreCase("Regular") || applicationContainer.getPlayer().ispPseudo()) {
                        tourneyGameDefStatus.setHasLessBalance(true);
                        tourneyGameDefStatus.setRequiredAmount(tourneyEntryLoad);
                    }

                    showInvalidRegisterDialog();
                    return false;
                }

            }
        }

        return true;
    }

    /**
     * Applies only to "Beginner" tourneys: the player is rejected once the days from their
     * conversion date to the tourney start reach the eligibility count.
     */
    public final boolean checkBeginnerEligibility() {
        if (tourneyGameDefStatus.getTourneyTabType().equalsIgnoreCase("Beginner")) {
            String playerJoiningDate = applicationContainer.getPlayer().getpConversionDate();
            String tourneyStartDateAndTime = tourneyGameDefStatus.getTourneyStartDate();
            String beginnerTourneyEligibilityDays = applicationContainer.getPlayer().getpEligibleTime();
            String eligibleTime;

            // A literal "null" string counts as no conversion date, and a player with no date
            // passes without a day count.
            if (playerJoiningDate.equalsIgnoreCase("null"))
                playerJoiningDate = "";

            int actualTime = 0;
            if (playerJoiningDate.length() > 0) {
                // For example, converted 10 days before the start with an eligibility of "7": 10
                // >= 7, so registration fails. A date that does not parse yields 0 days.
                actualTime = calculateDaysSince(playerJoiningDate, tourneyStartDateAndTime);
            }
            else return true;

            // The eligibility value must be an integer string, otherwise NumberFormatException
            // leaves this method.
            if (actualTime >= Integer.parseInt(beginnerTourneyEligibilityDays)) {

                eligibleTime = applicationContainer.getPlayer().getpEligibleTime();
                tourneyinvalidRegModel.setStatusMsg(StringManager.getInstance().getLobbyData().get(LobbyStrings.BEGINNER_TOURNEY_NON_PREMIUMPLAYER_MSG).replace("<ELIGIBLETIME>", eligibleTime));
                tourneyinvalidRegModel.setHeaderText("Registration Failed");
                tourneyinvalidRegModel.setBtnText("Ok");
                tourneyinvalidRegModel.setCancelVisible(false);
                tourneyinvalidRegModel.setShowCancelImage(false);
                showInvalidRegisterDialog();
                return false;
            }
        }
        return true;
    }

    /**
     * Needs only the player object, so it works before validateJoin has run, as canJoinGame uses
     * it.
     */
    public final boolean checkMobileVerified() {
        if (!applicationContainer.getPlayer().ispMobileVerified()) {
            tourneyinvalidRegModel.setStatusMsg(StringManager.getInstance().getLobbyData().get(LobbyStrings.MOBILE_VERIFY_MANDATORY));
            tourneyinvalidRegModel.setBtnText("Verify Mobile");
            tourneyinvalidRegModel.setHeaderText("Verification");
            tourneyinvalidRegModel.setShowCancelImage(true);
            showInvalidRegisterDialog();
            return false;
        }
        return true;
    }

    /**
     * Returns false without a dialog when the lobby's join check raises its own alert or GVHelper
     * does not report the tourney name; otherwise the result is the mobile verification check.
     */
    public boolean canJoinGame(String tourneyDefName, String eventKeyGen) {
        boolean isTourn = GVHelper.INSTANCE.hasTourney(tourneyDefName);
        String eventKey = LobbyUtils.getInstance().getTourneyEventName(eventKeyGen);
        // A true result means handleJoinCheckWithoutTable has taken over, so this method stops
        // without adding a dialog of its own.
        boolean displayAlertAlternate = LobbyUtils.getInstance().handleJoinCheckWithoutTable(context, eventKey, null);

        if (displayAlertAlternate) {
            return false;
        } else {
            if (isTourn) {
                return checkMobileVerified();
            } else return false;
        }
    }

    /**
     * Matters only when late registration is on. With fewer than three open tables it allows
     * registration; otherwise it counts tables that are cash games or have the OFC string-dialog
     * flag.
     */
    public final boolean checkMultipleGames() {
        if (tourneyGameDefStatus.isLateRegisterEnabled())
        {
            if (applicationContainer.getGameTablesMap().size() < 3)
                return true;            /*Allow the tournament register as the number of games is less than 3*/
            else {
                int count = 0;
                Collection<Table> tables = applicationContainer.getGameTablesMap().values();
                for (Table table : tables) {
                    boolean showStringDialog = table.getGameDefStatus().isCashGame();
                    boolean showStringDialogOFC = table.isShowStringDialogOfc();
                    if (showStringDialog || showStringDialogOFC)
                        count = count + 1;
                }
                // Only exactly three such tables gets the "cannot play multiple games" error; any
                // other count, for example three tables with two counted, shows the
                // late-registration play-or-close dialog. Both return false.
                if (count != 3) {
                    new GameJoinPlayCloseDialog(context).showLateRegistration(StringManager.getInstance().getLobbyData().get(LobbyStrings.multipleGamesPlayCloseReal));
                    return false;
                } else {
                    String playErrorMsg = StringManager.getInstance().getLobbyData().get(LobbyStrings.CANNOT_PLAY_MULTIPLE_GAMES_TEXT);
                    tourneyinvalidRegModel.setStatusMsg(playErrorMsg);
                    tourneyinvalidRegModel.setHeaderText("Error");
                    tourneyinvalidRegModel.setBtnText("Ok");
                    tourneyinvalidRegModel.setCancelVisible(false);
                    tourneyinvalidRegModel.setShowCancelImage(false);
                    showInvalidRegisterDialog();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sit&Go tourneys reject Regular players outright. A Regular player on another tab is rejected
     * when the entry is free and otherwise must pass checkBalance; non-Regular players always pass
     * here.
     */
    public final boolean checkPlayerType() {
        boolean isRegularPlayer = applicationContainer.getPlayer().getpType().equalsIgnoreCase("Regular");
        if(tourneyGameDefStatus.getTourneyTabType().equalsIgnoreCase("Sit&Go") && isRegularPlayer){
            tourneyinvalidRegModel.setStatusMsg(StringManager.getInstance().getLobbyData().get(LobbyStrings.SITNGO_TOURNEY_PREMIUM_MSG));
            tourneyinvalidRegModel.setBtnText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            tourneyinvalidRegModel.setHeaderText("Premium Access");
            tourneyinvalidRegModel.setCancelVisible(false);
            tourneyinvalidRegModel.setShowCancelImage(true);
            showInvalidRegisterDialog();
            return false;
        }
        if (isRegularPlayer) {
            // tourneyEntry is unboxed here, so validateJoin must already have set it; a "free" or
            // "0" cash entry ends up as 0.
            if (tourneyEntry == 0) {
                return rejectRegularPlayer();
            }
            return checkBalance();
        }
        return true;
    }

    /**
     * Ace-point tourneys skip this check; on other tabs a player whose pseudo winnings are locked
     * gets a premium-access dialog.
     */
    public final boolean checkWinningsLocked() {
        if (tourneyGameDefStatus.getTourneyTabType().equalsIgnoreCase("Acepoint")) {
            return true;
        } else {
            if (applicationContainer.getPlayer().isPseudoLockedWinningsStatus()) {
                tourneyinvalidRegModel.setStatusMsg(StringManager.getInstance().getLobbyData().get(LobbyStrings.WINNINGS_LOCKED_TOURNEY));
                tourneyinvalidRegModel.setHeaderText("Premium access");
                tourneyinvalidRegModel.setBtnText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                tourneyinvalidRegModel.setCancelVisible(false);
                tourneyinvalidRegModel.setShowCancelImage(true);
                showInvalidRegisterDialog();
                return false;
            }
            return true;
        }
    }

    /**
     * True when any entry option can be paid: cash when playerChipsReal >= tourneyEntry, or ace
     * points when the ace-point balance covers that entry's amount. A later entry of the same type
     * overwrites the result of an earlier one.
     */
    public final boolean hasSufficientEntryFunds() {
        try {
            boolean hasSufficientRealFunds = false;
            boolean hasSufficientAcePoints = false;
            if ((tourneyGameDefStatus != null) && (tourneyGameDefStatus.getEntryType() != null && !tourneyGameDefStatus.getEntryType().isEmpty())) {
                // On the ace-point tab neither flag is set, so this returns false; checkBalance
                // handles that tab separately.
                if (!tourneyGameDefStatus.getTourneyTabType().equalsIgnoreCase("Acepoint")) {
                    for (EntryTypesInfo entryTypesInfo : tourneyGameDefStatus.getEntryType()) {
                        if (entryTypesInfo.getType().equalsIgnoreCase("acePoint")) {
                            double acePointBal = Double.parseDouble(applicationContainer.getPlayer().getAceLevel().getAcePoints());
                            double acePointEntry = Double.parseDouble(entryTypesInfo.getAmount());
                            hasSufficientAcePoints = acePointBal >= acePointEntry;
                        } else if (entryTypesInfo.getType().equalsIgnoreCase("cash")) {
                            hasSufficientRealFunds = (playerChipsReal >= tourneyEntry);
                        }
                    }
                }
                // Reached only with a non-empty entry list; a null status, null or empty list, or
                // any exception while parsing leads to false.
                return hasSufficientRealFunds || hasSufficientAcePoints;
            }
        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
        return false;
    }

    /**
     * Sets up all the shared fields from the given tourney and runs the checks for its type,
     * returning false at the first failure. JUMBOFR tourneys only check mobile verification,
     * JUMBOPR and JUMBOPOOL run the full chain, and any other type passes without checks.
     */
    public boolean validateJoin(TourneyGameDefStatus tourneyGameDefStatus) {
        this.tourneyGameDefStatus = tourneyGameDefStatus;
        // Allowed levels come as a colon-separated string, so "GOLD:PSEUDO" gives [GOLD, PSEUDO];
        // the copy into a new ArrayList makes the list resizable for the remove in
        // checkAceLevelAccess.
        tourneyAceLevels = new ArrayList<>(Arrays.asList(tourneyGameDefStatus.getTourneyAllowedLevels().split(":")));
        ListIterator listIterator = tourneyAceLevels.listIterator();
        while (listIterator.hasNext()) {
            String entryTypeString = (String)listIterator.next();
            // Each entry is replaced by its current upper-case level name, looked up first by old
            // name and then by name; entries that match neither, such as "PSEUDO" or "ALL", are
            // kept as they are.
            AceLevel acelevelByname = AceLevel.getAceLevelByOldName(entryTypeString);
            if (acelevelByname != null) {
                listIterator.set(acelevelByname.getAceLevelName().toUpperCase());
                continue;
            }
            acelevelByname = AceLevel.getAceLevelByName(entryTypeString);
            if (acelevelByname == null) continue;
            listIterator.set(acelevelByname.getAceLevelName().toUpperCase());
        }
        playerAceLevel = applicationContainer.getPlayer().getAceLevel().getAceLevel();
        playerAhpStatus = applicationContainer.getPlayer().getAhpStatus();
        // The cash amount is parsed without a guard, so a non-numeric amount throws here;
        // re-registration then takes precedence over late registration when both are on.
        tourneyEntry = Double.parseDouble(getCashEntryAmount());
        if (tourneyGameDefStatus.isReRegistrationEnabled()) {
            tourneyEntry = (double) tourneyGameDefStatus.getReRegistrationEntry();
        } else if (tourneyGameDefStatus.isLateRegisterEnabled()) {
            tourneyEntry = Double.parseDouble(tourneyGameDefStatus.getLateRegisterEntryAmount());
        }
        playerChipsReal = Double.parseDouble(applicationContainer.getPlayer().getPlayerBalance());
        String eventKey = LobbyUtils.getInstance().getTourneyEventName(tourneyGameDefStatus.getTourneyTabType());
        // When the lobby's own join check shows an alert, validation stops here with no dialog or
        // event from this class.
        boolean displayAlertAlternative = LobbyUtils.getInstance().handleJoinCheckWithoutTable(context, eventKey, null);
        if (displayAlertAlternative) {
            return false;
        }
        DisplayUtils.getInstance().logDebug(this.TAG, "checkfor tourney type of tourneyGameDefStatus" + tourneyGameDefStatus.getTourneyType());
        if (tourneyGameDefStatus.getTourneyType().equalsIgnoreCase("JUMBOFR")) {
            boolean mobileCheckFree = this.checkMobileVerified();
            if (!mobileCheckFree) {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "miscellaneous"));
                DisplayUtils.getInstance().logDebug(this.TAG, "TOURNEY JOIN STOP JUMBOFR MOBILE");
                return false;
            }
            return true;
        }
        // The order matters: winnings lock, player type, ace level, mobile, beginner age, balance,
        // then multiple games. Only the first failing rule's dialog is shown, and for a Regular
        // player checkPlayerType has already passed through checkBalance before it runs again
        // below.
        if (tourneyGameDefStatus.getTourneyType().equalsIgnoreCase("JUMBOPR") || tourneyGameDefStatus.getTourneyType().equalsIgnoreCase("JUMBOPOOL")) {
            boolean checkWinningsLocked = this.checkWinningsLocked();
            if (!checkWinningsLocked) {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "Not eligible"));
                DisplayUtils.getInstance().logDebug(this.TAG, "TOURNEY JOIN STOP JUMBOP PSUEDO LOCKED");
                return false;
            }
            boolean checkPlayerType = this.checkPlayerType();
            if (!checkPlayerType) {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "Not eligible"));
                DisplayUtils.getInstance().logDebug(this.TAG, "TOURNEY JOIN STOP JUMBOP PLAYER TYPE");
                return false;
            }
            boolean checkAceLevelAccess = this.checkAceLevelAccess();
            if (!checkAceLevelAccess) {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "Not eligible"));
                DisplayUtils.getInstance().logDebug(this.TAG, "TOURNEY JOIN STOP JUMBOP ACE LEVEL");
                return false;
            }
            boolean checkMobileVerified = this.checkMobileVerified();
            if (!checkMobileVerified) {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "miscellaneous"));
                DisplayUtils.getInstance().logDebug(this.TAG, "TOURNEY JOIN STOP JUMBOP PROFILE");
                return false;
            }
            boolean checkBeginnerEligibility = this.checkBeginnerEligibility();
            if (!checkBeginnerEligibility) {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "Not eligible"));
                DisplayUtils.getInstance().logDebug(this.TAG, "TOURNEY JOIN STOP JUMBOP BEGINNER");
                return false;
            }
            boolean checkBalance = this.checkBalance();
            // No event is sent here; the ace-point branch of checkBalance sends its own.
            if (!checkBalance) {
                DisplayUtils.getInstance().logDebug(this.TAG, "TOURNEY JOIN STOP JUMBOP BALANCE");
                return false;
            }
            boolean checkMultipleGames = this.checkMultipleGames();
            if (!checkMultipleGames) {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "Not eligible"));
                DisplayUtils.getInstance().logDebug(this.TAG, "TOURNEY JOIN STOP JUMBOP MULTIPLE GAMES");
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Whole days from the joining date ("yyyy-M-dd") to the date part of the tourney start. Fields
     * 0, 3 and 2 of that date's dash-separated pieces are rebuilt and parsed as "yyyy-MMM-dd".
     */
    public final int calculateDaysSince(String joiningDate, String tourneyStartDate) {
        SimpleDateFormat start, end;
        Date firstDate, secondDate;
        int daysSinceJoining = 0;
        // Only the text before the first space is used, so the time of day is dropped.
        String splittedDateAndTime[] = tourneyStartDate.split(" ");

        String date = splittedDateAndTime[0];

        // The date part needs at least four dash-separated fields, otherwise the indexing below
        // throws an exception that this method does not catch.
        String timeAfterFormatting[] = date.split("-");

        String formattedTime = timeAfterFormatting[0] + "-" + timeAfterFormatting[3] + "-" + timeAfterFormatting[2];

        start = new SimpleDateFormat("yyyy-M-dd", Locale.ENGLISH);
        end = new SimpleDateFormat("yyyy-MMM-dd", Locale.ENGLISH);

        try {
            firstDate = start.parse(joiningDate);
            secondDate = end.parse(formattedTime);

            long diff = secondDate.getTime() - firstDate.getTime();

            // TimeUnit truncates toward zero, so a 36-hour difference counts as 1 day and a start
            // before the joining date gives a negative count.
            daysSinceJoining = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException pe) {
            // On a parse failure the count stays 0, which passes any positive eligibility limit.
            DisplayUtils.getInstance().logException(ClientApplication.getAppContext(), pe);
        }

        return daysSinceJoining;
    }

    /**
     * Joins display names with the delimiter between tokens: "VIP" stays upper case, and others
     * keep their first character and lower-case the rest, so "PLATINUM" becomes "Platinum". Every
     * token must be non-empty, since substring(0, 1) throws on an empty string.
     */
    public final String joinAceLevels(CharSequence delimiter, Iterable tokens) {
        final StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (Object token : tokens) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(delimiter);
            }
            if (token.toString().equalsIgnoreCase("VIP")) {
                sb.append("VIP");
            } else {
                sb.append(token.toString().substring(0, 1).concat(token.toString().substring(1).toLowerCase()));
            }
        }
        return sb.toString();
    }

    /**
     * Always returns false after showing the premium-access dialog. It marks the tourney status as
     * short of balance with a required amount of 1, so the rejection reads as a balance shortfall.
     */
    public final boolean rejectRegularPlayer() {
        String msgText = StringManager.getInstance().getLobbyData().get(LobbyStrings.REGULAR_PLAYER_PREMIUM_ERROR_TEXT);
        tourneyinvalidRegModel.setStatusMsg(msgText);
        tourneyinvalidRegModel.setBtnText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
        tourneyinvalidRegModel.setHeaderText("Premium Access");
        tourneyinvalidRegModel.setCancelVisible(false);
        tourneyinvalidRegModel.setShowCancelImage(true);
        tourneyGameDefStatus.setHasLessBalance(true);
        tourneyGameDefStatus.setRequiredAmount(1);
        showInvalidRegisterDialog();
        return false;
    }

    /**
     * Returns the first cash entry's amount, with "0" or "free" normalised to "0"; the ace-point
     * tab, a missing or empty entry list, no cash entry, or any exception also give "0".
     */
    public final String getCashEntryAmount() {
        try {
            if ((tourneyGameDefStatus != null) && (tourneyGameDefStatus.getEntryType() != null && !tourneyGameDefStatus.getEntryType().isEmpty())) {
                if (!tourneyGameDefStatus.getTourneyTabType().equalsIgnoreCase("Acepoint")) {
                    for (EntryTypesInfo entryTypesInfo : tourneyGameDefStatus.getEntryType()) {
                        if (entryTypesInfo.getType().equalsIgnoreCase("cash")) {
                            return entryTypesInfo.getAmount().equalsIgnoreCase("0") || entryTypesInfo.getAmount().equalsIgnoreCase("free") ? "0" : entryTypesInfo.getAmount();
                        }

                    }

                }
            }
        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
        return "0";
    }

    /**
     * Builds the rejection dialog from the current tourneyinvalidRegModel values and wires its
     * three controls. Purpose "Redeem" shows a cancel-redeem alert instead of this dialog, and an
     * "Insufficient Balance" header also sends a trigger event and records the add-cash flow as
     * the last screen.
     */
    public void showInvalidRegisterDialog() {
        final Button buttonY, buttonN;
        final TextView status, title, tvBonusAmount, tvBonusName;
        final ImageView close;
        final InvalidTourneyRegisterDialog invalidTourneyRegisterDialog = new InvalidTourneyRegisterDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        final Dialog inValidRegisterDialog = invalidTourneyRegisterDialog.getDialog();


        title = inValidRegisterDialog.findViewById(R.id.title_header);
        status = inValidRegisterDialog.findViewById(R.id.statusalert);
        buttonY = inValidRegisterDialog.findViewById(R.id.yes);
        buttonN = inValidRegisterDialog.findViewById(R.id.no);
        close = inValidRegisterDialog.findViewById(R.id.closeIV);
        // These two views are looked up through the wrapper rather than the Dialog, unlike the
        // views above.
        tvBonusName = invalidTourneyRegisterDialog.findViewById(R.id.bonus_header);
        tvBonusAmount = invalidTourneyRegisterDialog.findViewById(R.id.bonus_amount);
        try {
            RelativeLayout rl = inValidRegisterDialog.findViewById(R.id.rl_toourney_parent);
            String deviceType = context.getResources().getString(R.string.deviceType);
            // On tablets the dialog body is held to half the screen width, so a 1920-pixel-wide
            // screen gives 960 pixels.
            if ("tablet".equalsIgnoreCase(deviceType)) {
                Point size = DisplayUtils.getInstance().getScreenSize(context, true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl.getLayoutParams();
                params.width = (int) (size.x * 0.5f);
                rl.setLayoutParams(params);

            }
            CustomFontUtils.getInstance().applyFont(context, buttonY, 2);
            CustomFontUtils.getInstance().applyFont(context, buttonN, 2);
            CustomFontUtils.getInstance().applyFont(context, tvBonusName, 3);
            CustomFontUtils.getInstance().applyFont(context, tvBonusAmount, 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        title.setText(tourneyinvalidRegModel.getHeaderText());
        status.setText(tourneyinvalidRegModel.getStatusMsg());
        buttonY.setText(tourneyinvalidRegModel.getBtnText());
        buttonN.setBackgroundResource(R.drawable.generic_negative_button_bg);
        buttonN.setTextColor(context.getResources().getColor(R.color.generic_No_button_txt_color));
        buttonY.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));


        String dynamicText = status.getText().toString();
        // Messages containing "Play More to earn" get body-colour text and their own fonts;
        // otherwise "Ok" and buy-chips buttons just get the positive-button background.
        if (dynamicText.contains("Play More to earn")) {
            buttonY.setBackgroundResource(R.drawable.generic_yes_button_selector);
            CustomFontUtils.getInstance().applyFont(context, status, 2);
            CustomFontUtils.getInstance().applyFont(context, title, 3);
            title.setTextColor(context.getResources().getColor(R.color.tourney_bottom_sheet_body_text_color));
            status.setTextColor(context.getResources().getColor(R.color.tourney_bottom_sheet_body_text_color));

        } else if (buttonY.getText().toString().equalsIgnoreCase("Ok") || buttonY.getText().toString().equalsIgnoreCase(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS))) {
            buttonY.setBackgroundResource(R.drawable.generic_yes_button_selector);
        }

        if (tourneyinvalidRegModel.isShowCancelImage()) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }

        if (tourneyinvalidRegModel.isCancelVisible()) {
            buttonN.setVisibility(View.VISIBLE);
            buttonN.setText("No Thanks");
        } else {
            buttonN.setVisibility(View.GONE);
            // With the "No" button hidden, the positive button's left margin is cleared so it sits
            // without the gap meant for its neighbour.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonY.getLayoutParams());
            layoutParams.leftMargin = 0;
            buttonY.setLayoutParams(layoutParams);

        }

        if (tourneyinvalidRegModel.getBtnText() != null) {
            if (tourneyinvalidRegModel.getBtnText().equalsIgnoreCase("Verify Email or Mobile")) {
                buttonY.setPadding(15, 0, 15, 0);
                ViewGroup.LayoutParams param = buttonY.getLayoutParams();
                param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                buttonY.setLayoutParams(param);
            }
        }
        buttonY.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View v) {
                // Actions are chosen by button text, then header text, in this order, so the first
                // match wins. The buy-chips text opens add-cash, with the bonus offer when one has
                // a code.
                if (StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS).equalsIgnoreCase(tourneyinvalidRegModel.getBtnText())) {
                    if (invalidTourneyRegisterDialog.getBonusOffer() != null && !TextUtils.isEmpty(invalidTourneyRegisterDialog.getBonusOffer().getBonusCode())) {
                        try {
                            // A bonus amount that does not parse falls back to the plain add-cash
                            // screen.
                            int id = Integer.parseInt(invalidTourneyRegisterDialog.getBonusOffer().getPurchaseAmount());
                            String title = invalidTourneyRegisterDialog.getBonusOffer().getBonusCode();
                            ConfigRummy.getInstance().getRummyCallbacks().openAddCashWithBonus(context, id, title, "BuyChips");
                            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "Add Cash", title, null, "bonus", "NA", "NA"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
                        }
                    } else {
                        ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
                        CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "Add Cash", "NA", null, "Cancel Redeem", "NA", "NA"));
                    }
                    CTEventSender.getInstance().sendEvent("tournament_insufficient_balance_action_taken", CTEncoder.getInstance().buildActionTakenEvent("Accept"));
                } else if ("Update".equalsIgnoreCase(tourneyinvalidRegModel.getBtnText())) {
                    ConfigRummy.getInstance().getRummyCallbacks().openHelpScreen(context);
                    if (applicationContainer.getTourneyBottomSheet() != null && applicationContainer.getTourneyBottomSheet().isShowing())
                        applicationContainer.getTourneyBottomSheet().dismiss();

                    if (applicationContainer.getGameBottomSheet() != null && applicationContainer.getGameBottomSheet().isShowing())
                        applicationContainer.getGameBottomSheet().dismiss();
                } else if (tourneyinvalidRegModel.getHeaderText().equalsIgnoreCase("Verification")) {
                    ConfigRummy.getInstance().getRummyCallbacks().showRewardScreen(context);


                } else if (tourneyinvalidRegModel.getHeaderText().equalsIgnoreCase("Verify Mobile")) {
                    ConfigRummy.getInstance().getRummyCallbacks().openHelpScreen(context);
                    if (applicationContainer.getTourneyBottomSheet() != null && applicationContainer.getTourneyBottomSheet().isShowing())
                        applicationContainer.getTourneyBottomSheet().dismiss();

                    if (applicationContainer.getGameBottomSheet() != null && applicationContainer.getGameBottomSheet().isShowing())
                        applicationContainer.getGameBottomSheet().dismiss();
                } else if (tourneyinvalidRegModel.getBtnText().equalsIgnoreCase(context.getString(R.string.play_now_string))) {
                    /*dismissing the Bottom Sheets and navigating to Rummy Lobby*/
                    if (applicationContainer.getTourneyBottomSheet() != null && applicationContainer.getTourneyBottomSheet().isShowing())
                        applicationContainer.getTourneyBottomSheet().dismiss();

                    if (applicationContainer.getGameBottomSheet() != null && applicationContainer.getGameBottomSheet().isShowing())
                        applicationContainer.getGameBottomSheet().dismiss();
                    final Context ctx = context;
                    if (ctx instanceof RummyLobbyActivity) {
                        ((RummyLobbyActivity) ctx).showGamesLobby(null);
                    }
                }

                // Every tap dismisses the dialog after its action, whichever branch ran.
                if (inValidRegisterDialog.isShowing()) {
                    inValidRegisterDialog.dismiss();
                }
            }
        });

        close.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View v) {
                // The bonus code, when an offer exists, labels the close event; "NA" means no
                // offer, and then a "Redeem" purpose picks the cancel-redeem label.
                String title = "NA";
                if (invalidTourneyRegisterDialog.getBonusOffer() != null)
                    title = invalidTourneyRegisterDialog.getBonusOffer().getBonusCode();
                if (!title.equalsIgnoreCase("NA")) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "close", title, null, "Bonus", "NA", "NA"));
                } else if (tourneyinvalidRegModel.getPurpose().equalsIgnoreCase("Redeem")) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "close", title, null, "Cancel Redeem", "NA", "NA"));
                } else {
                    CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "close", title, null, "NA", "NA", "NA"));
                }
                CTEventSender.getInstance().sendEvent("tournament_insufficient_balance_action_taken", CTEncoder.getInstance().buildActionTakenEvent("Dismissed"));
                if (inValidRegisterDialog.isShowing()) {
                    inValidRegisterDialog.dismiss();
                }
            }
        });

        // The "No" button only closes the dialog, with no event or navigation.
        buttonN.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View v) {
                if (inValidRegisterDialog.isShowing()) {
                    inValidRegisterDialog.dismiss();
                }
            }
        });
        // The redeem alert replaces this dialog: it gets the same message plus the pending redeem
        // total, and is stored on the container. The listeners above are set but this dialog is
        // not shown.
        if (tourneyinvalidRegModel.getPurpose().equalsIgnoreCase("Redeem")) {
            double pendingApprovedAmount = PlayerRepository.INSTANCE.getRedeemTotal();
            LowBalRedeemCancelDialog lowBalRedeemCancelDialog = new LowBalRedeemCancelDialog(context);
            lowBalRedeemCancelDialog.showCancelRedeemAlert(tourneyinvalidRegModel.getStatusMsg(), pendingApprovedAmount);
            applicationContainer.setLowBalRedeemCancelDialog(lowBalRedeemCancelDialog);
        } else {
            inValidRegisterDialog.show();
        }
        // Matches the header set by the real-money shortfall in checkBalance; the recorded flow
        // string joins "AddCashBonus#", the player id and ",lobby".
        if ("Insufficient Balance".equalsIgnoreCase(tourneyinvalidRegModel.getHeaderText())) {
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_trigger", CTEncoder.getInstance().buildPromotionEvent("Tourney lobby", "", "NA", null, "NA", "", ""));
            String flowType = "AddCashBonus#" + PlayerRepository.INSTANCE.getPlayerId() + ",lobby";
            ConfigRummy.getInstance().getRummyCallbacks().setLastScreen(flowType);
        }
    }
}
