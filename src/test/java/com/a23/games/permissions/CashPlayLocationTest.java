package com.a23.games.permissions;

// Covers issue 7, job "the location check gating cash play": with the player's location known, the
// location tracker asks the stand-in platform API whether cash play is allowed there
// (a23gpscheck/gpscheck, through LoginPresenterImpl's check); an allowed state is recorded as the
// player's location status and handed on, with the add-cash screen that was asked for, to the
// screen router, whose location gate then opens the add-cash screen. In a restricted state the
// same gate refuses it with the restriction dialog.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.permissions.model.LocationData;
import com.games.dialogs.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CashPlayLocationTest {

    private PlatformApiSession api;
    private AppCompatActivity lobby;
    private HashMap<String, String> asked;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345677");
        AppDataContainer.getInstance().updateLocationStatus(null); // the container outlives each test's app
        lobby = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        asked = new HashMap<>();
        asked.put("Location", "openAddCash");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    private void checkFrom(String state) {
        LocationData here = new LocationData();
        here.setState(state);
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        here.setCountry("India");
        AppDataContainer.getInstance().setLocationData(here);
        LocationTracker.getInstance().checkLocationWithServer(lobby, 1, asked);
    }

    @Test
    public void anAllowedStateIsRecordedAndOpensAddCash() throws Exception {
        checkFrom("Maharashtra");

        await(() -> "allow".equals(AppDataContainer.getInstance().getLocationStatus()));
        assertEquals("true", asked.get("isAllowLocation"));
        await(() -> shadowOf(lobby).peekNextStartedActivity() != null);
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(GSTWalletActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRestrictedStateIsRefusedAddCash() throws Exception {
        checkFrom("Tamil Nadu");

        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("false", asked.get("isAllowLocation"));
        assertEquals(lobby.getString(com.example.games.StringResources2.pf_access_restricted),
                ((MessageDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
        assertNull(shadowOf(lobby).getNextStartedActivity());
    }
}
