/*
 * Keeps two kinds of state: every loaded flow campaign indexed by id and by trigger event, and the
 * single flow currently in progress as an ordered step list with a cursor. loadSteps fills the
 * step list and sets the cursor to the start. maybeShowFlow decides from events, the current
 * screen or an on-screen element whether the step at the cursor may appear. showCurrentStep hands
 * it to ElementViewFinder, whose listener moves the cursor forward, reports the show, and clears
 * the list on dismiss. stepIndex, steps, currentFlowId and currentSource are shared by all these
 * calls and are read again in the listener callbacks.
 */
package so.plotline.insights.Models;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import so.plotline.insights.ElementViewFinder;
import so.plotline.insights.FlowViews.ElementResultCallback;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.FlowViews.PlotlineInternal;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;
import so.plotline.insights.Tasks.DecisionFlowTask;
import so.plotline.insights.Track;

public class FlowManager {
    /**
     * Concurrent map, while flowIdsByTrigger below is a plain HashMap, so only this map tolerates
     * unsynchronised access from several threads.
     */
    public Map<String, Flow2> flowsById = new ConcurrentHashMap<>();
    /**
     * Reverse index from a trigger event name to the campaign ids that listen for it; loadFlows
     * adds to it and removeFlow takes entries out.
     */
    public Map<String, Set<String>> flowIdsByTrigger = new HashMap<>();

    public Flow2 getFlow(String flowId) {
        return flowsById.get(flowId);
    }

    public ArrayList<FlowStep> steps = new ArrayList<>();
    /**
     * Index into steps of the next step to show; a value equal to steps.size() means the flow has
     * been fully shown.
     */
    public Integer stepIndex = 0;
    public String currentFlowId = "";
    public String currentSource = "";

    /** The current flow id as SHA-256 hex, as web views report it with their actions. */
    public static String getHashedFlowId() {
        return FlowViewUtils.sha256Hex(Plotline.getInstance().getSessionData().currentFlowId);
    }

    /**
     * Clears only the in-progress step list and cursor; currentFlowId, currentSource and the
     * loaded flows are left as they are.
     */
    public void reset() {
        steps.clear();
        stepIndex = 0;
    }

    /**
     * Does nothing when the cursor is past the last step. Otherwise the listener callbacks below
     * update the cursor asynchronously once the view layer acts.
     */
    public void showCurrentStep(final Activity activity) {
        final FlowStep step = getCurrentStep();
        if (step == null) return;
        DebugHelper.log("Showing Flow Step " + step.stepId);
        ElementViewFinder.showFlowStep(activity, step, new ElementViewFinder.FlowListener() {
            @Override public void onStepSelected(String s, String flowId) {
                // Moves the cursor to the first step whose stepId equals the second callback
                // argument; if none match, stepIndex is unchanged.
                for (int i = 0; i < steps.size(); i++) {
                    if (steps.get(i).stepId.equals(flowId)) {
                        stepIndex = i;
                        return;
                    }
                }
            }
            @Override public void onStepShown(String stepId) {
                // The session count is raised only when the first step of the list is shown, so it
                // goes up once per run through a flow.
                if (isFirstStep(stepId)) Plotline.getInstance().incrementSessionCount();
                // Advancing before tracking makes the last-step flag below true exactly when the
                // step just shown was the final one: with 3 steps, showing index 2 moves stepIndex
                // to 3, and 3 == 3.
                FlowManager.this.advanceStep();
                DebugHelper.log("Shown Flow Step " + stepId);
                BackendApi.trackFlow(currentFlowId, stepId, currentSource, "show", "", steps.size() == stepIndex, null, null, null);
            }
            // A dismiss drops the remaining steps, so later calls find no current step until
            // loadSteps runs again.
            @Override public void onDismiss(String flowId) { reset(); }
        });
    }

    public void maybeShowFlow(final Context mContext, Set<String> events, boolean triggerImmediately) {
        // Nothing is shown without a resumed activity or while the exclusion window is active.
        final Activity mActivity = Track.resolveResumedActivity(mContext);
        if (mActivity != null && !Plotline.getInstance().isExclusionWindowActive()) {
            FlowStep currentStep = getCurrentStep();
            // A step with no trigger events, no element id and no valid selector appears as soon
            // as this is called with null events.
            if (currentStep != null && currentStep.triggerEvents.size() == 0 && currentStep.clientElementId.isEmpty() && !ClientElementSelector.isValid(currentStep.clientElementSelector) && events == null) {
                showCurrentStep(mActivity); //Case where there is no trigger
                return;
            }
            // Every path below needs at least one trigger event on the current step.
            if (currentStep == null || currentStep.triggerEvents.size() == 0) return;
            // triggerImmediately skips both the event match and the element lookup.
            if (triggerImmediately) {
                //Shown right away, without checking for elements
                showCurrentStep(mActivity);
                return;
            }
            if (events != null) {
                //Trigger has to be event (screen or track)
                if (!currentStep.clientElementId.isEmpty() || ClientElementSelector.isValid(currentStep.clientElementSelector)) return;
                Set<String> filtered = new HashSet<>(currentStep.triggerEvents);
                // Keeps only the step's trigger events that also arrived in this call. For
                // example, triggers {"home", "cart"} and events {"cart"} leave {"cart"}, so the
                // step is shown.
                filtered.retainAll(events);
                if (filtered.isEmpty()) return;
                showCurrentStep(mActivity);
            } else if (events == null) { //It's an element
                //Step needs an element to show on
                if(currentStep.clientElementId.isEmpty() && !ClientElementSelector.isValid(currentStep.clientElementSelector))
                    return;
                // For element-bound steps, triggerEvents is checked against the current screen
                // name, so the step only appears on a listed screen.
                if (!currentStep.triggerEvents.contains(Plotline.getInstance().getCurrentScreenName())) return;
                //Current screen name matches
                PlotlineInternal.getInstance().getElementCallbacks()
                        .captureElement(mActivity, currentStep.clientFragmentId, currentStep.clientElementId, currentStep.clientElementSelector,
                                     new ElementResultCallback() {
                                         @Override
                                         public void onElementResult(TouchArea element) {
                                             // The element lookup is asynchronous; the step is
                                             // shown only if a matching element was found.
                                             if (element != null)
                                                 showCurrentStep(mActivity);
                                         }
                                     });
            }
        }
    }

