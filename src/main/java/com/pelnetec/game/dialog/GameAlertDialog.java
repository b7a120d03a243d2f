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
import com.rensalia.models.DialogClickListeners;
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

public class GameAlertDialog extends GameImmersiveDialog implements View.OnClickListener {

    public interface OnButtonClickListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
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
    private int dialogType;
    private RelativeLayout rl_game_alert_toast;
    private RelativeLayout rl_game_alert_dialog_layout;
    private String practiceType;
    private String tourneyID;
    protected ApplicationContainer applicationContainer;
    protected TextView timerTextView;
    private RummyTheme rummyTheme;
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
    private boolean sentChallengeRequest;
    private boolean receivedOpponentChallengeRequest;
    private Pair<GameDef, GameDef> ab_testing_nextGame_pair;
    private boolean sentRejoinRequest;
    private boolean sentRematchRequest;
    private int sitoutFrom;
    private Toast doNotDealToast;
    private OnButtonClickListener onButtonClickListener;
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
    private Timer countDownTimer;
    private TimerTask countDownTimerTask;
    private int countDownTime;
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


    private DialogClickListeners blankHoursClickListeners;
    private Observer<AddCashBonus> observer = bonus -> onAddCashBonusChanged(bonus);
    private boolean isLastGameOptionClicked = false;
    private boolean isAutoSplitDialog = false;
    private String autoSplitWinningAmount="NA";
    private Observer<List<GamePassModel>> gamePassesObserver = list -> onGamePassesLoaded(list);

    public GameAlertDialog(Context context, Table tableObj, int dialogType) {
        // Dialog types 4 and 59 are shown as a disconnection alert; every other type is shown as a
        // normal pop-up.
        super(context, tableObj, (dialogType == 4 ||
                dialogType == 59) ? PopUpElementType.DisconnectionAlert : PopUpElementType.PopUps
        );
        this.context = context;
        this.dialogType = dialogType;
        this.table = tableObj;
        // Setup runs last, after context, dialogType and table are stored, because it reads those
        // fields.
        setUpDialog(this.table);

    }

    private final String DECLARATION_TIP = "Declaration tip";

