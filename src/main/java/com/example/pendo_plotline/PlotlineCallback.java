/*
 * Receives what PlotlineHelper forwards from the Plotline SDK: actions with params, tracked events
 * with a journey name, and key-value data.
 */
package com.example.pendo_plotline;

import java.util.HashMap;

import org.json.JSONObject;

public interface PlotlineCallback {

    void onAction(String action, JSONObject params);

    void trackEvent(String name, JSONObject value, String journeyName);

    void onDataReceived(HashMap<String, String> data);
}
