/*
 * Gathers, in one class of static fields, the string keys, message fragments, status and type
 * values, tag strings ending in '#', numeric codes and raw-audio resource ids that other code
 * compares against or shows to the user. The class declares no methods and holds no instance
 * state. Most fields are static final values fixed when the class is compiled. RUMMY_ITEMS,
 * DF_RUMMY_ITEMS and the two RUMMY_MORE_ITEMS maps start empty and are filled by the static block
 * at the end, which runs once when the class is first initialized. Several fields are public
 * static but not final, so any code can reassign them, and every reader sees the change.
 */
package com.pelnetec.constants;

import com.pelnetec.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and no constructor is declared, so Java supplies a public no-argument
 * one, and fields are read through the class name. Each static final String with a literal
 * initializer is a constant variable that the compiler copies into the code reading it. A changed
 * value therefore reaches callers only once they are recompiled, and reading such a value does not
 * by itself run the static block at the end.
 */
public class StringConstants {

    public static final String HEADER = "header";
    public static final String EMPTY_STRING = "";
    public static final String DOT = ".";
    /**
     * Holds the Indian rupee sign, a single char outside ASCII, so the source must be compiled
     * with an encoding such as UTF-8 that keeps it; GIFT_VOUCHER carries the same sign inside its
     * own literal.
     */
    public static final String RUPEE = "₹";
    public static final String NEW_LINE = "\n";
    public static final String LOGIN_LOCMONITOR_THREAD = "locationloginthread";
    public static final String LOCATION_TRACKER_THREAD = "locationtrackerthread";
    public static final String LOCATION_EASY_LOBBY = "Easy_Lobby";
    public static final String LOCATION_TOURNEY_END = "Tourney_End";
    public static final String LOCATION_T_LOBBY = "Tourney_Lobby_Dialog";
    public static final String LOCATION_CONFIRM_DIALOGUE = "Confirmation_Dialog";
    /**
     * SCREEN_REDIRECTION_TOGGLE_HANDLING begins with the whole value of SCREEN_REDIRECTION, so a
     * startsWith test on the shorter value matches both. SCREEN_REDIRECTION_CASH holds
     * SCREEN_REDIRECTION_ADD_CASH, text that differs from its own field name.
     */
    public static final String SCREEN_REDIRECTION = "SCREEN_REDIRECTION";
    public static final String SCREEN_REDIRECTION_TOGGLE_HANDLING = "SCREEN_REDIRECTION_TOGGLE_HANDLING";
    public static final String SCREEN_REDIRECTION_CASH = "SCREEN_REDIRECTION_ADD_CASH";

    // ******* DL SCREENS *******
    public static final String DL_REDIRECTION_INSIDE_APP = "RedirectionInsideApp";
    /**
     * Keys in this group are plain text and String comparison is case-sensitive. For example,
     * DL_KEY_TO_SCREEN holds Location with a capital L, so a lookup with location finds nothing
     * stored under it.
     */
    public static final String DL_KEY_URL = "url";
    public static final String DL_KEY_TO_SCREEN = "Location";
    public static final String DL_KEY_GAME_TAB_TYPE = "gametabtype";

    public static final String DL_KEY_TYPE = "type";
    public static final String DL_KEY_CURL = "curl";
    public static final String DL_KEY_SURL = "surl";
    public static final String DL_KEY_BROWSER_VIEW = "bv";
    public static final String DL_SCREEN_WEB_REDIRECTION = "RedirectionOutsideApp";

    public static final String DL_RUMMY_SCHOOL = "RummySchool";

    /**
     * DL_OPEN_GAME_TABLE starts lower case, while most screen values around it start upper case,
     * so an equals test needs the exact form shown.
     */
    public static final String DL_OPEN_GAME_TABLE = "openGameTable";
    public static final String DL_KEY_GAME_ID = "gid";
    public static final String DL_PAGE_TITLE = "PageTitle";

    public static final String DL_SCREEN_RUMMY_HOME = "Homepage";
    public static final String DL_SCREEN_GAMES_QUICK = "QuickGames";
    public static final String DL_SCREEN_GAMES_ADVANCED = "AdvancedGames";
    public static final String DL_SCREEN_GAMES_PRACTICE = "PracticeGameTable";
    public static final String DL_SCREEN_TOURNEYS = "Tourney";
    /**
     * DL_SCREEN_NO_CTA holds NA, the same text as SORT_CONFIG_RUN_RUMMY_NEVER and NOT_AVAILABLE,
     * so an equals test on a value cannot tell which of the three produced it.
     */
    public static final String DL_SCREEN_NO_CTA = "NA";
    public static final String DL_SCREEN_RUMMY_BASICS = "RummyBasics";
    public static final String DL_SCREEN_LEARN_RUMMY = "LearnRummy";
    public static final String DL_SCREEN_GET_MINIMUM = "GetMinimum";
    public static final String DL_SCREEN_SHOW_VALIDATOR = "ShowValidator";

    public static final String DL_SCREEN_ABOUT_RUMMY = "AboutRummy";

    public static final String DL_SCREEN_EXPERT = "Expert";
    public static final String DL_SCREEN_WRENCH_MENU = "RummyWrench";
    public static final String DL_SCREEN_GAME_TABS = "GameTabs";
    /**
     * DL_SCREEN_CARNIVAL holds the same text as DL_FOOTER_CARNIVAL. Both are constant variables,
     * so putting both as case labels in one switch on a String is a compile error, and one equals
     * test matches either.
     */
    public static final String DL_SCREEN_CARNIVAL = "openCarnivalPage";
    public static final String DL_SCREEN_CARNIVAL_TRACK_PROGRESS = "openTrackProgress";
    public static final String DL_SCREEN_GAME_SETTINGS = "GameSettings";
    public static final String DL_KEY_CLICK_ACTION = "clickAction";
    public static final String DL_KEY_DISPLAY_TYPE = "rummycustomfooter";
    /**
     * DL_KEY_DISPLAY_TYPE_TARGETED_APP_UPDATE and DL_TARGETED_UPGRADE hold the same text, so the
     * same switch and equals rule applies to them.
     */
    public static final String DL_KEY_DISPLAY_TYPE_TARGETED_APP_UPDATE = "RummyTargetedUpgrade";
    public static final String DL_KEY_FOOTER_TYPE_KEY = "typeKey";
    public static final String DL_KEY_FOOTER_TITLE = "tileText";

    public static final String DL_KEY_FOOTER_ACTIVE_ICON = "activeIcon";
    /**
     * The value is inActiveIcon with a capital A; inactiveIcon would not match it under equals.
     */
    public static final String DL_KEY_FOOTER_INACTIVE_ICON = "inActiveIcon";
    public static final String DL_FOOTER_MISSIONS = "openMissions";
    public static final String DL_FOOTER_CARNIVAL = "openCarnivalPage";
    public static final String DL_FOOTER_MORE = "Rummy_Footer_More";
    /**
     * FOOTER_CUSTOM holds the same text as TOURNEY_TYPE_CUSTOM_TAB.
     */
    public static final String FOOTER_CUSTOM = "Custom";
    public static final String DL_FOOTER_WALLET = "openMyWallet";

    public static final String DL_MOVE_TO_LOBBY = "navigateToLobby";

    public static final String DL_TOURNEY_GV = "tourneyGV";
    public static final String DL_GAME_GV = "voucherCode";

    public static final String DL_SCREEN_GAMES_FOOTER = "RummyGames";
    public static final String DL_PARENT_MISSION_ID = "parentMissionID";
    public static final String DL_SCREEN_EASYLOBBY_TILE_REAL = "EasyLobbyTileReal";
    public static final String DL_SCREEN_GRID_LOBBY_FOR_GV = "GridLobbyForGV";
    public static final String DL_KEY_PLAY_FOR_AMOUNT = "playFor";
    public static final String DL_AMOUNT_THIRD_PARTY = "Amount";
    public static final String DL_KEY_BONUS_CODE = "BonusCode";
    public static final String DL_KEY_CAMPAIGN = "Campaign";
    public static final String DL_KEY_TOURNEY_TAB_TYPE = "TabType";
    public static final String DL_KEY_TOURNEY_TYPE = "TourneyType";
    public static final String DL_KEY_TOURNEY_SUB_TAB_TYPE = "Tab";
    /**
     * DL_KEY_TOURNEY_ID and DL_KEY_TOURNEY_ID2 are two distinct key texts, TourneyId and tid. A
     * lookup made with one does not find a value stored under the other.
     */
    public static final String DL_KEY_TOURNEY_ID = "TourneyId";
    public static final String DL_KEY_TOURNEY_ID2 = "tid";
    public static final String DL_KEY_CT_UNIT_ID = "a23_trk_ctid";

