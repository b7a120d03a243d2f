/*
 * Defines the string tokens of a text protocol and the app's web links: delimiters, message and
 * command names, request and login parameter keys, game-type codes and page paths. Every field is
 * a static final String set from a literal, so each is a compile-time constant that the Java
 * compiler copies into the classes that read it; a changed value takes effect there only after
 * those classes are recompiled.
 */
package com.pelnetec.constants;

public class ProtocolConstants {
    /**
     * String.split treats its argument as a regular expression, and "$", "|", "*", "^" and "?" are
     * regex metacharacters, so splitting on them needs Pattern.quote or an escape; "~", ",", ":"
     * and "#" split as written.
     */
    public static final String DELIMITER_TILDE = "~";
    public static final String DELIMITER_DOLLAR = "$";
    public static final String DELIMITER_COMMA = ",";
    public static final String DELIMITER_SPACE = " ";
    public static final String DELIMITER_COLON = ":";
    public static final String DELIMITER_EMPTY = "";
    public static final String DELIMITER_LINE = "|";
    public static final String DELIMITER_ASTERIC = "*";
    public static final String DELIMITER_HASH = "#";
    public static final String DELIMITER_CAP = "^";
    public static final String DELIMITER_AMPERSAND = "?";
    public static final String DELIMITER_SEMI_COLON = ";";
    public static final String DELIMITER_QUESTION_MARK = "?";
    public static final String DELIMITER_HYPHEN = "-";
    public static final String DELIMITTER_UNDERSCORE = "_";
    public static final String DELIMITER_AT= "@";
    public static final String DELIMITER_GREATER_THAN = ">";
    /**
     * Begins with "?", so it opens a query string; the URL_ fragments further down begin with "&"
     * and go after it, e.g. page + EXTERNAL_URL_SRC + URL_HEADER gives page?src=mapp&header=N.
     */
    public static final String EXTERNAL_URL_SRC = "?src=mapp";
    /**
     * The .html paths below have no leading slash and this base has no trailing one, so joining
     * them needs a "/" in between.
     */
    public static final String PLAY_WEBSITE_NEW   = "https://play.example";
    public static final String CLIENT_VERSIONCODE = "appvercode";
    public static final String OLD_SESSION_ID = "osid";
    public static final String USER_ID = "userid";
    public static final String USER_NAME = "uname";
    /**
     * Boolean flags are held as the text "false", so compare with equals or Boolean.parseBoolean,
     * not against a boolean.
     */
    public static final String IS_PSEUDO_FALSE = "false";
    /**
     * Each two-letter code pairs with a long name below it in the same order: PP with PlayPool, RP
     * with RealPool, PS with PlayStake, RS with RealStake.
     */
    public static final String PLAY_POOL_PP = "PP";
    public static final String REAL_POOL_RP = "RP";
    public static final String PLAY_STAKE_PS = "PS";
    public static final String REAL_STAKE_RS = "RS";
    public static final String PLAYPOOL = "PlayPool";
    public static final String REALPOOL = "RealPool";
    public static final String PLAYSTAKE = "PlayStake";
    public static final String REALSTAKE = "RealStake";
    public static final String NA = "NA";

    public static final String API_VERSION = "apiver";
    public static final String CLIENT_VERSION = "clientver";

    public static final String GID = "gid";

