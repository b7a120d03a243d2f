package com.pelnetec.composelobyy.presentation;

// The lobby's cash rows (the player without cash; CashRowTest has the lobby's set-up): the player signs in at the stand-in platform API and the
// login hands the profile (balance, subscription type) to the rummy side; the lobby opens against the
// stand-in lobby server; the login's location check (LocationTracker, a23gpscheck) allows the state,
// and its configs reach the lobby's location blocks (AppDataContainer.setLocationUpdatedConfigs ->
// CommunicationCallback.onLocationConfigUpdated -> LobbyDynamicLocationUtils.updateBlockConfigs).
// With cash at the stand-in the Points row shows Play and its confirmation sheet's Play opens the
// table; with none it shows Add Cash and its tap opens the insufficient-balance sheet; the row's own
// Add Cash button (the lobby's OnAddCashClicked -> openCashierScreen, no add-cash data)
// opens the add-cash screen through the screen router.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.a23.games.PlatformApiSession;
import com.a23.games.common.AppDataContainer;
import com.a23.games.login.model.UserModel;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.model.LocationData;
import com.app.location.LocationFeature;
import com.google.gson.Gson;
import com.pelnetec.composelobyy.model.DisplayGameDef;
import com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBinding;
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CashRowAddCashTest {

    private final LobbySession session = new LobbySession();
    private PlatformApiSession api;

    @After
    public void tearDown() {
        try {
            session.close();
            if (api != null) api.stop();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    @Test
    public void aCashRowWithoutCashShowsAddCash() throws Exception {
        api = CashRowTest.pointsRowAfterLogin(session, "9812345602", 0);
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = session.state();
        await("row not Add Cash: " + state.getValue().getSelectedTabGameDefs().get(0).getGameDefValidationEnum(),
                () -> state.getValue().getSelectedTabGameDefs().get(0).getGameDefValidationEnum() == GameDefValidationEnum.ADD_CASH);
        DisplayGameDef row = state.getValue().getSelectedTabGameDefs().get(0);
        session.model().onGameDefSelected(row.getGameDef(), null, row.getDistanceFromLastPlayedAccToEntryValue(), "");

        Fragment games = session.games();
        await("no insufficient-balance sheet", () -> games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment") != null);
        DialogFragment sheet = (DialogFragment) games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(session.lobby.getString(com.pelnetec.R.string.insufficient_balance_header_for_bottom_sheet),
                ((GameConfirmationBottomSheetLayoutBinding) ReflectionHelpers.getField(sheet, "binding")).tvConfirmation.getText().toString());
        sheet.dismiss();

        session.model().onAddCashClicked(row.getGameDef());
        Intent[] next = new Intent[1];
        await("the row's Add Cash opened nothing", () -> (next[0] = Shadows.shadowOf(session.lobby).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().endsWith("GSTWalletActivity"));
    }
}
