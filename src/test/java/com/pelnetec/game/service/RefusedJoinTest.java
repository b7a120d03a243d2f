package com.pelnetec.game.service;

// A refused join: the lobby's row opens the table (GameActivityOne with the game
// definition as extras) and its con# names a game the stand-in server does not hold; the server
// refuses with failedtojoin# and the JSON of FailedToJoinModel, GameService.handleFailedToJoin closes
// the table's channel and the player is told with the "Game Unavailable" alert.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.game.dialog.GameAlertDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class RefusedJoinTest {

    private final TableSession session = new TableSession();

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aRefusedJoinTellsThePlayer() throws Exception {
        session.start();

        // a row of a game definition the server no longer holds
        ActivityController<GameActivityOne> controller = session.open("999", "RealStake", true, "1.0", "80.0", 2);
        assertTrue("no con#", session.server.awaitReceived("con#", 10_000));
        GameActivityOne activity = controller.get();
        boolean told = TableSession.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GameAlertDialogFragment") != null, 15_000);
        assertTrue("the refused player was told nothing: " + session.server.getReceived(), told);
        GameAlertDialogFragment alert = (GameAlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameAlertDialogFragment");
        assertEquals(36, alert.getDialogType());
        assertEquals("Sorry! This game is temporarily unavailable", ((android.widget.TextView) org.robolectric.util.ReflectionHelpers.getField(alert.getAlertDialog(), "message")).getText().toString());
        assertEquals("the client asked again", 1, session.server.getReceived().stream().filter(l -> l.startsWith("con#")).count());
        // the alert's Ok closes the table's screen (its layout comes to rest)
        alert.getAlertDialog().findViewById(com.pelnetec.R.id.yes).performClick();
        assertTrue("the table's screen stayed open", TableSession.await(activity::isFinishing, 10_000));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    @Test
    public void aListenerSetOnTheShownAlertHearsItsOk() throws Exception {
        session.start();

        ActivityController<GameActivityOne> controller = session.open("999", "RealStake", true, "1.0", "80.0", 2);
        GameActivityOne activity = controller.get();
        assertTrue("the refused player was told nothing", TableSession.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GameAlertDialogFragment") != null, 15_000));
        GameAlertDialogFragment alert = (GameAlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameAlertDialogFragment");
        // the listener comes after the alert's dialog was made
        boolean[] confirmed = new boolean[1];
        alert.setOnButtonClickListener(new GameAlertDialogFragment.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void onCancel() {
            }
        });
        alert.getAlertDialog().findViewById(com.pelnetec.R.id.yes).performClick();
        assertTrue("the Ok did not reach the listener", confirmed[0]);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }
}