    public static final String DL_GAME_VOUCHER_TYPE = "VoucherType";
    public static final String DL_GAME = "Game";
    public static final String DL_KEY_VOUCHER_ID = "voucherId";
    public static final String DL_FROM = "From_Rummy";
    /**
     * FROM_FLOATING_FOOTER and DL_FROM_FLOATING_FOOTER hold identical text.
     */
    public static final String FROM_FLOATING_FOOTER = "from_floating_footer";
    public static final String DL_IS_FUN = "isFun";
    public static final String DL_RUMMY_VARIANTS = "RummyVariants";

    public static final String DL_TARGETED_UPGRADE = "RummyTargetedUpgrade";
    /**
     * PLAYER_TYPE_REGULAR is capitalized while PLAYER_TYPE_PREMIUM is all lower case, so equals
     * matches each only in its own case; equalsIgnoreCase would match either way.
     */
    public static final String PLAYER_TYPE_REGULAR = "Regular";
    public static final String PL_LEADERBOARD = "Leaderboard";
    /**
     * Every PL_ value in this run starts with open except PL_LEADERBOARD, which holds Leaderboard,
     * the same text as FOOTER_LEADERBOARD. PL_TERMS_AND_C contains an ampersand, which has to be
     * percent-encoded as %26 if the value is ever placed in a URL query.
     */
    public static final String PL_RUMMY_VARIANTS = "openRummyVariants";
    public static final String PL_RUMMY_RULES = "openRummyRules";
    public static final String PL_TOURNEY_INFO = "openTourneyInfo";
    public static final String PL_RUMMYSCHOOL = "openRummySchool";
    public static final String PL_OPENGAME_SETTTINGS = "openGameSettings";
    public static final String PL_LEADERBOARD_OPEN = "openLeaderboard";
    public static final String PL_ABOUT_RUMMY = "openAboutRummy";
    public static final String PL_LEGALITY = "openLegality";
    public static final String PL_SECURITY = "openSecurity";
    public static final String PL_VIP_CLUB = "openVIP";
    public static final String PL_TERMS_AND_C = "openT&C";
    public static final String PL_UPGRADE_APP = "openUpgradeApp";
    public static final String PL_LOGOUT = "openLogout";

    /**
     * PL_DOWNLOAD_A23_APP_PREFIX is the leading part of the two values after it. For example,
     * PL_DOWNLOAD_A23_GAMES.startsWith(PL_DOWNLOAD_A23_APP_PREFIX) is true, so one prefix test
     * covers both download entries.
     */
    public static final String PL_DOWNLOAD_A23_APP_PREFIX = "openDownload";
    public static final String PL_DOWNLOAD_A23_GAMES = "openDownloadA23Games";
    public static final String PL_DOWNLOAD_A23_POKER = "openDownloadA23Poker";
    /**
     * These three values are file names ending in .apk. A23_APK_NAME contains a space, which
     * becomes %20 if the name is percent-encoded into a URL.
     */
    public static final String RUMMY_APK_NAME = "Zenith.apk";
    public static final String A23_APK_NAME = "Acme Arcade.apk";
    public static final String POKER_APK_NAME = "AcmeCards.apk";

    /**
     * RUMMY_WEB_PAGES_FROM_RS equals DL_RUMMY_WEB_PAGES_FROM followed by _rs, so a startsWith test
     * on the shorter value matches both.
     */
    public static final String RUMMY_WEB_PAGES_FROM_RS = "rummy_webpages_from_rs";
    public static final String DL_RUMMY_WEB_PAGES_FROM = "rummy_webpages_from";

    public static final String PLAYER_TYPE_PREMIUM = "premium";
    public static final String FLOATING_FOOTER = "floating_footer";
    public static final String DL_FROM_FLOATING_FOOTER = "from_floating_footer";
    public static final String EMPTY_VOUCHER_CODE = "Empty_VoucherCode";

    //TG Constants
    public static final String LOCATION_RUMMY_SCHOOL_DASHBOARD = "RS_Dashboard";

    // ****** END OF DL SCREENS *******

    public static final String IS_GAME_PASS_AVAILABLE = "IS_GAME_PASS_AVAILABLE";
    /**
     * The reference is final, but the ArrayList itself can still be changed. It stays empty until
     * the static block adds four values. contains uses equals, so contains("RummySchool") is
     * false, because the entry added is RUMMY_SCHOOL, which is all lower case.
     */
    public static final List<String> DF_RUMMY_ITEMS = new ArrayList<>();

    /**
     * Copying Arrays.asList into a new ArrayList gives a resizable list; a bare Arrays.asList list
     * is fixed-size and throws on add or remove. Index 0 is Home, 1 is Games and 2 is Tourneys,
     * the same texts as FOOTER_HOME, FOOTER_GAMES and FOOTER_TOURNEYS.
     */
    public static final ArrayList<String> ScreensList = new ArrayList<>(Arrays.asList("Home","Games","Tourneys"));

    public static final String FOOTER_ACCOUNT= "Account";
    public static final String FOOTER_GAMES = "Games";
    public static final String FOOTER_CARNIVAL= "Carnival";
    public static final String FOOTER_TOURNEYS= "Tourneys";
    public static final String FOOTER_WALLET = "Wallet";
    public static final String FOOTER_MISSIONS = "Missions";
    public static final String FOOTER_HOME = "Home";
    public static final String FOOTER_LEADERBOARD = "Leaderboard";
    public static final String FOOTER_TYPE_RnE = "ReferNEarn";
    public static final String FOOTER_MORE = "More";

    public static final String DISCARDS_CLOSE_TYPE_AUTO_CLOSE = "AutoClose";
    public static final String DISCARDS_CLOSE_TYPE_OUTSIDE_CLICK = "OutsideClick";
    /**
     * DISCARDS_CLOSE_TYPE_CLOSE_CLICK holds CrossClick, not text matching its field name. The
     * three close-type values are distinct.
     */
    public static final String DISCARDS_CLOSE_TYPE_CLOSE_CLICK = "CrossClick";

    //location tracker constants
    public static final String LOGOUT = "logout";

    //Play Timer Constants
    public static final String APP_SESSION_TIMER = "AppSessionTimer";

    //Rummy School
    public static final String R_SCHOOL_RUMMY_BASICS = "rummybasics";
    public static final String R_SCHOOL_TYPE_GET_MINIMUM = "GET_MINIMUM";
    public static final String R_SCHOOL_TYPE_SHOW_VALIDATOR = "SHOW_VALIDATOR";
    public static final String R_SCHOOL_TYPE_FASTEST_FINGERS_FIRST = "FASTEST_FINGERS_FIRST";
    /**
     * RUMMY_SCHOOL_FROM_MENU begins with the value of RUMMY_SCHOOL, so startsWith(RUMMY_SCHOOL) is
     * true for both, while equals separates them.
     */
    public static final String RUMMY_SCHOOL = "rummyschool";
    public static final String RUMMY_SCHOOL_FROM_MENU = "rummyschool_from_menu";
    public static final String RUMMY_SCHOOL_FROM_GAME = " rummyschool_from_game";
    public static final String LOBBY_RUMMY_SCHOOL_TAG = "LobbyRummySchool";
    public static final String R_SCHOOL_LEARN_RUMMY = "Learn_Rummy";

    public static final String REMIND_ME = "Remind Me";
    public static final String ADD_TO_CALENDAR = "Add to my calendar";
    public static final String CLICK_LOCATION_RECOMMENDATIONS = "Recommended_favorites";
    public static final String SLIDER_NORMAL = "Normal Slider";
    public static final String SLIDER_TOURNEY = "Tourney Slider";

    public static final String SHOW_VALIDATOR_CLICK_LOCATION_GAME_TABLE = "Game_table";
    public static final String SHOW_VALIDATOR_CLICK_LOCATION_MENU = "Menu";

    //calendar event strings
    public static final String CALENDAR_EVENT_TOURNEY_START_MODE = "START_MODE";
    public static final String CALENDAR_EVENT_TOURNEY_ANNOUNCED_MODE = "ANNOUNCED_MODE";

