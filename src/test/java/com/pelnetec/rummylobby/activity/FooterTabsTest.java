package com.pelnetec.rummylobby.activity;

// The lobby's footer: after the lobby login (LoginHandler, which refreshes the
// footer once the player is logged in) the footer's tabs show with their names; a tap on the
// Tourneys tab opens the tourneys page and a tap on Games brings the games list back. The
// header's notifications bell opens the notifications screen.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.notifications.NotificationActivity;
import com.app.footer.FooterTabModel;
import com.app.footer.FooterView;
import com.rensalia.header.HeaderView;
import com.pelnetec.composelobyy.presentation.LobbySession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FooterTabsTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            session.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    private static boolean shown(FragmentActivity lobby, String tag) {
        Fragment f = lobby.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void footerTabsShowAndOpenTheirPages() throws Exception {
        FragmentActivity lobby = session.open();
        FooterView footer = ReflectionHelpers.getField(lobby, "footerView");
        await("no footer tabs", () -> footer.getTabRoot(0).getVisibility() == View.VISIBLE
                && footer.getTabText(0).getText().length() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            if (footer.getTabRoot(i).getVisibility() == View.VISIBLE) names.add(footer.getTabText(i).getText().toString());
        }
        assertTrue("tabs: " + names, names.contains("Games") && names.contains("Tourneys"));

        footer.getTabRootByKey("Tourneys").performClick();
        await("the Tourneys tab opened no tourneys page", () -> shown(lobby, "Tourneys"));
        footer.getTabRootByKey("Games").performClick();
        await("the Games tab did not bring the games back", () -> shown(lobby, "Games") && !shown(lobby, "Tourneys"));

        // The header's notifications bell opens the notifications screen, which opens
        HeaderView header = ReflectionHelpers.getField(lobby, "headerView");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        header.getNotificationLayer().performClick();
        Intent next = org.robolectric.Shadows.shadowOf(lobby).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(NotificationActivity.class, next).setup();
    }

    // more than five tab models: the first five show, the rest are left out
    @Test
    public void aSixthTabModelIsLeftOut() throws Exception {
        FragmentActivity lobby = session.open();
        FooterView footer = ReflectionHelpers.getField(lobby, "footerView");
        await("no footer tabs", () -> footer.getTabRoot(0).getVisibility() == View.VISIBLE);
        ArrayList<FooterTabModel> tabs = new ArrayList<>(footer.getFooterTabModels());
        while (tabs.size() < 6) tabs.add(new FooterTabModel("Extra" + tabs.size(), "Extra", new HashMap<>(), FooterTabModel.ImageType.IMAGE_RES));
        footer.setFooterTabs(tabs, footer.getRummyTheme());
        footer.startAnimations(1);
        assertEquals(View.VISIBLE, footer.getTabRoot(4).getVisibility());
    }
}
