/*
 * Runs every alert popup for one rummy table from one Dialog whose behaviour follows an integer
 * dialog type. The constructor calls setUpDialog, which sizes the window and uses the
 * disconnection layout for types 4 and 59 and the generic layout otherwise. It then sets the text,
 * buttons, timers and panels for each type. onClick dispatches on the same type for yes, no and
 * last-game taps, and lambdas handle close icons and inflated buttons. Fields share the table, its
 * fragment, the message, the countdown Timer and count, sent-request flags read by timer ticks,
 * and LiveData observers added in show and removed in dismiss.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.rensalia.models.BlankHoursClickListeners;
import com.rensalia.models.RummyTheme;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.LabelConstants;
import com.pelnetec.db.GameDef;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.pojo.lobby.AddCashBonus;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.rummylobby.adapter.GamePassItemAdapter;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import java.util.Objects;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import androidx.annotation.Nullable;
import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.uiutils.SoundUtils;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.preferences.AnimUtils;
import com.pelnetec.rummylobby.fragment.GameConfirmationDismissListener;
import com.pelnetec.rummylobby.fragment.SelectedPlayPass;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import com.a23.fonts.TypefaceManager;
import com.pelnetec.rummylobby.fragment.PagerMarginItemDecoration;
import com.pelnetec.rummylobby.gamepass.GamePassAppliedModel;
import android.graphics.Color;
import android.text.Spanned;
import android.view.Window;
import com.pelnetec.constants.Constants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.db.DataRepository;
import com.pelnetec.game.components.CustomStrikethroughSpan;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.utils.ScoreCalculator;
import com.pelnetec.startup.ConfigRummy;
import java.util.ArrayList;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import androidx.core.content.FileProvider;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.activity.ExitActivity;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.components.PlayerViewGroup;
import java.io.File;
import java.util.HashMap;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.game.listners.DatabaseCallback;
import com.pelnetec.lobby.dialog.RedeemCancelRequestsDialog;
import com.pelnetec.lobby.utils.LobbyUtils;
import java.util.Arrays;
import com.app.location.DynamicLocationController;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.redirection.RedirectionUtils;
import android.graphics.Typeface;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Extends GameImmersiveDialog and is its own click listener for the yes button, the no button and
 * the last-game checkbox. It also overrides the connection callbacks onDisconnected, onReconnected
 * and onConnected from its parent type. The two table constructors set context, dialogType and
 * table before any view work. The download constructor sets only the context and builds a
 * different layout.
 */
public class GameAlertDialog extends GameImmersiveDialog implements View.OnClickListener {

    /**
     * Optional hook set through setOnButtonClickListener. On a yes tap, onClick calls onConfirm
     * before any type-specific handling, and on a no tap it calls onCancel first. The hook
     * therefore runs even for types whose own branch later returns early. playNow and
     * showPlayNowDialog attach it to the type 51 dialog they create, so that confirming continues
     * to the new game.
     */
    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    private String TAG = "gameAlertDialog";
    protected Context context;
    private TextView header_title_tv;
    protected BaseGameFragment baseGameFragment;
    private String displayText = "";
    protected ImageView crossImageView;
    protected TextView message;
    protected Button yesButton;
    protected Button noButton;
    private TextView tv_game_alert_toast_message;
    protected Table table;
    /**
     * Selects the branch taken in setUpDialog, onClick, show, dismiss and onDismiss. It is
     * assigned only in the constructors, and nothing in this class changes it afterwards.
     */
    private int dialogType;
    private RelativeLayout rl_game_alert_toast;
    private RelativeLayout rl_game_alert_dialog_layout;
    private String practiceType;
    private String tourneyID;
    protected ApplicationContainer applicationContainer;
    protected TextView timerTextView;
    private RummyTheme rummyTheme;
    /**
     * Current state of the last-game checkbox. The drop dialog seeds it from table.isLastGame(),
     * the checkbox tap toggles it, and updateLastGameCheckbox and updateDestinationMessage read it
     * to pick the icon and the destination wording.
     */
    private boolean lastGameCheckStatus = false;
    private ImageView checkboxAlignedIV;
    private ImageView checkIV;
    private TextView checkTV;
    private RelativeLayout checkBoxRl;
    protected ImageView a23Logo;
    protected RelativeLayout root;
    private EditText edtFeedback;
    private RelativeLayout lastGameLayout;
    private TextView lastGameTv;
    private RelativeLayout innerLastGameLayout;
    private ImageView last_game_checkbox;
    private RelativeLayout abLowerBetDisplayContainer;
    /**
     * Turns true only after an accepted challenge message has been sent from onClick. The
     * countdown tick reads it, so that at zero and at expiry a player who already accepted does
     * not get the table reset or the aux message sent.
     */
    private boolean sentChallengeRequest = false;
    private boolean receivedOpponentChallengeRequest;
    /**
     * Pair of (current game, next game) taken from table.getEntryGameDefs() for types 108 and 109.
     * The upsell views use first for the same-stake button and second for the higher-stake or
     * lower-bet offer, and onPlayNextGameClicked reads second again on tap.
     */
    private Pair<GameDef, GameDef> ab_testing_nextGame_pair;
    /**
     * Becomes true only when sendGameMessage reports success for the rejoin message. While it is
     * false, the rejoin countdown leaves the table when it expires.
     */
    private boolean sentRejoinRequest = false;
    /**
     * Set after the rematch message is sent on a yes tap. The rematch countdown reads it so that
     * zero does not reset the table, and expiry does not mark the table ended for a player who
     * asked for the rematch.
     */
    private boolean sentRematchRequest = false;
    private int sitoutFrom;
    private Toast doNotDealToast;
    private OnButtonClickListener onButtonClickListener;
    /**
     * Text supplied by the four-argument constructor before setUpDialog runs. Many branches
     * compare it with configured strings to choose a title. The block at the end of setUpDialog
     * then writes it into the message view, replacing any text a branch set there. It is null with
     * the three-argument constructor, and branches that call equalsIgnoreCase or contains on it
     * would then throw.
     */
    private String messageToBeDisplayed;
    public RelativeLayout gamePassContainer;
    private RecyclerView gamePassRecyclerView;
    private GamePassItemAdapter gamePassItemAdapter;
    private RelativeLayout gamePassListContainer;
    private AddCashBonus addCashBonus;
    private RelativeLayout addCashBonusContainer;
    private TextView bonusHeader;
    private TextView bonusMessage;
    private LinearLayout dotsLayout;
    private ImageView backgroundForUpselling;
    private RelativeLayout cancel_redeem_container;
    /**
     * java.util.Timer behind startCountDown; its own thread only posts work to the main looper. It
     * is cancelled on expiry, by closeAndRedirect, by onTimerCancelClicked, in the REFAILED and
     * type 77 setups, and in onDismiss.
     */
    private Timer countDownTimer;
    private TimerTask countDownTimerTask;
    /**
     * Seconds left on the countdown. Each tick shows the value and then subtracts one, so the
     * count reaches -1 one tick after zero was shown. The static setter lets the anonymous tick
     * runnables change it.
     */
    private int countDownTime;
    /**
     * Three-second CountDownTimer started by startJoinBackTimer. It is kept so that
     * cancelJoinBackTimer can stop it when the disconnected view returns, or when the user taps
     * the banner to close it early.
     */
    private CountDownTimer joinBackCDT;
    private LottieAnimationView disconnectionSymbolsAnimation;
    private LottieAnimationView reconnectionAnimation;
    private LottieAnimationView winningAnimationView;
    private ImageView disconnectionIv;
    private TextView disconnectionTv1;
    private TextView disconnectionTv2;
    private ConstraintLayout disconnectionParent;
    private TextView playPassHeader;
    private ProgressBar progressBar;
    LinearLayout progressContainer;
    private FrameLayout timerProgressFrame;
    private TextView timerProgressCounter;


    private BlankHoursClickListeners blankHoursClickListeners;
    /**
     * Forwards add-cash bonus LiveData values to showAddCashBonus. show registers it with
     * observeForever and dismiss removes it, each under the same type-and-message condition. The
     * two conditions must stay identical, or the observer is never removed or is removed without
     * having been added.
     */
    private Observer<AddCashBonus> observer = bonus -> showAddCashBonus(bonus);
    /**
     * Records that the last-game checkbox was toggled while this dialog was up. dismiss then sends
     * one Last Game analytics event and clears the flag.
     */
    private boolean isLastGameOptionClicked = false;
    /**
     * Set only by the AUTO_SPIT_DIALOG setup. onTableAction refreshes the table after the OK tap
     * only while this is true.
     */
    private boolean isAutoSplitDialog = false;
    private String autoSplitWinningAmount="NA";
    /**
     * Forwards game-pass LiveData updates to updateGamePassList, so the pass carousel follows the
     * player's passes while the challenge dialog is open.
     */
    private Observer<List<GamePassModel>> gamePassesObserver = list -> updateGamePassList(list);

    /**
     * Three-argument form: messageToBeDisplayed stays null and setUpDialog always runs. Types
     * whose setup reads that message must be built with the four-argument constructor instead.
     */
    public GameAlertDialog(Context context, Table tableObj, int dialogType) {
        // Types 4 and 59 register with the parent as a disconnection alert and get the
        // disconnection layout in setUpDialog. Every other type registers as an ordinary popup.
        super(context, tableObj, (dialogType == 4 ||
                dialogType == 59) ? PopUpElementType.DisconnectionAlert : PopUpElementType.PopUps
        );
        this.context = context;
        this.dialogType = dialogType;
        this.table = tableObj;
        // The fields above must be assigned before this call, because setUpDialog reads dialogType
        // and table at once to size the window and choose the layout.
        setUpDialog(this.table);

    }

    private final String DECLARATION_TIP = "Declaration tip";

