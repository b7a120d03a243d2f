package so.plotline.insights.FlowViews;

/**
 * Told that something it waited for has happened.
 */
public interface SimpleCallback {
    void onEvent();
}