    /**
     * Colours only the first "80" in the text gold; later matches stay as they are, and text
     * without "80" comes back with no span.
     */
    private SpannableString highlightGoldText(String text) {

        // Create a SpannableString with the full message
        SpannableString spannableString = new SpannableString(text);

        try {
            // Find the range of "80" within the text
            int startIndex = text.indexOf("80");
            if (startIndex > -1) {
                // The span covers exactly the two characters of "80", for example indices 10 to 12
                // when the match starts at 10.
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
     * Builds the intent that moves this table onto another game definition. REORDER_TO_FRONT
     * brings an existing game activity forward rather than starting a second one.
     */
    private Intent buildSameTableGameChangeIntent(GameDefStatus gameDefStatus, JoinGameParam joinGameParam, DeepLinkModel.GameJoinParams gameJoinParams) {
        Class gameActivityClass = TableUtil.getInstance().getActivityClass("SameTableGameChange", table);
        Intent intent = new Intent(context, gameActivityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("GDID", gameDefStatus);
        intent.putExtra("betamt", new GameDefValidations().getBetAmount(gameDefStatus, gameJoinParams, null));
        intent.putExtra("isLack", "no");
        intent.putExtra("isTourney", false);
        intent.putExtra("resetStatus", "change-gid");
        intent.putExtra(LabelConstants.TEMP_TABLE_ID, table.getTempTableId());
        intent.putExtra("connectionType", GameConstants.ConnectionType.Result);
        // The join parameters are optional and are added to the intent only when present.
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
                GameAlertDialog.this.dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {}
        }).start();
    }

    /**
     * The redirection target is read before the table data is cleared, since clearing may remove
     * what it depends on.
     */
    private void leaveTableWithRedirection() {
        try {
            GameConstants.Redirection redirection = TableUtilKt.INSTANCE.getRedirection(table);
            TableUtil.getInstance().clearTableData(table);
            // The 200 passed here is an argument to redirectFromTable; any failure along this path
            // is caught and only printed.
            applicationContainer.getGameManager(table).getTableHandler(table).redirectFromTable(table, 200, redirection);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Reads the field into a local, cancels it, then clears the field so a second call does
     * nothing.
     */
    private void cancelJoinBackTimer() {
        CountDownTimer joinBackCDT = this.joinBackCDT;
        if (joinBackCDT != null) {
            joinBackCDT.cancel();
            this.joinBackCDT = null;
        }
    }

    private String gamePassVoucherCode = null;
    public TextView gamePassDiscountTextView;

    private void showGamePassDiscount(final RelativeLayout dialogLayout, final Table table, double discountPercentage) {
        try {
            // Uses one decimal place, so 12.345 becomes "12.3" and 1000 becomes "1000.0"; the
            // format follows the default locale's decimal separator.
            String DISCOUNT_PERCENTAGE =  String.format("%.1f",discountPercentage);
            // Both standard buttons are hidden because the inflated layout supplies its own
            // buttons.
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
            // The layout and the inflated view are both turned by -180 degrees, so the content
            // reads the right way up inside a flipped container.
            dialogLayout.setRotation(-180);
            view.setRotation(-180f);

            // Wide buttons are used only when the discount is 1000 or more, where the formatted
            // value such as "1000.0" needs more room in the label.
            if (discountPercentage >= (double) 1000) {
                setButtonWidthFromDimen(play_again, R.dimen._115sdp);
                setButtonWidthFromDimen(playpass_view, R.dimen._110sdp);
                setButtonWidthFromDimen(declaration_tips, R.dimen._90sdp);
            }
            if (table.getGameDef().isSNG()) {
                declaration_tips.setVisibility(View.VISIBLE);
            } else {
                declaration_tips.setVisibility(View.GONE);
            }
            // This check runs after the SNG check, so the tips button stays hidden for an I20M40
            // game even when the game is also SNG.
            if (table.getGameDef().isI20M40()) {
                declaration_tips.setVisibility(View.GONE);
            }
            declaration_tips.setOnClickListener(v -> onPlayTableClicked(table, v));
            play_again.setOnClickListener(v -> onPlayNowClicked(table, v));
        } catch (Exception exc) {
            exc.printStackTrace();
            noButton.setVisibility(View.VISIBLE);
        }
    }

    private void setButtonWidthFromDimen(Button button, int dimenResId) {
        try {
            // The cast assumes the button sits inside a ConstraintLayout; any other parent throws
            // here, and the catch leaves the width unchanged.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) button.getLayoutParams();
            params.width = (int) context.getResources().getDimension(dimenResId);
            button.setLayoutParams(params);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Moves the yes and no buttons into one horizontal row and sizes the text and buttons for a
     * phone or a tablet. Any failure is caught and printed, leaving the layout partly applied.
     */
    private void layoutDialogViews(Button noButton, Button yesButton, TextView message, TextView messageTV, boolean isTimerVisible) {
        try {
            // On a tablet, the dialog is half the screen width, for example 640 px on a screen
            // 1280 px wide.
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
            LinearLayout buttonLayout = new LinearLayout(context);
            buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            textContainerLayout.addView(buttonLayout);
            // The buttons are detached from the text container before being added to the new row,
            // because a view that still has a parent cannot be added to another parent.
            textContainerLayout.removeView(noButton);
            textContainerLayout.removeView(yesButton);
            // Adding yesButton first places it to the left of noButton in the horizontal row.
            buttonLayout.addView(yesButton);
            buttonLayout.addView(noButton);

            // Types 85 and 116 keep the logo and default background; every other type centres the
            // message and hides the logo.
            if (getDialogType() != 85 && getDialogType() != 116) {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) messageTV.getLayoutParams();
                // Passing 0 removes the bottom-alignment rule so the message can be centred in its
                // parent.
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

            // On a phone, noButton gets weight 1 with zero width so it takes the space left in the
            // row; without a timer it also gets a small gap.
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
                // Both parameter objects here come from noButton, so the later setMargins call
                // overwrites the margins set a few lines up and only noButton's layout is touched;
                // keep that in mind before reordering these steps.
                LinearLayout.LayoutParams yesButtonLayoutParameter = (LinearLayout.LayoutParams) noButton.getLayoutParams();
                yesButtonLayoutParameter.width = 0;
                yesButtonLayoutParameter.weight = 1;
                noButtonLayoutParameter.setMargins(yesMarginRight, 0, 0, 0);
                this.noButton.setLayoutParams(noButtonLayoutParameter);
                RelativeLayout.LayoutParams messageText = (RelativeLayout.LayoutParams) message.getLayoutParams();
                messageText.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen._13sdp);
                messageText.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._13sdp);
                message.setLayoutParams(messageText);
                message.setLineSpacing(1.5f, 1.3f);
                message.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.d_game_join_alert_text_size));
                noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._11sdp));
                yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._11sdp));
            } else {
                LinearLayout.LayoutParams noButtonLayoutParameter = (LinearLayout.LayoutParams) noButton.getLayoutParams();
                noButtonLayoutParameter.width = 0;
                noButtonLayoutParameter.weight = 1;
                int yesMarginLeft = context.getResources().getDimensionPixelOffset(R.dimen._15sdp);
                int yesMarginRight = 0;

                // On a tablet with a timer, both side margins equal the 15sdp left margin.
                if (isTimerVisible) {
                    yesMarginRight = yesMarginLeft;
                } else {
                    yesMarginRight = context.getResources().getDimensionPixelOffset(R.dimen._7sdp);
                }

                noButtonLayoutParameter.setMargins(yesMarginLeft, 0, yesMarginRight, 0);

                noButton.setLayoutParams(noButtonLayoutParameter);
                // Both parameter objects here come from noButton, so the second setMargins call
                // replaces the first and yesButton's own parameters are left as they were.
                LinearLayout.LayoutParams yesButtonLayoutParameter = (LinearLayout.LayoutParams) noButton.getLayoutParams();
                yesButtonLayoutParameter.width = 0;
                yesButtonLayoutParameter.weight = 1;
                noButtonLayoutParameter.setMargins(yesMarginRight, 0, yesMarginLeft, 0);

                this.noButton.setLayoutParams(noButtonLayoutParameter);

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
            // Colours, backgrounds, visibility and font are applied to both buttons the same way
            // for every device type, after the size branches.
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

}
