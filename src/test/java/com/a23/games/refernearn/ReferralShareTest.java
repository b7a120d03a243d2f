package com.a23.games.refernearn;

// The my-referrals screen's Share: once the screen, opened as the menu's My Referrals row opens it
// (ReferAndEarnTest.openMyReferrals), shows the player's referrals from the stand-in platform API
// (my_referrals), its Share button hands the answer's share message, and the screen's own message
// with the player's referral code (the profile's code), to the system's share chooser, started from the app's context
// (AppDataContainer's context, set when the platform starts).

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.a23.games.PlatformApiSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferralShareTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345684");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void shareHandsTheReferralMessageToTheChooser() throws Exception {
        String code = api.call("GET", "a23user/get_profilev2/", null).get("code").getAsString();
        A23ReferralActivity screen = ReferAndEarnTest.openMyReferrals();
        await(() -> screen.getPfMyReferralsBinding().referralsSignupAmountTv.getText().length() > 0);

        screen.getPfMyReferralsBinding().myreferralReferralBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Application app = RuntimeEnvironment.getApplication();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT), share.getStringExtra(Intent.EXTRA_SUBJECT).contains(code));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