    public static final String REQUEST_HEADER_KEY = "Authorization";// key for reqest header
    /**
     * SESSION_ID and OLD_SESSION_ID differ only by the leading o.
     */
    public static final String SESSION_ID = "sid";
    public static final String OLD_SESSION_ID = "osid";

    //Tourney Strings
    public static final String TOURNEY_NORMAL = "0";
    /**
     * Tourney modes are stored as text: 0, 1 and 2. A mode held as an int must first become a
     * String before an equals test; for example, String.valueOf(1) equals TOURNEY_OPTIONAL_GV,
     * while Integer 1 never equals the String 1.
     */
    public static final String TOURNEY_OPTIONAL_GV = "1";
    public static final String TOURNEY_ONLY_GV = "2";
    public static final String TOURNEY_USE_VOUCHER = "Use Voucher";
    public static final String TOURNEY_REG_USING_VOUCHER = "Register using Voucher";
    public static final String TOURNEY_REG_USING_BUYIN = "Use Cash";
    /**
     * TOURNEY_TV has a space on each side. Joining a name, this value and another word, such as
     * Grand, then TOURNEY_TV, then starts, gives Grand tourney starts with single spaces.
     */
    public static final String TOURNEY_TV = " tourney ";
    /**
     * TGV_REG_MSG1 ends in a colon without a trailing space, while TGV_REG_MSG2 and TGV_STATUS_MSG
     * end in a space. Text appended to the first therefore sits right after the colon.
     */
    public static final String TGV_REG_MSG1 = "Do you want to register to Tourney:";
    public static final String TGV_REG_MSG2 = "Start Date & Time : ";
    public static final String TGV_STATUS_MSG = "Tourney current status : ";
    public static final String TGV_STATUS_REGISTERING = "Registering";
    public static final String PREFERENCES_KEY_TOURNEY_ID = "TOURNEY_ID";
    public static final String PREFERENCES_KEY_EVENT_ID = "EVENT_ID";
    public static final String PREFERENCES_KEY_EVENT_MODE = "EVENT_MODE";
    public static final String PREFERENCE_KEY_TOURNEY_START_TIME = "TOURNEY_START_TIME";
    public static final String TOURNEY_JOIN = "Join";
    public static final String TOURNEY_USE_ANOTHER_VOUCHER = "Try other voucher";
    public static final String TOURNEY_LATE_REGISTER = "Late Reg.";
    public static final String DROP_UNAVAILABLE_TEXT = "Drop unavailable";
    public static final String TOURNEY_JOIN_BACK = "Join Back";
    /**
     * Each sort value is a field word, entry, regplayers or noofplayers, followed by _sorting_ and
     * then htol or ltoh. TOURNEY_SORT_NORMAL breaks that pattern and holds normal_sorting.
     */
    public static final String TOURNEY_SORT_ENTRY_HIGH_TO_LOW = "entry_sorting_htol";
    public static final String TOURNEY_SORT_ENTRY_LOW_TO_HIGH = "entry_sorting_ltoh";
    public static final String TOURNEY_SORT_REGPLAYERS_HIGH_TO_LOW = "regplayers_sorting_htol";
    public static final String TOURNEY_SORT_REGPLAYERS_LOW_TO_HIGH = "regplayers_sorting_ltoh";
    public static final String TOURNEY_SORT_NOOFPLAYERS_HIGH_TO_LOW = "noofplayers_sorting_htol";
    public static final String TOURNEY_SORT_NOOFPLAYERS_LOW_TO_HIGH = "noofplayers_sorting_ltoh";
    public static final String TOURNEY_SORT_NORMAL = "normal_sorting";
    /**
     * STAKE_TOURNEY and STAKE_TOURNEY_GAME_SERVICE share the text StakeTourney. As constant
     * variables they cannot both label cases in one switch.
     */
    public static final String STAKE_TOURNEY = "StakeTourney";
    /**
     * STAKE_TOURNEY_FULL is full and STAKE_TOURNEY_CAPITAL_FULL is Full. equals keeps them apart,
     * and equalsIgnoreCase treats them as one.
     */
    public static final String STAKE_TOURNEY_FULL = "full";
    public static final String STAKE_TOURNEY_RUN = "run";
    public static final String STAKE_TOURNEY_CANCEL = "cancel";
    public static final String STAKE_TOURNEY_CLOSE = "close";
    public static final String STAKE_TOURNEY_FREEROLL = "freeroll";
    /**
     * Late registration appears in three forms: late Registration, Late Register and Late Reg.
     * from TOURNEY_LATE_REGISTER. Each matches only its own exact text.
     */
    public static final String STAKE_TOURNEY_LATE_REGISTRATION = "late Registration";
    public static final String STAKE_TOURNEY_CANCELREGISTERATION = "Cancel Registration";
    public static final String STAKE_TOURNEY_REG = "Reg";
    public static final String STAKE_TOURNEY_RUNNING = "Running";
    public static final String STAKE_TOURNEY_RE_REGISTER = "Re-Register";
    public static final String STAKE_TOURNEY_RESUME = "Resume";
    public static final String STAKE_TOURNEY_CANCEL_REG = "Cancel Reg";
    public static final String STAKE_TOURNEY_REGISTERED = "Registered";
    public static final String STAKE_TOURNEY_LATE_REGISTER = "Late Register";
    public static final String STAKE_TOURNEY_JOIN_BACK = "Join Back";
    public static final String STAKE_TOURNEY_BREAK = "Break";
    public static final String STAKE_TOURNEY_RE_REGISTRATION = "Re Registration";
    public static final String STAKE_TOURNEY_LEADERBOARD = "leaderBoard";
    public static final String STAKE_TOURNEY_PRIZE = "prize";
    public static final String STAKE_TOURNEY_LEVEL = "levels";
    public static final String STAKE_TOURNEY_MYTOURNEY = "MyTourneys";
    /**
     * STAKE_TOURNEY_REGISTERING, TGV_STATUS_REGISTERING and TOURNEY_TYPE_REGISTERING all hold
     * Registering. Likewise, STAKE_TOURNEY_JOIN_BACK equals TOURNEY_JOIN_BACK, and
     * STAKE_TOURNEY_MYTOURNEY equals TOURNEY_TYPE_MY_TOURNEY.
     */
    public static final String STAKE_TOURNEY_REGISTERING = "Registering";
    /**
     * Ace points is spelled three ways: acepoint here, Acepoint in TOURNEY_TYPE_ACEPOINTS and Ace
     * points in TOURNEY_TYPE_ACEPOINTS2. Only the first two match under equalsIgnoreCase, and the
     * third needs its own test.
     */
    public static final String STAKE_TOURNEY_ACEPOINTS = "acepoint";
    public static final String TOURNEY_TYPE_FREEROLL = "Freeroll";
    public static final String TOURNEY_TYPE_ACEPOINTS2 = "Ace points";
    public static final String TOURNEY_TYPE_ACEPOINTS = "Acepoint";
    public static final String TOURNEY_TYPE_CASH = "Cash";
    public static final String TOURNEY_TYPE_KNOCKOUT = "Knockout";
    public static final String TOURNEY_TYPE_VIP = "VIP";
    public static final String TOURNEY_TYPE_PRIVILEGE = "Privilege";
    public static final String TOURNEY_TYPE_BEGINNER = "Beginner";
    public static final String TOURNEY_TYPE_RUMMY_RALLY = "Rally";
    public static final String TOURNEY_TYPE_SPECIAL = "Special";
    public static final String TOURNEY_TYPE_REGISTERING = "Registering";
    public static final String TOURNEY_TYPE_MY_TOURNEY = "MyTourneys";
    /**
     * TOURNEY_TYPE_SNG holds Sit&Go and TOURNEY_TYPE_SNG_2 holds SitnGo. A test for one does not
     * match the other.
     */
    public static final String TOURNEY_TYPE_SNG = "Sit&Go";
    public static final String TOURNEY_TYPE_SNG_2 = "SitnGo";
    public static final String TOURNEY_WINNING_TYPE_GV = "GV";
    public static final String TOURNEY_WINNING_TYPE_ETP = "ETP";
    public static final String TOURNEY_WINNING_TYPE_RC = "RC";
    public static final String STAKE_TOURNEY_FREE = "Free";
    public static final String STAKE_TOURNEY_COMPLETED = "Completed";
    public static final String STAKE_TOURNEY_CANCELLED = "Cancelled";
    public static final String STAKE_TOURNEY_REGISTER = "Register";
    public static final String STAKE_TOURNEY_CAPITAL_FULL = "Full";
    public static final String TOURNEY_TYPE_CUSTOM_TAB = "Custom";
    /**
     * Use these fields rather than rebuilding the words. The texts are exactly as written, for
     * example CashDesceding and SNGAsceding, so joining Cash and Descending by hand would not
     * equal TOURNEY_TYPE_CASH_DESCENDING.
     */
    public static final String TOURNEY_TYPE_CASH_DESCENDING = "CashDesceding";
    public static final String TOURNEY_TYPE_CASH_ASCENDING = "CashAscending";
    public static final String TOURNEY_TYPE_SNG_DESCENDING = "SNGDesceding";
    public static final String TOURNEY_TYPE_SNG_ASCENDING = "SNGAsceding";
    /**
     * Two of these timer names are a tab type plus ReqTimer. For example, TOURNEY_TYPE_REGISTERING
     * plus ReqTimer gives RegisteringReqTimer, and MyTourneys plus ReqTimer gives
     * MyTourneysReqTimer. The custom one instead holds CustomTabReqTimer, with Tab inserted.
     */
    public static final String TOURNEY_TYPE_CUSTOM_TAB_REQUEST_TIMER = "CustomTabReqTimer";
    public static final String TOURNEY_TYPE_REGISTERING_REQUEST_TIMER = "RegisteringReqTimer";
    public static final String TOURNEY_TYPE_MY_TOURNEY_REQUEST_TIMER = "MyTourneysReqTimer";
    public static final String STAKE_TOURNEY_ANNOUNCED = "Announced";
    public static final String BEST_OF_1 = "Best of 1";
    public static final String TOURNEY_TYPE_CUSTOM_DESCENDING = "CustomDescending";
    public static final String TOURNEY_TYPE_CUSTOM_ASCENDING = "CustomAscending";
    public static final String TOURNEY_TYPE_SNG_REGPLAYERS_DESCENDING = "SNG_regplayers_Desceding";
    public static final String TOURNEY_TYPE_SNG_REGPLAYERS_ASCENDING = "SNG_regplayers_Asceding";
    public static final String TOURNEY_TYPE_SNG_NOOFPLAYERS_DESCENDING = "SNG_noofplayers_Desceding";
    public static final String TOURNEY_TYPE_SNG_NOOFPLAYERS_ASCENDING = "SNG_noofplayers_Asceding";
    public static final String STAKE_TOURNEY_GAME_SERVICE = "StakeTourney";
    public static final String STATUS_TIE = "tie";
    /**
     * STATUS_SPLIT, STATUS_SPLIT_FOR_BOX_GAMES and STATUS_AUTO_SPLIT all begin with split.
     * startsWith(STATUS_SPLIT) is true for all three, while equals tells them apart.
     */
    public static final String STATUS_SPLIT = "split";
    public static final String STATUS_SPLIT_FOR_BOX_GAMES = "splitb";
    public static final String STATUS_WON = "won";
    /**
     * STATUS_ELIMINATED is the leading part of STATUS_ELIMINATED_REJOIN but not of
     * STATUS_T_ELIMINATED_REJOIN, which has a capital T and R. Only exact equals separates all
     * three.
     */
    public static final String STATUS_ELIMINATED = "eliminated";
    public static final String DROPPED_STATUS = "Dropped";
    /**
     * WRONG_SHOW holds WrongShow with no space, STATUS_WRONG_SHOW holds Wrong Show with a space,
     * and TOOLTIP_WRONG_SHOW equals WRONG_SHOW.
     */
    public static final String WRONG_SHOW = "WrongShow";
    public static final String STATUS_AUTO_SPLIT = "splita";
    public static final String STATUS_WRONG_SHOW = "Wrong Show";
    /**
     * POOL_TOURNEY and POOL_TOURNEY_GAME_SERVICE share PoolTourney, so the duplicate case-label
     * rule applies to them too.
     */
    public static final String POOL_TOURNEY = "PoolTourney";
    public static final String POOL_TOURNEY_GAME_SERVICE = "PoolTourney";
    public static final String STATUS_ELIMINATED_REJOIN = "eliminatedrejoin";
    public static final String STATUS_T_ELIMINATED_REJOIN = "eliminatedTRejoin";
    public static final String STATUS_T_OPTIONAL_REJOIN = "optionalRejoin";
    public static final String STATUS_MIDDLE_DROP = "Middle Drop";
    public static final String STATUS_TDS_YES = "TDSY";
    /**
     * PIN_TD is the leading part of PIN_TOURNEY_DELIGHT_CLIENT, which is TD_CLIENT, so a
     * startsWith test on PIN_TD matches both. PIN_PLAYERS_CHOICE contains an apostrophe.
     */
    public static final String PIN_TD = "TD";
    public static final String PIN_TOTS = "TOTS";
    public static final String PIN_TOURNEY_DELIGHT = "TOURNEY DELIGHT";
    public static final String PIN_TOURNEY_DELIGHT_CLIENT = "TD_CLIENT";
    public static final String PIN_TOURNEY_OF_THE_DAY = "TOURNEY OF THE DAY";
    public static final String PIN_GRAND_TOURNEY = "GRAND TOURNEY";
    public static final String PIN_MASTER_TOURNEY = "MASTER TOURNEY";
    public static final String PIN_CHAMPIONS_TOURNEY = "CHAMPIONS TOURNEY";
    public static final String PIN_SUPER_TOURNEY = "SUPER TOURNEY";
    public static final String PIN_PLAYERS_CHOICE = "PLAYER'S CHOICE";
    public static final String PIN_DAILY_DELIGHT = "DAILY DELIGHT";
    public static final String PIN_MAJESTIC_TOURNEY = "MAJESTIC TOURNEY";
    public static final String PIN_GT = "GT";
    public static final String PIN_MT = "MT";
    public static final String PIN_MJT = "MJT";
    public static final String PIN_ST = "ST";
    public static final String PIN_CT = "CT";
    public static final String PIN_PC = "PC";
    public static final String PIN_DD = "DD";
    public static final String PIN_TOURNEY_OF_THE_SEASON = "TOURNEY OF THE SEASON";

