/*
 * PlotlineWidget is a LinearLayout that fills itself with the content configured for its element
 * id. The constructors inflate a base layout and register two hooks: a global refresh listener and
 * an observer that re-checks content. renderView either shows a fixed label, when the SDK reports
 * isSubscribed, or loads the widget on TaskExecutor and hands it to applyWidgetData, which takes a
 * STORIES path or a DEFAULT flow-step path. The ids recorded while rendering (currentWidgetId,
 * currentFlowId, storyIds) are what checkContentChanged later compares against fresh data to
 * decide whether to re-render. A DEFAULT widget can also start a repeating re-check loop on
 * delayHandler (scheduleRefresh, retryLoad, loadWhenReady, handleStatusResult, and back to
 * scheduleRefresh), which onDetachedFromWindow cancels.
 */
package so.plotline.insights;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.Database.WidgetDataLoader;
import so.plotline.insights.Database.InitData;
import so.plotline.insights.FlowViews.FlowMarker;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.FlowViews.Stories.StoryRecyclerView;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.LottieCache;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.ListenerHub;
import so.plotline.insights.Helpers.Action;
import so.plotline.insights.Helpers.StoryPreloader;
import so.plotline.insights.Listeners.BoolListener;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Models.Widget;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Tasks.TaskExecutor;

public class PlotlineWidget extends LinearLayout {
    // element id used to match configured widgets to this view

    public String elementId;
    /**
     * Placeholder animation added by setPreloadedHeight; resetPreloadedView removes it and sets
     * this back to null, so non-null means the placeholder was created and not yet cleared.
     */
    public LottieAnimationView preloadAnimView;
    /**
     * Last view built by renderFlow or renderStories; it is kept here even when the element id
     * check fails and the view is never attached.
     */
    public View currentView;

    // Holds plotline step id and widget id
    public String currentWidgetId;
    /**
     * Step id of the DEFAULT widget last applied; checkContentChanged compares it together with
     * currentWidgetId.
     */
    public String currentFlowId;
    /**
     * Keys of the stories last applied; compared as a set, so a reordering of the same stories
     * does not count as a change.
     */
    public Set<String> storyIds = new HashSet<>();
    /**
     * Static, so it is shared by every widget instance in the process: once a campaign and step
     * pair has sent its "show" event, no instance sends it again.
     */
    public static final HashSet<String> shownKeys = new HashSet<>();

    /**
     * Taken from the last applied widget and attached to both the show and the click tracking
     * calls.
     */
    public JSONObject customData;

    /**
     * The constructors register refreshListener here through a WeakReference, so the hub's entry
     * stays alive only as long as this view holds the refreshListener field.
     */
    public ListenerHub stateManager = ListenerHub.getInstance();
    /**
     * Created lazily on the main looper, and only when a DEFAULT widget asks for refreshes; while
     * it is null, scheduleRefresh does nothing.
     */
    public Handler delayHandler = null;

    // Re-renders the widget whenever a global refresh is triggered.
    public Action refreshListener = new Action() {
        @Override
        public void execute() {
            // A global refresh re-renders in reset mode, which clears the children and restores
            // the placeholder height before loading again.
            renderResetting();
        }
    };

    public void setPlotlineWidgetListener(FlowMarker flowMarker) {
    }

    /**
     * Views are not cleared here; the subscribed branch or applyWidgetData removes them later, so
     * the old content stays visible during the background load.
     */
    public void renderKeepingViews() {
        renderView(false);
    }

    public void renderResetting() {
        renderView(true);
    }

