package com.pelnetec.composelobyy.presentation;

// The game pass the platform socket sends: the app's settings point the platform
// socket at the stand-in (its "/platform" path) and the splash's opener connects it
// (SplashCallbacksImpl.startSocketConnection); the stand-in answers its Connect#/hb# and sends the
// player's game passes (gamePasses#, SocketResponseDecoder -> the platform listener, the host's
// InAppStatusHandler -> GamePassUtils -> PlayerRepository). After the platform login, a Points cash
// row's confirmation sheet shows the pass.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.rummy.callbacks.SplashCallbacksImpl;
import com.pelnetec.R;
import com.pelnetec.composelobyy.model.DisplayGameDef;
import com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBinding;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.databinding.GamePaasItemLayoutBinding;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GamePassTest {

    private final LobbySession session = new LobbySession();
    private PlatformApiSession api;

    @After
    public void tearDown() {
        try {
            if (AppDataContainer.getInstance().getSocketManager() != null) {
                AppDataContainer.getInstance().getSocketManager().disconnect();
                AppDataContainer.getInstance().setSocketManager(null);
            }
            session.close();
            if (api != null) api.stop();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /** The app's platform socket setting pointed at the stand-in, connected as the splash connects it. */
    static void connectPlatformSocket(LobbySession session) throws InterruptedException {
        AppDataContainer.getInstance().getServerConfig().url = "ws://" + session.server.getHost() + ":" + session.server.getPort() + "/platform";
        ((SplashCallbacksImpl) ConfigRummy.getInstance().getSplashCallbacks()).startSocketConnection();
        await("the platform socket sent no heartbeat", () -> {
            try {
                return session.server.awaitReceived("hb#", 1);
            } catch (InterruptedException e) {
                return false;
            }
        });
    }

    @Test
    public void theCashRowsSheetShowsTheGamePassTheServerSent() throws Exception {
        api = CashRowTest.pointsRowAfterLogin(session, "9812345631", 500);
        connectPlatformSocket(session);
        await("no game pass from the platform socket", () -> !PlayerRepository.getGamePasses().isEmpty());

        // the Points category (its rows are the ones the pass names; the tab's rows follow the tap)
        session.category("Points");
        java.util.List<String> passGames = PlayerRepository.getGamePasses().get(0).getGameIDs();
        await("no Points row", () -> !session.state().getValue().getSelectedTabGameDefs().isEmpty()
                && passGames.contains(String.valueOf(session.state().getValue().getSelectedTabGameDefs().get(0).getGameDef().getGid())));
        DisplayGameDef row = session.state().getValue().getSelectedTabGameDefs().get(0);
        session.model().onGameDefSelected(row.getGameDef(), null, row.getDistanceFromLastPlayedAccToEntryValue(), "");
        Fragment games = session.games();
        await("no confirmation sheet", () -> games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment") != null);
        DialogFragment sheet = (DialogFragment) games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment");
        GameConfirmationBottomSheetLayoutBinding binding = ReflectionHelpers.getField(sheet, "binding");
        RecyclerView passes = binding.gamePassViewpager;
        try {
            await("the sheet shows no game pass", () -> binding.newClGamePass.getVisibility() == View.VISIBLE
                    && passes.getVisibility() == View.VISIBLE && passes.getAdapter() != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": strip " + binding.newClGamePass.getVisibility() + ", passes "
                    + passes.getVisibility() + ", row " + row.getGameDef().getGid() + ", stored " + PlayerRepository.getGamePasses());
        }
        // the sheet's window is not drawn here: lay the pass strip out at a phone's width
        passes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        passes.layout(0, 0, 1080, passes.getMeasuredHeight());
        assertEquals(1, passes.getAdapter().getItemCount());
        java.util.List<GamePassModel> shown = ReflectionHelpers.getField(passes.getAdapter(), "itemList");
        assertEquals("Points Play Pass", shown.get(0).getTitle());
        GamePaasItemLayoutBinding item = ReflectionHelpers.getField(passes.findViewHolderForAdapterPosition(0), "binding");
        assertEquals("Get 20% off", item.tvGetOff.getText().toString());
    }
}
