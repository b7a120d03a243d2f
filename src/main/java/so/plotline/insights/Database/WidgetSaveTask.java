/*
 * Turns a JSON array of widget definitions into per-element rows of the widget_data table on a
 * background thread. doInBackground filters the widgets, groups their raw JSON by clientElementId,
 * records preload heights in Plotline's shared durations map, posts the grouped list to Plotline
 * on the main thread and then rewrites the table, either replacing it or merging with stored rows
 * when mergeExisting is set. onPostExecute then completes and clears Plotline's widget callback
 * queue when notifyListeners is set.
 */
package so.plotline.insights.Database;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Models.Widget;
import so.plotline.insights.Plotline;
import so.plotline.insights.PlotlineWidget;

public class WidgetSaveTask extends AsyncTask<Void, Void, Void> {

    public final JSONArray widgets;
    public boolean notifyListeners;
    /**
     * Defaults to false, so the two-argument constructor always replaces the stored widgets
     * instead of merging.
     */
    public boolean mergeExisting  = false;
    public WidgetSaveTask(JSONArray widgets, boolean shouldNotify) {
        this.widgets = widgets;
        notifyListeners = shouldNotify;
    }

    public WidgetSaveTask(JSONArray widgets, boolean shouldNotify, boolean mergeExisting) {
        this.widgets = widgets;
        notifyListeners = shouldNotify;
        this.mergeExisting = mergeExisting;
    }

