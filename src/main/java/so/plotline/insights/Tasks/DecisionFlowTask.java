/*
 * Holds pending decision flows and re-evaluates them on a fixed schedule, reporting a "yes" or
 * "no" outcome for each flow that is decided. Flows arrive through dispatchDecisionFlow and
 * addFlow, and one scheduler thread calls checkFlows every intervalSeconds. evaluateFlows passes a
 * snapshot of the list to Campaign.saveCampaigns, whose callback removes decided flows and tracks
 * them. The lock guards changes to the flows list.
 */
package so.plotline.insights.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.Flow2;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;

public class DecisionFlowTask {
    public final ScheduledExecutorService scheduler;

    public final int intervalSeconds;
    public final ReentrantLock lock = new ReentrantLock();

    public List<Campaign> flows = new ArrayList<>();

    /**
     * Scheduling starts here, so the first check runs intervalTimeSeconds after construction and
     * then again every intervalTimeSeconds.
     */
    public DecisionFlowTask(int intervalTimeSeconds) {
        intervalSeconds = intervalTimeSeconds;
        scheduler = Executors.newScheduledThreadPool(1);

        DebugHelper.log("DecisionTask initialized with intervalTime:" + intervalTimeSeconds);
        schedulePeriodicCheck();
    }

    public static void dispatchDecisionFlow(Flow2 flow) {
        if (Plotline.getInstance().getTaskManagerValue() == null ||
                flow.flowType == null ||
                !flow.flowType.equals("DECISION")) {
            return;
        }

        Plotline.getInstance().getTaskManagerValue().addFlow(flow);
    }

    public void evaluateFlows() {
        final List<Campaign> flowsClone;

        lock.lock();
        try {
            // The copy lets saveCampaigns work without holding the lock while addFlow and
            // removeFlow change the list.
            flowsClone = new ArrayList<>(flows);
        } finally {
            lock.unlock();
        }

        Campaign.saveCampaigns(flowsClone, this::processEvaluatedFlows);
    }

    public final void processEvaluatedFlows(List<Campaign> trueFlows,
                                            List<Campaign> falseFlows) {
        // True flows are always removed; the "yes" event is sent only for flows still present in
        // the session's flowsById.
        for (Campaign myFlow : trueFlows) {
            removeFlow(myFlow);

            Flow2 myDbFlow = Plotline.getInstance().getSessionData()
                    .flowsById.get(myFlow.campaignId);
            if (myDbFlow != null) {
                BackendApi.trackFlow(myFlow.campaignId, null, myDbFlow.journeyId,
                        "decision",
                        "yes", false,
                        null, null, null);
            }
        }

        for (Campaign myFlow : falseFlows) {
            Flow2 myDbFlow = Plotline.getInstance().getSessionData()
                    .flowsById.get(myFlow.campaignId);
            // A false flow missing from the session, or one marked to report only true results,
            // stays in the list and is evaluated again on the next tick.
            if (myDbFlow == null || myDbFlow.shouldSendOnlyTrue) {
                continue;
            }

            removeFlow(myFlow);

            BackendApi.trackFlow(myFlow.campaignId, null, myDbFlow.journeyId,
                    "decision",
                    "no", false,
                    null, null, null);
        }
    }

    public void removeFlow(Campaign flow) {
        lock.lock();

        DebugHelper.log("Removing Decision Flow: " + flow.campaignId);
        try {
            for (Campaign myFlow : flows) {
                if (myFlow.campaignId.equals(flow.campaignId)) {
                    // The break is needed because continuing the for-each after remove would throw
                    // ConcurrentModificationException; only the first flow with a matching
                    // campaignId is removed.
                    flows.remove(myFlow);
                    break;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public void addFlow(Flow2 flow) {
        lock.lock();

        boolean shouldAdd = true;
        // Flows are matched by campaignId, so the list holds each flow at most once.
        for (Campaign myFlow : flows) {
            if (myFlow.campaignId.equals(flow.campaignId)) {
                shouldAdd = false;
                break;
            }
        }

        try {
            if (!flow.flowType.equals("DECISION") || !shouldAdd) {
                return;
            }
            DebugHelper.log("Adding Decision Flow: " + flow.campaignId);

            flows.add(flow);
        } finally {
            lock.unlock();
        }
    }

    public final void checkFlows() {
        // The catch keeps the schedule alive, because scheduleAtFixedRate cancels all later runs
        // once a run throws.
        try {
            DebugHelper.log("Scheduled Decision Flows: " + flows.size());
            if (!flows.isEmpty()) {
                evaluateFlows();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void schedulePeriodicCheck() {
        scheduler.scheduleAtFixedRate(this::checkFlows, intervalSeconds, intervalSeconds,
                TimeUnit.SECONDS);
    }
}
