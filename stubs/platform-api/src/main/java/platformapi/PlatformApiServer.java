// Stand-in for the platform's HTTP API (login (OTP, password, social sign-in), profile, KYC (and the KYC SDK's workflow and remote configs), wallet, limits, withdrawals, rewards, referrals, preferences, support, location check) and the web view's pages (their plain form), on loopback, for tests and the local start.
package platformapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the calls of com.a23.games.io.ApiService and the other platform clients. The app builds
 * each URL as a base URL from its config plus a path ("a23user/login_by_password/v2/", ...), so
 * the server matches on the path and ignores whatever prefix the base URL adds.
 * <p>
 * State lives in memory: players by mobile number, the OTP last issued to each number, the
 * tokens handed out, balances, KYC fields, deposit limits, pending withdrawals, gift vouchers and
 * preferences, a player's block from rummy (set with block()). Deposits are handed to the payment step
 * and stay unpaid (status PENDING).
 * <p>
 * Test helpers: GET /__stub/otp?mobile=N gives the OTP last issued to N; GET /__stub/orders?mobile=N
 * lists N's deposit orders; GET of the published release's download URL (*.apk) gives its package; POST
 * /__stub/redeem?mobile=N&amp;amount=A adds a pending withdrawal.
 */
public class PlatformApiServer {

    static final class Player {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        String mobile;
        String screenName;
        /** The player's referral code (the profile's "code"), six characters, which friends give as referBy. */
        final String code = id.substring(id.length() - 6).toUpperCase(java.util.Locale.ROOT);
        String email = "";
        String password;
        boolean mobileVerified;
        boolean emailVerified;
        String panStatus = "PENDING";
        String kycStatus = "PENDING";
        String profilePicStatus = "PENDING";
        String avatar = "";
        String state = "";
        String dob = "";
        String name = "";
        String referBy = "";
        double deposit;
        double win;
        double bonus;
        /** The pseudo (practice-to-cash) bonus given to the player, null when none: his login answer offers it. */
        String pseudoBonus;
        double funBalance = 10000;
        int acePoints;
        String dailyLimit = "10000";
        String weeklyLimit = "50000";
        String monthlyLimit = "200000";
        String language = "English";
        boolean whatsapp = true;
        final List<JsonObject> pendingRedeems = new ArrayList<>();
        final List<JsonObject> vouchers = new ArrayList<>();
        /** The mission rewards claimed: each mission's voucher code and when (seconds) it was claimed. */
        final Map<String, Long> missionsClaimed = new ConcurrentHashMap<>();
        final List<String> referees = new ArrayList<>();
        /** The message of the player's block from rummy, null while not blocked. */
        String blockMessage;
        /** The player's PAN KYC runs in the KYC SDK (the profile's belrabexPanEnable). */
        boolean kycSdkPan;
        /** The player logs in on a device not yet verified: his password login asks for a device OTP until an OTP login of his number. */
        boolean deviceUnverified;
        /** The OTP last issued to the player was asked for to verify his device (its request said verifyAccount). */
        boolean deviceOtp;
        /** The player's user name (the profile's username), null until he has one. */
        String username;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Player> playersByMobile = new ConcurrentHashMap<>();
    private final Map<String, String> otpByMobile = new ConcurrentHashMap<>();
    private final Map<String, Player> playersByToken = new ConcurrentHashMap<>();
    private final Map<String, Player> playersByRefreshToken = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> ordersById = new ConcurrentHashMap<>();
    private final Map<String, Player> resetRefs = new ConcurrentHashMap<>();
    /** Social accounts ("google:TOKEN", "facebook:TOKEN") that sign a player in. */
    private final Map<String, Player> playersBySocial = new ConcurrentHashMap<>();
    private final Map<String, Integer> bonusCodes = new LinkedHashMap<>();
    private volatile JsonObject release;
    /** Apps whose KYC runs go to the KYC SDK's web core, with the web core version each loads. */
    private final Map<String, String> kycWebCoreVersions = new ConcurrentHashMap<>();
    private final List<String> tickets = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.Set<String> uploads = ConcurrentHashMap.newKeySet();
    private final Map<String, String> uploadBodies = new ConcurrentHashMap<>(); // upload address -> the file received there (as text)
    private HttpServer server;

    public PlatformApiServer() {
        // Sample bonus codes: code -> percent of the deposit given as bonus.
        bonusCodes.put("WELCOME100", 100);
        bonusCodes.put("ADDCASH50", 50); // not among the page's offers: the offers sheet asks the server for codes of 6+ characters
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Base URL to give the app's settings, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Publishes an app release: the version details the upgrade check reads (config/version.json).
     * supported lists the older versions that may keep running (optional upgrade).
     */
    public void publishVersion(String latest, String downloadUrl, List<String> supported, List<String> changes) {
        JsonObject v = new JsonObject();
        v.addProperty("latestVersion", latest);
        v.addProperty("URL", downloadUrl);
        v.add("supportedVersions", gson.toJsonTree(supported));
        v.add("changelog", gson.toJsonTree(changes));
        v.addProperty("isInAppUpdateEnable", false);
        v.addProperty("underMaintenance", false);
        v.addProperty("write_us_email_id", SUPPORT_EMAIL);
        v.addProperty("call_us_ph_number", SUPPORT_PHONE);
        release = v;
    }

    /** The support contacts that the version details name (the restriction and help texts show them). */
    public static final String SUPPORT_EMAIL = "support@platform.test";
    public static final String SUPPORT_PHONE = "1800-123-4567";

    /** Sets the ace points of the player of that number (earned by play, which this stand-in does not count); the profile's ace level follows. */
    public void setAcePoints(String mobile, int points) {
        playerFor(mobile).acePoints = points;
    }

    /** The support requests written so far ("mobile game/subject: message"). */
    public List<String> tickets() {
        return tickets;
    }

    /** The file uploaded to an upload address (a profile's avatar, ...), read as UTF-8 text; null if none came. */
    public String uploaded(String url) {
        return uploadBodies.get(url);
    }

    public String lastOtp(String mobile) {
        return otpByMobile.get(mobile);
    }

    /** Links a social account (its type and the token its sign-in hands the app) to the player of a mobile number. */
    public void linkSocial(String mobile, String socialType, String idToken) {
        playersBySocial.put(socialKey(socialType, idToken), playerFor(mobile));
    }

    /** Test hook: the player of that number has been given a pseudo bonus of that amount, which his login answer offers. */
    public void pseudoBonus(String mobile, String amount) {
        playerFor(mobile).pseudoBonus = amount;
    }

    /** The id of the player of that number (his profile's _id), who is made a player if he is none yet. */
    public String playerId(String mobile) {
        return playerFor(mobile).id;
    }

    /**
     * Test hook: gives the player of that number a login voucher (a game-specific "GSV" voucher: Rs 50 off a Points
     * table's entry, claimable, valid a week) among his vouchers, claimed through gv/claimGV/ like the others. Gives
     * the voucher, with the player's id as userId (what the platform socket offers him on GSV#).
     */
    public JsonObject loginVoucher(String mobile) {
        Player p = playerFor(mobile);
        ensureVouchers(p);
        JsonObject v = new JsonObject();
        v.addProperty("voucherCode", "LG" + p.id.substring(0, 6).toUpperCase());
        v.addProperty("voucherAmount", "50");
        v.addProperty("voucherType", "Generic");
        v.addProperty("voucherVisibility", "VISIBLE");
        v.addProperty("voucherStatus", "Claim Now");
        v.addProperty("totalChunks", "");
        v.addProperty("remainingChunks", "0");
        v.addProperty("voucherExpiryDate", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 86400));
        v.addProperty("gsvType", "discount");
        v.addProperty("gsvGameDefinitionsCount", "1");
        v.add("gameDefinitions", JsonParser.parseString("[{\"gameDefId\":\"101\",\"gameType\":\"Points\",\"betAmount\":\"50\",\"maxPlayers\":\"6\"}]"));
        p.vouchers.add(v);
        JsonObject o = v.deepCopy();
        o.addProperty("userId", p.id);
        return o;
    }

    /**
     * Test hook: the platform claims the login voucher for the player of that number, as it does at his login: a new
     * login voucher (loginVoucher), claimed as gv/claimGV/ claims it (its bonus credited). Gives it, now Claimed.
     */
    public JsonObject claimLoginVoucher(String mobile) {
        JsonObject o = loginVoucher(mobile);
        claimVoucher(playerFor(mobile), o);
        o.addProperty("voucherStatus", "Claimed");
        return o;
    }

    /** Blocks the player of that number from rummy with that message (a self-exclusion, which players set on the web). */
    /** The KYC runs of appId go to the KYC SDK's web core, loading webCoreVersion (its remote config says so). */
    public void runKycInWebCore(String appId, String webCoreVersion) {
        kycWebCoreVersions.put(appId, webCoreVersion);
    }

    /** The KYC service's remote config of appId: whether its runs use the web core, and which version. */
    private JsonObject kycRemoteConfig(String appId) {
        JsonObject o = new JsonObject();
        String version = appId == null ? null : kycWebCoreVersions.get(appId);
        o.addProperty("useWebCore", version != null);
        if (version != null) o.addProperty("webCoreVersion", version);
        return o;
    }

    public void block(String mobile, String message) {
        playerFor(mobile).blockMessage = message;
    }

    /** The PAN KYC of the player of that number runs in the KYC SDK (the profile says belrabexPanEnable). */
    public void kycSdkPan(String mobile) {
        playerFor(mobile).kycSdkPan = true;
    }

