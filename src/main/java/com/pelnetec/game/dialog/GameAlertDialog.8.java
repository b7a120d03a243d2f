package com.pelnetec.game.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.app.location.DynamicLocationController;
import com.lordetia.client.context.ApplicationContext;
import com.rensalia.models.DialogClickListeners;
import com.pelnetec.R;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.Constants;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.lobby.AddCashBonus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.startup.ConfigRummy;
import java.util.List;
import java.util.Objects;

/**
 * Confirmation dialog for a game table; the behaviour of both buttons depends entirely on the
 * integer dialog type, and the same type can act in both dispatch passes of the yes button.
 */
public class GameAlertDialog extends GameImmersiveDialog implements View.OnClickListener {

    /**
     * Optional callback; when set, it is notified before any type-specific handling, for every
     * dialog type.
     */
    private OnButtonClickListener onButtonClickListener;


    /**
     * Used only by type 46, and only when non-null; the dialog still dismisses without it.
     */
    private DialogClickListeners blankHoursClickListeners;

    private int dialogType;
    private RelativeLayout rl_game_alert_dialog_layout;
    private RelativeLayout rl_game_alert_toast;
    private TextView header_title_tv;
    private RelativeLayout checkBoxRl;
    private ImageView checkIV;
    private TextView checkTV;
    private ImageView last_game_checkbox;
    /**
     * Mirrors the last-game checkbox and is pushed to the table each time the box is toggled.
     */
    private boolean lastGameCheckStatus = false;


    protected Button yesButton;
    protected Button noButton;
    protected TextView message;
    protected TextView timerTextView;

    private FrameLayout timerProgressFrame;

    protected  Table table;

    private String gamePassVoucherCode;

    protected ImageView a23Logo;
    private AddCashBonus addCashBonus;
    protected ApplicationContainer applicationContainer;
    protected BaseGameFragment baseGameFragment;
    /**
     * Clamped to zero when a challenge is accepted (type 8) so it never stays negative afterwards.
     */
    private int countDownTime;
    /**
     * Set only after a challenge join message has been sent from this dialog.
     */
    private boolean sentChallengeRequest;
    /**
     * Set only when the rejoin message was actually sent; the table's request flag is set even
     * when sending fails.
     */
    private boolean sentRejoinRequest;
    /**
     * Set together with the table's rematch flag after a rematch join message is sent.
     */
    private boolean sentRematchRequest;
    private String TAG = "gameAlertDialog";
    /**
     * Records that the player toggled the last-game option at least once; it is never reset here.
     */
    private boolean isLastGameOptionClicked;
    protected Context context;