    /**
     * Keys and message names are matched case-sensitively by String.equals, so "LH", "CD", "ET"
     * and "Ahp" must be compared exactly as written.
     */
    public static final String LASTHAND = "LH";
    public static final String TBID = "tbid";
    public static final String UDID = "udid";
    public static final String UCID = "ucid";
    /**
     * "tid" is also held by PROTOCOL_TOURNEY_ENTER_TID, "sid" by both SESSION_ID and
     * PROTOCOL_LOGIN_PARM_SID, and "n" by both PROTOCOL_LOGIN_PARM_N and IS_MOBILE_VERIFY_FALSE;
     * two such names in one switch cause a duplicate case label compile error.
     */
    public static final String PROTOCOL_TOURNEY_TID = "tid";
    public static final String PROTOCOL_TOURNEY_REGISTER = "TourneyRegister";
    public static final String PROTOCOL_TOURNEY_UNREGISTER = "TourneyUnRegister";
    public static final String PROTOCOL_TOURNEY_UNREGISTER_RESULT = "UnRegisterResult";
    public static final String PROTOCOL_GAME_STATE_CONFIG = "GameStateConfig";
    public static final String PROTOCOL_TOURNEY_REGISTER_RESULT = "RegisterResult";
    /**
     * The V2 tourney names and the plain TourneyAdd and TourneyUpdate are distinct strings, so
     * each set has to be matched on its own.
     */
    public static final String PROTOCOL_TOURNEY_ADD_V2 = "TourneyAddV2";
    public static final String PROTOCOL_TOURNEY_UPDATE_V2 = "TourneyUpdateV2";
    public static final String PROTOCOL_TOURNEY_END_V2 = "TEV2";
    public static final String PROTOCOL_TOURNEY_REMOVE = "TourneyRemove";
    public static final String PROTOCOL_SEGMENT_ADD = "segmentAdd";
    public static final String PROTOCOL_SEGMENT_REMOVE = "segmentRemove";
    public static final String PROTOCOL_TOURNEY = "Tourney";
    public static final String PROTOCOL_TOURNEY_ADD = "TourneyAdd";
    public static final String PROTOCOL_TOURNEY_UPDATE = "TourneyUpdate";
    public static final String PROTOCOL_TOURNEY_UNREGISTER_TOURNEYS = "UnRegisterTourneys";
    public static final String PROTOCOL_TOURNEY_RE_REGISTER = "ReRegister";
    public static final String PROTOCOL_TOURNEY_LATE_REGISTER = "LateRegister";
    public static final String PROTOCOL_LOGIN_PARM_N = "n";
    public static final String PROTOCOL_FT_MENU = "ftMenu";
    public static final String PROTOCOL_LOGIN_PARM_GD = "gd";
    public static final String KEY_JWT_TOKEN = "jwttoken";
    public static final String KEY_SIGNUP_FLAG = "signup";
    public static final String KEY_SILENT_LOGIN = "silentLogin";
    public static final String PROTOCOL_JWT_LOGIN = "JWTLogin";
    public static final String GAME_ASSIST_LOGIN = "gameAssist";
    public static final String DEVICE = "device";
    public static final String DEVICE_VERSION = "deviceVersion";
    public static final String USER = "user";
    public static final String TYPE = "type";
    public static final String DEVICE_NAME = "name";
    public static final String DEVICE_MODEL = "model";
    public static final String LOGIN_KEY_LATITUDE = "latitude";
    public static final String LOGIN_KEY_LONGITUDE = "longitude";
    public static final String LOGIN_KEY_STATE = "state";
    public static final String LOGIN_GPS_FLAG = "gpsBlockedFlag";
    public static final String IS_MOBILE_VERIFY_FALSE = "n";
    public static final String LOGGEDIN_USER_ID = "userId";
    public static final String PROTOCOL_GPS_UPDATE = "gpsUpdate";
    public static final String PROTOCOL_ACTIVE_GAMES = "ActiveGames";
    public static final String PROTOCOL_PSEUDO_EXPIRED = "PseudoExpired";
    public static final String PROTOCOL_SWAP_TOURNEY_IP = "SwapTourney";
    public static final String PROTOCOL_GET_TOURNEY_V2 = "getTourneyV2";
    public static final String PROTOCOL_GET_TOURNEY_HOME_INFO = "tourneyHomeInfo";
    public static final String TOURNEY_INFO = "tourneyInfo.html";
    public static final String PROTOCOL_PSEUDO_TO_PREMIUM = "PseudoToPremium";
    public static final String DB= "DB";
    public static final String LOBBYCONNECT = "Connect";
    public static final String PROTOCOL_CONSTANT_FALSE = "false";
    public static final String TERMS_AND_CONDITIONS = "termsandconditions.html";
    public static final String TERMS_AND_CONDITIONS_SMALL = "tandc.html";
    public static final String TERMS_AND_CONDITIONS_WALLET = "amazonPayGiftCardTC.html";
    public static final String ABOUT_RUMMY = "rummy/about-rummy.html";
    public static final String RUMMY_GAME_RULES = "rummy/mapp-rules.html";
    public static final String RUMMY_RULES = "rummy/rummy-rules.html";
    public static final String RUMMY_VARIANTS = "rummy/rummy-variants.html";
    public static final String LEGALITY = "legality.html";
    public static final String SECURITY = "security.html";
    public static final String ACTIVE_OFFERS = "mace2threePromotions.html";

