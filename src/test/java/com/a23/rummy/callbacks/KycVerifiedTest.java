package com.a23.rummy.callbacks;

// The lobby's tourney Register asks the host whether the player's KYC is verified
// (RummyCallbacks.isKycVerified, answered through AppDataContainer's feature config from the
// signed-in player's profile): a player just signed in at the stand-in platform API, whose KYC is
// pending, is not verified; once the platform has verified the player's PAN, the profile the next
// sign-in stores (the stand-in's kycStatus, "approved") is.

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a23.games.PlatformApiSession;
import com.a23.games.PlatformTests;
import com.a23.games.common.AppDataContainer;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KycVerifiedTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9876500021");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLobbyAsksThePlayersKycState() throws Exception {
        assertFalse(ConfigRummy.getInstance().getRummyCallbacks().isKycVerified());

        api.call("POST", "appkyc/submit_kyc/", "{\"kycDocNumber\":\"ABCDE1234F\",\"name\":\"Ravi Kumar\",\"dob\":\"01-01-1990\"}");
        // the player signs out (what the logout clears) and in again
        AppDataContainer.getInstance().resetSession();
        PlatformTests.logIn(api.server, api.mobile);
        assertTrue(ConfigRummy.getInstance().getRummyCallbacks().isKycVerified());
    }
}
