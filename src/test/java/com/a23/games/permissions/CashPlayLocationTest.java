package com.a23.games.permissions;

// Job "the location check gating cash play": with the player's location known, the
// location tracker asks the stand-in platform API whether cash play is allowed there
// (a23gpscheck/gpscheck, through LoginPresenterImpl's check); an allowed state is recorded as the
// player's location status and handed on, with the add-cash screen that was asked for, to the
// screen router, whose location gate then opens the add-cash screen. In a restricted state the
// same gate refuses it with the restriction dialog. With no location known yet, add
// cash from the screen router opens PermissionActivity, which asks for the location permission
// (not the notification one) and hands a refusal to the location tracker's failure handling,
// which runs the check with no state known, also after the login's own attempt was refused.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.PermissionActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.permissions.model.LocationData;
import com.app.games.communication.CommunicationHandler;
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

    @Test
    public void addCashWithNoLocationAsksForLocationAndARefusalRunsTheCheck() throws Exception {
        // no location check has run in this process yet
        AppDataContainer.getInstance().setLocationData(null);
        AppDataContainer.getInstance().setLocationFlowFlag("");
        AppDataContainer.getInstance().setLocationUpdatedConfigs(null, "");
        // GPS is on, no location fixed yet
        LocationManager gps = lobby.getSystemService(LocationManager.class);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the login's own location attempt (LoginInteractor's), whose permission the player refused (it used up
        // the failure's one server check, and the next refusal reached none)
        LocationTracker.getInstance().initLocationTracker(lobby, 123, new HashMap<>(), "login");
        Intent atLogin = shadowOf(lobby).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), atLogin.getComponent().getClassName());
        PermissionActivity refused = Robolectric.buildActivity(PermissionActivity.class, atLogin).setup().get();
        refused.onRequestPermissionsResult(PermissionActivity.REQUEST_CODE, refused.permissionsAsked(),
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        await(() -> AppDataContainer.getInstance().getLocationData() != null);
        shadowOf(lobby).clearNextStartedActivities();

        CommunicationHandler.getInstance().openSelectedScreenOnAction(lobby, asked, "lobby");
        Intent ask = shadowOf(lobby).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        String[] requested = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, requested[0]);

        // the player refuses: the location tracker's failure handling takes the attempt (it
        // marks it, then goes on to the server's check with no location)
        permission.onRequestPermissionsResult(PermissionActivity.REQUEST_CODE, requested,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(com.example.games.GamesApplication.isFirstLaunch);
        assertTrue(permission.isFinishing());
        // the check runs with no state known, and its answer is recorded as the location status;
        // the server's answer lets the add cash asked for through
        await(() -> AppDataContainer.getInstance().getLocationStatus() != null);
        assertEquals("null", AppDataContainer.getInstance().getLocationData().getState());
        // (the screens started go past in order: the permission screen's system prompt, then add cash)
        java.util.List<String> started = new java.util.ArrayList<>();
        await(() -> {
            for (Intent next; (next = shadowOf(lobby).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
            }
            return started.contains(GSTWalletActivity.class.getName());
        });
    }
}
