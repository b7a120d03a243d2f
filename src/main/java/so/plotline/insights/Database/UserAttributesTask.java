/*
 * Records a set of user attributes on a background thread. The constructor keeps a processed copy
 * for this task and hands the caller's object to InitData before execution starts. When the user
 * is not opted out, doInBackground only merges the attributes into Plotline's user data; otherwise
 * it may report non-blocked key names, upserts each attribute into the attribute table, and then
 * either sends an $identify event directly, refreshing widgets from the reply, or queues one
 * through EventsBatchUploader according to the user status.
 */
package so.plotline.insights.Database;

import android.os.AsyncTask;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Network.ApiCallback;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;
import so.plotline.insights.Tasks.EventsBatchUploader;
import so.plotline.insights.Tasks.TaskExecutor;
import so.plotline.insights.Models.TrackedEvent;

/**
 * PROCESS
 * This class acts as a wrapper for saving all user attributes into database.
 *
 * NOTES
 * From the entry call, we do everything before actual data set on async thread.
 */
public class UserAttributesTask extends AsyncTask<Void, Void, Void> {
    public final JSONObject attributes;

    public UserAttributesTask(JSONObject attributes) {
        // The field takes the result of copyWithoutLongValues, while InitData.storeAttributes on
        // the next line receives the caller's original object.
        this.attributes = PlotlineHelpers.copyWithoutLongValues(attributes);
        InitData.storeAttributes(attributes);
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Returns before any database or network work, so merging into Plotline's user data is the
        // only effect when isOptedOut is false.
        if(!Plotline.getInstance().isOptedOut()){
            Plotline.getInstance().mergeUserData(attributes);
            return null;
        }
        Plotline plotline = Plotline.getInstance();
        // An empty attribute object is filled with device, app, locale and user-id fields, so a
        // call with no attributes still records these; a non-empty object is left as given.
        if(attributes!=null && attributes.length()==0){
            try {
                attributes.put("os", plotline.getUserConfig().getOs());
                attributes.put("deviceModel", plotline.getUserConfig().getDeviceModel());
                attributes.put("deviceManufacturer", plotline.getUserConfig().getDeviceManufacturer());
                attributes.put("appVersionCode", plotline.getUserConfig().getAppVersionCode());
                attributes.put("appVersion", plotline.getUserConfig().getAppVersion());
                attributes.put("androidVersion", plotline.getUserConfig().getAndroidVersion());
                attributes.put("sdkVersion", plotline.getUserConfig().getSdkVersion());
                attributes.put("locale", plotline.getLocale());
                attributes.put("userId", plotline.getSdkConfig().getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Send the keys that are not blocked if widgets are enabled
        JSONArray allowedKeys = new JSONArray();
        Iterator<String> keys = attributes.keys();
        while(keys.hasNext() ) {
            String key = keys.next();
            // Only key names are collected, never values, and a key is kept unless it appears in
            // the blocked tags.
            if (!plotline.getBlockedTags().contains(key)){
                allowedKeys.put(key);
            }
        }
        if(plotline.isWidgetEnabled()){
            if(allowedKeys.length()>0){
                BackendApi.sendUserAttributes(allowedKeys);
            }
        }
        // Handle null databases
        if(plotline.getDatabase()==null){
            return null;
        }

        try {
            UserDatabase plotlineDatabase =  plotline.getDatabase();
            AttributeDao dao = plotlineDatabase.getAttributeDao();

            Iterator<String> topLevelKeys = attributes.keys();

            while (topLevelKeys.hasNext()) {
                String key = topLevelKeys.next();
                // Each key is upserted: looked up by name, inserted when absent, otherwise its
                // value overwritten, always stored through getString; a JSONException on one key
                // skips just that key.
                Attribute attr = dao.findByName(key);
                try {
                    if (attr == null) {
                        attr = new Attribute();
                        attr.attributeName = key;
                        attr.attributeValue = attributes.getString(key);
                        dao.insert(attr);
                    } else {
                        dao.updateValue(key, attributes.getString(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String status = Plotline.getInstance().getUserStatus();
            Set<String> screens = Plotline.getInstance().getAllowedScreens();
            Iterator<String> keysScreen = attributes.keys();
            // Becomes true as soon as any attribute key is one of Plotline's allowed screens; a
            // null or empty screen set leaves it false.
            boolean widgetUserStatusChange = false;
            if(screens!=null && !screens.isEmpty()){
                while (keysScreen.hasNext()){
                    if(screens.contains(keysScreen.next())){
                        widgetUserStatusChange = true;
                        break;
                    }
                }
            }
            if(widgetUserStatusChange){
                JSONObject attrEvent = new JSONObject()
                        .put("eventName", "$identify")
                        .put("properties", attributes);
                // The $identify event goes straight to BackendApi instead of the batch uploader,
                // and the return below skips the status-based upload, so these attributes take
                // only this path.
                BackendApi.sendEvents(new JSONArray().put(attrEvent), new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            JSONObject data = response.getJSONObject("data");
                            // Parse Updated Widgets
                            JSONArray updatedWidgets = data.optJSONArray("updatedWidgets");
                            if (updatedWidgets != null && updatedWidgets.length() > 0) {
                                // Widgets from the reply are saved with listener notification and
                                // merged into the stored widgets rather than replacing the table.
                                WidgetSaveTask saveTask = new WidgetSaveTask(updatedWidgets,
                                        true,
                                        true);
                                TaskExecutor.execute(saveTask);
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                return null;
            }
            // With status ALL every attribute is queued; with SELECTED only keys in the allowed
            // features, and nothing when that set is empty or no key matches; any other status
            // queues nothing.
            if(status.equals("ALL")){
                DebugHelper.log("Uploading Attributes"+attributes);
                EventsBatchUploader.notifyEventListener(new TrackedEvent("$identify", attributes));
            } else if(status.equals("SELECTED")){
                if(!Plotline.getInstance().getAllowedFeatures().isEmpty()){
                    JSONObject newJson = new JSONObject();
                    Iterator<String> keysFiltered = attributes.keys();
                    while(keysFiltered.hasNext()){
                        String key = keysFiltered.next();
                        if(Plotline.getInstance().getAllowedFeatures().contains(key)){
                            newJson.put(key, attributes.getString(key));
                        }
                    }
                    if(newJson.length()>0){
                        EventsBatchUploader.notifyEventListener(new TrackedEvent("$identify", newJson));
                    }
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        return null;
    }
}