    /**
     * Reset mode clears the view first, resolves the element id, then renders either synchronously
     * (the label) or asynchronously (the loader), passing shouldReset on so later steps know
     * whether clearing already happened.
     */
    public void renderView(Boolean shouldReset) {
        DebugHelper.log("renderView called for " + elementId);
        // Remove all views and show the preloaded placeholder
        if (shouldReset) {
            removeAllViews();
            // An empty URL means setPreloadedHeight applies only the stored minimum height and
            // adds no animation.
            setPreloadedHeight("");
        }

        if (elementId == null) {
            try {
                // Falls back to the view's resource id name; for a view declared with the id
                // home_banner, elementId becomes "home_banner". A view with no id throws
                // NotFoundException, and elementId stays null.
                elementId = getResources().getResourceEntryName(getId());
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        }

        if (elementId == null) {
            // Without an id no configured widget can be matched, so nothing is loaded or shown.
            return;
        }

        if (Plotline.getInstance().isSubscribed()) {
            if (!shouldReset) {
                // In keep mode nothing was cleared above, so the children are removed here before
                // the label goes in.
                removeAllViews();
            }
            // The label replaces any content, so the placeholder height and animation are dropped.
            resetPreloadedView();

            final TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setPadding(0, (int) FlowViewUtils.dpToPx(20), 0, (int) FlowViewUtils.dpToPx(20));
            textView.setText("Plotline Widget: " + elementId);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.parseColor("#e8e6f7"));
            textView.setTextColor(Color.parseColor("#6255ff"));
            addView(textView);

            // Listen for render
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the listener to avoid multiple callbacks
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Get the dimensions of the view
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    // The cast holds because the params set above are LinearLayout.LayoutParams,
                    // which extend MarginLayoutParams.
                    int viewWidth = textView.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    int viewHeight = textView.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

                    // Print the dimensions of the view
                    DebugHelper.log("Plotline Widget:" + (int) FlowViewUtils.pxToDp(viewWidth) + ", "
                            + (int) FlowViewUtils.pxToDp(viewHeight));
                }
            });
        } else {
            // The load runs on TaskExecutor; the callback forwards shouldReset so applyWidgetData
            // does not clear the children a second time in reset mode.
            TaskExecutor.execute(new WidgetDataLoader(getContext(), elementId, (widget) -> {
                applyWidgetData(shouldReset, widget);
            }));
        }

    }

    public interface Callback {
        void onComplete();
    }

    // Clears the preloaded minimum height and removes the placeholder animation
    public void resetPreloadedView() {
        try {
            // The durations map, keyed by element id, holds the preload height in dp as a Double;
            // the minimum height is cleared only if that value is positive.
            if (Plotline.getInstance().getDurations().containsKey(elementId)) {
                // Retrieve the value as a Double
                Double value = (Double) Plotline.getInstance().getDurations().get(elementId);
                if (value != null && value > 0) {
                    DebugHelper.log("[Preloaded Height] Resetting preloaded height " + value);
                    this.setMinimumHeight(0);
                }
            }
            if (preloadAnimView != null) {
                removeView(preloadAnimView);
                // Setting the field to null makes a second call a no-op, and it tells the Flutter
                // layout listener in setPreloadedHeight to skip logging.
                preloadAnimView = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void scheduleRefresh(int delay) {
        // Re-check the widget after `delay` ms
        if (delayHandler != null) {
            // Keep a single pending re-check, so repeated renders do not start parallel loops
            delayHandler.removeCallbacksAndMessages(null);
            // The posted task runs retryLoad with the same delay, so the interval stays fixed; for
            // example, 30000 re-checks every 30 s until detach. Clearing pending callbacks first
            // means calls from both handleStatusResult and applyWidgetData still leave one pending
            // re-check.
            delayHandler.postDelayed(() -> retryLoad(delay), delay);
        }
    }

    /**
     * Resets exactly the values checkContentChanged compares, so the next check against a
     * configured widget reports a change; for example, a null currentWidgetId against "c1" is a
     * change.
     */
    public void clearState() {
        try {
            currentWidgetId = null;
            currentFlowId = null;
            storyIds.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Entry point for each posted cycle of the re-check loop.
     */
    public final void retryLoad(int delay) {
        loadWhenReady(delay);
    }

    public void setElementId(String elementId) {
        DebugHelper.log("setElementId called for " + elementId);
        this.elementId = elementId;
        // The tag mirrors elementId, as in the String constructor, so the view can be looked up by
        // tag; a full reset render then loads content for the new id.
        this.setTag(elementId);
        renderResetting();
    }

    /**
     * Rescheduling happens whether or not a render happened, which keeps the loop going; an
     * exception from rendering is caught before scheduleRefresh runs, so that cycle schedules no
     * next one.
     */
    public final void handleStatusResult(int delay, boolean shouldRender) {
        try {
            // if there is any change, the widget content will change
            if (shouldRender) {
                renderKeepingViews();
            }
            // we schedule a re-check irrespective
            scheduleRefresh(delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyWidgetData(Boolean shouldReset, Widget widget) {
        if (!shouldReset) {
            // In reset mode renderView has already cleared the children and set the placeholder
            // height.
            removeAllViews();
        }
        // && binds tighter than ||, so this reads: no widget, or no step and no stories. A widget
        // with stories but no step still goes ahead.
        if (widget == null || widget.widgetStep == null && !widget.storyBundle.hasStories) {
            DebugHelper.log("No widget configured for " + elementId);
            // Clearing the ids makes the next status check report a change, and the placeholder is
            // removed so an empty widget does not keep reserved space.
            clearState();
            resetPreloadedView();
            return;
        }

        // Keep the preloaded placeholder while the content loads
        if (!shouldReset) {
            // Only keep mode re-adds the placeholder with the widget's loader animation; reset
            // mode already set the height with no animation.
            setPreloadedHeight(widget.widgetLoaderUrl);
        }

        DebugHelper.log(
                "Loading widget for " + elementId + " with widgetId " +
                        (widget.campaignId));

        customData = widget.customData;

        // A widgetType other than these two values renders nothing here, and the placeholder stays
        // as set.
        switch (widget.widgetType) {
            case "STORIES":
                // Story keys are recorded before rendering is posted to the main thread, so a
                // status check that arrives in between compares against the new set.
                storyIds = PlotlineHelpers.extractElementKeys(widget.storyBundle.stories);
                postRenderStories(widget);
                break;
            case "DEFAULT":
                FlowStep step = widget.widgetStep;
                // The ids are set before the step finishes preloading, so checks made during the
                // preload see the new content as current; a null step keeps the previous
                // currentFlowId.
                this.currentWidgetId = widget.campaignId;
                if (step != null) {
                    currentFlowId = step.stepId;
                }
                // Rendering waits until StoryPreloader reports that the step's assets are ready.
                StoryPreloader.preloadStory(getContext(), step, () -> {
                    onFlowLoaded(step, widget);
                });

                if (widget.shouldRefreshWidget) {
                    if (delayHandler == null) {
                        // Bound to the main looper, so the re-check tasks and the renders they
                        // trigger are posted to the UI thread.
                        delayHandler = new Handler(Looper.getMainLooper());
                    }
                    scheduleRefresh(widget.refreshInterval);
                }

                break;
        }
    }

    /**
     * Reserves space before content arrives: a stored 120.0 becomes a minimum height of
     * dpToPx(120f) px, and the optional animation gets that same height at full width.
     */
    public void setPreloadedHeight(String lottieUrl) {
        try {
            if (Plotline.getInstance().getDurations().containsKey(elementId)) {
                // Retrieve the value as a Double
                Double value = (Double) Plotline.getInstance().getDurations().get(elementId);
                if (value != null && value > 0) {
                    DebugHelper.log("[Preloaded Height] Setting preloaded height " + value);
                    this.setMinimumHeight((int) FlowViewUtils.dpToPx(value.floatValue()));
                    try {
                        // Only a non-empty URL creates the animation; the empty string passed by
                        // renderView gives height only.
                        if (lottieUrl != null && !lottieUrl.isEmpty()) {
                            preloadAnimView = new LottieAnimationView(getContext());
                            // Loops until resetPreloadedView removes it.
                            preloadAnimView.setRepeatCount(LottieDrawable.INFINITE);
                            LottieCache.loadAnimation(getContext(), preloadAnimView, lottieUrl);
                            LayoutParams lp = new LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    (int) FlowViewUtils.dpToPx(value.floatValue()));
                            lp.gravity = Gravity.CENTER;
                            preloadAnimView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            preloadAnimView.setLayoutParams(lp);
                            preloadAnimView.playAnimation();
                            addView(preloadAnimView);
                        }

                        // For the FLUTTER SDK type, the placeholder's size is logged once after
                        // its first layout.
                        if (preloadAnimView != null && Plotline.getInstance().getSdkType().equals("FLUTTER")) {
                            preloadAnimView.getViewTreeObserver()
                                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            // The field may have been set to null by
                                            // resetPreloadedView between adding the listener and
                                            // the layout pass.
                                            if (preloadAnimView != null) {
                                                // Remove the listener to avoid multiple
                                                // callbacks
                                                preloadAnimView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                // Get the dimensions of the view
                                                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) preloadAnimView
                                                        .getLayoutParams();
                                                int viewWidth = preloadAnimView.getWidth() + layoutParams.leftMargin
                                                        + layoutParams.rightMargin;
                                                int viewHeight = preloadAnimView.getHeight() + layoutParams.topMargin
                                                        + layoutParams.bottomMargin;
                                                // Print the dimensions of the view
                                                DebugHelper.log("Plotline Widget:" +
                                                        (int) FlowViewUtils.pxToDp(viewWidth)
                                                        + ", "
                                                        + (int) FlowViewUtils.pxToDp(viewHeight));
                                            }
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rendering is posted to the main thread while the placeholder is removed right away;
     * renderFlow then clears the children again before adding the step view.
     */
    public final void onFlowLoaded(FlowStep step, Widget widget) {
        // Render this in view
        renderFlowOnMain(step);
        resetPreloadedView();

        // Refresh the variables used by the flow
        if (step.filterTags.size() > 0) {
            // InitData loads the values for the step's filter tags, and mergeVariables re-renders
            // only if any of them differ from the step's current params.
            InitData.execute(new InitData(step.filterTags, map -> mergeVariables(step, map)));
        }

        // Only send the impression event once per widget and step
        String flowStepKey = widget.campaignId + "_" + step.stepId;
        if (!shownKeys.contains(flowStepKey)) {
            BackendApi.trackFlowWithProperties(widget.campaignId, step.stepId, null, "show",
                    "", false, null, null, null, customData);
            shownKeys.add(flowStepKey);
        }

    }

    /**
     * This changes step.extraParams in place. A key whose new value is null but whose existing value
     * is not null calls equals(null), which returns false, so the null gets stored and a refresh
     * follows.
     */
    public final void mergeVariables(FlowStep step, Map<String, String> vars) {
        // First check which vars have changed or added
        Boolean shouldRefresh = false;
        // For example, with extraParams {name: "A"} and vars {name: "A", city: "X"}, only city is
        // written, shouldRefresh becomes true, and one re-render follows.
        for (String key : vars.keySet()) {
            String existingVal = null;
            if (step.extraParams.containsKey(key)) {
                existingVal = step.extraParams.get(key);
            }
            // An existing null always counts as changed, whether the key is absent or mapped to
            // null.
            if (existingVal == null || !existingVal.equals(vars.get(key))) {
                step.extraParams.put(key, vars.get(key));
                shouldRefresh = true;
            }
        }
        // Then do the refresh if needed
        if (shouldRefresh) {
            // One re-render after all keys are merged, not one per changed key.
            renderFlowOnMain(step);
        }
    }

    /**
     * Runs the side effect for the button type, then sends a click event for any non-null btn,
     * including unrecognised types.
     */
    public final void handleAction(FlowStep step, String widgetId, String btnLabel, String btn, String data,
            String platform, boolean isCrossFlow, boolean isWidgetAction) {
        // Only REWARD fills this; it is sent as the payload argument of the click event.
        String permissionResultPayload = null;
        if (btn != null) {
            switch (btn) {
                case "REDIRECT":
                    // If they want to open up in their stuff
                    if (data != null && platform.equals("ANDROID")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(data);
                            intent.setData(uri);
                            Track.findActivity(getContext()).startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "REQUEST_PUSH_PERMISSION":
                    // Request push permission
                    if (data != null) {
                        try {
                            PlotlinePush.requestPushPermission(Track.findActivity(getContext()));
                        } catch (Exception e) {
                            // Handle any exceptions
                            e.printStackTrace();
                        }
                    }
                    break;
                case "IDENTIFY_USER":
                    if (data != null) {
                        try {
                            // data must be a JSON object; text that does not parse is caught and
                            // no user is identified.
                            JSONObject userObj = new JSONObject(data);
                            // Call the identifyUser method directly
                            Plotline.identifyUser(userObj);
                        } catch (Exception e) {
                            // Handle any exceptions
                            e.printStackTrace();
                        }
                    }
                    break;
                case "REWARD":
                    // The reward data is only passed on for Android
                    if (data != null && platform.equals("ANDROID")) {
                        permissionResultPayload = data;
                    }
                    break;
                case "TRACK_EVENT":
                    if (data != null) {
                        try {
                            JSONObject dataObj = new JSONObject(data);
                            // eventName is required, and getString throws when it is missing, so
                            // no event is tracked; properties is optional and defaults to an empty
                            // object.
                            String eventName = dataObj.getString("eventName");
                            JSONObject properties = dataObj.has("properties") ? dataObj.getJSONObject("properties")
                                    : new JSONObject();
                            // Track the event
                            Plotline.trackEventWithData(eventName, properties);
                        } catch (Exception e) {
                            // Handle the exception
                            e.printStackTrace();
                        }
                    }
                    break;
                case "COPY_TEXT":
                    if (data != null) {
                        // Try converting to JSON
                        try {
                            JSONObject dataObj = new JSONObject(data);
                            Activity activity = Track.findActivity(getContext());
                            ClipboardManager clipboard = (ClipboardManager) activity
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            // copyText and copyToast are read in order: if copyToast is missing,
                            // the text has already been copied, and only the toast is skipped by
                            // the exception.
                            ClipData clip = ClipData.newPlainText("Plotline", dataObj.getString("copyText"));
                            clipboard.setPrimaryClip(clip);
                            String toastText = dataObj.getString("copyToast");

                            // Show Toast
                            Toast.makeText(activity, toastText, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            // Handle the exception
                            e.printStackTrace();
                        }
                    }
                    break;
                case "REDIRECT_TO_SETTINGS":
                    // Like the push permission case, data is only checked for null.
                    if (data != null) {
                        try {
                            PlotlinePush.openNotificationSettings(Track.findActivity(getContext()));
                        } catch (Exception e) {
                            // Handle the exception
                            e.printStackTrace();
                        }
                    }
                    break;
                case "CALLBACK":
                    if (data != null && platform.equals("ANDROID")) {
                        try {
                            JSONObject dataJson = new JSONObject(data);
                            // Without a registered flow listener, the JSON is parsed but nothing
                            // is delivered.
                            if (Plotline.getInstance().getFlowListener() != null) {
                                HashMap<String, String> dataMap = new HashMap<String, String>();
                                Iterator<String> it = dataJson.keys();
                                while (it.hasNext()) {
                                    String key = it.next();
                                    // Each value is read with getString, so numbers and nested
                                    // objects reach the listener as their string form.
                                    String value = dataJson.getString(key);
                                    if (value != null) {
                                        dataMap.put(key, value);
                                    }
                                }

                                Plotline.getInstance().getFlowListener().onProperties(dataMap);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        if (btn != null) {
            // The campaign id is read from currentWidgetId, sent as an empty string when null; END
            // and REDIRECTANDEND set the boolean flag that is passed alongside the click.
            BackendApi.trackFlowWithProperties(currentWidgetId == null ? "" : currentWidgetId, step.stepId, null,
                    "click", btnLabel, btn.equals("END") || btn.equals("REDIRECTANDEND"),
                    permissionResultPayload, btn, data, customData);
        }
    }

    public final void postRenderStories(Widget widget) {
        // Posted to the main looper so that building and attaching the story views happens on the
        // UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            renderStories(widget);
        });
    }

    public final void renderStories(Widget widget) {
        resetPreloadedView();
        // The story view is built before the id check, and removeAllViews runs first as well, so a
        // mismatch leaves the widget empty.
        currentView = new StoryRecyclerView(getContext(), widget);
        removeAllViews();

        // The widget's clientElementId must equal this view's elementId; otherwise the state is
        // cleared so the next check reports a change.
        if (widget.clientElementId == null || elementId == null
                || !widget.clientElementId.equals(elementId)) {
            clearState();
            return;
        }
        addView(currentView);

        // The padding array is ordered top, right, bottom, left, while setPadding takes left, top,
        // right, bottom; for example, [8, 16, 8, 16] gives 8 dp top and bottom and 16 dp left and
        // right.
        int up = (int) FlowViewUtils.dpToPx(widget.storyBundle.settings.padding[0]);
        int right = (int) FlowViewUtils.dpToPx(widget.storyBundle.settings.padding[1]);
        int down = (int) FlowViewUtils.dpToPx(widget.storyBundle.settings.padding[2]);
        int left = (int) FlowViewUtils.dpToPx(widget.storyBundle.settings.padding[3]);
        currentView.setPadding(left, up, right, down);
        // Logs the attached story view's size once, on its first layout pass.
        currentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Remove the listener to avoid multiple callbacks
                currentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Get the dimensions of the view
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) currentView.getLayoutParams();
                int viewWidth = currentView.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                int viewHeight = currentView.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

                // Print the dimensions of the view
                DebugHelper.log("Plotline Widget:" + (int) FlowViewUtils.pxToDp(viewWidth)
                        + ", "
                        + (int) FlowViewUtils.pxToDp(viewHeight));
            }
        });
    }

    /**
     * Button callbacks from the built view are bound to this step and routed to handleAction.
     */
    public final void renderFlow(FlowStep step) {
        // Build the view for the step; it is only attached when the step targets this element
        currentView = FlowViewBuilder.createModalView(getContext(), step,
                (widgetId, btnLabel, btn, data, platform, isCrossFlow, isWidgetAction) -> handleAction(step,
                        widgetId, btnLabel, btn, data, platform, isCrossFlow, isWidgetAction));

        // When no view could be built, the current children are left as they are.
        if (currentView == null) {
            return;
        }

        // Clearing happens before the target check, so a step aimed at another element leaves this
        // widget empty, with its state cleared.
        removeAllViews();

        if (step == null || step.clientElementId == null || elementId == null
                || !step.clientElementId.equals(elementId)) {
            clearState();
            return;
        }

        addView(currentView);

        // Logs the attached step view's size once, on its first layout pass.
        currentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Remove the listener to avoid multiple callbacks
                currentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Get the dimensions of the view
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) currentView.getLayoutParams();
                int viewWidth = currentView.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                int viewHeight = currentView.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

                // Print the dimensions of the view
                DebugHelper.log("Plotline Widget:" + (int) FlowViewUtils.pxToDp(viewWidth)
                        + ", "
                        + (int) FlowViewUtils.pxToDp(viewHeight));
            }
        });
    }

    /**
     * Registers a content check with Plotline, which re-renders only when checkContentChanged
     * reports a change; unlike loadWhenReady, this path schedules no further re-check.
     */
    public void registerObserver() {
        try {
            // Create a weak reference to the view
            WeakReference<PlotlineWidget> weakView = new WeakReference<>(this);
            Plotline.getInstance().addWidget(() -> {
                // Always check before use
                PlotlineWidget strongView = weakView.get();
                if (strongView != null) {
                    // Only re-render when the widget content has changed
                    strongView.checkWidgetStatus((shouldRender) -> {
                        // if there is any change, the widget content will change
                        if (shouldRender) {
                            strongView.renderKeepingViews();
                        }
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads fresh widget data on TaskExecutor and compares it with what is on screen; the listener
     * receives the result.
     */
    public void checkWidgetStatus(BoolListener listener) {
        TaskExecutor.execute(new WidgetDataLoader(getContext(), elementId, (widget) -> {
            checkContentChanged(listener, widget);
        }));
    }

    /**
     * One cycle of the refresh loop: check, render if changed, then schedule the next check.
     */
    public void loadWhenReady(int delay) {
        checkWidgetStatus((shouldRender) -> {
            handleStatusResult(delay, shouldRender);
        });
    }

    public final void checkContentChanged(BoolListener callback, Widget widget) {
        // If no widgets are present, then trigger a change
        if (widget == null || widget.widgetStep == null && !widget.storyBundle.hasStories) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }

        switch (widget.widgetType) {
            case "STORIES":
                Set<String> incomingIds = PlotlineHelpers.extractElementKeys(widget.storyBundle.stories);
                // Set equality ignores order: {a, b} against {b, a} reports no change.
                if (!storyIds.equals(incomingIds) && callback != null) {
                    callback.onResult(true);
                } else if (callback != null) {
                    callback.onResult(false);
                }
                break;
            case "DEFAULT":
                if (callback != null) {
                    // Check if the widget ID has changed
                    boolean widgetIdChanged = !Objects.equals(widget.campaignId, currentWidgetId);

                    // Check if the step ID has changed
                    boolean stepIdChanged = widget.widgetStep != null &&
                            !Objects.equals(widget.widgetStep.stepId, currentFlowId);

                    // Determine if the content has changed
                    boolean hasChanged = widgetIdChanged || stepIdChanged;

                    // Invoke the callback with the result
                    callback.onResult(hasChanged);
                }
                // For any other widgetType the callback is never called, so a loop cycle started
                // by loadWhenReady ends here without scheduling another.
                break;
        }
    }

    public void renderFlowOnMain(FlowStep step) {
        // Do it on the main thread
        Handler main = new Handler(Looper.getMainLooper());
        // Lets callers on loader or preloader callbacks render the flow on the UI thread.
        main.post(() -> {
            renderFlow(step);
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing pending tasks and setting the handler to null stops the loop; checks already in
        // flight then find no handler, so scheduleRefresh does nothing until applyWidgetData
        // creates a new one.
        super.onDetachedFromWindow();
        // Stop the scheduled refreshes
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
    }

    /**
     * XML constructor: elementId is still null here, so renderResetting falls back to the resource
     * entry name of the id set from the attributes.
     */
    public PlotlineWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated children are attached to this view, and renderResetting then removes them
        // again, because reset mode clears all views.
        inflater.inflate(LayoutIds.plotline_view_layout, this, true);
        renderResetting();

        try {
            // The hub gets only a weak reference; the refreshListener field is what keeps the
            // listener alive for the life of the view.
            stateManager.addListener(new WeakReference<>(refreshListener));
            registerObserver();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Code constructor without an id: no render is started, so content appears only after
     * setElementId or a global refresh.
     */
    public PlotlineWidget(Context context) {
        super(context);
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.plotline_view_layout, this, true);
        try {
            stateManager.addListener(new WeakReference<>(refreshListener));
            registerObserver();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The id is set before the first render, so no resource-name lookup is needed, and the tag
     * matches it from the start.
     */
    public PlotlineWidget(Context context, String elementId) {
        super(context);
        this.setTag(elementId);
        this.elementId = elementId;
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.plotline_view_layout, this, true);
        renderResetting();

        try {
            stateManager.addListener(new WeakReference<>(refreshListener));
            registerObserver();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
