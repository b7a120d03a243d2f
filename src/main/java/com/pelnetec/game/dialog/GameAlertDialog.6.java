package com.pelnetec.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.airbnb.lottie.LottieAnimationView;
import com.rensalia.models.RummyTheme;
import com.pelnetec.R;
import com.pelnetec.activity.ExitActivity;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.components.PlayerViewGroup;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.rummylobby.adapter.GamePassItemAdapter;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;

import java.io.File;
import java.util.HashMap;

public class GameAlertDialog extends GameImmersiveDialog implements View.OnClickListener {
    protected Context context;
    protected TextView message;
    protected TextView timerTextView;
    protected Button yesButton;
    protected Button noButton;
    protected Table table;
    protected ImageView crossImageView;
    protected ImageView a23Logo;
    protected BaseGameFragment baseGameFragment;
    private String messageToBeDisplayed;
    LinearLayout progressContainer;
    private RelativeLayout rl_game_alert_dialog_layout;
    private RummyTheme rummyTheme;
    private boolean receivedOpponentChallengeRequest;
    private GamePassItemAdapter gamePassItemAdapter;
    protected ApplicationContainer applicationContainer;
    private LinearLayout dotsLayout;

    private TextView header_title_tv;
    private EditText edtFeedback;
    private LottieAnimationView winningAnimationView;

    public void addCloseIcon(Dialog showalert, Context context) {
        ViewGroup layout = showalert.findViewById(R.id.title_header);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);


