/*
 * Builds and drives the result window that appears over a game table when a deal, round or game
 * ends. It shows a ranked result list, a status strip with countdown text and an icon, the joker
 * card, a sliding wallet panel, a leaderboard points counter and one button that either leaves the
 * table or opens the split flow. The constructor captures the Table. show() marks the table as
 * showing a result. onCreateDialog configures the window, and onViewCreated runs bindViews, which
 * wires every view and fills the first data through populateResultData. Timer ticks from outside
 * call onNextGameCountdown or showResultStatus, and each call rebuilds the status strip from the
 * Table and the timers registered for it. Until onFragmentShown sets isShown, split and alert
 * requests are parked as flags on the Table, and runPostResultActions replays them once the dialog
 * is visible.
 */
package com.pelnetec.game.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.fonts.TypefaceManager;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.adapter.ResultAdapter;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.fragments.MultiGameViewFragmentPlay;
import com.pelnetec.game.gameeventmanagers.GameEventManager;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.gameswitch.GameSwitchViews;
import com.pelnetec.game.listners.GameCustomListner;
import com.pelnetec.game.pojo.DisplayText;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.pojo.HighlightedText;
import com.pelnetec.game.pojo.PlayerRankBadgeModel;
import com.pelnetec.game.result.ResultFooterViewManager;
import com.pelnetec.game.result.ResultFooterViewManagerPlay;
import com.pelnetec.game.timers.ResultTimer;
import com.pelnetec.game.timers.ResultWaitingTimer;
import com.pelnetec.game.timers.StatusTimer;
import com.pelnetec.game.tootip.SaveBetTooltipWindow;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.uiutils.SoundUtils;
import com.pelnetec.game.uiutils.StickHeaderItemDecoration;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * One instance is bound to a single Table. It keeps no result data of its own: every refresh reads
 * the Table and the timer registry again, so callers can re-run the populate and update methods as
 * often as the table changes.
 */
public class ResultDialogFragment extends GameImmersiveDialogFragment {
    /**
     * Main-thread handler that runs only the split button's pulse loop. stopSplitAnimation calls
     * removeCallbacksAndMessages(null) on it, which would also drop anything else posted here.
     * That is why the wallet auto-hide and the points counter post to their own handlers.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in onCreateDialog and used by configureDialogWindow and getDialogDecorView. Both of
     * those dereference it, so neither may run before the dialog is created.
     */
    private Dialog dialog;
    /**
     * Assigned from getContext() in onCreateDialog, not from the constructor argument, so it is
     * null between construction and dialog creation. Later code casts it to GameActivity,
     * FragmentActivity and Activity, so the hosting activity must be all of these.
     */
    protected Context context;
    /**
     * Set in onCreateView. Every findViewById-based getter below searches it again on each call,
     * so those getters only work after the view exists.
     */
    private View rootView;

    private ImageView logo;
    /**
     * The one button serves both roles. Its label and currentButtonActionType are changed together
     * by bindViews, showSplitButton and showLeaveButton, and the click handler branches only on
     * the action type, not on the text.
     */
    protected Button btn_split; // leave table
    protected TextView gameTypeText,tv_resultJoker,tourneyTimerTV;
    private TextView tv_status_text, resultTitleTv, rupees;
    protected ThreeLayerImageView iv_joker;
    private ImageView iv_result_wallet;
    protected RelativeLayout contentLayout;
    protected TextView practiceGameJokerText;
    protected TextView needMorePracticeView;
    protected ThreeLayerImageView practiceGameJoker;
    protected TextView practiceAgainView;

    private RelativeLayout rlAnchor,rl_wallet_parent,rl_switchToGame,rl_result_table_parent;
    protected View line1, line2;

    private RecyclerView recyclerView;
    private ResultAdapter resultAdapter;
    private RelativeLayout rl_wallet,bannerView;
    private TextView table_balance,table_balance_status,balance_update_message_tv;
    private ConstraintLayout cl_wallet_parent;
    private AnimatorSet animatorSet;

    protected ImageView gameEndBanner;

    private ImageView communicationCentreIv;


    private LottieAnimationView communications_anim;
    private ResultFooterViewManager resultFooterViewManager;
    private GameSwitchViews gameSwitchViews;
    /**
     * Seconds left on the tourney next-game countdown, or -1 when none is running.
     * startNextGameCountdown's ticks and the static setter write it. updateResultStatus uses it as
     * its third and last source for remaining seconds, after the result timer and the status
     * timer.
     */
    private int countDownSecondsLeft = -1;
    /**
     * Read by the button's click listener: LEAVE_TABLE leaves the table and SPLIT calls
     * requestManualSplit. It starts as LEAVE_TABLE and bindViews then sets it from the "from" tag
     * and the game type.
     */
    private ButtonActionType currentButtonActionType = ButtonActionType.LEAVE_TABLE;
    /**
     * False until onFragmentShown. While it is false, split dialogs and auto-split alerts are not
     * shown. Instead the Table gets splitRequestPending or autoSplitAlertPending, which
     * runPostResultActions consumes once this turns true.
     */
    boolean isShown = false;

    public LottieAnimationView lbIcon;
    public TextView lbPoints;
    public View line3;
    /**
     * animatePoints replaces this handler on every call. The counting runnable reads it through
     * getAnimHandler at each step, so re-posts always go to the handler created most recently.
     */
    private Handler animHandler;
    private Runnable updateTextRunnable;

    protected Table table;
    /**
     * Source tag compared case-insensitively with "Stake" and "practice" in bindViews to choose
     * the Leave Table label. It must be non-null, because equalsIgnoreCase is called on it.
     */
    private String from;
    private boolean isSaveBetAvailable;


    /**
     * Resolved once in the constructor. dismissAlerts, updateJokerView and the leave click look
     * the fragment up again instead of using this field.
     */
    protected BaseGameFragment baseGameFragment;
    protected ApplicationContainer applicationContainer;


    /**
     * Static accessors that take the instance explicitly. The anonymous listeners and runnables in
     * this class reach the live fields through them, so each read sees the value current at that
     * moment rather than one captured when the listener was made.
     */
    public static Handler getAnimHandler(ResultDialogFragment resultDialogFragment) {
        return resultDialogFragment.animHandler;
    }

    public static LottieAnimationView getCommunicationsAnimOf(ResultDialogFragment resultDialogFragment) {
        return resultDialogFragment.communications_anim;
    }


    public static ButtonActionType getButtonActionType(ResultDialogFragment resultDialogFragment) {
        return resultDialogFragment.currentButtonActionType;
    }

    /**
     * Sets the tourney countdown value that updateResultStatus reads when neither a result timer
     * nor a status timer is registered for the table.
     */
    public static void setCountDownSecondsLeft(ResultDialogFragment resultDialogFragment, int secondsLeft) {
        resultDialogFragment.countDownSecondsLeft = secondsLeft;
    }

    /**
     * Delegates to animateOut. The second argument is the view the first one moves toward, and the
     * third is the view that slides and fades.
     */
    public static void animateViewOut(ResultDialogFragment resultDialogFragment, View targetView, View viewToAnimate) {
        resultDialogFragment.animateOut(targetView, viewToAnimate);
    }

    /**
     * SPLIT and LEAVE_TABLE are the two meanings of btn_split. Only the click listener and the
     * static getter read the current value.
     */
    public enum ButtonActionType {
        SPLIT, LEAVE_TABLE
    }