    public interface OnButtonClickListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Routes yes, no and the last-game checkbox. Yes runs two dispatches in sequence: the first
     * chain, then a second chain on the same type. A type handled by the first chain can still
     * match the second. Early returns (block message, low balance) skip the second chain.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yes) {

            // The external listener fires before the dialog decides what to do, so it sees the
            // dialog still showing.
            if (onButtonClickListener != null)
                onButtonClickListener.onConfirm();

            // Types 1 and 83 both submit the show; every other type goes through the long chain
            // below.
            if (getDialogType() != 1 && getDialogType() != 83) {
                if (getDialogType() == 114) {
                    try {
                        // Dismiss first so the dialog is gone before the table closes. With other
                        // tables open the player stays in the game screen; otherwise they return
                        // to the lobby.
                        dismiss();

                        if (baseGameFragment.getOtherTables(table).size() > 0)
                            baseGameFragment.closeTable(table, 100, GameConstants.Redirection.Game);
                        else
                            baseGameFragment.closeTable(table, 100, GameConstants.Redirection.Lobby);
                    } catch (Exception e) {
                        RummyLogger.logException(e);
                    }
                } else if (getDialogType() == 115) {
                    dismiss();
                } else if (getDialogType() == 86) {

                    // The request flag stops a second show message when the button is tapped
                    // twice. The flag and the disabled discard and show buttons are set only when
                    // a message was actually built; the dialog dismisses either way.
                    if (!table.isRequestSent()) {
                        GameEncoderInt gameEncoder = (GameEncoderInt)
                                EncoderLocator.getInstance().getEncoder
                                        (table.getGameType(), table.getGameInfo().isCashGame());
                        String showMessage = gameEncoder.buildShowProtocol
                                (table);
                        if (showMessage != null) {
                            MessageSendHandler.getInstance().sendGameMessage(table, showMessage);
                            table.setRequestSent(true);
                            baseGameFragment.setDiscardEnabled(false);
                            baseGameFragment.setShowButtonEnabled(false);
                        }
                    }
                    dismiss();
                } else if (getDialogType() == 66) {

                    // The fragment is looked up for this table rather than using the stored field,
                    // so the fragment that owns the table prepares the leave before it is closed.
                    BaseGameFragment fragment = applicationContainer.getGameActivityForTable(table).getGameFragment(table);

                    fragment.prepareLeaveTable();
                    fragment.closeTable(table, getSitoutFrom(), GameConstants.Redirection.Game);

                } else if (getDialogType() == 68) {
                    dismiss();
                } else if (getDialogType() == 3) {

                    // A failed auto-drop is only logged, so the dialog still dismisses.
                    try {
                        TableUtilKt.INSTANCE.autoDrop(table);
                    } catch (Exception e) {
                        RummyLogger.logException(e);
                    }

                    dismiss();
                } else if (getDialogType() == 5) {

                    // The play-another dialog is shown before this one and the result screen go
                    // away. The dialog of type 36 for the same table, if any, is closed as well.
                    showPlayAnotherDialog();
                    dismiss();
                    dismissResultFragment();
                    GameAlertDialog gameDialog = TableUtil.getInstance().getDialog(table, 36);
                    if (gameDialog != null) gameDialog.dismiss();

                } else if (getDialogType() != 28 && getDialogType() != 42) {
                    // The dialog is dismissed before leaving, so it does not outlive the table
                    // view.
                    if (getDialogType() == 10) {
                        dismiss();
                        ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(table).getGameFragment(table)
                                .leaveTable(table, GameConstants.Redirection.Game);
                    } else if (getDialogType() == 80) {
                        openCashOptions();
                    } else if (getDialogType() == 81) {
                        openCashOptions();
                    } else if (getDialogType() != 105 && getDialogType() != 106) {
                        if (getDialogType() != 16 && getDialogType() != 17) {
                            if (getDialogType() == 27) {
                                applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                        .leaveTable(table, GameConstants.Redirection.Game);
                                dismiss();
                            } else if (getDialogType() == 6) {
                                dismiss();
                                IOChannelUtilsKt.connectTable(table, 0, GameConstants.ConnectionType.Result, false, false,
                                        false, false);
                            } else if (getDialogType() == 116) {
                                processGameSelection(table.getGameInfo(), "", "");
                            } else if (getDialogType() == 8) {
                                // For cash games a non-empty block message stops the join. The
                                // table is disconnected and the message is shown; returning here
                                // also skips the second dispatch.
                                if (table.getGameInfo().isCashGame()) {
                                    String blockMessage = PlayerRepository.INSTANCE.getBlockMessage(
                                            Integer.parseInt(table.getGameInfo().getGameId()), table.getGameInfo());
                                    if (!TextUtils.isEmpty(blockMessage)) {
                                        IOChannelUtilsKt.disconnectTable(table);
                                        baseGameFragment.showBlockMessage(blockMessage);
                                        return;
                                    }
                                }
                                // Throws if the repository returns no list, so the balance check
                                // never receives null.
                                List<GamePassModel> gamePasses = PlayerRepository.getGamePasses();
                                Objects.requireNonNull(gamePasses);
                                // On low balance the dialog stays open: the checkbox row is reused
                                // to show the error text without its icon, and no join is sent.
                                if (!TableUtil.getInstance().hasSufficientBalance(gamePassVoucherCode, table.getGameInfo(), gamePasses)) {
                                    checkBoxRl.setVisibility(View.VISIBLE);
                                    checkIV.setVisibility(View.GONE);
                                    checkTV.setText(StringManager.getInstance().getString(LobbyStrings.lowBalanceInJoinGame));
                                    checkTV.setTextColor(context.getResources().getColor(R.color.error_color));
                                    return;
                                }
                                // Sending the join, marking the challenge as sent and switching to
                                // the toast layout happen together. The yes and no buttons become
                                // invisible so the challenge cannot be answered twice.
                                String joinMessage = ((GameEncoderInt) EncoderLocator.getInstance()
                                        .getEncoder(table.getGameType(), table.getGameInfo().isCashGame()))
                                        .buildJoinProtocol(table, isChallengeFlagSet(), gamePassVoucherCode);
                                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation",
                                        CTEncoder.getInstance().buildPlayNowEvent("Accept", 17, table.getGameInfo(),
                                                null, null, "NA", null, null, null));
                                MessageSendHandler.getInstance().sendGameMessage(table, joinMessage);
                                baseGameFragment.onChallengeSent();
                                sentChallengeRequest = true;
                                table.setChallengeSent(true);
                                yesButton.setVisibility(View.INVISIBLE);
                                noButton.setVisibility(View.INVISIBLE);
                                timerProgressFrame.setVisibility(View.GONE);
                                rl_game_alert_dialog_layout.setVisibility(View.GONE);
                                rl_game_alert_toast.setVisibility(View.VISIBLE);
                                if (countDownTime < 0) {
                                    countDownTime = 0;
                                }
                                // The table state is cleared and the fragment views reset so the
                                // table is redrawn fresh for the challenge game.
                                table.clearState();
                                if (a23Logo != null) {
                                    a23Logo.setVisibility(View.GONE);
                                }
                                BaseGameFragment fragment = applicationContainer.getGameActivityForTable(table).getGameFragment(table);
                                fragment.clearTableView();
                                fragment.resetPlayerSeats(table, 0);
                                fragment.hideTimers();
                                fragment.resetGameLayout();
                                // the table id is restored after the table state is reset
                                String tableId = table.getTableId();
                                // updateTableState resets the table, including its id. The id is
                                // saved before the call and written back after, so later messages
                                // still address the same table.
                                TableUtil.getInstance().updateTableState(true, table);
                                table.setTableId(tableId);
                                // Any open dialog of type 4 for this table is closed once the
                                // challenge is accepted.
                                GameAlertDialog gameDialog = TableUtil.getInstance().getDialog(table, 4);
                                if (gameDialog != null) {
                                    gameDialog.dismiss();
                                }
                            } else if (getDialogType() == 13) {
                                // The tip is shown only when play-again is enabled and the yes
                                // label reads "Declaration tip" (case ignored); otherwise the
                                // dialog just closes.
                                if (isPlayAgainEnabled(table) && yesButton.getText().toString().equalsIgnoreCase("Declaration tip")) {
                                    applicationContainer.getGameActivityForTable(table).getGameFragment(table).showDeclarationTip();
                                }
                                dismiss();
                            }
                        } else {
                            dismiss();
                        }
                    } else {
                        openCashOptions();
                    }
                } else {
                    try {
                        // Types 28 and 42 release the table and run exit cleanup before closing,
                        // with no redirection; the order keeps the cleanup ahead of the close.
                        BaseGameFragment gameTableFragment = applicationContainer.getGameActivityForTable(table).getGameFragment(table);
                        gameTableFragment.releaseTable();
                        performExitCleanup();
                        gameTableFragment.closeTable(table, 100,
                                GameConstants.Redirection.None);
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Analytics for the wrong-show warning are sent both to the event sender and
                // through the host callbacks, before the show is submitted.
                if (getDialogType() == 83) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningPopupEvent(table, "Wrong Show", "Confirm", "Rummy_c_WarningPopUp_Click"));
                    ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningPopupEvent(table, "Wrong Show", "Confirm", "Rummy_c_WarningPopUp_Click"));
                }
                // Show-popup analytics are sent only for players with fewer than 20 games played.
                if (getDialogType() == 1 && applicationContainer.getPlayerStats().getGamesPlayed() < 20) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_ShowPopUp_Clicks",
                            CTEncoder.getInstance().buildShowPopupEvent(table, "submit", baseGameFragment.getCardGroupInfo()));
                    ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Rummy_c_ShowPopUp_Clicks", CTEncoder.getInstance().buildShowPopupEvent(table, "submit", baseGameFragment.getCardGroupInfo()));
                }
                // The show is submitted before the dismiss, so the submission still has the
                // dialog's table and fragment in place.
                TableUtil.getInstance().submitShow(table, applicationContainer, baseGameFragment);
                dismiss();
            }

            // a second dispatch on the dialog type runs after the first one
            if (getDialogType() == 26) {
                dismiss();
            } else if (getDialogType() == 9) {

                // The request flag prevents repeated rejoin messages; on a repeat tap only a log
                // line is written.
                if (!table.isRequestSent()) {

                    GameEncoderInt gameEncoder = (GameEncoderInt)
                            EncoderLocator.getInstance().getEncoder
                                    (table.getGameType(), table.getGameInfo().isCashGame());
                    String dropMessage = gameEncoder.buildRejoinProtocol(table);
                   boolean status= MessageSendHandler.getInstance().sendGameMessage(table, dropMessage);
                   if(status){
                       sentRejoinRequest=true;
                   }
                    // The dialog layout is hidden rather than dismissed, and a toast confirms the
                    // rejoin request.
                    rl_game_alert_dialog_layout.setVisibility(View.INVISIBLE);
                    String rejoinAlert = (String) StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_REJOIN_REQUEST);
                    TableUtil.getInstance().showMessageToast(context, rejoinAlert);
                    table.setRequestSent(true);
                } else {
                    CommonMethods.log("GameAlertDialog Not sending rejoin request as the table request is false " + table.isRequestSent());
                }

            } else if (getDialogType() == 20) {
                applicationContainer.getGameActivityForTable(table).getGameFragment(table).leaveTable(table, GameConstants.Redirection.Game);
                dismiss();
            } else if (getDialogType() == 21) {
                baseGameFragment.leaveTable(table, GameConstants.Redirection.Game);
                dismiss();
            } else if (getDialogType() != 18 && getDialogType() != 85) {
                if (getDialogType() == 22) {
                    dismiss();
                } else if (getDialogType() != 23 && getDialogType() != 47) {
                    if (getDialogType() == 43) {
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).leaveTable(table, GameConstants.Redirection.Lobby);
                        dismiss();
                    } else if (getDialogType() == 89) {
                        // Cash games redirect back to the game screen; practice games go to the
                        // lobby.
                        BaseGameFragment baseGameFragment =
                                applicationContainer.getGameActivityForTable(table).getGameFragment(table);
                        baseGameFragment.leaveTable(table,
                                table.getGameInfo().isCashGame() ?
                                        GameConstants.Redirection.Game
                                        : GameConstants.Redirection.Lobby);

                        // The add-cash flow opens only when the yes label equals the
                        // buy-real-chips string.
                        if (yesButton.getText().equals(StringManager.getInstance()
                                .getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS))) {
                            // With a bonus code present, the purchase amount is parsed as an int.
                            // A parse failure, or any other exception, falls back to plain
                            // add-cash with amount 0 and no bonus.
                            if (addCashBonus != null && !TextUtils.isEmpty(addCashBonus.getBonusCode())) {
                                try {
                                    int amount=Integer.parseInt(addCashBonus.getPurchaseAmount());
                                    String bonusCode=addCashBonus.getBonusCode();
                                    ConfigRummy.getInstance().getRummyCallbacks().openAddCashWithBonus(context, amount,bonusCode,
                                            "BuyChips");
                                    CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction",
                                            CTEncoder.getInstance().buildInsufficientBalanceEvent("result window", "Add Cash",
                                                    bonusCode, table, "Bonus", "",""));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ConfigRummy.getInstance().getRummyCallbacks()
                                            .openAddCash(context, 0, null);
                                }
                            } else {
                                ConfigRummy.getInstance().getRummyCallbacks()
                                        .openAddCash(context, 0, null);

                                CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction",
                                        CTEncoder.getInstance().buildInsufficientBalanceEvent("result window", "Add Cash",
                                                "NA", table, "Cancel Redeem", "",""));

                            }
                        }
                        dismiss();
                    } else if (getDialogType() == 24) {
                        dismiss();
                    } else if (getDialogType() == 25) {
                        dismiss();
                    } else if (getDialogType() == 7) {
                        dismiss();
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                .closeTable(table, 100, GameConstants.Redirection.Game);
                    } else if (getDialogType() == 29) {
                        dismiss();
                    } else if (getDialogType() == 31) {
                        dismiss();
                    } else if (getDialogType() == 30) {
                        dismiss();
                    } else if (getDialogType() == 33) {
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).leaveTable(table, GameConstants.Redirection.Game);
                        // The tourney-end event is sent to both sinks, and only for tourney
                        // tables.
                        if(table.isTourney())
                        {
                            CTEventSender.getInstance().sendEvent("rummy_c_tourney_end", CTEncoder.getInstance()
                                    .buildTourneyEndEvent(table));

                            ConfigRummy.getInstance().getRummyCallbacks().trackEvent("rummy_c_tourney_end",
                                    CTEncoder.getInstance().buildTourneyEndEvent(table));

                        }
                        dismiss();
                    } else if (getDialogType() == 32) {
                        dismiss();
                    } else if (getDialogType() == 35) {
                        // With more than one active table, the release, customer-care and close
                        // steps are posted to the fragment's view so they run after this click
                        // returns. With a single table they run inline, and customer care opens
                        // after the close.
                        try {
                            final BaseGameFragment gameTableFragment = applicationContainer.getGameActivityForTable(table)
                                    .getGameFragment(table);

                            if (applicationContainer.getActiveTables() != null && applicationContainer.getActiveTables().size() > 1) {
                                gameTableFragment.getView().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        gameTableFragment.releaseTable();

                                        ConfigRummy.getInstance().getRummyCallbacks().openCustomerCare(context);

                                        gameTableFragment.closeTable(table, 100,
                                                GameConstants.Redirection.None);
                                    }
                                });

                            } else {
                                gameTableFragment.releaseTable();
                                gameTableFragment.closeTable(table, 100,
                                        GameConstants.Redirection.None);
                                ConfigRummy.getInstance().getRummyCallbacks().openCustomerCare(context);

                            }
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (getDialogType() == 45) {
                        try {
                            applicationContainer.getGameActivityForTable(table).
                                    getGameFragment(table).closeTable(table, 100,
                                    GameConstants.Redirection.Game);
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (getDialogType() == 36) {
                        dismiss();
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).leaveTable(table, GameConstants.Redirection.Game);
                    } else if (getDialogType() == 37) {
                        dismiss();
                        // Only the tourney winner leaves from here. Lobby code "HHY" (case
                        // ignored) sends the player to the lobby; any other code keeps them on the
                        // game screen.
                        if (table.getTourneyResult().getWinnerUserId().equalsIgnoreCase(table.getTourneyResult().getCurrentPlayer().getUserId())) {
                            GameConstants.Redirection redirection = table.getTableConfig().getLobbyCode().equalsIgnoreCase("HHY")
                                    ? GameConstants.Redirection.Lobby : GameConstants.Redirection.Game;
                            applicationContainer.getGameActivityForTable(table).getGameFragment(table).leaveTable(table, redirection);
                        }
                    } else if (getDialogType() == 15) {
                        dismiss();
                    } else if (getDialogType() == 39) {
                        dismiss();
                        // Same lobby-code rule as type 37, but applied to every player.
                        GameConstants.Redirection redirection = table.getTableConfig().getLobbyCode().equalsIgnoreCase("HHY")
                                ? GameConstants.Redirection.Lobby : GameConstants.Redirection.Game;
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).leaveTable(table, redirection);
                    } else if (getDialogType() == 40) {
                        dismiss();
                        ConfigRummy.getInstance().getRummyCallbacks().openVerification(context);
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).leaveTable(table, GameConstants.Redirection.Lobby);
                    } else if (dialogType == 46) {
                        // The okay callback runs only when a listener was supplied; the dialog
                        // dismisses either way.
                        if(blankHoursClickListeners!=null)
                            blankHoursClickListeners.getOnOkayClick().onClick(v);
                        dismiss();
                    } else if (dialogType == 112) {
                        // Location recheck is flagged before the table is released.
                        DynamicLocationController.Companion.setLocationRecheck(true);
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).releaseTable();
                        dismiss();
                    } else if (getDialogType() == 50) {
                        // Submit-popup analytics are limited to players with fewer than 20 games
                        // played; the hand is submitted as not-auto after dismissal.
                        if(applicationContainer.getPlayerStats().getGamesPlayed() < 20){
                            CTEventSender.getInstance().sendEvent("Rummy_c_SubmitPopUp_Clicks", CTEncoder.getInstance()
                                    .buildSubmitPopupEvent(table, false, "Submit", baseGameFragment.getCardGroupInfo()));
                            ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Rummy_c_SubmitPopUp_Clicks",
                                    CTEncoder.getInstance().buildSubmitPopupEvent(table, false, "Submit", baseGameFragment.getCardGroupInfo()));
                        }
                        dismiss();
                        TableUtil.getInstance().submitHand(table, false);
                    } else if (dialogType == Constants.REAL_GAMES_BLOCK) {
                        dismiss();
                    } else if (dialogType == GameDialogConstants.DIALOG_SHOW_PRACTICE_LEAVE_TABLE) {
                        dismiss();
                    } else if (dialogType == 72) {
                        dismiss();
                    } else if (dialogType == GameDialogConstants.DIALOG_RUMMY_SCHOOL_LEAVE_TABLE) {
                        dismiss();
                    } else if (dialogType == 107) {
                        dismiss();
                    } else if (dialogType == 62) {
                        // Leaving practice mode starts either the fastest-fingers mode or the
                        // regular tutorial, depending on the game mode (case ignored).
                        try {
                            applicationContainer.getTutorialController().setPracticeMode(false);
                            if (getGameMode() != null && getGameMode().equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
                                applicationContainer.getTutorialController().startFastestFingersFirst();
                            } else {
                                applicationContainer.getTutorialController().startTutorial();
                            }
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (dialogType == 63) {
                        try {
                            applicationContainer.getTutorialController().setPracticeMode(true);
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (getDialogType() == 64) {
                        this.baseGameFragment.clearSelection();
                        this.baseGameFragment.closeTable(this.table, 100, GameConstants.Redirection.Game);
                        dismiss();
                    } else if (dialogType == Constants.SHOW_VALIDATOR_REACHED_MAX_LIMIT) {
                        dismiss();
                    } else if (dialogType == 74) {
                        // "Ok" is the label set by the no handler of type 74 when several tables
                        // are active. In that state yes closes this table; otherwise it behaves
                        // like type 62.
                        if (yesButton.getText().toString().equalsIgnoreCase("Ok")) {
                            applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                    .closeTable(table, 0, GameConstants.Redirection.Game);
                        } else {
                            dismiss();
                            applicationContainer.getTutorialController().setPracticeMode(false);
                            if (getGameMode() != null && getGameMode().equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
                                applicationContainer.getTutorialController().startFastestFingersFirst();
                            } else {
                                applicationContainer.getTutorialController().startTutorial();
                            }
                        }
                    } else if (dialogType == 75) {
                        dismiss();
                    } else if (dialogType == 76) {
                        dismiss();
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                .leaveTable(table, GameConstants.Redirection.Lobby);
                    } else if (getDialogType() == 77) {
                        dismiss();
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                .leaveTable(table, GameConstants.Redirection.Game);
                    } else if (dialogType == 78) {
                        dismiss();
                    } else if (dialogType == 79) {
                        dismiss();
                    } else if (getDialogType() == 88) {
                        dismiss();
                        onTableAction(table);
                    } else if (getDialogType() == 90) {
                        dismiss();
                    } else if (getDialogType() == 92) {
                        // Same block-message and balance checks as the challenge join of type 8,
                        // with the same early returns.
                        if (table.getGameInfo().isCashGame()) {
                            String blockMessage = PlayerRepository.INSTANCE.getBlockMessage(
                                    Integer.parseInt(table.getGameInfo().getGameId()), table.getGameInfo());
                            if (!TextUtils.isEmpty(blockMessage)) {
                                IOChannelUtilsKt.disconnectTable(table);
                                baseGameFragment.showBlockMessage(blockMessage);
                                return;
                            }
                        }
                        List<GamePassModel> gamePasses = PlayerRepository.getGamePasses();
                        Objects.requireNonNull(gamePasses);
                        if (!TableUtil.getInstance().hasSufficientBalance(gamePassVoucherCode, table.getGameInfo(), gamePasses)) {
                            checkBoxRl.setVisibility(View.VISIBLE);
                            checkIV.setVisibility(View.GONE);
                            checkTV.setText(StringManager.getInstance().getString(LobbyStrings.lowBalanceInJoinGame));
                            checkTV.setTextColor(context.getResources().getColor(R.color.error_color));
                            return;
                        }
                        GameEncoderInt gameEncoder = (GameEncoderInt)
                                EncoderLocator.getInstance().getEncoder
                                        (table.getGameType(), table.getGameInfo().isCashGame());
                        String rematchMessage = gameEncoder.buildJoinProtocol(table, table.isChallenge(), gamePassVoucherCode);
                        // The event label and code depend on whether this is a challenge: "Accept"
                        // with 17, or "Yes" with 16.
                        if (table.isChallenge()) {
                            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation",
                                    CTEncoder.getInstance().buildPlayNowEvent("Accept", 17, table.getGameInfo(),
                                            gamePassVoucherCode, null, "NA", null, null, null));
                        } else {
                            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation",
                                    CTEncoder.getInstance().buildPlayNowEvent("Yes", 16, table.getGameInfo(),
                                            gamePassVoucherCode, null, "NA", null, null, null));
                        }
                        MessageSendHandler.getInstance().sendGameMessage(table, rematchMessage);
                        table.setRematchSent(true);
                        sentRematchRequest = true;
                        dismiss();
                    } else if (getDialogType() == 91) {
                        BaseGameFragment baseGameFragment=
                                applicationContainer.getGameActivityForTable(table).getGameFragment(table);
                        baseGameFragment.leaveTable(table,
                                table.getGameInfo().isCashGame() ?
                                        GameConstants.Redirection.Game
                                        : GameConstants.Redirection.Lobby);

                        // Unlike types 23, 47 and 89, no bonus path is taken here; add-cash always
                        // opens with amount 0.
                        if (yesButton.getText().equals(StringManager.getInstance()
                                .getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS))) {
                            ConfigRummy.getInstance().getRummyCallbacks()
                                    .openAddCash(context, 0, null);
                        }
                        dismiss();
                    } else if (getDialogType() == 113) {
                        try {
                            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Types 23 and 47: the player leaves to the game screen first, then the
                    // add-cash flow may open, using the same bonus rules as type 89.
                    applicationContainer.getGameActivityForTable(table).getGameFragment(table).leaveTable(table, GameConstants.Redirection.Game);
                    if (yesButton.getText().equals(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS))) {
                        if (addCashBonus != null && !TextUtils.isEmpty(addCashBonus.getBonusCode())) {
                            try {
                                int amount=Integer.parseInt(addCashBonus.getPurchaseAmount());
                                String bonusCode=addCashBonus.getBonusCode();
                                ConfigRummy.getInstance().getRummyCallbacks().openAddCashWithBonus(context, amount,bonusCode,
                                        "BuyChips");
                                CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction",
                                        CTEncoder.getInstance().buildInsufficientBalanceEvent("result window", "Add Cash",
                                                bonusCode, table, "Bonus", "",""));

                            } catch (Exception e) {
                                e.printStackTrace();
                                ConfigRummy.getInstance().getRummyCallbacks()
                                        .openAddCash(context, 0, null);
                            }
                        } else {
                            ConfigRummy.getInstance().getRummyCallbacks()
                                    .openAddCash(context, 0, null);

                            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction",
                                    CTEncoder.getInstance().buildInsufficientBalanceEvent("result window", "Add Cash",
                                            "NA", table, "Cancel Redeem", "",""));

                        }
                    }


                    dismiss();
                }
            } else {
                // Types 18 and 85: the leave event is logged only when the table has more than one
                // player, and the tourney-end event only for tourneys.
                this.baseGameFragment.clearSelection();
                this.baseGameFragment.closeTable(this.table, 100, GameConstants.Redirection.Game);
                if(table.getPlayers()!=null && table.getPlayers().size()>1)
                {
                    ConfigRummy.getInstance().getApxorCallbacks().logEvent(
                            "Rummy_LeaveTableClicked",
                            new ApxorEventMapEncoder().buildTableEvent(table));
                }
                if(table.isTourney())
                {
                    CTEventSender.getInstance().sendEvent("rummy_c_tourney_end", CTEncoder.getInstance()
                            .buildTourneyEndEvent(table));

                    ConfigRummy.getInstance().getRummyCallbacks().trackEvent("rummy_c_tourney_end",
                            CTEncoder.getInstance().buildTourneyEndEvent(table));

                }
                dismiss();
            }
        } else if (v.getId() == R.id.no) {
            // The whole no handler is wrapped, so an exception in any branch is printed and the
            // dialog may stay open.
            try {
                if (onButtonClickListener != null)
                    onButtonClickListener.onCancel();

                if (getDialogType() != 1 && getDialogType() != 83) {
                    // Declining a challenge dismisses first, then sends the decline message.
                    if (getDialogType() == 8) {
                        dismiss();
                        String declineMessage =((GameEncoderInt)
                                EncoderLocator.getInstance().getEncoder(table.getGameType(),
                                        table.getGameInfo().isCashGame())).buildDeclineProtocol(table);
                        MessageSendHandler.getInstance().sendGameMessage(table, declineMessage);
                    } else if (getDialogType() == 86) {
                        dismiss();
                        baseGameFragment.onShowCancelled();
                    } else if (getDialogType() == 3) {
                        dismiss();
                    } else if (getDialogType() == 9) {
                        dismiss();
                        // The destination comes from the table; types 28 and 42 use the same rule
                        // below.
                        GameConstants.Redirection redirection = TableUtilKt.INSTANCE.getRedirection(table);
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).closeTable(table, 100, redirection);
                    } else if (getDialogType() != 28 && getDialogType() != 42) {
                        if (getDialogType() == 6) {
                            dismiss();
                            DisplayUtils.getInstance().logInfo(TAG, "nextgamealert");
                            applicationContainer.getGameActivityForTable(table).getGameFragment(table).closeTable(table, 100, GameConstants.Redirection.Game);
                        } else if (getDialogType() != 18 && getDialogType() != 85) {
                            if (getDialogType() == 35) {
                                dismiss();
                                applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                        .closeTable(table, 100, GameConstants.Redirection.Game);
                            } else if (getDialogType() == 50) {
                                if(applicationContainer.getPlayerStats().getGamesPlayed() < 20){
                                    CTEventSender.getInstance().sendEvent("Rummy_c_SubmitPopUp_Clicks", CTEncoder.getInstance()
                                            .buildSubmitPopupEvent(table, false, "ReCheck", baseGameFragment.getCardGroupInfo()));
                                    ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Rummy_c_SubmitPopUp_Clicks",
                                            CTEncoder.getInstance().buildSubmitPopupEvent(table, false, "ReCheck", baseGameFragment.getCardGroupInfo()));
                                }
                                dismiss();
                            } else if (getDialogType() == GameDialogConstants.DIALOG_SHOW_PRACTICE_LEAVE_TABLE) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Game);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getDialogType() == 72) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Game);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getDialogType() == GameDialogConstants.DIALOG_RUMMY_SCHOOL_LEAVE_TABLE) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Game);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getDialogType() == 107) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Game);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dialogType == 62) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Lobby);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dialogType == 63) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getGameFragment(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Lobby);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getDialogType() == 64) {
                                this.baseGameFragment.clearSelection();
                                dismiss();
                            } else if (getDialogType() == 66) {
                                dismiss();
                            } else if (getDialogType() != 68) {
                                // With more than one active table, the dialog is reused in place:
                                // it shows the max-limit message, hides the timer and no button,
                                // and relabels yes to "Ok" for the yes handler. With one table,
                                // the table is released and closed, and Learn Rummy opens after a
                                // 1000 ms delay so the close can finish first.
                                if (dialogType == 74) {
                                    final BaseGameFragment fragment = applicationContainer.getGameActivityForTable(table).getGameFragment(table);
                                    if (applicationContainer.getActiveTables() != null && applicationContainer.getActiveTables().size() > 1) {
                                        yesButton.setText("Ok");
                                        noButton.setVisibility(View.GONE);
                                        yesButton.setVisibility(View.VISIBLE);
                                        header_title_tv.setText("Learn Rummy");
                                        timerTextView.setVisibility(View.GONE);
                                        String maxLimitMessage = (String) StringManager.getInstance().getLobbyData()
                                                .get(LobbyStrings.RUMMY_SCHOOL_REACHED_MAX_LIMIT_MESSAGE);
                                        message.setText(maxLimitMessage);
                                    } else {
                                        dismiss();
                                        fragment.releaseTable();
                                        fragment.closeTable(table, 100, GameConstants.Redirection.None);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    RedirectionUtils.redirectToLearnRummy(applicationContainer, context,
                                                            "Game_table");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, 1000L);
                                    }
                                } else if (dialogType == 13) {
                                    // Play-again: a block message disconnects and stops. Otherwise
                                    // the event is sent, and the chip check decides between
                                    // sending play-again and reconnecting, or showing a type-23
                                    // insufficient-chips dialog.
                                    if (isPlayAgainEnabled(table)) {
                                        String blockMessage = PlayerRepository.INSTANCE.getBlockMessage(
                                                Integer.parseInt(table.getGameInfo().getGameId()), table.getGameInfo());
                                        if (!TextUtils.isEmpty(blockMessage)) {
                                            dismiss();
                                            IOChannelUtilsKt.disconnectTable(table);
                                            baseGameFragment.showBlockMessage(blockMessage);
                                            return;
                                        }
                                        CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation",
                                                CTEncoder.getInstance().buildPlayNowEvent("Play Again", 14, table.getGameInfo(),
                                                        table.getVoucherCode(), null, "NA", null, null, null));
                                        if (LobbyUtils.getInstance().hasEnoughChips(table)) {
                                            // The last-game flag is cleared before play-again is
                                            // sent, so the next game is not treated as the last.
                                            table.setLastGame(false);
                                            GameEncoderInt gameEncoder = (GameEncoderInt)
                                                    EncoderLocator.getInstance().getEncoder
                                                            (table.getGameType(), table.getGameInfo().isCashGame());
                                            MessageSendHandler.getInstance().sendGameMessage(table, gameEncoder.buildPlayAgainProtocol(table));
                                            IOChannelUtilsKt.connectTable(table, 0,
                                                    GameConstants.ConnectionType.WrongShow, true, true, false,
                                                    false);
                                            dismiss();
                                        } else {
                                            dismiss();
                                            String insufficientChips = (String) StringManager.getInstance().getGameData()
                                                    .get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT);
                                            new GameAlertDialog(context, table, 23, insufficientChips).show();
                                            TableUtil.getInstance().trackDialog(23, table, "gameTable");
                                        }
                                    }
                                    // Runs on every type-13 cancel, including after the branches
                                    // above have already dismissed.
                                    dismiss();
                                }
                            }
                        } else {
                            this.baseGameFragment.clearSelection();
                            dismiss();
                        }
                    } else {
                        GameConstants.Redirection redirection = TableUtilKt.INSTANCE.getRedirection(table);
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).closeTable(table, 100, redirection);
                        dismiss();
                    }
                } else {
                    if (getDialogType() == 83) {
                        CTEventSender.getInstance().sendEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningPopupEvent(table, "Wrong Show", "Cancel", "Rummy_c_WarningPopUp_Click"));
                        ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningPopupEvent(table, "Wrong Show", "Cancel", "Rummy_c_WarningPopUp_Click"));
                    }
                    if (getDialogType() == 1 && applicationContainer.getPlayerStats().getGamesPlayed() < 20) {
                        CTEventSender.getInstance().sendEvent("Rummy_c_ShowPopUp_Clicks", CTEncoder.getInstance()
                                .buildShowPopupEvent(table, "Cancel", baseGameFragment.getCardGroupInfo()));
                        ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Rummy_c_ShowPopUp_Clicks", CTEncoder.getInstance()
                                .buildShowPopupEvent(table, "Cancel", baseGameFragment.getCardGroupInfo()));
                    }
                    this.baseGameFragment.cancelShow(this.table);
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.last_game_checkbox) {
            // The order is checkbox image, destination text, table flag, then fragment, so the
            // fragment reads the new value from the table.
            lastGameCheckStatus = !lastGameCheckStatus;
            updateLastGameCheckbox();
            updateDestinationMessage();
            table.setLastGame(lastGameCheckStatus);
            baseGameFragment.updateLastGame(table);
            isLastGameOptionClicked = true;
        }
    }
}
