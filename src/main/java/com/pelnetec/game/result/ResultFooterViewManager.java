/*
 * Drives the footer strip of a table's result dialog, the area under the game result that offers
 * play again, rejoin, rematch, lobby, add-cash or play-pass choices. A caller passes an action id
 * and a message to showFooter, which fetches every footer view from the ResultDialogFragment,
 * resets them, and lets updateFooterForAction lay out the branch for that id. onClick then
 * dispatches the yes and no taps by the same stored id, and the per-table countdown timer reads it
 * again on every tick. The Table object is shared state throughout: its countdown, timer, voucher
 * code, play-pass flag and rejoin flags are read and written here. Most view fields stay null
 * until showFooter has run once, so the layout and click methods rely on it having been called
 * first.
 */
package com.pelnetec.game.result;

import com.pelnetec.constants.GameProtocolConstants;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.a23.fonts.TypefaceManager;
import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LabelConstants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.dialog.GameImmersiveDialogFragment;
import com.pelnetec.game.dialog.OnButtonClickListener;
import com.pelnetec.game.dialog.RejoinDialogFragment;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.pojo.ChallengeRequest;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.dialog.RedeemCancelRequestsDialog;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.pojo.lobby.AddCashBonus;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.rummylobby.fragment.GameConfirmationDismissListener;
import com.pelnetec.rummylobby.fragment.SelectedPlayPass;
import com.pelnetec.rummylobby.gamepass.GamePassAppliedModel;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles taps on the footer's yes and no buttons. One instance serves one table and its result
 * dialog. It keeps the current action id so that a later tap or timer tick behaves as the footer
 * that is currently shown.
 */
public class ResultFooterViewManager implements View.OnClickListener {


    /**
     * Used for resources, for starting the join activity and, in several dialog paths, cast to
     * FragmentActivity to reach its support FragmentManager; any other Context type fails that
     * cast, and the surrounding catch blocks log it.
     */
    protected final Context mContext;
    protected Table table;
    /**
     * Source of every footer view; initFooterView and showFooter fetch their views from it, and
     * several exit paths dismiss it.
     */
    private ResultDialogFragment resultDialogFragment;
    /**
     * Layout from getFooterLayoutView, which is a different getter from the one behind
     * result_footer_parent; only the action 109 branch uses it, to move the description's
     * constraints.
     */
    private ConstraintLayout resultFooterParent;

    /**
     * Both buttons are fetched again and get this class as their click listener on each showFooter
     * call that passes its checks; before that they are null.
     */
    protected TextView yesButton;
    protected TextView noButton;
    protected final ApplicationContainer applicationContainer;

    /**
     * Frame around the countdown number and ring; showFooter hides it, and the timer ticks and
     * onRejoinCountdown show it.
     */
    private FrameLayout timerProgressFrame;
    private TextView timerProgressCounter;
    private TextView tv_play_pass;
    private String gameType;
    /**
     * Circular countdown bar; its max is set when a countdown starts (challenge time, 20 or the
     * result timeout), and its progress is set on each tick.
     */
    private ProgressBar reMatchProgressBar;
    private LinearLayout gamePassStripLL;
    private ImageView gampePassStripAddon;
    /**
     * Host for the layout that actions 108 and 109 inflate; showFooter hides it, so it shows only
     * for those two ids.
     */
    private RelativeLayout ab_testing_container;


    private TextView resultFooterDescription;
    /**
     * Footer text for the current action. showFooter sets it with blank lines collapsed,
     * updateStatusText replaces it, and action 87 fills its <AMOUNT> placeholder into a local copy
     * so this field keeps the placeholder.
     */
    private String messageToBeDisplayed = "";
    private ConstraintLayout result_footer_parent;
    /**
     * Starts at -1, which makes showFooter skip all view setup; otherwise it picks the branch in
     * updateFooterForAction, in onClick and in the countdown timer task.
     */
    private int actionID = -1;
    /**
     * Gives the FragmentManager used to show the RejoinDialogFragment in the action 9 branch.
     */
    private Communication communication;
    private String playerCount;
    /**
     * Image next to the strip; only action 93 sets its resource.
     */
    private ImageView prefixImage;


    /**
     * The dialog field is assigned before initFooterView runs because that method reads it to hide
     * the footer. The table countdown is reset to 0 so that an earlier countdown does not carry
     * into this footer. The game fragment is looked up once from the container and cached for the
     * toast, play-pass and rematch dialog calls.
     */
    public ResultFooterViewManager(Table table, ResultDialogFragment resultDialogFragment, Context context, Communication communication1) {
        mContext = context;
        this.table = table;
        this.resultDialogFragment = resultDialogFragment;
        this.communication = communication1;
        initFooterView();
        this.table.setCountdown(0);
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
    }

    /**
     * Cached at construction; several other paths fetch the fragment again from the container with
     * the same lookup just before they use it.
     */
    protected final BaseGameFragment baseGameFragment;
    /**
     * Posted 500 ms after an upsell tap turns its buttons off, so that a second quick tap cannot
     * start a second join; it turns both buttons back on.
     */
    public static void enableHigherUpsellButtons(Button btnClicked, Button otherButton) {
        btnClicked.setEnabled(true);
        otherButton.setEnabled(true);
    }

    /**
     * Same-entry counterpart, posted 500 ms after onSameUpsellClick turns both buttons off; it
     * turns both back on.
     */
    public static void enableSameUpsellButtons(Button btnClicked, Button otherButton) {
        btnClicked.setEnabled(true);
        otherButton.setEnabled(true);
    }

    /**
     * Posted 500 ms after onLobbyClick; turns both buttons back on whatever order they are passed
     * in.
     */
    public static void enableLobbyButtons(Button btnClicked, Button otherButton) {
        btnClicked.setEnabled(true);
       otherButton.setEnabled(true);
    }

    /**
     * Posted 500 ms after onInsufficientBalanceClick; turns both buttons back on.
     */
    public static void enableInsufficientButtons(Button btnClicked, Button otherButton) {
        btnClicked.setEnabled(true);
        otherButton.setEnabled(true);
    }


    /**
     * Static accessors that take the manager as an argument; the anonymous listeners and the timer
     * task call them to read the current instance state at the time they run.
     */
    public static int getActionId(ResultFooterViewManager manager) {
        return manager.actionID;
    }

    public static ProgressBar getReMatchProgressBar(ResultFooterViewManager manager) {
        return manager.reMatchProgressBar;
    }

    public static ResultDialogFragment getResultDialogFragment(ResultFooterViewManager manager) {
        return manager.resultDialogFragment;
    }

    public static TextView getTimerProgressCounter(ResultFooterViewManager manager) {
        return manager.timerProgressCounter;
    }

    public static FrameLayout getTimerProgressFrame(ResultFooterViewManager manager) {
        return manager.timerProgressFrame;
    }

    /**
     * The wrappers below forward to instance methods so that callbacks created inside this class
     * can reach them through an explicit manager argument.
     */
    public static void invokeCleanupAndClose(ResultFooterViewManager manager) {
        manager.cleanupAndClose();
    }

    public static Intent buildJoinIntent(ResultFooterViewManager manager, GameDefStatus gameDefStatus, JoinGameParam joinGameParam, DeepLinkModel.GameJoinParams gameJoinParams) {
        return manager.buildSameTableIntent(gameDefStatus, joinGameParam, gameJoinParams);
    }

    public static void invokeNavigateWithRedirection(ResultFooterViewManager manager) {
        manager.navigateWithRedirection();
    }

    public static void invokeGameEndLost(ResultFooterViewManager manager) {
        manager.handleGameEndLost();
    }

    public static void invokeRejoinRequest(ResultFooterViewManager manager) {
        manager.sendRejoinRequest();
    }

    public static void invokeRematchCountdown(ResultFooterViewManager manager) {
        manager.startRematchCountdown();
    }

    public static void invokeResetResultState(ResultFooterViewManager manager) {
        manager.resetResultState();
    }

    /**
     * Implemented by the host to give the FragmentManager for the rejoin dialog.
     */
    public interface Communication {
        FragmentManager getFragmentManager();
    }




