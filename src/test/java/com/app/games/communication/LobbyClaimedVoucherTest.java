package com.app.games.communication;

// The login voucher claimed for a player at his login. For a player with a user name (his profile's username,
// AppHelper.isUserActive) the lobby's mandatory alerts (CommunicationHandler.showMandatoryAlertsInLobby) ask the
// platform socket for it (claimGV#); the answer (claimGV#{..}, LoginGVDataModel's fields) is kept as the login's
// voucher data (CommunicationHandler.handleGiftVoucherLogin) and shown in the login voucher's dialog (AutoClaimGvDialog).
// (Its own class: the app's singletons would carry one login's lobby into the next.)

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a23.games.LobbyLogin;
import com.a23.games.common.AppDataContainer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LobbyClaimedVoucherTest {

    private static final String MOBILE = "9812345653";
    @Rule
    public final LobbyLogin session = new LobbyLogin();

    /** A player with a user name is asked about the login voucher claimed for him (claimGV#); the app keeps the one the platform claimed. */
    @Test
    public void aPlayerWithAUserNameIsToldOfTheLoginVoucherClaimedForHim() throws Exception {
        session.startStandIns();
        session.api.username(MOBILE, "ace_player");
        JsonObject voucher = session.api.claimLoginVoucher(MOBILE);
        session.lobbyServer.loginVoucher(voucher.get("userId").getAsString(), voucher.toString());
        session.open(MOBILE);

        assertTrue(session.lobbyServer.awaitReceived("claimGV#" + voucher.get("userId").getAsString(), 10_000));
        await(() -> AppDataContainer.getInstance().getLoginGvData() != null);
        assertEquals(voucher.get("voucherCode").getAsString(), AppDataContainer.getInstance().getLoginGvData().voucherCode);
        assertEquals("50", AppDataContainer.getInstance().getLoginGvData().getVoucherAmount());
    }
}