    public static final String PAGE_NAME = "page name";
    public static final int BONUS_RELEASED = 101;

    public static final String VERSION_DATA_KEY = "RummyVersionData";

    public static final String POOL = "POOL";


    //*********START OF SETTINGS BUTTON********************
    public static final String RUMMY_RULES = "RummyRules";

    public static final int VIBRATE_OFF = 0;

    /**
     * Holds an int resource id from the generated R class for the raw resource spin_sound, not the
     * audio itself. Playing it needs an Android call that takes a raw resource id together with a
     * Context.
     */
    public static final int SOUND_SPIN_ANIMATION =
            com.pelnetec.R.raw.spin_sound;

    public static final int VIBRATE_ON = 1;// 0 - off, 1 - on

    public static final String SETTINGS_FROM_MORE_WINDOW = "settings_from_more";
    public static final String SETTINGS_FRAGMENT_TAG = "SETTINGS_FRAGMENT_TAG";
    public static final String WEB_VIEW_FRAGMENT_TAG = "WEBVIEW_FRAGMENT";
    /**
     * The Url key.
     */
    public static final String URL_KEY = "URL";
    public static final String CHILD_TO_PARENT_COMMUNICATION = "CHILD_TO_PARENT_COMMUNICATION";
    /**
     * FROM_UPGRADE_SCREEN is not final, so it is not a constant variable. It cannot be a case
     * label, it is read afresh at run time, and any assignment to it is seen by every reader.
     */
    public static int FROM_UPGRADE_SCREEN = 1;

    //*********START OF LEADER BAORD PAGE********************
    public static final String Leader_Board = "LeaderBoard";
    public static final String LEADER_BOARD = "SkillPointsLeaderBoard";
    public static final String PAST_WINNERS = "PastWinners";
    public static final String Winners_List = "WinnersList";
    //************END OF LEADER BAORD PAGE*********************


