package com.a23.games.playermenu.adapters;

// The player menu's Active Offers row opens the offers page in the web view. The screen router
// (CommunicationHandler) tags the page for analytics first, on AppDataContainer's analytics
// tracker (the host's CommonCallBackImpl, registered with the host's callbacks at the app's
// start), then runs the location gate for active offers (the login's location check at the
// stand-in platform API allows the state and its per-feature configs) and opens the page.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.playermenu.PlayerMenuFragment;
import com.pelnetec.startup.ConfigRummy;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActiveOffersRowTest {

    private PlatformApiSession api;
    private AppCompatActivity lobby;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345641");
        AppDataContainer.getInstance().updateLocationStatus(null); // the container outlives each test's app
        lobby = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theActiveOffersRowOpensTheOffersPage() throws Exception {
        // the login's location check, in an allowed state
        LocationData here = new LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        here.setCountry("India");
        AppDataContainer.getInstance().setLocationData(here);
        LocationTracker.getInstance().checkLocationWithServer(lobby, 1, new HashMap<>());
        await(() -> "allow".equals(AppDataContainer.getInstance().getLocationStatus()));
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(lobby).getNextStartedActivity() != null) {
            // what the check itself opened, if anything
        }

        // the player menu, as the lobby's Account tab shows it: shown, it fetches the server's rows
        Fragment menu = ConfigRummy.getInstance().getRummyCallbacks().getCurrentFragment();
        lobby.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu, "Account").commitNow();
        await(() -> ((PlayerMenuFragment) menu).binding.menuList.getAdapter() != null);
        androidx.recyclerview.widget.RecyclerView rows = ((PlayerMenuFragment) menu).binding.menuList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        PlayerMenuAdapter.PlayerMenuViewHolder row = null;
        for (int i = 0; row == null || !"Active Offers".equals(row.binding.nameText.getText().toString()); i++) {
            row = (PlayerMenuAdapter.PlayerMenuViewHolder) rows.findViewHolderForAdapterPosition(i);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.binding.containerOne.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Active Offers", AppDataContainer.getInstance().getPageName());
    }
}
