/*
 * Holds process-wide SDK state in one lazily created singleton, and exposes static entry points
 * the host app calls to start up, report screens and events, set locale and user attributes, and
 * register listeners. initialize() attaches an activity lifecycle callback to the Application,
 * stores the user id and then hands off to Init. startScreenView() records the current screen,
 * tracks it as an event and replaces the ElementInspector for that screen. Nearly all state lives
 * in public mutable fields reached through getInstance(), so every caller shares the same queues,
 * sets and flags. getDatabase() returns null until initDatabase() has run once.
 */
package so.plotline.insights;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.PreferenceStore;
import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.Database.WidgetData;
import so.plotline.insights.Database.InitData;
import so.plotline.insights.Database.WidgetSaveTask;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.WebViewBridge;
import so.plotline.insights.Listeners.InitListener;
import so.plotline.insights.Listeners.EventListener;
import so.plotline.insights.Listeners.PropertiesListener;
import so.plotline.insights.Listeners.ActionListener;
import so.plotline.insights.Listeners.BaseListener;
import so.plotline.insights.Models.StudyRegistry;
import so.plotline.insights.Models.ElementRect;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Models.FlowManager;
import so.plotline.insights.Models.UserInfo;
import so.plotline.insights.Models.DeviceInfo2;
import so.plotline.insights.Models.AppContext;
import so.plotline.insights.Models.NudgeManager;
import so.plotline.insights.Tasks.DecisionFlowTask;
import so.plotline.insights.Tasks.ElementInspector;
import so.plotline.insights.Tasks.EventsBatchUploader;

public class Plotline {

    public String apiKey = "";
    public String baseUrl = "https://api.plotline.so";

    /**
     * While this is true, addWidget() drops every widget callback it is given.
     */
    public Boolean optedOut;
    public boolean optedIn;
    public boolean shouldDetectOverlappingFragments;
    public JSONObject productColors = new JSONObject();
    public Boolean previewMode;
    public Boolean trackingEnabled;
    public Boolean isPaused;
    public Boolean sdkReady;
    public Boolean debugMode;
    public Boolean widgetEnabled;
    public Boolean inAppEnabled;
    public Boolean restricted;
    public Boolean subscribed;

    public long sessionTimeout;
    public long reportInterval;
    public UserInfo sdkConfig;
    public DeviceInfo2 userConfig;
    public Set<String> allowedTags;
    public Set<String> blockedTags;

    public String userStatus;
    public Set<String> ignoredScreens;
    public Set<String> allowedScreens;
    public int sessionThreshold;
    public int sessionCount;
    public Set<String> disabledFeatures;
    public Set<String> allowedFeatures;
    public String locale;

    public EventsBatchUploader scheduler;
    public ActivityCallback activityCallback;
    public StudyRegistry userProperties;
    public FlowManager sessionData;
    public NudgeManager dataProcessor;
    public AppContext userModel;
    public ElementInspector currentFlow;
    public DecisionFlowTask taskManager;
    public List<InitListener> messageQueue;
    public List<ActionListener> eventListeners;
    public List<PlotlineWidget.Callback> widgetQueue;
    public List<Pair<String, JSONObject>> eventQueue;
    public List<WidgetData> storedItems;
    public JSONObject userData;
    public int pollingId;
    public String currentScreen;
    public String screenName;
    public String sdkType;

    /**
     * Upper bound used by queueEvent(); the queue never grows past this many pairs.
     */
    public final int maxQueueSize = 100;
    public JSONObject userAttrs;
    public int sessionEventCount;
    public boolean sessionStarted;
    public boolean statusFlag;
    /**
     * Concurrent maps, so these two can be read and written from several threads without extra
     * locking.
     */
    public ConcurrentHashMap<String, Pair<Long, Long>> timers;
    public ConcurrentHashMap<String, Double> durations;
    public List<InitData> feedItems = new ArrayList<>();
    public StudyStyleHelper dataSender = new StudyStyleHelper();
    public ElementViewFinder.ScreenChangeListener screenChangeListener = null;
    /**
     * Keyed by (screen name at record time, view id); filled by recordViewBounds() and emptied by
     * removeBounds().
     */
    public Map<Pair<String, String>, ElementRect> widgetStore;
    public Set<String> pendingEvents;
    public EventListener messageListener = null;
    public PropertiesListener flowListener = null;
    /**
     * Created on the first getInstance() call and reused after that.
     */
    public static Plotline instance;
    public UserDatabase database;