    /**
     * Wraps text in a SpannableString and colours the first "80" in it with the gold colour. It is
     * used for the wrong-show message on stake tables. Text without "80" comes back unstyled. An
     * exception inside the try is printed, and the span built so far is still returned.
     */
    private SpannableString highlightGoldText(String text) {

        // Create a SpannableString with the full message
        SpannableString spannableString = new SpannableString(text);

        try {
            // Find the range of "80" within the text
            int startIndex = text.indexOf("80");
            // indexOf returns -1 when "80" is absent. For "You lose 80 points" it returns 9, so
            // the span covers characters 9 and 10, since setSpan's end index is exclusive.
            if (startIndex > -1) {
                int endIndex = startIndex + 2;

                // Apply the gold color to the text "80"
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gold_color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return spannableString;
    }

    /**
     * Builds the intent that reopens the game activity for a different game definition on the same
     * table. The activity class comes from TableUtil for the "SameTableGameChange" case.
     * REORDER_TO_FRONT brings an existing instance of that activity forward instead of stacking a
     * new one. The extras carry the status, the computed join bet, the current table id and the
     * Result connection type, and joinGameParam is attached only when it is not null.
     */
    private Intent buildSameTableGameChangeIntent(GameDefStatus gameDefStatus, JoinGameParam joinGameParam, DeepLinkModel.GameJoinParams gameJoinParams) {
        Class gameActivityClass = TableUtil.getInstance().getActivityClass("SameTableGameChange", table);
        Intent intent = new Intent(context, gameActivityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("GDID", gameDefStatus);
        // GameDefValidations computes the join bet from the status and the optional deep-link
        // params. playNow fills those params only with a pass voucher; every other caller passes
        // null.
        intent.putExtra("betamt", new GameDefValidations().getJoinBetAmount(gameDefStatus, gameJoinParams, null));
        intent.putExtra("isLack", "no");
        intent.putExtra("isTourney", false);
        intent.putExtra("resetStatus", "change-gid");
        intent.putExtra(LabelConstants.TEMP_TABLE_ID, table.getTableId());
        intent.putExtra("connectionType", GameConstants.ConnectionType.Result);
        if (joinGameParam != null) {
            intent.putExtra("joinGameParam", joinGameParam);
        }
        return intent;
    }

    // Dismisses the dialog after three seconds.
    private void startJoinBackTimer() {
        (joinBackCDT = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onFinish() {
                // Runs on the looper of the thread that started the timer. It goes through the
                // overridden dismiss, so observers and the last-game event are handled as on any
                // other close.
                GameAlertDialog.this.dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {}
        }).start();
    }

    /**
     * Leaves the table when the rejoin countdown expires without a successful rejoin request. The
     * redirection target is read first, then the table is cleared, and then the table's fragment
     * closes it with code 200. An exception is printed, and the steps completed before it stay
     * done.
     */
    private void leaveTableWithRedirection() {
        try {
            GameConstants.Redirection redirection = TableUtilKt.INSTANCE.getRedirection(table);
            TableUtil.getInstance().clearTable(table);
            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 200, redirection);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Stops the join-back timer if one is running and forgets it. When none is set it does
     * nothing, so every path that leaves the connected state can call it.
     */
    private void cancelJoinBackTimer() {
        // The field is copied into a local, so the null check and the cancel act on the same
        // instance.
        CountDownTimer joinBackCDT = this.joinBackCDT;
        if (joinBackCDT != null) {
            joinBackCDT.cancel();
            this.joinBackCDT = null;
        }
    }

    /**
     * Voucher of the pass chosen in the carousel, sent with the challenge or rematch join message;
     * null means the join carries no pass. The adapter callbacks set and clear it, and
     * updateGamePassList clears it when no pass fits this table's game.
     */
    private String gamePassVoucherCode = null;
    /**
     * Text inside the drop dialog's pass banner; setUpDialog fills it with the spanned discount
     * line.
     */
    public TextView gamePassDiscountTextView;

    /**
     * Replaces the yes/no pair with the inflated row of declaration-tip, play-again and
     * pass-discount buttons inside dialogLayout. The discount label uses one decimal, so 12.34
     * shows as "12.3". If anything throws, the no button is made visible again so the dialog still
     * has a button.
     */
    private void showGamePassDiscount(final RelativeLayout dialogLayout, final Table table, double discountPercentage) {
        try {
            String DISCOUNT_PERCENTAGE =  String.format("%.1f",discountPercentage);
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
            View view = getLayoutInflater().inflate(R.layout.start_new_game_with_playpass, null);
            Button declaration_tips = view.findViewById(R.id.declaration_tips);
            Button play_again = view.findViewById(R.id.play_again);
            Button playpass_view = view.findViewById(R.id.playpass_view);
            playpass_view.setText(context.getString(R.string.gamepass_discount, DISCOUNT_PERCENTAGE));
            CustomFontUtils.getInstance().applyFont(getContext(), declaration_tips, 3);
            CustomFontUtils.getInstance().applyFont(getContext(), play_again, 3);
            CustomFontUtils.getInstance().applyFont(getContext(), playpass_view, 3);
            dialogLayout.addView(view);
            // Rotating the container and then the inflated row by -180 each leaves the row's text
            // upright while mirroring its position inside the container. This is the same trick
            // rotateButtonsFlipped uses.
            dialogLayout.setRotation(-180);
            view.setRotation(-180f);

            // Discounts of 1000 or more get fixed wider buttons; smaller values keep the widths
            // from the layout.
            if (discountPercentage >= (double) 1000) {
                setButtonWidthFromDimen(play_again, R.dimen._115sdp);
                setButtonWidthFromDimen(playpass_view, R.dimen._110sdp);
                setButtonWidthFromDimen(declaration_tips, R.dimen._90sdp);
            }
            // The tip button shows only for sit-and-go games, and the isI20M40Game check after it
            // hides it again. For a game that is both, the later check wins.
            if (table.getGameDefStatus().isSngGame()) {
                declaration_tips.setVisibility(View.VISIBLE);
            } else {
                declaration_tips.setVisibility(View.GONE);
            }
            if (table.getGameDefStatus().isI20M40Game()) {
                declaration_tips.setVisibility(View.GONE);
            }
            // The declaration-tip button goes to onPlayTableClicked, which shows the table and
            // closes the dialog. Play again goes to onPlayNowClicked, which acts only on RealStake
            // or SpinDeal1 cash tables.
            declaration_tips.setOnClickListener(v -> onPlayTableClicked(table, v));
            play_again.setOnClickListener(v -> onPlayNowClicked(table, v));
        } catch (Exception exc) {
            exc.printStackTrace();
            noButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a fixed pixel width from a dimension resource. Only buttons inside a ConstraintLayout
     * fit the cast; any other params type throws, the exception is printed, and the width is left
     * unchanged.
     */
    private void setButtonWidthFromDimen(Button button, int dimenResId) {
        try {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) button.getLayoutParams();
            params.width = (int) context.getResources().getDimension(dimenResId);
            button.setLayoutParams(params);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Rebuilds the button row as a horizontal LinearLayout inside the RL container, with equal
     * weights. Callers pass yesButton first, noButton second and header_title_tv as messageTV.
     * Inside this method the parameter named noButton is therefore the field yesButton, and the
     * parameter named yesButton, which is the field noButton, is added to the row first.
     * isTimerVisible only changes the spacing between the buttons.
     */
    private void layoutDialogViews(Button noButton, Button yesButton, TextView message, TextView messageTV, boolean isTimerVisible) {
        try {
            // Tablets take half of the screen width; phones keep the width from the layout.
            if ("tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                Point point = DisplayUtils.getInstance().getScreenSize(context, true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                params.width = (int) (point.x * 0.5f);
                rl_game_alert_dialog_layout.setLayoutParams(params);
            }
            RelativeLayout textContainerLayout = (RelativeLayout) findViewById(R.id.RL);
            RelativeLayout.LayoutParams parameter = (RelativeLayout.LayoutParams) textContainerLayout.getLayoutParams();
            parameter.width = LinearLayout.LayoutParams.MATCH_PARENT;
            int lrMargin = context.getResources().getDimensionPixelOffset(R.dimen._15sdp);
            parameter.setMargins(lrMargin, 0, lrMargin, 0);
            parameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textContainerLayout.setLayoutParams(parameter);
            // Weights only work inside a LinearLayout, so the buttons are moved out of the
            // RelativeLayout into a new row. removeView must come before addView, because a view
            // can have only one parent.
            LinearLayout buttonLayout = new LinearLayout(context);
            buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            textContainerLayout.addView(buttonLayout);
            textContainerLayout.removeView(noButton);
            textContainerLayout.removeView(yesButton);
            buttonLayout.addView(yesButton);
            buttonLayout.addView(noButton);

            // For every type except the game-start leave and AB next-game dialogs, the title is
            // centred, the logo and last-game row are hidden and the lobby background is used.
            // Those two types keep the logo.
            if (getDialogType() != GameDialogConstants.GAME_START_LEAVE_TABLE_DIALOG && getDialogType() != GameDialogConstants.AB_NEXT_GAME) {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) messageTV.getLayoutParams();
                params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                messageTV.setLayoutParams(params2);
                a23Logo.setVisibility(View.GONE);
                lastGameLayout.setVisibility(View.GONE);
                rl_game_alert_dialog_layout.setBackgroundResource(R.drawable.lobby_alert_dialog_bg);
                findViewById(R.id.title_header).setBackgroundResource(R.drawable.wshow_dialog_header_bg);
            } else {
                a23Logo.setVisibility(View.VISIBLE);
                lastGameLayout.setVisibility(View.GONE);
            }

            // On phones each button gets width 0 and weight 1, so they share the row equally. The
            // spacing value is 0 when isTimerVisible is true and _7sdp otherwise. It is applied as
            // a right margin on the parameter named noButton and as a left margin on the parameter
            // named yesButton.
            if (!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                LinearLayout.LayoutParams noButtonLayoutParameter = (LinearLayout.LayoutParams) noButton.getLayoutParams();
                noButtonLayoutParameter.width = 0;
                noButtonLayoutParameter.weight = 1;
                int yesMarginRight = 0;
                if (isTimerVisible) {
                    yesMarginRight = 0;
                } else {
                    yesMarginRight = context.getResources().getDimensionPixelOffset(R.dimen._7sdp);
                }
                noButtonLayoutParameter.setMargins(0, 0, yesMarginRight, 0);
                noButton.setLayoutParams(noButtonLayoutParameter);
                // yesButton gets its own parameter object with the same weight and mirrored
                // margins.
                LinearLayout.LayoutParams yesButtonLayoutParameter = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
                yesButtonLayoutParameter.width = 0;
                yesButtonLayoutParameter.weight = 1;
                yesButtonLayoutParameter.setMargins(yesMarginRight, 0, 0, 0);
                yesButton.setLayoutParams(yesButtonLayoutParameter);
                RelativeLayout.LayoutParams messageText = (RelativeLayout.LayoutParams) message.getLayoutParams();
                messageText.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen._13sdp);
                messageText.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._13sdp);
                message.setLayoutParams(messageText);
                message.setLineSpacing(1.5f, 1.3f);
                message.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.d_game_join_alert_text_size));
                noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._11sdp));
                yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._11sdp));
            } else {
                // Tablets use a fixed _15sdp side margin on both buttons. The spacing value equals
                // that margin when the timer is visible and is _7sdp otherwise. Message and button
                // text use the smaller _9sdp size.
                LinearLayout.LayoutParams noButtonLayoutParameter = (LinearLayout.LayoutParams) noButton.getLayoutParams();
                noButtonLayoutParameter.width = 0;
                noButtonLayoutParameter.weight = 1;
                int yesMarginLeft = context.getResources().getDimensionPixelOffset(R.dimen._15sdp);
                int yesMarginRight = 0;

                if (isTimerVisible) {
                    yesMarginRight = yesMarginLeft;
                } else {
                    yesMarginRight = context.getResources().getDimensionPixelOffset(R.dimen._7sdp);
                }

                noButtonLayoutParameter.setMargins(yesMarginLeft, 0, yesMarginRight, 0);

                noButton.setLayoutParams(noButtonLayoutParameter);
                // yesButton gets its own parameter object with the same weight and mirrored
                // margins.
                LinearLayout.LayoutParams yesButtonLayoutParameter = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
                yesButtonLayoutParameter.width = 0;
                yesButtonLayoutParameter.weight = 1;
                yesButtonLayoutParameter.setMargins(yesMarginRight, 0, yesMarginLeft, 0);

                yesButton.setLayoutParams(yesButtonLayoutParameter);

                RelativeLayout.LayoutParams messageText = (RelativeLayout.LayoutParams) message.getLayoutParams();
                messageText.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen._13sdp);
                messageText.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._13sdp);
                messageText.topMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
                messageText.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
                message.setLayoutParams(messageText);
                message.setLineSpacing(1.5f, 1.3f);
                message.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._9sdp));
                noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._9sdp));
                yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._9sdp));
            }
            // Colours, backgrounds and visibility are applied last, overriding anything the type
            // branch set before the call. A caller that wants other colours must set them
            // afterwards, as the type 51 branch does.
            noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));
            yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
            noButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
            noButton.setVisibility(View.VISIBLE);
            yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
            yesButton.setVisibility(View.VISIBLE);
            CustomFontUtils.getInstance().applyFont(context, noButton, 3);
            CustomFontUtils.getInstance().applyFont(context, yesButton, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the A/B upsell body for type 108. It applies a gradient background, sets a half-width
     * window on phones and shows a winning animation at half the screen size. The inflated row
     * offers the current game (first) and the higher game (second) with their entry fees.
     * ab_testing_nextGame_pair must be set before this runs, since a null pair throws inside the
     * try and leaves the body partly built. A banner-load analytics event is pushed once the
     * buttons are wired.
     */
    private void setupPlayPassUpsell(RelativeLayout container) {
        try {
            Drawable background = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_circular_gradiant, null);
            rl_game_alert_dialog_layout.setBackground(background);
            if (!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                int halfWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.5);
                // -2 is WRAP_CONTENT, so the window is half the screen wide and as tall as its
                // content.
                getWindow().setLayout(halfWidth, -2);
                RelativeLayout.LayoutParams dialogParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                dialogParams.width = -1;
                rl_game_alert_dialog_layout.setLayoutParams(dialogParams);
            }
            winningAnimationView.setVisibility(View.VISIBLE);
            // The WRAP_CONTENT values passed in are at once replaced by half of the screen's width
            // and height in pixels.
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
            // Same double rotation as showGamePassDiscount: container and inflated row each turn
            // -180, so the text stays upright.
            container.setRotation(-180);
            playPassView.setRotation(-180);
            Pair<GameDef, GameDef> ab_testing_nextGame_pair = this.ab_testing_nextGame_pair;
            GameDef first = ab_testing_nextGame_pair.first;
            GameDef second = ab_testing_nextGame_pair.second;

            // When both games share a gid there is no higher game to offer. The play-again button
            // is hidden, the same-game button takes the primary style, and any baseline link is
            // dropped so it can lay out on its own.
            if (first.getGid() == second.getGid()) {
                playAgain.setVisibility(View.GONE);
                declarationTips.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.generic_yes_button_selector, context.getTheme()));
                declarationTips.setTextColor(ContextCompat.getColor(context, R.color.result_window_yes_button_text_color));
                ConstraintSet set = new ConstraintSet();
                set.clone(gamePassContainer);
                // The baseline constraint is cleared only when one exists, which is checked
                // through the cloned constraint's layout data.
                if (set.getConstraint(declarationTips.getId()).layout.baselineToBaseline != ConstraintSet.UNSET) {
                    set.clear(declarationTips.getId(), ConstraintSet.BASELINE);
                }
                set.applyTo(gamePassContainer);
            } else {
                declarationTips.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.generic_button_2_bg, context.getTheme()));
                declarationTips.setTextColor(ContextCompat.getColor(context, R.color.generic_button_2_bg));
            }
            playAgain.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.generic_yes_button_selector, context.getTheme()));
            playAgain.setTextColor(ContextCompat.getColor(context, R.color.result_window_yes_button_text_color));
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) declarationTips.getLayoutParams();
            layoutParams.leftMargin = 0;
            declarationTips.setLayoutParams(layoutParams);
            // The int casts drop the fraction, so a bet of 25.5 shows as "Entry ₹25".
            playAgain.setText("Entry ₹" + (int)second.getBet());
            declarationTips.setText("Entry ₹" + (int)first.getBet());
            GamePassUtils utils = GamePassUtils.INSTANCE;

            boolean firstHasPlayPass = utils.hasPassForGame(first.getGid(), PlayerRepository.getGamePasses());
            boolean secondHasPlayPass = utils.hasPassForGame(second.getGid(), PlayerRepository.getGamePasses());

            // The "PlayPass available" tag is shown only when exactly one of the two games has a pass
            if ((firstHasPlayPass && secondHasPlayPass) || ((!firstHasPlayPass && !secondHasPlayPass) || (first.getGid() == second.getGid()))) {
                playPassButton.setVisibility(View.GONE);
                playPassButton2.setVisibility(View.GONE);
            } else {
                // When only the first game has a pass, the tag goes on playPassButton2; when only
                // the second has one, it goes on playPassButton.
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
            setButtonWidthFromDimen(playAgain, R.dimen._110sdp);
            setButtonWidthFromDimen(declarationTips, R.dimen._110sdp);
            setButtonWidthFromDimen(playPassButton, R.dimen._105sdp);
            setButtonWidthFromDimen(playPassButton2, R.dimen._105sdp);
            // A higher-stake tap runs playNow with source Upsellbanner. A same-stake tap goes
            // through showPlayNowDialog. Both close the dialog first and stop on a game-exit
            // message.
            playAgain.setOnClickListener(view -> onUpsellHigherClicked(second, view));
            declarationTips.setOnClickListener(view -> onUpsellSameClicked(first, view));
            CTEventSender.getInstance().pushEvent("Rummy_c_upsellbannerload", CTEncoder.getInstance().buildWinEvent(table, second));

            // Padding is removed, and then invalidate and requestLayout redraw and re-measure the
            // dialog. After that, the container's top margin and the message's margins are reset
            // for the upsell look.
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
     * Shows the joker-confirmation header with the caution card beneath it, drawn as this table's
     * joker in the table's theme; type 86 uses it. The header text view must be added first,
     * because its id only exists once addStyledTitleMessage generates it, and the BELOW rule needs
     * that id.
     */
    private void showCautionBanner() {
        RelativeLayout titleHeader = rl_game_alert_dialog_layout.findViewById(R.id.title_header);
        TextView headerMessage = new TextView(context);
        addStyledTitleMessage(titleHeader, headerMessage);

        RelativeLayout safeCard = findViewById(R.id.rl_caution);
        safeCard.setVisibility(View.VISIBLE);

        ImageView safeCardImageView = findViewById(R.id.iv_caution);
        safeCardImageView.setVisibility(View.VISIBLE);
        // The card image is resolved from the table's joker card and the current theme.
        // getThemeType falls back to DEFAULT when the fragment lookup fails.
        safeCardImageView.setImageResource(applicationContainer.getCardDrawableRes(table.getJokerCard(), getThemeType(table)));
        safeCardImageView.setBackgroundResource(R.drawable.white_card_bg_with_corner);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) safeCard.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, headerMessage.getId());
        safeCard.setLayoutParams(layoutParams);
    }

    /**
     * Removes the usual title view from titleHeader and adds headerMessage at the top of the whole
     * dialog layout instead. The new view gets a generated id, centred configured text, and the
     * joker-confirmation padding, margin and text size.
     */
    private void addStyledTitleMessage(RelativeLayout titleHeader, TextView headerMessage) {
        titleHeader.removeView(header_title_tv);
        CustomFontUtils.getInstance().applyFont(context, headerMessage, 2);
        headerMessage.setPadding(context.getResources().getDimensionPixelSize(R.dimen.joker_confirmation_message_margin), 0,
                context.getResources().getDimensionPixelSize(R.dimen.joker_confirmation_message_margin), 0);
        headerMessage.setGravity(Gravity.CENTER);
        // A RelativeLayout rule can only refer to a view that has an id. generateViewId gives the
        // new view one for showCautionBanner's BELOW rule.
        headerMessage.setId(View.generateViewId());
        headerMessage.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.CONFIRM_OWN_JOKER_AND_SHOW_MESSAGE));
        headerMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.joker_confirmation_message_text));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.joker_confirmation_message_margin), 0, 0);
        rl_game_alert_dialog_layout.addView(headerMessage, params);
    }

    /**
     * True only when this table's seat belongs to the logged-in user and the table reports the
     * user as seated. Objects.equals tolerates a null seat player id.
     */
    private boolean isCurrentPlayerTable() {
        return Objects.equals(table.getSeatPlayerId(), applicationContainer.getPlayer().getUserName()) && table.isSeated();
    }

    /**
     * True for RealStake or SpinDeal1 tables that are not practice games; the game-type comparison
     * ignores case.
     */
    private boolean isStakeOrSpinDealTable(Table table) {
        return (table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("SpinDeal1")) && !table.isPracticeGame();
    }

    /**
     * Compact layout for the two segment-bet-fails dialogs. Phones take 45% of the screen width at
     * full height, and tablets take 60% with a smaller close icon. The title, yes button and
     * extras are restyled. fromLobby is captured by the close icon's listener, where true also
     * closes the table to the lobby. Exceptions go to the app logger.
     */
    private void applyCompactHeaderLayout(boolean fromLobby) {
        try {
            RelativeLayout titleHeader = findViewById(R.id.title_header);

            if (!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                int halfWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.45);
                // -1 is MATCH_PARENT, so the window fills the screen height.
                getWindow().setLayout(halfWidth, -1 );
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                layoutParams.width = -1;
                rl_game_alert_dialog_layout.setLayoutParams(layoutParams);
            } else {
                CommonMethods.log("Device Type::::upgradeApp:::::LandScape");
                Point point = DisplayUtils.getInstance().getScreenSize(context, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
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
            titleHeader.setLayoutParams(headerParams);
            RelativeLayout.LayoutParams headerTitleParams = (RelativeLayout.LayoutParams) header_title_tv.getLayoutParams();
            headerTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            headerTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            header_title_tv.setLayoutParams(headerTitleParams);
            RelativeLayout.LayoutParams yesButtonParams = (RelativeLayout.LayoutParams) yesButton.getLayoutParams();
            yesButtonParams.width = context.getResources().getDimensionPixelSize(R.dimen._110sdp);
            yesButtonParams.height = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
            yesButton.setLayoutParams(yesButtonParams);
            yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen._12sdp));
            a23Logo.setVisibility(View.GONE);
            lastGameLayout.setVisibility(View.GONE);
            crossImageView.setVisibility(View.GONE);
            timerTextView.setVisibility(View.GONE);
            titleHeader.setBackgroundResource(R.drawable.segmented_exit_game_table_alert_header_bg);
            header_title_tv.setGravity(Gravity.CENTER);
            crossImageView.setOnClickListener(view -> onLobbyClicked(fromLobby, view));
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Applies the default alert colours and backgrounds to the logo, dialog body, title, timer
     * text and both buttons. setUpDialog calls it once, before the type branches override parts of
     * it.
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
     * The static accessors and invokers that follow let the anonymous runnables and listeners read
     * and change private state through one set of entry points. This one returns the log tag used
     * by the key listener in showDownloadDialog.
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

    public static void setGamePassVoucherCode(GameAlertDialog dialog, String gamePassVoucherCode) {
        dialog.gamePassVoucherCode = gamePassVoucherCode;
    }
    /**
     * Schedules updateDots(i) on the main looper. The carousel's scroll listener calls it with the
     * first fully visible position.
     */
    public static void invokeSetDialogStep(GameAlertDialog dialog, int i) {
        dialog.postToMainThread(i);
    }

    /**
     * Runs clearTableState, resetting the table views before a new game activity starts.
     */
    public static void invokeRefreshState(GameAlertDialog dialog) {
        dialog.clearTableState();
    }
    /**
     * Returns the result of buildSameTableGameChangeIntent for the pass-picker and confirmation
     * callbacks.
     */
    public static Intent getJoinIntent(GameAlertDialog dialog, GameDefStatus status, JoinGameParam param, DeepLinkModel.GameJoinParams params) {
        return dialog.buildSameTableGameChangeIntent(status, param, params);
    }
    /**
     * Runs leaveTableWithRedirection. The rejoin countdown calls it on expiry when no rejoin
     * request succeeded.
     */
    public static void invokeSetupAction(GameAlertDialog dialog) {
        dialog.leaveTableWithRedirection();
    }

    /**
     * Runs closeAndRedirect. The lobby-redirect countdown calls it once the count reaches zero.
     */
    public static void invokePrepareAction(GameAlertDialog dialog) {
        dialog.closeAndRedirect();
    }
    /**
     * Runs configureWindow, removing the dim and letting touches reach the table. The challenge
     * tick calls it when the dialog switches to the toast view.
     */
    public static void invokeResetAction(GameAlertDialog dialog) {
        dialog.configureWindow();
    }

    /**
     * Starts a different game from this table; the upsell, lower-bet and win-popup paths use it.
     * The source sets the analytics click location: 19 for Upsellbanner, 21 for Insufficient
     * Balance, 25 for Game Winner Pop-Up and 0 otherwise. If the player holds a pass for the
     * target, the pass picker takes over and the method returns. Otherwise cash tables are checked
     * for an exit message and an add-cash lock. The game then either changes on this table or
     * first goes through a type 51 confirmation. Exceptions are printed and end the flow.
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

            // Integer.parseInt throws NumberFormatException on a non-numeric game def id, which
            // lands in the catch and ends the flow.
            if (gamePassUtils.hasPassForGame(Integer.parseInt(gameDefStatus.getGameDefID()), PlayerRepository.getGamePasses())) {
                sendPlayNowClickEvent(gameDefStatus, source, smartVoucherCodeApplied);
                baseGameFragment.showPlayPassDialog(LobbyDecoder.getInstance().toGameDef(gameDefStatus), 1, smartVoucherCodeApplied, null, new SelectedPlayPass() {
                    @Override
                    public void onPassSelected(@Nullable JoinGameParam params) {
                        // The deep-link params carry only the voucher, and only when the chosen
                        // join is a pass join. Otherwise the intent gets no params, and the bet is
                        // computed without a voucher.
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
                        // Closing the picker without choosing closes this table with code 100 and
                        // Game redirection.
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Game);
                    }
                }, new GameConfirmationDismissListener() {
                    @Override
                    public void onConfirmed() {
                        // Confirming the picker's dismissal closes the result window and refreshes
                        // its footer first, then closes the table with no redirection.
                        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                        if (resultDialogFragment != null) {
                            resultDialogFragment.dismiss();
                            resultDialogFragment.refreshFooter();
                        }
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.None);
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
            // Only cash tables are checked here. The exit message is looked up for the current
            // table's game, not the target game; a non-empty message is shown as a toast and stops
            // the flow.
            if (table.getGameDefStatus().isCashGame()) {
                String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());

                if (!TextUtils.isEmpty(statusMessage)) {
                    baseGameFragment.showToast(statusMessage);
                    return;
                }

                List<GamePassModel> gamePassList = gamePassUtils.getGamePassesForGame(gameDef.getGid(), PlayerRepository.getGamePasses());
                GameDefValidations gameDefValidations = new GameDefValidations();

                // Join validation uses the target's passes. A lock type of "addCash" means the
                // balance cannot cover the target game, so the add-cash screen opens instead of a
                // join.
                GameDefValidations.GameJoinValidationValue gameJoinValidationValue = gameDefValidations.getGameJoinValidation(gameDef, 1, null, gamePassList);

                if(gameJoinValidationValue.getLockType().equalsIgnoreCase("addCash")){
                    addcash = true;
                }

            }
            if (addcash) {
                //Adding to add cash in the case of insufficient balance in game pass flow
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showAddCashScreen(table);
            } else {
                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("play", clickLocation, gameDefStatus, table.getTableId(), null, smartVoucherCodeApplied, null, null, null));

                // With game switching on, a target that matches no known game first asks for
                // confirmation in a type 51 dialog, whose confirm clears the table and starts the
                // change intent. A matching target switches at once.
                if (table.isGameSwitchEnabled()) {
                    if (TableUtil.getInstance().findMatchingGame(table, gameDefStatus) == null) {

                        // The confirmation is a separate dialog; its callbacks act on this
                        // dialog's table and intent builder.
                        GameAlertDialog alertDialog = new GameAlertDialog(context, table, 51);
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
                        context.startActivity(buildSameTableGameChangeIntent(gameDefStatus, null, null));
                    }
                } else {
                    // Without game switching, the exit message is checked again for any game type.
                    // The table is then cleared and the change intent started.
                    String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());

                    if (!TextUtils.isEmpty(statusMessage)) {
                        baseGameFragment.showToast(statusMessage);
                        return;
                    }

                    clearTableState();
                    context.startActivity(buildSameTableGameChangeIntent(gameDefStatus, null, null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting to the main looper means the dot views are only touched on the main thread, whatever
     * thread the caller is on.
     */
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

    /**
     * Adds a gauge animation beside toLoadToUrl, three times the caution icon's width and aligned
     * to its top and bottom. It plays the animation with the winner sound and pauses it after
     * mPendingRequest × 600 ms. For type 62 that value is the user's activity rank, so rank 3
     * pauses at 1800 ms, and rank 0 pauses almost at once.
     */
    private void playMeterAnimation(final ImageView toLoadToUrl, final int mPendingRequest) {
          int requiredDimen = 3 ;
        LottieAnimationView v = new LottieAnimationView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AnimUtils.getInstance().setGaugeMeterAnimation(v);
        ViewGroup viewGroup = (ViewGroup) toLoadToUrl.getParent();
        params.width = (int) (requiredDimen * context.getResources().getDimension(R.dimen.iv_caution_size));
        params.addRule(RelativeLayout.ALIGN_TOP, toLoadToUrl.getId());
        params.addRule(RelativeLayout.ALIGN_BOTTOM, toLoadToUrl.getId());
        viewGroup.addView(v, params);
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        v.playAnimation();
        SoundUtils.getInstance().queueSound(getContext(), StringConstants.SOUND_WINNER, 0);
        // new Handler() binds to the calling thread's looper, so the caller's thread needs a
        // Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.pauseAnimation();
            }
        }, mPendingRequest * 600);
        DisplayUtils.getInstance().logDebug(TAG, "dev_k playMeterAnimation after GameAlertDialog " + mPendingRequest);
    }

    /**
     * Resets the table's fragment for a new game on the same table. It resets the views, sets
     * state 0, hides loading, clears the selection and table view, hides the table, closes any
     * REFAILED alert and clears the table. It is called before each same-table change intent and
     * on the pseudo-player yes path.
     */
    private void clearTableState() {
        BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
        baseGameFragment.resetGameViews();
        baseGameFragment.setTableState(table, 0);
        baseGameFragment.hideLoading();
        baseGameFragment.clearSelection();
        baseGameFragment.clearTableView();

        TableUtil.getInstance().setTableVisible(false, table);
        GameAlertDialogFragment container = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.REFAILED_DIALOG);
        if (container != null) {
            container.dismiss();
        }
        TableUtil.getInstance().clearTable(table);
    }

    /**
     * Starts a one-second countdown for the challenge, rejoin, lobby-redirect and
     * rematch-with-pass types. Each tick, the Timer thread only posts a runnable to the main
     * looper, which reads countDownTime, updates views and subtracts one. The first tick comes 1
     * ms after scheduling and shows the starting value. A count of 10 therefore shows 10 down to 0
     * and acts on -1 about 11 seconds after the start. Ticks for any other type do nothing.
     */
    private void startCountDown() {
        TableUtil.getInstance().clearTable(table);
        countDownTimer = new Timer();
        countDownTimerTask = new TimerTask() {

            @Override
            public void run() {
                // the countdown work depends on the dialog type
                if (GameAlertDialog.this.getDialogType() == GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG) {
                    // Views may only be touched on the main thread, so each tick's work is posted
                    // there from the Timer thread.
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {

                                CommonMethods.log("GameAlert Dialog game server count down is " + GameAlertDialog.getCountDownTime(GameAlertDialog.this));
                                // -1 is the expiry step. The dialog closes, and if the player
                                // never accepted, any join-back dialog closes and the aux message
                                // is sent through the encoder, which is the same message a Reject
                                // tap sends. The table is then cleared and the timer cancelled.
                                if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) == -1) {
                                    dismiss();
                                    if (!GameAlertDialog.isSentChallengeRequest(GameAlertDialog.this)) {
                                        GameAlertDialogFragment dialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                                        if (dialog != null) {
                                            dialog.dismiss();

                                        }
                                        GameEncoderInt gameEncoderInt = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                                        String auxProtocol = gameEncoderInt.buildAuxProtocol(table);
                                        MessageSendHandler.getInstance().sendGameMessage(table, auxProtocol);
                                    }
                                    TableUtil.getInstance().clearTable(table);
                                    GameAlertDialog.getCountDownTimer(GameAlertDialog.this).cancel();
                                } else if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) >= 0) {
                                    if(table.isChallengeInProgress()) {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematchProgress(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));
                                    } else {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematch(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));
                                    }

                                    // change the text to Timer Progress
                                    if (GameAlertDialog.getTvGameAlertToastMessage(GameAlertDialog.this).getText().toString().contains("Sending rematch request")) {
                                        // The toast text containing "Sending rematch request" is
                                        // how the tick knows the player accepted. The dialog then
                                        // stays in toast form, with <COUNTDOWNTIME> in the
                                        // configured message replaced by the seconds left (7 gives
                                        // "7"), and the window stops dimming.
                                        baseGameFragment.refreshRematchState();
                                        GameAlertDialog.getRlGameAlertDialogLayout(GameAlertDialog.this).setVisibility(View.GONE);
                                        GameAlertDialog.getRlGameAlertToast(GameAlertDialog.this).setVisibility(View.VISIBLE);
                                        GameAlertDialog.getTvGameAlertToastMessage(GameAlertDialog.this).setText(StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_REMATCH_REQUEST_SENDING_MESSAGE).replace("<COUNTDOWNTIME>", String.valueOf(GameAlertDialog.getCountDownTime(GameAlertDialog.this))));
                                        GameAlertDialog.invokeResetAction(GameAlertDialog.this);

                                    }

                                    // The plain timer text is hidden, and the ring's counter and
                                    // progress bar show the seconds. The bar's maximum was set to
                                    // the starting count during setup, so the bar empties as the
                                    // count falls.
                                    timerTextView.setVisibility(View.GONE);

                                    GameAlertDialog.getTimerProgressFrame(GameAlertDialog.this).setVisibility(View.VISIBLE);
                                    GameAlertDialog.getTimerProgressCounter(GameAlertDialog.this).setText(String.valueOf(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));
                                    GameAlertDialog.getProgressBar(GameAlertDialog.this).setProgress(GameAlertDialog.getCountDownTime(GameAlertDialog.this));

                                    // At zero, the table state is reset one tick before expiry for
                                    // a player who has not accepted; exceptions from that reset
                                    // are ignored.
                                    if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) == 0) {
                                        try {
                                            if (!GameAlertDialog.isSentChallengeRequest(GameAlertDialog.this)) {
                                                // Table timeout
                                                table.resetTableState();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    // Counts below -1 only hide the plain timer text.
                                    if (timerTextView.getVisibility() == View.VISIBLE) {
                                        timerTextView.setVisibility(View.INVISIBLE);
                                    }
                                }

                                // The decrement runs on every branch, expiry included, so
                                // countDownTime ends at -2 after the expiry tick.
                                GameAlertDialog.setCountDownTime(GameAlertDialog.this, GameAlertDialog.getCountDownTime(GameAlertDialog.this) - 1);
                                }
                            });
                } else if (GameAlertDialog.this.getDialogType() == GameDialogConstants.REJOIN_DIALOG) {


                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {


                                // The rejoin count starts at 20. At -1, if no rejoin request
                                // succeeded, the table is left through leaveTableWithRedirection
                                // and the dialog closes. Otherwise only the timer stops and the
                                // dialog stays.
                                if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) < 0) {
                                    if (!GameAlertDialog.isSentRejoinRequest(GameAlertDialog.this)) {
                                        GameAlertDialog.invokeSetupAction(GameAlertDialog.this);
                                        GameAlertDialog.getCountDownTimer(GameAlertDialog.this).cancel();
                                        dismiss();
                                    } else {
                                        GameAlertDialog.getCountDownTimer(GameAlertDialog.this).cancel();
                                    }

                                } else {
                                    // Each counting tick passes the seconds left to
                                    // GameSwitchUtil.handleRejoin before the counter ring is
                                    // updated.
                                    GameSwitchUtil.INSTANCE.handleRejoin(table, GameAlertDialog.getCountDownTime(GameAlertDialog.this));

                                    timerTextView.setVisibility(View.GONE);
                                    GameAlertDialog.getTimerProgressFrame(GameAlertDialog.this).setVisibility(View.VISIBLE);
                                    GameAlertDialog.getTimerProgressCounter(GameAlertDialog.this).setText(String.valueOf(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));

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
                } else if (GameAlertDialog.this.getDialogType() == GameDialogConstants.LOBBY_REDIRECT_DIALOG) {
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {

                                    // The lobby redirect starts at 5 and acts on the tick that
                                    // sees 0, about five seconds after the start. closeAndRedirect
                                    // cancels the timer, which stops later ticks.
                                    if(GameAlertDialog.getCountDownTime(GameAlertDialog.this) <= 0){
                                        GameAlertDialog.invokePrepareAction(GameAlertDialog.this);
                                    }
                                    GameAlertDialog.setCountDownTime(GameAlertDialog.this, GameAlertDialog.getCountDownTime(GameAlertDialog.this) - 1);
                                }
                            });
                } else if (GameAlertDialog.this.getDialogType() == GameDialogConstants.REQUEST_REMATCH_GAMEPASS) {


                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {

                                CommonMethods.log("GameAlert Dialog game server count down is " + GameAlertDialog.getCountDownTime(GameAlertDialog.this));
                                // Same -1 expiry as the challenge case, except that a player who
                                // has not asked for a rematch gets the table marked ended instead
                                // of an aux message.
                                if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) == -1) {
                                    dismiss();
                                    if (!GameAlertDialog.isSentRematchRequest(GameAlertDialog.this)) {
                                        TableUtil.getInstance().markTableEnded(table);
                                    }
                                    TableUtil.getInstance().clearTable(table);
                                    GameAlertDialog.getCountDownTimer(GameAlertDialog.this).cancel();
                                } else if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) >= 0) {
                                    if(table.isChallengeInProgress()) {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematchProgress(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));
                                    } else {
                                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndRematch(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));
                                    }
                                    timerTextView.setVisibility(View.GONE);

                                    GameAlertDialog.getTimerProgressFrame(GameAlertDialog.this).setVisibility(View.VISIBLE);
                                    GameAlertDialog.getTimerProgressCounter(GameAlertDialog.this).setText(String.valueOf(GameAlertDialog.getCountDownTime(GameAlertDialog.this)));
                                    GameAlertDialog.getProgressBar(GameAlertDialog.this).setProgress(GameAlertDialog.getCountDownTime(GameAlertDialog.this));

                                    // As in the challenge case, a zero count resets the table
                                    // state unless the rematch was already requested.
                                    if (GameAlertDialog.getCountDownTime(GameAlertDialog.this) == 0) {
                                        try {
                                            if (!GameAlertDialog.isSentRematchRequest(GameAlertDialog.this)) {
                                                // Table timeout
                                                table.resetTableState();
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

        // schedule(task, 1, 1000) runs the first tick after 1 ms and then repeats with a 1000 ms
        // delay on the Timer's own thread until cancel is called.
        countDownTimer.schedule(countDownTimerTask, 1L, 1000L);
    }


    /**
     * Closes the dialog, stops the countdown and closes the table with code 100. It redirects to
     * Game when the app's current context is a GameActivity and uses no redirection otherwise. The
     * container is fetched from ApplicationContext, the same source setUpDialog uses for the
     * field.
     */
    private void closeAndRedirect() {
        dismiss();
        if (countDownTimer != null)
            countDownTimer.cancel();

        ApplicationContainer gameApp = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        BaseGameFragment baseGameFragment = gameApp.getGameActivityForTable(table).getFragmentForTable(table);
        if (gameApp.getCurrentContext() instanceof GameActivity) {
            baseGameFragment.closeTable(table, 100, GameConstants.Redirection.Game);
        } else {
            baseGameFragment.closeTable(table, 100, GameConstants.Redirection.None);
        }
    }

    /**
     * Removes the dim and sets FLAG_NOT_TOUCH_MODAL, so touches outside the dialog's window reach
     * the window behind it while the dialog stays on screen.
     */
    private void configureWindow() {
        getWindow().setDimAmount(0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    /**
     * Switches the practice join-back popup to its connected state. It asks TableUtilKt to close
     * the table's dialog fragment, makes the banner tap-to-close and starts the three-second
     * auto-dismiss. It then swaps the disconnection animation for the reconnection one and turns
     * the window into a small, undimmed, non-modal banner at the top centre. Unlike the connected
     * branch of showDisconnectionDialog, it sends no join-back message.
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
        reconnectionAnimation.playAnimation();
        disconnectionTv1.setText("You are now connected");
        disconnectionTv2.setText("Continue Playing");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);

    }

    /**
     * Sends the play-now click event, with a join validation computed for the target game against
     * all of the player's passes. Exceptions are printed and do not stop the caller.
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


    /**
     * Sets the button width to _85sdp. The cast needs RelativeLayout params; a mismatch is caught
     * and printed, and the width stays as it was.
     */
    private void applyButtonWidth(Button button_setWidth) {
        try {
            RelativeLayout.LayoutParams coinsContainerParams = (RelativeLayout.LayoutParams) button_setWidth.getLayoutParams();
            coinsContainerParams.width = (int) context.getResources().getDimension(R.dimen._85sdp);
            button_setWidth.setLayoutParams(coinsContainerParams);
        }catch (Exception e){
            e.printStackTrace();
        }

    }






    // Lower bet container
    private void showLowerBetContainer(RelativeLayout ab_lower_bet_ui_container) {
        // Builds the lower-bet offer for type 109. Phones get 60% of the width at full height, and
        // tablets get 60% of the screen with a smaller close icon. The offer is inflated into the
        // given container, labelled from the second game of ab_testing_nextGame_pair, and given
        // add-cash and play buttons. With no second game, dismiss is called and the method carries
        // on with the "NA" label. An analytics trigger event follows, and exceptions go to the app
        // logger.
        try{
            TypefaceManager typefaceManager = TypefaceManager.INSTANCE;

            if(!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                int realWidth = context.getResources().getDisplayMetrics().widthPixels;

                int dialogWidth = (int)(realWidth*0.6);
                getWindow().setLayout(dialogWidth,ViewGroup.LayoutParams.MATCH_PARENT);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                rlParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl_game_alert_dialog_layout.setLayoutParams(rlParams);
            }else {
                CommonMethods.logMessage("Device Type::::upgradeApp:::::LandScape");
                Point point = DisplayUtils.getInstance().getScreenSize(context, true);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                rlParams.width = (int) (point.x*0.6f);
                rl_game_alert_dialog_layout.setLayoutParams(rlParams);

                RelativeLayout.LayoutParams ivClose = (RelativeLayout.LayoutParams) crossImageView.getLayoutParams();
                ivClose.width = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                ivClose.height = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                ivClose.topMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
                ivClose.rightMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);

                crossImageView.setLayoutParams(ivClose);
            }

            View customEntryFeeBetView = getLayoutInflater().inflate(R.layout.ab_lower_bet_container, null);


            Button play_now = customEntryFeeBetView.findViewById(R.id.play_now);
            //setting typeface
            typefaceManager.applyTypefaceToViews(play_now, 3);

            TextView game_info = customEntryFeeBetView.findViewById(R.id.game_info);
            TextView tv_recommended_cap = customEntryFeeBetView.findViewById(R.id.tv_recommended_cap);
            typefaceManager.applyTypefaceToViews(game_info, 3);

            TextView tv_header = customEntryFeeBetView.findViewById(R.id.tv_addcash_header);
            TextView tv_addCdeeplink = customEntryFeeBetView.findViewById(R.id.tv_addcash_deeplink);

            tv_header.setText(context.getResources().getString(R.string.Continue_to_AddCash));
            tv_addCdeeplink.setText(context.getResources().getString(R.string.add_cash));

            typefaceManager.applyTypefaceToViews(tv_header, 3);
            typefaceManager.applyTypefaceToViews(tv_addCdeeplink, 3);
            typefaceManager.applyTypefaceToViews(tv_recommended_cap, 3);


            ab_lower_bet_ui_container.addView(customEntryFeeBetView);

            ab_lower_bet_ui_container.setVisibility(View.VISIBLE);

            String bottom_mdrop_addCash = "NA";

            if(ab_testing_nextGame_pair!=null && ab_testing_nextGame_pair.second!=null){
                GameDef gameDef = ab_testing_nextGame_pair.second;

                play_now.setText("Entry" +" ₹"+(int)gameDef.getBet());
                // The configured message gets <GAME_TYPE> and <PLAYERS> filled from the offered
                // game; a 6-player game puts "6" in <PLAYERS>.
                game_info.setText(
                        StringManager.getInstance().getGameData().get(GameStrings.AB_LOW_BET_DIALOG_MESSAGE)
                                .replace("<GAME_TYPE>", gameDef.getGameType())
                                .replace("<PLAYERS>", "" + gameDef.getPlayerCount()));

                tv_recommended_cap.setVisibility(View.VISIBLE);
                GameDefStatus lowerBetGameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
                // The tag reads "PlayPass Available" when the player holds a pass for the offered
                // game, and "Recommended" otherwise.
                if(GamePassUtils.INSTANCE.hasPassForGame(Integer.parseInt(lowerBetGameDefStatus.getGameDefID()), PlayerRepository.getGamePasses())){
                    tv_recommended_cap.setText("PlayPass Available");
                } else{
                    tv_recommended_cap.setText("Recommended");
                }

            } else {
                dismiss();
            }

            if(ab_testing_nextGame_pair!=null && ab_testing_nextGame_pair.second!=null){
                GameDef gameDef = ab_testing_nextGame_pair.second;
                // The tracking label is game type, " - ", then the truncated bet, so type Points
                // with bet 25.0 gives "Points - 25". It stays "NA" when there is no second game.
                bottom_mdrop_addCash = gameDef.getGameType()+" - "+(int)gameDef.getBet();
            }
            String finalBottom_mdrop_to_track = bottom_mdrop_addCash;
            // The add-cash link reports this label. Play now reads the pair again in
            // onPlayNextGameClicked and plays the second game.
            tv_addCdeeplink.setOnClickListener((View displayView) -> {
                onLowerBetClicked(finalBottom_mdrop_to_track, displayView);
            });

            play_now.setOnClickListener(view -> {
                onPlayNextGameClicked(view);
            });

            // Trigger CT event for Lower Bet
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_trigger", CTEncoder.getInstance().buildPromotionEvent(
                    "result window",
                    "",
                    finalBottom_mdrop_to_track,
                    table,
                    "Lower bet",
                    "" + table.getGameDefStatus().getPlayerCount(),
                    CTEncoder.getInstance().getGameTypeName(table.getGameDefStatus())));


        }catch (Exception e){
            RummyLogger.logException(e);
        }
    }


    // Adding Add cash bonus container and applying it to ResultDialog
    private void showAddCashBonus(AddCashBonus addCashBonus){
        try{

            // Only a bonus with a non-empty code and an identifier equal to this table's id is
            // shown; anything else, null included, hides the panel. A shown bonus is kept in
            // addCashBonus so that the Buy Real Chips tap can open add cash with its amount and
            // code.
            if(addCashBonus!=null && !(TextUtils.isEmpty(addCashBonus.getBonusCode())) &&
                    addCashBonus.getIdentifier().equalsIgnoreCase(table.getTableId())){
                this.addCashBonus=addCashBonus;
                addCashBonusContainer.setVisibility(View.VISIBLE);
                bonusHeader.setText(addCashBonus.getBonusPercentageMessage());
                CustomFontUtils.getInstance().applyFont(getContext(),bonusHeader,3);
                CustomFontUtils.getInstance().applyFont(context,yesButton,3);
                bonusMessage.setText(addCashBonus.getBonusMessage());

                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setImageResource(R.drawable.minimise);

                // The close icon becomes a minimise icon whose tap closes the dialog and reports
                // the bonus code.
                crossImageView.setOnClickListener(view -> onBonusCloseClicked(addCashBonus, view));

                ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                if(resultDialogFragment!=null){
                    resultDialogFragment.showLeaveButton();
                    // If the result window is open, it gets its leave button and the
                    // insufficient-balance footer with status 93.
                    resultDialogFragment.showFooterStatus(93,
                            StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE));
                }

            } else{
                addCashBonusContainer.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
            addCashBonusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Index 0 of the fragment's icon pair is used when the option is checked, and index 1 when it
     * is not.
     */
    private void updateLastGameCheckbox() {
        if (lastGameCheckStatus) {
            last_game_checkbox.setImageResource(baseGameFragment.getLastGameCheckIcons()[0]);
        } else {
            last_game_checkbox.setImageResource(baseGameFragment.getLastGameCheckIcons()[1]);
        }
    }


    // Redeem to add cash
    private void setupCancelRedeemLayout() {
        // Builds the cancel-redeem panel for REDEEM_CANCEL_ON_GAMETABLE. Sizing matches the
        // lower-bet panel. It fills the configured header and link text and the redeem total, and
        // wires add-cash, cancel-redeem and close taps. Whether a result window is open decides
        // the analytics origin and the close icon. Exceptions go to the app logger.
        try{
            TypefaceManager typefaceManager = TypefaceManager.INSTANCE;

            if(!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                int realWidth = context.getResources().getDisplayMetrics().widthPixels;

                int dialogWidth = (int)(realWidth*0.6);
                getWindow().setLayout(dialogWidth,ViewGroup.LayoutParams.MATCH_PARENT);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                rlParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl_game_alert_dialog_layout.setLayoutParams(rlParams);
            }else {
                CommonMethods.logMessage("Device Type::::upgradeApp:::::LandScape");
                Point point = DisplayUtils.getInstance().getScreenSize(context, true);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                rlParams.width = (int) (point.x*0.6f);
                rl_game_alert_dialog_layout.setLayoutParams(rlParams);

                RelativeLayout.LayoutParams ivClose = (RelativeLayout.LayoutParams) crossImageView.getLayoutParams();
                ivClose.width = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                ivClose.height = context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                ivClose.topMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
                ivClose.rightMargin = context.getResources().getDimensionPixelSize(R.dimen._15sdp);

                crossImageView.setLayoutParams(ivClose);
            }

            ImageView iv_recommend = findViewById(R.id.iv_recommended_cap);
            iv_recommend.bringToFront();

            TextView tv_add_cash_header = findViewById(R.id.tv_addcash_header);
            TextView tv_addCash_deeplink = findViewById(R.id.tv_addcash_deeplink);

            cancel_redeem_container.setVisibility(View.VISIBLE);
            tv_add_cash_header.setText(context.getResources().getString(R.string.Continue_to_AddCash));
            tv_addCash_deeplink.setText(context.getResources().getString(R.string.add_cash));

            //setting typeface
            typefaceManager.applyTypefaceToViews(tv_add_cash_header, 3);
            typefaceManager.applyTypefaceToViews(tv_addCash_deeplink, 3);


            // The origin defaults to "gameTable". When a result fragment exists it becomes "result
            // window", the close icon turns into minimise, and the footer shows status 94.
            String analyticsFrom = "gameTable";

            ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
            if(resultDialogFragment!=null){
                analyticsFrom = "result window";
                crossImageView.setImageResource(R.drawable.minimise);
                resultDialogFragment.showLeaveButton();
                resultDialogFragment.showFooterStatus(94,
                        StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE_REDEEM_CANCEL));
            } else {
                crossImageView.setImageResource(R.drawable.close);
            }


            crossImageView.setOnClickListener(view -> onCancelRedeemCloseClicked(view));

            String finalAnalyticsFrom = analyticsFrom;
            tv_addCash_deeplink.setOnClickListener((View displayView) -> {
                onAddCashClicked(finalAnalyticsFrom, displayView);
            });


            TextView tv_desc = findViewById(R.id.tv_cancelredeem_header);
            double redeemCurBalance = PlayerRepository.INSTANCE.getRedeemTotal();
            // <AMOUNT> is the redeem total cast to int, so 1250.75 shows as "1250".
            tv_desc.setText((((String)StringManager.getInstance().
                    getGameData().get(GameStrings.ADD_BALANCE_REDEEM_CANCEL_STRING)))
                    .replace("<AMOUNT>", "" + (int) redeemCurBalance));
            typefaceManager.applyTypefaceToViews(tv_desc, 3);

            Button bt_cancelRedeem = findViewById(R.id.bt_cancelRedeem);
            typefaceManager.applyTypefaceToViews(bt_cancelRedeem, 2);
            final String finalAnalyticsFrom1 = analyticsFrom;
            bt_cancelRedeem.setOnClickListener(view -> onCancelRedeemClicked(finalAnalyticsFrom1, view));

        }catch (Exception e){
            RummyLogger.logException(e);
        }
    }

    /**
     * Shows a carousel of the player's passes that fit this table's game. A null list, or no pass
     * for this game, hides it and clears the chosen voucher. The first call builds the adapter
     * with every pass unapplied, a horizontal layout with PagerSnapHelper so one pass settles per
     * swipe, and a scroll listener that moves the dots. Later calls only replace the adapter's
     * items. Exceptions hide the carousel.
     */
    private void updateGamePassList(List<GamePassModel> gamePasses) {
        try{
            if(gamePasses == null || !GamePassUtils.INSTANCE.hasPassForGame(Integer.parseInt(table.getGameDefStatus().getGameDefID()),gamePasses)) {
                gamePassVoucherCode = null;
                gamePassListContainer.setVisibility(View.GONE);
                return;
            }

            gamePassListContainer.setVisibility(View.VISIBLE);
            playPassHeader.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.GAME_PASS_HEADER_GAME_ALERT));
            CustomFontUtils.getInstance().applyFont(context, playPassHeader, 2);

            // The list is narrowed to passes for this game before it reaches the adapter.
            gamePasses = GamePassUtils.INSTANCE.getGamePassesForGame(Integer.parseInt(table.getGameDefStatus().getGameDefID()), gamePasses);

            if(gamePassItemAdapter==null) {
                // Every pass starts unapplied so that no voucher is preselected; the adapter
                // callbacks set gamePassVoucherCode from then on.
                for (GamePassModel gamePassModel : gamePasses) {
                    gamePassModel.setApplied(false);
                }
                gamePassItemAdapter = new GamePassItemAdapter(gamePasses, table.getTableAmount(), context, new GamePassItemAdapter.OnItemClickListener() {
                    @Override
                    public void onGameJoinParamsChanged(@Nullable DeepLinkModel.GameJoinParams gameJoinParams) {
                        // A voucher code equal to "Empty_VoucherCode" clears the stored voucher,
                        // and null params leave it unchanged.
                        if(gameJoinParams!=null && gameJoinParams.getVoucherCode().equalsIgnoreCase("Empty_VoucherCode"))
                            GameAlertDialog.setGamePassVoucherCode(GameAlertDialog.this, null);

                    }

                    @Override
                    public void onGamePassSelected(@Nullable GamePassModel gamePassModel) {
                        if (gamePassModel != null) {
                            GameAlertDialog.setGamePassVoucherCode(GameAlertDialog.this, gamePassModel.getVoucherId());
                        }
                    }
                }, null, "GameAlert");


                PagerMarginItemDecoration itemDecoration = new PagerMarginItemDecoration(context, R.dimen.viewpager_horizontal_margin);
                gamePassRecyclerView.addItemDecoration(itemDecoration);
                gamePassRecyclerView.setAdapter(gamePassItemAdapter);
                gamePassRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                gamePassRecyclerView.setLayoutManager(layoutManager);
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(gamePassRecyclerView);
                gamePassRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // findFirstCompletelyVisibleItemPosition returns -1 while no card is fully
                        // visible, which leaves every dot unselected. The dots move once a card
                        // settles, and a missing manager gives position 0.
                        int position = manager != null ? manager.findFirstCompletelyVisibleItemPosition() : 0;
                        GameAlertDialog.invokeSetDialogStep(GameAlertDialog.this, position);
                    }
                });
                // Posting onRetryClicked draws the first dot row, with the first pass selected,
                // after the view has laid out.
                gamePassRecyclerView.post(() -> onRetryClicked());
            }
            else{
                gamePassItemAdapter.updateItemList(gamePasses);
            }

        } catch(Exception e) {
            e.printStackTrace();
            gamePassListContainer.setVisibility(View.GONE);
        }
    }


    private int getSitoutFrom() {
        return sitoutFrom;
    }

    /**
     * Returns the discount the table's applied pass gives on this game's bet. The bet is the bet
     * type parsed as a number, times 80 for RealStake and times 1 otherwise, so bet type "0.5" on
     * RealStake gives 40.0. A pass only counts when the table allows passes, is a cash
     * non-practice game with a voucher, and the voucher's pass is usable at server time.
     * Otherwise, or on any exception, the result is 0.0.
     */
    private double getGamePassAmount(Table table) {
        try {
            double betAmount = Double.parseDouble(table.getGameDefStatus().getBetType()) * (table.getGameType().equalsIgnoreCase("RealStake") ? 80 : 1);
            if (table.isGamePassApplicable() && !table.isPracticeGame() && table.getGameDefStatus().isCashGame() && table.getVoucherCode() != null) {
                GamePassModel gamePassModel = GamePassUtils.INSTANCE.findByVoucherId(table.getVoucherCode(), PlayerRepository.getGamePasses());
                long currentTime = applicationContainer.getServerTimeMillis();
                if(gamePassModel != null && gamePassModel.isUsable(currentTime)) {
                    GamePassAppliedModel model = gamePassModel.apply(betAmount);
                    return model != null ? model.getDiscountAsValue() : 0;
                }
            } else {
                return 0.0;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return 0.0;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public CountDownTimer getJoinBackCDT() {
        return joinBackCDT;
    }

    /**
     * Builds the whole dialog from dialogType and the table. It looks up the container, theme and
     * the table's fragment, then sizes the window: in full-screen mode it is full width and full
     * height, except for the rematch-in-process type which wraps its height. Types 4 and 59 are
     * full screen, and other types wrap their content. It sets a transparent dimmed background and
     * ignores outside taps. Types 4 and 59 then bind the disconnection layout. Others bind the
     * generic layout, apply the default theme and run the type chain. A final block applies
     * messageToBeDisplayed.
     */
    public void setUpDialog(final Table table) {
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        rummyTheme = DataRepository.INSTANCE.getRummyTheme();
        baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(this.table);

        // Android requires window features to be requested before setContentView, so this runs
        // before any layout is chosen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (DisplayUtils.getInstance().shouldUseFullScreen(context)) {
            if (getDialogType() == GameDialogConstants.DIALOG_TYPE_REMATCH_REQUEST_IN_PROCESS) {
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else if (dialogType == 4 || dialogType == 59) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        getWindow().setDimAmount(0.7f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);

        if (dialogType == 4 || dialogType == 59) {
            setContentView(R.layout.disconnection_alert_dialog);
            disconnectionTv1 = findViewById(R.id.disconnection_tv1);
            disconnectionTv2 = findViewById(R.id.disconnection_tv2);
            disconnectionIv = findViewById(R.id.disconnection_image);
            disconnectionSymbolsAnimation = findViewById(R.id.disconnection_symbols_animation);
            reconnectionAnimation = findViewById(R.id.reconnection_animation);
            disconnectionParent = findViewById(R.id.disconnection_parent);

            showDisconnectionDialog(); // Call the common method to show disconnection info
            // The slide animation style goes on the window attributes after the content is set,
            // and it takes effect when the dialog is shown.
            getWindow().getAttributes().windowAnimations = R.style.JoinBackDialogSlideAnimation;

        } else {
            setContentView(R.layout.game_alert_dialog_layout);
            root = (RelativeLayout) findViewById(R.id.root);
            root.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
            progressContainer = (LinearLayout) findViewById(R.id.progressContainer);
            a23Logo = (ImageView) findViewById(R.id.dialogLogo);
            timerProgressFrame = (FrameLayout) findViewById(R.id.timerProgressFrame);
            timerProgressCounter = (TextView) findViewById(R.id.tvtimerValue);
            timerProgressCounter.setClickable(false);
            timerProgressCounter.setTextColor(getContext().getResources().getColor(R.color.Game_alert_dialog_timer_counter_text_color));
            message = (TextView) findViewById(R.id.statusalert);
            rl_game_alert_toast = (RelativeLayout) findViewById(R.id.rl_game_alert_toast);
            tv_game_alert_toast_message = (TextView) findViewById(R.id.tv_game_alert_toast_message);
            rl_game_alert_dialog_layout = (RelativeLayout) findViewById(R.id.rl_game_alert_dialog_layout);
            yesButton = (Button) findViewById(R.id.yes);
            // Default labels; both buttons and the last-game checkbox route to onClick, and
            // branches relabel or hide them.
            yesButton.setText("Yes");
            yesButton.setAllCaps(false);
            yesButton.setOnClickListener(this);
            RelativeLayout title_header = (RelativeLayout) findViewById(R.id.title_header);
            noButton = (Button) findViewById(R.id.no);
            noButton.setText("No");
            noButton.setAllCaps(false);
            noButton.setOnClickListener(this);
            // The header background is index 0 of the fragment's themed header list.
            title_header.setBackgroundResource(baseGameFragment.getHeaderBackgrounds()[0]);
            header_title_tv = (TextView) findViewById(R.id.header_title_tv);
            timerTextView = (TextView) findViewById(R.id.timertv);
            checkBoxRl = (RelativeLayout) findViewById(R.id.Checkbox_layout);
            checkboxAlignedIV = findViewById(R.id.checkboxAlignedIV);
            checkBoxRl.setVisibility(View.GONE);
            checkIV = (ImageView) findViewById(R.id.drg_check_iv);
            checkTV = (TextView) findViewById(R.id.checktv);
            checkIV.setOnClickListener(this);

            edtFeedback = findViewById(R.id.edt_feedback);
            edtFeedback.setVisibility(View.GONE);
            crossImageView = (ImageView) findViewById(R.id.close);
            lastGameLayout = (RelativeLayout) findViewById(R.id.lastGameLayout);
            innerLastGameLayout = (RelativeLayout) findViewById(R.id.innerLastGameLayout);
            last_game_checkbox = (ImageView) findViewById(R.id.last_game_checkbox);
            last_game_checkbox.setOnClickListener(this);
            lastGameTv = (TextView) findViewById(R.id.lastGameTv);
            lastGameLayout.setVisibility(View.INVISIBLE);
            gamePassContainer = (RelativeLayout) findViewById(R.id.game_pass_container_drop);
            gamePassDiscountTextView = (TextView) findViewById(R.id.game_pass_drop_text);
            gamePassContainer.setVisibility(View.GONE);

            gamePassListContainer = (RelativeLayout) findViewById(R.id.game_pass_recyclerview_container);
            gamePassRecyclerView = (RecyclerView) findViewById(R.id.game_pass_viewpager);
            dotsLayout = (LinearLayout) findViewById(R.id.dotsLayout);
            playPassHeader = (TextView) findViewById(R.id.tv_gp_available_text);
            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            gamePassListContainer.setVisibility(View.GONE);

            addCashBonusContainer = (RelativeLayout) findViewById(R.id.bonus_layout);
            bonusHeader = (TextView) findViewById(R.id.bonus_header);
            bonusMessage = (TextView) findViewById(R.id.bonus_amount);
            addCashBonusContainer.setVisibility(View.GONE);

            winningAnimationView = findViewById(R.id.winning_animation);
            winningAnimationView.setVisibility(View.GONE);
            backgroundForUpselling = findViewById(R.id.rays_bg);

            applyDialogTheme();

            cancel_redeem_container = (RelativeLayout) findViewById(R.id.cancel_redeem_container);
            abLowerBetDisplayContainer = (RelativeLayout) findViewById(R.id.ab_lower_bet_container);
            // Setup starts with the row flipped: the parent and both buttons turn -180, which
            // swaps their sides while keeping the text upright. CHALLENGE_NEXT_GAME_DIALOG undoes
            // this with resetButtonRotation.
            rotateButtonsFlipped();
            try {
                CustomFontUtils.getInstance().applyFont(getContext(), header_title_tv, 2);
                CustomFontUtils.getInstance().applyFont(getContext(), yesButton, 3);
                CustomFontUtils.getInstance().applyFont(getContext(), noButton, 3);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The chain tests the type once, and only the first matching branch runs before the
            // shared message block at the end.
            if (getDialogType() == GameDialogConstants.SHOW_CONFIRMATION_DIALOG) {
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.PLACE_SHOW_MSG));
                TextView header = (TextView) findViewById(R.id.header_title_tv);
                header.setText(context.getString(R.string.join_header));
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.DROP_GAME_DIALOG) {
                header_title_tv.setText(context.getString(R.string.join_header));
                // The checkbox state comes from the table, so the icon and the destination text
                // match the current choice.
                lastGameCheckStatus = table.isLastGame();

                if (table.isTourney()) {
                    String s = StringManager.getInstance().getGameData().get(GameStrings.PLACE_DROP_MSG);
                    message.setText(s);
                } else {
                    // Non-tourney drops name where the player goes next, which depends on the
                    // last-game state read above.
                    updateDestinationMessage();
                }

                timerTextView.setText("");
                timerTextView.setVisibility(View.GONE);

                // The last-game row appears for RealStake, GunShot and PlayStake tables, and for
                // SpinDeal1 only when the client config enables it.
                if (table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("GunShot") ||
                        table.getGameType().equalsIgnoreCase("PlayStake") ||
                        (table.getGameType().equalsIgnoreCase("SpinDeal1") && applicationContainer.getClientConfigsModel().isSpinDealLastGameEnabled())) {
                    lastGameLayout.setVisibility(View.VISIBLE);
                    updateLastGameCheckbox();
                }

                checkIV.setVisibility(View.GONE);
                checkTV.setVisibility(View.GONE);

                // RealStake drops show the pass discount banner when getGamePassAmount is
                // positive; the phone window then narrows to half width.
                if (table.getGameType().equalsIgnoreCase("RealStake")) {
                    try {
                        double gamePassAmount = getGamePassAmount(table);
                        if (gamePassAmount > 0) {
                            gamePassContainer.setVisibility(View.VISIBLE);
                            // String.valueOf keeps the decimal, so 40 shows as "40.0". The first
                            // amounts.length()+1 characters, five for "40.0", get the highlight
                            // colour and font, which covers the amount only when the configured
                            // text opens with <AMOUNT>.
                            String amounts = String.valueOf(gamePassAmount);
                            String s1 = StringManager.getInstance().getGameData().get(GameStrings.GAME_PASS_DISCOUNT_AT_DROP).replace("<AMOUNT>", amounts);
                            final SpannableString text = new SpannableString(s1);
                            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.whitecolor)), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            text.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(2), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            text.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(2), 0, amounts.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cfs_player_color)), 0, amounts.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            gamePassDiscountTextView.setText(text);
                            if (!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                                int screenWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.50);
                                getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                            }
                        } else {
                            gamePassContainer.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        gamePassContainer.setVisibility(View.GONE);
                    }
                }
            } else if (getDialogType() == GameDialogConstants.REDIRECT_TO_LOBBY_SEGMENT_BET_FAILS) {
                message.setText(messageToBeDisplayed);
                header_title_tv.setText("Game Unavailable");
                // With other active tables the button says OK, otherwise Go to Lobby. The yes
                // handler separately checks the fragment's other tables to choose between Game and
                // Lobby.
                if (baseGameFragment.getActiveTables(table).size() > 0) {
                    yesButton.setText(StringConstants.OK);
                } else {
                    yesButton.setText(context.getResources().getText(R.string.go_to_lobby));
                }
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                CustomFontUtils.getInstance().applyFont(getContext(), yesButton, 3);
                CustomFontUtils.getInstance().applyFont(getContext(), message, 1);
                CustomFontUtils.getInstance().applyFont(getContext(), header_title_tv, 3);
                applyCompactHeaderLayout(true);
            } else if (getDialogType() == GameDialogConstants.SEGMENT_BET_FAILS) {
                message.setText(messageToBeDisplayed);
                header_title_tv.setText("Game Unavailable");
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                CustomFontUtils.getInstance().applyFont(getContext(), yesButton, 3);
                CustomFontUtils.getInstance().applyFont(getContext(), message, 1);
                CustomFontUtils.getInstance().applyFont(getContext(), header_title_tv, 3);
                applyCompactHeaderLayout(false);
            } else if (getDialogType() == GameDialogConstants.WRONG_SHOW_DIALOG) {
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.PLACED_WRONG_SHOW));
                header_title_tv.setText("Wrong Show");
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                // The wrong-show extras apply only to the seated user on a RealStake or SpinDeal1
                // cash table.
                if (isStakeOrSpinDealTable(table) && isCurrentPlayerTable()) {
                    // With validation enabled, yes becomes a secondary-styled "Declaration tip"
                    // button, and onClick checks for that exact text. Otherwise only a close icon
                    // remains.
                    if(table.getGameDefStatus().isWrongShowValidateEnabled()){
                        yesButton.setVisibility(View.VISIBLE);

                        yesButton.setText("Declaration tip");
                        applyButtonWidth(yesButton);
                        yesButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.generic_button_2_bg, context.getTheme()));
                        yesButton.setTextColor(context.getResources().getColor(R.color.generic_button_2_bg));
                        yesButton.setPadding(
                                (int) context.getResources().getDimension(R.dimen.yes_button_horizontal_padding),
                                (int) context.getResources().getDimension(R.dimen.yes_button_vertical_padding),
                                (int) context.getResources().getDimension(R.dimen.yes_button_horizontal_padding),
                                (int) context.getResources().getDimension(R.dimen.yes_button_vertical_padding));
                        crossImageView.setVisibility(View.GONE);
                    } else {
                        yesButton.setVisibility(View.GONE);
                        crossImageView.setVisibility(View.VISIBLE);
                        crossImageView.setOnClickListener(GameAlertDialog.this::onDismissClicked);
                    }
                    // A close-only config overrides the branch above and leaves just the close
                    // icon.
                    if(table.getGameDefStatus().isWrongShowCloseOnly()) {
                        yesButton.setVisibility(View.GONE);
                        crossImageView.setVisibility(View.VISIBLE);
                        crossImageView.setOnClickListener(GameAlertDialog.this::onCloseClicked);
                    }

                    // The no button becomes the primary play-again action. With a pass discount,
                    // the three-button discount row replaces both buttons instead.
                    double gamePassAmount = getGamePassAmount(table);
                    noButton.setVisibility(View.VISIBLE);
                    if (gamePassAmount > 0) {

                        showGamePassDiscount((RelativeLayout) yesButton.getParent(), table, gamePassAmount);
                    } else {
                        noButton.setText("Play Again");
                    }

                    applyButtonWidth(noButton);

                    noButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.generic_yes_button_selector, context.getTheme()));
                    noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                    CustomFontUtils.getInstance().applyFont(getContext(), yesButton, 3);
                    CustomFontUtils.getInstance().applyFont(getContext(), noButton, 3);
                    CustomFontUtils.getInstance().applyFont(getContext(), message, 3);
                }
            } else if (getDialogType() == GameDialogConstants.NEXT_GAME_DIALOG) {
                // messageToBeDisplayed must not be null here, because equalsIgnoreCase is called
                // on it before the null check below.
                if (messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_DIALOG_MESSAGE))) {
                    header_title_tv.setText(context.getString(R.string.eliminated_text));
                }
                // The table is marked ended as soon as this dialog is built, before any tap.
                TableUtil.getInstance().markTableEnded(table);
                timerTextView.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                if (messageToBeDisplayed != null && !messageToBeDisplayed.equalsIgnoreCase("")) {
                    if (messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.CONGRATS_GAME_WON_MSG)) || messageToBeDisplayed.startsWith("Congratulations! You have won")) {
                        header_title_tv.setText("Well Played");
                    }


                    // An auto-split winning message gets the congratulations title, even when the
                    // line above has already set Well Played.
                    if (messageToBeDisplayed.contains(StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_1))) {
                        header_title_tv.setText(context.getResources().getString(R.string.all_congratulations));
                    }

                }
            } else if (getDialogType() == GameDialogConstants.PSEUDO_PLAYER_WON_DIALOG) {
                showOkMessage();
                header_title_tv.setText(context.getString(R.string.all_congratulations));
            } else if (getDialogType() == GameDialogConstants.PSEUDO_PLAYER_LOSE_DIALOG) {
                message.setText(messageToBeDisplayed);
                timerTextView.setVisibility(View.GONE);
                noButton.setVisibility(View.VISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                header_title_tv.setText(context.getString(R.string.all_congratulations));
                yesButton.setBackgroundResource(R.drawable.generic_orange_btn_selector);
                yesButton.setTextColor(context.getResources().getColor(R.color.generic_orange_button_text_color));
                context.getResources().getDimension(R.dimen.YesButtonWidth);
                context.getResources().getDimension(R.dimen.YesButtonHeight);
                // A balance under 5.0 leaves only the centred buy button; otherwise the row is
                // flipped so that the buttons swap sides. parseDouble throws on a non-numeric
                // balance.
                if (Double.parseDouble(applicationContainer.getPlayer().getPlayerBalance()) < 5.0) {
                    noButton.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) yesButton.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else {
                    // Flip the button row so the buttons swap sides
                    ((RelativeLayout) yesButton.getParent()).setRotation(-180f);
                    yesButton.setRotation(-180f);
                    noButton.setRotation(-180f);
                }
                noButton.setText("Game lobby");
                noButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
                noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));
                // When more than one game table is open, the dialog reduces to a single OK button.
                if (applicationContainer.getGameActivityForTable(table) != null && applicationContainer.getGameTablesMap().size() > 1) {
                    yesButton.setText(StringConstants.OK);
                    yesButton.setBackgroundResource(R.drawable.generic_yes_background);
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                    noButton.setVisibility(View.GONE);
                }
            } else if (getDialogType() == GameDialogConstants.SEATED_OUT_DIALOG) {
                header_title_tv.setText(context.getResources().getString(R.string.seated_out_text));
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.SEATED_OUT_MSG));
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.SEATED_OUT_DIALOG_SERVER) {
                header_title_tv.setText(context.getResources().getString(R.string.seated_out_text));
                message.setText(messageToBeDisplayed);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                // The server-side seated-out case also resets the turn and marks the table seated
                // out while the dialog is being built.
                table.resetTurn();
                table.markSeatedOut();
            } else if (getDialogType() == GameDialogConstants.NO_REDEEM_CANCEL_AVAILABLE) {
                header_title_tv.setText(context.getResources().getString(R.string.alert));
                message.setText(messageToBeDisplayed);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.INTERNET_NOT_AVAILABLE) {
                header_title_tv.setText(context.getResources().getString(R.string.alert));
                message.setText(messageToBeDisplayed);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.DROP_N_GO_SEATEDOUT_DIALOG) {
                message.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.GAME_DROPNGO_DROPPED));
                yesButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                // After four seconds, the first GameAlertDialog in the table's game-switch list is
                // dismissed. new Handler() uses the calling thread's looper.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        for (GameSwitchInt gsi : table.getGameSwitchList()) {
                            if (gsi instanceof GameAlertDialog) {

                                ((GameAlertDialog) gsi).dismiss();
                                break;
                            }
                        }
                    }
                };
                handler.postDelayed(r, 4000);

                // The fragment is told about the drop at once, and a close icon is added so the
                // player can leave before the four seconds are up.
                baseGameFragment.onDropAndGo();
                addCloseIcon(this, context);
            } else if (getDialogType() == GameDialogConstants.NEXT_GAME_CONFIRMATION_DIALOG) {
                header_title_tv.setText(context.getString(R.string.join_header));
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.AB_NEXT_GAME) {
                // Single win popup: gradient background, no buttons or timer. showWinResult
                // restyles the header and puts the play-again row into the RL container, and a
                // win-popup-seen event is sent.
                Drawable bgDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_circular_gradiant, null);
                rl_game_alert_dialog_layout.setBackground(bgDrawable);

                timerTextView.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                crossImageView.setVisibility(View.VISIBLE);
                checkboxAlignedIV = (ImageView) findViewById(R.id.checkboxAlignedIV);
                checkboxAlignedIV.setVisibility(View.GONE);
                lastGameLayout.setVisibility(View.GONE);

                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                message.setVisibility(View.VISIBLE);

                backgroundForUpselling.setVisibility(View.GONE);
                showWinResult(title_header);

                CTEventSender.getInstance().sendEvent("Rummy_c_WinPopupSeen", CTEncoder.getInstance().buildWinnerEvent(table, "Single"));
            } else if (getDialogType() == GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG) {
                header_title_tv.setText(context.getString(R.string.pool_game_rematch_request_dialog_title));
                // The countdown defaults to 10 seconds and uses the challenge's own time when the
                // table holds a challenge request.
                countDownTime = 10;
                if (table.getChallengeRequest() != null) {
                    countDownTime = table.getChallengeRequest().getChallengeTime();
                }

                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);

                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setImageResource(R.drawable.minimize_ga);

                yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));

                noButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
                noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));

                noButton.setText("Reject");
                yesButton.setText("Accept");

                // When the dialog is built on the main thread, the posted first tick runs only
                // after this setup returns, so setMax below is in place before any setProgress.
                startCountDown();

                // Set max value of progress bar to the countdown time.
                progressBar.setMax(countDownTime);
                // Undoes the flip applied at the start of setup, so Accept and Reject sit in their
                // layout positions.
                resetButtonRotation();
                crossImageView.setOnClickListener(GameAlertDialog.this::onOkClicked);

                // Fills the pass carousel at once, and show() keeps it current through the
                // LiveData observer.
                updateGamePassList(PlayerRepository.getGamePasses());

            } else if (getDialogType() == GameDialogConstants.REJOIN_DIALOG) {
                // Rejoin counts down from 20 seconds. The flag starts false, so expiry leaves the
                // table unless a request succeeds.
                sentRejoinRequest = false;
                countDownTime = 20;
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);
                header_title_tv.setText(context.getString(R.string.pool_game_rejoin_dialog_title));

                yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));

                noButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
                noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));

                startCountDown();

            } else if (getDialogType() == GameDialogConstants.REJOINED_DIALOG) {
                header_title_tv.setText(context.getString(R.string.pool_game_rejoin_update_dialog_title));
                timerTextView.setVisibility(View.INVISIBLE);

                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.TEXT_OK);

                // Closes itself after three seconds through the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 3000); // 3000 milliseconds (3 seconds)
            } else if (getDialogType() == GameDialogConstants.SAVE_BET_ENABLE_DISABLE) {
                header_title_tv.setText(StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_SAVE_ENTRY_UPDATE_DIALOG_TITLE));
                message.setText(messageToBeDisplayed);
                timerTextView.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
            } else if (getDialogType() == GameDialogConstants.TOPEN) {
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.ALERT_TOPEN));
                timerTextView.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                header_title_tv.setText("Draw Card");
            } else if (getDialogType() == GameDialogConstants.IP_BLOCK) {
                header_title_tv.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
                timerTextView.setVisibility(View.INVISIBLE);
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.DECK_OVER) {
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Game Update");
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.RESHUFFLING_DECK));

            } else if (getDialogType() == GameDialogConstants.ELIMINATED_DIALOG) {
                if (table.getGameDefStatus().isCashGame()) {
                    header_title_tv.setText("Insufficient Balance");
                    message.setText(StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT));
                    crossImageView.setVisibility(View.VISIBLE);

                    // In cash games the close icon also shows the result window's spin leave
                    // option and tells the fragment that the insufficient-balance popup was
                    // closed.
                    crossImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();

                            ResultDialogFragment resultDialog = TableUtil.getInstance().getResultDialogFragment(table);
                            if (resultDialog != null) {
                                resultDialog.showLeaveForSpin();
                            }

                            BaseGameFragment baseGameFragment = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer())
                                    .getGameActivityForTable(table).getFragmentForTable(table);
                            if (baseGameFragment != null) {
                                baseGameFragment.onInsufficientBalanceClosed(table);
                            }

                        }
                    });
                } else {
                    header_title_tv.setText(context.getResources().getString(R.string.eliminated_text));
                    message.setText(StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_DIALOG_MESSAGE));
                }
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                TableUtil.getInstance().markTableEnded(table);
            } else if (getDialogType() == GameDialogConstants.STATUS_WON_DIALOG) {
                header_title_tv.setText("Well Played");
                message.setText(messageToBeDisplayed);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                TableUtil.getInstance().markTableEnded(table);
            } else if (getDialogType() == GameDialogConstants.NGC_DIALOG) {
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.NGC_ALERT_TEXT));
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                TableUtil.getInstance().markTableEnded(table);
            } else if (getDialogType() == GameDialogConstants.LEAVE_TABLE) {
                header_title_tv.setText("Confirmation");
                message.setText(messageToBeDisplayed);
                timerTextView.setVisibility(View.GONE);

                yesButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));

                noButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
                noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));

                // LEAVE_TABLE styles yes as the negative action and no as the positive one.
                // setRotation is absolute, so the second flip keeps the rotation already set at
                // the start of setup.
                rotateButtonsFlipped();
            } else if (getDialogType() == GameDialogConstants.SCORES_TIE) {
                header_title_tv.setText(context.getResources().getString(R.string.deciding_game_text));
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
            } else if (getDialogType() == GameDialogConstants.STATUS_ELIMINATED_DIALOG_SEATED_OUT) {
                header_title_tv.setText("Insufficient Balance");
                message.setText(messageToBeDisplayed);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                yesButton.setBackground(context.getResources().getDrawable(R.drawable.add_cash_button_background));
                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setOnClickListener(view -> onContinueGameClicked(table, view));
            } else if (getDialogType() == GameDialogConstants.STATUS_ELIMINATED_DIALOG) {
                header_title_tv.setText(context.getResources().getString(R.string.eliminated_text));
                message.setText(messageToBeDisplayed);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                // Three configured messages pick the title and button: insufficient chips, the
                // max-allowed elimination, and insufficient chips while seated out. The last one
                // also adds a close icon that reports a close click.
                if (messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_MSG))) {
                    header_title_tv.setText("Insufficient T-Chips");
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                } else if (messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getLobbyData().get(LobbyStrings.ELIMINATED_MAX_ALLOWED_MSG))) {
                    header_title_tv.setText("Eliminated");
                    yesButton.setText(StringConstants.OK);

                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                } else if (messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT))) {
                    header_title_tv.setText("Insufficient Balance");
                    yesButton.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));

                    crossImageView.setVisibility(View.VISIBLE);
                    crossImageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dismiss();
                            String isFrom = "gameTable";
                            ResultDialogFragment win = TableUtil.getInstance().getResultDialogFragment(table);
                            if (win != null) {
                                win.showLeaveForSpin();
                                isFrom = "result window";
                            }

                            BaseGameFragment baseGameFragment = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer())
                                    .getGameActivityForTable(table).getFragmentForTable(table);
                            if (baseGameFragment != null) {
                                baseGameFragment.onInsufficientBalanceClosed(table);
                            }

                            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction",
                                    CTEncoder.getInstance().buildPromotionEvent(isFrom, "close", "NA", table, "NA", "", ""));
                        }
                    });
                }
                yesButton.setVisibility(View.VISIBLE);
                // Tourney tables report a tourney-end event on both analytics channels.
                if (table.isTourney()) {
                    CTEventSender.getInstance().sendEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
                }
                TableUtil.getInstance().markTableEnded(table);
            } else if (getDialogType() == GameDialogConstants.STATUS_INSUFFICIENT_BALANCE) {

                header_title_tv.setText("Insufficient Balance");

                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                crossImageView.setVisibility(View.VISIBLE);

                crossImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dismiss();

                            ResultDialogFragment win = TableUtil.getInstance().getResultDialogFragment(table);

                            if (win != null) {
                                win.showLeaveButton();
                            }

                            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction",
                                    CTEncoder.getInstance().buildPromotionEvent("result window", "close", "NA", table, "NA", "", ""));

                        } catch (Exception e) {
                            RummyLogger.logException(e);
                        }
                    }
                });

                String s1;
                // Cash games offer Buy Real Chips with the cash wording, and other games offer
                // Back to Lobby with the fun-game wording. The second yes dispatch exits to Game
                // or Lobby on the same cash test and opens add cash only when the label is Buy
                // Real Chips.
                if (table.getGameDefStatus().isCashGame()) {
                    yesButton.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));

                    s1 = StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE_TEXT_FOR_CASH_GAMES);
                } else {
                    yesButton.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BACK_TO_LOBBY));
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.blue_light_selector));
                    s1 = StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE_TEXT_FOR_FUN_GAMES);
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) yesButton.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                yesButton.setLayoutParams(layoutParams);

                yesButton.setPadding(context.getResources().getDimensionPixelOffset(R.dimen._10sdp), 0,
                        context.getResources().getDimensionPixelOffset(R.dimen._10sdp),0);
                message.setText(s1);

                yesButton.setVisibility(View.VISIBLE);

            } else if (getDialogType() == GameDialogConstants.REDEEM_CANCEL_ON_GAMETABLE) {
                header_title_tv.setText(context.getResources().getString(R.string.redeem_cancel_headings));
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                crossImageView.setVisibility(View.VISIBLE);

                String text = StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE_REDEEM_CANCEL);
                message.setText(text);
                message.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_status_tv_txt_color));
                setupCancelRedeemLayout();
            } else if (getDialogType() == GameDialogConstants.DISCARD_PROMPT_DIALOG) {
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.SELECT_A_CARD_TO_DISCARD));
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Discard Card");
            } else if (getDialogType() == GameDialogConstants.EXTRA_TIME_DIALOG) {
                header_title_tv.setText("Game Update");
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.CLOSE_GAME_TABLE_DIALOG) {
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
            } else if (getDialogType() == GameDialogConstants.CLEAN_TABLE) {
                header_title_tv.setText("Table Information");
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
                yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                message.setText(messageToBeDisplayed);
                addCloseIcon(this, context);
            } else if (getDialogType() == GameDialogConstants.T_WAIT) {
                // A space is inserted after each "evel": "Level2 starts shortly. Please wait.."
                // becomes "Level 2 starts shortly. Please wait..", and the title then reads "Level
                // 2 Info".
                messageToBeDisplayed = messageToBeDisplayed.replace("evel", "evel ");

                if (messageToBeDisplayed.contains(" starts shortly. Please wait..")) {
                    String headertext = messageToBeDisplayed.replace(" starts shortly. Please wait..", "");
                    header_title_tv.setText(headertext + " Info");
                }
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
                yesButton.setVisibility(View.GONE);
                timerProgressFrame.setVisibility(View.VISIBLE);
                // addSitOutLink only acts while the fragment reports a break. It adds the Sit-Out
                // link, hides the logo and makes the window non-modal.
                addSitOutLink(this);
                addCloseIcon(this, context);
            } else if (getDialogType() == GameDialogConstants.TOURNEY_GAME_START) {
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                message.setVisibility(View.VISIBLE);
                addCloseIcon(this, context);
            } else if (getDialogType() == GameDialogConstants.T_REBUY_NO || getDialogType() == GameDialogConstants.T_REBUY_OK) {
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                message.setText(messageToBeDisplayed);
                yesButton.setText(StringConstants.OK);

                // Only congratulation messages switch to the congratulations title and the primary
                // button style.
                if (messageToBeDisplayed.contains(StringConstants.CONGRATS_MESSAGE)) {
                    header_title_tv.setText(context.getString(R.string.all_congratulations));
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                }

            } else if (getDialogType() == GameDialogConstants.PAN_UPDATE_DIALOG) {
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText("Update");
                yesButton.setBackgroundResource(R.drawable.generic_orange_btn_selector);
                yesButton.setTextColor(context.getResources().getColor(R.color.generic_orange_button_text_color));
                noButton.setVisibility(View.VISIBLE);
                noButton.setText("No Thanks");
                header_title_tv.setText("Withheld Winnings");
                addCloseIcon(this, context);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.REFAILED_DIALOG) {
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.REFAILED));
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Game Unavailable");
                TableUtil.getInstance().markTableEnded(table);
                // Any running countdown is stopped, since this type marks the table ended.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } else if (getDialogType() == GameDialogConstants.LEVEL_CHANGE) {
                yesButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                // Only messages containing " has ended." get an OK button. Messages containing
                // TOURNEY_LEVEL_END_MSG but not TOURNEY_LEVEL_END_MSG_HHY also get the Tourney
                // Completed title and primary style.
                if (messageToBeDisplayed.contains(" has ended.")) {
                    yesButton.setText(StringConstants.OK);
                    yesButton.setVisibility(View.VISIBLE);
                }
                if (messageToBeDisplayed.contains(StringManager.getInstance().getGameData().get(GameStrings.TOURNEY_LEVEL_END_MSG))
                        && !messageToBeDisplayed.contains(StringManager.getInstance().getGameData().get(GameStrings.TOURNEY_LEVEL_END_MSG_HHY))) {
                    header_title_tv.setText("Tourney Completed");
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                }
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (getDialogType() == GameDialogConstants.LOADING_GAME) {
                yesButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                addCloseIcon(this, context);
            } else if (getDialogType() == GameDialogConstants.TOURNEY_COMPLETION_ALERT) {
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.UPDATE_PROFILE_DIALOG) {
                showOkMessage();
            } else if (getDialogType() == GameDialogConstants.STATUS_ELIMINATED_DIALOG_HH) {
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                if (messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.POOL_TOURNEY_ELIMINATED_HHY_MSG))) {
                    showEliminatedMessage(StringManager.getInstance().getGameData().get(GameStrings.POOL_TOURNEY_ELIMINATED_HHY_MSG));
                } else {
                    showEliminatedMessage(StringManager.getInstance().getGameData().get(GameStrings.STATUS_ELIMINATED_HHY_MSG));
                }
                if (table.isTourney()) {
                    CTEventSender.getInstance().sendEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
                }
            } else if (dialogType == 46) {
                header_title_tv.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                // Type 46 adds the close icon only while blankHoursClickListeners is null; when it
                // is set, the OK tap calls its okay handler.
                if (blankHoursClickListeners == null) {
                    addCloseIcon(this, context);
                }
            } else if (dialogType == 112) {
                header_title_tv.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
                yesButton.setText("Move to Lobby");
                applyButtonWidth(yesButton);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                addCloseIcon(this, context);
            } else if (getDialogType() == GameDialogConstants.SHOW_SUBMIT_WHEN_SHOW_PANEL_OFF) {
                header_title_tv.setText("Confirmation");
                // The round is marked confirmed and the current groups are scored before the
                // message is chosen.
                table.setEndRoundConfirmed(true);
                List<ArrayList<String>> combinationList = table.getCardGroups();
                int unmatchedCardScore = ScoreCalculator.getInstance().calculateGroupsScore(table, combinationList);
                // With the score cap on and another player active, scores up to 80 show as plain
                // text. Higher scores show struck through, with 80 beside them.
                if (applicationContainer.getClientConfigsModel().isScoreCapEnabled() && !table.getActivePlayer().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
                    if (unmatchedCardScore <= 80) {
                        message.setText("Your score is " + unmatchedCardScore);
                    } else {
                        // Strike through the real score and show the capped score of 80 beside it
                        String scoreText = Integer.toString(unmatchedCardScore);
                        // "Your score is " is 14 characters. For a score of 95 the text is "Your
                        // score is 95 80": the strike covers 14..16, and the colour and the second
                        // font cover 17..19, which is "80". The first font covers 0..17.
                        SpannableString spannableString = new SpannableString("Your score is " + scoreText + " 80");
                        spannableString.setSpan(new CustomStrikethroughSpan(), 14, 14 + scoreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BAD1DF")), 15 + scoreText.length(), spannableString.length(),0);
                        spannableString.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(1), 0, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(2), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        message.setText(spannableString);
                        message.invalidate();
                    }
                } else {
                    message.setText("Are you sure you want to submit cards?");
                }
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText("Yes");
                noButton.setVisibility(View.VISIBLE);
                noButton.setText("Re-check");
                noButton.setVisibility(View.VISIBLE);
                timerTextView.setVisibility(View.GONE);
            } else if (dialogType == Constants.REAL_GAMES_BLOCK) {
                header_title_tv.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                addCloseIcon(this, context);
            } else if (dialogType == GameDialogConstants.DIALOG_SHOW_PRACTICE_LEAVE_TABLE) {
                header_title_tv.setText("Leave Table");
                yesButton.setText("Resume");
                noButton.setText("Leave");
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (dialogType == 72) {
                header_title_tv.setText("Leave Table");
                yesButton.setText("Resume");
                noButton.setText("Leave");
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (dialogType == GameDialogConstants.DIALOG_RUMMY_SCHOOL_LEAVE_TABLE) {
                header_title_tv.setText("Leave Table");
                yesButton.setText("Resume");
                noButton.setText("Leave");
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (dialogType == 107) {
                header_title_tv.setText("Confirmation");
                yesButton.setText("Continue");
                noButton.setText("Exit");
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (dialogType == 62) {
                header_title_tv.setText("Congratulations");
                RelativeLayout relativeLayout = findViewById(R.id.rl_caution);
                relativeLayout.setVisibility(View.VISIBLE);
                ImageView imageView = findViewById(R.id.iv_caution);
                imageView.setVisibility(View.INVISIBLE);
                // The user's activity rank sets when the meter animation pauses.
                int rank = applicationContainer.getUserActivtyRank();
                playMeterAnimation(imageView, rank);
                yesButton.setText(context.getString(R.string.show_validator_deal_again));
                noButton.setText("Go to Lobby");
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (dialogType == 60) {
                // Types 60 and 104 show only the toast strip: the main body is hidden,
                // showToastMessage sets the text and makes the window non-modal, and the fragment
                // is told a toast is up. onDismiss calls onAlertDialogDismissed for both types
                // when the dialog goes.
                rl_game_alert_dialog_layout.setVisibility(View.GONE);
                rl_game_alert_toast.setVisibility(View.VISIBLE);
                if (a23Logo != null)
                    a23Logo.setVisibility(View.GONE);
                showToastMessage(messageToBeDisplayed);
                if (baseGameFragment != null) baseGameFragment.onToastShown();
            } else if (dialogType == 63) {
                RelativeLayout relativeLayout = findViewById(R.id.rl_caution);
                relativeLayout.setVisibility(View.VISIBLE);
                ImageView imageView = findViewById(R.id.iv_caution);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.smiley_sad);
                header_title_tv.setText("Try Again");
                yesButton.setText("Try Again");
                noButton.setText("Go to Lobby");
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (dialogType == 86) {
                showCautionBanner();
                message.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (dialogType == 64) {
                header_title_tv.setText("Confirmation");
                yesButton.setText("Leave");
                noButton.setText("Cancel");
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (dialogType == Constants.SHOW_VALIDATOR_REACHED_MAX_LIMIT) {
                header_title_tv.setText("Max Limit");
                yesButton.setText("Ok");
                yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (dialogType == 66) {
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText(R.string.join_header);
                // The remaining sit-out count is appended directly after the configured text.
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.SIT_OUT_ALERT_MESSAGE) + table.getSitoutDetails().getRemainingCount());
                yesButton.setText("Yes");
                noButton.setText("No");
                noButton.setVisibility(View.VISIBLE);
                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            } else if (dialogType == 68) {
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText(R.string.join_header);
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.SIT_OUT_MAX_COUNT_ALERT));
                yesButton.setText("Okay");
                noButton.setText("No");
                noButton.setVisibility(View.GONE);
                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            } else if (dialogType == 74) {
                String leftBtn = getContext().getString(R.string.learn_rummy);
                noButton.setText(leftBtn);
                String rightBtn = getContext().getString(R.string.deal_again);
                yesButton.setText(rightBtn);
                noButton.setVisibility(View.VISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                header_title_tv.setText(rightBtn);
                message.setText(messageToBeDisplayed);
                // Type 74 reuses the timer text line for the configured next-game text, in its own
                // colour.
                timerTextView.setVisibility(View.VISIBLE);
                String text = StringManager.getInstance().getGameData().get(GameStrings.SHOW_VALIDATOR_NEXT_GAME);
                timerTextView.setText(text);
                timerTextView.setTextColor(getContext().getResources().getColor(R.color.show_validator_timer_text_color));
            } else if (dialogType == 75) {
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Card Club");
                String msg = StringManager.getInstance().getGameData().get(GameStrings.OPEN_CARD_LIMIT_TEXT);
                message.setText(msg);
            } else if (dialogType == 76) {
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Alert");
                message.setText(messageToBeDisplayed);
            } else if (dialogType == 77) {
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.TOURNEY_STRIKE_REMOVE_TEXT));
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Alert");
                TableUtil.getInstance().markTableEnded(table);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } else if (dialogType == 78) {
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Discard Card");
                String msg = StringManager.getInstance().getGameData().get(GameStrings.DISCARD_THE_OPEN_CARD_ERROR_MESSAGE);
                message.setText(msg);
            } else if (dialogType == 79) {
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Discard Card");
                String msg = StringManager.getInstance().getGameData().get(GameStrings.PICK_OPEN_CARD_ERROR_MESSAGE);
                message.setText(msg);
            } else if (getDialogType() == GameDialogConstants.LOBBY_REDIRECT_DIALOG) {
                header_title_tv.setText("Game Unavailable");
                // Redirects after a five-second countdown. startCountDown runs last, so the views
                // are set before the first tick.
                countDownTime = 5;
                message.setText(StringManager.getInstance().getGameData().get(GameStrings.LOBBY_REDIRECT_MESSAGE));
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                startCountDown();
            } else if (dialogType == 51) {

                // Type 51 is the confirmation that playNow and showPlayNowDialog create when no
                // matching game is found. It reflows the row, then shows a single Continue button;
                // the creator's listener does the work on yes.
                layoutDialogViews(yesButton, noButton, message, header_title_tv, true);

                String continueButtonText = StringManager.getInstance().getGameData().get(GameStrings.RESULT_GAME_PASS_CONTINUE);

                yesButton.setText(continueButtonText);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Confirmation");
                String dialogTitle = StringManager.getInstance().getGameData().get(GameStrings.RESULT_GAME_PASS_INVALID);
                message.setText(dialogTitle);

                addCloseIcon(this, context);
            } else if (getDialogType() == GameDialogConstants.WRONG_SHOW_ALERT_DIALOG) {
                header_title_tv.setText("Confirmation");
                layoutDialogViews(yesButton, noButton, message, header_title_tv, false);
                yesButton.setText("Show");
                noButton.setText("Cancel");
                timerTextView.setVisibility(View.GONE);
                addCloseIcon(this, context);

                String messageToDisplay = StringManager.getInstance().getGameData().get(GameStrings.WRONG_SHOW_CONFIRM_MESSAGE);

                SpannableString spannableString = new SpannableString(messageToDisplay);
                // Apply white color to the entire text
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.whitecolor)), 0, messageToDisplay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Apply the base font to the entire text
                spannableString.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(1),
                        0,
                        messageToDisplay.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // Apply a stronger font to the "WRONG SHOW" portion of the text
                String sectionText = "WRONG SHOW";
                // Spans are applied in order: white colour and base font over all the text, then
                // the bold font and highlight colour over "WRONG SHOW". The configured text must
                // contain those exact capitals.
                int sectionStartIndex = messageToDisplay.indexOf(sectionText);
                int sectionEndIndex = sectionStartIndex + sectionText.length();

                spannableString.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(3),
                        sectionStartIndex,
                        sectionEndIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // Highlight the "WRONG SHOW" portion of the text
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lb_cancelled)),
                        sectionStartIndex,
                        sectionEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Set the message text
                message.setText(spannableString);
            } else if (getDialogType() == GameDialogConstants.GAME_START_LEAVE_TABLE_DIALOG) {
                header_title_tv.setText("Are you sure you want to leave?");
                layoutDialogViews(yesButton, noButton, message, header_title_tv, false);
                yesButton.setText("Yes, Leave Table");
                noButton.setText("Wait a bit more");
                timerTextView.setVisibility(View.GONE);
                String switchLeftMessage = StringManager.getInstance().getGameData().get(GameStrings.GS_LEAVE_MSG);
                message.setText(switchLeftMessage);
            }  else if (getDialogType() == GameDialogConstants.AUTO_SPIT_DIALOG) {
                this.message.setText(this.messageToBeDisplayed);
                this.header_title_tv.setText("Alert");
                this.yesButton.setVisibility(View.VISIBLE);
                this.yesButton.setText(StringConstants.OK);
                this.noButton.setVisibility(View.GONE);
                this.timerTextView.setVisibility(View.GONE);
                // Keeps the split amount and flags the dialog so the OK tap refreshes the table.
                this.autoSplitWinningAmount = table.getSplitAmount();
                this.isAutoSplitDialog = true;
            } else if (getDialogType() == GameDialogConstants.STATUS_MULTIPLE_GAMES) {
                this.message.setText(this.messageToBeDisplayed);
                this.header_title_tv.setText("Max Limit");
                this.yesButton.setVisibility(View.VISIBLE);
                this.yesButton.setText(StringConstants.OK);
                this.noButton.setVisibility(View.GONE);
                this.timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == GameDialogConstants.REQUEST_REMATCH_GAMEPASS) {
                this.message.setText(this.messageToBeDisplayed);
                this.header_title_tv.setText("Request Rematch");
                this.yesButton.setVisibility(View.VISIBLE);
                this.yesButton.setText("Play");
                this.noButton.setVisibility(View.GONE);
                // The rematch countdown is 10 seconds unless the table carries a challenge time.
                // The close icon stops the timer and closes the dialog.
                this.countDownTime = 10;
                if (table.getChallengeRequest() != null) {
                    this.countDownTime = table.getChallengeRequest().getChallengeTime();
                }
                this.startCountDown();
                // Set max value of progress bar to the countdown time.
                progressBar.setMax(countDownTime);
                this.crossImageView.setImageResource(R.drawable.minimize_ga);
                this.crossImageView.setVisibility(View.VISIBLE);
                this.crossImageView.setOnClickListener(GameAlertDialog.this::onTimerCancelClicked);

                updateGamePassList(PlayerRepository.getGamePasses());

            } else if(getDialogType() == GameDialogConstants.INSUFFICIENT_BALANCE) {
                header_title_tv.setText("Insufficient Balance");
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                crossImageView.setVisibility(View.VISIBLE);

                yesButton.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                crossImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismiss();
                    }
                });
                message.setText(messageToBeDisplayed);
                yesButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.generic_yes_button_selector, context.getTheme()));
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));

            } else if (dialogType == 104) {
                rl_game_alert_dialog_layout.setVisibility(View.GONE);
                rl_game_alert_toast.setVisibility(View.VISIBLE);
                if (a23Logo != null)
                    a23Logo.setVisibility(View.GONE);
                showToastMessage(messageToBeDisplayed);
                if (baseGameFragment != null) baseGameFragment.onToastShown();
            } else if (dialogType == 108) {
                // Type 108 reads the (current, higher) pair that loadAbTestingNextGame stored on
                // the table; the upsell views below depend on it.
                ab_testing_nextGame_pair = table.getEntryGameDefs();
                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setImageResource(R.drawable.minimize_ga);

                backgroundForUpselling.setVisibility(View.VISIBLE);

                crossImageView.setOnClickListener(view -> onMinimiseClicked(table, view));

                header_title_tv.setText("Congratulations");

                showAbTestingWinningAmount();
                setAbTestingConfirmationText(table.getGameDefStatus().getGameType());

                setupPlayPassUpsell((RelativeLayout) yesButton.getParent());

                ResultDialogFragment result = TableUtil.getInstance().getResultDialogFragment(table);
                if (result != null) {
                    result.showResultStatus(table);
                    result.showLeaveButton();
                }

            } else if (dialogType == 109) {
                // Type 109 reads the same stored pair; showLowerBetContainer offers its second
                // game.
                ab_testing_nextGame_pair = table.getEntryGameDefs();
                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setImageResource(R.drawable.minimize_ga);
                crossImageView.setOnClickListener(GameAlertDialog.this::onNoThanksClicked);

                header_title_tv.setText(context.getResources().getString(R.string.redeem_cancel_headings));
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                String text = StringManager.getInstance().getGameData().get(GameStrings.AB_LOW_BET_HEADER_MESSAGE);
                message.setText(text);

                message.setTextColor(ContextCompat.getColor(context, R.color.result_window_status_text_color));
                showLowerBetContainer(abLowerBetDisplayContainer);
                ResultDialogFragment result = TableUtil.getInstance().getResultDialogFragment(table);
                if (result != null) {
                    result.showResultStatus(table);
                    result.showLeaveButton();
                }
            } else if (dialogType == 113) {
                header_title_tv.setText(context.getResources().getString(R.string.buychipsText));
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);

                yesButton.setText(StringConstants.BUY_REAL_CHIPS);

                timerTextView.setVisibility(View.GONE);

                crossImageView.setVisibility(View.VISIBLE);

                crossImageView.setOnClickListener(GameAlertDialog.this::onLaterClicked);
            }

            // Runs after every branch. Known message patterns adjust the title. A non-null
            // messageToBeDisplayed then replaces whatever message text the branch set, with the
            // gold "80" highlight for the seated user's wrong-show popup on stake tables.
            if (messageToBeDisplayed != null) {
                if (messageToBeDisplayed.contains("has placed a wrong show")) {
                    header_title_tv.setText("Game Update");
                }
                else if(messageToBeDisplayed.startsWith("Had fun?")
                        && messageToBeDisplayed.contains("add cash")){
                    header_title_tv.setText("Well Played");
                }
                if (getDialogType() == GameDialogConstants.WRONG_SHOW_DIALOG && isStakeOrSpinDealTable(table) && isCurrentPlayerTable()) {
                    message.setText(highlightGoldText(messageToBeDisplayed));
                } else {
                    message.setText(messageToBeDisplayed);
                }
            }
        }
    }

    /**
     * Adds a close icon at the right of the dialog's title header. Its tap cancels the dialog,
     * which goes through the dismiss override, and then does extra work for some types: type 35
     * closes the table to Game, 83 reports the wrong-show warning close, and 116 reports a
     * win-popup close.
     */
    public void addCloseIcon(Dialog showalert, Context context) {
        ViewGroup layout = showalert.findViewById(R.id.title_header);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);


        // set dynamically added imgview
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.close_svg_icon);
        layoutParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen._10sdp), 0);
        imageView.setLayoutParams(layoutParams);
        layout.addView(imageView, layoutParams);


        // Dialog type captured for the close handler
        final int gameAlertDialog = getDialogType();

        // close handler: the follow-up action depends on the popup type
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showalert != null && showalert.isShowing()) {
                    showalert.cancel();
                }
                if (gameAlertDialog == 35) {
                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Game);
                }
                if (GameAlertDialog.getDialogType(GameAlertDialog.this) == 83) {
                    baseGameFragment.onWrongShowWarningClosed(table);
                    CTEventSender.getInstance().pushEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningEvent(table, "Wrong Show", "Close", "Rummy_c_WarningPopUp_Click"));

                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningEvent(table, "Wrong Show", "Close", "Rummy_c_WarningPopUp_Click"));
                }

                if (GameAlertDialog.getDialogType(GameAlertDialog.this) == 116) {
                    CTEventSender.getInstance().pushEvent("Rummy_c_WinPopupAction", CTEncoder.getInstance().buildWinnerActionEvent(table, "Single", "Close"));
                }
            }
        });
        // On a T_WAIT dialog while the fragment is on a break, the close icon is hidden.
        if (getDialogType() == GameDialogConstants.T_WAIT && baseGameFragment.isOnBreak()) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the confirmation text. A cash, non-beginner, turbo-only RealStake table for 6 players
     * with table amount 10 gives "Do you want to play another cash | RealStake (Turbo) | 6 Player
     * | Entry - 10 Table?". It is shown as a type 6 dialog only when this table is the fragment's
     * active table, after preparePlayAnother runs.
     */
    public void showPlayAnotherDialog() {
        StringBuilder stringBuilder = new StringBuilder("Do you want to play another ");
        if (table.getGameDefStatus().isCashGame())
            stringBuilder.append("cash | ");
        String gameName = table.getGameType();
        if ((gameName).equalsIgnoreCase("SpinDeal1")) {
            gameName = "Spin Rummy";
        }
        if (table.getGameDefStatus().getBeginner().equalsIgnoreCase("1"))
            stringBuilder.append("Beginner's " + gameName);
        else
            stringBuilder.append(gameName);
        if (table.getGameDefStatus().isTurbo() && table.getGameDefStatus().isSngGame())
            stringBuilder.append(" (Sit&Go | Turbo)");
        else if (table.getGameDefStatus().isTurbo()) {
            stringBuilder.append(" (Turbo)");
        } else if (table.getGameDefStatus().isSngGame()) {
            stringBuilder.append(" (Sit&Go)");
        }
        stringBuilder.append(" | ").append(table.getGameDefStatus().getPlayerCount()).append(" Player | ").append("Entry - " + table.getTableAmount() + " Table?");
        GameActivity gameActivity = applicationContainer.getGameActivityForTable(table);
        if (gameActivity != null) {
            GameAlertDialog gameAlertDialog = new GameAlertDialog(gameActivity, table, 6, stringBuilder.toString());
            if (table.getTableId().equalsIgnoreCase(baseGameFragment.getActiveTableId())) {
                TableUtil.getInstance().preparePlayAnother(table);
                gameAlertDialog.show();
            }
        }
    }

    /**
     * Returns the theme of the table's fragment, or DEFAULT when the fragment is null or the
     * lookup throws.
     */
    public ThemeType getThemeType(Table table) {
        try {
            BaseGameFragment gameFragment = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(table).getFragmentForTable(table);
            if (gameFragment != null) {
                return gameFragment.getThemeType();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ThemeType.DEFAULT;
        }
        return ThemeType.DEFAULT;
    }

    /**
     * Stops the thread-monitor timer named "<tableId>-resultTimer", for example "T42-resultTimer",
     * and asks the result window to reset its tourney state and close. Exceptions are printed.
     */
    public void dismissResultFragment() {
        try {
            ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-resultTimer");
            ResultDialogFragment fragment = TableUtil.getInstance().getResultDialogFragment(table);
            if (fragment != null) {
                ResultDialogFragment resultDialogFragment = (ResultDialogFragment) fragment;
                resultDialogFragment.resetTourneyAndClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** Starts the chosen game on this table's screen. */
    private void processGameSelection(GameDefStatus gameDefStatus, String voucherCode, String from) {
        context.startActivity(buildSameTableGameChangeIntent(gameDefStatus, null, null));
    }

    /** Shows the elimination message with a single OK. */
    private void showEliminatedMessage(String eliminatedMessage) {
        message.setText(eliminatedMessage);
        noButton.setVisibility(View.GONE);
        yesButton.setText(StringConstants.OK);
        yesButton.setVisibility(View.VISIBLE);
    }

    /** After the auto-split notice, the table is redrawn with the split applied. */
    private void onTableAction(Table table) {
        // isAutoSplitDialog is only set in the AUTO_SPIT_DIALOG setup, so for other types this
        // does nothing.
        if (isAutoSplitDialog) {
            TableUtil.getInstance().refreshTable(table);
        }
    }

    /**
     * Shows messageToBeDisplayed with a single OK button and no timer.
     */
    public void showOkMessage() {
        message.setText(messageToBeDisplayed);
        noButton.setVisibility(View.GONE);
        yesButton.setText(StringConstants.OK);
        yesButton.setVisibility(View.VISIBLE);
        timerTextView.setVisibility(View.GONE);
    }

    public boolean isReceivedOpponentChallengeRequest() {
        return receivedOpponentChallengeRequest;
    }

    /**
     * Adds the Sit-Out link under the progress row for a T_WAIT dialog while the fragment is on a
     * break. It also turns the dialog into a transparent, undimmed, non-modal overlay. Other
     * types, or no break, leave the dialog unchanged.
     */
    public final void addSitOutLink(Dialog dialog) {
        try {
            if (getDialogType() == GameDialogConstants.T_WAIT && baseGameFragment.isOnBreak()) {
                LinearLayout linearLayout = dialog.findViewById(R.id.progressContainer);
                String linkText = "To take a longer break, try Sit-Out.\nYou will be auto-dropped till you come back.";
                SpannableString spannableString = new SpannableString(linkText);

                // Offsets 28 to 35 cover "Sit-Out" in the text: "To take a longer break, try " is
                // 28 characters, and the word is 7.
                int startIndex = 28;
                int endIndex = startIndex + 7;

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the link asks the table's fragment for a sit-out with code 700.
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).requestSitOut(700);
                    }
                };
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView textView = new TextView(getContext());
                textView.setText(spannableString);
                textView.setGravity(Gravity.CENTER);
                // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setLinkTextColor(getContext().getResources().getColor(R.color.hyperlink_color));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                float topMar = (float) PlayerViewGroup.dpToPx(6, getContext());
                int sidemar = (int) PlayerViewGroup.dpToPx(10, getContext());
                layoutParams.setMargins(sidemar, (int) topMar, sidemar, 0);
                // When R.string.isTablet reads "tablet", the link is centred.
                if (getContext().getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet"))
                    layoutParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(layoutParams);

                linearLayout.addView(textView);
                a23Logo.setVisibility(View.GONE);
                rl_game_alert_dialog_layout.setBackgroundResource(android.R.color.transparent);
                getWindow().setDimAmount(0);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the pager dots: one 22×22-pixel dot per adapter item with 4-pixel side margins, the
     * one at position shown as selected. With no adapter there are no dots. The row is hidden for
     * one item or none, and a position of -1 selects none.
     */
    public final void updateDots(int position) {
        dotsLayout.removeAllViews();
        int count = 0;
        if (gamePassItemAdapter != null) {
            count = gamePassItemAdapter.getItemCount();
        }
        ImageView[] dots = new ImageView[count];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(22, 22));
            params.setMargins(4, 0, 4, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageDrawable(ContextCompat.getDrawable(context, (i == position) ? R.drawable.gp_selected_dot : R.drawable.gp_default_dot));
            dotsLayout.addView(dots[i]);
        }
        dotsLayout.setVisibility(count <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes the connected banner early and stops its auto-dismiss timer. The connected branch of
     * showDisconnectionDialog wires it to the banner tap.
     */
    public final void dismissAndClear(View view) {
        dismiss();
        cancelJoinBackTimer();
    }

    /**
     * Builds the single win popup for AB_NEXT_GAME. It sets the header text, a close icon that
     * reports the close, and a centred win animation. The play-again row is inflated into the RL
     * container with the same double rotation as the upsell, leaving only play again and the pass
     * tag. Play again runs playNow on this table's game after an exit-message check. The message
     * becomes the win amount, large and in the amount colour.
     */
    public final void showWinResult(RelativeLayout container) {
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        containerParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen._5sdp), 0, 0);
        containerParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(containerParams);

        header_title_tv.setText("Congratulations! You Won");
        header_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._14sdp));
        header_title_tv.setTextColor(ContextCompat.getColor(context, R.color.result_window_status_text_color));
        crossImageView.setImageResource(R.drawable.close_svg_icon);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) crossImageView.getLayoutParams();
        layoutParams.width = (int) context.getResources().getDimension(R.dimen._22sdp);
        layoutParams.height = (int) context.getResources().getDimension(R.dimen._22sdp);
        layoutParams.setMargins(0, (int) context.getResources().getDimensionPixelOffset(R.dimen._2sdp), (int) context.getResources().getDimensionPixelOffset(R.dimen._5sdp), 0);
        crossImageView.setLayoutParams(layoutParams);
        crossImageView.setOnClickListener(this::onWinPopupClosed);

        winningAnimationView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams animViewParams = new RelativeLayout.LayoutParams((int) context.getResources().getDimensionPixelOffset(R.dimen._171sdp), (int) context.getResources().getDimensionPixelOffset(R.dimen._114sdp));
        animViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        winningAnimationView.setLayoutParams(animViewParams);

        RelativeLayout dialogRL = findViewById(R.id.RL);
        RelativeLayout.LayoutParams dialogRLParams = (RelativeLayout.LayoutParams) dialogRL.getLayoutParams();
        dialogRLParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        dialogRLParams.setMargins(0, 0, 0, 0);
        dialogRLParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogRL.setLayoutParams(dialogRLParams);

        View actionContainer = getLayoutInflater().inflate(R.layout.start_new_game_with_playpass, null);

        Button declarationTips = actionContainer.findViewById(R.id.declaration_tips);
        Button playAgain = actionContainer.findViewById(R.id.play_again);
        Button playPassView = actionContainer.findViewById(R.id.playpass_view);
        Button playPassView2 = actionContainer.findViewById(R.id.playpass_view_2);
        ConstraintLayout gamePassContainer = actionContainer.findViewById(R.id.gamepass_container_parent);

        CustomFontUtils.getInstance().setFont(getContext(), declarationTips, 3);
        CustomFontUtils.getInstance().setFont(getContext(), playAgain, 3);
        CustomFontUtils.getInstance().setFont(getContext(), playPassView, 3);
        CustomFontUtils.getInstance().setFont(getContext(), playPassView2, 3);

        dialogRL.addView(actionContainer);
        dialogRL.setRotation(-180);
        actionContainer.setRotation(-180);

        playPassView.setText("PlayPass Available");
        playPassView2.setVisibility(View.GONE);
        declarationTips.setVisibility(Button.GONE);
        // With the declaration-tip button gone, play again is pinned to the left, end and top of
        // the row container on its own.
        ConstraintSet set = new ConstraintSet();
        set.clone(gamePassContainer);
        set.connect(playAgain.getId(), ConstraintSet.LEFT, gamePassContainer.getId(), ConstraintSet.LEFT, 0);
        set.connect(playAgain.getId(), ConstraintSet.END, gamePassContainer.getId(), ConstraintSet.END);
        set.connect(playAgain.getId(), ConstraintSet.TOP, gamePassContainer.getId(), ConstraintSet.TOP);
        set.applyTo(gamePassContainer);

        GameDef gameJson = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
        if (GamePassUtils.INSTANCE.hasPassForGame(gameJson.getGid(), PlayerRepository.getGamePasses())) {
            playPassView.setVisibility(View.VISIBLE);
            int padding = (int) context.getResources().getDimensionPixelSize(R.dimen.playpass_available_text_size);
            playPassView.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding);
        } else {
            playPassView.setVisibility(View.GONE);
        }
        playAgain.setOnClickListener(v -> onWinPlayAgainClicked(gameJson, v));

        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._18sdp));
        message.setText(TableUtil.getInstance().getWinAmountText(table));
        CustomFontUtils.getInstance().setFont(getContext(), message, 3);
        message.setTextColor(ContextCompat.getColor(context, R.color.result_window_status_amount_text_color));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) message.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.topMargin = (int) context.getResources().getDimensionPixelSize(R.dimen._4sdp);
        message.setPadding(0, 0, 0, 0);
        message.setLayoutParams(params);
    }

    /**
     * Same close as dismissAndClear; showReconnected wires this one to the banner tap.
     */
    public final void dismissAndReset(View view) {
        dismiss();
        cancelJoinBackTimer();
    }

    /**
     * Turns this dialog into the app-update prompt. It uses the warning layout and theme colours,
     * full width on phones and half the screen on tablets, swallows every key and offers one OK
     * button. When activity is "DownloadTask", OK sends analytics, opens the installer for
     * newVersionFile and exits the app. The dialog is shown here, with a popup-view event.
     */
    public final void showDownloadDialog(String message1, final String activity,
                                         final String packageName, final File newVersionFile) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warning_layout);
        this.rummyTheme = DataRepository.INSTANCE.getRummyTheme();
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_inset);
        getWindow().setDimAmount(0.7f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        // The second key listener below replaces this one; both return true, so back and every
        // other key are consumed.
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                return true;
            }
        });
        RelativeLayout parentContainer = findViewById(R.id.parentContainer);
        parentContainer.setBackgroundResource(rummyTheme.getBackgroundResource());
        ImageView imageViewTop = (ImageView) findViewById(R.id.patteraj_icon);
        imageViewTop.setImageResource(rummyTheme.getIconResource());
        LinearLayout disconnectionLL = (LinearLayout) findViewById(R.id.disconnection_LL);
        LinearLayout responseButtonLL = (LinearLayout) findViewById(R.id.ll_responsebuttons);
        header_title_tv = (TextView) findViewById(R.id.header_title_tv);
        header_title_tv.setTextColor(context.getResources().getColor(rummyTheme.getTitleTextColor()));
        Button nuetralBtn = (Button) findViewById(R.id.nuetralBtn);
        nuetralBtn.setBackgroundResource(rummyTheme.getButtonBackground());
        nuetralBtn.setTextColor(context.getResources().getColor(rummyTheme.getButtonTextColor()));
        TextView statusaAlert = (TextView) findViewById(R.id.statusalert);
        statusaAlert.setTextColor(context.getResources().getColor(rummyTheme.getMessageTextColor()));
        ImageView closeDialog = (ImageView) findViewById(R.id.closeDialog);
        edtFeedback = findViewById(R.id.edt_feedback);

        edtFeedback.setVisibility(View.GONE);
        responseButtonLL.setVisibility(View.GONE);
        disconnectionLL.setVisibility(View.GONE);
        closeDialog.setVisibility(View.GONE);
        nuetralBtn.setVisibility(View.VISIBLE);
        header_title_tv.setText("Upgrade");
        try {
            CustomFontUtils.getInstance().setFont(getContext(), statusaAlert, 1);
            CustomFontUtils.getInstance().setFont(getContext(), header_title_tv, 2);
            CustomFontUtils.getInstance().setFont(getContext(), nuetralBtn, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    DisplayUtils.getInstance().log(getTag(GameAlertDialog.this), "entered in onkeylistner after backpressed");
                }

                return true;
            }
        });
        statusaAlert.setText("" + message1);
        nuetralBtn.setText(StringConstants.OK);
        if ("tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
            Point point = DisplayUtils.getInstance().getScreenSize(context, true);
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) parentContainer
                    .getLayoutParams();
            relativeParams.width = (int) (point.x * 0.5f);
            parentContainer.setLayoutParams(relativeParams);

        }
        nuetralBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if ("DownloadTask".equalsIgnoreCase(activity)) {
                    try {
                        HashMap<String, Object> data = CTEncoder.getInstance().buildAppVersionEvent();
                        data.put("Trigger_Location", ConfigRummy.getInstance().getRummyCallbacks().getTriggerLocation());
                        CTEventSender.getInstance().pushEvent("PF_c_Downloadcompletedclick", data);
                        ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("PF_c_Downloadcompletedclick", CTEncoder.getInstance().buildAppVersionEvent());
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        if (newVersionFile.exists()) {
                            // On API 24 and above the file is shared through the provider
                            // authority "<packageName>.provider" with a read grant. Older versions
                            // make the file world-readable and pass a file Uri.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                newVersionFile.setReadable(true);
                                Uri apkURI = FileProvider.getUriForFile(context, packageName + ".provider", newVersionFile);
                                installIntent.setDataAndType(apkURI, "application/vnd.android.package-archive");
                            } else {
                                newVersionFile.setReadable(true, false);
                                Uri apkURI = Uri.fromFile(newVersionFile);
                                installIntent.setDataAndType(apkURI, "application/vnd.android.package-archive");
                            }

                        } else {
                            DisplayUtils.getInstance().log("", "file not found after downloading");
                        }
                        // NO_HISTORY keeps the installer out of the activity history, and NEW_TASK
                        // allows starting it from this context.
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        context.startActivity(installIntent);
                        ExitActivity.exitApplication(context);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        });
        try {
            show();
            HashMap<String, Object> data = CTEncoder.getInstance().buildAppVersionEvent();
            data.put("Trigger_Location", ConfigRummy.getInstance().getRummyCallbacks().getTriggerLocation());
            CTEventSender.getInstance().pushEvent("PF_c_Downloadcompletedpopupview", data);
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("PF_c_Downloadcompletedpopupview", CTEncoder.getInstance().buildAppVersionEvent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the base dismiss, then detaches LiveData observers and sends the pending last-game
     * event. Dialog.cancel also ends up here, so every close path in this class runs these steps.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // The game-pass observer is detached for dialog types 8 and 92; the repository LiveData
        // outlives this dialog, so an attached observer would keep the dialog reachable and keep
        // receiving updates.
        if(getDialogType() == GameDialogConstants.REQUEST_REMATCH_GAMEPASS || getDialogType() == GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG){
            PlayerRepository.INSTANCE.getGamePassLiveData().removeObserver(gamePassesObserver);
        }
        // The bonus observer is removed under the same condition show() uses to add it. For
        // STATUS_ELIMINATED_DIALOG, messageToBeDisplayed must not be null.
        if ((getDialogType() == GameDialogConstants.STATUS_ELIMINATED_DIALOG && messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT))) || ((getDialogType() == GameDialogConstants.STATUS_INSUFFICIENT_BALANCE && table.getGameDefStatus().isCashGame()))) {
            PlayerRepository.INSTANCE.getAddCashBonusLiveData().removeObserver(observer);
        }
        // The flag is cleared before sending, so a second dismiss sends no second event.
        if (isLastGameOptionClicked) {
            isLastGameOptionClicked = false;
            try {
                CTEventSender.getInstance().sendEvent("Last Game", CTEncoder.getInstance().buildEnabledStateEvent("Drop pop-up", table.isLastGame()));
                ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Last Game", CTEncoder.getInstance().buildEnabledStateEvent("Drop pop-up", table.isLastGame()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the dialog; with finishGameActivity true, it also closes the table to the lobby with
     * code 100.
     */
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

    /**
     * Reports the minimise together with the higher game when the pair and its first item exist,
     * and with null otherwise.
     */
    public final void onMinimiseClicked(Table table, View view) {
        dismiss();
        GameDef minimiseGameDef = ab_testing_nextGame_pair != null && ab_testing_nextGame_pair.first != null ? ab_testing_nextGame_pair.second
                : null;
        CTEventSender.getInstance().sendEvent("Rummy_c_upsellbannerminimise", CTEncoder.getInstance().buildWinEvent(table, minimiseGameDef));
    }

    /**
     * Looks up the activity for the table argument and the fragment for this dialog's table, shows
     * the table, then closes.
     */
    public final void onPlayTableClicked(Table table, View view) {
        applicationContainer.getGameActivityForTable(table).getFragmentForTable(this.table).showTable();
        dismiss();
    }

    public final void onWinPopupClosed(View view) {
        dismiss();
        CTEventSender.getInstance().sendEvent("Rummy_c_WinPopupAction", CTEncoder.getInstance().buildWinnerActionEvent(table, "Single", "Close"));
    }

    /**
     * Closes the win popup and reports Play Again. It then shows the game's exit message as a
     * toast, or runs playNow with source Game Winner Pop-Up, which is click location 25.
     */
    public final void onWinPlayAgainClicked(GameDef gameDef, View view) {
        dismiss();
        CTEventSender.getInstance().sendEvent("Rummy_c_WinPopupAction", CTEncoder.getInstance().buildWinnerActionEvent(table, "Single", "Play Again"));

        String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(gameDef.getGid(), table.getGameDefStatus());
        if (!TextUtils.isEmpty(statusMessage)) {
            baseGameFragment.showToast(statusMessage);
        } else {
            playNow(table.getGameDefStatus(), "Game Winner Pop-Up", "");
        }
    }

    /**
     * Play-again flow for the current table after the result window. The pass check uses the
     * current table's game id. With a pass, the picker decides: a chosen pass is stored on the
     * table, the result window closes and the connection switches. Otherwise a balance check may
     * send the player to add cash; cash games use pass-aware validation and others use the plain
     * balance. If the balance is enough, a confirmation event is sent and the connection switches,
     * first through a type 51 confirmation when the table has several tables and no matching game.
     */
    public void showPlayNowDialog(final GameDefStatus gameDefStatus, final String origin, final String betUpgradeType) {
        // Click location reported with the play-now event
        int clickLocation = 0;
        try {

            if (origin.equalsIgnoreCase("Upsellbanner")) {
                clickLocation = 19;
            } else if (origin.equalsIgnoreCase("Insufficient Balance")) {
                clickLocation = 21;

            }
            if (GamePassUtils.INSTANCE.hasPassForGame(Integer.parseInt(table.getGameDefStatus().getGameDefID()), PlayerRepository.INSTANCE.getGamePasses())) {
                // Comes to this code segment if user has gamepass for the current table
                sendPlayNowClickEvent(gameDefStatus, origin, betUpgradeType);
                GameDef gameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());

                baseGameFragment.showPlayPassDialog(gameDef, 1, betUpgradeType, null, new SelectedPlayPass() {
                    @Override
                    public void onPassSelected(@Nullable JoinGameParam joinGameParam) {
                        // A null pick clears the table's voucher and pass flag, so play continues
                        // without a pass.
                        table.setVoucherCode(joinGameParam == null ? null : joinGameParam.getVoucherCode());
                        table.setGamePassApplied(joinGameParam != null && joinGameParam.getIsGamePass());
                        dismissResultFragment2();
                    }

                    @Override
                    public void onPassDismissed() {
                        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                        if (resultDialogFragment != null) {
                            resultDialogFragment.dismiss();
                            resultDialogFragment.refreshFooter();
                        }
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Game);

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

                        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                        if (resultDialogFragment != null) {
                            resultDialogFragment.dismiss();
                            resultDialogFragment.refreshFooter();
                        }
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.None);
                    }
                });
                return;
            }

            boolean isInsufficientForCash;
            GameDef nextGameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
            if (table.getGameDefStatus().isCashGame()) {
                List<GamePassModel> passModels = GamePassUtils.INSTANCE.getGamePassesForGame(nextGameDef.getGid(), PlayerRepository.INSTANCE.getGamePasses());
                isInsufficientForCash = new GameDefValidations().getGameJoinValidation(nextGameDef, 1, null, passModels).getLockType().equalsIgnoreCase("addCash");
            } else {
                isInsufficientForCash = !LobbyUtils.getInstance().hasSufficientBalance(table);
            }

            if (isInsufficientForCash) {
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showAddCashScreen(table);
                return;
            }

            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("play", clickLocation, table.getGameDefStatus(), table.getTableId(), null, betUpgradeType, null, null, null));

            if(table.hasMultipleTables()){
                if(TableUtil.getInstance().findMatchingGame(table, gameDefStatus) == null){
                    GameAlertDialog dialog = new GameAlertDialog(context, table, 51);
                    int finalClickLocation = clickLocation;
                    dialog.setOnButtonClickListener(new OnButtonClickListener() {
                        @Override
                        public void onConfirm() {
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

    public void onCloseClicked(View view) {
        dismiss();
    }

    public final void onOkClicked(View view) {
        dismiss();
    }

    @Override
    public void onDisconnected() {
        // Only the two join-back types react, by returning to the disconnected view.
        if (getDialogType() == GameDialogConstants.JOIN_BACK_DIALOG || getDialogType() == GameDialogConstants.JOIN_BACK_DIALOG_PRACTICE) {
            showDisconnectionDialog();
        }
    }

    public final void onContinueGameClicked(Table table, View view) {
        dismiss();
        baseGameFragment.closeTable(table, 100, GameConstants.Redirection.Game);
    }

    @Override
    public void onReconnected() {
        // JOIN_BACK_DIALOG runs showDisconnectionDialog again, which checks the IO client,
        // switches to the connected view and sends the join-back message. The practice variant
        // only shows the connected view.
        if(getDialogType() == GameDialogConstants.JOIN_BACK_DIALOG){
            showDisconnectionDialog();
        } else if(getDialogType() == GameDialogConstants.JOIN_BACK_DIALOG_PRACTICE){
            showReconnected();
        }
    }

    @Override
    public void onConnected() {}

    /**
     * Stops the rematch countdown before closing, so no later tick marks the table ended.
     */
    public final void onTimerCancelClicked(View view) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismiss();
    }

    /**
     * Opens add cash, exits the table without redirection and reports the tap with the given
     * origin.
     */
    public final void onAddCashClicked(String origin, View view) {
        try {
            dismiss();
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
            baseGameFragment.exitTable(table, GameConstants.Redirection.None);
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent(origin, "Add Cash", "NA", table, "Cancel Redeem", "", ""));
        } catch (Exception e) {
           RummyLogger.logException(e);
        }
    }

    /**
     * With pending redeem requests, a cancel-requests dialog is built, registered on the container
     * and set up. With none, this dialog closes and a type 105 alert shows the no-cancel text.
     */
    public final void onCancelRedeemClicked(String origin, View view) {
        try {
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent(origin, "Cancel Redeem", "NA", table, "Cancel Redeem", "", ""));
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

    /**
     * Same-stake upsell: closes the dialog, then either shows the game's exit message as a toast
     * or passes the game to showPlayNowDialog.
     */
    public final void onUpsellSameClicked(GameDef gameDef, View view) {
        dismiss();
        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
        String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(gameDef.getGid(), gameDefStatus);
        if (!TextUtils.isEmpty(statusMessage)) {
            baseGameFragment.showToast(statusMessage);
        } else {
            showPlayNowDialog(gameDefStatus, "Upsellbanner", "UpSellBanner-Same");
        }
    }

    /**
     * Only RealStake and SpinDeal1 cash tables react. An exit message closes the channel and shows
     * a toast. Enough balance sends the close message, switches the connection with the WrongShow
     * type and closes. Otherwise a type 23 insufficient-chips alert replaces this one and is
     * tracked.
     */
    public final void onPlayNowClicked(Table table, View view) {
        if (isStakeOrSpinDealTable(table)) {
            String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
            if (!TextUtils.isEmpty(statusMessage)) {
                IOChannelUtilsKt.closeChannel(table);
                baseGameFragment.showToast(statusMessage);
                return;
            }
            if (LobbyUtils.getInstance().hasSufficientBalance(table)) {
                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("Play Again", 14, table.getGameDefStatus(), table.getTableId(), null, "NA", null, null, null));
                table.setSeatedOut(false);
                GameEncoderInt gameEncoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                MessageSendHandler.getInstance().sendGameMessage(table, gameEncoder.buildCloseProtocol(table));
                IOChannelUtilsKt.switchTableConnection(table, 0, GameConstants.ConnectionType.WrongShow, true, true, false, false);
                dismiss();
            } else {
                dismiss();
                GameAlertDialog alertDialog = new GameAlertDialog(context, table, 23, StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT));
                alertDialog.show();
                TableUtil.getInstance().trackDialog(23, table, "gameTable");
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

    /**
     * Draws the dot row with the first pass selected.
     */
    public final void onRetryClicked() {
        postToMainThread(0);
    }

    /**
     * Higher-stake upsell: closes the dialog, then shows an exit message as a toast or runs
     * playNow with source Upsellbanner, which is click location 19.
     */
    public final void onUpsellHigherClicked(GameDef gameDef, View view) {
        dismiss();
        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
        String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(gameDef.getGid(), gameDefStatus);
        if (!TextUtils.isEmpty(statusMessage)) {
            baseGameFragment.showToast(statusMessage);
        } else {
            playNow(gameDefStatus, "Upsellbanner", "UpSellBanner-Higher");
        }
    }

    /**
     * Opens add cash, exits the table and reports a Play click with the lower-bet label built in
     * showLowerBetContainer.
     */
    public final void onLowerBetClicked(String origin, View view) {
        try {
            dismiss();
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
            baseGameFragment.exitTable(table, GameConstants.Redirection.None);
            CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction", CTEncoder.getInstance().buildPromotionEvent("result window", "Play", origin, table, "Lower bet", "", ""));
        } catch (Exception e) {
           RummyLogger.logException(e);
        }
    }

    /**
     * Plays the offered second game with source Insufficient Balance, click location 21.
     * ab_testing_nextGame_pair must be set, as it is for type 109.
     */
    public final void onPlayNextGameClicked(View view) {
        dismiss();
        GameDef higherGameDef = ab_testing_nextGame_pair.second;
        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(higherGameDef);
        String statusMessage = PlayerRepository.INSTANCE.getGameExitMessage(higherGameDef.getGid(), gameDefStatus);
        if (!TextUtils.isEmpty(statusMessage)) {
            baseGameFragment.showToast(statusMessage);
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
     * Turning the parent -180 mirrors the button positions, and turning each button -180 brings
     * its text upright again. setRotation is absolute, so calling this again gives the same
     * result.
     */
    public void rotateButtonsFlipped() {
        ((RelativeLayout) yesButton.getParent()).setRotation(-180.0F);
        yesButton.setRotation(-180.0F);
        noButton.setRotation(-180.0F);
    }

    /**
     * Sets all three rotations back to 0, undoing rotateButtonsFlipped.
     */
    public void resetButtonRotation() {
        ((RelativeLayout) yesButton.getParent()).setRotation(0);
        yesButton.setRotation(0);
        noButton.setRotation(0);
    }

    // Offers the next higher game after a won or split cash game
    public final void loadAbTestingNextGame(final Table table) {
        try {

            // Only cash games whose result TableUtilKt judges eligible against won, split and
            // splita get the offer. The game defs for this game type and player count are then
            // fetched asynchronously.
            final List<String> eligibleGames = Arrays.asList("won", "split", "splita");
            if (table.getGameDefStatus().isCashGame() && TableUtilKt.INSTANCE.isBetUpSellingEligible(table, "splita", eligibleGames)) {
                TableUtil.getInstance().fetchGameDefs(new DatabaseCallback<List<GameDef>>() {
                    @Override
                    public void onSuccess(List<GameDef> data) {
                        try {
                            if (data != null && data.size() > 0) {
                                GameDef currentGameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
                                // The higher game is picked from the fetched list using the
                                // current game, the wallet balance and the status. The pair is
                                // stored on the table before the dialog is built, because the type
                                // 108 setup reads it from there.
                                GameDef higherGameDef = TableUtilKt.INSTANCE.findHigherGameDef(data, currentGameDef, table.getWalletBalance(), table.getGameDefStatus());
                                Pair<GameDef, GameDef> currentAndHigherPair = new Pair<>(currentGameDef, higherGameDef);
                                table.setEntryGameDefs(currentAndHigherPair);
                                String messageToBeDisplayed = StringManager.getInstance().getGameData().get(GameStrings.AB_TESTING_NEXT_GAME_MESSAGE);
                                String gameType = currentGameDef.getGameType();
                                // SpinDeal1 is shown as Spin Rummy in <GAME_TYPE>.
                                messageToBeDisplayed = messageToBeDisplayed.replace("<GAME_TYPE>", gameType.equalsIgnoreCase("SpinDeal1") ? "Spin Rummy" : gameType);

                                messageToBeDisplayed = messageToBeDisplayed.replace("<PLAYERS>", currentGameDef.getPlayerCount() + "");

                                // The type 108 dialog gets a null message, so the shared message
                                // block leaves its upsell text alone; the message goes to the
                                // result footer instead.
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

                    // Fetch errors are ignored, so no offer appears.
                    @Override
                    public void onError(Exception ex) {

                    }
                }, table.getGameDefStatus().getGameType(), table.getGameDefStatus().getPlayerCount(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Insufficient-balance view in the pseudo-player style: Buy Real Chips and Go To Lobby on a
     * flipped row. When more than one game table is open, only an OK button remains.
     */
    public void setupInsufficientBalanceView() {
        message.setText(messageToBeDisplayed);
        timerTextView.setVisibility(View.GONE);

        noButton.setVisibility(View.VISIBLE);
        yesButton.setVisibility(View.VISIBLE);

        CharSequence yesButtonStr = (CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS);
        yesButton.setText(yesButtonStr);
        yesButton.setBackgroundResource(R.drawable.generic_orange_btn_selector);
        yesButton.setTextColor(context.getResources().getColor(R.color.generic_orange_button_text_color));

        float width = context.getResources().getDimension(R.dimen.YesButtonWidth);
        float height = context.getResources().getDimension(R.dimen.YesButtonHeight);

        ((RelativeLayout) yesButton.getParent()).setRotation(-180.0F);
        yesButton.setRotation(-180.0F);
        noButton.setRotation(-180.0F);
        noButton.setText("Go To Lobby");
        noButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
        noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));

        if(applicationContainer.getGameActivityMap() != null && applicationContainer.getGameTablesMap().size() > 1){
            yesButton.setText("Ok");
            yesButton.setBackgroundResource(R.drawable.generic_yes_background);
            yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
            noButton.setVisibility(View.GONE);
        }
    }

    /**
     * Handles taps on yes, no and the last-game checkbox. A yes tap calls the optional listener,
     * then runs a first dispatch and a separate second dispatch on the type. The first submits the
     * show for the show and wrong-show confirmations and routes other types. A type that matches
     * in both runs both actions. A no tap calls the listener and then runs its own dispatch. The
     * checkbox toggles the last-game choice.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yes) {

            if (onButtonClickListener != null)
                onButtonClickListener.onConfirm();

            if (getDialogType() != GameDialogConstants.SHOW_CONFIRMATION_DIALOG && getDialogType() != GameDialogConstants.WRONG_SHOW_ALERT_DIALOG) {
                // Closes to Game when the fragment has other tables, and to the lobby otherwise.
                if (getDialogType() == GameDialogConstants.REDIRECT_TO_LOBBY_SEGMENT_BET_FAILS) {
                    try {
                        dismiss();

                        if (baseGameFragment.getOtherTables(table).size() > 0)
                            baseGameFragment.closeTable(table, 100, GameConstants.Redirection.Game);
                        else
                            baseGameFragment.closeTable(table, 100, GameConstants.Redirection.Lobby);
                    } catch (Exception e) {
                        RummyLogger.logException(e);
                    }
                } else if (getDialogType() == GameDialogConstants.SEGMENT_BET_FAILS) {
                    dismiss();
                } else if (getDialogType() == GameDialogConstants.CONFIRM_OWN_JOKER_AND_SHOW_DIALOG) {

                    // The show message is sent at most once. requestSent blocks repeats, and
                    // discard and show are disabled after a successful send.
                    if (!table.isRequestSent()) {
                        GameEncoderInt gameEncoder = (GameEncoderInt)
                                EncoderLocator.getInstance().getEncoder
                                        (table.getGameType(), table.getGameDefStatus().isCashGame());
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
                } else if (getDialogType() == GameDialogConstants.SIT_OUT) {

                    // Leaves with the origin code from getSitoutFrom.
                    BaseGameFragment fragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);

                    fragment.prepareLeaveTable();
                    fragment.closeTable(table, getSitoutFrom(), GameConstants.Redirection.Game);

                } else if (getDialogType() == GameDialogConstants.SIT_OUT_MAX_COUNT_ALERT) {
                    dismiss();
                } else if (getDialogType() == GameDialogConstants.DROP_GAME_DIALOG) {

                    try {
                        // autoDrop errors are logged, and the dialog closes either way.
                        TableUtilKt.INSTANCE.autoDrop(table);
                    } catch (Exception e) {
                        RummyLogger.logException(e);
                    }

                    dismiss();
                } else if (getDialogType() == GameDialogConstants.NEXT_GAME_DIALOG) {

                    // Asks about another game, then closes this dialog, the result window and any
                    // REFAILED alert.
                    showPlayAnotherDialog();
                    dismiss();
                    dismissResultFragment();
                    GameAlertDialogFragment gameDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.REFAILED_DIALOG);
                    if (gameDialog != null) gameDialog.dismiss();

                } else if (getDialogType() != GameDialogConstants.PSEUDO_PLAYER_WON_DIALOG && getDialogType() != GameDialogConstants.PSEUDO_PLAYER_LOSE_DIALOG) {
                    if (getDialogType() == GameDialogConstants.SEATED_OUT_DIALOG) {
                        dismiss();
                        ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(table).getFragmentForTable(table)
                                .exitTable(table, GameConstants.Redirection.Game);
                    } else if (getDialogType() == GameDialogConstants.SEATED_OUT_DIALOG_SERVER) {
                        openCashOptions();
                    } else if (getDialogType() == GameDialogConstants.LOBBY_REDIRECT_DIALOG) {
                        openCashOptions();
                    } else if (getDialogType() != GameDialogConstants.NO_REDEEM_CANCEL_AVAILABLE && getDialogType() != GameDialogConstants.INTERNET_NOT_AVAILABLE) {
                        if (getDialogType() != GameDialogConstants.TOPEN && getDialogType() != GameDialogConstants.DECK_OVER) {
                            if (getDialogType() == GameDialogConstants.IP_BLOCK) {
                                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                        .exitTable(table, GameConstants.Redirection.Game);
                                dismiss();
                            } else if (getDialogType() == GameDialogConstants.NEXT_GAME_CONFIRMATION_DIALOG) {
                                dismiss();
                                IOChannelUtilsKt.switchTableConnection(table, 0, GameConstants.ConnectionType.Result, false, false,
                                        false, false);
                            } else if (getDialogType() == GameDialogConstants.AB_NEXT_GAME) {
                                // Starts the same game again through the change intent; this
                                // branch does not dismiss the dialog.
                                processGameSelection(table.getGameDefStatus(), "", "");
                            } else if (getDialogType() == GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG) {
                                // Accepting a challenge on a cash game first checks the exit
                                // message. A message disconnects the table and shows a toast,
                                // leaving the dialog open.
                                if (table.getGameDefStatus().isCashGame()) {
                                    String blockMessage = PlayerRepository.INSTANCE.getGameExitMessage(
                                            Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
                                    if (!TextUtils.isEmpty(blockMessage)) {
                                        IOChannelUtilsKt.disconnectTable(table);
                                        baseGameFragment.showToast(blockMessage);
                                        return;
                                    }
                                }
                                List<GamePassModel> gamePasses = PlayerRepository.getGamePasses();
                                Objects.requireNonNull(gamePasses);
                                // Too little balance shows an inline low-balance error in the
                                // checkbox row and leaves the dialog open, so the countdown keeps
                                // running.
                                if (!LobbyUtils.getInstance().hasSufficientBalance(table)) {
                                    checkBoxRl.setVisibility(View.VISIBLE);
                                    checkIV.setVisibility(View.GONE);
                                    checkTV.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.lowBalanceInJoinGame));
                                    checkTV.setTextColor(context.getResources().getColor(R.color.error_color));
                                    return;
                                }
                                // The accept message carries whether the opponent challenged and
                                // the selected pass voucher, where null means no pass.
                                String joinMessage = ((GameEncoderInt) EncoderLocator.getInstance()
                                        .getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame()))
                                        .buildFlaggedProtocol(table, isReceivedOpponentChallengeRequest(), gamePassVoucherCode);
                                CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation",
                                        CTEncoder.getInstance().buildGameTapEvent("Accept", 17, table.getGameDefStatus(),
                                                null, null, "NA", null, null, null));
                                MessageSendHandler.getInstance().sendGameMessage(table, joinMessage);
                                baseGameFragment.onChallengeSent();
                                // Marking the request as sent stops the countdown from sending the
                                // decline at expiry. The dialog then switches to its toast view,
                                // and the table view is reset for the coming game.
                                sentChallengeRequest = true;
                                table.setChallengeRequested(true);
                                yesButton.setVisibility(View.INVISIBLE);
                                noButton.setVisibility(View.INVISIBLE);
                                timerProgressFrame.setVisibility(View.GONE);
                                rl_game_alert_dialog_layout.setVisibility(View.GONE);
                                rl_game_alert_toast.setVisibility(View.VISIBLE);
                                // A negative count is raised to 0, so the next tick shows 0 and
                                // the one after it expires.
                                if (countDownTime < 0) {
                                    countDownTime = 0;
                                }
                                table.resetTableState();
                                if (a23Logo != null) {
                                    a23Logo.setVisibility(View.GONE);
                                }
                                BaseGameFragment fragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                                fragment.clearTableView();
                                fragment.resetPlayerSeats(table, 0);
                                fragment.hideTimers();
                                fragment.resetGameViews();
                                // the table id is restored after the table state is reset
                                String tableId = table.getTableId();
                                TableUtil.getInstance().setTableVisible(true, table);
                                table.setTableId(tableId);
                                GameAlertDialogFragment gameDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                                if (gameDialog != null) {
                                    gameDialog.dismiss();
                                }
                            } else if (getDialogType() == GameDialogConstants.WRONG_SHOW_DIALOG) {
                                // The declaration tip opens only when play again is allowed and
                                // setup relabelled the yes button "Declaration tip".
                                if (TableUtil.getInstance().isPlayAgainAllowed(table) && yesButton.getText().toString().equalsIgnoreCase("Declaration tip")) {
                                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).showDeclarationTip();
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
                    // Pseudo-player types release the table, reset it and close it with no
                    // redirection.
                    try {
                        BaseGameFragment gameTableFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                        gameTableFragment.releaseTable();
                        clearTableState();
                        gameTableFragment.closeTable(table, 100,
                                GameConstants.Redirection.None);
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Both confirmations send analytics first; the show confirmation sends only for
                // players with fewer than 20 games. The show is then submitted and the dialog
                // closes.
                if (getDialogType() == GameDialogConstants.WRONG_SHOW_ALERT_DIALOG) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningEvent(table, "Wrong Show", "Confirm", "Rummy_c_WarningPopUp_Click"));
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningEvent(table, "Wrong Show", "Confirm", "Rummy_c_WarningPopUp_Click"));
                }
                if (getDialogType() == GameDialogConstants.SHOW_CONFIRMATION_DIALOG && applicationContainer.getPlayerStats().getGamesPlayed() < 20) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_ShowPopUp_Clicks",
                            CTEncoder.getInstance().buildPlacedShowEvent(table, "submit", baseGameFragment.getCardGroupInfo()));
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_ShowPopUp_Clicks", CTEncoder.getInstance().buildPlacedShowEvent(table, "submit", baseGameFragment.getCardGroupInfo()));
                }
                TableUtil.getInstance().submitShow(table, applicationContainer, baseGameFragment);
                dismiss();
            }

            // a second dispatch on the dialog type runs after the first one
            if (getDialogType() == GameDialogConstants.SAVE_BET_ENABLE_DISABLE) {
                dismiss();
            } else if (getDialogType() == GameDialogConstants.REJOIN_DIALOG) {

                // The rejoin message is built from "<gameId>:<gmtCode>", so game 57 with code A
                // gives "57:A". sentRejoinRequest becomes true only when the send reports success.
                // requestSent is set either way, so a second tap sends nothing. The body is then
                // hidden and a toast confirms the request.
                if (!table.isRequestSent()) {

                    GameEncoderInt gameEncoder = (GameEncoderInt)
                            EncoderLocator.getInstance().getEncoder
                                    (table.getGameType(), table.getGameDefStatus().isCashGame());
                    String dropMessage = gameEncoder.buildRejoinProtocol(table.getGameId() + ":" + table.getGmtCode());
                   boolean status= MessageSendHandler.getInstance().sendGameMessage(table, dropMessage);
                   if(status){
                       sentRejoinRequest=true;
                   }
                    rl_game_alert_dialog_layout.setVisibility(View.INVISIBLE);
                    String rejoinAlert = StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_REJOIN_REQUEST);
                    TableUtil.getInstance().showToast(context, rejoinAlert);
                    table.setRequestSent(true);
                } else {
                    CommonMethods.log("GameAlertDialog Not sending rejoin request as the table request is false " + table.isRequestSent());
                }

            } else if (getDialogType() == GameDialogConstants.ELIMINATED_DIALOG) {
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, GameConstants.Redirection.Game);
                dismiss();
            } else if (getDialogType() == GameDialogConstants.NGC_DIALOG) {
                baseGameFragment.exitTable(table, GameConstants.Redirection.Game);
                dismiss();
            } else if (getDialogType() != GameDialogConstants.LEAVE_TABLE && getDialogType() != GameDialogConstants.GAME_START_LEAVE_TABLE_DIALOG) {
                if (getDialogType() == GameDialogConstants.SCORES_TIE) {
                    dismiss();
                } else if (getDialogType() != GameDialogConstants.STATUS_ELIMINATED_DIALOG && getDialogType() != GameDialogConstants.STATUS_ELIMINATED_DIALOG_SEATED_OUT) {
                    if (getDialogType() == GameDialogConstants.STATUS_ELIMINATED_DIALOG_HH) {
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, GameConstants.Redirection.Lobby);
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.STATUS_INSUFFICIENT_BALANCE) {
                        BaseGameFragment baseGameFragment =
                                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                        baseGameFragment.exitTable(table,
                                table.getGameDefStatus().isCashGame() ?
                                        GameConstants.Redirection.Game
                                        : GameConstants.Redirection.Lobby);

                        // Buy Real Chips opens add cash with the stored bonus amount and code when
                        // a bonus has arrived. It falls back to plain add cash when the amount
                        // does not parse or there is no bonus.
                        if (yesButton.getText().equals(StringManager.getInstance()
                                .getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS))) {
                            if (addCashBonus != null && !TextUtils.isEmpty(addCashBonus.getBonusCode())) {
                                try {
                                    int amount=Integer.parseInt(addCashBonus.getPurchaseAmount());
                                    String bonusCode=addCashBonus.getBonusCode();
                                    ConfigRummy.getInstance().getRummyCallbacks().openAddCashWithBonus(context, amount,bonusCode,
                                            "BuyChips");
                                    CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction",
                                            CTEncoder.getInstance().buildPromotionEvent("result window", "Add Cash",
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
                                        CTEncoder.getInstance().buildPromotionEvent("result window", "Add Cash",
                                                "NA", table, "Cancel Redeem", "",""));

                            }
                        }
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.DISCARD_PROMPT_DIALOG) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.EXTRA_TIME_DIALOG) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.CLOSE_GAME_TABLE_DIALOG) {
                        dismiss();
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                .closeTable(table, 100, GameConstants.Redirection.Game);
                    } else if (getDialogType() == GameDialogConstants.CLEAN_TABLE) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.TOURNEY_GAME_START) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.T_WAIT) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.T_REBUY_NO) {
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, GameConstants.Redirection.Game);
                        if(table.isTourney())
                        {
                            CTEventSender.getInstance().sendEvent("rummy_c_tourney_end", CTEncoder.getInstance()
                                    .buildTourneyLevelEvent(table));

                            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("rummy_c_tourney_end",
                                    CTEncoder.getInstance().buildTourneyLevelEvent(table));

                        }
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.T_REBUY_OK) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.PAN_UPDATE_DIALOG) {
                        try {
                            final BaseGameFragment gameTableFragment = applicationContainer.getGameActivityForTable(table)
                                    .getFragmentForTable(table);

                            // With several tables open, the release, customer-care call and close
                            // are posted to the fragment's view. With one table they run at once,
                            // and the close happens before customer care opens.
                            if (applicationContainer.getGameTablesMap() != null && applicationContainer.getGameTablesMap().size() > 1) {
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

                    } else if (getDialogType() == GameDialogConstants.STATUS_WON_DIALOG) {
                        try {
                            applicationContainer.getGameActivityForTable(table).
                                    getFragmentForTable(table).closeTable(table, 100,
                                    GameConstants.Redirection.Game);
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (getDialogType() == GameDialogConstants.REFAILED_DIALOG) {
                        dismiss();
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, GameConstants.Redirection.Game);
                    } else if (getDialogType() == GameDialogConstants.LEVEL_CHANGE) {
                        dismiss();
                        // After a level change only winners leave: to the lobby in happy-hours
                        // games and to Game otherwise.
                        if (table.isWinner()) {
                            GameConstants.Redirection redirection = table.getGameDefStatus().isHappyHours()
                                    ? GameConstants.Redirection.Lobby : GameConstants.Redirection.Game;
                            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, redirection);
                        }
                    } else if (getDialogType() == GameDialogConstants.REJOINED_DIALOG) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.TOURNEY_COMPLETION_ALERT) {
                        dismiss();
                        GameConstants.Redirection redirection = table.getGameDefStatus().isHappyHours()
                                ? GameConstants.Redirection.Lobby : GameConstants.Redirection.Game;
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, redirection);
                    } else if (getDialogType() == GameDialogConstants.UPDATE_PROFILE_DIALOG) {
                        dismiss();
                        ConfigRummy.getInstance().getRummyCallbacks().openVerification(context);
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, GameConstants.Redirection.Lobby);
                    } else if (dialogType == 46) {
                        if(blankHoursClickListeners!=null)
                            blankHoursClickListeners.getOnOkayClick().onClick(v);
                        dismiss();
                    } else if (dialogType == 112) {
                        // Type 112 resets the location state to UNCHECKED and releases the table.
                        DynamicLocationController.INSTANCE.postState(com.app.location.DynamicLocationState.UNCHECKED);
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).releaseTable();
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.SHOW_SUBMIT_WHEN_SHOW_PANEL_OFF) {
                        if(applicationContainer.getPlayerStats().getGamesPlayed() < 20){
                            CTEventSender.getInstance().sendEvent("Rummy_c_SubmitPopUp_Clicks", CTEncoder.getInstance()
                                    .buildSubmitPopupEvent(table, false, "Submit", baseGameFragment.getCardGroupInfo()));
                            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_SubmitPopUp_Clicks",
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
                        try {
                            applicationContainer.getTutorialController().setPracticeMode(false);
                            // The FASTEST_FINGERS_FIRST game mode starts that flow; any other
                            // mode, or none, starts the tutorial.
                            if (table.getGameDefStatus().getGameMode() != null && table.getGameDefStatus().getGameMode().equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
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
                    } else if (getDialogType() == GameDialogConstants.PT_LEAVE_TABLE) {
                        this.baseGameFragment.clearSelection();
                        this.baseGameFragment.closeTable(this.table, 100, GameConstants.Redirection.Game);
                        dismiss();
                    } else if (dialogType == Constants.SHOW_VALIDATOR_REACHED_MAX_LIMIT) {
                        dismiss();
                    } else if (dialogType == 74) {
                        // The yes button reads Ok only after a no tap converted this dialog for
                        // multi-table use. In that case the table closes with code 0 to Game.
                        if (yesButton.getText().toString().equalsIgnoreCase("Ok")) {
                            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                    .closeTable(table, 0, GameConstants.Redirection.Game);
                        } else {
                            dismiss();
                            applicationContainer.getTutorialController().setPracticeMode(false);
                            if (table.getGameDefStatus().getGameMode() != null && table.getGameDefStatus().getGameMode().equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
                                applicationContainer.getTutorialController().startFastestFingersFirst();
                            } else {
                                applicationContainer.getTutorialController().startTutorial();
                            }
                        }
                    } else if (dialogType == 75) {
                        dismiss();
                    } else if (dialogType == 76) {
                        dismiss();
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                .exitTable(table, GameConstants.Redirection.Lobby);
                    } else if (getDialogType() == GameDialogConstants.TOURNEY_STRIKE_REMOVE) {
                        dismiss();
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                .exitTable(table, GameConstants.Redirection.Game);
                    } else if (dialogType == 78) {
                        dismiss();
                    } else if (dialogType == 79) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.AUTO_SPIT_DIALOG) {
                        dismiss();
                        onTableAction(table);
                    } else if (getDialogType() == GameDialogConstants.STATUS_MULTIPLE_GAMES) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.REQUEST_REMATCH_GAMEPASS) {
                        // Rematch with pass: the same exit-message and balance checks as the
                        // challenge accept. The flagged message with the voucher is then sent,
                        // analytics are tagged Accept (17) in challenge mode or Yes (16)
                        // otherwise, and the dialog closes.
                        if (table.getGameDefStatus().isCashGame()) {
                            String blockMessage = PlayerRepository.INSTANCE.getGameExitMessage(
                                    Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
                            if (!TextUtils.isEmpty(blockMessage)) {
                                IOChannelUtilsKt.disconnectTable(table);
                                baseGameFragment.showToast(blockMessage);
                                return;
                            }
                        }
                        List<GamePassModel> gamePasses = PlayerRepository.getGamePasses();
                        Objects.requireNonNull(gamePasses);
                        if (!LobbyUtils.getInstance().hasSufficientBalance(table)) {
                            checkBoxRl.setVisibility(View.VISIBLE);
                            checkIV.setVisibility(View.GONE);
                            checkTV.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.lowBalanceInJoinGame));
                            checkTV.setTextColor(context.getResources().getColor(R.color.error_color));
                            return;
                        }
                        GameEncoderInt gameEncoder = (GameEncoderInt)
                                EncoderLocator.getInstance().getEncoder
                                        (table.getGameType(), table.getGameDefStatus().isCashGame());
                        String rematchMessage = gameEncoder.buildFlaggedProtocol(table, table.isChallengeMode(), gamePassVoucherCode);
                        if (table.isChallengeMode()) {
                            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation",
                                    CTEncoder.getInstance().buildGameTapEvent("Accept", 17, table.getGameDefStatus(),
                                            gamePassVoucherCode, null, "NA", null, null, null));
                        } else {
                            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation",
                                    CTEncoder.getInstance().buildGameTapEvent("Yes", 16, table.getGameDefStatus(),
                                            gamePassVoucherCode, null, "NA", null, null, null));
                        }
                        MessageSendHandler.getInstance().sendGameMessage(table, rematchMessage);
                        table.setChallengeRequested(true);
                        sentRematchRequest = true;
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.INSUFFICIENT_BALANCE) {
                        BaseGameFragment baseGameFragment=
                                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                        baseGameFragment.exitTable(table,
                                table.getGameDefStatus().isCashGame() ?
                                        GameConstants.Redirection.Game
                                        : GameConstants.Redirection.Lobby);

                        if (yesButton.getText().equals(StringManager.getInstance()
                                .getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS))) {
                            ConfigRummy.getInstance().getRummyCallbacks()
                                    .openAddCash(context, 0, null);
                        }
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.ADDCASH_POPUP_ON_TABLE) {
                        try {
                            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Eliminated and seated-out eliminated dialogs exit to Game, then open add
                    // cash as in the insufficient-balance case when the button reads Buy Real
                    // Chips.
                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, GameConstants.Redirection.Game);
                    if (yesButton.getText().equals(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS))) {
                        if (addCashBonus != null && !TextUtils.isEmpty(addCashBonus.getBonusCode())) {
                            try {
                                int amount=Integer.parseInt(addCashBonus.getPurchaseAmount());
                                String bonusCode=addCashBonus.getBonusCode();
                                ConfigRummy.getInstance().getRummyCallbacks().openAddCashWithBonus(context, amount,bonusCode,
                                        "BuyChips");
                                CTEventSender.getInstance().sendEvent("Rummy_c_InsufficientBalance_clickaction",
                                        CTEncoder.getInstance().buildPromotionEvent("result window", "Add Cash",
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
                                    CTEncoder.getInstance().buildPromotionEvent("result window", "Add Cash",
                                            "NA", table, "Cancel Redeem", "",""));

                        }
                    }


                    dismiss();
                }
            } else {
                // LEAVE_TABLE and the game-start leave dialog close the table to Game. They report
                // a leave click when more than one player is at the table, and a tourney end for
                // tourneys.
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
                            .buildTourneyLevelEvent(table));

                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("rummy_c_tourney_end",
                            CTEncoder.getInstance().buildTourneyLevelEvent(table));

                }
                dismiss();
            }
        } else if (v.getId() == R.id.no) {
            // All no-tap handling runs inside one try, so a failure is printed and may leave the
            // dialog open.
            try {
                if (onButtonClickListener != null)
                    onButtonClickListener.onCancel();

                if (getDialogType() != GameDialogConstants.SHOW_CONFIRMATION_DIALOG && getDialogType() != GameDialogConstants.WRONG_SHOW_ALERT_DIALOG) {
                    if (getDialogType() == GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG) {
                        dismiss();
                        // Reject sends the same aux message the countdown sends at expiry when
                        // nothing was accepted.
                        String declineMessage =((GameEncoderInt)
                                EncoderLocator.getInstance().getEncoder(table.getGameType(),
                                        table.getGameDefStatus().isCashGame())).buildAuxProtocol(table);
                        MessageSendHandler.getInstance().sendGameMessage(table, declineMessage);
                    } else if (getDialogType() == GameDialogConstants.CONFIRM_OWN_JOKER_AND_SHOW_DIALOG) {
                        dismiss();
                        baseGameFragment.onShowCancelled();
                    } else if (getDialogType() == GameDialogConstants.DROP_GAME_DIALOG) {
                        dismiss();
                    } else if (getDialogType() == GameDialogConstants.REJOIN_DIALOG) {
                        dismiss();
                        // Declining a rejoin closes the table with the table's own redirection.
                        GameConstants.Redirection redirection = TableUtilKt.INSTANCE.getRedirection(table);
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, redirection);
                    } else if (getDialogType() != GameDialogConstants.PSEUDO_PLAYER_WON_DIALOG && getDialogType() != GameDialogConstants.PSEUDO_PLAYER_LOSE_DIALOG) {
                        if (getDialogType() == GameDialogConstants.NEXT_GAME_CONFIRMATION_DIALOG) {
                            dismiss();
                            DisplayUtils.getInstance().logInfo(TAG, "nextgamealert");
                            applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, GameConstants.Redirection.Game);
                        } else if (getDialogType() != GameDialogConstants.LEAVE_TABLE && getDialogType() != GameDialogConstants.GAME_START_LEAVE_TABLE_DIALOG) {
                            if (getDialogType() == GameDialogConstants.PAN_UPDATE_DIALOG) {
                                dismiss();
                                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                        .closeTable(table, 100, GameConstants.Redirection.Game);
                            } else if (getDialogType() == GameDialogConstants.SHOW_SUBMIT_WHEN_SHOW_PANEL_OFF) {
                                if(applicationContainer.getPlayerStats().getGamesPlayed() < 20){
                                    CTEventSender.getInstance().sendEvent("Rummy_c_SubmitPopUp_Clicks", CTEncoder.getInstance()
                                            .buildSubmitPopupEvent(table, false, "ReCheck", baseGameFragment.getCardGroupInfo()));
                                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_SubmitPopUp_Clicks",
                                            CTEncoder.getInstance().buildSubmitPopupEvent(table, false, "ReCheck", baseGameFragment.getCardGroupInfo()));
                                }
                                dismiss();
                            } else if (getDialogType() == GameDialogConstants.DIALOG_SHOW_PRACTICE_LEAVE_TABLE) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Game);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getDialogType() == GameDialogConstants.DIALOG_GET_MIN_LEAVE_TABLE) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Game);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getDialogType() == GameDialogConstants.DIALOG_RUMMY_SCHOOL_LEAVE_TABLE) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Game);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getDialogType() == GameDialogConstants.DIALOG_RUMMY_BASICS_LEAVE_TABLE) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Game);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dialogType == 62) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Lobby);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dialogType == 63) {
                                try {
                                    dismiss();
                                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table)
                                            .closeTable(table, 0, GameConstants.Redirection.Lobby);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getDialogType() == GameDialogConstants.PT_LEAVE_TABLE) {
                                this.baseGameFragment.clearSelection();
                                dismiss();
                            } else if (getDialogType() == GameDialogConstants.SIT_OUT) {
                                dismiss();
                            } else if (getDialogType() != GameDialogConstants.SIT_OUT_MAX_COUNT_ALERT) {
                                // With more than one game table, the dialog turns into a Learn
                                // Rummy max-limit notice with a single Ok. Otherwise the table is
                                // released and closed, and Learn Rummy opens one second later.
                                if (dialogType == 74) {
                                    final BaseGameFragment fragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                                    if (applicationContainer.getGameTablesMap() != null && applicationContainer.getGameTablesMap().size() > 1) {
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
                                                    RedirectionUtils.handleLearnRummy(applicationContainer, context,
                                                            "Game_table");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, 1000L);
                                    }
                                } else if (dialogType == 13) {
                                    // Type 13 play again acts only when play again is allowed. An
                                    // exit message disconnects the table and shows a toast. Enough
                                    // balance clears the last-game flag, sends the close message
                                    // and reconnects with the WrongShow type. Low balance shows
                                    // the type 23 alert.
                                    if (TableUtil.getInstance().isPlayAgainAllowed(table)) {
                                        String blockMessage = PlayerRepository.INSTANCE.getGameExitMessage(
                                                Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
                                        if (!TextUtils.isEmpty(blockMessage)) {
                                            dismiss();
                                            IOChannelUtilsKt.disconnectTable(table);
                                            baseGameFragment.showToast(blockMessage);
                                            return;
                                        }
                                        CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation",
                                                CTEncoder.getInstance().buildGameTapEvent("Play Again", 14, table.getGameDefStatus(),
                                                        table.getVoucherCode(), null, "NA", null, null, null));
                                        if (LobbyUtils.getInstance().hasSufficientBalance(table)) {
                                            table.setLastGame(false);
                                            GameEncoderInt gameEncoder = (GameEncoderInt)
                                                    EncoderLocator.getInstance().getEncoder
                                                            (table.getGameType(), table.getGameDefStatus().isCashGame());
                                            MessageSendHandler.getInstance().sendGameMessage(table, gameEncoder.buildCloseProtocol(table));
                                            IOChannelUtilsKt.switchTableConnection(table, 0,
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
                                    dismiss();
                                }
                            }
                        } else {
                            this.baseGameFragment.clearSelection();
                            dismiss();
                        }
                    } else {
                        // Pseudo-player types close the table with its own redirection.
                        GameConstants.Redirection redirection = TableUtilKt.INSTANCE.getRedirection(table);
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 100, redirection);
                        dismiss();
                    }
                } else {
                    if (getDialogType() == GameDialogConstants.WRONG_SHOW_ALERT_DIALOG) {
                        CTEventSender.getInstance().sendEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningEvent(table, "Wrong Show", "Cancel", "Rummy_c_WarningPopUp_Click"));
                        ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningEvent(table, "Wrong Show", "Cancel", "Rummy_c_WarningPopUp_Click"));
                    }
                    if (getDialogType() == GameDialogConstants.SHOW_CONFIRMATION_DIALOG && applicationContainer.getPlayerStats().getGamesPlayed() < 20) {
                        CTEventSender.getInstance().sendEvent("Rummy_c_ShowPopUp_Clicks", CTEncoder.getInstance()
                                .buildPlacedShowEvent(table, "Cancel", baseGameFragment.getCardGroupInfo()));
                        ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_ShowPopUp_Clicks", CTEncoder.getInstance()
                                .buildPlacedShowEvent(table, "Cancel", baseGameFragment.getCardGroupInfo()));
                    }
                    // Cancelling a show or wrong-show confirmation tells the fragment to cancel
                    // the show.
                    this.baseGameFragment.cancelShow(this.table);
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.last_game_checkbox) {
            // Toggle order: the state, then the icon, the destination text and the table flag, and
            // last the fragment. The flag makes dismiss send one analytics event.
            lastGameCheckStatus = !lastGameCheckStatus;
            updateLastGameCheckbox();
            updateDestinationMessage();
            table.setLastGame(lastGameCheckStatus);
            baseGameFragment.updateLastGame(table);
            isLastGameOptionClicked = true;
        }
    }

    /**
     * Shows the disconnected state of the join-back popup, modal and dimmed. For the non-practice
     * type it then checks the table's IO client at once. If the client is connected, the view
     * flips to the connected banner, the three-second auto-dismiss starts and the join-back
     * message is sent. The window is then undimmed, non-modal and at the top.
     */
    public final void showDisconnectionDialog() {
        TableUtilKt.INSTANCE.dismissDialogFragment(table);

        CustomFontUtils.getInstance().applyFont(context, disconnectionTv1, 3);
        CustomFontUtils.getInstance().applyFont(context, disconnectionTv2, 2);

        disconnectionParent.setClickable(false);

        getWindow().setDimAmount(0.7f);

        // A pending auto-dismiss from an earlier connected state is stopped, so it cannot close
        // the dialog while it shows disconnected.
        cancelJoinBackTimer();
        reconnectionAnimation.setVisibility(View.GONE);
        disconnectionSymbolsAnimation.setVisibility(View.VISIBLE);
        disconnectionSymbolsAnimation.playAnimation();
        disconnectionIv.setVisibility(View.VISIBLE);
        disconnectionTv1.setText("You are disconnected");
        disconnectionTv2.setText("Trying to reconnect now");

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // While disconnected the window is content width and full height.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (getDialogType() != GameDialogConstants.JOIN_BACK_DIALOG_PRACTICE) {
            if(table.getGameIOClient() != null && table.getGameIOClient().isConnected()) {
                disconnectionParent.setClickable(true);
                disconnectionParent.setOnClickListener((v) -> { dismissAndClear(v); });
                startJoinBackTimer();
                getWindow().setDimAmount(0.0f);
                disconnectionSymbolsAnimation.setVisibility(View.GONE);
                disconnectionIv.setVisibility(View.INVISIBLE);
                reconnectionAnimation.setVisibility(View.VISIBLE);
                reconnectionAnimation.playAnimation();
                disconnectionTv1.setText("You are now connected");
                disconnectionTv2.setText("Continue Playing");
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // top, horizontally centred
                getWindow().setGravity(49);

                GameEncoderInt encoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                String message = encoder.buildJbProtocol(table);
                MessageSendHandler.getInstance().sendGameMessage(table, message);
            }
        }

        DisplayUtils.getInstance().logError(TAG, "showJoinBackDialog 1");
    }

    /**
     * Closes the result window if it is open, refreshes its footer, and switches the table
     * connection with the Result type.
     */
    public void dismissResultFragment2(){
        ResultDialogFragment rf = TableUtil.getInstance().getResultDialogFragment(table);
        if(rf!=null){
            rf.dismiss();
            rf.refreshFooter();
        }
        IOChannelUtilsKt.switchTableConnection(table, 0, GameConstants.ConnectionType.Result, false, false,false,false);
    }

    public int getDialogType() {
        return dialogType;
    }

    /**
     * Before showing, REFAILED, UPDATE_PROFILE and TOURNEY_STRIKE_REMOVE close any join-back
     * dialog. CHALLENGE_NEXT_GAME_DIALOG starts observing passes, and the two insufficient-balance
     * cases start observing add-cash bonuses. observeForever is not tied to a lifecycle, so only
     * dismiss removes these observers.
     */
    @Override
    public void show() {
        if(getDialogType()==GameDialogConstants.REFAILED_DIALOG || getDialogType()==GameDialogConstants.UPDATE_PROFILE_DIALOG || getDialogType() == GameDialogConstants.TOURNEY_STRIKE_REMOVE) {
            GameAlertDialogFragment gameAlertDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
            if (gameAlertDialog != null) {
                gameAlertDialog.dismiss();
            }
        }

        if(getDialogType()==GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG) {
            PlayerRepository.INSTANCE.getGamePassLiveData().observeForever(gamePassesObserver);
        }
        if( (getDialogType() == GameDialogConstants.STATUS_ELIMINATED_DIALOG && messageToBeDisplayed.equalsIgnoreCase(StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT)))
                || (getDialogType() == GameDialogConstants.STATUS_INSUFFICIENT_BALANCE && table.getGameDefStatus().isCashGame()) )  {
            PlayerRepository.INSTANCE.getAddCashBonusLiveData().observeForever(observer);
        }
        super.show();
    }

    /**
     * Fills the timer text line with the upsell confirmation. The with-pass template is used only
     * when both games have passes. <GAME_TYPE> is replaced, with SpinDeal1 shown as Spin Rummy,
     * and any <PLAY_PASS_TAG> is drawn as the pass icon. ab_testing_nextGame_pair is required, and
     * failures are printed.
     */
    public void setAbTestingConfirmationText(String gameType){
        try {
            Pair<GameDef, GameDef> pair = ab_testing_nextGame_pair;
            GameDef currentGameDef = pair.first;
            GameDef nextGameDef = pair.second;
            boolean playPassCurrentGame = GamePassUtils.INSTANCE.hasPassForGame(currentGameDef.getGid(), PlayerRepository.getGamePasses());
            boolean playPassNextGame = GamePassUtils.INSTANCE.hasPassForGame(nextGameDef.getGid(), PlayerRepository.getGamePasses());

            String abTestingConfirmationString = playPassCurrentGame && playPassNextGame ? StringManager.getInstance().getGameData().get(GameStrings.AB_TESTING_CONFIRMATION_TEXT_WITH_PLAYPASS) : StringManager.getInstance().getGameData().get(GameStrings.AB_TESTING_CONFIRMATION_TEXT);
            if (gameType.equalsIgnoreCase("SpinDeal1")) gameType = "Spin Rummy";

            abTestingConfirmationString = abTestingConfirmationString.replace("<GAME_TYPE>", gameType);

            String PLAY_PASS_TAG = "<PLAY_PASS_TAG>";
            int PLAY_PASS_TAG_LENGTH = PLAY_PASS_TAG.length();
            // "<PLAY_PASS_TAG>" is 15 characters, so a tag found at index 20 is covered by an
            // image span over 20..35.
            int idx = abTestingConfirmationString.indexOf(PLAY_PASS_TAG);

            SpannableString gameAlertABTestingConfirmationText = new SpannableString(abTestingConfirmationString);

            if (idx > -1) {
                Drawable playPassImageDrawable = ContextCompat.getDrawable(context, R.drawable.game_pass);
                playPassImageDrawable.setBounds(0,0, (int) context.getResources().getDimension(R.dimen.game_pass_icon_width), (int) context.getResources().getDimension(R.dimen.game_pass_icon_height));

                ImageSpan imageSpan = new ImageSpan(playPassImageDrawable, DynamicDrawableSpan.ALIGN_BASELINE);

                gameAlertABTestingConfirmationText.setSpan(imageSpan, idx, idx + PLAY_PASS_TAG_LENGTH, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            timerTextView.setText(gameAlertABTestingConfirmationText);

            // The timer's parent is cast to LinearLayout, and its top and bottom margins become
            // el_bet_amt_text_margin.
            LinearLayout linearLayout = (LinearLayout) timerTextView.getParent();
            if (linearLayout != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();

                int margin = context.getResources().getDimensionPixelSize(R.dimen.el_bet_amt_text_margin);
                params.setMargins(params.leftMargin, margin, params.rightMargin, margin);

                linearLayout.setLayoutParams(params);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills <DESTINATION> with "the lobby" when last game is checked, and with "new table"
     * otherwise.
     */
    public void updateDestinationMessage(){
        String message = TableUtil.getInstance().getDestinationMessage(table).replace("<DESTINATION>", lastGameCheckStatus?"the lobby":"new table");
        this.message.setText(message);
    }

    /**
     * Shows the won amount under the upsell title, and returns unchanged when TableUtil gives
     * "NA". Text before ₹ takes the status colour; from ₹ to the end the text takes the amount
     * colour, double size and bold. With no ₹, indexOf gives -1, setSpan throws and the catch
     * leaves the message as it was.
     */
    public void showAbTestingWinningAmount(){
        try {
            String abTestingConfirmationString = StringManager.getInstance().getGameData().get(GameStrings.AB_TESTING_WINNING_AMOUNT);
            String  abTestingWonAmount = TableUtil.getInstance().getAbTestingWinningAmount(table);

            if (abTestingWonAmount.equalsIgnoreCase("NA")) return;

            abTestingConfirmationString = abTestingConfirmationString.replace("<WINNING AMOUNT>", abTestingWonAmount);

            SpannableString spannableString = new SpannableString(abTestingConfirmationString);

            // get the indexes for "customizing".
            int indexOfRupeeSymbol = abTestingConfirmationString.indexOf("₹");
            int customizeEndIndex = abTestingConfirmationString.length();
            int customizeEndIndex2 = abTestingConfirmationString.indexOf("Won");

            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_text_color)), 0, indexOfRupeeSymbol, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.result_window_status_amount_text_color)), indexOfRupeeSymbol, customizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new RelativeSizeSpan(2f), indexOfRupeeSymbol, indexOfRupeeSymbol+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(2f), indexOfRupeeSymbol+1, customizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfRupeeSymbol, customizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            CustomFontUtils.getInstance().applyFont(context, message, 1);
            message.setText(spannableString);

            int abTestingStatusMessageMargin = context.getResources().getDimensionPixelSize(R.dimen.game_alert_status_tv_margin_bottom);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) message.getLayoutParams();
            params.setMargins(0, abTestingStatusMessageMargin, 0, abTestingStatusMessageMargin);

            message.setLayoutParams(params);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the message and shows it once the views exist. setUpDialog has already run by the
     * time this is called, so titles chosen from the message are not recomputed.
     */
    public void setMessageToBeDisplayed(String messageToBeDisplayed) {
        this.messageToBeDisplayed = messageToBeDisplayed;
        if(message!=null)
            message.setText(messageToBeDisplayed);
    }

    /**
     * Switches to the toast strip with the given text and makes the window undimmed and non-modal;
     * the fragment prepares for the toast first.
     */
    public void showToastMessage(String messageToBeDisplayed) {
        baseGameFragment.prepareAlertToast();

        this.messageToBeDisplayed = messageToBeDisplayed;
        rl_game_alert_dialog_layout.setVisibility(View.GONE);
        rl_game_alert_toast.setVisibility(View.VISIBLE);

        tv_game_alert_toast_message.setText(messageToBeDisplayed);


        configureWindow();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * The four-argument form stores the message before setup so the branches can read it. Type 110
     * skips setUpDialog and leaves the views unbound.
     */
    public GameAlertDialog(Context context, Table myTable, int type, String messageToBeDisplayed) {
        super(context, myTable,
               ( type==4||type==59 ? PopUpElementType.DisconnectionAlert : PopUpElementType.PopUps));

        this.context = context;
        this.dialogType = type;
        this.table = myTable;
        this.messageToBeDisplayed = messageToBeDisplayed;
        if(dialogType != 110) {
            setUpDialog(myTable);
        }
    }

    /**
     * Download-prompt constructor with no table, registered as a lobby element. appName becomes
     * the shown message, and url is the value compared with "DownloadTask". rummyZoneIconClass is
     * the package used to build the file provider authority.
     */
    public GameAlertDialog(Context context, String appName, String url, File fileLocation, String rummyZoneIconPackage1, String rummyZoneIconClass) {
        super(context, null, PopUpElementType.LobbyElement);
        this.context = context;
        showDownloadDialog(appName, url, rummyZoneIconClass, fileLocation);
    }

    /**
     * After the base handling, stops any countdown. For types 8, 60 and 104 it also tells the
     * fragment that the alert is gone.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        CommonMethods.log("GameAlertDialog dismissing the dialog " + dialogType);
        super.onDismiss(dialog);
        if(countDownTimer != null)
            countDownTimer.cancel();

        if(dialogType == 8 || dialogType == 60 || dialogType == 104)
            baseGameFragment.onAlertDialogDismissed();
    }

}
