/*
 * Static helpers that turn SDK actions into JSON request bodies and send them asynchronously
 * through the Retrofit PlotlineApi2 service, each with a header map built by getHeaders from the
 * Plotline singleton's current state. Most calls ignore the outcome. Where the reply matters, it
 * goes to a SuccessCallback or ApiCallback, into session data through loadFlows, or into
 * PreferenceStore. Several methods also record a local analytics event through
 * PlotlineHelpers.trackEvent right after enqueueing, without waiting for the server. The two push
 * methods take a Context, initialise the SDK config from it and restore the stored base URL before
 * they create the Retrofit service, and they return early when that URL is missing.
 */
package so.plotline.insights.Network;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import so.plotline.insights.Database.Attribute;
import so.plotline.insights.Database.CachedConfig;
import so.plotline.insights.Database.InitDataSaveTask;
import so.plotline.insights.Database.PreferenceStore;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.Flow2;
import so.plotline.insights.Plotline;
import so.plotline.insights.Tasks.AttributesFetchTask;
import so.plotline.insights.Tasks.TaskExecutor;
import so.plotline.insights.Tasks.UploadTask;

/**
 * APIs to the backend
 */

public class BackendApi {

    /**
     * Builds a new header map on every call from Plotline singleton state, so the values reflect
     * the moment the request is built. The Context is only a fallback source. When the in-memory
     * API key or app version is empty and a Context is given, the value is read from
     * PreferenceStore. With a null Context, as most callers here pass, an empty value is sent as
     * an empty header rather than omitted.
     */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        Plotline mPlotline = Plotline.getInstance();

        String apiKey = mPlotline.getApiKey();

        // Example: getApiKey() returns "" and a Context is supplied, so the value stored under
        // "apiKey" is used, or "" again when nothing is stored.
        if (apiKey.isEmpty() && context != null) {
            apiKey = PreferenceStore.getString(context, "apiKey", "");
        }

        headers.put("api-key", apiKey);
        String refId = mPlotline.getSdkConfig().getActiveId();

        // An empty active id leaves the ref-id header out entirely instead of sending it blank.
        if (!refId.isEmpty()) {
            headers.put("ref-id" , refId);
        }

        headers.put("device-id", mPlotline.getSdkConfig().getDeviceId());
        // The timezone lookup is guarded so that a failure drops only this header while the rest
        // of the map is still built.
        try {
            headers.put("timezone", TimeZone.getDefault().getID());
        } catch (Exception ignored) {}

        headers.put("locale", Plotline.getInstance().getLocale());
        headers.put("sdk", mPlotline.getUserConfig().getSdk());
        headers.put("platform", mPlotline.getUserConfig().getPlatform());

        String appVersion = mPlotline.getUserConfig().getAppVersion();
        if (appVersion.isEmpty() && context != null) {
            appVersion = PreferenceStore.getString(context, "appVersion", "");
        }

        headers.put("app-version",  appVersion);
        headers.put("test-user", mPlotline.getSubscribedString());
        // Screen size, orientation, tablet flag and density are read at call time, so a request
        // built after rotation carries the new values.
        headers.put("screen-height-dp", String.valueOf(FlowViewUtils.getScreenHeightDp()));
        headers.put("screen-width-dp", String.valueOf(FlowViewUtils.getScreenWidthDp()));
        headers.put("screen-orientation", PlotlineHelpers.getOrientation());
        headers.put("is-tablet",String.valueOf(PlotlineHelpers.isTablet()));
        headers.put("screen-density", String.valueOf(PlotlineHelpers.getDisplayDensity()));