    @Override
    public Void doInBackground(Void... voids) {
        List<WidgetData> filteredWidgets = new ArrayList<>();
        // Map from clientElementId to array of widgets
        Map<String, JSONArray> widgetMap = new HashMap<>();
        try {
            // The durations map is emptied before the loop refills it, so heights from an earlier
            // batch do not survive; a failure here is ignored and the loop still runs.
            Plotline.getInstance().getDurations().clear();
        } catch (Exception e){
            e.printStackTrace();
        }

        for (int i = 0; i < widgets.length(); i++) {
            // In case of exception, don't sync the specific widget.
            try {
                Widget widget = new Widget(widgets.getJSONObject(i));
                // A widget is kept when its step is valid, it has stories, or it is outside the
                // target group, so untargeted widgets are stored even without content.
                if((widget.widgetStep!=null && widget.widgetStep.valid) || widget.storyBundle.hasStories||!widget.inTargetGroup) {
                    // Map clientElement ID to the array if it exists, else create a new array and add element to that array
                    if (!widgetMap.containsKey(widget.clientElementId))
                        widgetMap.put(widget.clientElementId, new JSONArray());

                    // Only the first widget with a positive preloadHeight and active user filters
                    // sets an element's duration; later widgets for the same element do not
                    // overwrite it.
                    if (widget.preloadHeight > 0 && !Plotline.getInstance().getDurations().containsKey(widget.clientElementId) && CampaignSaveTask.isActive(widget.userFilters)) {
                        Plotline.getInstance().getDurations().put(widget.clientElementId, widget.preloadHeight);
                    }
                    // The raw JSON object is stored rather than the parsed Widget, so each
                    // element's array keeps the server fields in input order.
                    widgetMap.get(widget.clientElementId).put(widgets.getJSONObject(i));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {

            // Append all filtered widgets
            Set<String> widKeys = widgetMap.keySet();
            // Builds one WidgetData per element whose value is the JSON array text of that
            // element's widgets, stamped with the current time.
            for (String wId : widKeys) {
                WidgetData widget = new WidgetData();
                widget.key = wId;
                widget.value = widgetMap.get(wId).toString();
                widget.timestamp = System.currentTimeMillis();
                filteredWidgets.add(widget);
            }

            // Hand the widgets to Plotline on the main thread
            Handler uiHandler = new Handler(Looper.getMainLooper());
            // Posted before the merge below, so Plotline's in-memory list holds only this batch's
            // widgets even when mergeExisting combines them with stored rows; exceptions inside
            // the post are swallowed.
            uiHandler.post(() -> {
                try {
                    Plotline.getInstance().setStoredItems(filteredWidgets);
                    Plotline.getInstance().getEventDao();
                } catch (Exception e){

                }
            });
            Plotline plotline = Plotline.getInstance();
            UserDatabase plotlineDatabase = plotline.getDatabase();
            WidgetDataDao wDao = plotlineDatabase.getWidgetDataDao();

            List<WidgetData> existingWidgets;
            // When merging, elements already in the database are kept, new elements are added and
            // stored arrays are updated by widget id.
            if(mergeExisting){
                existingWidgets = new ArrayList<>(wDao.getAll());
                Set<String> storedKeys = new HashSet<>();
                // Go through each fetched widget from database
                // Check from the recently fetched list of widgets if it exists
                // If yes, take its timestamp and merge the widget array data
                for(WidgetData dbWidget:existingWidgets){
                    storedKeys.add(dbWidget.key);
                    WidgetData foundWidget = findWidgetByElementId(dbWidget.key, filteredWidgets);
                    if (foundWidget != null) {
                        // The stored row takes the fetched row's timestamp, so a merged element is
                        // stamped with this run's time.
                        dbWidget.timestamp = foundWidget.timestamp;
                        // Replace with new widget data
                        JSONArray newWidgetArray = new JSONArray(foundWidget.value);
                        // Load old widget data
                        JSONArray oldWidgetArray = new JSONArray(dbWidget.value);
                        JSONArray dataArray = new JSONArray();

                        Map<String, JSONObject> widgetMap2 = new HashMap<>();
                        // Populate the map with objects from oldWidgetArray
                        for (int i = 0; i < oldWidgetArray.length(); i++) {
                            JSONObject oldObj = oldWidgetArray.getJSONObject(i);
                            // optString yields an empty string when widgetId is absent, so all
                            // widgets without an id share one map entry and the last one seen
                            // wins.
                            String widgetId = oldObj.optString("widgetId");
                            widgetMap2.put(widgetId, oldObj);
                        }
                        // Snapshot of the ids known before the new widgets are added, used below
                        // to tell replaced widgets from new-only ones.
                        Set<String> oldIds = new HashSet<>(widgetMap2.keySet());

                        // Update the map with objects from newWidgetArray
                        for (int i = 0; i < newWidgetArray.length(); i++) {
                            JSONObject newObj = newWidgetArray.getJSONObject(i);
                            String widgetId = newObj.optString("widgetId");
                            widgetMap2.put(widgetId, newObj);
                        }

                        // The merged array keeps the old order and count, then appends new-only
                        // widgets, e.g. old [a,b] and new [b',c] give [a,b',c].
                        for (int i = 0; i < oldWidgetArray.length(); i++) {
                            // If the old array lists one widgetId twice, the map's single object
                            // for that id is written twice, keeping the old count.
                            String widgetId = oldWidgetArray.getJSONObject(i).optString("widgetId");
                            if (widgetMap2.containsKey(widgetId)) {
                                dataArray.put(widgetMap2.get(widgetId));
                            }
                        }
                        for (int i = 0; i < newWidgetArray.length(); i++) {
                            JSONObject newObj = newWidgetArray.getJSONObject(i);
                            if (!oldIds.contains(newObj.optString("widgetId"))) {
                                dataArray.put(newObj);
                            }
                        }
                        dbWidget.value = dataArray.toString();
                    }
                }
                // Elements fetched now but absent from the database are appended; stored elements
                // missing from this batch are kept unchanged.
                for (WidgetData fetchedWidget : filteredWidgets) {
                    if (!storedKeys.contains(fetchedWidget.key)) {
                        existingWidgets.add(fetchedWidget);
                    }
                }
            } else {
                existingWidgets = filteredWidgets;
            }
            // Convert list to array
            WidgetData arr[] = new WidgetData[existingWidgets.size()];
            arr = existingWidgets.toArray(arr);

            // The table is cleared and refilled as two separate transactions, and every entry of
            // existingWidgets is written back, including stored elements this batch did not
            // mention when merging.
            wDao.deleteAll();
            DebugHelper.log("Inserting widgets into DB: "+existingWidgets.size());
            wDao.insertAll(arr);
        } catch (Exception err) {
            err.printStackTrace();
        }
        return null;
    }

    public interface WidgetTaskListener {}

    /**
     * Linear scan returning the first row whose key equals elementId, or null when none does.
     */
    public WidgetData findWidgetByElementId(String elementId, List<WidgetData> widgetList) {
        for (WidgetData widget : widgetList) {
            if (elementId.equals(widget.key)) {
                return widget;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // Each queued callback's onComplete runs on the main thread, then the queue is emptied so
        // those callbacks fire once.
        if(notifyListeners){
            for (PlotlineWidget.Callback callback : Plotline.getInstance().getWidgetQueue()) {
                callback.onComplete();
            }
            Plotline.getInstance().clearWidgetQueue();
        }

    }
}
