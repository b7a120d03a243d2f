package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

/**
 * Stand-in for the banner ad of a screen: it loads no ad. When hideWhenEmpty is set, load() hides
 * the banner's container so the empty slot takes no room.
 */
public class BannerAdLoader {
    public Activity activity;
    public String adUnitId;
    public int containerId;
    public AdSize adSize;
    public ViewGroup parent;
    public boolean hideWhenEmpty;

    public BannerAdLoader(Activity activity, String adUnitId, int containerId, AdSize adSize, ViewGroup parent, boolean hideWhenEmpty) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.containerId = containerId;
        this.adSize = adSize;
        this.parent = parent;
        this.hideWhenEmpty = hideWhenEmpty;
    }

    public void load() {
        View container = parent != null ? parent.findViewById(containerId) : activity.findViewById(containerId);
        if (container != null && hideWhenEmpty) {
            container.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        parent = null;
    }
}
