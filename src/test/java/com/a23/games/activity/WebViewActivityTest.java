package com.a23.games.activity;

// In-app web pages: the web view screen, started the way the app starts it (a "weburl" and a
// title in the intent), shows the title and loads the URL it was given in its web view. The pages
// are the signed-in player's: with no player the page hands back to the app's start.

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.a23.games.PlatformApiSession;
import com.example.games.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345641");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theScreenLoadsTheUrlItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("weburl", "http://127.0.0.1:8099/pages/terms");
        intent.putExtra("title", "Terms");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Terms", ((TextView) screen.findViewById(ViewIds.a23_header_title_tv)).getText().toString());
        WebView page = screen.findViewById(ViewIds.webview);
        assertEquals("http://127.0.0.1:8099/pages/terms", shadowOf(page).getLastLoadedUrl());
    }
}
