package com.app.games.communication;

// Device signals (com/calveria) at login: the version check's enableShield flag turns shield on
// (CommunicationHandler.applyUserSetting), and after a manual login initShieldOnLogin starts the
// device-risk SDK through ShieldHelper on the screen in front: the collected device result lands in
// AppDataContainer (for the add-cash web pages) under the same session id as the shield id, and the
// repeated shield check on the socket is scheduled.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.a23.games.common.AppDataContainer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShieldOnLoginTest {

    @Test
    public void manualLoginCollectsDeviceSignalsUnderTheShieldId() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        CommunicationHandler handler = CommunicationHandler.getInstance();
        handler.applyUserSetting("true");
        AppDataContainer data = AppDataContainer.getInstance();
        data.setLoginType("manualLogin");

        handler.initShieldOnLogin("firstTime");
        for (int i = 0; i < 100 && data.getShieldData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertNotNull("no device result", data.getShieldData());
        JSONObject result = new JSONObject(data.getShieldData());
        assertEquals(data.getShieldId(), result.getString("session_id"));
        assertTrue(result.getJSONObject("signals").has("model"));
        assertTrue("no shield check scheduled", handler.handler.hasCallbacks(handler.hideRunnable));
    }

    // a notification ask from the rummy side (requestNotificationPermission) reports the player's answer, not a refusal before it
    @Test
    public void theNotificationAskReportsThePlayersAnswer() {
        androidx.activity.ComponentActivity screen = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
        java.util.List<String> answers = new java.util.ArrayList<>();
        CommunicationHandler.getInstance().requestNotificationPermission(screen, "", new com.rensalia.models.ResultCallback() {
            @Override public void onSuccess(String data) { answers.add("success " + data); }
            @Override public void onFailure(String data) { answers.add("failure " + data); }
        }, "");
        assertEquals("[]", answers.toString());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals("[success true]", answers.toString());
    }

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