    public static final String NOTE_TV = "Note:";
    /**
     * PROCEED_TV begins with a period and a space, so it is meant to follow text directly. For
     * example, a message text followed by PROCEED_TV ends in . Do you want to proceed? with no
     * extra spacing needed.
     */
    public static final String PROCEED_TV = ". Do you want to proceed?";
    public static final String ERROR = "Error";
    public static final String DISCOUNTED_ENTRY = "Discounted Entry";
    public static final String ENTRY = "Entry";
    public static final String SORT_CONFIG_RUN_RUMMY_NEVER = "NA";
    public static final String SORT_CONFIG_RUN_RUMMY_ALWAYS = "GamePlay";
    public static final String SORT_CONFIG_RUN_RUMMY_AFTER_SHOW = "Show";
    /**
     * The literal carries the placeholder <AmountWorth>. Calling replace("<AmountWorth>", "50") on
     * it gives Gift Voucher worth ₹50, and without that replacement the angle-bracket text is
     * shown as is.
     */
    public static final String GIFT_VOUCHER = "Gift Voucher worth ₹<AmountWorth>";
    public static final String PT_VALUE = "Pt. Value";
    public static final String KEY_GAME_TYPE = "Game Type";
    public static final String KEY_PAPER_JOKER = "Paper Joker";
    public static final String KEY_NUMBER_OF_DECKS = "Number of Decks";
    public static final String KEY_MOVE_TIME = "Move Time";
    public static final String KEY_EXTRA_TIME = "Extra Time per game/round";
    public static final String KEY_POINT_VALUE = "Point Value";
    public static final String KEY_ENTRY_AMOUNT = "Entry Amount";
    public static final String INSUFFICIENT_BALANCE = "Insufficient Balance";
    public static final String LOADING = "Loading...";
    /**
     * NEW_STAKE_TOURNEY_UNREGISTER_MSG and the two PSUEDO_PLAYER texts end in a space, while
     * STAKE_TOURNEY_DEDUCTION_MSG starts with one. Joining PSUEDO_PLAYER_REGISTER_TV, a name and
     * then an amount with the deduction text keeps single spaces between the parts.
     */
    public static final String NEW_STAKE_TOURNEY_UNREGISTER_MSG = "You are cancelling your registration from ";
    public static final String PSUEDO_PLAYER_REGISTER_TV = "You are registering for ";
    public static final String PSUEDO_PLAYER_RE_REGISTER_TV = "You are re-registering for ";
    public static final String STAKE_TOURNEY_DEDUCTION_MSG = " will be deducted from your balance.";
    public static final String P_HYPHEN = "P-";
    public static final String GSV = "Game Specific Voucher ";
    /**
     * With these fragments, REAL_STAKE_GAME_JOIN_BET_PREFIX, then 0.5, then JOIN_GAME_BET_SUFFIX
     * gives Point Value - 0.5 Table. The suffix begins with a space and the prefixes end with one.
     */
    public static final String JOIN_GAME_BET_SUFFIX = " Table.";
    public static final String NON_REAL_STAKE_GAME_JOIN_BET_PREFIX = "Entry - ";
    public static final String REAL_STAKE_GAME_JOIN_BET_PREFIX = "Point Value - ";

    /**
     * The four names and the four icon ids below line up by position: index 0 is Game Assist with
     * game_assist, and index 3 is Tips with game_settings_tips. Keep both lists in the same order
     * and length when editing. Several names carry leading or trailing spaces that are part of the
     * text.
     */
    public static final List<String> GAME_SETTINGS_NAMES = new ArrayList<>(Arrays.asList(
            " Game Assist", " Sound ", " Vibration ", "Tips"
    ));

    public static final List<Integer> GAME_SETTINGS_ICONS = new ArrayList<>(Arrays.asList(
            com.pelnetec.R.drawable.game_assist, com.pelnetec.R.drawable.gs_sound_icon, com.pelnetec.R.drawable.gs_vibration_icon, com.pelnetec.R.drawable.game_settings_tips

    ));

    /**
     * These two-element arrays follow the same position pairing, Sound then Vibration, for the
     * practise case. final fixes only the array reference, so any element can still be
     * overwritten.
     */
    public static final String[] GAME_SETTINGS_NAMES_SHOW_PRACTISE = {" Sound ", " Vibration "};

    public static final int[] GAME_SETTINGS_ICONS_SHOW_PRACTISE = {
            com.pelnetec.R.drawable.gs_sound_icon, com.pelnetec.R.drawable.gs_vibration_icon
    };



    /**
     * Each SOUND_ field stores the resource id of a raw audio file from the generated R class, as
     * an int, and not the sound data.
     */
    public static final int SOUND_SPLIT =
            com.pelnetec.R.raw.split_active;

    public static final int SOUND_ACTIVE_TIME_OUT =
            com.pelnetec.R.raw.active_time_out;

    public static final int SOUND_DISCARD =
            com.pelnetec.R.raw.discard_sound;

    public static final int SOUND_DRAW =
            com.pelnetec.R.raw.draw_sound;

    public static final int SOUND_WINNER =
            com.pelnetec.R.raw.winning;

    public static final int SOUND_ACTIVE_TIME =
            com.pelnetec.R.raw.active_time;

    public static final int SOUND_DROP =
            com.pelnetec.R.raw.drop;

    public static final int SOUND_WRONG_SHOW =
            com.pelnetec.R.raw.wrong_show;

    /**
     * yesText holds the same text as TEXT_YES but is not final, so it can be reassigned while
     * TEXT_YES cannot.
     */
    public static String yesText = "Yes";

    //TS sounds for LR
    public static final int SOUND_LR_AUDIO_1A =
            com.pelnetec.R.raw.lr_aud_1a;

    /**
     * Each SOUND_LR_AUDIO_ field maps one raw resource named lr_aud_ plus a suffix to its int id.
     * A new entry needs a raw file of that name, or the R reference will not compile.
     */
    public static final int SOUND_LR_AUDIO_1B =
            com.pelnetec.R.raw.lr_aud_1b;

    public static final int SOUND_LR_AUDIO_1C =
            com.pelnetec.R.raw.lr_aud_1c;

    public static final int SOUND_LR_AUDIO_1D =
            com.pelnetec.R.raw.lr_aud_1d;

    public static final int SOUND_LR_AUDIO_1E =
            com.pelnetec.R.raw.lr_aud_1e;

    public static final int SOUND_LR_AUDIO_1F =
            com.pelnetec.R.raw.lr_aud_1f;

    public static final int SOUND_LR_AUDIO_1G =
            com.pelnetec.R.raw.lr_aud_1g;

    public static final int SOUND_LR_AUDIO_1H =
            com.pelnetec.R.raw.lr_aud_1h;

    /**
     * Here R resolves through the import of com.pelnetec.R, so it is the same class the other lines
     * name in full.
     */
    public static final int SOUND_LR_AUDIO_1J =
            R.raw.lr_aud_1j;

    public static final int SOUND_LR_AUDIO_1K =
            com.pelnetec.R.raw.lr_aud_1k;

    public static final int SOUND_LR_AUDIO_1L =
            com.pelnetec.R.raw.lr_aud_1l;

    public static final int SOUND_LR_AUDIO_1M =
            com.pelnetec.R.raw.lr_aud_1m;

    public static final int SOUND_LR_AUDIO_1N =
            com.pelnetec.R.raw.lr_aud_1n;

    public static final int SOUND_LR_AUDIO_1O =
            com.pelnetec.R.raw.lr_aud_1o;

    public static final int SOUND_LR_AUDIO_1P =
            com.pelnetec.R.raw.lr_aud_1p;

    public static final int SOUND_LR_AUDIO_1Q =
            com.pelnetec.R.raw.lr_aud_1q;

    public static final int SOUND_LR_AUDIO_1R =
            com.pelnetec.R.raw.lr_aud_1r;

    /**
     * Leaderboard states are lower case, and one of them, completion in progress, contains spaces,
     * so incoming state text must match exactly, spaces included.
     */
    public static final String LB_UPCOMING = "upcoming";
    public static final String LB_CANCELLED = "cancelled";
    public static final String LB_COMPLETED = "completed";
    public static final String LB_RUNNING = "running";
    public static final String LB_COMPLETION_IN_PROGRESS = "completion in progress";
    public static final int LB_ANIMATION_MAX_COUNT = 3;

    public static final String LB_TOURNEY = "TOURNEY";
    public static final String LB_GV = "GV";
    public static final String LB_PD = "PD";
    public static final String LB_MERCHANDISE = "MERCHANDISE";
    /**
     * LB_UPDATE ends with '#', like the tags further below, so an equals test against LBUpdate
     * without the '#' fails.
     */
    public static final String LB_UPDATE = "LBUpdate#";
    public static final String LOBBY_RUN_COUNT_REQUEST_TIMER = "RunCountRequestTimer";