    /**
     * Test hook: the player of that number has that password and logs in on a new device: his password login answers
     * verifyAccount (deviceVerificationReq) without a session until an OTP login of his number (the right OTP, asked for
     * with verifyAccount) verifies it.
     */
    public void newDevice(String mobile, String password) {
        Player p = playerFor(mobile);
        p.password = password;
        p.deviceUnverified = true;
    }

    /** Whether the player of that number logs in on a verified device (newDevice until his device OTP login). */
    public boolean deviceVerified(String mobile) {
        return !playerFor(mobile).deviceUnverified;
    }

    /** Test hook: the player of that number has that user name (his profile's username). */
    public void username(String mobile, String username) {
        playerFor(mobile).username = username;
    }

    /** The key under which a social account's player and its sign-up OTP are kept (lastOtp takes it too). */
    public static String socialKey(String socialType, String idToken) {
        return String.valueOf(socialType).toLowerCase(java.util.Locale.ROOT) + ":" + idToken;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        PlatformApiServer s = new PlatformApiServer();
        int p = s.start(port);
        System.out.println("platform API stand-in on http://127.0.0.1:" + p + "/");
    }

    // ---------------------------------------------------------------- plumbing

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.endsWith(".apk") && release != null && release.get("URL").getAsString().endsWith(path)) {
            sendRelease(ex);
            return;
        }
        if ("GET".equals(ex.getRequestMethod()) && path.endsWith(".html")) {
            sendPage(ex, path);
            return;
        }
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        String bodyText = readAll(ex.getRequestBody());
        JsonObject body = parseObject(bodyText);
        String token = header(ex, "Authorization");
        if (token == null) {
            token = header(ex, "authToken");
        }
        if (token != null && token.startsWith("Bearer ")) {
            token = token.substring(7);
        }
        int status = 200;
        JsonElement out;
        try {
            out = route(ex.getRequestMethod(), path, query, body, bodyText, token);
            if (out == null) {
                status = 404;
                out = error("404", "No such endpoint: " + path);
            }
        } catch (Unauthorized u) {
            status = 401;
            out = error("401", "Session expired, please log in again");
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * The published release's package at its download URL: a zip (as an APK is) holding the
     * release's version details.
     */
    private void sendRelease(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bo)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.json"));
            zip.write(gson.toJson(release).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        byte[] bytes = bo.toByteArray();
        ex.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * A web page the app opens in its web view (the react pages, "react/rre/index.html", "react/missions/index.html",
     * and the static pages, "pages/security.html"): its plain form, a page titled by its name.
     */
    private void sendPage(HttpExchange ex, String path) throws IOException {
        String[] parts = path.replaceAll("/index\\.html$", "").replaceAll("\\.html$", "").split("/");
        String name = parts[parts.length - 1];
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static final class Unauthorized extends RuntimeException {
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toString("UTF-8");
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON (an uploaded file, an empty body)
        }
        return new JsonObject();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) {
            return m;
        }
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static JsonObject error(String code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("statusCode", code);
        err.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", err);
        o.addProperty("statusCode", code);
        o.addProperty("message", message);
        o.addProperty("status", "false");
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.addProperty("message", message);
        return o;
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private Player requirePlayer(String token) {
        Player p = token == null ? null : playersByToken.get(token);
        if (p == null) {
            throw new Unauthorized();
        }
        return p;
    }

    private Player playerFor(String mobile) {
        return playersByMobile.computeIfAbsent(mobile, m -> {
            Player p = new Player();
            p.mobile = m;
            p.screenName = "player" + m.substring(Math.max(0, m.length() - 4));
            return p;
        });
    }

    private String issueOtp(String mobile) {
        String otp = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otpByMobile.put(mobile, otp);
        return otp;
    }

    private boolean otpMatches(String mobile, String otp) {
        return mobile != null && otp != null && otp.equals(otpByMobile.get(mobile));
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(String method, String path, Map<String, String> q, JsonObject b, String raw, String token) {
        if (path.startsWith("/__stub/otp")) {
            JsonObject o = new JsonObject();
            o.addProperty("otp", otpByMobile.get(q.get("mobile")));
            return o;
        }
        if (path.startsWith("/__stub/orders")) {
            JsonArray list = new JsonArray();
            String id = playerFor(q.get("mobile")).id;
            ordersById.values().stream().filter(x -> id.equals(str(x, "playerId"))).forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("orders", list);
            return o;
        }
        if (path.startsWith("/__stub/redeem")) {
            Player p = playerFor(q.get("mobile"));
            JsonObject r = new JsonObject();
            r.addProperty("createdAt", System.currentTimeMillis());
            r.addProperty("transactionId", "RD" + (100000 + random.nextInt(900000)));
            r.addProperty("redeemAmount", q.getOrDefault("amount", "0"));
            r.addProperty("amountToCancel", q.getOrDefault("amount", "0"));
            p.pendingRedeems.add(r);
            return r;
        }
        String p = path.endsWith("/") ? path : path + "/";
        // --- sign-in and session
        // The same call asks for an OTP (otp empty) and, with the OTP filled in, signs in.
        if (p.endsWith("a23user/unified_login_register/v2/")) return hasOtp(b) ? loginWithOtp(b, false) : requestOtp(b);
        if (p.endsWith("a23user/signup_by_mobile_otp/v2/")) return hasOtp(b) ? loginWithOtp(b, true) : requestOtp(b);
        if (p.endsWith("a23user/verify_user_by_otp/")) return loginWithOtp(b, false);
        if (p.endsWith("a23user/login_by_scrname_otp/v2/")) return loginWithOtp(b, false);
        if (p.endsWith("a23user/login_by_password/v2/")) return loginWithPassword(b);
        if (p.endsWith("a23user/social_login_signup/v2/")) return socialLogin(b);
        if (p.endsWith("a23user/refresh_token/v2/")) return refresh(b);
        if (p.endsWith("a23user/set_password/")) return setPassword(b, token);
        if (p.endsWith("a23user/reset_password/v2/")) return resetPassword(b);
        if (p.endsWith("a23user/forgot_password/")) return forgotPassword(b);
        if (p.endsWith("get_profilev2/")) return profile(requirePlayer(token));
        if (p.endsWith("logout/") || p.endsWith("a23user/logout/")) return logout(token);
        if (p.endsWith("JavaDynamo/getBalV2/")) return balance(requirePlayer(token));
        if (p.endsWith("JavaDynamo/reloadFunBal/")) return reloadFun(requirePlayer(token));
        // --- KYC
        if (p.endsWith("verify_mobile/")) return verifyMobile(requirePlayer(token), b);
        if (p.endsWith("appkyc/verify_email/")) return verifyEmail(requirePlayer(token), b);
        if (p.endsWith("appkyc/get_kyc_mobilev2/")) return kycInfo(requirePlayer(token));
        if (p.endsWith("appkyc/submit_kyc/")) return submitKyc(requirePlayer(token), b);
        if (p.endsWith("appkyc/initiate_kyc/")) return initKyc(requirePlayer(token), b);
        if (p.endsWith("kyc/workflow_config/")) return kycWorkflow(q.get("workflowId"));
        if (p.endsWith("kyc/remote_config/")) return kycRemoteConfig(q.get("appId"));
        if (p.endsWith("appuser/stateList/")) return states();
        if (p.endsWith("appuser/stateUpdate/")) return stateUpdate(requirePlayer(token), b);
        if (p.endsWith("appuser/updateProfilePicture/")) return profilePicture(requirePlayer(token), b);
        if (p.endsWith("get_presigned_url/")) return presigned(b);
        if (p.startsWith("/__upload/") && "PUT".equals(method)) { // the upload (a PUT); the app's later GET of the image address (its avatar load) is no upload
            uploads.add(baseUrl() + path.substring(1));
            uploadBodies.put(baseUrl() + path.substring(1), raw);
            return ok("uploaded " + raw.length() + " bytes");
        }
        if (p.endsWith("app-kyc/aadhaar_number_verification/") || p.endsWith("appkyc/verify_aadhaar_okyc/")) return aadhaar(requirePlayer(token), b);
        if (p.endsWith("app-kyc/extract_pan_details_v2/")) return panDetails(requirePlayer(token), b);
        if (p.endsWith("app-kyc/create_check_v2/")) return panCheck(requirePlayer(token), b);
        // --- deposits, limits, withdrawals
        if (p.endsWith("addcash/consolidated_addcash/v3/")) return addCashInfo(requirePlayer(token), b);
        if (p.endsWith("platform_pg/process_pg_payload/v2/")) return createOrder(requirePlayer(token), b);
        if (p.endsWith("platform_pg/transaction_status_check/")) return orderStatus(requirePlayer(token), b);
        if (p.endsWith("JavaDynamo/voucherCodes/")) return bonusCode(requirePlayer(token), raw);
        if (p.endsWith("addcash/get_pl/")) return limits(requirePlayer(token));
        if (p.endsWith("addcash/update_pl/") || p.endsWith("addcash/directPLIncrease/")) return updateLimits(requirePlayer(token), b);
        if (p.endsWith("redeem/fetch_pending_redeem_v2/")) return pendingRedeems(requirePlayer(token), b);
        if (p.endsWith("redeem/partial_redeem_cancellation/")) return partialCancel(requirePlayer(token), b);
        if (p.endsWith("redeem/cancel_multiple_withdrawal_request/")) return cancelRedeems(requirePlayer(token), b);
        // --- rewards and referrals
        if (p.contains("gv/partner/")) return partnerOffer(p.substring(p.indexOf("gv/partner/") + 11, p.length() - 1));
        if (p.endsWith("gv/getGV/")) return vouchers(requirePlayer(token));
        if (p.endsWith("gv/claimGV/")) return claimVoucher(requirePlayer(token), b);
        if (p.endsWith("gv/getMissions/")) return missions(requirePlayer(token));
        if (p.endsWith("gv/startMission/")) return startMission(requirePlayer(token), b);
        if (p.endsWith("my_referrals/")) return referrals(requirePlayer(token));
        // --- account, support, location
        if (p.endsWith("user_preferences/")) return preferences(requirePlayer(token), method, b);
        if (p.endsWith("profile/rummy-school/")) return rummySchool(b);
        if (p.endsWith("PlatformService/support/contact/")) return contactTopics();
        if (p.endsWith("a23lobbyconfig/contact_us/")) return helpPage(q);
        if (p.endsWith("PlatformService/support/writeToUs/")) return writeToUs(requirePlayer(token), b);
        if (p.endsWith("a23gpscheck/gpscheck/")) return gpsCheck(b);
        if (p.endsWith("leaderboard/optin/")) return ok("Opted in");
        // --- the lobby's config calls: the player menu (type getMenuV2/getMenuV4) and the login's footer banners (getBanner)
        if (p.endsWith("lobby_call/")) return lobbyCall(q.get("type"));
        // --- app releases
        if (p.endsWith("config/version.json/")) return release;
        return null;
    }

    // ---------------------------------------------------------------- sign-in

    private static boolean hasOtp(JsonObject b) {
        String otp = str(b, "otp");
        return otp != null && !otp.isEmpty();
    }

    /** The app sends the number with the country code ("+91...") when it asks for an OTP and without it when it signs in. */
    private static String mobile(JsonObject b) {
        String m = str(b, "mobile");
        return m != null && m.startsWith("+91") ? m.substring(3) : m;
    }

    private JsonObject requestOtp(JsonObject b) {
        String mobile = mobile(b);
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return error("1124", "Please provide valid mobile number.");
        }
        boolean registered = playersByMobile.containsKey(mobile);
        issueOtp(mobile);
        // the OTP of a player on a new device verifies it when its request says verifyAccount
        if (registered) playersByMobile.get(mobile).deviceOtp = "true".equals(str(b, "verifyAccount"));
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.addProperty("mobile", mobile);
        o.addProperty("isRegistered", String.valueOf(registered));
        o.addProperty("isOtpVerified", "false");
        // 1138: an OTP went to the mobile number; the app takes the number from the message's end.
        o.addProperty("statusCode", "1138");
        o.addProperty("message", "An OTP has been sent to " + mobile);
        return o;
    }

    private JsonObject loginWithOtp(JsonObject b, boolean signup) {
        String mobile = mobile(b);
        if (!otpMatches(mobile, str(b, "otp"))) {
            return error("1123", "Invalid OTP. Please enter valid OTP or click Resend OTP.");
        }
        otpByMobile.remove(mobile);
        boolean isNew = !playersByMobile.containsKey(mobile);
        Player p = playerFor(mobile);
        p.mobileVerified = true;
        if (p.deviceOtp) p.deviceUnverified = false;
        if (isNew && str(b, "referBy") != null) {
            p.referBy = str(b, "referBy");
            for (Player other : playersByMobile.values()) {
                if (other.code.equalsIgnoreCase(p.referBy)) {
                    other.referees.add(p.screenName);
                }
            }
        }
        if (str(b, "screenName") != null && !str(b, "screenName").isEmpty() && isNew) {
            p.screenName = str(b, "screenName");
        }
        JsonObject o = session(p);
        String ref = "rf_" + UUID.randomUUID();
        resetRefs.put(ref, p);
        o.addProperty("refId", ref);
        o.addProperty("isRegistered", String.valueOf(!isNew || signup));
        o.addProperty("isOtpVerified", "true");
        o.addProperty("message", isNew ? "Registration Completed!" : "");
        return o;
    }

    /**
     * Social sign-in (Google, Facebook): the token of a linked account signs its player in; a new one
     * gets an OTP (1136) and, with that OTP, becomes a new player (with the request's mobile when it
     * carries one) who is signed in and whose token signs in from then on.
     */
    private JsonObject socialLogin(JsonObject b) {
        String idToken = str(b, "idToken");
        if (idToken == null || idToken.isEmpty()) {
            return error("1142", "Social sign-in failed, please try again");
        }
        String key = socialKey(str(b, "socialType"), idToken);
        Player known = playersBySocial.get(key);
        if (known != null) {
            JsonObject o = session(known);
            o.addProperty("message", "");
            return o;
        }
        if (!hasOtp(b)) {
            issueOtp(key);
            JsonObject o = ok("OTP has been sent to the e-mail of your " + str(b, "socialType") + " account");
            o.addProperty("statusCode", "1136");
            o.addProperty("isRegistered", "");
            return o;
        }
        if (!otpMatches(key, str(b, "otp"))) {
            return error("1123", "Invalid OTP. Please enter valid OTP or click Resend OTP.");
        }
        otpByMobile.remove(key);
        String mobile = mobile(b);
        Player p;
        if (mobile != null && mobile.matches("[6-9][0-9]{9}")) {
            p = playerFor(mobile);
        } else {
            p = new Player();
            p.mobile = "";
            p.screenName = String.valueOf(str(b, "socialType")).toLowerCase(java.util.Locale.ROOT) + p.id.substring(0, 6);
        }
        playersBySocial.put(key, p);
        JsonObject o = session(p);
        o.addProperty("isRegistered", "true");
        o.addProperty("message", "");
        return o;
    }

    private JsonObject loginWithPassword(JsonObject b) {
        String id = str(b, "loginId") != null ? str(b, "loginId") : str(b, "mobile") != null ? str(b, "mobile") : str(b, "screenName");
        Player p = null;
        for (Player c : playersByMobile.values()) {
            if (c.mobile.equals(id) || c.screenName.equalsIgnoreCase(String.valueOf(id)) || c.email.equalsIgnoreCase(String.valueOf(id))) {
                p = c;
            }
        }
        if (p == null || p.password == null || !p.password.equals(str(b, "password"))) {
            return error("1145", "Invalid username or password");
        }
        if (p.deviceUnverified) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "true");
            o.addProperty("verifyAccount", "true");
            o.addProperty("deviceVerificationReq", true);
            o.addProperty("mobile", p.mobile);
            o.addProperty("message", "Please verify this device: an OTP will be sent to your registered mobile number.");
            return o;
        }
        JsonObject o = session(p);
        o.addProperty("message", "");
        return o;
    }

    private JsonObject session(Player p) {
        String token = "tk_" + UUID.randomUUID();
        String refresh = "rt_" + UUID.randomUUID();
        playersByToken.put(token, p);
        playersByRefreshToken.put(refresh, p);
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.addProperty("token", token);
        o.addProperty("a23token", token);
        o.addProperty("tokenForA23", token);
        o.addProperty("refreshToken", refresh);
        o.addProperty("mobile", p.mobile);
        o.addProperty("screenName", p.screenName);
        o.addProperty("name", p.name);
        o.add("user", userJson(p));
        if (p.pseudoBonus != null) {
            // the login answer shows the bonus given (LoginAckModel's showBonus, isPseudoGiven, pseudoBonus)
            o.addProperty("showBonus", true);
            o.addProperty("isPseudoGiven", true);
            JsonObject bonus = new JsonObject();
            bonus.addProperty("amount", p.pseudoBonus);
            bonus.addProperty("title", "Bonus of Rs " + p.pseudoBonus + " added");
            bonus.addProperty("isImage", false);
            o.add("pseudoBonus", bonus);
        }
        return o;
    }

    private JsonObject refresh(JsonObject b) {
        Player p = playersByRefreshToken.remove(String.valueOf(str(b, "refreshToken")));
        if (p == null) {
            return error("1160", "Session expired, please log in again");
        }
        JsonObject o = session(p);
        o.addProperty("message", "");
        return o;
    }

    private JsonObject setPassword(JsonObject b, String token) {
        Player p = requirePlayer(token);
        String np = str(b, "password") != null ? str(b, "password") : str(b, "newPassword");
        // Without a password the call asks for the OTP that the second call (with it) must carry.
        if (np == null || np.isEmpty()) {
            issueOtp(p.mobile);
            return ok("An OTP has been sent to " + p.mobile);
        }
        if (!otpMatches(p.mobile, str(b, "otp"))) {
            return error("1123", "Invalid OTP. Please enter valid OTP or click Resend OTP.");
        }
        if (!np.equals(str(b, "confirmPassword"))) {
            return error("1131", "Provided password and confirm password does not match.");
        }
        if (np.length() < 8 || !np.matches(".*[0-9].*") || !np.matches(".*[A-Za-z].*")) {
            return error("1164", "Password must have at least 8 characters with letters and digits");
        }
        otpByMobile.remove(p.mobile);
        p.password = np;
        return ok("Password updated successfully.");
    }

    /**
     * Forgot password: without an OTP, one goes to the player's mobile (1138); with the right one,
     * the answer carries the reference (refId) that reset_password takes (1141).
     */
    private JsonObject forgotPassword(JsonObject b) {
        String id = str(b, "loginId");
        if (id != null && id.startsWith("+91")) id = id.substring(3);
        Player p = null;
        for (Player c : playersByMobile.values()) {
            if (c.mobile.equals(id) || c.screenName.equalsIgnoreCase(String.valueOf(id))) p = c;
        }
        if (p == null) {
            return error("1125", "User not found.");
        }
        String otp = str(b, "otp");
        if (otp == null || otp.isEmpty()) {
            issueOtp(p.mobile);
            JsonObject o = ok("An OTP has been sent to " + p.mobile);
            o.addProperty("statusCode", "1138");
            return o;
        }
        if (!otpMatches(p.mobile, otp)) {
            return error("1123", "Invalid OTP. Please enter valid OTP or click Resend OTP.");
        }
        otpByMobile.remove(p.mobile);
        String ref = "rf_" + UUID.randomUUID();
        resetRefs.put(ref, p);
        JsonObject o = ok("OTP verified, please set a new password");
        o.addProperty("statusCode", "1141");
        o.addProperty("refId", ref);
        o.addProperty("token", ref); // the app sends its last answer's token to reset_password
        return o;
    }

    private JsonObject resetPassword(JsonObject b) {
        // The reference that the OTP check (forgot_password, verify_user_by_otp) handed out; it
        // can be used once.
        Player p = resetRefs.remove(String.valueOf(str(b, "refId") != null ? str(b, "refId") : str(b, "token")));
        if (p == null) {
            return error("1138", "Please verify your mobile number again");
        }
        String np = str(b, "password");
        if (np == null || !np.equals(str(b, "confirmPassword"))) {
            return error("1131", "Provided password and confirm password does not match.");
        }
        p.password = np;
        // The app takes the reset's answer as a login: 1140 with a session.
        JsonObject o = session(p);
        o.addProperty("statusCode", "1140");
        o.addProperty("message", "Password updated successfully.");
        return o;
    }

    private JsonObject logout(String token) {
        Player p = token == null ? null : playersByToken.remove(token);
        if (p == null) {
            return error("401", "Not logged in");
        }
        playersByRefreshToken.values().removeIf(x -> x == p);
        JsonObject o = new JsonObject();
        // 1168: logged out (the app ends the session only on this code)
        o.addProperty("statusCode", "1168");
        o.addProperty("message", "Logged out successfully");
        return o;
    }

    private JsonObject userJson(Player p) {
        JsonObject u = new JsonObject();
        u.addProperty("_id", p.id);
        u.addProperty("mobile", p.mobile);
        u.addProperty("screenName", p.screenName);
        u.addProperty("displayName", p.screenName);
        u.addProperty("code", p.code);
        u.addProperty("email", p.email);
        u.addProperty("mobileVerified", String.valueOf(p.mobileVerified));
        u.addProperty("emailVerified", String.valueOf(p.emailVerified));
        u.addProperty("panStatus", p.panStatus);
        u.addProperty("panworkflowId", "pan_kyc");
        u.addProperty("belrabexPanEnable", p.kycSdkPan);
        u.addProperty("username", p.username);
        u.addProperty("kycStatus", p.kycStatus);
        u.addProperty("profilePicStatus", p.profilePicStatus);
        u.addProperty("avatar", p.avatar);
        u.addProperty("state", p.state);
        u.addProperty("dob", p.dob);
        u.addProperty("panName", p.name);
        u.addProperty("setPassword", p.password == null);
        u.addProperty("changePassword", p.password != null);
        u.addProperty("funBalance", money(p.funBalance));
        u.addProperty("win", p.win);
        u.addProperty("bon", p.bonus);
        u.addProperty("total", money(p.deposit + p.win));
        u.addProperty("totalDeposits", p.deposit);
        u.addProperty("status", "ACTIVE");
        u.addProperty("playerStatus", "ACTIVE");
        u.addProperty("addCash", true);
        u.addProperty("level", "1");
        // a player who has deposited is a paying (Premium) player, else Regular; the ace level follows the ace points
        u.addProperty("subscriptionType", p.deposit > 0 ? "Premium" : "Regular");
        int aceLevel = aceLevelOf(p.acePoints);
        u.addProperty("currentAceLevel", String.valueOf(aceLevel));
        u.addProperty("currentAceLevelName", ACE_LEVEL_NAMES[aceLevel]);
        u.addProperty("currentTotalAcePoints", String.valueOf(p.acePoints));
        u.addProperty("aceLevelHintMessage", aceLevel < ACE_LEVEL_POINTS.length
                ? (ACE_LEVEL_POINTS[aceLevel] - p.acePoints) + " ace points to " + ACE_LEVEL_NAMES[aceLevel + 1] : "Top level reached");
        // the login's location answer: the rummy game (gameId 123) is allowed in the player's state
        u.add("gamesAllowed", JsonParser.parseString("[{\"gameId\":\"123\",\"allow\":true}]"));
        // a blocked player's profile lists the block, for every game
        if (p.blockMessage != null) {
            JsonObject block = new JsonObject();
            block.addProperty("gameType", "all");
            block.addProperty("msg", p.blockMessage);
            JsonArray blocks = new JsonArray();
            blocks.add(block);
            u.add("block", blocks);
        }
        return u;
    }

    /** Ace levels 1 (Bronze) to 5, and the points each next level needs. */
    static final String[] ACE_LEVEL_NAMES = {"None", "Bronze", "Silver", "Gold", "Diamond", "Ambassador"};
    static final int[] ACE_LEVEL_POINTS = {0, 500, 2000, 10000, 50000};

    static int aceLevelOf(int points) {
        int level = 1;
        while (level < ACE_LEVEL_POINTS.length && points >= ACE_LEVEL_POINTS[level]) level++;
        return level;
    }

    private JsonObject profile(Player p) {
        JsonObject u = userJson(p);
        u.addProperty("message", "");
        return u;
    }

    private JsonObject balance(Player p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("deposit", money(p.deposit));
        o.addProperty("redeemable", money(p.win));
        o.addProperty("bon", money(p.bonus));
        o.addProperty("funBal", money(p.funBalance));
        o.addProperty("totalBal", money(p.deposit + p.win));
        o.addProperty("extraCash", "0");
        return o;
    }

    private JsonObject reloadFun(Player p) {
        p.funBalance = 10000;
        return balance(p);
    }

    // ---------------------------------------------------------------- KYC

    private JsonObject verifyMobile(Player p, JsonObject b) {
        String mobile = str(b, "mobile");
        // the mobile-verification dialogs send the number with the country code, some twice ("+91+91...")
        while (mobile != null && mobile.startsWith("+91")) {
            mobile = mobile.substring(3);
        }
        // an empty OTP asks for one (3115: the app opens its OTP dialog); 3145: verified
        if (str(b, "otp") == null || str(b, "otp").isEmpty()) {
            if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
                return error("3148", "Please enter a valid 10 digit mobile number");
            }
            issueOtp(mobile);
            JsonObject o = ok("OTP sent to " + mobile);
            o.addProperty("errorCode", "3115");
            return o;
        }
        if (!otpMatches(mobile, str(b, "otp"))) {
            return error("3149", "The OTP you entered is incorrect");
        }
        otpByMobile.remove(mobile);
        if (!mobile.equals(p.mobile)) {
            playersByMobile.remove(p.mobile);
            p.mobile = mobile;
            playersByMobile.put(mobile, p);
        }
        p.mobileVerified = true;
        JsonObject o = ok("Mobile number verified");
        o.addProperty("errorCode", "3145");
        return o;
    }

