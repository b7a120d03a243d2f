/*
 * Indexes study campaigns by id and maps each trigger event to the ids of the studies that list
 * it. loadStudies adds to the existing maps without clearing them, so call clear first to replace
 * the set rather than merge into it.
 */
package so.plotline.insights.Models;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Studies keyed by study id, and study ids indexed by trigger event.
 */
public class StudyRegistry {
    public Map<String, StudyCampaign> studies = new HashMap<>();
    public Map<String, Set<String>> studyIdsByTrigger = new HashMap<>();

    /**
     * Empties studies and the studyIdsByTrigger index.
     */
    public void clear() {
        // The null checks keep clear from throwing if a caller has set either public map to null.
        if (studies != null && studies.size() > 0) {
            studies.clear();
        }
        if (studyIdsByTrigger != null && studyIdsByTrigger.size() > 0) {
            studyIdsByTrigger.clear();
        }
    }

    public void loadStudies(JSONArray studiesJsonArr) {
        for (int i = 0; i < studiesJsonArr.length(); i++) {
            try {
                StudyCampaign campaign = new StudyCampaign(studiesJsonArr.getJSONObject(i));
                // Drops studies without a usable id, such as one whose studyId or triggerEvents
                // key was missing.
                if (campaign.campaignId == null || campaign.triggerEvents == null || campaign.userFilters == null || campaign.campaignId.equals("")) {
                    continue;
                }

                studies.put(campaign.campaignId, campaign);
                // Example: study s1 with triggers open and buy yields open to {s1} and buy to
                // {s1}. Because each value is a set, a repeated id is kept once.
                for (String trigger : campaign.triggerEvents) {
                    if (!studyIdsByTrigger.containsKey(trigger)) {
                        studyIdsByTrigger.put(trigger, new HashSet<>());
                    }

                    studyIdsByTrigger.get(trigger).add(campaign.campaignId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