        return headers;
    }

    // Init API; the response is handed to InitDataSaveTask together with the previously cached body
    public static void initialize(final SuccessCallback callback) {
        // A fresh service instance is created on each call, and the same pattern repeats in every
        // method below.
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();
        String oldResponseBody = null;

        // The cached config is loaded synchronously before the request. When one exists, its data
        // string is sent as oldResponseBody; with no cache the body is just "{}".
        CachedConfig cachedConfig = InitDataSaveTask.loadInitData();

        if (cachedConfig != null) {
            oldResponseBody = cachedConfig.data;
        }

        if (oldResponseBody != null) {
            try {
                body.put("oldResponseBody", oldResponseBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The anonymous callback can only capture an effectively final local, so the cached body
        // is copied here and later handed to InitDataSaveTask along with the new response.
        final String finalOldResponseBody = oldResponseBody;
        apis.init(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A parsed success body is handed to InitDataSaveTask on the TaskExecutor,
                    // which receives the callback; this method never calls the callback itself. An
                    // error body is read as text, logged and passed to notifyFailure. If both
                    // bodies are null, nothing happens.
                    if (response.body() != null) {
                        String resp = response.body().string();
                        JSONObject initData = new JSONObject(resp);

                        TaskExecutor.execute(new InitDataSaveTask(finalOldResponseBody, initData, callback));
                    } else if (response.errorBody() != null) {
                        String error = response.errorBody().string();
                        logError("Init API", error);
                        PlotlineHelpers.notifyFailure(error);
                    }
                } catch (IOException | JSONException e) {
                    // Read or parse failures take the same failure route as an error body, and the
                    // callback is not invoked.
                    logError("Init API", e.toString());
                    PlotlineHelpers.notifyFailure(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable e) {
                // Transport failures such as timeouts or no connectivity end here and are reported
                // through notifyFailure.
                if (e != null) {
                    logError("Init API", e.toString());
                    PlotlineHelpers.notifyFailure(e.toString());
                }
            }
        });
    }

    /**
     * The backend request is sent only when updatedFlags is non-empty, and its response is
     * ignored. The analytics event below is tracked in every case, including an empty array.
     */
    public static void updateFeatureFlags(JSONArray updatedFlags, final JSONObject properties) {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);

        if (updatedFlags.length() > 0) {
            JSONObject body = new JSONObject();

            try {
                body.put("updatedFlags", updatedFlags);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            apis.saveFeatureFlagAction(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

                }

                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

                }

            });
        }

        // Exceptions thrown by trackEvent are caught so that flag updates never throw into the
        // caller.
        try {
            PlotlineHelpers.trackEvent("Plotline Feature Flags Updated", properties, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the array as {"attributes": [...]}. The result is discarded in both callbacks, so the
     * caller cannot tell whether the attributes reached the backend.
     */
    public static void sendUserAttributes(JSONArray userAttributes) {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();

        try {
            body.put("attributes", userAttributes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apis.registerAttribute(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

            }

        });
    }

    /**
     * The callback is optional. Success requires a body that parses as JSON with status equal to
     * "success". Anything else, including a transport failure, ends in onFailure, and onSuccess
     * receives the whole parsed object.
     */
    public static void sendEvents(JSONArray eventsData, final ApiCallback callback) {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();

        try {
            body.put("eventsData", eventsData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apis.trackEvent(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    try {
                        String r = response.body().string();
                        JSONObject j = new JSONObject(r);
                        // Example: {"status":"success"} calls onSuccess. {"status":"ok"} or {}
                        // falls back to the default "error" and calls onFailure.
                        if (j.optString("status", "error").equals("success")) {
                            callback.onSuccess(j);
                        } else {
                            callback.onFailure();
                        }

                    } catch (Exception e) {
                        // This also covers non-2xx replies, where response.body() is null and the
                        // string() call throws, so those become onFailure too.
                        e.printStackTrace();
                        callback.onFailure();
                    }
                }
            }

        });
    }

    /**
     * Works in two phases. First it collects the attribute keys the campaigns need, synchronously.
     * Then AttributesFetchTask loads their stored values on the TaskExecutor, and the lambda
     * builds the request from them and sends it. The callback must be non-null, since it is called
     * without a check once a body parses.
     */
    public static void triggerCampaigns(List<Campaign> campaigns, final String triggerEvent, JSONObject properties, final SuccessCallback callback) {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        // Keys are merged across all campaigns. The set removes duplicate user attribute names,
        // and mergeElementSets combines event attribute names per event. Example: campaigns
        // needing {"plan"} and {"plan","city"} produce a fetch list of two keys.
        Set<String> userAttrKeys = new HashSet<>();
        Map<String, Set<String>> eventAttrKeys = new HashMap<>();
        for (Campaign campaign: campaigns) {
            userAttrKeys.addAll(campaign.userAttributes);

            Map<String, Set<String>> localEventAttrKeys = PlotlineHelpers.parseStringSetMap(campaign.eventAttributes);
            PlotlineHelpers.mergeElementSets(eventAttrKeys, localEventAttrKeys);
        }

        // For users who are not opted in, preview mode is switched on before the fetch and
        // switched off again in both the response and failure callbacks. It therefore stays on
        // until the request completes.
        if (!Plotline.getInstance().isOptedIn()) {
            Plotline.getInstance().setPreviewMode(true);
        }

        // The lambda receives the stored user attributes as a list and the event attributes as a
        // map, as loaded for the collected keys.
        TaskExecutor.execute(new AttributesFetchTask(new ArrayList<>(userAttrKeys), eventAttrKeys, (existingAttributes, existingEventAttrs) -> {
            JSONObject body = new JSONObject();
            JSONArray flowIds = new JSONArray();
            JSONArray journesFlowIds = new JSONArray();
            JSONArray studyIds = new JSONArray();
            JSONArray journeyIds = new JSONArray();

            JSONObject userData = new JSONObject();

            try {
                for (Campaign campaign: campaigns) {
                    // Types other than FLOW, STUDY and JOURNEY match no case and are left out of
                    // the request.
                    switch (campaign.type) {
                        case "FLOW":
                            // A campaign of type "FLOW" must be a Flow2. Any other class throws
                            // ClassCastException, which the JSONException handler below does not
                            // catch.
                            Flow2 flow = (Flow2) campaign;

                            // A flow that belongs to a journey is sent as a {journeyId, flowId}
                            // pair under journeyFlowIds, while a standalone flow goes into flowIds
                            // as a bare id.
                            if (flow.journeyId != null) {
                                JSONObject journeyFlowIdObj = new JSONObject();
                                journeyFlowIdObj.put("journeyId", flow.journeyId);
                                journeyFlowIdObj.put("flowId", flow.campaignId);

                                journesFlowIds.put(journeyFlowIdObj);
                            } else {
                                flowIds.put(flow.campaignId);
                            }

                            break;
                        case "STUDY":
                            studyIds.put(campaign.campaignId);
                            break;
                        case "JOURNEY":
                            journeyIds.put(campaign.campaignId);
                            break;
                    }
                }
                // Attributes are flattened into a name-to-value object. If two entries share a
                // name, the later one overwrites the earlier.
                for (Attribute att: existingAttributes) {
                    userData.put(att.attributeName, att.attributeValue);
                }

                // The fetched event attribute map is converted with the JSONObject(Map)
                // constructor.
                JSONObject eventAttributes = new JSONObject(existingEventAttrs);

                body.put("flowIds", flowIds);
                body.put("studyIds", studyIds);
                body.put("journeyIds", journeyIds);
                body.put("journeyFlowIds", journesFlowIds);
                body.put("triggerEvent", triggerEvent);
                // A null properties argument becomes an empty object, so the key is present in
                // every body.
                if (properties != null) {
                    body.put("properties", properties);
                } else {
                    body.put("properties", new JSONObject());
                }
                body.put("userAttributes", userData);
                body.put("eventAttributes", eventAttributes);
            } catch (JSONException e) {
                // A JSONException leaves the body partly filled, and the request below is still
                // sent with whatever was put before the failure.
                e.printStackTrace();
            }

            apis.triggerCampaign(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Opt-in is checked again at response time before preview mode is turned off.
                    if (!Plotline.getInstance().isOptedIn()) {
                        Plotline.getInstance().setPreviewMode(false);
                    }

                    // Preview mode is reset before this early return. A reply without a body, such
                    // as a non-2xx status, therefore still clears it, but the callback is not
                    // called.
                    if (response.body() == null) {
                        return;
                    }

                    try {
                        String resp = response.body().string();
                        JSONObject res = new JSONObject(resp);

                        callback.onSuccess(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                    if (!Plotline.getInstance().isOptedIn()) {
                        Plotline.getInstance().setPreviewMode(false);
                    }
                }

            });
        }));
    }

    /**
     * Has two independent effects. It enqueues a saveFlowAction request whose reply may carry a
     * next flow, and it immediately tracks a local analytics event without waiting for that reply.
     * userRewardId and properties may be null; the wrappers below always pass null for
     * userRewardId.
     */
    public static void sendFlowEvent(final String flowId, final String stepId, final String journeyId, final String actionType, final String actionId, final Boolean isCompleted, final String actionProperties, final String userRewardId, final String effectTree, final String variantTarget, final JSONObject properties) {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);

        Long apiTime = null;
        Long loadTime = null;

        try {
            // Timings exist only for "show" actions. endEventTimer closes the timer keyed by
            // flowId and returns (apiTime, loadTime), or null when no timer was running. In that
            // case both stay null and are left out of the body and the event.
            if (actionType != null && actionType.equals("show")) {
                Pair<Long, Long> timings = PlotlineHelpers.endEventTimer(flowId);

                if (timings != null) {
                    apiTime = timings.first;
                    loadTime = timings.second;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject body = new JSONObject();

        try {
            body.put("flowId", flowId);
            body.put("stepId", stepId);
            body.put("actionType", actionType);
            body.put("action", actionId);
            body.put("isCompleted", isCompleted);

            // Optional string fields are added only when non-null and non-empty, so the backend
            // sees them as absent rather than blank.
            if (actionProperties != null && !actionProperties.isEmpty()) {
                body.put("actionProperties", actionProperties);
            }

            if (userRewardId != null && !userRewardId.isEmpty()) {
                body.put("userRewardId", userRewardId);
            }

            if (journeyId != null && !journeyId.isEmpty()) {
                body.put("journeyId", journeyId);
            }

            if (apiTime != null) {
                body.put("apiTime", apiTime);
            }

            if (loadTime != null) {
                body.put("loadTime", loadTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apis.saveFlowAction(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // A missing body, for example on a non-2xx status, loads nothing.
                if (response.body() == null) {
                    return;
                }

                try {
                    String resp = response.body().string();
                    JSONObject initData = new JSONObject(resp);

                    JSONArray nextFlows = new JSONArray();
                    // Expects {"data":{"nextFlow":{...}}}. If either key is missing, getJSONObject
                    // throws and the catch below swallows it, so a reply without a next flow loads
                    // nothing. The single flow is wrapped in an array because loadFlows takes an
                    // array.
                    nextFlows.put(initData.getJSONObject("data").getJSONObject("nextFlow"));
                    Plotline.getInstance().getSessionData().loadFlows(nextFlows);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }

        });

        try {
            JSONObject labels = null;
            // Caller-supplied properties are used as event labels. Otherwise the labels come from
            // the session's cached Flow2 for this flowId, and stay null when the flow is unknown.
            if (properties == null) {
                Flow2 flow = (Flow2) Plotline.getInstance().getSessionData().flowsById.get(flowId);
                if (flow != null) {
                    labels = flow.labels;
                }
            } else {
                labels = properties;
            }

            String eventName = "Plotline Flow Shown";
            JSONObject eventProperties = new JSONObject();
            eventProperties.put("flowId", flowId);
            eventProperties.put("stepId", stepId);

            if (effectTree != null) {
                eventProperties.put("effect", effectTree);
            }

            if (variantTarget != null) {
                eventProperties.put("target", variantTarget);
            }

            // actionType must be non-null here. A null value throws, the outer catch swallows it,
            // and no analytics event is tracked even though the backend request was already sent.
            // Example: "show" produces "Plotline Flow Shown" with the timings; "click" produces
            // "Plotline Flow Action" with actionType and actionId.
            if (!actionType.equals("show")) {
                eventName = "Plotline Flow Action";
                eventProperties.put("actionType", actionType);
                eventProperties.put("actionId", actionId);
            } else {
                if (apiTime != null) {
                    eventProperties.put("apiTime", apiTime);
                }

                if (loadTime != null) {
                    eventProperties.put("loadTime", loadTime);
                }
            }

            // actionProperties must be a JSON object string, and a malformed string throws and
            // skips the event.
            if (actionProperties != null && !actionProperties.isEmpty()) {
                JSONObject ap = new JSONObject(actionProperties);

                Iterator<String> keys = ap.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    // Each key is copied with getString and overwrites any property of the same
                    // name set above, such as flowId. Example: '{"rating":"5"}' adds rating=5.
                    eventProperties.put(key, ap.getString(key));
                }
            }

            PlotlineHelpers.trackEvent(eventName, eventProperties, labels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers an event definition with the backend. Each null argument is left out of the body,
     * each list is copied into a JSON array, and the response is ignored.
     */
    public static void sendEvent(String eventName, List<String> propertyKeys, String activityName, List<String> androidIds) {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();

        try {
            body.put("eventName", eventName);

            // An empty list still produces an empty array, unlike null, which omits the key.
            if (propertyKeys != null) {
                JSONArray propertyKeysArray = new JSONArray();
                for (String key: propertyKeys) {
                    propertyKeysArray.put(key);
                }

                body.put("propertyKeys", propertyKeysArray);
            }

            if (activityName != null) {
                body.put("activityName", activityName);
            }

            if (androidIds != null) {
                JSONArray androidIdsArray = new JSONArray();
                for (String ids: androidIds) {
                    androidIdsArray.put(ids);
                }

                body.put("androidIds", androidIdsArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apis.registerEvent(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Uploads in two steps on the long-timeout client. First it asks the backend for an upload URL
     * for the current screen name. Then it sends the image file to data.url from that reply.
     * UploadTask(imagePath) runs when the URL request fails and after every outcome of the file
     * upload, but not when the URL reply has no body or fails to parse.
     */
    public static void uploadScreenshot(final String clientPageId, final String imagePath, final SuccessCallback callback) {
        PlotlineApi2 apis = RetrofitClient.getLongTimeoutRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();
        try {
            body.put("clientPageId", clientPageId);
            body.put("operation", "putObject");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The screen name is read from the singleton when the request is built, not when the
        // screenshot was captured.
        apis.getUploadUrl(getHeaders(null), mPlotline.getScreenName(), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                (new UploadTask(imagePath)).execute();
            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    return;
                }

                try {
                    String jsonData = response.body().string();
                    JSONObject jobject = new JSONObject(jsonData);
                    // Expects {"data":{"url":...}}. If data or url is missing, JSONException is
                    // thrown and caught, so no upload happens and the callback is never called.
                    final JSONObject responseData = jobject.getJSONObject("data");

                    PlotlineApi2 apis = RetrofitClient.getLongTimeoutRetrofit().create(PlotlineApi2.class);

                    // The file is only referenced here and is read when OkHttp sends the request,
                    // so it must still exist at imagePath until the upload runs.
                    MediaType MEDIA_TYPE = MediaType.get("image/*");
                    File f = new File(imagePath);
                    RequestBody imageBody = RequestBody.create(MEDIA_TYPE, f);

                    apis.uploadToUrl(responseData.getString("url"), imageBody).enqueue(new retrofit2.Callback<ResponseBody>() {

                        @Override
                        public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                            (new UploadTask(imagePath)).execute();
                            logError("Screenshot Image Upload", t.toString());
                        }

                        @Override
                        public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                            (new UploadTask(imagePath)).execute();
                            // onResponse fires for any HTTP status, so the callback receives the
                            // data object from the URL reply whatever status the upload itself
                            // returned.
                            callback.onSuccess(responseData);
                        }

                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a captured page: its image reference, pixel size, element tree and orientation, using
     * the long-timeout client. The reply is not used.
     */
    public static void registerPage(final String pageImage, final String clientPageId, final int pageHeight, final int pageWidth, JSONArray elements, String orientation) {
        PlotlineApi2 apis = RetrofitClient.getLongTimeoutRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();
        try {
            body.put("clientPageId", clientPageId);
            body.put("pageImage", pageImage);
            body.put("pageHeight", pageHeight);
            body.put("pageWidth", pageWidth);
            body.put("pageElements", elements);
            body.put("pageOrientation", orientation);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apis.registerPage(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // ignore
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                new StringBuilder().append("Error in Page Register").append(t.toString());
            }
        });
    }

    /**
     * Reuses the saveFlowAction endpoint with a synthetic "show" action: stepId carries the
     * flowId, action is empty and isCompleted is false. As in sendFlowEvent, any data.nextFlow in
     * the reply is loaded into session data.
     */
    public static void fetchControlGroup(String flowId) {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();
        try {
            body.put("flowId", flowId);
            body.put("stepId", flowId);
            body.put("actionType", "show");
            body.put("action", "");
            body.put("isCompleted", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apis.saveFlowAction(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    return;
                }

                try {
                    String resp = response.body().string();
                    JSONObject initData = new JSONObject(resp);
                    JSONObject data = initData.getJSONObject("data");

                    JSONObject nextFlow = data.getJSONObject("nextFlow");
                    JSONArray flows = new JSONArray();
                    flows.put(nextFlow);

                    Plotline.getInstance().getSessionData().loadFlows(flows);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }
        });

        // The analytics event is tracked straight away, without waiting for the reply. Its labels
        // come from the session's cached flow, or stay null when the flow is not cached.
        JSONObject labels = null;
        try {
            Flow2 flow = (Flow2) Plotline.getInstance().getSessionData().flowsById.get(flowId);
            if (flow != null) {
                labels = flow.labels;
            }

            JSONObject eventProperties = new JSONObject();
            eventProperties.put("flowId", flowId);
            PlotlineHelpers.trackEvent("Plotline Control Group Assigned", eventProperties, labels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logError(String api, String message) {
        new StringBuilder().append("Error in ").append(api).append(": ").append(message);
    }

    /**
     * The body is always "{}", so the request carries no payload and relies on the identity fields
     * in the headers.
     */
    public static void removePageCaptureUser() {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();

        apis.removePageCaptureUser(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For non-2xx replies Retrofit leaves body() null and fills errorBody(). Only
                    // that case is logged; a successful reply is not read.
                    if (response.body() == null && response.errorBody() != null) {
                        ResponseBody errorBody = response.errorBody();
                        String error = errorBody.string();
                        logError("Remove Page Capture User API", error);
                    }
                } catch (Exception e) {
                    logError("Remove Page Capture User API", e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable e) {
                if (e != null) {
                    logError("Remove Page Capture User API", e.toString());
                }
            }
        });
    }

    /**
     * Passes null for both userRewardId and properties, so the event labels come from the cached
     * flow in session data.
     */
    public static void trackFlow(String flowId, String stepId, String journeyId, String actionType, String actionId, Boolean isCompleted, String actionProperties, String effectTree, String variantTarget) {
        sendFlowEvent(flowId, stepId, journeyId, actionType, actionId, isCompleted, actionProperties, null, effectTree, variantTarget, null);
    }

    /**
     * Same as trackFlow, except that the given properties become the event labels in place of the
     * cached flow's labels.
     */
    public static void trackFlowWithProperties(String flowId, String stepId, String journeyId, String actionType, String actionId, Boolean isCompleted, String actionProperties, String effectTree, String variantTarget, JSONObject properties) {
        sendFlowEvent(flowId, stepId, journeyId, actionType, actionId, isCompleted, actionProperties, null, effectTree, variantTarget, properties);
    }

    /**
     * Posts to the same saveFlowAction endpoint as flows, but with storyId and slideId fields, and
     * ignores the reply.
     */
    public static void trackStory(String storyId, String slideId, String actionType, String actionId, Boolean isCompleted) {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();
        try {
            body.put("storyId", storyId);
            body.put("slideId", slideId);
            body.put("actionType", actionType);
            body.put("action", actionId);
            body.put("isCompleted", isCompleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apis.saveFlowAction(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

            }

        });

        try {
            String eventName = "Plotline Story Shown";
            JSONObject eventProperties = new JSONObject();
            eventProperties.put("storyId", storyId);
            eventProperties.put("slideId", slideId);

            // A "show" action tracks "Plotline Story Shown"; any other action tracks "Plotline
            // Story Action" with its type and id. A null actionType throws, and the catch skips
            // the event.
            if (!actionType.equals("show")) {
                eventName = "Plotline Story Action";
                eventProperties.put("actionType", actionType);
                eventProperties.put("actionId", actionId);
            }

            PlotlineHelpers.trackEvent(eventName, eventProperties, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one answer to a study question as given, with no validation and no use of the reply.
     */
    public static void submitStudyAnswer(String studyId, String questionId, JSONArray answer, Boolean isCompleted) {
        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();
        try {
            body.put("studyId", studyId);
            body.put("questionId", questionId);
            body.put("answer", answer);
            body.put("isCompleted", isCompleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apis.saveResponse(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }

        });
    }

    /**
     * Reports the push permission state using the long-timeout client, and ignores the result.
     */
    public static void updatePushPermission(Boolean granted) {
        PlotlineApi2 apis = RetrofitClient.getLongTimeoutRetrofit().create(PlotlineApi2.class);
        Plotline mPlotline = Plotline.getInstance();

        JSONObject body = new JSONObject();
        try {
            body.put("granted", granted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apis.savePermission(getHeaders(null), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Can run from a bare Context. It initialises the SDK config, then needs both a stored
     * endpoint and a stored app version, and returns without sending or tracking anything if
     * either is missing.
     */
    public static void trackPushNotification(final Context context, final String planId, final String campaignId, final String actionType) {
        Plotline mPlotline = Plotline.getInstance();
        mPlotline.getSdkConfig().init(context);
        String baseUrl = PreferenceStore.getString(context, "endpoint", "");
        String appVersion = PreferenceStore.getString(context, "appVersion", "");

        // Example: endpoint is stored but appVersion is "", so the method returns here and no
        // event is recorded.
        if (baseUrl.isEmpty() || appVersion.isEmpty()) {
            return;
        }
        // The stored endpoint is applied as the base URL before the Retrofit service is created
        // below.
        Plotline.getInstance().setBaseUrl(baseUrl);

        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);

        final JSONObject body = new JSONObject();
        try {
            body.put("campaignId", campaignId);
            body.put("notificationId", planId);
            body.put("actionType", actionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Headers are built with the Context, so stored apiKey and appVersion values fill in any
        // empty in-memory ones.
        apis.savePushAction(getHeaders(context), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }

        });

        try {
            String eventName = "Plotline Push Notification Shown";
            JSONObject eventProperties = new JSONObject();
            eventProperties.put("campaignId", campaignId);
            eventProperties.put("notificationId", planId);

            // "show" tracks "Plotline Push Notification Shown"; any other action tracks "Plotline
            // Push Notification Clicked" and adds actionType.
            if (!actionType.equals("show")) {
                eventName = "Plotline Push Notification Clicked";
                eventProperties.put("actionType", actionType);
            }

            PlotlineHelpers.trackEvent(eventName, eventProperties, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a push token only when something has changed. The call is skipped when the stored
     * token for the platform equals the new token and the SDK identity matches the user last
     * registered for that platform. After a successful reply it stores the token and the current
     * user id, then tracks "Default: Push Token Registered".
     */
    public static void registerPushToken(final Context context, final String token, final String platform) {
        Plotline mPlotline = Plotline.getInstance();
        mPlotline.getSdkConfig().init(context);
        String baseUrl = PreferenceStore.getString(context, "endpoint", "");

        // The per-platform key keeps FCM and Huawei registrations apart, for example
        // "lastKnownUserIdfcm".
        String lastUserIdKey = "lastKnownUserId" + platform;
        String lastKnownUserId = PreferenceStore.getString(context, lastUserIdKey, "");

        // Without a stored endpoint there is no base URL to use, so nothing is sent and nothing is
        // stored.
        if (baseUrl.isEmpty()) {
            return;
        }
        Plotline.getInstance().setBaseUrl(baseUrl);

        String fcmToken = "";
        // Only "huawei" and "fcm" have stored tokens. For any other platform fcmToken stays "", so
        // a non-empty token never matches and is sent on every call.
        switch (platform) {
            case "huawei":
                fcmToken = PreferenceStore.getString(context, "huaweiToken", "");
                break;
            case "fcm":
                fcmToken = PreferenceStore.getString(context, "fcmToken", "");
                break;
            default:
                // Do Nothing
                break;
        }

        // Skip when the stored token and user are unchanged
        if (fcmToken.equals(token) && mPlotline.getSdkConfig().matchesIdentity(lastKnownUserId)) {
            return;
        }

        final JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            body.put("platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PlotlineApi2 apis = RetrofitClient.getRetrofit().create(PlotlineApi2.class);
        apis.registerPushToken(getHeaders(context), body.toString()).enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // Preferences change only on a 2xx status. After a failure the old token stays
                // stored, so the next call with the same token is not skipped and sends again.
                if (response.isSuccessful()) {
                    switch (platform) {
                        case "huawei":
                            PreferenceStore.putString(context, "huaweiToken", token);
                            break;
                        case "fcm":
                            PreferenceStore.putString(context, "fcmToken", token);
                            break;
                        default:
                            // Do Nothing
                            break;
                    }

                    // A JSONException here is ignored, and the event is still tracked with
                    // whatever fields were set.
                    JSONObject tokenData = new JSONObject();
                    try {
                        tokenData.put("platform", platform);
                        tokenData.put("token", token);
                    } catch (JSONException ignored) { }

                    Plotline.trackEventWithData("Default: Push Token Registered", tokenData);

                    String lastUserIdKey = "lastKnownUserId" + platform;
                    // The user id is read when the reply arrives, and this is the value the next
                    // call compares through matchesIdentity.
                    PreferenceStore.putString(context, lastUserIdKey, mPlotline.getSdkConfig().getUserId());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }

        });
    }
}
