/*
 * Routes an app event through matching and campaign display: trackInternal either queues the event
 * with Plotline or, when isOptedOut() is true, expands it into a set of event names, reports it
 * and gathers every flow, study and journey triggered by any of those names. checkEligibility
 * hands them to Campaign.saveCampaigns, and triggerCampaigns asks BackendApi which one to run,
 * then loads a flow, loads a journey's next flow, or schedules a study bottom sheet. Shared state
 * is read from the Plotline singleton; resolveResumedActivity, built on findActivity, picks the
 * activity a study appears on.
 */
package so.plotline.insights;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.TrackEventTask;
import so.plotline.insights.Database.WidgetSaveTask;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.StoryPreloader;
import so.plotline.insights.Modal.StudyBottomSheet;
import so.plotline.insights.Models.ClientElementSelector;
import so.plotline.insights.Models.Flow2;
import so.plotline.insights.Models.Journey;
import so.plotline.insights.Models.SurveyQuestion;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.StudyCampaign;
import so.plotline.insights.Models.TrackedEvent;
import so.plotline.insights.Network.ApiCallback;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Tasks.CompositeEventFilter;
import so.plotline.insights.Tasks.DelayedRunnableTask;
import so.plotline.insights.Tasks.EventsBatchUploader;
import so.plotline.insights.Tasks.TaskExecutor;

public class Track {

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears; an Activity
     * is itself a ContextWrapper, so one passed in returns on the first pass, while null input or
     * a chain ending in a non-wrapper yields null.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void track(String eventName) {
        trackInternal(eventName , null, null);
    }

