package com.a23.games.hambergermenu;

// Contact support: after login the write-to-us screen loads the games and subjects from the
// stand-in platform API and shows the form; a message sent for a game and subject reaches support
// (a ticket is opened) and the screen closes.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.a23.games.PlatformTests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Rule
    public final PlatformTests.SignedIn player = PlatformTests.signedIn("9876500003");

    @Test
    public void aMessageForAGameAndSubjectReachesSupport() throws Exception {
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        await(() -> screen.subjectSpinner.getAdapter() != null && screen.subjectSpinner.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, screen.getChildLayout().getVisibility());
        assertEquals("Rummy", screen.gameSpinner.getSelectedItem());

        screen.messageField.setText("My deposit is not shown in the wallet");
        screen.getSubmitButton().performClick();
        await(screen::isFinishing);
        assertTrue(player.server.tickets().get(0).contains("My deposit is not shown"));
    }
}
