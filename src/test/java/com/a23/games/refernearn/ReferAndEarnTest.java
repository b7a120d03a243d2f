package com.a23.games.refernearn;

// Job "refer and earn": a friend signs up with the player's code on the stand-in
// platform API; the player's "my referrals" screen (A23ReferralActivity), opened as the menu's My
// Referrals row opens it (the screen then holds the player's referral code), asks for its data through
// ReferNEarnPresenterImpl (my_referrals) and the interactor hands it to the screen on display,
// which lists the friend and counts the sign-up.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345674");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** What the menu's My Referrals row calls (the navigation handler, on the lobby's screen), and the screen it starts. */
    static A23ReferralActivity openMyReferrals() {
        FragmentActivity lobby = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HashMap<String, String> row = new HashMap<>();
        row.put("Location", "MyReferrals");
        row.put("clickLocation", "sideMenu");
        AppDataContainer.getInstance().getNavigationHandler().navigate(lobby, row);
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(A23ReferralActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(A23ReferralActivity.class, next).setup().get();
    }

    @Test
    public void aFriendWhoSignedUpWithTheCodeIsListed() throws Exception {
        String code = api.call("GET", "a23user/get_profilev2/", null).get("code").getAsString();
        String friend = "9812345675";
        api.call("POST", "a23user/signup_by_mobile_otp/v2/", "{\"mobile\":\"" + friend + "\"}");
        api.call("POST", "a23user/signup_by_mobile_otp/v2/", "{\"mobile\":\"" + friend + "\",\"otp\":\""
                + api.server.lastOtp(friend) + "\",\"referBy\":\"" + code + "\"}");

        A23ReferralActivity screen = openMyReferrals();

        await(() -> screen.getPfMyReferralsBinding().referralsSignupAmountTv.getText().length() > 0);
        assertEquals("1", screen.getPfMyReferralsBinding().referralsSignupAmountTv.getText().toString());
        assertEquals(View.VISIBLE, screen.getPfMyReferralsBinding().myrefrralLl.getVisibility());
    }
}
