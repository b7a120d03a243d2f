// Stand-in for the games platform's socket (the app's SocketConnectionManager / SocketListener /
// SocketResponseDecoder), served by the stand-in lobby server on its WebSocket path "/platform".
package stubs.lobbyserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Per-connection replies of the platform socket:
 * <ul>
 * <li>"Connect#channel#deviceId" (SocketApiEncoder.getConnectProtocol2) gives "ConnectS#sessionId";</li>
 * <li>"hb#[userId#deviceId#]channel#screenName" (getHeartbeatProtocol) gives
 * "hba#millis#yyyy-MM-dd HH:mm:ss"; after the first one the server sends what it holds for the
 * player: "gamePasses#{"userId":..,"rummy":[..]}" (SocketResponseDecoder.handleGamePasses:
 * GamePassModel's fields), "carnivalChallengeBanner#{..}" (a line the decoder hands on to the
 * platform listener, and the rummy side's ConfigRummy.handleSocketProtocol reads:
 * CarnivalPopupModel's fields) and the rummy leaderboards, "RummyLBInsert#{..}".</li>
 * <li>"GSV#userId#channel" (getGsvProtocol, the lobby's mandatory alerts) gives the player's login voucher,
 * "GSV#{..}" (VoucherDataModel's fields, SocketResponseDecoder's GSV#), when he has one (LobbyServer.loginVoucher);</li>
 * <li>"Login#{..}" (getLoginProtocol, the platform login) gives "LoginS#{..}" (LoginSdata's fields: the instant and
 * locked parts of a surprise bonus, its wager release ratio and expiry) when the player (its user_id) has a surprise
 * bonus at this login (LobbyServer.surpriseBonus);</li>
 * <li>"claimGV#userId#channel" (getClaimGvProtocol, sent for a player with a user name) gives his login voucher,
 * "claimGV#{..}" (LoginGVDataModel's fields), when it was claimed for him (its voucherStatus Claimed: the platform
 * API's claimLoginVoucher), else "claimGV#" (the decoder's no-voucher answer); GSV# offers it only while unclaimed.</li>
 * <li>a surprise bonus given while the player is signed in (LobbyServer.pushSurpriseBonus) is pushed as "LoginS#{..}"
 * on his platform connections (the user id of his Login# or hb#).</li>
 * </ul>
 * The player's pass: 20% off the lobby's Points cash tables (its RealStake games), three games,
 * valid from a day before the connection to a week after it. The carnival challenge: three cash
 * games to play, none played yet.
 */
public class PlatformSocket {

    /** The WebSocket path the platform socket connects to. */
    public static final String PATH = "/platform";

    private final LobbyServer server;
    private String sessionId;
    private String userId = "";
    private boolean greeted;

    PlatformSocket(LobbyServer server) {
        this.server = server;
    }

    List<String> reply(String line) {
        List<String> out = new ArrayList<>();
        String key = LobbyProtocol.keyOf(line);
        if ("Connect".equals(key)) {
            sessionId = "pl" + server.nextId();
            out.add("ConnectS#" + sessionId);
        } else if ("Login".equals(key)) {
            java.util.regex.Matcher user = java.util.regex.Pattern.compile("\"user_id\":\"([^\"]*)\"").matcher(line);
            userId = user.find() ? user.group(1) : userId;
            double[] bonus = server.takeSurpriseBonus(userId.isEmpty() ? null : userId);
            if (bonus != null) {
                out.add(surpriseBonus(bonus));
            }
        } else if ("GSV".equals(key)) {
            String voucher = server.loginVoucherOf(LobbyProtocol.payloadOf(line).split("#")[0]);
            if (voucher != null && !voucher.contains("\"voucherStatus\":\"Claimed\"")) {
                out.add("GSV#" + voucher);
            }
        } else if ("claimGV".equals(key)) {
            String voucher = server.loginVoucherOf(LobbyProtocol.payloadOf(line).split("#")[0]);
            out.add("claimGV#" + (voucher != null && voucher.contains("\"voucherStatus\":\"Claimed\"") ? voucher : ""));
        } else if ("hb".equals(key)) {
            String[] parts = LobbyProtocol.payloadOf(line).split("#");
            // with a signed-in player the heartbeat starts with the user id (4 fields; else channel#screen)
            if (parts.length >= 4) {
                userId = parts[0];
            }
            long now = System.currentTimeMillis();
            out.add("hba#" + now + "#" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(now)));
            if (!greeted) {
                greeted = true;
                out.add("gamePasses#" + gamePasses(now));
                out.add("carnivalChallengeBanner#" + carnivalChallenge());
                out.add("RummyLBInsert#" + leaderboards(now));
            }
        }
        return out;
    }

    /** The player this connection serves ("" until his Login# or hb# names him). */
    String userId() {
        return userId;
    }

    /** The LoginS# line of a surprise bonus {instant, locked}: LoginSdata's fields, its wager release ratio, an expiry a week on. */
    static String surpriseBonus(double[] bonus) {
        String expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 7L * 24 * 60 * 60 * 1000));
        return "LoginS#{\"totalInstantBonus\":" + bonus[0] + ",\"totalLockedBonus\":" + bonus[1]
                + ",\"wagerReleaseRatio\":[\"1:10\"],\"expiryAt\":\"" + expiry + "\"}";
    }

    private String gamePasses(long now) {
        StringBuilder ids = new StringBuilder();
        for (String id : new LobbyProtocol(server).gameIdsOf("RealStake")) {
            ids.append(ids.length() == 0 ? "" : ",").append('"').append(id).append('"');
        }
        long day = 24L * 60 * 60 * 1000;
        return "{\"userId\":\"" + userId + "\",\"rummy\":[{\"appType\":\"rummy\",\"voucherId\":\"PASS-" + sessionId + "\""
                + ",\"voucherStatus\":\"active\",\"specialGamePass\":\"\",\"recommended\":true,\"isViewed\":false"
                + ",\"maxCapType\":\"noOfGames\",\"startDate\":" + (now - day) + ",\"endDate\":" + (now + 7 * day)
                + ",\"applicableGameDefId\":[" + ids + "],\"bonusCode\":\"POINTS20\""
                + ",\"discountType\":\"percentage\",\"discountValue\":20,\"maxAmountTotal\":0,\"amountConsumed\":0"
                + ",\"noOfGamesCount\":3,\"noOfGamesPlayed\":0,\"segment\":\"all\",\"voucherUsageType\":\"multiple\""
                + ",\"title\":\"Points Play Pass\",\"isApplied\":false}]}";
    }

    /**
     * The rummy leaderboards (RummyLBInsert#, SocketResponseDecoder -> the platform listener ->
     * LeaderboardUtil.handleInsert: LeaderboardInsertProtocol's fields): one weekly board of the
     * lobby's Points tables, cash and practice, running from a day before the connection to a week
     * after it, the player enrolled.
     */
    private String leaderboards(long now) {
        StringBuilder ids = new StringBuilder();
        for (String type : new String[]{"RealStake", "PlayStake"}) {
            for (String id : new LobbyProtocol(server).gameIdsOf(type)) {
                ids.append(ids.length() == 0 ? "" : ",").append(id);
            }
        }
        long day = 24L * 60 * 60 * 1000;
        return "{\"isEnabled\":true,\"isNewLb\":false,\"leaderboards\":[{\"lbid\":\"LB-WEEKLY\",\"lbParentId\":\"LB-WEEKLY\""
                + ",\"lbName\":\"Points Weekly Leaderboard\",\"lbFlag\":\"Running\",\"isUserEnrolled\":\"Y\",\"optIn\":\"N\""
                + ",\"resetFrequency\":\"Weekly\",\"resetFrequencyText\":\"Weekly\",\"gameType\":\"Points\",\"gameDefIds\":[" + ids + "]"
                + ",\"lbStartTime\":" + (now - day) + ",\"lbEndTime\":" + (now + 7 * day) + ",\"startTime\":" + (now - day)
                + ",\"endTime\":" + (now + 7 * day) + ",\"prizeWorth\":10000,\"winnersExpected\":10,\"maxPlayers\":\"1000\""
                + ",\"playerRank\":0,\"playerScore\":0,\"expectedPrize\":\"NA\",\"prizeWon\":\"NA\",\"categoryWiseBetInfo\":[]}]}";
    }

    private String carnivalChallenge() {
        return "{\"mainTitle\":\"Carnival challenge\",\"title2\":\"Carnival\",\"cCenterTitle1\":\"Play 3 cash games: 0/3 played\""
                + ",\"bannerDisplayTime\":5,\"showShimmer\":false,\"type\":\"challenge\",\"challengeId\":\"carnival-3-cash\""
                + ",\"status\":\"inProgress\",\"highlightText1\":\"0/3 played\",\"userId\":\"" + userId + "\"}";
    }
}
