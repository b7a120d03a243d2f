package app.base.core.common.shared.support.lib.tools.module.kit.main.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the native ad of the process screen: it loads no ad, hides the ad container and
 * never calls the listener.
 */
public class NativeAdLoader {
    public Activity activity;
    public int containerId;
    public String adUnitId;
    public int layoutRes;
    public NativeAdListener listener;

    public interface NativeAdListener {
        void onLoaded();
    }

    public NativeAdLoader(Activity activity, int containerId, String adUnitId, int layoutRes, NativeAdListener listener) {
        this.activity = activity;
        this.containerId = containerId;
        this.adUnitId = adUnitId;
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    public void load() {
        View container = activity.findViewById(containerId);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
