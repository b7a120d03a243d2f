package com.a23.games.activity;

// The platform's wallet pages, reached as the player reaches them after a login through the login screen
// (LobbyLogin): the lobby header's wallet opens the wallet page, and the wallet page's links (the messages its
// page sends the app over its "android" bridge, redirectTo) open the redeem, bonus summary and transaction
// summary pages. Each loads the platform's page/ (WebViewActivity.buildUrl: platformBaseUrl, the page name,
// then the page's parameters, none); they loaded page/null. One test: the lobby helper leaves the lobby's
// login state of a test to the next test of its class, whose lobby login the stand-in then refuses.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.LobbyLogin;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.WebViewRedirectionInterface;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.model.LocationData;
import com.example.games.ViewIds;
import com.rensalia.header.HeaderView;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class WalletPagesTest {

    @Rule
    public final LobbyLogin session = new LobbyLogin();

    /** The page the last opener started, created as Android creates it, and the URL its web view loads. */
    private static WebViewActivity opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
    }

    private static String url(WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(ViewIds.webview)).getLastLoadedUrl();
    }

    @Test
    public void theHeaderWalletAndTheWalletPagesLinksOpenTheirPages() throws Exception {
        FragmentActivity lobby = session.open("9812345643");
        // the login's location check allowed the player's state (the wallet's location gate reads it)
        LocationData here = new LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        here.setCountry("India");
        AppDataContainer.getInstance().setLocationData(here);
        LocationTracker.getInstance().checkLocationWithServer(lobby, 1, new HashMap<>());
        await(() -> AppDataContainer.getInstance().getLocationUpdatedConfigs() != null);
        shadowOf(lobby).clearNextStartedActivities();

        HeaderView header = ReflectionHelpers.getField(lobby, "headerView");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        header.getWalletLayer().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewActivity wallet = opened(lobby);
        assertEquals("Walletinfo", AppDataContainer.getInstance().getPageName());
        assertEquals(session.api.baseUrl() + "Walletinfo/", url(wallet));

        WebViewRedirectionInterface page = (WebViewRedirectionInterface)
                shadowOf((WebView) wallet.findViewById(ViewIds.webview)).getJavascriptInterface("android");
        for (String[] link : new String[][]{{"Redeem_History_Page", "redeem"}, {"openBonusSummary", "bonussummary"},
                {"openTransactionSummary", "transactionsummary"}}) {
            page.redirectTo("{\"type\":\"" + link[0] + "\"}");
            shadowOf(Looper.getMainLooper()).idle();

            WebViewActivity linked = opened(wallet);
            assertEquals(link[1], AppDataContainer.getInstance().getPageName());
            assertEquals(session.api.baseUrl() + link[1] + "/", url(linked));
        }
    }
}
