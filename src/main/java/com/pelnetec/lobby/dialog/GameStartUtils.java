/*
 * Decides whether the player may join a game and either shows the matching block dialog or opens a
 * join confirmation sheet. A deep link enters through handleDeepLink, which runs processDeepLink
 * off the main thread to load the game definition and check level and joined-game rules, then
 * posts back to the main looper to reach showGameConfirmation. That method resolves any voucher
 * pass and runs checkGameJoinLock. Only when that returns the passed code does it build the sheet
 * through createConfirmationFragment. The listener field is shared: block dialogs opened with this
 * object as their listener send button presses through onNoticeAction to it, and
 * showGameConfirmation installs a default listener when none is set.
 */
package com.pelnetec.lobby.dialog;

import com.app.games.communication.CommunicationHandler;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.location.LocationFeature;
import com.app.location.DeepLinkNavigator;
import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.Constants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyConstants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.AceLevel;
import com.pelnetec.db.DBSchemaKt;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.utils.GameDefUtils;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uidialogs.DisplayAlertDialog;
import com.pelnetec.lobby.uidialogs.InsufficientBetDialog;
import com.pelnetec.lobby.utils.GameJoinRequestHandler;
import com.pelnetec.lobby.utils.GameJoinValidations;
import com.pelnetec.lobby.utils.JoinPlayGame;
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.lobby.validation.PlayGameDefValidations;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.repository.AppRoomDBRepository;
import com.pelnetec.rummylobby.fragment.GameConfirmationBottomSheetFragment;
import com.pelnetec.rummylobby.fragment.GameConfirmationDismissListener;
import com.pelnetec.rummylobby.fragment.SelectedPlayPass;
import com.pelnetec.rummylobby.gamepass.GamePassAppliedModel;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class GameStartUtils implements LobbyAlertDialog.NoticeDialogListener {
    /**
     * Receives blocked-join codes and add-cash requests; stays null with the no-argument
     * constructor until showGameConfirmation fills it, and once set it is kept for later calls on
     * the same instance.
     */
    private GameJoinCheckListener listener = null;

    /**
     * Callback for the two outcomes of checkGameJoinLock that need the caller's help: a dialog
     * button press (the dialog's request code arrives as the status) and a cash game whose
     * validation lock type is addCash.
     */
    public interface GameJoinCheckListener {
        void onJoinBlocked(int status);
        void onAddCashRequired(GameDef def, DeepLinkModel.GameJoinParams params);
    }

    public GameStartUtils() {
    }

    public GameStartUtils(GameJoinCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the shared game-not-available text with request code 412; the dialog is built without
     * this object as its listener, so its buttons never reach onNoticeAction.
     * showGameNotAvailableAlert below builds the same dialog.
     */
    public static void showGameNotAvailableDialog(FragmentActivity activity) {
        String message = StringManager.getInstance().getLobbyData()
                .get(LobbyStrings.GAME_NOT_AVAILABLE);
        LobbyAlertDialog dialog = new LobbyAlertDialog(activity, 412, message);
        dialog.show();
    }

    public static void showGameNotAvailableAlert(FragmentActivity activity) {
        String gameNotAvailable = StringManager.getInstance().getLobbyData()
                .get(LobbyStrings.GAME_NOT_AVAILABLE);
        LobbyAlertDialog dialog = new LobbyAlertDialog(activity, 412,
                gameNotAvailable);
        dialog.show();
    }

    /**
     * Called by LobbyAlertDialogs created with this object as listener; the dialog's request code
     * (for example 39, 40, 26 or 41 from checkGameJoinLock) is forwarded unchanged, so the
     * listener decides what each button leads to.
     */
    @Override
    public boolean onNoticeAction(Dialog dialog, int requestCode) {
        if (listener != null) {
            listener.onJoinBlocked(requestCode);
        }
        return false;
    }

    /**
     * Returns false only when there is no current activity; otherwise it returns true once
     * processing is scheduled, even if scheduling threw and the exception was just logged. The
     * work runs on a background thread because processDeepLink queries the database.
     */
    public boolean handleDeepLink(FragmentActivity activity, HashMap<String, String> params) {
        try {
            if (ConfigRummy.getInstance().getCurrentActivity() == null) {
                return false;
            }
            AsyncTask.execute(() -> processDeepLink(params, activity));
        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
        return true;
    }

    /**
     * Picks the confirmation text and stake by game kind: cash games use GameDefValidations with
     * the player's VIP or privilege flag and the join message template, practice games use
     * PlayGameDefValidations. Any exception while building is printed and null is returned instead
     * of a fragment.
     */
    public GameConfirmationBottomSheetFragment createConfirmationFragment(
            Context gameActivity, GameDef def, int requestCode, DeepLinkModel.GameJoinParams gameJoinParams, Table table, SelectedPlayPass getUserPlayPassList, GameConfirmationDismissListener listener, DeepLinkModel deepLinkModel, String source, Boolean showNewUsp, String currentUspToSeen, String matchBeginToSeen) {
        try {
            GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(def);
            String confMessage;
            String betAmount;
            if (def.isCashGame()) {
                confMessage = new GameDefValidations().buildJoinMessage(def,
                        PlayerRepository.INSTANCE.isVipOrPrivilege(),
                        StringManager.getInstance().getLobbyData().get(LobbyStrings.GAME_JOIN_MESSAGE),
                        LobbyUtils.getInstance().getGameDefDisplayName(def));
                betAmount = new GameDefValidations().getJoinBetAmount(gameDefStatus, gameJoinParams, table);
            }
            else {
                confMessage = new PlayGameDefValidations().getPracticeJoinMessage(def);
                betAmount = new PlayGameDefValidations().getAffordableStake(gameDefStatus);
            }
            return new GameConfirmationBottomSheetFragment(gameActivity, confMessage, gameDefStatus, betAmount, requestCode, gameJoinParams, table, getUserPlayPassList, listener, deepLinkModel, source, showNewUsp, currentUspToSeen, matchBeginToSeen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getJoinFailVipMessage is expected to return the full message at index 0 and the link text at
     * index 1; the link text must occur inside the message, because its first occurrence gives the
     * span bounds and an index of -1 would make setSpan throw.
     */
    public final void showVipLinkDialog(GameDef gameDef, Context context) {
        GameJoinValidations gameJoinValidations = GameJoinValidations.getInstance();
        String[] joinFailVipMessage = gameJoinValidations.getJoinFailVipMessage(gameDef);
        String joinFailMessage = joinFailVipMessage[0];
        String linkText = joinFailVipMessage[1];
        SpannableString spannableString = new SpannableString(joinFailMessage);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HashMap<String, String> params = new HashMap<>();
                params.put("Location", "openVIP");
                ConfigRummy.getInstance().handleDeepLink(context, params);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#32b8cb"));
            }
        };
        spannableString.setSpan(clickableSpan, joinFailMessage.indexOf(linkText), joinFailMessage.indexOf(linkText) + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // showAlert receives the plain text first, then setMessage swaps in the spannable so the
        // underlined, coloured link is what the dialog displays.
        DisplayAlertDialog alert = new DisplayAlertDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "JoinGame", 1);
        alert.showAlert(spannableString.toString());
        alert.setMessage(spannableString);
    }

    /**
     * Returns true when any game the player is currently in points to this definition through its
     * reference id. Example: active definitions with reference ids 0 and 17 give the set {17}, so
     * a definition with gid 17 counts as joined. Ids -1 and 0 are skipped as "no reference"; any
     * exception yields false.
     */
    public final boolean isGameTypeJoined(GameDef gameDef) {
        try {
            AppRoomDBRepository appRoomDbRepository = new AppRoomDBRepository(RummyDBAccess.INSTANCE.getGameDefDao());
            List<GameDef> currentlyActiveGameDefs = appRoomDbRepository.getGameDefsByIds(PlayerRepository.INSTANCE.getGameIds());
            Set<Integer> referencedGames = new HashSet<>();
            for(GameDef def: currentlyActiveGameDefs) {
                int refId = def.getReferenceGameDefId();
                if (refId != -1 && refId != 0) {
                    referencedGames.add(refId);
                }
            }
            return referencedGames.contains(gameDef.getGid());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public final void proceedToJoin(FragmentActivity activity, GameDef def, DeepLinkModel deepLinkModel) {
        showGameConfirmation(activity, def, deepLinkModel);
    }

    /**
     * Runs on the background thread started by handleDeepLink, so every dialog or navigation step
     * is posted to the main looper before touching the UI. Nothing happens when the model or its
     * game id is null.
     */
    public final void processDeepLink(HashMap params, FragmentActivity activity) {
        DeepLinkModel deepLinkModel = RedirectionUtils.getInstance().buildDeepLinkModel(params);
        if (deepLinkModel != null && deepLinkModel.getGameID() != null) {
            // A game id that is not numeric is reported as not available.
            int gameID;
            try {
                gameID = Integer.parseInt(deepLinkModel.getGameID());
            } catch (NumberFormatException ex) {
                new Handler(Looper.getMainLooper()).post(() -> showGameNotAvailableDialog(activity));
                return;
            }
            // A numeric id with no stored definition ends the same way as a non-numeric one: the
            // not-available dialog.
            GameDef gameDef = RummyDBAccess.INSTANCE.getGameDefDao().getGameById(gameID);
            if (gameDef == null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    showGameNotAvailableDialog(activity);
                });
                return;
            }
            // True when the definition allows no levels at all or does not list the player's
            // level. Example: allowed levels [2, 3] and player level 1 gives true; the join is
            // then blocked only if the game id is also absent from the player's own game ids.
            boolean noLevelForUser = gameDef.getAllowedAceLevelList().isEmpty()
                    || !gameDef.getAllowedAceLevelList().contains(PlayerRepository.INSTANCE.getAceLevel().getAceLevel().getLevel());
            boolean playerGameIDInList =
                    PlayerRepository.INSTANCE.getGameIds().contains(gameDef.getGid());
            // A definition already referenced by one of the player's active games is blocked even
            // when the level rules pass.
            if ((noLevelForUser && !playerGameIDInList) || isGameTypeJoined(gameDef)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                   showGameNotAvailableAlert(activity);
                });
                return;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                proceedToJoin(activity, gameDef, deepLinkModel);
            });
        }
    }

    /**
     * Returns LOW_BALANCE_BUT_OPEN_BOTTOM_SHEET for the add-cash route, 1045 for the exit-message
     * case in the 1021 branch, -1 whenever a dialog has been shown or the join is otherwise
     * blocked, and the raw lock value when no branch matched. showGameConfirmation goes on only
     * when the result equals CHECKS_PASSED. The branches are tried in the order written, so the
     * first match decides the result.
     */
    public int checkGameJoinLock(final Context context, GameDef def,
                                 int requestCode, DeepLinkModel.GameJoinParams gameJoinParams, List<GamePassModel> applicablePasses, DeepLinkModel deepLinkModel) {
        try {
            int lockValue;
            // Practice games never replace this default, so its lock type is what the addCash
            // check near the end sees for them.
            GameDefValidations.GameJoinValidationValue gameJoinValidationValue = GameDefValidations.GameJoinValidationValue.defaultValidation;
            if (def.isCashGame()) {
                gameJoinValidationValue = new GameDefValidations().getGameJoinValidation(def, requestCode, gameJoinParams, applicablePasses);
                lockValue = gameJoinValidationValue.getLockValue();
            }
            else {
                lockValue = new PlayGameDefValidations().getJoinValidationCode(def, requestCode);
            }
            // Checked before any lock value so a cash game whose lock type is addCash goes to the
            // listener rather than a dialog; the redeemRequest value is excluded and falls through
            // to the lock value checks below.
            if (def.isCashGame() && gameJoinValidationValue.getLockType().equalsIgnoreCase("addCash") && gameJoinValidationValue != GameDefValidations.GameJoinValidationValue.redeemRequest) {
                if (listener != null)
                listener.onAddCashRequired(def, gameJoinParams);
                return LobbyConstants.LOW_BALANCE_BUT_OPEN_BOTTOM_SHEET;
            }

            // This code shows no dialog here; it is handed to the listener as a blocked-join
            // status.
            if (lockValue == 1032) {
                if (listener != null)
                listener.onJoinBlocked(1032);
                return -1;
            }
            if (lockValue == StringConstants.QL_PSEUDO_LOCKED_WINNINGS) {
                String gameLockedMessage = StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.PSEUDO_LOCKED_WINNINGS_MSG);
                // Request codes such as 39 here, 40, 26 and 41 below come back through
                // onNoticeAction, where the default listener in showGameConfirmation opens the
                // add-cash screen.
                LobbyAlertDialog dialog = new LobbyAlertDialog(context, 39,
                        this, gameLockedMessage);
                dialog.show();
                return -1;
            }

            if (lockValue == 1017) {
                String gameMessage = StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.lowBalanceInJoinGame);
                LobbyAlertDialog dialog = new LobbyAlertDialog(context, 40,
                        this, gameMessage);
                dialog.show();
                return -1;
            }
            if (lockValue == 1014) {
                String message = StringManager.getInstance().getGameData().get(GameStrings.PSEUDOBETLOCKEDMESSAGE);
                LobbyAlertDialog betLockedDialog = new LobbyAlertDialog(context, 26, this, message);
                betLockedDialog.show();
                return -1;
            }
            if (lockValue == 1015) {
                String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.USERBETLOCKEDMESSAGE_STAKE);
                DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "playAddCashWarning", 1);
                displayAlertDialog.showAlert(message);
                return -1;
            }
            if (lockValue == 1016) {
                String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.USERBETLOCKEDMESSAGE_POOL);
                DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "playAddCashWarning", 1);
                displayAlertDialog.showAlert(message);
                return -1;
            }
            if (lockValue == 1018) {
                String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.userAccountBlockedMessage);
                DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "playAddCashWarning", 1);
                displayAlertDialog.showAlert(message);
                return -1;
            }
            if(lockValue == 1019) {
                String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.userAccountBlockedMessage);
                DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "playAddCashWarning", 1);
                displayAlertDialog.showAlert(message);
                return -1;
            }
            if (lockValue == 1020) {
                showVipLinkDialog(def, context);
                return -1;
            }
            // Level lock. In order: an exit message with request code 1 or 414 returns 1045
            // without a dialog; an exit message with a disallowed level shows it in a 413 dialog;
            // a disallowed level alone shows the not-available dialog; otherwise the level failure
            // message is shown or handed off.
            if (lockValue == 1021) {
                boolean noLevelForUser = def.getAllowedAceLevelList().isEmpty()
                        || !def.getAllowedAceLevelList().contains(PlayerRepository.INSTANCE.getAceLevel().getAceLevel().getLevel());

                String message = PlayerRepository.INSTANCE.getGameExitMessage(def.getGid(), LobbyDecoder.getInstance().toGameDefStatus(def));
                if (!TextUtils.isEmpty(message) && (requestCode == 1 || requestCode == 414)) {
                    return 1045;
                }
                if (!TextUtils.isEmpty(message) && noLevelForUser) {
                    if (requestCode != 1)
                        new LobbyAlertDialog(context, 413, message).show();
                    return -1;
                }
                if (noLevelForUser) {
                    message = StringManager.getInstance().getLobbyData().get(LobbyStrings.GAME_NOT_AVAILABLE);
                    LobbyAlertDialog dialog = new LobbyAlertDialog(context, 412,
                            message);
                    dialog.show();
                    return -1;
                }
                message = GameJoinValidations.getInstance().getJoinFailLevelMessage(def);
                // Errors here are only logged and the branch still returns -1, so a failure while
                // building the payload or showing the dialog still counts as blocked.
                try {
                        // From the carnival page the message can be handed back to the host as a
                        // lastScreen value instead of a dialog; other sources always get the
                        // dialog.
                        if (deepLinkModel != null && deepLinkModel.getFromLocation().equalsIgnoreCase("CarnivalPage")) {
                            List<Integer> levelList = def.getAllowedAceLevelList();
                            int userLevel = PlayerRepository.INSTANCE.getAceLevel().getAceLevel().getLevel();
                            // only ask for an ace point update when the user is below the highest allowed level
                            if (!levelList.contains(userLevel) && userLevel < levelList.get(levelList.size() - 1)) {
                                // The first entry of the allowed list is used as the minimum level
                                // sent to the host.
                                AceLevel aceLevel = AceLevel.getAceLevel(levelList.get(0));
                                if (aceLevel != null) {
                                    JSONObject jsonObject = new JSONObject();
                                    // The "userId" field is filled from getPlayerId.
                                    jsonObject.put("userId", PlayerRepository.INSTANCE.getPlayerId());
                                    jsonObject.put("betMinAceLevel", aceLevel.getLevel());
                                    jsonObject.put("message", message);
                                    // The host receives the prefix reqAcePointUpdate# followed by
                                    // the JSON, for example
                                    // reqAcePointUpdate#{"userId":...,"betMinAceLevel":2,"message":...}.
                                    ConfigRummy.getInstance().getRummyCallbacks().setLastScreen("reqAcePointUpdate#".concat(jsonObject.toString()));
                                }
                            } else {
                                DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "JoinGame", 1);
                                displayAlertDialog.showAlert(message.toString());
                                displayAlertDialog.setMessage(new SpannableString(message));
                            }
                        } else {
                            DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "JoinGame", 1);
                            displayAlertDialog.showAlert(message.toString());
                            displayAlertDialog.setMessage(new SpannableString(message));
                        }
                 } catch (Exception ex) {
                    RummyLogger.logException(ex);
                }
                return -1;

            }

            if (lockValue == 1022) {
                // Unlike the other branches, this text is a fixed string rather than one looked up
                // from StringManager.
                String message = "Please verify your Mobile Number to continue";
                LobbyAlertDialog dialog = new LobbyAlertDialog(context, 51, message);
                dialog.show();
                return -1;
            }
            if (lockValue == 1023) {
                String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.multipleGamesCheck);// applying multiple join check
                DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "playAddCashWarning", 1);
                displayAlertDialog.showAlert(message);
                return -1;
            }
            if (lockValue == 1024) {
                String message = DBSchemaKt.buildGameClosedMessage(def);
                DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "playAddCashWarning", 1);
                displayAlertDialog.showAlert(message);
                return -1;
            }

            if (lockValue == 1025) {
                String message = StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.TABLE_FULL_MESSAGE);
                // Fills the template placeholders; the bet is joined with an empty string so the
                // number is inserted in its plain string form.
                message = message
                        .replace("<GAMETYPE>", def.getGameType())
                        .replace("<BET>", def.getBet() + "");
                DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "playAddCashWarning", 1);
                displayAlertDialog.showAlert(message);
                return -1;
            }
            if (lockValue == 1026) {
                double redeemableAmount = PlayerRepository.INSTANCE.getRedeemTotal();
                // The dialog is registered on the application container before it is shown, and it
                // receives the definition and deep link model so it has them for its own actions;
                // the player's redeem total is shown alongside the message.
                LowBalRedeemCancelDialog mLowBalRedeemCancelAlert = new LowBalRedeemCancelDialog(context);
                ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).setLowBalRedeemCancelDialog(mLowBalRedeemCancelAlert);
                mLowBalRedeemCancelAlert.setGameDef(def);
                mLowBalRedeemCancelAlert.setDeepLinkModel(deepLinkModel);
                String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.LOW_BAL_TO_REDEEM_MSG);
                mLowBalRedeemCancelAlert.showCancelRedeemAlert(message, redeemableAmount);
                return -1;
            }

            if (lockValue == 1027) {
                String gameMessage = StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.lowBalanceInJoinGame);
                LobbyAlertDialog dialog = new LobbyAlertDialog(context, 41,
                        this, gameMessage);
                dialog.show();
                return -1;
            }

            if (lockValue == 1028) {
                String goToPlayMessage = StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.pseudomaxBetmsg);
                // Every occurrence of the substring bet is replaced, e.g. "Max bet reached"
                // becomes "Max point value reached" for RealStake games and "Max entry reached"
                // for the others.
                if (def.getGameType().equalsIgnoreCase("RealStake")) {
                    goToPlayMessage = goToPlayMessage.replace("bet", "point value");
                } else {
                    goToPlayMessage = goToPlayMessage.replace("bet", "entry");
                }
                LobbyAlertDialog lobbyAlertDialog =
                        new LobbyAlertDialog(context, 41, this, goToPlayMessage);
                lobbyAlertDialog.show();
                return -1;
            }
            if (lockValue == 1029) {
                GameDefValidations gameDefValidations = new GameDefValidations();
                String message = gameDefValidations.getPanWithheldMessage(def);
                InsufficientBetDialog insufficientBetDialog = new InsufficientBetDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                insufficientBetDialog.showWarning(context, "tds", message);
                return -1;
            }

            if (lockValue == 1030) {
                String message = StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.lobBalance);
                DisplayAlertDialog displayAlertDialog = new DisplayAlertDialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "playAddCashWarning", 1);
                displayAlertDialog.showAlert(message);
                return -1;
            }

            if (lockValue == 1031) {
                String message = StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.multipleGamesPlay);
                LobbyAlertDialog alertDialog = new LobbyAlertDialog(context, Constants.FROM_LOBBY_PLAY, message);
                alertDialog.show();
                return -1;
            }

            // Reached by practice games, and by cash games whose addCash validation is the
            // redeemRequest value, when no lock value above matched.
            if (gameJoinValidationValue.getLockType().equalsIgnoreCase("addCash")) {
                String gameMessage = StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.lowBalanceInJoinGame);
                LobbyAlertDialog dialog = new LobbyAlertDialog(context, 41,
                        this, gameMessage);
                dialog.show();

                return -1;
            }
            // The timeout restriction is applied only to cash games and only after every lock
            // value passed; when it reports a restriction the join is blocked with -1.
            if (def.isCashGame() && CommunicationHandler.getInstance().checkTimeOutRestriction(context, "GameJoin")) {
                return -1;
            }
            return lockValue;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Converts the stored definition into its status form and delegates, so both entry points
     * start games the same way.
     */
    public void joinGameWithDef(Context context, GameDef def, int requestCode,
                                boolean removeActFrmBck,ActiveGame activeGame,JoinGameParam joinGameParam) {
        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(def);
        joinGameWithStatus(context, gameDefStatus, requestCode, removeActFrmBck,activeGame,joinGameParam);
    }

    public void joinGameWithStatus(Context context, GameDefStatus gameDefStatus, int requestCode,
                                   boolean removeActFrmBck,ActiveGame activeGame,JoinGameParam joinGameParam) {

        // Cash games compute the stake with no join params or table and pass every argument to
        // GameJoinRequestHandler; practice games always pass false and null for the back-stack
        // flag and active game, so those arguments and joinGameParam only matter for cash games.
        if (gameDefStatus.isCashGame()) {
            String betAmtMsg =
                    (new GameDefValidations()).getJoinBetAmount(gameDefStatus, null, null);
            GameJoinRequestHandler.getInstance()
                    .startGame(context, gameDefStatus, betAmtMsg, removeActFrmBck,activeGame,requestCode,joinGameParam);
        } else {
            String betAmtMsg =
                    (new PlayGameDefValidations()).getAffordableStake(gameDefStatus);
            JoinPlayGame.getInstance().startGame(context, gameDefStatus, betAmtMsg, false,
                    null, requestCode);
        }
    }

    public final void showGameConfirmation(FragmentActivity activity, @NonNull GameDef def, DeepLinkModel model) {
        try {
            // Any confirmation sheet already showing under the same tag is dismissed first, so at
            // most one is open when the new one is added.
            Object existingDialog = activity.getSupportFragmentManager().findFragmentByTag("GameConfirmationFragment");
            if (existingDialog != null) {
                ((GameConfirmationBottomSheetFragment) existingDialog).dismiss();
            }
            LobbyDynamicLocationUtils utils = LobbyDynamicLocationUtils.INSTANCE;
            // When the games feature is hidden for the player's location, a DeepLinkNavigator
            // activity is told the cash game link was dismissed; the method stops only when
            // isNotRestricted is true and otherwise continues.
            if (utils.shouldHideBlock(LocationFeature.GAMES)) {
                if (activity instanceof DeepLinkNavigator) {
                    ((DeepLinkNavigator) activity).onDeepLinkDismissed(new HashMap(), "cashgame");
                }
                if (utils.isNotRestricted())
                    return;
            }
            if (def.isCashGame() && LobbyUtils.getInstance().handleJoinCheckWithoutTable(activity, "GameJoinCheck", null)) {
                return;
            }
            GamePassModel applicablePass = null;
            // A voucher code in the join params is matched against the player's stored passes; an
            // unknown code leaves the pass null.
            if(model.getGameJoinParams() != null && model.getGameJoinParams().getVoucherCode() != null) {
                String passCode = model.getGameJoinParams().getVoucherCode();
                List<GamePassModel> passes = PlayerRepository.INSTANCE.getGamePasses();
                applicablePass = GamePassUtils.INSTANCE.findByVoucherId(passCode, passes);
            }
            List<GamePassModel> applicablePasses;
            // Without a matching pass, or with a pass that applyAt rejects for this bet at the
            // current server time, the join params are cleared so no voucher reaches the lock
            // check or the sheet. Otherwise the pass's discounted entry is written back into the
            // params as a string.
            if (applicablePass == null) {
                applicablePasses = Collections.emptyList();
                model.setGameJoinParams(null);
            } else {
                applicablePasses = Collections.singletonList(applicablePass);
                ApplicationContainer container =
                        (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                double betAmount = GameDefUtils.INSTANCE.getBetAmount(def);
                GamePassAppliedModel applicable = applicablePass.applyAt(betAmount, container.getServerTimeMillis());
                if (applicable == null) {
                    model.setGameJoinParams(null);
                } else {
                    model.getGameJoinParams().setDiscountedEntry(String.valueOf(applicable.getDiscountedEntry()));
                }
            }
            // The default listener is installed only if none exists: request codes 39, 40, 26 and
            // 41 open add cash, REAL_GAMES_BLOCK shows the container's real-games message, and
            // add-cash requests are ignored.
            if(listener == null)
                listener = new GameJoinCheckListener() {
                    @Override
                    public void onJoinBlocked(int status) {
                        if (status == 39) {
                            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(activity, 0, "Rummy PlayPass Validation");
                        } else if (status == Constants.REAL_GAMES_BLOCK) {
                            ApplicationContainer container =
                                    (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                            String message = container.getRealGamesAllowedMessage();
                            LobbyAlertDialog mDialog = new LobbyAlertDialog(activity, Constants.REAL_GAMES_BLOCK, message);
                            mDialog.show();
                        } else if (status == 40) {
                            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(activity, 0, "Rummy PlayPass Validation");
                        } else if (status == 26) {
                            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(activity, 0, "Rummy PlayPass Validation");
                        } else if (status == 41) {
                            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(activity, 0, "Rummy PlayPass Validation");
                        }
                    }

                    @Override
                    public void onAddCashRequired(GameDef def, DeepLinkModel.GameJoinParams params) {

                    }
                };
            // Request code 10 and null join params are passed; the voucher travels only through
            // applicablePasses. Any result other than CHECKS_PASSED stops here, since the lock
            // check has already shown its own dialog or called the listener.
            int status = checkGameJoinLock(activity, def, 10, null, applicablePasses, model);
            if (status != LobbyConstants.CHECKS_PASSED) {
                return;
            }
            FragmentManager manager = activity.getSupportFragmentManager();

            // The sheet is built with request code 3, the possibly cleared join params, and source
            // "NA"; it is only shown while the fragment manager is still alive.
            DialogFragment joinGameConfirmationFragment = createConfirmationFragment(activity, def, 3, model.getGameJoinParams(), null, null, null, model, "NA", null, null, null);

            if (!manager.isDestroyed()) {
                joinGameConfirmationFragment.show(manager,"GameConfirmationFragment");
            }
        } catch (Exception ex) {
            RummyLogger.logException(ex);
        }
    }

}
