/*
 * Receives a captured bitmap; the screenshot code passes null when the capture fails.
 */
package so.plotline.insights.FlowViews;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
