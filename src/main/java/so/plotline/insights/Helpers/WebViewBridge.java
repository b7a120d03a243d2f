package so.plotline.insights.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.FlowElementInfo;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Plotline;

/**
 * Lazily created singleton linking one WebView to native code. Requests are matched to replies by
 * a random id in pendingCallbacks.
 */
public class WebViewBridge {
    public boolean ready = false;
    public static WebViewBridge instance;
    public WebView webView;
    public String activityName = "";

    public Map<String, ElementPositionListener> pendingCallbacks = Collections.synchronizedMap(new HashMap<>());

    public static WebViewBridge getInstance() {
        if (instance == null) {
            instance = new WebViewBridge();
        }
        return instance;
    }

    /**
     * Walks the ContextWrapper chain until an Activity is found. Returns null if there is none,
     * in which case bindWebView leaves the activity name empty.
     */
    public final Activity findActivity(View webView) {
        Context context = webView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public static boolean isCurrentScreen() {
        // True only when a WebView is attached and its recorded activity name matches the current
        // screen name.
        return getInstance().isReady() && getInstance().activityName.equals(Plotline.getInstance().getCurrentScreenName());
    }

    public void bindWebView(WebView webView, Activity activity) {
        // If we have a reference to the activity, let's use it.
        // Otherwise, we will attempt to find it.
        this.webView = webView;
        if (activity == null) {
            activity = findActivity(webView);
        }
        // The "a:" prefix is kept so the value compares equal with Plotline's current screen name
        // in isCurrentScreen.
        this.activityName = activity != null ? "a:" + activity.getLocalClassName() : "";
    }

    public void attach(WebView webView, Activity activity) {
        this.getInstance().bindWebView(webView, activity);
        this.getInstance().setReady(true);
        // Exposes JsInterface to page scripts as window.PlotlineNative, the name the injected
        // scripts call back through.
        getInstance().webView.addJavascriptInterface(new JsInterface(webView.getContext()), "PlotlineNative");
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Ids fall in 0 to 9999999. Two pending requests can collide, and the later put replaces the
     * earlier listener.
     */
    public static String generateId() {
        // returns a string of a random number below 10000000
        return String.valueOf(new Random().nextInt(10000000));
    }

    public static void checkViewsPresent(List<FlowElementInfo> searchObjects, ElementPositionListener listener) {
        String new_id = generateId();
        // With 11 or more requests pending, the page has left them unanswered (it navigated or
        // failed), so their entries are dropped before this request is added.
        if (getInstance().pendingCallbacks.size() > 10) {
            // This may indicate that there are too many tasks which didn't get response
            getInstance().pendingCallbacks.clear();
        }
        getInstance().pendingCallbacks.put(new_id, listener);
        // Convert the list of element search objects to JSONArray
        JSONArray jsonArray = new JSONArray();
        for (FlowElementInfo searchObject : searchObjects) {
            jsonArray.put(searchObject.toJson());
        }
        // loadUrl must run on the WebView's thread, hence the post.
        getInstance().webView.post(() -> {
            // The script keeps only objects whose clientFragmentId equals the page hostname and
            // whose element is visible. It then calls areViewsPresentJS with the same id.
            getInstance().webView.loadUrl("javascript:(function() { function isHidden(el) {" +
                    "var rect = el.getBoundingClientRect(); " +
                    "return (el.offsetParent === null || rect.width == 0 || rect.height == 0" +
                    " || !el.id || rect.top < 0 || rect.left < 0 || rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1" +
                    " || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)};" +
                    "var url = new URL(window.location.href);" +
                    "var hostname = url.hostname;" +
                    "var elementSearchObjects = " + jsonArray.toString() + ";" +
                    "var elementSearchObjectsPresent = [];" +
                    "for (let i = 0; i < elementSearchObjects.length; i++) {" +
                    "   var searchObj = elementSearchObjects[i];" +
                    "   if (searchObj.clientFragmentId !== hostname) continue;" +
                    "   var element = document.getElementById(searchObj.clientElementId);" +
                    "   if (!element || isHidden(element)) continue;" +
                    "       elementSearchObjectsPresent.push(searchObj);" +
                    "}" +
                    " window.PlotlineNative.areViewsPresentJS(" + new_id + ", JSON.stringify(elementSearchObjectsPresent));" + // Call the callback function with the new element positions
                    "})()");
        });
    }

    /**
     * Looks up one element by id on the page. The listener receives a RectF, or null if the
     * hostname differs, the element is missing or it is hidden.
     */
    public static void requestElementPosition(String clientFragmentId, String clientElementId, ElementPositionListener listener) {
        String new_id = generateId();
        if (getInstance().pendingCallbacks.size() > 10) {
            // This may indicate that there are too many tasks which didn't get response
            getInstance().pendingCallbacks.clear();
        }
        getInstance().pendingCallbacks.put(new_id, listener);
        // request the position; the result arrives through the registered listener
        getInstance().webView.post(() -> {
            getInstance().webView.loadUrl("javascript:(function() { " +
                    "var url = new URL(window.location.href);" +
                    "var hostname = url.hostname;" +
                    "function isHidden(el) {" +
                    "var rect = el.getBoundingClientRect(); " +
                    "return (el.offsetParent === null || rect.width == 0 || rect.height == 0" +
                    " || !el.id || rect.top < 0 || rect.left < 0 || rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1" +
                    " || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)};" +
                    "if (hostname !== " + JSONObject.quote(clientFragmentId) + ") {" +
                    "window.PlotlineNative.viewPosition('" + new_id + "', \"\"" + "); return;" + // Call method in your JavaScript interface
                    "}" +
                    "var element = document.getElementById(" + JSONObject.quote(clientElementId) + ");" +
                    "if (!element || isHidden(element)) {" +
                    "window.PlotlineNative.viewPosition('" + new_id + "', \"\"" + "); return;" + // Call method in your JavaScript interface
                    "}" +
                    "var rect = element.getBoundingClientRect();" +
                    "var position = {" +
                    "        'x': Math.round(rect.left)," +
                    "        'y': Math.round(rect.top)," +
                    "        'width': Math.round(rect.width)," +
                    "        'height': Math.round(rect.height)," +
                    "};" +
                    "window.PlotlineNative.viewPosition(" + new_id + ", JSON.stringify(position));" + // Call method in your JavaScript interface
                    "})()");
        });
    }

    /**
     * Collects every visible element that has an id, with its rounded CSS-pixel position, and
     * hands the list to onAllElements.
     */
    public static void requestAllElements(ElementPositionListener listener) {
        String new_id = generateId();
        if (getInstance().pendingCallbacks.size() > 10) {
            // This may indicate that there are too many tasks which didn't get response
            getInstance().pendingCallbacks.clear();
        }
        getInstance().pendingCallbacks.put(new_id, listener);
        // request the positions; the result arrives through the registered listener
        getInstance().webView.post(() -> {
            getInstance().webView.loadUrl("javascript:(function() { " +
                    "var url = new URL(window.location.href);" +
                    "var hostname = url.hostname;" +
                    "var elements = document.getElementsByTagName('*');" +
                    "function isHidden(el) {" +
                    "var rect = el.getBoundingClientRect(); " +
                    "return (el.offsetParent === null || rect.width == 0 || rect.height == 0" +
                    " || !el.id || rect.top < 0 || rect.left < 0 || rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1" +
                    " || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)};" +
                    "var elementsArray = [];" +
                    "for (var i = 0; i < elements.length; i++) {" +
                    "var element = elements[i];" +
                    "var rect = element.getBoundingClientRect();" +
                    "var elementObject = {" +
                    "    'clientFragmentId':  hostname," +
                    "    'clientElementId': element.id," +
                    "    'position': {" +
                    "        'x': Math.round(rect.left)," +
                    "        'y': Math.round(rect.top)," +
                    "        'width': Math.round(rect.width)," +
                    "        'height': Math.round(rect.height)," +
                    "     }" +
                    "};" +
                    "if (!isHidden(element)) elementsArray.push(elementObject);" +
                    "}" +
                    "window.PlotlineNative.allElements(" + new_id + ", JSON.stringify(elementsArray));" +
                    "})()");
        });
    }


    public interface ElementPositionListener {
        void onAllElements(JSONArray elements);
        void onViewPosition(RectF rect);
        void onViewsPresent(List<FlowElementInfo> searchObjects);

    }

    public class JsInterface {
        public Context context;

        public JsInterface(Context c) {
            context = c;
        }


        @JavascriptInterface
        public void logMessage(String message) {
        }

        @JavascriptInterface
        public void allElements(String id, String elementsString) {
            try {
                JSONArray elements = new JSONArray(elementsString);
                // Handle your data here
                if (pendingCallbacks.containsKey(id) && pendingCallbacks.get(id) != null) {
                    pendingCallbacks.get(id).onAllElements(elements);
                }
            } catch (JSONException e) {
                // Handle the case where the string is not a valid JSON array
                e.printStackTrace();
            }
            // The pending entry is removed even when parsing fails, so its listener is never
            // called in that case.
            if (pendingCallbacks.containsKey(id)) pendingCallbacks.remove(id);
        }

        @JavascriptInterface
        public void areViewsPresentJS(String id, String searchObjectsString) {
            // Create a list to hold the parsed FlowElementInfo objects
            List<FlowElementInfo> searchObjects = new ArrayList<>();
            // One malformed entry aborts the whole batch, and the listener gets nothing.
            try {
                // Parse the list of element search objects from the JSON string
                JSONArray jsonArray = new JSONArray(searchObjectsString);

                // Convert each JSONObject in the JSONArray to a FlowElementInfo object
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject searchObjectJson = jsonArray.getJSONObject(i);
                    FlowElementInfo searchObject = new FlowElementInfo(searchObjectJson);
                    searchObjects.add(searchObject);
                }
                // Handle the parsed list of element search objects
                if (pendingCallbacks.containsKey(id) && pendingCallbacks.get(id) != null) {
                    pendingCallbacks.get(id).onViewsPresent(searchObjects); // Call the callback function with the new element positions
                }
            } catch (JSONException e) {
                // Handle the case where the string is not a valid JSON array
                e.printStackTrace();
            }

            // Remove the pending callback for the given id
            if (pendingCallbacks.containsKey(id)) pendingCallbacks.remove(id);
        }

        @JavascriptInterface
        public void viewPosition(String id, String elementPosition) {
            // The result is delivered on the main thread. The entry is removed at once, before the
            // posted work runs.
            Handler handler = new Handler(Looper.getMainLooper());
            if (pendingCallbacks.containsKey(id) && pendingCallbacks.get(id) != null) {
                ElementPositionListener pendingCallback = pendingCallbacks.get(id);
                handler.post(() -> {
                    // An empty string is the script's signal that the element is absent or hidden.
                    if (!elementPosition.equals("")) {
                        try {
                            JSONObject elementPositionJson = new JSONObject(elementPosition);
                            // Page positions are in CSS pixels, treated here as dp and converted.
                            // For example, x=10 and width=100 at density 2 give left 20 and right
                            // 220.
                            int left = (int) FlowViewUtils.dpToPx(elementPositionJson.getInt("x"));
                            int top = (int) FlowViewUtils.dpToPx(elementPositionJson.getInt("y"));
                            int right = (int) FlowViewUtils.dpToPx(elementPositionJson.getInt("width")) + left;
                            int bottom = (int) FlowViewUtils.dpToPx(elementPositionJson.getInt("height")) + top;
                            pendingCallback.onViewPosition(new RectF(left, top, right, bottom));
                            // Call the callback function with the new element position
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pendingCallback.onViewPosition(null);
                        }
                    } else {
                        pendingCallback.onViewPosition(null); // Call the callback function with the new element positions -- Position not present in this case
                    }
                });
            }
            if (pendingCallbacks.containsKey(id)) pendingCallbacks.remove(id);
        }

        @JavascriptInterface
        public boolean isPlotlineVisible() {
            // Lets page scripts ask whether tracking is currently active.
            return Plotline.getInstance().isTrackingActive();
        }

        @JavascriptInterface
        public void identify(String jsonStr) {
            try {
                // Invalid JSON from the page is logged and ignored.
                Plotline.identifyUser(new JSONObject(jsonStr));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void track(String eventName) {
            Plotline.trackEvent(eventName);
        }

        @JavascriptInterface
        public void track(String eventName, String jsonStr) {
            try {
                Plotline.trackEventWithData(eventName, new JSONObject(jsonStr));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
