package com.pelnetec.startup;

/**
 * An event the platform has left pending for the rummy side of this session (for example a
 * "signup" that the home page reports as its location).
 */
public class SessionConfig {
    private boolean pendingEvent;
    private String pendingEventType;

    public boolean isPendingEvent() {
        return pendingEvent;
    }

    public void setPendingEvent(boolean pendingEvent) {
        this.pendingEvent = pendingEvent;
    }

    public String getPendingEventType() {
        return pendingEventType;
    }

    public void setPendingEventType(String pendingEventType) {
        this.pendingEventType = pendingEventType;
    }
}
