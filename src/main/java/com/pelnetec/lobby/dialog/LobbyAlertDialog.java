/*
 * Builds and shows a full-screen lobby alert whose title, buttons, close icon and body are chosen
 * by an integer dialog type, and routes button presses to actions for that type. Each constructor
 * stores its arguments and calls initDialog, which inflates the two-button layout, applies the
 * current RummyTheme, configures the views for the type and ends with show(). Both buttons share
 * onButtonClicked. For the positive button it sends lobby messages or analytics events, requests
 * permissions, calls host callbacks, or notifies an optional NoticeDialogListener. Tourney data
 * for types 17, 28 and 9010 is read from the shared ApplicationContainer at setup or press time.
 */
package com.pelnetec.lobby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.rensalia.models.RummyTheme;
import com.pelnetec.Permissions.RuntimePermissionUtils;
import com.pelnetec.R;
import com.pelnetec.clevertap.CalendarEvent;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.Constants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.TourneyGiftVoucherModel;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.FlavorUtils;
import com.pelnetec.startup.ConfigRummy;

/**
 * Every constructor ends by showing the dialog, so callers never call show() themselves. The type
 * passed in decides both the layout built in initDialog and the action taken in onButtonClicked,
 * so adding a type means adding a branch to both.
 */
public class LobbyAlertDialog extends ImmersiveDialog {

    private Context context;
    /**
     * Screen size from DisplayUtils, used only to size the panel on tablets.
     */
    private Point wh_params;
    private RelativeLayout parentContainer, dialogBody, relHeader;
    /**
     * Selects the layout variant and the positive action, and is compared against literal codes
     * such as 17, 26 and 9010 as well as against Constants values.
     */
    private int dialogType;
    private RelativeLayout relCheckBoxLayout;
    private ImageView imgCheck;
    private TextView tvCheck, alertTextTV;
    /**
     * Defaults to empty so the two-argument constructor still gives the body a non-null text; type
     * 8 rewrites it with support details, and type 17 sends it inside the register message.
     */
    private String messageToBeDisplayed = "";
    private Button yesButton, noButton;
    TextView header_title_tv;
    private ImageView logo, close;
    private RelativeLayout rl_warning_parent;
    private ImageView iv_close_warning;
    private TextView tv_warning_text;
    /**
     * Log tag used for the tourney register debug line.
     */
    private String TAG = getClass().getSimpleName();
    private boolean shouldMoveToEasyLobbyOnDismiss;
    private RummyTheme rummyTheme;
    /**
     * Shared container that supplies the gift-voucher tourney model, the calendar tourney status
     * and the stake tourney dialog read by this class.
     */
    private ApplicationContainer applicationContainer;