    /**
     * Replaces the in-progress step list with the given flow's steps unless that same flow is
     * still partway through.
     */
    public void loadSteps(String flowId, String source, JSONArray flowObjs) {
        if (Plotline.getInstance().isExclusionWindowActive()) return;

        //Don't load a flow if it already exists and hasn't all been shown yet
        if (steps.size() > stepIndex) {
            // With 3 steps and stepIndex 1, loading the same flowId again is ignored; once
            // stepIndex reaches 3, the same flow can be loaded again and restarts.
            if (currentFlowId.equals(flowId)) {
                return;
            }
        }
        reset();
        currentFlowId = flowId;
        currentSource = source;
        // Steps that fail to parse or come back invalid are left out, so steps holds only valid
        // steps in their array order.
        for (int index = 0; index < flowObjs.length(); index++) {
            try {
                FlowStep step = new FlowStep(flowObjs.getJSONObject(index));
                if (step.valid)
                    steps.add(step);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds flows to both indexes; a flow whose id is already present replaces the earlier entry,
     * and its trigger sets gain the id again without duplicates.
     */
    public void loadFlows(JSONArray flowObjs) {
        for(int index = 0; index < flowObjs.length(); index ++) {
            try {
                Flow2 flow = new Flow2(flowObjs.getJSONObject(index));
                // Because && binds tighter than ||, a null clientElementId skips the flow only
                // when its selector is also invalid; null core fields or an empty campaignId
                // always skip it.
                if (flow.campaignId == null || flow.triggerEvents == null || flow.userFilters == null || flow.flowType == null || flow.clientElementId == null && !ClientElementSelector.isValid(flow.clientElementSelector) || flow.campaignId.equals(""))
                    continue;

                flowsById.put(flow.campaignId, flow);
                for (String eventName : flow.triggerEvents) {
                    if (!flowIdsByTrigger.containsKey(eventName)) {
                        flowIdsByTrigger.put(eventName, new HashSet<>());
                    }
                    flowIdsByTrigger.get(eventName).add(flow.campaignId);
                }

                // DECISION flows are also handed to DecisionFlowTask straight after they are
                // indexed.
                if(flow.flowType.equals("DECISION")) {
                    DecisionFlowTask.dispatchDecisionFlow(flow);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties flowsById only; flowIdsByTrigger keeps its sets.
     */
    public void clearFlows() {
        if(flowsById != null && flowsById.size() > 0) {
            flowsById.clear();
        }
    }

    /**
     * Compares against the first loaded step, not the step at the cursor.
     */
    public boolean isFirstStep(String stepId) {
        if (steps == null || steps.isEmpty())
            return false;
        return steps.get(0).stepId.equals(stepId);
    }

    /**
     * Returns null for a null list or index and once the cursor is past the end, for example
     * stepIndex 3 with 3 steps.
     */
    public FlowStep getCurrentStep() {
        if (steps == null || stepIndex == null || steps.size() <= stepIndex) return null;
        return steps.get(stepIndex);
    }

    /**
     * Returns the step that was current before the move, or null without moving when the list is
     * exhausted.
     */
    public FlowStep advanceStep() {
        FlowStep output = getCurrentStep();
        if (output == null) return null;
        stepIndex++;
        return output;
    }

    /**
     * Takes the campaign id out of each of its trigger sets. The flow object itself is removed
     * from flowsById only when it has no trigger events at all.
     */
    public void removeFlow(String campaignId) {
        if(campaignId == null || !flowsById.containsKey(campaignId)) {
            return;
        }

        Campaign flow = flowsById.get(campaignId);
        if(flow == null || flow.triggerEvents == null) {
            return;
        }

        for(String eventName: flow.triggerEvents) {
            if(flowIdsByTrigger.containsKey(eventName) && flowIdsByTrigger.get(eventName).contains(flow.campaignId)) {
                flowIdsByTrigger.get(eventName).remove(flow.campaignId);
            }
        }

        if(flow.triggerEvents.size() == 0) { //Remove the flow object
            flowsById.remove(campaignId);
        }
    }
}
