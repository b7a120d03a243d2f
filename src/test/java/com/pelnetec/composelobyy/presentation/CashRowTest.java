package com.pelnetec.composelobyy.presentation;

// The lobby's cash rows: the player signs in at the stand-in platform API and the
// login hands the profile (balance, subscription type) to the rummy side; the lobby opens against the
// stand-in lobby server; the login's location check (LocationTracker, a23gpscheck) allows the state,
// and its configs reach the lobby's location blocks (AppDataContainer.setLocationUpdatedConfigs ->
// CommunicationCallback.onLocationConfigUpdated -> LobbyDynamicLocationUtils.updateBlockConfigs).
// With cash at the stand-in the Points row shows Play and its confirmation sheet's Play opens the
// table; with none it shows Add Cash and its tap opens the insufficient-balance sheet.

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
public class CashRowTest {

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

    /**
     * The lobby after the platform login (its profile handed on) and the login's location check in an
     * allowed state; gives the stand-in platform API the player signed in there.
     */
    static PlatformApiSession pointsRowAfterLogin(LobbySession session, String mobile, int cash) throws Exception {
        PlatformApiSession api = new PlatformApiSession(mobile);
        if (cash > 0) {
            // cash in the deposit wallet: a withdrawal cancelled back into it
            api.call("POST", "__stub/redeem?mobile=" + mobile + "&amount=" + cash, null);
            api.call("POST", "redeem/partial_redeem_cancellation/", "{\"amount\":" + cash + "}");
        }
        session.open();
        handProfileOn(api);
        locationCheckAllows(session);
        session.category("Points");
        return api;
    }

    /** The login's location check in an allowed state; its configs reach the lobby's location blocks. */
    static void locationCheckAllows(LobbySession session) throws Exception {
        // the login's location check
        LocationData here = new LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        here.setCountry("India");
        AppDataContainer.getInstance().setLocationData(here);
        LocationTracker.getInstance().checkLocationWithServer(session.lobby, 1, new HashMap<>());
        await("the location configs did not reach the lobby", () -> LobbyDynamicLocationUtils.INSTANCE.isBlockEnabled(LocationFeature.GAMES));
    }

    /** The login hands the player's profile to the rummy side (LoginPresenterImpl: the model's map and its subscription type). */
    static void handProfileOn(PlatformApiSession api) throws Exception {
        UserModel model = new Gson().fromJson(api.call("GET", "a23user/get_profilev2/", null), UserModel.class);
        HashMap<String, String> params = model.toMap();
        params.put("subscriptionType", model.getSubscriptionType());
        ConfigRummy.getInstance().addUserDetails(params);
    }

    @Test
    public void aCashRowJoinsWhenThePlayerHasCash() throws Exception {
        api = pointsRowAfterLogin(session, "9812345601", 500);
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = session.state();
        await("row not Play: " + state.getValue().getSelectedTabGameDefs().get(0).getGameDefValidationEnum(),
                () -> state.getValue().getSelectedTabGameDefs().get(0).getGameDefValidationEnum() == GameDefValidationEnum.PLAY);
        DisplayGameDef row = state.getValue().getSelectedTabGameDefs().get(0);
        session.model().onGameDefSelected(row.getGameDef(), null, row.getDistanceFromLastPlayedAccToEntryValue(), "");

        Fragment games = session.games();
        await("no confirmation sheet", () -> games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment") != null);
        DialogFragment sheet = (DialogFragment) games.getChildFragmentManager().findFragmentByTag("GameConfirmationFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((GameConfirmationBottomSheetLayoutBinding) ReflectionHelpers.getField(sheet, "binding")).clBtnNext.performClick();
        Intent[] next = new Intent[1];
        await("Play opened no table", () -> (next[0] = Shadows.shadowOf(session.lobby).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().startsWith("com.pelnetec.activity.GameActivity"));
        assertEquals("com.pelnetec.activity.GameActivityOne", next[0].getComponent().getClassName());
        Robolectric.buildActivity(com.pelnetec.activity.GameActivityOne.class, next[0]).setup();
        await("not seated: " + session.server.getReceived(), () -> !session.container.getGameTablesMap().isEmpty()
                && session.container.getGameTablesMap().values().iterator().next().getPlayerNames().contains("Bot1"));
    }
}
