package com.a23.rummy.callbacks;

// The lobby's tourney Register asks the host whether the player's KYC is verified
// (RummyCallbacks.isKycVerified, answered through AppDataContainer's feature config): a player
// just signed in at the stand-in platform API, whose KYC is pending, is not verified; a profile
// whose KYC is approved is.

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a23.games.PlatformTests;
import com.a23.games.common.AppDataContainer;
import com.a23.games.login.model.UserModel;
import com.google.gson.Gson;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
public class KycVerifiedTest {

    private PlatformApiServer server;

    @Before
    public void setUp() throws Exception {
        server = PlatformTests.startApi();
    }

    @After
    public void tearDown() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLobbyAsksThePlayersKycState() throws Exception {
        assertFalse(ConfigRummy.getInstance().getRummyCallbacks().isKycVerified());
        PlatformTests.logIn(server, "9876500021");
        assertFalse(ConfigRummy.getInstance().getRummyCallbacks().isKycVerified());

        AppDataContainer.getInstance().setUserProfile(new Gson().fromJson("{\"kycStatus\":\"approved\"}", UserModel.class));
        assertTrue(ConfigRummy.getInstance().getRummyCallbacks().isKycVerified());
    }
}
