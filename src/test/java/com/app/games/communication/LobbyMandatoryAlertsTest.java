package com.app.games.communication;

// The lobby's mandatory alerts after a login through the login screen. The login hands on to the
// lobby (the login screen closes, with its OTP dialog and its progress) with a pending redirect, so the lobby's set-up (CommunicationHandler.setupLobby) runs the mandatory
// alerts: on the platform socket it asks for the login voucher (GSV#) and the login's claimed voucher
// (claimGV#), and it asks for the notification permission (PermissionActivity). For a player with a login
// voucher the stand-in offers it (GSV#{..}), and the lobby shows it in the login voucher's dialog (GiftVoucherDialog2); its Claim claims it at the platform API (AppHelper.claimGiftVoucher
// through the vouchers' claim call), which credits the bonus; the dialog closes and the balance is fetched again.
// Claimed later, the voucher is shown again by a push's deep link (openGsvVoucher, which reads the lobby's screen,
// AppDataContainer.getLobbyScreen, set by the lobby's set-up, and opens AppHelper.openGsvVoucher).

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a23.games.LobbyLogin;
import com.a23.games.common.AppDataContainer;
import com.games.dialogs.GiftVoucherDialog2;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LobbyMandatoryAlertsTest {

    private static final String MOBILE = "9812345651";
    @Rule
    public final LobbyLogin session = new LobbyLogin();

    @Test
    public void theLobbyAsksForNotificationsAndOffersTheLoginVoucherWhoseClaimCreditsTheBonus() throws Exception {
        session.startStandIns();
        JsonObject voucher = session.api.loginVoucher(MOBILE);
        session.lobbyServer.loginVoucher(voucher.get("userId").getAsString(), voucher.toString());
        session.open(MOBILE);
        // the login screen has closed under the lobby, with its OTP dialog and its progress
        assertTrue(session.login.isFinishing());
        assertTrue(!AppDataContainer.getInstance().getOtpDialog().isShowing());
        assertTrue(AppDataContainer.getInstance().getProgressDialog() == null || !AppDataContainer.getInstance().getProgressDialog().isShowing());
        // the notification permission, not granted and not asked at this login, is asked for from the lobby
        android.content.Intent[] asked = new android.content.Intent[1];
        await(() -> {
            for (android.content.Intent i; asked[0] == null && (i = shadowOf(session.lobby).getNextStartedActivity()) != null; ) {
                if (com.a23.games.activity.PermissionActivity.class.getName().equals(i.getComponent().getClassName())) asked[0] = i;
            }
            return asked[0] != null;
        });
        assertEquals("Notification", asked[0].getStringExtra("fromScreen"));
        assertEquals("LobbyOnCreate", asked[0].getStringExtra("fromScreenType"));

        await(() -> AppDataContainer.getInstance().getGsvDialog() instanceof GiftVoucherDialog2
                && AppDataContainer.getInstance().getGsvDialog().isShowing());
        GiftVoucherDialog2 dialog = (GiftVoucherDialog2) AppDataContainer.getInstance().getGsvDialog();
        assertTrue(dialog.winAmountText.getText().toString(), dialog.winAmountText.getText().toString().contains("50"));

        // Claim later closes it; a tapped push whose deep link names the voucher (openGsvVoucher) shows it again over
        // the lobby (the lobby's screen, set up with the lobby, is what that route reads)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.closeText.performClick();
        assertTrue(!dialog.isShowing());
        await(() -> com.a23.clevertap.util.CTUtil.INSTANCE.getCtCommunications() != null);
        java.util.HashMap<String, Object> push = new java.util.HashMap<>();
        push.put("Location", "openGsvVoucher");
        com.a23.clevertap.util.CTUtil.INSTANCE.getCtCommunications().recordObjectEvent(push);
        await(() -> AppDataContainer.getInstance().getGsvDialog() != dialog && AppDataContainer.getInstance().getGsvDialog().isShowing());
        GiftVoucherDialog2 again = (GiftVoucherDialog2) AppDataContainer.getInstance().getGsvDialog();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        again.claimButton.performClick();
        await(() -> "Claimed".equals(voucherStatus(voucher.get("voucherCode").getAsString())));
        // the dialog closes and the balance is fetched again: the bonus wallet holds the voucher's 50
        await(() -> !again.isShowing() && AppDataContainer.getInstance().getUserModel().getBonusBalance() == 50.0);
    }

    /** The voucher's status in the player's vouchers at the stand-in (what the vouchers tab lists), as the signed-in player. */
    private String voucherStatus(String code) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(session.api.baseUrl() + "gv/getGV/").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Authorization", com.a23.games.preferences.PreferenceHelper.getInstance().getToken());
            c.setDoOutput(true);
            c.getOutputStream().write("{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            JsonObject list = com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            for (com.google.gson.JsonElement v : list.getAsJsonArray("voucherDataList")) {
                if (code.equals(v.getAsJsonObject().get("voucherCode").getAsString())) return v.getAsJsonObject().get("voucherStatus").getAsString();
            }
            return null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
