package com.a23.games.permissions;

// locationPreferences: add cash from the screen router with no location known,
// no location permission and GPS off explains first: the GPS dialog (LocationGpsDialog) shows, and
// its button starts the location tracker, which asks for the permission (PermissionActivity).
// Before, the check read what the player was already asked about location from a value nothing set,
// and the tap did nothing.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.PermissionActivity;
import com.a23.games.common.AppDataContainer;
import com.app.games.communication.CommunicationHandler;
import com.example.games.ViewIds;
import com.games.dialogs.LocationGpsDialog;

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
public class AddCashGpsOffTest {

    private PlatformApiSession api;
    private AppCompatActivity lobby;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345678");
        lobby = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void addCashWithGpsOffShowsTheGpsDialogAndItsButtonAsksForLocation() {
        // no location check has run in this process yet (the container outlives each test's app)
        AppDataContainer.getInstance().updateLocationStatus(null);
        AppDataContainer.getInstance().setLocationData(null);
        AppDataContainer.getInstance().setLocationFlowFlag("");
        AppDataContainer.getInstance().setLocationUpdatedConfigs(null, "");
        AppDataContainer.getInstance().locationFetchInProgress = false;
        // GPS is off and the location permission is not granted
        LocationManager gps = lobby.getSystemService(LocationManager.class);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HashMap<String, String> asked = new HashMap<>();
        asked.put("Location", "openAddCash");

        CommunicationHandler.getInstance().openSelectedScreenOnAction(lobby, asked, "lobby");

        assertTrue(ShadowDialog.getLatestDialog() instanceof LocationGpsDialog);
        LocationGpsDialog dialog = (LocationGpsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(lobby).getNextStartedActivity());

        dialog.findViewById(ViewIds.pf_location_button).performClick();
        Intent ask = shadowOf(lobby).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(!dialog.isShowing());
    }
}