    // Constructor
    public ResultDialogFragment(Context context, Table table, String from) {
        // The context argument goes only to the superclass; the context field is filled later in
        // onCreateDialog. The game activity registered for the table is dereferenced without a
        // null check, so one must exist before this dialog is constructed.
        super(context, table, PopUpElementType.ResultDialog);
        this.table = table;
        this.from = from;
        applicationContainer =(ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
    }


    /**
     * Looked up fresh on each call, so it returns null before onCreateView and reflects the
     * current view tree afterwards.
     */
    public ConstraintLayout getTableFooterLayout() {
        return rootView.findViewById(R.id.result_table_footer_layout);
    }

    /**
     * Consumes a footer result that was stored on the Table while the window could not show it.
     * The pending flag is cleared first. A non-zero id is then shown with its stored message, and
     * finally the id and message are reset so the same footer is not replayed. If showFooter
     * throws, for example before bindViews has created the manager, the reset is skipped and the
     * stored id stays.
     */
    public void clearTableResult() {
        try {
            table.setResultFooterPending(false);
            // An id of 0 means no footer is stored, so only the message and id are reset.
            if (table.getFooterResultId() != 0) {
                // Id 9 and every other non-zero id reach showFooter with the same stored message.
                if (table.getFooterResultId() == 9) {
                    resultFooterViewManager.showFooter(9, table.getFooterResultMessage());
                } else {
                    int resultId = table.getFooterResultId();
                    resultFooterViewManager.showFooter(resultId, table.getFooterResultMessage());
                }

            }
            table.setFooterResultMessage("");
            table.setFooterResultId(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LinearLayout getGamePassStrip() {
        return rootView.findViewById(R.id.game_pass_strip_ll);
    }

    /**
     * Does nothing until bindViews has created the footer manager.
     */
    public void updateFooterText(String text) {
        if (resultFooterViewManager != null) {
            resultFooterViewManager.updateStatusText(text);
        }
    }

    public ImageView getGamePassStripAddon() {
        return rootView.findViewById(R.id.game_pass_strip_addon);
    }

    /**
     * Before bindViews creates gameSwitchViews this throws a NullPointerException, which is logged
     * rather than propagated.
     */
    public void refreshGameSwitch(Table table) {
        try {
            gameSwitchViews.showTable(table);
        } catch (Exception exception) {
            RummyLogger.logException(exception);
        }

    }

    /**
     * Chooses the reason line for a player who did not win, based on the badge's player status.
     * Drop or MiddleDrop gives the dropped text. Null or any status other than WrongShow gives the
     * well-played lose text. WrongShow gives the wrong-show text. In each case a non-blank message
     * from the Table's result messages replaces the StringManager default. appendPeriod adds "."
     * only to the dropped and wrong-show texts. Example: status "middledrop", appendPeriod true
     * and no table message gives the default dropped text followed by ".".
     */
    public final String getResultReasonText(PlayerRankBadgeModel playerRankBadgeModel, boolean appendPeriod) {
        String str = "";
        try {
            // Both comparisons start from the literal, so a null player status cannot throw here
            // and falls through to the next test.
            if ("Drop".equalsIgnoreCase(playerRankBadgeModel.getPlayerStatus()) || "MiddleDrop".equalsIgnoreCase(playerRankBadgeModel.getPlayerStatus())) {
                str = StringManager.getInstance().getGameData().get(GameStrings.RESULT_DROPPED_FROM_GAME).concat(appendPeriod ? "." : "");
                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getDrop()))) {
                    str = table.getResultMessages().getDrop().concat(appendPeriod ? "." : "");
                }
            } else if (playerRankBadgeModel.getPlayerStatus() == null || !playerRankBadgeModel.getPlayerStatus().equalsIgnoreCase("WrongShow")) {
                // The well-played text never gets the period, even when appendPeriod is true.
                // Callers that append a timer message therefore put a space after it themselves.
                String resultPlayedLosecase = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WELL_PLAYED_LOSE_CASE);
                if (!((table.getResultMessages() == null) || isBlankText(table.getResultMessages().getLostWellPlayed()))) {
                    str = table.getResultMessages().getLostWellPlayed();
                } else {
                    str = resultPlayedLosecase;
                }
            } else {
                str = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WRONG_SHOW_CASE).concat(appendPeriod ? "." : "");
                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWrongshow()))) {
                    str = table.getResultMessages().getWrongshow().concat(appendPeriod ? "." : "");
                }
            }
        } catch (Exception e) {
            // A null badge model throws on getPlayerStatus and lands here. Callers that pass a
            // badge that may be missing, as the eliminated branch does, get the well-played lose
            // text this way.
            str = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WELL_PLAYED_LOSE_CASE);
            if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getLostWellPlayed()))) {
                str = table.getResultMessages().getLostWellPlayed();
            }
            e.printStackTrace();
        }
        return str;

    }

    /**
     * Maps the table's game type to the short label in the header. GunShot is first renamed to
     * BestOf1. PlayStake and RealStake become "RUN" for own-joker games, "PRNJ" for games without
     * a joker and "PR" otherwise. SpinDeal1 becomes "SR" and the BestOf types use their short
     * constants; any other type is shown as is. The beginner flag "1" then overrides the label.
     */
    public final void updateGameTypeText() {

        if(gameTypeText != null) {
            String gt = table.getGameType();
            // The game type must be non-null, because equalsIgnoreCase is called on it.
            if(gt.equalsIgnoreCase("GunShot")){
                gt = "BestOf1";
            }
            if (gt.equalsIgnoreCase("PlayStake") || gt.equalsIgnoreCase("RealStake")) {
                if (table.getGameDefStatus().isOwnJokerGame()) {
                    gameTypeText.setText("RUN");
                } else {
                    if (!table.getGameDefStatus().isJokerGame())
                        gameTypeText.setText("PRNJ");
                    else
                        gameTypeText.setText("PR");
                }

            } else if (gt.equalsIgnoreCase("SpinDeal1")) {
                gameTypeText.setText("SR");
            } else if (gt.equalsIgnoreCase("BestOf1")) {
                gameTypeText.setText(StringConstants.SHORT_GAME_TYPE_RESULT_BO1);
            } else if (gt.equalsIgnoreCase("BestOf2")) {
                gameTypeText.setText(StringConstants.SHORT_GAME_TYPE_RESULT_BO2);
            } else if (gt.equalsIgnoreCase("BestOf3")) {
                gameTypeText.setText(StringConstants.SHORT_GAME_TYPE_RESULT_BO3);
            } else {
                gameTypeText.setText(gt);
            }

            // The beginner override uses the raw type, not the short label already set. Example: a
            // beginner BestOf2 table ends as "B-BestOf2". A beginner GunShot table ends as
            // "B-BestOf1", and a beginner RealStake table is special-cased to "B-PR".
            if (table.getGameDefStatus().getBeginner().equalsIgnoreCase("1")) {
                if (gt.equalsIgnoreCase("RealStake")) {
                    gameTypeText.setText("B-PR");
                } else {
                    gameTypeText.setText("B-" + gt);
                }

            }
        }
        }



    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }



    /**
     * Always lets updateResultStatus push its game-switch source. updateResultStatus takes a flag
     * so that callers can refresh the text without touching the game switch.
     */
    public void showResultStatus(Table table) {
        updateResultStatus(table, true);
    }

    public TextView getNoButton() {
        return rootView.findViewById(R.id.no_btn);
    }


    /**
     * Rebuilds the status strip from scratch on every call. It chooses text, an optional spanned
     * version, an icon and a game-switch source from the table result status, the local player's
     * result status, the table type and the seconds left on whichever timer is registered. Callers
     * invoke it on each countdown tick, so the seconds in the text track the timers. The local
     * flag updateStatus lets a branch keep the current strip instead of overwriting it.
     */
    public void updateResultStatus(Table table, Boolean shouldShowGameSwitch) {
        try {
            // Tourney tables never use this strip. Their countdown goes to tourneyTimerTV through
            // onNextGameCountdown.
            if (table.isTourney()) {
                return;
            }
            // The result is looked up by the local player's user name. If it is missing or its
            // status is blank, the strip is left exactly as it is.
            GameResult gameResult = table.getGameResults().get(applicationContainer.getPlayer().getUserName());
            if (gameResult == null || gameResult.getStatus() == null || gameResult.getStatus().isEmpty()) {
                return;
            }

            String resultStrip = "";
            SpannableString spannedResult = null;
            int iconId = 0;
            GameSwitchSource gameSwitchSource = null;
            // Whether the status strip gets refreshed at all
            boolean updateStatus = true;
            // Shows the hour glass instead of the result icon while waiting
            boolean showHourGlass = false;
            // Before the result arrives, the final else shows the waiting message with the hour
            // glass. Every branch here needs a received result.
            if (table.isResultReceived()) {
                String amount = "";
                // The amount comes from the local player's total score on stake tables, from the
                // split amount on split-result tables, or from the first prize on SpinDeal1 tables
                // that have prizes. Otherwise it stays "". It is formatted once here and reused by
                // the branches below.
                if (TableUtil.getInstance().isStakeTable(table)) {
                    amount = gameResult.getTotalScore();
                } else if (TableUtil.getInstance().isSplitResultTable(table)) {
                    amount = table.getSplitAmount();
                } else if (table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1") && !table.getSpinPrizeInfo().playerPrizes.isEmpty()) {
                    amount = table.getSpinPrizeInfo().playerPrizes.get(0);
                }
                boolean isSpinRound = false;
                // Only SpinDeal1 tables read the spin-round flag. For every other type it stays
                // false, so the won branch treats them like any non-stake table.
                if (table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1")) {
                    isSpinRound = table.isSpinRound();
                }
                boolean hasNextGame;
                // For stake games, whether another game follows depends on the balance check. For
                // every other type it comes from the table itself.
                if (table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("PlayStake")) {
                    hasNextGame = LobbyUtils.getInstance().hasSufficientBalance(table);
                } else {
                    hasNextGame = table.hasNextGame();
                }

                // formatAmount adds the rupee sign for cash games only, for example "250" becomes
                // "₹250". This happens before any span is built, so amount.length() below includes
                // the sign.
                amount = formatAmount(amount);
                // Timers are found in the ThreadMonitors registry by the table id plus a fixed
                // suffix. The casts assume the object registered under each key has that type.
                ResultTimer resultTimer = (ResultTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-resultTimer");
                StatusTimer statusTimer = (StatusTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-statusTimer");

                // A missing result timer counts as manual too. Only the pool branch reads this
                // flag, and there it suppresses the next-round game-switch source.
                boolean isManualResultTimer = resultTimer == null || resultTimer.getTimerType() == ResultTimer.TIMER_TYPE.RESULT_MANUAL;

                // Remaining seconds come from the result timer, then the status timer, then the
                // tourney countdown field. When none is available secs stays null, which sends
                // several branches to the waiting text or to leaving the strip unchanged.
                Integer secs = null;
                if (resultTimer != null) {
                    secs = resultTimer.getCounter();
                } else if (statusTimer != null) {
                    secs = statusTimer.getCounter();
                } else if (countDownSecondsLeft != -1) {
                    secs = countDownSecondsLeft;
                }

                // Once three or fewer seconds remain, an open scores-tie alert for this table is
                // closed. For example, secs 3 closes it and secs 4 leaves it open.
                if (secs != null && secs <= 3) // check for next game
                {
                    GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.SCORES_TIE);
                    if (gameAlertDialogFragment != null) {
                        gameAlertDialogFragment.dismiss();
                    }
                }

                // "split" and "splita" are the statuses that isBetUpSellingEligible checks for cash games.
                // "splitb" has no such check below.
                List<String> splitValues = ObjectPairs.pairOf("split", "splita");
                // The table result must be "won" and the local player's status must be winner or
                // game_winner. A "won" table where the local status differs skips this branch and
                // is handled by the later practice, stake or pool branches.
                if (table.getResultStatus().equalsIgnoreCase("won")
                        && ("winner".equalsIgnoreCase(gameResult.getStatus()) || "game_winner".equalsIgnoreCase(gameResult.getStatus()))) {
                    gameSwitchSource = new GameSwitchSource.GSSEndWon();
                    String text;
                    // Practice wins show plain text with no coloured amount.
                    if (table.getGameDefStatus().isPractice()) {
                        if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWon()))) {
                            text = table.getResultMessages().getWon();
                        } else {
                            text = StringManager.getInstance().getGameData().get(GameStrings.RESULT_PRACTICE_WINNER);
                        }
                        spannedResult = null;

                    } else {
                        text = (table.getGameDefStatus().isCashGame() ? StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_WON_CASH) :
                                StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_WON_FUN));
                        if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWon()))) {
                            text = table.getResultMessages().getWon();
                        }
                        // The placeholder's index is taken before the replacement, because the
                        // amount then starts at that same index. Example: "You won <AMOUNT>" with
                        // "₹50" gives index 8, and the colour span covers 8 to 11.
                        int amountStartIndex = text.indexOf("<AMOUNT>");
                        text = text.replace("<AMOUNT>", amount);

                        // Ordinary tables outside a spin round colour only the amount. Stake
                        // tables and spin rounds append the next-game countdown when seconds are
                        // known and no leave is requested; otherwise they fall to the plain
                        // coloured text.
                        if (!TableUtil.getInstance().isStakeTable(table) && !isSpinRound) {
                            spannedResult = new SpannableString(text);
                            spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), amountStartIndex, amountStartIndex + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (secs != null && !table.isLeaveRequested()) {

                            // Replaces the end-won source so the game switch shows the next stake
                            // game's start time.
                            gameSwitchSource = new GameSwitchSource.GSSResultNextStakeGameTime(secs);

                            String noMessage = StringManager.getInstance().getGameData().get(GameStrings.NEXT_GAME_START_TIMER_MSG);
                            // The timer message follows ". ". <SECONDS> is searched after the two
                            // parts are joined, so the underline runs from the seconds to the end
                            // of the whole text. Example: with secs 5, the underline starts at
                            // "5".
                            text = text + ". ";
                            text += ((table.getResultMessages() == null || isBlankText(table.getResultMessages().getWonNextGameTimer())) ? noMessage : table.getResultMessages().getWonNextGameTimer());

                            int index = text.indexOf("<SECONDS>");
                            text = text.replace("<SECONDS>", Integer.toString(secs));
                            spannedResult = new SpannableString(text);
                            spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), amountStartIndex, amountStartIndex + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannedResult.setSpan(new UnderlineSpan(), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // This branch is reached with no seconds, or with seconds while a
                            // leave is requested. Only the first case clears the source, so the
                            // game switch is not updated at all. A leaving player with seconds
                            // keeps the end-won source.
                            gameSwitchSource = (secs != null) ? gameSwitchSource : null;

                            spannedResult = new SpannableString(text);
                            spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), amountStartIndex, amountStartIndex + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    resultStrip = text;
                    iconId = R.drawable.winner_ribbon;
                } else if (table.getResultStatus().equalsIgnoreCase("eliminated")) {
                    String text = "";
                    // Eliminated players start with the end-lost source. The badge lookup by the
                    // result's player name may return null, and the sub-branches below handle that
                    // differently.
                    gameSwitchSource = new GameSwitchSource.GSSEndLost();
                    PlayerRankBadgeModel playerRankBadgeModel = table.getPlayerRankBadges().get(gameResult.getPlayerName());
                    // Rank-based tables choose between wrong show, a finishing rank and eliminated
                    // without rank. A missing badge gives empty text with no span.
                    if (TableUtil.getInstance().isRankBasedTable(table)) {
                        if (playerRankBadgeModel != null) {

                            // This branch needs a non-null badge. The null check on the status
                            // keeps equalsIgnoreCase from being called on null.
                            if (playerRankBadgeModel.getPlayerStatus() != null && playerRankBadgeModel.getPlayerStatus().equalsIgnoreCase("WrongShow")) {
                                text = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WRONG_SHOW_CASE);
                                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWrongshow()))) {
                                    text = table.getResultMessages().getWrongshow();
                                }
                                spannedResult = null;
                            } else if (playerRankBadgeModel.getPlayerRank() != null) {
                                // The default text is the well-played line followed by the
                                // finishing-rank line, and <RANK> is filled with LobbyUtils'
                                // ordinal form of the rank.
                                String wellPlayedMessage = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WELL_PLAYED_LOSE_CASE);
                                // The colour starts where the default well-played text ends, so
                                // only the rank part is highlighted. The same start index is used
                                // when the table's custom lose text replaces the whole message.
                                int startIndex = wellPlayedMessage.length();
                                String rankMessage = StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_FINISHED);
                                rankMessage = rankMessage.replace("<RANK>", LobbyUtils.getInstance().toOrdinal(playerRankBadgeModel.getPlayerRank()));

                                text = wellPlayedMessage + rankMessage;
                                // A custom lose text replaces both default parts and gets its own
                                // <RANK> replacement.
                                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getLose()))) {
                                    wellPlayedMessage = table.getResultMessages().getLose();
                                    wellPlayedMessage = wellPlayedMessage.replace("<RANK>", LobbyUtils.getInstance().toOrdinal(playerRankBadgeModel.getPlayerRank()));
                                    text = wellPlayedMessage;
                                }
                                spannedResult = new SpannableString(text);
                                spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_time_text_color)), startIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {

                                text = StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_ELIMINATED);
                                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getLoseNoRank()))) {
                                    text = table.getResultMessages().getLoseNoRank();
                                }
                                spannedResult = null;
                            }
                        } else {
                            text = "";
                            spannedResult = null;
                        }
                    } else if (table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1") && !table.isSpinRound()) {
                        // SpinDeal1 outside a spin round gives the reason text without a period,
                        // or "" when the badge is missing. No timer text is added.
                        text = (playerRankBadgeModel != null) ? getResultReasonText(playerRankBadgeModel, false) : "";
                        spannedResult = null;
                    } else if (!TableUtil.getInstance().isStakeTable(table) && !isSpinRound) {
                        // Non-stake tables outside a spin round pass the badge even when it is
                        // null. getResultReasonText then falls back to the well-played text
                        // through its catch.
                        text = getResultReasonText(playerRankBadgeModel, false);
                        spannedResult = null;
                    } else if (!hasNextGame || table.isLeaveRequested()) {
                        // With no next game, or with a leave requested, the reason text stands
                        // alone and the source stays end-lost.
                        text = getResultReasonText(playerRankBadgeModel, false);
                        spannedResult = null;
                    } else if (secs != null) {
                        // With a countdown, the reason gets a period, then a space and the timer
                        // message. Underline and time colour both run from <SECONDS> to the end.
                        gameSwitchSource = new GameSwitchSource.GSSResultNextStakeGameTime(secs);
                        String noMessage = StringManager.getInstance().getGameData().get(GameStrings.NEXT_GAME_START_TIMER_MSG);
                        text = getResultReasonText(playerRankBadgeModel, true);
                        // The table's lose-timer message is used when it is non-blank; otherwise
                        // the generic next-game message is used.
                        text += " " + ((table.getResultMessages() == null || isBlankText(table.getResultMessages().getLoseNextGameTimer())) ? noMessage : table.getResultMessages().getLoseNextGameTimer());
                        int index = text.indexOf("<SECONDS>");
                        text = text.replace("<SECONDS>", Integer.toString(secs));
                        spannedResult = new SpannableString(text);
                        spannedResult.setSpan(new UnderlineSpan(), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_time_text_color)), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // A stake-style table with a next game but no seconds yet keeps the
                        // current strip and icon. The end-lost source is still pushed below.
                        updateStatus = false;
                        spannedResult = null;
                    }
                    // A badge with a null player status gets the bronze medal.
                    iconId = (playerRankBadgeModel != null && ("Drop".equalsIgnoreCase(playerRankBadgeModel.getPlayerStatus()) || "MiddleDrop".equalsIgnoreCase(playerRankBadgeModel.getPlayerStatus()))) ?
                            R.drawable.thumbs_up :
                            R.drawable.bronze_medal;
                    resultStrip = text;
                } else if (table.getResultStatus().equalsIgnoreCase("eliminatedrejoin")) {
                    // Rejoin eliminations reuse the rank-based text rules but never set a
                    // game-switch source, so the game switch is left untouched. The icon is always
                    // the bronze medal.
                    String text = "";
                    PlayerRankBadgeModel playerRankBadgeModel = table.getPlayerRankBadges().get(gameResult.getPlayerName());

                    // With no badge the strip becomes empty text. In the wrong-show and no-rank
                    // cases the spanned result stays null, so plain text is shown.
                    if (playerRankBadgeModel != null) {
                        if (playerRankBadgeModel.getPlayerStatus() != null && playerRankBadgeModel.getPlayerStatus().equalsIgnoreCase("WrongShow")) {
                            text = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WRONG_SHOW_CASE);
                            if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWrongshow()))) {
                                text = table.getResultMessages().getWrongshow();
                            }
                        } else if (playerRankBadgeModel.getPlayerRank() != null) {
                            String wellPlayedMessage = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WELL_PLAYED_LOSE_CASE);
                            int startIndex = wellPlayedMessage.length();
                            String rankMessage = StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_FINISHED);
                            rankMessage = rankMessage.replace("<RANK>", LobbyUtils.getInstance().toOrdinal(playerRankBadgeModel.getPlayerRank()));
                            text = wellPlayedMessage + rankMessage;

                            if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getLose()))) {
                                wellPlayedMessage = table.getResultMessages().getLose();
                                wellPlayedMessage = wellPlayedMessage.replace("<RANK>", LobbyUtils.getInstance().toOrdinal(playerRankBadgeModel.getPlayerRank()));
                                text = wellPlayedMessage;
                            }

                            spannedResult = new SpannableString(text);
                            spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_time_text_color)), startIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {

                            text = StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_ELIMINATED);
                            if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getLoseNoRank()))) {
                                text = table.getResultMessages().getLoseNoRank();
                            }
                        }
                    }
                    resultStrip = text;
                    iconId = R.drawable.bronze_medal;

                } else if (table.getResultStatus().equalsIgnoreCase("split")) {
                    // Split results count as a win for the game switch.
                    GameSwitchSource.GSSEndWon gameSwitchSourceEndWon = new GameSwitchSource.GSSEndWon();
                    gameSwitchSource = gameSwitchSourceEndWon;
                    // On cash games, the split alert is skipped when the bet up-selling options apply to
                    // this split result.
                    if (!table.isSplitAlertShown() && !(table.getGameDefStatus().isCashGame() && TableUtilKt.INSTANCE.isBetUpSellingEligible(table, "split", splitValues))) {
                        // The shown flag is set before the alert opens, so later ticks of this
                        // method do not open it again.
                        table.setSplitAlertShown(true);
                        String title = StringManager.getInstance().getGameData().get(GameStrings.SPLIT_NEW_MESSAGE);
                        String message = StringManager.getInstance().getGameData().get(GameStrings.SPLIT_PLAYERS_DATA);
                        // <USERS> is filled by getPlayerNamesText, for example "A, B & C" for
                        // three split players.
                        showSplitAlert(title, table.getSplitAmount(), message.replace("<USERS>", getPlayerNamesText()));
                    }
                    String text = (table.getGameDefStatus().isCashGame() ? StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_WON_CASH) :
                            StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_WON_FUN));
                    if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWon()))) {
                        text = table.getResultMessages().getWon();
                    }
                    // Here the colour runs from the amount to the end of the text, unlike the won
                    // branch, which covers only the amount. The amount shown is the table's split
                    // amount, formatted here.
                    int startIndex = text.indexOf("<AMOUNT>");
                    text = text.replace("<AMOUNT>", formatAmount(table.getSplitAmount()));
                    spannedResult = new SpannableString(text);
                    spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), startIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    resultStrip = text;
                    iconId = R.drawable.winner_ribbon;
                } else if (table.getResultStatus().equalsIgnoreCase("splita")) {
                    // An automatic split uses the auto-split title and obeys the same bet
                    // up-selling exclusion as the manual split.
                    GameSwitchSource.GSSEndWon gameSwitchSourceEndWon = new GameSwitchSource.GSSEndWon();
                    gameSwitchSource = gameSwitchSourceEndWon;
                    if (!table.isSplitAlertShown() && !(table.getGameDefStatus().isCashGame() && TableUtilKt.INSTANCE.isBetUpSellingEligible(table, "splita", splitValues))) {
                        // Only a visible window shows the alert now. A hidden one sets
                        // autoSplitAlertPending and leaves splitAlertShown false, so
                        // runPostResultActions can show it exactly once later.
                        if (isShown) {
                            table.setSplitAlertShown(true);
                            String title = StringManager.getInstance().getGameData().get(GameStrings.AUTO_SPLIT_NEW_MESSAGE);
                            String message = StringManager.getInstance().getGameData().get(GameStrings.SPLIT_PLAYERS_DATA);
                            showSplitAlert(title, table.getSplitAmount(), message.replace("<USERS>", getPlayerNamesText()));
                        } else {
                            table.setAutoSplitAlertPending(true);
                        }
                    }

                    String resultText = (table.getGameDefStatus().isCashGame() ? StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_WON_CASH) :
                            StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_WON_FUN));
                    if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWon()))) {
                        resultText = table.getResultMessages().getWon();
                    }
                    // Uses the amount computed above, which for split-result tables is the
                    // formatted split amount.
                    int startIndex = resultText.indexOf("<AMOUNT>");
                    resultText = resultText.replace("<AMOUNT>", amount);

                    spannedResult = new SpannableString(resultText);
                    spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), startIndex, resultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    resultStrip = resultText;
                    iconId = R.drawable.winner_ribbon;
                } else if (table.getResultStatus().equalsIgnoreCase("splitb")) {
                    // Same flow as the automatic split, except that the bet up-selling check does
                    // not gate the alert.
                    GameSwitchSource.GSSEndWon gameSwitchSourceEndWon = new GameSwitchSource.GSSEndWon();
                    gameSwitchSource = gameSwitchSourceEndWon;
                    if (!table.isSplitAlertShown()) {
                        if (isShown) {
                            table.setSplitAlertShown(true);
                            String title = StringManager.getInstance().getGameData().get(GameStrings.AUTO_SPLIT_NEW_MESSAGE);
                            String message = StringManager.getInstance().getGameData().get(GameStrings.SPLIT_PLAYERS_DATA);
                            showSplitAlert(title, table.getSplitAmount(), message.replace("<USERS>", getPlayerNamesText()));
                        } else {
                            table.setAutoSplitAlertPending(true);
                        }
                    }
                    String text = (table.getGameDefStatus().isCashGame() ? StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_WON_CASH) :
                            StringManager.getInstance().getGameData().get(GameStrings.RESULT_YOU_HAVE_WON_FUN));
                    if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWon()))) {
                        text = table.getResultMessages().getWon();
                    }
                    int index = text.indexOf("<AMOUNT>");
                    text = text.replace("<AMOUNT>", amount);
                    spannedResult = new SpannableString(text);
                    spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    resultStrip = text;
                    iconId = R.drawable.winner_ribbon;
                } else if (table.getGameDefStatus().isPractice()) {
                    // Practice tables not matched above count winner, game_winner and won as a
                    // win. They never set a game-switch source.
                    String status_text = "";
                    if (("winner".equalsIgnoreCase(gameResult.getStatus()) || "game_winner".equalsIgnoreCase(gameResult.getStatus())
                            || "won".equalsIgnoreCase(gameResult.getStatus()))) {
                        String winnerText = StringManager.getInstance().getGameData().get(GameStrings.RESULT_PRACTICE_WINNER);
                        // Only a custom won message gets <AMOUNT> replaced. The default practice
                        // winner text is used as is.
                        status_text = (table.getResultMessages() == null || isBlankText(table.getResultMessages().getWon())) ? winnerText : table.getResultMessages().getWon().replace("<AMOUNT>", amount);
                        iconId = R.drawable.winner_ribbon;
                    } else {
                        // Losers get the reason text, or "" when the badge is missing. Drop
                        // statuses get the thumbs-up icon and everything else gets the bronze
                        // medal.
                        PlayerRankBadgeModel playerRankBadgeModel = table.getPlayerRankBadges().get(gameResult.getPlayerName());
                        status_text = (playerRankBadgeModel != null) ? getResultReasonText(playerRankBadgeModel, false) : "";
                        iconId = (playerRankBadgeModel != null && ("Drop".equalsIgnoreCase(playerRankBadgeModel.getPlayerStatus()) || "MiddleDrop".equalsIgnoreCase(playerRankBadgeModel.getPlayerStatus()))) ?
                                R.drawable.thumbs_up :
                                R.drawable.bronze_medal;
                    }
                    resultStrip = status_text;
                } else if (TableUtil.getInstance().isStakeTable(table)) {
                    // Stake tables branch on the local player's own status: win, wrong show, lost
                    // or drop. Any other status leaves empty text with no icon.
                    String text = "";

                    // In this branch "won" counts as a win together with winner and game_winner,
                    // which isWinnerResult does not accept for stake tables.
                    if (("winner".equalsIgnoreCase(gameResult.getStatus()) || "game_winner".equalsIgnoreCase(gameResult.getStatus())
                            || "won".equalsIgnoreCase(gameResult.getStatus()))) {
                        GameSwitchSource.GSSEndWon gameSwitchSourceEndWon = new GameSwitchSource.GSSEndWon();
                        if (hasNextGame && !table.isLeaveRequested()) {
                            // With no timer and no seconds, the waiting text is shown only when
                            // the strip is still empty. Otherwise the existing text is kept, so a
                            // message already on screen is not replaced by the waiting one.
                            if (resultTimer == null && secs == null) { // Next timer not found
                                if (tv_status_text.getText().toString().equals("")) {
                                    TextUpdateModel textUpdateModel = buildWaitingTextModel();
                                    text = textUpdateModel.headerString;
                                    spannedResult = textUpdateModel.headerSpannable;
                                    gameSwitchSource = textUpdateModel.gameSwitchSource;
                                    showHourGlass = true;
                                } else {
                                    updateStatus = false;
                                }
                            } else {
                                // Reached when a result timer exists or seconds are known, so secs
                                // is non-null here.
                                gameSwitchSource = new GameSwitchSource.GSSResultNextStakeGameTime(secs);

                                String youhavewoncash = StringManager.getInstance().getGameData().get(table.getGameDefStatus().isCashGame() ? GameStrings.RESULT_YOU_HAVE_WON_CASH : GameStrings.RESULT_YOU_HAVE_WON_FUN);
                                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWon()))) {
                                    youhavewoncash = table.getResultMessages().getWon();
                                }
                                int amountStartIndex = youhavewoncash.indexOf("<AMOUNT>");
                                text = youhavewoncash.replace("<AMOUNT>", amount);

                                String startTimerMessage = StringManager.getInstance().getGameData().get(GameStrings.NEXT_GAME_START_TIMER_MSG);
                                text = text + ". ";
                                text += (table.getResultMessages() == null || isBlankText(table.getResultMessages().getWonNextGameTimer())) ? startTimerMessage : table.getResultMessages().getWonNextGameTimer();
                                int index = text.indexOf("<SECONDS>");
                                // The result timer's live counter is preferred; when it exists it
                                // is the same value secs was read from.
                                Integer remaingSeconds = (resultTimer != null) ? resultTimer.getCounter() : secs;
                                text = text.replace("<SECONDS>", Integer.toString(remaingSeconds));
                                spannedResult = new SpannableString(text);
                                spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), amountStartIndex, amountStartIndex + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannedResult.setSpan(new UnderlineSpan(), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            // With no next game, or with a leave requested, only the won amount is
                            // shown and coloured, and the source stays end-won.
                            String youhavewoncash = StringManager.getInstance().getGameData().get(table.getGameDefStatus().isCashGame() ? GameStrings.RESULT_YOU_HAVE_WON_CASH : GameStrings.RESULT_YOU_HAVE_WON_FUN);
                            if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getWon()))) {
                                youhavewoncash = table.getResultMessages().getWon();
                            }

                            int amountStartIndex = youhavewoncash.indexOf("<AMOUNT>");
                            text = youhavewoncash.replace("<AMOUNT>", amount);

                            spannedResult = new SpannableString(text);
                            spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), amountStartIndex, amountStartIndex + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            gameSwitchSource = gameSwitchSourceEndWon;
                        }
                        iconId = R.drawable.winner_ribbon;

                    } else if (gameResult.getStatus().equalsIgnoreCase("WrongShow")) {
                        // Wrong show starts as end-lost. It becomes the next-game countdown only
                        // when a timer or seconds exist.
                        gameSwitchSource = new GameSwitchSource.GSSEndLost();
                        if (hasNextGame && !table.isLeaveRequested()) {
                            // Any registered result timer, or any known seconds, selects the
                            // countdown text. It is joined with ". " and underlined and coloured
                            // from <SECONDS> to the end.
                            if (resultTimer != null || secs != null) {
                                gameSwitchSource = new GameSwitchSource.GSSResultNextStakeGameTime(secs);
                                String wrongShowText = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WRONG_SHOW_CASE);
                                wrongShowText = (table.getResultMessages() == null || isBlankText(table.getResultMessages().getWrongshow())) ? wrongShowText : table.getResultMessages().getWrongshow();
                                String noMessage = StringManager.getInstance().getGameData().get(GameStrings.NEXT_GAME_START_TIMER_MSG);
                                text = wrongShowText + ". " + ((table.getResultMessages() == null || isBlankText(table.getResultMessages().getWrongShowNextGameTimer())) ? noMessage : table.getResultMessages().getWrongShowNextGameTimer());
                                int index = text.indexOf("<SECONDS>");
                                Integer remaingSeconds = (resultTimer != null) ? resultTimer.getCounter() : secs;
                                text = text.replace("<SECONDS>", Integer.toString(remaingSeconds));
                                spannedResult = new SpannableString(text);
                                spannedResult.setSpan(new UnderlineSpan(), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_time_text_color)), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (tv_status_text.getText().toString().equals("")) {
                                TextUpdateModel textUpdateModel = buildWaitingTextModel();
                                text = textUpdateModel.headerString;
                                spannedResult = textUpdateModel.headerSpannable;
                                gameSwitchSource = textUpdateModel.gameSwitchSource;
                                showHourGlass = true;
                            } else {
                                // A non-empty strip with no countdown is left alone, and the
                                // source is cleared so the game switch keeps its current state.
                                gameSwitchSource = null;
                                updateStatus = false;
                            }
                        } else {
                            // No next game, the result stays
                            String wrongShowText = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WRONG_SHOW_CASE);
                            text = (table.getResultMessages() == null || isBlankText(table.getResultMessages().getWrongshow())) ? wrongShowText : table.getResultMessages().getWrongshow();
                        }
                        iconId = R.drawable.bronze_medal;

                    } else if (gameResult.getStatus().equalsIgnoreCase("Lost")) {
                        // Lost follows the wrong-show pattern, but the timer message is joined
                        // with a single space after the well-played text.
                        gameSwitchSource = new GameSwitchSource.GSSEndLost();
                        if (hasNextGame && !table.isLeaveRequested()) {

                            if (resultTimer == null && secs == null) {
                                if (tv_status_text.getText().toString().equals("")) {
                                    TextUpdateModel textUpdateModel = buildWaitingTextModel();
                                    text = textUpdateModel.headerString;
                                    spannedResult = textUpdateModel.headerSpannable;
                                    gameSwitchSource = textUpdateModel.gameSwitchSource;
                                    showHourGlass = true;
                                } else {
                                    gameSwitchSource = null;
                                    updateStatus = false;
                                }

                            } else {
                                gameSwitchSource = new GameSwitchSource.GSSResultNextStakeGameTime(secs);
                                String wellPlayedLoseText = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WELL_PLAYED_LOSE_CASE);
                                wellPlayedLoseText = (table.getResultMessages() == null || isBlankText(table.getResultMessages().getLostWellPlayed())) ? wellPlayedLoseText : table.getResultMessages().getLostWellPlayed();
                                String noMessage = StringManager.getInstance().getGameData().get(GameStrings.NEXT_GAME_START_TIMER_MSG);
                                // The well-played text carries no period of its own, so only a
                                // space separates it from the timer message.
                                text = wellPlayedLoseText + " ";
                                text += ((table.getResultMessages() == null || isBlankText(table.getResultMessages().getLoseNextGameTimer())) ? noMessage : table.getResultMessages().getLoseNextGameTimer());
                                int index = text.indexOf("<SECONDS>");
                                Integer remaingSeconds = (resultTimer != null) ? resultTimer.getCounter() : secs;
                                text = text.replace("<SECONDS>", Integer.toString(remaingSeconds));

                                spannedResult = new SpannableString(text);
                                spannedResult.setSpan(new UnderlineSpan(), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_time_text_color)), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            String wellPlayedLoseText = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WELL_PLAYED_LOSE_CASE);
                            text = (table.getResultMessages() == null || isBlankText(table.getResultMessages().getLostWellPlayed())) ? wellPlayedLoseText : table.getResultMessages().getLostWellPlayed();
                        }
                        iconId = R.drawable.bronze_medal;
                    } else if (gameResult.getStatus().equalsIgnoreCase("Drop") || gameResult.getStatus().equalsIgnoreCase("MiddleDrop")) {
                        // Drops show a countdown only while a next game is coming and no leave is
                        // requested. The icon is always the thumbs up.
                        if (hasNextGame && !table.isLeaveRequested()) {

                            if (resultTimer != null || secs != null) {

                                gameSwitchSource = new GameSwitchSource.GSSResultNextStakeGameTime(secs);
                                text = StringManager.getInstance().getGameData().get(GameStrings.RESULT_DROPPED_FROM_GAME);
                                text = (table.getResultMessages() == null || isBlankText(table.getResultMessages().getDrop())) ? text : table.getResultMessages().getDrop();

                                // The index stays 0 when the drop timer is hidden, but no span
                                // uses it in that case.
                                int index = 0;
                                // A hidden drop timer shows only the dropped text, with no seconds
                                // and no underline, although the source still carries the seconds.
                                if (!table.isDropTimerHidden()) {
                                    String startTimerMessage = StringManager.getInstance().getGameData().get(GameStrings.NEXT_GAME_START_TIMER_MSG);
                                    text = text + ". ";
                                    text += (table.getResultMessages() == null || isBlankText(table.getResultMessages().getDropNextGameTimer())) ? startTimerMessage : table.getResultMessages().getDropNextGameTimer();
                                    index = text.indexOf("<SECONDS>");
                                    Integer remaingSeconds = (resultTimer != null) ? resultTimer.getCounter() : secs;
                                    text = text.replace("<SECONDS>", Integer.toString(remaingSeconds));

                                }

                                spannedResult = new SpannableString(text);
                                if (!table.isDropTimerHidden()) {
                                    spannedResult.setSpan(new UnderlineSpan(), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannedResult.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_time_text_color)), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                }
                            } else if (tv_status_text.getText().toString().equals("")) {
                                // In this waiting case the source is not taken from the waiting
                                // model, so it stays null and the game switch is not updated.
                                TextUpdateModel textUpdateModel = buildWaitingTextModel();
                                text = textUpdateModel.headerString;
                                spannedResult = textUpdateModel.headerSpannable;
                                showHourGlass = true;
                            } else {
                                updateStatus = false;
                            }

                        } else {
                            // No next game, the result stays
                            gameSwitchSource = new GameSwitchSource.GSSEndLost();
                            text = StringManager.getInstance().getGameData().get(GameStrings.RESULT_DROPPED_FROM_GAME);
                            text = (table.getResultMessages() == null || isBlankText(table.getResultMessages().getDrop())) ? text : table.getResultMessages().getDrop();
                        }
                        iconId = R.drawable.thumbs_up;
                    } else {
                        // An unknown stake status clears the icon and shows the empty text.
                        iconId = 0;
                    }
                    resultStrip = text;

                } else {
                    // Pool and best-of tables, meaning every table not matched above. Remaining
                    // seconds fall back to 1 when no result timer is registered.
                    String status_text = "";
                    int remainingSeconds = (resultTimer == null) ? 1 : resultTimer.getCounter();
                    // Only BestOf2 and BestOf3 count here, so BestOf1 and GunShot tables get the
                    // pool wording.
                    if (isBestOfGame(table.getGameDefStatus().getGameType())) {
                        int telmaxround = 0;
                        if (table.getGameDefStatus().getGameType().equalsIgnoreCase("BestOf2")) {
                            telmaxround = 2;
                        } else if (table.getGameDefStatus().getGameType().equalsIgnoreCase("BestOf3")) {
                            telmaxround = 3;
                        }
                        // The round number must be numeric. A parse failure jumps to the outer
                        // catch and leaves the strip unchanged.
                        int currentRound = Integer.parseInt(table.getRoundNumber());
                        // A tie shows the tie-breaker countdown only while a result timer exists;
                        // otherwise the strip is kept.
                        if (table.getResultStatus().equalsIgnoreCase("tie")) {
                            String tieBreakerText = StringManager.getInstance().getGameData().get(GameStrings.RESULT_TIE_BREAKER);
                            if (resultTimer == null) {
                                updateStatus = false;
                            } else {
                                gameSwitchSource = new GameSwitchSource.GSSResultNextPoolRoundTime(remainingSeconds);
                                status_text = tieBreakerText + StringManager.getInstance().getGameData().get(GameStrings.RESULT_TIE_BREAKER_START_IN);
                                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getTieBreaker()))) {
                                    status_text = table.getResultMessages().getTieBreaker();
                                }
                                // <TIME> is searched after the message is chosen, so the underline
                                // starts at the seconds in either the default or the custom
                                // wording.
                                int index = status_text.indexOf("<TIME>");
                                status_text = status_text.replace("<TIME>", String.valueOf(remainingSeconds));

                                spannedResult = new SpannableString(status_text);
                                spannedResult.setSpan(new UnderlineSpan(), index, status_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else if (currentRound >= telmaxround) {
                            // Round 2 of BestOf2 or round 3 of BestOf3 is the last round, so only
                            // the waiting text or the unchanged strip follows.
                            if (tv_status_text.getText().toString().equals("")) {
                                TextUpdateModel textUpdateModel = buildWaitingTextModel();
                                status_text = textUpdateModel.headerString;
                                spannedResult = textUpdateModel.headerSpannable;
                                gameSwitchSource = textUpdateModel.gameSwitchSource;
                                showHourGlass = true;
                            } else {
                                updateStatus = false;
                            }
                        } else {
                            // Earlier rounds fill the round counts. Example: round "1" of BestOf3
                            // fills <CURRENT_ROUND> with 1 and <TOTAL_ROUND> with 3.
                            status_text = StringManager.getInstance().getGameData().get(GameStrings.RESULT_ROUND_COMPLETED_FOR_DEALS_GAMES);
                            status_text = status_text.replace("<CURRENT_ROUND>", table.getRoundNumber());
                            status_text = status_text.replace("<TOTAL_ROUND>", String.valueOf(telmaxround));
                            if (resultTimer != null) {
                                gameSwitchSource = new GameSwitchSource.GSSResultNextPoolRoundTime(remainingSeconds);
                                String startNextRound = StringManager.getInstance().getGameData().get(GameStrings.RESULT_NEXT_ROUND_START);
                                status_text = status_text + startNextRound;
                                // A custom round message replaces the whole joined default and
                                // gets the same two round replacements.
                                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getRound()))) {
                                    startNextRound = table.getResultMessages().getRound();
                                    startNextRound = startNextRound.replace("<CURRENT_ROUND>", table.getRoundNumber());
                                    startNextRound = startNextRound.replace("<TOTAL_ROUND>", String.valueOf(telmaxround));
                                    status_text = startNextRound;
                                }
                                int index = status_text.indexOf("<TIME>");
                                status_text = status_text.replace("<TIME>", String.valueOf(remainingSeconds));
                                spannedResult = new SpannableString(status_text);
                                spannedResult.setSpan(new UnderlineSpan(), index, status_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else if (tv_status_text.getText().toString().equals("")) {

                                TextUpdateModel textUpdateModel = buildWaitingTextModel();
                                status_text = textUpdateModel.headerString;
                                spannedResult = textUpdateModel.headerSpannable;
                                gameSwitchSource = textUpdateModel.gameSwitchSource;
                                showHourGlass = true;
                            } else {
                                updateStatus = false;
                            }
                        }
                    } else {
                        // Pool wording fills <ROUND_VALUE> with the round number. The timer type
                        // then chooses between the rejoin message and the next-round message.
                        status_text = StringManager.getInstance().getGameData().get(GameStrings.RESULT_ROUND_COMPLETED_FOR_POOL_GAMES);
                        status_text = status_text.replace("<ROUND_VALUE>", table.getRoundNumber());
                        // Without a result timer the pool text falls back to the waiting message
                        // or keeps the strip, as in the deals branch.
                        if(resultTimer!=null)
                        {
                            if (resultTimer.getTimerType() == ResultTimer.TIMER_TYPE.REJOIN) {
                                // The waiting-submit source is pushed only while the rejoin status
                                // from GameSwitchUtil is empty. Otherwise the source is null and
                                // the game switch is left as it is.
                                gameSwitchSource = GameSwitchUtil.INSTANCE.getRejoinStatus(table).equalsIgnoreCase("")
                                        ? new GameSwitchSource.GSSResultWaitingSubmit(remainingSeconds) : null;
                                String noMessage = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WAITING_FOR_OPPONENT_TO_REJOIN);
                                status_text = status_text + noMessage;
                                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getRejoin()))) {
                                    noMessage = table.getResultMessages().getRejoin();
                                    status_text = noMessage;
                                    status_text = status_text.replace("<ROUND_VALUE>", table.getRoundNumber());
                                }

                            } else {
                                // A manual result timer shows the next-round text but pushes no
                                // countdown source.
                                gameSwitchSource = (!isManualResultTimer) ? new GameSwitchSource.GSSResultNextPoolRoundTime(remainingSeconds) : null;
                                String noMessage = StringManager.getInstance().getGameData().get(GameStrings.RESULT_NEXT_ROUND_START);
                                status_text = status_text + noMessage;
                                if (!(table.getResultMessages() == null || isBlankText(table.getResultMessages().getRound()))) {
                                    noMessage = table.getResultMessages().getRound();
                                    status_text = noMessage;
                                    status_text = status_text.replace("<ROUND_VALUE>", table.getRoundNumber());
                                }
                            }

                            // Both timer types share this step. The underline runs from the
                            // seconds to the end of the text.
                            int index = status_text.indexOf("<TIME>");
                            status_text = status_text.replace("<TIME>", String.valueOf(remainingSeconds));
                            spannedResult = new SpannableString(status_text);
                            spannedResult.setSpan(new UnderlineSpan(), index, status_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                        else if (tv_status_text.getText().toString().equals("")) {

                            TextUpdateModel textUpdateModel = buildWaitingTextModel();
                            status_text = textUpdateModel.headerString;
                            spannedResult = textUpdateModel.headerSpannable;
                            gameSwitchSource = textUpdateModel.gameSwitchSource;
                            showHourGlass = true;

                        } else {
                            updateStatus = false;
                        }
                    }
                    resultStrip = status_text;
                    // Every pool and deals state gets the thumbs-up icon. The hour glass replaces
                    // it below whenever the waiting text was chosen.
                    iconId = R.drawable.thumbs_up;
                }

            } else {
                // Until the result arrives, the waiting text and its source are always shown, with
                // the hour glass.
                TextUpdateModel textUpdateModel = buildWaitingTextModel();
                resultStrip = textUpdateModel.headerString;
                spannedResult = textUpdateModel.headerSpannable;
                gameSwitchSource = textUpdateModel.gameSwitchSource;
                iconId = R.drawable.hour_glass;
            }


            // Branches that kept the current strip skip both the icon and the text, so the two
            // change together.
            if (updateStatus) {
                // showHourGlass wins over the branch's icon, so every waiting state looks the
                // same.
                logo.setImageResource(showHourGlass ? R.drawable.hour_glass : iconId);
                tv_status_text.setText(spannedResult != null ? spannedResult : resultStrip);
            }

            // A null source means the branch chose not to change the game switch. Callers can also
            // block the push with the second argument.
            if (gameSwitchSource != null && shouldShowGameSwitch) {

                GameSwitchUtil.INSTANCE.setGameSwitchSource(table, gameSwitchSource);

            }
            // The strip is made visible even when its content was kept.
            tv_status_text.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            // A message without its placeholder gives index -1, which makes setSpan throw and
            // lands here. So do views that are not yet bound. In every such case whatever the
            // strip showed before stays.
            exception.printStackTrace();
        }
    }

    /**
     * Builds the waiting message shared by every branch that has no countdown yet. Its seconds
     * come from the table's result-waiting timer. The default joins the waiting text and the
     * in-seconds text, and a custom waiting message replaces both.
     */
    public final TextUpdateModel buildWaitingTextModel() {
        ResultWaitingTimer resultWaitingTimer = (ResultWaitingTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-RESULT_WAITING_TIMER");
        // Without a registered waiting timer the message shows 1 second. Example: a timer at 7
        // puts "7" where <TIME> was.
        int secs = (resultWaitingTimer == null) ? 1 : resultWaitingTimer.getCounter();

        String waitingNextRoundMessage = StringManager.getInstance().getGameData().get(GameStrings.RESULT_WAITING_FOR_OPPONENT);
        waitingNextRoundMessage = waitingNextRoundMessage + StringManager.getInstance().getGameData().get(GameStrings.RESULT_WAITING_IN_SECS);
        waitingNextRoundMessage = (table.getResultMessages() == null || isBlankText(table.getResultMessages().getWaiting())) ? waitingNextRoundMessage : table.getResultMessages().getWaiting();
        // The index is taken before the replacement, so the underline and time colour start at the
        // seconds and run to the end.
        int index = waitingNextRoundMessage.indexOf("<TIME>");
        waitingNextRoundMessage = waitingNextRoundMessage.replace("<TIME>", String.valueOf(secs));

        SpannableString spannableString = new SpannableString(waitingNextRoundMessage);
        spannableString.setSpan(new UnderlineSpan(), index, waitingNextRoundMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_time_text_color)), index, waitingNextRoundMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The game switch is told the same seconds as the text, so the two stay in step.
        GameSwitchSource gameSwitchSource = new GameSwitchSource.GSSResultWaitingSubmit(secs);
        return new TextUpdateModel(waitingNextRoundMessage, spannableString, gameSwitchSource);
    }

    /**
     * Inner holder for the three values the waiting builder returns. updateResultStatus reads its
     * package-private fields directly.
     */
    public class TextUpdateModel {
        String headerString;
        SpannableString headerSpannable;
        GameSwitchSource gameSwitchSource;

        public TextUpdateModel(String headerString, SpannableString headerSpannable, GameSwitchSource gameSwitchSource) {
            this.headerString = headerString;
            this.headerSpannable = headerSpannable;
            this.gameSwitchSource = gameSwitchSource;
        }
    }

    /**
     * Exceptions, such as the view not being bound yet, are printed and swallowed.
     */
    public void setTourneyTimerText(String timetString) {
        try {
            tourneyTimerTV.setText(timetString);
            tourneyTimerTV.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView getPlayPassView() {
        return rootView.findViewById(R.id.tv_play_pass);
    }

    /**
     * Called once per next-game tick with the seconds left. It updates the game fragment's timer,
     * then the tourney line or the status strip, then the split save-bet dialog's timer.
     */
    public void onNextGameCountdown(int secondsLeft) {

        // After a leave request, no part of the countdown is updated any more, including the
        // save-bet timer.
        if (table.isLeaveRequested()) {
            return;
        }
        // The fragment is looked up again each tick, because the activity or its fragment for this
        // table may be gone.
        if (applicationContainer.getGameActivityForTable(table) != null && applicationContainer.getGameActivityForTable(table).getFragmentForTable(table) != null) {
            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).updateNextGameTimer(secondsLeft, table, false);
        }

        // Tourney tables bypass updateResultStatus, which returns early for them, and write their
        // countdown into the separate tourney line.
        if (table.isTourney()) {
            GameSwitchUtil.INSTANCE.handleNextTourneyGameTime(table, secondsLeft);
            String message = StringManager.getInstance().getGameData().get(GameStrings.TOURNEY_NEXT_GAME_START_TIMER_MSG);

            tourneyTimerTV.setVisibility(View.VISIBLE);
            tourneyTimerTV.setText(message.replace("<SECONDS>", Integer.toString(secondsLeft)));
        } else {
            showResultStatus(table);
        }

        // The save-bet dialog gets every tick for both tourney and normal tables, as long as one
        // is registered.
        SplitSaveBetDialog splitSaveBetDialog = TableUtil.getInstance().getSplitSaveBetDialog(table);
        if (splitSaveBetDialog != null) {
            splitSaveBetDialog.showSaveBetTimer(secondsLeft);
        }

    }

    public ImageView getPrefixImage() {
        return rootView.findViewById(R.id.prefix_image);
    }

    /**
     * Shows the stake in the header. It is hidden for practice games. Tourneys show the table id
     * in white at the tourney size. Cash games show the rupee sign before the bet type, for
     * example "₹10". Fun games show a space, the bet type and the chip icon on the left.
     */
    public final void updateRupeesText() {
        if (rupees != null) {
            GameDefStatus gameDefStatus = table.getGameDefStatus();
            // Practice returns before any text is set, so whatever text the view holds stays
            // hidden.
            if (gameDefStatus.isPractice()) {
                rupees.setVisibility(View.GONE);
                return;

            }
            if (gameDefStatus.isCashGame()) {
                if (table.isTourney()) {
                    rupees.setText(table.getTableId());
                    rupees.setTextColor(getContext().getResources().getColor(R.color.whitecolor));
                    rupees.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.result_header_text_size_for_tourney));
                } else {
                    rupees.setText("\u20b9" + gameDefStatus.getBetType());
                    rupees.setTextColor(getContext().getResources().getColor(R.color.t_n_c_text_color));
                    rupees.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.result_header_text_size_for_others_game));
                }

            } else {

                if (table.isTourney()) {
                    rupees.setText(table.getTableId());
                    rupees.setTextColor(getContext().getResources().getColor(R.color.whitecolor));
                    rupees.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.result_header_text_size_for_tourney));

                } else {
                    rupees.setText(" " + gameDefStatus.getBetType());
                    rupees.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coin_play_chip, 0, 0, 0);
                    rupees.setTextColor(getContext().getResources().getColor(R.color.t_n_c_text_color));
                    rupees.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.result_header_text_size_for_others_game));

                }
            }
        }
    }

    @Override
    public void onFragmentShown() {
        // isShown must turn true before runPostResultActions, so the split and alert requests it
        // replays are shown instead of being parked again. The showing flag that show() set is
        // cleared here.
        isShown = true;
        table.setResultDialogShowing(false);
        // Registers the game-switch views with the container's timers. releaseDialogState removes
        // them on dismiss.
        applicationContainer.addGameTimer(gameSwitchViews);
        runPostResultActions();
    }

    public RelativeLayout getDummyAnchor() {
        return rlAnchor;
    }

    /**
     * Applies the result colours and backgrounds. The argument chooses the leave-button or split
     * background. Every view it touches must already be bound, so bindViews calls it last.
     */
    public final void applyResultTheme(Boolean isLeaveTable) {
        tv_status_text.setTextColor(context.getResources().getColor(R.color.result_window_status_text_color));
        lbPoints.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
        practiceGameJokerText.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
        if (isLeaveTable) {
            btn_split.setBackgroundResource(R.drawable.result_window_leave_button_background);
        } else {
            btn_split.setBackgroundResource(R.drawable.split_01);
        }

        recyclerView.setBackgroundResource(R.drawable.result_window_winner_cards_layout_border);
        contentLayout.setBackgroundResource(R.drawable.result_window_combined_border);


        rl_wallet.setBackgroundResource(R.drawable.result_wallet_bg);

        table_balance.setTextColor(context.getResources().getColor(R.color.result_wallet_amount_color));
        table_balance_status.setTextColor(context.getResources().getColor(R.color.result_window_yes_button_text_color));
        iv_result_wallet.setImageDrawable(context.getResources().getDrawable(R.drawable.result_wallet_image));
    }

    public ProgressBar getProgressBar() {
        return (ProgressBar) rootView.findViewById(R.id.progress_bar);
    }

    /**
     * Slides the wallet panel in and shows either the server's formatted balance message or the
     * given amount and status. It then hides the panel after a configured delay. It only runs for
     * cash, non-tourney tables whose game type has the wallet message enabled, and only while a
     * game fragment exists.
     */
    public void showWalletUpdate(String amount, String status) {
        try {

            Fragment fragment = TableUtil.getInstance().getGameFragment(table);
            // The fragment is read before the guards, but only the null check below uses it.
            if (!isWalletEnabled()) {
                return;
            }
            if (!table.getGameDefStatus().isCashGame()) {
                return;
            }

            if (table.isTourney()) {
                return;
            }
            if (fragment != null) {
                rl_wallet.setVisibility(View.VISIBLE);

                // The panel starts off to the right by its own x plus the parent's width. Example:
                // x 600 and parent width 400 start it at translationX 1000, and it slides back to
                // 0.
                float translateAmount = rl_wallet.getX() + cl_wallet_parent.getMeasuredWidth();
                ObjectAnimator animator = ObjectAnimator.ofFloat(rl_wallet, "translationX", translateAmount, 0);
                // A fragment that is not resumed gets no slide, and the panel simply becomes
                // visible where it is.
                if (fragment.isResumed()) {
                    animator.setDuration(800).start();
                }


                // A display text from the wallet info takes priority and hides the plain amount
                // and status views.
                if (table.getWalletInfo() != null && table.getWalletInfo().getDisplayText() != null) {
                    table_balance.setVisibility(View.GONE);
                    table_balance_status.setVisibility(View.GONE);
                    balance_update_message_tv.setVisibility(View.VISIBLE);

                    DisplayText displayText = table.getWalletInfo().getDisplayText();
                    // "(RS)" is turned into the rupee sign in the text and in each highlight. This
                    // keeps the highlight search below matching the converted text.
                    String text = displayText.getText().replace("(RS)", "₹");
                    SpannableString spannableString = new SpannableString(text);
                    // Colours arrive without the leading '#'. A malformed colour makes parseColor
                    // throw, and the outer catch logs it with the panel already visible.
                    int baseTextColor = Color.parseColor("#" + displayText.getColor());
                    spannableString.setSpan(new ForegroundColorSpan(baseTextColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(TypefaceManager.INSTANCE.spanForWeight(displayText.getFontWeight()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (table.getWalletInfo().getHighlightedTexts() != null) {
                        for (HighlightedText higlightedText : table.getWalletInfo().getHighlightedTexts()) {
                            String highlight = higlightedText.getText().replace("(RS)", "₹");
                            // Only the first occurrence of each highlight is coloured and
                            // weighted. Highlights not found in the text are ignored.
                            if (text.contains(highlight)) {
                                int highAmountStIndex = text.indexOf(highlight);
                                int highAmounEndIndex = highAmountStIndex + highlight.length();

                                int winningColor = Color.parseColor("#" + higlightedText.getColor());
                                spannableString.setSpan(new ForegroundColorSpan(winningColor), highAmountStIndex, highAmounEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(TypefaceManager.INSTANCE.spanForWeight(higlightedText.getFontWeight()), highAmountStIndex, highAmounEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        }
                    }

                    balance_update_message_tv.setText(spannableString);


                } else {
                    // Without display text, the plain amount and status strings from the caller
                    // are shown.
                    balance_update_message_tv.setVisibility(View.GONE);
                    table_balance.setVisibility(View.VISIBLE);
                    table_balance_status.setVisibility(View.VISIBLE);
                    table_balance.setText(amount);
                    table_balance_status.setText(status);
                }

                try {
                    // The display time is configured as whole seconds. Example: "3" hides the
                    // panel after 3000 ms. A missing or non-numeric value hides it at once through
                    // the catch below.
                    String timeText = StringManager.getInstance().getGameData().get(GameStrings.WALLET_DEDUCTION_MSG_DISPLAY_TIMER);

                    int wallet_time_to_anime_text = Integer.parseInt(timeText);
                    // A separate main-thread handler is used, so stopSplitAnimation clearing its
                    // own handler does not cancel this hide.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        hideWalletPanel();

                    }, wallet_time_to_anime_text * 1000);
                } catch (Exception exception) {
                    RummyLogger.logException(exception);
                    rl_wallet.setVisibility(View.INVISIBLE);
                }

            }


        } catch (Exception exception) {
            RummyLogger.logException(exception);
        }
    }

    public ConstraintLayout getFooterLayoutView() {
        return rootView.findViewById(R.id.result_table_footer_layout);
    }

    /**
     * Removes every result whose player name matches the local user name, ignoring case, and keeps
     * the last one matched. It reinserts that result at index 1, after the first remaining entry.
     * Example: [A, B, Me, C] becomes [A, Me, B, C].
     */
    public final void moveOwnResultToTop(List<GameResult> gameResults) {
        GameResult ownGameResult = null;
        Iterator<GameResult> iterator = gameResults.iterator();
        while (iterator.hasNext()) {
            GameResult gameResult = iterator.next();
            // The iterator's own remove allows deleting while walking the list without a
            // ConcurrentModificationException.
            if (gameResult.getPlayerName().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
                iterator.remove();
                ownGameResult = gameResult;
            }
        }
        // If no other entry is left, add at index 1 throws IndexOutOfBoundsException, and
        // populateResultData's catch handles it.
        if (ownGameResult != null) {
            gameResults.add(1, ownGameResult);
        }
    }

    public ResultFooterViewManager getFooterViewManager() {
        return resultFooterViewManager;
    }

    /**
     * Rebinds the whole list from the adapter's current data. It does nothing before the first
     * populate creates the adapter.
     */
    public void refreshResultList(Table table) {
        try {
            if (resultAdapter != null)
                resultAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RelativeLayout getResultTableParent() {
        return rl_result_table_parent;
    }

    public TextView getTimerValueView() {

        return rootView.findViewById(R.id.tvtimerValue);
    }

    public FrameLayout getTimerProgressFrame() {

        return rootView.findViewById(R.id.timerProgressFrame);
    }

    public TextView getTourneyTimerView() {
        return tourneyTimerTV;
    }

    /**
     * Needs the dialog from onCreateDialog and its window.
     */
    public View getDialogDecorView() {
        return dialog.getWindow().getDecorView();
    }

    /**
     * Joins the split player names for the split alert. One name is returned as is. Two become "A
     * & B". More are joined with ", " and " & " before the last, for example [A, B, C, D] gives
     * "A, B, C & D". An empty list reaches get(-1) and throws.
     */
    public final String getPlayerNamesText() {
        if (table.getSplitPlayers().size() == 1) {
            return table.getSplitPlayers().get(0);
        } else if (table.getSplitPlayers().size() == 2) {
            return table.getSplitPlayers().get(0) + " & " + table.getSplitPlayers().get(1);
        } else {
            // The loop stops before the last name, and the comma check skips the separator after
            // the second-to-last name, where " & " goes instead.
            StringBuilder sb = new StringBuilder();
            for (int index = 0; index < table.getSplitPlayers().size() - 1; index++) {
                sb.append(table.getSplitPlayers().get(index));
                if (index != table.getSplitPlayers().size() - 2) {
                    sb.append(", ");
                }
            }
            sb.append(" & ");
            sb.append(table.getSplitPlayers().get(table.getSplitPlayers().size() - 1));
            return sb.toString();
        }
    }

    /**
     * Returns the raw winning amount for the practice win dialog, without the rupee sign. It uses
     * the same sources as the status strip and returns "" when the local result is missing or a
     * lookup throws.
     */
    public final String getWinnerText() {
        try {
            GameResult gameResult = table.getGameResults().get(applicationContainer.getPlayer().getUserName());
            if (gameResult == null || gameResult.getStatus() == null || gameResult.getStatus().isEmpty()) {
                return "";
            }
            String amount = "";
            if (TableUtil.getInstance().isStakeTable(table)) {
                amount = gameResult.getTotalScore();
            } else if (TableUtil.getInstance().isSplitResultTable(table)) {
                amount = table.getSplitAmount();
            } else if (table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1") && !table.getSpinPrizeInfo().playerPrizes.isEmpty()) {
                amount = table.getSpinPrizeInfo().playerPrizes.get(0);
            }

            // A "split" table result always uses the split amount, whatever the table type.
            if (table.getResultStatus().equalsIgnoreCase("split")) {
                amount = table.getSplitAmount();
            }
            return amount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public TextView getYesButton() {
        return rootView.findViewById(R.id.yes_btn);
    }

    /**
     * Slides viewToAnimate from its current x toward the left edge of targetView while fading it
     * out over one second. When the animation ends the view is set to GONE.
     */
    public final void animateOut(View targetView, View viewToAnimate) {
        try {
            float startX = viewToAnimate.getX();
            int offset = 10;
            // Example: a target at x 200 with width 40 gives endX = 200 - 20 - 10 = 170.
            float endX = targetView.getX() - targetView.getWidth() / 2.0f - offset;
            animatorSet = new AnimatorSet();
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(viewToAnimate, "x", startX, endX);

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(viewToAnimate, "alpha", 1.0f, 0.0f);

            animatorSet.playTogether(translateAnimator, alphaAnimator);
            animatorSet.setDuration(1000);
            // Cancelling an AnimatorSet also delivers onAnimationEnd, so cancelAnimations leaves
            // the view GONE as well.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewToAnimate.setVisibility(View.GONE);
                }
            });
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshFooter() {
        if (resultFooterViewManager != null) {
            resultFooterViewManager.updateFooterForAction();
        }
    }

    /**
     * Counts lbPoints up in ten equal steps, 200 ms apart, then shows the total with "Points", and
     * 200 ms later slides it toward the icon and fades it. Example: 5.0 shows +0.50, +1.00, up to
     * +5.00, then "+5.00 Points", about 2.2 s in all before the slide.
     */
    public void animatePoints(double pointsToAdd) {
        try {
            // Stops a run still in progress first, so two counters never write to lbPoints at
            // once.
            cancelAnimations();
            lbIcon.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            lbPoints.setVisibility(View.VISIBLE);
            lbIcon.setAnimation(R.raw.lb_icon_anim);
            lbIcon.setRepeatCount(LottieDrawable.INFINITE);
            lbIcon.playAnimation();
            // Alpha and translation are reset because the previous run's animateOut faded and
            // moved this view.
            lbPoints.setAlpha(1.0f);
            lbPoints.setTranslationX(0.0f);
            double increment = pointsToAdd / 10.0;
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one, in practice the main thread.
            animHandler = new Handler();
            // A one-element array lets the anonymous runnable change the step count, since Java
            // only lets it capture effectively final locals.
            final int[] counter = {0};
            updateTextRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Step n, from 0 to 9, shows the increment times n + 1, so the tenth step
                        // shows exactly the total.
                        if (counter[0] < 10) {
                            double lbPointsText = increment * (counter[0] + 1);
                            lbPoints.setText(String.format("+%.2f", lbPointsText));
                            counter[0]++;
                            ResultDialogFragment.getAnimHandler(ResultDialogFragment.this).postDelayed(this, 200);
                        } else {
                            // The last step shows the exact total passed in, not a sum of
                            // increments, so rounding cannot drift.
                            lbPoints.setText(String.format("+%.2f Points", pointsToAdd));
                            ResultDialogFragment.getAnimHandler(ResultDialogFragment.this).postDelayed(new Runnable() {
                                public void run() {
                                    ResultDialogFragment.animateViewOut(ResultDialogFragment.this, lbIcon, lbPoints);
                                }
                            }, 200);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            animHandler.post(updateTextRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes the dialog full screen and transparent. It cannot be cancelled by touching outside or
     * by the back key, so it closes only through an explicit dismiss.
     */
    public void configureDialogWindow() {
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * The null checks let this run before animatePoints has ever started, but lbIcon and lbPoints
     * must already be bound.
     */
    public final void cancelAnimations() {
        if (animHandler != null && updateTextRunnable != null) {
            animHandler.removeCallbacks(updateTextRunnable);
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        lbIcon.cancelAnimation();
        lbPoints.clearAnimation();
        ViewPropertyAnimator animate = lbPoints.animate();
        animate.cancel();
    }

    /**
     * Only BestOf2 and BestOf3 match, so BestOf1 and GunShot are handled with pool wording in
     * updateResultStatus.
     */
    public final boolean isBestOfGame(String gameType) {
        return gameType.equalsIgnoreCase("BestOf2")
                || gameType.equalsIgnoreCase("BestOf3");
    }

    /**
     * Turns the button into the split action. enableSplitButton opens the split dialog now, or
     * parks the request while the window is hidden, and then the label, action type and pulse are
     * set.
     */
    public void showSplitButton() {
        enableSplitButton();
        btn_split.setText("Save Entry/Split");
        currentButtonActionType = ButtonActionType.SPLIT;
        btn_split.setVisibility(View.VISIBLE);
        startSplitAnimation();
        // enableSplitButton has already queued the split sound, so an unmuted table queues it a
        // second time here.
        if (!table.isSoundMuted())
            SoundUtils.getInstance().queueSound(((GameActivity) context).getApplicationContext(), StringConstants.SOUND_SPLIT, 0);
    }

    /**
     * Stake tables count a win only when the local player's own status is winner or game_winner.
     * Other tables count the table result won or any of the three split results. A missing result
     * or null table status gives false.
     */
    public final boolean isWinnerResult() {
        boolean isWinnerStatus = false;
        try {
            if (TableUtil.getInstance().isStakeTable(table)) {

                String playerName = applicationContainer.getPlayer().getUserName();
                GameResult gameResult = table.getGameResults().get(playerName);
                if (gameResult != null) {

                    String playerStatus = gameResult.getStatus();
                    isWinnerStatus = ("winner".equalsIgnoreCase(playerStatus) || "game_winner".equalsIgnoreCase(playerStatus)) ? true : false;
                }

            } else {
                String resultStatus = table.getResultStatus();
                if(resultStatus==null)
                    return false;
                if (("won".equalsIgnoreCase(resultStatus) || "split".equalsIgnoreCase(resultStatus) || "splita".equalsIgnoreCase(resultStatus) || "splitb".equalsIgnoreCase(resultStatus)))
                {
                    isWinnerStatus= true;
                }


            }


        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return isWinnerStatus;
    }

    public void showFooterStatus(int resultId, String message) {
        try {
            if (resultFooterViewManager != null) {
                resultFooterViewManager.showFooter(resultId, message);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Only null and "" count as blank, so a whitespace-only server message still replaces the
     * default text.
     */
    public final boolean isBlankText(String resultJokerMessage) {

        if (TextUtils.isEmpty(resultJokerMessage)) {
            return true;
        }
        return false;
    }

    /**
     * Closes the split save-bet dialog if one is registered, then hides the split button whether
     * or not a dialog was found.
     */
    public void dismissSplitDialog() {
        SplitSaveBetDialog splitSaveBetDialog = TableUtil.getInstance().getSplitSaveBetDialog(table);
        if (splitSaveBetDialog != null) {
            splitSaveBetDialog.dismiss();
        }
        hideSplitButton();
    }

    /**
     * True when the player is unknown or has no split info. bindViews uses it to hide the split
     * button.
     */
    public final boolean isPlayerMissing(GamePlayer player) {
        if (player == null || player.getSplitInfo() == null) {
            return true;
        }
        return false;
    }

    /**
     * Clears what could sit over the result. It closes the drop and extra-time alerts and the
     * save-bet tooltip, then asks the game fragment to hide its overlays and popups.
     */
    public final void dismissAlerts() {
        GameAlertDialogFragment dealerAlertFrag = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.DROP_GAME_DIALOG);
        if (dealerAlertFrag != null) {
            dealerAlertFrag.dismiss();
        }

        dealerAlertFrag = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.EXTRA_TIME_DIALOG);
        if (dealerAlertFrag != null) {
            dealerAlertFrag.dismiss();
        }

        // The tooltip is stored on the Table, so it is found even when another view created it.
        SaveBetTooltipWindow saveBetTooltipWindow = table.getSaveBetTooltip();
        if (saveBetTooltipWindow != null) {
            saveBetTooltipWindow.dismissTooltip();
        }
        // Looked up again here, shadowing the field. The activity lookup must not return null.
        BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);

        if (baseGameFragment != null) {
            baseGameFragment.hideTableOverlays(table);
            baseGameFragment.dismissPopups();
        }
    }

    /**
     * Passed to GameSwitchViews as its callback, so every status event it raises is sent under the
     * "Result Window" source.
     */
    public final void forwardStatusEvent(String eventname) {
        baseGameFragment.sendGameSwitchEvent(eventname, "Result Window");
    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Replays everything deferred while the window was hidden, once it is visible. Each pending
     * flag is cleared before acting, so this can run from both onFragmentShown and
     * onResultContinue without repeating the work.
     */
    public void runPostResultActions() {
        dismissAlerts();
        checkJoinBackDialog();
        // The game fragment hears about the result only after stale alerts are closed and the
        // join-back dialog is checked.
        baseGameFragment.onResultShown();

        // A pending alert is shown once and then cleared from the Table.
        if (table.getPendingAlert() != null) {
            GameAlertDialogFragment gameAlertDialogFragment = table.getPendingAlert();
            // The fragment manager comes from the game fragment's context. requireContext throws
            // if that fragment is not attached.
            FragmentManager fm = ((FragmentActivity) baseGameFragment.requireContext()).getSupportFragmentManager();

            gameAlertDialogFragment.show(fm, "GameAlertDialogFragment");
            table.setPendingAlert(null);
        }

        // A footer stored while hidden is shown and cleared through clearTableResult.
        if (table.isResultFooterPending()) {
            clearTableResult();
        }

        // The flag is cleared before requestManualSplit runs. That call parks the request again if
        // the window is somehow still not shown.
        if (table.isSplitRequestPending()) {
            table.setSplitRequestPending(false);
            requestManualSplit();
        }

        // splitAlertShown is set together with the pending flag being cleared, so the auto-split
        // alert appears at most once across these replays and the split branches.
        if (table.isAutoSplitAlertPending() && !table.isSplitAlertShown()) {
            table.setAutoSplitAlertPending(false);
            table.setSplitAlertShown(true);
            String title = StringManager.getInstance().getGameData().get(GameStrings.AUTO_SPLIT_NEW_MESSAGE);
            String message = StringManager.getInstance().getGameData().get(GameStrings.SPLIT_PLAYERS_DATA);
            showSplitAlert(title, table.getSplitAmount(), message.replace("<USERS>", getPlayerNamesText()));
        }
        // Runs after the split replays. It shows the practice win only for received, non-cash
        // winning results.
        showPracticeWinDialog();
        gameSwitchViews.showTable(table);
    }

    public final void onCommunicationIconClick(View view) {
        TableUtil.getInstance().openCommunicationCentre(table, context, "Result_window", "Icon", null);
    }

    @Override
    public void onReconnected() {

    }

    /**
     * Greys the button out but keeps it visible. It also closes an open leave-table alert first.
     */
    public void disableSplitButton() {

        dismissWaitingAlert();
        btn_split.setEnabled(false);
        btn_split.setClickable(false);
        btn_split.setVisibility(View.VISIBLE);
        btn_split.setAlpha(0.5f);
    }

    /**
     * Registered as the show listener in show(), so isShown turns true only once the dialog is
     * actually on screen.
     */
    public final void handleShown(DialogInterface dialog) {
        onFragmentShown();
    }

    public void disableSpinSplit() {
        if (table.getGameType().equalsIgnoreCase("SpinDeal1")) {
            disableSplitButton();
        }
    }

    /**
     * One half of an endless pulse. It runs the transition forward and, after the same duration,
     * posts the reverse runnable, which posts this one back. The loop ends only when
     * stopSplitAnimation clears the handler.
     */
    public final void startButtonTransition(TransitionDrawable transitionDrawable, int duration, Runnable[] transitionRunnables) {
        try {
            transitionDrawable.startTransition(duration);
            // With 800 ms per direction, one full pulse takes 1600 ms.
            handler.postDelayed(transitionRunnables[1], duration);
        } catch (Exception exception) {
            RummyLogger.logException(exception);
        }


    }

    /**
     * The dimmed alpha and text colour stay after hiding. enableSplitButton and showLeaveButton
     * restore them whenever the button comes back.
     */
    public void hideSplitButton() {
        if (btn_split != null) {
            btn_split.setEnabled(false);
            btn_split.setClickable(false);
            btn_split.setVisibility(View.GONE);
            stopSplitAnimation();
            // The pulse is stopped before dimming, so a pending transition cannot redraw the
            // background afterwards.
            btn_split.setAlpha(0.3f);
            btn_split.setTextColor(Color.parseColor("#66FFFFFF"));
        }

    }

    /**
     * Reverse half of the pulse. It posts the forward runnable after the same duration, keeping
     * the loop going.
     */
    public final void reverseButtonTransition(TransitionDrawable transitionDrawable, int duration, Runnable[] transitionRunnables) {

        try {
            transitionDrawable.reverseTransition(duration);
            handler.postDelayed(transitionRunnables[0], duration);
        } catch (Exception exception) {
            RummyLogger.logException(exception);
        }

    }

    /**
     * Undoes what show() and onFragmentShown set up: it clears the showing flag, removes the
     * game-switch timer registration and asks TableUtil to clear the table's result state.
     */
    public final void releaseDialogState() {
        table.setResultDialogShowing(false);
        applicationContainer.removeGameTimer(gameSwitchViews);
        TableUtil.getInstance().clearResultState(table);
        TableUtil.getInstance().clearResultState(table);
    }

    /**
     * Slides the panel back off to the right, using its current x. When no context exists or the
     * window is not shown, it is made invisible at once instead.
     */
    public final void hideWalletPanel() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(rl_wallet, "translationX", 0, rl_wallet.getX() + cl_wallet_parent.getMeasuredWidth());
        if (context != null && isShown) {
            animator.setDuration(800).start();
        } else {
            rl_wallet.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes the table's LEAVE_TABLE alert, if one is registered.
     */
    public void dismissWaitingAlert() {
        GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.LEAVE_TABLE);
        if (gameAlertDialogFragment != null) {
            gameAlertDialogFragment.dismiss();
        }
    }

    /**
     * Refreshes everything from the Table: the tourney line, title, status strip, result list,
     * joker and split button. The fragment is then notified, and with fromResult true the deferred
     * actions are replayed. Any exception goes to DisplayUtils with the context.
     */
    public void populateResultData(Table table, boolean fromResult) {
        try {
            tourneyTimerTV.setText("");
            updateResultTitle();
            showResultStatus(table);

            LinkedHashMap<String, GameResult> results0 = table.getGameResults();
            // The map's values are copied, so reordering below does not change the Table's own
            // result map.
            List<GameResult> gameResults = new ArrayList<>(results0.values());
            new StringBuilder().append("populateDataToResultDialog: ").append(gameResults.size()).append("::").append(gameResults.toString());
            moveOwnResultToTop(gameResults);

            // Holds the results and, for cash GunShot games, a trailing note
            List adapterResults = new ArrayList<>(gameResults);
            // A cash GunShot table adds a note string after the results. The decoration is told
            // about it, and the adapter list holds GameResult objects and that String side by
            // side.
            boolean isNoteDisplay = false;
            GameDefStatus gameDefStatus = table.getGameDefStatus();
            if (gameDefStatus != null && gameDefStatus.getGameType().equalsIgnoreCase("GunShot") && gameDefStatus.isCashGame()) {
                String note = StringManager.getInstance().getGameData().get(GameStrings.RESULT_NOTE_GUNSHOT);
                adapterResults.add(note);
                isNoteDisplay = true;
            }

            // The adapter, layout manager and sticky header decoration are created on the first
            // call only. Later calls just swap the list, so decorations do not stack up.
            if (resultAdapter == null) {
                resultAdapter = new ResultAdapter(adapterResults, context, table, baseGameFragment.getThemeType());
                recyclerView.setAdapter(resultAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // Whether the header scrolls comes from the client config at creation time. Later
                // config changes do not reach an existing decoration.
                StickHeaderItemDecoration stickHeaderItemDecoration = new StickHeaderItemDecoration(resultAdapter, R.drawable.recycler_view_transparent_divider_for_result, isNoteDisplay, context, applicationContainer.getClientConfigsModel().isResultHeaderScrollable());

                recyclerView.addItemDecoration(stickHeaderItemDecoration);

            } else {
                resultAdapter.setResults(adapterResults);
            }

            // The joker view is refreshed on every populate, because the table's joker can change
            // between rounds.
            updateJokerView();


            // The split button follows the local player's split info. With none, it stays visible
            // only on practice tables, as the leave button. With split info, the split sound plays
            // and the pulse starts. An unknown player leaves the button as it was.
            GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(applicationContainer.getPlayer().getUserName(), table);
            if (gamePlayer != null) {
                if (gamePlayer.getSplitInfo() == null) {
                    if (table.getGameDefStatus().isPractice())
                        btn_split.setVisibility(View.VISIBLE);
                    else
                        btn_split.setVisibility(View.GONE);
                    stopSplitAnimation();


                } else {
                    if (!table.isSoundMuted())
                        SoundUtils.getInstance().queueSound(((GameActivity) context).getApplicationContext(), StringConstants.SOUND_SPLIT, 0);

                    btn_split.setVisibility(View.VISIBLE);
                    startSplitAnimation();
                }
            }
            baseGameFragment.onResultPopulated();

            // bindViews passes false and relies on onFragmentShown to replay the deferred actions.
            // Callers refreshing a shown window pass true.
            if (fromResult)
                onResultContinue();
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(context, e);
        }

    }

    public void hideGameEndBanner() {
        gameEndBanner.setVisibility(View.GONE);

    }

    /**
     * An open join-back alert without its countdown timer is closed and shown again through
     * showJoinBackDialog.
     */
    public final void checkJoinBackDialog() {
        GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
        RummyLogger.logMessage("showJoinBackDialog JB 1 : " + gameAlertDialogFragment);
        if (gameAlertDialogFragment != null && gameAlertDialogFragment.getJoinBackCDT() == null) {
            gameAlertDialogFragment.dismiss();
            showJoinBackDialog(table);
        }
    }

    /**
     * Sets the header title, which practice tables hide. The table name is cut at the first "-".
     * Example: "Pool 101-4532" becomes "Pool 101". Tourneys move it into gameTypeText as "Result -
     * Pool 101" and hide the title and the second divider. Other tables show "# Pool 101".
     */
    public final void updateResultTitle() {
        try {
            if (table.getGameDefStatus().isPractice()) {
                resultTitleTv.setVisibility(View.GONE);

            } else {
                String title = table.getTableName();
                if (title.contains("-")) {
                    // split takes a regular expression, so the separator is quoted to match it
                    // literally.
                    title = title.split(Pattern.quote("-"))[0];
                }
                if (table.isTourney()) {
                    title = "Result" + " - " + title;
                    gameTypeText.setText(title);
                    gameTypeText.setTextColor(context.getResources().getColor(R.color.whitecolor));
                    gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.result_header_text_size_for_tourney));
                    resultTitleTv.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    line1.setBackgroundColor(context.getResources().getColor(R.color.whitecolor));

                } else {
                    String text = "# " + title;
                    resultTitleTv.setTextColor(context.getResources().getColor(R.color.t_n_c_text_color));
                    resultTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.result_header_text_size_for_others_game));
                    resultTitleTv.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    line1.setBackgroundColor(context.getResources().getColor(R.color.t_n_c_text_color));
                    resultTitleTv.setText(text);
                }
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }

    }

    public void onResultContinue() {
        runPostResultActions();
    }

    /**
     * Hides the practice views, then shows the joker only when the table has a non-empty card and
     * the joker is not hidden. A visible face card is drawn for joker games without own joker, or
     * whenever the table always shows the joker. Otherwise the theme's deck back is shown.
     */
    public void updateJokerView() {
        try {
            practiceAgainView.setVisibility(View.GONE);
            needMorePracticeView.setVisibility(View.GONE);
            practiceGameJoker.setVisibility(View.GONE);
            practiceGameJokerText.setVisibility(View.GONE);
            if (table.getJokerCard() != null && !table.isJokerHidden() && table.getJokerCard().length() > 0) {

                BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                // The image is set to transparent first, so a card from an earlier populate does
                // not show under the new background.
                iv_joker.setImageResource(R.color.transparent_color);
                iv_joker.setVisibility(View.VISIBLE);
                tv_resultJoker.setVisibility(View.VISIBLE);
                // Own-joker games show the deck back unless the table forces the joker to be
                // shown.
                if ((table.getGameDefStatus().isJokerGame() && !table.getGameDefStatus().isOwnJokerGame()) || table.isJokerAlwaysShown()) {

                    LayerDrawable layerDrawable = TableUtil.getInstance().getCardDrawable(context,
                            table.getJokerCard(), TableUtil.getInstance().isHighlightEnabled(baseGameFragment),
                            table.getJokerCard(), false, baseGameFragment.getThemeType());

                    iv_joker.setMIsShowHighlight(TableUtil.getInstance().isHighlightEnabled(baseGameFragment));
                    iv_joker.setSourceCard(layerDrawable, -1, table.getJokerCard(), table.getJokerCard());
                    iv_joker.setContentDescription(table.getJokerCard());
                } else {
                    iv_joker.setBackground(getDeckDrawable());
                    iv_joker.setContentDescription("deckcard");
                }
                iv_joker.setVisibility(View.VISIBLE);
            } else {
                iv_joker.setVisibility(View.GONE);
                tv_resultJoker.setVisibility(View.GONE);
            }

        } catch (Exception exception) {
            RummyLogger.logException(exception);
        }

    }

    public void onTableChanged(Table table) {

    }

    /**
     * Closes any split alert already open for the table, then shows a new one with the given
     * title, amount and message. The context must be the FragmentActivity set in onCreateDialog.
     */
    public void showSplitAlert(String title, String amount, String message) {
        GameAlertDialogFragment fragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.SPLIT_DIALOG_NEW);
        if (fragment != null) {
            fragment.dismiss();
        }
        fragment = new GameAlertDialogFragment(context, table, GameDialogConstants.SPLIT_DIALOG_NEW, title, amount, message);
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "GameAlertDialogFragment");
    }

    public void setBannerView(RelativeLayout bannerView) {
        this.bannerView = bannerView;
    }


    /**
     * Restores everything hideSplitButton and disableSplitButton change: it enables and shows the
     * button at full alpha with the leave background. The label "Leave Table" is what
     * enableLeaveButton checks for.
     */
    public void showLeaveButton() {
        btn_split.setEnabled(true);
        btn_split.setClickable(true);
        btn_split.setVisibility(View.VISIBLE);
        btn_split.setTextColor(context.getResources().getColor(R.color.result_window_status_text_color));
        btn_split.setAlpha(1.0f);
        btn_split.setText("Leave Table");
        currentButtonActionType = ButtonActionType.LEAVE_TABLE;
        btn_split.setBackgroundResource(R.drawable.result_window_leave_button_background);
    }

    /**
     * Setting true also calls showSplitButton, which opens or parks the split dialog. Setting
     * false only stores the value.
     */
    public void setSaveBetAvailable(boolean isSaveBetAvailable) {
        this.isSaveBetAvailable = isSaveBetAvailable;
        if (isSaveBetAvailable)
            showSplitButton();
    }

    /**
     * Acts only while the label reads "Leave table", ignoring case, so a split button is never
     * re-enabled here.
     */
    public void enableLeaveButton() {
        try {

            if (btn_split != null && btn_split.getText().toString().equalsIgnoreCase("Leave table")) {
                btn_split.setEnabled(true);
                btn_split.setClickable(true);
                btn_split.setAlpha(1.0f);
            }

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Fits the content between the top bar and the bottom bar, with equal side margins from
     * resources.
     */
    public void setContentLayoutParams() {
        try {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ABOVE, R.id.resultbottombar);
            params.addRule(RelativeLayout.BELOW, R.id.relativeLayout1);
            params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.rl_recyclerView_horizontal), 0, context.getResources().getDimensionPixelSize(R.dimen.rl_recyclerView_horizontal), 0);
            contentLayout.setLayoutParams(params);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void showLeaveForSpin() {
        if (table.getGameType().equalsIgnoreCase("SpinDeal1")) showLeaveButton();
    }

    /**
     * Binds views and wiring in a fixed order. The carpet, footer manager and content layout come
     * first, then the communication icon, split or leave button, joker label, game switch and
     * wallet. The leaderboard views are bound and hidden, and typefaces and header texts are
     * applied. Data is filled by populateResultData last, and the theme after that. It needs
     * rootView, context, table and a non-null from.
     */
    public void bindViews() {
        gameTypeText = rootView.findViewById(R.id.game_type);
        rupees = rootView.findViewById(R.id.rupees);
        rl_result_table_parent = rootView.findViewById(R.id.rl_result_table_parent);
        // Table carpet for the current theme
        setTableCarpet(baseGameFragment.getThemeType(), applicationContainer.getThemeNumber());

        logo = rootView.findViewById(R.id.logo);
        // The footer manager gets the parent fragment manager through this callback each time it
        // asks, rather than a stored reference.
        ResultFooterViewManager.Communication communication = new ResultFooterViewManager.Communication() {
            @Override
            public FragmentManager getFragmentManager() {
                return getParentFragmentManager();
            }
        };
        // The play variant of the footer manager is used only for MultiGameViewFragmentPlay hosts.
        if (baseGameFragment instanceof MultiGameViewFragmentPlay) {
            resultFooterViewManager = new ResultFooterViewManagerPlay(table, this, context, communication);
        } else {
            resultFooterViewManager = new ResultFooterViewManager(table, this, context, communication);
        }
        recyclerView = rootView.findViewById(R.id.recyclerview);
        practiceGameJoker = rootView.findViewById(R.id.practice_game_joker);
        practiceGameJokerText = rootView.findViewById(R.id.practice_game_joker_text);
        tv_status_text = rootView.findViewById(R.id.tv_status_text);
        iv_joker = rootView.findViewById(R.id.resultjokerIV);
        gameEndBanner = rootView.findViewById(R.id.banner);
        contentLayout = rootView.findViewById(R.id.content_layout);
        line1 = rootView.findViewById(R.id.line1);
        line2 = rootView.findViewById(R.id.line2);
        setContentLayoutParams();


        tourneyTimerTV = rootView.findViewById(R.id.tourneyTimerTV);

        //Communication Start


        communicationCentreIv = (ImageView) rootView.findViewById(R.id.iv_communication_centre);
        communications_anim = (LottieAnimationView) rootView.findViewById(R.id.communications_anim);
        // A cancelled communications animation hides its view. A normal end leaves it visible.
        communications_anim.addAnimatorListener(new AnimatorListenerAdapter() {
                                  @Override
                                  public void onAnimationCancel(Animator animation) {
                                      super.onAnimationCancel(animation);
                                      getCommunicationsAnimOf(ResultDialogFragment.this).setVisibility(View.GONE);
                                  }

                                  @Override
                                  public void onAnimationEnd(Animator animation) {
                                      super.onAnimationEnd(animation);
                                  }
                              }

        );
        communicationCentreIv.setVisibility(baseGameFragment.getCommunicationIconVisibility(table));

        // The fragment's account-active state mirrors PlayerRepository's blocked flag each time
        // the views are bound.
        if(!PlayerRepository.INSTANCE.isAccountBlocked()){
            baseGameFragment.setAccountActive(true);
        }
        else {
            baseGameFragment.setAccountActive(false);
        }

        //Communication End
        resultTitleTv = rootView.findViewById(R.id.textView1);
        btn_split = rootView.findViewById(R.id.splitButton); // leave table
        rlAnchor = rootView.findViewById(R.id.dummyAnchor);

        GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(applicationContainer.getPlayer().getUserName(), table);

        // Stake and practice sources, and every SpinDeal1 table, start with Leave Table. All
        // others start with Split.
        boolean showLeaveTable = from.equalsIgnoreCase("Stake")
                || from.equalsIgnoreCase("practice")
                || table.getGameType().equalsIgnoreCase("SpinDeal1");

        btn_split.setText(showLeaveTable ? "Leave Table" : "Split");
        currentButtonActionType = showLeaveTable ? ButtonActionType.LEAVE_TABLE : ButtonActionType.SPLIT;

        // A missing player or missing split info hides the button whichever label it got.
        if (isPlayerMissing(gamePlayer)) {
            btn_split.setVisibility(View.GONE);
            stopSplitAnimation();
        }
        tv_resultJoker = rootView.findViewById(R.id.resultjoker);
        tv_resultJoker.setTextColor(context.getResources().getColor(R.color.cfs_player_color));
        TypefaceManager.INSTANCE.applyTypefaceToViews(tv_resultJoker, 2);
        // The label depends on whether the game uses a joker and whether it is an own-joker game.
        tv_resultJoker.setText(TableUtil.getInstance().getJokerLabel(table.getGameDefStatus().isJokerGame(), table.getGameDefStatus().isOwnJokerGame()));
        tv_resultJoker.setAllCaps(true);

        rl_switchToGame = rootView.findViewById(R.id.activeRL);

        practiceAgainView = rootView.findViewById(R.id.practice_again);
        needMorePracticeView = rootView.findViewById(R.id.need_more_practice);
        // The game-switch views report their status events through forwardStatusEvent.
        gameSwitchViews = new GameSwitchViews(context, rl_switchToGame, "ResultDialog",this::forwardStatusEvent);
        refreshGameSwitch(table);

        // Initialize the wallet.
        rl_wallet = rootView.findViewById(R.id.include_result_wallet);
        iv_result_wallet = rootView.findViewById(R.id.iv_result_wallet);
        cl_wallet_parent = rootView.findViewById(R.id.cl_wallet_parent);
        // The wallet panel stays invisible until showWalletUpdate slides it in.
        rl_wallet.setVisibility(View.INVISIBLE);
        table_balance = rootView.findViewById(R.id.table_balance);
        table_balance_status = rootView.findViewById(R.id.table_balance_status);
        balance_update_message_tv=rootView.findViewById(R.id.balance_update_message_tv);

        //LB Views

        lbIcon = rootView.findViewById(R.id.lottie_lbicon);
        lbPoints = rootView.findViewById(R.id.lbpoints);
        line3 = rootView.findViewById(R.id.line3);
        // The points views stay hidden until animatePoints shows them.
        lbPoints.setVisibility(View.GONE);
        lbIcon.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        //Typeface
        TypefaceManager.INSTANCE.applyTypefaceToViews(btn_split, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(tv_status_text, 3);
        TypefaceManager.INSTANCE.applyTypefaceToViews(gameTypeText, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(table_balance, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(table_balance_status, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(rupees, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(resultTitleTv, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(lbPoints, 3);

        // Header labels are set after the typefaces, so both views already use the right font.
        updateGameTypeText();
        updateRupeesText();


                communicationCentreIv.setOnClickListener(this::onCommunicationIconClick);


        btn_split.setOnClickListener(new GameCustomListner(GameEventManager.getInstance()) {
            @Override
            public void handleClick(View v) throws Exception {
                // The branch follows the stored action type, not the button text.
                if (getButtonActionType(ResultDialogFragment.this) == ButtonActionType.LEAVE_TABLE) {
                    if (table.getGameDefStatus().isPractice()) {
                        // Only practice tables send the leave-click event, and it is sent both
                        // through CTEventSender and through the configured callbacks.
                        CTEventSender.getInstance().pushEvent("Rummy_c_result_leavetableclick", CTEncoder.getInstance().buildGameTypeNameEvent(table.getGameDefStatus().getGameType()));
                        ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_result_leavetableclick", CTEncoder.getInstance().buildGameTypeNameEvent(table.getGameDefStatus().getGameType()));
                    }

                    // The game activity and fragment are looked up at click time, so the current
                    // fragment handles the leave.
                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).leaveTable(table);
                } else {
                    ResultDialogFragment.this.requestManualSplit();
                }

            }

        });

        // Populating last lets it rely on every view bound above. Passing false leaves the
        // deferred actions to onFragmentShown.
        populateResultData(table, false);
        // The theme runs after populate and sets the button background from the initial Leave
        // Table or Split choice.
        applyResultTheme(showLeaveTable);
    }

    /**
     * The style is set before super.onCreate, since a DialogFragment must have its style before
     * its dialog is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs before onCreateView in the DialogFragment lifecycle, so context and the window setup
     * are ready when bindViews starts.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        context = getContext();
        configureDialogWindow();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With the two-argument inflate, a non-null container receives the layout and is returned
        // itself. The id lookups still search the inflated children.
        rootView = inflater.inflate(R.layout.result_table, container);
        return rootView.getRootView();
    }

    /**
     * Table state is released before the game fragment is told, so the fragment sees the table
     * without a result window.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        releaseDialogState();
        baseGameFragment.onResultDialogDismissed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * bindViews needs the context set in onCreateDialog, which has already run at this point.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        ConfigRummy.getInstance().getUxCamCallbacks().setUserName("Rummy Result Page");
    }

    /**
     * Shows and enables the button, plays the split sound on unmuted tables and restores full
     * alpha. It then opens the split dialog at once when the window is shown, or parks the request
     * on the Table for runPostResultActions.
     */
    public void enableSplitButton() {
        if (btn_split != null) {
            btn_split.setEnabled(true);
            btn_split.setClickable(true);
            btn_split.setVisibility(View.VISIBLE);

            if (!table.isSoundMuted())
                SoundUtils.getInstance().queueSound(((GameActivity) context).getApplicationContext(), StringConstants.SOUND_SPLIT, 0);
            btn_split.setTextColor(context.getResources().getColor(R.color.result_window_yes_button_text_color));
            btn_split.setAlpha(1.0f);

            if (!isShown) {
                table.setSplitRequestPending(true);
            } else {
                requestManualSplit();
            }

        }
    }

    /**
     * The wallet message is enabled per game type by client config: RealStake, GunShot, SpinDeal1,
     * the 51, 101 and 201 pools, and BestOf2 and BestOf3. Any other type, or any exception while
     * reading config, gives false.
     */
    public final boolean isWalletEnabled() {
        try{
            String tableGameType = table.getGameDefStatus().getGameType();
            if (tableGameType.equalsIgnoreCase("RealStake") && applicationContainer.getClientConfigsModel().shouldShowWalletDeductionMsgForPR()) {
                return true;
            } else if (tableGameType.equalsIgnoreCase("GunShot") && applicationContainer.getClientConfigsModel().shouldShowWalletDeductionMsgForBO1()) {
                return true;
            } else if (tableGameType.equalsIgnoreCase("SpinDeal1") && applicationContainer.getClientConfigsModel().shouldShowWalletDeductionMsgForSpin()) {
                return true;
            } else if ((tableGameType.equalsIgnoreCase("201 Pool") || tableGameType.equalsIgnoreCase("101 Pool") || tableGameType.equalsIgnoreCase("51 Pool")) && applicationContainer.getClientConfigsModel().shouldShowWalletDeductionMsgForPool()) {
                return true;
            } else if ((tableGameType.equalsIgnoreCase("BestOf2") || tableGameType.equalsIgnoreCase("BestOf3")) && applicationContainer.getClientConfigsModel().shouldShowWalletDeductionMsgForBOX()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Clears the tourney line, then closes the split dialog and hides the split button.
     */
    public void resetTourneyAndClose() {
        tourneyTimerTV.setText("");
        dismissSplitDialog();
    }

    /**
     * Reuses the join-back alert registered for the table, or creates a full-screen translucent
     * one, and shows it. getContext must be a FragmentActivity.
     */
    public void showJoinBackDialog(Table table) {
        GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
        if (gameAlertDialogFragment == null)
            gameAlertDialogFragment = new GameAlertDialogFragment(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, GameDialogConstants.JOIN_BACK_DIALOG);
        RummyLogger.logMessage("showJoinBackDialog JB...");
        gameAlertDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
        RummyLogger.logMessage("showJoinBackDialog JB 2");
    }

    /**
     * Refreshes the split save-bet dialog's list and marks it to show on game switch. It is shown
     * now when the window is visible, or parked as a pending split request otherwise. Nothing
     * happens when no dialog is registered.
     */
    public void executeSplitChoice(Table table) {
        try {
            SplitSaveBetDialog splitSaveBetDialog = TableUtil.getInstance().getSplitSaveBetDialog(table);
            if (splitSaveBetDialog != null) {
                splitSaveBetDialog.refreshAdapter();
                TableUtil.getInstance().getSplitSaveBetDialog(table).setNeedToShowOnGameSwitch(true);
                DisplayUtils.getInstance().logDebug(TAG, "executePlayerChoice : " + splitSaveBetDialog.isNeverShown() + " | " + splitSaveBetDialog.isShowing());
                if (isShown) {
                    splitSaveBetDialog.show();
                } else {
                    table.setSplitRequestPending(true);
                }
                DisplayUtils.getInstance().logDebug(TAG, "executePlayerChoice : " + splitSaveBetDialog.isNeverShown() + " | " + splitSaveBetDialog.isShowing());
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(null, e);
        }


    }

    /**
     * Runs only for tourneys. It re-enables the leave button and starts a one-second countdown
     * whose ticks write countDownSecondsLeft and rebuild the status strip. The timer is not
     * stored, so it runs until it finishes.
     */
    public void startNextGameCountdown(boolean isTourney) {
        if (isTourney) {
            try {
                enableLeaveButton();
                String timerValue = StringManager.getInstance().getGameData().get(GameStrings.NEXT_GAME_START_TIMER_SEC);
                // A missing config value defaults to 6 seconds, which gives a 6000 ms timer. A
                // non-numeric value throws and is logged, and no countdown starts.
                int result_timer_time_value = Integer.parseInt(timerValue == null ? "6" : timerValue);
                CountDownTimer resultWaitingTimer = new CountDownTimer((long) result_timer_time_value * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the fraction. Example: 4999 ms left gives 4.
                        long finalMillisUntilFinished = millisUntilFinished / 1000;
                        DisplayUtils.getInstance().logDebug(TAG, "onTick: " + "showNextLoadMessage" + " " + finalMillisUntilFinished);
                        // A tick that rounds down to 0 is skipped, so the strip's last countdown
                        // value is 1 before onFinish resets the field.
                        if (finalMillisUntilFinished != 0) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    countDownSecondsLeft = (int) finalMillisUntilFinished;
                                    showResultStatus(table);
                                }

                            });
                        }

                    }

                    // Resets to -1 so updateResultStatus stops using tourney seconds, and clears
                    // the table's countdown flag.
                    @Override
                    public void onFinish() {
                        countDownSecondsLeft = -1;
                        table.setNextGameCountdownActive(false);
                    }
                };
                resultWaitingTimer.start();

            } catch (Exception exception) {
                RummyLogger.logException(exception);
            }
        }
    }

    /**
     * Cash games get the rupee sign before the amount, for example "₹120". Other games return the
     * amount unchanged.
     */
    public final String formatAmount(String amount) {
        return table.getGameDefStatus().isCashGame() ? "\u20b9" + amount : amount;
    }

    /**
     * Shows the practice win once: the result must be received, the game not cash, no practice win
     * dialog already registered and the local result a win. A blank amount skips it.
     */
    public void showPracticeWinDialog() {
        try {
            PracticeGameWinDialog pdd = TableUtil.getInstance().getPracticeWinDialog(table);
            if (table.isResultReceived() && !table.getGameDefStatus().isCashGame() && pdd == null && isWinnerResult() && baseGameFragment != null) {
                String amt = getWinnerText();
                if (amt != null && !amt.isEmpty() && !amt.isBlank()) {
                    baseGameFragment.showPracticeWinning(amt);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A blocked table never shows the window. Otherwise the showing flag is set before the
     * fragment is added, and the show listener is attached right after.
     */
    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        if (table.isResultDialogBlocked()) {
            return;
        }
        table.setResultDialogShowing(true);
        super.show(fragmentManager, tag);
        // handleShown then runs onFragmentShown, which sets isShown and replays the deferred
        // actions.
        setOnShowListener(this::handleShown);
    }


    public RelativeLayout getBannerView() {
        return bannerView;
    }

    /**
     * Marks any registered save-bet dialog to show on game switch, shows or parks the split
     * dialog, and sends a manual-split event with the table summary.
     */
    public void requestManualSplit() {
        SplitSaveBetDialog splitSaveBetDialog = TableUtil.getInstance().getSplitSaveBetDialog(table);
        if (splitSaveBetDialog != null) {
            splitSaveBetDialog.setNeedToShowOnGameSwitch(true);
        }
        showSplitDialog(table);
        CTEventSender.getInstance().pushEvent("Rummy_c_manual_split_requested", CTEncoder.getInstance().buildTableSummaryEvent(table));
    }

    public Button getSplitButton() {
        return btn_split;
    }


    /**
     * A hidden window parks the request as a pending split for runPostResultActions. A shown
     * window opens the registered dialog if there is one.
     */
    public void showSplitDialog(Table table) {
        if (isShown) {
            SplitSaveBetDialog splitSaveBetDialog = TableUtil.getInstance().getSplitSaveBetDialog(table);
            if (splitSaveBetDialog != null) {
                splitSaveBetDialog.show();
            }
        } else {
            table.setSplitRequestPending(true);
        }
    }

    public RelativeLayout getAbTestingLayout() {
        return rootView.findViewById(R.id.ab_testing_higher_bet_layout);
    }

    /**
     * Starts the endless split pulse on the button background. Each direction lasts 800 ms, and
     * every post goes through the shared handler so stopSplitAnimation can end it.
     */
    public final void startSplitAnimation() {

        // The array lets each of the two lambdas reach the other, which plain local variables
        // could not do before both exist.
        final Runnable[] transitionRunnables = new Runnable[2];

        btn_split.setBackgroundResource(R.drawable.split_anim);
        // The split_anim resource must be a TransitionDrawable; otherwise this cast throws.
        TransitionDrawable transitionDrawable = (TransitionDrawable) btn_split.getBackground();

        int duration = 800;

        transitionRunnables[0] = () -> {
            startButtonTransition(transitionDrawable, duration, transitionRunnables);
        };

        transitionRunnables[1] = () -> {
            reverseButtonTransition(transitionDrawable, duration, transitionRunnables);
        };

        handler.post(transitionRunnables[0]);

    }

    public ImageView getCommunicationIcon() {
        return communicationCentreIv;
    }

    /**
     * Removes every pending callback on the shared handler, which ends the pulse loop. A
     * transition background is then reset to its first layer.
     */
    public final void stopSplitAnimation() {
        handler.removeCallbacksAndMessages(null);

        if (btn_split.getBackground() instanceof TransitionDrawable) {
            TransitionDrawable drawable = (TransitionDrawable) btn_split.getBackground();
            drawable.resetTransition();
        }

    }

    public LottieAnimationView getCommunicationsAnim() {
        return communications_anim;
    }

    /**
     * Decides which wallet message to show after a result, then passes it to showWalletUpdate. It
     * only runs for cash, non-tourney tables whose game type has the wallet message enabled.
     */
    public void showWinningsMessage(Table table, String amount) {
        try {

            if (!isWalletEnabled()) {
                return;
            }
            if (!table.getGameDefStatus().isCashGame()) {
                return;
            }


            if (table.isTourney()) {
                return;
            }
            // The local result must exist. A missing one throws here and is logged by the catch.
            String resultType = table.getGameResults().get(applicationContainer.getPlayer().getUserName()).getStatus();

            String winningAmount = table.getGameResults().get(applicationContainer.getPlayer().getUserName()).getTotalScore();
            // Tables with external winnings use the caller's amount instead of the local player's
            // total score.
            winningAmount = (TableUtil.getInstance().hasExternalWinnings(table)) ? amount : winningAmount;

            String moneyStatus = "";
            String finalAmt = "";
            // External winnings with an empty amount show nothing.
            if (TableUtil.getInstance().hasExternalWinnings(table)) {
                if (winningAmount == null || winningAmount.equalsIgnoreCase(""))
                    return;
                finalAmt = "₹" + winningAmount;
                moneyStatus = StringManager.getInstance().getGameData().get(GameStrings.WINNINGS_ADDED_TO_THE_WALLET);
            } else if (table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1") && amount != null && !amount.equalsIgnoreCase("")) {
                // SpinDeal1 with a non-empty amount shows that amount as added to the wallet.
                finalAmt = "₹" + amount;
                moneyStatus = StringManager.getInstance().getGameData().get(GameStrings.WINNINGS_ADDED_TO_THE_WALLET);
            } else if (table.isGameEnded() || !TableUtil.getInstance().isStakeTable(table)) {
                // Ended games and non-stake tables show the winnings for winner and game_winner.
                // Any other status only shows a moved-to-table message, and only when the player
                // moved to a table and is not leaving.
                if (resultType.equalsIgnoreCase("winner") || resultType.equalsIgnoreCase("game_winner")) {
                    finalAmt = "₹" + winningAmount;
                    moneyStatus = StringManager.getInstance().getGameData().get(GameStrings.WINNINGS_ADDED_TO_THE_WALLET);
                } else {
                    // Leaving players, and players not moved to a table, get no message at all.
                    if (!table.isLeaveRequested() && TableUtil.getInstance().isMovedToTable(table)) {
                        if (table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1")) {
                            String amount1 = table.getGameDefStatus().getBetType();
                            finalAmt = "₹" + amount1;
                        } else {
                            // With a game pass on a stake table, the pass bonus is taken off
                            // before display. Example: 100 minus a bonus of 20 leaves 80, rounded
                            // to two decimals. A result of 0 or less shows nothing.
                            if (TableUtil.getInstance().isStakeTable(table) && table.isGamePassApplied()) {
                                try {
                                    double convertedAmt = Double.parseDouble(winningAmount);
                                    double feeAmount = LobbyUtils.getInstance().getGamePassBonus(convertedAmt, table);
                                    convertedAmt -= feeAmount;
                                    if (convertedAmt <= 0) {
                                        return;
                                    }
                                    winningAmount = String.valueOf(LobbyUtils.getInstance().roundToDecimals(convertedAmt, 2));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    table.setGamePassApplied(false);
                                    table.setGamePassApplied(false);
                                }
                            }

                            finalAmt = "₹" + winningAmount;
                        }
                        moneyStatus = StringManager.getInstance().getGameData().get(GameStrings.MOVED_FROM_WALLET_TO_TABLE);
                    } else {
                        // Returns without any wallet message.
                        return;
                    }
                }
            } else {
                // A stake table mid-session clears the game pass flag and shows nothing.
                if (table.isGamePassApplied()) {
                    table.setGamePassApplied(false);
                    table.setGamePassApplied(false);
                }
                return;
            }
            // The rupee sign is already in finalAmt, so showWalletUpdate receives display-ready
            // text.
            showWalletUpdate(finalAmt, moneyStatus);
        } catch (Exception exception) {
            RummyLogger.logException(exception);
        }
    }

    /**
     * Returns the theme's deck-back drawable: carnival for CARNIVAL and the default deck for
     * DEFAULT or any other theme. A failed lookup falls back to the default deck. requireContext
     * needs the fragment attached.
     */
    public Drawable getDeckDrawable() {
        try {
            ThemeType themeType = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).getThemeType();
            int deckId;
            switch (themeType) {
                case CARNIVAL:
                    deckId = R.drawable.carnival_deckcard;
                    break;
                case DEFAULT:
                default:
                    deckId = R.drawable.deckcard;
                    break;

            }
            return ResourcesCompat.getDrawable(requireContext().getResources(), deckId, null);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.deckcard, null);
    }

    public void showMovedToTableMessage(String amount) {
        try {
            showWalletUpdate("₹" + amount, StringManager.getInstance().getGameData().get(GameStrings.MOVED_FROM_WALLET_TO_TABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView getFooterStatusDesc() {
        return rootView.findViewById(R.id.footer_status_desc);
    }

    /**
     * Sets the table carpet behind the result. OEM builds always use the black carpet and black
     * background. Other builds pick red, blue or green by index 0, 1 or 2 for the DEFAULT and
     * CARNIVAL themes.
     */
    public void setTableCarpet(ThemeType themeType, int tableCurpetBackground) {
        int tableCarpetRes;
        if (ConfigRummy.getInstance().getRummyModel().getAppType().isOEM) {
            tableCarpetRes = R.drawable.table_carpet_black;
        } else {
            switch (themeType) {
                case DEFAULT:
                    // The carpet number indexes this array directly, so a value outside 0 to 2
                    // throws ArrayIndexOutOfBoundsException.
                    int[] tableCarpetRedResArr = {R.drawable.table_carpet_red, R.drawable.table_carpet_blue, R.drawable.table_carpet_green};
                    tableCarpetRes = tableCarpetRedResArr[tableCurpetBackground];
                    break;
                case CARNIVAL:
                    int[] tableCarpetRedCarnivalResArr = {R.drawable.table_carpet_red_carnival, R.drawable.table_carpet_blue_carnival, R.drawable.table_carpet_green_carnival};
                    tableCarpetRes = tableCarpetRedCarnivalResArr[tableCurpetBackground];
                    break;
                // Any other theme throws IllegalStateException. bindViews does not catch it, so
                // binding stops there.
                default:
                    throw new IllegalStateException("Unsupported theme type");
            }
        }
        ((ImageView) rootView.findViewById(R.id.table_carpet_background)).setImageResource(ConfigRummy.getInstance().getRummyModel().getAppType().isOEM ? R.drawable.table_carpet_bg_black : R.drawable.table_carpet_bg);
        ((ImageView) rootView.findViewById(R.id.table_carpet_outline)).setImageResource(tableCarpetRes);
    }

}