    /**
     * Shows an empty body, which suits types that fill the body themselves, such as 52.
     */
    public LobbyAlertDialog(Context context, int dialogType) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        initDialog();
    }

    /**
     * Only this constructor sets the listener, so types 26, 39, 40, 41 and the block types notify
     * a caller only when the dialog is built through it.
     */
    public LobbyAlertDialog(Context context, int dialogType, NoticeDialogListener listener, String messageToBeDisplayed) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.listener = listener;
        this.messageToBeDisplayed = messageToBeDisplayed;
        initDialog();
    }

    public LobbyAlertDialog(Context context, int dialogType, String message) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.messageToBeDisplayed = message;
        initDialog();
    }

    /**
     * Stores the flag next to the message; the rest of setup matches the three-argument
     * constructor.
     */
    public LobbyAlertDialog(Context context, int dialogType, String message, boolean shouldMoveToEasyLobbyOnDismiss) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.messageToBeDisplayed = message;
        this.shouldMoveToEasyLobbyOnDismiss = shouldMoveToEasyLobbyOnDismiss;
        initDialog();
    }

    /**
     * Configures every view in one pass and calls show() last, so each field it reads (dialogType,
     * messageToBeDisplayed, listener) must already be assigned by the constructor.
     */
    private void initDialog() {
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.two_button_dialog_layout);
        // The header row is hidden only by type 53.
        relHeader = (RelativeLayout) findViewById(R.id.title_header);
        // The window fills the screen and the themed window color acts as the backdrop, with
        // parentContainer centred on it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.lobby_alert_dialog_bg_window);
        // Outside touches and the back key cannot cancel; only types 17, 18 and 26 install a key
        // listener below that reacts to back.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        parentContainer = (RelativeLayout) findViewById(R.id.parentContainer);
        RelativeLayout viewButtonLayout = (RelativeLayout) findViewById(R.id.ll_responsebuttons);
        header_title_tv = (TextView) findViewById(R.id.header_title_tv);
        logo = (ImageView) findViewById(R.id.patteraj_icon);

        dialogBody = findViewById(R.id.dialogBody);

        // The warning panel views are used only by type 53.
        rl_warning_parent = findViewById(R.id.rl_warning_parent);
        iv_close_warning = findViewById(R.id.iv_close_warning);
        tv_warning_text = findViewById(R.id.tv_warning_text);
        alertTextTV = (TextView) findViewById(R.id.statusalert);
        yesButton = (Button) findViewById(R.id.positiveBtn);
        noButton = (Button) findViewById(R.id.negativeBtn);
        // Font failures are caught and printed, so a missing font does not stop the dialog from
        // showing.
        try {
            CustomFontUtils.getInstance().applyFont(context, header_title_tv, 2);
            CustomFontUtils.getInstance().applyFont(context, tv_warning_text, 2);
            CustomFontUtils.getInstance().applyFont(context, yesButton, 2);
            CustomFontUtils.getInstance().applyFont(context, noButton, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close = (ImageView) findViewById(R.id.closeDialog);
        alertTextTV.setGravity(Gravity.CENTER);
        wh_params = DisplayUtils.getInstance().getScreenDimensions(context, true);
        // On tablets the panel width is half the screen width: for example, a 1280 px wide screen
        // gives a 640 px panel. Phones keep the width from the layout.
        if ("tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
            RelativeLayout.LayoutParams parentContainerLayoutParam = (RelativeLayout.LayoutParams) parentContainer.getLayoutParams();
            parentContainerLayoutParam.width = (int) ((float) wh_params.x * 0.5f);
            parentContainer.setLayoutParams(parentContainerLayoutParam);
        }

        setCanceledOnTouchOutside(false);

        DataRepository instance = DataRepository.INSTANCE;
        rummyTheme = instance.getRummyTheme();

        // Theme colours and backgrounds are set first; type branches below may later override the
        // header colour, body colour or yes-button background.
        applyTheme();

        // The same resource applyTheme already gave the yes button; many type branches reapply it
        // after changing the button text.
        int yesTabletDrawable = rummyTheme.getYesButtonBackground();

        // Body text comes from the constructor message; types 8, 17, 52 and 53 later replace it or
        // move it.
        alertTextTV.setText(messageToBeDisplayed);
        // The YES and NO defaults remain only for types that never set button text, such as 17
        // when no gift-voucher model exists.
        yesButton.setText("YES");

        // For type 9010, the close icon calls showPermissionDialog for READ_CALENDAR with request
        // code 2021 and logs a Deny event. For other types it fires the negative button, whose
        // listener still runs when the button is hidden and dismisses through onButtonClicked; it
        // then dismisses directly.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogType == 9010) {
                    String[] mPermissions = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
                    RuntimePermissionUtils.getInstance().showPermissionDialog(mPermissions[0], 2021, context, false);
                    sendCalendarEvent("Deny", applicationContainer.getTourneyGameDefStatus());
                    dismiss();
                } else {
                    noButton.performClick();
                }
                dismiss();
            }
        });

        // Both listeners go through LobbyClickEventManager-backed CustomClickListner wrappers into
        // onButtonClicked, which tells the buttons apart by view id.
        CustomClickListner positiveButtonClickListener = new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View view) throws Exception {
                onButtonClicked(view);
            }
        };

        CustomClickListner negativeButtonClickListener = new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View view) throws Exception {
                onButtonClicked(view);
            }
        };

        yesButton.setOnClickListener(positiveButtonClickListener);
        noButton.setOnClickListener(negativeButtonClickListener);

        // The warning panel's close icon, shown for type 53, simply dismisses.
        iv_close_warning.setOnClickListener(view -> dismissOnClick(view));
        noButton.setText("NO");
        // The check row is used only by type 17 to show the tourney status line; its check image
        // is hidden there.
        relCheckBoxLayout = (RelativeLayout) findViewById(R.id.Checkbox_layout);
        imgCheck = (ImageView) findViewById(R.id.drg_check_iv);
        tvCheck = (TextView) findViewById(R.id.checktv);


        // For types 17 and 18, back dismisses but returns false, so the event is left unconsumed.
        // Type 26 stays open until a button or the close icon is used.
        if (dialogType == 17 || dialogType == 18 || dialogType == 26) {
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back is swallowed for type 26
                        if (dialogType == 26) {
                            return true;
                        }
                        dismiss();
                    }
                    return false;
                }
            });
        }

        // The switch covers the alert, exit, access and login types, and the if-chain below covers
        // the rest. A type matched by neither keeps the default YES/NO buttons and the constructor
        // message.
        switch (dialogType) {
            case 1:
                header_title_tv.setText("Alert");
                noButton.setVisibility(View.GONE);
                yesButton.setText("Ok");
                yesButton.setVisibility(View.VISIBLE);
                // With a single visible button, it is centred by alignButtonToCenter.
                alignButtonToCenter(yesButton);
                break;

            case 4:
                header_title_tv.setText("Exit");
                noButton.setVisibility(View.GONE);
                yesButton.setText("Ok");
                yesButton.setVisibility(View.VISIBLE);
                alignButtonToCenter(yesButton);
                break;

            case 5:
                header_title_tv.setText("Exit");
                yesButton.setText("Yes");
                yesButton.setVisibility(View.VISIBLE);
                noButton.setText("No");
                noButton.setVisibility(View.VISIBLE);
                // The exit confirmation hides the close icon, so the user must choose Yes or No.
                close.setVisibility(View.INVISIBLE);
                break;

            case 7:
                header_title_tv.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
                noButton.setVisibility(View.GONE);
                yesButton.setText("Ok");
                yesButton.setVisibility(View.VISIBLE);
                alignButtonToCenter(yesButton);
                break;

            case 8:
                header_title_tv.setText("Login Failed");
                noButton.setVisibility(View.GONE);
                yesButton.setText("Ok");
                yesButton.setVisibility(View.VISIBLE);
                alignButtonToCenter(yesButton);

                // Support placeholders are filled only when the message equals the localised
                // disabled-account text, ignoring case. messageToBeDisplayed must be non-null
                // here, because equalsIgnoreCase is called on it.
                String disableAccount = StringManager.getInstance().getLobbyData().get(LobbyStrings.LOGIN_ERROR_ACCOUNT_DISABLE);
                if (messageToBeDisplayed.equalsIgnoreCase(disableAccount)) {
                    String supportEmail = ConfigRummy.getInstance().getRummyCallbacks().getSupportEmail();
                    String supportNumber = ConfigRummy.getInstance().getRummyCallbacks().getSupportNumber();

                    messageToBeDisplayed = messageToBeDisplayed.replace("<SUPPORT_EMAIL>", supportEmail);
                    messageToBeDisplayed = messageToBeDisplayed.replace("<SUPPORT_NUMBER>", supportNumber);

                    // Passes alertTextTV and the substituted text to
                    // CommonMethods.setSupportMessage, together with the raw email and number.
                    CommonMethods.setSupportMessage(alertTextTV, messageToBeDisplayed, supportEmail, supportNumber, context);
                }
                break;
        }

        // Type 28 is a Yes/No confirmation without a close icon; its Yes opens the stake tourney
        // leaderboard in onButtonClicked.
        if (dialogType == 28) {
            yesButton.setText("Yes");
            noButton.setText("No");
            header_title_tv.setVisibility(View.VISIBLE);
            header_title_tv.setText("Confirmation");
            yesButton.setVisibility(View.VISIBLE);
            noButton.setVisibility(View.VISIBLE);
            close.setVisibility(View.INVISIBLE);
        } else if (dialogType == 17) {
            header_title_tv.setText("Confirmation");
            // If the gift-voucher model is null, only the header changes, and the default YES/NO
            // buttons and constructor message remain.
            TourneyGiftVoucherModel tgvModal = applicationContainer.getTgvModel();
            if (applicationContainer.getTgvModel() != null) {
                noButton.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);

                // Register stays enabled only while the status is Registering, Announced or Reg,
                // compared ignoring case. Any other status disables it at half opacity and shows
                // the mapped status: for example, "closed" displays "Tourney current status :
                // Completed".
                if (tgvModal.getTourneyStatus().equalsIgnoreCase("Registering") ||
                        tgvModal.getTourneyStatus().equalsIgnoreCase("Announced") ||
                        tgvModal.getTourneyStatus().equalsIgnoreCase("Reg")) {
                    yesButton.setEnabled(true);
                    yesButton.setAlpha(1f);
                    yesButton.setClickable(true);
                    relCheckBoxLayout.setVisibility(View.GONE);
                } else {
                    yesButton.setEnabled(false);
                    yesButton.setClickable(false);
                    yesButton.setAlpha(0.5f);
                    relCheckBoxLayout.setVisibility(View.VISIBLE);
                    imgCheck.setVisibility(View.GONE);

                    tvCheck.setVisibility(View.VISIBLE);
                    String tourneyStatus = mapTourneyStatus(tgvModal.getTourneyStatus());
                    tvCheck.setText("Tourney current status : " + tourneyStatus);
                    tvCheck.setTextColor(context.getResources().getColor(R.color.lobby_footer_active_txt));
                }

                yesButton.setVisibility(View.VISIBLE);
                yesButton.setText("Register");
                noButton.setText("Cancel");

                noButton.setBackgroundColor(context.getResources().getColor(R.color.ash));
                // The body becomes a register prompt: id, name and description on one line, then
                // the start date and time, then the localised disclaimer, separated by blank
                // lines.
                String message = "Do you want to register to Tourney:" + "\n" + tgvModal.getTourneyId() + " - " + tgvModal.getTourneyName() + " - " +
                        tgvModal.getDescription() + "\n\n" + "Start Date & Time : " + tgvModal.getStartDate() + ", " +
                        tgvModal.getStartTime() + "\n\n" + StringManager.getInstance().getLobbyData().get(LobbyStrings.DISCLAIMER_TEXT);
                alertTextTV.setText(message);
            }
        } else if (dialogType == 18) {
            // Registration failure shows one centred OK button and no close icon; back still
            // dismisses it through the key listener.
            header_title_tv.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
            noButton.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            yesButton.setText(StringConstants.OK);
            alignButtonToCenter(yesButton);
        } else if (dialogType == 26) {
            // The premium access upsell shows one centred buy-chips button. Yes forwards type 26
            // to the listener, and onSuccess also dismisses this type.
            yesButton.setVisibility(View.VISIBLE);
            noButton.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
            header_title_tv.setText("Premium Access");
            yesButton.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            yesButton.setBackgroundResource(yesTabletDrawable);
            alignButtonToCenter(yesButton);
        } else if (dialogType == Constants.FROM_LOBBY_PLAY) {
            header_title_tv.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.INFORMATION));
            yesButton.setText("Ok");
            yesButton.setVisibility(View.VISIBLE);
            noButton.setVisibility(View.GONE);
            alignButtonToCenter(yesButton);
        } else if (dialogType == 35) {
            header_title_tv.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
            yesButton.setText("Ok");
            noButton.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        } else if (dialogType == 39) {
            header_title_tv.setText("Premium access");
            yesButton.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            yesButton.setBackgroundResource(yesTabletDrawable);
            alignButtonToCenter(yesButton);
            noButton.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
        } else if (dialogType == Constants.REAL_GAMES_BLOCK
                || dialogType == Constants.PREMIUM_GAMES_WARNING
                || dialogType == Constants.TOURNEYS_BLOCK) {
            // The real-games block, premium-games warning and tourneys block share a single OK
            // button with no close icon. In onButtonClicked, only the two block types notify the
            // listener, and both report REAL_GAMES_BLOCK.
            header_title_tv.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
            yesButton.setText("Ok");
            yesButton.setBackgroundResource(yesTabletDrawable);
            noButton.setVisibility(View.GONE);
            alignButtonToCenter(yesButton);
            close.setVisibility(View.GONE);
        } else if (dialogType == Constants.SHOW_VALIDATOR_BLOCK) {
            header_title_tv.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
            yesButton.setText("Ok");
            yesButton.setBackgroundResource(yesTabletDrawable);
            noButton.setVisibility(View.GONE);
            alignButtonToCenter(yesButton);
            close.setVisibility(View.GONE);
        } else if (dialogType == Constants.SHOW_VALIDATOR_REACHED_MAX_LIMIT) {
            header_title_tv.setText("Max Limit");
            yesButton.setText("Ok");
            yesButton.setBackgroundResource(yesTabletDrawable);
            noButton.setVisibility(View.GONE);
            alignButtonToCenter(yesButton);
            close.setVisibility(View.GONE);
        } else if (dialogType == Constants.RUMMY_SCHOOL_REACHED_MAX_LIMIT) {
            header_title_tv.setText("Learn Rummy");
            yesButton.setText("Ok");
            yesButton.setBackgroundResource(yesTabletDrawable);
            noButton.setVisibility(View.GONE);
            alignButtonToCenter(yesButton);
            close.setVisibility(View.GONE);
        } else if (dialogType == 51) {
            // For mobile verification, Verify opens the host's reward screen after the generic
            // positive dismissal.
            noButton.setVisibility(View.GONE);
            yesButton.setText("Verify");
            yesButton.setVisibility(View.VISIBLE);
            header_title_tv.setText("Verify Mobile");
            yesButton.setBackgroundResource(yesTabletDrawable);
            alignButtonToCenter(yesButton);
            close.setVisibility(View.VISIBLE);
        } else if (dialogType == Constants.RUMMY_SCHOOL_BLOCK) {
            header_title_tv.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.RUMMY_SCHOOL_HEADER));
            yesButton.setText("OK");
            yesButton.setBackgroundResource(yesTabletDrawable);
            noButton.setVisibility(View.GONE);
            alignButtonToCenter(yesButton);
            close.setVisibility(View.GONE);
        } else if (dialogType == 9010) {
            // The calendar access prompt uses its own header and body colours and re-applies the
            // Allow button font with argument 3 instead of 2. Allow requests both calendar
            // permissions, while the close icon records a Deny.
            alertTextTV.setTextColor(context.getResources().getColor(R.color.calender_dialog_body_txt_color));
            header_title_tv.setText("Calendar Access");
            header_title_tv.setTextColor(context.getResources().getColor(R.color.calender_dialog_header_txt_color));
            noButton.setVisibility(View.GONE);
            yesButton.setText("Allow");
            yesButton.setBackgroundResource(yesTabletDrawable);
            yesButton.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
            CustomFontUtils.getInstance().applyFont(context, yesButton, 3);
            alignButtonToCenter(yesButton);
        } else if (dialogType == 501) {
            // Types 501, 40 and 41 share the add-cash layout with a close icon; 501 opens add-cash
            // itself, while 40 and 41 leave the action to the listener.
            header_title_tv.setText("Add Cash");
            yesButton.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            yesButton.setBackgroundResource(yesTabletDrawable);
            alignButtonToCenter(yesButton);
            noButton.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
        } else if (dialogType == 40) {
            header_title_tv.setText("Insufficient Balance");
            yesButton.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            yesButton.setBackgroundResource(yesTabletDrawable);
            alignButtonToCenter(yesButton);
            noButton.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
        } else if (dialogType == 41) {
            header_title_tv.setText("Insufficient Balance");
            yesButton.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            yesButton.setBackgroundResource(yesTabletDrawable);
            alignButtonToCenter(yesButton);
            noButton.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
        } else if (dialogType == 412) {
            header_title_tv.setText("Game Access");
            yesButton.setText("OK");
            yesButton.setBackgroundResource(yesTabletDrawable);
            noButton.setVisibility(View.GONE);
            alignButtonToCenter(yesButton);
            close.setVisibility(View.GONE);
        } else if (dialogType == 413) {
            header_title_tv.setText("Game Unavailable");
            yesButton.setText("OK");
            noButton.setVisibility(View.GONE);
            alignButtonToCenter(yesButton);
            close.setVisibility(View.GONE);
        } else if (dialogType == 52) {
            // The body is replaced by the localised freeroll add-cash text whatever the
            // constructor message was, and Add Cash opens add-cash tagged
            // "FreeRoll_limit_exceeded".
            header_title_tv.setText("Limit Exceeded");
            yesButton.setText("Add Cash");
            yesButton.setBackgroundResource(yesTabletDrawable);
            noButton.setVisibility(View.GONE);
            alignButtonToCenter(yesButton);
            alertTextTV.setText((CharSequence) StringManager.getInstance().getGameData().get(GameStrings.FREEROLL_ADD_CASH_JOIN_MORE_TOURNEY_TEXT));
            close.setVisibility(View.VISIBLE);
        } else if (dialogType == 53) {
            // Type 53 swaps the dialog for the compact warning panel: logo, header and body are
            // hidden, and the message is shown in tv_warning_text, closed by iv_close_warning.
            logo.setVisibility(View.GONE);
            relHeader.setVisibility(View.GONE);
            dialogBody.setVisibility(View.GONE);
            rl_warning_parent.setVisibility(View.VISIBLE);
            tv_warning_text.setText(messageToBeDisplayed);
        }
        // Shown last, so every view is configured before the dialog appears.
        show();
    }

    /**
     * Colours and drawables come from the RummyTheme resource ids; the no button keeps the fixed
     * generic selector whatever the theme.
     */
    private void applyTheme() {
        parentContainer.setBackgroundResource(R.drawable.lobby_alert_dialog_bg);
        logo.setImageResource(rummyTheme.getLogoRes());
        header_title_tv.setTextColor(context.getResources().getColor(rummyTheme.getHeaderTextColor()));
        alertTextTV.setTextColor(context.getResources().getColor(rummyTheme.getBodyTextColor()));
        close.setBackgroundResource(rummyTheme.getCloseIconRes());
        yesButton.setBackgroundResource(rummyTheme.getYesButtonBackground());
        noButton.setBackgroundResource(R.drawable.generic_no_button_selector);
        yesButton.setTextColor(context.getResources().getColor(rummyTheme.getButtonTextColor()));
        noButton.setTextColor(context.getResources().getColor(rummyTheme.getButtonTextColor()));
    }

    /**
     * Overridden success callback: only the premium access type 26 closes on success, and every
     * other type ignores it.
     */
    @Override
    public void onSuccess() {
        if (dialogType == 26) {
            dismiss();
        }
    }

    /**
     * Click target for the warning panel's close icon.
     */
    private void dismissOnClick(View view) {
        dismiss();
    }

    /**
     * The failure and close callbacks take no action for any type.
     */
    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {

    }

    /**
     * Callback for types whose positive action is left to the caller. actionType is the dialog
     * type, except that both block types report REAL_GAMES_BLOCK; the boolean result is not read
     * here.
     */
    public interface NoticeDialogListener {
        public boolean onNoticeAction(Dialog dialog, int actionType);
    }

    private NoticeDialogListener listener;

    /**
     * Hides the centerdummy view, clears the side margins and centres the button horizontally in
     * its RelativeLayout parent. It does not hide the other button, so callers hide that one
     * themselves.
     */
    public void alignButtonToCenter(Button button) {
        findViewById(R.id.centerdummy).setVisibility(View.GONE);
        RelativeLayout.LayoutParams viewYesParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
        viewYesParams.leftMargin = 0;
        viewYesParams.rightMargin = 0;
        viewYesParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        button.setLayoutParams(viewYesParams);
    }

    /**
     * Returns the type fixed at construction; nothing in this class assigns it afterwards.
     */
    public int getDialogType() {
        return dialogType;
    }

    /**
     * Normalises status aliases ignoring case: for example, "run" gives "Running", "close" gives
     * "Completed" and "cancel" gives "Cancelled". Unmatched values such as "Paused" are returned
     * unchanged, and the input must be non-null.
     */
    public final String mapTourneyStatus(String tourneyStatus) {
        String mappedStatus = "";
        if (tourneyStatus.equalsIgnoreCase("closed") ||
                tourneyStatus.equalsIgnoreCase("close")) {
            mappedStatus = "Completed";
        } else if (tourneyStatus.equalsIgnoreCase("Registering") ||
                tourneyStatus.equalsIgnoreCase("Reg")) {
            mappedStatus = "Registering";
        } else if (tourneyStatus.equalsIgnoreCase("Running") ||
                tourneyStatus.equalsIgnoreCase("run")) {
            mappedStatus = "Running";
        } else if (tourneyStatus.equalsIgnoreCase("Break")) {
            mappedStatus = "Break";
        } else if (tourneyStatus.equalsIgnoreCase("cancel") ||
                tourneyStatus.equalsIgnoreCase("Cancelled")) {
            mappedStatus = "Cancelled";
        } else if (tourneyStatus.equalsIgnoreCase("Announced")) {
            mappedStatus = "Announced";
        } else if (tourneyStatus.equalsIgnoreCase("full")) {
            mappedStatus = "Full";
        } else
            mappedStatus = tourneyStatus;

        return mappedStatus;
    }

    /**
     * The positive button always dismisses first, then runs the action for its type, and the
     * negative button only dismisses. Listener types call the listener after that first dismiss,
     * so the callback sees an already dismissed dialog.
     */
    public final void onButtonClicked(View v) {
        if (v.getId() == R.id.positiveBtn) {
            dismiss();
            if (v.getId() == R.id.no) {
                dismiss();
            } else if (dialogType == 7) {
                dismiss();
            } else if (dialogType == 17) {
                // Builds the register message from the tourney id, the constructor message, "NA"
                // and the "lobby_Tourney" tag, then sends it on the Lobby channel. It sets the
                // container's gv-lobby-dialog-shown flag and logs the same register event to
                // CTEventSender and the host's logAppEvent. getTgvModel() must be non-null here.
                LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
                String tourneyPoolRegisterMessage = lobbyEncoder.buildTourneyRegisterMessage(applicationContainer.getTgvModel().getTourneyId(), messageToBeDisplayed,
                        "NA", "lobby_Tourney");
                DisplayUtils.getInstance().logDebug(TAG, "tourneypoolregister" + tourneyPoolRegisterMessage);
                applicationContainer.setIsGvLobbyDialogShown(true);
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby", tourneyPoolRegisterMessage);
                CTEventSender.getInstance().sendEvent("Rummy_c_TourneyCardRegister", CTEncoder.getInstance().buildGiftTourneyEvent(applicationContainer.getTgvModel()));
                ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Rummy_c_TourneyCardRegister", CTEncoder.getInstance().buildGiftTourneyEvent(applicationContainer.getTgvModel()));
                dismiss();
            } else if (dialogType == 26) {
                if (listener != null)
                    listener.onNoticeAction(this, dialogType);
                dismiss();
            } else if (dialogType == Constants.FROM_LOBBY_PLAY) {
                dismiss();
            } else if (dialogType == 28) {
                // Opens the leaderboard only if the container still holds a stake tourney dialog;
                // this branch adds no second dismiss.
                StakeTourneyDialog stakeTourneyDialog = applicationContainer.getStakeTourneyDialog();
                if (stakeTourneyDialog != null) {
                    stakeTourneyDialog.openLeaderBoardWebList();
                }
            } else if (dialogType == 35) {
                dismiss();
            } else if (dialogType == 39) {
                // Forwards type 39 to the listener, if one was given, before closing.
                if (listener != null)
                    listener.onNoticeAction(this, dialogType);
                dismiss();
            } else if (dialogType == Constants.REAL_GAMES_BLOCK || dialogType == Constants.TOURNEYS_BLOCK) {
                if (listener != null)
                    listener.onNoticeAction(this, Constants.REAL_GAMES_BLOCK);
                dismiss();
            } else if (dialogType == Constants.PREMIUM_GAMES_WARNING) {
                dismiss();
            } else if (dialogType == Constants.SHOW_VALIDATOR_BLOCK) {
                dismiss();
            } else if (dialogType == Constants.SHOW_VALIDATOR_REACHED_MAX_LIMIT) {
                dismiss();
            } else if (dialogType == Constants.RUMMY_SCHOOL_REACHED_MAX_LIMIT) {
                dismiss();
            } else if (dialogType == Constants.RUMMY_SCHOOL_BLOCK) {
                dismiss();
            } else if (dialogType == 51) {
                // Verification hands off to the host screen; the dialog was already dismissed
                // above.
                ConfigRummy.getInstance().getRummyCallbacks().showRewardScreen(context);
            } else if (dialogType == 8) {
                // The login-failed OK exits with code 0, but only for platform app types;
                // otherwise the dialog just closes.
                if (ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
                    ConfigRummy.getInstance().handleExit(0);
                }
            } else if (dialogType == 9010) {
                // Requests the read and write calendar permissions under request code 2021, the
                // same code the close icon uses, and logs Allow.
                String[] mPermissions = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
                RuntimePermissionUtils.getInstance().requestPermissions(mPermissions, 2021, context);
                sendCalendarEvent("Allow", applicationContainer.getTourneyGameDefStatus());
            } else if (dialogType == 5) {
                // The exit confirmation's Yes calls handleExit with 2, unlike the login-failed
                // exit, which passes 0.
                ConfigRummy.getInstance().handleExit(2);
            } else if (dialogType == 501) {
                // Opens add-cash with a null source here, versus "FreeRoll_limit_exceeded" for
                // type 52.
                ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, null);
                dismiss();
            } else if (dialogType == 40) {
                if (listener != null)
                    listener.onNoticeAction(this, dialogType);
                dismiss();
            } else if (dialogType == 41) {
                if (listener != null)
                    listener.onNoticeAction(this, dialogType);
                dismiss();
            } else if (dialogType == 412) {
                dismiss();
            } else if (dialogType == 52) {
                ConfigRummy.getInstance().getRummyCallbacks().openAddCash(context, 0, "FreeRoll_limit_exceeded");
                dismiss();
            }
        }
        // Checked separately from the positive branch; negative presses, including those fired by
        // the close icon, only dismiss.
        if (v.getId() == R.id.negativeBtn) {
            dismiss();
        }
    }

    /**
     * Builds a calendar-access event from the tourney definition, setting the registration date
     * from the announced-to-registration date only when the status is Announced and otherwise
     * "NA". The encoded payload goes to both CTEventSender and the host's logAppEvent. Any
     * exception, including one from a null selectedGame, is caught and printed, so the button flow
     * continues.
     */
    public final void sendCalendarEvent(String whichButton, TourneyGameDefStatus selectedGame) {
        try {
            CalendarEvent calendarEvent = new CalendarEvent();
            calendarEvent.setTourneyId(selectedGame.getTourneyName());
            calendarEvent.setTourneyName(selectedGame.getTourneyName());
            calendarEvent.setTourneyStartTime(selectedGame.getTourneyStartDate());
            if (selectedGame.getTourneyStatus().equalsIgnoreCase("Announced")) {
                calendarEvent.setTourneyRegDate(selectedGame.getAnnouncedToRegDate());
            } else {
                calendarEvent.setTourneyRegDate("NA");
            }

            CTEventSender.getInstance().sendEvent("Allow_calendar access", CTEncoder.getInstance().buildCalendarAccessEvent(whichButton, calendarEvent));
            ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Allow_calendar access", CTEncoder.getInstance().buildCalendarAccessEvent(whichButton, calendarEvent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