    /**
     * Works out the play-pass discount for the table's current game and returns 0 when no pass
     * applies. The bet string is parsed and scaled: bet "5" gives 400.0 when the game type is
     * RealStake (times 80) and 5.0 otherwise. A pass is looked up only when game pass is enabled,
     * the table is not a tourney, the game is a cash game and a voucher code is stored; the pass
     * is found by that voucher among the player's passes and must be usable at server time. Any
     * exception, such as a bet that is not a number, is logged and gives 0.
     */
    public final double getGamePassDiscount(Table table) {
        double val = 0;
        try {
            String betAmount = table.getGameDefStatus().getBet();
            double effectiveBetAmt = Double.parseDouble(betAmount)*(table.getGameType().equalsIgnoreCase("RealStake")?80:1);
            if ((table.isGamePassEnabled() && !table.isTourney()) && table.getGameDefStatus().isCashGame() && table.getVoucherCode() != null){
                GamePassUtils obj = GamePassUtils.INSTANCE;
                GamePassModel activeGamePass = obj.findByVoucherId(table.getVoucherCode(), PlayerRepository.INSTANCE.getGamePasses());
                long serverTIme = (applicationContainer).getServerTimeMillis();
                if (activeGamePass!=null && activeGamePass.isUsable(serverTIme)){
                    // apply may return null, in which case the method falls through to return 0.
                    GamePassAppliedModel gamePassAppliedInto = activeGamePass.apply(effectiveBetAmt);
                    if (gamePassAppliedInto!=null){
                        return gamePassAppliedInto.getDiscountAsValue();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return val;
    }


    /**
     * Returns the layout from getTableFooterLayout, not the one from getFooterLayoutView held in
     * resultFooterParent.
     */
    public ConstraintLayout getFooterParent() {
        return result_footer_parent;
    }


    /**
     * Sets a fixed width from a dimension resource; getDimension returns float pixels and the cast
     * drops the fraction. The button must sit in a ConstraintLayout; otherwise the cast throws,
     * the exception is logged and the width stays as it was.
     */
    public final void setButtonWidth(Button button, int dimenResId) {
        try {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) button.getLayoutParams();
            int widthInPx = (int) mContext.getResources().getDimension(dimenResId);
            lp.width = widthInPx;
            button.setLayoutParams(lp);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Tap on the higher-entry button of the action 108 layout. The second game definition of the
     * pair is the target, and the exit check uses the gid of entryGameDef. If the check gives a
     * message, only a toast shows and the buttons stay enabled. Otherwise both buttons are turned
     * off, showPlayOptions starts the join, and both come back on after 500 ms; on an exception
     * they are turned back on at once.
     */
    public final void onHigherUpsellClick(Pair<GameDef, GameDef> gameDefs, GameDef entryGameDef, Button entry100Button, Button upsellButton, View v) {
        try {
            GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDefs.second);
            String msg = PlayerRepository.INSTANCE.getGameExitMessage(entryGameDef.getGid(), gameDefStatus);
            if (!TextUtils.isEmpty(msg)) {
                baseGameFragment.showToast(msg);
                return;
            }
            // Both buttons are turned off before showPlayOptions so that a tap during a join
            // dialog or activity start cannot fire a second join.
            entry100Button.setEnabled(false);
            upsellButton.setEnabled(false);
            showPlayOptions(gameDefStatus, "Upsellstrip", "UpSellStrip-Higher");
            // re-enable after delay
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(()->enableHigherUpsellButtons(entry100Button, upsellButton), 500);
        } catch (Exception e) {
            e.printStackTrace();
            entry100Button.setEnabled(true);
            upsellButton.setEnabled(true);
        }
    }

    /**
     * Tap on the same-entry button: targets the first game definition of the pair and goes through
     * showAlternatePlayOptions, which stays on this table and switches its connection instead of
     * starting the join activity that showPlayOptions uses. The exit message, the button turn-off
     * and the 500 ms turn-on follow the same pattern as the higher-entry tap.
     */
    public final void onSameUpsellClick(Pair<GameDef, GameDef> gameDefs, GameDef upsellGameDef, Button entry100Button, Button upsellButton, View v) {
        try {
            GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDefs.first);
            String msg = PlayerRepository.INSTANCE.getGameExitMessage(upsellGameDef.getGid(), gameDefStatus);
            if (!TextUtils.isEmpty(msg)) {
                baseGameFragment.showToast(msg);
                return;
            }
            entry100Button.setEnabled(false);
            upsellButton.setEnabled(false);
            showAlternatePlayOptions(gameDefStatus, "Upsellstrip", "UpSellStrip-Same");
            // re-enable after delay
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(()-> enableSameUpsellButtons(entry100Button, upsellButton), 500);
        } catch (Exception e) {
            e.printStackTrace();
            entry100Button.setEnabled(true);
            upsellButton.setEnabled(true);
        }
    }

    /**
     * Add Cash tap in the action 109 layout. The access-restricted message is shown with Lobby as
     * its redirection, the footer is hidden and the lobby screen is opened through the host
     * callbacks, with both buttons off for 500 ms to absorb double taps.
     */
    public final void onLobbyClick(Button btnClicked, Button otherButton, View v) {
        try {
            btnClicked.setEnabled(false);
            otherButton.setEnabled(false);
            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showAccessRestrictedMessage(table, GameConstants.Redirection.Lobby);
            hideFooter();
            ConfigRummy.getInstance().getRummyCallbacks().openLobbyScreen(mContext);
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(()-> enableLobbyButtons(otherButton, btnClicked), 500);
        } catch (Exception e) {
            e.printStackTrace();
            btnClicked.setEnabled(true);
            otherButton.setEnabled(true);
        }
    }

    /**
     * Play tap in the action 109 layout. It behaves like the higher-entry tap but receives the
     * target status directly and tags the join as "Insufficient Balance", which showPlayOptions
     * maps to position 21 in its analytics event.
     */
    public final void onInsufficientBalanceClick(GameDef upsellGameDef, GameDefStatus gameDefStatus, Button entry100Button, Button upsellButton, View v) {
        try {
            String msg = PlayerRepository.INSTANCE.getGameExitMessage(upsellGameDef.getGid(), gameDefStatus);
            if (!TextUtils.isEmpty(msg)) {
                baseGameFragment.showToast(msg);
                return;
            }
            entry100Button.setEnabled(false);
            upsellButton.setEnabled(false);
            showPlayOptions(gameDefStatus, "Insufficient Balance", "Insufficient Balance");
            // re-enable after delay
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(()-> enableInsufficientButtons(upsellButton, entry100Button), 500);
        } catch (Exception e) {
            e.printStackTrace();
            entry100Button.setEnabled(true);
            upsellButton.setEnabled(true);
        }
    }

    /**
     * Only opens the lobby screen through the host callbacks; nothing is displayed here.
     */
    public void showGameEndMessage() {
        ConfigRummy.getInstance().getRummyCallbacks().openLobbyScreen(mContext);
    }

    /**
     * Starts a join to a different game definition from the result screen. If the player holds a
     * play pass for the target, the pass picker decides and a SameTableGameChange activity starts
     * on selection. Otherwise cash games are checked for an add-cash lock first. Then, when game
     * pass is enabled and TableUtil finds no matching game, an alert (type 51) must be cancelled
     * before the join. In every other case the table is cleaned up and the activity starts at
     * once. Exceptions, including a non-numeric game def id, are logged and nothing starts.
     */
    public final void showPlayOptions(GameDefStatus gameDefStatus, String pos, String betOptionsUpgradeType){
        try {
           // The position passed to the analytics builder: "Upsellstrip" gives 20, "Insufficient
           // Balance" gives 21, and any other value, compared ignoring case, leaves 0.
           int positionUpsell = 0;
            if (pos.equalsIgnoreCase("Upsellstrip")) {
                positionUpsell = 20;
            } else if (pos.equalsIgnoreCase("Insufficient Balance")) {
                positionUpsell = 21;
            }
            int passedGameDefId = Integer.parseInt(gameDefStatus.getGameDefID());
            GamePassUtils obj = GamePassUtils.INSTANCE;
            // Pass lookup uses the target's game def id, not the current table's;
            // showAlternatePlayOptions checks the table's own id instead.
            if (obj.hasPassForGame(passedGameDefId,PlayerRepository.getGamePasses())) {
                trackPlayNowClick(table, pos, betOptionsUpgradeType);
                baseGameFragment.showPlayPassDialog(LobbyDecoder.getInstance().toGameDef(gameDefStatus), 1, betOptionsUpgradeType, null, new SelectedPlayPass() {
                    @Override
                    public void onPassSelected(@Nullable JoinGameParam passUsed) {
                        // Join params are built only when the picked option is a game pass, so the
                        // voucher code rides along only in that case; otherwise null is passed on
                        // and the intent carries no voucher-based bet.
                        DeepLinkModel.GameJoinParams gameJoinParams = null;
                        if (passUsed != null && passUsed.getIsGamePass()) {
                            gameJoinParams = new DeepLinkModel().new GameJoinParams();
                            gameJoinParams.setVoucherCode(passUsed.getVoucherCode());
                        }
                        // Cleanup has to run before the activity starts so that the old table
                        // state and its rematch dialog are cleared first.
                        invokeCleanupAndClose(ResultFooterViewManager.this);
                        mContext.startActivity(buildJoinIntent(ResultFooterViewManager.this, gameDefStatus, passUsed, gameJoinParams));
                    }
                    @Override
                    public void onPassDismissed() {
                        // Closing the pass picker without a choice closes the table with the Game
                        // redirection.
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Game);
                    }
                }, new GameConfirmationDismissListener() {
                    @Override
                    public void onConfirmed() {
                        // Confirming in the pass flow drops the result dialog and footer before
                        // the table closes with no redirection.
                        getResultDialogFragment(ResultFooterViewManager.this).dismiss();
                        hideFooter();
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.None);
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancelled() {

                    }
                });
            } else {
                // For cash games, join validation runs against only the passes that fit this gid;
                // a lock type of "addCash" sends the player to the add-cash screen and stops the
                // join.
                GameDef gameDef = LobbyDecoder.getInstance().toGameDef(gameDefStatus);
                if (gameDefStatus.isCashGame()) {
                    GamePassUtils obj2 = GamePassUtils.INSTANCE;
                    List<GamePassModel> list = obj2.getGamePassesForGame(gameDef.getGid(),PlayerRepository.getGamePasses());
                    GameDefValidations.GameJoinValidationValue validationValue = new GameDefValidations().getGameJoinValidation(gameDef, 1,null,list);
                    if (validationValue.getLockType().equalsIgnoreCase("addCash")) {
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showAddCashScreen(table);
                        return;
                    }
                }

                // The confirmation event is sent once here; when the alert path below is taken it
                // is sent a second time from the alert's cancel callback.
                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent
                        ("play", positionUpsell, gameDefStatus, table.getVoucherCode(),null, betOptionsUpgradeType,null,null,null));

                // With game pass enabled, a target that TableUtil cannot match to the table needs
                // the player to go through the type 51 alert; its confirm does nothing, and only
                // cancel goes on to the join.
                if (table.isGamePassEnabled()) {
                    if (TableUtil.getInstance().findMatchingGame(table, gameDefStatus) == null) {
                        GameAlertDialogFragment fragment = new GameAlertDialogFragment(mContext, table, 51);
                        // A copy of the position that the anonymous listener can capture, since
                        // positionUpsell is reassigned above.
                        int finalPositionUpsell = positionUpsell;
                        fragment.setOnButtonClickListener(new GameAlertDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onConfirm() {

                            }
                            @Override
                            public void onCancel() {
                                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent
                                        ("play", finalPositionUpsell, gameDefStatus, table.getVoucherCode(),null, betOptionsUpgradeType,null,null,null));
                                invokeCleanupAndClose(ResultFooterViewManager.this);
                                mContext.startActivity(buildJoinIntent(ResultFooterViewManager.this, gameDefStatus, null, null));
                            }
                        });
                        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "GameAlertDialogFragment");
                    } else {
                        // Direct join: clear table state, then start the SameTableGameChange
                        // activity with no pass parameters.
                        cleanupAndClose();
                        mContext.startActivity(buildSameTableIntent(gameDefStatus,null,null));
                    }
                } else {
                    cleanupAndClose();
                    mContext.startActivity(buildSameTableIntent(gameDefStatus,null,null));
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the intent that moves this table to another game definition. The activity class comes
     * from TableUtil for the "SameTableGameChange" key, and REORDER_TO_FRONT brings a running
     * instance of it forward instead of stacking a new one. The bet amount is worked out from the
     * status and the optional voucher params. The old table id and the Result connection type let
     * the receiver link the join to this table. joinGameParam is added only when non-null, so the
     * receiver sees the extra as absent otherwise.
     */
    public final Intent buildSameTableIntent(GameDefStatus gameDefStatus, JoinGameParam joinGameParam, DeepLinkModel.GameJoinParams gameJoinParams) {
        Class<?> clazz = TableUtil.getInstance().getActivityClass("SameTableGameChange", table);
        Intent in = new Intent(mContext, clazz);
        in.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        in.putExtra("GDID", gameDefStatus);
        String betAmt = new GameDefValidations().getJoinBetAmount(gameDefStatus, gameJoinParams, null);
        in.putExtra("betamt", betAmt);
        in.putExtra("isLack", "no");
        in.putExtra("isTourney", false);
        in.putExtra("resetStatus", "change-gid");
        in.putExtra(LabelConstants.TEMP_TABLE_ID, table.getTableId());
        in.putExtra("connectionType", GameConstants.ConnectionType.Result);
        if (joinGameParam != null) {
            in.putExtra("joinGameParam", joinGameParam);
        }
        return in;
    }

    /**
     * Captures the table's redirection first, then clears the table and closes it with code 200
     * and that redirection; any failure is logged.
     */
    public final void navigateWithRedirection() {
        try {
            GameConstants.Redirection redirectionAfterGame = TableUtilKt.INSTANCE.getRedirection(table);
            TableUtil.getInstance().clearTable(table);
            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 200, redirectionAfterGame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replays on the same table instead of opening a new activity. Pass ownership is checked
     * against the current table's game def, and a picked pass is stored on the table before the
     * connection is switched. Without a pass, cash games are checked for an add-cash lock and
     * other games for enough balance. Then the same type 51 alert gate as showPlayOptions applies
     * before dismissAndCloseChannel.
     */
    public void showAlternatePlayOptions(GameDefStatus gameDefStatus, String pos, String betOptionsUpgradeType){
        try {
            int positionUpsell = 0;
            if (pos.equalsIgnoreCase("Upsellstrip")) {
                positionUpsell = 20;
            } else if (pos.equalsIgnoreCase("Insufficient Balance")) {
                positionUpsell = 21;
            }
            int gameID = Integer.parseInt(table.getGameDefStatus().getGameDefID());
            GamePassUtils obj = GamePassUtils.INSTANCE;
            if (obj.hasPassForGame(gameID,PlayerRepository.getGamePasses())) {
                trackPlayNowClick(table, pos, betOptionsUpgradeType);
                baseGameFragment.showPlayPassDialog(LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus()), 1, betOptionsUpgradeType, null, new SelectedPlayPass() {
                    @Override
                    public void onPassSelected(@Nullable JoinGameParam passUsed) {
                        // A null selection clears the stored voucher and the play-pass flag, so
                        // the next round joins without a pass.
                        table.setVoucherCode(passUsed == null ? null : passUsed.getVoucherCode());
                        table.setPlayPassUsed(passUsed != null && passUsed.getIsGamePass());
                        dismissAndCloseChannel();
                    }
                    @Override
                    public void onPassDismissed() {
                        getResultDialogFragment(ResultFooterViewManager.this).dismiss();
                        hideFooter();
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Game);
                    }
                }, new GameConfirmationDismissListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onConfirmed() {
                        getResultDialogFragment(ResultFooterViewManager.this).dismiss();
                        hideFooter();
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.None);
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
            } else {
                GameDef gameDef = LobbyDecoder.getInstance().toGameDef(gameDefStatus);
                // For non-cash games the add-cash decision comes only from the table balance
                // check; the footer is hidden before the add-cash screen opens.
                boolean isAddMoney = false;
                if (gameDefStatus.isCashGame()) {
                    GamePassUtils obj2 = GamePassUtils.INSTANCE;
                    List<GamePassModel> list = obj2.getGamePassesForGame(gameDef.getGid(),PlayerRepository.getGamePasses());
                    GameDefValidations.GameJoinValidationValue validationValue = new GameDefValidations().getGameJoinValidation(gameDef, 1,null,list);
                    String lockType = validationValue.getLockType();
                    if (lockType.equalsIgnoreCase("addCash")) {
                        isAddMoney = true;
                    }
                } else {
                    isAddMoney = !LobbyUtils.getInstance().hasSufficientBalance(table);
                }
                if (isAddMoney) {
                    hideFooter();
                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showAddCashScreen(table);
                    return;
                }
                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent
                        ("play", positionUpsell, gameDefStatus,table.getVoucherCode(), null,betOptionsUpgradeType,null,null,null));

                if (table.isGamePassEnabled()) {
                    if (TableUtil.getInstance().findMatchingGame(table, gameDefStatus) == null) {
                        GameAlertDialogFragment fragment = new GameAlertDialogFragment(mContext, table, 51);
                        int finalPositionUpsell = positionUpsell;
                        fragment.setOnButtonClickListener(new GameAlertDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onConfirm() {

                            }
                            @Override
                            public void onCancel() {
                                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent
                                        ("play", finalPositionUpsell, gameDefStatus,table.getVoucherCode(), null,betOptionsUpgradeType,null,null,null));
                                dismissAndCloseChannel();
                            }
                        });
                        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "GameAlertDialogFragment");
                    } else {
                        dismissAndCloseChannel();
                    }
                } else {
                    dismissAndCloseChannel();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * Runs from the constructor to hide the footer until showFooter decides what to show; a
     * missing dialog or layout throws inside the try and is only logged.
     */
    public final void initFooterView() {
        try {
            result_footer_parent = resultDialogFragment.getTableFooterLayout();
            result_footer_parent.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lobby footer used by the action 28 branch. The yes button gets the BUY_REAL_CHIPS lobby
     * string, the no button "Go To Lobby" and the discard-button background. When the container
     * holds more than one game table, yes becomes "Ok" and no is hidden. The buttons must already
     * be fetched by showFooter.
     */
    public void showLobbyFooter() {
        result_footer_parent.setVisibility(View.VISIBLE);
        noButton.setVisibility(View.VISIBLE);
        yesButton.setVisibility(View.VISIBLE);
        yesButton.setBackgroundResource(R.drawable.discardbtn_new_selector);
        CustomFontUtils.getInstance().applyFont(mContext, yesButton, 2);
        String goToLobby = StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS);
        String stayHere = "Go To Lobby";
        yesButton.setText(goToLobby);
        noButton.setText(stayHere);
        if((applicationContainer).getGameTablesMap()!=null && (applicationContainer).getGameTablesMap().size() >1){
            yesButton.setText("Ok");
            noButton.setVisibility(View.GONE);
        }
    }

    /**
     * The player declines or runs out of rejoin time. Tourney tables just hide the footer and
     * close with their redirection. Other tables send REJOIN_NO followed by the game id while the
     * channel is still open, then close the channel, reset the table state, record the end-lost
     * switch source and mark the result list as ended. Finally the footer is rebuilt as action 6.
     */
    public final void handleGameEndLost() {
        if (table.isTourney()) {
            hideFooter();
            GameConstants.Redirection redirectionAfterGame = TableUtilKt.INSTANCE.getRedirection(table);
            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, redirectionAfterGame);
        } else {
            String message = GameProtocolConstants.REJOIN_NO + table.getGameId();
            MessageSendHandler.getInstance().sendGameMessage(table, message);
            table.closeGameChannel();
            table.resetTableState();
            GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndLost());
            if (resultDialogFragment != null) {
                TableUtil.getInstance().markTableEnded(table);
                resultDialogFragment.refreshResultList(table);

            }
            // showFooter with id 6 re-enters updateFooterForAction, so later taps follow the
            // action 6 branches of onClick.
            showFooter(6, TableUtil.getInstance().getResultMessage(table).toString());
        }
    }


    /**
     * Null-safe because a failed initFooterView can leave the layout field null.
     */
    public void hideFooter(){
        if(result_footer_parent!=null){
            result_footer_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the rejoin request once per pending period: while isRejoinPending is true a second
     * call only logs. The pending flag is set only when the send reports success, so a failed send
     * leaves the way open for another attempt, while the toast and the requested flag are set
     * either way. Both buttons stop taking clicks until the next showFooter turns them back on.
     * The analytics event goes out for non-tourney tables only.
     */
    public final void sendRejoinRequest() {
        if (!table.isRejoinPending()) {
            hideFooter();
            yesButton.setClickable(false);
            noButton.setClickable(false);
            GameEncoderInt gameEncoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
            String rejoinMsg = GameProtocolConstants.REJOIN_OK + table.getGameId();
            if (MessageSendHandler.getInstance().sendGameMessage(table, rejoinMsg)) {
                table.setRejoinPending(true);
            }
            TableUtil.getInstance().showToast(mContext, StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_REJOIN_REQUEST));
            table.setRejoinRequested(true);
            table.setRejoinStatusText("");
            if(!table.isTourney()){
                CTEventSender.getInstance().sendEvent("Rummy_c_pool_rejoin_confirmation", CTEncoder.getInstance().buildTableIconsEvent(table));
            }
        } else {
            CommonMethods.log("GameAlertDialog Not sending rejoin request as the table request is false " + table.isRejoinPending());
        }
    }


    /**
     * Collapses each pair of newlines into one in a single left-to-right pass, so "a\n\nb" becomes
     * "a\nb" but "\n\n\n" becomes "\n\n". msg must be non-null.
     */
    public final String normalizeNewlines(String msg) {
        if (msg.contains("\n\n")) return msg.replace("\n\n", "\n");
        return msg;
    }

    /**
     * Logs the PlayNowClick event, validating the table's current game with mode 2 against all the
     * player's passes (the join paths use mode 1); any failure is only logged.
     */
    public final void trackPlayNowClick(Table table, String pos, String betOptionsUpgradeType) {
        try {
            GameDef gameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
            GameDefValidations.GameJoinValidationValue gameJoinValidation = new GameDefValidations().getGameJoinValidation(gameDef,2,null, PlayerRepository.getGamePasses());
            CTEventSender.getInstance().sendEvent("Rummy_PlayNowClick", CTEncoder.getInstance().buildPlayClickEvent(gameJoinValidation, pos, gameDef, betOptionsUpgradeType, null, null));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the footer with both buttons and clears rejoinPending so that sendRejoinRequest
     * accepts the next tap. Tourney tables get a local 20-second countdown driven by the timer's
     * action 9 path. Other tables only get the "Rejoin" label and a bar max of the result timeout,
     * since their ticks arrive through onRejoinCountdown.
     */
    public final void startRematchCountdown() {
        result_footer_parent.setVisibility(View.VISIBLE);
        table.setRejoinPending(false);
        yesButton.setVisibility(View.VISIBLE);
        noButton.setVisibility(View.VISIBLE);
        if (table.isTourney()) {
            table.setCountdown(20);
            reMatchProgressBar.setMax(20);
            startCountdownTimer();
        } else {
            yesButton.setText("Rejoin");
            reMatchProgressBar.setMax(table.getResultTimeout());
        }
    }

    /**
     * Lays out the footer for the stored action id after showFooter has reset every view, starting
     * from the stored message. Each id sets which buttons show, their labels, strips and timers,
     * and some ids also change table state or chain into another footer. An exception anywhere is
     * logged and leaves the layout as far as it got.
     */
    public final void updateFooterForAction() {
        try {
            resultFooterDescription.setText(messageToBeDisplayed);
            // Action 8 lays out only when a challenge request exists with a positive time;
            // otherwise no later branch matches either, and the footer stays as showFooter left
            // it, with both buttons invisible.
            if (actionID == 8 &&
                    table.getChallengeRequest() != null && table.getChallengeRequest().getChallengeTime() > 0) {
                baseGameFragment.showRematchBanner(table);
                result_footer_parent.setVisibility(View.VISIBLE);
                // Countdown and bar max both start at the challenge time; the timer then counts
                // down once a second and mirrors the value back into the challenge request.
                table.setCountdown(table.getChallengeRequest().getChallengeTime());
                reMatchProgressBar.setMax(table.getChallengeRequest().getChallengeTime());
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);
                startCountdownTimer();
                GamePassUtils obj = GamePassUtils.INSTANCE;
                int gameID = Integer.parseInt(table.getGameDefStatus().getGameDefID());
                // When the player holds a pass for this game, the pass strip shows and the
                // description is aligned to the start to make room for it.
                if(obj.hasPassForGame(gameID,PlayerRepository.getGamePasses())){
                    gamePassStripLL.setVisibility(View.VISIBLE);
                    tv_play_pass.setText("PlayPass Available");
                    gampePassStripAddon.setVisibility(View.VISIBLE);
                    resultFooterDescription.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                }
            } else if (actionID == 9) {
                if (table.isTourney()) {
                    startRematchCountdown();
                } else {
                    if (result_footer_parent.getVisibility()==View.VISIBLE)
                        startRematchCountdown();
                    else if (TableUtil.getInstance().getRejoinDialogFragment(table) != null) {
                        TableUtil.getInstance().getRejoinDialogFragment(table).onDisconnected();
                    } else {

                        new RejoinDialogFragment(mContext, table, new OnButtonClickListener() {
                            @Override
                            public void onPrimaryClick() {
                                invokeRejoinRequest(ResultFooterViewManager.this);
                            }

                            @Override
                            public void onSecondaryClick() {
                                invokeGameEndLost(ResultFooterViewManager.this);
                            }

                            @Override
                            public void onDismissClick() {
                                invokeRematchCountdown(ResultFooterViewManager.this);
                            }
                        }).show(communication.getFragmentManager(),"RejoinDialogFragment");
                    }
                }
             } else if (actionID == 5) {
                result_footer_parent.setVisibility(View.VISIBLE);
                TableUtil.getInstance().clearResultState(table);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
            } else if (actionID == 28) {
                if (table.getGameDefStatus().isCashGame() && !table.isTourney() && TableUtil.getInstance().isNewGameAllowed(table)) {
                    GameDef gameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
                    if (GamePassUtils.INSTANCE.hasPassForGame(gameDef.getGid(), PlayerRepository.getGamePasses())) {
                        if (new GameDefValidations().getGameJoinValidation(gameDef, 1, null, PlayerRepository.getGamePasses()).getLockType()
                                .equalsIgnoreCase(GameDefValidations.GameJoinValidationValue.lobbySuccess.getLockType())) {
                            showFooter(6, TableUtil.getInstance().getResultMessage(table).toString());
                        } else {
                            showLobbyFooter();
                        }
                    } else {
                        showLobbyFooter();
                    }
                } else {
                    showLobbyFooter();
                }
            } else if(actionID == 35){
                result_footer_parent.setVisibility(View.VISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText("Update");
                noButton.setVisibility(View.VISIBLE);
                noButton.setText("Later");
            } else if (actionID == 23) {
                result_footer_parent.setVisibility(View.VISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                if (!messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_MSG))){
                    if (messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getLobbyData().get(LobbyStrings.ELIMINATED_MAX_ALLOWED_MSG))) {
                        yesButton.setText(StringConstants.OK);
                    }
                }

                // The tourney-end event goes both to CTEventSender and to the host analytics
                // callback.
                if (table.isTourney()) {
                    CTEventSender.getInstance().sendEvent("rummy_c_tourney_end",CTEncoder.getInstance().buildTourneyLevelEvent(table));
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("rummy_c_tourney_end",CTEncoder.getInstance().buildTourneyLevelEvent(table));
                }

                TableUtil.getInstance().clearResultState(table);
             }
            else if (actionID == 43) {
                result_footer_parent.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);

                if (messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.POOL_TOURNEY_ELIMINATED_HHY_MSG))){
                    resultFooterDescription.setText(StringManager.getInstance().getGameData().get(GameStrings.POOL_TOURNEY_ELIMINATED_HHY_MSG));
                } else {
                    resultFooterDescription.setText(StringManager.getInstance().getGameData().get(GameStrings.STATUS_ELIMINATED_HHY_MSG));
                }

                if (table.isTourney()) {
                    CTEventSender.getInstance().sendEvent("rummy_c_tourney_end",CTEncoder.getInstance().buildTourneyLevelEvent(table));
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("rummy_c_tourney_end",CTEncoder.getInstance().buildTourneyLevelEvent(table));
                }

             }
            else if (actionID == 39) {
                result_footer_parent.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
             } else if (actionID == 7) {
                result_footer_parent.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
            } else if (actionID == 6) {
                result_footer_parent.setVisibility(View.VISIBLE);
                 resetResultState();
                noButton.setVisibility(View.VISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText("Yes");
                noButton.setText("No");
                timerProgressFrame.setVisibility(View.GONE);
                GamePassUtils obj = GamePassUtils.INSTANCE;
                int gameID = Integer.parseInt(this.table.getGameDefStatus().getGameDefID());
                if (obj.hasPassForGame(gameID, PlayerRepository.getGamePasses())) {
                    gamePassStripLL.setVisibility(View.VISIBLE);
                    tv_play_pass.setText("PlayPass Available");
                    gampePassStripAddon.setVisibility(View.VISIBLE);
                    resultFooterDescription.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                else if (table.isGamePassEnabled()){
                    // clear the stored play pass selection
                    table.setPlayPassUsed(false);
                    table.setVoucherCode(null);
                }
            } else if (actionID == 70) {
                result_footer_parent.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.INVISIBLE);
                yesButton.setVisibility(View.INVISIBLE);
                timerProgressFrame.setVisibility(View.GONE);
            }
            else if (actionID == 87){
                try {
                    double gamePassDiscount = getGamePassDiscount(table);
                    if (gamePassDiscount>0) {
                        result_footer_parent.setVisibility(View.VISIBLE);
                        noButton.setVisibility(View.GONE);
                        yesButton.setVisibility(View.GONE);
                        timerProgressFrame.setVisibility(View.GONE);
                        gamePassStripLL.setVisibility(View.VISIBLE);
                        tv_play_pass.setText("PlayPass Applied");
                        gampePassStripAddon.setVisibility(View.VISIBLE);
                        // String.valueOf on a double always has a decimal part: a discount of 10
                        // becomes "10.0" and 12.5 becomes "12.5".
                        String gamePassApplied = String.valueOf(gamePassDiscount);
                        String messageToBeDisplayed = this.messageToBeDisplayed.replace("<AMOUNT>", gamePassApplied);
                        // The whole text is coloured white and given font 2; then the first value
                        // length + 1 characters (5 for "10.0") get a second font span and the
                        // cfs_player_color colour, so the message is expected to start with the
                        // amount plus one more character. A message shorter than that makes
                        // setSpan throw, which hides the footer.
                        SpannableString messageSpannable = new SpannableString(messageToBeDisplayed);
                        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.whitecolor));
                        messageSpannable.setSpan(textColorSpan, 0, messageToBeDisplayed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageSpannable.setSpan(CustomFontUtils.getInstance().createFontSpan(2), 0, messageToBeDisplayed.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        messageSpannable.setSpan(CustomFontUtils.getInstance().createFontSpan(2), 0, gamePassApplied.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        ForegroundColorSpan clipDiscountsColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.cfs_player_color));
                        messageSpannable.setSpan(clipDiscountsColorSpan, 0, gamePassApplied.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        resultFooterDescription.setText(messageSpannable);
                    }else{
                        result_footer_parent.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    result_footer_parent.setVisibility(View.GONE);
                }
            }
            else if (actionID == 93) {
                result_footer_parent.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText("Add Cash");
                timerProgressFrame.setVisibility(View.GONE);
                prefixImage.setImageResource(R.drawable.bonus_info_suffix);
                AddCashBonus addCashBonus = PlayerRepository.INSTANCE.getAddCashBonusLiveData().getValue();
                if (addCashBonus != null && !TextUtils.isEmpty(addCashBonus.getBonusCode())) {
                    gampePassStripAddon.setVisibility(View.VISIBLE);
                    gamePassStripLL.setVisibility(View.VISIBLE);
                    tv_play_pass.setText(addCashBonus.getBonusMessage());
                    tv_play_pass.setTextColor(mContext.getResources().getColor(R.color.pending_app_color));
                    float size = mContext.getResources().getDimension(R.dimen.bonus_text_size);
                    tv_play_pass.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
            else if (actionID == 94) {
                result_footer_parent.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setText("Add Cash");
                yesButton.setText("Cancel Redeem");
                gamePassStripLL.setVisibility(View.GONE);
            } else if (actionID == 108) {
                result_footer_parent.setVisibility(View.VISIBLE);
                gamePassStripLL.setVisibility(View.GONE);
                gampePassStripAddon.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                timerProgressFrame.setVisibility(View.GONE);
                ab_testing_container.setVisibility(View.VISIBLE);
                View resultExpView = resultDialogFragment.getInflater().inflate(R.layout.start_new_game_with_playpass, null);
                Button entry50Button = resultExpView.findViewById(R.id.declaration_tips);
                Button entry100Button = resultExpView.findViewById(R.id.play_again);
                Button upsellButton = resultExpView.findViewById(R.id.playpass_view_2);
                Button upsellLobby = resultExpView.findViewById(R.id.playpass_view);
                ConstraintLayout gamePassParent = resultExpView.findViewById(R.id.gamepass_container_parent);
                Pair<GameDef,GameDef> gameDefs = this.table.getEntryGameDefs();
                if (gameDefs == null){
                    result_footer_parent.setVisibility(View.GONE);
                    return;
                }
                entry50Button.setText("Entry ₹"+(int)gameDefs.first.getBet());
                entry100Button.setText("Entry  ₹"+(int)gameDefs.second.getBet());
                GamePassUtils obj2 = GamePassUtils.INSTANCE;
                boolean firstHasPlayPass = obj2.hasPassForGame(this.table.getEntryGameDefs().first.getGid(),PlayerRepository.getGamePasses());
                boolean secondHasPlayPass = obj2.hasPassForGame(this.table.getEntryGameDefs().second.getGid(),PlayerRepository.getGamePasses());
                GameDef firstGameDef = this.table.getEntryGameDefs().first;
                GameDef secondGameDef = this.table.getEntryGameDefs().second;

                // Pass buttons hide when both entries or neither have a pass, or both share a gid;
                // in that case the strip shows unless neither has a pass. If only one entry has a
                // pass, both entry buttons shrink to _100sdp and the matching pass button reads
                // "PlayPass available".
                if ((firstHasPlayPass && secondHasPlayPass) || (!firstHasPlayPass && !secondHasPlayPass) ||  (firstGameDef.getGid() == secondGameDef.getGid())){
                    upsellButton.setVisibility(View.GONE);
                    upsellLobby.setVisibility(View.GONE);
                    gamePassStripLL.setVisibility(View.VISIBLE);
                    gampePassStripAddon.setVisibility(View.VISIBLE);
                    if (!firstHasPlayPass && !secondHasPlayPass) {
                        gamePassStripLL.setVisibility(View.GONE);
                        gampePassStripAddon.setVisibility(View.GONE);
                    }
                } else if (firstHasPlayPass) {
                    int spacePX = R.dimen._100sdp;
                    setButtonWidth(entry50Button, spacePX);
                    setButtonWidth(entry100Button, spacePX);
                    upsellButton.setVisibility(View.VISIBLE);
                    upsellLobby.setVisibility(View.GONE);
                    upsellButton.setText("PlayPass available");
                } else {
                    int spacePX = R.dimen._100sdp;
                    setButtonWidth(entry50Button, spacePX);
                    setButtonWidth(entry100Button, spacePX);
                    upsellButton.setVisibility(View.GONE);
                    upsellLobby.setVisibility(View.VISIBLE);
                    upsellLobby.setText("PlayPass available");
                }

                CustomFontUtils.getInstance().applyFont(this.mContext, entry50Button,3);
                CustomFontUtils.getInstance().applyFont(this.mContext, entry100Button,3);
                CustomFontUtils.getInstance().applyFont(this.mContext, upsellButton,3);
                CustomFontUtils.getInstance().applyFont(this.mContext, upsellLobby,3);
                upsellButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.playpass_available_text_size));
                upsellLobby.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.playpass_available_text_size));

                ab_testing_container.addView(resultExpView);
                entry50Button.setBackground(ResourcesCompat.getDrawable(this.mContext.getResources(), R.drawable.generic_button_2_bg, this.mContext.getTheme()));
                entry50Button.setTextColor(ContextCompat.getColor(this.mContext, R.color.generic_button_2_bg));
                entry100Button.setBackground(ResourcesCompat.getDrawable(this.mContext.getResources(), R.drawable.generic_yes_button_selector, this.mContext.getTheme()));
                entry100Button.setTextColor(ContextCompat.getColor(this.mContext, R.color.result_window_yes_button_text_color));
                // Same gid for both entries: only the first button stays, styled as the primary
                // button; its baseline constraint is cleared and equal vertical margins are set so
                // it sits on its own.
                if (gameDefs.first.getGid() == gameDefs.second.getGid() ) {
                    entry100Button.setVisibility(View.GONE);
                    entry50Button.setBackground(ResourcesCompat.getDrawable(this.mContext.getResources(), R.drawable.generic_yes_button_selector, this.mContext.getTheme()));
                    entry50Button.setTextColor(ContextCompat.getColor(this.mContext, R.color.result_window_yes_button_text_color));
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(gamePassParent);
                    if (constraintSet.getConstraint(entry50Button.getId()).layout.baselineToBaseline != ConstraintSet.UNSET) {
                        constraintSet.clear(entry50Button.getId(), ConstraintSet.BASELINE);
                    }
                    constraintSet.applyTo(gamePassParent);
                    int marginBottom = this.mContext.getResources().getDimensionPixelSize(R.dimen.game_alert_rl_margin_bottom);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)entry50Button.getLayoutParams();
                    layoutParams.setMargins(0, marginBottom, 0, marginBottom);
                    entry50Button.setLayoutParams(layoutParams);
                }
                // The higher button gets vertical margins in every case except when exactly one
                // entry has a pass and both share a gid.
                if ((firstHasPlayPass && secondHasPlayPass) || (!firstHasPlayPass && !secondHasPlayPass) || (firstGameDef.getGid() != secondGameDef.getGid())){
                    int marginBottom = this.mContext.getResources().getDimensionPixelSize(R.dimen.game_alert_rl_margin_bottom);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) entry100Button.getLayoutParams();
                    layoutParams.topMargin = marginBottom;
                    layoutParams.bottomMargin = marginBottom;
                    entry100Button.setLayoutParams(layoutParams);

                }
                // The higher button joins the second definition and the other replays the first;
                // each tap turns both buttons off for 500 ms.
                entry100Button.setOnClickListener(v-> onHigherUpsellClick(gameDefs, secondGameDef, entry100Button, entry50Button, v));
                entry50Button.setOnClickListener(v-> onSameUpsellClick(gameDefs, firstGameDef, entry100Button, entry50Button, v));
            }
            else if (actionID == 109) {
                result_footer_parent.setVisibility(View.VISIBLE);
                ab_testing_container.setVisibility(View.VISIBLE);
                View resultExpViewNew = resultDialogFragment.getInflater().inflate(R.layout.start_new_game_with_playpass, null);
                Button cashAddButton = resultExpViewNew.findViewById(R.id.declaration_tips);
                Button playAddButton = resultExpViewNew.findViewById(R.id.play_again);
                Button upsellButtonNew = resultExpViewNew.findViewById(R.id.playpass_view);
                TextView viewOR = resultExpViewNew.findViewById(R.id.or_textview);
                ConstraintLayout gamePassParent = resultExpViewNew.findViewById(R.id.gamepass_container_parent);
                viewOR.setVisibility(View.VISIBLE);
                cashAddButton.setText("Add Cash");
                cashAddButton.setBackgroundResource(R.drawable.result_footer_no_btn_bg);
                cashAddButton.setTextColor(ContextCompat.getColor(mContext, R.color.whitecolor));
                CustomFontUtils.getInstance().applyFont(this.mContext, cashAddButton,3);
                CustomFontUtils.getInstance().applyFont(this.mContext, playAddButton,3);
                CustomFontUtils.getInstance().applyFont(this.mContext, upsellButtonNew,3);
                CustomFontUtils.getInstance().applyFont(this.mContext, viewOR,3);
                ab_testing_container.addView(resultExpViewNew);
                //changing resultFooterDescription layout params
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(resultFooterParent);
                constraintSet.connect(resultFooterDescription.getId(), ConstraintSet.START, resultFooterParent.getId(), ConstraintSet.START);
                constraintSet.connect(resultFooterDescription.getId(), ConstraintSet.BOTTOM, resultFooterParent.getId(), ConstraintSet.BOTTOM);
                constraintSet.applyTo(resultFooterParent);
                // changing add cash button layout params
                ConstraintSet constraintSet1 = new ConstraintSet();
                constraintSet1.clone(gamePassParent);
                constraintSet1.connect(cashAddButton.getId(), ConstraintSet.END, viewOR.getId(),ConstraintSet.START);
                constraintSet1.connect(viewOR.getId(),ConstraintSet.END,playAddButton.getId(),ConstraintSet.START);
                constraintSet1.applyTo(gamePassParent);
                cashAddButton.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.generic_button_2_bg, mContext.getTheme()));
                cashAddButton.setTextColor(ContextCompat.getColor(mContext, R.color.generic_button_2_bg));
                playAddButton.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.generic_yes_button_selector, mContext.getTheme()));
                playAddButton.setTextColor(ContextCompat.getColor(mContext, R.color.result_window_yes_button_text_color));
                upsellButtonNew.setTextColor(ContextCompat.getColor(mContext, R.color.split_play_pass_text_color));
                upsellButtonNew.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.split_play_pass_bg, mContext.getTheme()));
                gamePassStripLL.setVisibility(View.GONE);
                gampePassStripAddon.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                timerProgressFrame.setVisibility(View.GONE);
                cashAddButton.setOnClickListener(v -> onLobbyClick(cashAddButton, playAddButton, v));
                Pair<GameDef, GameDef> gameDefsNew = this.table.getEntryGameDefs();
                if (gameDefsNew != null && gameDefsNew.second != null) {
                    GameDef upsellGameDef = this.table.getEntryGameDefs().second;
                    // The bet is cast to int for the label, so 25.0 shows as "Play ₹25 Pool".
                    playAddButton.setText("Play ₹" + (int) upsellGameDef.getBet() + " Pool");
                    upsellButtonNew.setVisibility(View.VISIBLE);
                    GameDefStatus upsellGameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(upsellGameDef);
                    if (GamePassUtils.INSTANCE.hasPassForGame(Integer.parseInt(upsellGameDefStatus.getGameDefID()), PlayerRepository.getGamePasses())) {
                        upsellButtonNew.setText("PlayPass Available");
                    } else {
                        upsellButtonNew.setText("Recommended");
                    }

                    playAddButton.setOnClickListener(v -> onInsufficientBalanceClick(upsellGameDef, upsellGameDefStatus, cashAddButton, playAddButton, v));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Replaces the footer's status line (the message that updateFooterForAction shows). */
    public void updateStatusText(String text) {
        this.messageToBeDisplayed = text;
        // Before the first showFooter the description view is null and only the field changes; a
        // later showFooter overwrites the field from its own message argument.
        if (resultFooterDescription != null) {
            resultFooterDescription.setText(text);
        }
    }

    /**
     * Entry point for every footer state. The id and message are stored first, with the message's
     * double newlines collapsed. View setup runs only when the id is not -1 and the dialog and
     * message are non-null. Then each view is fetched from the dialog again, both buttons become
     * invisible but clickable, and the countdown frame, strips and layout container are hidden
     * before the branch logic runs. Typefaces and applyResultStyle come last, so their backgrounds
     * and colours replace those set inside a branch, such as the yes background from
     * showLobbyFooter.
     */
    public void showFooter(int actionID, String message) {
        this.actionID = actionID;
        gameType = table.getGameType();
        this.messageToBeDisplayed = normalizeNewlines(message);
        if (this.actionID != -1 && table != null &&
                resultDialogFragment != null && message != null) {
            yesButton = resultDialogFragment.getYesButton();
            noButton = resultDialogFragment.getNoButton();
            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);
            yesButton.setVisibility(View.INVISIBLE);
            noButton.setVisibility(View.INVISIBLE);
            yesButton.setClickable(true);
            noButton.setClickable(true);
            resultFooterDescription = resultDialogFragment.getFooterStatusDesc();
            result_footer_parent = resultDialogFragment.getTableFooterLayout();
            timerProgressFrame = resultDialogFragment.getTimerProgressFrame();
            timerProgressFrame.setVisibility(View.GONE);
            timerProgressCounter = resultDialogFragment.getTimerValueView();
            tv_play_pass = resultDialogFragment.getPlayPassView();
            reMatchProgressBar = resultDialogFragment.getProgressBar();
            gamePassStripLL = resultDialogFragment.getGamePassStrip();
            gampePassStripAddon = resultDialogFragment.getGamePassStripAddon();
            prefixImage = resultDialogFragment.getPrefixImage();
            gampePassStripAddon.setVisibility(View.GONE);
            gamePassStripLL.setVisibility(View.GONE);
            ab_testing_container = resultDialogFragment.getAbTestingLayout();
            ab_testing_container.setVisibility(View.GONE);
            resultFooterParent = resultDialogFragment.getFooterLayoutView();
            updateFooterForAction();
            TypefaceManager typefaceManager = TypefaceManager.INSTANCE;
            typefaceManager.applyTypefaceToViews(yesButton,2);
            typefaceManager.applyTypefaceToViews(noButton,2);
            typefaceManager.applyTypefaceToViews(timerProgressCounter,2);
            typefaceManager.applyTypefaceToViews(resultFooterDescription,2);
            typefaceManager.applyTypefaceToViews(tv_play_pass,3);
            applyResultStyle();
        }
    }



    /**
     * The table argument decides the branch, while navigateWithRedirection and showFooter act on
     * the manager's own table field. Tourney tables leave through their redirection. Other tables
     * dismiss any immersive dialog, end the game switch, clear the table and show the play-again
     * footer.
     */
    public void handleTableExit(Table table) {
        try {
            timerProgressFrame.setVisibility(View.GONE);
            if (table.isTourney()) {
                navigateWithRedirection();
                hideFooter();
            } else {
                GameImmersiveDialogFragment rejoin = TableUtil.getInstance().getImmersiveDialogFragment(table);
                if (rejoin != null) rejoin.dismiss();
                GameSwitchUtil.INSTANCE.handleGameEnd(table);
                TableUtil.getInstance().clearTable(table);
                showFooter(6, TableUtil.getInstance().getResultMessage(table).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the table's result state and shows the leave button if a result dialog is registered;
     * failures go to RummyLogger rather than the stack trace.
     */
    public final void resetResultState() {
        try {
            TableUtil.getInstance().clearResultState(table);
            showLeaveButtonIfPresent();
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }


    /**
     * When the table holds a challenge request, the current footer is relabelled Reject/Accept and
     * the countdown reseeded from its time. The action id and the timer are left alone, so taps
     * and ticks follow whatever id is already stored. Without a request the challenge ack and
     * request are cleared and the footer falls back to play again (id 6).
     */
    public void onChallengeMessage(String message) {
        ChallengeRequest challengeRequest = table.getChallengeRequest();
        if (challengeRequest != null) {
            resultFooterDescription.setText(message);
            noButton.setText("Reject");
            yesButton.setText("Accept");
            table.setCountdown(challengeRequest.getChallengeTime());
            GamePassUtils obj = GamePassUtils.INSTANCE;
            int gameID = Integer.parseInt(table.getGameDefStatus().getGameDefID());
            if(obj.hasPassForGame(gameID,PlayerRepository.getGamePasses())){
                gamePassStripLL.setVisibility(View.VISIBLE);
                tv_play_pass.setText("PlayPass Available");
                gampePassStripAddon.setVisibility(View.VISIBLE);
                resultFooterDescription.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            }
        } else {
            table.setChallengeAckReceived(false);
            table.setChallengeRequest(null);
            GameSwitchUtil.INSTANCE.handleGameEnd(table);
            showFooter(6, TableUtil.getInstance().getResultMessage(table).toString());
        }
    }

    /**
     * Server-driven rejoin countdown, ignored unless the footer is in action 9. An open rejoin
     * dialog takes the value first; otherwise the footer ring shows it unless the table hides
     * rejoin. The bar uses the raw value against the result-timeout max from
     * startRematchCountdown, so 12 seconds left of 30 fills 12/30.
     */
    public void onRejoinCountdown(int countdown) {
        if (actionID != 9)
            return;
        try {
            GameSwitchUtil.INSTANCE.handleRejoin(table, countdown);
            RejoinDialogFragment rejoin = TableUtil.getInstance().getRejoinDialogFragment(table);
            if (rejoin != null) {
                rejoin.updateCountdown(countdown, table.isRejoinHidden());
            } else if (!table.isRejoinHidden()) {
                timerProgressFrame.setVisibility(View.VISIBLE);
                reMatchProgressBar.setVisibility(View.VISIBLE);
                reMatchProgressBar.setProgress(countdown);
                timerProgressCounter.setText(String.valueOf(countdown));
            } else {
                timerProgressFrame.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the result theme to the footer, buttons, counter and ring; every view must already
     * be fetched by showFooter.
     */
    public final void applyResultStyle() {
        this.result_footer_parent.setBackgroundResource(R.drawable.result_confirmation_footer_border);
        this.yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
        int yesTextColor = R.color.result_window_yes_button_text_color;
        this.yesButton.setTextColor(ContextCompat.getColor(mContext, yesTextColor));
        // The variable holds a drawable resource that becomes the no button's background.
        int noTextColor = R.drawable.result_footer_no_btn_bg;
        this.noButton.setBackgroundResource(noTextColor);
        int timerProgressTextColor = R.color.result_window_status_text_color;
        this.timerProgressCounter.setTextColor(ContextCompat.getColor(mContext, timerProgressTextColor));
        int progressDrawable = R.drawable.circ_prog_bar;
        this.reMatchProgressBar.setProgressDrawable(ResourcesCompat.getDrawable(this.mContext.getResources(), progressDrawable, mContext.getTheme()));
    }

    /**
     * Buttons are matched by identity against the current yes/no fields, and each branch keys on
     * the stored action id; buttons in the inflated 108/109 layouts have their own lambdas and
     * never reach here. Any exception is logged.
     */
    @Override
    public void onClick(View v) {
        try {
        if (v == yesButton) {
            // Yes on action 8. A cash game with an exit message closes the channel, shows a toast
            // and stops. With a play pass, the challenge result or the rematch pass dialog
            // decides. Otherwise an accept (challenge mode) or request message is sent with the
            // game id, play-now is marked sent and both buttons are hidden.
            if (actionID == 8) {
                if(table.getGameDefStatus().isCashGame()) {
                    String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
                    if (!TextUtils.isEmpty(statusMessage)) {
                        IOChannelUtilsKt.closeChannel(table);
                        baseGameFragment.showToast(statusMessage);
                        return;
                    }
                }
                GamePassUtils obj = GamePassUtils.INSTANCE;
                int gameID = Integer.parseInt(table.getGameDefStatus().getGameDefID());
                if(obj.hasPassForGame(gameID,PlayerRepository.getGamePasses())){
                    if (table.isChallengeMode()) {
                        showChallengeResult();
                    } else{
                        showRematchGamePass();
                    }
                } else {
                    GameEncoderInt gameEncoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                    String message = (table.isChallengeMode() ? GameProtocolConstants.CHALLENGE_ACCEPT : GameProtocolConstants.CHALLENGE_REQUEST) + table.getGameId();
                    MessageSendHandler.getInstance().sendGameMessage(table, message);
                    if (table.isChallengeMode()) {
                        CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("Accept", 17, table.getGameDefStatus(),null,null,"NA",null,null,null));
                    } else {
                        CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("Yes", 16, table.getGameDefStatus(),null,null, "NA",null,null,null));
                    }
                    table.setPlayNowSent(true);
                    yesButton.setVisibility(View.INVISIBLE);
                    noButton.setVisibility(View.INVISIBLE);
                    // Clamping to 0 keeps the timer out of its -1 ending branch: the next tick
                    // shows 0 and starts the channel when the session has not ended.
                    if (table.getCountdown() < 0){
                        table.setCountdown(0);
                    }
                    if (table.isChallengeMode()) {
                        if (table.getCountdown() < 0){
                            table.setCountdown(0);
                        }
                        BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                        baseGameFragment.clearPendingActions();
                        baseGameFragment.setTableState(table, 0);
                        baseGameFragment.dismissPopups();
                        baseGameFragment.refreshTable();
                        // The table key is saved before updateRematchState and written back after,
                        // so the table keeps the same key after the call.
                        String key = table.getTableKey();
                        TableUtil.getInstance().updateRematchState(true, table);
                        table.setTableKey(key);
                        GameAlertDialogFragment fragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                        if (fragment != null) fragment.dismiss();
                    }
                }
            } else if (actionID == 9) {
                sendRejoinRequest();
            } else if (actionID == 5) {
                if(table.getGameDefStatus().isCashGame()) {
                    String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
                    if (!TextUtils.isEmpty(statusMessage)) {
                        IOChannelUtilsKt.closeChannel(table);
                        baseGameFragment.showToast(statusMessage);
                        return;
                    }
                }
                showFooter(6, TableUtil.getInstance().getResultMessage(table).toString());
                TableUtil.getInstance().clearResultState(table);
                GameAlertDialogFragment fragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.REFAILED_DIALOG);
                if (fragment != null) {
                    fragment.dismiss();
                }
            } else if (actionID == 28) {
                BaseGameFragment gameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                gameFragment.cleanupTable();
                showGameEndMessage();
                gameFragment.closeTable(table, 100, GameConstants.Redirection.None);
                hideFooter();
            } else if (actionID == 35){
                try {
                    BaseGameFragment gameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                    // With more than one table open, cleanup, the lobby and the close are posted
                    // to the game fragment's view queue; with one table they run at once, closing
                    // before the lobby opens. If getView returns null, the inner catch logs it and
                    // hideFooter is skipped.
                    if (applicationContainer.getGameTablesMap()!=null && applicationContainer.getGameTablesMap().size() >1) {
                        gameFragment.getView().post(new Runnable() {
                            @Override
                            public void run() {
                                gameFragment.cleanupTable();
                                ConfigRummy.getInstance().getRummyCallbacks().openLobbyScreen(mContext);
                                gameFragment.closeTable(table, 100, GameConstants.Redirection.None);
                            }
                        });
                    }
                    else {
                        gameFragment.cleanupTable();
                        gameFragment.closeTable(table, 100, GameConstants.Redirection.None);
                        ConfigRummy.getInstance().getRummyCallbacks().openLobbyScreen(mContext);
                    }
                    hideFooter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (actionID == 23) {
                BaseGameFragment gameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                gameFragment.showAccessRestrictedMessage(table, GameConstants.Redirection.Game);
                hideFooter();
            }  else if (actionID == 43) {
                BaseGameFragment gameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                gameFragment.showAccessRestrictedMessage(table, GameConstants.Redirection.Lobby);
                hideFooter();
            } else if (actionID == 39) {
                resultDialogFragment.dismiss();
                hideFooter();
                GameConstants.Redirection redirection = TableUtilKt.INSTANCE.getRedirection(table);
                BaseGameFragment gameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                gameFragment.showAccessRestrictedMessage(table, redirection);
            } else if (actionID == 7) {
                resultDialogFragment.dismiss();
                hideFooter();
                BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                baseGameFragment.closeTable(table, 100,GameConstants.Redirection.Game);
            } else if (actionID == 6) {
                if(table.getGameDefStatus().isCashGame()) {
                    String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
                    if (!TextUtils.isEmpty(statusMessage)) {
                        baseGameFragment.showToast(statusMessage);
                        return;
                    }
                }
                GameDef gameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
                GamePassUtils obj = GamePassUtils.INSTANCE;
                int gameID = Integer.parseInt(table.getGameDefStatus().getGameDefID());
                if (obj.hasPassForGame(gameID,PlayerRepository.getGamePasses())) {
                    baseGameFragment.showPlayPassDialog(gameDef, 1, "NA", null, new SelectedPlayPass() {
                        @Override
                        public void onPassSelected(@Nullable JoinGameParam passUsed) {
                            table.setVoucherCode(passUsed == null ? null : passUsed.getVoucherCode());
                            table.setPlayPassUsed(passUsed != null && passUsed.getIsGamePass());
                            dismissAndCloseChannel();
                        }

                        @Override
                        public void onPassDismissed() {
                            getResultDialogFragment(ResultFooterViewManager.this).dismiss();
                            hideFooter();
                            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Game);
                        }
                    }, new GameConfirmationDismissListener() {
                        @Override
                        public void onConfirmed() {

                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
                    // The click event is logged after the pass dialog has been asked to show.
                    trackPlayNowClick(table, "Result", "NA");
                } else {
                    GameDefValidations.GameJoinValidationValue gameJoinValidation;
                    boolean isAddCashRound = false;
                    if (table.getGameDefStatus().isCashGame()) {
                        gameJoinValidation = new GameDefValidations().getGameJoinValidation(gameDef, 1, null, PlayerRepository.getGamePasses());
                        String lockType = gameJoinValidation.getLockType();
                        if (lockType.equalsIgnoreCase("addCash")) {
                            isAddCashRound = true;
                        }
                    } else {
                        isAddCashRound = !LobbyUtils.getInstance().hasSufficientBalance(table);
                    }
                    if (isAddCashRound) {
                        hideFooter();
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showAddCashScreen(table);
                        return;
                    }
                    CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent
                            ("play", 6, table.getGameDefStatus(),table.getVoucherCode(), null,"NA",null,null,null));
                    if (table.isGamePassEnabled()) {
                        if (TableUtil.getInstance().findMatchingGame(table, table.getGameDefStatus()) == null) {
                            GameAlertDialogFragment fragment = new GameAlertDialogFragment(mContext, table, 51);
                            fragment.setOnButtonClickListener(new GameAlertDialogFragment.OnButtonClickListener() {

                                @Override
                                public void onConfirm() {

                                }
                                @Override
                                public void onCancel() {
                                    CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent
                                            ("play", 6, table.getGameDefStatus(),table.getVoucherCode(), null, "NA",null,null,null));
                                    dismissAndCloseChannel();
                                }
                            });
                            fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "GameAlertDialogFragment");
                        } else {
                            dismissAndCloseChannel();
                        }
                    } else {
                        dismissAndCloseChannel();
                    }
                }
            } else if (actionID == 93) {
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showAccessRestrictedMessage(table, GameConstants.Redirection.Lobby);
                hideFooter();
                AddCashBonus addCashBonus = PlayerRepository.INSTANCE.getAddCashBonusLiveData().getValue();
                if (addCashBonus!=null && !TextUtils.isEmpty(addCashBonus.getBonusCode())){
                    try{
                        String fullString = addCashBonus.getPurchaseAmount();
                        int amount = Integer.parseInt(fullString);
                        String message = addCashBonus.getBonusCode();
                        ConfigRummy.getInstance().getRummyCallbacks().openAddCash(mContext,amount,"BuyChips");
                    }catch (Exception e){
                        e.printStackTrace();
                        ConfigRummy.getInstance().getRummyCallbacks().openLobbyScreen(mContext);
                    }

                }else{
                    ConfigRummy.getInstance().getRummyCallbacks().openLobbyScreen(mContext);
                }
            } else if (actionID == 94) {
                // An empty redeem list shows the no-cancel alert and stops; otherwise the cancel
                // dialog is built, registered with the container and set up.
                if (PlayerRepository.INSTANCE.getRedeemRequests().size() == 0) {
                    new GameAlertDialogFragment(mContext, table, GameDialogConstants.NO_REDEEM_CANCEL_AVAILABLE, this.mContext.getResources().getString(R.string.no_cancel_redeems)).show(((FragmentActivity) mContext).getSupportFragmentManager(), "GameAlertDialogFragment");
                    return;
                }
                RedeemCancelRequestsDialog redeemCancelRequestsDialog = new RedeemCancelRequestsDialog(mContext, "GameTableResult", table);
                applicationContainer.setRedeemCancelRequestsDialog(redeemCancelRequestsDialog);
                redeemCancelRequestsDialog.setupView();
            }
        } else if (v == noButton) {
            // No on action 8: in challenge mode only the reject message is sent. Otherwise the
            // game ends and the footer switches to id 6 before the table timer is cancelled and
            // the channel closed; the timer also stops itself on its next tick once the id is no
            // longer 8.
            if (actionID == 8) {
                if (table.isChallengeMode()) {
                    String message = GameProtocolConstants.CHALLENGE_REJECT + table.getGameId();
                    MessageSendHandler.getInstance().sendGameMessage(table, message);
                } else {
                    GameSwitchUtil.INSTANCE.handleGameEnd(table);
                    showFooter(6, TableUtil.getInstance().getResultMessage(table).toString());
                    table.getTimer().cancel();
                    table.closeGameChannel();
                    table.resetTableState();
                }
            } else if (actionID == 9) {
                // No on action 9 declines the rejoin.
                handleGameEndLost();
            } else if (actionID == 28) {
                GameConstants.Redirection redirection = TableUtilKt.INSTANCE.getRedirection(table);
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, redirection);
                hideFooter();
            } else if (actionID == 35){
                hideFooter();
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Game);
            } else if (actionID == 6) {
                hideFooter();
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Game);
            }
            else if (actionID == 94) {
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showAccessRestrictedMessage(table, GameConstants.Redirection.Lobby);
                ConfigRummy.getInstance().getRummyCallbacks().openLobbyScreen(mContext);
            }

        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    }
    /**
     * Clears pending actions, state, popups and rematch mode on the game fragment and table before
     * a join activity starts. clearTable runs last, after the refailed dialog is dismissed. The
     * fragment is fetched again here, not taken from the cached field.
     */
    public final void cleanupAndClose() {
        BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
        baseGameFragment.clearPendingActions();
        baseGameFragment.setTableState(table, 0);
        baseGameFragment.dismissPopups();
        baseGameFragment.refreshTable();
        baseGameFragment.prepareForNewGame(table);
        TableUtil.getInstance().updateRematchState(false, table);
        GameAlertDialogFragment fragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.REFAILED_DIALOG);
        if (fragment != null) {
            fragment.dismiss();
        }
        TableUtil.getInstance().clearTable(table);
    }
    /**
     * Starts the one-second countdown for actions 8 and 9. Result state is cleared and any
     * previous timer on the table cancelled, so each table runs at most one. The task runs on the
     * Timer thread and posts all view and table work to the main looper. It is stored on the table
     * and scheduled to run after 1 ms and then every 1000 ms.
     */
    public final void startCountdownTimer() {
        TableUtil.getInstance().clearResultState(table);
        if (table.getTimer() != null) {
            table.getTimer().cancel();
        }
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The action id is read again on every tick, so after showFooter switches to
                // an id other than 8 or 9 the timer cancels itself on the next tick.
                if (getActionId(ResultFooterViewManager.this) == 8) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            CommonMethods.log("GameAlert Dialog game server count down is " + table.getCountdown());
                            // Starting from a challenge time of 3, the ticks show 3, 2, 1 and 0
                            // (starting the channel at 0); the next tick sees -1, ends the
                            // rematch, falls back to play again unless the session ended, and
                            // cancels the timer.
                            if (table.getCountdown() == -1) {
                                hideFooter();
                                if (!table.isSessionEnded()) {
                                    GameSwitchUtil.INSTANCE.handleGameEnd(table);
                                    TableUtil.getInstance().clearTable(table);
                                    showFooter(6, TableUtil.getInstance().getResultMessage(table).toString());
                                }
                                invokeResetResultState(ResultFooterViewManager.this);
                                table.getTimer().cancel();
                            } else if (table.getCountdown() >= 0) {
                                // While a rematch-in-process dialog is showing, its toast is
                                // refreshed with <COUNTDOWNTIME> replaced by the current count.
                                GameAlertDialogFragment fragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.DIALOG_TYPE_REMATCH_REQUEST_IN_PROCESS);
                                if (fragment != null && fragment.getDialog() != null) {
                                    String displayMessage = StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_REMATCH_REQUEST_SENDING_MESSAGE);
                                    String rematchTime = String.valueOf(table.getCountdown());
                                    displayMessage = displayMessage.replace("<COUNTDOWNTIME>", rematchTime);
                                    fragment.showToastMessage(displayMessage);
                                }
                                getTimerProgressFrame(ResultFooterViewManager.this).setVisibility(View.VISIBLE);
                                getTimerProgressCounter(ResultFooterViewManager.this).setText(String.valueOf(table.getCountdown()));
                                getReMatchProgressBar(ResultFooterViewManager.this).setVisibility(View.VISIBLE);
                                if (table.getChallengeRequest() != null) {
                                    // The challenge time is written back from the countdown at the
                                    // end of every tick, so the bar follows the count against the
                                    // max set at start.
                                    getReMatchProgressBar(ResultFooterViewManager.this).setProgress((table.getChallengeRequest().getChallengeTime()));
                                }
                                if (table.getCountdown() == 0) {
                                    try {
                                        if (!table.isSessionEnded()) {
                                            IOChannelUtilsKt.startChannel(table);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    if (table.isRematchInProgress()) {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematchProgress(table.getCountdown()));
                                    } else {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematch(table.getCountdown()));
                                    }
                                }
                            } else {
                                if (getTimerProgressFrame(ResultFooterViewManager.this).getVisibility() == View.VISIBLE)
                                    getTimerProgressFrame(ResultFooterViewManager.this).setVisibility(View.GONE);
                            }
                            // The decrement runs on every tick, including the ending one, and is
                            // mirrored into the challenge request whenever one exists.
                            table.setCountdown(table.getCountdown() - 1);
                            if (table.getChallengeRequest() != null) {
                                table.getChallengeRequest().setChallengeTime(table.getCountdown());
                            }
                            if (table.isChallengeMode() && table.getChallengeRequest() != null) {
                                table.getChallengeRequest().setChallengeTime(table.getCountdown());
                            }
                        }
                    });
                } else if (getActionId(ResultFooterViewManager.this) == 9) {
                    // Only tourney tables are handled here, counting down from 20 and navigating
                    // away after 0 unless rejoin is hidden. Non-tourney tables post nothing and
                    // the timer keeps running, since their count comes through onRejoinCountdown.
                    if (table.isTourney()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (table.getCountdown() < 0) {
                                    getTimerProgressFrame(ResultFooterViewManager.this).setVisibility(View.GONE);
                                    if (!table.isRejoinHidden()) {
                                        if (table.isTourney()) {
                                            invokeNavigateWithRedirection(ResultFooterViewManager.this);
                                            hideFooter();
                                        }
                                    }
                                    table.getTimer().cancel();
                                } else {
                                    if (!table.isRejoinHidden()) {
                                        getTimerProgressFrame(ResultFooterViewManager.this).setVisibility(View.VISIBLE);
                                        getReMatchProgressBar(ResultFooterViewManager.this).setVisibility(View.VISIBLE);
                                        getReMatchProgressBar(ResultFooterViewManager.this).setProgress((table.getCountdown()));
                                        getTimerProgressCounter(ResultFooterViewManager.this).setText(String.valueOf(table.getCountdown()));
                                    } else {
                                        getTimerProgressFrame(ResultFooterViewManager.this).setVisibility(View.GONE);
                                    }
                                }
                                table.setCountdown(table.getCountdown() - 1);
                            }
                        });
                    }
                } else {
                    timer.cancel();
                }
            }
        };
        // The task is stored on the table before scheduling, and the timer after, so a later
        // startCountdownTimer can cancel it.
        table.setTimerTask(timerTask);
        timer.schedule(table.getTimerTask(), 1, 1000);
        table.setTimer(timer);
    }
    /**
     * Dismisses the result dialog, hides the footer and switches the table connection with the
     * Result connection type, keeping the player on this table for the next round.
     */
    public void dismissAndCloseChannel() {
        GameImmersiveDialogFragment fragment = getResultDialogFragment(ResultFooterViewManager.this);
        if (fragment != null) {
            fragment.dismiss();
        }
        hideFooter();
        IOChannelUtilsKt.switchTableConnection(table, 0, GameConstants.ConnectionType.Result, false, false, false, false);
    }

    /**
     * Picks the won message (cash or play version) or the lost message and fills in the opponent's
     * name. The challenge dialog shows only in challenge mode with a live request, and any earlier
     * dialog of that type is dismissed first so only one is open. Failures, including a null
     * template or name, go to the DisplayUtils handler.
     */
    public final void showChallengeResult() {
        try {

            String message;
            if (table.isWinner()) {
                if (table.getGameDefStatus().isCashGame()) {
                    message = StringManager.getInstance().getGameData().get(GameStrings.CHALLENGE_REQUEST_GAME_WON_MSG);
                } else {
                    message = StringManager.getInstance().getGameData().get(GameStrings.CHALLENGE_REQUEST_GAME_WON_MSG_PLAY);
                }
                String dashedPlayerName = table.getOpponentName();
                message = message.replace("<OPPONENTPLAYERNAME>", dashedPlayerName);
            } else {
                message = StringManager.getInstance().getGameData().get(GameStrings.CHALLENGE_REQUEST_GAME_LOST_MSG);
                String dashedPlayerName = table.getOpponentName();
                message = message.replace("<OPPONENTPLAYERNAME>", dashedPlayerName);
            }
            if ((table.isChallengeMode())) {
                if (table.getChallengeRequest() != null) {
                    GameAlertDialogFragment fragment1 = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG);
                    if (fragment1 != null) {
                        fragment1.dismiss();
                    }
                    GameAlertDialogFragment fragment = new GameAlertDialogFragment(baseGameFragment.requireContext(),table, GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG, message);
                    fragment.setMessageToBeDisplayed(message);
                    fragment.show(((FragmentActivity) baseGameFragment.requireContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getAppContext(), e);
        }
    }

    /**
     * Dismisses any open rematch-gamepass dialog, then shows a new one with the configured message
     * so there is only one at a time.
     */
    public final void showRematchGamePass() {
        try {
            GameAlertDialogFragment fragment1 = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.REQUEST_REMATCH_GAMEPASS);
            if (fragment1 != null) {
                fragment1.dismiss();
            }
            String message;
            message = StringManager.getInstance().getGameData().get(GameStrings.REQUEST_REMATCH_GAMEPASS);
            GameAlertDialogFragment fragment = new GameAlertDialogFragment(baseGameFragment.requireContext(),table, GameDialogConstants.REQUEST_REMATCH_GAMEPASS, message);
            fragment.setMessageToBeDisplayed(message);
            fragment.show(((FragmentActivity) baseGameFragment.requireContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the result dialog registered for the table through TableUtil rather than the field;
     * nothing happens when none is registered.
     */
    public final void showLeaveButtonIfPresent() {
        ResultDialogFragment resultDialog = TableUtil.getInstance().getResultDialogFragment(table);
        if (resultDialog != null) {
            resultDialog.showLeaveButton();
        }
    }
}