    public static final String ALLOW_BETS_PSEDO="ABP";
    public static final String SESSION_ID = "sid";

    public static final String PROTOCOL_RUN_COUNT = "runcount";

    public static final String HISTORY_PROTOCOL = "history";
    public static final String PROTOCOL_UPDATE_LAST_PLAYED_GAMES = "updatedlastplayedgames_v2";
    public static final String PROTOCOL_LAST_PLAYED_GAMES = "lastplayedgames_v2";
    public static final String SPLIT_NEW = "splitinfo";
    public static final String PROTOCOL_REGISTERED_COUNT = "registreredCount";
    public static final String PROTOCOL_MAX_REGISTRATION = "maxRegistration";
    public static final String PROTOCOL_TOURNEY_ENTER = "tourneyEnter";
    public static final String PROTOCOL_TOURNEY_ENTER_TID = "tid";
    public static final String PROTOCOL_GET_RUN_COUNT = "getruncount";
    public static final String IS_FROM_RESUME_TOURNEY = "isfromResume";
    /**
     * Tokens ending in "#" or ":" carry their own separator, so the argument is appended directly,
     * e.g. PROTOCOL_FAV_GAMES_ADD + id gives "favgames#add:" followed by the id.
     */
    public static final String PROTOCOL_QL_JOIN_FAV = "fav#";
    public static final String PROTOCOL_FAV_GAMES_ADD = "favgames#add:";
    public static final String PROTOCOL_FAV_GAMES_REMOVE="favgames#remove:";
    public static final String PROTOCOL_VOUCHER_CODE = "voucherCode:";
    public static final String PROTOCOL_SPIN_PRIZE = "SpinRummyPrize";
    public static final String TOURNEY_GIFT_VOUCHER = "TGV";
    public static final String PROTOCOL_LOBBY_GIFT_VOUCHER = "VGV";
    public static final String GAME_TYPE_SPIN = "SpinDeal1";
    public static final String GAME_TYPE_GUNSHOT = "GunShot";
    public static final String PROTOCOL_GAME_RCON = "Rcon";
    public static final String PROTOCOL_GAME_CON = "con";
    public static final String PROTOCOL_GAME_END_INFO = "GameEndInfo";
    public static final String PROTOCOL_AUTO_PLAY = "AutoPlay";
    public static final String PROTOCOL_AUTO_DROP="AutoDrop";
    public static final String PROTOCOL_IGNORE_EVAL="EvalIgnored";
    public static final String PROTOCOL_RUMMYSCHOOLBONUS="rummySchoolBonus";
    public static final String PROTOCOL_MISSED_TURN="MissedTurn";
    public static final String PROTOCOL_GAME_CANCEL = "gameCancel";
    public static final String SPLIT_WINNERS_DATA = "splitWinners";
    public static final String PROTOCOL_TIMER_DROP_COUNT = "TimerDropCount";
    public static final String PROTOCOL_REJOIN_PLAYER_STATUS = "rejoinPlayersStatus";
    public static final String PROTOCOL_APP_SWITCH = "AppSwitch";
    public static final String PROTOCOL_LOGIN_PARM_SID = "sid";
    public static final String PROTOCOL_LOGIN_PARM_S = "s";
    public static final String PROTOCOL_LOGIN_PARM_UC = "uc";
    public static final String PROTOCOL_LOGIN_PARM_CD = "CD";
    public static final String PROTOCOL_IS_PRACTICE_GAMES_ENABLED = "isPracticeGamesEnabled";
    public static final String PROTOCOL_LOGIN_PARM_PLAYER = "player";
    public static final String PROTOCOL_LOGIN_PARM_ET = "ET";
    public static final String PROTOCOL_LOGIN_PARM_PSDBET = "PSDBET";
    public static final String PROTOCOL_LOGIN_PARM_AHPSTATUS = "Ahp";
    public static final String PROTOCOL_LOGIN_PARM_FAV = "fav";
    public static final String PROTOCOL_SEGMENTS_DATA = "segmentsData";
    public static final String LOGIN_PROFILE_IMAGE_URL = "profileImgUrl";
    public static final String SERVER_DETAILS="sd";
    public static final String SCOREBOARD_PROTOCOL="sb";
    public static final String TDS_SCENARIO = "OldTDSScenario";
    public static final String FAILED_TO_JOIN = "failedtojoin";