    /**
     * STARTS_IN and ENDS_IN end in a colon and a space, so a time appended right after them reads
     * Starts in: 05:00.
     */
    public static final String STARTS_IN = "Starts in: ";
    public static final String ENDS_IN = "Ends in: ";


    /**
     * cardsText equals GAME_RESULT_CARDS and waitngText equals GAME_RESULT_WAITING. winnerText is
     * Winner while GAME_RESULT_WINNER is winner, so equals separates the last pair.
     */
    public static final String cardsText = "Cards";
    public static final String waitngText = "Waiting...";
    public static final String winnerText = "Winner";
    public static final String GAME_RESULT_WAITING = "Waiting...";
    public static final String GAME_RESULT_WINNER = "winner";
    public static final String GAME_RESULT_GAME_WINNER = "game_winner";
    public static final String GAME_RESULT_DEAL_WINNER = "deal_winner";
    public static final String GAME_RESULT_CARDS = "Cards";
    public static String NOT_AVAILABLE = "NA";

    /**
     * GAME_CLOSE holds close, the same text as STAKE_TOURNEY_CLOSE.
     */
    public static final String GAME_CLOSE = "close";
    public static final String GAME_OPEN = "open";
    public static final String GAME = "game";
    public static final String QUICK_ACTION_DISCONNECTION = "Disconnection";
    public static final String QUICK_ACTION_DROP = "Drop";

    /**
     * TEXT_YES is a word, while OPTION_YES further down holds the single letter y, so the two
     * never compare equal.
     */
    public static final String TEXT_YES = "Yes";
    public static final String TEXT_NO = "No";

    public static final String FROM_WELCOME = "Welcome_rummyquestion";
    /**
     * These texts and the URL prefixes below are not final, so they are read at run time, can be
     * changed by any code, and cannot be switch case labels.
     */
    public static String NO_THANKS = "No, Thanks";
    public static String NOT_NOW = "Not now";
    public static String OK = "Ok";
    public static String BUY_REAL_CHIPS = "Add Cash";
    public static String PLAY_CASH_GAME = "Play Cash Game";

    public static String URL_HTTP_PREFIX = "http://";
    public static String URL_HTTPS_PREFIX = "https://";
    public static String OPTION_YES = "y";

    /**
     * The values match the names of the Android lifecycle callbacks onResume and onPause exactly.
     */
    public static final String LIFE_CYCLE_ON_RESUME = "onResume";
    public static final String LIFE_CYCLE_ON_PAUSE = "onPause";

    public static int NETWORK_DISCONNECTION = 1;
    public static int NETWORK_RESUME = 2;

    /**
     * The QL_ codes are distinct ints, but they are not final, so a switch cannot use them as
     * labels.
     */
    public static int QL_BUY_CHIPS = 1;
    public static int QL_PAN_UPDATE = 2;
    public static int QL_CHIPS_CREDITED_IF_PAN_VALID = 3;
    public static int QL_LOCK_PSEUDO_BET = 4;
    public static int QL_PSEUDO_LOCKED_WINNINGS = 6;
    public static int QL_LOYALTY_VIP = 7;
    public static int QL_LOYALTY_ACELEVEL = 8;
    public static String GAMETYPE_I20M40 = "PR D20/40*";
    public static final String GAME_TYPE_SPIN = "SpinDeal1";
    public static final String GAME_TYPE_PR = "PR";
    public static final String GAME_TYPE_101 = "101 Pool";
    public static final String GAME_TYPE_201 = "201 Pool";
    public static final String GAME_TYPE_51 = "51 Pool";

    /**
     * GAME_TYPE_PR followed by RUN_RUMMY_NO_JOKER_TAG gives PRNJ, which equals GAME_TYPE_PR_NJ and
     * SHORT_GAME_TYPE_PR_NJ. It also means startsWith(GAME_TYPE_PR) is true for the no-joker type
     * as well.
     */
    public static final String GAME_TYPE_PR_NJ = "PRNJ";
    public static final String GAME_TYPE_GS = "GunShot";
    public static final String GAME_TYPE_PLAY_STAKE = "PlayStake";
    public static final String GAME_TYPE_REAL_STAKE = "RealStake";
    public static final String GAME_TYPE_POINTS_RUMMY = "PointsRummy";
    public static final String GAME_TYPE_BO1 = "BestOf1";
    public static final String GAME_TYPE_BO2 = "BestOf2";
    public static final String GAME_TYPE_BO3 = "BestOf3";
    public static final String GAME_TYPE_BR = "Beginner";
    /**
     * GAME_TYPE_PR_OJ and GAME_TYPE_PR_OJ_FOR_CT both hold RUN, while GAME_TYPE_PR_OWN_JOKER holds
     * Run. equals separates the upper-case pair from the third, and equalsIgnoreCase joins all
     * three.
     */
    public static final String GAME_TYPE_PR_OJ = "RUN";
    public static final String GAME_TYPE_PR_OWN_JOKER = "Run";
    public static final String RUN_RUMMY_NO_JOKER_TAG = "NJ";
    public static final String GAME_TYPE_POINTS_RUMMY_WITH_SPACE = "Points Rummy" ;
    /**
     * GAME_TYPE_RESULT_SPIN_RUMMY holds the same SR as SHORT_GAME_TYPE_SPIN. GAME_TYPE_BR holds
     * Beginner, as TOURNEY_TYPE_BEGINNER does.
     */
    public static final String GAME_TYPE_RESULT_SPIN_RUMMY = "SR";
    public static final String GAME_TYPE_SPIN_RUMMY = "Spin Rummy";
    public static final String GAME_TYPE_PR_OJ_FOR_CT = "RUN";
    public static final String PRACTICE_GAME = "practice";
    public static final String StakeGame = "stakegame";

    public static int TOURNEY_REG_PROGRESS_TIMER = 6000;
    public static String GROUP = "Group";
    public static String DISCARD = "Discard";
    public static String MARK_JOKER = "Declare Joker";
    public static String RESULT = "Result";
    public static String TRNY_DETAILS = "Trny Info";
    public static String SECONDS_DOT = " seconds.";
    public static String TOURNEY = " Tourney";
    /**
     * INITIAL_TIME has a space before and after 00:00, and those spaces are part of the value.
     */
    public static String INITIAL_TIME = " 00:00 ";
    public static String SHORT_GAME_TYPE_SPIN = "SR";
    public static String SHORT_GAME_TYPE_101 = "101";
    public static String SHORT_GAME_TYPE_201 = "201";
    /**
     * The short labels use Bo1, Bo2 and Bo3, while the RESULT labels further down use BO1, BO2 and
     * BO3, so a case-sensitive comparison tells the two sets apart.
     */
    public static String SHORT_GAME_TYPE_BO2 = "Bo2";
    public static String SHORT_GAME_TYPE_BO1 = "Bo1";
    public static String SHORT_GAME_TYPE_BEGINNERBO2 = "BBo2";
    public static String SHORT_GAME_TYPE_BO3 = "Bo3";
    public static String SHORT_GAME_TYPE_PR = "PR";
    public static String SHORT_GAME_TYPE_PR_NJ = "PRNJ";
    public static String SHORT_GAME_TYPE_GS = "GS";
    public static String SHORT_GAME_TYPE_RESULT_BO1 = "BO1";
    public static String SHORT_GAME_TYPE_RESULT_BO2 = "BO2";
    public static String SHORT_GAME_TYPE_RESULT_BO3 = "BO3";
    public static String SHORT_GAME_TYPE_51 = "51";

    /**
     * TEXT_OK equals OK. TEXT_CANCEL holds the same text as Cancel, but only Cancel is final.
     */
    public static String TEXT_OK = "Ok";
    public static String TEXT_CANCEL = "Cancel";
    public static final String Cancel = "Cancel";
    public static final String Confirm = "Confirm";
    /**
     * These upgrade codes reuse numbers from the logout codes below. MANDATORY_LOGOUT and
     * LOGOUT_ATTEMPT are both 1, so a bare int does not say which set it came from; keep the sets
     * in separate variables.
     */
    public final static int MANDATORY_LOGOUT = 1;
    public final static int MANDATORY_UPGRADE = 2;
    public final static int NO_UPGRADE = 0;
    public final static int UNDER_MAINTANENCE = 10;
    public static final String MANDATORY_UPGRADE_LOGOUT_SOURCE = "MANDATORY_UPGRADE";
    public static final String UNDER_MAINTANENCE_SOURCE = "UNDER_MAINTENANCE";

