/*
 * Indexes loaded nudges by campaign id and by trigger event name, using the same layout as the
 * flow indexes in FlowManager.
 */
package so.plotline.insights.Models;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds nudges by id and nudge ids by trigger event.
 */


public class NudgeManager {
    public Map<String, Journey> nudgesById = new HashMap<>();
    public Map<String, Set<String>> nudgeIdsByTrigger = new HashMap<>();

    public void clearNudges() {
        if (nudgesById != null && nudgesById.size() > 0) {
            nudgesById.clear();
        }
    }

    /**
     * Unlike flow removal, this takes the id out of the trigger sets only; the nudge stays in
     * nudgesById.
     */
    public void removeNudge(String campaignId) {
        if (campaignId == null || !nudgesById.containsKey(campaignId)) {
            return;
        }

        Campaign nudge = nudgesById.get(campaignId);
        if (nudge == null || nudge.triggerEvents == null) {
            return;
        }

        for (String eventName : nudge.triggerEvents) {
            if (nudgeIdsByTrigger.containsKey(eventName) && nudgeIdsByTrigger.get(eventName).contains(campaignId)) {
                nudgeIdsByTrigger.get(eventName).remove(campaignId);
            }
        }
    }

    public void loadNudges(JSONArray nudgeArray) {
        for (int index = 0; index < nudgeArray.length(); index++) {
            try {
                Journey nudge = new Journey(nudgeArray.getJSONObject(index));

                // Nudges without an id, trigger events or user filters, or with an empty id, are
                // skipped; a repeated id replaces the earlier nudge.
                if (nudge.campaignId == null || nudge.triggerEvents == null || nudge.userFilters == null || nudge.campaignId.equals(""))
                    continue;

                nudgesById.put(nudge.campaignId, nudge);

                // Each trigger set is created on first use, and HashSet ignores an id that is
                // added twice.
                for (String eventName : nudge.triggerEvents) {
                    if (!nudgeIdsByTrigger.containsKey(eventName)) {
                        nudgeIdsByTrigger.put(eventName, new HashSet<>());
                    }
                    nudgeIdsByTrigger.get(eventName).add(nudge.campaignId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
