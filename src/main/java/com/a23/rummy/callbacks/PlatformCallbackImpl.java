package com.a23.rummy.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.AppDataContainer;
import com.app.location.LocationFeature;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;
import java.util.Map;

/**
 * The platform's web pages call the host through AppDataContainer.PlatformCallback. The host's
 * side of it is CommonCallBackImpl (its maps take String values, the pages' take Object values, so
 * it cannot implement this interface itself): each member forwards there.
 */
public class PlatformCallbackImpl implements AppDataContainer.PlatformCallback {

    private final CommonCallBackImpl host;

    public PlatformCallbackImpl(CommonCallBackImpl host) {
        this.host = host;
    }

    /** A web page opened with no player signed in (the process was restored): the app starts again, as the lobby does. */
    @Override
    public void handleMissingUser(WebViewActivity activity) {
        ConfigRummy.getInstance().relaunchApp(activity, "EmptyPlayer");
    }

    /** The location a page waited for: the page's deep link goes on. */
    @Override
    public void onLocationDeepLink(Context context, HashMap map) {
        host.shareContent(context, strings(map));
    }

    /** A page opened (the leaderboard): logged as the host logs a screen it opens. */
    @Override
    public void onPageOpened(String page) {
        host.openScreen(page, new Bundle());
    }

    @Override
    public void onWebViewReady(WebView webView) {
        host.loadWebView(webView);
    }

    @Override
    public void openSection(String section) {
        host.navigateTo(section);
    }

    /** The missions page is open: the missions nudge is off. */
    @Override
    public void updateMissionState(boolean enabled, String feature) {
        host.toggleFeature(enabled, feature);
    }

    @Override
    public void shareContent(Context context, HashMap<String, Object> payload) {
        host.shareContent(context, strings(payload));
    }

    @Override
    public void showFragment(FragmentActivity activity, HashMap<String, Object> deepLinkMap) {
        host.showFragment(activity, strings(deepLinkMap));
    }

    @Override
    public void trackUserProperties(HashMap<String, Object> properties) {
        host.trackUserProperties(strings(properties));
    }

    @Override
    public void showRewardPopup(HashMap<String, Object> eventProperties) {
        host.showRewardPopup(eventProperties);
    }

    @Override
    public void showPromoBanner(String source) {
        host.showPromoBanner(source);
    }

    @Override
    public void resetGame() {
        host.resetGame();
    }

    @Override
    public boolean isFeatureEnabled(LocationFeature feature) {
        return Boolean.TRUE.equals(host.isLocationEnabled(feature));
    }

    private static HashMap<String, String> strings(Map<?, ?> map) {
        HashMap<String, String> out = new HashMap<>();
        if (map != null) {
            for (Map.Entry<?, ?> e : map.entrySet()) {
                out.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return out;
    }
}