    public HashMap<String, ArrayList<JSONObject>> cachedResponses;

    /**
     * Every Boolean field gets a value here, so getters that unbox them, such as
     * isTrackingActive(), do not meet null on a fresh instance; a sessionThreshold of 0 keeps
     * session counting switched off.
     */
    public Plotline() {
        this.optedOut = false;
        this.trackingEnabled = false;
        this.previewMode = false;
        this.isPaused = false;
        this.debugMode = false;
        this.sdkReady = false;
        this.widgetEnabled = true;
        this.inAppEnabled = true;
        this.restricted = false;

        this.sessionTimeout = 1000;
        this.reportInterval = 500;
        this.sdkConfig = new UserInfo();
        this.userConfig = new DeviceInfo2();


        this.allowedTags = new HashSet<>();
        this.blockedTags = new HashSet<>();
        this.cachedResponses = new HashMap<>();
        this.userStatus = "NONE";
        this.ignoredScreens = new HashSet<>();
        this.allowedScreens = new HashSet<>();
        this.sessionThreshold = 0;
        this.sessionCount = 0;
        this.disabledFeatures = new HashSet<>();
        this.allowedFeatures = new HashSet<>();
        this.locale = "en";

        this.userProperties = new StudyRegistry();
        this.sessionData = new FlowManager();

        this.dataProcessor = new NudgeManager();

        this.messageQueue = new ArrayList<>();
        this.eventListeners = new ArrayList<>();
        this.widgetQueue = new ArrayList<>();
        this.eventQueue = new ArrayList<>();
        this.userData = new JSONObject();

        this.pollingId = -1;
        this.subscribed = false;
        this.screenName = "";
        this.currentScreen = "";
        this.sdkType = "NATIVE";

        this.widgetStore = new HashMap<>();
        this.pendingEvents = new HashSet<>();
        this.storedItems = new ArrayList<>();
        this.userAttrs = null;
        this.sessionEventCount = 0;
        this.sessionStarted = false;
        this.statusFlag = false;

        timers = new ConcurrentHashMap<>();
        durations = new ConcurrentHashMap<>();
    }

    public static Plotline getInstance() {
        if(instance == null) {
            instance = new Plotline();
        }
        return instance;
    }

