package com.pelnetec.game.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import java.util.Objects;
import java.util.Timer;

/**
 * Alert dialog shown over a game table. Depending on the case it becomes a play-again upsell, a
 * joker caution banner or a compact header prompt, and this class also handles its own button
 * clicks.
 */
public class GameAlertDialog extends GameImmersiveDialog implements View.OnClickListener {

    private LottieAnimationView winningAnimationView;
    private RelativeLayout lastGameLayout;
    protected TextView timerTextView;
    private RelativeLayout rl_game_alert_toast;
    private TextView tv_game_alert_toast_message;
    private boolean sentChallengeRequest = false;
    private boolean sentRematchRequest = false;
    private boolean sentRejoinRequest = false;
    private String TAG = "gameAlertDialog";
    private ProgressBar progressBar;
    private int countDownTime;
    private Timer countDownTimer;
    private int dialogType;
    private RelativeLayout rl_game_alert_dialog_layout;
    private TextView timerProgressCounter;
    private FrameLayout timerProgressFrame;
    protected Context context;
    protected Table table;
    protected ImageView a23Logo;
    protected ImageView crossImageView;
    protected TextView message;
    protected Button yesButton;
    protected Button noButton;
    protected ApplicationContainer applicationContainer;
    private TextView header_title_tv;
    private String gamePassVoucherCode;
    private Pair<GameDef, GameDef> ab_testing_nextGame_pair;

