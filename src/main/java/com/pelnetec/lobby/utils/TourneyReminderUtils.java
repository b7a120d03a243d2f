/*
 * Adds and removes device calendar reminders for tourneys and tracks them in AppDataPref.
 * addTourneyReminder builds a CalendarModel from a tourney's status and dates and gets a calendar
 * from getCalendarId. It uses calendarEventExists to skip or replace an existing event, then calls
 * insertCalendarEvent. That method writes the event and its alert, stores the tourney ID, event
 * ID, mode and start time, shows a toast and restyles open tourney dialogs. removeTourneyReminder,
 * isReminderSaved and hasReminderForStartTime read those stored records, and deleteCalendarEvent
 * removes calendar rows.
 */
package com.pelnetec.lobby.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.GVHelper;
import com.pelnetec.Permissions.RuntimePermissionUtils;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.composelobyy.presentation.LobbyTourneysComposeFragment;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.lobby.dialog.PoolTourneyDialog;
import com.pelnetec.lobby.dialog.StakeTourneyDialog;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.pojo.tourney.CalendarModel;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.startup.ConfigRummy;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class TourneyReminderUtils {
    /**
     * getCalendarId returns this when no visible calendar is found or the lookup throws.
     */
    private static final long NO_CALENDAR_ID = -1000;
    /**
     * deleteCalendarEvent returns this when no row was deleted or the delete threw.
     */
    private static final long NO_EVENT_ID = -10000;
    private static TourneyReminderUtils instance;

    private final String TAG = getClass().getName();
    /**
     * Captured once when the singleton is built. insertCalendarEvent and isStartTimeInFuture use
     * it to reach the open dialogs and the last ping date.
     */
    ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    /**
     * Holds the most recent custom toast so that the next one can cancel it instead of queuing
     * behind it.
     */
    private Toast calendarToast;

    public static TourneyReminderUtils getInstance() {
        if (instance == null) {
            synchronized (TourneyReminderUtils.class) {
                instance = instance == null ? new TourneyReminderUtils() : instance;
            }
        }
        return instance;
    }

    /**
     * Uses the announced success text for an Announced status and the general text otherwise. When
     * the tourneys fragment exists, no stake or pool dialog is showing, and the source is the
     * fragment or the lobby activity, the fragment shows the message itself. Otherwise a custom
     * toast is inflated on the fragment's context, or on the current activity when there is no
     * fragment. The context is cast to Activity to get a layout inflater, and any failure is
     * logged rather than thrown.
     */
    public final void showCalendarToast(String tourneyStatus, String reminderSource) {

        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        LobbyTourneysComposeFragment lobbyTourneysFragment = applicationContainer.getLobbyTourneysComposeFragment();
        String deregisterMessage;
        if (tourneyStatus.equalsIgnoreCase("Announced")) {
            deregisterMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.CALENDAR_EVENT_SUCCESSFUL_TOAST_TEXT_ANNOUNCED);

        } else {
            deregisterMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.CALENDAR_EVENT_SUCCESSFUL_TOAST_TEXT);
        }

        if (lobbyTourneysFragment != null) {

            if (!isDialogShowing(applicationContainer) && (reminderSource.equalsIgnoreCase("LobbyTourneysFrag") ||
                    reminderSource.equalsIgnoreCase("RummyLobbyActivity"))) {
                lobbyTourneysFragment.onCalendarEventReceived(deregisterMessage, reminderSource);
            } else {
                try {
                    Context context = lobbyTourneysFragment.getContext();
                    //Cancel the existing toast before showing a new one
                    if (calendarToast != null) {
                        calendarToast.cancel();
                    }

                    int layout = R.layout.calender_reminder_toast_ui;
                    View layout1 = ((Activity) context).getLayoutInflater().inflate(layout, null);
                    TextView text = layout1.findViewById(R.id.tv_toast_massage);
                    text.setText(deregisterMessage);

                    Toast toast = new Toast(context);
                    toast.setDuration(Toast.LENGTH_LONG);
                    // The toast is long, anchored to the bottom edge and lifted 74 pixels.
                    toast.setGravity(Gravity.BOTTOM, 0, 74);
                    toast.setView(layout1);
                    toast.show();
                    calendarToast = toast;

                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppUtils.getInstance().logInfo(TAG, "Exception : " + ex.getMessage());
                }
            }
        } else {
            try {
                Context context = ConfigRummy.getInstance().getCurrentActivity();
                //Cancel the existing toast before showing a new one
                if (calendarToast != null) {
                    calendarToast.cancel();
                }
                int layout = R.layout.calender_reminder_toast_ui;
                View layout1 = ((Activity) context).getLayoutInflater().inflate(layout, null);
                TextView text = layout1.findViewById(R.id.tv_toast_massage);
                text.setText(deregisterMessage);
                Toast toast = new Toast(context);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 74);
                toast.setView(layout1);
                toast.show();
                calendarToast = toast;

            } catch (Exception ex) {
                ex.printStackTrace();
                AppUtils.getInstance().logInfo(TAG, "Exception : " + ex.getMessage());
            }
        }
    }

    /**
     * Inserts the event tagged with the device's default time zone. It then inserts an alert
     * reminder that fires getSelectedReminderValue minutes before DTSTART, linked by the new
     * event's row ID taken from the last segment of the returned URI.
     */
    public void insertCalendarEvent(Context context, long calId, CalendarModel calendarModel, String reminderSource) {
        try {
            ContentResolver cr = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, calendarModel.getEventStartTime());
            values.put(CalendarContract.Events.DTEND, calendarModel.getEndTime());
            values.put(CalendarContract.Events.TITLE, calendarModel.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, calendarModel.getDescription());
            values.put(CalendarContract.Events.CALENDAR_ID, calId);
            values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
            values.put(CalendarContract.Events.HAS_ALARM, true);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.EVENT_LOCATION, calendarModel.getEventLocation());

            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            long event_id = Long.parseLong(uri.getLastPathSegment());

            values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, event_id);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            values.put(CalendarContract.Reminders.MINUTES, calendarModel.getSelectedReminderValue());
            cr.insert(CalendarContract.Reminders.CONTENT_URI, values);

            // Reminders added from the tourney-end winnings dialog get no toast.
            if(!reminderSource.equalsIgnoreCase("TourneyEndWinningsDialog"))
                showCalendarToast(calendarModel.getTourneyStatus(), reminderSource);

            // Has its own try so that a preference failure still lets the dialog buttons update
            // below. isReminderSaved, hasReminderForStartTime and removeTourneyReminder match on
            // these four keys.
            try {
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("TOURNEY_ID", calendarModel.getTourneyID());
                eventMap.put("EVENT_ID", String.valueOf(event_id));
                eventMap.put("EVENT_MODE", calendarModel.getEventMode());
                eventMap.put("TOURNEY_START_TIME", String.valueOf(calendarModel.getTourneyStartTime()));

                AppDataPref.getInstance().addEvent(eventMap);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Update the reminder buttons of open stake and pool dialogs
            StakeTourneyDialog stakeTourneyDialog = applicationContainer.getStakeTourneyDialog();
            if (stakeTourneyDialog != null) {
                // START_MODE events restyle the remind-me button and ANNOUNCED_MODE events restyle
                // the status button, each with false. The pool dialog below does the same with its
                // remind-me and registration buttons.
                if (calendarModel.getEventMode().equalsIgnoreCase("START_MODE")) {
                    stakeTourneyDialog.styleButton(stakeTourneyDialog.getRemindMeButton(), false);
                }
                if (calendarModel.getEventMode().equalsIgnoreCase("ANNOUNCED_MODE")) {
                    stakeTourneyDialog.styleButton(stakeTourneyDialog.getTourneyStatusButton(), false);
                }
            }
            PoolTourneyDialog poolTourneyDialog = applicationContainer.getPoolTourneyDialog();
            if (poolTourneyDialog != null) {
                if (calendarModel.getEventMode().equalsIgnoreCase("START_MODE")) {
                    poolTourneyDialog.setButtonActiveStyle(poolTourneyDialog.getRemindMeButton(), false);
                }
                if (calendarModel.getEventMode().equalsIgnoreCase("ANNOUNCED_MODE")) {
                    poolTourneyDialog.setButtonActiveStyle(poolTourneyDialog.getRegistrationButton(), false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns early with a toast when getCalendarId finds no calendar. A tourney that is announced
     * and not registered gets a reminder at its registration-open time in ANNOUNCED_MODE, with a
     * zero-minute alert and the device ID as location. A tourney counts as not registered when
     * GVHelper finds nothing under its name. Any other tourney gets a reminder at its start time
     * in START_MODE, with a five-minute alert and the user ID as location. Any exception ends the
     * call without adding an event.
     */
    public void addTourneyReminder(Context context, TourneyGameDefStatus tourneyGameDefStatus, String reminderSource) {
        try {
            //Get the Calendar ID
            long calId = getCalendarId();
            if (calId == -1000) {
                Toast.makeText(context, "No calendars found. Please ensure at least one account has been added.", Toast.LENGTH_LONG).show();
                return;
            }

            //For checking if the tourney is Registered
            boolean isTourneyRegistered = GVHelper.INSTANCE.findGV(tourneyGameDefStatus.getTourneyName()) != null;
            //End of check

            //Get the Event Date
            String tourneyDate;
            SimpleDateFormat format1;
            // The two date fields arrive as text in different formats, so the parse pattern is
            // chosen together with the field.
            if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Announced") && !isTourneyRegistered) {
                tourneyDate = tourneyGameDefStatus.getAnnouncedToRegDate();
                format1 = new SimpleDateFormat("dd-MMM-yy HH:mm", Locale.US);
            } else {
                tourneyDate = tourneyGameDefStatus.getTourneyStartDate();
                format1 = new SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm ", Locale.US);
            }
            Date date1 = null;
            try {
                date1 = format1.parse(tourneyDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The parsed date is written out as slash-separated fields and rebuilt with the Date
            // field constructor in the default time zone. That constructor takes years since 1900
            // and a zero-based month, so a month field of 02 becomes index 1, while an hour field
            // of 18 stays 18.
            String formattedDate = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss", Locale.US).format(date1);
            String[] dateAndTime = formattedDate.split("/");

            int year = Integer.parseInt(dateAndTime[0]);
            int month = Integer.parseInt(dateAndTime[1]);
            int day = Integer.parseInt(dateAndTime[2]);
            int hour = Integer.parseInt(dateAndTime[3]);
            int min = Integer.parseInt(dateAndTime[4]);
            int sec = Integer.parseInt(dateAndTime[5]);

            Date date = new Date((year - 1900), (month - 1), day, hour, min, sec);
            long eventStartTime = date.getTime();
            //END

            //Get the Tourney Start Date
            String startTime = tourneyGameDefStatus.getTourneyStartDate();
            // The real start time is stored separately from the reminder time so that
            // hasReminderForStartTime can match on it later. Outside the
            // announced-and-unregistered case, both come from the same start date.
            long startTimeMillis = new SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm ", Locale.US).parse(startTime).getTime();

            //Create the Calendar Object
            CalendarModel calendarModel = new CalendarModel();
            calendarModel.setEventStartTime(eventStartTime);
            // Each event lasts five minutes; for example, a start of 18:30 ends at 18:35.
            calendarModel.setEndTime(eventStartTime + 5 * DateUtils.MINUTE_IN_MILLIS);
            calendarModel.setTitle("Acme " + tourneyGameDefStatus.getTourneyDesc() + " Tourney");
            calendarModel.setTourneyStartTime(startTimeMillis);
            // An announced tourney the player has registered for is stored with status reg, which
            // makes showCalendarToast use the general text rather than the announced text.
            if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Announced") && isTourneyRegistered)
                calendarModel.setTourneyStatus("reg");
            else
                calendarModel.setTourneyStatus(tourneyGameDefStatus.getTourneyStatus());

            String reminderDescription;
            String eventLocation;
            if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Announced") && !isTourneyRegistered) {
                //For Announced Tourney

                eventLocation = ConfigRummy.getInstance().getRummyCallbacks().getDeviceId();
                calendarModel.setEventMode("ANNOUNCED_MODE");
                reminderDescription = "Registration for the Acme " + tourneyGameDefStatus.getTourneyDesc() + ""
                        + StringManager.getInstance().getLobbyData().get(LobbyStrings.CALENDAR_DESCRIPTION_TEXT_FOR_ANNOUNCED) + eventLocation;
                calendarModel.setDescription(reminderDescription);
                calendarModel.setEventLocation(eventLocation);
                calendarModel.setSelectedReminderValue(0);
            } else {
                //For Running Tourney
                eventLocation = ConfigRummy.getInstance().getRummyCallbacks().getUserId();
                calendarModel.setEventMode("START_MODE");
                reminderDescription = " Acme " + tourneyGameDefStatus.getTourneyDesc() + ""
                        + StringManager.getInstance().getLobbyData().get(LobbyStrings.CALENDAR_DESCRIPTION_TEXT_FOR_REGISTERING)
                        + eventLocation;
                calendarModel.setDescription(reminderDescription);
                calendarModel.setEventLocation(eventLocation);
                calendarModel.setSelectedReminderValue(5);
            }
            // The tourney name serves as the tourney ID in both the stored records and later
            // lookups.
            calendarModel.setTourneyID(tourneyGameDefStatus.getTourneyName());

            // An event with the same title and start time stops the call here. One with the same
            // title but a different time is deleted inside calendarEventExists and replaced below.
            boolean eventExists = calendarEventExists(context, calendarModel);
            if (eventExists) {
                Toast.makeText(context,
                                "Calendar event already exists", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            insertCalendarEvent(context, calId, calendarModel, reminderSource);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Looks up events by exact title but inspects only the first row returned. A matching DTSTART
     * means the reminder already exists. A different DTSTART deletes that event so the caller can
     * insert a fresh one, and the method returns false. No rows, missing columns or a failed query
     * also give false. try-with-resources closes the cursor.
     */
    public boolean calendarEventExists(Context context, CalendarModel calendarModel) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = CalendarContract.Events.CONTENT_URI;
        final String[] proj = {CalendarContract.Events._ID, CalendarContract.Events.DTSTART};
        final String selection = CalendarContract.Events.TITLE + " = ?";
        final String[] selArgs =
                {calendarModel.getTitle()};

        boolean eventExists = false;
        try (Cursor cursor = cr.query(uri, proj, selection, selArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int calIDColumnIndex = cursor.getColumnIndex(CalendarContract.Events._ID);
                int calStartTimeColumnIndex = cursor.getColumnIndex(CalendarContract.Events.DTSTART);
                if (calIDColumnIndex != -1 && calStartTimeColumnIndex != -1) {
                    long eventId = cursor.getLong(calIDColumnIndex);
                    long startTime = cursor.getLong(calStartTimeColumnIndex);
                    if (startTime == calendarModel.getEventStartTime()) {
                        eventExists = true;
                    } else {
                        deleteCalendarEvent(eventId);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return eventExists;
    }

    /**
     * Deletes one event by row ID through the application context's resolver. It returns the ID
     * when at least one row was removed and NO_EVENT_ID otherwise. Stored records in AppDataPref
     * are left unchanged.
     */
    public final long deleteCalendarEvent(long event_id) {
        try {
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event_id);

            ContentResolver contentResolver = ConfigRummy.getInstance().getContext().getContentResolver();
            int rows = contentResolver.delete(uri, null, null);
            if (rows > 0)
                return event_id;
            else
                return NO_EVENT_ID;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return NO_EVENT_ID;
    }

    /**
     * Acts only when a stored record matches the model's tourney ID and mode. Every matching
     * stored event ID is deleted from the calendar. A record is dropped from AppDataPref only when
     * its calendar delete succeeded, so a record whose event is already gone stays stored.
     */
    public void removeTourneyReminder(CalendarModel calendarModel) {
        try {
            if (isReminderSaved(calendarModel)) {
                long event_id = 0;
                ArrayList<Long> eventList = new ArrayList<>();
                ArrayList<HashMap<String, String>> mEventList = AppDataPref.getInstance().getEventList();
                if (mEventList != null && mEventList.size() > 0) {
                    for (int i = 0; i < mEventList.size(); i++) {
                        HashMap<String, String> eventMap = mEventList.get(i);
                        if (eventMap.containsKey("TOURNEY_ID") && eventMap.get("TOURNEY_ID").equalsIgnoreCase(calendarModel.getTourneyID())
                                && eventMap.get("EVENT_MODE").equalsIgnoreCase(calendarModel.getEventMode())) {
                            eventList.add(Long.parseLong(eventMap.get("EVENT_ID")));
                        }
                    }
                }
                if (eventList.size() > 0) {
                    for (long eventId : eventList) {
                        event_id = deleteCalendarEvent(eventId);
                        if (event_id != NO_EVENT_ID) {
                            AppDataPref.getInstance().removeEvent(event_id);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prefers visible primary calendars; if there are none, it falls back to all visible calendars
     * sorted by ascending ID. It returns the first ID read, or NO_CALENDAR_ID when neither query
     * yields a row or anything throws.
     */
    public long getCalendarId() {
        long calId = 0;
        try {
            String[] projection = new String[]{
                    CalendarContract.Calendars._ID};
            ContentResolver cr = ConfigRummy.getInstance().getContext().getContentResolver();
            Uri uri = CalendarContract.Calendars.CONTENT_URI;
            String selection = CalendarContract.Calendars.VISIBLE + " = 1 AND "
                    + CalendarContract.Calendars.IS_PRIMARY + "=1";
            Cursor cursor = cr.query(uri, projection, selection, null, null);
            ArrayList<Long> calendarIds = new ArrayList<>();
            try {
                if (cursor != null) {
                    // The first cursor is closed before the fallback query replaces it, and the
                    // finally block closes whichever cursor is still open.
                    if (cursor.getCount() <= 0) {
                        cursor.close();
                        selection = CalendarContract.Calendars.VISIBLE + " = 1";
                        cursor = cr.query(uri, projection, selection, null, CalendarContract.Calendars._ID + " ASC");
                    }
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            long cldId = cursor.getLong(0);
                            calendarIds.add(cldId);
                        }
                        cursor.close();
                    }
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            if (calendarIds.size() != 0) {
                calId = calendarIds.get(0);
                return calId;
            } else {
                return NO_CALENDAR_ID;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return NO_CALENDAR_ID;
    }

    /**
     * Compares the tourney start with the server time from the last ping rather than the device
     * clock, and the two strings are parsed with different patterns. Equal times count as not in
     * the future, and a parse failure returns false.
     */
    public boolean isStartTimeInFuture(String tourneyStartTime) {
        DateFormat df = new SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm", Locale.US);
        String getDateTimeFromTouramentStartTime = tourneyStartTime;
        try {
            Date startTime = df.parse(getDateTimeFromTouramentStartTime);
            long startTimeMillis = startTime.getTime();
            String serverTime = applicationContainer.getPingDate().getPingDate();
            SimpleDateFormat tempformat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US);
            Date serverTimeInMillis = tempformat.parse(serverTime);
            long serverMilli = serverTimeInMillis.getTime();

            if (startTimeMillis > serverMilli) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * Returns true when any stored record has the same tourney ID and event mode, compared
     * ignoring case. A null or empty list gives false.
     */
    public boolean isReminderSaved(CalendarModel calendarModel) {
        try {
            ArrayList<HashMap<String, String>> mEventList = AppDataPref.getInstance().getEventList();
            if (mEventList != null && mEventList.size() > 0) {
                for (int i = 0; i < mEventList.size(); i++) {
                    HashMap<String, String> eventMap = mEventList.get(i);
                    if (eventMap.containsKey("TOURNEY_ID") && eventMap.get("TOURNEY_ID").equalsIgnoreCase(calendarModel.getTourneyID()) &&
                            eventMap.get("EVENT_MODE").equalsIgnoreCase(calendarModel.getEventMode()))
                        return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Also returns true when a stored record for the same tourney has the same start time in
     * milliseconds under any mode. So an ANNOUNCED_MODE record counts for a START_MODE lookup when
     * the start times match.
     */
    public boolean hasReminderForStartTime(CalendarModel calendarModel) {
        try {
            if (isReminderSaved(calendarModel)) return true;

            ArrayList<HashMap<String, String>> mEventList = AppDataPref.getInstance().getEventList();
            if (mEventList != null && mEventList.size() > 0) {
                for (int i = 0; i < mEventList.size(); i++) {
                    HashMap<String, String> eventMap = mEventList.get(i);
                    if (eventMap.containsKey("TOURNEY_START_TIME") && eventMap.get("TOURNEY_ID").equalsIgnoreCase(calendarModel.getTourneyID()) &&
                            eventMap.get("TOURNEY_START_TIME").equalsIgnoreCase(String.valueOf(calendarModel.getTourneyStartTime()))
                    ) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when either the read or the write calendar permission is granted.
     */
    public boolean hasCalendarPermission(Context currentContext){
        boolean isReadCalendarPermGranted;
        boolean isWriteCalendarPermGranted;

        isReadCalendarPermGranted = RuntimePermissionUtils.getInstance().isPermissionGranted(android.Manifest.permission.READ_CALENDAR, currentContext);
        isWriteCalendarPermGranted= RuntimePermissionUtils.getInstance().isPermissionGranted(android.Manifest.permission.WRITE_CALENDAR, currentContext);
        return isReadCalendarPermGranted || isWriteCalendarPermGranted;
    }

    /**
     * Returns true when the stake or the pool tourney dialog is showing. While either is up,
     * showCalendarToast uses a toast instead of handing the message to the fragment.
     */
    public final boolean isDialogShowing(ApplicationContainer applicationContainer) {
        Dialog stakeTourneyDialog = applicationContainer.getStakeTourneyDialog();
        Dialog poolTourneyDialog = applicationContainer.getPoolTourneyDialog();
        return (stakeTourneyDialog != null && stakeTourneyDialog.isShowing()) || (poolTourneyDialog != null && poolTourneyDialog.isShowing());
    }
}
