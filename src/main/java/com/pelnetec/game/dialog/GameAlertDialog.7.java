package com.pelnetec.game.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.listners.DatabaseCallback;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.dialog.RedeemCancelRequestsDialog;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.pojo.lobby.AddCashBonus;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.rummylobby.fragment.GameConfirmationDismissListener;
import com.pelnetec.rummylobby.fragment.SelectedPlayPass;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public class GameAlertDialog extends GameImmersiveDialog implements
        View.OnClickListener {

    protected TextView timerTextView;
    private Timer countDownTimer;
    private Pair<GameDef, GameDef> ab_testing_nextGame_pair;
    private boolean isLastGameOptionClicked;
    private Observer<AddCashBonus> observer;
    private Observer<List<GamePassModel>> gamePassesObserver;
    protected ApplicationContainer applicationContainer;
    protected BaseGameFragment baseGameFragment;
    protected TextView message;
    protected Button noButton;
    protected Button yesButton;
    protected Context context;
    protected Table table;
    private String messageToBeDisplayed;

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The game-pass observer is detached only for dialog type 92; the repository LiveData
        // outlives this dialog, so an attached observer would keep the dialog reachable and keep
        // receiving updates.
        if(getDialogType() == 92){
            PlayerRepository.INSTANCE.getGamePassesLiveData().removeObserver(gamePassesObserver);
        }
        // The add-cash bonus observer is removed only for dialog type 23 showing the seated-out
        // insufficient-chips message, or dialog type 89 on a cash table, so the remove call
        // mirrors whatever condition registered it; changing one side without the other leaves an
        // observer attached to the shared LiveData.
        if ((getDialogType() == 23 && messageToBeDisplayed.equalsIgnoreCase((String) StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT))) || ((getDialogType() == 89 && table.getGameDefStatus().isCashGame()))) {
            PlayerRepository.INSTANCE.getAddCashBonusLiveData().removeObserver(observer);
        }
        // The flag is cleared before sending so a second dismiss call does not report the "Last
        // Game" event twice.
        if (isLastGameOptionClicked) {
            isLastGameOptionClicked = false;
            // Analytics failures are caught here so they can never interrupt the dismissal that
            // already ran above.
            try {
                CTEventSender.getInstance().sendEvent("Last Game", CTEncoder.getInstance().buildEnabledStateEvent("Drop pop-up", table.isLastGame()));
                ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Last Game", CTEncoder.getInstance().buildEnabledStateEvent("Drop pop-up", table.isLastGame()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onLobbyClicked(boolean finishGameActivity, View view) {
        dismiss();
        if (finishGameActivity) {
            try {
                baseGameFragment.closeTable(table, 100, GameConstants.Redirection.Lobby);
            } catch (Exception e) {
                RummyLogger.logException(e);
            }
        }
    }

    public final void onMinimiseClicked(Table table, View view) {
        dismiss();
        // The upsell target is reported only when the pair holds a current game; otherwise null is
        // sent as the target game.
        GameDef minimiseGameDef = ab_testing_nextGame_pair != null && ab_testing_nextGame_pair.first != null ? ab_testing_nextGame_pair.second
                : null;
        CTEventSender.getInstance().sendEvent("Rummy_c_upsellbannerminimise", CTEncoder.getInstance().buildWinEvent(table, minimiseGameDef));
    }

    public final void onPlayTableClicked(Table table, View view) {
        applicationContainer.getGameActivityForTable(table).getGameFragment(this.table).showTable();
        dismiss();
    }

    public final void onWinPopupClosed(View view) {
        dismiss();
        CTEventSender.getInstance().sendEvent("Rummy_c_WinPopupAction", CTEncoder.getInstance().buildWinnerActionEvent(table, "Single", "Close"));
    }

    public final void onWinPlayAgainClicked(GameDef gameDef, View view) {
        dismiss();
        CTEventSender.getInstance().sendEvent("Rummy_c_WinPopupAction", CTEncoder.getInstance().buildWinnerActionEvent(table, "Single", "Play Again"));

        String statusMessage = PlayerRepository.INSTANCE.getGameStatusMessage(gameDef.getGid(), table.getGameDefStatus());
        if (!TextUtils.isEmpty(statusMessage)) {
            baseGameFragment.showStatusMessage(statusMessage);
        } else {
            playNow(table.getGameDefStatus(), "Game Winner Pop-Up", "");
        }
    }

    public void showPlayNowDialog(final GameDefStatus gameDefStatus, final String origin, final String betUpgradeType) {
        // Click location reported with the play-now event
        int clickLocation = 0;
        try {

            if (origin.equalsIgnoreCase("Upsellbanner")) {
                clickLocation = 19;
            } else if (origin.equalsIgnoreCase("Insufficient Balance")) {
                clickLocation = 21;

            }
            // Players holding a game pass for this table are routed to the pass picker and never
            // reach the balance checks below; the early return keeps the two flows apart.
            if (GamePassUtils.INSTANCE.hasGamePass(Integer.parseInt(table.getGameDefStatus().getGameId()), PlayerRepository.getUserGamePasses())) {
                // Comes to this code segment if user has gamepass for the current table
                sendPlayNowClickEvent(gameDefStatus, origin, betUpgradeType);
                GameDef gameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());

                baseGameFragment.showGamePassDialog(gameDef, 1, betUpgradeType, null, new SelectedPlayPass() {
                    @Override
                    public void onPassSelected(@Nullable JoinGameParam joinGameParam) {
                        // A null selection clears both the voucher code and the game-pass flag, so
                        // a stale pass from an earlier join is not reused.
                        table.setVoucherCode(joinGameParam == null ? null : joinGameParam.getVoucherCode());
                        table.setGamePass(joinGameParam != null && joinGameParam.getIsGamePass());
                        dismissResultFragment2();
                    }

                    @Override
                    public void onPassDismissed() {
                        // Dismissing the pass picker closes the result screen and the table,
                        // redirecting to the game screen.
                        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                        if (resultDialogFragment != null) {
                            resultDialogFragment.dismiss();
                            resultDialogFragment.refreshFooter();
                        }
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).closeTable(table, 100, GameConstants.Redirection.Game);

                    }
                }, new GameConfirmationDismissListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onConfirmed() {

                        // Confirming closes the table with no redirection, unlike the dismissed
                        // branch above.
                        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                        if (resultDialogFragment != null) {
                            resultDialogFragment.dismiss();
                            resultDialogFragment.refreshFooter();
                        }
                        applicationContainer.getGameActivityForTable(table).getGameFragment(table).closeTable(table, 100, GameConstants.Redirection.None);
                    }
                });
                return;
            }

            boolean isInsufficientForCash;
            GameDef nextGameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
            if (table.getGameDefStatus().isCashGame()) {
                List<GamePassModel> passModels = GamePassUtils.INSTANCE.getGamePassesForGame(nextGameDef.getGid(), PlayerRepository.getUserGamePasses());
                // For cash tables the join validation decides sufficiency, and a lock type of
                // "addCash" means the balance is short; passes for the game are passed in so a
                // usable pass can lift that lock.
                isInsufficientForCash = new GameDefValidations().getGameJoinValidation(nextGameDef, 1, null, passModels).getLockType().equalsIgnoreCase("addCash");
            } else {
                // Non-cash tables only compare the balance against the table.
                isInsufficientForCash = !LobbyUtils.getInstance().hasSufficientBalance(table);
            }

            // A short balance shows the insufficient-balance screen and stops, so no play-now
            // event is sent for it.
            if (isInsufficientForCash) {
                applicationContainer.getGameActivityForTable(table).getGameFragment(table).showInsufficientBalance(table);
                return;
            }

            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("play", clickLocation, table.getGameDefStatus(), table.getTableId(), null, betUpgradeType, null, null, null));

            // With several tables open and no play view matching this game, the player confirms in
            // a type 51 dialog before leaving the result screen; a single table goes straight on.
            if(table.hasMultipleTables()){
                if(TableUtil.getInstance().findPlayView(table, gameDefStatus) == null){
                    GameAlertDialog dialog = new GameAlertDialog(context, table, 51);
                    // Copied into an effectively final local so the anonymous listener can capture
                    // it.
                    int finalClickLocation = clickLocation;
                    dialog.setOnButtonClickListener(new OnButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            // This event is sent again on confirmation, in addition to the one
                            // sent before the dialog opened.
                            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("play", finalClickLocation, table.getGameDefStatus(),
                                    table.getTableId(), null, betUpgradeType, null, null, null));
                            dismissResultFragment2();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                } else {
                    dismissResultFragment2();
                }
            } else {
                dismissResultFragment2();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onDismissClicked(View view) {
        dismiss();
    }

    public final void onCloseClicked(View view) {
        dismiss();
    }

    public final void onOkClicked(View view) {
        dismiss();
    }

    @Override
    public void onDisconnected() {
        // Only dialog types 4 and 59 react to connection changes; on reconnect type 4 shows the
        // disconnection dialog again while type 59 shows the reconnected state.
        if (getDialogType() == 4 || getDialogType() == 59) {
            showDisconnectionDialog();
        }
    }

    public final void onContinueGameClicked(Table table, View view) {
        dismiss();
        baseGameFragment.continueGame(table, 100, GameConstants.Redirection.Game);
    }

    @Override
    public void onReconnected() {
        if(getDialogType() == 4){
            showDisconnectionDialog();
        } else if(getDialogType() == 59){
            showReconnected();
        }
    }

    @Override
    public void onConnected() {}

    public final void onTimerCancelClicked(View view) {
        // The timer may never have been started, hence the null check before cancelling.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismiss();
    }

    public final void onAddCashClicked(String origin, View view) {
        try {
            dismiss();
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
            baseGameFragment.handleRedirection(table, GameConstants.Redirection.None);
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent(origin, "Add Cash", "NA", table, "Cancel Redeem", "", ""));
        } catch (Exception e) {
           RummyLogger.logException(e);
        }
    }

    public final void onCancelRedeemClicked(String origin, View view) {
        try {
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent(origin, "Cancel Redeem", "NA", table, "Cancel Redeem", "", ""));
            // With no pending redeem requests the player gets a type 105 notice instead of the
            // cancel list.
            if (PlayerRepository.INSTANCE.getRedeemRequests().size() > 0) {
                RedeemCancelRequestsDialog redeemCancelRequestsDialog = new RedeemCancelRequestsDialog(context, origin, table);
                applicationContainer.setRedeemCancelRequestsDialog(redeemCancelRequestsDialog);
                redeemCancelRequestsDialog.setupView();
            } else {
                dismiss();
                new GameAlertDialog(context, table, 105, context.getResources().getString(R.string.no_cancel_redeems)).show();
            }
        } catch (Exception e) {
           RummyLogger.logException(e);
        }
    }

    public final void onLaterClicked(View view) {
        dismiss();
    }

    public final void onNoThanksClicked(View view) {
        dismiss();
    }

    public final void onUpsellSameClicked(GameDef gameDef, View view) {
        dismiss();
        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
        String statusMessage = PlayerRepository.INSTANCE.getGameStatusMessage(gameDef.getGid(), gameDefStatus);
        if (!TextUtils.isEmpty(statusMessage)) {
            baseGameFragment.showStatusMessage(statusMessage);
        } else {
            showPlayNowDialog(gameDefStatus, "Upsellbanner", "UpSellBanner-Same");
        }
    }

    public final void onPlayNowClicked(Table table, View view) {
        // Only stake or spin-deal tables rejoin from here; any other table ignores the click.
        if (isStakeOrSpinDealTable(table)) {
            String statusMessage = PlayerRepository.INSTANCE.getGameStatusMessage(Integer.parseInt(table.getGameDefStatus().getGameId()), table.getGameDefStatus());
            if (!TextUtils.isEmpty(statusMessage)) {
                // A pending join is cleared before showing the status message so the blocked join
                // does not stay queued.
                IOChannelUtilsKt.clearPendingJoin(table);
                baseGameFragment.showStatusMessage(statusMessage);
                return;
            }
            if (LobbyUtils.getInstance().hasSufficientBalance(table)) {
                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("Play Again", 14, table.getGameDefStatus(), table.getTableId(), null, "NA", null, null, null));
                // The seat is marked active before the close message is sent and the connection
                // state is updated, so the rejoin starts from a seated-in table.
                table.setSeatedOut(false);
                GameEncoderInt gameEncoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameVariant(), table.getGameDefStatus().isCashGame());
                MessageSendHandler.getInstance().sendGameMessage(table, gameEncoder.buildCloseProtocol(table));
                IOChannelUtilsKt.updateConnectionState(table, 0, GameConstants.ConnectionType.WrongShow, true, true, false, false);
                dismiss();
            } else {
                dismiss();
                // On a short balance this dialog is replaced by a type 23 dialog with the
                // seated-out message, the same combination that dismiss() checks when detaching
                // the bonus observer.
                GameAlertDialog alertDialog = new GameAlertDialog(context, table, 23, (String) StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT));
                alertDialog.show();
                TableUtil.getInstance().trackDialogShown(23, table, "gameTable");
            }
        }
    }

    public final void onBonusCloseClicked(AddCashBonus result, View view) {
        dismiss();
        CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("result window", "close", result.getBonusCode(), table, "Bonus", "", ""));
    }

    public final void onCancelRedeemCloseClicked(View view) {
        dismiss();
        CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("result window", "close", "NA", table, "Cancel Redeem", "", ""));
    }

    public final void onRetryClicked() {
        // Retry posts with a zero delay, so the work runs on a later main-thread pass rather than
        // inside this click.
        postToMainThread(0);
    }

    public final void onUpsellHigherClicked(GameDef gameDef, View view) {
        dismiss();
        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
        String statusMessage = PlayerRepository.INSTANCE.getGameStatusMessage(gameDef.getGid(), gameDefStatus);
        if (!TextUtils.isEmpty(statusMessage)) {
            baseGameFragment.showStatusMessage(statusMessage);
        } else {
            playNow(gameDefStatus, "Upsellbanner", "UpSellBanner-Higher");
        }
    }

    public final void onLowerBetClicked(String origin, View view) {
        try {
            dismiss();
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
            baseGameFragment.handleRedirection(table, GameConstants.Redirection.None);
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("result window", "Play", origin, table, "Lower bet", "", ""));
        } catch (Exception e) {
           RummyLogger.logException(e);
        }
    }

    public final void onPlayNextGameClicked(View view) {
        dismiss();
        // Assumes the next-game pair was set earlier; the second element is the higher game
        // offered.
        GameDef higherGameDef = ab_testing_nextGame_pair.second;
        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(higherGameDef);
        String statusMessage = PlayerRepository.INSTANCE.getGameStatusMessage(higherGameDef.getGid(), gameDefStatus);
        if (!TextUtils.isEmpty(statusMessage)) {
            baseGameFragment.showStatusMessage(statusMessage);
        } else {
            playNow(gameDefStatus, "Insufficient Balance", "Insufficient Balance");
        }
    }

    public void openCashOptions() {
        ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
    }

    @Override
    public void hide() {
        super.hide();
    }

    /**
     * Rotating the parent row swaps the button order, and rotating each button back keeps its text
     * readable; resetButtonRotation() undoes this.
     */
    public void rotateButtonsFlipped() {
        ((RelativeLayout) yesButton.getParent()).setRotation(-180.0F);
        yesButton.setRotation(-180.0F);
        noButton.setRotation(-180.0F);
    }

    public void resetButtonRotation() {
        ((RelativeLayout) yesButton.getParent()).setRotation(0);
        yesButton.setRotation(0);
        noButton.setRotation(0);
    }

    // Offers the next higher game after a won or split cash game
    public final void loadAbTestingNextGame(final Table table) {
        try {

            // Outcomes that qualify a finished cash game for the higher-bet offer; "splita" is
            // also passed on its own as a separate argument.
            final List<String> eligibleGames = Arrays.asList("won", "split", "splita");
            if (table.getGameDefStatus().isCashGame() && TableUtilKt.INSTANCE.isBetUpSellingEligible(table, "splita", eligibleGames)) {
                TableUtil.getInstance().fetchGameDefs(new DatabaseCallback<List<GameDef>>() {
                    @Override
                    public void onSuccess(List<GameDef> data) {
                        try {
                            // An empty or null list offers nothing.
                            if (data != null && data.size() > 0) {
                                GameDef currentGameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
                                // The pair is stored on the table as (current game, higher game);
                                // the higher game comes from the fetched definitions and the
                                // table's bet amount.
                                GameDef higherGameDef = TableUtilKt.INSTANCE.findHigherGameDef(data, currentGameDef, table.getBetAmount(), table.getGameDefStatus());
                                Pair<GameDef, GameDef> currentAndHigherPair = new Pair<>(currentGameDef, higherGameDef);
                                table.setAbTestingNextGamePair(currentAndHigherPair);
                                String messageToBeDisplayed = (String) StringManager.getInstance().getGameData().get(GameStrings.AB_TESTING_NEXT_GAME_MESSAGE);
                                String gameType = currentGameDef.getGameType();
                                // Placeholders in the message template are filled in; "SpinDeal1"
                                // is shown as "Spin Rummy" and every other game type is shown
                                // unchanged. For example, a template "<PLAYERS> player
                                // <GAME_TYPE>" with 6 players becomes "6 player Spin Rummy".
                                messageToBeDisplayed = messageToBeDisplayed.replace("<GAME_TYPE>", gameType.equalsIgnoreCase("SpinDeal1") ? "Spin Rummy" : gameType);

                                messageToBeDisplayed = messageToBeDisplayed.replace("<PLAYERS>", currentGameDef.getPlayerCount() + "");

                                // The type 108 dialog is shown and its message is also placed in
                                // the result screen footer, when that screen exists, under the
                                // same type.
                                GameAlertDialog alertDialog = new GameAlertDialog(context, table, 108, null);
                                alertDialog.show();

                                // Overriding the play now popup to footer of result fragment
                                ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                                if (resultDialogFragment != null) {
                                    resultDialogFragment.showFooterStatus(108, messageToBeDisplayed);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception ex) {

                    }
                }, table.getGameDefStatus().getGameCategory(), table.getGameDefStatus().getMaxPlayers(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupInsufficientBalanceView() {
        message.setText(messageToBeDisplayed);
        timerTextView.setVisibility(View.GONE);

        noButton.setVisibility(View.VISIBLE);
        yesButton.setVisibility(View.VISIBLE);

        CharSequence yesButtonStr = (CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS);
        yesButton.setText(yesButtonStr);
        yesButton.setBackgroundResource(R.drawable.generic_orange_btn_selector);
        yesButton.setTextColor(context.getResources().getColor(R.color.generic_orange_button_text_color));

        // These dimensions are read but not applied in this method.
        float width = context.getResources().getDimension(R.dimen.YesButtonWidth);
        float height = context.getResources().getDimension(R.dimen.YesButtonHeight);

        ((RelativeLayout) yesButton.getParent()).setRotation(-180.0F);
        yesButton.setRotation(-180.0F);
        noButton.setRotation(-180.0F);
        noButton.setText("Go To Lobby");
        noButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
        noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));

        // With more than one table open, the lobby button is hidden and the positive button
        // becomes a plain "Ok", so the player is not sent out of every table at once.
        if(applicationContainer.getGameActivityMap() != null && applicationContainer.getGameTablesMap().size() > 1){
            yesButton.setText("Ok");
            yesButton.setBackgroundResource(R.drawable.generic_yes_background);
            yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
            noButton.setVisibility(View.GONE);
        }
    }

}