    public static void trackWithProperties(String eventName, JSONObject eventProperties){
        trackInternal(eventName, eventProperties,null);
    }
    public static void trackInternal(String eventName, JSONObject eventProperties, Context context) {
        // Everything below uses the result of copyWithoutLongValues rather than eventProperties,
        // and each read of it is guarded by a null check.
        JSONObject eventPropertiesCopy = PlotlineHelpers.copyWithoutLongValues(eventProperties);
        // When isOptedOut() returns false the event is only queued and nothing else here runs; the
        // matching, reporting and campaign steps run only when it returns true.
        if (!Plotline.getInstance().isOptedOut()) {
            Plotline.getInstance().queueEvent(eventName , eventPropertiesCopy );
        } else {
            Plotline plotline = Plotline.getInstance();
            // Starts with the raw event name; composite names derived from the properties join the
            // same set, and every later lookup iterates all of them.
            Set<String> eventNamesSet = new HashSet<>();
            eventNamesSet.add(eventName);
            List<String> eventPropertiesList;

            // Sends the event name with only its property keys, not values, when widgets are
            // enabled and the name is not an allowed tag; for example {plan:"pro", qty:2} sends
            // [plan, qty].
            if(plotline.isWidgetEnabled() && !plotline.getAllowedTags().contains(eventName))
            {
                eventPropertiesList = new ArrayList<>();
                if(eventPropertiesCopy != null){
                    Iterator<String> iterator = eventPropertiesCopy.keys();
                    while(iterator.hasNext()){
                        eventPropertiesList.add(iterator.next());
                    }
                }

                BackendApi.sendEvent(eventName, eventPropertiesList, null, null);
            }
            // Needs both properties and a non-empty cache: cached entries for this event name go
            // with the properties to CompositeEventFilter, and the names it returns join the set,
            // duplicates collapsing.
            if (eventPropertiesCopy != null && plotline.getCachedResponses().size() > 0){
                List<JSONObject> relatedEvents = (ArrayList<JSONObject>) plotline.getCachedResponses().get(eventName);
                if (relatedEvents != null && relatedEvents.size() > 0) {
                    eventNamesSet.addAll(CompositeEventFilter.filterEventNames(relatedEvents,eventPropertiesCopy ));
                }
            }
            // Flow display is attempted with the full name set before any reporting or campaign
            // lookup, with validation mode off.
            Plotline.getInstance().getSessionData().maybeShowFlow(context, eventNamesSet, false);
            String userStatus = Plotline.getInstance().getUserStatus();
            // Enters for status ALL or SELECTED, or when any ignored screens exist; with another
            // status only the ignored-screen batching has effect.
            if (userStatus.equals("ALL") || userStatus.equals("SELECTED") || Plotline.getInstance().getIgnoredScreens().size()>0) {
                JSONArray ignoredFeatures = new JSONArray();
                try{
                    for (String en : eventNamesSet){
                        JSONObject item = new JSONObject();
                        item.put("eventName", en);

                        // Only the item for the original event name carries the properties;
                        // composite names are sent with the name alone.
                        if(eventPropertiesCopy != null && eventName.equals(en)){
                            item.put("properties",eventPropertiesCopy);
                        }
                        // Ignored screens win over status and are batched instead of notified.
                        // Otherwise ALL notifies every name and SELECTED only those in
                        // getDisabledFeatures(); for example SELECTED with names {A, B} and
                        // disabled {B} notifies B alone.
                        if (Plotline.getInstance().getIgnoredScreens().contains(en)) {
                            ignoredFeatures.put(item);
                        } else if (userStatus.equals("ALL")) {
                            TrackedEvent trackedEvent = new TrackedEvent(item);
                            EventsBatchUploader.notifyEventListener(trackedEvent);
                        } else if (userStatus.equals("SELECTED")) {
                            if(Plotline.getInstance().getDisabledFeatures().contains(en)){
                                TrackedEvent trackedEvent = new TrackedEvent(item);
                                EventsBatchUploader.notifyEventListener(trackedEvent);
                            }
                        }
                    }
                } catch (JSONException e){
                    // A JSONException stops the loop; items handled earlier keep their effects and
                    // any already batched are still sent.
                    e.printStackTrace();
                }
                if (ignoredFeatures.length() > 0) {

                    // On success a non-empty data.updatedWidgets array is saved through
                    // WidgetSaveTask; a response without data, or a failure, is dropped silently.
                    BackendApi.sendEvents(ignoredFeatures, new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                JSONArray updatedWidgets = response.getJSONObject("data").optJSONArray("updatedWidgets");
                                if (updatedWidgets != null && updatedWidgets.length() > 0) {

                                    TaskExecutor.execute(new WidgetSaveTask(updatedWidgets, true,true));
                                }
                            } catch (Exception e){

                            }
                            }

                        @Override
                        public void onFailure() {

                        }
                    });

                }
            }
            // TrackEventTask gets the event with every derived name, whether or not any campaign
            // matches.
            TaskExecutor.execute(new TrackEventTask(eventName, eventNamesSet, eventPropertiesCopy ));
            // The three loops map each name to study, flow and journey ids through the ByTrigger
            // maps; HashSets keep an id once even when several names trigger it.
            Set<String> newInvalideFeatureGroupIds = new HashSet<>();
            for (String en : eventNamesSet){
                if (plotline.getUserProperties().studyIdsByTrigger.containsKey(en)){
                    Set<String> ivfIds = plotline.getUserProperties().studyIdsByTrigger.get(en);
                    if (ivfIds != null)newInvalideFeatureGroupIds.addAll(ivfIds );
                }

            }
            Set<String> newFlowFeatureGroupIds = new HashSet<>();
            for (String en : eventNamesSet){
                if (plotline.getSessionData().flowIdsByTrigger.containsKey(en)){
                    Set<String> ivfIds = plotline.getSessionData().flowIdsByTrigger.get(en);
                    if (ivfIds != null)newFlowFeatureGroupIds.addAll(ivfIds );
                }

            }
            Set<String> newJourneyFeatureGroupIds = new HashSet<>();
            for (String en : eventNamesSet){
                if (plotline.getDataProcessor().nudgeIdsByTrigger.containsKey(en)){
                    Set<String> ivfIds = plotline.getDataProcessor().nudgeIdsByTrigger.get(en);
                    if (ivfIds != null)newJourneyFeatureGroupIds.addAll(ivfIds );
                }

            }
            // Campaigns are listed flows first, then studies, then journeys; within each group
            // order follows HashSet iteration, and ids missing from their byId map are skipped.
            List<Campaign> elegibleCampaigns = new ArrayList<>();
            if (newFlowFeatureGroupIds.size() > 0){
                for(String fId : newFlowFeatureGroupIds){
                    Flow2 flow = plotline.getSessionData().flowsById.get(fId);
                    // Only flows with an empty clientElementId and no valid clientElementSelector
                    // qualify, so element-bound flows are not triggered here.
                    if (flow != null && flow.clientElementId.isEmpty() && !ClientElementSelector.isValid(flow.clientElementSelector)) {
                        elegibleCampaigns.add(flow);
                    }
                }
            }

            if (newInvalideFeatureGroupIds.size() > 0) {
                for (String sId : newInvalideFeatureGroupIds) {
                    StudyCampaign study = plotline.getUserProperties().studies.get(sId);
                    if (study != null) {
                        elegibleCampaigns.add(study);
                    }
                }
            }
            if (newJourneyFeatureGroupIds.size() >0 ){
                for(String jId : newJourneyFeatureGroupIds){
                    Journey journey = plotline.getDataProcessor().nudgesById.get(jId);
                    if (journey != null) {
                        elegibleCampaigns.add(journey);
                    }
                }
            }
            checkEligibility(elegibleCampaigns , eventName, eventNamesSet, eventPropertiesCopy , context);
        }
    }
    /**
     * An empty list does nothing; otherwise saveCampaigns calls back with eligible and ignored
     * campaigns, and only a non-empty eligible list goes on to triggerCampaigns.
     */
    public static void checkEligibility(List<Campaign> elegibleCampaigns , String eventName, Set<String> eventNamesSet, JSONObject eventPropertiesCopy , Context context ){

        if (elegibleCampaigns.size() > 0) {
            DebugHelper.log("Eligibility check start with " + elegibleCampaigns.size() + " campaigns");
            Campaign.saveCampaigns(elegibleCampaigns, (eligibleCampaigns, ignoredCampaigns)->{
                if (eligibleCampaigns.size() == 0) {
                    return;
                }

                try{
                    DebugHelper.log("Campaign Trigger start with " + eligibleCampaigns.size() + " campaigns");
                    // Exceptions from triggering are printed and swallowed so they do not escape
                    // the saveCampaigns callback.
                    triggerCampaigns(eligibleCampaigns, eventName, eventNamesSet, eventPropertiesCopy , context,false);
                } catch (Exception e ){
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Filters the campaigns, starts their timers, opens the first modal and asks BackendApi which
     * campaign to run, then acts on the response's campaignType; validationMode reaches only the
     * FLOW case.
     */
    public static void triggerCampaigns(List<Campaign> campaigns, String eventName, Set<String> eventNamesSet, JSONObject eventPropertiesCopy , Context context,  boolean validationMode){
        if (campaigns.isEmpty() || Plotline.getInstance().isTrackingActive() ) { return; }
        if (Plotline.getInstance().isSessionThresholdReached()){
            DebugHelper.log("Exceeded Session Campaign Limit");


            // Past the session limit only campaigns flagged shouldIgnoreFreqCap remain; three
            // campaigns with one flagged leave one, and none flagged ends the call at the next
            // check.
            campaigns = campaigns.stream()
                    .filter(e -> e.shouldIgnoreFreqCap).collect(Collectors.toList());
        }
        if (campaigns.isEmpty()){ return; }
        // Timers start for every remaining campaign before the request; FLOW and STUDY responses
        // pause the timer for their own id, and a shown study ends it.
        PlotlineHelpers.startEventTimers(campaigns);
        PlotlineHelpers.showFirstModal(campaigns);
        BackendApi.triggerCampaigns(campaigns, eventName, eventPropertiesCopy, response -> {
                try {
                    JSONObject data = response.getJSONObject("data");
                    // data and campaignType are required: if either is absent a JSONException is
                    // thrown, the catch below prints it, and nothing further happens.
                    String campaignType = data.getString("campaignType");
                    DebugHelper.log("Campaign trigger response received with " + campaignType);
                    // Each id in newJourneysNotEntered or newFlowsNotShown produces one Plotline
                    // Control Group Assigned event keyed journeyId or flowId, tracked before the
                    // switch and so for any campaignType.
                    if (data.has("newJourneysNotEntered")) {
                        JSONArray newJourneysNotEntered = data.getJSONArray("newJourneysNotEntered");
                        for (int i = 0; i < newJourneysNotEntered.length(); i++) {
                            JSONObject cgAssignedProperties = new JSONObject();
                            cgAssignedProperties.put("journeyId", newJourneysNotEntered.getString(i));
                            PlotlineHelpers.trackEvent("Plotline Control Group Assigned", cgAssignedProperties, null);
                        }
                    }

                    if (data.has("newFlowsNotShown")) {
                        JSONArray newFlowsNotShown = data.getJSONArray("newFlowsNotShown");
                        for (int i = 0; i < newFlowsNotShown.length(); i++) {
                            JSONObject cgAssignedProperties = new JSONObject();
                            cgAssignedProperties.put("flowId", newFlowsNotShown.getString(i));
                            PlotlineHelpers.trackEvent("Plotline Control Group Assigned", cgAssignedProperties, null);
                        }
                    }
                    switch (campaignType) {
                        case "JOURNEY":
                            JSONObject journeyData = data.getJSONObject("journeyData");
                            JSONObject nextFlow = journeyData.getJSONObject("nextFlow");

                            // Removes the nudge by nextFlow's journeyId, then loads nextFlow as a
                            // one-element array; this case does not call maybeShowFlow.
                            Plotline.getInstance().getDataProcessor().removeNudge(nextFlow.getString("journeyId"));

                            JSONArray nextFlowArray = new JSONArray();
                            nextFlowArray.put(nextFlow);
                            Plotline.getInstance().getSessionData().loadFlows(nextFlowArray);

                            break;
                        case "FLOW":
                            JSONObject flowData = data.getJSONObject("flowData");

                            String flowId = flowData.getString("flowId");

                            PlotlineHelpers.pauseEventTimer(flowId);

                            String journeyId = null;
                            // journeyId stays null for a standalone flow; when present the flow is
                            // removed from session data before loadSteps receives its steps with
                            // that id.
                            if (flowData.has("journeyId")){
                                journeyId = flowData.getString("journeyId");
                                Plotline.getInstance().getSessionData().removeFlow(flowId);
                            }

                            JSONArray flowSteps = flowData.getJSONArray("flowSteps");

                            Plotline.getInstance().getSessionData().loadSteps(flowId , journeyId ,flowSteps);
                            Plotline.getInstance().getSessionData().maybeShowFlow(context , eventNamesSet ,validationMode);

                            // Labels are attached after maybeShowFlow returns, and only when
                            // flowsById holds the flow.
                            if (flowData.has("labels")) {
                                Campaign campaign = Plotline.getInstance().getSessionData().flowsById.get(flowId);

                                if (campaign != null) {
                                    campaign.labels = flowData.getJSONObject("labels");
                                }
                            }
                            break;
                        case "STUDY":
                            JSONObject studyData = data.getJSONObject("studyData");
                            final String studyId = studyData.getString("studyId");
                            PlotlineHelpers.pauseEventTimer(studyId);
                            // showThankYouScreen, questions and delay are required keys;
                            // thankYouScreenText is read only when showThankYouScreen is true,
                            // otherwise the fixed text is used.
                            final Boolean showThankYouScreen = studyData.getBoolean("showThankYouScreen");
                            final String thankYouScreenText = showThankYouScreen ? studyData.getString("thankYouScreenText") : "Thanks for your input!";
                            final List<SurveyQuestion> studyQuestions = SurveyQuestion.parseList(studyData.getJSONArray("questions"));
                            // With no questions this returns from the whole response callback, so
                            // nothing is scheduled.
                            if (studyQuestions.size() == 0) { return; }
                            final Boolean hidePlotline = studyData.has("hidePlotline") && studyData.getBoolean("hidePlotline") ? true : false;
                            Integer delay = studyData.getInt("delay");

                            // Labels go onto the stored study before scheduling, so the shown
                            // event can read them when it fires.
                            if(studyData.has("labels")) {
                                StudyCampaign campaign = (StudyCampaign) Plotline.getInstance().getUserProperties().studies.get(studyId);

                                if (campaign != null) {
                                    campaign.labels = studyData.getJSONObject("labels");
                                }
                            }
                            // The body runs only after the delay, so activity and tracking state
                            // are checked then, not when the response arrived.
                            TaskExecutor.execute(new DelayedRunnableTask(() -> {
                                Activity a = resolveResumedActivity(context);
                                if (a == null) { return; }
                                if (Plotline.getInstance().isTrackingActive()) { return; }
                                // The session count rises before the sheet is built, so it counts
                                // even if creation or preloading throws.
                                Plotline.getInstance().incrementSessionCount();
                                try {
                                    ElementViewFinder.getInstance().reset();
                                    StudyBottomSheet storyBottomSheet = StudyBottomSheet.create(a, studyId, studyQuestions, showThankYouScreen, thankYouScreenText, hidePlotline);

                                    Plotline.getInstance().setPreviewMode(true);
                                    // The sheet is shown only once StoryPreloader finishes with
                                    // the questions, and the shown event is tracked right after
                                    // show().
                                    StoryPreloader.preloadModal(a, studyQuestions, () -> {
                                        try {
                                            storyBottomSheet.show();

                                            // Track study shown event
                                            // Get labels (if present)

                                            StudyCampaign campaign = (StudyCampaign) Plotline.getInstance().getUserProperties().studies.get(studyId);

                                            JSONObject labels = campaign != null ? campaign.labels : null;

                                            JSONObject props = new JSONObject();
                                            props.put("studyId", studyId);
                                            // The pair's first becomes apiTime and second
                                            // loadTime; each is added only when non-null, and a
                                            // null pair adds neither.
                                            Pair<Long, Long> timeElapsed = PlotlineHelpers.endEventTimer(studyId);
                                            if (timeElapsed != null) {
                                                if (timeElapsed.first != null){
                                                    props.put("apiTime", timeElapsed.first);
                                                }
                                                if (timeElapsed.second != null) {
                                                    props.put("loadTime", timeElapsed.second);
                                                }
                                            }
                                            PlotlineHelpers.trackEvent("Plotline Study Shown", props, labels);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }, delay));
                            break;
                    }
                } catch (JSONException e ){
                    // A missing or mistyped key stops processing here, leaving earlier steps such
                    // as control-group events or removeNudge already done.
                    e.printStackTrace();
                }
        });
    }

     /**
      * Prefers the passed context, otherwise Plotline's current activity; only a FragmentActivity
      * is checked for lifecycle state, and any other Activity is returned whatever its state.
      */
     public static Activity resolveResumedActivity( Context context) {
        Activity a = null;
        if (context != null) {
            a = findActivity(context);
        } else {
            // Get current activity
            a = findActivity(Plotline.getInstance().getCurrentActivity());
        }

        // Check if it is resumed or started
        if (a != null && a instanceof FragmentActivity) {
            FragmentActivity fa = (FragmentActivity) a;
            // STARTED is accepted as well as RESUMED; a FragmentActivity in CREATED state, for
            // example, yields null.
            if (fa.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED && fa.getLifecycle().getCurrentState() != Lifecycle.State.STARTED){
                a = null;
            }
        }
        return a;
    }
}
