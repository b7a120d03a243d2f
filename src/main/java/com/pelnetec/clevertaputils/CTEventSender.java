/*
 * A single shared sender pushes named events to CleverTap's default instance. Every public entry
 * point ends in sendEvent, which looks up the context on each call and logs any exception instead
 * of throwing it.
 */
package com.pelnetec.clevertaputils;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.pelnetec.ClientApplication;
import com.pelnetec.logging.RummyLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the game's analytics events to CleverTap, each with the properties that
 * {@link CTEncoder} builds. Nothing is sent before the app context is known.
 */
public class CTEventSender {

    public static final CTEventSender instance = new CTEventSender();

    private CTEventSender() {
    }

    public static CTEventSender getInstance() {
        return instance;
    }

    public void sendEvent(String eventName, Map<String, ?> properties) {
        try {
            Context context = ClientApplication.getAppContext();
            CleverTapAPI cleverTap = context == null ? null : CleverTapAPI.getDefaultInstance(context);
            // A null CleverTap instance drops the event without a log line, so only exceptions are
            // reported.
            if (cleverTap != null) {
                // A null property map is sent as an empty map; otherwise the entries are copied
                // into a new HashMap, so CleverTap never holds the caller's map.
                cleverTap.pushEvent(eventName, properties != null ? new HashMap<String, Object>(properties) : new HashMap<String, Object>());
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    public void pushEvent(String eventName, Map<String, ?> properties) {
        sendEvent(eventName, properties);
    }

    public void processCTEvent(String eventName, Map<String, ?> properties) {
        sendEvent(eventName, properties);
    }

    public void addEventWithValueMapDefault(String eventName, Map<String, ?> properties) {
        sendEvent(eventName, properties);
    }
}
