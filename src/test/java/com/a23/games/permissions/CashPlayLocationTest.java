package com.a23.games.permissions;

// Covers issue 7, job "the location check gating cash play": with the player's location known, the
// location tracker asks the stand-in platform API whether cash play is allowed there
// (a23gpscheck/gpscheck, through LoginPresenterImpl's check); an allowed state is recorded as the
// player's location status and handed on, with the add-cash screen that was asked for, to the
// screen router.

import static com.a23.games.wallet.PendingWithdrawalTest.await;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.games.permissions.model.LocationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CashPlayLocationTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345677");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void anAllowedStateIsRecordedAndHandedOn() throws Exception {
        AppCompatActivity lobby = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocationData here = new LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        here.setCountry("India");
        AppDataContainer.getInstance().setLocationData(here);
        HashMap<String, String> asked = new HashMap<>();
        asked.put("Location", "openAddCash");

        LocationTracker.getInstance().checkLocationWithServer(lobby, 1, asked);

        await(() -> "allow".equals(AppDataContainer.getInstance().getLocationStatus()));
        assertEquals("true", asked.get("isAllowLocation"));
    }
}
