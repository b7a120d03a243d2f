/*
 * Declares hooks for logging keyed events with a parameter map, setting a user id and switching
 * opt-out per type.
 */
package com.pelnetec.startup.listeners;

import java.util.HashMap;

public interface ApxorCallbacks {

    public void logEvent(String key,HashMap<String, Object> param);

    public void  setUserId(String userId);

    public void setOptOut(String type, boolean status);

}