    /**
     * Turns the dialog into a two-option upsell for the next game. ab_testing_nextGame_pair must
     * be set first, because both of its entries are read without a null check. Any exception is
     * caught and printed, so a failure partway through leaves the layout half converted instead of
     * crashing.
     */
    private void setupPlayPassUpsell(RelativeLayout container) {
        try {
            Drawable background = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_circular_gradiant, null);
            rl_game_alert_dialog_layout.setBackground(background);
            if (!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                // On phones the window takes half the screen width, for example 1000 px on a 2000
                // px wide display. A height of -2 means WRAP_CONTENT.
                int halfWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.5);
                getWindow().setLayout(halfWidth, -2);
                RelativeLayout.LayoutParams dialogParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                // -1 is MATCH_PARENT, so the inner layout fills the narrowed window.
                dialogParams.width = -1;
                rl_game_alert_dialog_layout.setLayoutParams(dialogParams);
            }
            winningAnimationView.setVisibility(View.VISIBLE);
            // The animation is sized to half the display in each direction, for example 1000 x 540
            // px on a 2000 x 1080 px screen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.5);
            params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5);
            winningAnimationView.setLayoutParams(params);
            lastGameLayout.setVisibility(View.GONE);
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);

            View playPassView = getLayoutInflater().inflate(R.layout.start_new_game_with_playpass, null);

            Button declarationTips = playPassView.findViewById(R.id.declaration_tips);
            Button playAgain = playPassView.findViewById(R.id.play_again);
            Button playPassButton = playPassView.findViewById(R.id.playpass_view);
            Button playPassButton2 = playPassView.findViewById(R.id.playpass_view_2);
            ConstraintLayout gamePassContainer = playPassView.findViewById(R.id.gamepass_container_parent);
            CustomFontUtils.getInstance().applyFont(getContext(), declarationTips, 3);
            CustomFontUtils.getInstance().applyFont(getContext(), playAgain, 3);
            CustomFontUtils.getInstance().applyFont(getContext(), playPassButton, 3);
            CustomFontUtils.getInstance().applyFont(getContext(), playPassButton2, 3);
            container.addView(playPassView);
            // The container and the inflated view are both rotated by -180. The two turns cancel,
            // so the content reads upright while the container's own placement is flipped.
            container.setRotation(-180);
            playPassView.setRotation(-180);
            Pair<GameDef, GameDef> ab_testing_nextGame_pair = this.ab_testing_nextGame_pair;
            GameDef first = ab_testing_nextGame_pair.first;
            GameDef second = ab_testing_nextGame_pair.second;

            // When both entries name the same game definition, only one entry button is offered,
            // so the play-again button is hidden.
            if (first.getGameDefId() == second.getGameDefId()) {
                playAgain.setVisibility(View.GONE);
                declarationTips.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.generic_yes_button_selector, context.getTheme()));
                declarationTips.setTextColor(ContextCompat.getColor(context, R.color.result_window_yes_button_text_color));
                ConstraintSet set = new ConstraintSet();
                set.clone(gamePassContainer);
                // The baseline constraint is cleared only when one exists. The button it could be
                // tied to is now GONE, and clearing is skipped when no constraint is present.
                if (set.getConstraint(declarationTips.getId()).layout.baselineToBaseline != ConstraintSet.UNSET) {
                    set.clear(declarationTips.getId(), ConstraintSet.BASELINE);
                }
                set.applyTo(gamePassContainer);
            }
            declarationTips.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.generic_button_2_bg, context.getTheme()));
            declarationTips.setTextColor(ContextCompat.getColor(context, R.color.generic_button_2_bg));
            playAgain.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.generic_yes_button_selector, context.getTheme()));
            playAgain.setTextColor(ContextCompat.getColor(context, R.color.result_window_yes_button_text_color));
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) declarationTips.getLayoutParams();
            layoutParams.leftMargin = 0;
            declarationTips.setLayoutParams(layoutParams);
            // The cast to int drops any fraction of the fee, so 49.75 is shown as "Entry ₹49".
            playAgain.setText("Entry ₹" + (int)second.getEntryFee());
            declarationTips.setText("Entry ₹" + (int)first.getEntryFee());
            GamePassUtils utils = GamePassUtils.INSTANCE;

            boolean firstHasPlayPass = utils.isPlayPassApplicable(first.getGameDefId(), PlayerRepository.getCurrentPlayer());
            boolean secondHasPlayPass = utils.isPlayPassApplicable(second.getGameDefId(), PlayerRepository.getCurrentPlayer());

            // The "PlayPass available" tag is shown only when exactly one of the two games has a pass
            if ((firstHasPlayPass && secondHasPlayPass) || ((!firstHasPlayPass && !secondHasPlayPass) || (first.getGameDefId() == second.getGameDefId()))) {
                playPassButton.setVisibility(View.GONE);
                playPassButton2.setVisibility(View.GONE);
            } else {
                // The pass tag for the first game goes on playPassButton2 and the tag for the
                // second game goes on playPassButton. Exactly one tag is visible in this branch.
                if (firstHasPlayPass) {
                    playPassButton2.setText("PlayPass available");
                    playPassButton2.setVisibility(View.VISIBLE);
                    playPassButton.setVisibility(View.GONE);
                } else {
                    playPassButton.setVisibility(View.VISIBLE);
                    playPassButton.setText("PlayPass available");
                    playPassButton2.setVisibility(View.GONE);
                }
            }
            playPassButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.playpass_available_text_size));
            playPassButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.playpass_available_text_size));
            // Both entry buttons get the same fixed width so they line up side by side, and both
            // tags share a slightly narrower width.
            setButtonWidthFromDimen(playAgain, R.dimen._110sdp);
            setButtonWidthFromDimen(declarationTips, R.dimen._110sdp);
            setButtonWidthFromDimen(playPassButton, R.dimen._105sdp);
            setButtonWidthFromDimen(playPassButton2, R.dimen._105sdp);
            // Play-again joins the second game of the pair, while the other button joins the first
            // game.
            playAgain.setOnClickListener(view -> onUpsellHigherClicked(second, view));
            declarationTips.setOnClickListener(view -> onUpsellSameClicked(first, view));
            // The banner-load event is pushed each time this setup completes up to this point, and
            // it carries the second game of the pair.
            CTEventSender.getInstance().pushEvent("Rummy_c_upsellbannerload", CTEncoder.getInstance().buildWinEvent(table, second));

            // The dialog's padding and the message margins are zeroed so the upsell view sits
            // flush. The container keeps only a top margin.
            rl_game_alert_dialog_layout.setPadding(0, 0, 0, 0);
            rl_game_alert_dialog_layout.invalidate();
            rl_game_alert_dialog_layout.requestLayout();
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.game_alert_rl_margin_bottom);
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            containerParams.topMargin = dimensionPixelSize;
            containerParams.bottomMargin = 0;
            container.setLayoutParams(containerParams);
            ViewGroup.MarginLayoutParams messageParams = (ViewGroup.MarginLayoutParams) message.getLayoutParams();
            messageParams.bottomMargin = 0;
            messageParams.topMargin = 0;
            message.setLayoutParams(messageParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the own-joker confirmation. A styled message replaces the title, and the table's joker
     * card is drawn below it.
     */
    private void showCautionBanner() {
        RelativeLayout titleHeader = rl_game_alert_dialog_layout.findViewById(R.id.title_header);
        TextView headerMessage = new TextView(context);
        addStyledTitleMessage(titleHeader, headerMessage);

        RelativeLayout safeCard = findViewById(R.id.rl_caution);
        safeCard.setVisibility(View.VISIBLE);

        ImageView safeCardImageView = findViewById(R.id.iv_caution);
        safeCardImageView.setVisibility(View.VISIBLE);
        // The card image depends on both the table's joker card and the table's theme type.
        safeCardImageView.setImageResource(applicationContainer.getCardDrawableRes(table.getJokerCard(), getThemeType(table)));
        safeCardImageView.setBackgroundResource(R.drawable.white_card_bg_with_corner);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) safeCard.getLayoutParams();
        // The BELOW rule relies on the id that addStyledTitleMessage generated. The message must
        // therefore be added before this line, or the rule would point at no view.
        layoutParams.addRule(RelativeLayout.BELOW, headerMessage.getId());
        safeCard.setLayoutParams(layoutParams);
    }

    /**
     * Swaps the stock title for a centred message pinned to the top of the dialog layout.
     * header_title_tv is removed from the header, and the new view is added to the outer dialog
     * layout instead.
     */
    private void addStyledTitleMessage(RelativeLayout titleHeader, TextView headerMessage) {
        titleHeader.removeView(header_title_tv);
        CustomFontUtils.getInstance().applyFont(context, headerMessage, 2);
        headerMessage.setPadding(context.getResources().getDimensionPixelSize(R.dimen.joker_confirmation_message_margin), 0,
                context.getResources().getDimensionPixelSize(R.dimen.joker_confirmation_message_margin), 0);
        headerMessage.setGravity(Gravity.CENTER);
        // A generated id is needed so that sibling views can position themselves relative to this
        // message.
        headerMessage.setId(View.generateViewId());
        headerMessage.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.CONFIRM_OWN_JOKER_AND_SHOW_MESSAGE));
        // The text size comes from a pixel dimension, so COMPLEX_UNIT_PX stops it from being
        // scaled a second time.
        headerMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.joker_confirmation_message_text));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.joker_confirmation_message_margin), 0, 0);
        rl_game_alert_dialog_layout.addView(headerMessage, params);
    }

    /**
     * True only when this table belongs to the logged-in player and that player is seated.
     * Objects.equals also tolerates a null id on either side.
     */
    private boolean isCurrentPlayerTable() {
        return Objects.equals(table.getPlayerId(), applicationContainer.getPlayer().getPlayerId()) && table.isPlayerSeated();
    }

    /**
     * The game-type match ignores case, and practice games never count even when the type matches.
     */
    private boolean isStakeOrSpinDealTable(Table table) {
        return (table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("SpinDeal1")) && !table.isPracticeGame();
    }

    /**
     * Converts the dialog into a compact centred prompt with a single main button. Failures are
     * logged and leave the dialog in whatever partial state it had reached.
     */
    private void applyCompactHeaderLayout(boolean fromLobby) {
        try {
            RelativeLayout titleHeader = findViewById(R.id.title_header);

            if (!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                // On phones the window gets 45% of the screen width and the full height, for
                // example 900 px wide on a 2000 px display.
                int halfWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.45);
                getWindow().setLayout(halfWidth, -1 );
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                layoutParams.width = -1;
                rl_game_alert_dialog_layout.setLayoutParams(layoutParams);
            } else {
                CommonMethods.log("Device Type::::upgradeApp:::::LandScape");
                Point point = DisplayUtils.getInstance().getScreenSize(context, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                // On tablets the inner layout gets 60% of the screen width, for example 768 px on
                // a 1280 px screen.
                layoutParams.width = (int) ((float) point.x * 0.6F);
                rl_game_alert_dialog_layout.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams crossParams = (RelativeLayout.LayoutParams) crossImageView.getLayoutParams();
                crossParams.width = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                crossParams.height = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                crossParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
                crossParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
                crossImageView.setLayoutParams(crossParams);
            }

            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) titleHeader.getLayoutParams();
            // The header's parameters are re-applied unchanged.
            titleHeader.setLayoutParams(headerParams);
            RelativeLayout.LayoutParams headerTitleParams = (RelativeLayout.LayoutParams) header_title_tv.getLayoutParams();
            // Passing 0 removes the bottom alignment. Without that, CENTER_IN_PARENT would
            // conflict with it and the title would not centre.
            headerTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            headerTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            header_title_tv.setLayoutParams(headerTitleParams);
            RelativeLayout.LayoutParams yesButtonParams = (RelativeLayout.LayoutParams) yesButton.getLayoutParams();
            yesButtonParams.width = context.getResources().getDimensionPixelSize(R.dimen._110sdp);
            yesButtonParams.height = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
            yesButton.setLayoutParams(yesButtonParams);
            // The text size is a pixel dimension, which is why COMPLEX_UNIT_PX is used.
            yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen._12sdp));
            a23Logo.setVisibility(View.GONE);
            lastGameLayout.setVisibility(View.GONE);
            crossImageView.setVisibility(View.GONE);
            timerTextView.setVisibility(View.GONE);
            titleHeader.setBackgroundResource(R.drawable.segmented_exit_game_table_alert_header_bg);
            header_title_tv.setGravity(Gravity.CENTER);
            // The cross view is GONE just above, so this listener only fires if the cross is made
            // visible again later.
            crossImageView.setOnClickListener(view -> onLobbyClicked(fromLobby, view));
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Applies the stock colours and backgrounds to the logo, the dialog layout, the header, the
     * timer, the message and both buttons.
     */
    private void applyDialogTheme() {
        a23Logo.setImageResource(R.drawable.avatar_patteraj_popup);
        rl_game_alert_dialog_layout.setBackgroundResource(R.drawable.lobby_alert_dialog_bg);
        header_title_tv.setTextColor(ContextCompat.getColor(context, R.color.Game_alert_dialog_header_txt_color));
        timerTextView.setTextColor(ContextCompat.getColor(context, R.color.result_window_status_text_color));
        yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
        noButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
        yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
        noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));
        message.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_status_tv_txt_color));

    }

    /**
     * These static helpers expose private state and private steps of a given dialog instance to
     * other code. Each one reads, writes or calls exactly one member.
     */
    public static String getTag(GameAlertDialog dialog) {
        return dialog.TAG;
    }

    public static int getCountDownTime(GameAlertDialog dialog) {
        return dialog.countDownTime;
    }

    public static Timer getCountDownTimer(GameAlertDialog dialog) {
        return dialog.countDownTimer;
    }

    public static int getDialogType(GameAlertDialog dialog) {
        return dialog.dialogType;
    }

    public static ProgressBar getProgressBar(GameAlertDialog dialog) {
        return dialog.progressBar;
    }

    public static RelativeLayout getRlGameAlertDialogLayout(GameAlertDialog dialog) {
        return dialog.rl_game_alert_dialog_layout;
    }

    public static RelativeLayout getRlGameAlertToast(GameAlertDialog dialog) {
        return dialog.rl_game_alert_toast;
    }

    public static boolean isSentChallengeRequest(GameAlertDialog dialog) {
        return dialog.sentChallengeRequest;
    }

    public static boolean isSentRejoinRequest(GameAlertDialog dialog) {
        return dialog.sentRejoinRequest;
    }

    public static boolean isSentRematchRequest(GameAlertDialog dialog) {
        return dialog.sentRematchRequest;
    }

    public static TextView getTimerProgressCounter(GameAlertDialog dialog) {
        return dialog.timerProgressCounter;
    }

    public static FrameLayout getTimerProgressFrame(GameAlertDialog dialog) {
        return dialog.timerProgressFrame;
    }

    public static TextView getTvGameAlertToastMessage(GameAlertDialog dialog) {
        return dialog.tv_game_alert_toast_message;
    }

    public static void setCountDownTime(GameAlertDialog dialog, int countDownTime) {
        dialog.countDownTime = countDownTime;
    }

    /**
     * This only stores the voucher code on the dialog and does not change any view.
     */
    public static void setGamePassVoucherCode(GameAlertDialog dialog, String gamePassVoucherCode) {
        dialog.gamePassVoucherCode = gamePassVoucherCode;
    }
    public static void invokeSetDialogStep(GameAlertDialog dialog, int i) {
        dialog.postToMainThread(i);
    }

    public static void invokeRefreshState(GameAlertDialog dialog) {
        dialog.clearTableState();
    }
    public static Intent getJoinIntent(GameAlertDialog dialog, GameDefStatus status, JoinGameParam param, DeepLinkModel.GameJoinParams params) {
        return dialog.createSameTableGameIntent(status, param, params);
    }
    public static void invokeSetupAction(GameAlertDialog dialog) {
        dialog.redirectToTable();
    }

    public static void invokePrepareAction(GameAlertDialog dialog) {
        dialog.closeAndRedirect();
    }
    public static void invokeResetAction(GameAlertDialog dialog) {
        dialog.configureWindow();
    }

}
