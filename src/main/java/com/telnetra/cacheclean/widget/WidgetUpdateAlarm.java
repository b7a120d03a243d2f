/*
 * Receives the scheduled widget alarm, starts the cache scan with the service suited to the
 * Android version, and arms the next alarm. On API 19 and later that alarm is one-shot, so
 * rescheduling here keeps the periodic refresh going.
 */
package com.telnetra.cacheclean.widget;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.core.common.shared.base.support.lib.kit.module.tools.util.device.VersionCheck;

public class WidgetUpdateAlarm extends BroadcastReceiver {
    public WidgetUpdateAlarm() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("aaa", " widget update by alarm");
        if (VersionCheck.isOreoOrLater()) {
            CacheWidget.widget_service_oreo.startWork(context,new Intent(context, CacheWidget.widget_service_oreo.class));
        } else {
            context.startService(new Intent(context, CacheWidget.widget_service.class));
        }
        CacheWidget.scheduleWidgetAlarm(context, System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES);
    }
}