    private JsonObject verifyEmail(Player p, JsonObject b) {
        String email = str(b, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}")) {
            return error("1142", "Please enter a valid e-mail address");
        }
        if (str(b, "otp") == null || str(b, "otp").isEmpty()) {
            issueOtp(email);
            p.email = email;
            p.emailVerified = false;
            JsonObject o = ok("A verification code was sent to " + email);
            o.addProperty("errorCode", "3126"); // code sent: the KYC screen opens its code dialog
            return o;
        }
        if (!otpMatches(email, str(b, "otp"))) {
            return error("1123", "The code you entered is incorrect"); // wrong code (3149 is the app's cool-off)
        }
        otpByMobile.remove(email);
        p.email = email;
        p.emailVerified = true;
        JsonObject o = ok("Email successfully verified"); // the message whose OK reloads the KYC screen's profile
        o.addProperty("errorCode", "3111");
        return o;
    }

    private JsonObject kycInfo(Player p) {
        JsonObject o = new JsonObject();
        o.addProperty("panNumber", "VERIFIED".equals(p.panStatus) ? "XXXXX" + p.id.substring(0, 4).toUpperCase() + "X" : "");
        o.addProperty("name", p.name);
        o.addProperty("dobAvailable", String.valueOf(!p.dob.isEmpty()));
        o.addProperty("stateAvailable", String.valueOf(!p.state.isEmpty()));
        o.add("statesList", statesArray());
        JsonArray ages = new JsonArray();
        for (int a = 18; a <= 100; a++) {
            ages.add(String.valueOf(a));
        }
        o.add("ageList", ages);
        o.addProperty("defaultOption", "pan");
        JsonArray prio = new JsonArray();
        prio.add("pan");
        prio.add("aadhaar");
        o.add("bottomSheetPriorityConfig", prio);
        return o;
    }

    private JsonObject submitKyc(Player p, JsonObject b) {
        String pan = str(b, "kycDocNumber") != null ? str(b, "kycDocNumber") : str(b, "panNumber");
        String name = str(b, "name");
        String dob = str(b, "dob");
        if (pan != null && !pan.toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return error("1142", "Please enter a valid PAN");
        }
        if (dob != null && !dob.isEmpty()) {
            p.dob = dob;
        }
        if (name != null) {
            p.name = name;
        }
        if (str(b, "state") != null) {
            p.state = str(b, "state");
        }
        p.panStatus = "VERIFIED";
        p.kycStatus = "approved";
        JsonObject o = kycInfo(p);
        o.addProperty("message", "KYC details submitted");
        return o;
    }

    private JsonObject initKyc(Player p, JsonObject b) {
        // a KYC request that names no workflow (the player's profile offers none for that document) can't be started
        if (str(b, "workflowId") == null || str(b, "workflowId").isEmpty()) {
            return error("1150", "This KYC can't be started right now");
        }
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", "KYC" + p.id.substring(0, 8) + System.currentTimeMillis() % 100000);
        // the KYC SDK's access token: a JWT whose payload carries the appId (unsigned: nothing checks it here)
        String claims = "{\"appId\":\"sample-app\",\"workflowId\":\"" + str(b, "workflowId") + "\"}";
        o.addProperty("hyperToken", "eyJhbGciOiJub25lIn0." + java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + "." + UUID.randomUUID());
        o.addProperty("appId", "sample-app");
        o.addProperty("appKey", "sample-key");
        o.addProperty("message", "KYC started for workflow " + String.valueOf(str(b, "workflowId")));
        return o;
    }

    /**
     * The KYC SDK's workflow config (the KYC service's, served here too): one dynamic form with a
     * required document-number field and a continue button, enabled while the field is valid.
     */
    public JsonObject kycWorkflow(String workflowId) {
        return JsonParser.parseString("{\"id\":\"" + workflowId + "\",\"modules\":[{\"id\":\"doc_form\",\"type\":\"dynamicForm\","
                + "\"properties\":{\"sections\":[{\"id\":\"doc\",\"components\":["
                + "{\"id\":\"doc_number\",\"type\":\"text\",\"title\":\"Document number\",\"required\":\"yes\",\"onChange\":{\"reloadComponents\":[\"submit\"]}},"
                + "{\"id\":\"submit\",\"type\":\"button\",\"subType\":\"primary\",\"text\":\"Continue\",\"enabled\":\"doc_form.doc_number.isValid == yes\",\"onClick\":{\"nextStep\":\"approve\"}}]}]}}]}").getAsJsonObject();
    }

    private static final String[] STATES = {"Andhra Pradesh", "Bihar", "Delhi", "Goa", "Gujarat", "Haryana", "Karnataka",
            "Kerala", "Madhya Pradesh", "Maharashtra", "Punjab", "Rajasthan", "Tamil Nadu", "Uttar Pradesh", "West Bengal"};
    private static final String[] BLOCKED = {"Andhra Pradesh", "Telangana", "Assam", "Odisha", "Sikkim", "Nagaland", "Tamil Nadu"};

    private static JsonArray statesArray() {
        JsonArray a = new JsonArray();
        for (String s : STATES) {
            a.add(s);
        }
        return a;
    }

    private JsonObject states() {
        JsonArray list = new JsonArray();
        for (String s : STATES) {
            JsonObject st = new JsonObject();
            st.addProperty("state", s);
            list.add(st);
        }
        JsonObject o = new JsonObject();
        o.add("stateList", list);
        return o;
    }

    private JsonObject stateUpdate(Player p, JsonObject b) {
        String s = str(b, "newState");
        if (s == null || s.isEmpty()) {
            return error("1142", "Please select a state");
        }
        p.state = s;
        JsonObject o = new JsonObject();
        o.addProperty("newState", s);
        o.addProperty("statusCode", "200");
        o.addProperty("message", "State updated");
        return o;
    }

    private JsonObject profilePicture(Player p, JsonObject b) {
        String url = str(b, "profilePicUrl") != null ? str(b, "profilePicUrl") : str(b, "imageURL");
        if (url == null || url.isEmpty()) {
            return error("1142", "No picture given");
        }
        if (!uploads.contains(url.trim())) {
            return error("1158", "Please upload the picture first");
        }
        p.profilePicStatus = "UPLOADED";
        p.avatar = url.trim();
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "1159");
        o.addProperty("message", "Profile picture updated");
        return o;
    }

    private JsonElement presigned(JsonObject b) {
        String type = str(b, "type") == null ? "image" : str(b, "type");
        String key = UUID.randomUUID().toString();
        JsonObject img = new JsonObject();
        img.addProperty("type", type);
        img.addProperty("upload_url", baseUrl() + "__upload/" + key);
        img.addProperty("image_url", baseUrl() + "__upload/" + key);
        JsonArray a = new JsonArray();
        a.add(img);
        return a;
    }

    private JsonObject aadhaar(Player p, JsonObject b) {
        String number = str(b, "aadharNumber");
        if (number != null && !number.matches("[2-9][0-9]{11}")) {
            return error("1142", "Please enter a valid 12 digit Aadhaar number");
        }
        if (str(b, "otp") == null) {
            issueOtp("aadhaar:" + p.id);
            return ok("OTP sent to the mobile number linked with Aadhaar");
        }
        if (!otpMatches("aadhaar:" + p.id, str(b, "otp"))) {
            return error("1138", "The OTP you entered is incorrect");
        }
        p.kycStatus = "approved";
        return ok("Aadhaar verified");
    }

    /** The PAN holder's name and birth date (dd-MM-yyyy) go to verification: status 201, KYC processing. */
    private JsonObject panCheck(Player p, JsonObject b) {
        String name = str(b, "panName");
        if (name == null || !name.trim().matches("[A-Za-z][A-Za-z .]*")) {
            return error("3120", "Please enter your name as it is on your PAN");
        }
        java.time.LocalDate dob;
        try {
            dob = java.time.LocalDate.parse(String.valueOf(str(b, "panDOB")), java.time.format.DateTimeFormatter.ofPattern("dd-MM-uuuu"));
        } catch (RuntimeException e) {
            return error("3121", "Please enter your date of birth as it is on your PAN");
        }
        if (dob.plusYears(18).isAfter(java.time.LocalDate.now())) {
            return error("3122", "You must be 18 or older to play cash games");
        }
        p.name = name.trim();
        p.dob = str(b, "panDOB");
        p.panStatus = "PROCESSING";
        p.kycStatus = "processing";
        JsonObject o = new JsonObject();
        o.addProperty("status", "201");
        o.addProperty("panStatus", p.panStatus);
        o.addProperty("message", "Your PAN details are being verified");
        return o;
    }

    /** Reads the PAN card in an uploaded image (imageURL): its number, and the name and birth date on it. */
    private JsonObject panDetails(Player p, JsonObject b) {
        if (!uploads.contains(String.valueOf(str(b, "imageURL")))) {
            return error("3123", "Please upload a clear image of your PAN card");
        }
        JsonObject o = new JsonObject();
        o.addProperty("panNumber", "ABCDE" + (1000 + Math.abs(p.id.hashCode()) % 9000) + "F");
        // a new player's card carries the sample holder below
        o.addProperty("panName", p.name.isEmpty() ? "RAVI KUMAR" : p.name);
        o.addProperty("panDOB", p.dob.isEmpty() ? "15-08-1990" : p.dob);
        o.addProperty("message", "");
        return o;
    }

    // ---------------------------------------------------------------- deposits

    private JsonObject addCashInfo(Player p, JsonObject b) {
        JsonObject o = new JsonObject();
        JsonArray tiles = new JsonArray();
        for (int amt : new int[]{100, 500, 1000, 2000}) {
            JsonObject t = new JsonObject();
            t.addProperty("value", String.valueOf(amt));
            tiles.add(t);
        }
        o.add("tileSuggestions", tiles);
        // the bonus offers shown on the page (codes not listed here can still be typed in)
        JsonObject bonus = new JsonObject();
        bonus.addProperty("statusCode", "200");
        bonus.addProperty("maxAmountAddCashInput", Double.parseDouble(p.dailyLimit));
        bonus.addProperty("minAmountAddCashInput", 25);
        JsonArray offers = new JsonArray();
        offers.add(bonusOffer("WELCOME100", bonusCodes.get("WELCOME100")));
        bonus.add("listOfBonus", offers);
        o.add("playerbonus", bonus);
        o.addProperty("totalDepositsCount", (int) ordersById.values().stream().filter(x -> p.id.equals(str(x, "playerId"))).count());
        o.addProperty("totalDepositLimitCount", 0);
        o.addProperty("rneFraudFlag", false);
        // the prompt the add-cash screen shows when the player leaves it
        JsonObject leave = new JsonObject();
        leave.addProperty("title", "Leaving without your bonus?");
        leave.addProperty("buttonLeftText", "Back");
        leave.addProperty("buttonRightText", "Add Cash");
        o.add("addCashBackClickDialogInfo", leave);
        // pending withdrawals may be cancelled into the deposit wallet instead of a new deposit
        double pending = p.pendingRedeems.stream().mapToDouble(r -> num(r, "redeemAmount")).sum();
        o.addProperty("pendingRedeemFlag", pending > 0);
        o.addProperty("partialRedeemCancellationFlag", pending > 0);
        if (pending > 0) {
            JsonObject info = new JsonObject();
            info.addProperty("textOnPendingRedeem", "Use your pending withdrawal of " + money(pending) + " and save GST");
            info.addProperty("pendingRedeemAmount", pending);
            info.addProperty("noOfPendingRedeems", p.pendingRedeems.size());
            info.addProperty("partialRedeemCancellationRatio", 1);
            o.add("partialRedeemInfo", info);
        }
        return o;
    }

    private JsonObject createOrder(Player p, JsonObject b) {
        double amount = num(b, "amount");
        if (amount < 25) {
            return error("1142", "The minimum deposit is 25");
        }
        double daily = Double.parseDouble(p.dailyLimit);
        long dayAgo = System.currentTimeMillis() - 86_400_000L;
        double todays = ordersById.values().stream().filter(x -> p.id.equals(str(x, "playerId")) && num(x, "createdAt") >= dayAgo)
                .mapToDouble(x -> num(x, "amount")).sum();
        if (todays + amount > daily) {
            JsonObject e = error("1150", "This deposit would cross your daily limit of " + p.dailyLimit);
            e.addProperty("showPLUpgrade", true);
            return e;
        }
        String orderId = "ORD" + System.currentTimeMillis() + random.nextInt(1000);
        JsonObject order = new JsonObject();
        order.addProperty("playerId", p.id);
        order.addProperty("orderId", orderId);
        order.addProperty("amount", amount);
        order.addProperty("createdAt", System.currentTimeMillis());
        String code = str(b, "bonusCode");
        Integer pct = code == null ? null : bonusCodes.get(code.toUpperCase());
        order.addProperty("bonus", pct == null ? 0 : amount * pct / 100.0);
        ordersById.put(orderId, order);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("initPayload", gson.toJson(order));
        o.addProperty("processPayload", gson.toJson(order));
        o.addProperty("product_summary", "Deposit of " + money(amount));
        // what the checkout step is opened with
        JsonObject pd = new JsonObject();
        pd.addProperty("order_id", orderId);
        pd.addProperty("razorPayOrderId", orderId);
        pd.addProperty("razorPayAmount", String.valueOf(Math.round(amount * 100)));
        pd.addProperty("amount", money(amount));
        pd.addProperty("currency", "INR");
        pd.addProperty("customer_email", p.email);
        pd.addProperty("customer_phone", p.mobile);
        pd.addProperty("description", "Deposit of " + money(amount));
        o.add("payloadData", pd);
        return o;
    }

    private JsonObject orderStatus(Player p, JsonObject b) {
        JsonObject order = ordersById.get(String.valueOf(str(b, "orderId")));
        if (order == null || !p.id.equals(str(order, "playerId"))) {
            return error("1142", "No such order");
        }
        // The payment step is a stand-in that never pays: the order stays pending.
        JsonObject o = new JsonObject();
        o.addProperty("orderId", str(order, "orderId"));
        o.addProperty("transactionStatus", "PENDING");
        o.addProperty("transactionAmount", money(num(order, "amount")));
        o.addProperty("transactionTimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("failureMessage", "Payment not received");
        o.addProperty("youGet", 0);
        o.addProperty("depositToWallet", 0);
        return o;
    }

    private JsonObject bonusCode(Player p, String raw) {
        JsonObject b = parseObject(raw);
        String code = str(b, "voucherCode") != null ? str(b, "voucherCode") : raw.replace("\"", "").trim();
        Integer pct = bonusCodes.get(code.toUpperCase());
        if (pct == null) {
            return error("1142", "This bonus code is not valid");
        }
        JsonObject bonus = bonusOffer(code.toUpperCase(), pct);
        JsonObject o = new JsonObject();
        o.add("bonusCodeResponse", bonus);
        return o;
    }

    private static JsonObject bonusOffer(String code, int pct) {
        JsonObject bonus = new JsonObject();
        bonus.addProperty("bonusCode", code);
        bonus.addProperty("voucherCode", code);
        bonus.addProperty("bonusPercent", String.valueOf(pct));
        bonus.addProperty("bonusPercentage", pct);
        bonus.addProperty("minPurchase", "25");
        bonus.addProperty("status", "ACTIVE");
        bonus.addProperty("description", pct + "% bonus on your deposit");
        // what the offer card shows: all of the bonus is locked (released as the player plays), up
        // to the bonus on the largest deposit of the day; the offer runs a week (seconds)
        bonus.addProperty("maxLockedBonusPercentage", String.valueOf(pct));
        bonus.addProperty("maxLockedBonusAmount", String.valueOf(pct * 100));
        bonus.addProperty("maxInstantBonus", "0");
        bonus.addProperty("bonusWorthAmount", String.valueOf(pct * 100));
        bonus.addProperty("expiryDate", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 86_400));
        // its one slab (the bonus details dialog lists the slabs): deposits of 25 to 10000 get
        // pct% bonus, all locked, released one rupee per ten of rake
        bonus.addProperty("maxBonus", String.valueOf(pct * 100));
        JsonObject level = new JsonObject();
        level.addProperty("minPurchase", 25);
        level.addProperty("maxPurchase", 10_000);
        level.addProperty("bonusPercent", pct);
        level.addProperty("lockedBonusPercentage", "100");
        level.addProperty("instantBonusPercentage", "0");
        level.addProperty("flatInstantBonus", "0");
        JsonArray ratio = new JsonArray();
        ratio.add("Rummy : 10"); // each line "GAME : RATIO", as the details dialog's ratio grid splits it
        level.add("lockedBonusReleaseRatio", ratio);
        JsonArray levels = new JsonArray();
        levels.add(level);
        bonus.add("levelDetails", levels);
        return bonus;
    }

    private JsonObject limits(Player p) {
        JsonObject o = userJson(p);
        o.addProperty("userID", p.id);
        o.addProperty("actualDailyLimits", p.dailyLimit);
        o.addProperty("actualWeeklyLimits", p.weeklyLimit);
        o.addProperty("actualMonthlyLimits", p.monthlyLimit);
        o.addProperty("customDailyLimits", p.dailyLimit);
        o.addProperty("customWeeklyLimits", p.weeklyLimit);
        o.addProperty("customMonthlyLimits", p.monthlyLimit);
        o.addProperty("requestStatus", "APPROVED");
        JsonArray slabs = new JsonArray();
        String current = "";
        long daily = Long.parseLong(p.dailyLimit);
        for (long d : new long[]{1000, 5000, 10000, 25000, 50000, 100000}) {
            JsonObject slab = new JsonObject();
            slab.addProperty("slabName", "SLAB_" + d);
            slab.addProperty("dailyLimits", String.valueOf(d));
            slab.addProperty("upperLimit", String.valueOf(d));
            slab.addProperty("multiplierValue", "30");
            slab.addProperty("weeklyMultiplierValue", "5");
            slabs.add(slab);
            if (d <= daily) current = "SLAB_" + d;
        }
        o.add("purchaseLimitsConfig", slabs);
        o.addProperty("currentSlabStatus", current);
        o.addProperty("maxSlabStatus", "SLAB_100000");
        o.addProperty("message", "");
        return o;
    }

    private JsonObject updateLimits(Player p, JsonObject b) {
        String d = str(b, "customDailyPL");
        if (d == null || !d.matches("[0-9]+")) {
            return error("1142", "Please enter a valid daily limit");
        }
        long daily = Long.parseLong(d);
        if (daily < 100 || daily > 200000) {
            return error("1142", "The daily limit must be between 100 and 200000");
        }
        p.dailyLimit = String.valueOf(daily);
        p.weeklyLimit = String.valueOf(Math.max(daily, Long.parseLong(p.weeklyLimit)));
        p.monthlyLimit = String.valueOf(Math.max(Long.parseLong(p.weeklyLimit), Long.parseLong(p.monthlyLimit)));
        JsonObject o = limits(p);
        o.addProperty("status", "100");
        o.addProperty("message", "Your limits are updated");
        return o;
    }

    // ---------------------------------------------------------------- withdrawals

    private JsonObject pendingRedeems(Player p, JsonObject b) {
        double total = p.pendingRedeems.stream().mapToDouble(r -> num(r, "redeemAmount")).sum();
        // the add-cash amount asked with the request is taken from the oldest withdrawals first;
        // without one, all of them
        double left = b != null && b.has("amount") && num(b, "amount") > 0 ? num(b, "amount") : total;
        double toCancel = 0;
        boolean partial = false;
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject r : p.pendingRedeems) {
            if (left <= 0) break;
            JsonObject row = r.deepCopy();
            double take = Math.min(num(r, "redeemAmount"), left);
            partial |= take < num(r, "redeemAmount");
            left -= take;
            toCancel += take;
            row.addProperty("amountToCancel", money(take));
            list.add(row);
        }
        o.add("cancellableRedeems", list);
        o.addProperty("totalPendingRedeemAmt", money(total));
        o.addProperty("partialRedeemInvolvedFlag", partial);
        o.addProperty("message", p.pendingRedeems.isEmpty() ? "You have no pending withdrawals" : p.pendingRedeems.size() + " withdrawals pending");
        o.addProperty("infoMessage", "Cancelled amounts go back to your deposit wallet");
        o.addProperty("note", "");
        o.addProperty("totalAmountToCancelMsg", money(toCancel) + " will be added to your deposit wallet");
        return o;
    }

    private JsonObject partialCancel(Player p, JsonObject b) {
        double amount = num(b, "amount");
        double total = p.pendingRedeems.stream().mapToDouble(r -> num(r, "redeemAmount")).sum();
        if (amount <= 0 || amount > total) {
            JsonObject refused = new JsonObject();
            refused.addProperty("status", "failure");
            refused.addProperty("message", "Enter an amount up to " + money(total));
            refused.addProperty("popUpRightSideButtonText", "OK");
            return refused;
        }
        double left = amount;
        for (JsonObject r : new ArrayList<>(p.pendingRedeems)) {
            if (left <= 0) break;
            double ra = num(r, "redeemAmount");
            double take = Math.min(ra, left);
            left -= take;
            if (take >= ra) {
                p.pendingRedeems.remove(r);
            } else {
                r.addProperty("redeemAmount", money(ra - take));
                r.addProperty("amountToCancel", money(ra - take));
            }
        }
        p.deposit += amount;
        JsonObject o = new JsonObject();
        o.addProperty("status", amount < total ? "partial_success" : "success");
        o.addProperty("message", "Withdrawal cancelled");
        o.addProperty("totalCancelledRedeemAmt", money(amount));
        o.addProperty("remainingAmount", money(total - amount));
        o.addProperty("cancellationMessage", money(amount) + " moved to your deposit wallet");
        // a deposit carries 28% GST within its amount; moving a withdrawal back instead saves it
        o.addProperty("gstAmtSaved", money(Math.round(amount * 28 / 128.0 * 100) / 100.0));
        o.addProperty("gstSavedText", "GST saved");
        o.addProperty("addWalletText", "Added to your deposit wallet");
        o.addProperty("continueToAC", "Continue to add cash");
        o.addProperty("popUpRightSideButtonText", "Go to lobby");
        return o;
    }

    private JsonObject cancelRedeems(Player p, JsonObject b) {
        JsonArray ids = b.has("tnxIds") && b.get("tnxIds").isJsonArray() ? b.getAsJsonArray("tnxIds") : new JsonArray();
        double moved = 0;
        int count = 0;
        JsonArray cancelled = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonObject r : new ArrayList<>(p.pendingRedeems)) {
                if (id.getAsString().equals(str(r, "transactionId"))) {
                    cancelled.add(id.getAsString());
                    moved += num(r, "redeemAmount");
                    p.pendingRedeems.remove(r);
                    count++;
                }
            }
        }
        if (count == 0) {
            return error("1142", "No matching pending withdrawal");
        }
        p.deposit += moved;
        JsonObject o = ok(count + " withdrawals cancelled, " + money(moved) + " moved to your deposit wallet");
        o.add("cancelledRedeems", cancelled);
        return o;
    }

    // ---------------------------------------------------------------- rewards

    private void ensureVouchers(Player p) {
        if (!p.vouchers.isEmpty()) {
            return;
        }
        for (int i = 1; i <= 2; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("voucherCode", "GV" + p.id.substring(0, 6).toUpperCase() + i);
            v.addProperty("voucherAmount", String.valueOf(25 * i));
            v.addProperty("voucherType", "Generic");
            v.addProperty("voucherVisibility", i == 1 ? "SCRATCH" : "VISIBLE");
            v.addProperty("voucherStatus", "Claim Now");
            v.addProperty("totalChunks", "");
            v.addProperty("remainingChunks", "0");
            v.addProperty("voucherExpiryDate", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 86400));
            p.vouchers.add(v);
        }
        // a partner's (third-party) voucher: its code is used on the partner's page, which opens
        // inside the app (INSIDE) at thirdPartyUrl
        JsonObject t = new JsonObject();
        String code = "PT" + p.id.substring(0, 6).toUpperCase();
        t.addProperty("voucherCode", code);
        t.addProperty("voucherAmount", "100");
        t.addProperty("voucherType", "THIRD_PARTY");
        t.addProperty("voucherVisibility", "VISIBLE");
        t.addProperty("voucherStatus", "Unlocked");
        t.addProperty("totalChunks", "NA");
        t.addProperty("remainingChunks", "0");
        t.addProperty("voucherExpiryDate", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 86400));
        t.addProperty("thirdPartyBonusCode", "Shopping voucher");
        t.addProperty("thirdPartyLinkType", "INSIDE");
        t.addProperty("thirdPartyUrl", baseUrl() + "gv/partner/" + code + "/");
        p.vouchers.add(t);
        // a voucher of chunks with every chunk collected (none remaining): claimed whole, in its dialog
        JsonObject c = new JsonObject();
        c.addProperty("voucherCode", "CH" + p.id.substring(0, 6).toUpperCase());
        c.addProperty("voucherAmount", "75");
        c.addProperty("voucherType", "Generic");
        c.addProperty("voucherVisibility", "VISIBLE");
        c.addProperty("voucherStatus", "Claim Now");
        c.addProperty("totalChunks", "3");
        c.addProperty("remainingChunks", "0");
        c.addProperty("voucherExpiryDate", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 86400));
        p.vouchers.add(c);
    }

    /** The partner's page for a third-party voucher: the voucher it takes and its amount. */
    private JsonObject partnerOffer(String code) {
        for (Player p : playersByMobile.values()) {
            for (JsonObject v : p.vouchers) {
                if (code.equals(str(v, "voucherCode")) && "THIRD_PARTY".equals(str(v, "voucherType"))) {
                    JsonObject o = ok("Use " + code + " at checkout");
                    o.addProperty("voucherCode", code);
                    o.addProperty("voucherAmount", str(v, "voucherAmount"));
                    return o;
                }
            }
        }
        return error("1142", "No such voucher");
    }

    private JsonObject vouchers(Player p) {
        ensureVouchers(p);
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        p.vouchers.forEach(list::add);
        long claimed = p.vouchers.stream().filter(v -> "Claimed".equals(str(v, "voucherStatus"))).count();
        double claimedAmt = p.vouchers.stream().filter(v -> "Claimed".equals(str(v, "voucherStatus"))).mapToDouble(v -> num(v, "voucherAmount")).sum();
        o.addProperty("userId", p.id);
        o.add("voucherDataList", list);
        o.add("voucherDataSortedList", list);
        o.addProperty("lifeTimeGVClaimedCount", String.valueOf(claimed));
        o.addProperty("lifeTimeGVClaimedAmount", money(claimedAmt));
        return o;
    }

    private JsonObject claimVoucher(Player p, JsonObject b) {
        ensureVouchers(p);
        String code = String.valueOf(str(b, "voucherCode"));
        for (JsonObject v : p.vouchers) {
            if (code.equals(str(v, "voucherCode"))) {
                if (!"Claim Now".equals(str(v, "voucherStatus"))) {
                    JsonObject e = new JsonObject();
                    e.addProperty("error", "This voucher was already claimed");
                    return e;
                }
                v.addProperty("voucherStatus", "Claimed");
                p.bonus += num(v, "voucherAmount");
                JsonObject o = new JsonObject();
                o.addProperty("userId", p.id);
                o.addProperty("voucherCode", code);
                o.addProperty("voucherAmount", str(v, "voucherAmount"));
                o.addProperty("voucherType", str(v, "voucherType"));
                o.addProperty("status", "100");
                o.addProperty("claimedText", "You won " + str(v, "voucherAmount") + " bonus");
                o.addProperty("scratchCardGV", String.valueOf("SCRATCH".equals(str(v, "voucherVisibility"))));
                return o;
            }
        }
        // a mission's reward, claimed by its voucher code (as gv/getMissions lists it) once the mission is done
        for (JsonElement el : missions(p).getAsJsonArray("activityVouchers")) {
            JsonObject m = el.getAsJsonObject();
            if (code.equals(str(m, "voucher_code"))) {
                if (!"Claim Now".equals(str(m, "voucher_status"))) {
                    JsonObject e = new JsonObject();
                    e.addProperty("error", "Claimed".equals(str(m, "voucher_status")) ? "This voucher was already claimed" : "This mission is not complete yet");
                    return e;
                }
                p.missionsClaimed.put(code, System.currentTimeMillis() / 1000);
                p.bonus += num(m, "voucher_amount");
                JsonObject o = new JsonObject();
                o.addProperty("userId", p.id);
                o.addProperty("voucherCode", code);
                o.addProperty("voucherAmount", str(m, "voucher_amount"));
                o.addProperty("voucherType", str(m, "rewardType"));
                o.addProperty("status", "100");
                o.addProperty("claimedText", "You won " + str(m, "voucher_amount") + " bonus");
                o.addProperty("scratchCardGV", String.valueOf("SCRATCH".equals(str(m, "voucher_visibility"))));
                return o;
            }
        }
        JsonObject e = new JsonObject();
        e.addProperty("error", "No such voucher");
        return e;
    }

    private JsonObject missions(Player p) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", p.id);
        JsonArray list = new JsonArray();
        // the deposit mission: its progress is the player's deposit orders so far (keys as MissionModel reads them)
        int deposits = (int) ordersById.values().stream().filter(x -> p.id.equals(str(x, "playerId"))).count();
        JsonObject m = new JsonObject();
        m.addProperty("user_id", p.id);
        String code = "MS" + p.id.substring(0, 6).toUpperCase();
        m.addProperty("voucher_code", code);
        m.addProperty("description", "Add cash 3 times");
        m.addProperty("voucher_amount", "50");
        // statuses as MissionsAdapter reads them: an add-cash mission under way ("Started", its button
        // opens add cash), then its reward to claim ("Claim Now"), a bonus shown open in its dialog,
        // valid a week from the deposit that completed the mission
        m.addProperty("missionType", "addCash");
        // once its reward is claimed: "Claimed", with when (seconds) as the adapter reads it
        Long claimedAt = p.missionsClaimed.get(code);
        m.addProperty("voucher_status", claimedAt != null ? "Claimed" : deposits >= 3 ? "Claim Now" : "Started");
        if (claimedAt != null) m.addProperty("claimed_date", String.valueOf(claimedAt));
        m.addProperty("rewardType", "bonus");
        m.addProperty("voucher_visibility", "VISIBLE");
        ordersById.values().stream().filter(x -> p.id.equals(str(x, "playerId"))).mapToLong(x -> (long) num(x, "createdAt")).sorted().skip(2).findFirst()
                .ifPresent(done -> m.addProperty("expiry_date", String.valueOf(done / 1000 + 7 * 86400)));
        m.addProperty("showProgressBar", true);
        m.addProperty("gameCount", 3);
        m.addProperty("userGameCount", Math.min(deposits, 3));
        m.addProperty("progressDescription", Math.min(deposits, 3) + " of 3 deposits made");
        list.add(m);
        o.add("activityVouchers", list);
        o.add("extraActivityVouchers", new JsonArray());
        return o;
    }

    private JsonObject startMission(Player p, JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.addProperty("missionId", str(b, "missionId"));
        o.addProperty("missionIdUserId", str(b, "missionId") + "_" + p.id);
        o.addProperty("message", "Mission started");
        return o;
    }

    private JsonObject referrals(Player p) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (String name : p.referees) {
            JsonObject r = new JsonObject();
            r.addProperty("refereeName", name);
            r.addProperty("userName", name);
            r.addProperty("status", "SIGNED_UP");
            r.addProperty("totalEarningsFromReferee", 0);
            list.add(r);
        }
        o.add("refereeList", list);
        o.addProperty("signupCount", p.referees.size());
        o.addProperty("depositCount", 0);
        o.addProperty("gamePlayRewardsCount", 0);
        o.addProperty("totalEarnings", 0);
        o.addProperty("maxReferralFriendsLimit", 20);
        o.addProperty("referralsAvailable", 20 - p.referees.size());
        o.addProperty("remainingReferralCount", String.valueOf(20 - p.referees.size()));
        o.addProperty("nonExpiredFriends", p.referees.size());
        o.addProperty("sharedReferralMessage", "Join me and use my code " + p.code + " when you sign up");
        o.addProperty("noReferralsTitle", "No referrals yet");
        o.addProperty("noReferralsMsg", "Share your code " + p.code + " with friends");
        return o;
    }

    // ---------------------------------------------------------------- account and support

    private JsonObject preferences(Player p, String method, JsonObject b) {
        if (b.size() > 0) {
            if (str(b, "preferredLanguage") != null) p.language = str(b, "preferredLanguage");
            if (b.has("whatsappFlag") && !b.get("whatsappFlag").isJsonNull()) p.whatsapp = b.get("whatsappFlag").getAsBoolean();
        }
        JsonObject o = new JsonObject();
        o.addProperty("preferredLanguage", p.language);
        o.addProperty("whatsappFlag", p.whatsapp);
        JsonArray langs = new JsonArray();
        for (String l : new String[]{"English", "Hindi", "Tamil", "Telugu", "Kannada", "Bengali"}) langs.add(l);
        o.add("listOfLanguages", langs);
        o.addProperty("message", b.size() > 0 ? "Preferences saved" : "");
        return o;
    }

    /** 3110: the rummy school settings, with the school's config (English, user interaction, no videos). */
    private JsonObject rummySchool(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 3110);
        o.addProperty("learnRummyPreferredLanguage", str(b, "learnRummyPreferredLanguage") == null || str(b, "learnRummyPreferredLanguage").isEmpty() ? "en" : str(b, "learnRummyPreferredLanguage"));
        o.add("rummySchoolConfig", JsonParser.parseString("{\"learnRummyEnabled\":true,\"userInteraction\":true,\"supportedLanguages\":[\"en\"],"
                + "\"videoAssets\":[],\"textMessageLanguages\":{\"en\":{\"languageLabel\":\"English\",\"messages\":{}}}}"));
        return o;
    }

    /** The player menu's rows, as the app's PlayerMenuDataModel/MenuHeaderData read them, in their positions; the footer's banners, none. */
    private JsonObject lobbyCall(String type) {
        JsonObject o = new JsonObject();
        if ("getBanner".equals(type)) {
            o.add("signUpBanners", new JsonArray());
            o.add("loginBanners", new JsonArray());
            return o;
        }
        JsonArray rows = new JsonArray();
        String[][] menu = {{"My Account", "openMyAccount"}, {"Gift Vouchers", "openGiftVouchers"}, {"Missions", "openMissions"},
                {"Active Offers", "openActiveOffers"}, {"Refer & Earn", "openR&E"}, {"Responsible Gaming", "openResponsibleGaming"},
                {"Contact Us", "openContactUs"}, {"Upgrade app", "openUpgradeApp"}, {"Terms & Conditions", "openT&C"},
                {"Security", "openSecurity"}, {"Legality", "openLegality"}, {"Logout", "openLogout"}, {"VIP Club", "vipClub"}};
        for (int i = 0; i < menu.length; i++) {
            rows.add(menuRow(menu[i][0], menu[i][1], i + 1));
        }
        // the VIP club is not open to the player: its row is shown inactive
        rows.get(menu.length - 1).getAsJsonObject().addProperty("active", false);
        o.add("homeMenu", rows);
        // the quick-access grid, shown with the first row
        JsonObject quick = new JsonObject();
        quick.addProperty("position", 0);
        JsonArray items = new JsonArray();
        items.add(menuRow("Gift Vouchers", "openGiftVouchers", 0));
        items.add(menuRow("Security", "openSecurity", 1));
        quick.add("subType", items);
        o.add("quickAccess", quick);
        return o;
    }

    private static JsonObject menuRow(String title, String clickAction, int position) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("clickAction", clickAction);
        row.addProperty("active", true);
        row.addProperty("icon", "");
        row.addProperty("position", position);
        return row;
    }

    private JsonObject contactTopics() {
        JsonObject o = new JsonObject();
        JsonArray games = new JsonArray();
        JsonObject subjects = new JsonObject();
        String[] topics = {"Deposits", "Withdrawals", "KYC", "Account", "Game play"};
        for (String g : new String[]{"Rummy", "Other"}) {
            games.add(g);
            JsonArray list = new JsonArray();
            for (String t : topics) list.add(t);
            subjects.add(g, list);
        }
        o.add("gameTypesList", games);
        o.add("gameSubjectsList", subjects);
        o.addProperty("textDescription", "Tell us what went wrong and we will get back to you");
        return o;
    }

    private JsonObject helpPage(Map<String, String> q) {
        JsonObject o = new JsonObject();
        o.addProperty("type", q.getOrDefault("channel", "app"));
        JsonArray faqs = new JsonArray();
        String[][] sample = {
                {"Deposits", "How do I add cash?", "Open the wallet, enter an amount and pay."},
                {"Withdrawals", "How do I cancel a withdrawal?", "Open pending withdrawals and cancel the amount you want back."},
                {"KYC", "Why verify my PAN?", "A verified PAN is needed before withdrawing winnings."}};
        for (String[] f : sample) {
            JsonObject group = new JsonObject();
            group.addProperty("header", f[0]);
            JsonArray list = new JsonArray();
            JsonObject qa = new JsonObject();
            qa.addProperty("question", f[1]);
            qa.addProperty("answer", f[2]);
            list.add(qa);
            group.add("list", list);
            faqs.add(group);
        }
        o.add("faqs", faqs);
        for (String k : new String[]{"vip", "non-vip"}) {
            JsonObject c = new JsonObject();
            c.addProperty("phone", "vip".equals(k) ? "1800000001" : "1800000000");
            c.addProperty("call", "Call us");
            c.addProperty("email", "Write to us");
            c.addProperty("emailId", "support@example.com");
            c.addProperty("message", "We answer within 24 hours");
            c.addProperty("businessHours", true);
            o.add(k, c);
        }
        return o;
    }

    private JsonObject writeToUs(Player p, JsonObject b) {
        String msg = str(b, "message") != null ? str(b, "message") : str(b, "description");
        if (msg == null || msg.trim().isEmpty()) {
            return error("1142", "Please describe your issue");
        }
        if (!p.id.equals(str(b, "userid"))) {
            return error("1142", "This request is not from the signed-in player");
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("ticketId", "T" + Math.abs((p.id + msg).hashCode()));
        tickets.add(p.mobile + " " + str(b, "gameType") + "/" + str(b, "subject") + ": " + msg);
        return o;
    }

    private JsonObject gpsCheck(JsonObject b) {
        String state = str(b, "state");
        boolean allow = state != null && !state.isEmpty();
        for (String s : BLOCKED) {
            if (s.equalsIgnoreCase(state)) allow = false;
        }
        JsonObject o = new JsonObject();
        o.addProperty("allow", allow);
        o.addProperty("state", state);
        o.addProperty("gamesAbleToPlay", allow ? "ALL" : "FREE");
        // the cash features open where cash play is allowed
        JsonObject features = new JsonObject();
        for (String f : new String[]{"location_games", "location_addcash", "location_addCashLimits", "location_redeem", "location_rewards",
                "location_missions", "location_loyalty", "location_promotionsActiveOffers", "location_promotionsLeaderboard", "location_kyc"}) {
            features.addProperty(f, allow);
        }
        if (!allow) {
            features.addProperty("locationComplianceMessage", "Cash games are not offered in " + state);
        }
        o.add("locationUpdatedConfigs", features);
        return o;
    }
}
