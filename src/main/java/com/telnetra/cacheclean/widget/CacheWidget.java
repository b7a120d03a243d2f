/*
 * Keeps a home-screen widget showing the total cache size found and how many packages have
 * non-empty caches, refreshed either from pushed values or by a background scan. Values pushed
 * through sendNotifyBroadcast or saveWidgetState are stored in the "widgetsp" preferences with a
 * timestamp, and then an update broadcast reaches onUpdate, which draws the stored values if they
 * are under 10 seconds old. Any other update starts a scan service (a JobIntentService on Oreo and
 * later, an IntentService before). The service measures caches with SizeGetter and redraws through
 * buildRemoteViews, while onUpdate arms the alarm that WidgetUpdateAlarm handles to repeat the
 * scan.
 */
package com.telnetra.cacheclean.widget;

import air.com.ace2three.mobile.cash.R;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;

import com.telnetra.cacheclean.main;

import app.core.common.shared.base.support.lib.kit.module.tools.util.device.VersionCheck;

import java.util.Date;

public class CacheWidget extends AppWidgetProvider {


    // The time argument is not used; the next update is always 3.5 hours from now.
    public static void scheduleWidgetAlarm(Context context, long time) {

        // The PendingIntent is identified by this component and request code 0, so onDisabled can
        // build an equal one to cancel it.
        Intent intent1 = new Intent(context, WidgetUpdateAlarm.class);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);