    /**
     * The context check only guards the lifecycle wiring: setUserId still runs with whatever
     * context was passed, and Init.init is skipped when the context or apiKey is null.
     */
    public static void initialize(Context context, String apiKey, String userId) {

        if (context != null && context.getApplicationContext() != null) {
            // The callback is created and registered only the first time, so repeated initialize()
            // calls do not register it twice; if registerCallbacks() ran earlier, this whole block
            // is skipped.
            if (getInstance().activityCallback == null) {
                getInstance().activityCallback = new ActivityCallback();

                // For an ordinary app, getApplicationContext() returns the Application, which is
                // what registerActivityLifecycleCallbacks needs.
                Application application = (Application) context.getApplicationContext();
                // if we're already in app, register current activity
                Activity currentActivity = Track.findActivity(context);
                if (currentActivity != null && getInstance().getActivityCallback() != null) {
                    try {
                        // The registration is posted to the main looper so it runs on the UI
                        // thread even when initialize() is called from a background thread.
                        new Handler(Looper.getMainLooper()).post(
                            () -> {
                                try {
                                    getInstance().getActivityCallback().registerActivity(currentActivity);
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        );
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                if (getInstance().getActivityCallback() != null) {
                    application.registerActivityLifecycleCallbacks(getInstance().getActivityCallback());
                }

            }
        }

        // The id is stored before Init runs, and Init reads it back through getUserId(), so it
        // receives the value exactly as setUserId kept it.
        getInstance().getSdkConfig().setUserId(context, userId);

        if (context != null && apiKey != null) {
            // Initialize SDK here
            Init.init(context, apiKey, getInstance().getSdkConfig().getUserId());
        }
    }


    /**
     * Unlike initialize(), this replaces the callback on every call and registers each new one, so
     * calling it twice leaves two callbacks registered with the Application.
     */
    public static void registerCallbacks(Application application) {
        if (application == null) {
            return;
        }
        getInstance().activityCallback = new ActivityCallback();

        if (getInstance().getActivityCallback() != null) {
            application.registerActivityLifecycleCallbacks(getInstance().getActivityCallback());
        }
    }

    // Get DB instance
    public synchronized void initDatabase(Context context) {
        // The method is synchronized and returns early once the field is set, so concurrent first
        // calls build only one Room instance.
        if (database != null) {
            return;
        }

        // Dev note: Add migrations here to upgrade and preserve user data.
        // override migrate method to add new table or column to table etc. during upgrade.
        Migration MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE events ADD COLUMN timestamps TEXT");
                database.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))");
            }
        };

        Migration MIGRATION_2_3 = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT)");
            }
        };

        Migration MIGRATION_3_4 = new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL PRIMARY KEY, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER)");
                database.execSQL("ALTER TABLE events ADD COLUMN properties TEXT");
            }
        };

        Migration MIGRATION_4_5 = new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE `init_data` ADD COLUMN `ttl` INTEGER");
                database.execSQL("ALTER TABLE `init_data` ADD COLUMN `lastInitTime` INTEGER");
            }
        };

        Migration MIGRATION_5_6 = new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                database.execSQL("CREATE TABLE IF NOT EXISTS `stored_events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT, `eventProperties` TEXT, `timestamp` INTEGER)");
            }
        };

        Migration MIGRATION_6_7 = new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `feature_flags` (`featureFlagId` TEXT PRIMARY KEY NOT NULL, `key` TEXT, `inTargetGroup` INTEGER, `experimentType` TEXT, `variantId` TEXT, `payload` TEXT)");
            }
        };

        // Room chains these migrations from the version on disk to the version it is built for;
        // for example, a database stored at version 3 runs 3→4, then 4→5, 5→6 and 6→7 in that
        // order, keeping existing rows.
        database = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "event-db-4")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
                .build();
    }

    public UserDatabase getDatabase() {
        return database;
    }

    /**
     * A null activity is allowed here (trackScreen passes one), and it goes straight to
     * inspectPage().
     */
    public static void startScreenView(String name, Activity activity) {
        if (name == null) {
            return;
        }

        // Screen names get an "a:" prefix exactly once: "Home" becomes "a:Home", and "a:Home"
        // stays as it is.
        if (!name.startsWith("a:")) {
            name = "a:" + name;
        }

        // The screen is set before the event is tracked, so anything that reads
        // getCurrentScreenName() while handling the event already sees the new screen.
        getInstance().setCurrentScreen(name);

        trackEvent(name);

        // The inspector for the previous screen is paused before it is replaced, so it stops
        // working on a page that is no longer shown.
        if (getInstance().currentFlow != null) {
            getInstance().currentFlow.setPaused(true);
        }

        getInstance().currentFlow = new ElementInspector(name);
        getInstance().currentFlow.inspectPage(activity);

        // re-check nudges on the main thread when the decided step isn't triggered by this screen
        String finalName = name;
        // The nudge check runs later on the main thread, after the current call has returned.
        try {
            new Handler(Looper.getMainLooper()).post(
                () -> {
                    try {
                        if (getInstance().isTrackingActive()) {
                            FlowStep decidedStep = ElementViewFinder.getInstance().decidedStep;
                            if (decidedStep != null && !decidedStep.stepId.isEmpty()) {
                                List<String> triggerEvents = decidedStep.triggerEvents;
                                if (triggerEvents != null) {
                                    // If the decided step lists this screen as a trigger, nothing
                                    // is done here, and the screen event tracked above is left to
                                    // drive the nudge; otherwise nudges are checked again for the
                                    // new screen.
                                    if (!triggerEvents.contains(finalName)) {
                                        ActivityCallback.checkNudges();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener runs on the caller's thread, after the field has been updated.
     */
    public void setCurrentScreen(String screen) {
        currentScreen = screen;

        if (screenChangeListener != null) {
            screenChangeListener.onScreenChanged(screen);
        }
    }

    public EventsBatchUploader getTaskRunner() { return scheduler; }
    public Set<String> getDisabledFeatures() { return disabledFeatures; }
    public Boolean isSdkReady() { return sdkReady; }
    public Set<String> getAllowedFeatures() { return allowedFeatures; }
    /**
     * Passing null leaves the current set in place; the setters below that check for null behave
     * the same way.
     */
    public void setDisabledFeatures(Set<String> disabled) { if (disabled != null) disabledFeatures = disabled; }
    public void setAllowedFeatures(Set<String> allowed) { if (allowed != null) allowedFeatures = allowed; }
    public void setPreviewMode(Boolean mode) { previewMode = mode; }
    public Boolean isSubscribed() { return subscribed; }
    public Set<String> getBlockedTags() { return blockedTags; }
    public void setBlockedTags(Set<String> blockedTags) {
        if (blockedTags != null) {
            this.blockedTags = blockedTags;
        }
    }

    public void setTaskManager(DecisionFlowTask manager) { taskManager = manager; }
    public List<ActionListener> getEventListeners() { return eventListeners; }
    public FlowManager getSessionData() { return sessionData; }
    public HashMap<String, ArrayList<JSONObject>> getCachedResponses() { return cachedResponses; }
    public Set<String> getAllowedScreens() { return allowedScreens; }
    public Set<String> getAllowedTags() { return allowedTags; }
    public List<InitListener> getMessageQueue() { return messageQueue; }
    public boolean isRestricted() { return restricted; }
    /**
     * This swaps in a new list rather than clearing the old one, so a list returned earlier by
     * getMessageQueue() keeps its entries; the two clear methods below work the same way.
     */
    public void clearMessageQueue() { messageQueue = new ArrayList<>(); }
    public void setScheduler(EventsBatchUploader scheduler) { this.scheduler = scheduler; }

    public void setStoredItems(List<WidgetData> items) { storedItems = items; }

    public void clearEventQueue() { eventQueue = new ArrayList<>(); }
    public void clearWidgetQueue() { widgetQueue = new ArrayList<>(); }
    /**
     * This one empties the existing list in place, so every holder of getEventListeners() sees it
     * empty.
     */
    public void clearEventListeners() { try { eventListeners.clear(); } catch (Exception e) { e.printStackTrace(); } }

    public Map<Pair<String, String>, ElementRect> getWidgetStore() {
        return widgetStore;
    }
    public Set<String> getPendingEvents() {
        return pendingEvents;
    }
    public void clearUserData() { userData = new JSONObject(); }

    public DeviceInfo2 getUserConfig() { return userConfig; }

    /**
     * Writes straight into the shared DeviceInfo2 instance that getUserConfig() returns.
     */
    public void setUserDetails(String appVer, String androidVersion, String appVersionCode, String deviceModel, String deviceManufacturer) {
        getUserConfig().setAppVersion(appVer);
        getUserConfig().androidVersion = androidVersion;
        getUserConfig().appVersionCode = appVersionCode;
        getUserConfig().deviceModel = deviceModel;
        getUserConfig().deviceManufacturer = deviceManufacturer;
    }

    public UserInfo getSdkConfig() { return sdkConfig; }

    public BaseListener getPushListener() { return null; }

    public ActivityCallback getActivityCallback() { return activityCallback; }

    public PropertiesListener getFlowListener() { return getInstance().flowListener; }

    public WidgetSaveTask.WidgetTaskListener getEventDao() { return null; }

    public EventListener getDataListener() { return getInstance().messageListener; }

    public ElementInspector getCurrentFlow() { return currentFlow; }

    public Set<String> getIgnoredScreens() { return ignoredScreens; }
    /**
     * Returns "yes" when subscribed is true and "no" when it is false.
     */
    public String getSubscribedString() { if (subscribed) { return "yes"; } else { return "no"; } }
    public String getScreenName() { return screenName; }

    public String getSdkType() { return sdkType; }
    /**
     * Setting ready to false only stores the flag; setting it to true also re-checks nudges and
     * then clears the current inspector's ignored elements.
     */
    public static void setSdkReady(Boolean ready) {
        try {
            getInstance().sdkReady = ready;
            if (ready) {
                ActivityCallback.checkNudges();
                // If no screen has been started yet, currentFlow is null; the exception this
                // raises is caught below after checkNudges() has already run.
                getInstance().getCurrentFlow().clearIgnoredElements();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Counting happens only while a threshold is set; with sessionThreshold 0, sessionCount stays
     * at 0.
     */
    public void incrementSessionCount() { try { if (sessionThreshold != 0) { sessionCount++; DebugHelper.log("Incremented Session Count:" + sessionCount); } } catch (Exception e) {}}
    /**
     * With a threshold of 3, a count of 2 gives false and a count of 3 or more gives true; a
     * threshold of 0 always gives false.
     */
    public boolean isSessionThresholdReached() { try { if (sessionThreshold == 0 || sessionCount < sessionThreshold) return false; } catch (Exception e) {} return true;}
    public void resetSessionCount() { sessionCount = 0; }
    public String getLocale() { return locale; }
    /**
     * Besides storing the value, this sends {"locale": value} as a user attribute; if building
     * that object fails, the exception is swallowed and the field is still updated.
     */
    public void setLocaleValue(String locale) {
        this.locale = locale;
        try {
            Plotline.identifyUser((new JSONObject()).put("locale", locale));
        } catch (JSONException e) {}

    }
    public Boolean isOptedOut() { return optedOut; }
    public String getCurrentScreenName() { return currentScreen; }
    public String getUserStatus() { return userStatus; }

    public void setTrackingEnabled(Boolean flag) { trackingEnabled = flag; }
    public void setWidgetEnabled(Boolean flag) { widgetEnabled = flag; }
    public void setInAppEnabled(Boolean flag) { inAppEnabled = flag; }
    /**
     * True as soon as either flag is true, so a tracking switch turned on by the host counts even
     * before the SDK reports ready.
     */
    public Boolean isTrackingActive() { return (trackingEnabled || sdkReady); }
    public Boolean isWidgetEnabled() { return widgetEnabled; }
    public Boolean isInAppEnabled() { return inAppEnabled; }
    public Boolean isDebugMode() { return debugMode; }
    public boolean isSessionStarted() { return sessionStarted; }
    public Boolean getStatusFlag() { return statusFlag; }
    public void setStatusFlag(Boolean flag) { statusFlag = flag; }

    public void setOptedOut(Boolean flag) { this.optedOut = flag; }
    public boolean isOptedIn() { return optedIn; }
    public void setOptedIn(boolean flag) { this.optedIn = flag; }
    /** While the SDK is paused no flow may start. */
    public boolean isExclusionWindowActive() { return Boolean.TRUE.equals(isPaused); }
    public static void setShouldDetectOverlappingFragments(boolean detect) { getInstance().shouldDetectOverlappingFragments = detect; }
    /**
     * Null is ignored; otherwise the colors are stored and also passed to the style helper through
     * sendData().
     */
    public static void setProductColors(JSONObject colors) { if (colors != null) { getInstance().productColors = colors; sendData(colors); } }
    public void setReportInterval(long time) { this.reportInterval = time; }
    public void setSessionTimeout(long time) { this.sessionTimeout = time; }
    public void setSessionThreshold(int num) { sessionThreshold = num; }
    public void setSubscribed(Boolean flag) { subscribed = flag; }
    public void setBaseUrl(String url) { baseUrl = url; }
    public String getBaseUrl() { return baseUrl; }

    public long getReportInterval() { return reportInterval; }
    public long getSessionTimeout() { return sessionTimeout; }

    public void setScreenName(String name) { this.screenName = name; }
    public void setApiKey(String apiKey) { this.apiKey = apiKey; }
    public String getApiKey() { return apiKey; }
    public void setUserModel(AppContext userModel) { this.userModel = userModel; }
    public void setCachedResponses(HashMap<String, ArrayList<JSONObject>> replies) { if (replies != null) { this.cachedResponses = replies; } }

    public void setAllowedScreens(Set<String> screens) { if (screens != null) { this.allowedScreens = screens; } }
    public void setAllowedTags(Set<String> tags) { if (tags != null) { this.allowedTags = tags; } }
    public void setUserStatus(String status) { if (status != null) { this.userStatus = status; } }
    public void setIgnoredScreens(Set<String> screens) { if (screens != null) { this.ignoredScreens = screens; } }

    /**
     * Keeps at most 15 messages; once that many are waiting, new ones are dropped silently, while
     * the oldest are kept.
     */
    public void addMessage(InitListener message) { try { if (messageQueue.size() < 15) { messageQueue.add(message); } } catch (Exception e) { e.printStackTrace(); } }
    public void addWidget(PlotlineWidget.Callback widget) { try { if (!optedOut) { widgetQueue.add(widget); } } catch (Exception e) { e.printStackTrace(); } }

    /**
     * The result of mergeJson replaces the field, so earlier references to userData do not see the
     * merged keys.
     */
    public void mergeUserData(JSONObject data) { userData = PlotlineHelpers.mergeJson(userData, data); }

    // Add event to queue, dropping the oldest one once the queue is full
    public void queueEvent(String name, JSONObject properties) {
        try {
            Pair<String, JSONObject> event = new Pair<>(name, properties);
            // At 100 pairs, adding a 101st first removes the one at index 0, so the size stays 100
            // and the newest event is always kept.
            if (eventQueue.size() >= maxQueueSize) { eventQueue.remove(0); }
            eventQueue.add(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new list, so callers can iterate it while events are still being queued; the Pair objects
     * themselves are shared, not copied.
     */
    public List<Pair<String, JSONObject>> getEventQueueCopy() { return new ArrayList<>(eventQueue); }
    public JSONObject getUserData() { return userData; }
    public void setPollingId(int num) { pollingId = num; }
    public int getPollingId() { return pollingId; }
    public DecisionFlowTask getTaskManagerValue() { return taskManager; }
    public NudgeManager getDataProcessor() { return dataProcessor; }
    public StudyRegistry getUserProperties() { return userProperties; }
    /**
     * Returns null when no lifecycle callback is set or it has no current activity.
     */
    public Activity getCurrentActivity() { if (activityCallback != null) { if (activityCallback.getCurrentActivity() != null) { return activityCallback.getCurrentActivity(); } } return null; }
    /**
     * Returns null without an activity; otherwise the fragment list comes from the callback.
     */
    public List<Fragment> getFragments() { if (activityCallback != null) { if (activityCallback.getCurrentActivity() != null) { return activityCallback.getFragments(); } } return null; }
    public List<PlotlineWidget.Callback> getWidgetQueue() { return widgetQueue; }

    public ConcurrentHashMap<String, Pair<Long, Long>> getTimers() { return timers; }
    public ConcurrentHashMap<String, Double> getDurations() { return durations; }

    public JSONObject getUserAttrs() { return userAttrs; }
    public void setUserAttrs(JSONObject userAttrs) { this.userAttrs = userAttrs; }
    public int getSessionEventCount() { return sessionEventCount; }
    public void setSessionEventCount(int count) { sessionEventCount = count; }

    public List<InitData> getFeedItems() { return feedItems; }

    public static void sendData(JSONObject data){
        if (data != null) {
            getInstance().dataSender.applyJsonStyles(data);
        }
    }

    /**
     * Goes through the same path as startScreenView(), with no activity to inspect.
     */
    public static void trackScreen(String name) {
        if (name != null) {
            Plotline.startScreenView(name, null);
        }
    }

    /**
     * Passing null does not detach anything; it only marks the bridge as not ready.
     */
    public static void setWebView(WebView webView) {
        if (webView != null) {
            WebViewBridge.getInstance().attach(webView, null);
        } else {
            WebViewBridge.getInstance().setReady(false);
        }
    }

    /**
     * Backed by a HashSet, so adding the same string twice keeps one entry.
     */
    public static void addPendingEvent(String data) {
        Plotline.getInstance().getPendingEvents().add(data);
    }

    public void setScreenChangeListener(ElementViewFinder.ScreenChangeListener listener) {
        screenChangeListener = listener;
    }

    /**
     * Updates the in-memory locale (which also reports it as a user attribute) and then persists
     * it under the "locale" preference key.
     */
    public static void setLocale(Context context, String language) {
        if (language != null) {
            Plotline.getInstance().setLocaleValue(language);
            PreferenceStore.putString(context, "locale", language);
        }
    }

    /**
     * Bounds are only stored while the SDK is not ready; a second call for the same screen and
     * view id replaces the earlier entry along with its timestamp.
     */
    public static void recordViewBounds(String viewId, String title, RectF bounds) {
        try {
            if (!Plotline.getInstance().isSdkReady()) {
                Pair<String, String> key = new Pair<>(Plotline.getInstance().getCurrentScreenName(), viewId);
                Plotline.getInstance().getWidgetStore().put(key, new ElementRect(title, bounds, System.currentTimeMillis()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The key uses the screen that is current now, so a view recorded under a different screen is
     * not removed.
     */
    public static void removeBounds(String viewId) {
        Plotline.getInstance().getWidgetStore().remove(new Pair(Plotline.getInstance().getCurrentScreenName(), viewId));
    }

    /**
     * Null attributes are ignored; the two tracking calls below ignore a null event name the same
     * way.
     */
    public static void identifyUser(JSONObject attributes) {
        if (attributes != null) {
            Identify.identify(attributes);
        }
    }

    public static void trackEventWithData(String event, JSONObject attributes) {
        if (event != null) {
            Track.trackWithProperties(event, attributes);
        }
    }

    public static void trackEvent(String event) {
        if (event != null) {
            Track.track(event);
        }
    }

    public static void setDebugMode(boolean enable) {
        Plotline.getInstance().debugMode = enable;
    }

    public static void setDataListener(EventListener listener) {
        Plotline.getInstance().messageListener = listener;
    }

    public static void setFlowListener(PropertiesListener listener) {
        Plotline.getInstance().flowListener = listener;
    }

}