    /**
     * URL_CHANNEL_KEY ends with "=", so the channel value is appended right after it;
     * URL_PLATFORM_APP and URL_HEADER carry fixed values.
     */
    public static final String URL_PLATFORM_APP="&platformapp=Y";
    public static final String URL_CHANNEL_KEY="&channel=";
    public static final String URL_HEADER="&header=N";
    public static final String REPORTAPROBLEM_NUMBER="1";
    /**
     * Chat commands use "#" between command and action, and "^" and "~" before the message text,
     * the same characters as DELIMITER_HASH, DELIMITER_CAP and DELIMITER_TILDE; a split on "^"
     * must be quoted.
     */
    public static final String CHAT_ADD_TABLE = "CHAT#Add#";
    public static final String CHAT_REMOVE_TABLE = "CHAT#Remove#";
    public static final String CHAT_MESSAGE = "CHAT^PMsg~";
    public static final String PROTOCOL_CHAT = "CHAT";
    public static final String PROTOCOL_CHAT_SPAM = "CHAT#Spam:";
    public static final String PROTOCOL_MAX_TIMERS = "maxTimers";
    public static final String PROTOCOL_FREEROLL_REG_COUNT = "FreerollRegCount";
    public static final String PROTOCOL_WRONGSHOW_TIP = "WShowTip";
    public static final String PROTOCOL_CLEVER_TAP_EVENT = "Clevertap";
    /**
     * "ClevertapA#" starts with "Clevertap", so a startsWith(PROTOCOL_CLEVER_TAP_EVENT) test
     * matches both; use equals to tell them apart.
     */
    public static final String PROTOCOL_CLEVER_TAP_EVENT_ACK = "ClevertapA#";
    public static final String PROTOCOL_GAME_START_BANNERS = "gsb";
    public static final String PROTOCOL_CHANGE_TAB = "changeTab";
    public static final String PROTOCOL_GAME_DETAILS = "GameDetails";
    public static final String PROTOCOL_TIMER_BANK = "TimerBank";
    /**
     * "TimerDropCountA" starts with "TimerDropCount", so a prefix test on
     * PROTOCOL_TIMER_DROP_COUNT matches both names.
     */
    public static final String PROTOCOL_TIMER_DROP_COUNT_A = "TimerDropCountA";
    public static final String PROTOCOL_ALE = "ALE";
    public static final String PROTOCOL_GLD_V2 = "GLDV2";
    public static final String PROTOCOL_BEGINNER = "Beginner";
    public static final String PROTOCOL_LB_RANK_DATA = "LbRankData";
    public static final String PROTOCOL_BYE = "BYE";
    public static final String PROTOCOL_OPEN_GAMEDEF = "OpenGameDef";
    public static final String PROTOCOL_CLOSE_GAMEDEF = "CloseGameDef";
    /**
     * These three hold the same text "1", and IS_GAME_OPEN below holds "0"; because they share a
     * value, a switch can list at most one of them as a case.
     */
    public static final String IS_GAME_TURBO = "1";
    public static final String IS_GAME_JOKER = "1";
    public static final String IS_GAME_REJOIN = "1";
    public static final String GAME_RESULT = "Result";
    /**
     * getResult# ends in its separator, so the argument follows directly; Result, ResultAdd and
     * ResultEnd are separate whole names, and startsWith("Result") would match all three.
     */
    public static final String GAME_RESULT_GET_RESULT = "getResult#";
    public static final String GAME_RESULT_ADD = "ResultAdd";
    public static final String GAME_RESULT_END = "ResultEnd";
    public static final String PROTOCOL_TTIMMINGS = "TTimings";
    public static final String IS_GAME_OPEN = "0";
    public static final String TILES = "Tiles";
    public static final String PROTOCOL_COUNDOWN = "countDown";
    /**
     * Its value is "updateGameDef", which never equals PROTOCOL_CLOSE_GAMEDEF's "CloseGameDef", so
     * match by value rather than by the field name.
     */
    public static final String PROTOCOL_CLOSE_GAMEMSGDEF = "updateGameDef";
    public static final String PROTOCOL_EL_FLAVOUR_TOGGLE = "ToggleSwitch";
    public static final String PROTOCOL_RS_ACTIVITY_STATUS = "RSActivityStatus";
    /**
     * The value is all lower case, unlike most message names here, and must be matched that way.
     */
    public static final String REDEEM_CANCEL_DATA = "redeemrequests";
}
