package com.pelnetec.game.dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.uiutils.SoundUtils;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.preferences.AnimUtils;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.rummylobby.fragment.GameConfirmationDismissListener;
import com.pelnetec.rummylobby.fragment.SelectedPlayPass;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameAlertDialog extends GameImmersiveDialog implements View.OnClickListener {

    protected ApplicationContainer applicationContainer;
    protected BaseGameFragment baseGameFragment;
    private Timer countDownTimer;
    private TimerTask countDownTimerTask;
    private ImageView disconnectionIv;
    private ConstraintLayout disconnectionParent;
    private LottieAnimationView disconnectionSymbolsAnimation;
    private TextView disconnectionTv1;
    private TextView disconnectionTv2;
    private LottieAnimationView reconnectionAnimation;
    protected TextView timerTextView;
    private String TAG = "gameAlertDialog";
    protected Context context;
    protected Table table;

    public static interface OnButtonClickListener {
       void onConfirm();
       void onCancel();
    }

    /**
     * The source string picks the clickLocation sent with the analytics events: "Upsellbanner"
     * gives 19, "Insufficient Balance" gives 21, "Game Winner Pop-Up" gives 25, and anything else
     * gives 0. A null source throws and ends up in the catch block, so nothing happens.
     */
    private void playNow(final GameDefStatus gameDefStatus, String source, String smartVoucherCodeApplied) {
        try {
            int clickLocation = 0;
            if(source.equalsIgnoreCase("Upsellbanner")) {
                clickLocation = 19;
            } else if (source.equalsIgnoreCase("Insufficient Balance")) {
                clickLocation = 21;
            } else if (source.equalsIgnoreCase("Game Winner Pop-Up")) {
                clickLocation = 25;
            }

            GamePassUtils gamePassUtils = GamePassUtils.INSTANCE;

            // If a game pass applies, the pass dialog handles the whole join and this method
            // returns early. In that path none of the cash, add-cash or switch checks below run.
            if (gamePassUtils.isPassApplicable(Integer.parseInt(gameDefStatus.getGameDefID()), PlayerRepository.getGamePasses())) {
                sendPlayNowClickEvent(gameDefStatus, source, smartVoucherCodeApplied);
                baseGameFragment.showGamePassDialog(LobbyDecoder.getInstance().toGameDef(gameDefStatus), 1, smartVoucherCodeApplied, null, new SelectedPlayPass() {
                    @Override
                    public void onPassSelected(@Nullable JoinGameParam params) {
                        // The voucher is carried into the join params only when the selected
                        // params are marked as a game pass. Otherwise the join intent gets null
                        // extra params.
                        DeepLinkModel.GameJoinParams aparams = null;
                        if (params != null && params.getIsGamePass()) {
                            aparams = new DeepLinkModel().new GameJoinParams();
                            aparams.setVoucherCode(params.getVoucherCode());
                        }
                        GameAlertDialog.invokeRefreshState(GameAlertDialog.this);
                        context.startActivity(GameAlertDialog.getJoinIntent(GameAlertDialog.this, gameDefStatus, params, aparams));
                    }

                    @Override
                    public void onPassDismissed() {
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).redirectFromTable(table, 100, GameConstants.Redirection.Game);
                    }
                }, new GameConfirmationDismissListener() {
                    @Override
                    public void onConfirmed() {
                        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultFragment(table);
                        if (resultDialogFragment != null) {
                            resultDialogFragment.dismiss();
                            resultDialogFragment.refreshFooter();
                        }
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).redirectFromTable(table, 100, GameConstants.Redirection.None);
                    }

                    @Override
                    public void onCancelled() { }

                    @Override
                    public void onDismiss() { }

                });
                return;

            }
            final GameDef gameDef = LobbyDecoder.getInstance().toGameDef(gameDefStatus);
            boolean addcash = false;
            // The status message and add-cash checks apply only when the current table is a cash
            // game. Note that the status is read from the current table's game def, not from the
            // one being joined.
            if (table.getGameDefStatus().isCashGame()) {
                String statusMessage = PlayerRepository.INSTANCE.getGameStatusMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());

                if (!TextUtils.isEmpty(statusMessage)) {
                    baseGameFragment.showMessage(statusMessage);
                    return;
                }

                List<GamePassModel> gamePassList = gamePassUtils.getApplicablePasses(gameDef.getGid(), PlayerRepository.getGamePasses());
                GameDefValidations gameDefValidations = new GameDefValidations();

                GameDefValidations.GameJoinValidationValue gameJoinValidationValue = gameDefValidations.getGameJoinValidation(gameDef, 1, null, gamePassList);

                // Add cash is shown instead of joining only when the validation lock type is
                // "addCash", compared without regard to case.
                if(gameJoinValidationValue.getLockType().equalsIgnoreCase("addCash")){
                    addcash = true;
                }

            }
            if (addcash) {
                //Adding to add cash in the case of insufficient balance in game pass flow
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showAddCashScreen(table);
            } else {
                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("play", clickLocation, gameDefStatus, table.getTableId(), null, smartVoucherCodeApplied, null, null, null));

                // On a switchable table, when no existing table matches the target status, a
                // confirmation dialog of type 51 is shown. When one does match, the current table
                // is cleared and the same-table game is launched at once.
                if (table.isGameSwitchable()) {
                    if (TableUtil.getInstance().findTableForStatus(table, gameDefStatus) == null) {

                        GameAlertDialog alertDialog = new GameAlertDialog(context, table, 51);
                        // A local copy of clickLocation is made because it is reassigned above, so
                        // the anonymous listener cannot capture it directly.
                        int finalClickLocation = clickLocation;
                        alertDialog.setOnButtonClickListener(new OnButtonClickListener() {
                            @Override
                            public void onConfirm() {
                                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("play", finalClickLocation, gameDefStatus, table.getTableId(), null, smartVoucherCodeApplied, null, null, null));
                                GameAlertDialog.invokeRefreshState(GameAlertDialog.this);
                                context.startActivity(GameAlertDialog.getJoinIntent(GameAlertDialog.this, gameDefStatus, null, null));
                            }

                            @Override
                            public void onCancel() { }
                        });
                        alertDialog.show();
                    } else {
                        clearTableState();
                        context.startActivity(createSameTableGameIntent(gameDefStatus, null, null));
                    }
                } else {
                    // A non-switchable table repeats the status message check even for non-cash
                    // games, since the earlier check ran only for cash games.
                    String statusMessage = PlayerRepository.INSTANCE.getGameStatusMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());

                    if (!TextUtils.isEmpty(statusMessage)) {
                        baseGameFragment.showMessage(statusMessage);
                        return;
                    }

                    // The table state is cleared before the new game intent starts, so the new
                    // game does not inherit the old table views or cache.
                    clearTableState();
                    context.startActivity(createSameTableGameIntent(gameDefStatus, null, null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postToMainThread(final int i) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    updateDots(i);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playMeterAnimation(final ImageView toLoadToUrl, final int mPendingRequest) {
          int requiredDimen = 3 ;
        LottieAnimationView v = new LottieAnimationView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AnimUtils.getInstance().setGaugeMeterAnimation(v);
        ViewGroup viewGroup = (ViewGroup) toLoadToUrl.getParent();
        // The width is three times the caution icon size, and the height follows the target image
        // through the top and bottom alignment rules.
        params.width = (int) (requiredDimen * context.getResources().getDimension(R.dimen.iv_caution_size));
        params.addRule(RelativeLayout.ALIGN_TOP, toLoadToUrl.getId());
        params.addRule(RelativeLayout.ALIGN_BOTTOM, toLoadToUrl.getId());
        viewGroup.addView(v, params);
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        v.z();
        SoundUtils.getInstance().queueSound(getContext(), StringConstants.SOUND_WINNER, 0);
        // The animation stop is delayed by 600 ms for each pending request; for example, 3
        // requests give 1800 ms. A value of 0 or less stops it on the next loop pass. This Handler
        // uses the calling thread's looper, so this method has to be called from a looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.y();
            }
        }, mPendingRequest * 600);
        DisplayUtils.getInstance().logDebug(TAG, "dev_k playMeterAnimation after GameAlertDialog " + mPendingRequest);
    }

    /**
     * The order matters here: the views are reset and the table is marked inactive first, then any
     * open type 36 dialog is dismissed, and the cache is cleared last.
     */
    private void clearTableState() {
        BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
        baseGameFragment.resetGameViews();
        baseGameFragment.setTableState(table, 0);
        baseGameFragment.hideLoading();
        baseGameFragment.clearCards();
        baseGameFragment.removeTableViews(table);

        TableUtil.getInstance().setTableActive(false, table);
        GameAlertDialog container = TableUtil.getInstance().findDialogByType(table, 36);
        if (container != null) {
            container.dismiss();
        }
        TableUtil.getInstance().clearTableCache(table);
    }

    /**
     * Releases the table before the timer starts, so every branch below runs against a released
     * table; the task fires 1 ms after scheduling and then every second on a Timer thread, which
     * is why each branch posts its work to the main looper before touching views.
     */
    private void startCountDown() {
        TableUtil.getInstance().releaseTable(table);
        countDownTimer = new Timer();
        countDownTimerTask = new TimerTask() {

            @Override
            public void run() {
                // the countdown work depends on the dialog type
                if (GameAlertDialog.this.getDialogType() == 8) {
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {

                                CommonMethods.log("GameAlert Dialog game server count down is " + GameAlertDialog.getCountDownTime(GameAlertDialog.this));
                                // The counter is decremented after every tick, so -1 is reached
                                // one second after the 0 tick. The 0 tick resets the table runner
                                // and the -1 tick dismisses and stops the timer, in that order.
                                if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) == -1) {
                                    dismiss();
                                    // The aux protocol message is sent only when no challenge
                                    // request went out. That way the server hears from this client
                                    // exactly once when the countdown runs out unanswered.
                                    if (!GameAlertDialog.isSentChallengeRequest(GameAlertDialog.this)) {
                                        GameAlertDialog dialog = TableUtil.getInstance().findDialogByType(table, 4);
                                        if (dialog != null) {
                                            dialog.dismiss();

                                        }
                                        GameEncoderInt gameEncoderInt = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                                        String auxProtocol = gameEncoderInt.buildAuxProtocol(table);
                                        MessageSendHandler.getInstance().sendGameMessage(table, auxProtocol);
                                    }
                                    TableUtil.getInstance().releaseTable(table);
                                    // Cancelling here stops the ticks at -1. Without it the
                                    // counter keeps going negative and later ticks fall into the
                                    // else branch, which only hides the timer text.
                                    GameAlertDialog.getCountDownTimer(GameAlertDialog.this).cancel();
                                } else if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) >= 0) {
                                    if(table.isRematchRequested()) {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematchProgress(table.getTableIdentifier()));
                                    } else {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematch(table.getTableIdentifier()));
                                    }

                                    // change the text to Timer Progress
                                    if (GameAlertDialog.getTvGameAlertToastMessage(GameAlertDialog.this).getText().toString().contains("Sending rematch request")) {
                                        baseGameFragment.refreshRematchState();
                                        GameAlertDialog.getRlGameAlertDialogLayout(GameAlertDialog.this).setVisibility(View.GONE);
                                        GameAlertDialog.getRlGameAlertToast(GameAlertDialog.this).setVisibility(View.VISIBLE);
                                        GameAlertDialog.getTvGameAlertToastMessage(GameAlertDialog.this).setText(StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_REMATCH_REQUEST_SENDING_MESSAGE).replace("<COUNTDOWNTIME>", String.valueOf(GameAlertDialog.getCountDownTime(GameAlertDialog.this))));
                                        GameAlertDialog.invokeResetAction(GameAlertDialog.this);

                                    }

                                    timerTextView.setVisibility(View.GONE);

                                    GameAlertDialog.getTimerProgressFrame(GameAlertDialog.this).setVisibility(View.VISIBLE);
                                    GameAlertDialog.getTimerProgressCounter(GameAlertDialog.this).setText(String.valueOf(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));
                                    // The remaining seconds are used directly as the progress
                                    // value, so the bar's maximum has to match the starting
                                    // countdown for it to drain fully.
                                    GameAlertDialog.getProgressBar(GameAlertDialog.this).setProgress(GameAlertDialog.getCountDownTime(GameAlertDialog.this));

                                    // A failure in resetting the table runner is swallowed, so the
                                    // tick still goes on to decrement the counter.
                                    if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) == 0) {
                                        try {
                                            if (!GameAlertDialog.isSentChallengeRequest(GameAlertDialog.this)) {
                                                // Table timeout
                                                table.getTableRunner().reset();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    if (timerTextView.getVisibility() == View.VISIBLE) {
                                        timerTextView.setVisibility(View.INVISIBLE);
                                    }
                                }

                                GameAlertDialog.setCountDownTime(GameAlertDialog.this, GameAlertDialog.getCountDownTime(GameAlertDialog.this) - 1);
                                }
                            });
                } else if (GameAlertDialog.this.getDialogType() == 9) {


                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {


                                // For type 9 the expiry check is any negative value rather than
                                // exactly -1. If a rejoin request was already sent, only the timer
                                // stops and the dialog stays open.
                                if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) < 0) {
                                    if (!GameAlertDialog.isSentRejoinRequest(GameAlertDialog.this)) {
                                        GameAlertDialog.invokeSetupAction(GameAlertDialog.this);
                                        GameAlertDialog.getCountDownTimer(GameAlertDialog.this).cancel();
                                        dismiss();
                                    } else {
                                        GameAlertDialog.getCountDownTimer(GameAlertDialog.this).cancel();
                                    }

                                } else {
                                    // The remaining seconds are handed on every tick, including 0.
                                    GameSwitchUtil.INSTANCE.handleRejoin(table, GameAlertDialog.getCountDownTime(GameAlertDialog.this));

                                    timerTextView.setVisibility(View.GONE);
                                    GameAlertDialog.getTimerProgressFrame(GameAlertDialog.this).setVisibility(View.VISIBLE);
                                    GameAlertDialog.getTimerProgressCounter(GameAlertDialog.this).setText(String.valueOf(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));

                                    // The plain timer text was hidden a few lines above. This
                                    // block can show it again while no rejoin request is pending,
                                    // so the INVISIBLE check only matches after an earlier tick
                                    // set that state.
                                    if (!GameAlertDialog.isSentRejoinRequest(GameAlertDialog.this)) {
                                        if (timerTextView.getVisibility() == View.INVISIBLE) {
                                            timerTextView.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        if (timerTextView.getVisibility() == View.VISIBLE) {
                                            timerTextView.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }

                                GameAlertDialog.setCountDownTime(GameAlertDialog.this, GameAlertDialog.getCountDownTime(GameAlertDialog.this) - 1);
                                }
                            });
                } else if (GameAlertDialog.this.getDialogType() == 81) {
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {

                                    // For type 81 the timer is never cancelled here, so the
                                    // prepare action runs on every tick once the count reaches 0
                                    // or below.
                                    if(GameAlertDialog.getCountDownTime(GameAlertDialog.this) <= 0){
                                        GameAlertDialog.invokePrepareAction(GameAlertDialog.this);
                                    }
                                    GameAlertDialog.setCountDownTime(GameAlertDialog.this, GameAlertDialog.getCountDownTime(GameAlertDialog.this) - 1);
                                }
                            });
                } else if (GameAlertDialog.this.getDialogType() == 92) {


                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {

                                CommonMethods.log("GameAlert Dialog game server count down is " + GameAlertDialog.getCountDownTime(GameAlertDialog.this));
                                // Type 92 follows the same flow as type 8, but it is keyed on the
                                // rematch request flag. On expiry it notifies that the table was
                                // left instead of sending the aux protocol.
                                if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) == -1) {
                                    dismiss();
                                    if (!GameAlertDialog.isSentRematchRequest(GameAlertDialog.this)) {
                                        TableUtil.getInstance().notifyTableLeft(table);
                                    }
                                    TableUtil.getInstance().releaseTable(table);
                                    GameAlertDialog.getCountDownTimer(GameAlertDialog.this).cancel();
                                } else if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) >= 0) {
                                    if(table.isRematchRequested()) {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematchProgress(table.getTableIdentifier()));
                                    } else {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematch(table.getTableIdentifier()));
                                    }
                                    timerTextView.setVisibility(View.GONE);

                                    GameAlertDialog.getTimerProgressFrame(GameAlertDialog.this).setVisibility(View.VISIBLE);
                                    GameAlertDialog.getTimerProgressCounter(GameAlertDialog.this).setText(String.valueOf(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));
                                    GameAlertDialog.getProgressBar(GameAlertDialog.this).setProgress(GameAlertDialog.getCountDownTime(GameAlertDialog.this));

                                    if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) == 0) {
                                        try {
                                            if (!GameAlertDialog.isSentRematchRequest(GameAlertDialog.this)) {
                                                // Table timeout
                                                table.getTableRunner().reset();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    if (timerTextView.getVisibility() == View.VISIBLE) {
                                        timerTextView.setVisibility(View.INVISIBLE);
                                    }
                                }

                                GameAlertDialog.setCountDownTime(GameAlertDialog.this, GameAlertDialog.getCountDownTime(GameAlertDialog.this) - 1);
                                }
                            });
                }
            } // end of run


        };

        countDownTimer.schedule(countDownTimerTask, 1L, 1000L);
    }


    /**
     * The dialog is dismissed and the timer cancelled before redirecting. The redirect target is
     * Game only when the current context is the GameActivity.
     */
    private void closeAndRedirect() {
        dismiss();
        if (countDownTimer != null)
            countDownTimer.cancel();

        ApplicationContainer gameApp = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        BaseGameFragment baseGameFragment = gameApp.getGameActivityForTable(table).getFragmentForTable(table);
        if (gameApp.getCurrentContext() instanceof GameActivity) {
            baseGameFragment.redirectFromTable(table, 100, GameConstants.Redirection.Game);
        } else {
            baseGameFragment.redirectFromTable(table, 100, GameConstants.Redirection.None);
        }
    }

    /**
     * A zero dim amount plus a non-touch-modal window lets touches outside the dialog reach the
     * table underneath.
     */
    private void configureWindow() {
        getWindow().setDimAmount(0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    /**
     * This turns the disconnection view into a reconnected banner: a tap dismisses and resets it,
     * touches pass through to the table, and the window wraps its content and sits at the top
     * center.
     */
    private void showReconnected() {
        TableUtilKt.INSTANCE.dismissDialogFragment(table);
        CustomFontUtils.getInstance().applyFont(context, disconnectionTv1, 3);
        CustomFontUtils.getInstance().applyFont(context, disconnectionTv2, 2);
        disconnectionParent.setClickable(true);
        disconnectionParent.setOnClickListener(this::dismissAndReset);

       startJoinBackTimer();
        getWindow().setDimAmount(0.0f);

        disconnectionSymbolsAnimation.setVisibility(View.GONE);
        disconnectionIv.setVisibility(View.INVISIBLE);

        reconnectionAnimation.setVisibility(View.VISIBLE);
        reconnectionAnimation.z();
        disconnectionTv1.setText("You are now connected");
        disconnectionTv2.setText("Continue Playing");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);

    }

    /**
     * Analytics only: any failure while building the validation or the event is caught and
     * printed, so it cannot block the play-now flow that calls it.
     */
    private void sendPlayNowClickEvent(GameDefStatus gameDefStatus, String source, String smartVoucherCodeApplied){
        try {
            GameDef gameDef = LobbyDecoder.getInstance().toGameDef(gameDefStatus);
            GameDefValidations gameDefValidations = new GameDefValidations();
            GameDefValidations.GameJoinValidationValue gameJoinValidationValue = gameDefValidations.getGameJoinValidation(gameDef, 2, null, PlayerRepository.getGamePasses());

            CTEventSender.getInstance().sendEvent("Rummy_PlayNowClick", CTEncoder.getInstance().buildPlayClickEvent(gameJoinValidationValue, source, gameDef, smartVoucherCodeApplied, null, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
