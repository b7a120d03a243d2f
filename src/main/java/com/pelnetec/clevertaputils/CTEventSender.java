package com.pelnetec.clevertaputils;

import com.a23.clevertap.util.CTUtil;
import com.pelnetec.logging.RummyLogger;

import java.util.HashMap;

/**
 * Sends the game's analytics events to CleverTap (through {@link CTUtil}), each with the
 * properties that {@link CTEncoder} builds.
 */
public class CTEventSender {

    public static final CTEventSender instance = new CTEventSender();

    private CTEventSender() {
    }

    public static CTEventSender getInstance() {
        return instance;
    }

    public void sendEvent(String eventName, HashMap<String, Object> properties) {
        try {
            HashMap<String, Object> values = properties != null ? properties : new HashMap<>();
            CTUtil.INSTANCE.pushEvent(eventName, values);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    public void pushEvent(String eventName, HashMap<String, Object> properties) {
        sendEvent(eventName, properties);
    }

    public void processCTEvent(String eventName, HashMap<String, Object> properties) {
        sendEvent(eventName, properties);
    }

    public void addEventWithValueMapDefault(String eventName, HashMap<String, Object> properties) {
        sendEvent(eventName, properties);
    }
}
