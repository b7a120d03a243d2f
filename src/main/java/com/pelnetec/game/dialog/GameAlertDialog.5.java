package com.pelnetec.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.rensalia.models.DialogClickListeners;
import com.rensalia.models.RummyTheme;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.Constants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.components.CustomStrikethroughSpan;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.utils.ScoreCalculator;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/*
 * Custom alert dialog shown on the game table for the various game events.
 */

public class GameAlertDialog extends GameImmersiveDialog implements View.OnClickListener {
    protected Context context;


    private int dialogType;

    private String messageToBeDisplayed;

    // TEXT VIEWS
    protected TextView timerTextView;

    private TextView disconnectionTv1;

    private TextView disconnectionTv2;

    protected TextView message;

    private TextView header_title_tv;

    private TextView tv_game_alert_toast_message;


    // BUTTONS
    protected Button yesButton;
    protected Button noButton;

    // CHECKBOX
    private RelativeLayout checkBoxRl;
    private ImageView checkboxAlignedIV;

    // IMAGE VIEWS
    protected ImageView crossImageView;

    private ImageView disconnectionIv;

    private ConstraintLayout disconnectionParent;

    protected ImageView a23Logo;

    private ImageView backgroundForUpselling;

    // ANIMATIONS
    private LottieAnimationView disconnectionSymbolsAnimation;
    private LottieAnimationView reconnectionAnimation;
    private LottieAnimationView winningAnimationView;

    // LAYOUTS
    protected RelativeLayout root;
    private RelativeLayout rl_game_alert_dialog_layout;
    private RelativeLayout rl_game_alert_toast;
    private RelativeLayout abLowerBetDisplayContainer;


    private boolean sentRejoinRequest;
    private TextView timerProgressCounter;

    // PROGRESS BAR
    private ProgressBar progressBar;

    LinearLayout progressContainer;
    private FrameLayout timerProgressFrame;
    protected Table table;
    public TextView gamePassDiscountTextView;
    public RelativeLayout gamePassContainer;
    protected BaseGameFragment baseGameFragment;

    private ImageView checkIV;
    private TextView checkTV;
    private EditText edtFeedback;

    // last game checkbox
    private ImageView last_game_checkbox;
    private boolean lastGameCheckStatus = false;
    private RelativeLayout lastGameLayout;
    private TextView lastGameTv;
    private RelativeLayout innerLastGameLayout;

    // game pass recycler list
    private RelativeLayout gamePassListContainer;
    private RecyclerView gamePassRecyclerView;
    private LinearLayout dotsLayout;

    private TextView playPassHeader;

    protected ApplicationContainer applicationContainer;

    private RummyTheme rummyTheme;

    private DialogClickListeners blankHoursClickListeners;

    private TextView bonusHeader, bonusMessage;
    private RelativeLayout addCashBonusContainer;

    private RelativeLayout cancel_redeem_container;

    // countdown
    private int countDownTime;
    private Timer countDownTimer;

    // auto split
    private boolean isAutoSplitDialog;
    private String autoSplitWinningAmount;

    private Pair<GameDef, GameDef> ab_testing_nextGame_pair;

