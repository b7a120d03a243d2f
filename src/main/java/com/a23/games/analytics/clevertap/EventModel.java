/*
 * Holds an event name and a property map as public fields; the getters and setters read and assign
 * those fields directly, so a set map is kept by reference, not copied.
 */
package com.a23.games.analytics.clevertap;

import java.util.HashMap;

public class EventModel {

    public String eventName;
    public HashMap<String, Object> properties;

    public HashMap<String, Object> getProperties() {
        return properties;
    }

    public String getEventName() {
        return eventName;
    }

    public void setProperties(HashMap<String, Object> properties) {
        this.properties = properties;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
