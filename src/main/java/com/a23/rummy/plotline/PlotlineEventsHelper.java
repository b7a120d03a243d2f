/*
 * Forwards the app's analytics and in-app guide calls to the shared PlotlineHelper singleton, and
 * implements the platform's PlotlineTracker so common code can reach it through one lazily created
 * instance. Setup goes through initialize, which hands context, key, user, callback and locale to
 * the SDK, while identify reports the user together with the app type read from ConfigRummy. The
 * event overloads build or copy a property map and log it under an event name. trackScreen and
 * trackEventWithProperties catch and print any exception, while the other methods let exceptions
 * reach the caller.
 */
package com.a23.rummy.plotline;

import android.content.Context;
import android.webkit.WebView;

import com.example.pendo_plotline.PlotlineCallback;
import com.example.pendo_plotline.PlotlineHelper;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;

/**
 * Helper class to facilitate analytics tracking.
 */

public class PlotlineEventsHelper implements com.a23.games.common.AppDataContainer.PlotlineTracker {
    /**
     * Set only by getInstance here; it is public, so other code can also read or replace it.
     */
    public static PlotlineEventsHelper instance;

    /**
     * The unlocked null check skips locking once the instance exists, and the second check inside
     * the class lock stops a thread that waited from replacing an instance created meanwhile.
     */
    public static PlotlineEventsHelper getInstance() {
        if (instance == null) {
            synchronized (PlotlineEventsHelper.class) {
                instance = (instance == null) ? new PlotlineEventsHelper() : instance;
            }
        }

        return instance;
    }

    /**
     * The action becomes the event name. For example, ("lobby", "join", "cash") logs "join" with
     * {category=lobby, label=cash}.
     */
    public void trackEvent(String category, String action, String label) {
        PlotlineHelper plotlineHelper = PlotlineHelper.getInstance();
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("category", category);
        properties.put("label", label);
        plotlineHelper.logEventWithData(action, properties);
    }

    public void trackEvent(String eventName) {
        PlotlineHelper.getInstance().logEventName(eventName);
    }

    /**
     * Delegating here means this overload also copies the map and swallows exceptions.
     */
    public void trackEvent(String eventName, HashMap<String, Object> eventProperties) {
        trackEventWithProperties(eventName, eventProperties);
    }

    /**
     * Reports the SDK initialisation for this user once Plotline is up; the channel is the app
     * type. The api key was already given to initialize.
     */
    public void identify(String apiKey, String userId, String sdkName) {
        PlotlineHelper.getInstance().initialiseWithUser(userId,
                String.valueOf(ConfigRummy.getInstance().getRummyModel().getAppType()), sdkName);
    }

    public void setUserId(String userId) {
        PlotlineHelper.getInstance().setUserId(userId);
    }


    /**
     * Passes every argument straight to PlotlineHelper.setUp; unlike trackScreen, an exception
     * here propagates.
     */
    public void initialize(Context context, String apiKey, String userId,
                           PlotlineCallback listener, String locale) {

        PlotlineHelper plotlineHelper = PlotlineHelper.getInstance();
        plotlineHelper.setUp(context, apiKey, userId, listener, locale);
    }


    public void trackScreen(final String screenName) {
        // A failure in the SDK only prints a stack trace, so screen tracking never interrupts the
        // caller.
        try {
            PlotlineHelper plotlineHelper = PlotlineHelper.getInstance();
            plotlineHelper.trackScreen(screenName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackEventWithProperties(String event, HashMap<String, Object> eventProperties) {
        try {
            // The SDK gets its own copy of the map, so later changes by the caller do not reach
            // it. A null eventProperties throws here and is caught below, so nothing is logged.
            HashMap<String, Object> properties = new HashMap<String, Object>(eventProperties);

            PlotlineHelper plotlineHelper = PlotlineHelper.getInstance();
            plotlineHelper.logEventWithData(event, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The platform's Plotline tracker (AppDataContainer.PlotlineTracker) is told each new push
     * token; the Plotline SDK here shows in-app flows only and takes no push token, so it stops here.
     */
    @Override
    public void setPushToken(String token) {
    }

    /**
     * Forwards directly to the SDK, with no exception handling.
     */
    public void dismissGuide(String guideTag) {
        PlotlineHelper plotlineHelper = PlotlineHelper.getInstance();
        plotlineHelper.dismissGuide(guideTag);
    }

    public void attachWebView(WebView webView) {
        PlotlineHelper plotlineHelper = PlotlineHelper.getInstance();
        plotlineHelper.attachWebView(webView);
    }
}
