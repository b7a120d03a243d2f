/*
 * Shows a modal "Players Unavailable" prompt for one table when too few opponents were found, and
 * counts down the seconds given by the cancel model. The constructor builds the window, fills the
 * message map, lays out the views and starts the countdown, all through setUpDialog. "Continue
 * Waiting" reconnects the table and only closes the dialog. "Choose other Entry" and the timer's
 * expiry both go through closeAndRedirect: the button sends the player to the lobby, and the timer
 * exits the table. Every path out calls dismiss, which stops the timer so it cannot fire a second
 * redirect later.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.pojo.GameCancelModel;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.HashMap;

public class PlayerUnavailebleDialog extends GameImmersiveDialog {

   /**
    * Only the close icon is used here, and it is hidden; the logo is looked up but not changed.
    */
   private ImageView a23Logo, close;
    private Button yesButton;
    private Button noButton;

    private RelativeLayout root;
    private TextView header_title_tv;
    private TextView message;
    private RelativeLayout rl_game_alert_dialog_layout;
    private TextView timerTextView;
    /**
     * Maps the cancel message sent by the server to the text shown; the null key holds the
     * fallback entry used for unknown messages.
     */
    private HashMap<String, String> stringHashMap;

    Context context;

    /**
     * Cleared to null once cancelled, so the null checks elsewhere stop a second cancel.
     */
    public CountDownTimer redirectTimer;
    /**
     * Supplies the countdown length in seconds and the cancel message that selects the body text.
     */
    GameCancelModel redirectModel;


    /**
     * Connection changes leave the dialog alone; the countdown keeps running through a disconnect.
     */
    @Override
    public void onReconnected() {

    }

    @Override
    public void onDisconnected() {

    }

    public PlayerUnavailebleDialog(Context context, Table table, GameCancelModel model) {
        // Uses a translucent full-screen theme; the window is then resized and dimmed in
        // setUpDialog.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, PopUpElementType.PopUps);
        this.stringHashMap = new HashMap<>();
        this.context = context;
        this.redirectModel = model;
        // Runs inside the constructor, so the views, listeners and timer all exist as soon as the
        // dialog is created.
        setUpDialog();

    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // The timer is cancelled here because closeAndRedirect and the button handlers all
            // close the dialog through dismiss. A user choice made before expiry therefore stops
            // onFinish from also firing an "Auto Dismiss" exit.
            if (redirectTimer != null) {
                redirectTimer.cancel();
                redirectTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogDismissed() {
    }


    /**
     * Needs the content view to be set and stringHashMap to be filled first, which setUpDialog
     * does before calling this method.
     */
    public void setUpViews() {
        try {
            root = (RelativeLayout) findViewById(R.id.root);
            int transprentColor = context.getResources().getColor(R.color.transparent_color);
            root.setBackgroundColor(transprentColor);
            a23Logo = (ImageView) findViewById(R.id.dialogLogo);
            yesButton = (Button) findViewById(R.id.yes);
            noButton = (Button) findViewById(R.id.no);
            header_title_tv = (TextView) findViewById(R.id.header_title_tv);
            rl_game_alert_dialog_layout = (RelativeLayout) findViewById(R.id.rl_game_alert_dialog_layout);
            timerTextView = (TextView) findViewById(R.id.timertv);
            message = (TextView) findViewById(R.id.statusalert);
            timerTextView = (TextView) findViewById(R.id.timertv);
            close = (ImageView) findViewById(R.id.close);
            close.setVisibility(View.GONE);
            timerTextView.setVisibility(View.VISIBLE);

            // Starts the countdown before the rest of the layout work, so a later exception in
            // this try block does not stop it.
            startRedirectTimer(redirectModel.getTimer());
            CustomFontUtils.getInstance().setFont(context, timerTextView, 1);
            CustomFontUtils.getInstance().setFont(context, message, 2);

            String timerMsg = StringManager.getInstance().getGameData().get(GameStrings.GS_NO_OPP_TIMER_MSG);
            // Replaces the "<TIME>" placeholder with the model's seconds; a timer of 30 puts "30"
            // into the text and adds a leading asterisk.
            timerTextView.setText("*" + timerMsg.replace("<TIME>", redirectModel.getTimer() + ""));


            RelativeLayout rl = (RelativeLayout) findViewById(R.id.RL);
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
            rlParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The name is misleading: this is a 15sdp pixel offset that serves as the side margins
            // of the card and the top margin of the button row.
            int deviceType = context.getResources().getDimensionPixelOffset(R.dimen._15sdp);
            rlParams.setMargins(deviceType, 0, deviceType, 0);
            rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rl.setLayoutParams(rlParams);


            LinearLayout ll = new LinearLayout(context);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llParams.topMargin = deviceType;
            ll.setLayoutParams(llParams);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            rl.addView(ll);

            // A view that still has a parent cannot be added to another one, so each button is
            // removed from the RelativeLayout first. After this move, LinearLayout converts the
            // buttons' layout params, which is what makes the LinearLayout.LayoutParams casts
            // below valid.
            rl.removeView(yesButton);
            rl.removeView(noButton);
            ll.addView(yesButton);
            ll.addView(noButton);

            // size views by device type
            String deviceTypes = context.getResources().getString(R.string.deviceType);
            // Tablet sizing is chosen only when the deviceType string resource equals "tablet",
            // ignoring case; every other value uses the phone branch.
            if (deviceTypes.equalsIgnoreCase("tablet")) {
                DisplayUtils displayUtils = DisplayUtils.getInstance();
                Point point = displayUtils.getScreenSize(context, true);
                RelativeLayout.LayoutParams alertlayoutparam = (RelativeLayout.LayoutParams) rl_game_alert_dialog_layout.getLayoutParams();
                // On a tablet the alert card is 60% of the screen width; a screen 1920 px wide
                // gives a card 1152 px wide.
                alertlayoutparam.width = (int) (point.x * 0.6f);
                rl_game_alert_dialog_layout.setLayoutParams(alertlayoutparam);

                LinearLayout.LayoutParams yesParam = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
                // Width 0 with weight 1 on both buttons splits the row's width evenly between
                // them.
                yesParam.width = 0;
                yesParam.weight = 1;
                int leftMargin = context.getResources().getDimensionPixelOffset(R.dimen._15sdp);
                int rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._7sdp);
                // The margins mirror each other: 15sdp on the outer side and 7sdp on the inner
                // side of each button.
                yesParam.setMargins(leftMargin, 0, rightMargin, 0);
                yesButton.setLayoutParams(yesParam);

                LinearLayout.LayoutParams noParam = (LinearLayout.LayoutParams) noButton.getLayoutParams();
                noParam.width = 0;
                noParam.weight = 1;
                noParam.setMargins(rightMargin, 0, leftMargin, 0);
                noButton.setLayoutParams(noParam);

                header_title_tv.setLineSpacing(1.5f,1.3f);

                header_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._8sdp));
                yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._8sdp));
                noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._8sdp));
                timerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen._7sdp));

                message.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen._9sdp));

            } else {
                LinearLayout.LayoutParams yesParam = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
                yesParam.width = 0;
                yesParam.weight = 1;
                int margin = context.getResources().getDimensionPixelOffset(R.dimen._7sdp);
                // On phones the buttons have no outer margin and only a 7sdp margin on each inner
                // side, which leaves a 14sdp gap between them.
                yesParam.setMargins(0, 0, margin, 0);
                yesButton.setLayoutParams(yesParam);

                LinearLayout.LayoutParams noParam = (LinearLayout.LayoutParams) noButton.getLayoutParams();
                noParam.width = 0;
                noParam.weight = 1;
                noParam.setMargins(margin, 0, 0, 0);
                noButton.setLayoutParams(noParam);


                header_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.d_game_join_alert_text_size));
                yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._11sdp));
                noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._11sdp));
                timerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen._9sdp));
            }
            header_title_tv.setText("Players Unavailable");
            yesButton.setText("Continue Waiting");
            noButton.setText("Choose other Entry");

            String cancelType = redirectModel.getMessage(); //"min players not found"
            // Looks up the text by the model's message and falls back to the null-key entry. Both
            // entries hold GS_NO_OPP_MSG, so the same text is shown for any cancel message, and
            // also when the message is null.
            String messageText = stringHashMap.containsKey(cancelType) ? stringHashMap.get(cancelType) : stringHashMap.get(null);

            message.setText(messageText);

            try {
                CustomFontUtils.getInstance().setFont(getContext(), header_title_tv, 2);
                CustomFontUtils.getInstance().setFont(getContext(), yesButton, 2);
                CustomFontUtils.getInstance().setFont(getContext(), noButton, 2);

                // The styles are crossed: "Continue Waiting" gets the negative background and the
                // No text color, while "Choose other Entry" gets the yes selector and the yes text
                // color.
                yesButton.setBackgroundResource(R.drawable.generic_negative_button_bg);
                noButton.setBackgroundResource(R.drawable.generic_yes_button_selector);

                int yesMsgColor = context.getResources().getColor(R.color.Game_alert_dialog_yes_button_text_color);
                noButton.setTextColor(yesMsgColor);

                int noBtnColor = context.getResources().getColor(R.color.Game_alert_dialog_No_button_text_color);
                yesButton.setTextColor(noBtnColor);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The seconds are turned into milliseconds, and the timer ticks once a second; 30 gives a
     * 30000 ms countdown.
     */
    public void startRedirectTimer(int timeInSec) {
        try {
            redirectTimer = new CountDownTimer(timeInSec * 1000, 1000L) {
                @Override
                public void onFinish() {
                    // Expiry goes through the static helper with "ct_timer". Any action other than
                    // "btn_click" takes the "Auto Dismiss" branch of closeAndRedirect.
                    finishWithAction(PlayerUnavailebleDialog.this, "ct_timer");
                }

                @Override
                public void onTick(long l) {
                    // Integer division drops the fraction, so 29999 ms remaining is logged as 29.
                    long timeleft = l / 1000;
                    DisplayUtils.getInstance().log("CountdownTimer", String.valueOf(timeleft));
                }
            };
            redirectTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * isPlayer is true when the game fragment holds at least one player for the table, and it is
     * reported with the event. The call chain throws if no activity or fragment is found; isPlayer
     * then stays false and the rejoin and the dismiss still run.
     */
    private void onContinueWaitingClicked(View view) {
        try {
            boolean isPlayer = false;
            try {
                isPlayer = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(table)
                        .getFragmentForTable(table).getPlayers(table).size() > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event is sent before the reconnect and the dismiss, so it goes out even if
            // either of those steps throws.
            CTEventSender.getInstance().pushEvent("Rummy_c_playersnotfound_action",  CTEncoder.getInstance().buildTableActionEvent(table, "Continue Playing", isPlayer));

            // Reconnects the table as a Normal connection, so the player stays in the queue,
            // instead of closing or exiting the table.
            IOChannelUtilsKt.switchTableConnection(table, 0, GameConstants.ConnectionType.Normal, false, false, false, false);
            // Taps are blocked for 600 ms so a second tap cannot run the handler twice while the
            // dialog closes.
            disableButtonsTemporarily();
            dismiss();
            if (redirectTimer != null) {
                redirectTimer.cancel();
                redirectTimer = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onChooseEntryClicked(View view) {
        try {
            disableButtonsTemporarily();
            // "btn_click" makes closeAndRedirect log "Choose Other Entry" and close the table to
            // the lobby.
            closeAndRedirect("btn_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point used by the countdown's anonymous class to reach closeAndRedirect on the
     * dialog.
     */
    public static void finishWithAction(PlayerUnavailebleDialog dialog, String action) {
        dialog.closeAndRedirect(action);
    }

    public void disableButtonsTemporarily() {
        try {
            // Disable both buttons
            if (yesButton != null) {
                yesButton.setClickable(false);
            }
            if (noButton != null) {
                noButton.setClickable(false);
            }

            // Re-enable buttons after 600ms
            new Handler().postDelayed(this::enableButtons, 600);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void enableButtons() {
        if (yesButton != null) {
            yesButton.setClickable(true);
        }
        if (noButton != null) {
            noButton.setClickable(true);
        }
    }

    public final void closeAndRedirect(String action) {
        try {
            // Dismissing first stops the timer, so a timer-driven call cannot be followed by
            // another redirect.
            dismiss();
            BaseGameFragment inst = ((ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer()).getGameActivityForTable(table)
                    .getFragmentForTable(table);

            // If no fragment is found, the dialog only closes: no event is sent and the table is
            // left as it is.
            if (inst != null) {
                boolean isPlayer = inst.getPlayers(table).size() > 0;
                if ("btn_click".equalsIgnoreCase(action)) {
                    CTEventSender.getInstance().pushEvent("Rummy_c_playersnotfound_action",  CTEncoder.getInstance().buildTableActionEvent(table, "Choose Other Entry", isPlayer));
                    inst.closeTable(table, 100, GameConstants.Redirection.Lobby);
                } else {
                    CTEventSender.getInstance().pushEvent("Rummy_c_playersnotfound_action",  CTEncoder.getInstance().buildTableActionEvent(table, "Auto Dismiss", isPlayer));
                    // On expiry the table is exited with Game redirection if the fragment is
                    // resumed, and with None otherwise.
                    inst.exitTable(table, inst.isResumed ? GameConstants.Redirection.Game : GameConstants.Redirection.None);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setUpDialog() {
        try {
            // Must come before setContentView, because window features cannot be requested once
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.game_alert_dialog_layout);
            DisplayUtils displayUtils = DisplayUtils.getInstance();


            // to adjust width to fit screen size.
            if (displayUtils.shouldUseFullScreen(context)) {
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            getWindow().setDimAmount(0.7f);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Taps outside the dialog do nothing, so the buttons or the countdown are the only
            // ways to close it.
            setCanceledOnTouchOutside(false);

            // Filled before setUpViews, which reads this map to pick the message text.
            stringHashMap.put("min players not found", StringManager.getInstance().getGameData().get(GameStrings.GS_NO_OPP_MSG));
            stringHashMap.put(null, StringManager.getInstance().getGameData().get(GameStrings.GS_NO_OPP_MSG));

            setUpViews();

            // Listeners are attached after setUpViews has found the buttons; if a button was not
            // found, the call throws here and the outer catch logs it.
            noButton.setOnClickListener(view -> onChooseEntryClicked(view));
            yesButton.setOnClickListener(view -> onContinueWaitingClicked(view));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
