/*
 * Wraps the Plotline analytics SDK in one shared instance and turns SDK events into
 * PlotlineCallback calls. setUp stores the callback and timestamp and initialises the SDK.
 * initialiseWithUser and initPlotline register listeners that read those fields when the SDK fires
 * them and forward to the callback; if the callback is null, nothing is forwarded. Event logging
 * is handed to AsyncTask's background executor. Each method that calls the SDK wraps its body in a
 * catch that prints exceptions instead of passing them on.
 */
package com.example.pendo_plotline;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Listeners.EventListener;
import so.plotline.insights.Listeners.InitListener;
import so.plotline.insights.Listeners.PropertiesListener;
import so.plotline.insights.Plotline;

public class PlotlineHelper {

    /**
     * Read each time a listener fires, not when it is registered, so a callback set later by setUp
     * is still used.
     */
    public PlotlineCallback callback;

    public static PlotlineHelper instance;

    /**
     * Copied into both init events; it is null if the init listener fires before setUp has run.
     */
    public String timestamp;

    public static PlotlineHelper getInstance() {
        // The null check is repeated under the lock so that two threads passing the first check
        // still create only one instance.
        if (instance == null) {
            synchronized (PlotlineHelper.class) {
                instance = instance == null ? new PlotlineHelper() : instance;
            }
        }
        return instance;
    }

    public void initialiseWithUser(final String userId, final String channel, final String sdkName) {
        try {
            // User id, channel and SDK name are fixed when the listener is registered, but
            // timestamp and callback are read when it fires.
            Plotline.getInstance().addMessage(new InitListener() {
                @Override
                public void onInitialized() {
                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("userID", userId);
                        properties.put("channel", channel);
                        properties.put("sdkName", sdkName);
                        properties.put("timestamp", timestamp);
                        // Logs to Plotline on a background thread, then reports the same fields to
                        // the callback under another event name and the journey loginJourney.
                        PlotlineHelper.this.logEventWithData("PF_c_sdk_initialisation", properties);

                        try {
                            JSONObject params = new JSONObject(properties);
                            // Read once into a local so that the null check and the call use the
                            // same callback even if the field changes in between.
                            PlotlineCallback localCallback = PlotlineHelper.this.callback;
                            if (localCallback != null) {
                                localCallback.trackEvent("PF_c_sdk_plotline_initialisation", params, "loginJourney");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {
                    // On failure nothing is logged to Plotline; only the callback is told, with
                    // the same four fields.
                    try {
                        JSONObject params = new JSONObject();
                        params.put("userID", userId);
                        params.put("channel", channel);
                        params.put("sdkName", sdkName);
                        params.put("timestamp", timestamp);
                        PlotlineCallback localCallback = PlotlineHelper.this.callback;
                        if (localCallback != null) {
                            localCallback.trackEvent("PF_c_sdk_plotline_init_failed", params, "loginJourney");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the listeners fire for them to reach the callback; calling it again replaces
     * the callback and timestamp and initialises the SDK again.
     */
    public void setUp(Context activity, String appId, String userId, PlotlineCallback callback, String timestamp) {
        try {
            // Stored before Plotline.initialize so that the callback and timestamp are kept even if that
            // call throws.
            this.callback = callback;
            this.timestamp = timestamp;
            Plotline.initialize(activity, appId, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void attachApplication(Context activity) {
        try {
            // If the cast to Application or the registration throws, the exception is printed and
            // nothing is registered.
            Plotline.registerCallbacks((Application) activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logEventName(final String eventName) {
        try {
            // The try covers only handing the task to AsyncTask's executor; trackEvent runs later
            // on a background thread, outside this catch.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Plotline.trackEvent(eventName);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logEventWithData(final String eventName, final HashMap<String, Object> data) {
        try {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // The JSONObject is built from the map on the background thread, so changes
                    // made to the map after this call returns may appear in the event.
                    Plotline.trackEventWithData(eventName, new JSONObject(data));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActionListener() {
        try {
            // Registered through the SDK's setDataListener; every event it delivers goes to the
            // callback's onAction with its name and params.
            Plotline.setDataListener(new EventListener() {
                @Override
                public void onEvent(String event, JSONObject params) {
                    PlotlineCallback localCallback = PlotlineHelper.this.callback;
                    if (localCallback != null) {
                        localCallback.onAction(event, params);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSource(String source) {
        try {
            JSONObject properties = new JSONObject();
            try {
                properties.put("source", source);
            } catch (JSONException e) {
                // A failed put is rethrown and caught by the outer catch, so identifyUser is
                // skipped and the error is only printed.
                throw new RuntimeException(e);
            }
            Plotline.identifyUser(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataListener() {
        try {
            // Registered through the SDK's setFlowListener; each property map it delivers goes to
            // the callback's onDataReceived.
            Plotline.setFlowListener(new PropertiesListener() {
                @Override
                public void onProperties(HashMap<String, String> params) {
                    PlotlineCallback localCallback = PlotlineHelper.this.callback;
                    if (localCallback != null) {
                        localCallback.onDataReceived(params);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackScreen(String screenName) {
        try {
            Plotline.trackScreen(screenName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identifies the player to Plotline by user id.
     */
    public void setUserId(String userId) {
        try {
            JSONObject properties = new JSONObject();
            // Sends the id under the key userId, while the init events use userID.
            properties.put("userId", userId);
            Plotline.identifyUser(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guides belong to the Pendo half of this wrapper, which has no SDK in this build, so there is
     * no guide to dismiss.
     */
    public void dismissGuide(String guideTag) {
    }

    /**
     * The Pendo half of this wrapper has no SDK in this build, so there is nothing to start.
     */
    public void initPendo() {
    }

    /**
     * Registers the Plotline action and data listeners; both forward to the callback given in
     * setUp.
     */
    public void initPlotline() {
        setActionListener();
        setDataListener();
    }

    public void attachWebView(WebView webView) {
        try {
            Plotline.setWebView(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