    public static final String BUNDLE_KEY_MODULE = "Module";
    public static final String DEVICE_TYPE_TABLET = "tablet";

    // Logout Cases
    public static final int LOGIN_ERROR = 0;
    /**
     * The ten logout and exit codes from LOGIN_ERROR through MANDATORY_UPGRADE_LOGOUT cover 0 to 9
     * with no repeats, so a switch can tell each one apart. A new code needs a number outside that
     * range to stay distinct.
     */
    public static final int LOGOUT_ATTEMPT = 1;
    public static final int MANDATORY_UPGRADE_LOGOUT = 9;
    public static final int LOGOUT_SUCCESS = 2;
    public static final int LOGOUT_FORCED = 3;
    public static final int LOGOUT_ATTEMPT_SILENT = 7;
    public static final int LOGOUT_BEFORE_SILENT_LOGIN = 8;
    public static final int EXIT_ATTEMPT = 4;
    public static final int EXIT_SUCCESS = 5;
    public static final int EXIT_FORCED = 6;

    /**
     * The ten codes 200 to 209 are Strings, and List.contains uses equals. A numeric status such
     * as the int 204 must first be turned into the String 204 to be found, since Integer 204 never
     * equals the String.
     */
    public static final List<String> GAME_PASS_REFRESH_CODES =
            new ArrayList<>(Arrays.asList("200", "201", "202", "203", "204",
                    "205", "206", "207", "208", "209"));

    /**
     * Each REWARDS_ value repeats its field name exactly.
     */
    public static final String REWARDS_PSEUDO_LOCKED_USER_CHECK = "REWARDS_PSEUDO_LOCKED_USER_CHECK";
    public static final String REWARDS_BALANCE_CHECK = "REWARDS_BALANCE_CHECK";
    public static final String REWARDS_ACE_LEVEL_CHECK = "REWARDS_ACE_LEVEL_CHECK";
    public static final String REQ_ACEPOINTS_UPDATE = "reqAcepointsUpdateAck#";

    /**
     * The compiler joins the two literals into one string, but the field is not final, so it is
     * still read at run time and can be reassigned. It ends in a space, so text appended after it
     * follows that space.
     */
    public static String CONGRATS_MESSAGE = " T-Chips have been added to your T-Chips balance. "
            + "Please wait for the next ";

    /**
     * The tail begins with a space, so it is meant to follow a tourney name directly.
     */
    public static String SNG_TOURNEY_CONFIRMATION_DIALOG_TAIL =
            " Tourney will start when it is full.";

    //Requests and Responses
    public static final String REDEEM_REQUESTS = "UserRedeemrequests#";
    /**
     * Each tag in this group ends with '#'. That character stops one tag from being the leading
     * part of another: startsWith(home_page) is false for homepageupdateddata#, because the ninth
     * character is u rather than '#'.
     */
    public static final String ACTIVE_CHALLENGES = "activeChallenge#";
    public static final String ACTIVE_CHALLENGES_RESPONSE = "activateChallengeCCResponse#";
    public static final String CARNIVAL_LANDING_PAGE_DATA = "carnivalIcon#";
    public static final String CARNIVAL_TAB_SPECIFIC_DATA = "carnivalTabSpecificData#";
    public static final String LOBBY_MISSION_SCREEN = "showTagUnlockScreen#";
    public static final String LOGIN_MISSION_SCREEN = "showLoginMissionScreen#";
    public static final String SCORE_ANIM = "ScoreAni#";
    public static final String home_page = "homepage#";
    public static final String home_page_updated_data = "homepageupdateddata#";
    public static final String home_page_data = "homepagedata#";
    public static final String home_page_dynamic_updates = "homePageDynamicUpdate#";
    public static final String purchase_bonus_details = "purchaseBonusDetails#";
    public static final String purchase_bonus_details_ack = "purchaseBonusDetailsAck#";
    /**
     * gv holds GV# and differs from LB_GV and TOURNEY_WINNING_TYPE_GV, which are GV without the
     * '#'.
     */
    public static final String gv = "GV#";
    public static final String CAR_CHALLENGE_SUMMARY_RESPONSE = "challengeSummaryResponse#";
    public static final String CAR_CHALLENGE_VIEWDETAILS_RESPONSE = "challengeViewDetailsResponse#";
    public static final String CAR_ACTIVATE_CHALLENGE_RESPONSE = "activateChallengeResponse#";
    public static final String CAR_CANCEL_CHALLENGE_RESPONSE = "cancelChallengeResponse#";
    public static final String CAR_CHALLENGE_UPDATE = "carnivalChallengeUpdate#";
    public static final String BONUS_PROTOCOL_BCU = "BCU#";
    public static final String BONUS_PROTOCOL_BBU = "BBU#";
    /**
     * AddCashBonusAck# does not start with ADD_CASH_BONUS, because that value ends in '#', so the
     * request and its ack are kept apart even by a startsWith test.
     */
    public static final String ADD_CASH_BONUS = "AddCashBonus#";
    public static final String ADD_CASH_BONUS_ACK = "AddCashBonusAck#";
    /**
     * LOBBY_FOOTER_TAB_EASYVIEW is the leading part of the PLAY and REAL values, so startsWith on
     * it matches all three easy-view tabs, while equals matches only the plain one.
     */
    public static final String LOBBY_FOOTER_TAB_EASYVIEW_PLAY = "EasyView_PLAY";
    public static final String LOBBY_FOOTER_TAB_GRID_LOBBY = "GridLobby";
    public static final String LOBBY_FOOTER_TAB_EASYVIEW_REAL = "EasyView_REAL";
    public static final String CAR_GENERIC_RESPONSE = "CAR_RSPR#";
    public static final String LOBBY_FOOTER_TAB_EASYVIEW = "EasyView";
    public static final String empty = "empty";


    //TG Constants
    public static final String best_group_icon = "bestGroupIcon";
    /**
     * These keys are camelCase and compared exactly. For example, discard_message holds
     * disCardMessage with a capital C, so discardMessage would not match; read the value from the
     * field.
     */
    public static final String show_button_highlight = "showButtonHighlight";
    public static final String breaking_sequence_warning = "breakingSequenceWarning";
    public static final String wrong_show_warning = "wrongShowWarning";
    public static final String discard_instead_of_show_warning = "discardInsteadOfShowWarning";
    public static final String joker_discard_warning = "jokerDiscardWarning";
    public static final String wrong_declaration_warning = "wrongDeclarationWarning";
    public static final String check_list_icon = "checkListIcon";
    public static final String tip_icon_nudge = "tipIconNudge";
    public static final String group_btn_highlt = "groupButtonHighlight";
    public static final String discard_message = "disCardMessage";
    public static final String bonus_time = "bonusTime";
    public static final String discard_cta = "disCardCTA";
    public static final String active_timer = "activeTimer";
    public static final String pick_card_animation = "pickCardAnimation";
    public static final String discard_timer = "disCardTimer";
    public static final String pick_card_timer = "pickCardTimer";
    public static final String pick_card_glow = "pickCardGlow";
    public static final String pick_up_intelligence = "pickUpIntelligence";
    public static final String submit_button_highlight = "submitButtonHighlight";
    public static final String show_handholding = "showHandholding";

    /**
     * The TDS fragments and doYouWantToJoin carry their own spaces around the bar. For example,
     * doYouWantToJoin, then 2, then isTDSMessageNullPart3 gives You are joining Cash | 2 Player |,
     * with one space on each side of each bar.
     */
    public static final String isTDSMessageNullPart3 = " Player | ";
    public static final String isTDSMessageNullPart4 = " Entry Table?";


    public static final String doYouWantToJoin = "You are joining Cash | ";

    public static final String ABEXP = "ABEXP#";
    public static final String SET_LOWER_CASE = "set";
    public static final String SEQUENCE_LOWER_CASE = "sequence";
    public static final String GAME_PASSES = "GAME_PASSES";

    /**
     * These are display titles with spaces. They are distinct from the keys RUMMY_SCHOOL_KEY and
     * GAME_SETTINGS_KEY and from the lower-case rummy school values above.
     */
    public static final String RUMMYSCHOOL_RUMMYBASICS = "Play Rummy";
    public static final String RUMMYSCHOOL_SHOWVALIDATOR = "Show Validator";
    public static final String RUMMYSCHOOL_FASTESTFINGER = "Fastest Fingers First";
    public static final String RUMMYSCHOOL_BASICS = "Learn Rummy Basics";
    public static final String RUMMYSCHOOL_MINIMUMSCORE = "Get Minimum";

