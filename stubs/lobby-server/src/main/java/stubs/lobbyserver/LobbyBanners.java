// Stand-in for the rummy lobby server's server-driven lobby content: the footer's server menu entry and the tourney tabs' banners.
package stubs.lobbyserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the stand-in lobby server sends after the lobby's lack# for the lobby's server-driven parts:
 * <ul>
 * <li>"ftMenu#{json}" (FooterTypeMenuHandler: DynamicFooterModel's tileText, activeIcon, inActiveIcon
 * and redirection as "key-value" pairs joined by ','): the footer's Custom tab;</li>
 * <li>"TourneyBanner#title@image@page@params@campaignId$..." (TourneyBannerDetailsHandler,
 * LobbyDecoder.parseTourneyBannerList, which reads '$'-joined entries only): one banner for each
 * tourney tab the stand-in runs, naming the tab's biggest prize; the tourneys page shows it above the
 * tab whose type is the banner's page.</li>
 * </ul>
 * Images are named on the stand-in's own address (it serves none: the client shows an empty image).
 */
public class LobbyBanners {

    private LobbyBanners() {
    }

    /** The lines sent after lack#, before the tourney lines (the tourneys page takes a tab's banner when it builds the tab). */
    public static List<String> afterLack(LobbyServer server) {
        List<String> out = new ArrayList<>();
        String base = "http://" + server.getHost() + ":" + server.getPort();
        out.add("ftMenu#{\"tileText\":\"Learn Rummy\",\"typeKey\":\"Custom\""
                + ",\"activeIcon\":\"" + base + "/menu/learn_active.png\""
                + ",\"inActiveIcon\":\"" + base + "/menu/learn.png\""
                + ",\"redirection\":\"Location-RummySchool,Click_Name_CT-Custom\"}");
        StringBuilder banners = new StringBuilder("TourneyBanner#");
        for (String tab : LobbyTourneys.TABS) {
            String lower = tab.toLowerCase(Locale.ROOT);
            banners.append(tab).append(" tourneys: win up to ").append(server.tourneys().topPrize(tab))
                    .append('@').append(base).append("/banners/").append(lower).append(".png")
                    .append('@').append(tab)
                    .append("@Location-Tourneys,TabName-").append(tab)
                    .append("@tb_").append(lower).append('$');
        }
        out.add(banners.toString());
        return out;
    }
}