    /**
     * Builds the views for the current dialogType. Set dialogType, messageToBeDisplayed and
     * context before calling this. Types 4 and 59 use the disconnection layout and every other
     * type uses the generic alert layout. Whenever messageToBeDisplayed is non-null, the final
     * block rewrites the message text after the type branches have run.
     */
    public void setUpDialog(final Table table) {
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        rummyTheme = DataRepository.INSTANCE.getRummyTheme();
        baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(this.table);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen devices get a window as wide as the screen. Toast type 60 only wraps its
        // height so it does not cover the table. Disconnection types always fill the screen, and
        // all other types wrap their content.
        if (DisplayUtils.getInstance().shouldUseFullScreen(context)) {
            if (getDialogType() == 60) {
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
        // A transparent window background lets the layout's own shape show. The area behind the
        // dialog is dimmed to 0.7, and touches outside do not cancel it, so the user has to close
        // it through its own controls.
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
            // The slide animation is assigned only for the disconnection variant.
            getWindow().getAttributes().windowAnimations = R.style.JoinBackDialogSlideAnimation;

        } else {
            setContentView(R.layout.game_alert_dialog_layout);
            root = (RelativeLayout) findViewById(R.id.root);
            // The root stays transparent so only the inner card is drawn over the dimmed table.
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
            yesButton.setText("Yes");
            yesButton.setAllCaps(false);
            yesButton.setOnClickListener(this);
            RelativeLayout title_header = (RelativeLayout) findViewById(R.id.title_header);
            noButton = (Button) findViewById(R.id.no);
            noButton.setText("No");
            noButton.setAllCaps(false);
            noButton.setOnClickListener(this);
            // The header takes the first entry of the fragment's header backgrounds, so
            // baseGameFragment must be non-null here.
            title_header.setBackgroundResource(baseGameFragment.getHeaderBackgrounds()[0]);
            header_title_tv = (TextView) findViewById(R.id.header_title_tv);
            timerTextView = (TextView) findViewById(R.id.timertv);
            checkBoxRl = (RelativeLayout) findViewById(R.id.Checkbox_layout);
            checkboxAlignedIV = findViewById(R.id.checkboxAlignedIV);
            // Optional sections start hidden or invisible, and each type branch below turns on
            // only what it needs.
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

            // The theme is applied before the type branches so that colours set by a branch
            // override it.
            applyDialogTheme();

            cancel_redeem_container = (RelativeLayout) findViewById(R.id.cancel_redeem_container);
            abLowerBetDisplayContainer = (RelativeLayout) findViewById(R.id.ab_lower_bet_container);
            // The button row starts flipped. Branches that need the plain order, such as type 8,
            // reset it.
            rotateButtonsFlipped();
            // A font that fails to load is only printed, and the dialog still shows with default
            // fonts.
            try {
                CustomFontUtils.getInstance().applyFont(getContext(), header_title_tv, 2);
                CustomFontUtils.getInstance().applyFont(getContext(), yesButton, 3);
                CustomFontUtils.getInstance().applyFont(getContext(), noButton, 3);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (getDialogType() == 1) {
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.PLACE_SHOW_MSG));
                TextView header = (TextView) findViewById(R.id.header_title_tv);
                header.setText(context.getString(R.string.join_header));
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == 3) {
                header_title_tv.setText(context.getString(R.string.join_header));
                // Copies the table's last-game flag so the checkbox shows the earlier choice.
                lastGameCheckStatus = table.isLastGameChecked();

                if (table.isTourney()) {
                    String s = (String) StringManager.getInstance().getGameData().get(GameStrings.PLACE_DROP_MSG);
                    message.setText(s);
                } else {
                    updateDestinationMessage();
                }

                timerTextView.setText("");
                timerTextView.setVisibility(View.GONE);

                // The last-game option is offered only for these game types. SpinDeal1 also needs
                // the client config flag.
                if (table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("GunShot") ||
                        table.getGameType().equalsIgnoreCase("PlayStake") ||
                        (table.getGameType().equalsIgnoreCase("SpinDeal1") && applicationContainer.getClientConfigsModel().isSpinDealLastGameEnabled())) {
                    lastGameLayout.setVisibility(View.VISIBLE);
                    updateLastGameCheckbox();
                }

                checkIV.setVisibility(View.GONE);
                checkTV.setVisibility(View.GONE);

                if (table.getGameType().equalsIgnoreCase("RealStake")) {
                    try {
                        // The discount appears only when the amount is above zero. Any exception
                        // hides the container instead of aborting setup.
                        double gamePassAmount = getGamePassAmount(table);
                        if (gamePassAmount > 0) {
                            gamePassContainer.setVisibility(View.VISIBLE);
                            String amounts = String.valueOf(gamePassAmount);
                            String s1 = ((String) StringManager.getInstance().getGameData().get(GameStrings.GAME_PASS_DISCOUNT_AT_DROP)).replace("<AMOUNT>", amounts);
                            final SpannableString text = new SpannableString(s1);
                            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.whitecolor)), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            text.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(2), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            // The first amount-length + 1 characters get the highlight font and
                            // colour. For example, an amount of 10.0 covers the first 5
                            // characters. This highlights the amount only when the template starts
                            // with it.
                            text.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(2), 0, amounts.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cfs_player_color)), 0, amounts.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            gamePassDiscountTextView.setText(text);
                            if (!"tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                                // On phones the window narrows to half the screen width. For
                                // example, 2400 px becomes 1200 px.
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
            } else if (getDialogType() == 114) {
                message.setText(messageToBeDisplayed);
                header_title_tv.setText("Game Unavailable");
                // With other active tables the button is a plain OK. With none it is labelled to
                // go to the lobby.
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
            } else if (getDialogType() == 115) {
                message.setText(messageToBeDisplayed);
                header_title_tv.setText("Game Unavailable");
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                CustomFontUtils.getInstance().applyFont(getContext(), yesButton, 3);
                CustomFontUtils.getInstance().applyFont(getContext(), message, 1);
                CustomFontUtils.getInstance().applyFont(getContext(), header_title_tv, 3);
                applyCompactHeaderLayout(false);
            } else if (getDialogType() == 13) {
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.PLACED_WRONG_SHOW));
                header_title_tv.setText("Wrong Show");
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                // Wrong-show extras appear only for a stake or spin-deal table that belongs to the
                // current player.
                if (isStakeOrSpinDealTable(table) && isCurrentPlayerTable()) {
                    if(table.getTableConfig().isDeclarationTipEnabled()){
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
                    // This check runs after the declaration-tip choice, so close-only mode
                    // overrides it.
                    if(table.getTableConfig().isWrongShowCloseOnly()) {
                        yesButton.setVisibility(View.GONE);
                        crossImageView.setVisibility(View.VISIBLE);
                        crossImageView.setOnClickListener(GameAlertDialog.this::onCloseClicked);
                    }

                    double gamePassAmount = getGamePassAmount(table);
                    noButton.setVisibility(View.VISIBLE);
                    // With a game pass discount the offer goes into the button row; otherwise the
                    // no button reads Play Again.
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
            } else if (getDialogType() == 5) {
                if (messageToBeDisplayed.equalsIgnoreCase((String) StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_DIALOG_MESSAGE))) {
                    header_title_tv.setText(context.getString(R.string.eliminated_text));
                }
                // Type 5 marks the table ended as soon as the dialog is built.
                TableUtil.getInstance().markTableEnded(table);
                timerTextView.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                if (messageToBeDisplayed != null && !messageToBeDisplayed.equalsIgnoreCase("")) {
                    if (messageToBeDisplayed.equalsIgnoreCase((String) StringManager.getInstance().getGameData().get(GameStrings.CONGRATS_GAME_WON_MSG)) || messageToBeDisplayed.startsWith("Congratulations! You have won")) {
                        header_title_tv.setText("Well Played");
                    }


                    // This check runs after the Well Played check, so the auto-split header wins
                    // when both match.
                    if (messageToBeDisplayed.contains((String) StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_1))) {
                        header_title_tv.setText(context.getResources().getString(R.string.all_congratulations));
                    }

                }
            } else if (getDialogType() == 28) {
                showPropertyTableMessage();
                header_title_tv.setText(context.getString(R.string.all_congratulations));
            } else if (getDialogType() == 42) {
                message.setText(messageToBeDisplayed);
                timerTextView.setVisibility(View.GONE);
                noButton.setVisibility(View.VISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                header_title_tv.setText(context.getString(R.string.all_congratulations));
                yesButton.setBackgroundResource(R.drawable.generic_orange_btn_selector);
                yesButton.setTextColor(context.getResources().getColor(R.color.generic_orange_button_text_color));
                context.getResources().getDimension(R.dimen.YesButtonWidth);
                context.getResources().getDimension(R.dimen.YesButtonHeight);
                // A balance below 5.0 leaves only the centred buy button. parseDouble throws on a
                // balance that is not numeric.
                if (Double.parseDouble(applicationContainer.getPlayer().getRealChipsBalance()) < 5.0) {
                    noButton.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) yesButton.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else {
                    // Flip the button row so the buttons swap sides
                    ((RelativeLayout) yesButton.getParent()).setRotation(-180f);
                    // Rotating the parent and each button by -180 swaps the buttons' sides while
                    // keeping their text upright.
                    yesButton.setRotation(-180f);
                    noButton.setRotation(-180f);
                }
                noButton.setText("Game lobby");
                noButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
                noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));
                // With more than one open table the offer turns back into a plain OK that keeps
                // the player in game.
                if (applicationContainer.getGameActivity() != null && applicationContainer.getOpenTables().size() > 1) {
                    yesButton.setText(StringConstants.OK);
                    yesButton.setBackgroundResource(R.drawable.generic_yes_background);
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                    noButton.setVisibility(View.GONE);
                }
            } else if (getDialogType() == 10) {
                header_title_tv.setText(context.getResources().getString(R.string.seated_out_text));
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.SEATED_OUT_MSG));
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == 80) {
                header_title_tv.setText(context.getResources().getString(R.string.seated_out_text));
                message.setText(messageToBeDisplayed);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                table.resetTurn();
                table.markSeatedOut();
            } else if (getDialogType() == 105) {
                header_title_tv.setText(context.getResources().getString(R.string.alert));
                message.setText(messageToBeDisplayed);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == 106) {
                header_title_tv.setText(context.getResources().getString(R.string.alert));
                message.setText(messageToBeDisplayed);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == 11) {
                message.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.GAME_DROPNGO_DROPPED));
                yesButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                // After 4000 ms this dismisses the first GameAlertDialog found among the table's
                // switch listeners.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        for (GameSwitchInt gsi : table.getGameSwitchListeners()) {
                            if (gsi instanceof GameAlertDialog) {

                                ((GameAlertDialog) gsi).dismiss();
                                break;
                            }
                        }
                    }
                };
                handler.postDelayed(r, 4000);

                // The fragment is told about the drop before the close icon is added.
                baseGameFragment.onDropAndGo();
                addCloseIcon(this, context);
            } else if (getDialogType() == 6) {
                header_title_tv.setText(context.getString(R.string.join_header));
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == 116) {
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
                setupLeaderboardRankView(title_header);

                CTEventSender.getInstance().sendEvent("Rummy_c_WinPopupSeen", CTEncoder.getInstance().buildWinnerEvent(table, "Single"));
            } else if (getDialogType() == 8) {
                header_title_tv.setText(context.getString(R.string.pool_game_rematch_request_dialog_title));
                // Defaults to 10 seconds and takes the rematch timeout instead when rematch info
                // is present.
                countDownTime = 10;
                if (table.getRematchInfo() != null) {
                    countDownTime = table.getRematchInfo().getTimeout();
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

                // The countdown starts before the progress bar's maximum is set to countDownTime.
                startCountDown();

                // Set max value of progress bar to the countdown time.
                progressBar.setMax(countDownTime);
                resetButtonRotation();
                crossImageView.setOnClickListener(GameAlertDialog.this::onOkClicked);

                updateGamePassList(PlayerRepository.getGamePasses());

            } else if (getDialogType() == 9) {
                // Each rejoin dialog starts with no request sent and a 20-second window.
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

            } else if (getDialogType() == 15) {
                header_title_tv.setText(context.getString(R.string.pool_game_rejoin_update_dialog_title));
                timerTextView.setVisibility(View.INVISIBLE);

                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.TEXT_OK);

                // Dismisses itself on the main looper after 3 seconds.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 3000); // 3000 milliseconds (3 seconds)
            } else if (getDialogType() == 26) {
                header_title_tv.setText((String) StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_SAVE_ENTRY_UPDATE_DIALOG_TITLE));
                message.setText(messageToBeDisplayed);
                timerTextView.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
            } else if (getDialogType() == 16) {
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.ALERT_TOPEN));
                timerTextView.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                header_title_tv.setText("Draw Card");
            } else if (getDialogType() == 27) {
                header_title_tv.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
                timerTextView.setVisibility(View.INVISIBLE);
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == 17) {
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Game Update");
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.RESHUFFLING_DECK));

            } else if (getDialogType() == 20) {
                // Cash games show an insufficient-balance close path. Other games show
                // elimination.
                if (table.getTableConfig().isCashGame()) {
                    header_title_tv.setText("Insufficient Balance");
                    message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT));
                    crossImageView.setVisibility(View.VISIBLE);

                    crossImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();

                            ResultDialogFragment resultDialog = TableUtil.getInstance().getResultDialog(table);
                            if (resultDialog != null) {
                                resultDialog.showLeaveForSpin();
                            }

                            // The fragment is looked up again at click time rather than taken from
                            // the field.
                            BaseGameFragment baseGameFragment = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer())
                                    .getGameActivityForTable(table).getFragmentForTable(table);
                            if (baseGameFragment != null) {
                                baseGameFragment.onInsufficientBalanceClosed(table);
                            }

                        }
                    });
                } else {
                    header_title_tv.setText(context.getResources().getString(R.string.eliminated_text));
                    message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_DIALOG_MESSAGE));
                }
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                TableUtil.getInstance().markTableEnded(table);
            } else if (getDialogType() == 45) {
                header_title_tv.setText("Well Played");
                message.setText(messageToBeDisplayed);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                TableUtil.getInstance().markTableEnded(table);
            } else if (getDialogType() == 21) {
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.NGC_ALERT_TEXT));
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                TableUtil.getInstance().markTableEnded(table);
            } else if (getDialogType() == 18) {
                header_title_tv.setText("Confirmation");
                message.setText(messageToBeDisplayed);
                timerTextView.setVisibility(View.GONE);

                yesButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color));

                noButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
                noButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));

                rotateButtonsFlipped();
            } else if (getDialogType() == 22) {
                header_title_tv.setText(context.getResources().getString(R.string.deciding_game_text));
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
            } else if (getDialogType() == 47) {
                header_title_tv.setText("Insufficient Balance");
                message.setText(messageToBeDisplayed);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                yesButton.setBackground(context.getResources().getDrawable(R.drawable.add_cash_button_background));
                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setOnClickListener(view -> onContinueGameClicked(table, view));
            } else if (getDialogType() == 23) {
                header_title_tv.setText(context.getResources().getString(R.string.eliminated_text));
                message.setText(messageToBeDisplayed);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setText(StringConstants.OK);
                // Header and button are chosen by a case-insensitive comparison of the message
                // with known string texts. A message that matches none keeps the eliminated
                // header.
                if (messageToBeDisplayed.equalsIgnoreCase((String) StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_MSG))) {
                    header_title_tv.setText("Insufficient T-Chips");
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                } else if (messageToBeDisplayed.equalsIgnoreCase((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.ELIMINATED_MAX_ALLOWED_MSG))) {
                    header_title_tv.setText("Eliminated");
                    yesButton.setText(StringConstants.OK);

                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                } else if (messageToBeDisplayed.equalsIgnoreCase((String) StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT))) {
                    header_title_tv.setText("Insufficient Balance");
                    yesButton.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));

                    crossImageView.setVisibility(View.VISIBLE);
                    crossImageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dismiss();
                            // Tells analytics whether the close came from the table or from the
                            // result window.
                            String isFrom = "gameTable";
                            ResultDialogFragment win = TableUtil.getInstance().getResultDialog(table);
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
                if (table.isTourney()) {
                    CTEventSender.getInstance().sendEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
                    ConfigRummy.getInstance().getRummyCallbacks().logEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
                }
                TableUtil.getInstance().markTableEnded(table);
            } else if (getDialogType() == 89) {

                header_title_tv.setText("Insufficient Balance");

                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                crossImageView.setVisibility(View.VISIBLE);

                crossImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dismiss();

                            ResultDialogFragment win = TableUtil.getInstance().getResultDialog(table);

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
                if (table.getTableConfig().isCashGame()) {
                    yesButton.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));

                    s1 = (String) StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE_TEXT_FOR_CASH_GAMES);
                } else {
                    yesButton.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.BACK_TO_LOBBY));
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.blue_light_selector));
                    s1 = (String) StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE_TEXT_FOR_FUN_GAMES);
                }

                // Wrap-content width with 10sdp side padding lets longer labels fit.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) yesButton.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                yesButton.setLayoutParams(layoutParams);

                yesButton.setPadding(context.getResources().getDimensionPixelOffset(R.dimen._10sdp), 0,
                        context.getResources().getDimensionPixelOffset(R.dimen._10sdp),0);
                message.setText(s1);

                yesButton.setVisibility(View.VISIBLE);

            } else if (getDialogType() == 94) {
                header_title_tv.setText(context.getResources().getString(R.string.redeem_cancel_headings));
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                crossImageView.setVisibility(View.VISIBLE);

                String text = (String) StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE_REDEEM_CANCEL);
                message.setText(text);
                message.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_status_tv_txt_color));
                setupCancelRedeemLayout();
            } else if (getDialogType() == 24) {
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.SELECT_A_CARD_TO_DISCARD));
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Discard Card");
            } else if (getDialogType() == 25) {
                header_title_tv.setText("Game Update");
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == 7) {
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
            } else if (getDialogType() == 29) {
                header_title_tv.setText("Table Information");
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText(StringConstants.OK);
                yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                message.setText(messageToBeDisplayed);
                addCloseIcon(this, context);
            } else if (getDialogType() == 30) {
                // Adds a space after every "evel". For example, "Level2" becomes "Level 2".
                messageToBeDisplayed = messageToBeDisplayed.replace("evel", "evel ");

                // Builds the header from the message. For example, "Level 2 starts shortly. Please
                // wait.." becomes "Level 2 Info".
                if (messageToBeDisplayed.contains(" starts shortly. Please wait..")) {
                    String headertext = messageToBeDisplayed.replace(" starts shortly. Please wait..", "");
                    header_title_tv.setText(headertext + " Info");
                }
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
                yesButton.setVisibility(View.GONE);
                timerProgressFrame.setVisibility(View.VISIBLE);
                addSitOutLink(this);
                addCloseIcon(this, context);
            } else if (getDialogType() == 31) {
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                message.setVisibility(View.VISIBLE);
                addCloseIcon(this, context);
            } else if (getDialogType() == 33 || getDialogType() == 32) {
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                message.setText(messageToBeDisplayed);
                yesButton.setText(StringConstants.OK);

                if (messageToBeDisplayed.contains(StringConstants.CONGRATS_MESSAGE)) {
                    header_title_tv.setText(context.getString(R.string.all_congratulations));
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                }

            } else if (getDialogType() == 35) {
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
            } else if (getDialogType() == 36) {
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.REFAILED));
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Game Unavailable");
                TableUtil.getInstance().markTableEnded(table);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } else if (getDialogType() == 37) {
                yesButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                // The OK button appears only for an "has ended." message.
                if (messageToBeDisplayed.contains(" has ended.")) {
                    yesButton.setText(StringConstants.OK);
                    yesButton.setVisibility(View.VISIBLE);
                }
                // "Tourney Completed" is used only when the level-end text is present and its HHY
                // variant is absent.
                if (messageToBeDisplayed.contains((String) StringManager.getInstance().getGameData().get(GameStrings.TOURNEY_LEVEL_END_MSG))
                        && !messageToBeDisplayed.contains((String) StringManager.getInstance().getGameData().get(GameStrings.TOURNEY_LEVEL_END_MSG_HHY))) {
                    header_title_tv.setText("Tourney Completed");
                    yesButton.setBackground(context.getResources().getDrawable(R.drawable.generic_yes_button_selector));
                    yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                }
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (getDialogType() == 38) {
                yesButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                addCloseIcon(this, context);
            } else if (getDialogType() == 39) {
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == 40) {
                setUpTourneyLevelDialog();
            } else if (getDialogType() == 43) {
                yesButton.setText(StringConstants.OK);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                if (messageToBeDisplayed.equalsIgnoreCase((String) StringManager.getInstance().getGameData().get(GameStrings.POOL_TOURNEY_ELIMINATED_HHY_MSG))) {
                    showEliminatedMessage((String) StringManager.getInstance().getGameData().get(GameStrings.POOL_TOURNEY_ELIMINATED_HHY_MSG));
                } else {
                    showEliminatedMessage((String) StringManager.getInstance().getGameData().get(GameStrings.STATUS_ELIMINATED_HHY_MSG));
                }
                if (table.isTourney()) {
                    CTEventSender.getInstance().sendEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
                    ConfigRummy.getInstance().getRummyCallbacks().logEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
                }
            } else if (dialogType == 46) {
                header_title_tv.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                // The close icon is added only when no blank-hours listeners are set.
                if (blankHoursClickListeners == null) {
                    addCloseIcon(this, context);
                }
            } else if (dialogType == 112) {
                header_title_tv.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
                yesButton.setText("Move to Lobby");
                applyButtonWidth(yesButton);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                addCloseIcon(this, context);
            } else if (getDialogType() == 50) {
                header_title_tv.setText("Confirmation");
                // The round is marked confirmed before the score is computed.
                table.setEndRoundConfirmed(true);
                List<ArrayList<String>> combinationList = table.getCardGroups();
                int unmatchedCardScore = ScoreCalculator.getInstance().calculateGroupsScore(table, combinationList);
                // The score cap applies only when it is enabled and the current user is not the
                // show player.
                if (applicationContainer.getClientConfigsModel().isScoreCapEnabled() && !table.getShowPlayer().equalsIgnoreCase(applicationContainer.getPlayer().getUserName())) {
                    if (unmatchedCardScore <= 80) {
                        message.setText("Your score is " + unmatchedCardScore);
                    } else {
                        // Strike through the real score and show the capped score of 80 beside it
                        String scoreText = Integer.toString(unmatchedCardScore);
                        // "Your score is " is 14 characters long. With a score of 95, the strike
                        // covers indexes 14–16 and "80" sits at 17–19. The colour starts at 15 + 2
                        // = 17, and the last two characters get font 2.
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
                header_title_tv.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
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
                // The activity rank drives the meter animation, and the image starts invisible.
                int rank = applicationContainer.getUserActivtyRank();
                playMeterAnimation(imageView, rank);
                yesButton.setText(context.getString(R.string.show_validator_deal_again));
                noButton.setText("Go to Lobby");
                timerTextView.setVisibility(View.GONE);
                message.setText(messageToBeDisplayed);
            } else if (dialogType == 60) {
                rl_game_alert_dialog_layout.setVisibility(View.GONE);
                rl_game_alert_toast.setVisibility(View.VISIBLE);
                // Toast types hide the alert body and the logo and show only the toast strip.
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
                // Appends the remaining sit-out count to the message, so getSitOutInfo must not be
                // null.
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.SIT_OUT_ALERT_MESSAGE) + table.getSitOutInfo().getRemainingCount());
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
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.SIT_OUT_MAX_COUNT_ALERT));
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
                timerTextView.setVisibility(View.VISIBLE);
                String text = (String) StringManager.getInstance().getGameData().get(GameStrings.SHOW_VALIDATOR_NEXT_GAME);
                timerTextView.setText(text);
                timerTextView.setTextColor(getContext().getResources().getColor(R.color.show_validator_timer_text_color));
            } else if (dialogType == 75) {
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Card Club");
                String msg = (String) StringManager.getInstance().getGameData().get(GameStrings.OPEN_CARD_LIMIT_TEXT);
                message.setText(msg);
            } else if (dialogType == 76) {
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Alert");
                message.setText(messageToBeDisplayed);
            } else if (dialogType == 77) {
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.TOURNEY_STRIKE_REMOVE_TEXT));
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
                String msg = (String) StringManager.getInstance().getGameData().get(GameStrings.DISCARD_THE_OPEN_CARD_ERROR_MESSAGE);
                message.setText(msg);
            } else if (dialogType == 79) {
                yesButton.setText("Ok");
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.VISIBLE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Discard Card");
                String msg = (String) StringManager.getInstance().getGameData().get(GameStrings.PICK_OPEN_CARD_ERROR_MESSAGE);
                message.setText(msg);
            } else if (getDialogType() == 81) {
                header_title_tv.setText("Game Unavailable");
                // Gives a 5-second countdown before the lobby redirect.
                countDownTime = 5;
                message.setText((String) StringManager.getInstance().getGameData().get(GameStrings.LOBBY_REDIRECT_MESSAGE));
                yesButton.setText(StringConstants.OK);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                startCountDown();
            } else if (dialogType == 51) {

                layoutDialogViews(yesButton, noButton, message, header_title_tv, true);

                String continueButtonText = (String) StringManager.getInstance().getGameData().get(GameStrings.RESULT_GAME_PASS_CONTINUE);

                yesButton.setText(continueButtonText);
                yesButton.setVisibility(View.VISIBLE);
                yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
                yesButton.setTextColor(context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color));
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);
                header_title_tv.setText("Confirmation");
                String dialogTitle = (String) StringManager.getInstance().getGameData().get(GameStrings.RESULT_GAME_PASS_INVALID);
                message.setText(dialogTitle);

                addCloseIcon(this, context);
            } else if (getDialogType() == 83) {
                header_title_tv.setText("Confirmation");
                layoutDialogViews(yesButton, noButton, message, header_title_tv, false);
                yesButton.setText("Show");
                noButton.setText("Cancel");
                timerTextView.setVisibility(View.GONE);
                addCloseIcon(this, context);

                String messageToDisplay = (String) StringManager.getInstance().getGameData().get(GameStrings.WRONG_SHOW_CONFIRM_MESSAGE);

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
                // The message must contain "WRONG SHOW". An index of -1 would give setSpan invalid
                // bounds.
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
            } else if (getDialogType() == 85) {
                header_title_tv.setText("Are you sure you want to leave?");
                layoutDialogViews(yesButton, noButton, message, header_title_tv, false);
                yesButton.setText("Yes, Leave Table");
                noButton.setText("Wait a bit more");
                timerTextView.setVisibility(View.GONE);
                String switchLeftMessage = (String) StringManager.getInstance().getGameData().get(GameStrings.GS_LEAVE_MSG);
                message.setText(switchLeftMessage);
            }  else if (getDialogType() == 88) {
                this.message.setText(this.messageToBeDisplayed);
                this.header_title_tv.setText("Alert");
                this.yesButton.setVisibility(View.VISIBLE);
                this.yesButton.setText(StringConstants.OK);
                this.noButton.setVisibility(View.GONE);
                this.timerTextView.setVisibility(View.GONE);
                // Stores the auto-split amount and flag for use when the dialog is acted on.
                this.autoSplitWinningAmount = table.getAutoSplitWinningAmount();
                this.isAutoSplitDialog = true;
            } else if (getDialogType() == 90) {
                this.message.setText(this.messageToBeDisplayed);
                this.header_title_tv.setText("Max Limit");
                this.yesButton.setVisibility(View.VISIBLE);
                this.yesButton.setText(StringConstants.OK);
                this.noButton.setVisibility(View.GONE);
                this.timerTextView.setVisibility(View.GONE);
            } else if (getDialogType() == 92) {
                this.message.setText(this.messageToBeDisplayed);
                this.header_title_tv.setText("Request Rematch");
                this.yesButton.setVisibility(View.VISIBLE);
                this.yesButton.setText("Play");
                this.noButton.setVisibility(View.GONE);
                // Defaults to 10 seconds and takes the rematch-request timeout when that info is
                // present.
                this.countDownTime = 10;
                if (table.getRematchRequestInfo() != null) {
                    this.countDownTime = table.getRematchRequestInfo().getTimeout();
                }
                this.startCountDown();
                // Set max value of progress bar to the countdown time.
                progressBar.setMax(countDownTime);
                this.crossImageView.setImageResource(R.drawable.minimize_ga);
                this.crossImageView.setVisibility(View.VISIBLE);
                this.crossImageView.setOnClickListener(GameAlertDialog.this::onTimerCancelClicked);

                updateGamePassList(PlayerRepository.getGamePasses());

            } else if(getDialogType() == 91) {
                header_title_tv.setText("Insufficient Balance");
                noButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                crossImageView.setVisibility(View.VISIBLE);

                yesButton.setText((String) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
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
                // Stores the A/B next-game pair used by the upsell views.
                ab_testing_nextGame_pair = table.getAbTestingNextGamePair();
                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setImageResource(R.drawable.minimize_ga);

                backgroundForUpselling.setVisibility(View.VISIBLE);

                crossImageView.setOnClickListener(view -> onMinimiseClicked(table, view));

                header_title_tv.setText("Congratulations");

                showAbTestingWinningAmount();
                setAbTestingConfirmationText(table.getTableConfig().getUpsellAmount());

                setupPlayPassUpsell((RelativeLayout) yesButton.getParent());

                ResultDialogFragment result = TableUtil.getInstance().getResultDialog(table);
                if (result != null) {
                    result.showResultStatus(table);
                    result.showLeaveButton();
                }

            } else if (dialogType == 109) {
                ab_testing_nextGame_pair = table.getAbTestingNextGamePair();
                crossImageView.setVisibility(View.VISIBLE);
                crossImageView.setImageResource(R.drawable.minimize_ga);
                crossImageView.setOnClickListener(GameAlertDialog.this::onNoThanksClicked);

                header_title_tv.setText(context.getResources().getString(R.string.redeem_cancel_headings));
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                timerTextView.setVisibility(View.GONE);

                String text = (String) StringManager.getInstance().getGameData().get(GameStrings.AB_LOW_BET_HEADER_MESSAGE);
                message.setText(text);

                message.setTextColor(ContextCompat.getColor(context, R.color.result_window_status_text_color));
                showLowerBetContainer(abLowerBetDisplayContainer);
                ResultDialogFragment result = TableUtil.getInstance().getResultDialog(table);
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

            // Final pass: a non-null message replaces any text the branch set. Headers chosen from
            // the message content are applied last.
            if (messageToBeDisplayed != null) {
                if (messageToBeDisplayed.contains("has placed a wrong show")) {
                    header_title_tv.setText("Game Update");
                }
                else if(messageToBeDisplayed.startsWith("Had fun?")
                        && messageToBeDisplayed.contains("add cash")){
                    header_title_tv.setText("Well Played");
                }
                // Only a wrong show on the current player's stake or spin-deal table gets the
                // gold-highlighted text.
                if (getDialogType() == 13 && isStakeOrSpinDealTable(table) && isCurrentPlayerTable()) {
                    message.setText(highlightGoldText(messageToBeDisplayed));
                } else {
                    message.setText(messageToBeDisplayed);
                }
            }
        }
    }

}
