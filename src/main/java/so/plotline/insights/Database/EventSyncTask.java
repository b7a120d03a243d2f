/*
 * Filters a JSON array of feature-flag objects on a background thread, saves the targeted flags to
 * storage, mirrors the non-test flags into the feature_flags table and sends the new or changed
 * ones to the backend. doInBackground parses and filters the array, splits the kept flags into a
 * key-to-string map for targeted flags and a control list of campaign ids, then diffs each flag
 * against its database row with isFlagUnchanged. onPostExecute then runs on the main thread,
 * firing and clearing Plotline's event listeners and enabling tracking, even when doInBackground
 * caught an exception.
 */
package so.plotline.insights.Database;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.Listeners.ActionListener;

import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;

public class EventSyncTask extends AsyncTask<Void, Void, Void> {
    public final Context appContext;
    public final JSONArray events;

    public EventSyncTask(Context context, JSONArray flags) {
        // Keeps the application context rather than the given one, so the task does not hold on to
        // a shorter-lived context such as an activity.
        appContext = context.getApplicationContext();
        events = flags;
    }

    /**
     * Returns true only when all ten compared fields are non-null and the stored row matches the
     * parsed flag field by field; a null on either side counts as changed, so such a flag is
     * updated and resent on every sync.
     */
    public Boolean isFlagUnchanged(FeatureFlag flagDbItem, so.plotline.insights.Models.FeatureFlag flagModel){
        if(flagDbItem.enabled==null
                || flagDbItem.name==null
                || flagDbItem.valueOne==null
                || flagDbItem.valueTwo==null
                || flagDbItem.valueThree==null
                || flagModel.inTargetGroup==null
                || flagModel.key==null
                || flagModel.experimentType==null
                || flagModel.variantId==null
                || flagModel.payload==null
        ){
            return false;
        }
        if(flagDbItem.enabled != flagModel.inTargetGroup){
            return false;
        }
        if(!flagDbItem.name.equals(flagModel.key)){
            return false;
        }
        if(!flagDbItem.valueOne.equals(flagModel.experimentType)){
            return false;
        }
        if(!flagDbItem.valueTwo.equals(flagModel.variantId)){
            return false;
        }
        if(!flagDbItem.valueThree.equals(flagModel.payload)){
            return false;
        }
        return true;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            // processedFlags keeps every accepted flag in input order; normalMap holds only
            // targeted flags and is used to drop later flags that reuse a targeted key.
            List<so.plotline.insights.Models.FeatureFlag> processedFlags = new ArrayList<>();
            Map<String, so.plotline.insights.Models.FeatureFlag> normalMap = new HashMap<>();

            for (int i = 0; i < events.length(); i++) {
                // In case of exception, don't sync the specific flag
                try {
                    so.plotline.insights.Models.FeatureFlag flagModel = new so.plotline.insights.Models.FeatureFlag(events.getJSONObject(i));

                    if (flagModel.campaignId == null) {
                        continue;
                    }

                    if(flagModel.userFilters == null) {
                        continue;
                    }

                    if (flagModel.campaignId.equals("")){
                        continue;
                    }

                    // Only targeted flags enter normalMap, so the first targeted flag for a key
                    // wins: input [targeted k, untargeted k] drops the second, while [untargeted
                    // k, targeted k] keeps both.
                    if(normalMap.containsKey(flagModel.key)){
                        continue;
                    }

                    // Flags whose user filters CampaignSaveTask.isActive rejects are dropped here,
                    // before any storage or sync.
                    if(!CampaignSaveTask.isActive(flagModel.userFilters)){
                        continue;
                    }

                    if(!flagModel.inTargetGroup){
                        processedFlags.add(flagModel);
                        continue;
                    }

                    processedFlags.add(flagModel);
                    normalMap.put(flagModel.key, flagModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // flagJsonObject becomes the backend payload: targeted flags by key plus, under
            // plotlineControlFlags, the campaign ids of untargeted ones; the parallel map lacks
            // that control list because it is saved before the list is added.
            JSONObject flagJsonObject = new JSONObject();
            JSONArray validAmplitudeFlags = new JSONArray();

            Map<String, String> newFlagsForSharedPreferences = new HashMap<>();

            // Targeted flags go into the object and the map, the others into the control list
            for(so.plotline.insights.Models.FeatureFlag validFlagModel: processedFlags){
                if(validFlagModel.inTargetGroup){
                    // Targeted flags are stored as the model's string form under their key; a
                    // repeated key cannot reach this point because targeted duplicates were
                    // filtered above.
                    flagJsonObject.put(validFlagModel.key, validFlagModel.toString());
                    newFlagsForSharedPreferences.put(validFlagModel.key, validFlagModel.toString());
                } else {
                    validAmplitudeFlags.put(validFlagModel.campaignId);
                }
            }

            // Save the targeted flags
            FlagStorage.saveFlags(appContext, newFlagsForSharedPreferences);

            // Store Plotline Control List
            flagJsonObject.put("plotlineControlFlags", validAmplitudeFlags);


            // Collects JSON only for flags that are new to the table or differ from their stored
            // row.
            JSONArray eventsToSync = new JSONArray();
            // Store in database, updating records that changed.
            UserDatabase plotlineDatabase =  Plotline.getInstance().getDatabase();
            FeatureFlagDao dao = plotlineDatabase.getFeatureFlagDao();

            for(so.plotline.insights.Models.FeatureFlag amplitudeTestFlag: processedFlags){
                // Test-user flags still reach storage and the payload above but are never written
                // to the table or listed for sync.
                if(amplitudeTestFlag.isTestUser){
                    continue;
                }
                // Rows are keyed by campaign id, which FeatureFlag holds in its primary-key field
                // key, while the flag's own key goes into name.
                FeatureFlag listFlag =  dao.findByKey(amplitudeTestFlag.campaignId);
                // Insert if no prior record exists
                if(listFlag==null){
                    eventsToSync.put(amplitudeTestFlag.toJsonObject());
                    FeatureFlag flag = new FeatureFlag();
                    flag.key = amplitudeTestFlag.campaignId;
                    flag.enabled = amplitudeTestFlag.inTargetGroup;
                    flag.name = amplitudeTestFlag.key;
                    flag.valueTwo = amplitudeTestFlag.variantId;
                    flag.valueOne = amplitudeTestFlag.experimentType;
                    flag.valueThree = amplitudeTestFlag.payload;
                    dao.insert(flag);
                    continue;
                }
                if(isFlagUnchanged(listFlag, amplitudeTestFlag)){
                    continue;
                }
                // Update if the prior record changed
                eventsToSync.put(amplitudeTestFlag.toJsonObject());
                dao.updateFlag(amplitudeTestFlag.campaignId, amplitudeTestFlag.key, amplitudeTestFlag.inTargetGroup, amplitudeTestFlag.experimentType, amplitudeTestFlag.variantId, amplitudeTestFlag.payload);
            }
            // Called even when eventsToSync is empty, so the backend receives the full flag
            // payload after every sync that gets this far.
            BackendApi.updateFeatureFlags(eventsToSync, flagJsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void names) {
        super.onPostExecute(names);
        try {
            // Each listener runs in its own try block so one failure does not stop the rest; the
            // list is cleared afterwards so each registered listener fires once.
            for (ActionListener listener : Plotline.getInstance().getEventListeners()) {
                try {
                    listener.onAction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Plotline.getInstance().clearEventListeners();
            Plotline.getInstance().setTrackingEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