    public static final String TOURNAMENT_INFO = "TourneyInfo";

    /**
     * GAME_SETTINGS holds the same GameSettings as DL_SCREEN_GAME_SETTINGS, which the static block
     * adds to RUMMY_ITEMS.
     */
    public static final String GAME_SETTINGS = "GameSettings";


    /**
     * These two texts, each with a space, become the keys of both RUMMY_MORE_ITEMS maps in the
     * static block.
     */
    public static final String GAME_SETTINGS_KEY = "Game Settings";
    public static final String RUMMY_SCHOOL_KEY = "Rummy School";


    /**
     * RUMMY_ITEMS stays empty until the static block runs. Code that reads the list first triggers
     * class initialization, and that block has already run by the time the list is returned.
     */
    public static final List<String> RUMMY_ITEMS = new ArrayList<>();

    /**
     * LinkedHashMap iterates in insertion order, so both maps yield Rummy School before Game
     * Settings. A second put with an existing key replaces the value and keeps the key's first
     * position.
     */
    public static final Map<String,String> RUMMY_MORE_ITEMS_MAP = new LinkedHashMap<>();
    public static final Map<String,String> RUMMY_MORE_ITEMS_MAP_PLAY = new LinkedHashMap<>();

    //Tooltip
    public static final String TOOLTIP_TYPE_SNG_EASY_VIEW = "sngeasyview";
    /**
     * The tooltip type values are all lower case, while the TOOLTIP_ values from
     * TOOLTIP_SUGGESTION on repeat their upper-case field names.
     */
    public static final String TOOLTIP_TYPE_SNG_GRID_VIEW = "snggridview";
    public static final String TOOLTIP_TYPE_LB_EASY_VIEW = "lbeasyview";
    public static final String TOOLTIP_TYPE_LB_GRID_VIEW = "lbgridview";
    public static final String TOOLTIP_TYPE_LB_GAME_GREEN = "lbgame_green";
    public static final String TOOLTIP_TYPE_LB_GAME_ORANGE = "lbgame_orange";
    public static final String TOOLTIP_TYPE_LB_WINNINGS = "lbwinnings";

    public static final String TOOLTIP_LB_MAXPRIZE = "lb_maxprize";
    public static final String TOOLTIP_SIT_N_GO = "SitandGo";
    public static final String TOOLTIP_WRONG_SHOW = "WrongShow";
    public static final String TOOLTIP_LATE_REG_INFO = "LateRegInfo";
    public static final String TOOLTIP_RE_REG_INFO = "ReRegInfo";
    public static final String TOOLTIP_LATE_REGISTER = "ToolTipLateRegister";

    public static final String TOOLTIP_SUGGESTION = "TOOLTIP_SUGGESTION";
    public static final String TOOLTIP_GAMEPASS_EXPIRED = "TOOLTIP_GAMEPASS_EXPIRED";
    public static final String TOOLTIP_SIGNUP_WALLET = "TOOLTIP_SIGNUP_WALLET";
    public static final String TOOLTIP_SIGNUP_PLAY = "TOOLTIP_SIGNUP_PLAY";

    public static final String TOOLTIP_WALLET_REBUY = "wallet_rebuy";

    /**
     * The prefix is not final, so it is read at run time and can be replaced by any code before
     * use.
     */
    public static String LEARN_RUMMY_VIDEO_PREFIX = "a23_learn_rummy";

    // Runs after all constants above are declared, so they can be referenced by name
    static {
        // Both maps receive the same two pairs in the same order: Rummy School maps to
        // openRummySchool and Game Settings maps to openGameSettings. They start equal, but each
        // is its own object and can change separately afterwards.
        RUMMY_MORE_ITEMS_MAP.put(RUMMY_SCHOOL_KEY, PL_RUMMYSCHOOL);
        RUMMY_MORE_ITEMS_MAP.put(GAME_SETTINGS_KEY, PL_OPENGAME_SETTTINGS);
        RUMMY_MORE_ITEMS_MAP_PLAY.put(RUMMY_SCHOOL_KEY, PL_RUMMYSCHOOL);
        RUMMY_MORE_ITEMS_MAP_PLAY.put(GAME_SETTINGS_KEY, PL_OPENGAME_SETTTINGS);

        // DF_RUMMY_ITEMS gets four entries: rummyschool, Tourney, RedirectionInsideApp and
        // RedirectionOutsideApp. Tourney and both redirection values are also added to RUMMY_ITEMS
        // below.
        DF_RUMMY_ITEMS.add(RUMMY_SCHOOL);
        DF_RUMMY_ITEMS.add(DL_SCREEN_TOURNEYS);
        DF_RUMMY_ITEMS.add(DL_REDIRECTION_INSIDE_APP);
        DF_RUMMY_ITEMS.add(DL_SCREEN_WEB_REDIRECTION);

        // RUMMY_ITEMS receives 34 values in this order, so indexOf returns 0 for PL_RUMMYSCHOOL
        // and 33 for DL_SCREEN_CARNIVAL_TRACK_PROGRESS. A List allows repeats, so adding a value
        // twice leaves both copies in place.
        RUMMY_ITEMS.add(PL_RUMMYSCHOOL);
        RUMMY_ITEMS.add(PL_LEGALITY);
        RUMMY_ITEMS.add(PL_SECURITY);
        RUMMY_ITEMS.add(PL_ABOUT_RUMMY);
        RUMMY_ITEMS.add(PL_RUMMY_RULES);
        RUMMY_ITEMS.add(PL_RUMMY_VARIANTS);
        RUMMY_ITEMS.add(PL_TOURNEY_INFO);
        RUMMY_ITEMS.add(PL_OPENGAME_SETTTINGS);
        RUMMY_ITEMS.add(PL_UPGRADE_APP);
        RUMMY_ITEMS.add(DL_SCREEN_GAMES_PRACTICE);
        RUMMY_ITEMS.add(DL_SCREEN_RUMMY_HOME);
        RUMMY_ITEMS.add(DL_SCREEN_GAMES_FOOTER);
        RUMMY_ITEMS.add(DL_SCREEN_TOURNEYS);
        RUMMY_ITEMS.add(DL_SCREEN_GAMES_QUICK);
        RUMMY_ITEMS.add(DL_SCREEN_GAMES_ADVANCED);
        RUMMY_ITEMS.add(DL_SCREEN_EASYLOBBY_TILE_REAL);
        RUMMY_ITEMS.add(DL_SCREEN_GAME_TABS);
        RUMMY_ITEMS.add(DL_SCREEN_SHOW_VALIDATOR);
        RUMMY_ITEMS.add(DL_SCREEN_GAME_SETTINGS);
        RUMMY_ITEMS.add(DL_SCREEN_ABOUT_RUMMY);
        RUMMY_ITEMS.add(DL_SCREEN_WEB_REDIRECTION);
        // This adds RummySchool, mixed case, whereas DF_RUMMY_ITEMS holds rummyschool. A contains
        // check with one spelling therefore finds it in only one of the two lists.
        RUMMY_ITEMS.add(DL_RUMMY_SCHOOL);
        RUMMY_ITEMS.add(DL_REDIRECTION_INSIDE_APP);
        RUMMY_ITEMS.add(TOURNAMENT_INFO);
        RUMMY_ITEMS.add(DL_RUMMY_VARIANTS);
        RUMMY_ITEMS.add(RUMMY_RULES);
        RUMMY_ITEMS.add(DL_SCREEN_GRID_LOBBY_FOR_GV);
        RUMMY_ITEMS.add(DL_SCREEN_WRENCH_MENU);
        RUMMY_ITEMS.add(DL_SCREEN_GET_MINIMUM);
        RUMMY_ITEMS.add(DL_SCREEN_RUMMY_BASICS);
        RUMMY_ITEMS.add(DL_SCREEN_LEARN_RUMMY);
        RUMMY_ITEMS.add(PAST_WINNERS);
        RUMMY_ITEMS.add(DL_SCREEN_CARNIVAL);
        RUMMY_ITEMS.add(DL_SCREEN_CARNIVAL_TRACK_PROGRESS);
    }
}
