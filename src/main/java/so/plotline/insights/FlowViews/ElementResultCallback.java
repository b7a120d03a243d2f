package so.plotline.insights.FlowViews;

import so.plotline.insights.Models.TouchArea;

/**
 * Receives the on-screen area of a looked-up element, or null when it was not found.
 */
public interface ElementResultCallback {
    void onElementResult(TouchArea element);
}
