package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the native ad of a screen: it loads no ad. load() hides the ad container and tells
 * the listener it has finished; onAdLoaded is never called.
 */
public class NativeAdLoader {
    public Activity activity;
    public int containerId;
    public String adUnitId;
    public int layoutRes;
    public NativeAdListener listener;

    public interface NativeAdListener {
        default void onAdLoaded() {
        }

        default void onFinished() {
        }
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
        if (listener != null) {
            listener.onFinished();
        }
    }

    public void destroy() {
        listener = null;
    }
}
