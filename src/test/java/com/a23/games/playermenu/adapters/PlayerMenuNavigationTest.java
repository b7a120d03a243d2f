package com.a23.games.playermenu.adapters;

// The player menu's rows open their screens: a row's click goes to AppDataContainer's navigation
// handler (the platform's CommunicationHandler, registered at the platform's start), which opens
// the row's screen. Terms & Conditions, Security and Legality open the web view on their static
// page (the page name the handler sets is the one the web view reads); Upgrade app runs the
// upgrade check (AppDataContainer's upgrade manager) against the stand-in platform API; a row the
// menu marks inactive opens nothing. The menu is the one the lobby's Account tab shows after a login
// through the login screen (LobbyLogin): shown, it fetches its rows from the server (lobby_call/,
// getMenuV4, at the app config's lobbyBaseUrl), and each row is tapped on its list.
// An item of the menu's quick-access grid opens its page as the rows do (AppDataContainer's
// redirection handler, the same CommunicationHandler; it was never set, so the items did nothing).
// An inactive row shows its "access restricted" message; a plain voucher on the Gift Vouchers screen is claimed.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.LobbyLogin;
import com.a23.games.activity.GiftVouchersActivity;
import com.a23.games.activity.ResponsibleGamingActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.hambergermenu.NewContactUsActivity;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.playermenu.PlayerMenuFragment;
import com.a23.games.preferences.PreferenceHelper;
import com.example.games.StringResources2;
import com.games.dialogs.GiftVoucherDialog;
import com.games.dialogs.MessageDialog;
import com.google.gson.JsonParser;
import com.example.games.ViewIds;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import platformapi.PlatformApiServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class PlayerMenuNavigationTest {

    @Rule
    public final LobbyLogin session = new LobbyLogin();
    private PlatformApiServer server;
    private FragmentActivity lobby;
    private PlayerMenuFragment menu;

    @Before
    public void setUp() throws Exception {
        lobby = session.open("9812345642");
        server = session.api;
        // the lobby's Account tab
        com.app.footer.FooterView footer = org.robolectric.util.ReflectionHelpers.getField(lobby, "footerView");
        footer.getTabRootByKey("Account").performClick();
        await(() -> (menu = (PlayerMenuFragment) lobby.getSupportFragmentManager().findFragmentByTag("Account")) != null
                && menu.binding != null && menu.binding.menuList.getAdapter() != null);
        shadowOf(lobby).clearNextStartedActivities();
    }

    private PlayerMenuAdapter.PlayerMenuViewHolder row(String title) {
        RecyclerView rows = menu.binding.menuList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            PlayerMenuAdapter.PlayerMenuViewHolder row = (PlayerMenuAdapter.PlayerMenuViewHolder) rows.findViewHolderForAdapterPosition(i);
            if (row != null && title.equals(row.binding.nameText.getText().toString())) return row;
        }
        throw new AssertionError("the menu shows no row " + title);
    }

    /** Taps the menu's row of that title, as a player taps (a second after the last tap). */
    private void clickRow(String title) {
        PlayerMenuAdapter.PlayerMenuViewHolder row = row(title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.binding.containerOne.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theInfoRowsOpenTheirPagesInTheWebView() {
        for (String[] row : Arrays.asList(
                new String[]{"Terms & Conditions", "openT&C", "T&C", "termsandconditions.html"},
                new String[]{"Security", "openSecurity", "Security", "security.html"},
                new String[]{"Legality", "openLegality", "Legality", "legality.html"})) {
            clickRow(row[0]);

            Intent next = shadowOf(lobby).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("sideMenu", next.getStringExtra("clickLocation"));
            assertEquals(row[2], AppDataContainer.getInstance().getPageName());
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            WebView web = page.findViewById(ViewIds.webview);
            assertEquals(server.baseUrl() + "pages/" + row[3] + "?src=mapp&platformapp=Y", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void upgradeAppOffersTheNewerRelease() throws Exception {
        AppDataContainer.getInstance().getAppConfig().versionName = "7.6.2";
        AppDataContainer.getInstance().getUpgradeConfig().loginUpgradeUrl = server.baseUrl() + "config/version.json";
        AppDataContainer.getInstance().setUpgradeUrl(null);
        server.publishVersion("7.7.0", server.baseUrl() + "app.apk", Arrays.asList("7.6.2"), Arrays.asList("Faster tables"));

        clickRow("Upgrade app");
        await(() -> AppDataContainer.getInstance().getUpgradeDialog() != null
                && AppDataContainer.getInstance().getUpgradeDialog().isShowing());

        TextView title = AppDataContainer.getInstance().getUpgradeDialog().findViewById(ViewIds.upgrader_statusalert);
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("7.7.0"));
    }

    /** The player's location check allowed his state (what the menu's location gates read). */
    private void locationCheckAllows() throws Exception {
        LocationData here = new LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        here.setCountry("India");
        AppDataContainer.getInstance().setLocationData(here);
        LocationTracker.getInstance().checkLocationWithServer(lobby, 1, new HashMap<>());
        await(() -> AppDataContainer.getInstance().getLocationUpdatedConfigs() != null);
    }

    /**
     * The rows that open the platform's own screens start them and each is created; once the
     * login's location check has allowed the player's state, with no permission screen first.
     */
    @Test
    public void theScreenRowsOpenTheirActivities() throws Exception {
        locationCheckAllows();
        for (String[] row : Arrays.asList(
                new String[]{"Responsible Gaming", "openResponsibleGaming", ResponsibleGamingActivity.class.getName()},
                new String[]{"Gift Vouchers", "openGiftVouchers", GiftVouchersActivity.class.getName()},
                new String[]{"Contact Us", "openContactUs", NewContactUsActivity.class.getName()},
                new String[]{"Active Offers", "openActiveOffers", WebViewActivity.class.getName()},
                new String[]{"Refer & Earn", "openR&E", WebViewActivity.class.getName()})) {
            clickRow(row[0]);

            Intent next = shadowOf(lobby).getNextStartedActivity();
            org.junit.Assert.assertNotNull(row[0] + " opened nothing", next);
            assertEquals(row[0], row[2], next.getComponent().getClassName());
            Robolectric.buildActivity(activityClass(row[2]), next).setup();
        }
    }

    /**
     * The Missions row, off the PKAPS/IPAPS channels, opens the web missions page; it and the
     * Refer & Earn row load their pages from the address the app is given (the stand-in's react pages).
     */
    @Test
    public void theMissionsAndReferAndEarnRowsLoadTheirWebPagesFromTheStandIn() throws Exception {
        locationCheckAllows();
        for (String[] row : Arrays.asList(new String[]{"Missions", "react/missions/index.html"},
                new String[]{"Refer & Earn", "react/rre/index.html?channel="})) {
            clickRow(row[0]);

            Intent next = shadowOf(lobby).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            WebView web = page.findViewById(ViewIds.webview);
            String url = shadowOf(web).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.baseUrl() + row[1]));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> activityClass(String name) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aQuickAccessItemOpensItsPage() {
        RecyclerView grid = row("My Account").binding.recyclerList;
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 400);
        QuickAccessAdapter.QuickAccessViewHolder item = (QuickAccessAdapter.QuickAccessViewHolder) grid.findViewHolderForAdapterPosition(1);
        assertEquals("Security", item.getBinding().labelText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        item.getBinding().rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Security", AppDataContainer.getInstance().getPageName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(server.baseUrl() + "pages/security.html?src=mapp&platformapp=Y", shadowOf((WebView) page.findViewById(ViewIds.webview)).getLastLoadedUrl());
    }

    /** A quick-access grid of five items (the server's two and three more) spaces each item by margin10 above and below. */
    @Test
    public void aQuickAccessGridOfFiveItemsSpacesItsItems() {
        PlayerMenuAdapter rows = (PlayerMenuAdapter) menu.binding.menuList.getAdapter();
        java.util.List<com.a23.games.hambergermenu.model.MenuChildData> items = rows.quickAccessData.getSubTypes();
        items.addAll(new java.util.ArrayList<>(items));
        items.add(items.get(0));
        rows.notifyItemChanged(rows.quickAccessData.getPosition());
        RecyclerView grid = row("My Account").binding.recyclerList;
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 400);
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(lobby.getResources().getDimensionPixelSize(com.example.games.R.dimen.margin10), ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).topMargin);
    }

    /** Left from earlier: the menu's two divider lines are drawn 2sdp thick (bottomDivider's params cast threw before either was set). */
    @Test
    public void theMenusDividersTakeTheirThickness() {
        int thickness = lobby.getResources().getDimensionPixelSize(com.example.games.DimenIds._2sdp);
        assertEquals(thickness, menu.binding.bottomDivider.getLayoutParams().height);
        assertEquals(thickness, menu.binding.divider.getLayoutParams().height);
    }

    /** An inactive row opens nothing and shows its "access restricted" message (the app config's brand code, the channel). */
    @Test
    public void anInactiveRowOpensNothingAndShowsItsAccessRestrictedMessage() {
        clickRow("VIP Club");
        assertNull(shadowOf(lobby).getNextStartedActivity());
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof MessageDialog);
        MessageDialog shown = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(lobby.getString(StringResources2.pf_access_restricted), shown.titleView.getText().toString());
        assertEquals("This feature is not available in the app. Please visit Acme website for more details.", shown.messageView.getText().toString());
    }

    /** Gift Vouchers, a plain voucher's Claim and its dialog's Claim: the claimed panel with its amount, and the server holds it claimed. */
    @Test
    public void aPlainVoucherClaimedFromGiftVouchersShowsItsAmountAndIsClaimed() throws Exception {
        locationCheckAllows();
        clickRow("Gift Vouchers");
        GiftVouchersActivity screen = Robolectric.buildActivity(GiftVouchersActivity.class, shadowOf(lobby).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.gv_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        View claim = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView button = list.getChildAt(i).findViewById(ViewIds.gv_claim_btn);
            if (button != null && button.isShown() && "Claim".contentEquals(button.getText())) claim = button;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        claim.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftVoucherDialog);
        GiftVoucherDialog dialog = (GiftVoucherDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.claimLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.claimButtonText.performClick();

        await(() -> dialog.claimHiddenLayout.getVisibility() == View.VISIBLE);
        assertEquals("50", dialog.pfClaimWinAmountText.getText().toString());
        HttpURLConnection gv = (HttpURLConnection) new URL(server.baseUrl() + "gv/getGV/").openConnection();
        gv.setRequestMethod("POST");
        gv.setRequestProperty("Authorization", PreferenceHelper.getInstance().getToken());
        gv.setDoOutput(true);
        gv.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        assertEquals("1", JsonParser.parseString(new String(gv.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("lifeTimeGVClaimedCount").getAsString());
    }
}
