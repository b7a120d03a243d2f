package com.app.games.communication;

// The login voucher shown again by a push while the player is on the rewards screen: the player menu's Gift
// Vouchers row opens GiftVouchersActivity, whose RewardsFragment registers itself (setRewardsFragment); the push's
// deep link (openGsvVoucher) reads that screen (AppDataContainer.getRewardsScreen) and opens AppHelper.openGsvVoucher
// over it. (Its own class: the app's singletons would carry one login's lobby into the next.)

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.LobbyLogin;
import com.a23.games.activity.GiftVouchersActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.playermenu.PlayerMenuFragment;
import com.a23.games.playermenu.adapters.PlayerMenuAdapter;
import com.games.dialogs.GiftVoucherDialog2;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LobbyRewardsVoucherPushTest {

    private static final String MOBILE = "9812345655";
    @Rule
    public final LobbyLogin session = new LobbyLogin();

    @Test
    public void aVoucherPushWhileOnTheRewardsScreenShowsTheVoucherOverIt() throws Exception {
        session.startStandIns();
        JsonObject voucher = session.api.loginVoucher(MOBILE);
        session.lobbyServer.loginVoucher(voucher.get("userId").getAsString(), voucher.toString());
        session.open(MOBILE);
        // the lobby's login voucher, claimed later
        await(() -> AppDataContainer.getInstance().getGsvDialog() instanceof GiftVoucherDialog2 && AppDataContainer.getInstance().getGsvDialog().isShowing());
        GiftVoucherDialog2 dialog = (GiftVoucherDialog2) AppDataContainer.getInstance().getGsvDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.closeText.performClick();

        // the player's location check allowed his state (the Gift Vouchers row's location gate)
        com.a23.games.permissions.model.LocationData here = new com.a23.games.permissions.model.LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        here.setCountry("India");
        AppDataContainer.getInstance().setLocationData(here);
        com.a23.games.permissions.LocationTracker.getInstance().checkLocationWithServer(session.lobby, 1, new java.util.HashMap<>());
        await(() -> AppDataContainer.getInstance().getLocationUpdatedConfigs() != null);

        // the lobby's Account tab, its menu's Gift Vouchers row: the rewards screen
        com.app.footer.FooterView footer = org.robolectric.util.ReflectionHelpers.getField(session.lobby, "footerView");
        footer.getTabRootByKey("Account").performClick();
        PlayerMenuFragment[] menu = new PlayerMenuFragment[1];
        await(() -> (menu[0] = (PlayerMenuFragment) session.lobby.getSupportFragmentManager().findFragmentByTag("Account")) != null
                && menu[0].binding != null && menu[0].binding.menuList.getAdapter() != null);
        shadowOf(session.lobby).clearNextStartedActivities();
        RecyclerView rows = menu[0].binding.menuList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            PlayerMenuAdapter.PlayerMenuViewHolder row = (PlayerMenuAdapter.PlayerMenuViewHolder) rows.findViewHolderForAdapterPosition(i);
            if (row != null && "Gift Vouchers".equals(row.binding.nameText.getText().toString())) row.binding.containerOne.performClick();
        }
        Intent next = shadowOf(session.lobby).getNextStartedActivity();
        assertEquals(GiftVouchersActivity.class.getName(), next.getComponent().getClassName());
        GiftVouchersActivity rewards = Robolectric.buildActivity(GiftVouchersActivity.class, next).setup().get();
        await(() -> AppDataContainer.getInstance().getRewardsScreen() != null);

        // the tapped push whose deep link names the voucher
        await(() -> com.a23.clevertap.util.CTUtil.INSTANCE.getCtCommunications() != null);
        java.util.HashMap<String, Object> push = new java.util.HashMap<>();
        push.put("Location", "openGsvVoucher");
        com.a23.clevertap.util.CTUtil.INSTANCE.getCtCommunications().recordObjectEvent(push);
        await(() -> AppDataContainer.getInstance().getGsvDialog() != dialog && AppDataContainer.getInstance().getGsvDialog().isShowing());
        assertEquals(rewards, ((ContextWrapper) AppDataContainer.getInstance().getGsvDialog().getContext()).getBaseContext());
    }
}
