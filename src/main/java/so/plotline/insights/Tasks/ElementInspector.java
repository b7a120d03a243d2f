/*
 * Runs a self-rescheduling inspection loop for one named screen, looking for on-screen elements
 * that belong to in-app flows and steps. Each pass of inspectPage does one of three things: it
 * re-posts itself through scheduleInspection, it checks that a step being tracked is still in
 * place, or it collects candidate elements and hands them to showElements. In the last case the
 * callback runs an eligibility check, triggers campaigns and schedules the next pass. A scroll
 * listener on the decor view records the last scroll time, so element searches wait until
 * scrolling settles. Keys of shown or triggered elements go into ignoredElements, and later passes
 * skip them.
 */
package so.plotline.insights.Tasks;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import so.plotline.insights.ElementViewFinder;
import so.plotline.insights.FlowViews.ElementListCallback;
import so.plotline.insights.FlowViews.FlowElementInfo;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.FlowViews.PlotlineInternal;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.ClientElementSelector;
import so.plotline.insights.Models.Flow2;
import so.plotline.insights.Models.FlowManager;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Plotline;
import so.plotline.insights.Track;

public class ElementInspector {
    /**
     * Holds the unique keys of element flows that were already shown or triggered. A key stays
     * here until clearIgnoredElements runs, so the search step does not offer that element again.
     */
    public HashSet<String> ignoredElements = new HashSet<>();
    public String pageName;
    /**
     * When true, the next pass removes the scroll listener and returns without rescheduling, which
     * ends the loop.
     */
    public boolean paused = false;
    /**
     * Wall-clock milliseconds of the latest scroll change. Element searches run only once
     * getReportInterval milliseconds have passed since this time.
     */
    public long lastScrollTime = 0L;
    /**
     * Kept as a field so the paused path can remove the same listener instance it added.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    public ElementInspector(String pageName) {
        this.pageName = pageName;
        // Every scroll change anywhere in the decor view's tree only updates lastScrollTime. It
        // does not trigger a pass by itself.
        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                onPageScrolled();
            }
        };
        // With no current activity no listener is registered, so lastScrollTime stays 0 and the
        // scroll debounce always passes.
        Activity activity = Plotline.getInstance().getCurrentActivity();

        if (activity == null) {
            return;
        }

        // A failure here, such as a missing window, is printed and the inspector is still built,
        // only without scroll tracking.
        try {
            View decorView = activity.getWindow().getDecorView();
            ViewTreeObserver observer = decorView.getViewTreeObserver();
            observer.addOnScrollChangedListener(scrollListener);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * After clearing, flows whose keys had been recorded can be offered to showElements again on
     * later passes.
     */
    public void clearIgnoredElements() {
        try {
            this.ignoredElements.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call is one pass, and most paths end by posting at most one further pass. Returns that
     * do not reschedule end the chain for this inspector.
     */
    public void inspectPage(final Context context) {
        // While isOptedOut is false the pass only re-posts itself; SdkInitTask.applyConfig sets it
        // to true once config is applied. After that, a false isInAppEnabled returns without
        // rescheduling and stops the loop.
        if (!Plotline.getInstance().isOptedOut()) {
            scheduleInspection(context);
            return;
        } else {
            if(!Plotline.getInstance().isInAppEnabled()) return;
        }

        String pageName = Plotline.getInstance().getCurrentScreenName();
        Activity activity = Plotline.getInstance().getCurrentActivity();
        List<Fragment> fragments = Plotline.getInstance().getFragments();

        DebugHelper.log("Inspect Page: " + pageName);

        // Check if this is the active page
        if (pageName == null || activity == null || fragments == null) {
            return;
        }

        // An inspector whose screen is no longer current stops here for good.
        if (!pageName.equals(this.pageName)) {
            return;
        }

        // While isSdkReady is true, passes keep rescheduling without inspecting anything.
        if (Plotline.getInstance().isSdkReady()) {
            scheduleInspection(context);
            return;
        }

        // Calling setPaused(false) afterwards does not restart the loop, because no pass is
        // pending. runInspection must be called again.
        if (this.paused) {
            try {
                View decorView = activity.getWindow().getDecorView();
                ViewTreeObserver observer = decorView.getViewTreeObserver();
                observer.removeOnScrollChangedListener(scrollListener);
            } catch (Exception e){
                e.printStackTrace();
            }
            return;
        }

        FlowManager sessionData = Plotline.getInstance().getSessionData();

        // Stays empty when the search below is skipped. showElements is still called with it, so
        // page flows can still be evaluated on that pass.
        List<FlowElementInfo> elementList = new ArrayList<>();

        // Example: with a report interval of 1000 ms, a scroll 400 ms ago skips the search, while
        // one 1200 ms ago allows it. No search runs while a step is being tracked.
        if (!Plotline.getInstance().isTrackingActive() && System.currentTimeMillis() - lastScrollTime >= Plotline.getInstance().getReportInterval()) {
            DebugHelper.log("Searching for Elements: " + pageName);

            FlowStep step = sessionData.getCurrentStep();

            // A current step with no trigger events and no element target needs no element, so it
            // is shown directly and the loop continues.
            if (step != null && step.triggerEvents.size() == 0 && step.clientElementId.isEmpty() && !ClientElementSelector.isValid(step.clientElementSelector)) {
                Plotline.getInstance().getSessionData().maybeShowFlow(context, null, false);
                scheduleInspection(context);
                return;
            }

            // A step triggered by this screen and tied to an element is marked active. The
            // callback then shows the page instead of running an eligibility check.
            if (step != null && step.triggerEvents.contains(pageName) && (!step.clientElementId.isEmpty() || ClientElementSelector.isValid(step.clientElementSelector))) {
                FlowElementInfo elementInfo = new FlowElementInfo(step.stepId, pageName, step.clientFragmentId, step.clientElementId, step.marginFilter, step.clientElementSelector);
                elementInfo.setActive(true);
                elementList.add(elementInfo);
            }

            // Ids of flows triggered by this screen name. The map may still hold null for the key,
            // which the check below handles.
            Set<String> evaluationData = new HashSet<>();
            if (sessionData.flowIdsByTrigger.containsKey(pageName)) {
                evaluationData = sessionData.flowIdsByTrigger.get(pageName);
            }

            if (evaluationData != null && evaluationData.size() > 0) {
                for (String flowId : evaluationData) {
                    Flow2 flowObj = sessionData.flowsById.get(flowId);

                    if (flowObj == null) {
                        continue;
                    }

                    // Only flows that target an element by id or by a valid selector are searched
                    // for. Other flows are not added here.
                    if (!flowObj.clientElementId.isEmpty() || ClientElementSelector.isValid(flowObj.clientElementSelector)) {
                        FlowElementInfo elementInfo = new FlowElementInfo(flowObj.campaignId, pageName, flowObj.clientFragmentId, flowObj.clientElementId, flowObj.marginFilter, flowObj.clientElementSelector);
                        if (flowObj.repeatTrigger) {
                            // Repeat-trigger flows are never added to the ignored set
                            elementInfo.setHidden(true);
                        }
                        // Keys recorded by earlier passes are skipped until clearIgnoredElements
                        // runs.
                        if (!getIgnoredElements(this).contains(elementInfo.getUniqueKey())) {
                            elementList.add(elementInfo);
                        }
                    }
                }
            }
        } else if (Plotline.getInstance().isTrackingActive()) {
            // Check that a step is still active
            FlowStep currentStep = ElementViewFinder.getInstance().currentStep;

            // Check if it is still in the expected place
            if (currentStep != null && FlowStep.STEP_TYPES.contains(currentStep.stepType) && (!currentStep.isSticky || currentStep.showBackdrop)) {
                PlotlineInternal.getInstance().getElementCallbacks().captureElement(Plotline.getInstance().getCurrentActivity(), currentStep.clientFragmentId, currentStep.clientElementId, currentStep.clientElementSelector, element -> {
                    try {
                        // The rectangle recorded for the shown step. When it is null there is
                        // nothing to compare against, so the step is left alone.
                        RectF activeRect = ElementViewFinder.getInstance().rect;

                        if (activeRect == null) return;

                        RectF currentRect = null;

                        if (element != null) {
                            // The same layout offsets are applied so the result can be compared
                            // directly with the recorded rectangle.
                            currentRect = element.withPadding(currentStep.layout.offsetX, currentStep.layout.offsetY);
                        }

                        // An element that is missing, moved or resized by any amount dismisses the
                        // step, but only while the tracker is showing.
                        if (currentRect == null || !currentRect.equals(activeRect)) {
                            // Different elements, abort FlowStep
                            DebugHelper.log("FlowStep out of place, dismissing");
                            if (ElementViewFinder.getInstance().flowTracker.isShowing()) {
                                ElementViewFinder.getInstance().flowTracker.dismissFlow(currentStep.stepId,
                                        null, null, null, null, true, true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else if (currentStep != null && (!currentStep.clientElementId.isEmpty() || ClientElementSelector.isValid(currentStep.clientElementSelector))) {
                PlotlineInternal.getInstance().getElementCallbacks().captureElement(Plotline.getInstance().getCurrentActivity(), currentStep.clientFragmentId, currentStep.clientElementId, currentStep.clientElementSelector, element -> {
                    try {
                        RectF currentRect = null;
                        if (element != null) {
                            currentRect = element.withPadding(currentStep.layout.offsetX, currentStep.layout.offsetY);
                        }
                        if (currentRect == null || !FlowViewUtils.isRectVisible(Track.findActivity(context), currentRect, currentStep.marginFilter)) {
                            // Element is not visible, abort FlowStep
                            DebugHelper.log("FlowStep out of place, dismissing");
                            if (ElementViewFinder.getInstance().flowTracker.isShowing()) {
                                ElementViewFinder.getInstance().flowTracker.dismissFlow(currentStep.stepId,
                                        null, null, null, null, true, true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }

        // While a step is tracked the pass ends here, so showElements is not called and no new
        // flows are searched for.
        if (Plotline.getInstance().isTrackingActive()) {
            scheduleInspection(context);
            return;
        }

        // Logging only; elementList is not changed.
        if (elementList.size() > 0) {
            JSONArray arr = new JSONArray();
            for (FlowElementInfo element : elementList) {
                arr.put(element.clientElementId + "," + element.clientFragmentId);
            }
            DebugHelper.log("Inspect Element:" + arr.toString());
        }

        final FlowManager flowManager = sessionData;

        // The next pass is scheduled only inside this callback, so on this path the loop continues
        // only once showElements invokes it.
        PlotlineInternal.getInstance().getElementCallbacks().showElements(activity, elementList, new ElementListCallback() {
            @Override
            public void onElementsFound(List<FlowElementInfo> elements) {
                List<Flow2> flowEvaluationData = new ArrayList<>();

                for (Map.Entry<String, Flow2> entry : flowManager.flowsById.entrySet()) {
                    Flow2 flowData = entry.getValue();
                    // Journey page flows with no trigger events need no element. They are
                    // evaluated on every pass that reaches this callback.
                    if (flowData != null && flowData.flowType.equals("PAGE") && flowData.triggerEvents.size() == 0 && flowData.journeyId != null) {
                        // Page flows of journeys without trigger events are always evaluated
                        flowEvaluationData.add(flowData);
                    }
                }

                boolean shouldShowPage = false;

                // Active elements come from the current step and are recorded as ignored. Other
                // found elements contribute their flow, looked up by flowId.
                for (FlowElementInfo element : elements) {
                    if (element.isActive()) {
                        // The element flow is already active
                        getIgnoredElements(ElementInspector.this).add(element.getUniqueKey());
                        shouldShowPage = true;
                    } else {
                        Flow2 flow = Plotline.getInstance().getSessionData().flowsById.get(element.flowId);
                        if (flow != null) {
                            flowEvaluationData.add(flow);
                        }
                    }
                }

                // One active element takes precedence: no eligibility check runs on this pass,
                // even if other flows were collected.
                if (shouldShowPage) {
                    Plotline.getInstance().getSessionData().maybeShowFlow(context, null, false);
                } else {
                    if (flowEvaluationData.size() > 0) {
                        DebugHelper.log("Eligibility check start with " + flowEvaluationData.size() + " campaigns");
                        // The result arrives through a callback, and the next pass is scheduled
                        // below without waiting for it.
                        Campaign.saveCampaigns(flowEvaluationData, (eligibleCampaigns, unsetAttrs) -> {
                            DebugHelper.log("Found Eligible campaigns: " + eligibleCampaigns.size());

                            if (eligibleCampaigns.size() == 0) return;
                            try {
                                List<String> eligibleFlows = new ArrayList<>();
                                // Only FLOW campaigns that still exist in flowsById are collected,
                                // by campaign id, to be matched against the found elements.
                                for (Campaign campaign : (List<Campaign>) eligibleCampaigns) {
                                    if (campaign.type.equals("FLOW")) {
                                        Campaign matchedFlow = Plotline.getInstance().getSessionData().flowsById.get(campaign.campaignId);
                                        if (matchedFlow != null) {
                                            eligibleFlows.add(matchedFlow.campaignId);
                                        }
                                    }
                                }

                                for (FlowElementInfo element : elements) {
                                    // Eligible elements that are not hidden are ignored from now
                                    // on. Hidden ones stay searchable on later passes.
                                    if (eligibleFlows.contains(element.flowId) && !element.isHidden()) {
                                        getIgnoredElements(ElementInspector.this).add(element.getUniqueKey());
                                    }
                                }

                                // All eligible campaigns are triggered, including ones whose type
                                // is not FLOW.
                                Track.triggerCampaigns(eligibleCampaigns, null, null, null, context, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        });
                    }
                }

                scheduleInspection(context);

                if (elements.size() > 0) {
                    JSONArray arr = new JSONArray();
                    for (FlowElementInfo element : elements) {
                        arr.put(element.clientElementId + "," + element.clientFragmentId);
                    }
                    DebugHelper.log("Elements Found:" + arr.toString());
                }
            }
        });
    }

    /**
     * Takes effect at the next pass, not immediately.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Returns the live set itself, so additions through it change the inspector's state.
     */
    public static HashSet<String> getIgnoredElements(ElementInspector inspector) {
        return inspector.ignoredElements;
    }

    public void onPageScrolled() {
        this.lastScrollTime = System.currentTimeMillis();
        DebugHelper.log("Scrolled");
    }

    /**
     * Entry point for starting a chain; each outside call starts its own chain of passes.
     */
    public final void runInspection(Context context) {
        this.inspectPage(context);
    }

    public void scheduleInspection(final Context context) {
        // Runs the inspection again after the search interval
        Handler handler = new Handler(Looper.getMainLooper());
        // The delay is getSessionTimeout milliseconds, which applyConfig sets from
        // searchIntervalMillis. Each call posts exactly one pass on the main thread.
        handler.postDelayed(() -> {
            runInspection(context);
        }, Plotline.getInstance().getSessionTimeout());
    }
}
