package so.plotline.insights.FlowViews;

import java.util.List;

/**
 * Receives the elements of a request that are visible on screen.
 */
public interface ElementListCallback {
    void onElementsFound(List<FlowElementInfo> elements);
}