        // Cancelling first replaces any pending alarm, so repeated calls leave a single scheduled
        // update rather than several.
        alarmManager.cancel(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 12600000 ms is 3.5 hours. On API 23 and later the exact alarm may fire during Doze.
            // RTC is not a wakeup type, so if the device is asleep at that time the alarm is
            // delivered when it next wakes.
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + 12600000L,
                    pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 to 22 the exact alarm is one-shot, so the next one is set when
            // WidgetUpdateAlarm runs.
            alarmManager.setExact(AlarmManager.RTC, System.currentTimeMillis() + 12600000L, pendingIntent);
        } else {
            // Before API 19 a repeating alarm with the same 3.5-hour period is used, so it keeps
            // firing on its own; each later call cancels it and arms it again.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 12600000L,
                    12600000L, pendingIntent);
        }
        Log.d("aaa", "widget schedule at" + new Date(System.currentTimeMillis() + 12600000L));
    }

    /**
     * Stores the latest size and count with the current time, then triggers onUpdate. The
     * timestamp lets onUpdate, within 10 seconds, draw these stored values instead of starting a
     * new scan.
     */
    public static void saveWidgetState(Context context, long size, int num) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("widgetsp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("lastwidget", System.currentTimeMillis());
        editor.putLong("widgetsize", size);
        editor.putInt("widgetnum", num);
        // apply updates the in-memory preferences at once, so the onUpdate triggered next reads
        // these values even if the disk write is still pending.
        editor.apply();

        sendUpdateBroadcast(context);
    }


    /**
     * Runs when the last widget instance is removed. It cancels the scan alarm with a
     * PendingIntent equal to the one from scheduleWidgetAlarm, so no further scans are scheduled.
     */
    @Override
    public void onDisabled(Context context) {
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(context, WidgetUpdateAlarm.class), PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pi);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the values to this provider under a custom action together with the current widget
     * ids. onReceive stores them, and that in turn triggers the redraw.
     */
    public static void sendNotifyBroadcast(Context context, long size, int num) {
        Intent intent = new Intent(context, CacheWidget.class);
        intent.setAction("notify.widget.action");
        intent.putExtra("size", size);
        intent.putExtra("num", num);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CacheWidget.class));
        intent.putExtra("appWidgetIds", appWidgetIds);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // Only the custom action is handled here. Every intent, including that one, is then passed
        // to AppWidgetProvider, which dispatches the standard widget actions such as the update
        // sent by saveWidgetState.
        if (intent != null && intent.getAction().equals("notify.widget.action")) {
            long size = intent.getLongExtra("size", 0);
            int num = intent.getIntExtra("num", 0);
            saveWidgetState(context, size, num);
        }
        super.onReceive(context, intent);
    }

    /**
     * Chooses between the stored values and a fresh scan by the age of the "lastwidget" timestamp.
     * With no timestamp stored, the default -1 makes the age larger than 10000 ms, so the first
     * update always scans.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("widgetsp", Context.MODE_PRIVATE);
        // Example: saveWidgetState at time T writes lastwidget = T and broadcasts an update at
        // once; onUpdate at T + 50 ms sees 50 < 10000 and draws the stored values.
        if (System.currentTimeMillis() - sharedPreferences.getLong("lastwidget", -1) < 10000) {
            long size = sharedPreferences.getLong("widgetsize", 0);
            int num = sharedPreferences.getInt("widgetnum", 0);
            try {
                RemoteViews remoteViews = buildRemoteViews(context, size, num);
                ComponentName widgetComponent = new ComponentName(context, getProviderClass());
                AppWidgetManager name = AppWidgetManager.getInstance(context);
                // Updates every instance of this provider by component, not just the ids passed in
                // appWidgetIds.
                name.updateAppWidget(widgetComponent, remoteViews);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        } else {
            Log.d("aaa", "widget update by system");
            // A system-triggered update starts a scan and arms the 3.5-hour alarm again; the scan
            // redraws the widget later, from the service.
            if (VersionCheck.isOreoOrLater()) {
                widget_service_oreo.startWork(context,new Intent(context, widget_service_oreo.class));
            } else {
                context.startService(new Intent(context, widget_service.class));
            }
            scheduleWidgetAlarm(context, System.currentTimeMillis());
        }

    }


    /**
     * Gives the component class used to address all widget instances in updateAppWidget.
     */
    public static Class getProviderClass() {
        return CacheWidget.class;
    }

    /**
     * Converts a byte count to a short text with KB, MB or GB, dividing by 1024 while the value
     * exceeds 900; values below 1024 bytes return "0" with no unit. Example: 5,000,000 bytes
     * becomes 4882.8 KB and then 4.77 MB with suffix 1, giving "5MB" when getIntSize is true and
     * "4.77MB" otherwise.
     */
    public static String formatSize(long size, boolean getIntSize){
        float finalResult = size;
        int suffix = 0;

        if(finalResult < 1024){
            return "0";
        }else if(finalResult > 900){
            // bytes to KB, which is the first suffix
            finalResult = finalResult / 1024 ;
        }
        if(finalResult > 900){
            // Because the threshold is 900, a value can fall below 1 here. For example, 942,080
            // bytes is 920 KB, which becomes 0.898 MB and is shown as "0.90MB" by the branch
            // below.
            finalResult = finalResult / 1024 ;
            suffix++;
        }
        if(finalResult > 900){
            finalResult = finalResult / 1024 ;
            suffix++;
        }
        String str="";



        // Values under 1 keep two decimals whatever the unit. Otherwise KB has no decimals, GB has
        // two, and MB depends on getIntSize.
        if (finalResult < 1) {
            str = String.format("%.2f", finalResult);
        } else {
            if (suffix == 0) {
                str = String.format("%.0f", finalResult);
            }

            if (suffix >= 2) {
                str = String.format("%.2f", finalResult);
            }

            if (suffix == 1) {
                if (getIntSize) {
                    str = String.format("%.0f", finalResult);
                } else {
                    str = String.format("%.2f", finalResult);
                }

            }
        }


        String value = str;
        // The unit follows suffix: 0 gives KB, 1 gives MB, 2 gives GB.
        if (suffix == 0) {
            value += "KB";
        } else if (suffix == 1) {
            value += "MB";
        } if (suffix == 2) {
            value += "GB";
        } else {
            value += "";
        }

        // Drops a zero fraction, so "3.00GB" becomes "3GB".
        value = value.replace(".00", "");

        return value;
    }


    /**
     * Wraps the text in an HTML font tag for Html.fromHtml: orange when value is positive, dark
     * grey for zero or less.
     */
    public static String colorize(long value, String asString) {
        return "<font color='" + (value > 0 ? "#f4511e" : "#333333") + "'>" + asString + "</font>";
    }


    /**
     * Builds the widget view. A positive size shows the coloured size text, the "clean" icon and
     * the package count; otherwise it shows the "cleaned" icon and hides the count. Tapping the
     * widget opens main with the extra from=widget.
     */
    public static RemoteViews buildRemoteViews(Context context, long size, int num) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_word);
        rv.setViewVisibility(R.id.word_title, View.VISIBLE);
        rv.setTextViewText(R.id.word_title, Html.fromHtml(colorize(size, formatSize(size, true))));

        if (size > 0) {
            rv.setImageViewResource(R.id.icon, R.drawable.clean);
            rv.setViewVisibility(R.id.num, View.VISIBLE);
            rv.setTextViewText(R.id.num, num + "");
        } else {
            rv.setImageViewResource(R.id.icon, R.drawable.cleaned);
            rv.setViewVisibility(R.id.num, View.GONE);
        }
        Intent in = new Intent(context, main.class).putExtra("from", "widget");
        PendingIntent pi = PendingIntent.getActivity(context, 0, in, PendingIntent.FLAG_IMMUTABLE);
        rv.setOnClickPendingIntent(R.id.widget, pi);
        return rv;
    }

    /**
     * Broadcasts the standard update action with this provider's current ids.
     * AppWidgetProvider.onReceive passes them to onUpdate, where the fresh timestamp selects the
     * stored-values branch.
     */
    public static void sendUpdateBroadcast(Context context) {
        Intent intent = new Intent(context, CacheWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CacheWidget.class));
        intent.putExtra("appWidgetIds", appWidgetIds);
        context.sendBroadcast(intent);
    }





    /**
     * Scan path used on Oreo and later, where apps cannot freely start background services. Work
     * is queued under job id 1000, so both callers of startWork share one job queue.
     */
    public static class widget_service_oreo extends JobIntentService {
        private Handler handler = new Handler();

        public static void startWork(Context context, Intent intent) {
            JobIntentService.enqueueWork(context, widget_service_oreo.class, 1000, intent);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

        }

        /**
         * Runs the scan on the JobIntentService worker thread and clamps a negative total to 0. It
         * redraws only when the total is positive, so a zero result leaves the current widget view
         * as it was.
         */
        @Override
        public void onHandleWork(Intent intent) {
            try {
                SizeGetter.SizeResult result;
                SizeGetter sizeget = new SizeGetter();

                result = new SizeGetter.SizeResult();


                // collectCacheSize can block for up to 30 seconds waiting for package-size
                // callbacks, which is why it runs here and not on the main thread.
                sizeget.collectCacheSize(widget_service_oreo.this, result);


                if (result.totalSize < 0) {
                    result.totalSize = 0;
                }

                if (result.totalSize > 0) {
                    try {
                        RemoteViews remoteViews = buildRemoteViews(this, result.totalSize, result.nonEmptyCount);
                        ComponentName widgetComponent = new ComponentName(this, getProviderClass());
                        AppWidgetManager name = AppWidgetManager.getInstance(this);
                        name.updateAppWidget(widgetComponent, remoteViews);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                }
            } catch (SecurityException e) {
                // Any failure returns early and skips the stopSelf below.
                e.printStackTrace();
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                System.gc();
                stopSelf();
            } catch (Exception | Error e) {
                // ignored
            }

        }
    }


    /**
     * Pre-Oreo scan path with the same steps as widget_service_oreo; the name passed to super
     * names the IntentService worker thread.
     */
    public static class widget_service extends IntentService {

        public widget_service() {
            super("myservice");
        }

        @Override
        public void onHandleIntent(Intent intent) {
            try {
                SizeGetter.SizeResult result;
                SizeGetter sizeget = new SizeGetter();

                result = new SizeGetter.SizeResult();


                sizeget.collectCacheSize(widget_service.this, result);


                if (result.totalSize < 0) {
                    result.totalSize = 0;
                }

                // As in the Oreo service, a zero total does not redraw the widget.
                if (result.totalSize > 0) {
                    try {
                        RemoteViews remoteViews = buildRemoteViews(this, result.totalSize, result.nonEmptyCount);
                        ComponentName widgetComponent = new ComponentName(this, getProviderClass());
                        AppWidgetManager name = AppWidgetManager.getInstance(this);
                        name.updateAppWidget(widgetComponent, remoteViews);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                System.gc();
                stopSelf();
            } catch (Exception | Error e) {
                // ignored
            }

        }
    }
}
