/*
 * Bootstraps the SDK in two phases. The constructor records app and device details, stores
 * settings in preferences and emits an app-update event. doInBackground then uses a fresh cached
 * config or fetches one from the backend. applyConfig pushes each known config key into the
 * singleton, starts the decision task and event uploader when needed, marks setup as done with
 * setOptedOut(true), and replays listeners, events and user data queued before init. A missing or
 * malformed required array aborts all of applyConfig.
 */
package so.plotline.insights.Tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.CachedConfig;
import so.plotline.insights.Database.EventSyncTask;
import so.plotline.insights.Database.InitDataSaveTask;
import so.plotline.insights.Database.PreferenceStore;
import so.plotline.insights.Database.WidgetSaveTask;
import so.plotline.insights.ElementViewFinder;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Listeners.InitListener;
import so.plotline.insights.Models.AppContext;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;

public class SdkInitTask extends AsyncTask<Void, Void, Void> {
    /**
     * Holds the application context so the task keeps no Activity alive.
     */
    public Context appContext;
    public String apiKey;
    public String userId;
    public String appVersionName = "";
    public String osVersion = "";
    public String versionCode = "";
    public String deviceModel = "";
    public String manufacturer = "";

    @SuppressLint("HardwareIds")
    public SdkInitTask(Context context, String apiKey, String userId) {
        this.appContext = context.getApplicationContext();

        // Any failure skips the remaining setup steps, but apiKey and userId are still assigned
        // after the try.
        try {
            Plotline.getInstance().initDatabase(context);

            PackageManager manager = context.getPackageManager();

            this.appVersionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
            this.osVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);

            PreferenceStore.putString(context, "apiKey", apiKey);
            PreferenceStore.putString(context, "endpoint", Plotline.getInstance().getBaseUrl());
            PreferenceStore.putString(context, "appVersion", appVersionName);

            deviceModel = android.os.Build.MODEL;
            manufacturer = android.os.Build.MANUFACTURER;

            this.versionCode = String.valueOf(manager.getPackageInfo(context.getPackageName(), 0).versionCode);

            // Example: stored "41" and current 42 emit the update event with oldVersion "41" and
            // currentVersion 42. On a first run the stored value is empty and no event is sent.
            String oldVersionCode = PreferenceStore.getString(context, "appVersionCode", "");

            if (!oldVersionCode.isEmpty()) {
                // A stored value that is not numeric throws here. The catch then skips storing the
                // new code and setting the user model.
                int oldVersion = Integer.valueOf(oldVersionCode);
                int newVersion = Integer.valueOf(versionCode);

                // A stored 0 counts as no previous version, and a downgrade emits nothing.
                if (oldVersion != 0 && newVersion > oldVersion) {
                    JSONObject props = new JSONObject();
                    props.put("oldVersion", oldVersionCode);
                    props.put("currentVersion", newVersion);
                    Plotline.trackEventWithData("Default: App Updated",props);
                }
            }

            // Written after the comparison so the next launch compares against this version.
            PreferenceStore.putString(context, "appVersionCode", versionCode);

            Plotline.getInstance().setUserModel(new AppContext(this.appContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.apiKey = apiKey;
        this.userId = userId;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Apply defaults
        Plotline.getInstance().setApiKey(apiKey);
        // Runs on the AsyncTask worker thread before any config is applied.
        Plotline.getInstance().setUserDetails(appVersionName, osVersion, versionCode, deviceModel, manufacturer);

        JSONObject cachedResponse = getCachedConfig();

        // Null covers all three cases: no cache, missing expiry fields, or expired data. Each of
        // them triggers a network fetch.
        if (cachedResponse == null) {
            BackendApi.initialize(response -> onConfigFetched(response));
        } else {
            applyConfig(cachedResponse);
        }

        return null;
    }

    public final JSONObject getCachedConfig() {
        try {
            CachedConfig packet = InitDataSaveTask.loadInitData();

            if (packet == null) {
                return null;
            }

            Long interval = packet.maxAge;
            Long lastSaved = packet.savedAt;

            // Example: saved at 1000 with a maxAge of 600000 and now at 500000 gives an age of
            // 499000. That is not over 600000, so the cache is used.
            if (interval == null || lastSaved == null || System.currentTimeMillis() - lastSaved > interval) {
                // No expiry values stored or expired
                return null;
            }

            // Data that does not parse lands in the catch, returns null, and so triggers a fetch.
            return new JSONObject(packet.data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final void onConfigFetched(JSONObject response) {
        applyConfig(response);
    }

    public final void notifyPageCaptureUsers() {
        // Posted to the main looper from applyConfig once pageCaptureUsers is present.
        ElementViewFinder.addCaptureUser(userId);
    }

    public final void applyConfig(JSONObject response) {
        JSONArray ignoredScreens = new JSONArray();
        JSONArray blockedTags = new JSONArray();
        JSONArray ignoredScreenTags = new JSONArray();
        JSONObject screenEventMap = new JSONObject();
        JSONArray allowedScreens = new JSONArray();
        JSONArray allowedScreenTags = new JSONArray();
        JSONArray selectedAttrScreens = new JSONArray();
        JSONArray allowedFeatures = new JSONArray();
        List<String> events = new ArrayList<>();

        HashMap<String, ArrayList<JSONObject>> events2 = new HashMap<String, ArrayList<JSONObject>>();

        try {
            // These four arrays are required. If any of them is absent or mistyped, the
            // JSONException skips everything after it, including setOptedOut and the queue
            // replays.
            ignoredScreens = response.getJSONArray("events");
            blockedTags = response.getJSONArray("attributes");

            JSONArray variants = response.getJSONArray("studies");
            JSONArray rules = response.getJSONArray("compositeCodeEvents");

            ArrayList<JSONObject> ruleObjects = PlotlineHelpers.jsonArrayToObjects(rules);

            // Rules are grouped by codeEventName. Example: two rules named "checkout" end up in
            // one list of two under that key.
            for (int i = 0; i < ruleObjects.size(); i++) {
                JSONObject ruleObject = ruleObjects.get(i);
                String eventName = ruleObject.getString("codeEventName");
                if (!events2.containsKey(eventName)) {
                    events2.put(eventName, new ArrayList<JSONObject>());
                }
                events2.get(eventName).add(ruleObject);
            }

            if (response.has("shouldRegisterAttributesEvents")) {
                boolean shouldRegisterAttributesEvents = response.getBoolean("shouldRegisterAttributesEvents");
                Plotline.getInstance().setWidgetEnabled(shouldRegisterAttributesEvents);
            }

            if (response.has("shouldEnableFlows")) {
                boolean inAppEnabled = response.getBoolean("shouldEnableFlows");
                Plotline.getInstance().setInAppEnabled(inAppEnabled);
            }

            // This delay drives the wait between ElementInspector passes.
            if (response.has("searchIntervalMillis")) {
                // Page Discovery interval
                long sessionTimeout = response.getLong("searchIntervalMillis");
                Plotline.getInstance().setSessionTimeout(sessionTimeout);
            }
            // This is the scroll debounce ElementInspector waits out before searching for
            // elements.
            if (response.has("scrollIntervalMillis")) {
                // Page Discovery debounce
                long minReportInterval = response.getLong("scrollIntervalMillis");
                Plotline.getInstance().setReportInterval(minReportInterval);
            }

            if (response.has("productColors")) {
                Plotline.setProductColors(response.getJSONObject("productColors"));
            }

            if (response.has("studyLandscapeWidth")) {
                int pollingId = response.getInt("studyLandscapeWidth");
                Plotline.getInstance().setPollingId(pollingId);
            }

            if (response.has("journeys")) {
                JSONArray journeys = response.getJSONArray("journeys");
                
                // New journeys replace the loaded ones instead of being merged with them.
                Plotline.getInstance().getDataProcessor().clearNudges();
                Plotline.getInstance().getDataProcessor().loadNudges(journeys);

                int loopInterval = 10;

                if (response.has("decisionTaskInterval")) {
                    loopInterval = response.getInt("decisionTaskInterval");
                }

                // The decision task is created only once. Later configs reload journeys but keep
                // the existing task and its interval, which defaults to 10.
                if (Plotline.getInstance().getTaskManagerValue() == null) {
                    Plotline.getInstance().setTaskManager(new DecisionFlowTask(loopInterval));
                }
            }

            if (response.has("flows")) {
                JSONArray sessionsEvaluation = response.getJSONArray("flows");
                // Replaces all flows, which ElementInspector reads through getSessionData.
                Plotline.getInstance().getSessionData().clearFlows();
                Plotline.getInstance().getSessionData().loadFlows(sessionsEvaluation);
            }

            if (response.has("pageCaptureUsers")) {
                try {
                    Plotline.getInstance().setUserAttrs(response.getJSONObject("pageCaptureUsers"));
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posted so addCaptureUser runs on the main thread. If setUserAttrs throws,
                    // nothing is posted.
                    handler.post(() -> notifyPageCaptureUsers());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (response.has("metricEventsType")) {
                String eventType = response.optString("metricEventsType", "NONE"); // NONE, ALL, SELECTED
                Plotline.getInstance().setUserStatus(eventType);

                // Event upload is set up only for ALL or SELECTED. The defaults of 100 rows and 30
                // seconds apply unless the config overrides them.
                if (eventType.equals("ALL") || eventType.equals("SELECTED")) {
                    int batchSize = 100;
                    int uploadInterval = 30;

                    if (response.has("maxEventsBatch")) {
                        batchSize = response.getInt("maxEventsBatch");
                    }

                    if (response.has("maxEventsWaitTime")) {
                        uploadInterval = response.getInt("maxEventsWaitTime");
                    }

                    // Created once; later configs with other sizes or intervals do not replace the
                    // running uploader.
                    if (Plotline.getInstance().getTaskRunner() == null) {
                        // Schedule event flushes
                        Plotline.getInstance().setScheduler(new EventsBatchUploader(batchSize, uploadInterval));
                    }

                    if (eventType.equals("SELECTED")) {
                        // optJSONArray returns null when a key is missing.
                        JSONArray eventEnabledSettings = response.optJSONArray("storedEvents");
                        JSONArray propertyEnabledSettings = response.optJSONArray("storedAttributes");

                        Plotline.getInstance().setDisabledFeatures(PlotlineHelpers.jsonArrayToSet(eventEnabledSettings));
                        Plotline.getInstance().setAllowedFeatures(PlotlineHelpers.jsonArrayToSet(propertyEnabledSettings));
                    }
                }
            }

            if (response.has("metricEvents")) {
                JSONArray screenConfig = response.getJSONArray("metricEvents");
                // When present, this list wins over the required "events" array, which is applied
                // below only as a fallback.
                Plotline.getInstance().setIgnoredScreens(PlotlineHelpers.jsonArrayToSet(screenConfig));
            }

            if (response.has("realtimeAttributes")) {
                JSONArray respArr = response.getJSONArray("realtimeAttributes");
                Plotline.getInstance().setAllowedScreens(PlotlineHelpers.jsonArrayToSet(respArr));
            }

            if (response.has("sessionLimit")) {
                // optInt yields 0 when the value is missing or not numeric.
                int threshold = response.optInt("sessionLimit", 0);
                Plotline.getInstance().setSessionThreshold(threshold);
            }

            if (response.has("minVideoAnalyticsDuration")) {
                int minDuration = response.getInt("minVideoAnalyticsDuration");
                Plotline.getInstance().setSessionEventCount(minDuration);
            }

            if (response.has("widgets")) {
                JSONArray widgets = response.getJSONArray("widgets");
                boolean forceReload = response.optBoolean("shouldReloadWidgets", false);
                // Widgets are saved asynchronously. forceReload defaults to false.
                TaskExecutor.execute(new WidgetSaveTask(widgets, forceReload));
            }

            if (response.has("shouldDetectOverlappingFragments")) {
                boolean isOverlapping = response.optBoolean("shouldDetectOverlappingFragments", false);
                // Set flag
                Plotline.setShouldDetectOverlappingFragments(isOverlapping);
            }

            if (response.has("shouldAllowConcurrentTriggers")) {
                // Set if concurrent triggers are enabled
                boolean isConcurrentTriggerEnabled = response.optBoolean("shouldAllowConcurrentTriggers", false);

                // The value of shouldAllowConcurrentTriggers is passed to setOptedIn.
                Plotline.getInstance().setOptedIn(isConcurrentTriggerEnabled);
            }

            if (response.has("featureFlags")) {
                JSONArray featureFlags = response.getJSONArray("featureFlags");
                TaskExecutor.execute(new EventSyncTask(this.appContext, featureFlags));
            }

            // Apply all initialization data
            final Set<String> eventList = PlotlineHelpers.jsonArrayToSet(ignoredScreens);
            final Set<String> blockedList = PlotlineHelpers.jsonArrayToSet(blockedTags);

            if (!response.has("metricEvents")) {
                Plotline.getInstance().setIgnoredScreens(eventList);
            }
            Plotline.getInstance().setBlockedTags(blockedList);
            Plotline.getInstance().setCachedResponses(events2);

            // Studies are cleared before loading, so the properties reflect only this config.
            Plotline.getInstance().getUserProperties().clear();

            Plotline.getInstance().getUserProperties().loadStudies(variants);

            // Marks setup as done. ElementInspector passes start inspecting only after this, and
            // it is set before App Open is tracked.
            Plotline.getInstance().setOptedOut(true);
            Plotline.identifyUser(new JSONObject());
            Plotline.trackScreen("Default: App Open");

            if (response.has("serverEvents")) {
                try {
                    // A malformed entry stops the remaining server events, but the rest of
                    // applyConfig continues.
                    JSONArray events3 = response.getJSONArray("serverEvents");

                    for (int i = 0; i < events3.length(); i++) {
                        JSONObject eventObj = events3.getJSONObject(i);
                        Plotline.trackEventWithData(eventObj.getString("eventName"), eventObj.getJSONObject("properties"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (response.has("res")) {
                // Preload images
                try {
                    // Images are preloaded with a null callback. One failure stops the remaining
                    // preloads.
                    JSONArray images = response.getJSONArray("res");
                    for (int i = 0; i < images.length(); i++) {
                        FlowViewUtils.loadImageWithCallback(images.getString(i), this.appContext, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each listener is isolated so one failure does not block the others. The queue is
            // then cleared, so each listener fires only once.
            for (InitListener listener : Plotline.getInstance().getMessageQueue()) {
                try {
                    listener.onInitialized();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            Plotline.getInstance().clearMessageQueue();

            // Process event queue
            for (Pair<String, JSONObject> event2 : Plotline.getInstance().getEventQueueCopy()) {
                Plotline.trackEventWithData(event2.first, event2.second);
            }

            Plotline.getInstance().clearEventQueue();

            // Process user identify queue
            if (Plotline.getInstance().getUserData().length() > 0) {
                Plotline.identifyUser(Plotline.getInstance().getUserData());
                Plotline.getInstance().clearUserData();
            }

            Plotline.getInstance().getSdkConfig().init(this.appContext);

            // The WebView is preloaded by default when the key is absent.
            if (response.optBoolean("shouldInitializeWebView", true)) {
                PlotlineHelpers.preloadWebView(this.appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
