/*
 * Checks that the fragment handed out by the rummy callbacks, once added to a bare
 * FragmentActivity, shows a circular avatar, the signed-in player's screen name and "+91 "
 * followed by the session's mobile number. It then checks that the fragment fills its row list
 * from the server, in order. Each test opens its own PlatformApiSession and stops it afterwards,
 * along with Koin.
 */
package com.a23.games.playermenu;

// The player menu (the fragment the rummy side's callbacks hand to the lobby) inflates: its
// avatar is the game's CircularImageView, it shows the signed-in player's name and number, and the
// menu the server sends (the player-menu reply) lists its rows.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.example.games.ViewIds;
import com.pelnetec.game.uiutils.CircularImageView;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerMenuFragmentTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345688");
    }

    @After
    public void tearDown() {
        api.stop();
        // Clears the global Koin context so the next test's setup does not find one already
        // started.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theMenuOpensWithThePlayerAndTheServersRows() throws Exception {
        FragmentActivity lobby = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment menu = ConfigRummy.getInstance().getRummyCallbacks().getCurrentFragment();
        // commitNow runs the transaction at once, so the fragment's binding exists before the
        // assertions below.
        lobby.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();

        PlayerMenuFragment fragment = (PlayerMenuFragment) menu;
        assertTrue(fragment.binding.avatarImage instanceof CircularImageView);
        assertEquals(AppDataContainer.getInstance().getUserModel().getScreenName(), fragment.binding.promoText.getText().toString());
        assertEquals("+91 " + api.mobile, fragment.binding.bannerText.getText().toString());

        // shown, the menu fetches the server's rows (lobby_call/), in their positions
        RecyclerView rows = fragment.binding.menuList;
        // The rows arrive asynchronously, so this polls until the adapter is set and holds more
        // than two items.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        // Without an explicit measure and layout pass, no view holders are bound and the lookup
        // returns null; only rows fitting in 1600 pixels get holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertEquals("My Account", ((TextView) first.itemView.findViewById(ViewIds.pf_headerItemtv)).getText().toString());
        assertEquals("Gift Vouchers", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.pf_headerItemtv)).getText().toString());
    }
}
