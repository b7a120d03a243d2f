package so.plotline.insights.FlowViews;

/**
 * Marks an object the host app registers to follow a widget's flows.
 */
public interface FlowMarker {
}
