package com.app.games.communication;

// A surprise bonus given while the lobby shows: the platform socket pushes it as LoginS# (LoginSdata's fields), and
// with the lobby visible (SocketResponseDecoder's LoginS#) it opens the surprise bonus dialog over the lobby
// (CommunicationHandler.handleLoginSdata). The dialog then asks for the login voucher claimed for the player
// (claimGV#), whose answer shows in the login voucher's dialog (AutoClaimGvDialog), placed by the lobby's chips position.
// (Its own class: the app's singletons would carry one login's lobby into the next.)

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;

import com.a23.games.LobbyLogin;
import com.a23.games.common.AppDataContainer;
import com.games.dialogs.AutoClaimGvDialog;
import com.games.dialogs.SurpriseBonusDialog;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LobbySurpriseBonusPushTest {

    private static final String MOBILE = "9812345654";
    @Rule
    public final LobbyLogin session = new LobbyLogin();

    @Test
    public void aSurpriseBonusGivenWhileTheLobbyShowsOpensOverIt() throws Exception {
        session.startStandIns();
        JsonObject voucher = session.api.claimLoginVoucher(MOBILE);
        session.lobbyServer.loginVoucher(voucher.get("userId").getAsString(), voucher.toString());
        session.open(MOBILE);
        session.lobbyServer.pushSurpriseBonus(voucher.get("userId").getAsString(), 10, 15);

        await(() -> AppDataContainer.getInstance().getSurpriseBonusDialog() != null && AppDataContainer.getInstance().getSurpriseBonusDialog().isShowing());
        SurpriseBonusDialog bonus = AppDataContainer.getInstance().getSurpriseBonusDialog();
        assertEquals(session.lobby, ((ContextWrapper) bonus.getContext()).getBaseContext());
        assertEquals("₹25.0", bonus.binding.primaryText.getText().toString());

        await(() -> AppDataContainer.getInstance().getAutoClaimGvDialog() != null && AppDataContainer.getInstance().getAutoClaimGvDialog().isShowing());
        AutoClaimGvDialog claimed = (AutoClaimGvDialog) AppDataContainer.getInstance().getAutoClaimGvDialog();
        assertEquals(session.lobby, ((ContextWrapper) claimed.getContext()).getBaseContext());
        assertEquals("50", claimed.getGvAmount());
    }
}