        // set dynamically added imgview
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.close_svg_icon);
        // The right margin keeps the icon off the header edge. Vertical centring comes from the
        // rules set above.
        layoutParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen._10sdp), 0);
        imageView.setLayoutParams(layoutParams);
        layout.addView(imageView, layoutParams);


        // Dialog type captured for the close handler
        final int gameAlertDialog = getDialogType();

        // close handler: the follow-up action depends on the popup type
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alert is cancelled only if it is still showing. The follow-up actions below
                // run either way.
                if (showalert != null && showalert.isShowing()) {
                    showalert.cancel();
                }
                // For type 35, closing redirects this table's fragment into the game with code
                // 100.
                if (gameAlertDialog == 35) {
                    applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).redirectTo(table, 100, GameConstants.Redirection.Game);
                }
                // For type 83, the fragment is told the wrong-show warning was closed. The same
                // click event is then sent to both CleverTap and the host callbacks.
                if (GameAlertDialog.dialogTypeOf(GameAlertDialog.this) == 83) {
                    baseGameFragment.onWrongShowWarningClosed(table);
                    CTEventSender.getInstance().pushEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningEvent(table, "Wrong Show", "Close", "Rummy_c_WarningPopUp_Click"));

                    ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Rummy_c_WarningPopUp_Click", CTEncoder.getInstance().buildWarningEvent(table, "Wrong Show", "Close", "Rummy_c_WarningPopUp_Click"));
                }

                if (GameAlertDialog.dialogTypeOf(GameAlertDialog.this) == 116) {
                    CTEventSender.getInstance().pushEvent("Rummy_c_WinPopupAction", CTEncoder.getInstance().buildWinnerActionEvent(table, "Single", "Close"));
                }
            }
        });
        // During a break the type 30 dialog hides its close icon, so the only way out is through
        // the dialog's own controls.
        if (getDialogType() == 30 && baseGameFragment.isOnBreak()) {
            imageView.setVisibility(View.GONE);
        }
    }

    public void showPlayAnotherDialog() {
        StringBuilder stringBuilder = new StringBuilder("Do you want to play another ");
        if (table.getGameConfig().isCash())
            stringBuilder.append("cash | ");
        String gameName = table.getGameName();
        // The internal name "SpinDeal1" is displayed as "Spin Rummy". Other names pass through
        // unchanged.
        if ((gameName).equalsIgnoreCase("SpinDeal1")) {
            gameName = "Spin Rummy";
        }
        // A beginner flag of "1", matched case-insensitively, prefixes the game name with
        // "Beginner's".
        if (table.getGameConfig().getBeginnerFlag().equalsIgnoreCase("1"))
            stringBuilder.append("Beginner's " + gameName);
        else
            stringBuilder.append(gameName);
        // Turbo and Sit&Go together produce one combined tag, so neither single tag is appended in
        // that case.
        if (table.getGameConfig().isTurbo() && table.getGameConfig().isSitAndGo())
            stringBuilder.append(" (Sit&Go | Turbo)");
        else if (table.getGameConfig().isTurbo()) {
            stringBuilder.append(" (Turbo)");
        } else if (table.getGameConfig().isSitAndGo()) {
            stringBuilder.append(" (Sit&Go)");
        }
        // For example, 6 players with fee 10 gives "... | 6 Player | Entry - 10 Table?".
        stringBuilder.append(" | ").append(table.getGameConfig().getPlayerCount()).append(" Player | ").append("Entry - " + table.getGameConfig().getEntryFee() + " Table?");
        GameActivity gameActivity = applicationContainer.getGameActivityForTable(table);
        if (gameActivity != null) {
            // Type 6 is the play-another prompt. It is built whenever the activity exists, but it
            // is shown, and the replay prepared, only when this table is the active one.
            GameAlertDialog gameAlertDialog = new GameAlertDialog(gameActivity, table, 6, stringBuilder.toString());
            if (table.getTableId().equalsIgnoreCase(baseGameFragment.getActiveTableId())) {
                TableUtil.getInstance().preparePlayAnother(table);
                gameAlertDialog.show();
            }
        }
    }

    /**
     * Falls back to DEFAULT when no fragment owns the table or when the lookup throws, for
     * instance when no activity is found.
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

    public void dismissResultFragment() {
        try {
            // The result timer is keyed by table id plus "-resultTimer". It is stopped before the
            // fragment closes so it cannot fire on a closed result.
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


    /**
     * Turns the dialog into a single OK prompt: the no button and the timer are hidden, and the
     * yes button becomes OK.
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

    public final void addSitOutLink(Dialog dialog) {
        try {
            // The sit-out link is added only for dialog type 30 while the fragment reports a
            // break. Any other dialog is left untouched.
            if (getDialogType() == 30 && baseGameFragment.isOnBreak()) {
                LinearLayout linearLayout = dialog.findViewById(R.id.progressContainer);
                String linkText = "To take a longer break, try Sit-Out.\nYou will be auto-dropped till you come back.";
                SpannableString spannableString = new SpannableString(linkText);

                // The clickable range must match the literal text. "To take a longer break, try "
                // is 28 characters, so 28 to 35 covers exactly the 7 characters of "Sit-Out".
                // Editing the sentence means recomputing both indexes.
                int startIndex = 28;
                int endIndex = startIndex + 7;

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // The sit-out request is resolved at click time through the container, so
                        // it targets whichever fragment currently owns this table.
                        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).requestSitOut(700);
                    }
                };
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView textView = new TextView(getContext());
                textView.setText(spannableString);
                textView.setGravity(Gravity.CENTER);
                // LinkMovementMethod is required for the ClickableSpan to receive taps. Without
                // it, the underlined text is inert.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setLinkTextColor(getContext().getResources().getColor(R.color.hyperlink_color));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                float topMar = (float) PlayerViewGroup.dpToPx(6, getContext());
                int sidemar = (int) PlayerViewGroup.dpToPx(10, getContext());
                layoutParams.setMargins(sidemar, (int) topMar, sidemar, 0);
                if (getContext().getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet"))
                    layoutParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(layoutParams);

                linearLayout.addView(textView);
                a23Logo.setVisibility(View.GONE);
                rl_game_alert_dialog_layout.setBackgroundResource(android.R.color.transparent);
                // Zero dim amount keeps the table behind the break popup undarkened.
                getWindow().setDimAmount(0);
                // NOT_TOUCH_MODAL lets touches outside the dialog reach the game window behind it.
                // Together with zero dim and the transparent background, the break popup leaves
                // the table visible and usable.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds every dot on each call. With no adapter the count is 0, and the row is hidden
     * whenever there are fewer than two items.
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
            // Dot size and margins are raw pixels, not dp, so dots look smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(22, 22));
            params.setMargins(4, 0, 4, 0);
            dots[i].setLayoutParams(params);
            // Only the dot whose index equals position is drawn as selected. A position outside
            // the range leaves every dot unselected.
            dots[i].setImageDrawable(ContextCompat.getDrawable(context, (i == position) ? R.drawable.gp_selected_dot : R.drawable.gp_default_dot));
            dotsLayout.addView(dots[i]);
        }
        dotsLayout.setVisibility(count <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Dismisses and also cancels the join-back timer, so no rejoin fires after the dialog is gone.
     */
    public final void dismissAndClear(View view) {
        dismiss();
        cancelJoinBackTimer();
    }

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
        // On the win popup, the cross goes to onWinPopupClosed instead of the dialog's generic
        // click handler.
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
        // The two opposite rotations cancel for the action container, so its text reads upright.
        // Its placement inside dialogRL is mirrored, and any other children of dialogRL appear
        // upside down.
        dialogRL.setRotation(-180);
        actionContainer.setRotation(-180);

        playPassView.setText("PlayPass Available");
        playPassView2.setVisibility(View.GONE);
        declarationTips.setVisibility(Button.GONE);
        ConstraintSet set = new ConstraintSet();
        set.clone(gamePassContainer);
        // The constraints re-anchor play-again to the container's left, end and top edges, since
        // the tips button beside it is hidden.
        set.connect(playAgain.getId(), ConstraintSet.LEFT, gamePassContainer.getId(), ConstraintSet.LEFT, 0);
        set.connect(playAgain.getId(), ConstraintSet.END, gamePassContainer.getId(), ConstraintSet.END);
        set.connect(playAgain.getId(), ConstraintSet.TOP, gamePassContainer.getId(), ConstraintSet.TOP);
        set.applyTo(gamePassContainer);

        GameDef gameJson = LobbyDecoder.getInstance().toGameDef(table.getGameConfig());
        // The PlayPass label is shown only when the player holds a pass for this game's gid.
        if (GamePassUtils.INSTANCE.hasGamePass(gameJson.getGid(), PlayerRepository.getGamePasses())) {
            playPassView.setVisibility(View.VISIBLE);
            // A dimension resource is applied as a raw pixel text size.
            int padding = (int) context.getResources().getDimensionPixelSize(R.dimen.playpass_available_text_size);
            playPassView.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding);
        } else {
            playPassView.setVisibility(View.GONE);
        }
        // gameJson is captured, so play-again uses the definition derived when the popup was
        // built.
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

    public final void dismissAndReset(View view) {
        dismiss();
        cancelJoinBackTimer();
    }

    public final void showDownloadDialog(String message1, final String activity,
                                         final String packageName, final File newVersionFile) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warning_layout);
        // The theme is read fresh each time, and every colour and background below is taken from
        // it.
        this.rummyTheme = DataRepository.INSTANCE.getRummyTheme();
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_inset);
        getWindow().setDimAmount(0.7f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        // This listener is replaced by the one set further down. Both return true for every key,
        // so back and other keys never close the upgrade dialog.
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
        // This replaces the earlier key listener. It consumes every key, including back, which is
        // only logged.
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
        // On tablets the popup is limited to half the screen width. For example, a 2000 px wide
        // screen gives a 1000 px dialog.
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
                // The dialog is cancelled before the install work runs, so it is gone even if that
                // work throws.
                cancel();
                // Only the "DownloadTask" caller triggers the install. For any other value, OK
                // just cancels the dialog.
                if ("DownloadTask".equalsIgnoreCase(activity)) {
                    try {
                        HashMap<String, Object> data = CTEncoder.getInstance().buildAppVersionEvent();
                        data.put("Trigger_Location", ConfigRummy.getInstance().getRummyCallbacks().getTriggerLocation());
                        CTEventSender.getInstance().pushEvent("PF_c_Downloadcompletedclick", data);
                        ConfigRummy.getInstance().getRummyCallbacks().trackEvent("PF_c_Downloadcompletedclick", CTEncoder.getInstance().buildAppVersionEvent());
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        // If the downloaded file is missing, the intent is still started without
                        // data. Only a log line marks the case.
                        if (newVersionFile.exists()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                newVersionFile.setReadable(true);
                                Uri apkURI = FileProvider.getUriForFile(context, packageName + ".provider", newVersionFile);
                                installIntent.setDataAndType(apkURI, "application/vnd.android.package-archive");
                            } else {
                                // Before N, the file is made readable by all users so the system
                                // installer can open it through a plain file URI.
                                newVersionFile.setReadable(true, false);
                                Uri apkURI = Uri.fromFile(newVersionFile);
                                installIntent.setDataAndType(apkURI, "application/vnd.android.package-archive");
                            }

                        } else {
                            DisplayUtils.getInstance().log("", "file not found after downloading");
                        }
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The read grant lets the installer open the FileProvider URI. Without it,
                        // the content URI is not accessible to the installer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        context.startActivity(installIntent);
                        // The app exits right after handing the APK to the installer.
                        ExitActivity.exitApplication(context);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        });
        try {
            // show() sits inside the try, so a failure to attach the window is printed and the
            // view events are not sent.
            show();
            HashMap<String, Object> data = CTEncoder.getInstance().buildAppVersionEvent();
            data.put("Trigger_Location", ConfigRummy.getInstance().getRummyCallbacks().getTriggerLocation());
            CTEventSender.getInstance().pushEvent("PF_c_Downloadcompletedpopupview", data);
            ConfigRummy.getInstance().getRummyCallbacks().trackEvent("PF_c_Downloadcompletedpopupview", CTEncoder.getInstance().buildAppVersionEvent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
