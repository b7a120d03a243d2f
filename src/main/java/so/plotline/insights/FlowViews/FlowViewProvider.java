/*
 * Declares how flows locate host-app elements. A view can be returned directly, or its area
 * reported through a callback. The interface also covers fetching a screen's data as JSON,
 * filtering a list of elements down to the visible ones, and checking one element's visibility
 * against a margin filter.
 */
package so.plotline.insights.FlowViews;

import android.app.Activity;
import android.view.View;

import org.json.JSONArray;

import java.util.List;

import so.plotline.insights.Models.ClientElementSelector;

/**
 * Finds the host app's elements that flows attach to, on native screens and in web views.
 */
public interface FlowViewProvider {
    View findElementView(Activity activity, String clientPageId, String clientElementId, ClientElementSelector elementSelector);

    void captureElement(Activity activity, String clientPageId, String clientElementId, ClientElementSelector elementSelector, ElementResultCallback callback);

    void fetchData(Activity activity, JsonArrayCallback callback);

    void showElements(Activity activity, List<FlowElementInfo> elementInfos, ElementListCallback callback);

    boolean isElementVisible(Activity activity, String clientFragmentId, String clientElementId, JSONArray marginFilter, ClientElementSelector elementSelector);
}
