package so.plotline.insights.FlowViews;

import android.app.Activity;

/**
 * Works on the current activity and delivers a bitmap of it (the screenshot taker).
 */
public interface ActivityFlowListener {
    void handleActivity(Activity activity, BitmapCallback callback);
}
