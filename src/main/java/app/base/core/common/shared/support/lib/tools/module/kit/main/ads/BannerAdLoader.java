package app.base.core.common.shared.support.lib.tools.module.kit.main.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

/**
 * Stand-in for the banner ad of the process screen: it loads no ad; when hideWhenEmpty is set the
 * banner's container is hidden.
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
}
