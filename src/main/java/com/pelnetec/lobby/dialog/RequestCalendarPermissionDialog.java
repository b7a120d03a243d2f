/*
 * Asks the user for calendar access in a small dimmed dialog and reports the choice as an
 * analytics event. The constructor stores the type and message and builds the view at once, so
 * callers only need to call show(). For type 9010, Allow requests calendar read and write
 * permission, while close records a Deny and opens a second instance of type 2022 that shows a
 * lobby-configured denial message with a single Ok button. Any other type gets the message and
 * fonts but no title or listeners.
 */
package com.pelnetec.lobby.dialog;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.Permissions.RuntimePermissionUtils;
import com.pelnetec.R;
import com.pelnetec.clevertap.CalendarEvent;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;

public class RequestCalendarPermissionDialog extends ImmersiveDialog {


    private Context context;
    /**
     * Selects the layout variant in initView; only 9010 and 2022 are handled.
     */
    private int dialogType;
    private TextView headerTitleTV, statusAlertTV;
    private Button yesButton, noButton;
    private ImageView close;
    ApplicationContainer applicationContainer;
    /**
     * Set from the constructor before initView runs, so the message text is in place when the view
     * is built.
     */
    private String messageToBeDisplayed = "";
    HashMap<String, String> messageMap = new HashMap<>();

    public RequestCalendarPermissionDialog(Context context, int dialogType, String messageToDisplay) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.messageToBeDisplayed = messageToDisplay;
        initView();
    }

    private void initView() {
        // Fetched before the listeners are wired because both decision handlers read the current
        // tourney status from it.
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.request_calendar_permission);
        getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A dim of 0.7 darkens the screen behind the wrap-content dialog, and the FLAG_DIM_BEHIND
        // flag makes the dim take effect.
        getWindow().setDimAmount(0.7f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);

        headerTitleTV = (TextView) findViewById(R.id.header_title_tv);
        statusAlertTV = (TextView) findViewById(R.id.statusalert);
        close = (ImageView) findViewById(R.id.closeDialog);
        yesButton = (Button) findViewById(R.id.positiveBtn);
        noButton = (Button) findViewById(R.id.negativeBtn);
        statusAlertTV.setText(messageToBeDisplayed);
        headerTitleTV.setTextColor(context.getResources().getColor(R.color.calender_dialog_header_txt_color));
        // Font failures are caught so the dialog still builds with default typefaces.
        try {
            CustomFontUtils.getInstance().applyFont(context, headerTitleTV, 3);
            CustomFontUtils.getInstance().applyFont(context, yesButton, 3);
            CustomFontUtils.getInstance().applyFont(context, noButton, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The negative button is hidden for every type; only the positive button and the close
        // icon are used.
        noButton.setVisibility(View.GONE);
        if (dialogType == 9010) {
            headerTitleTV.setText("Calendar Access");
            yesButton.setText("Allow");
            yesButton.setBackgroundResource(R.drawable.generic_yes_button_selector);
            yesButton.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Deny event is sent before dismissing. The follow-up dialog uses the same
                    // context and a message looked up from the lobby strings.
                    trackDecision(RequestCalendarPermissionDialog.this, "Deny", applicationContainer.getTourneyGameDefStatus());
                    dismiss();
                    String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.RUNTIME_PERMISSION_CALENDAR_ACCESS);
                    new RequestCalendarPermissionDialog(context, 2022, message).show();
                }
            });
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] permissionsToRequest = new String[] {
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR
                    };
                    // Requests both calendar permissions with 2022 as the request code, the same
                    // value used as the denial dialog type.
                    RuntimePermissionUtils.getInstance().requestPermissions(permissionsToRequest, 2022, context);
                    // track decision
                    trackDecision(RequestCalendarPermissionDialog.this, "Allow", applicationContainer.getTourneyGameDefStatus());
                    dismiss();
                }
            });
        } else if (dialogType == 2022) {
            headerTitleTV.setText("Calendar Access Denied");
            yesButton.setText("Ok");
            close.setVisibility(View.GONE);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * A static entry point that forwards to the instance's private event sender, so listeners can
     * report through the dialog they belong to.
     */
    public static void trackDecision(RequestCalendarPermissionDialog calendarPermissionDialog, String s, TourneyGameDefStatus tourneyGameDefStatus) {
        calendarPermissionDialog.sendCalendarEvent(s, tourneyGameDefStatus);
    }

    private void sendCalendarEvent(String clickType, TourneyGameDefStatus tourneyGameDefStatus) {
        try {
            CalendarEvent calendarEvent = new CalendarEvent();
            // The event's id is filled from getTourneyName, its name from getTourneyDesc and its
            // start time from the start date.
            calendarEvent.setTourneyId(tourneyGameDefStatus.getTourneyName());
            calendarEvent.setTourneyName(tourneyGameDefStatus.getTourneyDesc());
            calendarEvent.setTourneyStartTime(tourneyGameDefStatus.getTourneyStartDate());
            // A registration date is sent only when the status is "Announced", matched
            // case-insensitively. Any other status reports "NA".
            if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Announced"))
                calendarEvent.setTourneyRegDate(tourneyGameDefStatus.getAnnouncedToRegDate());
            else
                calendarEvent.setTourneyRegDate("NA");
            // The same event name and payload go to two sinks: the CleverTap sender and the host
            // app's analytics callback. The payload is built separately for each.
            CTEventSender.getInstance().sendEvent("Allow_calendar access",
                    CTEncoder.getInstance().buildCalendarAccessEvent(clickType, calendarEvent));
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Allow_calendar access",
                    CTEncoder.getInstance().buildCalendarAccessEvent(clickType, calendarEvent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {
    }
}
