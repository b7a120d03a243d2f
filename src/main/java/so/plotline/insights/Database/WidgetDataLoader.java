package so.plotline.insights.Database;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Models.Widget;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;

/**
 * Loads the cached widget for one key off the main thread. It returns the first rule that is fresh
 * and passes the filters, or null.
 */
public class WidgetDataLoader extends AsyncTask<Void, Void, Widget> {
	public final String widgetKey;
	public final OnResultListener listener;

	public WidgetDataLoader(Context context, String widgetKey, OnResultListener listener) {
		this.widgetKey = widgetKey;
		this.listener = listener;

		// Make sure the database is initialised before it is queried
		Plotline.getInstance().initDatabase(context);
	}

	@Override
	public Widget doInBackground(Void... voids) {
		try {
			// Get widget data from DB
			WidgetData w = Plotline.getInstance().getDatabase().getWidgetDataDao().findByClientElementId(widgetKey);
			// Nothing cached for this key yields null, the same as a failed lookup.
			if (w == null) return null;

			// Can we use cached data?
			JSONArray rules = new JSONArray(w.value);
			for (int i = 0; i < rules.length(); i++) {
				final JSONObject wr = rules.getJSONObject(i);
				final Widget toReturn = new Widget(wr);

				// Skip widgets that are neither valid, a story widget, nor outside the target group
				if (!(toReturn.widgetStep != null && toReturn.widgetStep.valid) && !toReturn.storyBundle.hasStories && toReturn.inTargetGroup) {
					continue;
				}

				// Check TTL
				if ((System.currentTimeMillis() - w.timestamp) > toReturn.ttl) {
					// Expired
					DebugHelper.log("Widget Data Expired; Not used");
				} else {
					// Seems ok, still check user filters
					DebugHelper.log("Loaded Widget Data Successfully, " + toReturn.campaignId);
					if (!CampaignSaveTask.passesFilters(toReturn.userFilters)) {
						continue;
					}

					if (toReturn.storyBundle.hasStories) {
						// Keep only the stories whose user filters match
						List<so.plotline.insights.Models.Story> st = new ArrayList<>();
						for (final so.plotline.insights.Models.Story si : toReturn.storyBundle.stories) {
							if (CampaignSaveTask.passesFilters(si.userFilters)) {
								st.add(si);
							}
						}

						// Update list
						toReturn.storyBundle.stories.clear();
						toReturn.storyBundle.stories.addAll(st);

						// If all stories filtered out, then filter out complete widget
						if (toReturn.storyBundle.stories.size() == 0) {
							continue;
						}
					} else {
						// Not in the target group: request the control group once per widget and skip it
						if (!toReturn.inTargetGroup) {
							// Stops the control-group request from repeating for the same widget
							// across loads. The set is static and unsynchronized, and it lives for
							// the whole process.
							if (!failedKeys.contains(toReturn.campaignId)) {
								BackendApi.fetchControlGroup(toReturn.campaignId);
								failedKeys.add(toReturn.campaignId);
							}
							continue;
						}
					}

					// Finally reached our candidate
					return toReturn;
				}
			}
		} catch(Exception e){
			// Any parse or database error is swallowed and treated as no result.
			e.printStackTrace();
		}
		// Failed to find anything valid
		return null;
	}

	@Override
	public void onPostExecute(Widget widget) {
		super.onPostExecute(widget);

		if (listener != null) {
			// Runs on the main thread. widget may be null.
			listener.onResult(widget);
		}
	}

	public interface OnResultListener {
		void onResult(Widget widget);
	}

	// Widgets whose control group has already been requested
	public static final HashSet<String> failedKeys = new HashSet<>();
}
