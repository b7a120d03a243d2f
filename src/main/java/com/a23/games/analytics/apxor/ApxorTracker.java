/*
 * Analytics back end that ApxorEventTracker sends to, taking named events with parameter maps,
 * screen names, a user identity, and device or user attribute maps.
 */
package com.a23.games.analytics.apxor;

import java.util.HashMap;

public interface ApxorTracker {

    void trackEvent(String eventName, HashMap<String, Object> parameters);

    void trackScreen(String screenName);

    void setUserIdentity(String userIdentity);

    void setDeviceAttributes(HashMap<String, Object> attrMap);

    void setUserAttributes(HashMap<String, Object> attrMap);
}
