/*
 * Checks that preferences are saved to the API server and read back from it. Before each test a
 * fresh server starts and a fixed number logs in, and after each the server and the Koin context
 * are stopped. open() drives a screen through its whole lifecycle and waits until its preferences
 * field is set. The test changes two controls, saves, waits for the saved message, then opens a
 * second screen to read the values back.
 */
package com.a23.games.activity;

// Account and communication preferences: after login the preferences screen loads the player's
// language and WhatsApp choice from the stand-in platform API (UserPreferencesPresenter and
// UserPreferencesCall), saves a change, and a newly opened screen shows what was saved.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a23.games.PlatformTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    private PlatformApiServer server;

    @Before
    public void setUp() throws Exception {
        server = PlatformTests.startApi();
        PlatformTests.logIn(server, "9876500002");
    }

    @After
    public void tearDown() {
        server.stop();
        // Koin's global context is stopped here so that a later test starts with no context left
        // from this one.
        GlobalContext.INSTANCE.stopKoin();
    }

    private PreferencesActivity open() throws InterruptedException {
        PreferencesActivity screen = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        // The load is asynchronous, and asserting on the controls before preferences is set would
        // race it.
        await(() -> screen.preferences != null);
        return screen;
    }

    @Test
    public void preferencesLoadAndASavedChangeStays() throws Exception {
        PreferencesActivity screen = open();
        assertEquals("English", screen.languageSpinner.getSelectedItem());
        assertTrue(screen.whatsappCheck.isChecked());

        screen.languageSpinner.setSelection(screen.languages.indexOf("Hindi"));
        screen.whatsappCheck.setChecked(false);
        screen.findViewById(com.example.games.R.id.pref_save_btn).performClick();
        String saved = screen.getString(com.example.games.R.string.pf_pref_saved);
        // Waiting for the saved message means the save has finished before the second screen
        // loads.
        await(() -> saved.contentEquals(screen.messageText.getText()));

        // This is a new screen rather than the first one, so its values can only come from what
        // the server stored.
        PreferencesActivity again = open();
        assertEquals("Hindi", again.languageSpinner.getSelectedItem());
        assertFalse(again.whatsappCheck.isChecked());
    }
}
